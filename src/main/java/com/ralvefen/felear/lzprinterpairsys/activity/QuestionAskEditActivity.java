/*
 * Lets the signed-in user write a question with a title, a description, optional photos and a
 * reward choice, then submit it. On start it sets up the photo picker, the pay popup and a bottom
 * dialog, and fetches the reward options. Tapping the reward row opens those options in the
 * dialog, and confirming one stores it in mPriceBean, which submitData needs. Submit checks the
 * inputs and builds one multipart form. An option with a blank moneyId posts the form straight
 * away; otherwise the form goes to the pay popup. Both paths post "event_question_Refresh" and
 * then finish, the paid one once a "pay_success" event arrives.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.dialog.AlertDialog;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontSetMoneyListEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.CenterAlignImageSpan;
import com.misavio.android.library.annotation.NeedLogin;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.dialog.MessageDialog;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.http.LibApiClient;
import com.misavio.android.library.widget.ContainsEmojiEditText;
import com.misavio.android.library.widget.TackPicRecyclerView;
import com.misavio.android.library.wxapi.PayPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@NeedLogin
public class QuestionAskEditActivity extends BaseActivity {

    /**
     * Stays null until a fetch returns non-null data. Its first entry is a DataBean with no fields
     * set, placed ahead of the server's options, so the dialog always offers it as row 0.
     */
    private List<FrontSetMoneyListEntity.DataBean> mMoneyList;
    @BindView(R.id.rv_photo_add)
    TackPicRecyclerView mRvPhotoAdd;
    @BindView(R.id.edit_title)
    ContainsEmojiEditText mEditTitle;
    @BindView(R.id.edit_question)
    ContainsEmojiEditText mEditQuestion;
    @BindView(R.id.tv_reward)
    TextView mTvReward;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("发布");
        SpannableString sp = new SpannableString("   请输入您的问题..");
        // 创建一个 CenterAlignImageSpan 对象
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(this, R.mipmap.biajnji);
        // The icon span covers index 1 to 2, so it replaces the middle one of the three leading
        // spaces in the hint.
        sp.setSpan(imageSpan, 1, 2, 1);
        // 将图片显示到 EditText 中
        mEditTitle.setHint(sp);

        mRvPhotoAdd.setCount(4);
        mRvPhotoAdd.setLimit(8);
        // The crop size of 600x400 has the same 1.5 ratio that is passed as the third argument.
        mRvPhotoAdd.setUcrop(600, 400, 1.5f);
        mRvPhotoAdd.hasGetFile(true);

        mPayPopupWindow = new PayPopupWindow(this);
        mPayPopupWindow.setPayType("012");

        // Must run before any reward-row tap, because onViewClicked uses dialog and mDialogAdapter
        // without null checks.
        initDialog();

        getFrontSetMoneyList();
    }

    private AlertDialog dialog;
    private BaseQuickAdapter mDialogAdapter;

    /**
     * Builds a full-width dialog anchored at the bottom that lists the reward options as a single
     * choice. The highlighted row is tracked in checkPosition rather than in the adapter.
     */
    private void initDialog() {
        dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_information)
                .formBottom(true)
                .fullWidth()
                .create();

        RecyclerView rv_dialog_information = dialog.findViewById(R.id.rv_dialog_information);
        rv_dialog_information.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv_dialog_information.setLayoutManager(new LinearLayoutManager(this));
        mDialogAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.dialog_information_adapter_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                helper.setText(R.id.title, item.toString());
                // Only the row equal to checkPosition is sky blue. Because a click calls
                // notifyDataSetChanged, the previously highlighted row is redrawn grey.
                helper.setTextColor(R.id.title, checkPosition == helper.getAdapterPosition() ? getResourceColor(R.color.sky_blue) : getResourceColor(R.color.grey));
            }
        };
        rv_dialog_information.setAdapter(mDialogAdapter);
        mDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkPosition = position;
                mDialogAdapter.notifyDataSetChanged();
            }
        });

        // Cancel leaves checkPosition as it is, so reopening the dialog highlights the last tapped
        // row again.
        dialog.findViewById(R.id.tv_concal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without tapping a row takes index 0, which is the blank first entry,
                // because checkPosition starts at 0 and is reset to 0 after each confirm.
                Object o = mDialogAdapter.getData().get(checkPosition);
                mPriceBean = (FrontSetMoneyListEntity.DataBean) o;
                mTvReward.setText(mPriceBean.toString());
                dialog.dismiss();
                checkPosition = 0;
            }
        });
    }

    /**
     * 查询悬赏面板
     */
    private void getFrontSetMoneyList() {
        ApiClient.getApi().getFrontSetMoneyList(2)
                .subscribe(new CommonObserver<FrontSetMoneyListEntity>(this, true) {
                    @Override
                    protected void onAccept(FrontSetMoneyListEntity mFrontSetMoneyListEntity) {
                        // When data is null, mMoneyList keeps its previous value. On the first
                        // load that value is null, so the next reward-row tap fetches again.
                        if (mFrontSetMoneyListEntity.data != null) {
                            mMoneyList = new ArrayList<>();
                            FrontSetMoneyListEntity.DataBean bean = new FrontSetMoneyListEntity.DataBean();
                            mMoneyList.add(bean);
                            mMoneyList.addAll(mFrontSetMoneyListEntity.data);
                        }
                    }
                });
    }

    private FrontSetMoneyListEntity.DataBean mPriceBean;
    /**
     * Index of the highlighted row in the dialog list. It defaults to 0.
     */
    private int checkPosition;
    private PayPopupWindow mPayPopupWindow;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_question_ask_edit;
    }

    @OnClick({R.id.ll_reward, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reward:
                // When the options are not loaded yet, a tap only starts the fetch. The user must
                // tap again after it completes to see the dialog.
                if (mMoneyList == null) {
                    getFrontSetMoneyList();
                } else {
                    mDialogAdapter.setNewData(mMoneyList);
                    dialog.show();
                }
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    /**
     * The checks run in order: title, then description, then reward. The first failure shows a
     * toast and stops. For example, a title of only spaces trims to "" and triggers the title
     * toast.
     */
    private void submitData() {
        String title = mEditTitle.getText().toString().trim();
        String message = mEditQuestion.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            showShortToast("请输入问题标题");
            return;
        }
        if (TextUtils.isEmpty(message)) {
            showShortToast("请输入问题描述");
            return;
        }
        if (mPriceBean == null) {
            showShortToast("请选择悬赏金额");
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart(
                "title",
                title
        );
        builder.addFormDataPart(
                "question",
                message
        );
        // A blank moneyId sends isfree "0" and no moneyId part. Any other value sends isfree "1"
        // together with that moneyId.
        builder.addFormDataPart("isfree", TextUtils.isEmpty(mPriceBean.moneyId) ? "0" : "1");
        if (!TextUtils.isEmpty(mPriceBean.moneyId)) {
            builder.addFormDataPart("moneyId", mPriceBean.moneyId);
        }
        builder.addFormDataPart(
                "channel",
                "1"
        );
        // Each picked file is added under the same "descPath" name, so three photos become three
        // repeated parts.
        List<File> lastFiles = mRvPhotoAdd.getLstFile();
        if (lastFiles != null) {
            for (int i = 0; i < lastFiles.size(); i++) {
                File file = lastFiles.get(i);
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("descPath", file.getName(), imageBody);
            }
        }

        // The blank-moneyId option is posted directly to "front/frontQuestionAdd". Any other
        // option hands the unbuilt form to the pay popup with the option's money as a string
        // amount, and the result then comes back through result().
        if (TextUtils.isEmpty(mPriceBean.moneyId)) {
            LibApiClient.getApi().balanceService("front/frontQuestionAdd", builder.build().parts())
                    .subscribe(new CommonObserver<BaseResp>(this, true) {
                        @Override
                        protected void onAccept(BaseResp baseResp) {
                            MessageDialog mDialog =new MessageDialog(QuestionAskEditActivity.this,"发布成功");
                            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    EventBus.getDefault().post(1, "event_question_Refresh");
                                    finish();
                                }
                            });
                            // When the activity is already destroyed, the dialog is not shown. In
                            // that case its dismiss listener never runs, so neither the refresh
                            // event nor finish happens.
                            if (!isDestroyed()){
                                mDialog.show();
                            }
                        }
                    });
        } else {
            mPayPopupWindow
                    .showOther(TextUtils.isEmpty(mPriceBean.moneyId) ? "0" : mPriceBean.money + "", "front/frontQuestionAdd", builder);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the photo picker.
        mRvPhotoAdd.setResult(requestCode, resultCode, data);
    }

    /**
     * The event bus calls this for events tagged "pay_success"; status is ignored. Unlike the free
     * path, it shows the dialog without checking isDestroyed.
     */
    @Subscriber(tag = "pay_success")
    private void result(int status) {
        MessageDialog mDialog =new MessageDialog(QuestionAskEditActivity.this,"支付成功");
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(1, "event_question_Refresh");
                finish();
            }
        });
        mDialog.show();
    }

}

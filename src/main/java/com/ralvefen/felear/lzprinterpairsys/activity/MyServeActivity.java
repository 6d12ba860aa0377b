/*
 * Collects a service request (type, description, contact name, phone, date, price and an optional
 * picture) and hands it to the payment popup as a multipart form. One bottom dialog with one
 * adapter serves both the service-type list and the price list. Confirm reads whichever list was
 * loaded last, and the row's class decides which field it fills. The price list is fetched at
 * startup, and again on a price tap if it has not arrived. Submit checks every field in a fixed
 * order before building the form, and a "pay_success" event shows a message and closes the screen
 * with RESULT_OK.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.dialog.AlertDialog;
import com.ralvefen.felear.lzprinterpairsys.dialog.TimeSelectDialog;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontSetMoneyListEntity;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.dialog.MessageDialog;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.utils.StringUtils;
import com.misavio.android.library.widget.ContainsEmojiEditText;
import com.misavio.android.library.widget.TackPicRecyclerView;
import com.misavio.android.library.wxapi.PayPopupWindow;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

/**
 * 我要服务
 */
public class MyServeActivity extends BaseActivity {

    @BindView(R.id.edit_answer)
    ContainsEmojiEditText mEditAnswer;
    @BindView(R.id.rv_view)
    TackPicRecyclerView mRvView;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.edit_name)
    ContainsEmojiEditText mEditName;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    /**
     * Rows for the type dialog; the confirmed String is sent as the form's "title" part.
     */
    private String[] mServiceTypes = {"视频服务", "电话服务", "远程服务"};

    private AlertDialog dialog;
    /**
     * Row index highlighted in the shared dialog. It is reset to 0 on confirm and on each opening,
     * so every list opens with its first row highlighted.
     */
    private int checkPosition;
    /**
     * Created once in initialView; submitData gives it the finished form builder.
     */
    private PayPopupWindow mPayPopupWindow;
    private BaseQuickAdapter mDialogAdapter;
    private TimeSelectDialog mTimeDialog;
    private String mServiceType;
    /**
     * Null until a fetch returns non-null data; a price tap uses null to trigger another fetch
     * instead of opening the dialog.
     */
    private List<FrontSetMoneyListEntity.DataBean> mMoneyList;
    /**
     * Null until a price row is confirmed; submitData refuses to continue while it is null.
     */
    private FrontSetMoneyListEntity.DataBean mPriceBean;
    /**
     * Zero means no date picked yet, since submitData treats 0 as missing.
     */
    private long mTimeLong;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_serve;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("我要服务");
        // Limits the picture list to one image; its files are read back in submitData through
        // getLstFile.
        mRvView.setLimit(1);
        mRvView.setUcrop(600, 400, 1.5f);
        mRvView.hasGetFile(true);

        mPayPopupWindow = new PayPopupWindow(this);
        mPayPopupWindow.setPayType("012");

        // The dialog and adapter must exist before any click handler runs, so they are built here
        // rather than on first use.
        initDialog();
        getFrontSetMoneyList();
    }

    private void initDialog() {
        dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_information)
                .formBottom(true)
                .fullWidth()
                .create();

        RecyclerView rv_dialog_information = dialog.findViewById(R.id.rv_dialog_information);
        rv_dialog_information.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rv_dialog_information.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; each row shows item.toString(), so a price bean's toString decides
        // what its row displays.
        mDialogAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.dialog_information_adapter_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                helper.setText(R.id.title, item.toString());

                // Only the row whose adapter position equals checkPosition is drawn sky blue; the
                // rest are grey.
                helper.setTextColor(R.id.title, checkPosition == helper.getAdapterPosition() ?
                        getResourceColor(R.color.sky_blue) : getResourceColor(R.color.grey));
            }
        };
        rv_dialog_information.setAdapter(mDialogAdapter);

        mDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkPosition = position;
                // Redraws every row so the old highlight is cleared along with the new one being
                // set.
                mDialogAdapter.notifyDataSetChanged();
            }
        });

        dialog.findViewById(R.id.tv_concal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty price list has no row to confirm.
                if (mDialogAdapter.getData().isEmpty()) {
                    dialog.dismiss();
                    return;
                }
                // checkPosition indexes the list currently shown; because every opening resets it
                // to 0, it stays within range of any non-empty list.
                Object o = mDialogAdapter.getData().get(checkPosition);
                // String rows only come from mServiceTypes, so any other row is cast to a price
                // bean and fills the price field instead.
                if (o instanceof String) {
                    mServiceType = (String) o;
                    mTvServiceType.setText((String) o);
                } else if (o instanceof Object) {
                    mPriceBean = (FrontSetMoneyListEntity.DataBean) o;
                    mTvPrice.setText(o.toString());
                }

                dialog.dismiss();
                checkPosition = 0;
            }
        });

        mTimeDialog = new TimeSelectDialog();
        mTimeDialog.setOnCheckListener(new TimeSelectDialog.OnCheckListener() {
            @Override
            public void onCheck(long time) {
                mTimeLong = time;
                // Only the date is shown, but the full long is kept for the "deadline" part.
                mTvTime.setText(StringUtils.getObjDataTime("yyyy-MM-dd", time));
            }
        });
    }

    //获取服务价格列表
    private void getFrontSetMoneyList() {
        ApiClient.getApi().getFrontSetMoneyList(3)
                .subscribe(new CommonObserver<FrontSetMoneyListEntity>(this, true) {
                    @Override
                    protected void onAccept(FrontSetMoneyListEntity mFrontSetMoneyListEntity) {
                        // A response with null data leaves mMoneyList as it was, so a price tap
                        // can still fetch again.
                        if (mFrontSetMoneyListEntity.data != null) {
                            mMoneyList = mFrontSetMoneyListEntity.data;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes picker and crop results on so the chosen image reaches the picture list.
        mRvView.setResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_service_type, R.id.tv_submit, R.id.tv_time, R.id.ll_service_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_service_type:
                checkPosition = 0;
                // Swaps the dialog's rows to the three type labels; the next confirm then fills
                // mServiceType.
                mDialogAdapter.setNewData(Arrays.asList(mServiceTypes));
                dialog.show();

                break;
            case R.id.tv_submit:
                submitData();
                break;
            case R.id.tv_time:
                mTimeDialog.show(getSupportFragmentManager(), "");

                break;

            case R.id.ll_service_price:
                // With no price list yet, this tap only starts another fetch and opens nothing;
                // the user has to tap again once it arrives.
                if (mMoneyList == null) {
                    getFrontSetMoneyList();

                    return;
                }
                checkPosition = 0;
                mDialogAdapter.setNewData(mMoneyList);
                dialog.show();

                break;
        }
    }

    private void submitData() {
        String message = mEditAnswer.getText().toString().trim();
        String name = mEditName.getText().toString().trim();
        String phone = mEditPhone.getText().toString().trim();

        // Checks run in this order and only the first missing item is reported, e.g. with no type
        // chosen the user sees the type toast even if every text field is empty.
        if (TextUtils.isEmpty(mServiceType)) {
            showShortToast("请选择服务类型");
        } else if (TextUtils.isEmpty(message)) {
            showShortToast("请输入问题描述");
        } else if (TextUtils.isEmpty(name)) {
            showShortToast("请输入联系人");
        } else if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入联系电话");
        } else if (mTimeLong == 0) {
            showShortToast("请选择服务日期");
        } else if (mPriceBean == null) {
            showShortToast("请选择服务价格");
        } else {
            // Part names here are what the endpoint passed below receives; "deadline" is the
            // picked long written as a decimal string.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("title", mServiceType);
            builder.addFormDataPart("question", message);
            builder.addFormDataPart("contact", name);
            builder.addFormDataPart("phone", phone);
            builder.addFormDataPart("deadline", "" + mTimeLong);
            builder.addFormDataPart("moneyId", mPriceBean.moneyId);
            builder.addFormDataPart("channel", "1");

            List<File> lastFiles = mRvView.getLstFile();
            // A null file list adds no picture part; every file present is added under the same
            // part name "questionPic".
            if (lastFiles != null) {
                for (int i = 0; i < lastFiles.size(); i++) {
                    File file = lastFiles.get(i);
                    RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("questionPic", file.getName(), imageBody);
                }
            }

            // The popup gets the amount as text, the endpoint path and the unsent builder, so
            // sending the request is left to it.
            mPayPopupWindow.showOther("" + mPriceBean.money, "front/frontAddOnCall", builder);
        }
    }

    /**
     * 支付成功回调
     */
    @Subscriber(tag = "pay_success")
    private void result(int status) {
        // Finishing waits for the message to be dismissed, so the user sees it before the caller
        // receives RESULT_OK.
        MessageDialog mDialog = new MessageDialog(this, "支付成功");
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setResult(RESULT_OK);
                finish();
            }
        });

        mDialog.show();
    }
}

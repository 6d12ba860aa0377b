/*
 * Shows the details of one resource, looked up by the "unionId" intent extra, and lets the user
 * pick its attachments, pay for priced ones, download them, follow or unfollow its brand, and
 * share a link. initialView sets up the share button and the attachment list and starts
 * getFrontResourceByResourceId. That request's reply fills the header, image list, attachment list
 * and follow button, and sets mFrontResource, which the click handler needs before it acts. Chosen
 * attachments live in mChooseList, and the download button's label, recomputed on every toggle,
 * decides whether a tap queues them for downloadDialog or opens payment through pay. A
 * "pay_success" event resets the label and reloads the data.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.dialog.AlertDialog;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontResourceByResourceIdEntity;
import com.misavio.android.library.Const;
import com.misavio.android.library.activity.PhotoViewActivity;
import com.misavio.android.library.annotation.NeedPermisson;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.dialog.MessageDialog;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.sp.UserSp;
import com.misavio.android.library.utils.DownloadUtils;
import com.misavio.android.library.utils.ImageUtils;
import com.misavio.android.library.utils.StringUtils;
import com.misavio.android.library.widget.ShapeView;
import com.misavio.android.library.wxapi.PayPopupWindow;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MultipartBody;

import org.simple.eventbus.Subscriber;

public class DataDetailsActivity extends BaseActivity {

    /**
     * Download callbacks post through this handler, so the view updates and the next
     * downloadDialog step run on the main thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    @BindView(R.id.tv_data_title)
    TextView mTvDataTitle;
    @BindView(R.id.tv_data_type)
    TextView mTvDataType;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.spv_attention)
    ShapeView mSpvAttention;
    @BindView(R.id.tv_data_content)
    TextView mTvDataContent;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rv_fujian)
    RecyclerView mRvFujian;
    /**
     * Holds the photo URLs of the resource; created in initialEvent and filled from the
     * comma-separated photoPath of the first entry in the reply.
     */
    private BaseQuickAdapter mImgAdapter;
    private PayPopupWindow mPayPopupWindow;
    private String unionId;
    /**
     * First entry of the last successful reply; it supplies the header, brand id and follow state,
     * and stays null until a load succeeds, which makes onViewClicked refuse to act.
     */
    private FrontResourceByResourceIdEntity.DataEntity mFrontResource;
    private BaseQuickAdapter mFujianAdapter;
    /**
     * Share link prefix; share appends unionId to it.
     */
    private String mstrUrl = Const.API_CLIENT_HOST + "index.html#/download/detail?id=";
    /**
     * Attachments the user has ticked. It drives the check icons, the price on the download button
     * and the goodsId list sent by pay.
     */
    private ArrayList<FrontResourceByResourceIdEntity.DataEntity> mChooseList = new ArrayList<>();
    /**
     * Queue that downloadDialog consumes from the front. It is a copy of mChooseList, so
     * downloading leaves the user's choices ticked.
     */
    private ArrayList<FrontResourceByResourceIdEntity.DataEntity> mDownloadList = new ArrayList<>();
    private AlertDialog mAlertDialog;
    /**
     * Tallies for one batch. They are reported and reset to 0 when the queue runs empty.
     */
    int downloadSuccess = 0;
    int downloadError = 0;
    String userId = null;
    RxPermissions rxPermissions;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_data_details;
    }

    @Override
    protected void initialView() {
        super.initialView();

        setTitle("详情");
        rxPermissions = new RxPermissions(this);
        mPayPopupWindow = new PayPopupWindow(this);
        mPayPopupWindow.setPayType("012");
        unionId = getIntent().getStringExtra("unionId");
        getFrontResourceByResourceId();
        mRvImg.setLayoutManager(new LinearLayoutManager(this));
        // Progress dialog shown while a batch downloads; downloadDialog rewrites its tv_name for
        // each file. It starts non-cancelable, and each finished file makes it cancelable.
        mAlertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_download_item)
                .setWidthAndHeight(700, 400)
                .setCancelable(false)
                .create();
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("分享");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        // One row per attachment, showing its name, price and a check icon that toggles membership
        // in mChooseList.
        mFujianAdapter = new BaseQuickAdapter<FrontResourceByResourceIdEntity.DataEntity, BaseViewHolder>(R.layout.item_fujian) {
            @Override
            protected void convert(BaseViewHolder helper, final FrontResourceByResourceIdEntity.DataEntity item) {
                ShapeView spvName = helper.getView(R.id.spv_annex);
                TextView mPrice = helper.getView(R.id.tv_price);
                ImageView mChoose = helper.getView(R.id.iv_choose);
                spvName.setText(item.resourceName);
                mPrice.setText("￥" + item.price);

                // The icon is drawn from list membership, so notifyDataSetChanged after a toggle
                // is what updates it.
                mChoose.setImageResource(mChooseList.contains(item) ? R.mipmap.icon_accent_check : R.mipmap.icon_xuanze_nor);
                // Items with isfree 0 or isPay 1 show no price; the totals in the click handler
                // and in pay skip the same items.
                if (item.isfree == 0 || item.isPay == 1) {
                    mPrice.setVisibility(View.INVISIBLE);
                } else {
                    mPrice.setVisibility(View.VISIBLE);
                }
                mChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mChooseList.contains(item)) {
                            mChooseList.remove(item);
                        } else {
                            mChooseList.add(item);
                        }
                        // The total covers only chosen items that still charge. For example, with
                        // 5.0 and 3.5 chosen and the 3.5 item having isPay 1, the label becomes
                        // "付费下载  ￥5.0". The total is rounded to cents. A total of 0 gives plain
                        // "下载".
                        double price = 0.0;
                        for (int i = 0; i < mChooseList.size(); i++) {
                            if (mChooseList.get(i).isfree == 0 || mChooseList.get(i).isPay == 1)
                                continue;
                            price += mChooseList.get(i).price;
                        }
                        price = Math.round(price * 100) / 100.0;
                        if (price > 0.0) {
                            mTvDownload.setText("付费下载" + "  ￥" + price);
                        } else {
                            mTvDownload.setText("下载");
                        }
                        // Redraws every row so the icons match mChooseList after the toggle.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRvFujian.setNestedScrollingEnabled(false);
        mRvFujian.setLayoutManager(new LinearLayoutManager(this));
        mRvFujian.setAdapter(mFujianAdapter);

    }

    /**
     * Builds a web share of mstrUrl plus unionId, with the app name as title and the logo as
     * thumbnail, offered to WeChat, WeChat Moments and QQ. The listener only logs each outcome.
     */
    @NeedPermisson({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE})
    private void share() {
        UMWeb web = new UMWeb(mstrUrl + unionId);
        web.setTitle(getStr(R.string.app_name));//标题
        web.setThumb(new UMImage(this, R.mipmap.logo));  //缩略图
        web.setDescription("资料分享");//描述
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e(TAG, "onStart: " + share_media);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Log.e(TAG, "onResult: " + share_media);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.e(TAG, "onError: " + share_media + " " + throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Log.e(TAG, "onCancel: " + share_media);
                    }
                })
                .open();
    }

    /**
     * Passes results on to UMShareAPI, which the share SDK needs in order to receive the reply
     * from the app the user shared to.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initialEvent() {
        super.initialEvent();

        // Each photo URL is loaded into its row, and tapping the image opens it in
        // PhotoViewActivity.
        mImgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.datadetails_item_img) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                ImageUtils.loadImageUrl(DataDetailsActivity.this, (ImageView) helper.getView(R.id.iv_img), item);
                helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoViewActivity.readyGo(DataDetailsActivity.this, item);
                    }
                });
            }
        };

        mRvImg.setNestedScrollingEnabled(false);
        mRvImg.setAdapter(mImgAdapter);
    }

    /**
     * Checks run in order: login first, then loaded data. Only then does the tapped view matter.
     */
    @OnClick({R.id.spv_attention, R.id.tv_download})
    public void onViewClicked(View view) {
        if (!isLogin()) {
            readyGo(LoginActivity.class);
        } else if (mFrontResource == null) {
            showLongToast("没有获取到资料详情");
        } else {
            switch (view.getId()) {
                case R.id.spv_attention:
                    // The button's current text picks the request: "关注" sends focus code "1", and
                    // anything else sends "0".
                    if (mSpvAttention.getText().toString().equals("关注")) {
                        attention(mFrontResource.brandId, mFrontResource.brandName, "1");
                    } else {
                        attention(mFrontResource.brandId, mFrontResource.brandName, "0");
                    }
                    break;
                case R.id.tv_download:
                    if (mChooseList.size() == 0) {
                        showShortToast("请选择要下载的附件");
                        return;
                    }

                    // Storage permissions are requested on each tap. When they are denied, nothing
                    // happens. When they are granted, the label picks the path: for example "付费下载
                    // ￥5.0" goes to pay, and "下载" copies the choices into the queue and starts
                    // downloading.
                    rxPermissions
                            .request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        if (mTvDownload.getText().toString().equals("下载")) {
                                            mDownloadList = new ArrayList<>(mChooseList);
                                            downloadDialog();
                                        } else if (mTvDownload.getText().toString().contains("付费下载")) {
                                            pay();
                                        }

                                    }
                                }
                            });
                    break;
            }
        }

    }

    /**
     * Handles one step of a batch. It takes the head of mDownloadList, reports the download to the
     * server without using the reply, shows the progress dialog with the file name, and downloads
     * the file. Both the success and the failure callbacks bump a counter and post a call back
     * into this method, so files are fetched one at a time. For example, with 3 queued and 1
     * failing, the final toast reads "下载成功2个，失败1个".
     */
    private void downloadDialog() {
        // A closed screen ends the batch: the rest of the queue is dropped.
        if (isDestroyed()) {
            return;
        }
        if (mDownloadList.size() == 0) {
            mAlertDialog.dismiss();
            showShortToast("下载成功" + downloadSuccess + "个，失败" + downloadError + "个");
            downloadSuccess = 0;
            downloadError = 0;
        } else {

            final FrontResourceByResourceIdEntity.DataEntity dataEntity = mDownloadList.get(0);
            mDownloadList.remove(0);
            ApiClient.getApi()
                    .frontResourceUpdateCount(dataEntity.resourceId)
                    .subscribe(new CommonObserver<BaseResp>(this, true) {
                        @Override
                        protected void onAccept(BaseResp baseResp) {

                        }
                    });
            // Blocks further taps on the button while this file downloads; each callback makes it
            // clickable again.
            mTvDownload.setClickable(false);
            TextView tv_name = mAlertDialog.findViewById(R.id.tv_name);
            tv_name.setText(dataEntity.resourceName + "正在下载中");
            if (mAlertDialog != null && !mAlertDialog.isShowing()) {
                mAlertDialog.show();
            }
            // The URL is the API host plus the entry's path. The file is saved under the "Printer"
            // folder of external storage, named by resourceName.
            DownloadUtils.get().download(Const.API_CLIENT_HOST + dataEntity.path, creatSDDir("Printer").getAbsolutePath(), dataEntity.resourceName, new DownloadUtils.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    downloadSuccess++;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAlertDialog != null && mAlertDialog.isShowing() && !isDestroyed()) {
                                mAlertDialog.setCancelable(true);
                            }
                            if (mTvDownload != null && !isDestroyed())
                                mTvDownload.setClickable(true);
                            downloadDialog();
                        }
                    });

                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed() {
                    downloadError++;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                                mAlertDialog.setCancelable(true);
                            }
                            if (mTvDownload != null)
                                mTvDownload.setClickable(true);
                            downloadDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the ids of every chosen entry, whether charged or not, as one comma-joined goodsId
     * field, along with payfor "2" and channel "1". The amount is passed as text to the payment
     * window together with the order endpoint.
     */
    private void pay() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        StringBuffer bf = new StringBuffer();
        // The amount is the total of the chosen entries that still charge, rounded to cents, as the
        // button shows.
        double price = 0.0;
        for (int i = 0; i < mChooseList.size(); i++) {
            // The comma goes only between ids, so chosen ids "a" and "b" give "a,b".
            if (bf.length() > 0) {
                bf.append(",");
            }
            bf.append(mChooseList.get(i).resourceId);
            if (mChooseList.get(i).isfree != 0 && mChooseList.get(i).isPay != 1) price += mChooseList.get(i).price;
        }
        price = Math.round(price * 100) / 100.0;
        builder.addFormDataPart("goodsId", bf.toString());
        builder.addFormDataPart("payfor", "2");
        builder.addFormDataPart("channel", "1");

        mPayPopupWindow.showOther(price + "", "front/createOrderByResource", builder);

    }

    /**
     * Runs when a "pay_success" event is posted. Once the success dialog closes, the label becomes
     * "下载", so the next tap downloads, and the reload refreshes isPay, which hides the prices of
     * paid rows.
     */
    @Subscriber(tag = "pay_success")
    private void result(int status) {
        MessageDialog mDialog = new MessageDialog(DataDetailsActivity.this, "支付成功");
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mTvDownload.setText("下载");
                getFrontResourceByResourceId();
            }
        });
        mDialog.show();
    }


    /**
     * The user id is sent when a user is stored; with no user, the follow button is drawn in its
     * unfollowed style. Replies whose code is not SUCCESS, or that have no data, change nothing.
     */
    private void getFrontResourceByResourceId() {

        if (UserSp.getInstance().getUserBean() != null) {
            userId = UserSp.getInstance().getUserBean().userId;
        } else {
            mSpvAttention.setText("关注");
            mSpvAttention.setTextColor(0xffffffff);
            mSpvAttention.setSolidColor(Color.parseColor("#60BFF5"));
        }
        ApiClient.getApi()
                .getFrontResourceByResourceId(unionId, userId)
                .subscribe(new CommonObserver<FrontResourceByResourceIdEntity>(this, true) {
                    @Override
                    protected void onAccept(FrontResourceByResourceIdEntity mResourceBean) {
                        if (mResourceBean.code == Const.SUCCESS && mResourceBean.data != null && mResourceBean.data.size() > 0) {
                            // Replaces each chosen entry with the fresh entry of the same
                            // resourceId, so the totals use current isPay and price values and
                            // mChooseList holds the objects the adapter now shows.
                            for (int i = 0; i < mChooseList.size(); i++) {
                                FrontResourceByResourceIdEntity.DataEntity chooseEntity = mChooseList.get(i);
                                for (int j = 0; j < mResourceBean.data.size(); j++) {
                                    if (chooseEntity.resourceId.equals(mResourceBean.data.get(j).resourceId)) {
                                        mChooseList.set(i, mResourceBean.data.get(j));
                                        break;
                                    }
                                }
                            }
                            mFujianAdapter.setNewData(mResourceBean.data);

                            mFrontResource = mResourceBean.data.get(0);
                            mTvDataTitle.setText(mFrontResource.title);
                            mTvDataContent.setText(mFrontResource.note);
                            mTvTime.setText(StringUtils.getDataByLongTime(mFrontResource.ctime));
                            mTvDataType.setText(mFrontResource.brandName);
                            String[] photoPaths = null;
                            // For example, "a.jpg,b.jpg" gives two images. An empty photoPath
                            // leaves the image list as it was.
                            if (!TextUtils.isEmpty(mFrontResource.photoPath))
                                photoPaths = mFrontResource.photoPath.split(",");
                            if (mImgAdapter != null && photoPaths != null && photoPaths.length > 0)
                                mImgAdapter.setNewData(Arrays.asList(photoPaths));
                            // An isFollow of "1" shows "取消" in blue on white; any other value
                            // shows "关注" in white on blue.
                            if (mFrontResource.isFollow.equals("1")) {
                                mSpvAttention.setText("取消");
                                mSpvAttention.setTextColor(Color.parseColor("#60BFF5"));
                                mSpvAttention.setSolidColor(0xffffffff);
                            } else {
                                mSpvAttention.setText("关注");
                                mSpvAttention.setTextColor(0xffffffff);
                                mSpvAttention.setSolidColor(Color.parseColor("#60BFF5"));
                            }
                            if (userId != null) {
                            }
                        }
                    }
                });
    }


    /**
     * Sends the follow change for the brand. On success, the button flips based on its current
     * text, not on focusCode, swapping both label and colours; on failure it stays as it is.
     */
    private void attention(String brandId, String brandName, final String focusCode) {
        ApiClient.getApi()
                .getFrontFocusOnBrandAdd(brandId, brandName, focusCode)
                .subscribe(new CommonObserver<BaseResp>(this, true) {
                    @Override
                    protected void onAccept(BaseResp mBaseResp) {
                        String name = mSpvAttention.getText().toString();
                        if (mBaseResp.code == Const.SUCCESS) {
                            if (name.equals("关注")) {
                                mSpvAttention.setText("取消");
                                mSpvAttention.setSolidColor(0xffffffff);
                                mSpvAttention.setTextColor(Color.parseColor("#60BFF5"));
                            } else {
                                mSpvAttention.setText("关注");
                                mSpvAttention.setTextColor(0xffffffff);
                                mSpvAttention.setSolidColor(Color.parseColor("#60BFF5"));
                            }
                        }
                    }
                });
    }

    /**
     * Closes the progress dialog if a batch is still running when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    // 在SD卡上创建文件夹
    public File creatSDDir(String dir) {
        // The path is the external storage root, then dir, then a separator; for "Printer" that
        // gives the root followed by "/Printer/". mkdirs also creates any missing parents.
        File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + dir + File.separator);
        if (!dirFile.exists()) {// 判断文件夹是否存在
            dirFile.mkdirs();// 创建文件夹
        }
        return dirFile;
    }
}

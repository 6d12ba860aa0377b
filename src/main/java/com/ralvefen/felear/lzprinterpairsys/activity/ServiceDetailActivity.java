/*
 * Shows the details of one service order. initialView reads the id and type strings from the
 * launching Intent, requests the order with getFrontOnCallInfo(id), and fills every view in the
 * onAccept callback. All field values come from the response, except the status line, which is
 * chosen from the type extra.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.ServiceDetailListEntity;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.utils.ImageUtils;

public class ServiceDetailActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_order_statu)
    TextView mTvOrderStatu;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_finish_time)
    TextView mTvFinishTime;
    @BindView(R.id.layout_service_pic)
    LinearLayout mLayoutServicePic;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Order id sent to getFrontOnCallInfo, and the status label passed in by the caller. Both are
     * read once from the Intent extras.
     */
    private String id;
    private String type;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("我要服务");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        ApiClient.getApi().getFrontOnCallInfo(id).subscribe(new CommonObserver<ServiceDetailListEntity>(this,true) {
            @Override
            protected void onAccept(ServiceDetailListEntity entity){
                mTvContent.setText(entity.data.question);
                mTvServiceType.setText(entity.data.title);
                // The background image is loaded only when questionPic is non-null; otherwise
                // mIvBg keeps its layout image.
                if (entity.data.questionPic != null) {
                    ImageUtils.loadImageUrlNo(ServiceDetailActivity.this, mIvBg, entity.data.questionPic);
                }
                // Each detail row is built as HTML: a grey label, some spaces, then the value in a
                // darker colour.
                mTvName.setText(Html.fromHtml("<font color='#B1B1B1'>联系人</font>       <font color='#312E27'>" + entity.data.contact + "</font>"));
                mTvPhone.setText(Html.fromHtml("<font color='#B1B1B1'>联系电话</font>    <font color='#312E27'>" + entity.data.phone + "</font>"));
                // Only the part of deadline before its first space is shown, so a value of the
                // form "D T" appears as "D".
                mTvTime.setText(Html.fromHtml("<font color='#B1B1B1'>期望日期</font>    <font color='#312E27'>" + entity.data.deadline.split(" ")[0] + "</font>"));
                mTvPrice.setText(Html.fromHtml("<font color='#B1B1B1'>服务价格</font>    <font color='#312E27'>" + entity.data.price + "</font>"));
                mTvOrderId.setText(Html.fromHtml("<font color='#B1B1B1'>订单编号</font>    <font color='#312E27'>" + entity.data.orderSn + "</font>"));
                // The status text and its colour come from the type extra, matched exactly against
                // five labels. Any other value leaves tv_order_statu as laid out.
                if (type.equals("待接单")){
                    mTvOrderStatu.setText("待接单");
                    mTvOrderStatu.setTextColor(getResourceColor(R.color.colorOrange));
                }else if (type.equals("待服务")){
                    mTvOrderStatu.setText("待服务");
                    mTvOrderStatu.setTextColor(getResourceColor(R.color.color_ffc805));
                }else if (type.equals("已完成")){
                    mTvOrderStatu.setText("已完成");
                    mTvOrderStatu.setTextColor(getResourceColor(R.color.green));
                }else if (type.equals("已取消")){
                    mTvOrderStatu.setText("已取消");
                    mTvOrderStatu.setTextColor(getResourceColor(R.color.textThirdly));
                }else if (type.equals("删除订单")){
                    mTvOrderStatu.setText("删除订单");
                    mTvOrderStatu.setTextColor(getResourceColor(R.color.textThirdly));
                }
                mTvCreateTime.setText(Html.fromHtml("<font color='#B1B1B1'>创建时间</font>    <font color='#312E27'>" + entity.data.ctime + "</font>"));
                mTvPayTime.setText(Html.fromHtml("<font color='#B1B1B1'>支付时间</font>    <font color='#312E27'>" + entity.data.payTime + "</font>"));
                mTvFinishTime.setText(Html.fromHtml("<font color='#B1B1B1'>完成时间</font>    <font color='#312E27'>" + entity.data.etime + "</font>"));
            }
        });
    }
}

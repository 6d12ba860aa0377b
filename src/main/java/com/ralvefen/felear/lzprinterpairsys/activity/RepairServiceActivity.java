/*
 * Lists the user's repair call orders in a paged, swipe-to-refresh list driven by SRvPersenter,
 * with row buttons that change an order's status on the server. Through the view contract the
 * activity gives the presenter the row layout, the list and swipe views, and reLoadData.
 * reLoadData passes a getServiceList request for the presenter's current page and page size to
 * loadData. loadItemData fills one row and wires its buttons; each status change calls
 * frontUpdateOnCallStatus and, on success, shows a message and asks the presenter to refresh. The
 * top-right text opens MyServeActivity, and onActivityResult refreshes the list.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.ServiceListEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.dialog.ConfirmDialog;
import com.misavio.android.library.dialog.MessageDialog;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.utils.StringUtils;

public class RepairServiceActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {

    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_right)
    TextView mTvRight;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_repair_service;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("叫修服务");
        mTvRight.setText("我要服务");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(getResourceColor(R.color.textThirdly));
    }

    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The request code is not checked on return, because onActivityResult refreshes
                // for every code.
                readyGo(MyServeActivity.class,1);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadItemData(BaseViewHolder holder, int position, Object data) {

        // Items arrive as Object, so this cast requires every row to be a UserOnCallListEntity;
        // the value is final so the listeners below can capture it.
        final ServiceListEntity.DataEntity.UserOnCallListEntity entity = (ServiceListEntity.DataEntity.UserOnCallListEntity) data;
        holder.setText(R.id.tv_service_type, entity.title)
                .setText(R.id.tv_name, "联系人   " + entity.contact)
                .setText(R.id.tv_time, "期望日期   " + StringUtils.getObjDataTime("yyyy-MM-dd", entity.deadline))
                .setText(R.id.tv_phone, "联系电话   " + entity.phone);

        // Kept so the detail click reads the status label when the click happens, after the switch
        // below has filled it in.
        final TextView tvType = holder.getView(R.id.tv_service_statu);

        // Listeners are reset on every bind because holders are reused; each call replaces the
        // previous row's listener, so a click acts on the entity bound last.
        holder.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", entity.oncallSn);
                // The detail screen gets the displayed status text, for example "待接单" for status
                // "0", not the raw code.
                bundle.putString("type", tvType.getText().toString());
                readyGo(ServiceDetailActivity.class, bundle);
            }
        });

        // A recycled row may come from a deleted order, whose action button is hidden.
        holder.getView(R.id.tv_order_type).setVisibility(View.VISIBLE);
        // 0待接单，1待服务，2已完成，3已取消，4已删除
        switch (entity.oncallStatus) {
            // oncallStatus must not be null, since a String switch throws on null; a code matching
            // no case sets no status text or button text.
            case "0":
                holder.setText(R.id.tv_service_statu, "待接单")
                        .setTextColor(R.id.tv_service_statu, getResourceColor(R.color.colorOrange));

                holder.setText(R.id.tv_order_type, "取消订单");
                holder.getView(R.id.tv_order_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests status "3" for this order; the message and refresh happen only
                        // in onAccept, after the server accepts.
                        ApiClient.getApi().frontUpdateOnCallStatus(entity.oncallSn, "3")
                                .subscribe(new CommonObserver<BaseResp>(RepairServiceActivity.this, true) {
                                    @Override
                                    protected void onAccept(BaseResp baseResp) {
                                        MessageDialog dialog = new MessageDialog(RepairServiceActivity.this, "取消订单成功！");
                                        // The dialog is shown only while the activity exists,
                                        // since the response can arrive after the user has left.
                                        if (!isDestroyed()) dialog.show();
                                        mPresenter.refreshData();
                                    }
                                });
                    }
                });

                break;
            case "1":
                holder.setText(R.id.tv_service_statu, "待服务").setTextColor(R.id.tv_service_statu, getResourceColor(R.color.color_ffc805));

                holder.setText(R.id.tv_order_type, "确定完成");
                holder.getView(R.id.tv_order_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends status "2", moving the order from awaiting service to completed.
                        ApiClient.getApi().frontUpdateOnCallStatus(entity.oncallSn, "2")
                                .subscribe(new CommonObserver<BaseResp>(RepairServiceActivity.this, true) {
                                    @Override
                                    protected void onAccept(BaseResp baseResp) {
                                        MessageDialog dialog = new MessageDialog(RepairServiceActivity.this, "订单完成！");
                                        dialog.show();
                                        mPresenter.refreshData();
                                    }
                                });

                    }
                });
                break;
            case "2":
                holder.setText(R.id.tv_service_statu, "已完成").setTextColor(R.id.tv_service_statu, getResourceColor(R.color.green));
                holder.setText(R.id.tv_order_type, "删除订单");
                holder.getView(R.id.tv_order_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting asks for confirmation first; only onConfirm sends status "4".
                        ConfirmDialog dialog = new ConfirmDialog(RepairServiceActivity.this, "是否要删除订单");
                        dialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm() {
                                ApiClient.getApi().frontUpdateOnCallStatus(entity.oncallSn, "4")
                                        .subscribe(new CommonObserver<BaseResp>(RepairServiceActivity.this, true) {
                                            @Override
                                            protected void onAccept(BaseResp baseResp) {
                                                MessageDialog dialog = new MessageDialog(RepairServiceActivity.this, "删除成功！");
                                                dialog.show();
                                                mPresenter.refreshData();
                                            }
                                        });
                            }
                        }).show();
                    }
                });
                break;
            // Cancelled orders offer the same confirmed delete as completed ones.
            case "3":
                holder.setText(R.id.tv_service_statu, "已取消").setTextColor(R.id.tv_service_statu, getResourceColor(R.color.textThirdly));
                holder.setText(R.id.tv_order_type, "删除订单");
                holder.getView(R.id.tv_order_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog dialog = new ConfirmDialog(RepairServiceActivity.this, "是否要删除订单");
                        dialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm() {
                                ApiClient.getApi().frontUpdateOnCallStatus(entity.oncallSn, "4")
                                        .subscribe(new CommonObserver<BaseResp>(RepairServiceActivity.this, true) {
                                            @Override
                                            protected void onAccept(BaseResp baseResp) {
                                                MessageDialog dialog = new MessageDialog(RepairServiceActivity.this, "删除成功！");
                                                dialog.show();
                                                mPresenter.refreshData();
                                            }
                                        });

                            }
                        }).show();
                    }
                });
                break;
            case "4":
                holder.setText(R.id.tv_service_statu, "删除订单").setTextColor(R.id.tv_service_statu, getResourceColor(R.color.textThirdly));
                // Hides the action button for deleted orders; the visibility reset before the
                // switch shows it again when this holder is rebound for another status.
                holder.getView(R.id.tv_order_type).setVisibility(View.GONE);
                break;
            default:


                break;
        }


    }

    @Override
    public int getItemRes() {
        return R.layout.item_repair_service;
    }

    @Override
    public void reLoadData() {
        // The request is built from the presenter's current paging values each time, so a reload
        // fetches whichever page the presenter is on.
        mPresenter.loadData(ApiClient.getApi().getServiceList(mPresenter.getPage(), mPresenter.getPageSize()));
    }


    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipe;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRv;
    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        // Refreshes after every result, whatever the request code, so changes made in the started
        // screen appear on return.
        mPresenter.refreshData();
    }
}

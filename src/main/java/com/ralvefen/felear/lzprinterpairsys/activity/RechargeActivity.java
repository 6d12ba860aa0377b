/*
 * Shows a three-column grid of recharge amounts fetched from the server and opens a payment popup
 * for the chosen one. initialView builds the popup and the adapter, starts the request and
 * attaches the grid. When the request succeeds, the options are stored in mOptionsList and passed
 * to the adapter. mChecked is read by the adapter's binding code and by both click handlers. Until
 * the request succeeds, mOptionsList stays null and the recharge button does nothing.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.RechargeEntity;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.wxapi.PayPopupWindow;

import java.util.List;

public class RechargeActivity extends BaseActivity {


    @BindView(R.id.rv_view)
    RecyclerView mRvView;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;
    @BindView(R.id.ll_recharge)
    LinearLayout mLlRecharge;
    @BindView(R.id.layout_other_money)
    LinearLayout mLayoutOtherMoney;
    @BindView(R.id.edit_money)
    EditText mEditMoney;

    private BaseQuickAdapter mAdapter;
    private List<RechargeEntity.DataEntity.RechargeListEntity> mOptionsList;
    /**
     * Index of the selected option; it starts at 0, so the first option is selected before any
     * tap.
     */
    private int mChecked;
    private PayPopupWindow mPayPopupWindow;
    private String mAmount;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("充值");
        setMargins(mLlRecharge, this);
        mPayPopupWindow = new PayPopupWindow(this);
        mPayPopupWindow.setPayType("12");
        // Each row's text colours and background depend on whether its adapter position equals
        // mChecked, so a new selection only shows once rows are rebound.
        mAdapter = new BaseQuickAdapter<RechargeEntity.DataEntity.RechargeListEntity, BaseViewHolder>(R.layout
                .item_recharge_list, mOptionsList) {
            @Override
            protected void convert(BaseViewHolder holder, RechargeEntity.DataEntity.RechargeListEntity data) {
                holder.setText(R.id.tv_amount, "￥" + data.price)
                        .setTextColor(R.id.tv_amount, mChecked == holder.getAdapterPosition() ? Color.WHITE : Color.DKGRAY)
                        .setTextColor(R.id.tv_other, mChecked != holder.getAdapterPosition() ? Color.DKGRAY : Color.WHITE)
                        .getConvertView().setBackgroundResource(mChecked == holder.getAdapterPosition() ? R.drawable.shape_rectangle_pre : R.drawable.shape_rectangle_nor);
            }
        };
        // 设置点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                mChecked = position;
                // Rebinding every row repaints both the newly selected item and the one that lost
                // its highlight.
                mAdapter.notifyDataSetChanged();
            }
        });

        ApiClient.getApi().getFrontRecharge()
                .subscribe(new CommonObserver<RechargeEntity>(this,true) {
                    @Override
                    protected void onAccept(RechargeEntity entity) {
                        mOptionsList = entity.data.rechargeList;
                        mAdapter.setNewData(mOptionsList);
                    }
                });
        mRvView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mRvView.setAdapter(mAdapter);
    }




    @OnClick(R.id.btn_recharge)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                // Guards against a list that has not arrived yet and against a stale index past a
                // shorter list; for example, mChecked 4 with 3 options does nothing.
                if (mOptionsList != null && mChecked < mOptionsList.size()) {
                    // Concatenating with the empty string turns price into the text the popup
                    // receives.
                    mAmount = "" + mOptionsList.get(mChecked).price;
                    mPayPopupWindow.showRecharge(mAmount, mOptionsList.get(mChecked).bopriceSn);
                }

                break;
            default:
                break;
        }
    }
}

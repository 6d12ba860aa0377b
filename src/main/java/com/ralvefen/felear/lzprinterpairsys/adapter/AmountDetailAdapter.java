/*
 * Renders one account ledger entry per list row. The numeric debitType code picks a label, ctime
 * is formatted as "yyyy.MM.dd HH:mm", and the amount is signed and colored by its direction.
 */
package com.ralvefen.felear.lzprinterpairsys.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.entity.UserAccountEntity;
import com.misavio.android.library.utils.StringUtils;

import java.util.List;

public class AmountDetailAdapter extends BaseQuickAdapter<UserAccountEntity.DataBean.UserAccountListBean, BaseViewHolder> {

    public AmountDetailAdapter(int layoutResId, @Nullable List<UserAccountEntity.DataBean.UserAccountListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAccountEntity.DataBean.UserAccountListBean item) {
        // Codes "0" to "4" each map to a fixed label, and any other code gets an empty label. Only
        // types "1" and "2" count as incoming: they show "+" before debit in teal. Every other
        // type shows "-" before credit in red, so a type "3" row with credit 50 reads "-50" in
        // red.
        helper.setText(R.id.tv_amount_type, item.debitType.equals("0")?"消费":
                (item.debitType.equals("1")?"充值":
                        (item.debitType.equals("2")?"收益":
                                (item.debitType.equals("3")?"提现":
                                        (item.debitType.equals("4")?"退出":"")))))
                .setText(R.id.tv_amount_time, StringUtils.getObjDataTime("yyyy.MM.dd HH:mm", item.ctime))
                .setText(R.id.tv_amount, (item.debitType.equals("1")||item.debitType.equals("2"))?"+"+item.debit:"-"+item.credit)
                .setTextColor(R.id.tv_amount, (item.debitType.equals("1")||item.debitType.equals("2"))?Color.parseColor("#6AE0D0"):Color.RED);
    }
}

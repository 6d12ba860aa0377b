/*
 * Bare list of money options, each labelled by its toString.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.base.BaseResp;

import java.util.List;

public class FrontSetMoneyListEntity extends BaseResp {

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public double money;
        public String moneyId;
        public String moneyType;

        @Override
        public String toString() {
            // Zero gives the fixed free label. Otherwise it returns the currency sign plus Java's
            // double text, so 5 becomes ￥5.0 and 12.5 becomes ￥12.5.
            return money == 0 ? "免费" : "￥" + money;
        }
    }
}

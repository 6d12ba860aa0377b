/*
 * Paged account ledger for the list-view base class. getData returns data.userAccountList, where
 * each entry records debit, credit, a balance, debit and recharge types, a payment serial and a
 * timestamp.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

public class UserAccountEntity extends BaseXlvResp {

    public DataBean data;

    @Override
    public List<?> getData() {
        return data.userAccountList;
    }


    public static class DataBean {

        public int pageSize;
        public int pages;
        public int total;
        public int pageNum;
        public List<UserAccountListBean> userAccountList;


        public static class UserAccountListBean {

            public int id;
            public String userId;
            public String accountSn;
            /**
             * Debit, credit and balance are doubles, so format them before display.
             */
            public double debit;
            public double credit;
            public String debitType;
            public String paymentSn;
            public double balance;
            public long ctime;
            public String isFlag;
            public String rechargeType;

        }
    }
}

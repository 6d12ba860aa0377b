/*
 * Response with a recharge list, each entry holding a serial, an integer price, a status string
 * and a timestamp, with no paging fields.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.base.BaseResp;

import java.util.List;

public class FrontRechargeEntity extends BaseResp {

    public DataBean data;

    public static class DataBean {

        public List<RechargeListBean> rechargeList;

        public static class RechargeListBean {

            public int id;
            public String bopriceSn;
            public int price;
            public String status;
            public long ctime;

        }
    }
}

/*
 * Recharge list for the list-view base class, though its data has no pageNum, pageSize, pages or
 * total fields, only rechargeList.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

public class RechargeEntity extends BaseXlvResp {

    public DataEntity data;

    @Override
    public List<?> getData() {
        return data.rechargeList;
    }

    public static class DataEntity {

        public List<RechargeListEntity> rechargeList;


        public static class RechargeListEntity {

            public int id;
            public String bopriceSn;
            /**
             * Price is a double here and an int in FrontRechargeEntity.
             */
            public double price;
            public String status;
            public long ctime;

        }
    }
}

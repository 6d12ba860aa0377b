/*
 * Response with one service record's detail, where the price is a double and every time value,
 * unlike in ServiceListEntity, arrives as a string.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.base.BaseResp;

public class ServiceDetailListEntity extends BaseResp {

    public DataEntity data;

    public static class DataEntity {

        public String title;
        public String question;
        public String questionPic;
        public double price;
        public String contact;
        public String phone;
        public String deadline;
        public String orderSn;
        public String ctime;
        public String payTime;
        public String etime;

    }
}

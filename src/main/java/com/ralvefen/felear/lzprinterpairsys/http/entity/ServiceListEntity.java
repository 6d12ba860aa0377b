/*
 * Paged list of service records for the list-view base class. getData returns data.userOnCallList,
 * each entry with question text, price, contact, deadline, status, payment type and three
 * timestamps.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

public class ServiceListEntity extends BaseXlvResp {

    public DataEntity data;

    @Override
    public List<?> getData() {
        return data.userOnCallList;
    }

    public static class DataEntity {

        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public List<UserOnCallListEntity> userOnCallList;

        public static class UserOnCallListEntity {

            public int id;
            public String oncallSn;
            public String writer;
            public String title;
            public String question;
            /**
             * Typed Object, so check its runtime type before use, whereas ServiceDetailListEntity
             * keeps questionPic as a string.
             */
            public Object questionPic;
            /**
             * The price is an integer here and a double in the detail response.
             */
            public int price;
            public String contact;
            public String phone;
            public long deadline;
            public String isFlag;
            public String oncallStatus;
            public String payType;
            public long payTime;
            public long ctime;
            public long etime;

        }
    }
}

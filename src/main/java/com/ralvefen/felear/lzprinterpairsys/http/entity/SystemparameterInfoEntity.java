/*
 * Response with one settings record holding logo and download pictures, a customer phone, a
 * written description and an overdue-minutes value.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.base.BaseResp;

public class SystemparameterInfoEntity extends BaseResp {

    public DataBean data;

    public static class DataBean {

        public String id;
        public String logoPic;
        public String downloadPic;
        public String customerPhone;
        public String writtenDesc;
        /**
         * Minutes arrive as a string, so parse them before arithmetic.
         */
        public String overdueMinute;
        public long ctime;

    }
}

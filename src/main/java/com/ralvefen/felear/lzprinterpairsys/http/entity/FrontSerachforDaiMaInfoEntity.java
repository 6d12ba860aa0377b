/*
 * Paged search response of question entries with serial, title, question text, string price and
 * author nickname. getData returns data.list to the list-view base class.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

public class FrontSerachforDaiMaInfoEntity extends BaseXlvResp {

    public DataBean data;


    @Override
    public List<?> getData() {
        return data.list;
    }


    public static class DataBean {

        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public List<ListBean> list;


        public static class ListBean {

            public String qaSn;
            public long ctime;
            public String title;
            public String question;
            /**
             * Price is text, so parse it before comparing or summing.
             */
            public String price;
            public String nickName;

        }
    }
}

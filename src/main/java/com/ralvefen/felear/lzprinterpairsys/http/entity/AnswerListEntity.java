/*
 * Paged response listing answered questions, each with serial, title, answer text and integer
 * price. getData hands the list to the list-view base class, and pageNum, pageSize, pages and
 * total describe the page.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

/**
 * 我的问答
 */
public class AnswerListEntity extends BaseXlvResp {

    public DataEntity data;

    @Override
    public List<?> getData() {
        // Throws NullPointerException when the response has no data object.
        return data.answerListByUser;
    }


    public static class DataEntity {

        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public List<AnswerListByUserEntity> answerListByUser;


        public static class AnswerListByUserEntity {

            public String qaSn;
            public String title;
            public String answer;
            public int price;

        }
    }
}

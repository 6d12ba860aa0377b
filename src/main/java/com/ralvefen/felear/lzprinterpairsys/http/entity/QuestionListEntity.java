/*
 * Paged question list. getData returns data.questionList, each entry with serial, title, image
 * path, integer price, count and timestamp.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

public class QuestionListEntity extends BaseXlvResp {

    public DataEntity data;

    @Override
    public List<?> getData() {
        // Throws NullPointerException if the response has no data, and returns null if the list
        // key is absent.
        return data.questionList;
    }


    public static class DataEntity {

        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public List<QuestionEntity> questionList;

        public static class QuestionEntity {

            public String qaSn;
            public String title;
            public String descPath;
            public int price;
            public int count;
            public long ctime;

        }
    }
}

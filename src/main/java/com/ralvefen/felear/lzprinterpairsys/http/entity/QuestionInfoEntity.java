/*
 * Question detail response pairing one questionInfo with a paged list of answers. getData returns
 * only the answers, so the question itself is read from data.questionInfo.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.io.Serializable;
import java.util.List;

public class QuestionInfoEntity extends BaseXlvResp {

    public DataEntity data;


    @Override
    public List<?> getData() {
        return data.answerList;
    }

    public static class DataEntity {

        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public InfoEntity questionInfo;
        public List<AnswerListEntity> answerList;


        public static class InfoEntity {

            public String qaSn;
            public String title;
            public String writer;
            public String nickName;
            public String question;
            public String descPath;
            public double price;
            public long ctime;

        }

        /**
         * Serializable and made only of strings and primitives, so an answer can be written out
         * whole with Java serialization.
         */
        public static class AnswerListEntity implements Serializable {

            public String viceqaSn;
            public long ctime;
            public String nickName;
            public String answerPath;
            public String answer;
            public int count;
            /**
             * isthebest is kept as a raw string, and nothing here checks its values.
             */
            public String isthebest;
            public String photopath;

        }
    }
}

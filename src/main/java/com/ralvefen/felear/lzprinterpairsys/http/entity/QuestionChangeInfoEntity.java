/*
 * Response with one question record holding title, question text, image path, integer price,
 * deadline, contact details, pay type and flags.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.base.BaseResp;

public class QuestionChangeInfoEntity extends BaseResp {

    public DataEntity data;

    public static class DataEntity {

        public int id;
        public String qaSn;
        public String title;
        public String writer;
        public String question;
        public String descPath;
        public int price;
        /**
         * Deadline is a long here, while ServiceDetailListEntity keeps its deadline as a string.
         */
        public long deadline;
        public String contact;
        public String phone;
        public String payType;
        public String isFlag;
        public String isfree;
        public long ctime;

    }
}

/*
 * Paged list of comments, each with author nickname, text, photo path and a long timestamp.
 * getData exposes data.commentqaList to the list-view base class.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

public class AnswerReplyListEntity extends BaseXlvResp {

    public DataEntity data;

    @Override
    public List<?> getData() {
        // Throws NullPointerException if data is absent, and returns null if the list key is
        // missing.
        return data.commentqaList;
    }


    public static class DataEntity {

        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public List<CommentqaListEntity> commentqaList;

        public static class CommentqaListEntity {

            public int id;
            public String nickName;
            public String comment;
            public long ctime;
            public String photopath;

        }
    }
}

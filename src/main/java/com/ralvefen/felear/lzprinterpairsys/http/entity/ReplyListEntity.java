/*
 * Paged reply list. getData returns data.viceQAList, whose entries match CommentEntity's
 * ReplysEntity field for field but do not implement Serializable.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

public class ReplyListEntity extends BaseXlvResp {

    public DataEntity data;

    @Override
    public List<?> getData() {
        return data.viceQAList;
    }

    public static class DataEntity {

        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public List<ReplysEntity> viceQAList;

        public static class ReplysEntity {

            /**
             * Ids are strings here, so compare them with equals, not ==.
             */
            public String id;
            public String nickName;
            public String comment;
            public long ctime;
            public String photopath;
            public String commentId;
            public String writer;

        }
    }
}

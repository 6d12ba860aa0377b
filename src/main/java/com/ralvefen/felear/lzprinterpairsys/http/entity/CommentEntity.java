/*
 * Paged response of comments in which each comment carries its own list of replies. getData
 * returns only the top-level comments to the list-view base class.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.io.Serializable;
import java.util.List;

public class CommentEntity extends BaseXlvResp {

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
        public List<ViceQAListEntity> viceQAList;


        /**
         * Serializable, so a comment and its replies can be written out with Java serialization.
         * The replys list works there only because ReplysEntity is Serializable too.
         */
        public static class ViceQAListEntity implements Serializable {

            public int id;
            public String nickName;
            public String comment;
            public long ctime;
            public String photopath;
            public String infoSn;
            public String writer;
            public List<ReplysEntity> replys;


            public static class ReplysEntity implements Serializable {

                /**
                 * The reply id arrives as a string, unlike the comment's int id.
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
}

/*
 * Paged message list. getData returns data.viceQAList, whose entries have the same fields as
 * MessageDetailEntity's message except for the photo path type.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

public class MessageListEntity extends BaseXlvResp {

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


        public static class ViceQAListEntity {

            public int id;
            public String messageId;
            public String userId;
            public String messageType;
            public String title;
            public String context;
            public long ctime;
            public String isRead;
            /**
             * Typed Object rather than String, so check its runtime type before treating it as a
             * path.
             */
            public Object photopath;

        }
    }
}

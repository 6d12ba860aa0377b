/*
 * Response carrying one message under data.message, with type, title, body text, read flag, photo
 * path and timestamp.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.base.BaseResp;

public class MessageDetailEntity extends BaseResp {

    public DataEntity data;

    public static class DataEntity {

        public MessageEntity message;

        public static class MessageEntity {

            public int id;
            public String messageId;
            public String userId;
            public String messageType;
            public String title;
            public String context;
            public long ctime;
            /**
             * The read flag is a raw string, and no values are checked here.
             */
            public String isRead;
            public String photopath;

        }
    }
}

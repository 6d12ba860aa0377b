/*
 * Detail response that pairs one info item with a paged list of its comments. getData returns only
 * the comments, while info carries up to three text sections with matching image paths. The
 * InfoEntity helpers pick a section's text or path by position 0 to 2, or collect every non-empty
 * path in that same order.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import android.text.TextUtils;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 咨询详情
 */
public class DataInfoEntity extends BaseXlvResp {

    public DataEntity data;


    @Override
    public List<?> getData() {
        // Returns the comments, not info, and throws NullPointerException if data is missing.
        return data.commentList;
    }


    public static class DataEntity {

        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public InfoEntity info;
        public List<CommentListEntity> commentList;


        public static class InfoEntity {

            public int id;
            public String infoSn;
            public String writer;
            public String nickName;
            public String categoryId;
            public String categoryName;
            public String brandId;
            public String brandName;
            public String title;
            public String questionDesc;
            public String questionAnal;
            public String resolved;
            public String descPath;
            public String analPath;
            public String resoPath;
            /**
             * Price arrives as a string here, so callers convert it before any arithmetic.
             */
            public String price;
            public String isFlag;
            public String isfree;
            public String isPayFor;
            /**
             * Typed Object, so its runtime type must be checked before use.
             */
            public Object totalComment;
            public String focusOn;
            public long ctime;


            public List<String> getQuestionPathList() {
                // Paths are added in desc, anal, reso order, and null or empty ones are skipped.
                // If only analPath is set, the list is [analPath], and its index 0 then differs
                // from getQuestionPath(0), which returns descPath.
                List<String> mlist = new ArrayList<>();
                if (!TextUtils.isEmpty(descPath)) {
                    mlist.add(descPath);
                }
                if (!TextUtils.isEmpty(analPath)) {
                    mlist.add(analPath);
                }
                if (!TextUtils.isEmpty(resoPath)) {
                    mlist.add(resoPath);
                }
                return mlist;
            }


            public String getQuestionDesc(int position) {
                // Positions 0, 1 and 2 give the three text sections, and any other position,
                // including negatives, gives null.
                return position == 0 ? questionDesc : position == 1 ? questionAnal : position == 2 ? resolved : null;
            }

            public String getQuestionPath(int position) {
                return position == 0 ? descPath : position == 1 ? analPath : position == 2 ? resoPath : null;
            }
        }

        public static class CommentListEntity implements Serializable {

            public int id;
            public String infoSn;
            public String writer;
            public String nickName;
            public String photopath;
            public String comment;
            public int count;
            public long ctime;

        }
    }
}

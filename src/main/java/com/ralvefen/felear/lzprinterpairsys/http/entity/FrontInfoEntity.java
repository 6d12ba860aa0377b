/*
 * Paged info list response whose list can arrive under one of four keys, and getData returns that
 * list to the list-view base class. Each entry holds up to three text sections with image paths.
 * The helpers pick a section by position 0 to 2 or gather the non-empty paths in order, as
 * InfoEntity does but with a numeric price.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FrontInfoEntity extends BaseXlvResp {

    public DataBean data;


    @Override
    public List<?> getData() {
        return data.informationList;
    }

    public static class DataBean {
        /**
         * Gson reads this field from lists, list, informationList or infoList. If one response
         * held several of them, the one read last would be kept.
         */
        @SerializedName(value = "lists", alternate = {"list", "informationList", "infoList"})
        public List<InformationListBean> informationList;
        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;

        /**
         * Extra integer from the response that getData does not return, so callers read it
         * directly.
         */
        public int focusCode;


        public static class InformationListBean implements Serializable {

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
             * Price is a double here, unlike the string price in DataInfoEntity.
             */
            public double price;
            public String isFlag;
            public String isfree;
            public String isPayFor;
            public String totalComment;
            public long ctime;


            public List<String> getQuestionPathList() {
                // Empty paths are skipped the same way. With descPath and resoPath set, the result
                // is [descPath, resoPath], and index 1 then holds resoPath.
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
                return position == 0 ? questionDesc : position == 1 ? questionAnal : position == 2 ? resolved : null;
            }

            public String getQuestionPath(int position) {
                return position == 0 ? descPath : position == 1 ? analPath : position == 2 ? resoPath : null;
            }
        }
    }
}

/*
 * Paged search response of question entries, like the DaiMa search list, but each entry also
 * carries one image path and a totalVice string. getData returns data.list for paging.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import android.text.TextUtils;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.ArrayList;
import java.util.List;

public class FrontSerachforQAInfoEntity extends BaseXlvResp {

    public DataBean data;


    @Override
    public List<?> getData() {
        return data.list;
    }


    public static class DataBean {

        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public List<ListBean> list;


        public static class ListBean {

            public String qaSn;
            public long ctime;
            public String title;
            public String question;
            public String price;
            public String nickName;
            public String descPath;
            public String totalVice;


            public List<String> getQuestionPathList() {
                // Returns a one-element list when descPath is non-null and non-empty, and an empty
                // list otherwise. This gives the same List shape as the three-path helpers in the
                // info entities.
                List<String> mlist = new ArrayList<>();
                if (!TextUtils.isEmpty(descPath)) {
                    mlist.add(descPath);
                }
                return mlist;
            }

        }
    }
}

package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.base.BaseResp;

import java.util.List;

/**
 * Paged list of followed brands. It is a plain response, not a BaseXlvResp, so it has no getData
 * for the list widget.
 */
public class FrontFocusOnBrand extends BaseResp {
    public DataBean data;

    public static class DataBean {
        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public List<FocusListBean> focusList;

        public static class FocusListBean {
            public int id;
            public String focusonSn;
            public String userId;
            public String brandId;
            public String brandName;
            public String status;

        }
    }
}

/*
 * Response body holding a list of brands, each with its category id, model and description, under
 * data.allBrandList.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.base.BaseResp;

import java.util.List;

public class AllBrandEntity extends BaseResp {

    public DataBean data;

    public static class DataBean {

        public List<AllBrandListBean> allBrandList;

        public static class AllBrandListBean {

            /**
             * Numeric row id, kept apart from the string brandId.
             */
            public int id;
            public String brandId;
            public String categoryId;
            public String brandName;
            public String model;
            public String descript;
        }
    }
}

/*
 * Response body carrying the full brand list, read into brandList with each entry's category,
 * model and description.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.google.gson.annotations.SerializedName;
import com.misavio.android.library.base.BaseResp;

import java.util.List;

public class BrandEntity extends BaseResp {

    public DataBean data;

    public static class DataBean {

        /**
         * Gson fills this field from the key allBrandList, so the Java name differs from the
         * response key.
         */
        @SerializedName("allBrandList")
        public List<BrandListBean> brandList;

        public static class BrandListBean {

            public int id;
            public String brandId;
            public String categoryId;
            public String brandName;
            public String model;
            public String descript;

        }
    }
}

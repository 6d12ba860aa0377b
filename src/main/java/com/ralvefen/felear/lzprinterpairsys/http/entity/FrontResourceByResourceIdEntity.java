/*
 * Response whose data is a bare list of resource entries, each with price, free flag, photo and
 * file paths, brand, category, and purchase and follow flags.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.base.BaseResp;

import java.util.List;

public class FrontResourceByResourceIdEntity extends BaseResp {

    public List<DataEntity> data;

    public static class DataEntity {

        public int id;
        public String resourceId;
        public String resourceName;
        public String title;
        public double price;
        public String note;
        public int count;
        /**
         * The free flag is an int here while isFollow is a string, so compare each with its own
         * type.
         */
        public int isfree;
        public String photoPath;
        public String path;
        public String brandId;
        public String brandName;
        public String categoryName;
        public long ctime;
        //是否购买过
        public int isPay;
        //是否关注品牌
        public String isFollow;

    }

}

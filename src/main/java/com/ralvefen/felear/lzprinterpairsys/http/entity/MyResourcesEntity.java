/*
 * Paged resource list for the list-view base class. getData returns data.resourceList, and each
 * entry carries ids, count, price, free flag, picture and file paths, brand, category and time.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.io.Serializable;
import java.util.List;

public class MyResourcesEntity extends BaseXlvResp {

    public DataEntity data;


    @Override
    public List<?> getData() {
        return data.resourceList;
    }

    public static class DataEntity {

        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public List<ResourceList> resourceList;

        public class ResourceList implements Serializable {

            public String id;
            public String unionId;
            /**
             * Count and price arrive as strings while isfree is an int, so convert each before
             * arithmetic or comparison.
             */
            public String count;
            public String resourceId;
            public String resourceName;
            public String title;
            public String price;
            public String note;
            public int isfree;
            public String photoPath;
            public String path;
            public String brandId;
            public String categoryId;
            public long ctime;

        }
    }
}

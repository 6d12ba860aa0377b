/*
 * Response body with the category list. Each entry has a numeric and a string id, a name and a
 * description, and prints itself for debugging.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.base.BaseResp;

import java.util.List;

public class CategroyEntity extends BaseResp {

    public DataBean data;

    public static class DataBean {

        public List<CategoryListBean> categoryList;

        public static class CategoryListBean {

            public int id;
            public String categoryId;
            public String categoryName;
            public String descript;

            @Override
            public String toString() {
                // Builds a dump of all four fields. A null string still appears inside the quotes,
                // so a missing name prints as categoryName='null', and id=3 prints as id=3.
                return "CategoryListBean{" +
                        "id=" + id +
                        ", categoryId='" + categoryId + '\'' +
                        ", categoryName='" + categoryName + '\'' +
                        ", descript='" + descript + '\'' +
                        '}';
            }
        }
    }
}

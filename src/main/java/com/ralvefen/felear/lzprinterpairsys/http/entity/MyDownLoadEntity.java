/*
 * Paged list of resource records with union id, resource id, name, title, free flag and time.
 * getData returns data.viceQAList to the list-view base class.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

public class MyDownLoadEntity extends BaseXlvResp {

    public DataEntity data;

    @Override
    public List<?> getData() {
        return data.viceQAList;
    }


    public static class DataEntity {

        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public List<ViceQAList> viceQAList;

        public class ViceQAList {

            public String unionId;
            public String resourceId;
            public String resourceName;
            public String title;
            /**
             * The free flag is a string here, while FrontResourceByResourceIdEntity uses an int.
             */
            public String isfree;
            public long ctime;

        }
    }
}

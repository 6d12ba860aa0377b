/*
 * Paged response of brand-follow records with serial, user, brand and status. getData returns
 * data.focusList so the list-view base class can page through them.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

public class BrandConcernEntity extends BaseXlvResp {

    public DataEntity data;

    @Override
    public List<?> getData() {
        return data.focusList;
    }


    public static class DataEntity {

        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public List<FocusListEntity> focusList;


        public static class FocusListEntity {

            public int id;
            public String focusonSn;
            public String userId;
            public String brandId;
            public String brandName;
            /**
             * Status is kept as the raw string from the response, and no values are checked here.
             */
            public String status;

        }
    }
}

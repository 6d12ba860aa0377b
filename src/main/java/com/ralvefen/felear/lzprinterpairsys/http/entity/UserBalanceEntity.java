/*
 * Response holding a single balance value as a double under data.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.base.BaseResp;

public class UserBalanceEntity extends BaseResp {

    public DataBean data;

    public static class DataBean {

        public double balance;

    }
}

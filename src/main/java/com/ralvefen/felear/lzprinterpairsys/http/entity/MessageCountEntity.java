/*
 * Response whose data is a single integer count rather than a nested object.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.base.BaseResp;

public class MessageCountEntity extends BaseResp {

    public int data;
}

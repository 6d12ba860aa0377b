/*
 * Base for paged list replies: each subclass implements getData to return its own item list.
 */
package com.misavio.android.library.widget.xlistview.contract;

import com.misavio.android.library.base.BaseResp;

import java.util.List;

/** Desc: 分页列表返回, 子类自己声明 data */
public abstract class BaseXlvResp extends BaseResp {
	public abstract List<?> getData();
}

/*
 * Contract between a screen showing a paged list in a RecyclerView under a SwipeRefreshLayout and
 * the presenter that fills it. The view supplies both widgets, the item layout and per-item
 * binding, and can be told to reload; the presenter takes an Observable of BaseXlvResp pages,
 * tracks page number and size, owns the adapter and accepts before-load and after-load listeners.
 */
package com.ralvefen.felear.lzprinterpairsys.utils;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misavio.android.library.base.IContract;
import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import io.reactivex.Observable;

public class SRvContract {
	public interface View extends IContract.IView {
		RecyclerView getRecyclerView();

		SwipeRefreshLayout getSwipeRefreshLayout();

		void loadItemData(BaseViewHolder helper, int position, Object object);

		int getItemRes();

		void reLoadData();
	}

	public interface Presenter extends IContract.IPresenter {

		<T extends BaseXlvResp> void loadData(Observable<T> obs);

		int getPage();

		int getPageSize();

		void refreshData();

		BaseQuickAdapter getAdapter();

		void setOnBeforeLoadDataListener(SRvPersenter.OnBeforeLoadDataListener onBeforeLoadDataListener);

		void setOnAfterLoadDataListener(SRvPersenter.OnAfterLoadDataListener onAfterLoadDataListener);
	}
}

/*
 * Runs a paged list for a view that supplies a RecyclerView, an optional SwipeRefreshLayout, an
 * item layout and a request builder. refreshData() or a load-more scroll sets mPage and asks the
 * view to reLoadData(). The view builds an Observable for that page and hands it to loadData(),
 * which replaces or appends the adapter's data and then sets the load-more state. The adapter and
 * all listeners are attached lazily by getAdapter(), which every public entry point calls first.
 * mPage is shared by the request side and the result side, so a load is expected to finish before
 * the next page is requested.
 */
package com.ralvefen.felear.lzprinterpairsys.utils;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misavio.android.library.base.BasePresenter;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 分页列表 Presenter。页码从 1 开始，每页 10 条；下拉刷新回到第 1 页，上拉加载下一页。
 * 请求由 View 的 reLoadData() 组装，再交回 loadData(obs)。
 */
public class SRvPersenter extends BasePresenter<SRvContract.View> implements SRvContract.Presenter {
    /**
     * A result shorter than this count ends load-more. For example, 7 items end it, while exactly
     * 10 leave it open for another page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * 正在请求（或最近完成）的页码，监听器里读到的仍是本次结果的页码。
     */
    private int mPage = 1;
    /**
     * 已发起过请求时，start() 不再做首次加载。
     */
    private boolean mRequested;
    /**
     * Null until getAdapter() runs; after that it is set once and never replaced.
     */
    private BaseQuickAdapter mAdapter;
    private OnBeforeLoadDataListener mOnBeforeLoadDataListener;
    private OnAfterLoadDataListener mOnAfterLoadDataListener;

    public interface OnBeforeLoadDataListener {
        void onResult(BaseXlvResp resp);
    }

    public interface OnAfterLoadDataListener {
        void onResult(BaseXlvResp resp);
    }

    public SRvPersenter(SRvContract.View view) {
        super(view);
    }

    @Override
    public void bind() {
        // 适配器延迟到第一次使用时创建：View 可能在 initialView 里才设置自己的适配器。
    }

    /**
     * getAdapter() runs unconditionally so the listeners are attached even when the view already
     * called loadData() and the first refresh is skipped.
     */
    @Override
    protected void start() {
        getAdapter();
        if (!mRequested) {
            refreshData();
        }
    }

    /**
     * 第一次调用时创建：RecyclerView 上已有 BaseQuickAdapter 就沿用它，否则用 getItemRes() 新建，
     * 行数据交给 View 的 loadItemData（position 为数据下标，不含头部）。
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        // The block runs once. It picks or makes the adapter, then attaches the layout manager,
        // adapter, load-more listener and refresh listener.
        if (mAdapter == null) {
            RecyclerView rv = mView.getRecyclerView();
            // An adapter the view already set is reused. The View's loadItemData is then not wired
            // in, and that adapter fills its rows itself.
            if (rv.getAdapter() instanceof BaseQuickAdapter) {
                mAdapter = (BaseQuickAdapter) rv.getAdapter();
            } else {
                mAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(mView.getItemRes(), null) {
                    @Override
                    protected void convert(BaseViewHolder helper, Object item) {
                        if (checkActive()) {
                            // Header rows are subtracted, so with one header a row at layout
                            // position 3 gets data index 2. The row is filled only when
                            // checkActive() passes.
                            mView.loadItemData(helper, helper.getLayoutPosition() - getHeaderLayoutCount(), item);
                        }
                    }
                };
            }
            // A vertical LinearLayoutManager is the fallback when the view set none.
            if (rv.getLayoutManager() == null) {
                rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
            }
            // setAdapter is called only when the adapter is not already attached, which avoids
            // re-setting the reused case.
            if (rv.getAdapter() != mAdapter) {
                rv.setAdapter(mAdapter);
            }
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (checkActive()) {
                        // The page is incremented before reLoadData() so the view builds its
                        // request with the next page from getPage(). onError rolls it back if the
                        // request fails.
                        mPage++;
                        mView.reLoadData();
                    }
                }
            }, rv);
            SwipeRefreshLayout swipe = mView.getSwipeRefreshLayout();
            // The refresh layout is optional; without it only load-more drives requests.
            if (swipe != null) {
                swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (checkActive()) {
                            refreshData();
                        }
                    }
                });
            }
        }
        return mAdapter;
    }

    @Override
    public void refreshData() {
        getAdapter();
        // Resetting to 1 makes the next result replace the list instead of appending to it.
        mPage = 1;
        mView.reLoadData();
    }

    @Override
    public <T extends BaseXlvResp> void loadData(Observable<T> obs) {
        getAdapter();
        // Marks that a request has happened, so a later start() does not trigger another first
        // load.
        mRequested = true;
        // The second argument is whether this is the first page. mPage is read again when the
        // result arrives.
        obs.subscribe(new CommonObserver<T>(mView, mPage == 1) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The subscription is added to the presenter's mDisposables alongside the base
                // handling.
                mDisposables.add(d);
            }

            @Override
            protected void onAccept(T t) {
                if (mOnBeforeLoadDataListener != null) {
                    // This listener sees the raw response before the adapter changes; the
                    // after-listener below sees it once the list is updated.
                    mOnBeforeLoadDataListener.onResult(t);
                }
                List<?> list = t.getData();
                // Page 1 replaces the data even when the list is null. Later pages append only a
                // non-null list.
                if (mPage == 1) {
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
                // 须在 setNewData 之后：setNewData 会重置加载更多的状态
                if (list == null || list.size() < getPageSize()) {
                    // Reached for a null list too, so an empty later page ends load-more and does
                    // not loop.
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (mOnAfterLoadDataListener != null) {
                    mOnAfterLoadDataListener.onResult(t);
                }
                // Runs on success whether the call came from a swipe or from load-more.
                stopRefreshing();
            }

            @Override
            protected void onError(int status, String msg) {
                super.onError(status, msg);
                // A failed later page rolls back. For example, page 3 fails, mPage returns to 2,
                // and the retry from load-more asks for page 3 again. A failed first page keeps
                // mPage at 1 and only stops the refresh indicator.
                if (mPage > 1) {
                    mPage--;
                    mAdapter.loadMoreFail();
                }
                stopRefreshing();
            }
        });
    }

    private void stopRefreshing() {
        // Safe to call without a refresh layout; only a present layout has its spinner stopped.
        SwipeRefreshLayout swipe = mView.getSwipeRefreshLayout();
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public int getPage() {
        return mPage;
    }

    /**
     * There is no range check. Setting 1 makes the next result replace the list, and any other
     * value makes it append.
     */
    public void setPageNo(int pageNo) {
        mPage = pageNo;
    }

    @Override
    public int getPageSize() {
        // Fixed at 10; the view should request this many items per page so the short-page check
        // above is right.
        return PAGE_SIZE;
    }

    @Override
    public void setOnBeforeLoadDataListener(OnBeforeLoadDataListener onBeforeLoadDataListener) {
        // Replaces any earlier listener; pass null to stop the callback.
        mOnBeforeLoadDataListener = onBeforeLoadDataListener;
    }

    @Override
    public void setOnAfterLoadDataListener(OnAfterLoadDataListener onAfterLoadDataListener) {
        mOnAfterLoadDataListener = onAfterLoadDataListener;
    }
}

// Stand-in for BaseQuickAdapter of the BaseRecyclerViewAdapterHelper 2.x list-adapter library,
// written from this project's callers. Rows: header layout, data rows, footer layout, load-more row.
// Private names are unusual on purpose: anonymous subclasses use outer-class members unqualified.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int TYPE_DATA = 0, TYPE_HEADER = 1, TYPE_FOOTER = 2, TYPE_LOAD = 3;
    private static final int LOAD_IDLE = 0, LOAD_BUSY = 1, LOAD_FAIL = 2, LOAD_END = 3;

    private final int mBrvLayoutRes;
    private List<T> mBrvRows;
    private LinearLayout mBrvHeader, mBrvFooter;
    private OnItemClickListener mBrvItemClick;
    private RequestLoadMoreListener mBrvLoadListener;
    private RecyclerView mBrvLoadRv;
    private boolean mBrvLoadEnable = true, mBrvLoadGone;
    private int mBrvLoadState = LOAD_IDLE;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mBrvLayoutRes = layoutResId;
        mBrvRows = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mBrvRows = data == null ? new ArrayList<T>() : data;
        mBrvLoadState = LOAD_IDLE;
        mBrvLoadGone = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int old = getItemCount(), at = getHeaderLayoutCount() + mBrvRows.size();
        mBrvRows.addAll(newData);
        if (getItemCount() - old == newData.size()) notifyItemRangeInserted(at, newData.size());
        else notifyDataSetChanged();
    }

    public List<T> getData() {
        return mBrvRows;
    }

    /** position given to the listener is the data index. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mBrvItemClick = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        int old = getItemCount();
        mBrvLoadListener = listener;
        mBrvLoadRv = recyclerView;
        if (old != getItemCount()) notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        int old = getItemCount();
        mBrvLoadEnable = enable;
        if (old != getItemCount()) notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        brvSetLoad(LOAD_IDLE, false);
    }

    public void loadMoreFail() {
        brvSetLoad(LOAD_FAIL, false);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** gone: the load-more row disappears instead of showing the end view. */
    public void loadMoreEnd(boolean gone) {
        brvSetLoad(LOAD_END, gone);
    }

    private void brvSetLoad(int state, boolean gone) {
        int had = brvLoadCount();
        mBrvLoadState = state;
        mBrvLoadGone = gone;
        int pos = getItemCount() - 1;
        if (had == 1 && brvLoadCount() == 1) notifyItemChanged(pos);
        else if (had == 1) notifyItemRemoved(pos + 1);
        else if (brvLoadCount() == 1) notifyItemInserted(pos);
    }

    private int brvLoadCount() {
        return mBrvLoadListener != null && mBrvLoadEnable && !mBrvLoadGone && !mBrvRows.isEmpty() ? 1 : 0;
    }

    public LinearLayout getHeaderLayout() {
        return mBrvHeader;
    }

    public LinearLayout getFooterLayout() {
        return mBrvFooter;
    }

    public int addHeaderView(View header) {
        if (mBrvHeader == null) mBrvHeader = brvRowLayout(header);
        return brvAdd(mBrvHeader, header);
    }

    public int addFooterView(View footer) {
        if (mBrvFooter == null) mBrvFooter = brvRowLayout(footer);
        return brvAdd(mBrvFooter, footer);
    }

    private static LinearLayout brvRowLayout(View v) {
        LinearLayout layout = new LinearLayout(v.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int brvAdd(LinearLayout layout, View v) {
        layout.addView(v);
        // The row appears with its first view (it may have been emptied with removeAllViews).
        if (layout.getChildCount() == 1) notifyDataSetChanged();
        return layout.getChildCount() - 1;
    }

    public int getHeaderLayoutCount() {
        return mBrvHeader == null || mBrvHeader.getChildCount() == 0 ? 0 : 1;
    }

    private int brvFooterCount() {
        return mBrvFooter == null || mBrvFooter.getChildCount() == 0 ? 0 : 1;
    }

    /** The view viewId in the row of data index position, or null when that row is not laid out. */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        return holder == null ? null : ((BaseViewHolder) holder).getView(viewId);
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mBrvRows.size() + brvFooterCount() + brvLoadCount();
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - getHeaderLayoutCount();
        if (p < 0) return TYPE_HEADER;
        if (p < mBrvRows.size()) return TYPE_DATA;
        return p - mBrvRows.size() < brvFooterCount() ? TYPE_FOOTER : TYPE_LOAD;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) return (K) new BaseViewHolder(mBrvHeader);
        if (viewType == TYPE_FOOTER) return (K) new BaseViewHolder(mBrvFooter);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        boolean load = viewType == TYPE_LOAD;
        // Every holder here is a plain BaseViewHolder cast to K. The library instead instantiates
        // the adapter's own K subclass by reflection when it can, so a subclass holder's own
        // members never exist in this stub.
        final K holder = (K) new BaseViewHolder(inflater.inflate(load ? R.layout.brvah_load_more : mBrvLayoutRes, parent, false));
        if (load) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBrvLoadState == LOAD_FAIL) {
                        mBrvLoadState = LOAD_IDLE;
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    if (mBrvItemClick != null && p != RecyclerView.NO_POSITION) {
                        mBrvItemClick.onItemClick(BaseQuickAdapter.this, v, p - getHeaderLayoutCount());
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_DATA) {
            convert(holder, mBrvRows.get(position - getHeaderLayoutCount()));
        } else if (type == TYPE_LOAD) {
            // Binding the row means the list reached its end: ask for more, once per load.
            if (mBrvLoadState == LOAD_IDLE) {
                mBrvLoadState = LOAD_BUSY;
                final RequestLoadMoreListener listener = mBrvLoadListener;
                Runnable request = new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadMoreRequested();
                    }
                };
                if (mBrvLoadRv != null) mBrvLoadRv.post(request);
                else request.run();
            }
            holder.setGone(R.id.brvah_loading_view, mBrvLoadState == LOAD_BUSY)
                    .setGone(R.id.brvah_fail_view, mBrvLoadState == LOAD_FAIL)
                    .setGone(R.id.load_more_load_end_view, mBrvLoadState == LOAD_END);
        }
    }
}

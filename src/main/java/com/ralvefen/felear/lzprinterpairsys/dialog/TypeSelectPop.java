/*
 * A full-width popup that lists either brands or categories and marks the current choice with the
 * accent color and a check icon. The current choice is held in mTypeSelectId: the brand name for
 * brand rows, or the categoryId for category rows. Clicking a row stores its key, passes the row
 * entity to the listener, redraws the list so the check moves, and dismisses the popup.
 * setSelectList supplies or replaces the rows.
 */
package com.ralvefen.felear.lzprinterpairsys.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.entity.BrandEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.CategroyEntity;

import java.util.List;

public class TypeSelectPop<K> extends PopupWindow {

    private OnSelectListener mOnSelectListener;
    private Activity mActivity;
    private List<K> mSelectList;
    private RecyclerView mRv;
    private BaseQuickAdapter mAdapter;
    /**
     * Holds a brand name or a category id, depending on the list type. It is null until a row is
     * clicked.
     */
    private String mTypeSelectId;

    public TypeSelectPop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_select_type, null, false), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;

        mRv = (RecyclerView)getContentView().findViewById(R.id.rv);
        // mSelectList is still null at this point, so the adapter starts empty and its rows come
        // from setSelectList.
        mAdapter = new BaseQuickAdapter<K, BaseViewHolder>(R.layout.item_select_type, mSelectList) {
            @Override
            protected void convert(BaseViewHolder helper, final K item) {
                boolean isSelect = false;
                if(item instanceof BrandEntity.DataBean.BrandListBean){
                    final BrandEntity.DataBean.BrandListBean entity = (BrandEntity.DataBean.BrandListBean) item;
                    // A row is selected when its non-null name equals the stored key, or when both
                    // are null. For example, with key "A", only the row named "A" is
                    // accent-colored and shows the check, and every other row is light gray.
                    isSelect = ((entity.brandName != null && entity.brandName.equals(mTypeSelectId)) || (mTypeSelectId == null && entity.brandName == null));

                    helper.setText(R.id.tv_type_brands, entity.brandName)
                            .setTextColor(R.id.tv_type_brands, isSelect?mActivity.getResources().getColor(R.color.colorAccent):Color.LTGRAY)
                            .setVisible(R.id.iv_check, isSelect)
                            .itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTypeSelectId = entity.brandName;
                            if(mOnSelectListener != null){
                                mOnSelectListener.onSelect(entity);
                            }
                            // Redrawing before dismissing means the list already shows the new
                            // choice the next time the popup opens.
                            notifyDataSetChanged();
                            dismiss();
                        }
                    });
                }else if(item instanceof CategroyEntity.DataBean.CategoryListBean){
                    final CategroyEntity.DataBean.CategoryListBean entity = (CategroyEntity.DataBean.CategoryListBean) item;
                    // The same match rule as for brands, but compared on categoryId, while the row
                    // shows categoryName.
                    isSelect = ((entity.categoryId != null && entity.categoryId.equals(mTypeSelectId)) || (mTypeSelectId == null && entity.categoryId == null));

                    helper.setText(R.id.tv_type_brands, entity.categoryName)
                            .setTextColor(R.id.tv_type_brands, isSelect?mActivity.getResources().getColor(R.color.colorAccent):Color.LTGRAY)
                            .setVisible(R.id.iv_check, isSelect)
                            .itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTypeSelectId = entity.categoryId;
                            if(mOnSelectListener != null){
                                mOnSelectListener.onSelect(entity);
                            }
                            notifyDataSetChanged();
                            dismiss();
                        }
                    });
                }
            }
        };

        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRv.setAdapter(mAdapter);
    }

    public interface OnSelectListener{
        void onSelect(Object entity);
    }

    /**
     * Returns the key of the last clicked row, or null if none has been clicked.
     */
    public String getTypeSelectId() {
        return mTypeSelectId;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * The list is stored and also pushed into the adapter, so the new rows replace any shown
     * before.
     */
    public void setSelectList(List<K> selectList) {
        mSelectList = selectList;
        if(mAdapter != null){
            mAdapter.setNewData(selectList);
        }
    }

}

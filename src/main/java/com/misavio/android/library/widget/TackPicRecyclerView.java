/*
 * A grid RecyclerView whose TackPictureAdapter holds both server image paths and picked files.
 * This class only sets up the grid and passes calls on to that adapter.
 */
package com.misavio.android.library.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.misavio.android.library.adapter.TackPictureAdapter;

import java.io.File;
import java.util.List;

/**
 * 图片选择网格: 显示服务器图片 (setUrlList) 和新选的文件 (getLstFile)，"添加"格打开拍照/相册，
 * 宿主须把 onActivityResult 转给 setResult。
 */
public class TackPicRecyclerView extends RecyclerView {
    private final TackPictureAdapter mAdapter;

    public TackPicRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with four columns. setCount replaces this with a new GridLayoutManager.
        setLayoutManager(new GridLayoutManager(context, 4));
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        mAdapter = new TackPictureAdapter((Activity) context);
        setAdapter(mAdapter);
    }

    /** 列数 */
    public void setCount(int count) {
        // Replacing the layout manager keeps the adapter and its data.
        setLayoutManager(new GridLayoutManager(getContext(), count));
    }

    /** 最多图片数 */
    public void setLimit(int limit) {
        mAdapter.setLimit(limit);
    }

    public void setUcrop(int width, int height, float ratio) {
        mAdapter.setUcrop(width, height, ratio);
    }

    /** 选中的图片总以 File 保存 (getLstFile)，参数仅为兼容调用方 */
    public void hasGetFile(boolean hasGetFile) {
    }

    /** 逗号分隔的服务器图片路径 */
    public void setUrlList(String urls) {
        // Replaces the previous list: " a.jpg, ,b.jpg" gives a.jpg and b.jpg, with blanks skipped.
        // A null value leaves the list empty.
        mAdapter.getUrls().clear();
        if (urls != null) {
            for (String url : urls.split(",")) {
                if (!TextUtils.isEmpty(url.trim())) {
                    mAdapter.getUrls().add(url.trim());
                }
            }
        }
        // Full refresh, because the whole list may have changed.
        mAdapter.notifyDataSetChanged();
    }

    /** 剩余服务器图片，逗号分隔；没有时为 "" */
    public String getUrlList() {
        return TextUtils.join(",", mAdapter.getUrls());
    }

    public List<File> getLstFile() {
        return mAdapter.getFiles();
    }

    public void setResult(int requestCode, int resultCode, Intent data) {
        mAdapter.setResult(requestCode, resultCode, data);
    }

    public void setOnCheckListener(TackPictureAdapter.OnCheckListener listener) {
        mAdapter.setOnCheckListener(listener);
    }
}

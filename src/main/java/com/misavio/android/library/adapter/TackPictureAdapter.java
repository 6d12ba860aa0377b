/*
 * Backs a grid of picked images: server URLs come first, then local files chosen through the
 * popup, then one add cell while the total is below the limit. Tapping the add cell notifies the
 * optional listener and opens the popup. A file the popup delivers is appended and the list
 * redraws. Each picture cell has a delete button that removes its item from whichever list owns
 * that position. The host must forward onActivityResult through setResult so the popup receives
 * camera and gallery results.
 */
package com.misavio.android.library.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misavio.android.library.R;
import com.misavio.android.library.popup_window.TackPicturePopupWindow;
import com.misavio.android.library.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Desc: 图片选择列表: 先服务器图片，再新选的文件，未满 limit 时末尾为"添加"格 */
public class TackPictureAdapter extends RecyclerView.Adapter<TackPictureAdapter.Holder> {
	private static final int TYPE_PIC = 0;
	private static final int TYPE_ADD = 1;

	private final Activity mActivity;
	private final TackPicturePopupWindow mPopupWindow;
	private final List<String> mUrls = new ArrayList<>();
	private final List<File> mFiles = new ArrayList<>();
	/**
	 * Maximum number of pictures; once URLs plus files reach it, the add cell disappears.
	 */
	private int mLimit = 9;
	private OnCheckListener mOnCheckListener;

	public TackPictureAdapter(Activity activity) {
		mActivity = activity;
		mPopupWindow = new TackPicturePopupWindow(activity, new TackPicturePopupWindow.TackFileListener() {
			@Override
			public void tackFile(File file) {
				mFiles.add(file);
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * Lowering the limit below the current count keeps every item and only hides the add cell.
	 */
	public void setLimit(int limit) {
		mLimit = limit;
		notifyDataSetChanged();
	}

	public void setUcrop(int width, int height, float ratio) {
		mPopupWindow.setUcrop(width, height, ratio);
	}

	public void setResult(int requestCode, int resultCode, Intent data) {
		mPopupWindow.setResult(requestCode, resultCode, data);
	}

	public void setOnCheckListener(OnCheckListener listener) {
		mOnCheckListener = listener;
	}

	/**
	 * Returns the live list, so URLs added through it show up only after the adapter is told to
	 * refresh.
	 */
	public List<String> getUrls() {
		return mUrls;
	}

	public List<File> getFiles() {
		return mFiles;
	}

	@Override
	public int getItemCount() {
		// Example: a limit of 9 with 2 URLs and 3 files gives 6 cells, the last being the add
		// cell; with 9 pictures there are 9 cells and no add cell.
		int count = mUrls.size() + mFiles.size();
		return count < mLimit ? count + 1 : count;
	}

	@Override
	public int getItemViewType(int position) {
		// Any position past the pictures is the add cell, which can only be the last position.
		return position < mUrls.size() + mFiles.size() ? TYPE_PIC : TYPE_ADD;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_item_tack_picture, parent, false));
	}

	@Override
	public void onBindViewHolder(final Holder holder, int position) {
		if (getItemViewType(position) == TYPE_ADD) {
			holder.mIvPic.setImageResource(android.R.drawable.ic_input_add);
			holder.mIvDelete.setVisibility(View.GONE);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnCheckListener != null) {
						mOnCheckListener.onSelect(TackPictureAdapter.this);
					}
					mPopupWindow.show();
				}
			});
			return;
		}
		// Positions map first onto URLs, then onto files offset by the URL count: with 2 URLs,
		// position 3 is file index 1.
		String path = position < mUrls.size() ? mUrls.get(position) : mFiles.get(position - mUrls.size()).getPath();
		ImageUtils.loadImageUrl(mActivity, holder.mIvPic, path);
		holder.mIvDelete.setVisibility(View.VISIBLE);
		// Clears a click listener that a recycled holder may still carry from the add cell.
		holder.itemView.setOnClickListener(null);
		holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the position at click time rather than the bound one, because earlier
				// deletions shift items; a negative value means the holder no longer has a
				// position.
				int pos = holder.getAdapterPosition();
				if (pos < 0) {
					return;
				}
				if (pos < mUrls.size()) {
					mUrls.remove(pos);
				} else {
					mFiles.remove(pos - mUrls.size());
				}
				notifyDataSetChanged();
			}
		});
	}

	static class Holder extends RecyclerView.ViewHolder {
		final ImageView mIvPic;
		final ImageView mIvDelete;

		Holder(View itemView) {
			super(itemView);
			mIvPic = itemView.findViewById(R.id.lib_iv_pic);
			mIvDelete = itemView.findViewById(R.id.lib_iv_delete);
		}
	}

	/** 点击"添加"格时回调（打开选图之前） */
	public interface OnCheckListener {
		void onSelect(TackPictureAdapter adapter);
	}
}

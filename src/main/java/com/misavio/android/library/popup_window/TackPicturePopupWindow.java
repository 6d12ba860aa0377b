/*
 * Offers camera or gallery from a bottom popup and turns the chosen picture into a cropped JPEG in
 * the cache directory. Choosing an option dismisses the popup and starts the matching activity for
 * result. The host must pass its result to setResult, which resolves the image URI and runs crop.
 * crop reads the image downsampled, cuts the largest centred region with the configured ratio,
 * scales it to the output size and hands the file to the listener. The camera file is kept in a
 * field between starting the camera and receiving its result.
 */
package com.misavio.android.library.popup_window;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.misavio.android.library.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Desc: 拍照 / 相册选图。结果由宿主 onActivityResult 转给 setResult，图片按 setUcrop 的比例居中裁剪、
 * 缩放到 width x height，存入缓存目录后交给 TackFileListener。
 */
public class TackPicturePopupWindow extends PopupWindow implements View.OnClickListener {
	/**
	 * The camera code is also used for the permission request; setResult matches results against
	 * these codes.
	 */
	private static final int REQUEST_CAMERA = 0x7101;
	private static final int REQUEST_GALLERY = 0x7102;

	private final Activity mActivity;
	private final TackFileListener mListener;
	/**
	 * Set when the camera starts and read when its result arrives; the camera writes the photo to
	 * this file through the content URI.
	 */
	private File mCameraFile;
	/**
	 * Defaults: 600 by 600 output with a square crop.
	 */
	private int mWidth = 600;
	private int mHeight = 600;
	private float mRatio = 1;

	public TackPicturePopupWindow(Activity activity, TackFileListener listener) {
		super(LayoutInflater.from(activity).inflate(R.layout.lib_pop_tack_picture, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mActivity = activity;
		mListener = listener;
		// A transparent background together with the outside-touchable flag lets taps outside
		// close the popup.
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
		getContentView().findViewById(R.id.lib_tv_camera).setOnClickListener(this);
		getContentView().findViewById(R.id.lib_tv_gallery).setOnClickListener(this);
		getContentView().findViewById(R.id.lib_tv_cancel).setOnClickListener(this);
	}

	/** 输出宽高及裁剪宽高比 */
	public void setUcrop(int width, int height, float ratio) {
		mWidth = width;
		mHeight = height;
		mRatio = ratio;
	}

	public void show() {
		showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// Every option, cancel included, closes the popup first.
		dismiss();
		if (v.getId() == R.id.lib_tv_camera) {
			// Without camera permission this only asks for it and returns, so the user must tap
			// camera again after granting it.
			if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
				return;
			}
			// The timestamp gives each capture its own file name.
			mCameraFile = new File(mActivity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
			// The authority is the package name plus ".fileprovider" and must match a FileProvider
			// declared for the cache directory.
			Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", mCameraFile);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
					.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			mActivity.startActivityForResult(intent, REQUEST_CAMERA);
		} else if (v.getId() == R.id.lib_tv_gallery) {
			mActivity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
		}
	}

	/** 宿主 onActivityResult 转发；与本窗口无关的结果忽略 */
	public void setResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results, and results for other request codes, return without calling
		// the listener.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		Uri uri;
		if (requestCode == REQUEST_CAMERA && mCameraFile != null) {
			uri = Uri.fromFile(mCameraFile);
		} else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
			uri = data.getData();
		} else {
			return;
		}
		File file = crop(uri);
		if (file != null) {
			mListener.tackFile(file);
		}
	}

	private File crop(Uri uri) {
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// The first pass reads only the dimensions into outWidth and outHeight, without
			// loading pixels.
			opts.inJustDecodeBounds = true;
			decode(uri, opts);
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = 1;
			// 大图先按 2 的幂缩小读入
			while (opts.outWidth / (opts.inSampleSize * 2) >= mWidth && opts.outHeight / (opts.inSampleSize * 2) >= mHeight) {
				// Doubles the sample size while halving once more still covers both output
				// dimensions: a 4000x3000 source with 600x600 output goes 1, 2, 4 and stops there,
				// reading 1000x750, because 8 would give 500x375.
				opts.inSampleSize *= 2;
			}
			Bitmap src = decode(uri, opts);
			if (src == null) {
				return null;
			}
			int w = src.getWidth(), h = src.getHeight();
			// Largest centred region whose width over height equals mRatio: for 1000x750 and ratio
			// 1, cw = min(1000, 750) = 750 and ch = 750, cut from (125, 0).
			int cw = Math.min(w, Math.round(h * mRatio));
			int ch = Math.min(h, Math.round(cw / mRatio));
			// The region is stretched to exactly mWidth by mHeight, so a ratio that differs from
			// width over height changes the image's proportions.
			Bitmap out = Bitmap.createScaledBitmap(
					Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch), mWidth, mHeight, true);
			File file = new File(mActivity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
			FileOutputStream fos = new FileOutputStream(file);
			try {
				// JPEG quality is 90; the finally block closes the stream even if compress throws.
				out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			} finally {
				fos.close();
			}
			return file;
		} catch (IOException e) {
			// An unreadable URI or a write error gives null, and setResult then skips the
			// listener.
			return null;
		}
	}

	private Bitmap decode(Uri uri, BitmapFactory.Options opts) throws IOException {
		// A new stream is opened for each pass, because the bounds pass uses up the first one.
		InputStream in = mActivity.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, opts);
		} finally {
			in.close();
		}
	}

	public interface TackFileListener {
		void tackFile(File file);
	}
}

/*
 * Loads an image into an ImageView off the UI thread. load() resolves the address with getUrl,
 * tags the view with it, decodes on the AsyncTask thread pool and posts the bitmap back to the
 * main thread. decode reads local paths with BitmapFactory and fetches "http" addresses through
 * one shared OkHttp client. The view tag ties each result to the newest request for that view.
 */
package com.misavio.android.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.misavio.android.library.Const;
import com.misavio.android.library.R;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Desc: 图片加载。url 可为 http(s) 地址、本地文件或服务器相对路径（补上 Const 的主机）；
 * 后台线程读取，主线程设置。
 */
public class ImageUtils {
	private static final OkHttpClient CLIENT = new OkHttpClient();

	public static void loadImageUrl(Context context, ImageView view, String url) {
		load(view, url, false);
	}

	public static void loadImageUrlNo(Context context, ImageView view, String url) {
		load(view, url, false);
	}

	/** 圆形头像 */
	public static void loadCircleImageUrl(Context context, ImageView view, String url) {
		load(view, url, true);
	}

	/** 完整地址: http(s) 原样，已存在的本地文件原样，其余拼接服务器地址 */
	private static String getUrl(String url) {
		if (url.startsWith("http://") || url.startsWith("https://") || new File(url).exists()) {
			return url;
		}
		return url.startsWith("/") ? Const.API_CLIENT_HOST_SHORT + url : Const.API_CLIENT_HOST + url;
	}

	private static void load(final ImageView view, String url, final boolean circle) {
		final String path = TextUtils.isEmpty(url) ? null : getUrl(url);
		// 记下最后请求的地址，复用的 item 只显示最后一次的结果
		view.setTag(R.id.lib_image_url, path);
		// An empty or null url still clears the tag above, so an older load still running for this
		// view throws its bitmap away instead of showing it.
		if (path == null) {
			return;
		}
		final Handler main = new Handler(Looper.getMainLooper());
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(path);
				// If the read or decode fails, the view keeps whatever it showed before.
				if (bitmap == null) {
					return;
				}
				main.post(new Runnable() {
					@Override
					public void run() {
						// The tag is checked on the main thread, where it is set, so the check
						// sees the view's latest request.
						if (!path.equals(view.getTag(R.id.lib_image_url))) {
							return;
						}
						if (circle) {
							RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
							d.setCircular(true);
							view.setImageDrawable(d);
						} else {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap decode(String path) {
		// Only addresses starting with "http" go to the network. Anything else is read as a file
		// path, and decodeFile returns null if it cannot be decoded.
		if (!path.startsWith("http")) {
			return BitmapFactory.decodeFile(path);
		}
		try {
			Response response = CLIENT.newCall(new Request.Builder().url(path).build()).execute();
			try {
				return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
			} finally {
				response.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}

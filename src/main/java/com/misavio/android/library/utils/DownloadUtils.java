/*
 * Downloads a URL to saveDir/fileName through one shared OkHttp client, held by the lazily created
 * get() singleton. The request is queued. Its callback runs on an OkHttp thread, streams the body
 * to disk, reports percent progress and then calls onDownloadSuccess or onDownloadFailed.
 */
package com.misavio.android.library.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Desc: 文件下载，回调在下载线程上 */
public class DownloadUtils {
	private static DownloadUtils sInstance;
	private final OkHttpClient mClient = new OkHttpClient();

	public static synchronized DownloadUtils get() {
		if (sInstance == null) {
			sInstance = new DownloadUtils();
		}
		return sInstance;
	}

	/** GET url，保存为 saveDir/fileName */
	public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
		mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				listener.onDownloadFailed();
			}

			@Override
			public void onResponse(Call call, Response response) {
				File file = new File(saveDir, fileName);
				try {
					// A non-2xx reply takes the same failure path as a stream error.
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					// Without the parent folders, FileOutputStream would fail.
					file.getParentFile().mkdirs();
					long total = response.body().contentLength();
					long sum = 0;
					byte[] buf = new byte[8192];
					int len;
					InputStream in = response.body().byteStream();
					FileOutputStream out = new FileOutputStream(file);
					try {
						while ((len = in.read(buf)) != -1) {
							out.write(buf, 0, len);
							sum += len;
							// contentLength is -1 when unknown, and progress is skipped in that
							// case. With total 2000 and sum 500 the progress is 25; the long
							// product avoids overflow.
							if (total > 0) {
								listener.onDownloading((int) (sum * 100 / total));
							}
						}
					} finally {
						out.close();
					}
				} catch (IOException e) {
					listener.onDownloadFailed();
					return;
				} finally {
					response.close();
				}
				// Reached only when no IOException occurred, after the response has been closed.
				listener.onDownloadSuccess(file);
			}
		});
	}

	public interface OnDownloadListener {
		void onDownloadSuccess(File file);

		void onDownloading(int progress);

		void onDownloadFailed();
	}
}

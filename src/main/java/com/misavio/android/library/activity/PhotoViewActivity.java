/*
 * Shows one image full screen on a black background, with its URL passed as an intent extra that
 * readyGo builds; a tap anywhere on the image closes the activity.
 */
package com.misavio.android.library.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.misavio.android.library.utils.ImageUtils;

/** Desc: 全屏看单张图片，点击关闭 */
public class PhotoViewActivity extends Activity {
	private static final String EXTRA_URL = "url";

	public static void readyGo(Context context, String url) {
		context.startActivity(new Intent(context, PhotoViewActivity.class).putExtra(EXTRA_URL, url));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setContentView(imageView);
		// The image view is the whole content, so the loaded picture fills the screen; if the
		// extra is absent, getStringExtra gives null to the loader.
		ImageUtils.loadImageUrl(this, imageView, getIntent().getStringExtra(EXTRA_URL));
	}
}

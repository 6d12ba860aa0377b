/*
 * Lazily builds one shared Retrofit instance. Its HTTP client adds the stored token as an
 * Authorization header, calls run on the IO scheduler, and results are delivered on the Android
 * main thread. getApi creates a new API proxy from it on each call.
 */
package com.misavio.android.library.http;

import android.text.TextUtils;

import com.misavio.android.library.Const;
import com.misavio.android.library.sp.UserSp;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Desc: Retrofit 客户端, 带 token, 结果回到主线程 */
public class LibApiClient {
	/**
	 * Created on first use and then reused; getRetrofit is synchronized so two threads cannot both
	 * build it.
	 */
	private static Retrofit sRetrofit;

	/** 首次使用时按 Const.API_CLIENT_HOST 创建 */
	public static synchronized Retrofit getRetrofit() {
		if (sRetrofit == null) {
			OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
				Request.Builder b = chain.request().newBuilder();
				// Read on every request, so a token saved after login applies without rebuilding
				// the client; a null or empty token sends no header.
				String token = UserSp.getInstance().getToken();
				if (!TextUtils.isEmpty(token)) b.header("Authorization", token);
				return chain.proceed(b.build());
			}).build();
			// The main-thread factory is added before the RxJava one, so Retrofit asks it first
			// and it delegates to the RxJava adapter.
			sRetrofit = new Retrofit.Builder()
					.baseUrl(Const.API_CLIENT_HOST)
					.client(client)
					.addConverterFactory(GsonConverterFactory.create())
					.addCallAdapterFactory(new MainThreadFactory())
					.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
					.build();
		}
		return sRetrofit;
	}

	public static LibApi getApi() {
		return getRetrofit().create(LibApi.class);
	}

	/** 所有 Observable observeOn 主线程 */
	private static class MainThreadFactory extends CallAdapter.Factory {
		@Override
		@SuppressWarnings("unchecked")
		public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
			// Gets the adapter from the factories after this one, which is the RxJava adapter that
			// subscribes on IO.
			final CallAdapter<Object, Object> next = (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, returnType, annotations);
			return new CallAdapter<Object, Object>() {
				@Override
				public Type responseType() {
					return next.responseType();
				}

				@Override
				public Object adapt(Call<Object> call) {
					// The cast means every API method must return Observable; any other return
					// type fails here.
					return ((Observable<?>) next.adapt(call)).observeOn(AndroidSchedulers.mainThread());
				}
			};
		}
	}
}

/*
 * Lazily creates a single ApiService from LibApiClient's Retrofit, and the synchronized getter
 * keeps concurrent first calls from creating two.
 */
package com.ralvefen.felear.lzprinterpairsys.http;

import com.misavio.android.library.http.LibApiClient;

/**
 * 应用接口入口。ApiService 在第一次使用时由 LibApiClient 的 Retrofit 创建（token、Gson、主线程回调都在那里）。
 */
public class ApiClient {
    private static ApiService sApi;

    public static synchronized ApiService getApi() {
        if (sApi == null) {
            sApi = LibApiClient.getRetrofit().create(ApiService.class);
        }
        return sApi;
    }
}

/*
 * Declares the Retrofit payment endpoints: two multipart posts to a path the caller gives, one
 * answering with a plain response and one with payment order data, plus a recharge call that sends
 * query parameters to a fixed path.
 */
package com.misavio.android.library.http;

import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.http.entity.PayOrderEntity;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LibApi {

	/** 余额支付或免费提交: 表单 post 到同一服务器的 path */
	@Multipart
	@POST
	Observable<BaseResp> balanceService(@Url String path, @Part List<MultipartBody.Part> parts);

	/** 第三方支付下单 */
	@Multipart
	@POST
	Observable<PayOrderEntity> payOrder(@Url String path, @Part List<MultipartBody.Part> parts);

	/** 充值下单 */
	@POST("front/frontRecharge")
	Observable<PayOrderEntity> recharge(@Query("bopriceSn") String bopriceSn, @Query("payType") String payType, @Query("channel") int channel);
}

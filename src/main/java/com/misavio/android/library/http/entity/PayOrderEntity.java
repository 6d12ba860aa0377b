/*
 * Holds the payment parameters returned when an order is placed: an orderInfo string and separate
 * fields such as app id, prepay id, nonce and sign.
 */
package com.misavio.android.library.http.entity;

import com.misavio.android.library.base.BaseResp;

/** Desc: 下单返回的支付参数 (payType 1 微信, 2 支付宝) */
public class PayOrderEntity extends BaseResp {
	public DataBean data;

	public static class DataBean {
		public String orderInfo;
		public String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign, extData;
	}
}

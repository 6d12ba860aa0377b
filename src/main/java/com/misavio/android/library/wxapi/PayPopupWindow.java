/*
 * A bottom-anchored, full-width payment dialog. showOther sets up an order payment from a form and
 * a path, and showRecharge sets up a recharge by bopriceSn. Both call show(amount), which shows
 * only the buttons whose digit is in mPayType. onClick sends a wallet order to balanceService, or
 * requests a PayOrderEntity and passes it to WeChat or Alipay through pay(). Accepted replies go
 * to result(). The host Activity must implement IContract.IView.
 */
package com.misavio.android.library.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.misavio.android.library.Const;
import com.misavio.android.library.R;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.base.IContract;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.http.LibApiClient;
import com.misavio.android.library.http.entity.PayOrderEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

/** Desc: 选择支付方式并支付 ("0" 余额, "1" 微信, "2" 支付宝); 成功后发 PAY_SUCCESS */
public class PayPopupWindow extends Dialog implements View.OnClickListener {
	private final Activity mActivity;
	/**
	 * Each digit present turns on one button; the default "012" shows all three.
	 */
	private String mPayType = "012";
	private String mPath;
	private MultipartBody.Builder mBuilder;
	/**
	 * Non-null means recharge mode. showOther resets it to null, while showRecharge leaves mPath
	 * and mBuilder as they were.
	 */
	private String mBopriceSn;

	public PayPopupWindow(Activity activity) {
		super(activity);
		mActivity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lib_pay);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		findViewById(R.id.lib_pay_wallet).setOnClickListener(this);
		findViewById(R.id.lib_pay_wx).setOnClickListener(this);
		findViewById(R.id.lib_pay_ali).setOnClickListener(this);
	}

	/** 可用的支付方式, 如 "012" */
	public void setPayType(String types) {
		mPayType = types;
	}

	/** 下单: 表单加 payType 后 post 到 path */
	public void showOther(String amount, String path, MultipartBody.Builder builder) {
		mPath = path;
		mBuilder = builder;
		mBopriceSn = null;
		show(amount);
	}

	/** 充值 */
	public void showRecharge(String amount, String bopriceSn) {
		mBopriceSn = bopriceSn;
		show(amount);
	}

	private void show(String amount) {
		((TextView) findViewById(R.id.lib_pay_amount)).setText("￥" + amount);
		findViewById(R.id.lib_pay_wallet).setVisibility(mPayType.contains("0") ? View.VISIBLE : View.GONE);
		findViewById(R.id.lib_pay_wx).setVisibility(mPayType.contains("1") ? View.VISIBLE : View.GONE);
		findViewById(R.id.lib_pay_ali).setVisibility(mPayType.contains("2") ? View.VISIBLE : View.GONE);
		show();
	}

	@Override
	public void onClick(View v) {
		// Any view other than the wallet and WeChat buttons maps to "2".
		final String type = v.getId() == R.id.lib_pay_wallet ? "0" : v.getId() == R.id.lib_pay_wx ? "1" : "2";
		IContract.IView view = (IContract.IView) mActivity;
		// A wallet payment for an order has no third-party step, so the accepted server reply is
		// treated as paid.
		if (mBopriceSn == null && "0".equals(type)) {
			LibApiClient.getApi().balanceService(mPath, parts(type)).subscribe(new CommonObserver<BaseResp>(view, true) {
				@Override
				protected void onAccept(BaseResp resp) {
					result(true);
				}
			});
			return;
		}
		// mBopriceSn chooses the request. It is either recharge, with the fixed third argument 1,
		// or payOrder, with the form plus payType.
		Observable<PayOrderEntity> order = mBopriceSn != null
				? LibApiClient.getApi().recharge(mBopriceSn, type, 1)
				: LibApiClient.getApi().payOrder(mPath, parts(type));
		order.subscribe(new CommonObserver<PayOrderEntity>(view, true) {
			@Override
			protected void onAccept(PayOrderEntity entity) {
				final PayOrderEntity.DataBean d = entity.data;
				if ("1".equals(type)) {
					// Copies the server's signed fields into a PayReq. The boolean returned by
					// sendReq becomes the paid result.
					pay(() -> {
						PayReq req = new PayReq();
						req.appId = d.appId;
						req.partnerId = d.partnerId;
						req.prepayId = d.prepayId;
						req.packageValue = d.packageValue;
						req.nonceStr = d.nonceStr;
						req.timeStamp = d.timeStamp;
						req.sign = d.sign;
						req.extData = d.extData;
						return WXAPIFactory.createWXAPI(mActivity, d.appId).sendReq(req);
					});
				} else {
					// Any type other than "1" uses PayTask, and only resultStatus "9000" counts as
					// paid.
					pay(() -> "9000".equals(new PayTask(mActivity).payV2(d.orderInfo, true).get("resultStatus")));
				}
			}
		});
	}

	private List<MultipartBody.Part> parts(String type) {
		// Builds a new list on each call, so the builder itself is not changed and repeated clicks
		// never add payType twice. For example, a one-field form becomes that field plus
		// payType=1.
		List<MultipartBody.Part> parts = new ArrayList<>(mBuilder.build().parts());
		parts.add(MultipartBody.Part.createFormData("payType", type));
		return parts;
	}

	/** 第三方支付在 io 线程, 结果回主线程 */
	private void pay(Callable<Boolean> task) {
		// payV2 blocks, so the task runs on an io thread. An exception from the task becomes
		// result(false).
		Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::result, e -> result(false));
	}

	private void result(boolean paid) {
		if (paid) {
			EventBus.getDefault().post(1, Const.Event.PAY_SUCCESS);
			// On failure the dialog stays open, so another payment method can be tried.
			dismiss();
		} else {
			Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
		}
	}
}

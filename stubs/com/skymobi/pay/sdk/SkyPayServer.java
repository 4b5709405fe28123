/* Stand-in for the Skymobi SMS pay service: it signs and checks orders, and answers unpaid unless a test sets it paid. */
package com.skymobi.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class SkyPayServer {
	private static final String[] SIGNED_FIELDS = { "merchantId", "appId", "appName", "appVersion", "payType", "price", "orderId" };
	private static final SkyPayServer instance = new SkyPayServer();
	private static boolean paid;
	private final Map<String, String> merchantPasswds = new HashMap<String, String>();
	private Handler payHandler;

	public static SkyPayServer getInstance() {
		return instance;
	}

	/** A test's own call: from now on the service answers paid (or unpaid again). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void init(Handler handler) {
		payHandler = handler;
	}

	public String getSignOrderString(SkyPaySignerInfo info) {
		merchantPasswds.put(info.fields.get("merchantId"), info.merchantPasswd);
		return signedPart(info.fields) + "&merchantSign=" + sign(info.fields);
	}

	/** Returns 0 when the order is good and goes to pay, else 1 for no pay method or pay point, 2 for a bad price, 3 for a bad signature. */
	public int startActivityAndPay(Activity activity, String orderInfo) {
		Map<String, String> order = new HashMap<String, String>();
		for (String pair : orderInfo.split("&")) {
			int eq = pair.indexOf('=');
			order.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
		if (TextUtils.isEmpty(order.get("payMethod")) || TextUtils.isEmpty(order.get("payPointNum")))
			return 1;
		String price = order.get("price");
		if (price == null || !price.matches("[1-9][0-9]*"))
			return 2;
		if (!sign(order).equals(order.get("merchantSign")))
			return 3;
		Log.i("SkyPayServer", "pay " + order.get("payMethod") + " " + order.get("payPointNum") + " " + price);
		String result = "msg_code=100&pay_status=" + (paid ? 102 : 101) + "&pay_price=" + price + "&error_code=" + (paid ? 0 : 4);
		payHandler.sendMessage(payHandler.obtainMessage(1000, result));
		return 0;
	}

	private static String signedPart(Map<String, String> fields) {
		StringBuilder part = new StringBuilder();
		for (String key : SIGNED_FIELDS)
			part.append(part.length() == 0 ? "" : "&").append(key).append('=').append(fields.get(key));
		return part.toString();
	}

	private String sign(Map<String, String> fields) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((signedPart(fields) + merchantPasswds.get(fields.get("merchantId"))).getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}

/*
 * Starts one SMS purchase through the SkyPay SDK. pay creates a callback handler and initializes
 * the shared pay server with it. It then fills a signer-info object with merchant, app, price and
 * a time-based order id, and has the server sign it. It opens the payment screen with that signed
 * part plus extra key=value fields. The outcome comes back later in payhandle; this class reports
 * only a failure to start, as a toast.
 */
package com.lanvinex.bomb;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.widget.Toast;

import com.skymobi.pay.sdk.SkyPayServer;
import com.skymobi.pay.sdk.SkyPaySignerInfo;

public class payactivity {
	
 
	/** 支付参数列表 */
	private static final String ORDER_INFO_PAY_METHOD = "payMethod";
	private static final String ORDER_INFO_SYSTEM_ID = "systemId";
	private static final String ORDER_INFO_CHANNEL_ID = "channelId";
	private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
	private static final String ORDER_INFO_GAME_TYPE = "gameType";
	private static final String ORDER_INFO_ORDER_DESC = "orderDesc";
	private static final String ORDER_INFO_PRODUCT_NAME = "productName";

	/** 支付请求对象 */
	private static SkyPayServer mSkyPayServer = null;

	/** 支付接口回调对象 */
	private static payhandle mPayHandler = null;

	/** 所有支付请求参数的字符串 */
	private static String mOrderInfo = null;
	/**
	 * Activity from the latest pay call; payhandle uses it to show toasts for non-final messages.
	 */
	public  static Activity  instance = null;

	private static PackageManager packageManager = null;
	private static PackageInfo packInfo;

	public static void pay(Activity ACTIVITY,String PAYMETHOD,String MERCHANTPASSWD,String MERCHANTID,String APPID,String PAYPOINTNUM,String VERSION,String PRICE,String SYSTEMID,String CHANNELID,String PAYTYPE,String GAMETYPE,String APPNAME)
	{
		String paymethod, merchantId, merchantPasswd, appId, orderId, payType, appName, appVersion, price, payPointNum, systemId, channelId, gameType, orderDesc;
		// Each call creates a new handler and passes it to init.
		instance  = ACTIVITY;
		/** 创建支付回调对象 */
		mPayHandler = new payhandle();

		/** 创建支付请求对象 */
		mSkyPayServer = SkyPayServer.getInstance();
		mSkyPayServer.init(mPayHandler);

		/**
		 * 商家号相关参数 可以写死也可以从相关的配置文件中读取，不建议在客户端直接写死，容易被破译 如果误用商支付参数，不仅可以被刷短信，还可以被恶意扣款
		 */
		merchantPasswd = MERCHANTPASSWD;

 		merchantId = MERCHANTID;
		// With no merchant id or password, the call stops here, after init, and no purchase
		// starts.
		if (null == merchantId || null == merchantPasswd) {
			return;
		}

		/** 商家号相关参数 */
		appId = APPID;
		/** 支付方式 */
		paymethod = PAYMETHOD;

		// Milliseconds since boot become the order id as text, e.g. 123456 gives "123456".
		orderId = SystemClock.elapsedRealtime() + "";
		appName = APPNAME;
		appVersion = VERSION;
		// systemId, channelId and payType are fixed here; the SYSTEMID, CHANNELID and PAYTYPE
		// arguments are not read.
		systemId = "300024";
		price = PRICE;
		channelId = "daiji_lx_001";
		payType = "3";

		/** 设置商家支付相关参数 */
		SkyPaySignerInfo skyPayInfo = new SkyPaySignerInfo();
		skyPayInfo.setMerchantPasswd(merchantPasswd);
		skyPayInfo.setMerchantId(merchantId);
		skyPayInfo.setAppId(appId);
		skyPayInfo.setAppName(appName);
		skyPayInfo.setAppVersion(appVersion);
		skyPayInfo.setPayType(payType);
		skyPayInfo.setPrice(price);
		skyPayInfo.setOrderId(orderId);

		/** 商家自定义信息 */

		payPointNum = PAYPOINTNUM;
		gameType = GAMETYPE;
		orderDesc = "仅需花费N.NN元。";

		/** 获取支付签名信息 */
		String signedOrderInfo = mSkyPayServer.getSignOrderString(skyPayInfo);
		// The unsigned fields come first as key=value pairs joined by &, and the signed part
		// follows after a final &.
		mOrderInfo = "payMethod=" + paymethod
				+ "&systemId=" + systemId + "&channelId=" + channelId + "&payPointNum="
				+ payPointNum + "&gameType=" + gameType + "&orderDesc="
				+ orderDesc + "&" + signedOrderInfo;

 
		/** 进入支付界面并进行支付操作 */
		int payRet = mSkyPayServer.startActivityAndPay(ACTIVITY, mOrderInfo);

		// A non-zero return means the payment screen did not start; the code is shown to the user.
		if (payRet != 0) {
			Toast.makeText(ACTIVITY, "调用接口失败" + payRet, Toast.LENGTH_LONG).show();
		}
	}
}

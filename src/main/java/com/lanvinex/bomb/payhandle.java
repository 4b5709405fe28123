/*
 * Receives SkyPay SDK callbacks as messages and turns final payment results into game callbacks
 * and toasts. A message whose what is 1000 carries key=value pairs joined by &, which are split
 * into a map. When msg_code is 100, pay_status picks the outcome: 102 calls Bomb.getpay(1) and 101
 * calls Bomb.getpay(0), each on the GL thread, and other statuses do nothing.
 */
package com.lanvinex.bomb;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付回调类在游戏中可以参考示例设置处理逻辑
 * 
 * 
 */
public class payhandle extends Handler {
	public static final String STRING_MSG_CODE = "msg_code";// 消息回调类型，100：支付最终回调
	public static final String STRING_PAY_STATUS = "pay_status";// 支付结果回调状态【101-交易失败，102-交易成功】
	public static final String STRING_PAY_PRICE = "pay_price";// 支付费用，单位：分
	public static final String STRING_ERROR_CODE = "error_code";// 交易失败的错误码
	public static final String STRING_CHARGE_STATUS = "3rdpay_status";// 支付方回调支付结果

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Messages with any other what value are ignored.
		if (msg.what == 1000) {
			String ret = (String) msg.obj;

			Map<String, String> hmap = new HashMap<String, String>();
			// Splitting on & or = gives keys and values in turn, e.g.
			// "msg_code=100&pay_status=102&pay_price=200" becomes
			// msg_code,100,pay_status,102,pay_price,200; the loop bound skips a trailing unpaired
			// token.
			String[] keysAndValues = ret.split("&|=");

			for (int i = 0; i < keysAndValues.length - 1; i += 2) {
				hmap.put(keysAndValues[i], keysAndValues[i + 1]);
			}

			if (Integer.parseInt(hmap.get(STRING_MSG_CODE)) == 100) {
				// A final callback without pay_status is ignored.
				if (hmap.get(STRING_PAY_STATUS) == null) {
					return;
				} else {

					int payStatus = Integer.parseInt(hmap.get(STRING_PAY_STATUS));
					int payPrice = Integer.parseInt(hmap.get(STRING_PAY_PRICE));
					// error_code is optional here and defaults to 0.
					int errorCode = 0;
					if (hmap.get(STRING_ERROR_CODE) != null) {
						errorCode = Integer.parseInt(hmap.get(STRING_ERROR_CODE));
					}

					switch (payStatus) {
					case 100:
						break;
					case 200:
						break;
					case 300:
						break;
					case 101:
						Bomb
								.instance.runOnGLThread(
										new Runnable() {

											@Override
											public void run() {
												Bomb.getpay(0);
											}
										});
						Toast.makeText(Bomb.instance, "付费失败！原因：" + errorCode, Toast.LENGTH_LONG).show();
						
						break;
					case 102:
						Bomb
								.instance.runOnGLThread(
										new Runnable() {

											@Override
											public void run() {
												Bomb.getpay(1);
											}
										});
						// pay_price is in fen and the division drops the remainder, so 250 shows
						// as 2 yuan.
						Toast.makeText(Bomb.instance, "付费成功" + payPrice / 100 + "元", Toast.LENGTH_LONG).show();
						break;
					case 103:
						break;
					}
				}
			} else {
				// Non-final messages show the error code through the activity that payactivity
				// last stored.
				int errorCode = Integer.parseInt(hmap.get(STRING_ERROR_CODE));

				Toast.makeText(payactivity.instance, "付费失败！原因：" + errorCode, Toast.LENGTH_LONG).show();
 			}
 		}
	}

}

/* Stand-in for the Umeng share service's settings: its sign-in handlers and WeChat handlers. */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {
	private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();
	UMWXHandler wxCircleHandler;

	/** Orders the share board, which this code never opens. */
	public void setPlatformOrder(SHARE_MEDIA... platforms) {
	}

	/** Takes platforms off the share board, which this code never opens. */
	public void removePlatform(SHARE_MEDIA... platforms) {
	}

	public void setSsoHandler(UMSsoHandler ssoHandler) {
		ssoHandlers.put(ssoHandler.requestCode, ssoHandler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}

	UMSsoHandler getSsoHandler(SHARE_MEDIA platform) {
		for (UMSsoHandler ssoHandler : ssoHandlers.values())
			if (ssoHandler.platform == platform)
				return ssoHandler;
		return null;
	}

	public UMWXHandler supportWXPlatform(Context context, String appId, String contentUrl) {
		return new UMWXHandler();
	}

	public UMWXHandler supportWXCirclePlatform(Context context, String appId, String contentUrl) {
		return wxCircleHandler = new UMWXHandler();
	}
}

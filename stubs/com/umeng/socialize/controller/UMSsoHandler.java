/* Stand-in for the Umeng social SDK's sign-in handler: a post to its platform waits until sign-in answers. */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class UMSsoHandler {
	final SHARE_MEDIA platform;
	final int requestCode;
	boolean authorized;
	Runnable waiting;

	protected UMSsoHandler(SHARE_MEDIA platform, int requestCode) {
		this.platform = platform;
		this.requestCode = requestCode;
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		authorized = resultCode == Activity.RESULT_OK;
		Runnable post = waiting;
		waiting = null;
		if (post != null)
			post.run();
	}
}

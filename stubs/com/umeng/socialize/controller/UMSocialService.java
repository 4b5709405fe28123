/* Stand-in for the Umeng share service: a post that goes out is logged, after sign-in where its platform has a sign-in handler. */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;

/**
 * In this stub each post is logged instead of being sent. A platform with a sign-in handler first
 * starts a sign-in activity, and the listener gets its answer later through the main looper.
 */
public class UMSocialService {
	private final SocializeEntity entity;
	private final SocializeConfig config = new SocializeConfig();
	private String shareContent;
	private UMImage shareMedia;

	UMSocialService(String descriptor) {
		entity = new SocializeEntity(descriptor);
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareMedia(UMImage media) {
		shareMedia = media;
	}

	public void postShare(Context context, final SHARE_MEDIA platform, final SnsPostListener listener) {
		listener.onStart();
		final UMSsoHandler ssoHandler = config.getSsoHandler(platform);
		if (ssoHandler == null || ssoHandler.authorized) {
			send(platform, listener);
			return;
		}
		ssoHandler.waiting = new Runnable() {
			@Override
			public void run() {
				if (ssoHandler.authorized)
					send(platform, listener);
				else
					answer(platform, -101, listener);
			}
		};
		((Activity) context).startActivityForResult(new Intent("com.umeng.socialize.SIGN_IN").putExtra("platform", platform.name()), ssoHandler.requestCode);
	}

	private void send(SHARE_MEDIA platform, SnsPostListener listener) {
		String text = platform == SHARE_MEDIA.WEIXIN_CIRCLE ? config.wxCircleHandler.title : shareContent;
		Log.i("UMSocialService", platform + " " + text + " " + shareMedia.bitmap.getWidth() + "x" + shareMedia.bitmap.getHeight());
		answer(platform, 200, listener);
	}

	private void answer(final SHARE_MEDIA platform, final int eCode, final SnsPostListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(platform, eCode, entity);
			}
		});
	}
}

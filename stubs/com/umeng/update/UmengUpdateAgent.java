/* Stand-in for the Umeng update service: it answers from the version published to it; nothing is published by default. */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	private static UpdateResponse published;
	private static UmengUpdateListener updateListener;
	private static boolean autoPopup = true;

	/** Publishes a version to this stand-in, as the service would hold it; null withdraws it. */
	public static void publish(UpdateResponse response) {
		published = response;
	}

	public static void update(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				int versionCode;
				try {
					versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
				} catch (PackageManager.NameNotFoundException e) {
					throw new IllegalStateException(e);
				}
				UpdateResponse response = published;
				int status = response != null && response.versionCode > versionCode ? 0 : 1;
				if (updateListener != null)
					updateListener.onUpdateReturned(status, status == 0 ? response : null);
				if (status == 0 && autoPopup)
					showUpdateDialog(context, response);
			}
		});
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle("发现新版本").setMessage(response.version).show();
	}

	/**
	 * Ignored in this stub, unlike Umeng's agent, which then checks for updates only over Wi-Fi.
	 */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
	}
}

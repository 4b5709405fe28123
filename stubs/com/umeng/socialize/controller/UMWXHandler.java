/* Stand-in for the Umeng social SDK's WeChat handler: WeChat needs no sign-in here. */
package com.umeng.socialize.controller;

public class UMWXHandler {
	String title;

	public void setWXTitle(String title) {
		this.title = title;
	}

	public void setCircleTitle(String title) {
		this.title = title;
	}
}

/* Stand-in for the Umeng social SDK's platforms. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QZONE, SINA, TENCENT, RENREN, DOUBAN, EMAIL, SMS, GENERIC, GOOGLEPLUS, TWITTER
}

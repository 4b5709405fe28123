/* Stand-in for the Umeng update SDK's download listener. */
package com.umeng.update;

public interface UmengDownloadListener {
	void OnDownloadEnd(int result);
}

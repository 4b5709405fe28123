/* Stand-in for the Umeng update service's answer: the newer version that it knows. */
package com.umeng.update;

public class UpdateResponse {
	public final int versionCode;
	public final String version;

	public UpdateResponse(int versionCode, String version) {
		this.versionCode = versionCode;
		this.version = version;
	}
}

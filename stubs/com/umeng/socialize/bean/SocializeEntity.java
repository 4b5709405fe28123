/* Stand-in for the Umeng social SDK's entity: the descriptor that a share service was made for. */
package com.umeng.socialize.bean;

public class SocializeEntity {
	public final String descriptor;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}
}

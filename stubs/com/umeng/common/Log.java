/* Stand-in for the Umeng SDK's debug-log switch. */
package com.umeng.common;

public class Log {
	public static boolean LOG;
}

/* Stand-in for the game's native library libcocos2dcpp: a Robolectric shadow of Bomb's native methods that logs each call. */
package cocos2dcpp;

import android.util.Log;

import com.lanvinex.bomb.Bomb;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Bomb.class)
public class ShadowBomb extends ShadowActivity {
	private static final String TAG = "cocos2dcpp";

	@Implementation
	public static void handleOnWindowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "handleOnWindowFocusChanged " + hasFocus);
	}

	@Implementation
	public static void OnRockShared() {
		Log.i(TAG, "OnRockShared");
	}

	@Implementation
	public static void OnSharedOver(int result) {
		Log.i(TAG, "OnSharedOver " + result);
	}

	@Implementation
	public static void getpay(int ispay) {
		Log.i(TAG, "getpay " + ispay);
	}
}

/* Stand-in for the cocos2d-x engine's activity: no renderer, no GL thread. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	/** There is no GL thread here: the task goes to the main thread's queue. */
	public void runOnGLThread(Runnable pRunnable) {
		new Handler(Looper.getMainLooper()).post(pRunnable);
	}
}

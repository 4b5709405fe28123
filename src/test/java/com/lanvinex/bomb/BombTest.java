/*
 * Robolectric tests start the Bomb activity, call its static bridge methods and check what reaches
 * the engine, analytics, share, pay and update services, mostly by reading Android log lines
 * grouped by tag. Many answers are posted to the main looper, so every log read goes through the
 * logs helper, which drains that looper first. Tests that change shared static state, such as the
 * published update version or the paid flag, reset it in a finally block so later tests start from
 * the defaults.
 */
package com.lanvinex.bomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.skymobi.pay.sdk.SkyPayServer;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BombTest {
	/**
	 * Returns the messages logged under tag, in order. ShadowLog keeps every line of the current
	 * test, so a second call also returns the lines an earlier call already returned.
	 */
	private static List<String> logs(String tag) {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	@Test
	public void startsWithTheEngineViewAndHandsOnTheFocus() {
		Bomb bomb = Robolectric.setupActivity(Bomb.class);
		assertTrue(shadowOf(bomb).getContentView() instanceof Cocos2dxGLSurfaceView);
		// The native focus call is replaced by a log line, so its effect is read under the
		// cocos2dcpp tag.
		bomb.onWindowFocusChanged(true);
		assertEquals(List.of("handleOnWindowFocusChanged true"), logs("cocos2dcpp"));
	}

	@Test
	public void tellsAnalyticsWhenASessionStartsAndPauses() {
		// setup runs create, start and resume, which logs the first line, and pause logs the
		// second.
		Robolectric.buildActivity(Bomb.class).setup().pause();
		assertEquals(List.of("onResume Bomb", "onPause Bomb"), logs("MobclickAgent"));
	}

	@Test
	public void sendsCustomEventsWithAValueWithPairsOrBare() {
		Robolectric.setupActivity(Bomb.class);
		Bomb.callumeng("item", new String[] { "bomb" });
		// Five values become the map {a=1, b=2}: they are taken two at a time and the odd fifth
		// value is dropped.
		Bomb.callumeng("shop", new String[] { "a", "1", "b", "2", "odd" });
		// A null array sends no event at all, which the expected list shows. The one-argument form
		// below sends a bare event.
		Bomb.callumeng("none", null);
		Bomb.callumeng("start");
		assertEquals(List.of("onResume Bomb", "onEvent item bomb", "onEvent shop {a=1, b=2}", "onEvent start"), logs("MobclickAgent"));
	}

	@Test
	public void reportsLevelStartFinishAndFailure() {
		// No activity is created here, so these level calls work without one.
		Bomb.umengstartLevel("3");
		Bomb.umengfinishLevel("3");
		Bomb.umengfailLevel("4");
		assertEquals(List.of("startLevel 3", "finishLevel 3", "failLevel 4"), logs("UMGameAgent"));
	}

	@Test
	public void reportsABuyAndAPayOnChannelSK() {
		Bomb.umengBuy("bomb", 2, 600);
		// The count of 2 and the price 600 go out with the buy, then a pay of 600.0 money and 1.0
		// coin from source 23.
		assertEquals(List.of("buy bomb 2 600.0", "pay 600.0 1.0 23"), logs("UMGameAgent"));
	}

	@Test
	public void showsTheUpdateDialogOnlyForANewerVersion() {
		Robolectric.setupActivity(Bomb.class);
		shadowOf(Looper.getMainLooper()).idle();
		// Nothing is published, so the update check finds no newer version and no dialog appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// A dialog appears only when this version code is above the installed package's, and the
		// dialog's message is the version name.
		UmengUpdateAgent.publish(new UpdateResponse(2, "1.1"));
		try {
			Robolectric.setupActivity(Bomb.class);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		} finally {
			UmengUpdateAgent.publish(null);
		}
	}

	@Test
	public void sharesToWeChatMomentsTheTextAndImageOfTheIndexesGiven() {
		Robolectric.setupActivity(Bomb.class);
		// The first two arguments pick the text and the image, which is why the two posts below
		// differ in text and bitmap size.
		Bomb.doShare(2, 3, 1);
		Bomb.doShare(4, 4, 1);
		List<String> posts = logs("UMSocialService");
		// A WeChat Moments post carries the circle title rather than the share content, so the
		// text checked here comes from that title.
		assertTrue(posts.get(0), posts.get(0).startsWith("WEIXIN_CIRCLE ") && posts.get(0).contains("魔法宝石") && posts.get(0).endsWith(" 13x13"));
		assertTrue(posts.get(1), posts.get(1).contains("活泼可爱") && posts.get(1).endsWith(" 10x10"));
		assertEquals(List.of("OnSharedOver 1", "OnSharedOver 1"), logs("cocos2dcpp"));
		// The dialog shown while sharing is closed once the post completes.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void sharesToQZoneOnlyAfterSignIn() {
		Bomb bomb = Robolectric.setupActivity(Bomb.class);
		// QZone has a sign-in handler, so this share starts a sign-in activity and posts nothing
		// until its result arrives.
		Bomb.doShare(0, 0, 0);
		int requestCode = shadowOf(bomb).getNextStartedActivityForResult().requestCode;
		assertEquals(List.of(), logs("UMSocialService"));
		bomb.onActivityResult(requestCode, Activity.RESULT_OK, null);
		assertEquals(1, logs("UMSocialService").size());
		Bomb.doShare(0, 0, 0);
		// The second share waits for sign-in again. A cancel gives code -101, which sends 0 to the
		// engine and shows a failure toast, and nothing is posted.
		bomb.onActivityResult(shadowOf(bomb).getNextStartedActivityForResult().requestCode, Activity.RESULT_CANCELED, null);
		assertEquals(List.of("OnSharedOver 1", "OnSharedOver 0"), logs("cocos2dcpp"));
		assertEquals("分享失败[-101] 没有授权", ShadowToast.getTextOfLatestToast());
		assertEquals(1, logs("UMSocialService").size());
	}

	@Test
	public void paysUnpaidByDefaultAndPaidWhenTheServiceSaysSo() {
		Robolectric.setupActivity(Bomb.class);
		// The service answers unpaid with error code 4 by default, so the engine gets 0 and the
		// toast shows the reason.
		Bomb.paymsg("7", "600", "");
		assertEquals(List.of("getpay 0"), logs("cocos2dcpp"));
		assertEquals("付费失败！原因：4", ShadowToast.getTextOfLatestToast());
		SkyPayServer.setPaid(true);
		try {
			Bomb.paymsg("7", "600", "");
			assertEquals(List.of("getpay 0", "getpay 1"), logs("cocos2dcpp"));
			// A price of 600 is shown as 6 yuan, which is 600 divided by 100.
			assertEquals("付费成功6元", ShadowToast.getTextOfLatestToast());
		} finally {
			SkyPayServer.setPaid(false);
		}
	}

	@Test
	public void showsTheRefusalOfAnOrderWithoutPrice() {
		Robolectric.setupActivity(Bomb.class);
		// An empty price fails the service's check with code 2, so no pay result reaches the
		// engine and the toast shows that code.
		Bomb.paymsg("7", "", "");
		assertEquals(List.of(), logs("cocos2dcpp"));
		assertEquals("调用接口失败2", ShadowToast.getTextOfLatestToast());
	}
}

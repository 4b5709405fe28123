/*
 * Hosts the Cocos2d-x game on Android and links it to the Umeng analytics, update and social-share
 * libraries and to the SMS payment helper. Native game code calls the static entry points
 * (doShare, paymsg, callumeng, the umeng* level and buy reporters), which move onto the UI thread
 * where needed. Results go back through the native callbacks OnSharedOver and getpay. These are
 * posted with runOnGLThread so they run on the game's render thread. The static instance set in
 * onCreate is how the static methods and payhandle reach the activity; doShare and paymsg do
 * nothing until it is set.
 */
package com.lanvinex.bomb;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.common.Log;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.controller.UMWXHandler;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.InputStream;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Bomb extends Cocos2dxActivity {
	/**
	 * Native callbacks into the game library loaded below: focus changes, share results (1
	 * success, 0 failure) and payment results (1 paid, 0 failed) are reported through them.
	 */
	public static native void handleOnWindowFocusChanged(boolean hasFocus);
 	public static native void OnRockShared();
 	public static native void OnSharedOver(int result);
 	public static native void getpay(int ispay);
 	/**
 	 * Payment-channel codes for the analytics pay report; in the code shown, only SK (23) is used,
 	 * by umengBuy.
 	 */
 	private interface PayChannels {
		int APPSTORE = 1;
		int ZHI_FU_BAO = 2;
		int WANG_YIN = 3;
		int CAI_FU_TONG = 4;
		int YI_DONG = 5;
		int LIAN_TONG = 6;
		int DIAN_XIN = 7;
		int PAYPAL = 8;
		int MM = 21;
		int YC = 22;
		int SK = 23;
	};
	boolean isend = false;
 	
	/**
	 * Set on the UI thread by paymsg just before a message is sent to mHander, which reads them
	 * when it handles that message.
	 */
	static String payName;
	static String payValue;
	/**
	 * Assigned in onCreate; the static entry points and payhandle reach the activity through it.
	 */
	static Bomb instance;
	Bitmap bitmap;
	ProgressDialog p_dialog;
	/**
	 * Each message, whatever it contains, starts a purchase with the current payName and payValue
	 * and an empty third argument.
	 */
	public static Handler mHander = new Handler() 
	{  
	       public void handleMessage(Message msg) 
	       {   
	              if(instance!= null) instance.pay(payName,payValue,""); 
	       }  
	};
    static{
        // Runs when the class is first loaded, so the native methods above can resolve before any
        // of them is called.
        System.loadLibrary("cocos2dcpp");
    }
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Passes the focus change to native code after the framework has handled it.
		handleOnWindowFocusChanged(hasFocus);
	}
 
	/**
	 * One service object is shared: onShare reconfigures it on every call, and onActivityResult
	 * asks it for the SSO handler that matches a request code.
	 */
	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
 	/**
 	 * Listener for every post made in onShare: it shows a blocking progress dialog when a post
 	 * starts, dismisses it on completion and reports the outcome to native code.
 	 */
 	private SocializeListeners.SnsPostListener msnspostListener = new SocializeListeners.SnsPostListener() {
		@Override
		public void onStart() {
			p_dialog = ProgressDialog.show(Bomb.this, "", "分享中...请稍等", true);
		}
		@Override
		public void onComplete(SHARE_MEDIA platform, int eCode,
				SocializeEntity entity) {
			if (p_dialog != null)
				p_dialog.dismiss();
			// Code 200 means the post succeeded; the callback is queued with runOnGLThread so it
			// runs on the game's render thread.
			if (eCode == 200) {
				instance.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						OnSharedOver(1);
					}
				});
			} else {
				String eMsg = "";
				// Code -101 adds a not-authorized note; any other failure shows only the number in
				// brackets.
				if (eCode == -101)
					eMsg = "没有授权";
				Toast.makeText(Bomb.this,
						"分享失败[" + eCode + "] " + eMsg, Toast.LENGTH_SHORT)
						.show();
				instance.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						OnSharedOver(0);
					}
				});
			}
		}

	};
 	
     

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("requestCoderequestCode!!!!!!!=" + requestCode);
 		// SSO logins started by the share handlers return through this activity; the handler
 		// registered for this request code finishes the authorization, and codes with no handler
 		// are ignored.
 		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
 		if(ssoHandler != null){
 			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
 		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 		// This must come first, because the analytics init below and every static bridge method
 		// read it.
 		instance = this;
 		
 		UMGameAgent.init(instance);
 		
  		Log.LOG = true;

 	
 		// Starts the update check. Auto-popup is turned off below, so a dialog appears only
 		// through the listener when the status is 0; other statuses are ignored.
 		UmengUpdateAgent.update(this);
 		UmengUpdateListener updateListener = new UmengUpdateListener() {

			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				switch (updateStatus) {
				case 0: // has update
					UmengUpdateAgent.showUpdateDialog(instance, updateInfo);
					break;
				}
			}
		};
 		
 		 
 		// Checks for updates on any network, not only Wi-Fi.
 		UmengUpdateAgent.setUpdateOnlyWifi(false); 
 		UmengUpdateAgent.setUpdateAutoPopup(false);  		
 		UmengUpdateAgent.setUpdateListener(updateListener);
 		
 		UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {

			@Override
			public void OnDownloadEnd(int arg0) {
			}
		});
 	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

    /**
     * Builds the SMS payment parameters and hands them to payactivity.pay: name becomes the
     * pay-point number, v the price string, and m is not read. The result arrives later in
     * payhandle, not through this method.
     */
    private void pay(String name, String v, String m) {
 		/** paymethod为指定的支付类型，例如支付宝，短信支付等 */
 		String MERCHANTPASSWD = "YOUR_MERCHANT_PASSWD";//密钥
		String MERCHANTID ="YOUR_MERCHANT_ID";//商家号
		String APPID = "YOUR_APP_ID";//应用号
		
		String PAYMETHOD = "sms";
		String PAYPOINTNUM = name;// n项计费点id编号，从商家计费申请表中提取的计费点编号
		String VERSION = "1000";
		String PRICE = v;
		System.out.println("name ="+name);
		String SYSTEMID = "systemId";
 		
  		String CHANNELID = "渠道号";
		String PAYTYPE = "支付类型";
		String GAMETYPE = "创意休闲";
		String APPNAME = "消消岛逆袭";
		
		
		payactivity.pay(this,PAYMETHOD,MERCHANTPASSWD,MERCHANTID,APPID,PAYPOINTNUM,
   				VERSION,PRICE,SYSTEMID,CHANNELID,PAYTYPE,GAMETYPE,APPNAME);
  		return;
	}
	/**
	 * Entry point for native code. onShare uses dialogs and views, so it is run on the UI thread.
	 */
	public static void doShare(final int dialog,final int img,final int shared_target) 
	{
		if(instance!=null){
			 instance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					instance.onShare(dialog,img,shared_target);
				}
			});
		} 
	}
	
	/**
	 * Sends a custom event. A single string is sent as the label; otherwise the strings are taken
	 * as key/value pairs, e.g. {"level","3","mode","hard"} gives {level=3, mode=hard}. With an odd
	 * count the last string is skipped, an empty array sends an empty map, and a null array sends
	 * nothing.
	 */
	public static void callumeng(String key,String []strs){
		System.out.println(key);
		if(strs==null)return;
		if(strs.length==1){
			System.out.println(strs[0]);
			MobclickAgent.onEvent(instance,key,strs[0]);
		}else{
			HashMap<String,String> map = new HashMap<String,String>();
			for(int i=0;i<strs.length - 1;i+=2){
				System.out.println(strs[i]+"  "+strs[i+1]);
				map.put(strs[i], strs[i+1]);
			}
			MobclickAgent.onEvent(instance,key,map);
		}
	}
 	/**
 	 * Configures the shared service and posts at once to the chosen platform; the result arrives
 	 * in msnspostListener.
 	 */
 	public void onShare(final int dialog,final int img,final int shared_target)
	{
 		
 		
		// 内容
 		int dialog_id = dialog;
 		// An index of 4 or more falls back to entry 0 of the four-entry arrays below, e.g. dialog
 		// 6 uses the first text.
 		if(dialog_id>=4)dialog_id=0;
 		int img_id = img;
 		if(img_id>=4)img_id =0;
 		
  		
 		String downloadLink = "Android版本下载链接 http://download.example/";
 		String[] pre = new String[]{ 
 				 "我的朋友们都在玩《乐仙消消看》活泼可爱的风格，充满了欢乐的气氛，快来参与吧！",
 				"《乐仙消消看》是一款消除益智游戏，关卡模式，无限模式等勋章成就内容供你挑战。",
 				 "《乐仙消消看》将任意相同图案凑齐三个以上便能发动消除，魔法宝石，如果有办法将他们消除便会引起大范围爆炸！快来试试吧！",
 				 "《乐仙消消看》传闻圣树上有带给人力量与财富“宝藏”，高富帅一秒就变，勇敢的探险者和好友一起去探索吧！"
 		};
  		
 		String [] path = new String[]{
 				"shared/shared_1.jpg",
 				"shared/shared_2.jpg",
 				"shared/shared_3.jpg",
 				"shared/shared_4.jpg"
 		};
 		 
		 
		
		// The share text is the chosen blurb followed by the download line.
		String content = pre[dialog_id] + "\n" + downloadLink;
		
		Bitmap bm = null;
		// If the asset can't be opened or decoded, the stack trace is printed and bm stays null,
		// and sharing continues with that value.
		try {
			
			InputStream is = getAssets().open(path[img_id]);
			bm = BitmapFactory.decodeStream(is);
			is.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		UMImage shareImage = new UMImage(this, bm);
		mController.setShareContent( content );
 		mController.setShareMedia(shareImage);
 		// Sets the platform order and drops the other platforms; this runs on every share, against
 		// the same service object each time.
 		mController.getConfig().setPlatformOrder(
				SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, 
				SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);
 		mController.getConfig().removePlatform(
				SHARE_MEDIA.TENCENT,SHARE_MEDIA.RENREN, 
				SHARE_MEDIA.DOUBAN,SHARE_MEDIA.EMAIL,
				SHARE_MEDIA.SMS,SHARE_MEDIA.GENERIC,
				SHARE_MEDIA.GOOGLEPLUS,SHARE_MEDIA.TWITTER);
 		
 		// QZONE 分享
  		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
				this);
		// Registers SSO handlers so that onActivityResult can find them by request code.
		mController.getConfig().setSsoHandler(qZoneSsoHandler);
  		
  		// 新浪微博 分享
 		mController.getConfig().setSsoHandler(new SinaSsoHandler());  
  
 		// 腾讯微博 分享
 		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());  		
 	 	
 	 	
        //以下为微信平台单独设置，需参见微信文档
  		String WXappID="YOUR_WX_APP_ID";
 		String  WXcontentUrl="http://download.example/";
 		
         // 添加微信平台  
         UMWXHandler wxHandler = mController.getConfig().supportWXPlatform(this, WXappID, WXcontentUrl);  
         
         // Both WeChat handlers use the full share text as their title.
         wxHandler.setWXTitle(content);
         
      // 支持微信朋友圈  
         UMWXHandler wxCircleHandler = mController.getConfig().supportWXCirclePlatform(this, WXappID, WXcontentUrl);  
         wxCircleHandler.setCircleTitle(content);
         
        //以上为微信平台单独设置，需参见微信文档
 			
 		switch(shared_target)
 		{
 			// 0 posts to QZone, 1 to WeChat moments and 2 to Sina Weibo; any other value sets
 			// everything up but posts nothing and never calls the listener.
 			case 0:
 				// 分享到QQ空间
 				mController.postShare(
						this,SHARE_MEDIA.QZONE,
						msnspostListener);
 				break;
 				
 			case 1:
 				 // 分享到朋友圈
				mController.postShare(
						this,SHARE_MEDIA.WEIXIN_CIRCLE,
						msnspostListener);
 				break;
 				
 			case 2:
 				//  分享到新浪微博
 				mController.postShare(
						this,SHARE_MEDIA.SINA,
						msnspostListener);
 			 break;
 		}
 		
 		
  		 	
	}

	/**
	 * Payment entry for native code: name is the pay-point number and v the price, while m is
	 * ignored. The statics are set before the message is sent, so the handler reads this call's
	 * values.
	 */
	public static void paymsg(final String name,final String v,final String m)//支付接口
	{
		if(instance != null)
		{
			instance.runOnUiThread(new Runnable() {
				public void run() {
					payName = name;
					payValue = v;
					mHander.sendMessage(new Message());
				}
			});
		}
	}
	/**
	 * Sends an event with no label or attributes.
	 */
	public static void callumeng(String str)
	{
		System.out.println("callumeng ="+str);
 		MobclickAgent.onEvent(instance,str);
	}
 		 
	 
	/**
	 * Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
	 */
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {    
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        
        return glSurfaceView;
    }
 
	/**
	 * Records the start of the named level; finishLevel and failLevel below record how it ended.
	 */
	public static void umengstartLevel(String str)
	{
		System.out.println("callumeng startLevel ="+str);
 		UMGameAgent.startLevel(str);
	}

	
	public static void umengfinishLevel(String str)
	{
		System.out.println("callumeng finishLevel ="+str);
 		UMGameAgent.finishLevel(str);
	}

	
	public static void umengfailLevel(String str)
	{
		System.out.println("callumeng failLevel ="+str);
 		UMGameAgent.failLevel(str);
	}
	
	
	/**
	 * Records an item purchase, then a payment of the same price tagged with channel SK (23);
	 * number counts items and goes only into the buy record.
	 */
	public static void umengBuy(String item, int number, int price)
	{
		System.out.println("callumeng_buy "+item+" num "+number+" price"+price);
		UMGameAgent.buy(item, number, price);
		UMGameAgent.pay(price, 1.0, PayChannels.SK);
	}
	
	
}

/*
 * Shares a link card or a whole image to WeChat through one static API handle, each with a square
 * thumbnail built from a local image file. init must run first, since it creates and registers the
 * handle that both share methods send through; until then mWXApi is null.
 */
package com.belvotix.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obnenor.utils.ObneNorConstant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatUtil {
	private static Context mContext;
	public static IWXAPI mWXApi;
	private static final int THUMB_SIZE = 150;
	
    public static void init(Context ctx){
    	mContext = ctx;
    	mWXApi = WXAPIFactory.createWXAPI(mContext, ObneNorConstant.WECHAT_APPID, true);
    	mWXApi.registerApp(ObneNorConstant.WECHAT_APPID);
    }
    
    public static void shareWebPage(String title, String screenshot, boolean isSession) {
    	Bitmap thumb = BitmapFactory.decodeFile(screenshot);
    	WXWebpageObject webpage = new WXWebpageObject();
    	webpage.webpageUrl = ObneNorConstant.SHARE_URL;
    	WXMediaMessage msg = new WXMediaMessage(webpage);
    	msg.title = title;
    	msg.description = "";
    	// Scaling forces 150x150 regardless of aspect ratio, so a 1080x1920 screenshot becomes a
    	// squeezed square thumbnail.
    	msg.setThumbImage( Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
    	SendMessageToWX.Req req = new SendMessageToWX.Req();
    	req.message = msg;
    	// 0 = chat session, 1 = timeline
    	req.scene = isSession ? 0:1;
    	// Every request carries the same transaction value, so a reply cannot be matched to a
    	// particular share.
    	req.transaction = "1";
    	mWXApi.sendReq(req);
    }


    public static void sharePicture(String screenshot,boolean isSession){
    	Bitmap bitmap = BitmapFactory.decodeFile(screenshot);
    	WXImageObject img = new WXImageObject(bitmap);
    	WXMediaMessage msg = new WXMediaMessage();
    	msg.mediaObject = img;
    	Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
    	// The full bitmap is recycled only after the thumbnail has been scaled from it.
    	bitmap.recycle();
    	msg.setThumbImage(thumbBmp);
    	SendMessageToWX.Req req = new SendMessageToWX.Req();
    	req.transaction = "1";
    	req.message = msg;
    	req.scene = isSession?0:1;
    	mWXApi.sendReq(req);
    }
}

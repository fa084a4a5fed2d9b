/*
 * Receives the callbacks WeChat sends back after a share: onCreate hands the launching intent to a
 * fresh API handle, which dispatches it to onReq or onResp.
 */
package com.velbefen.royale.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.obnenor.utils.ObneNorConstant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI api = WXAPIFactory.createWXAPI(this, ObneNorConstant.WECHAT_APPID);
		api.handleIntent(getIntent(), this);	
	}
	
	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// Closing on any response returns the user to the previous screen, whether the share
		// succeeded or not.
		this.finish();
	}

}

/*
 * Thin wrappers over the Umeng MobclickAgent that all pass AndroidHelper._context, so that context
 * must be set before any call. initUmeng picks the channel label from IS_GOOGLE_PLAY; event sends
 * the numeric id as its decimal string, so 12 becomes "12".
 */
package com.obnenor.utils;

import com.umeng.analytics.MobclickAgent;

public class UmengUtil {

	public static void initUmeng() {
		String channel = "China PLATFORM";
		if (ObneNorConstant.IS_GOOGLE_PLAY)
			channel = "Google Play";

		MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(AndroidHelper._context, ObneNorConstant.UMENG_KEY, channel));
	}

	public static void event(int eventId) {
		MobclickAgent.onEvent(AndroidHelper._context, String.valueOf(eventId));
	}

	public static void onPause() {
		MobclickAgent.onPause(AndroidHelper._context);
	}

	public static void onResume() {
		MobclickAgent.onResume(AndroidHelper._context);
	}

	public static void endEvent(int scriptid) {

	}

}

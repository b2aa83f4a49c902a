/*
 * Starts the ad SDK once per process. The static flag is read and set under the class lock, so
 * every later call returns at once.
 */
package com.test.ad.demo.util;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.company.daka.R;

/**
 * 广告 SDK 初始化（只执行一次，App ID / App Key 取自资源 values/ads.xml）
 */
public class SDKUtil {
    private static boolean initialized = false;

    public static synchronized void initSDK(Context context) {
        if (initialized) {
            return;
        }
        // Whatever Context the caller passes, the SDK receives the application context, and the ID
        // and key are read from it.
        Context appContext = context.getApplicationContext();
        ATSDK.init(appContext, appContext.getString(R.string.ad_app_id), appContext.getString(R.string.ad_app_key));
        initialized = true;
    }
}

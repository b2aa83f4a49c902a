/*
 * Logs the splash ad's load result under the "SplashAdManager" tag, passing on isTimeout as it
 * arrives. Neither callback changes any state.
 */
package com.calnezo.start.impl;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashExListener;

/**
 * 开屏广告监听器（记录加载结果）
 */
public class ATSplashExListenerImpl implements ATSplashExListener {
    private static final String TAG = "SplashAdManager";

    @Override
    public void onAdLoaded(boolean isTimeout) {
        Log.d(TAG, "开屏广告加载成功，超时：" + isTimeout);
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.e(TAG, "开屏广告加载失败：" + adError.getFullErrorInfo());
    }
}

/*
 * Writes each ad source's attempt, success and failure to the log under the "SplashAdManager" tag,
 * the same tag ATSplashExListenerImpl uses. It keeps no state.
 */
package com.calnezo.start.impl;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

/**
 * 广告源状态监听器（记录各广告源的加载过程）
 */
public class ATAdSourceStatusListenerImpl implements ATAdSourceStatusListener {
    private static final String TAG = "SplashAdManager";

    @Override
    public void onAdSourceAttempt(ATAdInfo adInfo) {
        Log.d(TAG, "广告源开始加载：" + adInfo);
    }

    @Override
    public void onAdSourceLoaded(ATAdInfo adInfo) {
        Log.d(TAG, "广告源加载成功：" + adInfo);
    }

    @Override
    public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
        Log.e(TAG, "广告源加载失败：" + adInfo + "，错误：" + adError.getFullErrorInfo());
    }
}

package com.calnezo.start;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.test.ad.demo.util.SDKUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 插屏广告管理器（单例模式）
 * 负责插屏广告的初始化、加载和展示
 */
public class InterstitialAutoAdManager {
    private static final String TAG = "InterstitialAutoAdManager";
    private static InterstitialAutoAdManager instance; // 单例实例
    /**
     * IDs accumulate across init calls. The set keeps each ID once, and nothing here removes them.
     */
    private final Set<String> placementIds = new HashSet<>(); // 存储初始化的广告位 ID

    /**
     * 私有构造函数
     */
    private InterstitialAutoAdManager() {
    }

    /**
     * 获取单例实例（线程安全）
     */
    public static synchronized InterstitialAutoAdManager getInstance() {
        // getInstance is synchronized, so only one instance is ever created even with concurrent
        // first calls.
        if (instance == null) {
            instance = new InterstitialAutoAdManager();
        }
        return instance;
    }

    /**
     * 初始化并加载插屏广告
     *
     * @param activity      上下文（通常是 Activity）
     * @param placementIdArray 广告位 ID 数组
     */
    public void initAutoLoadInterstitialAds(Activity activity,
                                            String[] placementIdArray) {
        // The SDK is initialised before the array is checked, so a null or empty array still
        // triggers SDK init.
        SDKUtil.initSDK(activity);
        if (placementIdArray == null || placementIdArray.length == 0) {
            Log.e(TAG, "插屏广告位 ID 数组不能为空");
            return;
        }

        // 将广告位 ID 添加到集合中
        for (String placementId : placementIdArray) {
            placementIds.add(placementId);
        }

        // 记录日志
        Log.d(TAG, "初始化自动加载插屏广告：" + TextUtils.join(", ", placementIdArray));

        // 初始化自动加载插屏广告
        ATInterstitialAutoAd.init(activity, placementIdArray, new AutoLoadListener());

        // 添加广告位 ID 到管理列表（内部维护）
        for (String placementId : placementIdArray) {
            // Each ID is registered after init has received the same array and listener.
            ATInterstitialAutoAd.addPlacementId(placementId);
        }
    }

    /**
     * 检查指定广告位的插屏广告是否已准备好
     *
     * @param placementId 广告位 ID
     */
    public boolean isAdReady(String placementId) {
        // Returns false for any placement that has not finished loading, including IDs that were
        // never registered.
        return ATInterstitialAutoAd.isAdReady(placementId);
    }

    /**
     * 展示指定广告位的插屏广告
     *
     * @param activity   上下文（通常是 Activity）
     * @param placementId 广告位 ID
     */
    public void showAd(Activity activity,
                       String placementId) {
        // When the ad is not ready, this method only logs. It does not load or retry.
        if (isAdReady(placementId)) {
            Log.d(TAG, "展示插屏广告：" + placementId);

            // Fresh listeners are created for each show. The event listener only logs, and the
            // revenue listener ignores the callback.
            ATInterstitialAutoAd.show(activity,
                    placementId,
                    getATShowConfig(),
                    new AutoEventListener(),
                    new ATIntersAdRevenueListenerImpl());
        } else {
            Log.e(TAG, "插屏广告未准备好：" + placementId);
        }
    }

    /**
     * 获取广告展示配置（场景 ID 和自定义数据）
     */
    private ATShowConfig getATShowConfig() {
        // Every show uses the same fixed scenario ID and custom ext string.
        return new ATShowConfig.Builder()
                .scenarioId("INTERSTITIAL_AD_SCENARIO")
                .showCustomExt("INTERSTITIAL_AD_SHOW_CUSTOM_EXT")
                .build();
    }

    // 自动事件监听器（处理广告事件）
    private static class AutoEventListener extends ATInterstitialAutoEventListener {
        @Override
        public void onInterstitialAdClicked(ATAdInfo adInfo) {
            Log.d(TAG, "插屏广告被点击：" + adInfo);
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo adInfo) {
            Log.d(TAG, "插屏广告展示：" + adInfo);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo adInfo) {
            Log.d(TAG, "插屏广告关闭：" + adInfo);
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
            Log.d(TAG, "插屏广告视频开始：" + adInfo);
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
            Log.d(TAG, "插屏广告视频播放完成：" + adInfo);
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Log.e(TAG, "插屏广告视频播放错误：" + adError.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo adInfo, boolean isDeeplink) {
            Log.d(TAG, "插屏广告 Deeplink 回调：" + adInfo + "，成功：" + isDeeplink);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.d(TAG, "插屏广告下载确认：" + adInfo);
        }
    }

    // 自动加载监听器（处理加载结果）
    private static class AutoLoadListener implements ATInterstitialAutoLoadListener {
        /**
         * Load results are only logged. Callers must poll isAdReady themselves.
         */
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.d(TAG, "自动加载插屏广告成功：" + placementId);
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId,
                                               AdError adError) {
            Log.e(TAG, "自动加载插屏广告失败：" + placementId + "，错误：" + adError.getFullErrorInfo());
        }
    }

    // 广告收益监听器（可选）
    public static class ATIntersAdRevenueListenerImpl implements ATAdRevenueListener {
        @Override
        public void onAdRevenuePaid(ATAdInfo adInfo) {
        }
    }
}

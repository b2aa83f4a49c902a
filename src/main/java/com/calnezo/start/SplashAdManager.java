package com.calnezo.start;

import android.content.Context;
import android.content.res.Configuration;

import com.anythink.splashad.api.ATSplashAd;
import com.calnezo.start.impl.ATAdSourceStatusListenerImpl;
import com.calnezo.start.impl.ATSplashExListenerImpl;
import com.test.ad.demo.util.PlacementIdUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a single cached splash ad. initSplashAd must run before loadSplashAd or isAdReady can do
 * anything.
 */
public class SplashAdManager {

    private static final String TAG = "SplashAdManager";
    private static SplashAdManager instance;

    // 缓存的SplashAd对象
    private ATSplashAd mSplashAd;

    private SplashAdManager() {
    }

    public static synchronized SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    /**
     * 初始化SplashAd
     * @param context 上下文
     */
    public void initSplashAd(Context context) {

        // 计算广告尺寸
        int width, height;
        // In landscape the width is 85% with full height, and in portrait the reverse. For
        // example, 1080x2400 portrait gives 1080x2040. The int cast truncates fractions.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            height = context.getResources().getDisplayMetrics().heightPixels;
        } else {
            width = context.getResources().getDisplayMetrics().widthPixels;
            height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.85);
        }

        // 创建SplashAd对象
        final String placementId = PlacementIdUtil.getSplashPlacements(context).get("All");
        // Calling this again replaces the cached ad, along with its listeners and extras.
        mSplashAd = new ATSplashAd(context, placementId, new ATSplashExListenerImpl(), 5000);

        // 设置广告尺寸
        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        mSplashAd.setLocalExtra(localMap);
        mSplashAd.setAdSourceStatusListener(new ATAdSourceStatusListenerImpl());
    }

    /**
     * 检查广告是否准备好
     */
    public boolean isAdReady() {
        // Returns false before initSplashAd has run.
        return mSplashAd != null && mSplashAd.isAdReady();
    }

    /**
     * 加载广告
     * @param context 上下文
     */
    public void loadSplashAd(Context context) {

        // Does nothing until initSplashAd has created the ad.
        if (mSplashAd != null) {

            // This looks up the "All" key again. It must resolve to the same ID used in
            // initSplashAd.
            final String placementId = PlacementIdUtil.getSplashPlacements(context).get("All");
            ATSplashAd.entryAdScenario(placementId,"splash_ad_show_1");
            mSplashAd.loadAd();
        }
    }
}

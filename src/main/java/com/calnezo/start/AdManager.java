/*
 * A single shared entry point for the ad SDK. Pages get the one instance, start the SDK through
 * SDKUtil, and load banner and native ads here directly. Interstitial and rewarded calls go on to
 * the InterstitialAutoAdManager and RewardVideoAdManager singletons, and the reward listener lives
 * in RewardVideoAdManager, not here. The class also ends the app when the Build values look like
 * an emulator. It keeps no state of its own besides the instance.
 */
package com.calnezo.start;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.test.ad.demo.util.SDKUtil;

/**
 * 广告总管理器（单例模式）
 * 各页面通过它初始化 SDK、展示横幅/原生广告，并转交插屏和激励广告管理器
 */
public class AdManager {
    private static final String TAG = "AdManager";
    private static AdManager instance; // 单例实例

    /**
     * 私有构造函数
     */
    private AdManager() {
    }

    /**
     * 获取单例实例（线程安全）
     */
    public static synchronized AdManager getInstance() {
        // The instance is created lazily. Because the method is synchronized on the class, two
        // threads making the first call at the same moment still get one instance.
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * 在 Application 中初始化广告 SDK
     */
    public void initWithApplication(Application application) {
        SDKUtil.initSDK(application);
    }

    /**
     * 在 Activity 中确保广告 SDK 已初始化
     */
    public void initWithActivitySDK(Activity activity) {
        // Calling this from both the Application and an Activity does no harm, because
        // SDKUtil.initSDK returns at once after its first run and always hands the SDK the
        // application context.
        SDKUtil.initSDK(activity);
    }

    /**
     * 检测模拟器：是模拟器则关闭页面并结束应用
     */
    public void checkEmulatorAndExit(Activity activity) {
        if (isEmulator()) {
            Log.e(TAG, "检测到模拟器，退出应用");
            // finishAffinity closes this task's activities, and killProcess then ends the process,
            // so no page keeps running. AdsTest checks for both effects.
            activity.finishAffinity();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private boolean isEmulator() {
        // String.valueOf turns a null Build field into "null", so no check can throw. A single
        // match is enough: for example, HARDWARE "ranchu" alone returns true, whatever the other
        // fields hold.
        return String.valueOf(Build.FINGERPRINT).startsWith("generic")
                || String.valueOf(Build.FINGERPRINT).startsWith("unknown")
                || String.valueOf(Build.MODEL).contains("google_sdk")
                || String.valueOf(Build.MODEL).contains("Emulator")
                || String.valueOf(Build.MODEL).contains("Android SDK built for x86")
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE)
                || String.valueOf(Build.PRODUCT).startsWith("sdk")
                || "vbox86p".equals(Build.PRODUCT)
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion");
    }

    /**
     * 加载横幅广告并放入容器
     */
    public void initBannerAd(Activity activity, String placementId, FrameLayout container) {
        ATBannerView bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(placementId);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.d(TAG, "横幅广告加载成功：" + placementId);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e(TAG, "横幅广告加载失败：" + placementId + "，错误：" + adError.getFullErrorInfo());
            }
        });
        // Clearing the container first means that calling this again with the same container
        // leaves one banner in it, not a stack of them.
        container.removeAllViews();
        container.addView(bannerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The load starts after the view is attached. A failure is only logged, and the empty
        // banner view stays in the container.
        bannerView.loadAd();
    }

    /**
     * 初始化自动加载插屏广告
     */
    public void initAutoLoadInterstitialAds(Activity activity, String placementId) {
        // Wraps the single ID in a one-element array, so both overloads go through the array path.
        initAutoLoadInterstitialAds(activity, new String[]{placementId});
    }

    public void initAutoLoadInterstitialAds(Activity activity, String[] placementIds) {
        InterstitialAutoAdManager.getInstance().initAutoLoadInterstitialAds(activity, placementIds);
    }

    /**
     * 展示插屏广告
     */
    public void showInterstitialAd(Activity activity, String placementId) {
        InterstitialAutoAdManager.getInstance().showAd(activity, placementId);
    }

    /**
     * 加载原生广告并展示在 ATNativeView 中
     */
    public void initNativeAd(Activity activity, String placementId, ATNativeView nativeView) {
        // The listener is built inside the ATNative constructor call, so it cannot name that
        // object directly. The one-element array lets it reach the object, and holder[0] is filled
        // before makeAdRequest starts the load.
        final ATNative[] holder = new ATNative[1];
        holder[0] = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.d(TAG, "原生广告加载成功：" + placementId);
                NativeAd nativeAd = holder[0].getNativeAd();
                // If getNativeAd returns null, nothing is rendered and the view stays as it was.
                if (nativeAd != null) {
                    nativeAd.renderAdContainer(nativeView);
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.e(TAG, "原生广告加载失败：" + placementId + "，错误：" + adError.getFullErrorInfo());
            }
        });
        holder[0].makeAdRequest();
    }

    /**
     * 初始化自动加载激励广告
     */
    public void initAutoLoadRewardAds(Activity activity, String placementId) {
        initAutoLoadRewardAds(activity, new String[]{placementId});
    }

    public void initAutoLoadRewardAds(Activity activity, String[] placementIds) {
        RewardVideoAdManager.getInstance().initAutoLoadRewardAds(activity, placementIds);
    }

    /**
     * 展示激励广告（奖励通过 OnRewardListener 回调）
     */
    public void showRewardAd(Activity activity, String placementId) {
        RewardVideoAdManager.getInstance().showAd(activity, placementId);
    }

    /**
     * AdsTest shows that clearing this listener while an ad is playing stops the reward from being
     * delivered.
     */
    public void setOnRewardListener(OnRewardListener listener) {
        RewardVideoAdManager.getInstance().setOnRewardListener(listener);
    }

    public void clearRewardListener() {
        RewardVideoAdManager.getInstance().clearRewardListener();
    }

    //奖励接口
    public interface OnRewardListener extends RewardVideoAdManager.OnRewardListener {
    }
}

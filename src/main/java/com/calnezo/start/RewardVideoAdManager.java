package com.calnezo.start;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频广告管理器（单例模式）
 * 负责激励广告的初始化、加载和展示
 */
public class RewardVideoAdManager {
    private static final String TAG = "RewardVideoAdManager";
    private static RewardVideoAdManager instance; // 单例实例
    /**
     * All values are true, so the map works as the set of IDs that onDestroy unregisters.
     */
    private final Map<String, Boolean> autoLoadPlacementIdMap = new HashMap<>(); // 存储自动加载的广告位 ID
    /**
     * Only one listener is held. Setting a new one replaces the old, and clearRewardListener or
     * onDestroy sets it to null.
     */
    private OnRewardListener onRewardListener; // 奖励回调监听器
    /**
     * Holds the first ID of the latest init call. Methods that take a placementId parameter use
     * the parameter, not this field.
     */
    private static String placementId;

    /**
     * 私有构造函数
     */
    private RewardVideoAdManager() {
    }

    /**
     * 设置奖励回调监听器
     */
    public void setOnRewardListener(OnRewardListener listener) {
        this.onRewardListener = listener;
    }

    /**
     * 获取单例实例（线程安全）
     */
    public static synchronized RewardVideoAdManager getInstance() {
        if (instance == null) {
            instance = new RewardVideoAdManager();
        }
        return instance;
    }

    /**
     * 初始化并加载激励广告
     *
     * @param activity      上下文（通常是 Activity）
     * @param placementIdArray 广告位 ID 数组
     */
    public void initAutoLoadRewardAds(Activity activity,
                                      String[] placementIdArray) {
        // Empty input returns before anything is stored or the SDK auto-loader is initialised.
        if (placementIdArray == null || placementIdArray.length == 0) {
            Log.e(TAG, "激励视频广告位 ID 数组不能为空");

            return;
        }

        // 将广告位 ID 添加到集合中
        for (String id : placementIdArray) {
            autoLoadPlacementIdMap.put(id, true);
        }

        // Index 0 is always present because of the length check above.
        placementId = placementIdArray[0];

        // 记录日志
        Log.d(TAG, "初始化自动加载激励视频广告：" + TextUtils.join(", ", placementIdArray));

        // 初始化自动加载激励广告
        ATRewardVideoAutoAd.init(activity, placementIdArray, new AutoLoadListener());

        // 添加广告位 ID 到管理列表（内部维护）
        for (String id : placementIdArray) {
            ATRewardVideoAutoAd.addPlacementId(id);
        }
    }

    /**
     * 检查指定广告加载成功
     *
     * @param placementId 广告位 ID
     */
    public boolean isAdReady(String placementId) {
        return ATRewardVideoAutoAd.isAdReady(placementId);
    }

    /**
     * 展示指定广告位的激励广告
     *
     * @param activity   上下文（通常是 Activity）
     * @param placementId 广告位 ID
     */
    public void showAd(Activity activity,
                       String placementId) {
        if (isAdReady(placementId)) {
            Log.d(TAG, "展示激励视频广告：" + placementId);

            // The scenario ID must match the one in getATShowConfig, "reward_video_ad_show_1".
            ATRewardVideoAd.entryAdScenario(placementId, "reward_video_ad_show_1");

            // 展示广告
            ATRewardVideoAutoAd.show(activity, placementId, getATShowConfig(),
                    new AutoEventListener(), null);

        } else {
            Log.e(TAG, "激励视频广告未准备好：" + placementId);
        }
    }

    /**
     * 获取广告展示配置（场景 ID 和自定义数据）
     */
    private ATShowConfig getATShowConfig() {
        return new ATShowConfig.Builder()
                .scenarioId("reward_video_ad_show_1")
                .showCustomExt("reward_video_ad_show_custom_ext")
                .build();
    }

    // 自动事件监听器（处理广告事件）
    private static class AutoEventListener extends ATRewardVideoAutoEventListener {
        /**
         * A new listener is created per show, so the reward state below belongs to one show only.
         */
        private ATAdInfo pendingAdInfo;
        private boolean isRewardGranted = false;

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
            Log.d(TAG, "激励视频广告播放开始：" + adInfo);
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
            Log.d(TAG, "激励视频广告播放结束：" + adInfo);
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
            Log.e(TAG, "激励视频广告播放失败：" + adError.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
            Log.d(TAG, "激励视频广告关闭：" + adInfo);

            // 关闭时立即回调奖励
            RewardVideoAdManager manager = RewardVideoAdManager.getInstance();
            // The reward is delivered only on close, and only if onReward fired earlier in the
            // same show. If no listener is set at close time, the reward is dropped.
            if (isRewardGranted && pendingAdInfo != null && manager.onRewardListener != null) {
                manager.onRewardListener.onRewardReceived(pendingAdInfo);
            }

            // 重置状态
            isRewardGranted = false;
            // Resetting prevents a repeated close callback from delivering the reward twice.
            pendingAdInfo = null;
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
            Log.d(TAG, "激励视频广告被点击：" + adInfo);
        }

        @Override
        public void onReward(ATAdInfo adInfo) {
            Log.d(TAG, "用户获得奖励：" + adInfo);
            // onReward only records the reward. Delivery is deferred to onRewardedVideoAdClosed.
            isRewardGranted = true; // 标记奖励已发放
            pendingAdInfo = adInfo; // 保存广告信息（用于回调）
            Log.d(TAG, "用户获得奖励：");
        }

        @Override
        public void onRewardFailed(ATAdInfo adInfo) {
            Log.e(TAG, "奖励发放失败：" + adInfo);
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo adInfo, boolean isDeeplink) {
            Log.d(TAG, "激励视频 Deeplink 回调：" + adInfo + "，成功：" + isDeeplink);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.d(TAG, "激励视频下载确认：" + adInfo);
        }
    }

    // 自动加载监听器（处理加载结果）
    private static class AutoLoadListener implements ATRewardVideoAutoLoadListener {
        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            Log.d(TAG, "自动加载激励视频广告成功：" + placementId);
            // The local extra is refreshed after every successful load, so the next request
            // carries a new timestamp.
            RewardVideoAdManager.initPlacementIdLocalExtra(placementId);
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
            Log.e(TAG, "自动加载激励视频广告失败：" + placementId + "，错误：" + adError.getFullErrorInfo());
        }
    }

    //奖励接口
    public interface OnRewardListener {
        void onRewardReceived(ATAdInfo adInfo);
    }

    public static void initPlacementIdLocalExtra(String placementId) {
        String userId = "test_userid_001";
        // Example: placement "p1" at millis 1000 gives "test_userdata_001_p1_1000".
        String userData = "test_userdata_001"+"_"+placementId+"_"+System.currentTimeMillis();//末尾添加时间戳，区分同一广告位的每次请求
        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("user_id", userId);
        localMap.put("user_custom_data", userData);
        Log.i(TAG, "Set PlacementId:" + placementId + " | UserId:" + userId + " | UserData:" + userData);
        ATRewardVideoAutoAd.setLocalExtra(placementId, localMap);
    }

    /**
     * 释放自动加载的广告资源
     */
    public void onDestroy() {
        Log.d(TAG, "释放所有激励视频广告资源");

        // The listener is cleared first, so a close arriving during teardown delivers no reward.
        clearRewardListener();

        // Only IDs recorded by initAutoLoadRewardAds are unregistered. The map is emptied
        // afterwards, so a second call does nothing.
        for (String id : autoLoadPlacementIdMap.keySet()) {
            ATRewardVideoAutoAd.removePlacementId(id);
        }
        autoLoadPlacementIdMap.clear();
    }

    public void clearRewardListener() {
        this.onRewardListener = null;
    }
}

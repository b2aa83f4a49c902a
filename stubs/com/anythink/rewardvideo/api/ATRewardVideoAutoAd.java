/*
 * Stand-in for the ad SDK (com.anythink) that the app calls; the SDK is an ad service no registry
 * here serves. Written from the app's callers: only the members they call. No network work: ads
 * "load" at once and report as a served ad does on a device.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Auto-loading rewarded videos: each placement added is loaded at once, and again after each show.
 * A show's events are posted to the main looper, as they arrive after show() returns on a device:
 * play start, reward, play end, close.
 */
public class ATRewardVideoAutoAd {
    /**
     * Stand-in only: when true, the viewer closes the next shows before the video pays out, as a
     * user may on a device (no onReward). Off by default.
     */
    public static boolean closeBeforeReward = false;

    private static final Set<String> autoPlacements = new HashSet<>();
    private static final Set<String> readyPlacements = new HashSet<>();
    private static final Map<String, Map<String, Object>> localExtras = new HashMap<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        for (String placementId : placementIds) {
            addPlacementId(placementId);
        }
    }

    public static void addPlacementId(String placementId) {
        autoPlacements.add(placementId);
        if (!readyPlacements.contains(placementId)) {
            load(placementId);
        }
    }

    public static void removePlacementId(String placementId) {
        autoPlacements.remove(placementId);
        readyPlacements.remove(placementId);
        localExtras.remove(placementId);
    }

    /** Extra data sent with the placement's next requests. */
    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
        localExtras.put(placementId, localExtra);
    }

    public static boolean isAdReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATRewardVideoAutoEventListener listener, ATAdRevenueListener revenueListener) {
        if (!readyPlacements.remove(placementId)) {
            Log.e("ATRewardVideoAutoAd", "show: no ad ready for " + placementId);
            return;
        }
        ATAdInfo adInfo = new ATAdInfo(placementId, showConfig == null ? null : showConfig.getScenarioId());
        boolean paysOut = !closeBeforeReward;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardedVideoAdPlayStart(adInfo);
            if (paysOut) {
                listener.onReward(adInfo);
                listener.onRewardedVideoAdPlayEnd(adInfo);
            }
            listener.onRewardedVideoAdClosed(adInfo);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(adInfo);
            }
            if (autoPlacements.contains(placementId)) {
                load(placementId);
            }
        });
    }

    private static void load(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            if (loadListener != null) {
                loadListener.onRewardVideoAutoLoadFail(placementId, new AdError("2001", "placement id is empty"));
            }
            return;
        }
        Log.d("ATRewardVideoAutoAd", "load " + placementId + " extra=" + localExtras.get(placementId));
        readyPlacements.add(placementId);
        if (loadListener != null) {
            loadListener.onRewardVideoAutoLoaded(placementId);
        }
    }
}

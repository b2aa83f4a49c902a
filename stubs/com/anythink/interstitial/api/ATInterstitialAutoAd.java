/*
 * Stand-in for the ad SDK (com.anythink) that the app calls; the SDK is an ad service no registry
 * here serves. Written from the app's callers: only the members they call. No network work: ads
 * "load" at once and report as a served ad does on a device.
 */
package com.anythink.interstitial.api;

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

import java.util.HashSet;
import java.util.Set;

/**
 * Auto-loading interstitials: each placement added is loaded at once, and again after each show.
 * A show's events are posted to the main looper, as they arrive after show() returns on a device.
 */
public class ATInterstitialAutoAd {
    private static final Set<String> autoPlacements = new HashSet<>();
    private static final Set<String> readyPlacements = new HashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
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

    public static boolean isAdReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener listener, ATAdRevenueListener revenueListener) {
        if (!readyPlacements.remove(placementId)) {
            Log.e("ATInterstitialAutoAd", "show: no ad ready for " + placementId);
            return;
        }
        ATAdInfo adInfo = new ATAdInfo(placementId, showConfig == null ? null : showConfig.getScenarioId());
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialAdShow(adInfo);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(adInfo);
            }
            listener.onInterstitialAdClose(adInfo);
            if (autoPlacements.contains(placementId)) {
                load(placementId);
            }
        });
    }

    private static void load(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            if (loadListener != null) {
                loadListener.onInterstitialAutoLoadFail(placementId, new AdError("2001", "placement id is empty"));
            }
            return;
        }
        readyPlacements.add(placementId);
        if (loadListener != null) {
            loadListener.onInterstitialAutoLoaded(placementId);
        }
    }
}

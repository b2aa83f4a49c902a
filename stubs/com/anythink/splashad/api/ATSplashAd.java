/*
 * Stand-in for the ad SDK (com.anythink) that the app calls; the SDK is an ad service no registry
 * here serves. Written from the app's callers: only the members they call. No network work: ads
 * "load" at once and report as a served ad does on a device.
 */
package com.anythink.splashad.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * One splash ad of a placement; loadAd loads it at once and tells the listeners.
 */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashExListener listener;
    private final int fetchAdTimeout;
    private Map<String, Object> localExtra;
    private ATAdSourceStatusListener adSourceStatusListener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.d("ATSplashAd", "entryAdScenario " + placementId + " " + scenarioId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.adSourceStatusListener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        Log.d("ATSplashAd", "load " + placementId + " timeout=" + fetchAdTimeout + " extra=" + localExtra);
        ATAdInfo adInfo = new ATAdInfo(placementId, null);
        if (adSourceStatusListener != null) {
            adSourceStatusListener.onAdSourceAttempt(adInfo);
        }
        if (TextUtils.isEmpty(placementId)) {
            AdError error = new AdError("2001", "placement id is empty");
            if (adSourceStatusListener != null) {
                adSourceStatusListener.onAdSourceLoadFail(adInfo, error);
            }
            listener.onNoAdError(error);
            return;
        }
        ready = true;
        if (adSourceStatusListener != null) {
            adSourceStatusListener.onAdSourceLoaded(adInfo);
        }
        listener.onAdLoaded(false);
    }
}

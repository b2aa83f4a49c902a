/*
 * Stand-in for the ad SDK (com.anythink) that the app calls; the SDK is an ad service no registry
 * here serves. Written from the app's callers: only the members they call. No network work: ads
 * "load" at once and report as a served ad does on a device.
 */
package com.anythink.interstitial.api;

import android.util.Log;

/**
 * Interstitial ads; the app only reports entering a show scenario.
 */
public class ATInterstitial {
    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.d("ATInterstitial", "entryAdScenario " + placementId + " " + scenarioId);
    }
}

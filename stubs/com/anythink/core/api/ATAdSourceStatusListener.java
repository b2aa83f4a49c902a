/*
 * Stand-in for the ad SDK (com.anythink) that the app calls; the SDK is an ad service no registry
 * here serves. Written from the app's callers: only the members they call. No network work: ads
 * "load" at once and report as a served ad does on a device.
 */
package com.anythink.core.api;

/**
 * Told how each ad source behind a placement fares while an ad loads.
 */
public interface ATAdSourceStatusListener {
    void onAdSourceAttempt(ATAdInfo adInfo);

    void onAdSourceLoaded(ATAdInfo adInfo);

    void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError);
}

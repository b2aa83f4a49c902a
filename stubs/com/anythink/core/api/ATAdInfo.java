/*
 * Stand-in for the ad SDK (com.anythink) that the app calls; the SDK is an ad service no registry
 * here serves. Written from the app's callers: only the members they call. No network work: ads
 * "load" at once and report as a served ad does on a device.
 */
package com.anythink.core.api;

/**
 * What the SDK tells listeners about one ad: its placement and the scenario it was shown under.
 */
public class ATAdInfo {
    private final String placementId;
    private final String scenarioId;

    public ATAdInfo(String placementId, String scenarioId) {
        this.placementId = placementId;
        this.scenarioId = scenarioId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", scenarioId=" + scenarioId + "}";
    }
}

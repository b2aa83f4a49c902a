/*
 * Stand-in for the ad SDK (com.anythink) that the app calls; the SDK is an ad service no registry
 * here serves. Written from the app's callers: only the members they call. No network work: ads
 * "load" at once and report as a served ad does on a device.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.TextView;

/**
 * One loaded native ad; renderAdContainer draws it (a plain view marked as an ad) into its view.
 */
public class NativeAd {
    private final Context context;
    private final String placementId;

    NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void renderAdContainer(ATNativeView view) {
        TextView ad = new TextView(context);
        ad.setText("广告");
        ad.setContentDescription("Ad " + placementId);
        view.removeAllViews();
        view.addView(ad);
    }
}

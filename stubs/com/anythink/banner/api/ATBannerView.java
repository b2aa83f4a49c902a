/*
 * Stand-in for the ad SDK (com.anythink) that the app calls; the SDK is an ad service no registry
 * here serves. Written from the app's callers: only the members they call. No network work: ads
 * "load" at once and report as a served ad does on a device.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.AdError;

/**
 * A banner slot: loadAd loads at once and shows a plain view marked as an ad inside it.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(placementId)) {
            if (listener != null) {
                listener.onBannerFailed(new AdError("2001", "placement id is empty"));
            }
            return;
        }
        TextView ad = new TextView(getContext());
        ad.setText("广告");
        ad.setContentDescription("Ad " + placementId);
        removeAllViews();
        addView(ad);
        if (listener != null) {
            listener.onBannerLoaded();
        }
    }
}

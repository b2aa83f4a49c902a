/*
 * Stand-in for the ad SDK (com.anythink) that the app calls; the SDK is an ad service no registry
 * here serves. Written from the app's callers: only the members they call. No network work: ads
 * "load" at once and report as a served ad does on a device.
 */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

/**
 * Entry point of the SDK: init with the app's id and key.
 */
public class ATSDK {
    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init appId=" + appId + " package=" + context.getPackageName());
    }
}

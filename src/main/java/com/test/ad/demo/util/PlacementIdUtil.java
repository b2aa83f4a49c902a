/*
 * Gives the ad placement IDs as maps with the single key "All", one getter for each ad format.
 * Every getter reads its own string resource through placements.
 */
package com.test.ad.demo.util;

import android.content.Context;

import com.company.daka.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 各类广告位 ID（取自资源 values/ads.xml），以 "All" 为键
 */
public class PlacementIdUtil {

    public static Map<String, String> getBannerPlacements(Context context) {
        return placements(context, R.string.ad_banner_placement_id);
    }

    public static Map<String, String> getInterstitialPlacements(Context context) {
        return placements(context, R.string.ad_interstitial_placement_id);
    }

    public static Map<String, String> getNativeExpressPlacements(Context context) {
        return placements(context, R.string.ad_native_placement_id);
    }

    public static Map<String, String> getRewardedVideoPlacements(Context context) {
        return placements(context, R.string.ad_rewarded_placement_id);
    }

    public static Map<String, String> getSplashPlacements(Context context) {
        return placements(context, R.string.ad_splash_placement_id);
    }

    /**
     * Each call builds a new HashMap and reads the resource again, so a caller can change the map
     * it gets back without affecting any other caller.
     */
    private static Map<String, String> placements(Context context, int resId) {
        Map<String, String> map = new HashMap<>();
        map.put("All", context.getString(resId));
        return map;
    }
}

package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the i-mobile ad SDK (an ad service, not rebuilt here). A spot shows only once it is
 * registered and started: an inline ad is a plain orange square per icon in the frame it is given,
 * a full-screen ad a grey placeholder over the Activity that a click closes. activityDestory()
 * forgets every spot.
 */
public class ImobileSdkAd {

    /** Registered spots, and whether each is started. */
    private static final Map<String, Boolean> SPOTS = new HashMap<>();

    public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
        SPOTS.put(spotId, false);
    }

    public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
        SPOTS.put(spotId, false);
    }

    public static void start(String spotId) {
        if (SPOTS.containsKey(spotId)) {
            SPOTS.put(spotId, true);
        }
    }

    public static void showAd(Activity activity, String spotId) {
        if (SPOTS.getOrDefault(spotId, false)) {
            View ad = placeholder(activity, Color.DKGRAY);
            ad.setOnClickListener(v -> ((ViewGroup) v.getParent()).removeView(v));
            activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static void showAd(Activity activity, String spotId, ViewGroup frame) {
        showAd(activity, spotId, frame, new ImobileIconParams());
    }

    public static void showAd(Activity activity, String spotId, ViewGroup frame, ImobileIconParams params) {
        if (SPOTS.getOrDefault(spotId, false)) {
            int size = params._iconViewLayoutWidth;
            for (int i = 0; i < params._iconNumber; i++) {
                View icon = placeholder(activity, Color.rgb(255, 140, 0));
                icon.setTranslationX(i * size);
                frame.addView(icon, new ViewGroup.LayoutParams(size, size));
            }
        }
    }

    public static void activityDestory() {
        SPOTS.clear();
    }

    private static View placeholder(Activity activity, int color) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        return view;
    }
}

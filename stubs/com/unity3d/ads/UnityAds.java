// Stand-in for Unity Ads (ad service, not served here): no network. After initialize, the placement
// last asked about with isReady is ready and the listener is told so; show tells the listener the
// ad started, then finished COMPLETED.
package com.unity3d.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState {
        COMPLETED, SKIPPED, ERROR
    }

    public enum UnityAdsError {
    }

    private static final Set<String> ready = new HashSet<String>();
    private static String asked;
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        asked = placementId;
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        if (asked != null) {
            ready.add(asked);
            listener.onUnityAdsReady(asked);
        }
    }

    public static void show(Activity activity, String placementId) {
        if (listener != null) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}

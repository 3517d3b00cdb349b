/*
 * Manages interstitial ads from one of three SDKs (Google AdMob, Facebook Audience Network or
 * Unity Ads) and keeps daily show and click counters in the "planet" SharedPreferences file.
 * loadSettings reads the three provider names once, and setAdType picks which provider every later
 * call uses. There are two ad slots. loadAd fills the primary slot for a later showAdThenLaunch,
 * while loadRewardAd fills the secondary slot and shows it as soon as it loads. Both show calls
 * either show at once or first start halt for a result that handleActivityResult passes to
 * showLoadedAd. All state is static and shared, and the listeners read fields such as prefs,
 * placementKey and currentActivity when they fire, not when they were set up.
 */
package com.mimeren.wallpaper.dolphindulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Only static members, so there is one ad state per process. loadSettings and setAdType must run
 * before any load or show call, or the provider comparisons throw.
 */
public class AdManager {
    
    /**
     * Primary AdMob slot. loadAd fills it, isAdReady polls it, and showLoadedAd shows it when
     * useSecondary is false.
     */
    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Secondary AdMob slot. loadRewardAd fills it, and showLoadedAd or the listener's own
     * onAdLoaded path shows it.
     */
    private static com.google.android.gms.ads.InterstitialAd admobInterstitialSecond;
    private static InterstitialAd fbInterstitial;
    private static InterstitialAd fbInterstitialSecond;
    /**
     * Counts loadAd and loadRewardAd calls. isAdReady returns false while it is zero. It is reset
     * only by the first loadSettings call.
     */
    private static int loadCount;
    /**
     * Request code for the halt activity. handleActivityResult acts only on results that carry
     * this code.
     */
    private static int adRequestCode;
    /**
     * Lowercased provider name. Every method compares it against admobType, then facebookType,
     * then unityType. A value that matches none of them reaches the "bulls" toast branch.
     */
    private static String adType;
    private static  String unityType;
    private static String admobType;
    private static String facebookType;
    /**
     * Set to false by showAdThenLaunch and to true by showRewardAd. showLoadedAd reads it later,
     * also after a halt round trip, so it holds whichever of the two show calls ran last.
     */
    private static boolean useSecondary;
    private static  String numberDefault;

    /**
     * Set by each loadAd call and read by loadAd's listeners when a click or finish happens. A
     * later loadAd call therefore moves the counts of an earlier ad that is still showing to the
     * new placement.
     */
    public static  String placementKey;
    private static  AdRequest adRequest;
    /**
     * The "Second" Unity ids are parsed by loadAd, and the unprefixed pair by loadRewardAd. Each
     * pair is cleared to "" before parsing, so a malformed id leaves its pair empty.
     */
    public static  String unityGameIdSecond = "";
    public static  String unityPlacementIdSecond = "";
    public static  String unityGameId = "";
    public static  String unityPlacementId = "";
    /**
     * Reassigned by most methods, sometimes from a different activity. Callbacks use whichever
     * instance was stored last.
     */
    private static SharedPreferences prefs;
    /**
     * Appended to error codes and messages in log and toast output.
     */
    private static String errorSuffix;
    private static String empty;
    /**
     * Context for toasts. It is set by both load calls and read by their listeners and by
     * showRewardAd.
     */
    private static Context toastContext;
    /**
     * Activity passed to the last showAdThenLaunch call. The halt activity is started from it.
     */
    private static Activity launchActivity;
    /**
     * Activity of the last load call. isAdReady and showAdThenLaunch compare its class with the
     * caller's class, and Unity shows run on it.
     */
    private static Activity currentActivity;
    /**
     * Application context stored by showAdThenLaunch. It is used for toasts in isAdReady,
     * showAdThenLaunch and showLoadedAd.
     */
    private static Context appContext;
    /**
     * Removed from java.sql.Date strings to build the daily keys, so yyyy-mm-dd becomes yyyymmdd.
     * It is set by loadSettings, and before that the key builders throw.
     */
    private static String dateSeparator;
    public static String lastPlacementKey;
    public static String lastPlacement;
    public static String lastAction;

    /**
     * Lowercases before storing, so provider names compare without regard to case. A null argument
     * throws NullPointerException here.
     */
    public static void setAdType(String adType) {
        AdManager.adType = adType.toLowerCase();
    }

    /**
     * The body runs only while facebookType is null. getString then returns "" for a missing key,
     * so in practice only the first call reads the settings and later calls keep the values
     * already stored.
     */
    public static void loadSettings(Activity activity) {
        if (facebookType == null) {
            prefs = activity.getSharedPreferences("planet", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            errorSuffix = prefs.getString("elec", empty);
            numberDefault = prefs.getString("historic", empty);
            facebookType = prefs.getString("mouth", empty);
            admobType = prefs.getString("relative", empty);
            unityType = prefs.getString("mahogany", empty);
            // The "historic" value is the fallback for a missing "calcium" key. If the chosen
            // string is not a decimal integer, parseInt throws NumberFormatException and nothing
            // catches it here.
            adRequestCode = Integer.parseInt(prefs.getString("calcium", numberDefault));
            dateSeparator = "-";
        }
    }

    public static long getShowCount(Activity activity, String actionId) {
        // The key is the prefix, then the current local day as yyyymmdd, then actionId. A new day
        // therefore starts again from 0, and the counters for earlier days remain in the file.
        // Passing the "coed" value as actionId reads the daily total instead.
        String key = "sophie" + new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + actionId;
        prefs = activity.getSharedPreferences("planet", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Same daily key scheme as getShowCount, but for the counter bumped by the ad listeners on a
     * click, leave-app or Unity finish.
     */
    public static long getClickCount(Activity activity, String actionId) {
        String key = "humidity" + new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + actionId;
        prefs = activity.getSharedPreferences("planet", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    // Counts the call; true once more than `delay` calls were made, on every `interval`-th call after that, while the stored count stays under `limit`.
    public static Boolean shouldShow(Activity activity, String actionId, Long delay, Long interval, Long limit) {
        // Example with delay 2, interval 3 and a limit above the stored count: calls 1 and 2
        // return false, call 3 gives (3-2-1)%3 == 0 and returns true, calls 4 and 5 return false,
        // and call 6 returns true.
        prefs = activity.getSharedPreferences("planet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "turbulence" + actionId;
        // The count is stored before the decision, so calls that return false still advance it.
        // This counter has no day in its key and keeps growing across days.
        Long currentCount = prefs.getLong(key, 0) + 1L;
        editor.putLong(key, currentCount);
        editor.apply();
        prefs = activity.getSharedPreferences("planet", Context.MODE_PRIVATE);
        // limit is compared with this separate per-action counter, not with currentCount. A zero
        // interval throws ArithmeticException at the modulo, and a null Long argument throws when
        // it is unboxed.
        Long localCount = prefs.getLong("microwave" + actionId, 0);
        return currentCount > delay && (currentCount - delay - 1) % interval == 0 && localCount < limit;
    }

    /**
     * Loads the secondary slot and shows it as soon as the SDK reports it loaded or ready.
     * waitMillis and placement matter only on the AdMob path, which goes through showRewardAd.
     */
    public static void loadRewardAd(String adUnitId, Activity activity, final Long waitMillis, final String placement) {
        prefs = activity.getSharedPreferences("planet", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;
            lastPlacement = placement;
            // lastPlacement is read by this method's listeners when a click or finish happens, so
            // a later loadRewardAd call moves the credit for an earlier ad.
            lastPlacementKey = placement;

            // Makes isAdReady stop returning false on the zero check, even though isAdReady
            // inspects only the primary slot.
            loadCount = loadCount + 1;
            if(adType.equals(admobType)) {
                // A new instance replaces the earlier one each call, and the old listener's null
                // check below now sees the new object.
                admobInterstitialSecond = new com.google.android.gms.ads.InterstitialAd(activity);
                admobInterstitialSecond.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder()
                        .build();
                admobInterstitialSecond.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        if(admobInterstitialSecond != null) {
                            // waitMillis and placement come from this call's captured parameters, so
                            // the show counts against placement as its action id.
                            showRewardAd(currentActivity, waitMillis, placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // The error code with errorSuffix goes to stdout. The "rapid" preference
                        // flag controls whether each toast in this class is shown.
                        System.out.println(i + errorSuffix);
                        if(prefs.getBoolean("rapid", false)) {
                            Toast.makeText(toastContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Adds one to two same-day click counters: one for this placement and one
                        // for the total key named by the "coed" value. If the placement equals
                        // that value, both puts target one key and each read the old value, so the
                        // key rises by 1, not 2.
                        SharedPreferences.Editor editor = prefs.edit();
                        String currentDate = new java.sql.Date(System.currentTimeMillis()).toString();
                        String placementCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + lastPlacement;
                        Long placementCount = prefs.getLong(placementCountKey, 0) + 1L;
                        editor.putLong(placementCountKey, placementCount);
                        String totalCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + prefs.getString("coed", empty);
                        Long totalCount = prefs.getLong(totalCountKey, 0) + 1L;
                        editor.putLong(totalCountKey, totalCount);
                        editor.apply();
                        // Takes the preferences of currentActivity, which may now be a later
                        // caller's activity, not the one that loaded this ad.
                        prefs = currentActivity.getSharedPreferences("planet", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                });
                admobInterstitialSecond.loadAd(adRequest);
            } else if(adType.equals(facebookType)) {
                // Facebook slots are built with the unit id directly in the constructor.
                fbInterstitialSecond = new InterstitialAd(activity, adUnitId);
                fbInterstitialSecond.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("rapid", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if(fbInterstitialSecond != null) {
                            // Shown directly, without going through showRewardAd. The Facebook
                            // path therefore bumps no show counter and never waits on halt,
                            // whatever waitMillis is.
                            fbInterstitialSecond.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same click counting as the AdMob path, triggered by a click here.
                        SharedPreferences.Editor editor = prefs.edit();
                        String currentDate = new java.sql.Date(System.currentTimeMillis()).toString();
                        String placementCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + lastPlacement;
                        Long placementCount = prefs.getLong(placementCountKey, 0) + 1L;
                        editor.putLong(placementCountKey, placementCount);
                        String totalCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + prefs.getString("coed", empty);
                        Long totalCount = prefs.getLong(totalCountKey, 0) + 1L;
                        editor.putLong(totalCountKey, totalCount);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("planet", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                fbInterstitialSecond.loadAd();
            } else if(adType.equals(unityType)) {
                // Unity ad unit ids are "gameId#placementId"
                String[] unityIds = adUnitId.split("#");
                unityGameId = "";
                unityPlacementId = "";
                if (unityIds.length == 2) {
                    unityGameId = unityIds[0];
                    unityPlacementId = unityIds[1];
                    // If the placement is already ready, this call neither initializes nor shows
                    // anything.
                    if (!UnityAds.isReady(unityPlacementId)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Only the placement this call parsed is shown. Ready events for
                                // other placements are ignored.
                                if (s.equals(unityPlacementId)) {
                                    UnityAds.show(currentActivity, unityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the click counters, and SKIPPED
                                // adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String currentDate = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String placementCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + lastPlacement;
                                    Long placementCount = prefs.getLong(placementCountKey, 0) + 1L;
                                    editor.putLong(placementCountKey, placementCount);
                                    String totalCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + prefs.getString("coed", empty);
                                    Long totalCount = prefs.getLong(totalCountKey, 0) + 1L;
                                    editor.putLong(totalCountKey, totalCount);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("planet", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String currentDate = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String placementCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + lastPlacement;
                                    Long placementCount = prefs.getLong(placementCountKey, 0) + 1L;
                                    editor.putLong(placementCountKey, placementCount);
                                    String totalCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + prefs.getString("coed", empty);
                                    Long totalCount = prefs.getLong(totalCountKey, 0) + 1L;
                                    editor.putLong(totalCountKey, totalCount);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("planet", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("rapid", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("rapid", false));
                    }
                } else {
                    // Reached only for a Unity id that does not split into exactly two parts.
                    if(prefs.getBoolean("rapid", false)) {
                        Toast.makeText(toastContext, prefs.getString("bulls", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch(Exception e) {
            // Any exception thrown while setting up the load, such as one from a null adType, ends
            // here and only logs, with a toast when "rapid" is set.
            System.out.println(e.getMessage());
            if(prefs.getBoolean("rapid", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads the primary slot without showing it. The caller later polls isAdReady and shows
     * through showAdThenLaunch.
     */
    public static void loadAd(String adUnitId, Activity activity, String placement) {
        prefs = activity.getSharedPreferences("planet", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;
            placementKey = placement;
            // lastPlacement is not set here. The Unity finish handlers below credit this load's
            // placement.
            lastPlacementKey = placement;
            // Increments the same counter as loadRewardAd.
            loadCount = loadCount + 1;
            if(adType.equals(admobType)) {
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                admobInterstitial.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder()
                        .build();
                admobInterstitial.setAdListener(new AdListener(){
                    // The loaded ad stays in admobInterstitial until showLoadedAd is called.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Unlike loadRewardAd, which writes failures to stdout, these listeners
                        // log errors to Logcat under the tag "nominal".
                        Log.e("nominal", i + errorSuffix);
                        if(prefs.getBoolean("rapid", false)) {
                            Toast.makeText(toastContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String currentDate = new java.sql.Date(System.currentTimeMillis()).toString();
                        // placementKey is read when the event fires, not captured when the load
                        // starts.
                        String placementCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + placementKey;
                        Long placementCount = prefs.getLong(placementCountKey, 0) + 1L;
                        editor.putLong(placementCountKey, placementCount);
                        String totalCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + prefs.getString("coed", empty);
                        Long totalCount = prefs.getLong(totalCountKey, 0) + 1L;
                        editor.putLong(totalCountKey, totalCount);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("planet", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                });
                admobInterstitial.loadAd(adRequest);
            } else if(adType.equals(facebookType)) {
                fbInterstitial = new InterstitialAd(activity, adUnitId);
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("nominal", adError.getErrorMessage() + errorSuffix);
                        if(prefs.getBoolean("rapid", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Nothing is shown on load, and fbInterstitial.isAdLoaded() is what isAdReady
                    // reports.
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String currentDate = new java.sql.Date(System.currentTimeMillis()).toString();
                        String placementCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + placementKey;
                        Long placementCount = prefs.getLong(placementCountKey, 0) + 1L;
                        editor.putLong(placementCountKey, placementCount);
                        String totalCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + prefs.getString("coed", empty);
                        Long totalCount = prefs.getLong(totalCountKey, 0) + 1L;
                        editor.putLong(totalCountKey, totalCount);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("planet", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                fbInterstitial.loadAd();
            } else if(adType.equals(unityType)) {
                // Unity ad unit ids are "gameId#placementId"
                String[] unityIds = adUnitId.split("#");
                unityGameIdSecond = "";
                unityPlacementIdSecond = "";
                if (unityIds.length == 2) {
                    unityGameIdSecond = unityIds[0];
                    unityPlacementIdSecond = unityIds[1];
                    // In this slot the ready callback does nothing. isAdReady and showLoadedAd use
                    // unityPlacementIdSecond instead.
                    if (!UnityAds.isReady(unityPlacementIdSecond)) {
                        UnityAds.initialize(currentActivity, unityGameIdSecond, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String currentDate = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String placementCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + placementKey;
                                    Long placementCount = prefs.getLong(placementCountKey, 0) + 1L;
                                    editor.putLong(placementCountKey, placementCount);
                                    String totalCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + prefs.getString("coed", empty);
                                    Long totalCount = prefs.getLong(totalCountKey, 0) + 1L;
                                    editor.putLong(totalCountKey, totalCount);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("planet", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String currentDate = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String placementCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + placementKey;
                                    Long placementCount = prefs.getLong(placementCountKey, 0) + 1L;
                                    editor.putLong(placementCountKey, placementCount);
                                    String totalCountKey = "humidity" + currentDate.replace(dateSeparator, empty) + prefs.getString("coed", empty);
                                    Long totalCount = prefs.getLong(totalCountKey, 0) + 1L;
                                    editor.putLong(totalCountKey, totalCount);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("planet", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("rapid", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("rapid", false));
                    }
                }
            } else {
                if(prefs.getBoolean("rapid", false)) {
                    Toast.makeText(toastContext, activity.getSharedPreferences("planet", Context.MODE_PRIVATE).getString("bulls", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch(Exception e) {
            // The message goes to both stdout and Logcat, with the suffix added only in the Logcat
            // line.
            System.out.println(e.getMessage());
            Log.e("nominal", e.getMessage() + errorSuffix);
            if(prefs.getBoolean("rapid", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whether the primary slot loaded by loadAd can be shown from this activity. The
     * secondary slot is never considered.
     */
    public static boolean isAdReady(Activity activity) {
        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        // The preferences are switched to this activity before the checks, even when the method
        // then returns false.
        prefs = activity.getSharedPreferences("planet", Context.MODE_PRIVATE);
        // Compares class names, not instances, so a recreated activity of the same class still
        // passes.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            // loadCount is zero until some load call has run.
            if (loadCount == 0) {
                return false;
            }
            if (adType.equals(admobType)) {
                if (admobInterstitial == null) {
                    return false;
                } else {
                    return admobInterstitial.isLoaded();
                }
            } else if (adType.equals(facebookType)) {
                if (fbInterstitial == null) {
                    return false;
                } else {
                    return fbInterstitial.isAdLoaded();
                }
            } else if(adType.equals(unityType)) {
                // Checks the id parsed by loadAd. Before that it is "", which isReady is asked
                // about as is.
                return UnityAds.isReady(unityPlacementIdSecond);
            } else {
                if(prefs.getBoolean("rapid", false)) {
                    // appContext is the one stored by the last showAdThenLaunch call.
                    Toast.makeText(appContext, prefs.getString("bulls", empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch(Exception e) {
            Log.e("nominal", e.getMessage() + errorSuffix);
            if(prefs.getBoolean("rapid", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the primary slot. Nothing is counted or shown unless the last load call came from an
     * activity of the same class.
     */
    public static  void showAdThenLaunch(Activity activity, final long waitMillis, String actionId) {
        // Any show still runs through the primary slot, because useSecondary is cleared before the
        // try block.
        prefs = activity.getSharedPreferences("planet", Context.MODE_PRIVATE);

        useSecondary = false;
        try {
            launchActivity = activity;
            appContext = activity.getApplicationContext();
            // If no load call ever ran, currentActivity is null. The NullPointerException then
            // lands in the catch block.
            if (!currentActivity.getLocalClassName().equals(launchActivity.getLocalClassName())) {
                if(prefs.getBoolean("rapid", false)) {
                    Toast.makeText(appContext, prefs.getString("trish", empty), Toast.LENGTH_LONG).show();
                }
            } else {
                lastAction = actionId;

                // Adds one to the same-day show counters for actionId and for the "coed" total.
                // These are the values getShowCount reads. The show is counted before knowing
                // whether an ad is loaded.
                SharedPreferences.Editor editor = prefs.edit();
                String currentDate = new java.sql.Date(System.currentTimeMillis()).toString();
                String placementCountKey = "sophie" + currentDate.replace(dateSeparator, empty) + actionId;
                Long placementCount = prefs.getLong(placementCountKey, 0) + 1L;
                editor.putLong(placementCountKey, placementCount);
                String totalCountKey = "sophie" + currentDate.replace(dateSeparator, empty) + prefs.getString("coed", empty);
                Long totalCount = prefs.getLong(totalCountKey, 0) + 1L;
                editor.putLong(totalCountKey, totalCount);
                editor.apply();
                prefs = activity.getSharedPreferences("planet", Context.MODE_PRIVATE);

                // A non-zero waitMillis first opens halt for a result. The ad is shown only if that
                // activity returns RESULT_OK under adRequestCode. A zero waitMillis shows the ad at
                // once.
                if(waitMillis != 0) {
                    // halt receives waitMillis under "sheep" and a stored string under
                    // "beneficial". The ad appears only if handleActivityResult later gets
                    // RESULT_OK.
                    Intent intent = new Intent(appContext, halt.class);
                    intent.putExtra("sheep", waitMillis);
                    intent.putExtra("beneficial", prefs.getString("beneficial", empty));
                    launchActivity.startActivityForResult(intent, adRequestCode);
                } else {
                    // With no wait, showLoadedAd shows at once, or silently does nothing if the
                    // primary slot is null.
                    showLoadedAd();
                }
            }
        } catch(Exception e) {
            Log.e("nominal", e.getMessage() + errorSuffix);
            if(prefs.getBoolean("rapid", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the secondary slot, with no activity-class check. Besides direct calls, the AdMob
     * onAdLoaded in loadRewardAd calls it with currentActivity and that load's placement.
     */
    public static void showRewardAd(Activity activity, final long waitMillis, String actionId) {
        prefs = activity.getSharedPreferences("planet", Context.MODE_PRIVATE);

        useSecondary = true;
        try {
            lastAction = actionId;

            // Same daily show counting as showAdThenLaunch, under actionId.
            SharedPreferences.Editor editor = prefs.edit();
            String currentDate = new java.sql.Date(System.currentTimeMillis()).toString();
            String placementCountKey = "sophie" + currentDate.replace(dateSeparator, empty) + actionId;
            Long placementCount = prefs.getLong(placementCountKey, 0) + 1L;
            editor.putLong(placementCountKey, placementCount);
            String totalCountKey = "sophie" + currentDate.replace(dateSeparator, empty) + prefs.getString("coed", empty);
            Long totalCount = prefs.getLong(totalCountKey, 0) + 1L;
            editor.putLong(totalCountKey, totalCount);
            editor.apply();
            prefs = activity.getSharedPreferences("planet", Context.MODE_PRIVATE);

            if(waitMillis != 0) {
                // Before halt starts, "customised" takes the "imposing" value. showLoadedAd
                // overwrites it with the "harishchandra" value only if an ad is then shown.
                prefs.edit().putString("customised", prefs.getString("imposing", empty)).apply();
                // The intent uses toastContext and currentActivity from the last load call, not
                // the activity argument.
                Intent intent = new Intent(toastContext, halt.class);
                intent.putExtra("sheep", waitMillis);
                intent.putExtra("beneficial", prefs.getString("beneficial", empty));
                currentActivity.startActivityForResult(intent, adRequestCode);
            } else {
                showLoadedAd();
            }
        } catch(Exception e) {
            // Unlike the other methods, this catch block does not log. The exception is seen only
            // as a toast when "rapid" is set.
            if(prefs.getBoolean("rapid", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases only the slots of the current provider. AdMob slots are set to null, Facebook slots
     * are destroyed but keep their references, and Unity needs nothing. A null adType makes the
     * call do nothing.
     */
    public static void destroyAds(Activity activity) {
        try {
        if (adType != null) {
            if(adType.equals(admobType)) {
                if(admobInterstitial != null) {
                    admobInterstitial = null;
                }
                if(admobInterstitialSecond != null) {
                    admobInterstitialSecond = null;
                }
            } else if(adType.equals(facebookType)) {
                if(fbInterstitial != null) {
                    fbInterstitial.destroy();
                }
                if(fbInterstitialSecond != null) {
                    fbInterstitialSecond.destroy();
                }
            } else if(adType.equals(unityType)) {
            } else {
                if(prefs.getBoolean("rapid", false)) {
                    Toast.makeText(activity, prefs.getString("bulls", empty), Toast.LENGTH_LONG).show();
                }
            }
        }
        } catch(Exception e) {
            Log.e("nominal", e.getMessage());
            if(prefs.getBoolean("rapid", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs showLoadedAd only for this class's request code with RESULT_OK. Any other result,
     * including cancelling halt, drops the ad without showing it.
     */
    static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == adRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadedAd();
            }
        }
    }

    /**
     * Shows the slot chosen by adType and useSecondary. For AdMob and Facebook a null slot is
     * skipped without any toast.
     */
    static void showLoadedAd() {
        try {
            // Written to "customised" right before each show. For AdMob and Facebook that happens
            // only when the slot exists, while for Unity it is always written.
            String adShownMarker = prefs.getString("harishchandra", empty);
            
            if(adType.equals(admobType)) {
                if(useSecondary) {
                    if (admobInterstitialSecond != null) {
                        prefs.edit().putString("customised", adShownMarker).apply();
                        admobInterstitialSecond.show();
                    }
                } else {
                    if (admobInterstitial != null) {
                        prefs.edit().putString("customised", adShownMarker).apply();
                        admobInterstitial.show();
                    }
                }
            } else if(adType.equals(facebookType)) {
                if(useSecondary) {
                    if (fbInterstitialSecond != null) {
                        prefs.edit().putString("customised", adShownMarker).apply();
                        fbInterstitialSecond.show();
                    }
                } else {
                    if (fbInterstitial != null) {
                        prefs.edit().putString("customised", adShownMarker).apply();
                        fbInterstitial.show();
                    }
                }
            } else if(adType.equals(unityType)) {
                if(useSecondary) {
                    prefs.edit().putString("customised", adShownMarker).apply();
                    // The secondary slot uses the Unity placement parsed by loadRewardAd, and the
                    // primary slot below uses the one parsed by loadAd.
                    UnityAds.show(currentActivity, unityPlacementId);
                } else {
                    prefs.edit().putString("customised", adShownMarker).apply();
                    UnityAds.show(currentActivity, unityPlacementIdSecond);
                }
            } else {
                // An unknown adType shows the "bulls" string, using the appContext from the last
                // showAdThenLaunch call.
                if(prefs.getBoolean("rapid", false)) {
                    Toast.makeText(appContext, prefs.getString("bulls", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch(Exception e) {
            Log.e("nominal", e.getMessage());
            if(prefs.getBoolean("rapid", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}

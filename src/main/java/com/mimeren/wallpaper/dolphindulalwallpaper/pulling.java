/*
 * Shows a gallery of bundled wallpaper thumbnails, decodes the selected full-size image off the
 * main thread into a preview, and lets the user set, save or share it. On create it decodes a
 * bundled settings resource into the private preferences file "planet", reads many string values
 * from it, and seeds per-launch counters and random draws. It then compares a cached config record
 * (JSON under "cabins", version under "soundtrack") with a version held in a Firebase Realtime
 * Database, refreshes the cache when they differ, and calls runAdRules to decide through AdManager
 * which ads to load. Gallery scrolling, later resumes and the set and save actions run further ad
 * checks, and set and save open the taxpayers activity. The shared prefs and editor fields are
 * reassigned after each apply, so each later read sees the values just written.
 */
package com.mimeren.wallpaper.dolphindulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is its own listener: the gallery reports selections to onItemSelected, and the set,
 * save and share buttons report to onClick.
 */
public class pulling extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {


    String flagsDefault;
    String followUpMarker;
    private ImageView preview;
    /**
     * The preview decode in flight. onItemSelected cancels it before starting another,
     * onPostExecute clears it through setDecodeTask, and onDestroy cancels it if it is unfinished.
     */
    private mileage decodeTask;
    /**
     * The bitmap now in the preview. It is recycled when a newer decode replaces it.
     */
    private Bitmap previewBitmap;
    private Gallery gallery;
    /**
     * Full-size resource ids indexed by gallery position, read by setAsWallpaper, shareWallpaper,
     * saveWallpaper and mileage. thumbnailIds below drive the adapter's count and views.
     */
    private ArrayList<Integer> wallpaperIds;
    private ArrayList<Integer> thumbnailIds;
    boolean potatoes;
    FirebaseDatabase database;
    DatabaseReference versionReference;
    boolean remoteAnswered;
    /**
     * The record read by downloadConfig: iri is its version and indulal is its config.
     */
    hemamdar remoteRecord;
    hemamdar pepper;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    AdConfig mLocalConfig;
    AdConfig defaultConfig;
    /**
     * The last parsed config, assigned by runAdRules, showGalleryAd and getView. onResume reads it
     * without parsing it again.
     */
    AdConfig config;
    hemamdar cachedRecord;
    /**
     * One draw per onCreate in 1..drawBound, compared with the config's limit in runAdRules.
     */
    long launchDraw;
    long resumeCount;
    /**
     * Gallery ad triggers since onCreate. At 0, getView uses the config's delay threshold; after
     * that it uses interval.
     */
    long galleryAdCount;


    /**
     * Parsed from "mount", the same key that drawBound reads, so both hold the same number.
     */
    long localVersion;
    long lifestyles;
    /**
     * These are boxed so remoteVersion can be null when the remote side has no version.
     */
    Long cachedVersion;
    Long remoteVersion;


    String chooserTitle;
    int drawBound;
    int permissionRequestCode;
    /**
     * 1 marks a pending save and 2 a pending share. onRequestPermissionsResult resumes that action
     * once permission is granted.
     */
    int pendingAction = 0;
    /**
     * Counts getView calls since the last gallery ad trigger.
     */
    int viewsSinceAd = 0;
    String abdulhameed;
    String blessed;
    String remotePathPrefix;
    String mahipal;
    String scripts;
    String numberDefault;
    String modeling;
    String wallpaperName;
    String pathSeparator;
    String cessation;
    String sukumaran;
    String interstitialPlacement;
    String rewardPlacement;
    String banned;
    String shareFolder;
    String anshuman;
    String hideButtonTitle;
    String sarat;
    String followUpInterstitialPlacement;
    String ballard;
    String haltMarker;
    String followUpRewardPlacement;
    String errorSuffix;
    String project;
    String debugSummary;
    String rene;
    String chase;
    String resourceType;
    String defaultSummary;
    String sofia;
    String launchMarker;
    String crying;
    String adShownMarker;
    String empty;

    /**
     * When true, onItemSelected starts no preview decode.
     */
    boolean lava;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        galleryAdCount = 0;
        // Every read and write in this class uses this private preferences file.
        prefs = getSharedPreferences("planet", MODE_PRIVATE);
        editor = prefs.edit();
        // Must run first: the getString calls below read keys it writes, and each one falls back
        // to empty when its key is absent.
        loadBundledSettings();
        // The fallback for every lookup below and the value compared against to detect that no
        // record is cached.
        empty = "";
        numberDefault = prefs.getString("historic", empty);
        flagsDefault = prefs.getString("vibration", empty);
        modeling = prefs.getString("gzip", empty);
        abdulhameed = prefs.getString("kitten", empty);
        project = prefs.getString("concordia", empty);
        launchMarker = prefs.getString("armour", empty);
        rewardPlacement = prefs.getString("consisted", empty);
        interstitialPlacement = prefs.getString("sciences", empty);
        followUpMarker = prefs.getString("ageing", empty);
        followUpRewardPlacement = prefs.getString("atma", empty);
        followUpInterstitialPlacement = prefs.getString("jobs", empty);
        sofia = prefs.getString("phosphate", empty);
        rene = prefs.getString("reds", empty);
        chase = prefs.getString("engines", empty);
        remotePathPrefix = prefs.getString("adds", empty);
        adShownMarker = prefs.getString("harishchandra", empty);
        haltMarker = prefs.getString("imposing", empty);
        debugSummary = prefs.getString("feasible", empty);
        defaultSummary = prefs.getString("hated", empty);
        errorSuffix = prefs.getString("elec", empty);
        sarat = prefs.getString("equipped", empty);
        shareFolder = prefs.getString("isabel", empty);
        ballard = prefs.getString("wander", empty);
        blessed = prefs.getString("newbie", empty);
        cessation = prefs.getString("davenport", empty);
        pathSeparator = prefs.getString("doctors", empty);

        anshuman = prefs.getString("donovan", empty);
        mahipal = prefs.getString("sengannan", empty);
        crying = prefs.getString("elton", empty);
        scripts = prefs.getString("sanchay", empty);
        banned = prefs.getString("glibc", empty);

        hideButtonTitle = prefs.getString("conquer", empty);
        resourceType = prefs.getString("vitamin", empty);
        chooserTitle = prefs.getString("pines", empty);


        // When "mount" or "frogs" is missing, numberDefault is parsed instead, so it must also
        // hold a decimal number or parseLong throws and onCreate fails.
        localVersion = Long.parseLong(prefs.getString("mount", numberDefault));
        lifestyles = Long.parseLong(prefs.getString("frogs", numberDefault));

        // This reads the same key as localVersion, but parseInt throws for a value outside int
        // range that parseLong would accept.
        drawBound = Integer.parseInt(prefs.getString("mount", numberDefault));

        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int version = pinfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewsSinceAd = 0;
        AdManager.loadSettings(this);
        // drawBound must be at least 1, because nextInt needs a positive bound. The result lies in
        // 1..drawBound.
        launchDraw = new Random().nextInt(drawBound) + 1;

        // A fresh editor collects the per-launch writes below, and the single apply commits them
        // together.
        editor = prefs.edit();
        editor.putString("customised", launchMarker);

        // "affects" counts launches across sessions. "bool", "rathik" and "mahith" below restart
        // from 0 on each launch, while "coast" and "macros" in openFollowUpAfterSet and
        // openFollowUpAfterSave keep counting.
        editor.putLong("affects", prefs.getLong("affects", 0) + 1);

        editor.putLong("bool", 0);
        editor.putLong("rathik", 0);
        editor.putLong("mahith", 0);

        // A value in 1..drawBound inclusive. For example, drawBound = 5 makes nextInt(5) return
        // 0..4, which becomes 1..5. Each key below gets its own independent draw.
        editor.putLong("microwave" + abdulhameed, new Random().nextInt(drawBound) + 1);


        editor.putLong("microwave" + project, new Random().nextInt(drawBound) + 1);


        editor.putLong("microwave" + rewardPlacement, new Random().nextInt(drawBound) + 1);


        editor.putLong("microwave" + interstitialPlacement, new Random().nextInt(drawBound) + 1);


        editor.putLong("microwave" + followUpRewardPlacement, new Random().nextInt(drawBound) + 1);


        editor.putLong("microwave" + followUpInterstitialPlacement, new Random().nextInt(drawBound) + 1);


        editor.putLong("microwave" + rene, new Random().nextInt(drawBound) + 1);


        editor.putLong("microwave" + chase, new Random().nextInt(drawBound) + 1);


        // "shawn" starts each launch as true, and runAdRules may clear it depending on launchDraw.
        editor.putBoolean("shawn", true);
        // Cleared before the remote check so the error toasts follow only what runAdRules sets
        // during this launch.
        editor.putBoolean("rapid", false);

        editor.putString("beneficial", prefs.getString("bethesda", empty));
        editor.apply();

        // apply updates the in-memory preferences at once, so the reads that follow see these
        // writes.
        prefs = getSharedPreferences("planet", MODE_PRIVATE);
        // The gallery is built before the remote check, so browsing works whatever the network
        // state is.
        showGallery();


        Gson gson = new Gson();
        String json = prefs.getString("cabins", empty);

        cachedRecord = new hemamdar();
        cachedVersion = 0L;
        if (!json.equals(empty)) {
            // Only the config is stored as JSON. Its version is kept apart under "soundtrack", so
            // it can be compared without parsing.
            cachedRecord.indulal = gson.fromJson(json, AdConfig.class);
            cachedVersion = prefs.getLong("soundtrack", 0);
            cachedRecord.iri = cachedVersion;
        }
        // Zero means there is no cached record, or one stored with version 0. cacheDefaultConfig
        // then writes the default record locally with version localVersion, so the comparisons
        // below start from that value.
        if (cachedVersion == 0) {
            cacheDefaultConfig();
            cachedVersion = localVersion;
        }

        // When offline, the remote check is skipped and the cached record decides, as in the final
        // else branch.
        if (isOnline()) {
            try {

                // The database is used only when Play services reports SUCCESS.
                if (hasPlayServices(this)) {
                    remoteVersion = null;

                    database = FirebaseDatabase.getInstance();
                    // The record path is remotePathPrefix followed by the stored "mindless" value.
                    // downloadConfig and uploadDefaultConfig build the same path.
                    versionReference = database.getReference(remotePathPrefix + prefs.getString("mindless", empty)).child("iri");
                    remoteAnswered = false;

                    // Only the "iri" child is read first, so the full record is fetched in
                    // downloadConfig only when the versions differ.
                    database.getReference(remotePathPrefix + prefs.getString("mindless", empty)).child("iri").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered = true;
                            // getValue yields null when the "iri" child is absent.
                            remoteVersion = dataSnapshot.getValue(Long.class);


                            // No remote version exists yet. uploadDefaultConfig uploads the default
                            // record with version localVersion, and the comparison treats the
                            // remote side as being at that version.
                            if (remoteVersion == null) {
                                //upload new record
                                uploadDefaultConfig();
                                remoteVersion = localVersion;


                            }
                            // longValue is compared because == on two Long objects compares
                            // references, which can differ for equal values outside the small
                            // cached range.
                            if (remoteVersion.longValue() == cachedVersion.longValue()) {
                                runAdRules();


                            } else {
                                // A remote version of 999 means the cache is used as it stands,
                                // provided it is no older than localVersion. Any other mismatch
                                // downloads the full remote record first.
                                if (remoteVersion == 999 && cachedVersion >= localVersion) {
                                    runAdRules();


                                } else {
                                    //has recent update
                                    downloadConfig();


                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            remoteAnswered = true;
                            if (getSharedPreferences("planet", MODE_PRIVATE).getBoolean("rapid", false)) {
                                Toast.makeText(pulling.this, error.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // On every failure path, runAdRules runs only when the cached version
                            // is at least localVersion. Otherwise nothing runs for this launch.
                            if (cachedVersion >= localVersion) {
                                runAdRules();


                            }
                        }
                    });
                } else {

                    // Reached when Play services is unavailable. The cached record decides, as on
                    // the other failure paths.
                    if (getSharedPreferences("planet", MODE_PRIVATE).getBoolean("rapid", false)) {
                        Toast.makeText(pulling.this, "maths", Toast.LENGTH_LONG).show();
                    }
                    if (cachedVersion >= localVersion) {
                        runAdRules();


                    }
                }
            } catch (Exception e) {
                // This catch sees only exceptions thrown while the request is set up here. Errors
                // inside the listener callbacks happen later and reach onCancelled or propagate
                // from there.
                if (getSharedPreferences("planet", MODE_PRIVATE).getBoolean("rapid", false)) {
                    Toast.makeText(pulling.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (cachedVersion >= localVersion) {
                    runAdRules();


                }
            }
        } else {
            if (cachedVersion >= localVersion) {
                runAdRules();


            }

        }


    }

    /**
     * The result arrives in onRequestPermissionsResult, which reads pendingAction to resume a save
     * or a share.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }


    /**
     * Builds the same default record as cacheDefaultConfig but uploads it with version localVersion
     * instead of caching it. The numeric keys must parse as longs.
     */
    private void uploadDefaultConfig() {
        // The record shape, iri plus indulal, matches what downloadConfig reads back.
        defaultConfig = new AdConfig();
        defaultConfig.limit = Long.parseLong(prefs.getString("robust", empty));
        defaultConfig.startTime = 0;
        defaultConfig.delay = Long.parseLong(prefs.getString("prasenjit", empty));
        defaultConfig.interval = Long.parseLong(prefs.getString("muhilan", empty));
        defaultConfig.endTime = Long.parseLong(prefs.getString("carcinoma", empty));
        defaultConfig.title = prefs.getString("interviews", empty);
        defaultConfig.description = prefs.getString("shirts", empty);
        defaultConfig.subtitle = prefs.getString("taking", empty);

        defaultConfig.summary = defaultSummary;
        defaultConfig.slot11 = empty;
        defaultConfig.slot12 = empty;
        defaultConfig.slot21 = empty;
        defaultConfig.slot22 = empty;
        defaultConfig.slot31 = empty;
        defaultConfig.slot32 = empty;
        defaultConfig.slot41 = empty;
        defaultConfig.slot42 = empty;

        hemamdar record = new hemamdar();
        record.iri = localVersion;
        record.indulal = defaultConfig;
        // setValue replaces whatever is stored at the record path. No completion listener is
        // attached, so the comparison in onCreate goes ahead without waiting for the write.
        database.getReference(remotePathPrefix + prefs.getString("mindless", empty)).setValue(record);
    }

    /**
     * Caches the default record and its version localVersion locally. Each numeric key must hold a
     * decimal long, or parseLong throws.
     */
    private void cacheDefaultConfig() {
        defaultConfig = new AdConfig();
        defaultConfig.limit = Long.parseLong(prefs.getString("robust", empty));
        // The default record always starts with startTime 0.
        defaultConfig.startTime = 0;
        defaultConfig.delay = Long.parseLong(prefs.getString("prasenjit", empty));
        defaultConfig.interval = Long.parseLong(prefs.getString("muhilan", empty));
        defaultConfig.endTime = Long.parseLong(prefs.getString("carcinoma", empty));
        defaultConfig.title = prefs.getString("interviews", empty);
        defaultConfig.description = prefs.getString("shirts", empty);
        defaultConfig.subtitle = prefs.getString("taking", empty);

        defaultConfig.summary = defaultSummary;
        defaultConfig.slot11 = empty;
        defaultConfig.slot12 = empty;
        defaultConfig.slot21 = empty;
        defaultConfig.slot22 = empty;
        defaultConfig.slot31 = empty;
        defaultConfig.slot32 = empty;
        defaultConfig.slot41 = empty;
        defaultConfig.slot42 = empty;


        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);
        // Uses the editor field. In onCreate that editor was already applied once, and this apply
        // commits these two keys on top of it.
        editor.putLong("soundtrack", localVersion);
        editor.putString("cabins", json);
        editor.apply();

        prefs = getSharedPreferences("planet", MODE_PRIVATE);
    }

    /**
     * Fetches the full record at the same path. On success it overwrites the cached config and
     * version and then runs runAdRules, so the rules see the fresh record.
     */
    private void downloadConfig() {
        database.getReference(remotePathPrefix + prefs.getString("mindless", empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A null snapshot leaves the cache unchanged and skips runAdRules.
                remoteRecord = null;
                remoteRecord = dataSnapshot.getValue(hemamdar.class);

                if (remoteRecord != null) {

                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(remoteRecord.indulal);
                    editor.putString("cabins", json);
                    editor.putLong("soundtrack", remoteRecord.iri);
                    editor.apply();
                    prefs = getSharedPreferences("planet", MODE_PRIVATE);
                    runAdRules();

                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // This toast is shown regardless of "rapid", and runAdRules does not run, so no ad
                // is loaded this launch.
                Toast.makeText(pulling.this, "hands", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Parses the cached config, clears "shawn" on a losing draw, then either sets the "rapid" flag
     * or tries to load a reward ad and an interstitial.
     */
    private void runAdRules() {
        Gson gson = new Gson();
        // "cabins" must hold JSON by now. Gson returns null for an empty string, and
        // product.limit would then throw.
        AdConfig product = gson.fromJson(prefs.getString("cabins", empty), AdConfig.class);
        config = product;
        // launchDraw is drawn uniformly from 1..drawBound, so "shawn" stays true with a chance of
        // limit/drawBound. For example, drawBound = 10 and limit = 3 keeps it true only for
        // draws 1 to 3, which is 3 in 10. Once false, every check below that is gated on "shawn"
        // is skipped for this launch.
        if (launchDraw > product.limit) {
            editor.putBoolean("shawn", false);
            editor.apply();
            prefs = getSharedPreferences("planet", MODE_PRIVATE);
        }

        // summary must be non-null here. When it equals debugSummary, only "rapid" is set and no
        // ad is loaded in this call.
        if (product.summary.equals(debugSummary)) {

            editor.putBoolean("rapid", true);
            editor.apply();
            prefs = getSharedPreferences("planet", MODE_PRIVATE);

        } else {


            // robert is built from the slot string, so a null slot is first turned into an empty
            // string.
            if (product.slot21 == null) {
                product.slot21 = "";
            }

            robert rewardSlot = new robert(product.slot21);

            // A reward ad loads only when every gate passes: show count below showLimit, click
            // count below clickLimit, "snowy" below 1 (an absent key reads as 0), "shawn" still
            // true, and AdManager.shouldShow agreeing for the slot's delay, interval and limit.
            if (AdManager.getShowCount(pulling.this, rewardPlacement) < rewardSlot.showLimit) {
                if (AdManager.getClickCount(pulling.this, rewardPlacement) < rewardSlot.clickLimit) {
                    if (prefs.getLong("snowy", 0) < 1) {
                        if (prefs.getBoolean("shawn", false)) {
                            if (AdManager.shouldShow(pulling.this, rewardPlacement, rewardSlot.delay, rewardSlot.interval, rewardSlot.limit)) {

                                AdManager.setAdType(rewardSlot.adType);
                                AdManager.loadRewardAd(rewardSlot.adUnitId, pulling.this, rewardSlot.waitMillis, rewardPlacement);
                            }
                        }
                    }
                }
            }


            if (product.slot22 == null) {
                product.slot22 = "";
            }

            robert interstitialSlot = new robert(product.slot22);


            // The interstitial uses the same gates except shouldShow. It is only loaded here, and
            // showGalleryAd decides later whether to show it.
            if (AdManager.getShowCount(pulling.this, interstitialPlacement) < interstitialSlot.showLimit) {
                if (AdManager.getClickCount(pulling.this, interstitialPlacement) < interstitialSlot.clickLimit) {
                    if (prefs.getLong("snowy", 0) < 1) {
                        if (prefs.getBoolean("shawn", false)) {

                            AdManager.setAdType(interstitialSlot.adType);
                            AdManager.loadAd(interstitialSlot.adUnitId, pulling.this, interstitialPlacement);
                        }
                    }
                }
            }


        }

    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. Both save and share depend on the result on API 23
     * and up.
     */
    public boolean hasStoragePermission() {

        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;


        if (granted) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Static helpers that mileage calls to update the activity's preview bitmap and task fields.
     */
    static void setPreviewBitmap(pulling activity, Bitmap bitmap) {
        activity.previewBitmap = bitmap;
    }

    static void setDecodeTask(pulling activity, mileage task) {
        activity.decodeTask = task;
    }

    /**
     * Replaces the system wallpaper with the raw resource at position. If an IOException occurs it
     * is logged, and openFollowUpAfterSet is not reached.
     */
    private void setAsWallpaper(int position) {
        try (InputStream stream = getResources().openRawResource(wallpaperIds.get(position))) {
            setWallpaper(stream);
            setResult(RESULT_OK);

            openFollowUpAfterSet();
        } catch (IOException ex) {
            Log.e("remington", ex.getMessage());
        }
    }

    /**
     * Shows the interstitial loaded earlier only when the same gates as runAdRules pass,
     * shouldShow agrees and AdManager reports an ad ready. Otherwise it does nothing.
     */
    private void showGalleryAd() {
        Gson gson = new Gson();
        AdConfig product = gson.fromJson(prefs.getString("cabins", empty), AdConfig.class);
        config = product;


        if (product.slot22 == null) {
            product.slot22 = "";
        }
        robert interstitialSlot = new robert(product.slot22);

        if (AdManager.getShowCount(pulling.this, interstitialPlacement) < interstitialSlot.showLimit) {
            if (AdManager.getClickCount(pulling.this, interstitialPlacement) < interstitialSlot.clickLimit) {
                if (prefs.getLong("snowy", 0) < 1) {
                    if (prefs.getBoolean("shawn", false)) {
                        if (AdManager.shouldShow(pulling.this, interstitialPlacement, interstitialSlot.delay, interstitialSlot.interval, interstitialSlot.limit)) {
                            if (AdManager.isAdReady(this)) {
                                AdManager.showAdThenLaunch(this, interstitialSlot.waitMillis, interstitialPlacement);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills wallpaperIds from arrayLow and thumbnailIds from arrayHigh with the resource ids that
     * exist.
     */
    private void addExistingIds(Resources resources, String packageName, int arrayLow, int arrayHigh) {
        // arrayLow lists the names for wallpaperIds and arrayHigh the names for thumbnailIds. Each
        // array is resolved separately.
        String[] strings = resources.getStringArray(arrayLow);
        for (String string : strings) {
            // resourceType is the resource type used for the lookup. An id of 0 means no such
            // resource, and that name is skipped, so each list can be shorter than its array.
            int id = resources.getIdentifier(string, resourceType, packageName);
            if (id != 0) {
                wallpaperIds.add(id);
            }
        }
        strings = resources.getStringArray(arrayHigh);
        for (String string : strings) {
            int id = resources.getIdentifier(string, resourceType, packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

    /**
     * The gallery shows thumbnailIds (R.array.nutrition), but selections index wallpaperIds
     * (R.array.ripudaman). Both arrays must resolve to lists whose positions line up.
     */
    private void loadWallpaperIds() {
        // 24 is only the starting capacity, and both lists grow as needed.
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);
        addExistingIds(this.getResources(), this.getApplication().getPackageName(),
                R.array.ripudaman, R.array.nutrition);
    }

    /**
     * Records a set action and opens taxpayers. "driver" takes the value of "erickson"; "bool"
     * counts sets in this launch and "coast" counts them across launches.
     */
    public void openFollowUpAfterSet() {
        editor = prefs.edit();
        editor.putString("driver", prefs.getString("erickson", empty));

        editor.putLong("bool", prefs.getLong("bool", 0) + 1);
        editor.putLong("coast", prefs.getLong("coast", 0) + 1);


        editor.apply();

        prefs = getSharedPreferences("planet", MODE_PRIVATE);
        Intent intent = new Intent(this, taxpayers.class);
        startActivity(intent);

    }

    /**
     * Same as openFollowUpAfterSet but for saving: "rathik" is per launch and "macros" is kept
     * across launches.
     */
    public void openFollowUpAfterSave() {
        editor = prefs.edit();
        // The last five parts match the file name that saveWallpaper writes after its directory
        // and separator, with the "yorker" value in front.
        editor.putString("driver", prefs.getString("yorker", empty) + prefs.getString("haritbaran", empty) + blessed + wallpaperName + ballard + mahipal);

        editor.putLong("rathik", prefs.getLong("rathik", 0) + 1);
        editor.putLong("macros", prefs.getLong("macros", 0) + 1);


        editor.apply();

        prefs = getSharedPreferences("planet", MODE_PRIVATE);
        Intent intent = new Intent(this, taxpayers.class);
        startActivity(intent);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.angels:
                // On API 23 and up, save and share need the runtime storage permission. Setting
                // the wallpaper asks for none here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {

                        shareWallpaper(gallery.getSelectedItemPosition());
                    } else {
                        // The share is deferred until the permission result arrives.
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
                break;
            case R.id.lakshmibanta:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.mummy:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        saveWallpaper(gallery.getSelectedItemPosition());
                        // openFollowUpAfterSave builds "driver" from wallpaperName, so it must run
                        // after saveWallpaper has set it.
                        openFollowUpAfterSave();
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    saveWallpaper(gallery.getSelectedItemPosition());
                    openFollowUpAfterSave();
                }
                break;
        }
    }

    /**
     * Decodes the full image and writes it as a PNG into a subfolder of the cache directory. It
     * then shares the file through FileProvider, granting read access to the receiving app.
     */
    private void shareWallpaper(int position) {
        InputStream raw = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bm = BitmapFactory.decodeStream(raw);

        try {
            raw.close();
            File shareDir = new File(getCacheDir(), shareFolder);
            // mkdirs returns false when the folder already exists, and that case is fine here.
            shareDir.mkdirs();

            // The File is turned into a string and concatenated, so pathSeparator sits between the
            // directory and the name, where the URI built below expects the file.
            FileOutputStream outputStream = new FileOutputStream(shareDir + pathSeparator + sarat + ballard + anshuman);


            // PNG is lossless, so the quality argument (drawBound) has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, drawBound, outputStream);
            outputStream.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        File imagePath = new File(getCacheDir(), shareFolder);

        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this provider authority.
        Uri contentUri = FileProvider.getUriForFile(this, "com.mimeren.wallpaper.dolphindulalwallpaper", new File(imagePath, sarat + ballard + anshuman));
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the provider, which derives it from the file name.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    @Override
    protected void onDestroy() {
        AdManager.destroyAds(this);
        super.onDestroy();

        // Only an unfinished decode is cancelled, so a finished task is simply dropped.
        if ((decodeTask != null)
                && (decodeTask.getStatus() != mileage.Status.FINISHED)) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    /**
     * Each selection first stops any running decode through cancelDecode, which also asks
     * BitmapFactory to abort, and then starts a new decode for position.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent,
                               View v, int position, long id) {

        if ((decodeTask != null)
                && (decodeTask.getStatus() != mileage.Status.FINISHED)) {
            decodeTask.cancelDecode();
        }

        if (!lava) {
            // execute returns the task itself, which is kept so the next selection can cancel it.
            decodeTask = (mileage) new mileage(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * Refreshes prefs, then from the second resume onward re-checks the interstitial gates and
     * reloads the interstitial when needed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("planet", MODE_PRIVATE);


        // resumeCount counts resumes since onCreate. The first resume does nothing, and the checks
        // below run from the second resume onward.
        resumeCount = resumeCount + 1;

        boolean stay = false;
        if (resumeCount > 1) {
            if (resumeCount == 2) {
                stay = true;
            }
            if (resumeCount > 2) {
                stay = true;
            }
            if (stay == true) {

                // config must have been set by runAdRules or getView before a second resume, or
                // this throws.
                if (config.slot22 == null) {
                    config.slot22 = "";
                }
                robert interstitialSlot = new robert(config.slot22);
                if (AdManager.getShowCount(this, interstitialPlacement) < interstitialSlot.showLimit) {
                    if (AdManager.getClickCount(this, interstitialPlacement) < interstitialSlot.clickLimit) {
                        if (prefs.getLong("snowy", 0) < 1) {
                            if (prefs.getBoolean("shawn", false)) {
                                if (AdManager.isAdReady(this)) {
                                    // When AdManager's placementKey already equals
                                    // interstitialPlacement, the ready ad is kept. Otherwise it is
                                    // destroyed and an interstitial for this placement is loaded
                                    // in its place.
                                    if (AdManager.placementKey.equals(interstitialPlacement)) {

                                    } else {

                                        AdManager.destroyAds(this);

                                        AdManager.setAdType(interstitialSlot.adType);
                                        AdManager.loadAd(interstitialSlot.adUnitId, this, interstitialPlacement);
                                    }

                                } else {


                                    // No ad is ready, so the interstitial for this placement is
                                    // loaded.
                                    AdManager.setAdType(interstitialSlot.adType);
                                    AdManager.loadAd(interstitialSlot.adUnitId, this, interstitialPlacement);
                                }

                            }
                        }
                    }
                }

            }
            if (stay == false) {
                finish();
            }
        }
    }

    /**
     * Only the first grant result is checked, and requestCode is not compared. pendingAction
     * decides whether to save or share.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                saveWallpaper(gallery.getSelectedItemPosition());
                openFollowUpAfterSave();
            } else if (pendingAction == 2) {
                shareWallpaper(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to AdManager.
        AdManager.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The file goes to the public Downloads folder under a name assembled from stored strings
     * around wallpaperName.
     */
    private void saveWallpaper(int position) {
        Bitmap bm = BitmapFactory.decodeStream(getResources()
                .openRawResource(wallpaperIds.get(position)));

        // wallpaperName is the name at position in R.array.ripudaman. This lines up with
        // wallpaperIds.get(position) only if every name in that array resolved in addExistingIds,
        // since unresolved names are left out of wallpaperIds.
        wallpaperName = getResources().getStringArray(R.array.ripudaman)[position];
        File extStore = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        String savedPath = extStore.getAbsolutePath() + pathSeparator + prefs.getString("haritbaran", empty) + blessed + wallpaperName + ballard + mahipal;
        File savedFile = new File(savedPath);
        // The bytes are copied from the resource looked up by wallpaperName, not from
        // wallpaperIds. The saved file is therefore the raw resource, not the bitmap decoded
        // above.
        InputStream myInput = getResources().openRawResource(getResources().getIdentifier(wallpaperName, resourceType,
                getPackageName()));

        try {
            copyFile(myInput, savedFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the parent folders, then copies the stream in 1024-byte chunks. targetFile must have
     * a parent, or getParentFile returns null and mkdirs throws.
     */
    public void copyFile(InputStream is, File targetFile) throws IOException {
        targetFile.getParentFile().mkdirs();
        targetFile.createNewFile();

        // An existing file with this name is overwritten.
        FileOutputStream os = new FileOutputStream(targetFile);
        try {
            byte[] buffer = new byte[1024];
            int length;

            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } finally {
            // Both streams are closed even when a read or write throws, and the exception still
            // propagates to the caller.
            is.close();
            os.close();
        }
    }

    /**
     * Inserts an image row into external MediaStore with IS_PENDING set and the current time as
     * date taken. The MIME type is sarat with a wildcard subtype.
     */
    private void addToMediaStore(File path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, path.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, sarat + "/" + "*");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.IS_PENDING, true);

        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder already exists or mkdirs creates it. Otherwise it logs and
     * returns false.
     */
    public static boolean makeFolder(String fileUrl) {
        File folder = new File(fileUrl);
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        if (success) {

            return true;
        } else {
            Log.e("firdaus :: ", "glasgow");

            return false;
        }
    }

    /**
     * True only when Play services reports SUCCESS. Any other status, such as missing or outdated,
     * yields false.
     */
    public boolean hasPlayServices(Context context) {
        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        final int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {

            return false;
        }
        return true;
    }

    // Decodes the bundled settings resource and stores each quoted key/value pair in the preferences.
    private String loadBundledSettings() {
        BufferedReader reader = null;
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.herein);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            // The buffer is sized from available(), and the whole resource is read in a single
            // read call.
            char[] buffer = new char[inputStream.available()];
            reader.read(buffer);
            reader.close();
            String encrypted = new String(buffer);
            // The key passed to decrypt is itself the hex output of encrypt over two fixed
            // strings.
            String decrypted = decrypt(encrypted, encrypt("com.mimeren.wallpaper.dolphindulalwallpapergoogle",
                    "repapllawlaludnihplod.repapllaw.nihplod.moc"));
            editor = prefs.edit();
            // Each line is split on double quotes. A line such as "k" "v" yields ["", "k", " ",
            // "v"], so col[1] is stored as the key and col[3] as its value. Lines with fewer than
            // four parts are skipped.
            String[] row = decrypted.split("\n");
            for (String s : row) {
                String[] col = s.split("\"");
                if (col.length > 3) {
                    editor.putString(col[1], col[3]);
                }
            }
            editor.apply();
            prefs = getSharedPreferences("planet", MODE_PRIVATE);

        } catch (IOException ex) {
            Log.e(ContentValues.TAG, ex.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    Log.e(ContentValues.TAG, ex.getMessage());
                }
            }
        }
        // The return value is always an empty string, and onCreate ignores it.
        return "";
    }


    /**
     * Sets the layout, resolves the wallpaper ids, then wires the gallery, the three buttons and
     * the preview view. The ids must be loaded before the adapter asks for its count.
     */
    private void showGallery() {
        viewsSinceAd = 0;
        setContentView(R.layout.strands);
        loadWallpaperIds();
        setContentView(R.layout.strands);
        gallery = findViewById(R.id.poster);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With false, selections are reported only once a fling settles, so a fast scroll does not
        // start one decode per passing item.
        gallery.setCallbackDuringFling(false);

        View setButton = findViewById(R.id.lakshmibanta);
        setButton.setOnClickListener(this);
        View saveButton = findViewById(R.id.mummy);
        saveButton.setOnClickListener(this);
        View shareButton = findViewById(R.id.angels);
        shareButton.setOnClickListener(this);
        preview = findViewById(R.id.shyam);
    }

    /**
     * Reverses the hex encoding from encrypt: each pair of hex digits in hex becomes one byte,
     * XORed with the matching char of key, which is doubled until it covers hex.length()/2
     * chars. For example, "03" with key "b" (0x62) gives (char) 0x61. hex must have even length
     * and only hex digits, or substring or parseInt throws.
     */
    private static String decrypt(String hex, String key) {
        StringBuilder sb = new StringBuilder();
        while (key.length() < hex.length() / 2) {
            key = key + key;
        }
        for (int i = 0; i < hex.length(); i = i + 2) {
            int o1 = Integer.parseInt(hex.substring(i, i + 2), 16);
            int o2 = key.charAt(i / 2);
            sb.append(Character.toString((char) (o1 ^ o2)));
        }
        return sb.toString();
    }

    /**
     * Encodes input as hex: each char is XORed with the char of key at the same index, and
     * key is doubled until it is at least as long as input. Each result is padded to two
     * digits, so 'a' (0x61) with 'b' (0x62) gives "03".
     */
    private static String encrypt(String input, String key) {
        String output = "", token;
        while (key.length() < input.length()) {
            key = key + key;
        }
        for (int i = 0; i < input.length(); i++) {
            token = Integer.toHexString(Integer.valueOf(input.charAt(i)) ^ Integer.valueOf(key.charAt(i)));
            token = token.length() < 2 ? "0" + token : token;
            output = i == 0 ? token : output + token;
        }
        return output;
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


    /**
     * Serves one thumbnail per entry of thumbnailIds. Positions double as items and ids, so a
     * position matches the same index in wallpaperIds.
     */
    private class ImageAdapter extends BaseAdapter {
        pulling activity;
        private LayoutInflater inflater;

        ImageAdapter(pulling activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // viewsSinceAd counts getView calls since the last trigger. The first trigger needs
            // more than delay + 5 calls, and later ones need more than interval. For example, delay
            // = 10 fires on the 16th call; after the reset, interval = 20 fires on the 21st.
            viewsSinceAd++;

            // activity is the enclosing instance (showGallery passes this), so viewsSinceAd,
            // config and galleryAdCount here are the activity's own fields.
            Gson gson = new Gson();
            // The record is read again from preferences on every call, so a record cached by
            // downloadConfig is used from the next view onward.
            String json = prefs.getString("cabins", empty);
            config = gson.fromJson(json, AdConfig.class);


            // config is null when "cabins" is empty, and then no gallery ad is checked.
            if (config != null) {
                if (galleryAdCount == 0) {
                    if (activity.viewsSinceAd - 5 > config.delay) {
                        activity.showGalleryAd();
                        activity.viewsSinceAd = 0;
                        galleryAdCount = galleryAdCount + 1;
                    }
                } else {

                    if (activity.viewsSinceAd > config.interval) {
                        activity.showGalleryAd();
                        activity.viewsSinceAd = 0;
                        galleryAdCount = galleryAdCount + 1;
                    }
                }

            }


            ImageView picture;
            // Recycled views are reused, and a new ImageView is inflated only when none is
            // offered.
            if (convertView == null) {
                picture = (ImageView) inflater.inflate(R.layout.milton,
                        parent, false);
            } else {
                picture = (ImageView) convertView;
            }
            int imageID = activity.thumbnailIds.get(position);
            picture.setImageResource(imageID);
            // The drawable is null when the resource could not be loaded, and then only a log line
            // is written.
            Drawable drawable = picture.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("barrie", String.format("insisted", imageID, position));
            }


            return picture;
        }

    }

    /**
     * Decodes the full-size wallpaper for one position on a background thread and shows it in the
     * preview on the main thread.
     */
    class mileage extends AsyncTask<Integer, Void, Bitmap> {
        pulling activity;
        BitmapFactory.Options options;

        mileage(pulling activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            // The full-quality ARGB_8888 config is kept in options, so cancelDecode can call
            // requestCancelDecode on the decode in progress.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it starts returns at once without decoding.
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }

            // options.mCancel is set by requestCancelDecode. A bitmap that finishes after
            // cancellation is recycled instead of shown.
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
            } else {
                // The old preview bitmap is recycled before being replaced, so only one full-size
                // bitmap is held for the preview.
                if (activity.previewBitmap != null) {
                    activity.previewBitmap.recycle();
                }
                ImageView view = activity.preview;

                view.setImageBitmap(bitmap);

                activity.setPreviewBitmap(activity, bitmap);

                Drawable drawable = view.getDrawable();
                // Filtering and dithering smooth the full-size bitmap when the view scales it.
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                view.postInvalidate();

                // Clearing decodeTask means the next selection finds no task to cancel.
                activity.setDecodeTask(activity, null);
            }
        }
    }
}

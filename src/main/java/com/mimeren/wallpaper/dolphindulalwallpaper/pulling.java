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

public class pulling extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {


    String slave;
    String clerk;
    private ImageView pursued;
    private mileage roundup;
    private Bitmap impaired;
    private Gallery clearer;
    private ArrayList<Integer> hush;
    private ArrayList<Integer> close;
    boolean potatoes;
    FirebaseDatabase aide;
    DatabaseReference safe;
    boolean chan;
    hemamdar injections;
    hemamdar pepper;
    SharedPreferences renewed;
    SharedPreferences.Editor barred;
    AdConfig mLocalConfig;
    AdConfig bits;
    AdConfig greyhound;
    hemamdar poker;
    long basistha;
    long chiefs;
    long otto;


    long kuwait;
    long lifestyles;
    Long draper;
    Long hamlet;


    String souvenir;
    int cooker;
    int galactic;
    int indubhushan = 0;
    int subinay = 0;
    String abdulhameed;
    String blessed;
    String traumatic;
    String mahipal;
    String scripts;
    String latency;
    String modeling;
    String overcoming;
    String costume;
    String cessation;
    String sukumaran;
    String uniforms;
    String accounting;
    String banned;
    String nail;
    String anshuman;
    String prasiddhi;
    String sarat;
    String democracy;
    String ballard;
    String printf;
    String cardiac;
    String formulate;
    String project;
    String valmikivalmik;
    String rene;
    String chase;
    String rally;
    String brussels;
    String sofia;
    String themes;
    String crying;
    String craps;
    String asgar;

    boolean lava;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chiefs = 0;
        otto = 0;
        renewed = getSharedPreferences("planet", MODE_PRIVATE);
        barred = renewed.edit();
        preventing();
        asgar = "";
        latency = renewed.getString("historic", asgar);
        slave = renewed.getString("vibration", asgar);
        modeling = renewed.getString("gzip", asgar);
        abdulhameed = renewed.getString("kitten", asgar);
        project = renewed.getString("concordia", asgar);
        themes = renewed.getString("armour", asgar);
        accounting = renewed.getString("consisted", asgar);
        uniforms = renewed.getString("sciences", asgar);
        clerk = renewed.getString("ageing", asgar);
        cardiac = renewed.getString("atma", asgar);
        democracy = renewed.getString("jobs", asgar);
        sofia = renewed.getString("phosphate", asgar);
        rene = renewed.getString("reds", asgar);
        chase = renewed.getString("engines", asgar);
        traumatic = renewed.getString("adds", asgar);
        craps = renewed.getString("harishchandra", asgar);
        printf = renewed.getString("imposing", asgar);
        valmikivalmik = renewed.getString("feasible", asgar);
        brussels = renewed.getString("hated", asgar);
        formulate = renewed.getString("elec", asgar);
        sarat = renewed.getString("equipped", asgar);
        nail = renewed.getString("isabel", asgar);
        ballard = renewed.getString("wander", asgar);
        blessed = renewed.getString("newbie", asgar);
        cessation = renewed.getString("davenport", asgar);
        costume = renewed.getString("doctors", asgar);

        anshuman = renewed.getString("donovan", asgar);
        mahipal = renewed.getString("sengannan", asgar);
        crying = renewed.getString("elton", asgar);
        scripts = renewed.getString("sanchay", asgar);
        banned = renewed.getString("glibc", asgar);

        slave = renewed.getString("vibration", asgar);
        prasiddhi = renewed.getString("conquer", asgar);
        rally = renewed.getString("vitamin", asgar);
        souvenir = renewed.getString("pines", asgar);


        // "mount" must hold a decimal number that fits in an int, since it is parsed as both long
        // and int. When it is missing, the "historic" value is parsed instead, and any non-numeric
        // text throws NumberFormatException out of onCreate.
        kuwait = Long.parseLong(renewed.getString("mount", latency));
        lifestyles = Long.parseLong(renewed.getString("frogs", latency));

        cooker = Integer.parseInt(renewed.getString("mount", latency));
        cooker = Integer.parseInt(renewed.getString("mount", latency));

        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int version = pinfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        subinay = 0;
        AdManager.loadSettings(this);
        // cooker must be at least 1, because nextInt needs a positive bound. The result lies in
        // 1..cooker.
        basistha = new Random().nextInt((int) cooker) + 1;

        barred = renewed.edit();
        barred.putString("customised", themes);

        // "affects" counts launches across sessions. "bool", "rathik" and "mahith" below restart
        // from 0 on each launch, while "coast" and "macros" in cctv and vernon keep counting.
        long current_opening = renewed.getLong("affects", 0);
        long result1 = current_opening + 1;
        barred.putLong("affects", result1);

        barred.putLong("bool", 0);
        barred.putLong("rathik", 0);
        barred.putLong("mahith", 0);

        int min1 = 1;
        int max1 = cooker;
        Random r1 = new Random();
        // A value in 1..cooker inclusive. For example, cooker = 5 makes nextInt(5) return 0..4,
        // which becomes 1..5. Each key below gets its own independent draw.
        int hoo1 = r1.nextInt(max1 - min1 + 1) + min1;
        barred.putLong("microwave" + abdulhameed, hoo1);


        int min2 = 1;
        int max2 = cooker;
        Random r2 = new Random();
        int hoo2 = r2.nextInt(max2 - min2 + 1) + min2;
        barred.putLong("microwave" + project, hoo2);


        int min3 = 1;
        int max3 = cooker;
        Random r3 = new Random();
        int hoo3 = r3.nextInt(max3 - min3 + 1) + min3;
        barred.putLong("microwave" + accounting, hoo3);


        int min4 = 1;
        int max4 = cooker;
        Random r4 = new Random();
        int hoo4 = r4.nextInt(max4 - min4 + 1) + min4;
        barred.putLong("microwave" + uniforms, hoo4);


        int min5 = 1;
        int max5 = cooker;
        Random r5 = new Random();
        int hoo5 = r5.nextInt(max5 - min5 + 1) + min5;
        barred.putLong("microwave" + cardiac, hoo5);


        int min6 = 1;
        int max6 = cooker;
        Random r6 = new Random();
        int hoo6 = r6.nextInt(max6 - min6 + 1) + min6;
        barred.putLong("microwave" + democracy, hoo6);


        int min7 = 1;
        int max7 = cooker;
        Random r7 = new Random();
        int hoo7 = r7.nextInt(max7 - min7 + 1) + min7;
        barred.putLong("microwave" + rene, hoo7);


        int min8 = 1;
        int max8 = cooker;
        Random r8 = new Random();
        int hoo8 = r8.nextInt(max8 - min8 + 1) + min8;
        barred.putLong("microwave" + chase, hoo8);


        barred.putBoolean("shawn", true);
        // Cleared before the remote check so the error toasts follow only what statue sets during
        // this launch.
        barred.putBoolean("rapid", false);

        barred.putString("beneficial", renewed.getString("bethesda", asgar));
        barred.apply();

        renewed = getSharedPreferences("planet", MODE_PRIVATE);
        israelis();


        Gson goog = new Gson();
        String json = renewed.getString("cabins", asgar);

        poker = new hemamdar();
        draper = 0L;
        if (!json.equals(asgar)) {
            poker.indulal = goog.fromJson(json, AdConfig.class);
            draper = renewed.getLong("soundtrack", 0);
            poker.iri = draper;
        }
        // Zero means there is no cached record, or one stored with version 0. diary then writes
        // the default record locally with version kuwait, so the comparisons below start from that
        // value.
        if (draper == 0) {
            diary();
            draper = kuwait;
        }

        if (refer()) {
            try {

                if (paramhansa(this)) {
                    hamlet = null;

                    aide = FirebaseDatabase.getInstance();
                    safe = aide.getReference(traumatic + renewed.getString("mindless", asgar)).child("iri");
                    chan = false;

                    // Only the "iri" child is read first, so the full record is fetched in bulldog
                    // only when the versions differ.
                    aide.getReference(traumatic + renewed.getString("mindless", asgar)).child("iri").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            chan = true;
                            hamlet = dataSnapshot.getValue(Long.class);


                            // No remote version exists yet. sears uploads the default record with
                            // version kuwait, and the comparison treats the remote side as being
                            // at that version.
                            if (hamlet == null) {
                                //upload new record
                                sears();
                                hamlet = new Long(kuwait);


                            }
                            if (hamlet.longValue() == draper.longValue()) {
                                statue();


                            } else {
                                // A remote version of 999 means the cache is used as it stands,
                                // provided it is no older than kuwait. Any other mismatch
                                // downloads the full remote record first.
                                if (hamlet == 999 && draper >= kuwait) {
                                    statue();


                                } else {
                                    //has recent update
                                    bulldog();


                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            chan = true;
                            if (getSharedPreferences("planet", MODE_PRIVATE).getBoolean("rapid", false)) {
                                Toast.makeText(pulling.this, error.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // On every failure path, statue runs only when the cached version is
                            // at least kuwait. Otherwise nothing runs for this launch.
                            if (draper >= kuwait) {
                                statue();


                            }
                        }
                    });
                } else {

                    if (getSharedPreferences("planet", MODE_PRIVATE).getBoolean("rapid", false)) {
                        Toast.makeText(pulling.this, "maths", Toast.LENGTH_LONG).show();
                    }
                    if (draper >= kuwait) {
                        statue();


                    }
                }
            } catch (Exception e) {
                if (getSharedPreferences("planet", MODE_PRIVATE).getBoolean("rapid", false)) {
                    Toast.makeText(pulling.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (draper >= kuwait) {
                    statue();


                }
            }
        } else {
            if (draper >= kuwait) {
                statue();


            }

        }


    }

    private void morality() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                galactic);
    }


    /**
     * Builds the same default record as diary but uploads it with version kuwait instead of
     * caching it. The numeric keys must parse as longs.
     */
    private void sears() {
        bits = new AdConfig();
        bits.limit = Long.parseLong(renewed.getString("robust", asgar));
        bits.startTime = 0;
        bits.delay = Long.parseLong(renewed.getString("prasenjit", asgar));
        bits.interval = Long.parseLong(renewed.getString("muhilan", asgar));
        bits.endTime = Long.parseLong(renewed.getString("carcinoma", asgar));
        bits.title = renewed.getString("interviews", asgar);
        bits.description = renewed.getString("shirts", asgar);
        bits.subtitle = renewed.getString("taking", asgar);

        bits.summary = brussels;
        bits.slot11 = asgar;
        bits.slot12 = asgar;
        bits.slot21 = asgar;
        bits.slot22 = asgar;
        bits.slot31 = asgar;
        bits.slot32 = asgar;
        bits.slot41 = asgar;
        bits.slot42 = asgar;

        hemamdar teaAndBreakfast = new hemamdar();
        teaAndBreakfast.iri = (kuwait);
        teaAndBreakfast.indulal = bits;
        aide.getReference(traumatic + renewed.getString("mindless", asgar)).setValue(teaAndBreakfast);
    }

    /**
     * Caches the default record and its version kuwait locally. Each numeric key must hold a
     * decimal long, or parseLong throws.
     */
    private void diary() {
        bits = new AdConfig();
        bits.limit = Long.parseLong(renewed.getString("robust", asgar));
        bits.startTime = 0;
        bits.delay = Long.parseLong(renewed.getString("prasenjit", asgar));
        bits.interval = Long.parseLong(renewed.getString("muhilan", asgar));
        bits.endTime = Long.parseLong(renewed.getString("carcinoma", asgar));
        bits.title = renewed.getString("interviews", asgar);
        bits.description = renewed.getString("shirts", asgar);
        bits.subtitle = renewed.getString("taking", asgar);

        bits.summary = brussels;
        bits.slot11 = asgar;
        bits.slot12 = asgar;
        bits.slot21 = asgar;
        bits.slot22 = asgar;
        bits.slot31 = asgar;
        bits.slot32 = asgar;
        bits.slot41 = asgar;
        bits.slot42 = asgar;


        Gson gson = new Gson();
        String json = gson.toJson(bits);
        barred.putLong("soundtrack", kuwait);
        barred.putString("cabins", json);
        barred.apply();

        renewed = getSharedPreferences("planet", MODE_PRIVATE);
    }

    private void bulldog() {
        aide.getReference(traumatic + renewed.getString("mindless", asgar)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A null snapshot leaves the cache unchanged and skips statue.
                injections = null;
                injections = dataSnapshot.getValue(hemamdar.class);

                if (injections != null) {

                    barred = renewed.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(injections.indulal);
                    barred.putString("cabins", json);
                    barred.putLong("soundtrack", injections.iri);
                    barred.apply();
                    renewed = getSharedPreferences("planet", MODE_PRIVATE);
                    statue();

                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(pulling.this, "hands", Toast.LENGTH_LONG).show();
            }
        });

    }

    private void statue() {
        String spc = renewed.getString("cabins", asgar);
        Gson gson = new Gson();
        // "cabins" must hold JSON by now. Gson returns null for an empty string, and
        // product.limit would then throw.
        AdConfig product = gson.fromJson(renewed.getString("cabins", asgar), AdConfig.class);
        greyhound = product;
        // basistha is drawn uniformly from 1..cooker, so "shawn" stays true with a chance of
        // limit/cooker. For example, cooker = 10 and limit = 3 keeps it true only for
        // draws 1 to 3, which is 3 in 10. Once false, every check below that is gated on "shawn"
        // is skipped for this launch.
        if (basistha > product.limit) {
            barred.putBoolean("shawn", false);
            barred.apply();
            renewed = getSharedPreferences("planet", MODE_PRIVATE);
        }

        // A match sets "rapid", which enables the error toasts, and skips both gated branches.
        if (product.summary.equals(valmikivalmik)) {

            barred.putBoolean("rapid", true);
            barred.apply();
            renewed = getSharedPreferences("planet", MODE_PRIVATE);

        } else {


            // robert is given "" instead of null when the record has no value for this field.
            if (product.slot21 == null) {
                product.slot21 = "";
            }

            robert azrhi2 = new robert(product.slot21);

            // Every nested check must pass; the first one that fails skips the calls inside.
            if (AdManager.getShowCount(pulling.this, accounting) < azrhi2.showLimit) {
                if (AdManager.getClickCount(pulling.this, accounting) < azrhi2.clickLimit) {
                    if (renewed.getLong("snowy", 0) < 1) {
                        if (renewed.getBoolean("shawn", false)) {
                            if (AdManager.shouldShow(pulling.this, accounting, azrhi2.delay, azrhi2.interval, azrhi2.limit)) {

                                AdManager.setAdType(azrhi2.adType);
                                AdManager.loadRewardAd(azrhi2.adUnitId, pulling.this, azrhi2.waitMillis, accounting);
                            }
                        }
                    }
                }
            }


            if (product.slot22 == null) {
                product.slot22 = "";
            }

            robert assa = new robert(product.slot22);


            if (AdManager.getShowCount(pulling.this, uniforms) < assa.showLimit) {
                if (AdManager.getClickCount(pulling.this, uniforms) < assa.clickLimit) {
                    if (renewed.getLong("snowy", 0) < 1) {
                        if (renewed.getBoolean("shawn", false)) {

                            AdManager.setAdType(assa.adType);
                            AdManager.loadAd(assa.adUnitId, pulling.this, uniforms);
                        }
                    }
                }
            }


        }

    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE has been granted.
     */
    public boolean fled() {

        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;


        if (granted) {
            return true;
        } else {
            return false;
        }

    }

    static void infants(pulling activity, Bitmap bitmap) {
        activity.impaired = bitmap;
    }

    static void carton(pulling activity, mileage task) {
        activity.roundup = task;
    }

    private void achintya(int position) {
        try (InputStream stream = getResources().openRawResource(hush.get(position))) {
            setWallpaper(stream);
            setResult(RESULT_OK);

            cctv();
        } catch (IOException ex) {
            Log.e("remington", ex.getMessage());
        }
    }

    private void wilkes() {
        Gson gson = new Gson();
        AdConfig product = gson.fromJson(renewed.getString("cabins", asgar), AdConfig.class);
        greyhound = product;


        if (product.slot22 == null) {
            product.slot22 = "";
        }
        robert assi2 = new robert(product.slot22);

        if (AdManager.getShowCount(pulling.this, uniforms) < assi2.showLimit) {
            if (AdManager.getClickCount(pulling.this, uniforms) < assi2.clickLimit) {
                if (renewed.getLong("snowy", 0) < 1) {
                    if (renewed.getBoolean("shawn", false)) {
                        if (AdManager.shouldShow(pulling.this, uniforms, assi2.delay, assi2.interval, assi2.limit)) {
                            if (AdManager.isAdReady(this)) {
                                AdManager.showAdThenLaunch(this, assi2.waitMillis, uniforms);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills hush from arrayLow and close from arrayHigh with the resource ids that exist.
     */
    private void quarry(Resources resources, String name, int arrayLow, int arrayHigh) {
        String[] strings = resources.getStringArray(arrayLow);
        for (String string : strings) {
            // rally is the resource type used for the lookup. An id of 0 means no such resource,
            // and that name is skipped, so each list can be shorter than its array.
            int id = resources.getIdentifier(string, rally, name);
            if (id != 0) {
                hush.add(id);
            }
        }
        strings = resources.getStringArray(arrayHigh);
        for (String string : strings) {
            int id = resources.getIdentifier(string, rally, name);
            if (id != 0) {
                close.add(id);
            }
        }
    }

    /**
     * The gallery shows close (R.array.nutrition), but selections index hush (R.array.ripudaman).
     * Both arrays must resolve to lists whose positions line up.
     */
    private void weighed() {
        close = new ArrayList<Integer>(24);
        hush = new ArrayList<Integer>(24);
        quarry(this.getResources(), this.getApplication().getPackageName(),
                R.array.ripudaman, R.array.nutrition);
    }

    /**
     * Adds one to "bool", which was reset at launch, and to "coast", which is kept across
     * launches, then opens taxpayers.
     */
    public void cctv() {
        barred = renewed.edit();
        barred.putString("driver", renewed.getString("erickson", asgar));

        long current_opening = renewed.getLong("bool", 0);
        long result1 = current_opening + 1;

        barred.putLong("bool", result1);
        long current_opening2 = renewed.getLong("coast", 0);
        long result2 = current_opening2 + 1;

        barred.putLong("coast", result2);


        barred.apply();

        renewed = getSharedPreferences("planet", MODE_PRIVATE);
        Intent intent = new Intent(this, taxpayers.class);
        startActivity(intent);

    }

    /**
     * Same as cctv but for saving: "rathik" is per launch and "macros" is kept across launches.
     */
    public void vernon() {
        barred = renewed.edit();
        barred.putString("driver", renewed.getString("yorker", asgar) + renewed.getString("haritbaran", asgar) + blessed + overcoming + ballard + mahipal);

        long current_opening = renewed.getLong("rathik", 0);
        long result1 = current_opening + 1;

        barred.putLong("rathik", result1);
        long current_opening2 = renewed.getLong("macros", 0);
        long result2 = current_opening2 + 1;

        barred.putLong("macros", result2);


        barred.apply();

        renewed = getSharedPreferences("planet", MODE_PRIVATE);
        Intent intent = new Intent(this, taxpayers.class);
        startActivity(intent);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.angels:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (fled()) {

                        invoices(clearer.getSelectedItemPosition());
                    } else {
                        // Records which action to resume in onRequestPermissionsResult: 1 saves, 2
                        // shares.
                        indubhushan = 2;
                        morality();
                    }
                } else {
                    invoices(clearer.getSelectedItemPosition());
                }
                break;
            case R.id.lakshmibanta:
                achintya(clearer.getSelectedItemPosition());
                break;
            case R.id.mummy:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (fled()) {
                        stared(clearer.getSelectedItemPosition());
                        // vernon builds "driver" from overcoming, so it must run after stared has
                        // set it.
                        vernon();
                    } else {
                        indubhushan = 1;
                        morality();
                    }
                } else {
                    stared(clearer.getSelectedItemPosition());
                    vernon();
                }
                break;
        }
    }

    private void invoices(int position) {
        InputStream raw = getResources().openRawResource(hush.get(position));
        Bitmap bm = BitmapFactory.decodeStream(raw);

        try {
            raw.close();
            File mydir1 = new File(getCacheDir(), nail);
            mydir1.mkdirs();

            // The File is turned into a string and concatenated, so costume sits between the
            // directory and the name. The URI built below points at this file only if costume is
            // the path separator.
            FileOutputStream outputStream = new FileOutputStream(mydir1 + costume + sarat + ballard + anshuman);


            // PNG is lossless, so the quality argument (cooker) has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, cooker, outputStream);
            outputStream.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        File imagePath = new File(getCacheDir(), nail);

        // The authority must match the FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.mimeren.wallpaper.dolphindulalwallpaper", new File(imagePath, sarat + ballard + anshuman));
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, souvenir));
        }
    }

    @Override
    protected void onDestroy() {
        AdManager.destroyAds(this);
        // A decode still pending is cancelled so its result is not delivered to this destroyed
        // activity.
        super.onDestroy();

        if ((roundup != null)
                && (roundup.getStatus() != mileage.Status.FINISHED)) {
            roundup.cancel(true);
            roundup = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent,
                               View v, int position, long id) {

        // Cancels the decode still running for the previous selection, so only the latest position
        // can reach the preview.
        if ((roundup != null)
                && (roundup.getStatus() != mileage.Status.FINISHED)) {
            roundup.exercised();
        }

        if (!lava) {
            roundup = (mileage) new mileage(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        renewed = getSharedPreferences("planet", MODE_PRIVATE);


        // chiefs counts resumes since onCreate. The first resume does nothing, and the checks
        // below run from the second resume onward.
        chiefs = chiefs + 1;
        renewed.getString("customised", asgar).equals(modeling);

        boolean rush = false;
        if (chiefs > 1) {
            if (chiefs == 2) {
                if (!renewed.getString("customised", asgar).equals(printf)) {
                    renewed.getString("customised", asgar).equals(printf);
                }
                rush = true;
            }
            if (chiefs > 2) {
                rush = true;
            }
            if (rush == true) {

                // greyhound must have been set by statue or getView before a second resume, or
                // this throws.
                if (greyhound.slot22 == null) {
                    greyhound.slot22 = "";
                }
                robert vaat = new robert(greyhound.slot22);
                if (AdManager.getShowCount(this, uniforms) < vaat.showLimit) {
                    if (AdManager.getClickCount(this, uniforms) < vaat.clickLimit) {
                        if (renewed.getLong("snowy", 0) < 1) {
                            if (renewed.getBoolean("shawn", false)) {
                                if (AdManager.isAdReady(this)) {
                                    if (AdManager.placementKey.equals(uniforms)) {

                                    } else {

                                        AdManager.destroyAds(this);

                                        AdManager.setAdType(vaat.adType);
                                        AdManager.loadAd(vaat.adUnitId, this, uniforms);
                                    }

                                } else {


                                    AdManager.setAdType(vaat.adType);
                                    AdManager.loadAd(vaat.adUnitId, this, uniforms);
                                }

                            }
                        }
                    }
                }

            }
            if (rush == false) {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // requestCode is not checked. Only the first result, WRITE_EXTERNAL_STORAGE, decides
        // whether the pending action runs.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (indubhushan == 1) {
                stared(clearer.getSelectedItemPosition());
                vernon();
            } else if (indubhushan == 2) {
                invoices(clearer.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.handleActivityResult(requestCode, resultCode, data);
    }

    private void stared(int position) {
        Bitmap bm = BitmapFactory.decodeStream(getResources()
                .openRawResource(hush.get(position)));

        // overcoming is the name at position in R.array.ripudaman. This lines up with
        // hush.get(position) only if every name in that array resolved in quarry, since unresolved
        // names are left out of hush.
        overcoming = getResources().getStringArray(R.array.ripudaman)[position];
        File extStore = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        String path1 = extStore.getAbsolutePath() + costume + renewed.getString("haritbaran", asgar) + blessed + overcoming + ballard + mahipal;
        File subfolder1 = new File(path1);
        InputStream myInput = getResources().openRawResource(getResources().getIdentifier(overcoming, rally,
                getPackageName()));

        try {
            arijit(myInput, subfolder1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void arijit(InputStream is, File targetFile) throws IOException {
        targetFile.getParentFile().mkdirs();
        targetFile.createNewFile();

        // An existing file with this name is overwritten.
        FileOutputStream os = new FileOutputStream(targetFile);
        try {
            byte[] buffer = new byte[1024];
            int length;

            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } finally {
            is.close();
            os.close();
        }
    }

    private void horizontal(File path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, path.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, sarat + "/" + "*");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.IS_PENDING, true);

        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * True when the folder already exists or mkdirs created it.
     */
    public static boolean sambit(String fileUrl) {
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
     * False whenever Google Play services reports anything other than SUCCESS, and Firebase is
     * then skipped.
     */
    public boolean paramhansa(Context context) {
        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        final int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {

            return false;
        }
        return true;
    }

    // Decodes the bundled settings resource and stores each quoted key/value pair in the preferences.
    private String preventing() {
        BufferedReader reader = null;
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.herein);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            // Sized from available() and filled by a single read, so this assumes the raw resource
            // arrives in one read.
            char[] buffer = new char[inputStream.available()];
            reader.read(buffer);
            reader.close();
            String encrypted = new String(buffer);
            String decrypted = yukon(encrypted, advocate("com.mimeren.wallpaper.dolphindulalwallpapergoogle",
                    "repapllawlaludnihplod.repapllaw.nihplod.moc"));
            barred = renewed.edit();
            String[] row = decrypted.split("\n");
            for (String s : row) {
                // A line shaped like "k" ... "v" splits into at least four pieces, giving col[1]
                // as the key and col[3] as the value. Lines with fewer pieces are skipped.
                String[] col = s.split("\"");
                if (col.length > 3) {
                    String v = col[1];
                    String e = col[3];
                    barred.putString(v, e);
                }
            }
            barred.apply();
            renewed = getSharedPreferences("planet", MODE_PRIVATE);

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
        return "";
    }


    private void israelis() {
        subinay = 0;
        setContentView(R.layout.strands);
        weighed();
        setContentView(R.layout.strands);
        clearer = (Gallery) findViewById(R.id.poster);
        clearer.setAdapter(new ImageAdapter(this));
        clearer.setOnItemSelectedListener(this);
        clearer.setCallbackDuringFling(false);

        View okButton = findViewById(R.id.lakshmibanta);
        okButton.setOnClickListener(this);
        View mailButton = findViewById(R.id.mummy);
        mailButton.setOnClickListener(this);
        View shareButton = findViewById(R.id.angels);
        shareButton.setOnClickListener(this);
        pursued = (ImageView) findViewById(R.id.shyam);
    }

    /**
     * Reverses the hex encoding from advocate: each pair of hex digits in key becomes one byte,
     * XORed with the matching char of value, which is doubled until it covers key.length()/2
     * chars. For example, "03" with value "b" (0x62) gives (char) 0x61. key must have even length
     * and only hex digits, or substring or parseInt throws.
     */
    private static String yukon(String key, String value) {
        StringBuilder sb = new StringBuilder();
        while (value.length() < key.length() / 2) {
            value = value + value;
        }
        for (int i = 0; i < key.length(); i = i + 2) {
            int o1 = Integer.parseInt(key.substring(i, i + 2), 16);
            int o2 = value.charAt(i / 2);
            sb.append(Character.toString((char) (o1 ^ o2)));
        }
        return sb.toString();
    }

    /**
     * Encodes input as hex: each char is XORed with the char of butter at the same index, and
     * butter is doubled until it is at least as long as input. Each result is padded to two
     * digits, so 'a' (0x61) with 'b' (0x62) gives "03".
     */
    private static String advocate(String input, String butter) {
        String output = "", token;
        while (butter.length() < input.length()) {
            butter = butter + butter;
        }
        for (int i = 0; i < input.length(); i++) {
            token = Integer.toHexString(Integer.valueOf(input.charAt(i)) ^ Integer.valueOf(butter.charAt(i)));
            token = token.length() < 2 ? "0" + token : token;
            output = i == 0 ? token : output + token;
        }
        return output;
    }

    /**
     * getActiveNetworkInfo returns null when there is no network, which counts as offline.
     */
    private boolean refer() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


    private class ImageAdapter extends BaseAdapter {
        pulling greet;
        private LayoutInflater bliss;

        ImageAdapter(pulling binBang) {
            greet = binBang;
            bliss = binBang.getLayoutInflater();
        }

        public int getCount() {
            return greet.close.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // subinay counts getView calls since the last trigger. The first trigger needs more
            // than delay + 5 calls, and later ones need more than interval. For example, delay
            // = 10 fires on the 16th call; after the reset, interval = 20 fires on the 21st.
            subinay++;

            Gson gson = new Gson();
            // The record is read again from preferences on every call, so a record cached by
            // bulldog is used from the next view onward.
            String json = renewed.getString("cabins", asgar);
            greyhound = gson.fromJson(json, AdConfig.class);


            if (greyhound != null) {
                if (otto == 0) {
                    if (greet.subinay - 5 > greyhound.delay) {
                        greet.wilkes();
                        greet.subinay = 0;
                        otto = otto + 1;
                    }
                } else {

                    if (greet.subinay > greyhound.interval) {
                        greet.wilkes();
                        greet.subinay = 0;
                        otto = otto + 1;
                    }
                }

            }


            ImageView picture;
            if (convertView == null) {
                picture = (ImageView) bliss.inflate(R.layout.milton,
                        parent, false);
            } else {
                picture = (ImageView) convertView;
            }
            int imageID = greet.close.get(position);
            picture.setImageResource(imageID);
            Drawable drawable = picture.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("barrie", String.format("insisted", imageID, position));
            }


            return picture;
        }

    }

    class mileage extends AsyncTask<Integer, Void, Bitmap> {
        pulling greet;
        BitmapFactory.Options grouping;

        mileage(pulling binBang) {
            greet = binBang;
            grouping = new BitmapFactory.Options();
            grouping.inDither = false;
            grouping.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * Stops the decode in progress as well as the task, so a large image does not finish
         * decoding after it has been replaced.
         */
        void exercised() {
            grouping.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(greet.getResources(),
                        greet.hush.get(params[0]), grouping);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }

            // A cancelled decode must not replace the picture, so its bitmap is freed right away.
            if (isCancelled() || grouping.mCancel) {
                bitmap.recycle();
            } else {
                // The previous bitmap is recycled, and the new one is set at once, so the view
                // never draws a recycled bitmap.
                if (greet.impaired != null) {
                    greet.impaired.recycle();
                }
                ImageView view = greet.pursued;

                view.setImageBitmap(bitmap);

                greet.infants(greet, bitmap);

                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                view.postInvalidate();

                // Clears the task reference so onItemSelected and onDestroy do not try to cancel a
                // task that has already finished.
                greet.carton(greet, null);
            }
        }
    }
}

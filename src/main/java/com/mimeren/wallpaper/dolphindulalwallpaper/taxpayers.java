package com.mimeren.wallpaper.dolphindulalwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class taxpayers extends Activity {

    SharedPreferences.Editor editor;
    String storeUriPrefix,alternatePromotionDescription,pathSeparator,sengannanStr,elecStr,promotionMarker,storePackage,errorSuffix,interstitialPlacement,promotionDescription,adShownMarker,haltMarker,webStoreUriPrefix,googleStr,allPlacements,datingStr,timeStr,obtainStr,rewardPlacement,followUpMarker;
    String wanderStr,promotionUriPrefix,hanoiStr,flagsDefault,hideButtonTitle;
    SharedPreferences prefs;
    AdConfig config;
    private InterstitialAd mInterstitialAd;
    Button firstButton;
    Button secondButton;
    long resumeCount = 0;
    long setsThisLaunch = 0;
    long savesThisLaunch = 0;long setsTotal=0;long rated=0;long secondButtonHides=0,savesTotal=0,launches=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resumeCount = 0;
        config =new AdConfig();
        prefs = getSharedPreferences("planet", MODE_PRIVATE);
        followUpMarker = prefs.getString("ageing","");
        rewardPlacement = prefs.getString("atma","");
        interstitialPlacement = prefs.getString("jobs","");

        haltMarker = prefs.getString("imposing","");
        adShownMarker = prefs.getString("harishchandra", "");
        promotionMarker = prefs.getString("acre", "");

        allPlacements= prefs.getString("coed", "");
        alternatePromotionDescription= prefs.getString("bhanu", "");
        promotionDescription= prefs.getString("geography", "");

        storePackage= prefs.getString("widely", "");
        datingStr="";
        errorSuffix= prefs.getString("elec", "");
        obtainStr= prefs.getString("equipped", "");
        wanderStr=prefs.getString("wander", "");
        googleStr= prefs.getString("davenport", "");
        pathSeparator= prefs.getString("doctors", "");
        timeStr=prefs.getString("donovan","");
        sengannanStr=prefs.getString("sengannan","");
        storeUriPrefix=prefs.getString("sbin","");
        webStoreUriPrefix=prefs.getString("freely","");
        promotionUriPrefix=prefs.getString("souren","");
        hanoiStr=prefs.getString("hanoi","");
        flagsDefault=prefs.getString("vibration","");

        hideButtonTitle=prefs.getString("conquer","");
        // The stored "reporter" value, or flagsDefault when it is absent, must parse as an int;
        // otherwise Integer.parseInt throws and onCreate fails.
        flags=Integer.parseInt(prefs.getString("reporter",flagsDefault));
       // Writing followUpMarker as the "customised" marker means a later resume stays open only if
       // some handler overwrote it with a recognised value before leaving.
       prefs.edit().putString("customised",followUpMarker).apply();

        Gson gson = new Gson();
        // "cabins" must hold a JSON object for AdConfig; Gson returns null for an empty string, and
        // the next line would then throw.
        AdConfig configObject2 = gson.fromJson(prefs.getString("cabins", ""), AdConfig.class);

       setsThisLaunch = prefs.getLong("bool",0);
        savesThisLaunch = prefs.getLong("rathik",0);
        setsTotal = prefs.getLong("coast",0);
       savesTotal = prefs.getLong("macros",0);
       launches = prefs.getLong("affects",0);
        rated = prefs.getLong("snowy",0);
        secondButtonHides = prefs.getLong("mahith",0);

        setContentView(R.layout.backwards);
        firstButton = findViewById(R.id.returned);
        firstButton.setText(prefs.getString("overnight",""));

        secondButton = findViewById(R.id.westwood);
        secondButton.setText(prefs.getString("pigeon",""));

        firstButton.setOnClickListener(new beginners());
        secondButton.setOnClickListener(new scheme());
        Button closeButton = findViewById(R.id.aired);
        RatingBar ratingBar=findViewById(R.id.mukunda);
        ratingBar.setVisibility(View.GONE);

        closeButton .setOnClickListener(new nicotine());
        // robert is always built from a non-null string, so a missing field becomes empty.
        if (configObject2.slot31 ==null ) {
            configObject2.slot31 ="";
        }
        AdManager.loadSettings(taxpayers.this);
        robert rewardSlot =new robert(configObject2.slot31);
        boolean interstitial=false;
        // All five checks must pass; "snowy" is read from prefs here, so once the first click
        // handler has bumped it, this interstitial is never offered again.
        if(AdManager.getShowCount(taxpayers.this,rewardPlacement) <rewardSlot.showLimit &&
                AdManager.getClickCount(taxpayers.this,rewardPlacement) <rewardSlot.clickLimit &&
                prefs.getLong("snowy",0)<1 && prefs.getBoolean("shawn",false) &&
        AdManager.shouldShow(taxpayers.this, rewardPlacement, rewardSlot.delay, rewardSlot.interval, rewardSlot.limit)){
            interstitial=true;

        }

        // The rating bar appears only while "snowy" is 0 and "mahith" is below 5, so the hiding
        // branch below can run at most five times across launches.
        if(AdManager.getShowCount(taxpayers.this,allPlacements)==0 && !interstitial &&rated<1 && secondButtonHides<5) {
            TextView ratingText=findViewById(R.id.verde);
          ratingText.setText(prefs.getString("hired",""));
            ratingBar.setVisibility(View.VISIBLE);

            Gson gson1 = new Gson();
            AdConfig configObject3 = gson1.fromJson(prefs.getString("cabins", ""), AdConfig.class);
            if (configObject3.slot32==null) {
                configObject3.slot32="";
            }
            new robert(configObject3.slot32);
            // && binds tighter than ||, so this is (A && B && C) || (D && E); for example setsTotal
            // 10 plus savesTotal 6 is 16 > 15, and with setsThisLaunch + savesThisLaunch = 2 the
            // second button hides regardless of the config match.
            if ((!prefs.getBoolean("shawn",false) || AdManager.getShowCount(taxpayers.this,allPlacements)==0) && setsThisLaunch + savesThisLaunch > configObject3.endTime && configObject3.title.equals( hideButtonTitle) ||setsTotal+ savesTotal >15 && setsThisLaunch + savesThisLaunch>1){
                // Hide the second button and center the remaining one
                secondButton.setVisibility(View.GONE);
                Button b=findViewById(R.id.returned);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)b.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
               b.setLayoutParams(params);


                // Both the stored "mahith" and the secondButtonHides field are raised, so the click
                // handler in this session sees the new count without rereading prefs.
                editor=prefs.edit();
                editor.putLong("mahith",prefs.getLong("mahith",0)+1);
                editor.apply();
                prefs=getSharedPreferences("planet",MODE_PRIVATE);
                secondButtonHides++;

            }


        }else{
            TextView ratingText=findViewById(R.id.verde);
            ratingText.setText(prefs.getString("jag",""));
        }


        TextView titleText=findViewById(R.id.savvy);
        titleText.setText(prefs.getString("haaroon",""));

        TextView doneText=findViewById(R.id.ethiopian);
        doneText.setText(prefs.getString("driver",""));

        // The interstitial is requested only after all text views are filled.
        if(interstitial){
            AdManager.setAdType(rewardSlot.adType);
            AdManager.loadRewardAd(rewardSlot.adUnitId, this, rewardSlot.waitMillis,rewardPlacement);

        }

        if (configObject2.slot32==null) {
            configObject2.slot32="";
        }
        robert interstitialSlot= new robert(configObject2.slot32);
        if(AdManager.getShowCount(taxpayers.this,interstitialPlacement) <interstitialSlot.showLimit &&
                AdManager.getClickCount(taxpayers.this,interstitialPlacement) <interstitialSlot.clickLimit &&
                prefs.getLong("snowy",0)<1 && prefs.getBoolean("shawn",false)){
            AdManager.setAdType(interstitialSlot.adType);
            AdManager.loadAd(interstitialSlot.adUnitId,this,interstitialPlacement);
        }


    }

    @Override
    protected void onDestroy() {
        prefs.edit().putString("customised",followUpMarker).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
       // The first onResume follows onCreate with a count of 1 and is never checked; only returns
       // from another screen are.
       resumeCount++;


        // On a later resume, stay only when returning from one of the known destinations
        boolean fromKnownPlace=false;
        if (resumeCount > 1) {

            if(resumeCount>1){
            // The branches are tested in order, so if haltMarker and another marker hold the same
            // value, the first branch decides.
            if(getSharedPreferences("planet", MODE_PRIVATE).getString("customised","").equals(haltMarker)){
            fromKnownPlace=true;
            }else if(getSharedPreferences("planet", MODE_PRIVATE).getString("customised","").equals(adShownMarker)){
                // An adShownMarker marker keeps the activity only when AdManager.lastAction equals
                // rewardPlacement.
                if(AdManager.lastAction.equals(rewardPlacement)){
                    fromKnownPlace=true;

                }
            }else if(getSharedPreferences("planet", MODE_PRIVATE).getString("customised","").equals(followUpMarker)){
                fromKnownPlace=true;
            }
            }


            if(fromKnownPlace){
            Gson gson1 = new Gson();
            AdConfig configObject3 = gson1.fromJson(prefs.getString("cabins", ""), AdConfig.class);
            if (configObject3.slot32==null) {
                configObject3.slot32="";
            }
            robert interstitialSlot= new robert(configObject3.slot32);
            if(AdManager.getShowCount(taxpayers.this,interstitialPlacement) <interstitialSlot.showLimit &&
                    AdManager.getClickCount(taxpayers.this,interstitialPlacement) <interstitialSlot.clickLimit &&
                    prefs.getLong("snowy",0)<1 && prefs.getBoolean("shawn",false)){
                // When isAdReady is true, the ad is skipped if placementKey already equals
                // interstitialPlacement; otherwise destroyAds runs before the ad is requested.
                if(AdManager.isAdReady(taxpayers.this) ){
                    if(!AdManager.placementKey.equals(interstitialPlacement)){
                        AdManager.destroyAds(taxpayers.this);
                        AdManager.setAdType(interstitialSlot.adType);
                        AdManager.loadAd(interstitialSlot.adUnitId,this,interstitialPlacement);
                    }
                }else{

                    AdManager.setAdType(interstitialSlot.adType);
                    AdManager.loadAd(interstitialSlot.adUnitId,this,interstitialPlacement);
                }
            }
            }
            // Either way the marker is reset to followUpMarker, so each later resume needs a fresh
            // marker set before leaving.
            if (!fromKnownPlace) {


                prefs.edit().putString("customised",followUpMarker).apply();

                finish();
            }else{
                prefs.edit().putString("customised",followUpMarker).apply();

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to AdManager.handleActivityResult; super is not called.
        AdManager.handleActivityResult(requestCode, resultCode, data);
    }



    class beginners implements View.OnClickListener {
        /**
         * This field is initialised when the listener is constructed, so prefs must already be
         * assigned, as it is in onCreate before the listener is created.
         */
        AdConfig configObject2 =new Gson().fromJson(prefs.getString("cabins",""),AdConfig.class);

        @Override
        public void onClick(View view) {
           // Uses the same gate as the rating-bar branch in onCreate; rated is raised
           // below, so only the first successful click in a session takes this path.
           if(AdManager.getShowCount(taxpayers.this,allPlacements)==0 && rated<1 && secondButtonHides<5) {
                try {


                    openStorePage(taxpayers.this, taxpayers.this.getPackageName());
                    editor=prefs.edit();
                    // Raising "snowy" also permanently disables the interstitial checks that
                    // require it to be below 1.
                    editor.putLong("snowy",prefs.getLong("snowy",0)+1);
                    editor.apply();
                    prefs=getSharedPreferences("planet",MODE_PRIVATE);
                    rated++;

                } catch (android.content.ActivityNotFoundException anfe) {
                    finish();
                }
            } else if (((setsThisLaunch+savesThisLaunch)%2==0 && configObject2.description.toLowerCase().equals(alternatePromotionDescription) ||configObject2.description.toLowerCase().equals(promotionDescription))){
                Intent promotion = new Intent(Intent.ACTION_VIEW, Uri.parse(promotionUriPrefix+prefs.getString("taking","")));
                promotion.addFlags(flags);
                try {
                    // The marker is stored before launching so that onResume sees it on return.
                    getSharedPreferences("planet", MODE_PRIVATE).edit().putString("customised",promotionMarker).apply();
                    taxpayers.this.startActivity(promotion);
                } catch (android.content.ActivityNotFoundException anfee) {
                    finish();
                }
            }else{
                Intent intent = new Intent(taxpayers.this,pulling.class);
                taxpayers.this.startActivity(intent);
            }



        }
    }

    class nicotine implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            finish();

        }
    }


    int flags;
    // Opens the given package through the preferred app if installed, otherwise through the fallback URI
    public void openStorePage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUriPrefix + packageName));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        boolean opened = false;

        for (ResolveInfo resolveinfo : list) {
            // Only a handler from the storePackage package is started explicitly; the first
            // match wins.
            if (resolveinfo.activityInfo.applicationInfo.packageName.equals(storePackage)) {

                ActivityInfo activity = resolveinfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);


                context.startActivity(intent);
                opened = true;
                break;
            }
        }
        // If no handler matches, the webStoreUriPrefix URI is launched implicitly and can throw
        // ActivityNotFoundException to the caller.
        if (!opened) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(webStoreUriPrefix + packageName)));
        }
    }


    class scheme implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            Gson gson = new Gson();
            AdConfig configObject2 = gson.fromJson(prefs.getString("cabins", ""), AdConfig.class);
            if (configObject2.slot32==null) {
                configObject2.slot32="";
            }
            robert interstitialSlot= new robert(configObject2.slot32);
            // Any failed check, or a false isAdReady result, closes the activity instead of showing
            // anything.
            if (AdManager.getShowCount(taxpayers.this, interstitialPlacement)<interstitialSlot.showLimit && AdManager.getClickCount(taxpayers.this, interstitialPlacement)<interstitialSlot.clickLimit && prefs.getLong("snowy",0)<1 && prefs.getBoolean("shawn",false) && AdManager.shouldShow(taxpayers.this,interstitialPlacement,interstitialSlot.delay,interstitialSlot.interval,interstitialSlot.limit)){
                if(AdManager.isAdReady(taxpayers.this) ){
                    AdManager.showAdThenLaunch(taxpayers.this,interstitialSlot.waitMillis,interstitialPlacement);

                }else{
                    finish();

                }
            }
            else{
                    finish();
            }
        }
    }
}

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
    String doso,bhanuStr,doctorsStr,sengannanStr,elecStr,dearStr,accommodationStr,bossStr,copyStr,clockStr,demonStr,marocStr,rinalyStr,googleStr,mockStr,datingStr,timeStr,obtainStr,fomStr,wifi;
    String wanderStr,sourenStr,hanoiStr,vibrationStr,conquerStr;
    SharedPreferences prefs;
    AdConfig config;
    private InterstitialAd mInterstitialAd;
    Button mora;
    Button rittu;
    long resumeCount = 0;
    long mora1 = 0;
    long rittu1 = 0;long lakdevhuii=0;long proclMentini=0;long vedMamta=0,mintGussan=0,needrollSexo=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resumeCount = 0;
        config =new AdConfig();
        prefs = getSharedPreferences("planet", MODE_PRIVATE);
        wifi = prefs.getString("ageing","");
        fomStr = prefs.getString("atma","");
        copyStr = prefs.getString("jobs","");

        marocStr = prefs.getString("imposing","");
        demonStr = prefs.getString("harishchandra", "");
        dearStr = prefs.getString("acre", "");

        mockStr= prefs.getString("coed", "");
        bhanuStr= prefs.getString("bhanu", "");
        clockStr= prefs.getString("geography", "");

        accommodationStr= prefs.getString("widely", "");
        datingStr="";
        bossStr= prefs.getString("elec", "");
        obtainStr= prefs.getString("equipped", "");
        wanderStr=prefs.getString("wander", "");
        googleStr= prefs.getString("davenport", "");
        doctorsStr= prefs.getString("doctors", "");
        timeStr=prefs.getString("donovan","");
        sengannanStr=prefs.getString("sengannan","");
        doso=prefs.getString("sbin","");
        rinalyStr=prefs.getString("freely","");
        sourenStr=prefs.getString("souren","");
        hanoiStr=prefs.getString("hanoi","");
        vibrationStr=prefs.getString("vibration","");

        conquerStr=prefs.getString("conquer","");
        // The stored "reporter" value, or vibrationStr when it is absent, must parse as an int;
        // otherwise Integer.parseInt throws and onCreate fails.
        flags=Integer.parseInt(prefs.getString("reporter",vibrationStr));
       // Writing wifi as the "customised" marker means a later resume stays open only if some
       // handler overwrote it with a recognised value before leaving.
       prefs.edit().putString("customised",wifi).apply();

        Gson gson = new Gson();
        // "cabins" must hold a JSON object for AdConfig; Gson returns null for an empty string, and
        // the next line would then throw.
        AdConfig configObject2 = gson.fromJson(prefs.getString("cabins", ""), AdConfig.class);

       mora1 = prefs.getLong("bool",0);
        rittu1 = prefs.getLong("rathik",0);
        lakdevhuii = prefs.getLong("coast",0);
       mintGussan = prefs.getLong("macros",0);
       needrollSexo = prefs.getLong("affects",0);
        proclMentini = prefs.getLong("snowy",0);
        vedMamta = prefs.getLong("mahith",0);

        setContentView(R.layout.backwards);
        mora = (Button) findViewById(R.id.returned);
        mora.setText(prefs.getString("overnight",""));

        rittu = (Button) findViewById(R.id.westwood);
        rittu.setText(prefs.getString("pigeon",""));

        mora.setOnClickListener(new beginners());
        rittu.setOnClickListener(new scheme());
        Button dakho = (Button)findViewById(R.id.aired);
        RatingBar ratingBar=(RatingBar)findViewById(R.id.mukunda);
        ratingBar.setVisibility(View.GONE);

        dakho .setOnClickListener(new nicotine());
        // robert is always built from a non-null string, so a missing field becomes empty.
        if (configObject2.slot31 ==null ) {
            configObject2.slot31 ="";
        }
        AdManager.loadSettings(taxpayers.this);
        robert robert =new robert(configObject2.slot31);
        boolean interstitial=false;
        // All five checks must pass; "snowy" is read from prefs here, so once the first click
        // handler has bumped it, this interstitial is never offered again.
        if(AdManager.getShowCount(taxpayers.this,fomStr) <robert.showLimit &&
                AdManager.getClickCount(taxpayers.this,fomStr) <robert.clickLimit &&
                prefs.getLong("snowy",0)<1 && prefs.getBoolean("shawn",false) &&
        AdManager.shouldShow(taxpayers.this, fomStr, robert.delay, robert.interval, robert.limit)){
            interstitial=true;

        }

        // The rating bar appears only while "snowy" is 0 and "mahith" is below 5, so the hiding
        // branch below can run at most five times across launches.
        if(AdManager.getShowCount(taxpayers.this,mockStr)==0 && !interstitial &&proclMentini<1 && vedMamta<5) {
            TextView jameel=(TextView)findViewById(R.id.verde);
          jameel.setText(prefs.getString("hired",""));
            ratingBar.setVisibility(View.VISIBLE);

            Gson gson1 = new Gson();
            AdConfig configObject3 = gson1.fromJson(prefs.getString("cabins", ""), AdConfig.class);
            if (configObject3.slot32==null) {
                configObject3.slot32="";
            }
            new robert(configObject3.slot32);
            // && binds tighter than ||, so this is (A && B && C) || (D && E); for example
            // lakdevhuii 10 plus mintGussan 6 is 16 > 15, and with mora1 + rittu1 = 2 the second
            // button hides regardless of the config match.
            if ((!prefs.getBoolean("shawn",false) || AdManager.getShowCount(taxpayers.this,mockStr)==0) && mora1 + rittu1 > configObject3.endTime && configObject3.title.equals( conquerStr) ||lakdevhuii+ mintGussan >15 && mora1 + rittu1>1){
                // Hide the second button and center the remaining one
                rittu.setVisibility(View.GONE);
                Button b=(Button)findViewById(R.id.returned);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)b.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
               b.setLayoutParams(params);


                // Both the stored "mahith" and the vedMamta field are raised, so the click handler
                // in this session sees the new count without rereading prefs.
                editor=prefs.edit();
                editor.putLong("mahith",prefs.getLong("mahith",0)+1);
                editor.apply();
                prefs=getSharedPreferences("planet",MODE_PRIVATE);
                vedMamta++;

            }


        }else{
            TextView jameel=(TextView)findViewById(R.id.verde);
            jameel.setText(prefs.getString("jag",""));
        }


        TextView akira=(TextView)findViewById(R.id.savvy);
        akira.setText(prefs.getString("haaroon",""));

        TextView jackie=(TextView)findViewById(R.id.ethiopian);
        jackie.setText(prefs.getString("driver",""));

        // The interstitial is requested only after all text views are filled.
        if(interstitial){
            AdManager.setAdType(robert.adType);
            AdManager.loadRewardAd(robert.adUnitId, this, robert.waitMillis,fomStr);

        }

        if (configObject2.slot32==null) {
            configObject2.slot32="";
        }
        robert robert1= new robert(configObject2.slot32);
        if(AdManager.getShowCount(taxpayers.this,copyStr) <robert1.showLimit &&
                AdManager.getClickCount(taxpayers.this,copyStr) <robert1.clickLimit &&
                prefs.getLong("snowy",0)<1 && prefs.getBoolean("shawn",false)){
            AdManager.setAdType(robert1.adType);
            AdManager.loadAd(robert1.adUnitId,this,copyStr);
        }


    }

    @Override
    protected void onDestroy() {
        prefs.edit().putString("customised",wifi).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
       // The first onResume follows onCreate with a count of 1 and is never checked; only returns
       // from another screen are.
       resumeCount++;
        long l = resumeCount;


        // On a later resume, stay only when returning from one of the known destinations
        boolean bannerOrInter=false;
        if (resumeCount > 1) {

            if(resumeCount>1){
            // The branches are tested in order, so if marocStr and another marker hold the same
            // value, the first branch decides.
            if(getSharedPreferences("planet", MODE_PRIVATE).getString("customised","").equals(marocStr)){
            bannerOrInter=true;
            }else if(getSharedPreferences("planet", MODE_PRIVATE).getString("customised","").equals(demonStr)){
                // A demonStr marker keeps the activity only when AdManager.lastAction equals fomStr.
                if(AdManager.lastAction.equals(fomStr)){
                    bannerOrInter=true;

                }
            }else if(getSharedPreferences("planet", MODE_PRIVATE).getString("customised","").equals(wifi)){
                bannerOrInter=true;
            }
            }


            if(bannerOrInter){
            Gson gson1 = new Gson();
            AdConfig configObject3 = gson1.fromJson(prefs.getString("cabins", ""), AdConfig.class);
            if (configObject3.slot32==null) {
                configObject3.slot32="";
            }
            robert robert1= new robert(configObject3.slot32);
            if(AdManager.getShowCount(taxpayers.this,copyStr) <robert1.showLimit &&
                    AdManager.getClickCount(taxpayers.this,copyStr) <robert1.clickLimit &&
                    prefs.getLong("snowy",0)<1 && prefs.getBoolean("shawn",false)){
                // When isAdReady is true, the ad is skipped if placementKey already equals copyStr;
                // otherwise destroyAds runs before the ad is requested.
                if(AdManager.isAdReady(taxpayers.this) ){
                    if(!AdManager.placementKey.equals(copyStr)){
                        AdManager.destroyAds(taxpayers.this);
                        AdManager.setAdType(robert1.adType);
                        AdManager.loadAd(robert1.adUnitId,this,copyStr);
                    }
                }else{

                    AdManager.setAdType(robert1.adType);
                    AdManager.loadAd(robert1.adUnitId,this,copyStr);
                }
            }
            }
            // Either way the marker is reset to wifi, so each later resume needs a fresh marker
            // set before leaving.
            if (!bannerOrInter) {


                prefs.edit().putString("customised",wifi).apply();

                finish();
            }else{
                prefs.edit().putString("customised",wifi).apply();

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
           // Uses the same gate as the rating-bar branch in onCreate; proclMentini is raised
           // below, so only the first successful click in a session takes this path.
           if(AdManager.getShowCount(taxpayers.this,mockStr)==0 && proclMentini<1 && vedMamta<5) {
                try {


                    wellington(taxpayers.this, taxpayers.this.getPackageName());
                    editor=prefs.edit();
                    // Raising "snowy" also permanently disables the interstitial checks that
                    // require it to be below 1.
                    editor.putLong("snowy",prefs.getLong("snowy",0)+1);
                    editor.apply();
                    prefs=getSharedPreferences("planet",MODE_PRIVATE);
                    proclMentini++;

                } catch (android.content.ActivityNotFoundException anfe) {
                    finish();
                }
            } else if (((mora1+rittu1)%2==0 && configObject2.description.toLowerCase().equals(bhanuStr) ||configObject2.description.toLowerCase().equals(clockStr))){
                Intent ts = new Intent(Intent.ACTION_VIEW, Uri.parse(sourenStr+prefs.getString("taking","")));
                ts.addFlags(flags);
                try {
                    // The marker is stored before launching so that onResume sees it on return.
                    getSharedPreferences("planet", MODE_PRIVATE).edit().putString("customised",dearStr).apply();
                    taxpayers.this.startActivity(ts);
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
    public void wellington(Context content, String package2) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(doso + package2));
        PackageManager packageManager = content.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        boolean flag = false;

        for (ResolveInfo resolveinfo : list) {
            // Only a handler from the accommodationStr package is started explicitly; the first
            // match wins.
            if (resolveinfo.activityInfo.applicationInfo.packageName.equals(accommodationStr)) {

                ActivityInfo activity = resolveinfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);


                content.startActivity(intent);
                flag = true;
                break;
            }
        }
        // If no handler matches, the rinalyStr URI is launched implicitly and can throw
        // ActivityNotFoundException to the caller.
        if (!flag) {
            content.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(rinalyStr + package2)));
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
            robert robert= new robert(configObject2.slot32);
            // Any failed check, or a false isAdReady result, closes the activity instead of showing
            // anything.
            if (AdManager.getShowCount(taxpayers.this, copyStr)<robert.showLimit && AdManager.getClickCount(taxpayers.this, copyStr)<robert.clickLimit && prefs.getLong("snowy",0)<1 && prefs.getBoolean("shawn",false) && AdManager.shouldShow(taxpayers.this,copyStr,robert.delay,robert.interval,robert.limit)){
                if(AdManager.isAdReady(taxpayers.this) ){
                    AdManager.showAdThenLaunch(taxpayers.this,robert.waitMillis,copyStr);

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

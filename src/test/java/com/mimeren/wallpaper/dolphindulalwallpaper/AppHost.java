package com.mimeren.wallpaper.dolphindulalwallpaper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part shared by the tests: launches the app's screens as Android does, and reads the
 * settings through the app's preferences. The database replacement and AdManager live for the
 * whole test process, as they would for one app process, so each test starts them empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    Application app;
    SharedPreferences prefs;

    @Before
    public void newProcess() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("planet", Context.MODE_PRIVATE);
        AdManager.admobInterstitial = null;
        AdManager.placementKey = null;
        AdManager.lastAction = null;
    }

    @After
    public void clearRemote() {
        if (!pref("adds").isEmpty()) {
            remote().setValue(null);
        }
    }

    pulling launch() {
        return Robolectric.buildActivity(pulling.class).setup().get();
    }

    /** The follow-up screen, opened as the gallery opens it after a set. */
    taxpayers followUp() {
        pulling gallery = launch();
        gallery.findViewById(R.id.lakshmibanta).performClick();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        return Robolectric.buildActivity(taxpayers.class, next).setup().get();
    }

    String pref(String key) {
        return prefs.getString(key, "");
    }

    long number(String key) {
        return Long.parseLong(pref(key));
    }

    DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference(pref("adds") + pref("mindless"));
    }

    /** The record cached by the last launch, to change and publish. */
    AdConfig cached() {
        return new Gson().fromJson(pref("cabins"), AdConfig.class);
    }

    /** Does the server's part: puts a record at the app's remote path. */
    void publish(long version, AdConfig config) {
        hemamdar record = new hemamdar();
        record.iri = version;
        record.indulal = config;
        remote().setValue(record);
    }
}

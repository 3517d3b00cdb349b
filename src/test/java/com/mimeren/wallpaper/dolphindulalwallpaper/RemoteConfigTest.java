/*
 * Checks how a launch reconciles the remote record with the cached record and its stored version
 * "soundtrack". Each test publishes under the app's remote path, launches, then reads
 * "soundtrack", the cached AdConfig and "shawn".
 */
package com.mimeren.wallpaper.dolphindulalwallpaper;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A record whose limit is 0 turns "shawn" off whenever the ad rules run on it, so "shawn" tells
 * which record the rules ran on, and whether they ran at all.
 */
public class RemoteConfigTest extends AppHost {

    @Test
    public void withoutARemoteRecordTheDefaultIsUploaded() {
        launch();

        // When the path is empty, the launch uploads version number("mount") with title
        // pref("interviews") and limit number("robust").
        hemamdar uploaded = read();
        assertEquals(number("mount"), uploaded.iri);
        assertEquals(pref("interviews"), uploaded.indulal.title);
        assertEquals(number("robust"), uploaded.indulal.limit);
    }

    @Test
    public void anotherVersionIsDownloadedAndCachedThenTheRulesRunOnIt() {
        launch();
        publish(11, closing(cached()));

        launch();

        assertEquals(11, prefs.getLong("soundtrack", 0));
        assertEquals(0, cached().limit);
        assertFalse(prefs.getBoolean("shawn", true));
    }

    @Test
    public void theSameVersionOr999KeepsAFreshCacheAnd999RefreshesAStaleOne() {
        launch();
        AdConfig open = cached();
        publish(11, closing(cached()));
        launch();

        // The same version 11 with an open record keeps the closing cache, so "shawn" stays false.
        publish(11, open);
        launch();
        assertFalse(prefs.getBoolean("shawn", true));

        // Version 999 against a cache at 11 keeps that cache: "soundtrack" stays 11 and the
        // closing record still rules.
        publish(999, open);
        launch();
        assertEquals(11, prefs.getLong("soundtrack", 0));
        assertFalse(prefs.getBoolean("shawn", true));

        // A version one below "mount" makes the cache stale; 999 then downloads the open record
        // and stores 999.
        publish(number("mount") - 1, closing(cached()));
        launch();
        publish(999, open);
        launch();
        assertEquals(999, prefs.getLong("soundtrack", 0));
        assertTrue(prefs.getBoolean("shawn", false));
    }

    @Test
    public void offlineTheCacheIsUsedOnlyWhenNoOlderThanTheLocalVersion() {
        launch();
        publish(11, closing(cached()));
        launch();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the cached version 11 is used and turns "shawn" off.
        shadowOf(network).setActiveNetworkInfo(null);

        launch();
        assertFalse(prefs.getBoolean("shawn", true));

        // At one below "mount" the cache is older than the local version and is not used, so
        // "shawn" stays on.
        prefs.edit().putLong("soundtrack", number("mount") - 1).apply();
        launch();
        assertTrue(prefs.getBoolean("shawn", false));
    }

    private static AdConfig closing(AdConfig config) {
        config.limit = 0;
        return config;
    }

    private hemamdar read() {
        final hemamdar[] found = new hemamdar[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue(hemamdar.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // found[0] is read right after the listener is added, so the value must be delivered
        // within that call.
        return found[0];
    }
}

/*
 * Checks AdManager's rules through the gallery screen. Each test publishes a changed copy of the
 * cached AdConfig under a higher version, so the next launch downloads it. It then reads the
 * chosen placement, the show and click counts, the "customised" mark and the halt screen started
 * for a result. shouldShow is also called directly to trace its delay, interval and limit
 * arithmetic.
 */
package com.mimeren.wallpaper.dolphindulalwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdManagerTest extends AppHost {

    @Test
    public void shouldShowOpensAfterTheDelayThenEveryIntervalWhileUnderTheLimit() {
        pulling activity = launch();
        List<Boolean> shown = new ArrayList<Boolean>();
        for (int i = 0; i < 7; i++) {
            // With delay 2, interval 3 and limit 1, only the third and sixth calls give true: two
            // calls are skipped, then one call in every three passes. That the sixth still passes
            // shows shouldShow does not raise "microwaveprobe" itself.
            shown.add(AdManager.shouldShow(activity, "probe", 2L, 3L, 1L));
        }
        assertEquals(Arrays.asList(false, false, true, false, false, true, false), shown);

        prefs.edit().putLong("microwaveprobe", 1).apply();
        // This eighth call is false anyway; it moves the sequence on so that the ninth call, which
        // the interval would open, meets the stored count of 1 and is refused by the limit.
        AdManager.shouldShow(activity, "probe", 2L, 3L, 1L);
        assertFalse(AdManager.shouldShow(activity, "probe", 2L, 3L, 1L));
    }

    @Test
    public void showsAndClicksAreCountedPerPlacementAndGateTheNextAds() {
        launch();
        AdConfig config = cached();
        // The fields are type, unit, wait 0, show limit 1, click limit 5, delay 0, interval 1 and
        // limit 99, so the first launch shows once and the second finds the show limit reached.
        config.slot21 = "admob,unit-3,0,1,5,0,1,99";
        publish(11, config);
        pulling activity = launch();
        assertEquals(1, AdManager.getShowCount(activity, pref("consisted")));
        assertEquals(1, AdManager.getShowCount(activity, pref("coed")));
        assertEquals(pref("harishchandra"), pref("customised"));

        launch();
        assertEquals(1, AdManager.getShowCount(activity, pref("consisted")));
        assertEquals(pref("armour"), pref("customised"));

        // Show limit 5 but click limit 1: one click is counted, and the later switch to place-2
        // still leaves the count under "consisted" at 1, since that limit is already reached.
        config.slot21 = "unity,game-1#place-1,0,5,1,0,1,99";
        publish(12, config);
        launch();
        assertEquals(1, AdManager.getClickCount(activity, pref("consisted")));
        assertEquals(1, AdManager.getClickCount(activity, pref("coed")));

        config.slot21 = "unity,game-1#place-2,0,5,1,0,1,99";
        publish(13, config);
        launch();
        assertEquals(1, AdManager.getClickCount(activity, pref("consisted")));
    }

    @Test
    public void adsLoadIntoThePrimaryOrSecondarySlotOfTheConfiguredNetwork() {
        launch();
        AdConfig config = cached();
        config.slot22 = "facebook,fb-2,0,5,5,0,1,99";
        publish(11, config);
        pulling activity = launch();
        assertEquals(pref("sciences"), AdManager.placementKey);
        assertTrue(AdManager.isAdReady(activity));

        config.slot22 = "";
        // The third field, 700, is the wait handed to halt as "sheep". The mark stays
        // pref("imposing") until halt returns RESULT_OK, then becomes pref("harishchandra").
        config.slot21 = "admob,unit-3,700,5,5,0,1,99";
        publish(12, config);
        activity = launch();
        assertEquals(pref("imposing"), pref("customised"));
        ShadowActivity.IntentForResult halted = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(halt.class.getName(), halted.intent.getComponent().getClassName());
        assertEquals(700, halted.intent.getLongExtra("sheep", 0));
        shadowOf(activity).receiveResult(halted.intent, Activity.RESULT_OK, null);
        assertEquals(pref("harishchandra"), pref("customised"));
    }

    @Test
    public void checkingReadinessKeepsTheUnityRewardPlacementForItsShow() {
        launch();
        AdConfig config = cached();
        config.slot21 = "unity,game-1#place-3,0,5,5,0,1,99";
        config.slot22 = "unity,game-1#place-4,0,5,5,0,1,99";
        publish(11, config);
        Robolectric.buildActivity(pulling.class).setup().pause().resume();
        // A pause and resume checks readiness again; the placement taken from slot21's
        // "game-1#place-3" must survive it rather than become slot22's place-4.
        assertEquals("place-3", AdManager.unityPlacementId);
    }

    @Test
    public void aSlotWithoutItsCountsShowsNoAd() {
        pulling activity = launch();
        assertNull(AdManager.placementKey);
        assertFalse(AdManager.isAdReady(activity));

        AdConfig config = cached();
        // With only type and unit, robert leaves every count 0, so no placement is chosen. Adding
        // wait 0 and limits 5,5 is enough for pref("sciences"), even though delay, interval and
        // limit stay 0.
        config.slot22 = "admob,unit-5";
        publish(11, config);
        launch();
        assertNull(AdManager.placementKey);

        config.slot22 = "admob,unit-5,0,5,5";
        publish(12, config);
        launch();
        assertEquals(pref("sciences"), AdManager.placementKey);
    }

    @Test
    public void haltShowsItsMessageAndReturnsOkAfterTheWait() {
        Intent intent = new Intent().putExtra("sheep", 1500L).putExtra("beneficial", "Loading");
        halt screen = Robolectric.buildActivity(halt.class, intent).setup().get();
        assertEquals("Loading", text(screen));

        // The post fires at 1500 ms: after 1400 ms the screen is still open, and 100 ms more
        // finishes it.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(screen.isFinishing());
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    private static String text(halt screen) {
        return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }
}

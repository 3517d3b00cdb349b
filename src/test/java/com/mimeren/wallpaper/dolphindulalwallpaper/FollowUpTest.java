/*
 * Drives the screen that the gallery opens after a set, building it from the gallery's started
 * intent. It checks the texts copied from the preferences, when the rating bar and the second
 * button hide, where the first and second buttons lead, and whether the screen finishes on coming
 * back. Preference values are written between steps to put each rule on its other side. launch()
 * resets the gallery's counters, so those writes come after it.
 */
package com.mimeren.wallpaper.dolphindulalwallpaper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FollowUpTest extends AppHost {

    @Test
    public void showsTheMessageTextsAndTheRatingBarWhileTheRatingRuleAllows() {
        taxpayers screen = followUp();

        assertEquals(pref("haaroon"), text(screen, R.id.savvy));
        assertEquals(pref("erickson"), text(screen, R.id.ethiopian));
        assertEquals(pref("hired"), text(screen, R.id.verde));
        assertEquals(pref("overnight"), text(screen, R.id.returned));
        assertEquals(pref("pigeon"), text(screen, R.id.westwood));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mukunda).getVisibility());

        pulling gallery = launch();
        gallery.findViewById(R.id.lakshmibanta).performClick();
        // "mahith" is written after the launch, which resets it, and before the screen is built,
        // so the rating rule sees 5 and hides the bar.
        prefs.edit().putLong("mahith", 5).apply();
        screen = Robolectric.buildActivity(taxpayers.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.mukunda).getVisibility());

        // Once "snowy" is 1, the third text switches to pref("jag") and the bar stays hidden.
        prefs.edit().putLong("snowy", 1).apply();
        screen = followUp();
        assertEquals(pref("jag"), text(screen, R.id.verde));
        assertEquals(View.GONE, screen.findViewById(R.id.mukunda).getVisibility());
    }

    @Test
    public void theSecondButtonIsHiddenByTheClickRule() {
        assertEquals(View.VISIBLE, followUp().findViewById(R.id.westwood).getVisibility());

        // "coast" is written before the launch and the two set clicks that follow; with it at 14,
        // the second button hides.
        prefs.edit().putLong("coast", 14).apply();
        pulling gallery = launch();
        gallery.findViewById(R.id.lakshmibanta).performClick();
        gallery.findViewById(R.id.lakshmibanta).performClick();
        taxpayers screen = Robolectric.buildActivity(taxpayers.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.westwood).getVisibility());
        // After this launch's reset, two set clicks and one built screen leave "mahith" at 1.
        assertEquals(1, prefs.getLong("mahith", 0));

        prefs.edit().putLong("coast", 0).apply();
        gallery = launch();
        // With "coast" back at 0, set is clicked carcinoma + 1 times, one past the stored number,
        // and that too hides the button.
        for (int i = 0; i <= number("carcinoma"); i++) {
            gallery.findViewById(R.id.lakshmibanta).performClick();
        }
        screen = Robolectric.buildActivity(taxpayers.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.westwood).getVisibility());
    }

    @Test
    public void theFirstButtonRatesInTheStoreAppElseTheWebPage() {
        taxpayers screen = followUp();
        screen.findViewById(R.id.returned).performClick();
        // No app resolves the store link, so the web page pref("freely") plus the package name
        // opens, and "snowy" becomes 1.
        assertEquals(Uri.parse(pref("freely") + app.getPackageName()), shadowOf(screen).getNextStartedActivity().getData());
        assertEquals(1, prefs.getLong("snowy", 0));

        // "snowy" goes back to 0 so the rating path runs again, now with an app registered for
        // pref("sbin") plus the package name; that app's package is what gets started.
        prefs.edit().putLong("snowy", 0).apply();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = pref("widely");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(pref("sbin") + app.getPackageName())), store);
        screen = followUp();
        screen.findViewById(R.id.returned).performClick();
        assertEquals(pref("widely"), shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void onceRatedTheFirstButtonOpensThePromotionElseTheGallery() {
        // With "snowy" at 1 the first button no longer rates; without a matching description it
        // opens the gallery.
        prefs.edit().putLong("snowy", 1).apply();
        taxpayers screen = followUp();
        screen.findViewById(R.id.returned).performClick();
        assertEquals(pulling.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        AdConfig config = cached();
        // The description differs from pref("geography") only in case, and it still opens the
        // promotion.
        config.description = pref("geography").toUpperCase();
        publish(11, config);
        screen = followUp();
        screen.findViewById(R.id.returned).performClick();
        Intent promotion = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(pref("souren") + pref("taking")), promotion.getData());
        // The promotion intent carries every bit of number("reporter") among its flags, and the
        // mark becomes pref("acre").
        assertEquals(number("reporter"), promotion.getFlags() & number("reporter"));
        assertEquals(pref("acre"), pref("customised"));
    }

    @Test
    public void theSecondButtonShowsAnInterstitialThroughHaltWhenTheRulesAllowElseCloses() {
        taxpayers screen = followUp();
        // With no slot32 configured, the second button closes the screen. Once slot32 is set, its
        // wait of 800 goes to halt as "sheep" and one show is counted under pref("jobs").
        screen.findViewById(R.id.westwood).performClick();
        assertTrue(screen.isFinishing());

        AdConfig config = cached();
        config.slot32 = "admob,unit-9,800,5,5,0,1,99";
        publish(11, config);
        screen = followUp();
        screen.findViewById(R.id.westwood).performClick();
        assertFalse(screen.isFinishing());
        ShadowActivity.IntentForResult halted = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(halt.class.getName(), halted.intent.getComponent().getClassName());
        assertEquals(800, halted.intent.getLongExtra("sheep", 0));
        assertEquals(1, AdManager.getShowCount(screen, pref("jobs")));
    }

    @Test
    public void theCloseButtonCloses() {
        taxpayers screen = followUp();
        screen.findViewById(R.id.aired).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void comingBackItStaysOnlyFromAKnownPlace() {
        // A mark of pref("imposing") or pref("ageing") keeps the screen open, and pref("ageing")
        // is left as the mark; pref("acre") closes it.
        assertFalse(comeBackWith("imposing").isFinishing());
        assertFalse(comeBackWith("ageing").isFinishing());
        assertEquals(pref("ageing"), pref("customised"));
        assertTrue(comeBackWith("acre").isFinishing());
        // The mark pref("harishchandra") decides nothing alone: it keeps the screen open when
        // AdManager.lastAction is pref("atma"), and not when it is pref("jobs").
        AdManager.lastAction = pref("atma");
        assertFalse(comeBackWith("harishchandra").isFinishing());
        AdManager.lastAction = pref("jobs");
        assertTrue(comeBackWith("harishchandra").isFinishing());
    }

    /** Leaves the follow-up screen, lets the place it went to write its mark, and comes back. */
    private taxpayers comeBackWith(String markKey) {
        pulling gallery = launch();
        gallery.findViewById(R.id.lakshmibanta).performClick();
        ActivityController<taxpayers> screen = Robolectric.buildActivity(taxpayers.class, shadowOf(gallery).getNextStartedActivity()).setup();
        // The screen is stopped first so that the mark is written between stop and restart, where
        // the screen's return path reads it.
        screen.pause().stop();
        prefs.edit().putString("customised", pref(markKey)).apply();
        return screen.restart().start().resume().get();
    }

    private static String text(taxpayers screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

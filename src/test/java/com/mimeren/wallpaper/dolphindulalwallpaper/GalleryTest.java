/*
 * Drives the gallery screen end to end. A launch loads settings and fills the gallery from the
 * nutrition array, a selection is decoded off the main thread into the preview, and the set, save
 * and share buttons produce their files and intents. The last test publishes an interstitial slot
 * and counts gallery views until halt starts, then counts again after its result. The helpers
 * drain Robolectric's queue of started intents, which each getNextStartedActivity call consumes.
 */
package com.mimeren.wallpaper.dolphindulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends AppHost {

    @Test
    public void launchLoadsSettingsResetsCountersAndShowsEveryWallpaper() {
        // Each counter starts nonzero, and the reads below default to -1, so a sum of 0 holds when
        // the launch has written all three back to 0.
        prefs.edit().putLong("bool", 3).putLong("rathik", 2).putLong("mahith", 4).apply();

        pulling activity = launch();

        // The launch sets "mount" to at least 1, copies pref("bethesda") into "beneficial" and
        // leaves "affects" at 1.
        assertTrue(number("mount") >= 1);
        assertEquals(pref("bethesda"), pref("beneficial"));
        assertEquals(0, prefs.getLong("bool", -1) + prefs.getLong("rathik", -1) + prefs.getLong("mahith", -1));
        assertEquals(1, prefs.getLong("affects", 0));
        Gallery gallery = (Gallery) activity.findViewById(R.id.poster);
        String[] thumbnails = activity.getResources().getStringArray(R.array.nutrition);
        assertEquals(thumbnails.length, gallery.getCount());
        for (int i = 0; i < thumbnails.length; i++) {
            // Each cell is asked of the adapter directly and must carry the drawable named by the
            // array entry at the same position.
            ImageView cell = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            assertEquals(activity.getResources().getIdentifier(thumbnails[i], "drawable", activity.getPackageName()),
                    shadowOf(cell.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void selectingDecodesIntoPreviewAndANewerSelectionCancelsTheOlder() {
        final List<Runnable> decodes = new ArrayList<Runnable>();
        // AsyncTask work is queued here instead of being run, so the test chooses the order in
        // which the two decodes finish.
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            @Override
            public void execute(Runnable command) {
                decodes.add(command);
            }
        });
        pulling activity = launch();
        Gallery gallery = (Gallery) activity.findViewById(R.id.poster);

        activity.onItemSelected(gallery, null, 1, 1);
        activity.onItemSelected(gallery, null, 2, 2);
        // The newer decode runs first and the older one last. The preview still shows position 2's
        // wall_orange, so the older decode, started for position 1, must not overwrite it.
        for (int i = decodes.size() - 1; i >= 0; i--) {
            decodes.get(i).run();
        }
        // idle runs the results that the decodes posted to the main thread.
        shadowOf(activity.getMainLooper()).idle();

        ImageView preview = (ImageView) activity.findViewById(R.id.shyam);
        assertEquals(R.drawable.wall_orange,
                shadowOf(((BitmapDrawable) preview.getDrawable()).getBitmap()).getCreatedFromResId());
    }

    @Test
    public void setMakesTheSelectedWallpaperTheWallpaperAndOpensTheFollowUp() {
        pulling activity = launch();
        ((Gallery) activity.findViewById(R.id.poster)).setSelection(1);

        activity.findViewById(R.id.lakshmibanta).performClick();

        // The system wallpaper is compared by width with a fresh decode of wall_green, the image
        // at position 1.
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.wall_green).getWidth(),
                shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(taxpayers.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(pref("erickson"), pref("driver"));
    }

    @Test
    public void saveAsksForPermissionThenCopiesTheWallpaperUnderDownloads() throws Exception {
        pulling activity = launch();
        ((Gallery) activity.findViewById(R.id.poster)).setSelection(2);

        activity.findViewById(R.id.mummy).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertNull(taxpayersStarted(activity));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertNotNull(taxpayersStarted(activity));
        // The saved file is named by "driver" with the pref("yorker") prefix cut off, and it must
        // hold the raw bytes of wall_orange.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                pref("driver").substring(pref("yorker").length()));
        assertArrayEquals(bytes(activity.getResources().openRawResource(R.drawable.wall_orange)),
                bytes(new FileInputStream(saved)));

        // A second save, with permission already granted, goes straight on to the follow-up and
        // leaves the same bytes.
        activity.findViewById(R.id.mummy).performClick();
        assertNotNull(taxpayersStarted(activity));
        assertArrayEquals(bytes(activity.getResources().openRawResource(R.drawable.wall_orange)),
                bytes(new FileInputStream(saved)));
    }

    @Test
    public void shareWritesThePngToTheCacheAndOffersItThroughTheFileProvider() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pulling activity = launch();

        activity.findViewById(R.id.angels).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(pref("pines"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName(), stream.getAuthority());
        assertEquals("image/png", send.getType());
        // The stream URI's authority is the package name, and its last segment names a non-empty
        // PNG in the cache's pref("isabel") folder.
        assertTrue(new File(new File(app.getCacheDir(), pref("isabel")), stream.getLastPathSegment()).length() > 0);
    }

    @Test
    public void browsingPastTheDelayShowsTheGalleryInterstitialThroughHaltThenEveryInterval() {
        launch();
        AdConfig config = cached();
        config.delay = 20;
        config.interval = 4;
        // The slot fields are wait 1500, show limit 10, click limit 3, delay 0, interval 1 and
        // limit 99; the gallery-level delay 20 and interval 4 decide when the interstitial comes.
        config.slot22 = "admob,unit-7,1500,10,3,0,1,99";
        publish(7, config);
        pulling activity = launch();
        Gallery gallery = (Gallery) activity.findViewById(R.id.poster);

        int viewed = browseUntilStarted(activity, gallery, 40);
        assertTrue(viewed > 0 && viewed <= config.delay + 5);
        ShadowActivity.IntentForResult halted = shadowOf(activity).getNextStartedActivityForResult();
        // This takes the same start off the plain started queue too, so the next browse's peek
        // does not find it and return 0 at once.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(halt.class.getName(), halted.intent.getComponent().getClassName());
        // The request code is number("calcium"), and the wait of 1500 comes from slot22's third
        // field.
        assertEquals(number("calcium"), halted.requestCode);
        assertEquals(1500, halted.intent.getLongExtra("sheep", 0));
        shadowOf(activity).receiveResult(halted.intent, Activity.RESULT_OK, null);
        assertEquals(pref("harishchandra"), pref("customised"));
        assertEquals(1, AdManager.getShowCount(activity, pref("sciences")));

        // After the shown ad, the next one comes after exactly interval views: the helper returns
        // 4, so the fifth view started it.
        assertEquals(config.interval, browseUntilStarted(activity, gallery, 40));
    }

    /** Views cells as a fling through the gallery does; gives how many views went before a screen started. */
    private static int browseUntilStarted(pulling activity, Gallery gallery, int most) {
        for (int i = 0; i < most; i++) {
            gallery.getAdapter().getView(i % gallery.getCount(), null, gallery);
            if (shadowOf(activity).peekNextStartedActivity() != null) {
                // Returns i, the number of views before the one after which a start was seen, or
                // -1 if none comes within most.
                return i;
            }
        }
        return -1;
    }

    /** The follow-up screen's intent among the screens the gallery started, or null. */
    private static Intent taxpayersStarted(pulling activity) {
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Entries without a component are skipped, and each entry checked is consumed whether
            // it matches or not.
            if (started.getComponent() != null && started.getComponent().getClassName().equals(taxpayers.class.getName())) {
                return started;
            }
        }
        return null;
    }

    private static byte[] bytes(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Reads 1024-byte chunks until read gives -1, then closes the stream, so each input can be
        // read only once.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}

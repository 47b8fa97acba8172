/*
 * Drives the home screen in Robolectric by starting it through StartTest.startApp, clicking its
 * tiles and buttons, and checking the dialogs, toasts, started intents and static fields that
 * result. The helpers are shared by all tests: tap clicks a view, runs the main looper forward and
 * returns the dialog left showing; grantPermissions lets tiles skip the permission dialog;
 * writePhoto makes a small red PNG whose size later checks read back. Static fields of AppLimits
 * and AdConfig carry the screen's state between calls and between tests, so tests reset the ones
 * they assert on before acting. Permissions must be granted before a tile is tapped, or the
 * permission dialog shows instead of the chooser.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.crashlytics.DispatchCallback;
import network.AdConfig;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.MagicEraser.EraserActivity;
import photo.editor.anonymousmask.WpStatusSaver.WpActivity;
import photo.editor.anonymousmask.activities.BuyActivity;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;
import photo.editor.anonymousmask.activities.MainActivity;
import photo.editor.anonymousmask.activities.MyCollection;
import photo.editor.anonymousmask.activities.Settings;
import shared.AppLimits;

/** The home screen's tiles, dialogs and buttons, from the start of the app. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeTest {

    /** Photo tiles and the tool each one picks. */
    static final int[][] PHOTO_TILES = {
            {R.id.photoeditor, 2}, {R.id.photoframe, 1}, {R.id.instapic, 3}, {R.id.scarapbook, 4},
            {R.id.erasebg, 7}, {R.id.multipleblender, 8}, {R.id.blurbokeh, 9}};

    /**
     * AdConfig.showAdOnHome is static and outlives each test; the gallery flow sets it and the
     * app-open test reads it, so it is cleared after every test.
     */
    @After
    public void leavePickers() {
        AdConfig.showAdOnHome = false;
    }

    /**
     * Runs the paused main looper forward by the given span, so posted and delayed tasks that fall
     * due in that window run now.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Grants on the shadow application, so the screen's permission checks pass and tiles open
     * their chooser instead of asking.
     */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
    }

    /**
     * Waits 600 ms so a dialog shown after a delay is up, then returns the latest dialog only
     * while it shows; a dismissed dialog from an earlier tap yields null, not a stale match.
     */
    static Dialog tap(MainActivity home, int tile) {
        home.findViewById(tile).performClick();
        idle(600);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Writes a 40 by 30 PNG; the gallery and camera tests check that width 40 and height 30 come
     * back in AppLimits.bitmap. mkdirs creates the camera's folder if it is not there yet.
     */
    static File writePhoto(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void tilesAskForPermissionsFirst() throws Exception {
        MainActivity home = StartTest.startApp();
        int[] tiles = {R.id.photoeditor, R.id.photoframe, R.id.instapic, R.id.scarapbook, R.id.photocollage,
                R.id.erasebg, R.id.multipleblender, R.id.blurbokeh, R.id.wpstatus, R.id.myc};
        // Before any grant, each tile must show the permission dialog, and closing it must toast
        // and dismiss it.
        for (int tile : tiles) {
            Dialog dialog = tap(home, tile);
            assertNotNull("no permission dialog for " + tile, dialog);
            assertNotNull(dialog.findViewById(R.id.allownow));
            dialog.findViewById(R.id.closepermission).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Without Storage Permission"));
            assertTrue(!dialog.isShowing());
        }
        Dialog dialog = tap(home, R.id.photoeditor);
        dialog.findViewById(R.id.allownow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // 258 is the request code the screen used; the same code is passed back at the manual
        // answer below.
        assertEquals(258, request.requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[1]);
        // Granted, the answer opens the chooser.
        grantPermissions();
        // Robolectric records the request but never answers it, so the result is delivered by
        // hand; 0 is PackageManager.PERMISSION_GRANTED.
        home.onRequestPermissionsResult(258, request.requestedPermissions, new int[]{0, 0, 0});
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.gallery));
    }

    @Test
    public void grantedTilesOpenChooserOrScreen() throws Exception {
        MainActivity home = StartTest.startApp();
        grantPermissions();
        // Each pair maps a tile to the number it stores in AppLimits.selectedAction, e.g.
        // photoframe stores 1, before the chooser with its camera choice appears.
        for (int[] tile : PHOTO_TILES) {
            Dialog chooser = tap(home, tile[0]);
            assertEquals(tile[1], AppLimits.selectedAction);
            assertNotNull(chooser.findViewById(R.id.camera));
            // A tap beside the choices closes the chooser.
            chooser.findViewById(R.id.chooseimagemailLL).performClick();
            assertTrue(!chooser.isShowing());
        }
        ShadowActivity shadow = shadowOf(home);
        // Clears earlier starts so each check below reads the screen opened by the tap just before
        // it.
        shadow.clearNextStartedActivities();
        tap(home, R.id.photocollage);
        // With permissions granted, the collage tile skips the chooser and starts the system photo
        // picker for a result.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadow.getNextStartedActivityForResult().intent.getAction());
        tap(home, R.id.wpstatus);
        assertEquals(WpActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        tap(home, R.id.myc);
        assertEquals(MyCollection.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        tap(home, R.id.buynow);
        assertEquals(BuyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        tap(home, R.id.setting);
        assertEquals(Settings.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryPhotoOpensCropOrEraser() throws Exception {
        MainActivity home = StartTest.startApp();
        grantPermissions();
        ShadowActivity shadow = shadowOf(home);
        File photo = writePhoto(new File(home.getCacheDir(), "picked.png"));
        // Each case pairs a tile id, kept as a string, with the screen a gallery photo must open
        // from it: the square crop for the editor and the eraser for erasebg.
        String[][] cases = {{String.valueOf(R.id.photoeditor), CropImageActivitySqurePic.class.getName()},
                {String.valueOf(R.id.erasebg), EraserActivity.class.getName()}};
        for (String[] c : cases) {
            // Nulled so the width check below proves this pass decoded the picked photo.
            AppLimits.bitmap = null;
            tap(home, Integer.parseInt(c[0])).findViewById(R.id.gallery).performClick();
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // The flag is set while the picker is open and cleared once its result arrives, as the
            // next asserts check.
            assertTrue(AdConfig.showAdOnHome);
            // Returns the picked file as the result's data Uri, as a gallery app would.
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            idle(100);
            assertTrue(!AdConfig.showAdOnHome);
            assertEquals(Uri.fromFile(photo), AppLimits.imageUri);
            assertEquals(40, AppLimits.bitmap.getWidth());
            assertEquals(c[1], shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // Cancelled, nothing opens.
        tap(home, R.id.photoeditor).findViewById(R.id.gallery).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // Cleared so the null check below reflects only what the cancelled result did.
        shadow.clearNextStartedActivities();
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        idle(100);
        assertNull(shadow.getNextStartedActivity());
        assertTrue(!AdConfig.showAdOnHome);
    }

    @Test
    public void cameraPhotoOpensCrop() throws Exception {
        // One external storage, as on a device, holds the output folder.
        TestImages.oneExternalStorageRoot();
        MainActivity home = StartTest.startApp();
        shadowOf(home).clearNextStartedActivities();
        grantPermissions();
        // A camera app to take the capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "test.camera";
        camera.activityInfo.name = "test.camera.Capture";
        // Registers an activity for the capture intent in the shadow package manager, so the
        // intent resolves to a camera app.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowActivity shadow = shadowOf(home);
        AppLimits.bitmap = null;
        tap(home, R.id.instapic).findViewById(R.id.camera).performClick();
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output Uri comes from the app's file provider authority rather than a file Uri.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("photo.editor.anonymous.mask.provider", output.getAuthority());
        // The camera app writes the photo into the file the screen reserved.
        writePhoto(new File(home.currentPhotoPath));
        // The result carries no data; the screen is expected to read the photo from its reserved
        // file, as the next asserts check.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        idle(100);
        assertEquals(Uri.fromFile(new File(home.currentPhotoPath)), AppLimits.imageUri);
        assertEquals(30, AppLimits.bitmap.getHeight());
        assertEquals(CropImageActivitySqurePic.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returnToAppAsksForAppOpenAdOutsidePickers() throws Exception {
        AdConfig.showAdOnHome = false;
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Nulled so the check below sees only the callback set by the return to the app.
        app.maxAppOpenManager.callback = null;
        // Pausing and stopping then restarting and resuming sends the app to the background and
        // back.
        controller.pause().stop();
        controller.restart().start().resume();
        idle(100);
        // A return with showAdOnHome false hands the app-open manager a DispatchCallback of type
        // 7.
        assertEquals(7, ((DispatchCallback) app.maxAppOpenManager.callback).type);
        // Back from the gallery or camera: no app-open ad.
        app.maxAppOpenManager.callback = null;
        // True marks a return from the gallery or camera.
        AdConfig.showAdOnHome = true;
        controller.pause().stop();
        controller.restart().start().resume();
        assertNull(app.maxAppOpenManager.callback);
    }

    @Test
    public void nativeAdSlotHidesWhenNoNetworkServes() throws Exception {
        MainActivity home = StartTest.startApp();
        // The ad type is static, so it is saved here and restored in finally even if an assert
        // fails.
        int type = AdConfig.nativeMediumAdType;
        try {
            // 1 AdMob, 2 MAX, 3 AdMob then MAX, 4 MAX then AdMob: each ends with the slot hidden.
            for (int t = 1; t <= 4; t++) {
                AdConfig.nativeMediumAdType = t;
                // A fresh parent and slot each pass, so visibility or children from an earlier
                // type cannot carry over.
                android.widget.RelativeLayout parent = new android.widget.RelativeLayout(home);
                android.widget.FrameLayout slot = new android.widget.FrameLayout(home);
                home.showBannerAd(slot, parent);
                idle(100);
                // No ad network serves in the test, so every type must end with the parent gone
                // and nothing added to the slot.
                assertEquals("type " + t, View.GONE, parent.getVisibility());
                assertEquals(0, slot.getChildCount());
            }
        } finally {
            AdConfig.nativeMediumAdType = type;
        }
    }

    @Test
    public void backShowsExitLayout() throws Exception {
        MainActivity home = StartTest.startApp();
        View exitLayout = home.findViewById(R.id.ll_edit_layout);
        assertEquals(View.GONE, exitLayout.getVisibility());
        // Back does not finish the screen at first; it shows the exit layout and sets
        // AdConfig.sessionActive, which cancel clears and exit finishes.
        home.onBackPressed();
        assertEquals(View.VISIBLE, exitLayout.getVisibility());
        assertTrue(AdConfig.sessionActive);
        home.findViewById(R.id.tv_cancel).performClick();
        assertEquals(View.GONE, exitLayout.getVisibility());
        assertTrue(!AdConfig.sessionActive);
        assertTrue(!home.isFinishing());
        home.onBackPressed();
        home.findViewById(R.id.tv_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateDialogRecordsRating() throws Exception {
        MainActivity home = StartTest.startApp();
        // Mode 0 is Context.MODE_PRIVATE; Ratestatus read from here defaults to "no" when unset.
        android.content.SharedPreferences prefs = home.getSharedPreferences("mypref", 0);
        // Not rated yet: the rate line shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.wonresLL).getVisibility());
        // Back shows the exit layout, which holds the rate button.
        home.onBackPressed();
        home.findViewById(R.id.tv_rateus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Not liking still records the rating as "yes", toasts and dismisses the dialog.
        dialog.findViewById(R.id.notlike).performClick();
        assertEquals("Thank You For Your Honest Feedback!!", ShadowToast.getTextOfLatestToast());
        assertEquals("yes", prefs.getString("Ratestatus", "no"));
        assertTrue(!dialog.isShowing());

        // Cleared so the next "yes" must come from the like button, not the earlier answer.
        prefs.edit().clear().commit();
        home.findViewById(R.id.tv_rateus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.likeit).performClick();
        assertEquals("yes", prefs.getString("Ratestatus", "no"));
        // Liking records the rating and opens the store page for the app's package.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=photo.editor.anonymous.mask", store.getDataString());

        // The rate line of the home screen records it too; with no store app the code's toast shows.
        prefs.edit().clear().commit();
        // With checked activities, startActivity throws when nothing resolves the intent, so the
        // rate line's fallback toast is reached.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.rateus5TV).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        assertEquals("yes", prefs.getString("Ratestatus", "no"));
    }
}

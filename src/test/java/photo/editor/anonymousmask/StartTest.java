/*
 * Tests of the launch path: the splash screen either hands straight over to the home screen or,
 * with no active network, waits in a dialog until Continue is tapped. The parsing of the config
 * reply and the category reply is driven by calling their listeners directly with built JSON.
 * startApp is public and static so other tests can begin from the home screen it returns. The
 * helpers alternate virtual-time looper idling with short real sleeps, because work on other
 * threads does not advance with the looper clock.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.CategoryVersion;
import app.listeners.ConfigResponseListener;
import network.AdConfig;
import network.MainApiResponseListener;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.activities.MainActivity;
import photo.editor.anonymousmask.activities.SplashActivity2;

/** Starts the app as its launcher does: the splash screen runs offline and hands over to the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Runs the main looper, and lets Volley's threads answer, until the activity starts another one. */
    static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        // At most 200 rounds of 100 ms looper time plus a 20 ms real sleep: about 20 s of posted
        // delays and 4 s of wall time before giving up with null.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Pops the queue, so an intent returned here is not seen by a later call.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The launcher goes through the splash screen to the home screen, whose tiles show. */
    public static MainActivity startApp() throws InterruptedException {
        // Robolectric creates the application class named in the manifest; this checks that it is
        // the app's own class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ActivityController<SplashActivity2> splash = Robolectric.buildActivity(SplashActivity2.class).setup();
        Intent next = waitForNextActivity(splash.get());
        assertNotNull("the splash screen opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself after starting the home screen.
        assertTrue(splash.get().isFinishing());
        // The home screen is built from the intent the splash sent, so any extras set on it reach
        // the home screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The first-launch touch block lifts after two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return home;
    }

    @Test
    public void offlineStartWaitsForContinue() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<SplashActivity2> splash = Robolectric.buildActivity(SplashActivity2.class).setup();
        // Null after the full wait: with no network, the splash starts nothing on its own.
        assertNull(waitForNextActivity(splash.get()));
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        offline.findViewById(R.id.splash_continue).performClick();
        // Continue closes the dialog, and only then does the splash go on to the home screen.
        assertTrue(!offline.isShowing());
        Intent next = waitForNextActivity(splash.get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverRepliesWithABadSettingAndSeveralEntriesAreTaken() throws Exception {
        ActivityController<SplashActivity2> splash = Robolectric.buildActivity(SplashActivity2.class).setup();
        // Kept so the check below can show that the malformed delays leave the current value
        // untouched.
        int delay = AdConfig.interAdDelayTime;
        // The config reply, handed over as the splash's request does: one delay empty, one not a number.
        JSONObject data = new JSONObject().put("policy_link", AdConfig.privacyPolicyUrl).put("ad_intertitial", "0")
                .put("ad_banner", "0").put("ad_native", "0").put("fb_intertitial", "0").put("fb_banner", "0")
                .put("fb_native", "0").put("version", AdConfig.version)
                .put("show_ads", new JSONObject().put("interAdDelayTime", "").put("nativeMediumAdDelayTime", "x").toString());
        // A reply with flag "1" is handed to the listener directly, in place of the network
        // answer.
        new ConfigResponseListener(splash.get()).onResponse(new JSONObject().put("flag", "1").put("data", data));
        // The empty interAdDelayTime must not change the stored delay, and the splash must still
        // go on to the home screen despite the non-numeric nativeMediumAdDelayTime.
        assertEquals(delay, AdConfig.interAdDelayTime);
        Intent next = waitForNextActivity(splash.get());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The home screen's list reply with four entries: one version each, in order.
        JSONObject main = new JSONObject();
        // Keys k0 to k3 each hold one enabled entry, whose version is v0 to v3.
        for (int i = 0; i < 4; i++) {
            main.put("k" + i, new JSONObject().put("name", "n").put("logolink", "").put("apilink", "")
                    .put("version", "v" + i).put("onoff", "1").put("id", "" + i));
        }
        // Cleared before and after, because the list is static and other tests read it.
        AdConfig.categoriesList.clear();
        try {
            new MainApiResponseListener(home.apiHelper).onResponse(
                    new JSONObject().put("flag", "1").put("data", new JSONObject().put("main", main)).toString());
            // Each of the four entries adds exactly one item, in key order.
            assertEquals(4, AdConfig.categoriesList.size());
            for (int i = 0; i < 4; i++) {
                assertEquals("v" + i, ((CategoryVersion) AdConfig.categoriesList.get(i)).value);
            }
        } finally {
            AdConfig.categoriesList.clear();
        }
    }

    @Test
    public void startReachesHomeScreen() throws Exception {
        MainActivity home = startApp();
        System.out.println("Showing: " + home.getClass().getName()
                + " (toast from the failed config request: " + ShadowToast.getTextOfLatestToast() + ")");
        // Visible tiles and a hidden loading bar show that the home screen finished loading.
        assertEquals(View.VISIBLE, home.findViewById(R.id.photoeditor).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.loadingbar).getVisibility());
        // No ad is served: the banner's slot hides.
        assertEquals(View.GONE, home.findViewById(R.id.rl_banner_ad_parent_big).getVisibility());

        View root = home.getWindow().getDecorView();
        // The decor view is not attached to a real screen, so it is measured and laid out at 1080
        // by 1920 before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // A relative path, so the file lands under the working folder of the test run.
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}

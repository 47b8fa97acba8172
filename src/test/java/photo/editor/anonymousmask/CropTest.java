/*
 * Robolectric tests of the crop screen. Each test puts a photo into the static `AppLimits.bitmap`
 * and builds `CropImageActivitySqurePic`. It then drags the crop view's edges with synthetic
 * touches, taps Done, and reads the cropped bitmap back from the same static field. The tests
 * check which tool screen is started for each `AppLimits.selectedAction` code, the result returned
 * when `cropRequested` is set, and that the screen closes when there is no image. Because these
 * statics are shared, `setUp` and `tearDown` reset them around every test.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.MagicEraser.EraserActivity;
import photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity;
import photo.editor.anonymousmask.SquareShapeImageEditing.SqurepicActivity;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;
import photo.editor.anonymousmask.activities.FaceActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.imageblur.BlurActivity;
import shared.AppLimits;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    @Before
    public void setUp() {
        // AsyncTask work runs inline on the calling thread, so a crop started by Done has finished
        // once the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // `cropRequested` is static and would otherwise carry over from an earlier test and change
        // where Done leads.
        AppLimits.cropRequested = false;
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        // Clears the static photo so the next test starts without a leftover image.
        AppLimits.bitmap = null;
        AppLimits.cropRequested = false;
    }

    /** 200x100: red left half, blue right half, with a green column at x = 50. */
    static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // After these loops, columns 0 to 99 are red except column 50, which is green, and columns
        // 100 to 199 are blue.
        b.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                b.setPixel(x, y, Color.BLUE);
            }
        }
        for (int y = 0; y < 100; y++) {
            b.setPixel(50, y, Color.GREEN);
        }
        return b;
    }

    static void idle() {
        // Runs every message queued on the main looper, such as layout passes and posted
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one gesture: a down, a move to the midpoint, a move to the end and an up, 10 ms apart
     * and sharing the same down time.
     */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Opens the crop screen on the photo, drags the left edge to x=50 and the bottom edge to y=60, taps Done. */
    static CropImageActivitySqurePic cropAndDone() {
        AppLimits.bitmap = photo();
        CropImageActivitySqurePic activity = Robolectric.buildActivity(CropImageActivitySqurePic.class).setup().get();
        // Lets layout run so the crop view has a nonzero size before its coordinates are used.
        idle();
        View crop = activity.binding.cropView;
        assertTrue(crop.getWidth() > 0);
        // The view fits the photo centred: the test maps bitmap pixels to view points the same way.
        float s = Math.min(crop.getWidth() / 200f, crop.getHeight() / 100f);
        // Example: for a 400x400 view, s = min(2, 4) = 2, left = 0 and top = (400 - 200) / 2 =
        // 100.
        float left = (crop.getWidth() - 200 * s) / 2, top = (crop.getHeight() - 100 * s) / 2;
        // Grabs the left edge at bitmap y = 50 and moves it to bitmap x = 50.
        drag(crop, left, top + 50 * s, left + 50 * s, top + 50 * s);
        // Grabs the bottom edge at bitmap x = 120 and lifts it to bitmap y = 60, leaving the
        // rectangle x 50 to 200 and y 0 to 60, which is 150x60.
        drag(crop, left + 120 * s, top + 100 * s, left + 120 * s, top + 60 * s);
        activity.binding.doneButton.performClick();
        idle();
        return activity;
    }

    @Test
    public void doneCropsToTheRectangleAndOpensTheToolOfEachCode() {
        // `codes[i]` pairs with `screens[i]`, so the two arrays must keep the same order and
        // length.
        int[] codes = {1, 2, 3, 4, 7, 8, 9};
        Class<?>[] screens = {FaceActivity.class, ProPhotoEditing.class, SqurepicActivity.class,
                ScrapbookActivity.class, EraserActivity.class, BlenderActivity.class, BlurActivity.class};
        for (int i = 0; i < codes.length; i++) {
            AppLimits.selectedAction = codes[i];
            CropImageActivitySqurePic activity = cropAndDone();
            // Takes the intent of the activity that Done started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
            Bitmap out = AppLimits.bitmap;
            assertEquals(150, out.getWidth());
            assertEquals(60, out.getHeight());
            // The crop starts at the green column and takes the colours under the rectangle.
            assertEquals(Color.GREEN, out.getPixel(0, 30));
            // Output (40, 59) comes from photo (90, 59), which is red because x < 100; output
            // (149, 0) comes from (199, 0), which is blue.
            assertEquals(Color.RED, out.getPixel(40, 59));
            assertEquals(Color.BLUE, out.getPixel(149, 0));
        }
    }

    @Test
    public void openedForAResultReturnsOkWithTheCropAndClearsTheFlag() {
        AppLimits.selectedAction = 8;
        // With this flag set, Done returns a result instead of starting a tool, and the test
        // checks that the flag is cleared afterwards.
        AppLimits.cropRequested = true;
        CropImageActivitySqurePic activity = cropAndDone();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // No next activity confirms that the tool for code 8 was not opened.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(150, AppLimits.bitmap.getWidth());
        assertEquals(60, AppLimits.bitmap.getHeight());
        assertFalse(AppLimits.cropRequested);
    }

    @Test
    public void withoutAnImageTheScreenCloses() {
        AppLimits.bitmap = null;
        // With no photo, the screen finishes during setup.
        CropImageActivitySqurePic activity = Robolectric.buildActivity(CropImageActivitySqurePic.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}

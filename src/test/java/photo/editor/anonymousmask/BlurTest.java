/*
 * Robolectric tests of the blur screen and of c5_2.m. The first test paints vertical strokes over
 * the left part of a striped image through real touch events, then saves. It checks that the PNG
 * is grey where brushed and exactly unchanged on the right, and that the share intent's content
 * Uri and the done hand-off carry the same pixels. The second test feeds stripes and a flat fill
 * straight to c5_2.m and checks the bitmaps it returns.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.editor.anonymousmask.TestImages.decode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.internal.measurement.c5_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.activities.SaveActivity;
import photo.editor.anonymousmask.imageblur.BlurActivity;
import shared.AppLimits;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurTest {

    @Before
    public void setUp() {
        // Runs each AsyncTask inline so the save has finished by the following idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        // AppLimits.bitmap is static; clearing it keeps the next test from starting with this
        // photo.
        AppLimits.bitmap = null;
    }

    /** 120x120 of black and white stripes 4 px wide: every edge is sharp. */
    static Bitmap stripes() {
        // Column x is black when x/4 is even: columns 0-3 are black, 4-7 white and so on, which
        // makes 30 stripes across 120 px, with every row the same.
        Bitmap b = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                b.setPixel(x, y, (x / 4) % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    static void idle() {
        // Runs everything queued on the paused main looper, so posted UI work and callbacks finish
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A vertical stroke on the view at bitmap column bx, from above the image to below it. */
    static void stroke(View view, Matrix toView, float bx) {
        // Start and end in bitmap coordinates, 20 px above the top and below the bottom of the 120
        // px image, so the mapped stroke spans the full height.
        float[] p = {bx, -20, bx, 140};
        toView.mapPoints(p);
        // All events share one down time; event times step by 1 ms, and the up comes at +30.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        // Twenty moves split the vertical run into equal steps; at i = 10 the y is halfway between
        // the mapped start and end.
        for (int i = 1; i <= 20; i++) {
            float y = p[1] + (p[3] - p[1]) * i / 20;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, p[0], y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, p[2], p[3], 0));
    }

    @Test
    public void brushingTheLeftHalfBlursOnlyThatHalfOfTheSavedImageAndDoneHandsItOn() throws Exception {
        Bitmap original = stripes();
        // The activity gets a copy, so original stays untouched for the exact right-half
        // comparison.
        AppLimits.bitmap = original.copy(Bitmap.Config.ARGB_8888, false);
        BlurActivity a = Robolectric.buildActivity(BlurActivity.class).setup().get();
        idle();
        // Selects the blur tool and widens the brush before any stroke lands.
        a.findViewById(R.id.blurLayout).performClick();
        ((SeekBar) a.findViewById(R.id.brushsize_seekbar)).setProgress(70);
        View mask = a.findViewById(R.id.blur_image1);
        // The image view's matrix maps bitmap pixels to view pixels; copying it fixes the mapping
        // used for all strokes.
        Matrix toView = new Matrix(((android.widget.ImageView) mask).getImageMatrix());
        // Eight strokes at bitmap columns 6, 12, ... 48; the grey check stops at column 43 and the
        // untouched check starts at 80, leaving room for the brush's reach.
        for (float bx = 6; bx <= 48; bx += 6) {
            stroke(mask, toView, bx);
        }
        a.findViewById(R.id.main_save).performClick();
        idle();

        // The saved file's name contains Saved_, and SaveActivity is the next screen started.
        assertTrue(AppLimits.savedImagePath.contains("Saved_"));
        assertEquals(SaveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Bitmap png = decode(AppLimits.savedImagePath);
        assertEquals(120, png.getWidth());
        for (int y = 10; y < 110; y += 10) {
            // Left half: the stripes are blurred to grey.
            for (int x = 4; x < 44; x += 3) {
                // Columns 4, 7, ... 43 are sampled every 10 rows; a red value between 70 and 185
                // is neither the black (0) nor the white (255) of the stripes, so the two were
                // mixed.
                int r = Color.red(png.getPixel(x, y));
                assertTrue("(" + x + "," + y + ") " + r, r > 70 && r < 185);
            }
            // Right half: untouched.
            for (int x = 80; x < 120; x++) {
                // Exact equality: columns 80-119 must come out exactly as the original.
                assertEquals(original.getPixel(x, y), png.getPixel(x, y));
            }
        }

        // Share sends the same edit as a PNG that the receiving app can open.
        a.findViewById(R.id.shareLayout).performClick();
        // The started intent wraps the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme rather than a file Uri; reading it back through the resolver checks
        // that the shared image decodes.
        assertEquals("content", stream.getScheme());
        Bitmap shared = BitmapFactory.decodeStream(a.getContentResolver().openInputStream(stream));
        // One blurred pixel (x 20) and one untouched pixel (x 100) must match the saved PNG.
        assertEquals(png.getPixel(20, 60), shared.getPixel(20, 60));
        assertEquals(png.getPixel(100, 60), shared.getPixel(100, 60));

        // Done after the save hands the same edit to the photo editor.
        a.findViewById(R.id.done).performClick();
        idle();
        // Done after the save starts ProPhotoEditing and leaves the edited bitmap in
        // AppLimits.bitmap.
        assertEquals(ProPhotoEditing.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(png.getPixel(20, 60), AppLimits.bitmap.getPixel(20, 60));
        assertEquals(png.getPixel(100, 60), AppLimits.bitmap.getPixel(100, 60));
    }

    @Test
    public void blurEngineSmoothsEdgesAndKeepsFlatColour() {
        // Fresh stripes go straight to c5_2.m with 12 as its second argument; the checks read the
        // returned bitmap's width and its centre pixel.
        Bitmap blurred = c5_2.m(stripes(), 12);
        assertEquals(120, blurred.getWidth());
        int mid = Color.red(blurred.getPixel(60, 60));
        // A red value between 100 and 155 at the centre means the black and white stripes ended
        // near mid grey.
        assertTrue(String.valueOf(mid), mid > 100 && mid < 155);
        Bitmap flat = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        // A single colour is expected back exactly, even at the edge pixel (0, 29).
        flat.eraseColor(Color.rgb(10, 200, 90));
        assertEquals(Color.rgb(10, 200, 90), c5_2.m(flat, 20).getPixel(0, 29));
    }
}

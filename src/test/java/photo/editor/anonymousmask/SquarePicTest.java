/*
 * Robolectric tests, with native graphics, of the square-picture editor that places the shared
 * photo on a square canvas with a background colour, a border and a gradient. One test picks a
 * background colour, a padded border colour and a new gradient. It then saves, checks pixels of
 * the saved PNG at spots taken from the image view's layout, and lastly checks the square bitmap
 * that Done hands on. The other test checks that the screen closes when no photo is shared.
 * AsyncTasks run inline, and Glide's threads are waited out with TestImages.settle.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.editor.anonymousmask.TestImages.decode;
import static photo.editor.anonymousmask.TestImages.settle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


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
import photo.editor.anonymousmask.SquareShapeImageEditing.SqurepicActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.activities.SaveActivity;
import shared.AppLimits;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquarePicTest {

    @Before
    public void setUp() {
        // Makes every AsyncTask run at once on the calling thread, so save and done finish inside
        // the click and the settle after it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Puts back the default executor and clears the shared photo for the next test.
        ShadowPausedAsyncTask.reset();
        AppLimits.bitmap = null;
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a position with no
     * bound view; the settle in between lets the list lay out.
     */
    static void clickItem(Activity a, RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle(a);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        item.findViewById(R.id.effectitemimg).performClick();
        settle(a);
    }

    /**
     * Each of red, green and blue may differ by up to 9; alpha is not compared.
     */
    static boolean near(int expected, int actual) {
        return TestImages.near(expected, actual, 10);
    }

    @Test
    public void colourBorderAndGradientAreSavedAroundThePhotoAndDoneHandsOnASquare() throws Exception {
        AppLimits.bitmap = TestImages.solid(80, 80, Color.RED);
        SqurepicActivity a = Robolectric.buildActivity(SqurepicActivity.class).setup().get();
        settle(a);

        a.colorOption.performClick();
        clickItem(a, a.colorRecycler, 6);
        int blue = a.colors[6];
        // The frame's corner pixel (2, 2) must show the chosen background colour 6.
        Bitmap shot = SqurepicActivity.captureLayout(a.squareFrame);
        assertTrue(near(blue, shot.getPixel(2, 2)));

        a.enhanceOption.performClick();
        // Sets the padding that the border fills, and gives the border colour 11.
        a.paddingSeekBar.setProgress(10);
        clickItem(a, a.borderColorRecycler, 11);

        a.gradientOption.performClick();
        a.findViewById(R.id.newgradient).performClick();
        settle(a);
        int top = a.gradientColors[0];

        a.saveButton.performClick();
        settle(a);
        assertEquals(SaveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppLimits.savedImagePath.contains("Baby_"));
        Bitmap png = decode(AppLimits.savedImagePath);
        assertEquals(png.getWidth(), png.getHeight());
        View img = a.squareImageView;
        // Vertical centre of the image view; the saved PNG is read in the layout's own pixel
        // coordinates.
        int cy = img.getTop() + img.getHeight() / 2;
        assertEquals(Color.RED, png.getPixel(img.getLeft() + img.getWidth() / 2, cy));
        // Four pixels in from the image view's left edge falls inside the padding of 10, so it
        // must hold border colour 11 while the centre is still the red photo.
        assertEquals(a.colors[11], png.getPixel(img.getLeft() + 4, cy));
        // Row 1 at mid-width is the top of the gradient, so it must be close to the gradient's
        // first colour.
        assertTrue(near(top, png.getPixel(png.getWidth() / 2, 1)));

        a.doneButton.performClick();
        settle(a);
        assertEquals(ProPhotoEditing.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Done replaces the shared photo with a square bitmap as wide as the saved PNG.
        assertEquals(png.getWidth(), AppLimits.bitmap.getWidth());
        assertEquals(AppLimits.bitmap.getWidth(), AppLimits.bitmap.getHeight());
    }

    @Test
    public void withoutAPhotoTheScreenCloses() {
        AppLimits.bitmap = null;
        SqurepicActivity a = Robolectric.buildActivity(SqurepicActivity.class).setup().get();
        // With no shared photo, the screen finishes during setup.
        assertTrue(a.isFinishing());
    }
}

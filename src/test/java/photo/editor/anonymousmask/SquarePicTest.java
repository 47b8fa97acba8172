package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import java.io.File;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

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
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        AppLimits.bitmap = null;
    }

    /**
     * Lets Glide's worker threads finish and runs what they post. The screen is drawn while the
     * clock moves on, so Glide's cross-fades run to their end as they would on a device.
     */
    static void settle(Activity a) throws InterruptedException {
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
            Thread.sleep(20);
        }
    }

    static void clickItem(Activity a, RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle(a);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        item.findViewById(R.id.effectitemimg).performClick();
        settle(a);
    }

    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 10
                && Math.abs(Color.green(expected) - Color.green(actual)) < 10
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 10;
    }

    @Test
    public void colourBorderAndGradientAreSavedAroundThePhotoAndDoneHandsOnASquare() throws Exception {
        Bitmap photo = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        AppLimits.bitmap = photo;
        SqurepicActivity a = Robolectric.buildActivity(SqurepicActivity.class).setup().get();
        settle(a);

        a.colorOption.performClick();
        clickItem(a, a.colorRecycler, 6);
        int blue = a.colors[6];
        Bitmap shot = SqurepicActivity.captureLayout(a.squareFrame);
        assertTrue(near(blue, shot.getPixel(2, 2)));

        a.enhanceOption.performClick();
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
        int cy = img.getTop() + img.getHeight() / 2;
        assertEquals(Color.RED, png.getPixel(img.getLeft() + img.getWidth() / 2, cy));
        assertEquals(a.colors[11], png.getPixel(img.getLeft() + 4, cy));
        assertTrue(near(top, png.getPixel(png.getWidth() / 2, 1)));

        a.doneButton.performClick();
        settle(a);
        assertEquals(ProPhotoEditing.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(png.getWidth(), AppLimits.bitmap.getWidth());
        assertEquals(AppLimits.bitmap.getWidth(), AppLimits.bitmap.getHeight());
    }

    @Test
    public void withoutAPhotoTheScreenCloses() {
        AppLimits.bitmap = null;
        SqurepicActivity a = Robolectric.buildActivity(SqurepicActivity.class).setup().get();
        assertTrue(a.isFinishing());
    }

    static Bitmap decode(String path) throws java.io.IOException {
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

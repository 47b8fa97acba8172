/*
 * Exercises the scrapbook collage screen, where photos become StickerViews in a frame whose
 * background can take a colour, a pattern or a blur, and the frame is written to a PNG on save.
 * open puts a red 100x100 image in AppLimits.bitmap before the activity starts, and sticker finds
 * the nth StickerView among the frame's children. addPhotoThroughCrop walks the picker, crop and
 * result steps, with the crop result going through the shared slot. tearDown resets the static
 * selected positions of ColorAdapter and PatternAdapter so one test's pick is not shown as
 * selected in the next.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.editor.anonymousmask.TestImages.decode;
import static photo.editor.anonymousmask.TestImages.settle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;
import photo.editor.anonymousmask.activities.SaveActivity;
import shared.AppLimits;
import stickers.StickerView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrapbookTest {

    @Before
    public void setUp() {
        // AsyncTask work runs inline on the calling thread; tearDown resets this.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        AppLimits.bitmap = null;
        app.filters.ColorAdapter.selectedPosition = -1;
        app.filters.PatternAdapter.selectedPosition = -1;
    }

    static void clickItem(RecyclerView list, int position) throws InterruptedException {
        // Scrolling first makes the row's view holder exist before it is looked up.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.effectitemimg).performClick();
        settle();
    }

    static ScrapbookActivity open() throws InterruptedException {
        // Without a photo in the slot the screen closes, as the last test shows.
        AppLimits.bitmap = TestImages.solid(100, 100, Color.RED);
        ScrapbookActivity a = Robolectric.buildActivity(ScrapbookActivity.class).setup().get();
        settle();
        return a;
    }

    /**
     * Only StickerView children count toward the index, so other views in the frame are skipped;
     * null is returned when fewer stickers exist.
     */
    static StickerView sticker(ScrapbookActivity a, int index) {
        int found = 0;
        for (int i = 0; i < a.squarePicFrame.getChildCount(); i++) {
            View child = a.squarePicFrame.getChildAt(i);
            if (child instanceof StickerView && found++ == index) return (StickerView) child;
        }
        return null;
    }

    /** Picks a photo file in the picker, then lets the crop screen return it. */
    static void addPhotoThroughCrop(ScrapbookActivity a, int colour) throws Exception {
        // The picked photo is a solid colour, so its pixels can be found in the saved PNG.
        File file = TestImages.pngFile("added", TestImages.solid(100, 100, colour));
        a.findViewById(R.id.addImage).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivitySqurePic.class.getName(), crop.getComponent().getClassName());
        assertTrue(AppLimits.cropRequested);
        // the crop screen leaves its result in the hand-over slot
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        settle();
    }

    /**
     * Presses at the view's centre, moves by dx and dy 50 ms later and lifts at 100 ms; each event
     * is recycled once dispatched.
     */
    static void drag(View v, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent move = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0);
        for (MotionEvent e : new MotionEvent[]{down, move, up}) {
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void photosOverColourAndPatternBackgroundsAreSaved() throws Exception {
        ScrapbookActivity a = open();
        // The photo from the slot is already the first sticker when the screen opens.
        StickerView first = sticker(a, 0);
        assertTrue(first != null);

        addPhotoThroughCrop(a, Color.BLUE);
        StickerView second = sticker(a, 1);
        // A newly added photo becomes the selection and opens the border colour panel.
        assertSame(second, a.selectedView);
        assertEquals(View.VISIBLE, a.borderColorLayout.getVisibility());
        float x = second.getX(), y = second.getY();
        drag(second, 40, 30);
        // The drag moves the sticker by exactly the finger's offset, within half a pixel.
        assertEquals(x + 40, second.getX(), 0.5);
        assertEquals(y + 30, second.getY(), 0.5);

        a.opColorLayout.performClick();
        clickItem(a.colorRecyclerView, 3);
        int colour = a.androidColors[3];
        // A colour pick keeps backgroundType at DEFAULT_STATE; the pattern below sets 2 and the
        // blur in the next test sets 3.
        assertEquals(ScrapbookActivity.DEFAULT_STATE, a.backgroundType);
        // the colour tints the background image (RenderScript's blur leaves it empty under Robolectric)
        assertEquals(colour, ((PorterDuffColorFilter) a.bgSquareImageView.getColorFilter()).getColor());

        a.opPatternLayout.performClick();
        clickItem(a.patternRecyclerView, 0);
        assertEquals(2, a.backgroundType);
        // a frame on screen starts Glide's cross-fade; the clock then runs it to the end
        ScrapbookActivity.createLayoutBitmap(a.squarePicFrame);
        settle();

        a.saveText.performClick();
        settle();
        assertEquals(SaveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Bitmap png = decode(AppLimits.savedImagePath);
        // the middle of the first pattern tile (ptn_1), a part only the first photo covers, then the second
        Bitmap tile = BitmapFactory.decodeResource(a.getResources(), R.drawable.ptn_1);
        // Saved pixels are compared with the tile decoded from the same drawable, at the tile's
        // centre.
        assertEquals(tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2), png.getPixel(tile.getWidth() / 2, tile.getHeight() / 2));
        // 25 pixels right of and 100 pixels below the first photo's top-left corner lies inside it
        // and outside the dragged second photo.
        assertEquals(Color.RED, png.getPixel((int) first.getX() + 25, (int) first.getY() + 100));
        // The second photo's centre, after the drag, must be blue.
        assertEquals(Color.BLUE, png.getPixel((int) (second.getX() + second.getWidth() / 2f), (int) (second.getY() + second.getHeight() / 2f)));
    }

    @Test
    public void blurRatioAndBackWithTheExitDialog() throws Exception {
        ScrapbookActivity a = open();
        a.opAspectLayout.performClick();
        a.layout16x9.performClick();
        settle();
        // Height equals width × 9 / 16, within one pixel for rounding.
        assertEquals(a.squarePicFrame.getWidth() * 9 / 16, a.squarePicFrame.getHeight(), 1);

        // the strongest blur stays within the blur engine's radius limit of 25
        a.opBlurLayout.performClick();
        // The maximum seek bar progress gives the strongest blur.
        a.blurSeekBar.setProgress(a.blurSeekBar.getMax());
        a.findViewById(R.id.original_img_icon).performClick();
        assertEquals(3, a.backgroundType);

        a.onBackPressed();
        // The first back press returns to the main options instead of leaving.
        assertNotEquals(View.INVISIBLE, a.mainOptionLayout.getVisibility());
        a.onBackPressed();
        // The second back press asks before leaving; the positive button finishes the screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutAPhotoTheScreenCloses() {
        // No photo is handed over, so the screen finishes while it is being created.
        AppLimits.bitmap = null;
        ScrapbookActivity a = Robolectric.buildActivity(ScrapbookActivity.class).setup().get();
        assertTrue(a.isFinishing());
    }
}

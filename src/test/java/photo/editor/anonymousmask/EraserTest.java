package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.eraser.EraserView;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.MagicEraser.EraserActivity;
import photo.editor.anonymousmask.MagicEraser.FeatherActivity;
import photo.editor.anonymousmask.activities.SaveActivity;
import shared.AppLimits;

/**
 * Native graphics mode makes erasing change real pixel alpha.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {
    static final int RED = Color.RED;

    @Before
    public void runTasksInline() {
        // Background work runs at once on the calling thread, so each idle() sees finished loads
        // and fills.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void reset() {
        ShadowPausedAsyncTask.reset();
    }

    /** A 100x80 white photo with a red 40x40 subject in the middle; the eraser shows it at 320x256. */
    static Uri photo() throws Exception {
        // The view scale is 3.2 both ways: source (50, 40), the subject's centre, shows at (160,
        // 128).
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 30; x < 70; x++) {
            for (int y = 20; y < 60; y++) {
                bitmap.setPixel(x, y, RED);
            }
        }
        // A light grey patch in the background, just over the default threshold (30) from white.
        for (int x = 5; x < 15; x++) {
            for (int y = 65; y < 75; y++) {
                // 0xE0 is 224, which is 31 below white per channel. At 3.2 scale the patch covers
                // view 16..48 by 208..240, so (32, 224) lies inside it.
                bitmap.setPixel(x, y, 0xFFE0E0E0);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EraserActivity openEraser() throws Exception {
        AppLimits.imageUri = photo();
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class).setup().get();
        idle();
        return eraser;
    }

    /** A touch at view point (x, y); the tool point sits offset px above the finger. */
    static void touch(EraserView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The offset is added so that the tool point, not the finger, lands on (x, y).
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y + view.offsetPx, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Each event is followed by a draw pass, as on screen, before any pixel is read.
        view.draw(new Canvas(Bitmap.createBitmap(view.imageWidth, view.imageHeight, Bitmap.Config.ARGB_8888)));
    }

    static int alpha(EraserView view, int x, int y) {
        // These coordinates are in the 320 x 256 work bitmap, not in the source.
        return Color.alpha(view.workBitmap.getPixel(x, y));
    }

    @Test
    public void erasesAutoErasesUndoesAndSavesThroughFeather() throws Exception {
        EraserActivity eraser = openEraser();
        EraserView view = eraser.eraserView;
        assertEquals(320, view.imageWidth);
        assertEquals(256, view.imageHeight);

        // Manual erase: a stroke across the top left of the background, its last piece erased on release.
        eraser.findViewById(R.id.erase_btn_rel).performClick();
        touch(view, MotionEvent.ACTION_DOWN, 20, 20);
        touch(view, MotionEvent.ACTION_MOVE, 60, 20);
        touch(view, MotionEvent.ACTION_UP, 80, 20);
        assertEquals(0, alpha(view, 40, 20));
        // x 75 lies in the stroke's last piece, which only the release erases.
        assertEquals(0, alpha(view, 75, 20));
        assertEquals(255, alpha(view, 300, 250));

        // Auto erase: a tap on the white background clears all of it, not the red subject.
        eraser.findViewById(R.id.auto_btn_lay).performClick();
        // Auto erase acts on release; no down event is needed.
        touch(view, MotionEvent.ACTION_UP, 300, 200);
        idle();
        // The index starts at -1; the stroke made entry 0 and the fill entry 1.
        assertEquals(1, view.historyIndex);
        assertEquals(0, alpha(view, 300, 250));
        // Row 255 is the last of 256, and the fill reaches it.
        assertEquals(0, alpha(view, 300, 255));
        assertEquals(RED, view.workBitmap.getPixel(160, 128));
        // At threshold 30 the grey patch stays.
        assertEquals(255, alpha(view, 32, 224));
        // A higher threshold redoes that fill: the grey patch goes too.
        eraser.thresholdSeekBar.setProgress(40);
        // setProgress does not call onStopTrackingTouch, so the test calls it by hand; the refill
        // with the new threshold is expected from that call.
        shadowOf(eraser.thresholdSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(eraser.thresholdSeekBar);
        idle();
        assertEquals(0, alpha(view, 32, 224));
        // The redone fill replaces entry 1 instead of adding a new one.
        assertEquals(1, view.historyIndex);

        // Undo brings the background back but keeps the stroke; redo replays the auto erase, last row too.
        eraser.findViewById(R.id.undo_eraser).performClick();
        assertEquals(0, view.historyIndex);
        assertEquals(255, alpha(view, 300, 255));
        assertEquals(0, alpha(view, 40, 20));
        eraser.findViewById(R.id.redo_eraser).performClick();
        assertEquals(1, view.historyIndex);
        assertEquals(0, alpha(view, 300, 255));
        assertEquals(0, alpha(view, 0, 0));
        assertEquals(0, alpha(view, 32, 224));
        assertEquals(RED, view.workBitmap.getPixel(160, 128));

        // Next: the feather screen, through the (absent) interstitial.
        eraser.findViewById(R.id.main_save).performClick();
        idle();
        Intent next = shadowOf(eraser).getNextStartedActivity();
        assertEquals(FeatherActivity.class.getName(), next.getComponent().getClassName());
        // The feather screen gets the same image URI as its data.
        assertEquals(AppLimits.imageUri, next.getData());

        FeatherActivity feather = Robolectric.buildActivity(FeatherActivity.class, next).setup().get();
        idle();
        assertNotNull(feather.currentBitmap);

        // Save PNG at the source size: transparent where erased.
        feather.findViewById(R.id.main_save).performClick();
        feather.findViewById(R.id.imgsavePng).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        sizes.findViewById(R.id.btn_add_bg).performClick();
        idle();
        assertEquals(SaveActivity.class.getName(), shadowOf(feather).getNextStartedActivity().getComponent().getClassName());
        Bitmap png = BitmapFactory.decodeFile(AppLimits.savedImagePath);
        assertTrue(AppLimits.savedImagePath.endsWith(".png"));
        assertEquals(100, png.getWidth());
        // The PNG is at the source's 100 px width; source (2, 75) is background, so it stays
        // transparent.
        assertEquals(0, Color.alpha(png.getPixel(2, 75)));
        assertEquals(RED, png.getPixel(50, 40));

        // Save JPG at the normal size: erased parts become white.
        feather.findViewById(R.id.imgsaveJpg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_jpg).performClick();
        idle();
        assertEquals(SaveActivity.class.getName(), shadowOf(feather).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppLimits.savedImagePath.endsWith(".jpg"));
        Bitmap jpg = BitmapFactory.decodeFile(AppLimits.savedImagePath);
        // The JPG comes out 40 wide, the same as the red subject's source width.
        assertEquals(40, jpg.getWidth());
        // JPEG has no alpha, so erased pixels come out near white; the 240 bound allows for
        // compression.
        assertTrue(Color.red(jpg.getPixel(1, 1)) > 240 && Color.blue(jpg.getPixel(1, 1)) > 240);

        // Add background: the cut-out, cropped to the subject, goes to the blender.
        feather.findViewById(R.id.imgaddBG).performClick();
        idle();
        assertEquals(BlenderActivity.class.getName(), shadowOf(feather).getNextStartedActivity().getComponent().getClassName());
        Bitmap cut = AppLimits.bitmap;
        // (The stroke's soft rim that the auto erase left counts as content too.)
        assertTrue(cut.getWidth() < 320 && cut.getHeight() < 256);
        boolean lastRowUsed = false;
        for (int x = 0; x < cut.getWidth(); x++) {
            lastRowUsed |= cut.getPixel(x, cut.getHeight() - 1) != 0;
        }
        // Content touches the bottom row, which the crop must keep.
        assertTrue(lastRowUsed);

        // Smooth edges: on release the cut-out's border turns partly transparent.
        feather.seekBar.setProgress(4);
        shadowOf(feather.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(feather.seekBar);
        boolean soft = false;
        // The subject's left edge, source x 30, lies at view x 96, inside this 80..120 scan.
        for (int x = 80; x < 120; x++) {
            int a = Color.alpha(feather.currentBitmap.getPixel(x, 128));
            soft |= a > 0 && a < 255;
        }
        assertTrue(soft);
        // The subject's centre stays fully opaque.
        assertEquals(255, Color.alpha(feather.currentBitmap.getPixel(160, 128)));
    }

    @Test
    public void lassoCutsReplaceEachOtherAndExitAsks() throws Exception {
        EraserActivity eraser = openEraser();
        EraserView view = eraser.eraserView;
        eraser.findViewById(R.id.lasso_btn_lay).performClick();

        // Without a drawn path a cut only warns.
        eraser.findViewById(R.id.inside_cut_lay).performClick();
        assertEquals(eraser.getString(R.string.warn_draw_path), ShadowToast.getTextOfLatestToast());
        // The warning adds no history entry.
        assertEquals(-1, view.historyIndex);

        // A closed lasso around the subject; the outside cut keeps only the inside.
        touch(view, MotionEvent.ACTION_DOWN, 80, 50);
        touch(view, MotionEvent.ACTION_MOVE, 240, 50);
        touch(view, MotionEvent.ACTION_MOVE, 240, 210);
        touch(view, MotionEvent.ACTION_UP, 80, 210);
        eraser.findViewById(R.id.outside_cut_lay).performClick();
        assertEquals(0, alpha(view, 10, 10));
        assertEquals(255, alpha(view, 160, 128));
        // Tapping the other cut replaces the result: now the inside is gone, the outside is back.
        eraser.findViewById(R.id.inside_cut_lay).performClick();
        assertEquals(255, alpha(view, 10, 10));
        assertEquals(0, alpha(view, 160, 128));
        // The second cut replaced the first, leaving one entry, not two.
        assertEquals(1, view.eraseFlags.size());

        // Undo to the original and redo replays the lasso as it was last applied.
        eraser.findViewById(R.id.undo_eraser).performClick();
        assertEquals(255, alpha(view, 160, 128));
        // Redo applies the inside cut, the one chosen last.
        eraser.findViewById(R.id.redo_eraser).performClick();
        assertEquals(255, alpha(view, 10, 10));
        assertEquals(0, alpha(view, 160, 128));

        // Back leaves the open tool for zoom mode; leaving then asks first.
        eraser.onBackPressed();
        eraser.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(eraser.isFinishing());
    }

    @Test
    public void cropToContentKeepsTheLastRowAndColumn() {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(4, 6, Color.BLUE);
        // A single pixel at (4, 6) crops to 1 x 1.
        Bitmap one = FeatherActivity.cropToContent(bitmap);
        assertEquals(1, one.getWidth());
        assertEquals(1, one.getHeight());
        bitmap.setPixel(9, 9, Color.BLUE);
        // Pixels (4, 6) and (9, 9) span x 4..9 and y 6..9, giving 6 x 4 with the (9, 9) pixel at
        // (5, 3).
        Bitmap corner = FeatherActivity.cropToContent(bitmap);
        assertEquals(6, corner.getWidth());
        assertEquals(4, corner.getHeight());
        assertEquals(Color.BLUE, corner.getPixel(5, 3));
    }
}

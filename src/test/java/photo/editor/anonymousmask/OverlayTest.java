/*
 * Tests ProPhotoEditing's overlays in Robolectric with native graphics: stickers, a light effect
 * and text are added, moved, adjusted and deleted, and the saved PNG is read back pixel by pixel.
 * open puts a grey photo as wide as the display into AppLimits.bitmap before building the editor,
 * since the editor takes its photo from there; save clicks the save button and decodes the file
 * named by AppLimits.savedImagePath. item forces a list layout so its rows can be clicked, and
 * touch and drag feed synthetic motion events. AsyncTasks run inline, and the editor's static item
 * lists are emptied before each test.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.adapters.LeaksViewHolder;
import app.photoeditor.listeners.TextStickerView;
import imagefilters.AddBlendFilter;
import imagefilters.LightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import shared.AppLimits;
import stickers.StickerView;

/**
 * Native graphics mode makes drawing real, so pixels in the saved PNG can be compared;
 * FaceTest.FolderAssets is installed as a shadow for these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = FaceTest.FolderAssets.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayTest {
    /**
     * The photo's fill; any saved pixel that reads other than this grey has an overlay drawn on
     * it.
     */
    static final int GREY = Color.rgb(128, 128, 128);

    /**
     * AsyncTasks run at once on the calling thread, and the editor's static lists start empty,
     * since static fields survive between tests in the same JVM.
     */
    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ProPhotoEditing.stickerPacks = new ArrayList<>();
        ProPhotoEditing.filterItems = new ArrayList<>();
        ProPhotoEditing.lightLeakItems = new ArrayList<>();
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        AppLimits.bitmap = null;
    }

    /**
     * Twenty 100 ms steps, 2 s in all, so tasks posted by earlier tasks also get their turn.
     */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * The photo is as wide as the display and half as tall, e.g. 320 by 160, and must be in
     * AppLimits.bitmap before the editor is built.
     */
    static ProPhotoEditing open() {
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        Bitmap photo = Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GREY);
        AppLimits.bitmap = photo;
        ProPhotoEditing editor = Robolectric.buildActivity(ProPhotoEditing.class).setup().get();
        settle();
        return editor;
    }

    /**
     * Measures and lays out the list at exactly 2000 by 600, so rows are bound and
     * findViewHolderForAdapterPosition returns a holder for visible positions; an unbound position
     * fails the assert.
     */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 600);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position, holder);
        return holder.itemView;
    }

    /**
     * Down and event time are the same, with no meta state; the event is recycled once dispatched.
     */
    static void touch(View v, int action, float x, float y, long time) {
        MotionEvent e = MotionEvent.obtain(time, time, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Presses at 60,60 in view coordinates, moves by dx,dy 500 ms later and lifts at 600 ms; e.g.
     * dx -40 moves the finger from x 60 to 20.
     */
    static void drag(View v, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, 60, 60, t);
        touch(v, MotionEvent.ACTION_MOVE, 60 + dx, 60 + dy, t + 500);
        touch(v, MotionEvent.ACTION_UP, 60 + dx, 60 + dy, t + 600);
    }

    /**
     * Reads the file the editor wrote, whose path it leaves in AppLimits.savedImagePath.
     */
    static Bitmap save(ProPhotoEditing editor) throws Exception {
        editor.binding.saveButton.performClick();
        settle();
        try (FileInputStream in = new FileInputStream(AppLimits.savedImagePath)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Builds the extras a text screen result is read from: a 120 by 80 box at 10,20, black text
     * and the given background colour; the pixel checks below rely on this box.
     */
    static Intent textResult(String text, int bgColor) {
        Bundle b = new Bundle();
        b.putInt("X", 10);
        b.putInt("Y", 20);
        b.putInt("wi", 120);
        b.putInt("he", 80);
        b.putString("text", text);
        b.putString("fontName", "");
        b.putInt("tColor", Color.BLACK);
        b.putInt("tAlpha", 100);
        b.putInt("bgColor", bgColor);
        b.putString("bgDrawable", "0");
        b.putInt("bgAlpha", 255);
        return new Intent().putExtras(b);
    }

    /**
     * Returns the first filter in the editor's chain of the given type, or fails the test if none
     * is there.
     */
    static <T> T blend(ProPhotoEditing editor, Class<T> type) {
        for (GPUImageFilter f : PhotoEditorTest.chain(editor)) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void stickersLightEffectAndTextAreAddedAndSavedIntoThePng() throws Exception {
        ProPhotoEditing editor = open();
        // The saved photo with no overlays, kept as the baseline for the pixel checks at the end.
        Bitmap plain = save(editor);

        // Two stickers of the first bundled pack; one is moved, the other deleted.
        editor.binding.stickerButton.performClick();
        // The first pack opens its sticker list, and its first sticker is added to the container.
        item(editor.binding.stickerRecycler, 0).findViewById(R.id.stritem).performClick();
        item(editor.binding.stickerListRecycler, 0).findViewById(R.id.imgSticker).performClick();
        // The sticker button reopens the list for a second sticker.
        editor.binding.stickerButton.performClick();
        item(editor.binding.stickerListRecycler, 1).findViewById(R.id.imgSticker).performClick();
        settle();
        assertEquals(2, editor.binding.stickerContainer.getChildCount());
        StickerView kept = (StickerView) editor.binding.stickerContainer.getChildAt(0);
        StickerView deleted = (StickerView) editor.binding.stickerContainer.getChildAt(1);
        float x0 = kept.getX();
        drag(kept, -40, 0);
        // Dragging a sticker selects it, and it moves by the finger's offset within half a pixel.
        assertSame(kept, editor.selectedSticker);
        assertEquals(x0 - 40, kept.getX(), 0.5f);
        // The hue and opacity bars act on the selected sticker only.
        editor.binding.rlSlider.setProgress(90);
        editor.binding.sbSlider.setProgress(100);
        assertEquals(90, kept.getHueProg());
        assertEquals(100, kept.getAlphaProg());
        // The unselected sticker keeps opacity 255.
        assertEquals(255, deleted.getAlphaProg());
        // A drag with no offset selects the second sticker without moving it.
        drag(deleted, 0, 0);
        // Child 2 of the sticker is the control that removes it from the container.
        deleted.getChildAt(2).performClick();
        assertEquals(1, editor.binding.stickerContainer.getChildCount());

        // A bundled light effect: lighten, then add after one tap on the blend type; rotation.
        editor.binding.lightFxButton.performClick();
        ((LeaksViewHolder) editor.binding.changeVignetteImage.getChildViewHolder(
                item(editor.binding.changeVignetteImage, 1))).effectImage.performClick();
        // The effect index follows the tapped row, here position 1.
        assertEquals(1, editor.lightLeakIndex);
        assertNotNull(blend(editor, LightenBlendFilter.class));
        // One tap on the blend type switches the chain from a lighten blend to an add blend that
        // holds the effect bitmap.
        editor.binding.root.findViewById(R.id.blendertype).performClick();
        AddBlendFilter add = blend(editor, AddBlendFilter.class);
        assertNotNull(add.getBitmap());
        editor.binding.root.findViewById(R.id.rotateLeaks).performClick();
        // One tap on rotate leaves the rotation index at 2.
        assertEquals(2, editor.rotationIndex);
        editor.binding.root.findViewById(R.id.donelightleaks).performClick();
        // Finishing the light effect shows the sticker container again.
        assertEquals(View.VISIBLE, editor.binding.stickerContainer.getVisibility());

        // The text screen is opened for a result; the returned text is put over the photo.
        editor.binding.textButton.performClick();
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, textResult("Hi", Color.RED));
        settle();
        // Index 1 because the kept sticker is still at 0; the new text becomes the selected text.
        TextStickerView text = (TextStickerView) editor.binding.stickerContainer.getChildAt(1);
        assertSame(text, editor.selectedText);
        assertEquals("Hi", text.getTextInfo().text);

        Bitmap dressed = save(editor);
        assertEquals(plain.getWidth(), dressed.getWidth());
        // The kept sticker's centre, in the container's coordinates, is grey in the baseline and
        // must differ once saved.
        int sx = (int) (kept.getX() + kept.getWidth() / 2f), sy = (int) (kept.getY() + kept.getHeight() / 2f);
        assertEquals(GREY, plain.getPixel(sx, sy));
        assertNotEquals(GREY, dressed.getPixel(sx, sy));
        // The text's red background at its top right corner, inside its controls.
        assertEquals(GREY, plain.getPixel(10 + 100, 20 + 20));
        // 110,40 lies inside the text box, since 110 is less than 10 + 120 and 40 less than 20 +
        // 80.
        assertEquals(Color.RED, dressed.getPixel(10 + 100, 20 + 20));
        // A point 2 px in from the bottom right, away from every overlay, must match the baseline.
        int corner = dressed.getWidth() - 2;
        assertEquals(plain.getPixel(corner, dressed.getHeight() - 2), dressed.getPixel(corner, dressed.getHeight() - 2));
    }

    @Test
    public void textStickerIsEditedOnDoubleTapAndDeletedWithItsControl() throws Exception {
        ProPhotoEditing editor = open();
        editor.binding.textButton.performClick();
        Intent request = shadowOf(editor).getNextStartedActivity();
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, textResult("Hi", Color.RED));
        settle();
        TextStickerView text = (TextStickerView) editor.binding.stickerContainer.getChildAt(0);

        // The text starts at X 10, so a 15 px drag puts it at 25.
        drag(text, 15, 5);
        assertEquals(25, text.getX(), 0.5f);
        // Starts 1 s later so these taps are not joined with the drag; two down and up pairs 150
        // ms apart make the double tap.
        long t = SystemClock.uptimeMillis() + 1000;
        touch(text, MotionEvent.ACTION_DOWN, 50, 40, t);
        touch(text, MotionEvent.ACTION_UP, 50, 40, t + 50);
        touch(text, MotionEvent.ACTION_DOWN, 50, 40, t + 150);
        touch(text, MotionEvent.ACTION_UP, 50, 40, t + 200);
        Intent edit = shadowOf(editor).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), edit.getComponent().getClassName());
        // The edit request carries the text's current text and its moved X of 25.
        assertEquals("Hi", edit.getStringExtra("text"));
        assertEquals(25, edit.getIntExtra("X", -1));
        assertTrue(editor.editingExistingText);

        // The edited text replaces the old one in place.
        shadowOf(editor).receiveResult(edit, Activity.RESULT_OK, textResult("Bye", Color.BLUE));
        assertEquals(1, editor.binding.stickerContainer.getChildCount());
        assertEquals("Bye", text.getTextInfo().text);

        // Child 3 of the text view is the control that deletes it.
        text.getChildAt(3).performClick();
        assertEquals(0, editor.binding.stickerContainer.getChildCount());
    }
}

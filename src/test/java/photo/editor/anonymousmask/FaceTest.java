/*
 * Robolectric tests of the face sticker screen. The tests add stickers from the bundled packs,
 * drag, tint and delete them, save the result as a PNG and hand the bitmap to the editor. They
 * also cover a server pack that fails to download and then shows its grid once its files are
 * present on disk, delivery of a buy result, and back-button handling. The screen reads the static
 * `AppLimits.bitmap` and `ProPhotoEditing.stickerPacks` and sets `FaceActivity.isFromEditor`, so
 * `setUp` and `tearDown` reset them around each test. `settle` advances the main looper clock so
 * that delayed posts run before each assertion.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.adapters.StickerPackAdapter;
import app.data.StickerItem;
import photo.editor.anonymous.mask.R;
import network.AdConfig;
import photo.editor.anonymousmask.activities.BuyActivity;
import photo.editor.anonymousmask.activities.FaceActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.activities.SaveActivity;
import shared.AppLimits;
import stickers.StickerView;

/**
 * Registers `FolderAssets` so every test here lists asset folders the way a device does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = FaceTest.FolderAssets.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceTest {
    /**
     * A mid grey background, so any pixel a sticker draws over shows up as not equal to `GREY`.
     */
    static final int GREY = Color.rgb(128, 128, 128);

    /**
     * Robolectric lists an asset folder recursively ("hearts/h1.png"); a device lists its first
     * level ("hearts"), which the pack list is built from.
     */
    @Implements(AssetManager.class)
    public static class FolderAssets extends ShadowArscAssetManager14 {
        @Implementation
        protected static String[] nativeList(long ptr, String path) throws IOException {
            LinkedHashSet<String> names = new LinkedHashSet<>();
            for (String name : ShadowArscAssetManager10.nativeList(ptr, path)) {
                names.add(name.split("/")[0]);
            }
            return names.toArray(new String[0]);
        }
    }

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Starts from an empty static pack list so packs left by an earlier test do not inflate
        // the count checked later.
        ProPhotoEditing.stickerPacks = new ArrayList<>();
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        AppLimits.bitmap = null;
        // `isFromEditor` is static and is set by the editor hand-off, so it is cleared for later
        // tests.
        FaceActivity.isFromEditor = false;
    }

    /**
     * Advances the looper clock 15 times by 100 ms, 1.5 s in total, which also runs delayed posts
     * that a plain `idle` would leave queued.
     */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static FaceActivity open(Bitmap photo) {
        AppLimits.bitmap = photo;
        // `setup` runs create, start and resume, then `settle` lets layout and the photo loading
        // finish.
        ActivityController<FaceActivity> controller = Robolectric.buildActivity(FaceActivity.class).setup();
        settle();
        return controller.get();
    }

    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Taps the item at position of a laid-out list (the clickable image of the item). */
    static void tapItem(RecyclerView list, int position, int imageId) {
        // A RecyclerView binds view holders only once it is measured and laid out; without that,
        // `findViewHolderForAdapterPosition` finds nothing and the assert fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position, holder);
        holder.itemView.findViewById(imageId).performClick();
    }

    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are both now, with meta state 0.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void stickersAreAddedEditedSavedAndHandedToTheEditor() throws Exception {
        FaceActivity face = open(solid(200, 150, GREY));
        assertEquals(View.GONE, face.progressLayout.getVisibility());
        // The frame takes the photo's size once it is laid out.
        assertEquals(200, face.mainFrame.getLayoutParams().width);
        assertEquals(150, face.mainFrame.getLayoutParams().height);
        // The bundled packs of stickers2/ fill the strip.
        assertEquals(AppLimits.assetPackCount, ProPhotoEditing.stickerPacks.size());

        face.findViewById(R.id.Op_sticker_face).performClick();
        assertEquals(View.VISIBLE, face.stickerLayout.getVisibility());
        // Selects pack 1; taps in the sticker grid then add stickers from that pack.
        tapItem(face.stickerListView, 1, R.id.stritem);
        assertEquals(1, StickerPackAdapter.selectedPosition);
        tapItem(face.stickerGrid, 0, R.id.imgSticker);
        face.findViewById(R.id.addmorestickers).performClick();
        tapItem(face.stickerGrid, 1, R.id.imgSticker);
        settle();
        // Two grid taps, with add-more tapped between them, leave two stickers, and the newest one
        // is selected.
        assertEquals(2, face.stickerContainer.getChildCount());
        StickerView first = (StickerView) face.stickerContainer.getChildAt(0);
        StickerView second = (StickerView) face.stickerContainer.getChildAt(1);
        assertEquals(second, face.selectedSticker);
        assertEquals(View.VISIBLE, face.editStickersLayout.getVisibility());

        // Dragging the first one selects and moves it by the finger's way.
        float x0 = first.getX(), y0 = first.getY();
        // The finger moves from (70, 70) to (90, 60), a shift of +20 and -10, checked to within
        // half a pixel.
        touch(first, MotionEvent.ACTION_DOWN, 70, 70);
        touch(first, MotionEvent.ACTION_MOVE, 90, 60);
        touch(first, MotionEvent.ACTION_UP, 90, 60);
        assertEquals(first, face.selectedSticker);
        assertEquals(x0 + 20, first.getX(), 0.5f);
        assertEquals(y0 - 10, first.getY(), 0.5f);

        ((SeekBar) face.findViewById(R.id.stickerHueBar)).setProgress(120);
        ((SeekBar) face.findViewById(R.id.stickerAlphaBar)).setProgress(200);
        // The bars affect only the selected first sticker; the second keeps full alpha 255.
        assertEquals(120, first.getHueProg());
        assertEquals(200, first.getAlphaProg());
        assertEquals(255, second.getAlphaProg());
        // A colour of the picker tints the sticker and resets its hue; "clear" removes the tint.
        settle();
        // Taps the picker at (1, 5) after `settle`, so the picker has been laid out.
        touch(face.colorPicker, MotionEvent.ACTION_UP, 1, 5);
        assertEquals(0, first.getHueProg());
        assertEquals(0, face.hueBar.getProgress());
        assertNotNull(((ImageView) first.getChildAt(0)).getColorFilter());
        face.findViewById(R.id.clearColorFilter).performClick();
        assertNull(((ImageView) first.getChildAt(0)).getColorFilter());

        // The second one is selected and deleted with its top-left control.
        touch(second, MotionEvent.ACTION_DOWN, 70, 70);
        touch(second, MotionEvent.ACTION_UP, 70, 70);
        // Child 2 of a sticker is its delete control.
        second.getChildAt(2).performClick();
        assertEquals(1, face.stickerContainer.getChildCount());

        face.findViewById(R.id.saveimage).performClick();
        settle();
        File saved = new File(AppLimits.savedImagePath);
        // The saved file is named `Baby_*.png` and has the photo's size.
        assertTrue(saved.getName().startsWith("Baby_") && saved.getName().endsWith(".png"));
        Bitmap png;
        try (FileInputStream in = new FileInputStream(saved)) {
            png = BitmapFactory.decodeStream(in);
        }
        assertEquals(200, png.getWidth());
        assertEquals(150, png.getHeight());
        StickerCentre c = new StickerCentre(first);
        // The first sticker's centre differs from grey, while corner (2, 148), which no sticker
        // covers, stays grey.
        assertNotEquals(GREY, png.getPixel(c.x, c.y));
        assertEquals(GREY, png.getPixel(2, 148));
        Intent next = shadowOf(face).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());

        face.findViewById(R.id.ediMore).performClick();
        next = shadowOf(face).getNextStartedActivity();
        assertEquals(ProPhotoEditing.class.getName(), next.getComponent().getClassName());
        // The hand-off to the editor sets the static flag and leaves the stickered 200-wide bitmap
        // in `AppLimits.bitmap`.
        assertTrue(FaceActivity.isFromEditor);
        assertEquals(200, AppLimits.bitmap.getWidth());
        assertNotEquals(GREY, AppLimits.bitmap.getPixel(c.x, c.y));
    }

    /** The centre of a sticker in the frame. */
    static final class StickerCentre {
        final int x, y;

        StickerCentre(StickerView v) {
            // The int cast rounds down: x = 40 and width = 65 give 72.5, so 72.
            x = (int) (v.getX() + v.getWidth() / 2f);
            y = (int) (v.getY() + v.getHeight() / 2f);
        }
    }

    @Test
    public void withoutAnImageTheScreenClosesWithAToast() {
        AppLimits.bitmap = null;
        // Only `create` runs, because the screen closes inside `onCreate` when there is no photo.
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class).create().get();
        assertTrue(face.isFinishing());
        assertEquals("Can not Handle This Image Please Choose Another One !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverPackShowsTheDownloadPanelUntilItsFilesAreUnzipped() throws Exception {
        FaceActivity face = open(solid(120, 90, GREY));
        // The appended pack's index equals the list size before the add.
        int pos = ProPhotoEditing.stickerPacks.size();
        // Port 1 on localhost has no server, so the download fails quickly.
        ProPhotoEditing.stickerPacks.add(new StickerItem("testpack", "http://localhost:1/none.zip", "/nonexistent/icon.png", null));
        face.onStickerPackSelected(pos);
        assertEquals(View.VISIBLE, face.downloadLayout.getVisibility());
        assertEquals(View.GONE, face.stickerGrid.getVisibility());
        assertEquals("testpack", face.infoText.getText().toString());
        // No server behind the pack: the download starts, then takes the downloader's error path.
        face.downloadButton.performClick();
        assertTrue(face.isLoading);
        assertEquals("Cancel", face.downloadButton.getText().toString());
        // The download runs on a real thread, so this waits up to 100 x 50 ms = 5 s, idling the
        // main looper so its callbacks are delivered.
        for (int i = 0; i < 100 && face.isLoading; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Downloading Failed!!", ShadowToast.getTextOfLatestToast());
        assertEquals(false, face.isLoading);

        // A pack already unzipped under .stickers/ (info.json, .zip and its images) shows its grid.
        File dir = new File(face.stickersDir, "testpack");
        // Builds the on-disk pack: `info.json` lists `one.png`, and an empty `.zip` file sits
        // beside it.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "one.png"))) {
            solid(32, 32, Color.MAGENTA).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "info.json"))) {
            out.write("[\"one.png\"]".getBytes("UTF-8"));
        }
        new File(dir, ".zip").createNewFile();
        face.onStickerPackSelected(pos);
        assertEquals(View.GONE, face.downloadLayout.getVisibility());
        assertEquals(View.VISIBLE, face.stickerGrid.getVisibility());
        assertEquals(1, face.stickerGrid.getAdapter().getItemCount());
        face.onStickerSelected(0);
        StickerView added = (StickerView) face.stickerContainer.getChildAt(0);
        assertEquals(new File(dir, "one.png").getPath(), added.getComponentInfo().path);
        assertNotNull(((ImageView) added.getChildAt(0)).getDrawable());
    }

    @Test
    public void counterOpensTheBuyScreenAndBackClosesPanelsBeforeAsking() {
        FaceActivity face = open(solid(100, 80, GREY));
        face.findViewById(R.id.stickerscount).performClick();
        Intent buy = shadowOf(face).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        // A purchase (ads removed) hides the counter and the ad row.
        AdConfig.showRewardAd = true;
        try {
            shadowOf(face).receiveResult(buy, Activity.RESULT_OK, new Intent());
        } finally {
            AdConfig.showRewardAd = false;
        }
        assertEquals(View.INVISIBLE, face.stickerCountText.getVisibility());
        assertEquals(View.GONE, face.adLayout.getVisibility());

        // Back closes the open panel first, then asks; "I'm Sure" leaves the screen.
        face.findViewById(R.id.Op_sticker_frames).performClick();
        assertEquals(View.VISIBLE, face.frameEditLayout.getVisibility());
        // The first back closes the frames panel and shows the footer; the second back shows the
        // exit dialog.
        face.onBackPressed();
        assertEquals(View.GONE, face.frameEditLayout.getVisibility());
        assertEquals(View.VISIBLE, face.footer.getVisibility());
        face.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the positive button run before the finish check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(face.isFinishing());
    }
}

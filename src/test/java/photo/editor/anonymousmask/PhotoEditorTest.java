/*
 * Drives the photo editor screen under Robolectric and checks how taps on tools, sliders and
 * strips change the filter chain, the saved levels and the hand-offs to the crop and save screens.
 * Each test builds a two-colour photo, places it in the static AppLimits.bitmap slot and opens the
 * editor through open(), which also runs the main looper past the start-up delay. The helpers
 * chain, only, level and tone read the filter installed on the main image view and unwrap a
 * FilterGroup, so assertions can find filters by type or kind instead of by position. setUp and
 * tearDown reset static lists and hand-over slots that activities share, so one test's state
 * cannot leak into the next.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.adapters.FiltersViewHolder;
import common.IdentityFilter;
import imagefilters.FilterGroup;
import imagefilters.LevelFilter;
import imagefilters.LookupFilter;
import imagefilters.SharpenFilter;
import imagefilters.ToneFilter;
import imagefilters.VignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.activities.SaveActivity;
import shared.AppLimits;

/**
 * Native graphics mode gives real pixel operations, so the save test can read actual colours back
 * from the written PNG; the FaceTest.FolderAssets shadow is installed for every test here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = FaceTest.FolderAssets.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    @Before
    public void setUp() {
        // AsyncTask work runs inline on the calling thread, so background steps finish before the
        // next assertion; tearDown resets this again.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Each test starts from empty static lists, so the count of 33 filter items seen after
        // opening comes from this test's own load and not from items left by an earlier test.
        ProPhotoEditing.stickerPacks = new ArrayList<>();
        ProPhotoEditing.filterItems = new ArrayList<>();
        ProPhotoEditing.lightLeakItems = new ArrayList<>();
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        // Clears the hand-over slot so a photo left by one test is not picked up by the next
        // activity that opens.
        AppLimits.bitmap = null;
        AppLimits.cropRequested = false;
    }

    /** As wide as the screen, half as high: red with a blue right half. */
    static Bitmap photo(int width) {
        // Height is width / 2 in integer division, so photo(100) gives 100x50, which is the size
        // the change-photo test asserts and the 2.0 aspect ratio the first test expects.
        Bitmap b = Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        // Columns from width / 2 to the end turn blue; for width 100 that is x 50..99, while x
        // 0..49 stay red.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < width / 2; y++) {
                b.setPixel(x, y, Color.BLUE);
            }
        }
        return b;
    }

    static void idle() {
        // Runs every task already queued on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int screenWidth() {
        // Photos are sized to the emulated display width so the editor shows them at full width.
        return org.robolectric.RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    /** Opens the editor with a handed-in photo and lets the one-second start-up task run. */
    static ProPhotoEditing open(Bitmap photo) {
        AppLimits.bitmap = photo;
        // setup() takes the activity through create, start, resume and visible before the looper
        // runs.
        ProPhotoEditing editor = Robolectric.buildActivity(ProPhotoEditing.class).setup().get();
        // The first idle runs work already posted; idleFor then moves the clock 2 seconds, past
        // the one-second start-up delay, so the delayed task also runs.
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return editor;
    }

    static List<GPUImageFilter> chain(ProPhotoEditing editor) {
        GPUImageFilter filter = editor.binding.mainImageView.filter;
        // A filter that is not a group, such as the IdentityFilter installed when no effect is
        // set, counts as an empty chain.
        return filter instanceof FilterGroup ? ((FilterGroup) filter).getFilters() : new ArrayList<>();
    }

    /**
     * Returns the single filter of the given type and fails the test when there is none or more
     * than one.
     */
    static <T> T only(ProPhotoEditing editor, Class<T> type) {
        T found = null;
        for (GPUImageFilter f : chain(editor)) {
            if (type.isInstance(f)) {
                // A second match fails here, so a duplicated filter is caught instead of one copy
                // being returned silently.
                assertNull("one " + type.getSimpleName(), found);
                found = type.cast(f);
            }
        }
        assertNotNull("no " + type.getSimpleName() + " in the chain", found);
        return found;
    }

    @Test
    public void opensTheHandedInPhotoAndEndsTheLoadingState() {
        Bitmap photo = photo(screenWidth());
        ProPhotoEditing editor = open(photo);
        assertFalse(editor.isFinishing());
        // The editor keeps the exact object it was handed and empties the slot, so it now owns the
        // photo.
        assertSame(photo, editor.sourceBitmap);
        assertNull(AppLimits.bitmap);
        assertSame(photo, editor.binding.mainImageView.getGPUImage().currentBitmap);
        // Width over height of the screen-wide photo, whose height is half its width, gives 2.0.
        assertEquals(2.0f, editor.binding.mainImageView.aspectRatio, 0.001f);
        // The start-up task applied the (empty) chain: loading is over and taps are taken.
        assertFalse(editor.isLoading);
        assertEquals(View.INVISIBLE, editor.binding.mainHeader.getVisibility());
        assertTrue(editor.binding.mainImageView.filter instanceof IdentityFilter);
        assertEquals(View.VISIBLE, editor.binding.mainToolsLayout.getVisibility());
        // Holding Compare hides the filtered view, so the original photo behind it shows.
        View compare = editor.binding.flipRealPicText;
        // A down event at (1,1) starts the press; the matching up event 10 ms later ends it and
        // restores the view.
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.INVISIBLE, editor.binding.mainImageView.getVisibility());
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.VISIBLE, editor.binding.mainImageView.getVisibility());
    }

    @Test
    public void eachAdjustSliderAddsItsFilterAndCloseRestores() {
        ProPhotoEditing editor = open(photo(screenWidth()));
        editor.binding.adjustButton.performClick();
        assertEquals(View.VISIBLE, editor.binding.adjustLayout.getVisibility());
        // The order of these mode buttons matches adjustmentMode values 1 to 7, which the loop
        // below checks as i + 1.
        View[] modes = {editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.ivchangeexposureLL),
                editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.ivchangecontrastLL),
                editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.ivchangesharpenLL),
                editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.ivchangehighlightLL),
                editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.iveditshadowLL),
                editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.ivchangetemperatureLL),
                editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.ivchangevignetteLL)};
        // One seek bar level per mode. Examples traced by the assertions: exposure 8 gives value
        // 0.8 and label 2, contrast 5 gives 1.5, sharpen 3 gives 0.3, temperature 0 gives 3800.
        int[] levels = {8, 5, 3, 5, 5, 0, 10};
        for (int i = 0; i < modes.length; i++) {
            // The mode is chosen first so that the following setProgress writes to that mode's
            // level.
            modes[i].performClick();
            assertEquals(i + 1, editor.adjustmentMode);
            editor.binding.adjustSeekBar.setProgress(levels[i]);
        }
        assertEquals(8, editor.exposureLevel);
        // Exposure and temperature show the level less their neutral 6.
        editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.ivchangeexposureLL).performClick();
        // Exposure 8 less the neutral 6 gives 2.
        assertEquals("2", editor.binding.adjustValueText.getText().toString());
        assertEquals(0.8f, exposure(editor).value, 0.001f);
        assertEquals(1.5f, contrast(editor).value, 0.001f);
        assertEquals(0.3f, only(editor, SharpenFilter.class).sharpness, 0.001f);
        // ToneFilter kind 0 carries both highlights and shadows, and kind 1 carries the
        // temperature.
        ToneFilter highlightShadow = tone(editor, 0);
        assertEquals(0.6f, highlightShadow.highlights, 0.001f);
        assertEquals(0.4f, highlightShadow.shadows, 0.001f);
        assertEquals(3800f, tone(editor, 1).temperature, 0.001f);
        only(editor, VignetteFilter.class);

        // Close puts the saved (neutral) levels back and the chain is empty again.
        editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.closeadjust).performClick();
        // Exposure 6 and vignette 0 are the neutral levels, so once they are restored no effect
        // stays and the group collapses to an IdentityFilter.
        assertEquals(6, editor.exposureLevel);
        assertEquals(0, editor.vignetteLevel);
        assertTrue(editor.binding.mainImageView.filter instanceof IdentityFilter);

        // Done commits: the effects info shows the levels, and its Reset clears live and saved.
        editor.binding.adjustButton.performClick();
        // Reopening the panel leaves the seek bar on exposure, as savedExposure being 9 below
        // shows.
        editor.binding.adjustSeekBar.setProgress(9);
        editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.doneadjust).performClick();
        assertEquals(9, editor.savedExposure);
        editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.effectinfo).performClick();
        // The saved 9 less the neutral 6 gives 3.
        assertEquals("3", editor.binding.infoExposureText.getText().toString());
        // Reset puts both the live and the saved exposure back to 6, so the label reads 0.
        editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.infoexposerReset).performClick();
        assertEquals(6, editor.exposureLevel);
        assertEquals(6, editor.savedExposure);
        assertEquals("0", editor.binding.infoExposureText.getText().toString());
    }

    static LevelFilter exposure(ProPhotoEditing editor) {
        // Exposure is the LevelFilter of kind 1; contrast below is kind 0.
        return level(editor, 1);
    }

    static LevelFilter contrast(ProPhotoEditing editor) {
        return level(editor, 0);
    }

    /**
     * Returns the first LevelFilter of the given kind and throws AssertionError so the test fails
     * with a message when none is found.
     */
    static LevelFilter level(ProPhotoEditing editor, int kind) {
        for (GPUImageFilter f : chain(editor)) {
            if (f instanceof LevelFilter && ((LevelFilter) f).kind == kind) return (LevelFilter) f;
        }
        throw new AssertionError("no level filter of kind " + kind);
    }

    static ToneFilter tone(ProPhotoEditing editor, int kind) {
        for (GPUImageFilter f : chain(editor)) {
            if (f instanceof ToneFilter && ((ToneFilter) f).kind == kind) return (ToneFilter) f;
        }
        throw new AssertionError("no tone filter of kind " + kind);
    }

    @Test
    public void pickedFilterAndPresetBecomeLookupsAndResetClearsThem() {
        ProPhotoEditing editor = open(photo(screenWidth()));
        // The 33 items are loaded at start-up into the static list that setUp emptied.
        assertEquals(33, ProPhotoEditing.filterItems.size());
        editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.Op_filter).performClick();
        idle();
        RecyclerView strip = editor.binding.filterRecycler;
        // Measuring and laying the strip out at 2000x100 creates view holders up to position 3;
        // without a layout, findViewHolderForAdapterPosition returns null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 2000, 100);
        ((FiltersViewHolder) strip.findViewHolderForAdapterPosition(3)).effectImage.performClick();
        // filterIndex takes the adapter position that was tapped.
        assertEquals(3, editor.filterIndex);
        assertNotNull(editor.filterBitmap);
        assertEquals(View.VISIBLE, editor.binding.filterIntensitySeekBar.getVisibility());
        LookupFilter lookup = only(editor, LookupFilter.class);
        // A new pick starts at full strength; progress 4 below then gives 0.4.
        assertEquals(1.0f, lookup.intensity, 0.001f);
        editor.binding.filterIntensitySeekBar.setProgress(4);
        assertEquals(0.4f, only(editor, LookupFilter.class).intensity, 0.001f);
        editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.donefilter).performClick();
        assertEquals(3, editor.savedFilterIndex);

        // A preset adds a second lookup (its table from the drawables), before the filter's.
        editor.binding.beautifyButton.performClick();
        // The auto preset sets presetIndex to 1.
        editor.binding.autoLayout.performClick();
        assertEquals(1, editor.presetIndex);
        // The preset lookup comes first at index 0 and the filter's lookup second.
        assertEquals(2, chain(editor).size());
        assertSame(editor.presetOverlay, ((LookupFilter) chain(editor).get(0)).getBitmap());
        editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.donebeautify).performClick();

        editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.effectinfo).performClick();
        // The label counts from one: filterIndex 3 is shown as FL-4.
        assertEquals("FL-4", editor.binding.infoFilterText.getText().toString());
        assertEquals(editor.getString(photo.editor.anonymous.mask.R.string.auto), editor.binding.infoBeautyText.getText().toString());
        editor.binding.root.findViewById(photo.editor.anonymous.mask.R.id.infofilterReset).performClick();
        assertEquals(0, editor.filterIndex);
        // Full strength again for the next pick.
        assertEquals(1.0f, editor.savedFilterAlpha, 0.001f);
        // Only the preset lookup stays after the filter reset.
        assertEquals(1, chain(editor).size());
    }

    @Test
    public void cropHandsThePhotoToTheCropScreenAndReloadsItsResult() {
        ProPhotoEditing editor = open(photo(screenWidth()));
        editor.binding.cropTool.performClick();
        // getNextStartedActivityForResult takes the recorded request off the queue, so each call
        // returns the next one.
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivitySqurePic.class.getName(), crop.getComponent().getClassName());
        assertTrue(AppLimits.cropRequested);
        // The editor hands its current source to the crop screen through the shared slot.
        assertSame(editor.sourceBitmap, AppLimits.bitmap);

        Bitmap cropped = photo(100);
        // This plays the crop screen's part: its result goes into the slot and the RESULT_OK
        // intent carries no data.
        AppLimits.bitmap = cropped;
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, null);
        idle();
        // After the result arrives, the editor reloads both its source and the displayed image
        // from the slot.
        assertSame(cropped, editor.sourceBitmap);
        assertSame(cropped, editor.binding.mainImageView.getGPUImage().currentBitmap);
    }

    /** Picks the PNG file through the launcher that the tool button started, then returns RESULT_OK from the crop screen. */
    static Intent pickThenCrop(ProPhotoEditing editor, int toolId, File png) {
        editor.binding.root.findViewById(toolId).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Either picker action is accepted, since the tool may start either one.
        assertTrue(Intent.ACTION_PICK.equals(pick.getAction()) || Intent.ACTION_GET_CONTENT.equals(pick.getAction()));
        // The picker result carries only the file Uri; the editor decodes that file itself.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // Lets decoding finish, so the crop request exists before it is read on the next line.
        idle();
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivitySqurePic.class.getName(), crop.getComponent().getClassName());
        assertTrue(AppLimits.cropRequested);
        // The decoded pick waits in the slot for the crop screen.
        assertNotNull(AppLimits.bitmap);
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, null);
        idle();
        return crop;
    }

    static File png(Bitmap bitmap) throws Exception {
        // Every call writes to the same picked.png in the cache dir, so the file is overwritten
        // each time.
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void changedPhotoIsCroppedThenReplacesTheSource() throws Exception {
        ProPhotoEditing editor = open(photo(screenWidth()));
        pickThenCrop(editor, photo.editor.anonymous.mask.R.id.Op_changeimage, png(photo(100)));
        // photo(100) gives 100x50, and the sizes show the cropped pick replaced the source.
        assertEquals(100, editor.sourceBitmap.getWidth());
        assertEquals(50, editor.sourceBitmap.getHeight());
        assertSame(editor.sourceBitmap, editor.binding.mainImageView.getGPUImage().currentBitmap);
        // The slot is emptied once the editor has taken the result.
        assertNull(AppLimits.bitmap);
    }

    @Test
    public void addedImageBecomesAStickerOverThePhoto() throws Exception {
        ProPhotoEditing editor = open(photo(screenWidth()));
        Bitmap source = editor.sourceBitmap;
        pickThenCrop(editor, photo.editor.anonymous.mask.R.id.Op_addimage, png(photo(100)));
        // Adding an image leaves the source photo as it was and only adds a child view.
        assertSame(source, editor.sourceBitmap);
        assertEquals(1, editor.binding.stickerContainer.getChildCount());
        stickers.StickerView sticker = (stickers.StickerView) editor.binding.stickerContainer.getChildAt(0);
        // Images added this way are given the component type STICKER3.
        assertEquals("STICKER3", sticker.getComponentInfo().type);
        assertEquals(100, sticker.getComponentInfo().bitmap.getWidth());
        assertNull(AppLimits.bitmap);

        // A pick left at the crop screen keeps its image; a next pick that can't be read shows the
        // failure instead of cropping that earlier image.
        int addImage = photo.editor.anonymous.mask.R.id.Op_addimage;
        editor.binding.root.findViewById(addImage).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // No idle before the next request is read: with the inline executor, the crop request
        // already exists.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png(photo(100)))));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Cancelling the crop leaves the decoded pick in the slot.
        shadowOf(editor).receiveResult(crop, Activity.RESULT_CANCELED, null);
        editor.binding.root.findViewById(addImage).performClick();
        pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        File missing = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "missing.png");
        // The second pick points at a file that was never written, so it cannot be decoded.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(missing)));
        idle();
        // No crop screen starts, which shows the image left by the cancelled pick is not reused.
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        assertEquals("Fail to add image Sorry!!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesThePhotoAsPngAndOpensTheSaveScreen() throws Exception {
        int width = screenWidth();
        ProPhotoEditing editor = open(photo(width));
        editor.binding.saveButton.performClick();
        idle();
        // The editor records where it wrote the PNG in AppLimits.savedImagePath.
        File png = new File(AppLimits.savedImagePath);
        assertTrue(png.exists());
        assertEquals(com.bumptech.glide.e_2.a(editor), png.getParentFile());
        assertTrue(png.getName().startsWith("Saved_") && png.getName().endsWith(".png"));
        Bitmap saved;
        // Read through a stream: decodeFile's descriptor handling fails under Robolectric here.
        try (java.io.FileInputStream in = new java.io.FileInputStream(png)) {
            saved = BitmapFactory.decodeStream(in);
        }
        // The saved file keeps the photo's full size, width by width / 2.
        assertEquals(width, saved.getWidth());
        assertEquals(width / 2, saved.getHeight());
        // The photo itself is in the file (the renderer stand-in hands it on unfiltered).
        assertEquals(Color.RED, saved.getPixel(width / 4, width / 4));
        // Row width / 4 is the middle of the photo's height; columns width / 4 and 3·width / 4
        // fall in the red half and the blue half.
        assertEquals(Color.BLUE, saved.getPixel(width * 3 / 4, width / 4));
        // The save screen starts only after the file is written.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backClosesTheOpenPanelThenAsksBeforeLeaving() {
        ProPhotoEditing editor = open(photo(screenWidth()));
        editor.binding.beautifyButton.performClick();
        // The first back press only closes the open beautify panel and shows the main tools again.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.binding.beautifyLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.mainToolsLayout.getVisibility());
        assertFalse(editor.isFinishing());
        // With no panel open, back asks for confirmation; the positive button then finishes the
        // editor.
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
    }
}

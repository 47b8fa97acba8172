/*
 * Robolectric tests that drive BlenderActivity through its real views. The starting photo goes in
 * through the static AppLimits.bitmap. Clicks then pick a background, add a second piece through
 * the pick and crop results, set its alpha, and save or finish. The saved PNG and the bitmap
 * handed to the next screen are then checked pixel by pixel. AsyncTasks run inline so background
 * work is done by the next settle, and tearDown clears the shared statics between tests.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.editor.anonymousmask.TestImages.decode;
import static photo.editor.anonymousmask.TestImages.settle;
import static photo.editor.anonymousmask.TestImages.solid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.activities.SaveActivity;
import shared.AppLimits;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlenderTest {
    /** The second bundled background, assets/bgs/bg2.png. */
    static final int GREEN_BG = Color.rgb(0x43, 0xA0, 0x47);

    @Before
    public void setUp() {
        // Runs each AsyncTask body on the calling thread, so the loads and saves the activity
        // starts have finished before the test's next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // AppLimits fields are static and outlive the activity; clearing them keeps a later test
        // from starting with this test's photo or crop flag.
        ShadowPausedAsyncTask.reset();
        AppLimits.bitmap = null;
        AppLimits.cropRequested = false;
    }

    /**
     * Colour match with a slack of 8, as TestImages.near measures it, allowing for rounding in
     * alpha blending and the PNG round trip.
     */
    static boolean near(int expected, int actual) {
        return TestImages.near(expected, actual, 8);
    }

    @Test
    public void halfTransparentSecondPhotoShowsTheAssetBackgroundInTheSavedPng() throws Exception {
        // A thin red band as the first piece, so most of the second piece lies over the background.
        AppLimits.bitmap = solid(100, 10, Color.RED);
        // setup() takes the activity through create, start and resume before any view is touched,
        // so AppLimits.bitmap must already hold the first piece.
        BlenderActivity a = Robolectric.buildActivity(BlenderActivity.class).setup().get();
        settle(a);
        // The background list is static and expected to hold three bundled backgrounds.
        assertEquals(3, BlenderActivity.backgroundList.size());

        // Hide the blending panel, open the backgrounds and pick the second one.
        a.downButton.performClick();
        a.findViewById(R.id.backimg).performClick();
        settle(a);
        assertEquals(View.VISIBLE, a.backgroundLayout.getVisibility());
        // Position 1 is the second background, the one GREEN_BG describes; the click lands on the
        // item's image view rather than on the row itself.
        a.backgroundGrid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.effectitemimg).performClick();
        settle(a);
        assertEquals(1, a.currentPosition);

        // Add a photo: the gallery pick goes to the crop screen, whose result adds the piece.
        File file = TestImages.pngFile("blue", solid(60, 60, Color.BLUE));
        a.picImageLayout.performClick();
        ShadowActivity shadow = shadowOf(a);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery result is delivered by hand through the shadow, carrying a file Uri of the
        // 60 x 60 blue PNG.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The pick does not add the piece at once: it starts the crop screen, with the picked
        // photo (60 wide) in AppLimits.bitmap and cropRequested raised.
        assertEquals(CropImageActivitySqurePic.class.getName(), crop.getComponent().getClassName());
        assertTrue(AppLimits.cropRequested);
        assertEquals(60, AppLimits.bitmap.getWidth());
        // The crop screen hands back its crop in AppLimits.bitmap.
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        settle(a);
        // Two children after the crop result: the red starting piece at index 0 and the new blue
        // piece at index 1.
        assertEquals(2, a.stickerLayout.getChildCount());
        View piece = a.stickerLayout.getChildAt(1);

        // Progress 5 gives alpha 0.5, as the next check shows, so each step of the bar is a tenth.
        a.imageAlphaBar.setProgress(5);
        assertEquals(0.5f, piece.getAlpha(), 0.001f);

        a.saveText.performClick();
        settle(a);
        assertEquals(SaveActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        Bitmap png = decode(AppLimits.savedImagePath);
        // The saved PNG is sampled at the piece's layout coordinates, so these checks rely on the
        // saved image sharing the sticker layout's size and origin.
        int cx = (piece.getLeft() + piece.getRight()) / 2;
        int cy = (piece.getTop() + piece.getBottom()) / 2;
        // Outside the pieces: the picked background.
        assertTrue(near(GREEN_BG, png.getPixel(2, 2)));
        // Inside the half-transparent piece, above the red band: half blue, half background.
        int mixed = Color.rgb(Color.red(GREEN_BG) / 2, Color.green(GREEN_BG) / 2, (255 + Color.blue(GREEN_BG)) / 2);
        // The hex of the actual pixel is the failure message; 40 px above the centre clears the 10
        // px red band, so the half-transparent blue mixes only with the background.
        assertTrue(Integer.toHexString(png.getPixel(cx, cy - 40)), near(mixed, png.getPixel(cx, cy - 40)));
        // Over the band: half blue, half red.
        assertTrue(near(Color.rgb(128, 0, 128), png.getPixel(cx, cy)));

        // Done hands the same composite on in AppLimits.bitmap; matching width and one blended
        // pixel show that both come from the same render.
        a.doneButton.performClick();
        settle(a);
        assertEquals(ProPhotoEditing.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(png.getWidth(), AppLimits.bitmap.getWidth());
        assertEquals(png.getPixel(cx, cy - 40), AppLimits.bitmap.getPixel(cx, cy - 40));
    }

    @Test
    public void deleteRemovesOnlyTheSelectedPieceAndDuplicateAddsACopy() throws Exception {
        // A single 50 x 50 red photo is the only starting piece.
        AppLimits.bitmap = solid(50, 50, Color.RED);
        BlenderActivity a = Robolectric.buildActivity(BlenderActivity.class).setup().get();
        settle(a);
        // Duplicate adds a copy as the second child; the delete that follows removes only the
        // selected piece, so the first child's id must survive.
        a.findViewById(R.id.imageDuplicate).performClick();
        assertEquals(2, a.stickerLayout.getChildCount());
        int kept = a.stickerLayout.getChildAt(0).getId();
        a.findViewById(R.id.imageDelete).performClick();
        assertEquals(1, a.stickerLayout.getChildCount());
        assertEquals(kept, a.stickerLayout.getChildAt(0).getId());
    }
}

/*
 * Checks the saved-creations list, the full-screen viewer and the save screen, which all work on
 * image files in one folder and pass the chosen path through static AppLimits fields. saveImage
 * writes small PNGs into the folder from e_2.a, with chosen modification times, so the list order
 * can be asserted. row and confirmDelete drive list rows after running the main looper, and
 * awaitImage polls because image loading happens off the main thread.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapters.CreationViewHolder;
import photo.editor.anonymousmask.activities.ImageviewActivity;
import photo.editor.anonymousmask.activities.MainActivity;
import photo.editor.anonymousmask.activities.MyCollection;
import photo.editor.anonymousmask.activities.SaveActivity;
import shared.AppLimits;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SaveCollectionTest {

    /**
     * The modification time is set after the stream closes, since writing the file would change it
     * again; the list shows newer files first.
     */
    static File saveImage(String name, long modified) throws Exception {
        File folder = com.bumptech.glide.e_2.a(RuntimeEnvironment.getApplication());
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 8x8 PNG is enough, because only names, times and existence are checked.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    static CreationViewHolder row(MyCollection collection, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first applies pending adapter changes; the result is null when the row is not
        // laid out.
        return (CreationViewHolder) collection.listView.findViewHolderForAdapterPosition(position);
    }

    /** Glide loads the file off the main thread. */
    static void awaitImage(ImageView view) throws InterruptedException {
        // Polls up to 100 times with 50 ms sleeps, about five seconds, running the main looper
        // each time so a finished load reaches the view.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    static void confirmDelete(MyCollection collection, int position) {
        row(collection, position).deleteButton.performClick();
        // Deleting asks first; the positive button confirms, and the idle lets the list refresh.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collectionListsViewsAndDeletesCreations() throws Exception {
        File older = saveImage("Saved_1.png", 1_000_000L);
        File newer = saveImage("Baby_2.png", 2_000_000L);
        // A camera capture in the same folder is no creation.
        saveImage("Captured_3.png", 3_000_000L);

        MyCollection collection = Robolectric.buildActivity(MyCollection.class).setup().get();
        // Three files were written, but only the two creations are listed.
        assertEquals(2, collection.listView.getAdapter().getItemCount());
        assertEquals(View.GONE, collection.emptyView.getVisibility());

        // View the newest.
        row(collection, 0).creationImage.performClick();
        Intent view = shadowOf(collection).getNextStartedActivity();
        assertEquals(ImageviewActivity.class.getName(), view.getComponent().getClassName());
        // The viewer gets the path through AppLimits.imagePath, not through the intent.
        assertEquals(newer.getAbsolutePath(), AppLimits.imagePath);
        // The viewer is built from the very intent the list started, and its image must load.
        awaitImage(Robolectric.buildActivity(ImageviewActivity.class, view).setup().get().imageView);

        confirmDelete(collection, 0);
        assertFalse(newer.exists());
        // After the newest file is deleted, the older one moves up to row 0, which the next delete
        // uses.
        assertEquals(1, collection.listView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, collection.listView.getVisibility());

        confirmDelete(collection, 0);
        assertFalse(older.exists());
        assertEquals(View.VISIBLE, collection.emptyView.getVisibility());
        // Removing the last creation swaps the list for the empty view.
        assertEquals(View.GONE, collection.listView.getVisibility());
    }

    @Test
    public void wallpaperWithNoAppForItShowsTheToast() throws Exception {
        // As on a device, the public Pictures folder lies in the external storage the FileProvider shares.
        TestImages.oneExternalStorageRoot();
        saveImage("Saved_5.png", 5_000_000L);
        // With activity checking on, starting an intent that no app handles throws, as it would on
        // a device with no app for it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MyCollection collection = Robolectric.buildActivity(MyCollection.class).setup().get();
        row(collection, 0).setWallpaper.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The failed wallpaper request ends in the toast instead of a crash.
        assertEquals("Exception generated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveScreenShowsTheSavedImageAndItsButtonsOpenTheirScreens() throws Exception {
        // The save screen reads the path to show from AppLimits.savedImagePath.
        AppLimits.savedImagePath = saveImage("Saved_9.png", 9_000_000L).getAbsolutePath();
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        awaitImage(save.savedImage);

        // The image opens full screen in the viewer.
        save.savedImage.performClick();
        Intent view = shadowOf(save).getNextStartedActivity();
        assertEquals(ImageviewActivity.class.getName(), view.getComponent().getClassName());
        // The viewer is given the same path through AppLimits.imagePath.
        assertEquals(AppLimits.savedImagePath, AppLimits.imagePath);

        save.findViewById(photo.editor.anonymous.mask.R.id.save_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());

        // Rate opens the store page, and the rate line goes for good.
        save.findViewById(photo.editor.anonymous.mask.R.id.save_rate).performClick();
        Intent store = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with id= and the package name.
        assertTrue(store.getData().toString().endsWith("id=" + save.getPackageName()));
        assertEquals(View.GONE, save.rateLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // A new instance also hides the rate line, so the choice outlives the activity that made
        // it.
        SaveActivity again = Robolectric.buildActivity(SaveActivity.class).setup().get();
        assertEquals(View.GONE, again.rateLayout.getVisibility());

        save.findViewById(photo.editor.anonymous.mask.R.id.save_back).performClick();
        // Back finishes the save screen without starting another screen.
        assertTrue(save.isFinishing());
    }
}

/*
 * Robolectric test of the status saver, from folder grant through listing, saving, previewing and
 * playing to deleting. A temp .Statuses folder with two images and a video sits behind a content
 * provider registered under the external-storage documents authority. That provider answers every
 * query with the folder's files and deletes a file on each call, while registered input-stream
 * suppliers serve each document's bytes. The test grants the folder through the document-tree
 * picker result, then drives the view holders of the image and video fragments and checks files,
 * preferences and started intents. statusDir is static because the provider, which Robolectric
 * creates, reads it.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.statussaver.ImageStatusViewHolder;
import app.statussaver.VideoStatusViewHolder;
import fragments.ImageFragment;
import fragments.VideoFragment;
import photo.editor.anonymousmask.WpStatusSaver.PlayVideoActivity;
import photo.editor.anonymousmask.WpStatusSaver.WpActivity;
import photo.editor.anonymousmask.activities.ImageviewActivity;
import shared.AppLimits;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StatusSaverTest {
    /**
     * The authority of the platform's external-storage documents provider; the tree and document
     * URIs built below point at it.
     */
    static final String AUTHORITY = "com.android.externalstorage.documents";
    static File statusDir;

    /** The system's storage provider as far as the saver lists it: the children of the status folder. */
    public static class StatusTreeProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each row holds the document ID and then the MIME type, so the projection must name
            // those two columns in that order; the URI, selection and sort are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : statusDir.listFiles()) {
                // The type comes from the file name: .mp4 is video, .png is PNG, and anything else
                // is JPEG.
                String mime = f.getName().endsWith(".mp4") ? "video/mp4" : f.getName().endsWith(".png") ? "image/png" : "image/jpeg";
                // Document IDs join the tree's ID "primary:.Statuses" with the file name.
                cursor.addRow(new Object[] {"primary:.Statuses/" + f.getName(), mime});
            }
            return cursor;
        }

        /** deleteDocument: removes the document's file. */
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            // The method name is not checked: every call deletes the document in the "uri" extra,
            // found by stripping the tree prefix from its ID.
            Uri document = extras.getParcelable("uri");
            new File(statusDir, DocumentsContract.getDocumentId(document).substring("primary:.Statuses/".length())).delete();
            return null;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * An 8 by 8 blank bitmap at quality 90; only a readable file of the given format is needed.
     */
    static void writeImage(File file, Bitmap.CompressFormat format) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
    }

    @Test
    public void grantsFolderListsSavesOpensAndDeletesStatuses() throws Exception {
        // Another app's status folder holds two images and a video.
        statusDir = new File(Files.createTempDirectory("status").toFile(), ".Statuses");
        statusDir.mkdirs();
        writeImage(new File(statusDir, "a.jpg"), Bitmap.CompressFormat.JPEG);
        writeImage(new File(statusDir, "b.png"), Bitmap.CompressFormat.PNG);
        Files.write(new File(statusDir, "c.mp4").toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // From here on, content resolver calls for this authority reach StatusTreeProvider.
        Robolectric.setupContentProvider(StatusTreeProvider.class, AUTHORITY);
        // Tree URI of the folder that the picker result will grant.
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:.Statuses");
        for (File f : statusDir.listFiles()) {
            Uri document = DocumentsContract.buildDocumentUriUsingTree(tree, "primary:.Statuses/" + f.getName());
            // Opening a document URI through the resolver then yields that file's bytes; the
            // checked exception is rethrown unchecked because the supplier cannot throw it.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(document, () -> {
                try {
                    return new FileInputStream(f);
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                }
            });
        }

        WpActivity activity = Robolectric.buildActivity(WpActivity.class).setup().get();
        // The home screen creates the output folder at start.
        com.bumptech.glide.e_2.a(activity).mkdirs();
        // Before a folder is granted, the pager of status lists stays hidden.
        assertEquals(View.GONE, activity.viewPager.getVisibility());

        // The user picks the .Statuses folder in the document-tree picker.
        activity.accessButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Answers the picker with RESULT_OK and the tree URI, as the system would after the
        // choice; the idle then runs the work the result posts.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        shadowOf(Looper.getMainLooper()).idle();
        // The granted tree is kept under "wa_tree_uri" in "mypref".
        assertEquals(tree.toString(), activity.getSharedPreferences("mypref", 0).getString("wa_tree_uri", null));
        assertEquals(View.VISIBLE, activity.viewPager.getVisibility());

        ImageFragment images = null;
        VideoFragment videos = null;
        // Found by type among the activity's fragments; if either was never added it stays null,
        // and the counts below throw.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageFragment) images = (ImageFragment) f;
            if (f instanceof VideoFragment) videos = (VideoFragment) f;
        }
        // Both images go to the image list and only the .mp4 goes to the video list, matching the
        // MIME types the provider reports.
        assertEquals(2, images.recyclerView.getAdapter().getItemCount());
        assertEquals(1, videos.recyclerView.getAdapter().getItemCount());

        // Save the first image: a copy lands in WPStatus.
        ImageStatusViewHolder image = (ImageStatusViewHolder) images.recyclerView.findViewHolderForAdapterPosition(0);
        image.downloadButton.performClick();
        assertEquals("Image Is Saved", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(com.bumptech.glide.e_2.a(activity), "WPStatus").listFiles();
        // Exactly one file, so one tap makes one copy.
        assertEquals(1, saved.length);
        String source = images.statuses.get(0);
        // The listing order follows File.listFiles, which is not fixed, so the source file is
        // found from the first entry's document ID rather than assumed.
        String sourceName = DocumentsContract.getDocumentId(Uri.parse(source)).substring("primary:.Statuses/".length());
        // The copy must match the source byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(statusDir, sourceName).toPath()), Files.readAllBytes(saved[0].toPath()));

        // Tapping the image previews it.
        image.imageView.performClick();
        assertEquals(ImageviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The preview reads the shared path, which holds the document URI string.
        assertEquals(source, AppLimits.imagePath);

        // The video opens in the player.
        VideoStatusViewHolder video = (VideoStatusViewHolder) videos.recyclerView.findViewHolderForAdapterPosition(0);
        // Video rows show a play button.
        assertEquals(View.VISIBLE, video.playButton.getVisibility());
        video.thumbnail.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        // The player is built from the started intent and must be given the video's URI.
        assertTrue(shadowOf(player.videoView).getVideoURIString().endsWith("c.mp4"));

        // Delete removes the file and takes it off the list.
        video.deleteButton.performClick();
        // The delete goes through the provider's call, which removes the file; the list and the
        // adapter then drop the entry.
        assertTrue(!new File(statusDir, "c.mp4").exists());
        assertEquals(0, videos.statuses.size());
        assertEquals(0, videos.recyclerView.getAdapter().getItemCount());
    }
}

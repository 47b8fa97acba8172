/*
 * Drives the text-sticker screen under Robolectric. It opens the screen with the extras an editor
 * sends for a new or edited text, styles the text through the font list, the color rows and the
 * seek bars, and checks the bundle that OK returns and the cancel that Back gives. Two tests cover
 * the font store: one serves a zipped font pack from a local HTTP server, waits until the pack's
 * folder gains an info.json (the zip holds none), and checks that the text screen reloads its
 * fonts with the pack's font after the bundled ones; the other checks the store's error text. The
 * tests share static state of the screen (fontList, resourceList, FontAdapter.selectedPosition),
 * so the store tests clear resourceList before and after. The helpers measure and lay out each
 * RecyclerView by hand so that view holders exist, and idle the main looper so that posted work
 * runs before each assertion.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.data.FontItem;
import app.data.FontFile;
import app.font.download.FontViewHolder;
import app.loader.ContentLoader;
import app.loader.ResponseHandler;
import app.textpicker.FontAdapter;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;
import photo.editor.anonymousmask.ResourceApiData.ResourceDownload;
import shared.AppLimits;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TextArtTest {

    /** The extras the editor sends for a new text. */
    static Intent newText() {
        Bundle b = new Bundle();
        b.putInt("X", 60);
        b.putInt("Y", 70);
        b.putInt("wi", 200);
        b.putInt("he", 200);
        // Empty text and font name open a blank sticker; the box (X, Y, wi, he) and the rotation
        // are expected back unchanged in the result.
        b.putString("text", "");
        b.putString("fontName", "");
        b.putInt("tColor", 0xffffffff);
        b.putInt("tAlpha", 100);
        b.putInt("shadowColor", 0xff000000);
        b.putInt("shadowProg", 5);
        // Put as an int here, while the edit test puts the string "0" and the result carries a
        // string such as ptn4.
        b.putInt("bgDrawable", 0);
        b.putInt("bgColor", 0xff000000);
        b.putInt("bgAlpha", 0);
        b.putFloat("rotation", 30f);
        return new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtras(b);
    }

    static void idle() {
        // Runs every task queued on the main looper so far, so work posted by clicks and callbacks
        // takes effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible; idle
        // then flushes work posted during those steps.
        TextActivity text = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        idle();
        return text;
    }

    /** Shows a tab's panel, then taps the item at position in the given row. */
    static void pick(TextActivity text, int tab, int row, int position) {
        text.findViewById(tab).performClick();
        idle();
        RecyclerView list = text.findViewById(row);
        // Measured and laid out at 320 by 150 so holders are bound at once;
        // findViewHolderForAdapterPosition gives null for a position with no bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 150);
        View item = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.grid_image);
        long now = SystemClock.uptimeMillis();
        // A DOWN then an UP at (1,1) with the same time, sent through dispatchTouchEvent, reaches
        // both an OnTouchListener and the view's own click detection.
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void stylesATextAndReturnsEverySetting() {
        TextActivity text = open(newText());
        // With two bundled fonts, position 1 is the second bundled font and a downloaded pack's
        // font lands at index 2.
        assertEquals(2, AppLimits.assetFontCount);
        // The result expects "Hello there", so on OK the newline becomes a space and the trailing
        // space is dropped.
        text.textInput.setText("Hello\nthere ");
        // The hint hides once the input has text; the edit test shows it again for empty text.
        assertEquals(View.GONE, text.hintText.getVisibility());

        // Font: the second bundled font.
        RecyclerView fonts = text.fontRecyclerView;
        fonts.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        fonts.layout(0, 0, 320, 300);
        ((app.textpicker.FontItemHolder) fonts.findViewHolderForAdapterPosition(1)).container.performClick();
        String font = ((FontFile) TextActivity.fontList.get(1)).path;
        assertEquals(font, text.fontName);
        assertEquals(1, FontAdapter.selectedPosition);

        pick(text, R.id.textcolorimg, R.id.color_listview1, 2);
        assertEquals(text.colorPalette[2], text.textColor);
        text.alphaSeekBar.setProgress(60);
        // Progress 60 gives view alpha 0.6, that is progress over 100, while the raw 60 is what
        // the result returns as tAlpha.
        assertEquals(0.6f, text.textInput.getAlpha(), 0.01f);

        pick(text, R.id.shadowimg, R.id.color_listview2, 3);
        assertEquals(text.colorPalette[3], text.shadowColor);
        text.shadowSeekBar.setProgress(8);
        // Shadow progress is used as the shadow radius as it is: 8 gives 8.
        assertEquals(8f, text.textInput.getShadowRadius(), 0.01f);

        pick(text, R.id.backgroundimg, R.id.color_listview3, 5);
        assertEquals(text.colorPalette[5], text.bgColor);
        // Picking pattern 4 after the color leaves the result with bgDrawable "ptn4" and bgColor
        // 0, so a pattern replaces the chosen background color.
        pick(text, R.id.backgroundimg, R.id.listview, 4);
        assertEquals(View.VISIBLE, text.backgroundPreview.getVisibility());
        // The result returns 200, so this bar's maximum is at least 200, since setProgress clamps
        // to the maximum.
        text.backgroundAlphaSeekBar.setProgress(200);

        text.findViewById(R.id.btn_ok).performClick();
        // Idled after the click so the finish and result set by OK are in place before the checks.
        idle();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Bundle result = shadowOf(text).getResultIntent().getExtras();
        assertEquals("Hello there", result.getString("text"));
        assertEquals(font, result.getString("fontName"));
        // fontPosition matches the position picked in the font list.
        assertEquals(1, result.getInt("fontPosition"));
        assertEquals(text.colorPalette[2], result.getInt("tColor"));
        assertEquals(60, result.getInt("tAlpha"));
        assertEquals(text.colorPalette[3], result.getInt("shadowColor"));
        assertEquals(8, result.getInt("shadowProg"));
        assertEquals("ptn4", result.getString("bgDrawable"));
        assertEquals(0, result.getInt("bgColor"));
        assertEquals(200, result.getInt("bgAlpha"));
        // The box the editor gave is handed back.
        assertEquals(60, result.getInt("X"));
        assertEquals(70, result.getInt("Y"));
        assertEquals(200, result.getInt("wi"));
        assertEquals(30f, result.getFloat("rotation"), 0f);
    }

    @Test
    public void editShowsTheStickerAndBlankTextOnlyWarns() {
        Intent edit = newText();
        edit.putExtra("text", "Old");
        // A string "0" with a non-zero bgColor and bgAlpha 180 shows a color background: the
        // preview is visible and the alpha bar starts at 180.
        edit.putExtra("bgDrawable", "0");
        edit.putExtra("bgColor", 0xff2196f3);
        edit.putExtra("bgAlpha", 180);
        edit.putExtra("tColor", 0xfff44336);
        TextActivity text = open(edit);
        assertEquals("Old", text.textInput.getText().toString());
        // The incoming tColor is applied to the input as its text color.
        assertEquals(0xfff44336, text.textInput.getCurrentTextColor());
        assertEquals(View.VISIBLE, text.backgroundPreview.getVisibility());
        assertEquals(180, text.backgroundAlphaSeekBar.getProgress());

        text.textInput.setText("");
        assertEquals(View.VISIBLE, text.hintText.getVisibility());
        // Only spaces count as blank: OK shows the warning toast and leaves the screen open.
        text.textInput.setText("  ");
        text.findViewById(R.id.btn_ok).performClick();
        assertEquals(text.getString(R.string.textlib_warn_text), ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());

        // Back returns nothing.
        text.findViewById(R.id.btn_back).performClick();
        // Back finishes with RESULT_CANCELED and sets no result extras.
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
    }

    /** A pack zip holding one font file (a copy of a bundled font) and no info.json. */
    static byte[] packZip() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes);
             InputStream font = RuntimeEnvironment.getApplication().getAssets().open("fonts/NotoMono-Regular.ttf")) {
            // The entry sits at the zip root, so it unpacks to Pack/Pack.ttf under the store's
            // download folder.
            zip.putNextEntry(new ZipEntry("Pack.ttf"));
            byte[] buffer = new byte[8192];
            int n;
            // InputStream.read gives -1 at the end of the stream, which ends the copy.
            while ((n = font.read(buffer)) > 0) {
                zip.write(buffer, 0, n);
            }
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    @Test
    public void fontStoreDownloadsAPackThatTheTextScreenLoads() throws Exception {
        byte[] zip = packZip();
        // Port 0 lets the system choose a free port and backlog 0 takes the default; the real port
        // is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pack.zip", exchange -> {
            // The length is sent before the body so the client reads exactly the zip's bytes;
            // close ends the exchange.
            exchange.sendResponseHeaders(200, zip.length);
            exchange.getResponseBody().write(zip);
            exchange.close();
        });
        server.start();
        try {
            // resourceList is static, so it is cleared to make the local pack the only store item,
            // at position 0; the finally block clears it again for other tests.
            TextActivity.resourceList.clear();
            TextActivity.resourceList.add(new FontItem("Pack", "http://127.0.0.1:" + server.getAddress().getPort() + "/pack.zip", ""));
            TextActivity text = open(newText());
            // Selecting font 1 first makes the later check show that the reload resets the
            // selection to 0.
            text.onFontSelected(1);
            text.findViewById(R.id.mystorefont).performClick();
            // Robolectric records the started intent without launching, so the store is built by
            // hand from that intent.
            Intent storeIntent = shadowOf(text).getNextStartedActivity();
            assertEquals(ResourceDownload.class.getName(), storeIntent.getComponent().getClassName());

            ResourceDownload store = Robolectric.buildActivity(ResourceDownload.class, storeIntent).setup().get();
            RecyclerView list = store.findViewById(R.id.font_store_list);
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 400);
            FontViewHolder row = (FontViewHolder) list.findViewHolderForAdapterPosition(0);
            // A pack not yet on disk shows the free-download status.
            assertEquals("Free Download", row.statusText.getText().toString());
            row.downloadButton.performClick();
            assertTrue(store.progressDialog.isShowing());
            File info = new File(store.downloadDir, "Pack/info.json");
            // Polls for up to 200 × 25 ms, 5 seconds, idling each turn so callbacks posted from
            // the download thread run on the main looper.
            for (int i = 0; i < 200 && !info.exists(); i++) {
                Thread.sleep(25);
                idle();
            }
            assertTrue(info.exists());
            assertFalse(store.progressDialog.isShowing());
            // The store sets RESULT_OK itself once the pack is ready.
            assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());

            // Back on the text screen the fonts reload with the pack's font after the bundled ones.
            shadowOf(text).receiveResult(storeIntent, Activity.RESULT_OK, new Intent());
            // Two bundled fonts plus the pack's one font.
            assertEquals(3, TextActivity.fontList.size());
            // The folder takes the item's name "Pack" and the file keeps its name from the zip.
            String packFont = new File(store.downloadDir, "Pack/Pack.ttf").getPath();
            assertEquals(packFont, ((FontFile) TextActivity.fontList.get(2)).path);
            // The reload went back to the first font, so picking the earlier font applies it again.
            assertEquals(0, FontAdapter.selectedPosition);
            text.onFontSelected(1);
            assertEquals(1, FontAdapter.selectedPosition);
            text.onFontSelected(2);
            assertEquals(packFont, text.fontName);
            assertEquals(2, FontAdapter.selectedPosition);
        } finally {
            // Stops at once, with no delay for open exchanges.
            server.stop(0);
            TextActivity.resourceList.clear();
        }
    }

    @Test
    public void fontStoreShowsTheListError() throws Exception {
        TextActivity.resourceList.clear();
        ResourceDownload store = Robolectric.buildActivity(ResourceDownload.class).setup().get();
        // The list address is hidden, so the request fails and the store says so.
        String failed = store.getString(R.string.font_store_failed);
        // contentEquals compares the TextView's CharSequence with the string; the loop waits up to
        // 5 seconds for the failed request to report.
        for (int i = 0; i < 200 && !failed.contentEquals(store.statusText.getText()); i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(failed, store.statusText.getText().toString());
        assertEquals(View.VISIBLE, store.statusText.getVisibility());
        // No items reach the adapter after the failure.
        assertEquals(0, store.adapter.getItemCount());

        // A list reply whose flag is not 1, handed over as loadFonts does, is reported as a failure.
        TextActivity.resourceList.add(new FontItem("Pack", "", ""));
        try {
            store = Robolectric.buildActivity(ResourceDownload.class).setup().get();
            // With one item in resourceList the new store starts with its status text hidden.
            assertEquals(View.GONE, store.statusText.getVisibility());
            ContentLoader loader = new ContentLoader(store);
            // The loader's callback is set to the store so that the handled reply is reported to
            // it.
            loader.callback = store;
            new ResponseHandler(loader, 4).onResponse("{\"flag\":\"0\"}");
            assertEquals(failed, store.statusText.getText().toString());
            assertEquals(View.VISIBLE, store.statusText.getVisibility());
        } finally {
            TextActivity.resourceList.clear();
        }
    }
}

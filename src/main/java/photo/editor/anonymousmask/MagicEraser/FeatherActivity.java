/*
 * Shows a masked image over a background that the user cycles through six drawables, and saves it
 * as JPEG or PNG or hands it on to BlenderActivity. init takes the source bitmap and the mask from
 * static fields of d_2: originalBitmap keeps the source untouched and currentBitmap holds what is
 * shown or saved. Feathering blurs the source's alpha into a soft silhouette and then draws the
 * mask over it with SRC_IN, using the seek bar value as the blur radius. Each save method first
 * replaces currentBitmap with a scaled, masked copy, writes it, and then rebuilds currentBitmap
 * from originalBitmap and the seek bar. onClick enables the resolution options and opens
 * showSaveDialog, whose listeners carry the chosen size.
 */
package photo.editor.anonymousmask.MagicEraser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.editor.listeners.ExitListener;
import app.editor.listeners.SeekBarListener;

import com.bumptech.glide.d_2;

import java.io.File;
import java.io.FileOutputStream;

import shared.AppLimits;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.activities.SaveActivity;

import utils.BitmapUtils;

import app.eraser.BackgroundTask;
import app.eraser.ResolutionClickListener;
import app.eraser.ToolbarClickListener;

import ads.display.BaseActivity;

import app.adapters.DismissListener;

import app.sticker.rotation.TouchListener;

/**
 * Handles its own button clicks through onClick; the toolbar, seek bar and dialog buttons get
 * separate listener objects that receive this activity.
 */
public class FeatherActivity extends BaseActivity implements View.OnClickListener{

    public static final int DEFAULT_MODE = 0;
    public TextView addBgButton;
    public TextView saveJpgButton;
    public TextView savePngButton;
    /**
     * Display height minus BitmapUtils.dp(this, 105), set in init; cycleBackground uses it with
     * screenWidth as the decode bounds, so init must run first.
     */
    public int availableHeight;
    /**
     * Lets onResume skip its first call, which comes right after onCreate.
     */
    public boolean firstResume = true;
    public boolean maxResolEnabled;
    public boolean normalResolEnabled;
    public TextView dialogText;
    /**
     * While true, back returns from the option layout to the main layout instead of asking to
     * exit.
     */
    public boolean inEnhanceMode = false;
    public ImageView mainImage;
    public boolean highResolEnabled;
    public ImageView backgroundImage;
    /**
     * Image being shown or saved; the save methods overwrite it with a scaled copy and then
     * rebuild it from originalBitmap.
     */
    public Bitmap currentBitmap = null;
    public LinearLayout progressLayout;
    public int canvasWidth;
    /**
     * Loaded in init; maskWithFeather replaces it with a copy resized to the source, so later
     * calls reuse that size.
     */
    public Bitmap maskBitmap;
    public SharedPreferences preferences;
    public Bitmap originalBitmap = null;
    /**
     * Position in the six-step background cycle, from 1 to 6; it names the background to show on
     * the next cycleBackground call, not the current one.
     */
    public int bgIndex = 1;
    public int screenWidth;
    public ImageView transparentButton;
    public final int defaultBgRes = R.drawable.tbg1;
    public RelativeLayout mainRelativeLayout;
    /**
     * Logo captured from logoLayout when JPEG is chosen; saveJpeg recycles it after writing, so it
     * has to be captured again before every JPEG save.
     */
    public Bitmap watermark = null;
    public LinearLayout logoLayout;
    public ImageView saveButton;
    public ImageView cancelButton;
    public SeekBar seekBar;
    public TextView titleText;
    public LinearLayout optionLayout;
    public LinearLayout mainLayout;
   public boolean saveAsPng = true;
    public String outputPath;
    /**
     * Set by a successful write and checked before any smaller retry.
     */
    public boolean saved = false;

    /**
     * Returns a soft-edged copy of the source's shape, not its colours. The alpha channel is drawn
     * with the paint's default black colour through a blur filter and then shrunk inward by
     * blurAmount on every side. For example, a 500x400 source with blurAmount 10 becomes a 480x380
     * silhouette placed at (10, 10) inside a transparent 500x400 bitmap. blurAmount must be less
     * than half the smaller side, or createScaledBitmap gets a non-positive size and throws.
     */
    public static Bitmap featherEdges(Bitmap original, int blurAmount) {

        Bitmap resultBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());


        // extractAlpha yields an alpha-only bitmap; drawing it uses the paint colour, which makes
        // the blurred shape black.
        Bitmap alpha = original.extractAlpha();


        Canvas alphaCanvas = new Canvas();
        alphaCanvas.setBitmap(resultBitmap);


        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Defining a BlurMaskFilter with the given blurAmount and Blur.NORMAL style
        paint.setMaskFilter(new BlurMaskFilter(blurAmount, BlurMaskFilter.Blur.NORMAL));


        // Drawing the alpha bitmap on the canvas with the defined BlurMaskFilter
        alphaCanvas.drawBitmap(alpha, 0f, 0f, paint);


        // Second canvas, so the blurred result can be shrunk and centred without drawing over
        // itself.
        Bitmap insetBitmap = Bitmap.createBitmap(resultBitmap.getWidth(), resultBitmap.getHeight(), resultBitmap.getConfig());


        // Shrinking by twice blurAmount and then offsetting by blurAmount pulls the blur halo back
        // inside the original outline.
        Bitmap scaledInsetBitmap = Bitmap.createScaledBitmap(resultBitmap, resultBitmap.getWidth() - (blurAmount * 2), resultBitmap.getHeight() - (blurAmount * 2), true);


        Canvas insetCanvas = new Canvas();
        insetCanvas.setBitmap(insetBitmap);


        insetCanvas.drawBitmap(scaledInsetBitmap, blurAmount, blurAmount, null);


        return insetBitmap;
    }

    /**
     * Returns the smallest sub-bitmap that holds every pixel whose ARGB value is not 0. A pixel
     * with zero alpha but non-zero colour still counts as content. With a single content pixel at
     * (3, 7) in a 10x10 bitmap, the four scans give left 3, top 7, right 3 and bottom 7, which
     * makes a 1x1 crop. A bitmap with no content keeps the defaults 0, 0, width-1 and height-1, so
     * the whole bitmap is copied.
     */
    public static Bitmap cropToContent(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int top = 0;
        int bottom = height - 1;
        int left = 0;
        int right = width - 1;
        int[] pixels = new int[width * height];

        // Get the pixels of the bitmap
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Find the left boundary
        findLeft:
        for (int x = 0; x < width; x++) {
            // Column-major scan: the first column that holds any content is the left edge.
            for (int y = 0; y < height; y++) {
                int color = pixels[x + y * width];
                if (color != 0) { // Not transparent
                    left = x;
                    break findLeft;
                }
            }
        }

        // Find the top boundary
        findTop:
        for (int y = 0; y < height; y++) {
            // Starting at left skips columns already proven empty.
            for (int x = left; x < width; x++) {  // Start from the left boundary
                int color = pixels[x + y * width];
                if (color != 0) {
                    top = y;
                    break findTop;
                }
            }
        }

        // Find the right boundary
        findRight:
        for (int x = width - 1; x >= left; x--) { // Stop at the left boundary
            // Rows above top hold no content, so the scan stops there.
            for (int y = height - 1; y >= top; y--) { // Stop at the top boundary
                int color = pixels[x + y * width];
                if (color != 0) {
                    right = x;
                    break findRight;
                }
            }
        }

        // Find the bottom boundary
        findBottom:
        for (int y = height - 1; y >= top; y--) { // Stop at the top boundary
            // Same narrowing for the bottom edge: it stays inside left and stops at top.
            for (int x = width - 1; x >= left; x--) { // Start from the right edge
                int color = pixels[x + y * width];
                if (color != 0) {
                    bottom = y;
                    break findBottom;
                }
            }
        }

        // Crop the bitmap to the found boundaries; right and bottom are inclusive
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * A null class closes the screen. BlenderActivity receives d_2.w as its intent data. Any other
     * class opens SaveActivity instead, after outputPath is published through
     * AppLimits.savedImagePath. Both launches go through showInterstitialThen.
     */
    public final void startNextActivity(Class nextActivity) {
        if (nextActivity == null) {
            finish();
        } else if (nextActivity == BlenderActivity.class) {
            Intent blenderIntent = new Intent(this, BlenderActivity.class);
            blenderIntent.setData(d_2.w);
            showInterstitialThen(0, this, blenderIntent);
        } else {
            Intent saveIntent = new Intent(this, SaveActivity.class);
            AppLimits.savedImagePath = this.outputPath;
            showInterstitialThen(0, this, saveIntent);
        }
    }

    /**
     * Shows the background that matches bgIndex and puts the following one on transparentButton as
     * a preview. For example, at index 1 it shows tbg1, shows tbg2 on the button and moves to 2;
     * at index 6 it shows tbg and wraps back to 1. onCreate calls it once, so tbg1 appears first.
     */
    public final void cycleBackground() {

        if (bgIndex == 1) {
            bgIndex = 2;
            // Clears the view's hold on the previous bitmap before the next one is decoded.
            backgroundImage.setImageBitmap(null);
            backgroundImage.setImageBitmap(BitmapUtils.decodeScaledResource(this, R.drawable.tbg1, screenWidth, availableHeight));
            transparentButton.setImageResource(R.drawable.tbg2);
        } else if (bgIndex == 2) {
            bgIndex = 3;
            backgroundImage.setImageBitmap(null);
            backgroundImage.setImageBitmap(BitmapUtils.decodeScaledResource(this, R.drawable.tbg2, screenWidth, availableHeight));
            transparentButton.setImageResource(R.drawable.tbg3);
        } else if (bgIndex == 3) {
            bgIndex = 4;
            backgroundImage.setImageBitmap(null);
            backgroundImage.setImageBitmap(BitmapUtils.decodeScaledResource(this, R.drawable.tbg3, screenWidth, availableHeight));
            transparentButton.setImageResource(R.drawable.tbg4);
        } else if (bgIndex == 4) {
            bgIndex = 5;
            backgroundImage.setImageBitmap(null);
            backgroundImage.setImageBitmap(BitmapUtils.decodeScaledResource(this, R.drawable.tbg4, screenWidth, availableHeight));
            transparentButton.setImageResource(R.drawable.tbg5);
        } else if (bgIndex == 5) {
            bgIndex = 6;
            backgroundImage.setImageBitmap(null);
            backgroundImage.setImageBitmap(BitmapUtils.decodeScaledResource(this, R.drawable.tbg5, screenWidth, availableHeight));
            transparentButton.setImageResource(R.drawable.tbg);
        } else if (bgIndex == 6) {
            bgIndex = 1;
            backgroundImage.setImageBitmap(null);
            backgroundImage.setImageBitmap(BitmapUtils.decodeScaledResource(this, R.drawable.tbg, screenWidth, availableHeight));
            transparentButton.setImageResource(R.drawable.tbg1);
        }


    }

    /**
     * Colours come from maskBitmap and opacity from the feathered silhouette: SRC_IN keeps the
     * mask's pixels only where the silhouette has alpha, scaled by it. Any exception is swallowed,
     * so the caller may get a blank or partly drawn bitmap of the source's size.
     */
    public final Bitmap maskWithFeather(Bitmap original, int blurAmount) {
        // Create a new bitmap with the same dimensions as the original
        Bitmap maskedBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());

        try {
            // Resize mask to match original bitmap dimensions
            maskBitmap = Bitmap.createScaledBitmap(maskBitmap, original.getWidth(), original.getHeight(), false);


            // Apply feather effect to the original bitmap
            Bitmap featheredOriginal = featherEdges(original, blurAmount);

            // Set up the canvas for drawing
            Canvas canvas = new Canvas();
            // The silhouette has to be drawn first, because SRC_IN reads the alpha that is already
            // on the canvas.
            canvas.setBitmap(maskedBitmap);

            // Create a paint object with anti-aliasing
            Paint paint = new Paint();
            paint.setAntiAlias(true);

            // Draw the feathered original bitmap onto the canvas
            canvas.drawBitmap(featheredOriginal, 0, 0, paint);

            // Set the Xfermode to SRC_IN to use the mask
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            // Draw the mask bitmap onto the canvas
            canvas.drawBitmap(maskBitmap, 0, 0, paint);

            // Clean up

            featheredOriginal.recycle();


        } catch (Exception e) {
            // Ignored; whatever was drawn so far is returned
        }

        return maskedBitmap;
    }


    /**
     * Writes a JPEG on a white background, with the logo watermark in the bottom-right unless ads
     * are disabled. Here, maxSize is the size passed to loadScaledBitmap; the JPEG itself is
     * always written at 100. After a failure the method calls itself at 90% of that size, but only
     * while normalResolEnabled is false and nothing has been saved yet. Each retry shrinks the
     * size, for example 2000, then 1800, then 1620.
     */
    public final void saveJpeg(File destFile, int maxSize) {

        // Kept outside the try so that the catch blocks can recycle it.
        Bitmap scaledBitmap = null;

        try {
            // Reloads the image behind d_2.w at maxSize; its dimensions fix the output size and
            // the watermark limits.
            scaledBitmap = BitmapUtils.loadScaledBitmap(d_2.w, this, maxSize);

            float scaledWidth = scaledBitmap.getWidth();
            float scaledHeight = scaledBitmap.getHeight();
            float watermarkWidth = watermark.getWidth();
            float watermarkHeight = watermark.getHeight();

            // Width over height, used when the image height limits the watermark; the inverse is
            // used when the image width limits it.
            float watermarkAspectRatio = watermarkWidth / watermarkHeight;
            float watermarkInverseAspectRatio = watermarkHeight / watermarkWidth;
            // currentBitmap is stretched to the reloaded size so that applyMask can pair the two
            // pixel for pixel.
            currentBitmap = Bitmap.createScaledBitmap(currentBitmap, scaledBitmap.getWidth(), scaledBitmap.getHeight(), true);

            currentBitmap = BitmapUtils.applyMask(scaledBitmap, currentBitmap);

            scaledBitmap.recycle();

            // Fits the logo inside the image while keeping its aspect ratio. For example, a
            // 400x100 watermark on a 300-wide image becomes 300x75. Only one side is checked, so a
            // watermark that is too big on both sides is fitted to the width.
            if (watermarkWidth > scaledWidth) {
                watermark = Bitmap.createScaledBitmap(watermark, (int) scaledWidth, (int) (scaledWidth * watermarkInverseAspectRatio), false);
            } else if (watermarkHeight > scaledHeight) {
                watermark = Bitmap.createScaledBitmap(watermark, (int) (scaledHeight * watermarkAspectRatio), (int) scaledHeight, false);
            }

            Bitmap combinedBitmap = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), currentBitmap.getConfig());
            Canvas canvas = new Canvas(combinedBitmap);
            // JPEG has no alpha, so transparent areas are filled with white instead of being
            // written as black.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(currentBitmap, 0.0f, 0.0f, null);

            if (!preferences.getBoolean("isAdsDisabled", false)) {
                // The offsets put the watermark's bottom-right corner on the image's bottom-right
                // corner.
                canvas.drawBitmap(watermark, scaledWidth - watermark.getWidth(), scaledHeight - watermark.getHeight(), null);
            }

            if (!destFile.exists()) {
                destFile.createNewFile();
            }

            FileOutputStream fileOutputStream = new FileOutputStream(destFile);
            combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            // Clean up bitmaps
            combinedBitmap.recycle();
            watermark.recycle();

            saved = true;
            // The broadcast names outputPath rather than destFile, so outputPath has to point at
            // the written file before this runs.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(outputPath))));

            try {
                scaledBitmap.recycle();
                // Undoes the scaled copy made above, so the screen and later saves start again
                // from full-resolution originalBitmap; progress 0 means no feathering.
                currentBitmap = (seekBar.getProgress() == 0) ? originalBitmap : maskWithFeather(originalBitmap, seekBar.getProgress());

                if (!normalResolEnabled && !saved) {
                    saveJpeg(destFile, (int) (maxSize * 0.9f));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
            outOfMemoryError.getMessage();

            if (scaledBitmap != null) {
                scaledBitmap.recycle();
            }

            // Same restore as after a successful write, so a failed attempt does not leave a
            // half-sized currentBitmap.
            currentBitmap = (seekBar.getProgress() == 0) ? originalBitmap : maskWithFeather(originalBitmap, seekBar.getProgress());

            // Retry at a smaller size
            if (!normalResolEnabled && !saved) {
                saveJpeg(destFile, (int) (maxSize * 0.9f));
            }
        } catch (Throwable throwable) {
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
            }

            currentBitmap = (seekBar.getProgress() == 0) ? originalBitmap : maskWithFeather(originalBitmap, seekBar.getProgress());

            if (!normalResolEnabled && !saved) {
                saveJpeg(destFile, (int) (maxSize * 0.9f));
            }
        }
    }


    /**
     * This follows the same flow as saveJpeg, without the white fill or watermark, so transparency
     * is kept. maxSize is the size passed to loadScaledBitmap, and PNG output is
     * lossless, so it is written at 100.
     */
    public final void savePng(File destFile, int maxSize) {
        // Shares saveJpeg's restore and retry pattern; scaledBitmap starts as null so that the
        // catch blocks can tell whether loading got that far.
        Bitmap scaledBitmap = null;

        try {
            // Scale the current bitmap
            scaledBitmap = BitmapUtils.loadScaledBitmap(d_2.w, this, maxSize);
            // Resized to the reloaded image before masking, as in saveJpeg.
            currentBitmap = Bitmap.createScaledBitmap(currentBitmap, scaledBitmap.getWidth(), scaledBitmap.getHeight(), true);
            currentBitmap = BitmapUtils.applyMask(scaledBitmap, currentBitmap);
            scaledBitmap.recycle();

            // Create the file if it doesn't exist
            if (!destFile.exists()) {
                destFile.createNewFile();
            }

            // Compress the current bitmap as PNG and write it to the file
            FileOutputStream fileOutputStream = new FileOutputStream(destFile);
            // Writes currentBitmap itself, so its transparent pixels stay transparent in the file.
            currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            saved = true;
            // As in saveJpeg, outputPath must already name the written file.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(outputPath))));

            try {
                scaledBitmap.recycle();

                // Restore the original bitmap, feathered unless progress is 0
                currentBitmap = (seekBar.getProgress() == 0) ? originalBitmap : maskWithFeather(originalBitmap, seekBar.getProgress());

                if (!normalResolEnabled && !saved) {
                    savePng(destFile, (int) (maxSize * 0.9f));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            error.getMessage();

            if (scaledBitmap != null) {
                scaledBitmap.recycle();
            }

            // Restores the full-resolution bitmap before any retry rescales it again.
            currentBitmap = (seekBar.getProgress() == 0) ? originalBitmap : maskWithFeather(originalBitmap, seekBar.getProgress());

            // Retry at a smaller size
            if (!normalResolEnabled && !saved) {
                savePng(destFile, (int) (maxSize * 0.9f));
            }
        } catch (Throwable throwable) {
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
            }

            currentBitmap = (seekBar.getProgress() == 0) ? originalBitmap : maskWithFeather(originalBitmap, seekBar.getProgress());

            if (!normalResolEnabled && !saved) {
                savePng(destFile, (int) (maxSize * 0.9f));
            }
        }
    }


    /**
     * Offers three output sizes based on the source file's own pixel size. For example, a
     * 4000x3000 source gives 4000 x 3000 for maximum, 2400 x 1800 for high (60%) and 1600 x 1200
     * for normal (40%). Only buttons whose flag is set get a ResolutionClickListener, with 0, 1 or
     * 2 as its last argument; the others do nothing when tapped.
     */
    public final void showSaveDialog() {
        String srcPath = BitmapUtils.getRealPath(this, d_2.w);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: outWidth and outHeight are filled without allocating the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);

        int origWidth = options.outWidth;
        int origHeight = options.outHeight;

        float highPercentage = (float) 0.6;
        float normalPercentage = (float) 0.4;
        // The int casts truncate, so an odd size such as 1001 gives 600 at 60%.
        int highWidth = (int) (origWidth * highPercentage);
        int highHeight = (int) (origHeight * highPercentage);
        int standardWidth = (int) (origWidth * normalPercentage);
        int standardHeight = (int) (origHeight * normalPercentage);

        Dialog dialog = new Dialog(this);
        // The feature must be requested before setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_save);

        TextView btnMaxResolution = (TextView) dialog.findViewById(R.id.btn_add_bg);
        btnMaxResolution.setText(getResources().getString(R.string.max_resol) + "\n\n" + origWidth + " x " + origHeight);
        btnMaxResolution.setGravity(Gravity.CENTER);
        btnMaxResolution.setTextSize(16.0f);
        if (maxResolEnabled) {
            btnMaxResolution.setOnClickListener(new ResolutionClickListener(this, dialog, origWidth, origHeight, 0));
            btnMaxResolution.setTextColor(Color.WHITE);
        } else {
            btnMaxResolution.setTextColor(Color.parseColor("#ffffff"));
        }

        // Set text, gravity, and listeners for "High Resolution" button
        TextView btnHighRes = (TextView) dialog.findViewById(R.id.btn_save_png);
        btnHighRes.setText(getResources().getString(R.string.high_resol) + "\n\n" + highWidth + " x " + highHeight);
        btnHighRes.setGravity(Gravity.CENTER);  // Centers text horizontally and vertically
        btnHighRes.setTextSize(16.0f);
        if (highResolEnabled) {
            btnHighRes.setOnClickListener(new ResolutionClickListener(this, dialog, highWidth, highHeight, 1));
            btnHighRes.setTextColor(Color.WHITE);
        } else {
            btnHighRes.setTextColor(Color.parseColor("#ffffff"));
        }

        // Set text, gravity, and listeners for "Normal Resolution" button
        TextView btnNormalResolution = (TextView) dialog.findViewById(R.id.btn_save_jpg);
        // The normal option shows no dimensions, unlike the other two.
        btnNormalResolution.setText("\n" + getResources().getString(R.string.normal_resol) + "\n");
        btnNormalResolution.setGravity(Gravity.CENTER);  // Centers text horizontally and vertically
        btnNormalResolution.setTextSize(16.0f);
        if (normalResolEnabled) {
            btnNormalResolution.setOnClickListener(new ResolutionClickListener(this, dialog, standardWidth, standardHeight, 2));
            btnNormalResolution.setTextColor(Color.WHITE);
        } else {
            btnNormalResolution.setTextColor(Color.parseColor("#ffffff"));
        }

        dialog.show();
    }

    /**
     * Must run after the views are bound, because it uses mainRelativeLayout, seekBar and both
     * toolbar buttons. The mask is loaded at the width of d_2.x, the bitmap that becomes both
     * currentBitmap and originalBitmap.
     */
    public final void init() {
        try {
            if (d_2.w == null) {
                Toast.makeText(this, "Something Want wrong !!", Toast.LENGTH_SHORT).show();
                finish();
            }
            if (d_2.x == null) {
                Toast.makeText(this, "Something Want wrong !!", Toast.LENGTH_SHORT).show();
                finish();
            }
            // Reads d_2.w before it is replaced with this intent's data further down.
            this.maskBitmap = BitmapUtils.loadScaledBitmap(d_2.w, this, d_2.x.getWidth());
            this.currentBitmap = d_2.x;
            this.originalBitmap = this.currentBitmap;
            // Clearing the static field leaves the bitmap held only by this activity's fields.
            d_2.x = null;
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.availableHeight = metrics.heightPixels;
        this.screenWidth = metrics.widthPixels;
        this.availableHeight -= BitmapUtils.dp(this, 105);
        this.canvasWidth = this.screenWidth;
        // Posted, so that the task runs after mainRelativeLayout has been laid out.
        this.mainRelativeLayout.post(new androidx.constraintlayout.helper.widget.PostedScreenTask(this, 16));
        // Progress 0 is the unfeathered state that the save methods restore to.
        this.seekBar.setProgress(0);
        // From here on, the save methods and the Blender intent read this intent's data through
        // d_2.w.
        d_2.w = getIntent().getData();
        this.cancelButton.setOnClickListener(new ToolbarClickListener(this, 0));
        this.saveButton.setOnClickListener(new ToolbarClickListener(this, 1));
    }

    /**
     * In enhance mode, back only restores the main layout. Otherwise it asks for confirmation and
     * leaves the exit to ExitListener.
     */
    @Override
    public final void onBackPressed() {
        if (this.inEnhanceMode) {
            this.mainLayout.setVisibility(View.VISIBLE);
            this.optionLayout.setVisibility(View.GONE);
            this.titleText.setText("Image Enhancement");
            this.inEnhanceMode = false;
            saveButton.setVisibility(View.VISIBLE);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("HoldUp! Are You Sure ?");
        builder.setMessage("Do You Want To EXIT Without Saving Your WORK ?");
        builder.setPositiveButton("I'm Sure", new ExitListener(this, 3));
        builder.setNegativeButton("Cancel", new DismissListener(5));
        try {
            // show throws BadTokenException if the activity's window is already gone; the dialog
            // is then dropped.
            builder.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }


    /**
     * The nested checks cover four ids: add background, save JPEG, save PNG and the
     * background-cycle button. All three save choices enable every resolution option before
     * anything is shown.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.imgaddBG) {
            if (id != R.id.imgsaveJpg) {
                if (id == R.id.imgsavePng) {

                    // PNG needs no watermark, so the dialog opens right away.
                    maxResolEnabled = true;
                    highResolEnabled = true;
                    normalResolEnabled = true;

                    saveAsPng = true;
                    saveJpgButton.setSelected(false);
                    savePngButton.setSelected(true);
                    addBgButton.setSelected(false);
                    this.showSaveDialog();

                } else if (id == R.id.imgbgtransparent) {

                    cycleBackground();


                }

            } else {
                maxResolEnabled = true;
                highResolEnabled = true;
                normalResolEnabled = true;
                saveAsPng = false;
                saveJpgButton.setSelected(true);
                savePngButton.setSelected(false);
                addBgButton.setSelected(false);
                // Capture the logo layout as the watermark bitmap
                this.logoLayout.setVisibility(View.VISIBLE);
                this.logoLayout.setDrawingCacheEnabled(true);
                this.watermark = Bitmap.createBitmap(this.logoLayout.getDrawingCache());
                this.logoLayout.setDrawingCacheEnabled(false);
                this.logoLayout.setVisibility(View.INVISIBLE);
                this.showSaveDialog();
            }
        } else {
            maxResolEnabled = true;
            highResolEnabled = true;
            normalResolEnabled = true;
            saveJpgButton.setSelected(false);
            savePngButton.setSelected(false);
            addBgButton.setSelected(true);
            // Starts BackgroundTask with an empty argument array; the resolution dialog is not
            // opened here.
            new BackgroundTask(this, 0, 0).execute(new String[0]);

        }

    }

    /**
     * Binds every view before init, because init and the listeners use them. cycleBackground comes
     * last because it needs the screen sizes that init computes.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feather);
        dialogText = findViewById(R.id.dialogText);
        progressLayout = findViewById(R.id.progreebarLL);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        backgroundImage =   findViewById(R.id.tbg_img);
        mainImage =   findViewById(R.id.main_img);
        mainRelativeLayout = findViewById(R.id.main_rel);
        logoLayout =  findViewById(R.id.logo_ll);
        seekBar =  findViewById(R.id.seekbar);
        TextView txt_bgColor =  findViewById(R.id.txt_bgColor);
        TextView txtsmooth =  findViewById(R.id.txtsmooth);
        transparentButton =  findViewById(R.id.imgbgtransparent);
        transparentButton.setClipToOutline(true);
        saveJpgButton = findViewById(R.id.imgsaveJpg);
        addBgButton = findViewById(R.id.imgaddBG);
        savePngButton = findViewById(R.id.imgsavePng);
        mainLayout =   findViewById(R.id.rlmain);
        optionLayout =  findViewById(R.id.rloption);
        cancelButton =  findViewById(R.id.main_cancel);
        saveButton =  findViewById(R.id.main_save);
        titleText =  findViewById(R.id.maintextview);

        init();
        this.transparentButton.setOnClickListener(this);
        // Touch handling on the main image goes to a TouchListener that is explicitly enabled.
        TouchListener touchListener = new TouchListener(2);
        touchListener.enabled = true;
        this.mainImage.setOnTouchListener(touchListener);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
        saveJpgButton.setOnClickListener(this);
        savePngButton.setOnClickListener(this);
        addBgButton.setOnClickListener(this);
        cycleBackground();

    }

    @Override
    public final View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, str, context, attributeSet);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every resume after the first hides the progress layout, if it exists.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!this.firstResume) {
            if (this.progressLayout != null) {
                this.progressLayout.setVisibility(View.GONE);
            }
        } else {
            this.firstResume = false;
        }
    }

    @Override
    public final View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(str, context, attributeSet);
    }

}

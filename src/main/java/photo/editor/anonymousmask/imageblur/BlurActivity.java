/*
 * Lets the user paint blur onto a photo by stacking two zoomable image views: the lower one shows
 * either the blurred or the unblurred bitmap, and the upper one shows maskBitmap, which starts as
 * a copy of the photo and has holes erased into it by finger strokes. onCreate takes the photo
 * from the static AppLimits.bitmap handoff, scales it to screen width, blurs it and calls
 * setupBrush, which builds the eraser paint and the first mask. Switching tools goes through
 * updateImages, which first flattens the lower image and the mask into a new mask so that earlier
 * strokes survive when the lower image is swapped. onTouch either pans and zooms both views
 * together or erases into the mask in bitmap coordinates. composeBitmap flattens the two layers
 * for sharing.
 */
package photo.editor.anonymousmask.imageblur;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import ads.display.BaseActivity;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.c5_2;

import shared.AppLimits;

import app.adapters.DialogActionListener;
import app.adapters.DismissListener;

import imagezoom.BitmapSource;
import imagezoom.DrawMode;
import imagezoom.TouchImageView;

import app.listeners.DialogCancelListener;

import photo.editor.anonymousmask.imageblur.blurdrawing.ImageViewTouchAndDraw;

import app.editor.listeners.ExitListener;
import app.editor.listeners.SaveImageTask;
import app.editor.listeners.SaveTask;

import loaders.BitmapLoader;

public class BlurActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Mode value handed to showInterstitialThen by openActivity.
     */
    public static final int DEFAULT_MODE;
    /**
     * Size of originalBitmap after any downscaling in onCreate; the mask and the flatten scratch
     * bitmap are created at this size so they line up pixel for pixel with the photo.
     */
    public int bitmapHeight = 0;
    public int bitmapWidth = 0;
    /**
     * Blur strength taken from the blur seek bar (0 to 70); it is applied only when the user lets
     * go of the bar, not on every progress change.
     */
    public int blurRadius = 0;
    /**
     * Debounce flag for the share button: set on a tap and cleared by a delayed callback one
     * second later, so taps inside that second are ignored.
     */
    public boolean isSharing = false;
    public boolean undoToastShown;
    public ImageView cancelIcon;
    public TextView saveText;
    /**
     * True only between setupBrush and the first updateImages call, which then loads both views
     * through setImageSource instead of setImageBitmap and clears the flag.
     */
    public boolean awaitingMode = false;
    /**
     * Blurred copy of originalBitmap shown under the mask while the blur tool is active; it is
     * replaced each time the blur seek bar is released.
     */
    public Bitmap blurredBitmap = null;
    public c5_2 blurEngine;
    public boolean blurToastShown;
    /**
     * Scratch bitmap that updateImages uses to flatten the lower image and the mask before copying
     * the result into a new mask.
     */
    public Bitmap brushBitmap = null;
    /**
     * Stroke width in bitmap pixels. The brush seek bar maps its progress p to p + 20, giving a
     * range of 20 to 90.
     */
    public int brushSize = 30;
    /**
     * Previous touch point in view coordinates; ACTION_MOVE uses it as the control point of the
     * quadratic segment and to skip moves smaller than one pixel.
     */
    public float lastX;
    public float lastY;
    /**
     * Top layer: a copy of the photo (or of the last flattened result) with transparent holes
     * where strokes have erased it, letting the lower view show through.
     */
    public Bitmap maskBitmap = null;
    public Bitmap shareBitmap = null;
    /**
     * Canvas bound to maskBitmap; onTouch sets its matrix before each event so strokes given in
     * view coordinates land on the right bitmap pixels.
     */
    public Canvas maskCanvas;
    public Bitmap originalBitmap = null;
    /**
     * Lets onResume skip its work on the first resume, which follows onCreate.
     */
    public boolean firstResume = true;
    public TouchImageView maskImageView;
    public TouchImageView originalImageView;
    public TextView dialogText;
    public LinearLayout progressLayout;
    /**
     * When true, touches pan and zoom both views; when false, they erase into the mask.
     */
    public boolean isZoomMode = false;
    public boolean isDrawing;
    public LinearLayout brushLayout;
    public LinearLayout shareLayout;
    public LinearLayout resetLayout;
    public LinearLayout undoLayout;
    public LinearLayout blurLayout;
    public LinearLayout zoomLayout;
    public Paint brushPaint;
    public Path brushPath;
    public TextView zoomText;
    public TextView blurText;
    public TextView undoText;
    public TextView resetText;
    public ImageView zoomIcon;
    public ImageView blurIcon;
    public ImageView undoIcon;
    public ImageView resetIcon;
    public LinearLayout intensityOptions;
    public RelativeLayout blurOptions;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Requests a garbage collection when given a live bitmap; a null or already recycled bitmap is
     * ignored.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            System.gc();
        }
    }

    /**
     * A null class finishes this activity; any other class is opened through
     * BaseActivity.showInterstitialThen with DEFAULT_MODE.
     */
    public final void openActivity(Class<?> cls) {
        if (cls == null) {
            finish();
            return;
        }
        showInterstitialThen(DEFAULT_MODE, this, new Intent(this, cls));
    }

    /**
     * Builds the image to share: a new ARGB_8888 bitmap the size of the photo, painted with the
     * lower view's bitmap and then the mask on top, so erased holes show the lower layer. The
     * earlier composite reference is dropped first, and the result is also kept in shareBitmap.
     */
    public final Bitmap composeBitmap() {
        Bitmap bitmap = this.shareBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.shareBitmap = null;
            System.gc();
        }
        this.shareBitmap = Bitmap.createBitmap(this.originalBitmap.getWidth(), this.originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap imageBitmap = ((BitmapDrawable) this.originalImageView.getDrawable()).getBitmap();
        Canvas canvas = new Canvas();
        canvas.setBitmap(this.shareBitmap);
        canvas.drawBitmap(imageBitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, null);
        return this.shareBitmap;
    }

    // tool: 1 shows the blurred image under the mask, 2 shows the original image under the mask
    public final void updateImages(int refresh, int tool) {
        if (this.awaitingMode) {
            this.awaitingMode = false;
            if (tool != 1) {
                if (tool == 2) {
                    this.originalImageView.setImageSource(new BitmapSource(this.originalBitmap, 0), true, null);
                    this.maskImageView.setImageSource(new BitmapSource(this.maskBitmap, 0), true, null);
                }
            } else {
                this.originalImageView.setImageSource(new BitmapSource(this.blurredBitmap, 0), true, null);
                this.maskImageView.setImageSource(new BitmapSource(this.maskBitmap, 0), true, null);
            }
        } else {
            // With refresh set, the current look (lower bitmap plus mask) is baked into a fresh
            // mask, so strokes made over the blurred image stay blurred after the lower image
            // changes. For example, blur strokes followed by a switch to undo keep the blurred
            // areas, and new strokes then reveal the original.
            if (refresh != 0) {
                Bitmap imageBitmap = ((BitmapDrawable) this.originalImageView.getDrawable()).getBitmap();
                Bitmap maskImageBitmap = ((BitmapDrawable) this.maskImageView.getDrawable()).getBitmap();
                if (this.brushBitmap != null) {
                    this.brushBitmap = null;
                    System.gc();
                }
                this.brushBitmap = Bitmap.createBitmap(this.bitmapWidth, this.bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas();
                canvas.setBitmap(this.brushBitmap);
                canvas.drawBitmap(imageBitmap, 0.0f, 0.0f, null);
                canvas.drawBitmap(maskImageBitmap, 0.0f, 0.0f, null);
                // A new, fully transparent mask is created only when one already exists;
                // setupBrush creates the first one, so in normal use this branch always runs.
                if (this.maskBitmap != null) {
                    this.maskBitmap = null;
                    System.gc();
                    this.maskBitmap = Bitmap.createBitmap(this.bitmapWidth, this.bitmapHeight, Bitmap.Config.ARGB_8888);
                }
                // The canvas is rebound because the old maskCanvas still points at the replaced
                // mask bitmap; without this, later strokes would not reach the visible mask.
                this.maskCanvas = new Canvas();
                this.maskCanvas.setBitmap(this.maskBitmap);
                this.maskCanvas.drawBitmap(this.brushBitmap, 0.0f, 0.0f, null);
            }
            if (tool != 1) {
                if (tool == 2) {
                    // Undo tool: the unblurred photo goes underneath, so erasing the mask reveals
                    // sharp pixels where blur was baked in.
                    this.originalImageView.setImageBitmap(this.originalBitmap);
                    this.maskImageView.setImageBitmap(this.maskBitmap);
                    // The touch listener is attached again after the mask view gets its new
                    // bitmap.
                    this.maskImageView.setOnTouchListener(this);
                }
            } else {
                // Blur tool: the blurred bitmap goes underneath, so erasing the mask reveals blur.
                this.originalImageView.setImageBitmap(this.blurredBitmap);
                this.maskImageView.setImageBitmap(this.maskBitmap);
                this.maskImageView.setOnTouchListener(this);
            }
        }
    }

    /**
     * Builds the eraser brush. DST_IN keeps the destination scaled by the source alpha, and the
     * paint alpha is 0, so every stroked pixel of the mask turns transparent. The BlurMaskFilter
     * of radius 15 softens stroke edges so the blur fades in. Must run after bitmapWidth,
     * bitmapHeight and originalBitmap are set, because it sizes and fills the first mask from
     * them.
     */
    public final void setupBrush() {
        this.brushPaint = new Paint();
        this.brushPaint.setAlpha(0);
        this.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.brushPaint.setAntiAlias(true);
        this.brushPaint.setStyle(Paint.Style.STROKE);
        this.brushPaint.setStrokeWidth(brushSize);
        this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
        this.brushPaint.setStrokeCap(Paint.Cap.ROUND);
        this.brushPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
        this.brushPaint.setFilterBitmap(false);
        this.brushPath = new Path();
        this.maskBitmap = Bitmap.createBitmap(this.bitmapWidth, this.bitmapHeight, Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas();
        this.maskCanvas.setBitmap(this.maskBitmap);
        // The first mask is an exact copy of the photo, so at start the screen looks unedited even
        // though the blurred bitmap is already underneath.
        this.maskCanvas.drawBitmap(this.originalBitmap, 0.0f, 0.0f, null);
        this.awaitingMode = true;
        this.updateImages(0, 1);
    }

    /**
     * Puts all four tool icons and labels back in the normal color, then highlights only the given
     * icon and label in the accent color, so exactly one tool looks selected.
     */
    public final void setToolSelected(ImageView imageView, TextView textView) {
        int normalColor = ContextCompat.getColor(this, photo.editor.anonymous.mask.R.color.textColorOnPdarkBg);
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        this.blurIcon.setColorFilter(normalColor, mode);
        this.undoIcon.setColorFilter(ContextCompat.getColor(this, photo.editor.anonymous.mask.R.color.textColorOnPdarkBg), mode);
        this.zoomIcon.setColorFilter(ContextCompat.getColor(this, photo.editor.anonymous.mask.R.color.textColorOnPdarkBg), mode);
        this.resetIcon.setColorFilter(ContextCompat.getColor(this, photo.editor.anonymous.mask.R.color.textColorOnPdarkBg), mode);
        this.zoomText.setTextColor(this.getResources().getColor(photo.editor.anonymous.mask.R.color.textColorOnPdarkBg));
        this.undoText.setTextColor(this.getResources().getColor(photo.editor.anonymous.mask.R.color.textColorOnPdarkBg));
        this.blurText.setTextColor(this.getResources().getColor(photo.editor.anonymous.mask.R.color.textColorOnPdarkBg));
        this.resetText.setTextColor(this.getResources().getColor(photo.editor.anonymous.mask.R.color.textColorOnPdarkBg));
        imageView.setColorFilter(ContextCompat.getColor(this, photo.editor.anonymous.mask.R.color.colorAccent), mode);
        textView.setTextColor(this.getResources().getColor(photo.editor.anonymous.mask.R.color.colorAccent));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        // Back first closes the options panel and asks about
        // exiting only when the panel is already hidden.
        if (this.blurOptions.getVisibility() == View.VISIBLE) {
            this.blurOptions.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("HoldUp! Are You Sure ?");
            builder.setMessage("Do You Want To EXIT Without Saving Your WORK ?");
            builder.setPositiveButton("I'm Sure", new ExitListener(this, 8));
            builder.setNegativeButton("Cancel", new DismissListener(10));
            try {
                builder.show();
            }
            catch (WindowManager.BadTokenException badTokenException) {
            }
        }
    }

    /**
     * Routes every toolbar button. Branches that return skip the shared break, while zoom, blur,
     * undo and a debounced share tap end at it.
     */
    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        switch (view.getId()) {
            case photo.editor.anonymous.mask.R.id.zoomLayout:
                this.setToolSelected(this.zoomIcon, this.zoomText);
                // Zoom mode only changes the flag; onTouch reads it on the next event.
                if (this.isZoomMode) {
                    break;
                }
                this.isZoomMode = true;
                break;
            case photo.editor.anonymous.mask.R.id.main_save:
                new SaveImageTask(BlurActivity.this).execute();
                return;
            case photo.editor.anonymous.mask.R.id.main_cancel:
                this.onBackPressed();
                return;
            case photo.editor.anonymous.mask.R.id.shareLayout:
                if (!this.isSharing) {
                    this.isSharing = true;
                    // The flag is cleared one second later on the UI thread, so a second tap in
                    // that window falls through to the break and does nothing.
                    view.postDelayed(() -> isSharing = false, 1000L);
                    // The composite is kept in the static AppLimits.bitmap, written to the cache
                    // and shared through the app's FileProvider.
                    AppLimits.bitmap = this.composeBitmap();
                    // One fixed file name in the cache dir, overwritten on every share.
                    File shareFile = new File(getCacheDir(), "share.png");
                    try (FileOutputStream out = new FileOutputStream(shareFile)) {
                        AppLimits.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority is the package name plus ".provider" and has to match the
                        // provider declared for the app, or getUriForFile throws
                        // IllegalArgumentException; the read grant lets the receiving app open the
                        // URI.
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", shareFile));
                        startActivity(Intent.createChooser(share, "Share Image using"));
                    } catch (IOException e) {
                        Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                break;
            case photo.editor.anonymous.mask.R.id.resetLayout:
                this.setToolSelected(this.resetIcon, this.resetText);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle("Reset Alert !");
                builder.setMessage("It Will Clear Your All Editing From The Image.");
                // The positive button is handled by DialogActionListener; show() does not wait for
                // an answer, so the updateImages call below runs right away whatever the user
                // later picks.
                builder.setPositiveButton("Do It", new DialogActionListener(1, this, builder));
                builder.setNegativeButton("Cancel", new DialogCancelListener(builder, 1));
                builder.show();
                // Flattens the current edits into the mask and puts the blurred image underneath.
                this.updateImages(1, 1);
                return;
            case photo.editor.anonymous.mask.R.id.blurLayout:
                // The hint toast shows once per activity instance, since the flag is never reset.
                if (!this.blurToastShown) {
                    Toast.makeText(this.getApplicationContext(), "Drag your finger on image to do Apply Blur.", Toast.LENGTH_LONG).show();
                    this.blurToastShown = true;
                }
                this.setToolSelected(this.blurIcon, this.blurText);
                this.isZoomMode = false;
                this.intensityOptions.setVisibility(View.VISIBLE);
                this.blurOptions.setVisibility(View.VISIBLE);
                // refresh 1 bakes earlier strokes into the mask before the blurred image goes
                // underneath.
                this.updateImages(1, 1);
                break;
            case photo.editor.anonymous.mask.R.id.undoLayout:
                if (!this.undoToastShown) {
                    Toast.makeText(this.getApplicationContext(), "Drag your finger on image to do remove Blur.", Toast.LENGTH_LONG).show();
                    this.undoToastShown = true;
                }
                this.setToolSelected(this.undoIcon, this.undoText);
                this.isZoomMode = false;
                // tool 2 puts the unblurred photo underneath, so strokes from now on remove blur.
                this.updateImages(1, 2);
                // INVISIBLE keeps the intensity row's layout space while it is hidden in
                // undo mode.
                this.intensityOptions.setVisibility(View.INVISIBLE);
                this.blurOptions.setVisibility(View.VISIBLE);
                break;
            case photo.editor.anonymous.mask.R.id.done:
                // The done button starts SaveTask for this activity.
                new SaveTask(this).execute();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(photo.editor.anonymous.mask.R.layout.bg_blurelayout);
        // These metrics are filled but not read later; the width limit comes from
        // BitmapLoader.getScreenWidth.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.dialogText = (TextView) this.findViewById(photo.editor.anonymous.mask.R.id.dialogText);
        int maxWidth = BitmapLoader.getScreenWidth(this);
        try {
            if (AppLimits.bitmap != null) {
                // Images wider than the screen are scaled down keeping aspect ratio: a 2160 x 3840
                // photo on a 1080 pixel wide screen gives a height of 3840 * 1080 / 2160 = 1920,
                // so e_2.D is asked for 1080 x 1920.
                if (AppLimits.bitmap.getWidth() > maxWidth) {
                    Bitmap source = AppLimits.bitmap;
                    AppLimits.bitmap = e_2.D(source, maxWidth, source.getHeight() * maxWidth / AppLimits.bitmap.getWidth());
                }
                this.originalBitmap = AppLimits.bitmap;
            } else {
                // finish() does not stop this method, so setup carries on until the null check on
                // originalBitmap below returns.
                Toast.makeText(this, "Can Not Handle This Image. There is Something Wrong !", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }
        catch (OutOfMemoryError outOfMemoryError) {
            Toast.makeText(this, "Low Memory Detected Please Delete Catch Data !!", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        // The static handoff is cleared so this activity holds the only reference to the photo.
        AppLimits.bitmap = null;
        System.gc();
        AnimationUtils.loadAnimation(this, photo.editor.anonymous.mask.R.anim.slide_up);
        AnimationUtils.loadAnimation(this, photo.editor.anonymous.mask.R.anim.slide_down);
        if (this.originalBitmap == null) {
            Toast.makeText(this, "Image not supported", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        // Both sizes must be set before setupBrush, which sizes the mask from them.
        this.bitmapWidth = this.originalBitmap.getWidth();
        this.bitmapHeight = this.originalBitmap.getHeight();
        this.progressLayout = (LinearLayout) this.findViewById(photo.editor.anonymous.mask.R.id.progreebarLL);
        this.findViewById(photo.editor.anonymous.mask.R.id.closeblurOptions).setOnClickListener(v -> blurOptions.setVisibility(View.GONE));
        this.blurOptions = (RelativeLayout) this.findViewById(photo.editor.anonymous.mask.R.id.blur_linearlayout);
        this.intensityOptions = (LinearLayout) this.findViewById(photo.editor.anonymous.mask.R.id.intensity_Seekbar_Option);
        this.zoomLayout = (LinearLayout) this.findViewById(photo.editor.anonymous.mask.R.id.zoomLayout);
        this.blurLayout = (LinearLayout) this.findViewById(photo.editor.anonymous.mask.R.id.blurLayout);
        this.undoLayout = (LinearLayout) this.findViewById(photo.editor.anonymous.mask.R.id.undoLayout);
        this.shareLayout = (LinearLayout) this.findViewById(photo.editor.anonymous.mask.R.id.shareLayout);
        this.resetLayout = (LinearLayout) this.findViewById(photo.editor.anonymous.mask.R.id.resetLayout);
        this.brushLayout = (LinearLayout) this.findViewById(photo.editor.anonymous.mask.R.id.brushLayout);
        this.originalImageView = (TouchImageView) this.findViewById(photo.editor.anonymous.mask.R.id.blur_image);
        this.maskImageView = (TouchImageView) this.findViewById(photo.editor.anonymous.mask.R.id.blur_image1);
        // The top view gets touches; onTouch forwards them to the lower view while in zoom mode.
        this.maskImageView.setOnTouchListener(this);
        this.zoomIcon = (ImageView) this.findViewById(photo.editor.anonymous.mask.R.id.zoomimage);
        this.blurIcon = (ImageView) this.findViewById(photo.editor.anonymous.mask.R.id.blurimage);
        this.undoIcon = (ImageView) this.findViewById(photo.editor.anonymous.mask.R.id.undoimage);
        this.resetIcon = (ImageView) this.findViewById(photo.editor.anonymous.mask.R.id.resetimage);
        this.cancelIcon = (ImageView) this.findViewById(photo.editor.anonymous.mask.R.id.main_cancel);
        this.saveText = (TextView) this.findViewById(photo.editor.anonymous.mask.R.id.main_save);
        this.findViewById(photo.editor.anonymous.mask.R.id.done).setOnClickListener(this);
        this.cancelIcon.setOnClickListener(this);
        this.saveText.setOnClickListener(this);
        this.zoomText = (TextView) this.findViewById(photo.editor.anonymous.mask.R.id.zoomtext);
        this.blurText = (TextView) this.findViewById(photo.editor.anonymous.mask.R.id.blurtext);
        this.undoText = (TextView) this.findViewById(photo.editor.anonymous.mask.R.id.undotext);
        this.resetText = (TextView) this.findViewById(photo.editor.anonymous.mask.R.id.resettext);
        this.blurEngine = new c5_2();
        this.zoomLayout.setOnClickListener(this);
        this.blurLayout.setOnClickListener(this);
        this.undoLayout.setOnClickListener(this);
        this.brushLayout.setOnClickListener(this);
        this.resetLayout.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        SeekBar brushSeekBar = (SeekBar) this.findViewById(photo.editor.anonymous.mask.R.id.brushsize_seekbar);
        // Listeners are attached before setProgress, so setProgress(30) already calls
        // onProgressChanged and brushSize becomes 30 + 20 = 50 before setupBrush reads it.
        // Progress 30 fits the default maximum of 100, which setMax then lowers to 70.
        brushSeekBar.setOnSeekBarChangeListener(this);
        brushSeekBar.setProgress(30);
        brushSeekBar.setMax(70);
        SeekBar blurSeekBar = (SeekBar) this.findViewById(photo.editor.anonymous.mask.R.id.blur_seekbar);
        blurSeekBar.setOnSeekBarChangeListener(this);
        // Progress 50 sets blurRadius to 50, matching the radius used for the first blurred bitmap
        // below.
        blurSeekBar.setProgress(50);
        blurSeekBar.setMax(70);
        this.blurredBitmap = c5_2.m(this.originalBitmap, 50);
        // Must follow the blur so updateImages can put blurredBitmap under the new mask.
        this.setupBrush();
        // The activity opens in zoom mode with the zoom tool highlighted.
        this.setToolSelected(this.zoomIcon, this.zoomText);
        if (!this.isZoomMode) {
            this.isZoomMode = true;
        }
    }

    @Override
    public final void onDestroy() {
        // All five bitmaps this activity owns are handed to recycleBitmap.
        super.onDestroy();
        BlurActivity.recycleBitmap(this.shareBitmap);
        BlurActivity.recycleBitmap(this.maskBitmap);
        BlurActivity.recycleBitmap(this.brushBitmap);
        BlurActivity.recycleBitmap(this.blurredBitmap);
        BlurActivity.recycleBitmap(this.originalBitmap);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id != photo.editor.anonymous.mask.R.id.blur_seekbar) {
            if (id == photo.editor.anonymous.mask.R.id.brushsize_seekbar) {
                this.brushSize = progress + 20;
            }
        } else {
            this.blurRadius = progress;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes after the first one hide the progress layout if it was found.
        if (!this.firstResume) {
            LinearLayout linearLayout = this.progressLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            this.firstResume = false;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The blur is recomputed once, when the user releases the blur bar, rather than on every
     * progress step.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == photo.editor.anonymous.mask.R.id.blur_seekbar) {
            // A radius of 0 is raised to 1 before the blur is recomputed.
            if (this.blurRadius == 0) {
                this.blurRadius = 1;
            }
            Bitmap bitmap = this.originalBitmap;
            if (bitmap != null) {
                int radius = this.blurRadius;
                // A mutable ARGB_8888 copy of the blur result replaces blurredBitmap; updateImages
                // then bakes current edits into the mask and shows the new blur underneath.
                this.blurredBitmap = c5_2.m(bitmap, radius).copy(Bitmap.Config.ARGB_8888, true);
                this.updateImages(1, 1);
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent event) {
        // The touched view and originalImageView must be ImageViewTouchAndDraw instances, or these
        // casts throw ClassCastException. Both views use a MATRIX scale type so their image
        // matrices can move together.
        ImageViewTouchAndDraw imageViewTouchAndDraw = (ImageViewTouchAndDraw) view;
        imageViewTouchAndDraw.setScaleType(ImageView.ScaleType.MATRIX);
        this.originalImageView.setScaleType(ImageView.ScaleType.MATRIX);
        // In zoom mode both views get DrawMode.IMAGE and the same event so they pan and zoom
        // together; an IllegalArgumentException from gesture handling is swallowed and the event
        // is reported as not consumed.
        if (this.isZoomMode) {
            try {
                ImageViewTouchAndDraw originalView = (ImageViewTouchAndDraw) this.originalImageView;
                DrawMode drawMode = DrawMode.IMAGE;
                originalView.setDrawMode(drawMode);
                ((ImageViewTouchAndDraw) this.maskImageView).setDrawMode(drawMode);
                this.originalImageView.onTouchEvent(event);
                return imageViewTouchAndDraw.onTouchEvent(event);
            } catch (IllegalArgumentException ignore) { }
            return false;
        } else {
            // Map touch coordinates from the view into bitmap space before drawing on the mask
            Matrix canvasMatrix = new Matrix();
            Matrix imageMatrix = new Matrix(imageViewTouchAndDraw.getImageMatrix());
            canvasMatrix.reset();
            float[] values = new float[9];
            imageMatrix.getValues(values);
            imageMatrix.invert(imageMatrix);
            float[] inverseValues = new float[9];
            imageMatrix.getValues(inverseValues);
            canvasMatrix.postTranslate(-values[2], -values[5]);
            canvasMatrix.postScale(inverseValues[0], inverseValues[4]);
            this.maskCanvas.setMatrix(canvasMatrix);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    float x = event.getX();
                    float y = event.getY();
                    this.brushPath.reset();
                    // Each stroke starts a new path at the touch point and picks up the current
                    // brush size, so seek bar changes apply to the next stroke.
                    this.brushPath.moveTo(x, y);
                    this.lastX = x;
                    this.lastY = y;
                    this.brushPaint.setStrokeWidth(this.brushSize);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float x = event.getX();
                    float y = event.getY();
                    float dx = Math.abs(x - this.lastX);
                    float dy = Math.abs(y - this.lastY);
                    // Moves of less than one pixel on both axes are skipped, which cuts redundant
                    // drawing.
                    if (dx >= 1.0F || dy >= 1.0F) {
                        // Draws a quadratic curve to the midpoint between the last and current
                        // points, using the last point as control, and paints it on the mask at
                        // once. The path then restarts at that midpoint so each draw adds only the
                        // new segment and the stroke stays smooth and unbroken.
                        this.brushPath.quadTo(this.lastX, this.lastY, (this.lastX + x) / 2.0F, (this.lastY + y) / 2.0F);
                        this.maskCanvas.drawPath(this.brushPath, this.brushPaint);
                        this.brushPath.reset();
                        this.brushPath.moveTo((this.lastX + x) / 2.0F, (this.lastY + y) / 2.0F);
                        this.lastX = x;
                        this.lastY = y;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Segments are already painted during ACTION_MOVE, so lifting the finger only
                    // clears the path.
                    this.brushPath.reset();
                }
            }
            // The edited mask is set on the view again after every event so strokes appear as they
            // are drawn; returning true keeps the move and up events coming.
            imageViewTouchAndDraw.setImageBitmap(this.maskBitmap);
            return true;
        }
    }
}

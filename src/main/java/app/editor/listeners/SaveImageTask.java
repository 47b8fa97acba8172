/*
 * Saves or captures the current edit of one of seven editor activities as a background AsyncTask;
 * the integer mode decides which activity class the host is cast to in every callback.
 * onPreExecute shows a progress view and sets window flag 16 on the UI thread, doInBackground runs
 * saveImage off it, and onPostExecute passes control to finishSave, which opens the next screen or
 * shows a failure toast. Modes 0, 5 and the default write a PNG and record its path in
 * AppLimits.savedImagePath; modes 1 to 4 leave a bitmap in AppLimits.bitmap. The saveFailed field
 * carries the outcome from the background step to finishSave.
 */
package app.editor.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import ads.display.BaseActivity;

import shared.AppLimits;

import core.GpuRunnable;

import runnables.ImageRunnable;

import gpu.GpuEglHelper;
import gpu.GpuImage;
import gpu.GpuRenderer;
import gpu.FilterRunnable;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;
import photo.editor.anonymousmask.MagicEraser.EraserActivity;
import photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity;
import photo.editor.anonymousmask.SquareShapeImageEditing.SqurepicActivity;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;
import photo.editor.anonymousmask.activities.FaceActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.activities.SaveActivity;
import photo.editor.anonymousmask.imageblur.BlurActivity;

/**
 * Raw AsyncTask, so params and the result are plain Objects; doInBackground returns a Boolean
 * where true means the save failed.
 */
public final class SaveImageTask extends AsyncTask {

    /**
     * Every branch casts this to the activity class its mode expects, so a host whose class does
     * not match the mode throws ClassCastException wherever the cast is not inside a catch.
     */
    public final BaseActivity host;
    /**
     * 0 Blender, 1 CollageMaker, 2 Scrapbook, 3 Squarepic, 4 crop, 5 ProPhotoEditing; any other
     * value, such as the 6 used for BlurActivity, falls into the default branches.
     */
    public int mode;
    /**
     * Starts true, so the task reports failure until a branch of saveImage records success.
     */
    public boolean saveFailed = true;

    /**
     * Each single-argument constructor fixes the mode that matches its activity's class, which
     * keeps host and mode consistent.
     */
    public SaveImageTask(CropImageActivitySqurePic activity) {
        this(activity, 4);
    }

    public SaveImageTask(BlenderActivity blendactivity) {
        this(blendactivity, 0);
    }

    public SaveImageTask(CollageMakerActivity collageMakerActivity) {
        this(collageMakerActivity, 1);
    }

    public SaveImageTask(SqurepicActivity squarePicActivity) {
        this(squarePicActivity, 3);
    }

    public SaveImageTask(BlurActivity blurActivity) {
        this(blurActivity, 6);
    }

    public SaveImageTask(ScrapbookActivity scrapbookActivity) {
        this(scrapbookActivity, 2);
    }

    public SaveImageTask(ProPhotoEditing proPhotoEditing) {
        this(proPhotoEditing, 5);
    }

    /**
     * Callers of this form must pass a mode that matches the activity's class.
     */
    public SaveImageTask(BaseActivity activity, int mode) {
        super();
        this.mode = mode;
        this.host = activity;
    }

    /**
     * Runs on the AsyncTask background thread; writes saveFailed and returns the same value, with
     * true meaning failure.
     */
    public final Boolean saveImage() {
        boolean eSaveImage;
        switch (this.mode) {
            // BlurActivity path, reached for every mode other than 0 to 5.
            default: {
                try {
                    // After this check isSharing is true whatever it was before; finishSave sets
                    // it back to false.
                    if (!((BlurActivity) this.host).isSharing) {
                        ((BlurActivity) this.host).isSharing = true;
                    }

                    // Errors thrown while composing the bitmap skip the inner catch and reach the
                    // outer Throwable catch, which returns true.
                    Bitmap bitmap = ((BlurActivity) this.host).composeBitmap();
                    // The name carries System.currentTimeMillis(), e.g. a clock of 123456 gives
                    // "Saved_123456.png", so saves at different milliseconds do not overwrite each
                    // other.
                    String filename = "Saved_" + System.currentTimeMillis() + ".png";
                    try {
                        // The returned directory is only used if it already exists or mkdirs
                        // creates it; otherwise the save counts as failed.
                        File file = com.bumptech.glide.e_2.a(((BlurActivity) this.host));
                        if (file.exists() || file.mkdirs()) {
                            // The shared path is set before the write, so if writing then fails it
                            // still names this new file.
                            AppLimits.savedImagePath = file.getPath() + File.separator + filename;
                            file = new File(AppLimits.savedImagePath);
                            if (!file.exists()) {
                                // FileOutputStream would create the file anyway; if createNewFile
                                // throws, the inner catch marks the save failed.
                                file.createNewFile();
                            }

                            // try-with-resources closes the stream even when compress throws, and
                            // that exception lands in the inner catch.
                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                            }
                            ((BlurActivity) this.host).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                            // Only reached after the bitmap is written and the
                            // MEDIA_SCANNER_SCAN_FILE broadcast is sent, which lets the media
                            // scanner index the new file.
                            eSaveImage = false;
                        } else {
                            eSaveImage = true;
                        }
                    } catch (Exception | OutOfMemoryError e2) {
                        // Exceptions and OutOfMemoryError from the write are turned into a failure
                        // flag instead of ending the task.
                        eSaveImage = true;
                    }
                    this.saveFailed = eSaveImage;
                } catch (Throwable throwable) {
                    // Any other Throwable is printed and reported as failure straight away.
                    throwable.printStackTrace();
                    this.saveFailed = true;
                    return this.saveFailed;
                }

                break;
            }


            // Blender path: renders mainLayout through a Canvas into a new ARGB_8888 bitmap of the
            // layout's current size.
            case 0: {
                try {
                    // If the layout has zero width or height, Bitmap.createBitmap throws
                    // IllegalArgumentException, which the outer catch reports as failure.
                    Bitmap bitmap = Bitmap.createBitmap(((BlenderActivity) this.host).mainLayout.getWidth(), ((BlenderActivity) this.host).mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    ((BlenderActivity) this.host).mainLayout.draw(new Canvas(bitmap));
                    String filename = "Saved_" + System.currentTimeMillis() + ".png";
                    try {
                        // Same directory, naming and media-scan steps as the default branch, using
                        // BlenderActivity as the context.
                        File dir = com.bumptech.glide.e_2.a(((BlenderActivity) this.host));
                        if (dir.exists() || dir.mkdirs()) {
                            AppLimits.savedImagePath = dir.getPath() + File.separator + filename;
                            File file = new File(AppLimits.savedImagePath);
                            if (!file.exists()) {
                                file.createNewFile();
                            }

                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                            }
                            ((BlenderActivity) this.host).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                            eSaveImage = false;
                        } else {
                            eSaveImage = true;
                        }
                    } catch (Exception | OutOfMemoryError e) {
                        eSaveImage = true;
                    }

                    this.saveFailed = eSaveImage;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    this.saveFailed = true;
                    return this.saveFailed;
                }

                break;
            }


            // CollageMaker path: the result of d_2.e on puzzleView becomes the shared
            // AppLimits.bitmap for the next screen.
            case 1: {
                try {
                    // Modes 1–3 only render into AppLimits.bitmap. No file is written and
                    // savedPath is left unchanged.
                    AppLimits.bitmap = com.bumptech.glide.d_2.e(((CollageMakerActivity) this.host).puzzleView);
                    eSaveImage = false;
                } catch (Exception | OutOfMemoryError e) {
                    // Exceptions and OutOfMemoryError only set the local flag, which is copied
                    // into saveFailed after the try.
                    eSaveImage = true;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    this.saveFailed = true;
                    return this.saveFailed;
                }

                this.saveFailed = eSaveImage;
                break;
            }


            // Scrapbook path: squarePicFrame is drawn into AppLimits.bitmap through
            // createLayoutBitmap.
            case 2: {
                try {
                    AppLimits.bitmap = ScrapbookActivity.createLayoutBitmap(((ScrapbookActivity) this.host).squarePicFrame);
                    this.saveFailed = false;
                } catch (Exception | OutOfMemoryError e5) {
                    this.saveFailed = true;
                } catch (Throwable throwable3) {
                    throwable3.printStackTrace();
                    this.saveFailed = true;
                    return this.saveFailed;
                }


                break;
            }


            // Squarepic path: squareFrame is captured into AppLimits.bitmap through captureLayout.
            case 3: {
                try {
                    AppLimits.bitmap = SqurepicActivity.captureLayout(((SqurepicActivity) this.host).squareFrame);
                    this.saveFailed = false;
                } catch (Exception | OutOfMemoryError e9) {
                    this.saveFailed = true;
                } catch (Throwable throwable4) {
                    throwable4.printStackTrace();
                    this.saveFailed = true;
                    return this.saveFailed;
                }

                break;
            }


            // Crop path: the cropped image from cropView becomes AppLimits.bitmap; this branch
            // catches only Exception and OutOfMemoryError, so any other Throwable leaves the
            // method.
            case 4: {
                try {
                    AppLimits.bitmap = ((CropImageActivitySqurePic) this.host).binding.cropView.getCroppedImage();
                    this.saveFailed = false;
                } catch (OutOfMemoryError | Exception e) {
                    e.getMessage();
                    this.saveFailed = true;
                }

                break;
            }


            // ProPhotoEditing path: the captured layout is kept in cachedBitmap so it can be
            // compressed here and cleared by finishSave on the UI thread.
            case 5: {
                try {
                    ((ProPhotoEditing) this.host).cachedBitmap = ProPhotoEditing.captureLayout(((ProPhotoEditing) this.host).binding.captureFrame);
                    String filename = "Saved_" + System.currentTimeMillis() + ".png";
                    try {
                        // Same directory, naming and media-scan steps as the default branch, with
                        // PNG output whose quality argument of 100 does not change lossless PNG
                        // data.
                        File dir = com.bumptech.glide.e_2.a(((ProPhotoEditing) this.host));
                        if (dir.exists() || dir.mkdirs()) {
                            AppLimits.savedImagePath = dir.getPath() + File.separator + filename;
                            File file = new File(AppLimits.savedImagePath);
                            if (!file.exists()) {
                                file.createNewFile();
                            }

                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                ((ProPhotoEditing) this.host).cachedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                            }
                            ((ProPhotoEditing) this.host).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                            eSaveImage = false;
                        } else {
                            eSaveImage = true;
                        }
                    } catch (Exception | OutOfMemoryError e) {
                        eSaveImage = true;
                    }

                    this.saveFailed = eSaveImage;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    this.saveFailed = true;
                    return this.saveFailed;
                }

                break;
            }
        }

        // Reached by every branch that does not return early; boxes the flag so doInBackground can
        // return it as an Object.
        return Boolean.valueOf(this.saveFailed);
    }

    /**
     * Called off the UI thread after onPreExecute has finished.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        // Every mode, listed or not, runs the same saveImage call; params are ignored.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
            {
                return this.saveImage();
            }
        }
    }

    /**
     * Runs on the UI thread from onPostExecute, after saveImage has set saveFailed; each branch
     * reverses what its onPreExecute branch set up.
     */
    public final void finishSave() {
        switch (this.mode) {
            // BlurActivity path: the progress view is hidden and the window flag cleared before
            // choosing between SaveActivity and a toast.
            default: {
                // System.gc() only asks the runtime to collect the bitmaps left from the save; it
                // does not guarantee that it runs.
                System.gc();
                ((BlurActivity) this.host).progressLayout.setVisibility(View.GONE);
                ((BlurActivity) this.host).getWindow().clearFlags(16);
                // As after Done, so a later Done composes the current edit.
                ((BlurActivity) this.host).isSharing = false;
                // Success here means the PNG was written and its path stored in
                // AppLimits.savedImagePath.
                if (!this.saveFailed) {
                    ((BlurActivity) this.host).openActivity(SaveActivity.class);
                } else {
                    Toast.makeText(((BlurActivity) this.host), "Fail To Save Image!!", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            // Blender path: on success the progress layout stays visible while SaveActivity opens;
            // only failure hides it.
            case 0:{
                System.gc();
                ((BlenderActivity) this.host).getWindow().clearFlags(16);
                if (!this.saveFailed) {
                    ArrayList list = BlenderActivity.backgroundList;
                    ((BlenderActivity) this.host).openActivity(SaveActivity.class);
                } else {
                    ((BlenderActivity) this.host).progressLayout.setVisibility(View.GONE);

                    Toast.makeText(((BlenderActivity) this.host), "Fail To Save Image!!", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            // CollageMaker path: success leaves the captured image in AppLimits.bitmap for
            // ProPhotoEditing to pick up.
            case 1:{
                System.gc();
                ((CollageMakerActivity) this.host).getWindow().clearFlags(16);
                if (!this.saveFailed) {
                    System.gc();
                    // Set before the next screen opens, so FaceActivity.isFromEditor is already
                    // true when that screen reads it.
                    FaceActivity.isFromEditor = true;
                    ArrayList list = CollageMakerActivity.selectedImages;
                    ((CollageMakerActivity) this.host).openScreen(ProPhotoEditing.class);
                } else {
                    ((CollageMakerActivity) this.host).progressLayout.setVisibility(View.GONE);
                    // Failure hides the progress layout so the collage can be edited again, and
                    // uses a long toast.
                    Toast.makeText(((CollageMakerActivity) this.host), "Fail On Saving Image Please Clear Catch Data", Toast.LENGTH_LONG).show();
                }
            }
            break;
            // Scrapbook path, with the same success and failure handling as the collage path.
            case 2:{
                System.gc();
                ((ScrapbookActivity) this.host).getWindow().clearFlags(16);
                if (!this.saveFailed) {
                    System.gc();
                    FaceActivity.isFromEditor = true;
                    int state = ScrapbookActivity.DEFAULT_STATE;
                    ((ScrapbookActivity) this.host).openActivity(ProPhotoEditing.class);
                } else {
                    ((ScrapbookActivity) this.host).progressLayout.setVisibility(View.GONE);
                    Toast.makeText(((ScrapbookActivity) this.host), "Fail On Saving Image Please Clear Catch Data", Toast.LENGTH_LONG).show();
                }
            }
            break;
            // Squarepic path, with the same success and failure handling as the collage path.
            case 3: {
                System.gc();
                ((SqurepicActivity) this.host).getWindow().clearFlags(16);
                if (!this.saveFailed) {
                    System.gc();
                    FaceActivity.isFromEditor = true;
                    int selection = SqurepicActivity.DEFAULT_INDEX;
                    ((SqurepicActivity) this.host).openActivity(ProPhotoEditing.class);
                } else {
                    ((SqurepicActivity) this.host).progressLayout.setVisibility(View.GONE);
                    Toast.makeText(((SqurepicActivity) this.host), "Fail On Saving Image Please Clear Catch Data", Toast.LENGTH_LONG).show();
                }
            }
            break;
            // ProPhotoEditing path: the views that onPreExecute hid or swapped are shown again,
            // and the preview is reloaded from sourceBitmap through Glide.
            case 5:{
                ((ProPhotoEditing) this.host).binding.gpuView.setVisibility(View.VISIBLE);
                ((ProPhotoEditing) this.host).binding.loadingLayout.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(((ProPhotoEditing) this.host)).load(((ProPhotoEditing) this.host).sourceBitmap).into(((ProPhotoEditing) this.host).binding.previewImage);
                ((ProPhotoEditing) this.host).cachedBitmap = null;
                // cachedBitmap is nulled just before this, so the captured copy is no longer held
                // by the activity.
                System.gc();
                ((ProPhotoEditing) this.host).getWindow().clearFlags(16);
                // On success SaveActivity is started through showInterstitialThen instead of
                // directly.
                if (!this.saveFailed) {

                    ((ProPhotoEditing) this.host).showInterstitialThen(0, ((ProPhotoEditing) this.host), new Intent(((ProPhotoEditing) this.host), SaveActivity.class));
                } else

                    {
                        Toast.makeText(((ProPhotoEditing) this.host), "Fail To Save Image!!", Toast.LENGTH_SHORT).show();
                    }

            }
            break;
            // Crop path: the window flag and progress layout are cleared only on failure, then the
            // method returns at once.
            case 4:
            {
                if(this.saveFailed)
                {
                    Toast.makeText(((CropImageActivitySqurePic) this.host), "Something Went Wrong Please Try Again !!", Toast.LENGTH_SHORT).show();
                    ((CropImageActivitySqurePic) this.host).binding.progressLayout.setVisibility(View.GONE);
                    ((CropImageActivitySqurePic) this.host).getWindow().clearFlags(16);
                    return;

                }
                else
                {

                    // AppLimits.selectedAction (the picked tool) selects the follow-up screen. 1 always opens FaceActivity. For 2,
                    // 3, 4, 7, 8 and 9, AppLimits.cropRequested swaps the listed activity for null.
                    // Unlisted values pass null.
                    if(AppLimits.selectedAction==1)
                    {
                        // Example: selectedAction 3 with cropRequested false passes
                        // SqurepicActivity; with cropRequested true it passes null, the same as an
                        // unlisted value such as 5.
                        CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, FaceActivity.class);
                    }

                    else if(AppLimits.selectedAction==2)
                    {

                        if(AppLimits.cropRequested)
                        {
                            CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, null);
                        }
                        else
                        {
                            CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, ProPhotoEditing.class);
                        }


                    }

                    else if(AppLimits.selectedAction==3)
                    {

                        if(AppLimits.cropRequested)
                        {
                            CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, null);
                        }
                        else
                        {
                            CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, SqurepicActivity.class);
                        }

                    }

                    else if(AppLimits.selectedAction==4)
                    {
                        if(AppLimits.cropRequested)
                        {
                            CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, null);
                        }
                        else
                        {
                            CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, ScrapbookActivity.class);
                        }

                    }
                    else if(AppLimits.selectedAction==7)
                    {

                        if(AppLimits.cropRequested)
                        {
                            CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, null);
                        }
                        else
                        {
                            CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, EraserActivity.class);
                        }


                    }
                    else if(AppLimits.selectedAction==8)
                    {

                        if(AppLimits.cropRequested)
                        {
                            CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, null);
                        }
                        else
                        {
                            CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, BlenderActivity.class);
                        }


                    }
                    else if(AppLimits.selectedAction==9)
                    {

                        if(AppLimits.cropRequested)
                        {
                            CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, null);
                        }
                        else
                        {
                            CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, BlurActivity.class);
                        }


                    }
                    else
                    {
                        CropImageActivitySqurePic.openActivity((CropImageActivitySqurePic) this.host, null);
                    }
                }

             break;
            }

        }
    }

    /**
     * Runs on the UI thread after doInBackground; the result argument is ignored because
     * finishSave reads the saveFailed field, which holds the same value.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            default: {
                this.finishSave();
            }

        }
    }

    /**
     * Does nothing for any mode.
     */
    @Override
    public final void onProgressUpdate(Object[] values) {
        switch (this.mode) {
            default: {
            }

        }
    }

    /**
     * Runs on the UI thread before doInBackground; each branch shows its progress view and sets
     * window flag 16, which finishSave clears.
     */
    @Override
    public final void onPreExecute() {

        switch(this.mode)
        {

            // Blender path: shows the saving message in the shared progress layout.
            case 0 :
            {
                ((BlenderActivity) this.host).progressLayout.setVisibility(View.VISIBLE);
                ((BlenderActivity) this.host).dialogText.setText(((BlenderActivity) this.host).getResources().getString(R.string.saving_image));
                ((BlenderActivity) this.host).getWindow().setFlags(16, 16);
                break;
            }
            // CollageMaker path uses a literal message instead of the saving_image string
            // resource.
            case 1:
            {
                ((CollageMakerActivity) this.host).loaderText.setText("Saving Image...");
                ((CollageMakerActivity) this.host).progressLayout.setVisibility(View.VISIBLE);
                ((CollageMakerActivity) this.host).getWindow().setFlags(16, 16);
                break;
            }

            case 2 :
            {
                ((ScrapbookActivity) this.host).progressLayout.setVisibility(View.VISIBLE);
                ((ScrapbookActivity) this.host).dialogText.setText(((ScrapbookActivity) this.host).getResources().getString(R.string.saving_image));
                ((ScrapbookActivity) this.host).getWindow().setFlags(16, 16);
                break;
            }

            case 3 :
            {
                ((SqurepicActivity) this.host).progressLayout.setVisibility(View.VISIBLE);
                ((SqurepicActivity) this.host).dialogText.setText(((SqurepicActivity) this.host).getResources().getString(R.string.saving_image));
                ((SqurepicActivity) this.host).getWindow().setFlags(16, 16);
                break;
            }


            case 4 :
            {
                ((CropImageActivitySqurePic) this.host).binding.progressLayout.setVisibility(View.VISIBLE);
                ((CropImageActivitySqurePic) this.host).getWindow().setFlags(16, 16);
                break;
            }

            // ProPhotoEditing path: renders the filtered image off screen on the UI thread and
            // shows it as a still preview while the live GPU view is hidden for the capture.
            case 5 :
            {
                ((ProPhotoEditing) this.host).clearSelections();
                ((ProPhotoEditing) this.host).binding.loadingLayout.setVisibility(View.GONE);
                ((ProPhotoEditing) this.host).binding.toolbarLayout.setVisibility(View.INVISIBLE);

                // Render the filtered image into an offscreen EGL surface to get the preview bitmap
                GpuImage gpuImage = ((ProPhotoEditing) this.host).binding.gpuView.getGPUImage();
                // Both the off-screen render and its width and height come from this bitmap, so it
                // must be non-null here.
                Bitmap sourceBitmap = gpuImage.currentBitmap;
                // The live renderer is only paused when the GPU image is attached to a surface or
                // texture view; otherwise the wait below is skipped.
                if (gpuImage.surfaceView != null || gpuImage.textureView != null) {
                    GpuRenderer currentRenderer = gpuImage.renderer;
                    currentRenderer.runOnDraw(new GpuRunnable(currentRenderer, 14));
                    gpuImage.renderer.runOnDraw(new GpuRunnable(gpuImage, 13));
                    // This blocks the UI thread until something notifies on the filter.
                    // requestRender is issued while holding the lock, and a single notify resumes
                    // it. An interrupt is printed and the code carries on.
                    synchronized (gpuImage.filter) {
                        gpuImage.requestRender();
                        try {
                            gpuImage.filter.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The offscreen renderer shares the filter and flip settings of the live
                // one, with rotation forced to NORMAL.
                GpuRenderer offscreenRenderer = new GpuRenderer(gpuImage.filter);
                // Rotation NORMAL keeps the output in the bitmap's own orientation.
                Rotation rotation = Rotation.NORMAL;
                GpuRenderer sharedRenderer = gpuImage.renderer;
                boolean flipHorizontal = sharedRenderer.flipHorizontal;
                boolean flipVertical = sharedRenderer.flipVertical;
                offscreenRenderer.flipHorizontal = flipHorizontal;
                offscreenRenderer.flipVertical = flipVertical;
                offscreenRenderer.rotation = rotation;
                // The offscreen renderer copies flipHorizontal, flipVertical and rotation before
                // this call and scaleType after it.
                offscreenRenderer.adjustImageScaling();
                offscreenRenderer.scaleType = gpuImage.scaleType;
                int width;
                int height;
                // The EGL buffer matches the source bitmap, e.g. a 1080x1350 source gives a
                // 1080x1350 frame and result.
                GpuEglHelper eglHelper = new GpuEglHelper(width = sourceBitmap.getWidth(), height = sourceBitmap.getHeight());
                eglHelper.renderer = offscreenRenderer;
                // The surface callbacks are only called when this thread's name matches the
                // helper's threadName.
                if (Thread.currentThread().getName().equals(eglHelper.threadName)) {
                    GL10 gl = eglHelper.gl;
                    eglHelper.renderer.onSurfaceCreated(gl, eglHelper.eglConfig);
                    eglHelper.renderer.onSurfaceChanged(gl, width, height);
                }
                // Queues the source bitmap for upload on the next draw of the offscreen renderer.
                offscreenRenderer.runOnDraw(new ImageRunnable(1, offscreenRenderer, sourceBitmap, false));
                Bitmap bitmap;
                // Without a renderer, or on a thread whose name differs from threadName, no frame
                // is drawn and the preview bitmap stays null.
                if (eglHelper.renderer == null || !Thread.currentThread().getName().equals(eglHelper.threadName)) {
                    bitmap = null;
                } else {
                    GL10 gl = eglHelper.gl;
                    // The frame is drawn twice before the pixels are taken.
                    eglHelper.renderer.onDrawFrame(gl);
                    eglHelper.renderer.onDrawFrame(gl);
                    // The new bitmap is passed to GPUImageNativeLibrary.adjustBitmap and then kept
                    // in eglHelper.bitmap.
                    GPUImageNativeLibrary.adjustBitmap(eglHelper.bitmap = Bitmap.createBitmap(width, height,
                            Bitmap.Config.ARGB_8888));
                    bitmap = eglHelper.bitmap;
                }
                // The filter is shared with the live renderer, which gets it back through the
                // FilterRunnable queued below.
                gpuImage.filter.destroy();
                offscreenRenderer.runOnDraw(new GpuRunnable(offscreenRenderer, 14));
                // The off-screen buffer draws the queued image deletion and releases its EGL
                // display, surface and context.
                eglHelper.destroy();
                // The live renderer gets its filter and current bitmap back through its
                // queue, then redraws.
                GpuRenderer restoredRenderer = gpuImage.renderer;
                // The same filter object destroyed above is handed back to the live renderer.
                GPUImageFilter frameBuffer = gpuImage.filter;
                restoredRenderer.runOnDraw(new FilterRunnable(1, restoredRenderer, frameBuffer));
                Bitmap currentBitmap = gpuImage.currentBitmap;
                // A null currentBitmap skips the upload, so the live view only gets its filter
                // back.
                if (currentBitmap != null) {
                    GpuRenderer imageRenderer = gpuImage.renderer;
                    imageRenderer.runOnDraw(new ImageRunnable(1, imageRenderer, currentBitmap, false));
                }
                // Queued runnables run on this redraw of the live view.
                gpuImage.requestRender();

                ((ProPhotoEditing) this.host).binding.gpuView.setVisibility(View.GONE);
                ((ProPhotoEditing) this.host).binding.statusText.setText(((ProPhotoEditing) this.host).getResources().getString(R.string.saving_image));
                ((ProPhotoEditing) this.host).binding.saveLayout.setVisibility(View.VISIBLE);
                ((ProPhotoEditing) this.host).getWindow().setFlags(16, 16);

                // A null bitmap or any exception here only leaves the preview empty; the save
                // continues either way.
                try
                {
                    ((ProPhotoEditing) this.host).binding.previewImage.setImageBitmap(bitmap);
                }

                catch(Exception e)
                {


                }

                break;
            }

            // BlurActivity path, for every mode other than 0 to 5.
            default:
            {
                ((BlurActivity) this.host).progressLayout.setVisibility(View.VISIBLE);
                ((BlurActivity) this.host).dialogText.setText(((BlurActivity) this.host).getResources().getString(R.string.saving_image));
                ((BlurActivity) this.host).getWindow().setFlags(16, 16);
                break;
            }


        }

    }
}

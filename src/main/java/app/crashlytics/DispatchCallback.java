/*
 * One class plays several callback roles, and the int type together with the runtime class of
 * target decides what each callback does. The download callbacks close ResourceDownload's progress
 * dialog and refresh its list. The ad callbacks continue a pending launch. loadImage feeds Glide
 * RequestOptions held in target. The activity-result handler loads a picked or captured image for
 * the collage, square-picture or main screen. The billing callback queries one in-app product for
 * BuyActivity. The crash callback records an uncaught exception. State passes between screens
 * through static fields in AppLimits and network.AdConfig.
 */
package app.crashlytics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.android.gms.tasks.Task;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import photo.editor.anonymous.mask.R;
import shared.AppLimits;
import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;
import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;
import photo.editor.anonymousmask.MagicEraser.EraserActivity;
import photo.editor.anonymousmask.ResourceApiData.ResourceDownload;
import photo.editor.anonymousmask.SquareShapeImageEditing.SqurepicActivity;
import photo.editor.anonymousmask.activities.BuyActivity;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;
import photo.editor.anonymousmask.activities.MainActivity;
import photo.editor.anonymousmask.activities.SplashActivity2;

/**
 * Each instance is built for one role, so a callback must only be invoked when target matches its
 * cast; otherwise the cast throws ClassCastException.
 */
public final class DispatchCallback implements o5.CompletionListener, ActivityResultCallback<ActivityResult>, ads.display.ActionCallback, ads.appopen.AdDismissCallback, app.download.DownloadListener {
    /**
     * Picks the branch in onDismissed and handleActivityResult: 4 is the collage picker, 9 the
     * square-picture screen, 7 ignores ad dismissal, and any other value goes to the main
     * activity; the no-argument constructor sets 1.
     */
    public final int type;
    /**
     * The object the callbacks act on, cast per role: ResourceDownload, SplashActivity2,
     * BaseActivity, RequestOptions, CollageMakerActivity, SqurepicActivity, MainActivity,
     * BuyActivity or CrashlyticsController.
     */
    public final Object target;

    public DispatchCallback(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
    @Override
    public final void onDownloadFailed() {
        // Download failure reports the error, then closes the dialog and refreshes the list so the
        // item shows its not-downloaded state.
        ResourceDownload download = (ResourceDownload) target;
        Toast.makeText(download, "Downloading Failed!!", Toast.LENGTH_SHORT).show();
        if (download.progressDialog.isShowing()) {
            try {
                // If cancel throws, dismiss is tried so the dialog still closes.
                download.progressDialog.cancel();
            } catch (Exception e) {
                download.progressDialog.dismiss();
            }
        }
        // Runs whether or not the dialog was showing.
        download.adapter.notifyDataSetChanged();
    }
    @Override
    public final void onDismissed() {

        // With type 7 a dismissed ad does nothing; otherwise the splash screen moves on only when
        // a launch was flagged as pending.
        switch (type) {
            case 7:
                break;

            default:
                // The flag is cleared before launching so a second dismissal cannot launch the
                // next screen twice.
                if (network.AdConfig.pendingSplashLaunch) {
                    network.AdConfig.pendingSplashLaunch = false;
                    ((SplashActivity2) target).launchNext();
                }
                break;
        }

    }

    /**
     * Completion hands control back to the activity to run whatever launch it deferred.
     */
    @Override
    public final void onDone() {
        ((ads.display.BaseActivity) target).launchPending();
    }

    @Override
    public final void onDownloadReady() {
        // The selected item is looked up in TextActivity.resourceList by the download's
        // selectedIndex and must be a FontItem.
        ResourceDownload download = (ResourceDownload) target;
        try {
            // The archive is a file named ".zip" inside a folder named after the item, and it is
            // unpacked into that same folder; for an item named "Roboto" that is
            // downloadDir/Roboto/.zip into downloadDir/Roboto.
            File zipFile = new File(download.downloadDir,
                    ((app.data.FontItem) TextActivity.resourceList.get(download.selectedIndex)).name + "/.zip");
            File targetDir = new File(download.downloadDir,
                    ((app.data.FontItem) TextActivity.resourceList.get(download.selectedIndex)).name);
            ResourceDownload.unzip(download, zipFile, targetDir);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            Toast.makeText(download, "Something Went Wrong After Downloading!!", Toast.LENGTH_SHORT).show();
        }
        // The dialog is closed and the list refreshed even when unzipping failed, so the screen
        // never stays blocked.
        if (download.progressDialog.isShowing()) {
            try {
                download.progressDialog.cancel();
            } catch (Exception e) {
                download.progressDialog.dismiss();
            }
        }
        download.adapter.notifyDataSetChanged();
    }

    /**
     * target must be the RequestOptions set by the no-argument constructor, giving placeholder,
     * error image and center crop; both paths add a cross-fade.
     */
    public final void loadImage(final long imageId, final String imagePath, final ImageView imageView) {
        if (Build.VERSION.SDK_INT >= 29) {
            // From Android 10 on, images are loaded through their MediaStore content URI
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId));
            com.bumptech.glide.Glide.with(imageView.getContext()).load(uri).apply((com.bumptech.glide.request.RequestOptions) target)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
        } else {
            // Before Android 10 the image is loaded straight from its file path, and imageId is
            // ignored.
            com.bumptech.glide.Glide.with(imageView.getContext()).load(imagePath).apply((com.bumptech.glide.request.RequestOptions) target)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
        }
    }

    /**
     * A result code of -1 is Activity.RESULT_OK; cancelled results do nothing in cases 4 and 9.
     */
    public final void handleActivityResult(final ActivityResult result) {

        switch (type) {
            case 4:
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        String path;
                        // On Android 13 and later the picker returns a single URI, which is
                        // resolved to a path; if getPathFromUri throws, BitmapUtils.getRealPath is
                        // the fallback.
                        if (Build.VERSION.SDK_INT >= 33) {
                            Uri uri = data.getData();
                            try {
                                path = ((CollageMakerActivity) target).getPathFromUri(uri);
                            } catch (Exception e) {
                                path = utils.BitmapUtils.getRealPath((CollageMakerActivity) target, uri);
                            }
                        } else {
                            // Earlier versions read the first picked Image from the
                            // "ImagePickerImages" extra; a missing or empty list lands in the
                            // catch, shows a toast and stops.
                            ArrayList images = data.getParcelableArrayListExtra("ImagePickerImages");
                            try {
                                path = ((Image) images.get(0)).f;
                            } catch (Exception e) {
                                Toast.makeText((CollageMakerActivity) target, "Something Went Wrong!!!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        CollageMakerActivity activity = (CollageMakerActivity) target;
                        // The bitmap is center-cropped to a square of imageSize on each side and
                        // delivered to BitmapTarget, which receives this callback and the path.
                        com.bumptech.glide.RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(activity).asBitmap().load(path).centerCrop().dontAnimate();
                        int size = activity.imageSize;
                        builder.into(new app.collage.BitmapTarget(this, size, size, path, 1));
                    }
                }
                return;
            case 9:
                if (result.getResultCode() == -1) {
                    // AppLimits.bitmap is the shared slot filled by the previous screen; null
                    // means there is no image to use.
                    if (AppLimits.bitmap == null) {
                        Toast.makeText((SqurepicActivity) target, "Can Not Handle This Image Please Choose another One !!",
                                1).show();
                    } else {
                        SqurepicActivity activity = (SqurepicActivity) target;
                        // The blur control is reset to 5 for each new image.
                        activity.blurSeekBar.setProgress(5);
                        try {
                            activity.sourceBitmap = AppLimits.bitmap;
                        } catch (OutOfMemoryError e) {
                            Toast.makeText(activity, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
                            activity.finish();
                            return;
                        }
                        int width = activity.sourceBitmap.getWidth();
                        int maxWidth = activity.maxWidth;
                        if (width > maxWidth) {
                            // Scale down to the maximum width, keeping the aspect ratio
                            Bitmap bitmap = activity.sourceBitmap;
                            // The height keeps the aspect ratio by integer arithmetic: a 2000×1500
                            // bitmap with maxWidth 1000 becomes 1000 × (1500·1000/2000) =
                            // 1000×750.
                            activity.sourceBitmap = com.bumptech.glide.e_2.D(bitmap, maxWidth, bitmap.getHeight() * maxWidth / activity.sourceBitmap.getWidth());
                        }
                        // The shared slot is cleared once the activity holds its own reference, so
                        // the static field no longer keeps the bitmap alive; System.gc is only a
                        // hint.
                        AppLimits.bitmap = null;
                        System.gc();
                        // The background shows a blurred version of the image, computed with the
                        // argument 25.
                        activity.backgroundImageView.setImageBitmap(activity.blurBitmap(activity.sourceBitmap, 25));
                        activity.backgroundImageView.setColorFilter(0);
                    }
                }
                return;

            default:
                // Every path through this branch clears showAdOnHome: either at the top of
                // the captured-path case or at the end.
                if (result.getResultCode() == -1) {
                    MainActivity activity = (MainActivity) target;
                    // currentPhotoPath is the file the camera was asked to write; when it is null
                    // the code falls through to clearing the flag below.
                    if (activity.currentPhotoPath != null) {
                        network.AdConfig.showAdOnHome = false;
                        String path = activity.currentPhotoPath;
                        File file = new File(path);
                        if (file.exists()) {
                            try {
                                // The URI and a bitmap scaled to the screen size are stored in
                                // AppLimits for the next activity to read; a null bitmap stops
                                // with a toast before any screen opens.
                                AppLimits.imageUri = Uri.fromFile(file);
                                if ((AppLimits.bitmap = loaders.BitmapLoader.loadBitmap(activity, Uri.fromFile(file), activity.screenWidth,
                                        activity.screenHeight)) == null) {
                                    Toast.makeText(activity, "Can't Load This Image Sorry!!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // selectedAction 7 leads to the eraser; any other action goes to
                                // the crop screen.
                                if (AppLimits.selectedAction == 7) {
                                    activity.openActivity(EraserActivity.class);
                                    return;
                                }
                                activity.openActivity(CropImageActivitySqurePic.class);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Image Not Found Please Select Another One !!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // A captured path whose file does not exist ends quietly; the ad flag was
                        // already cleared above.
                        return;
                    }
                }
                network.AdConfig.showAdOnHome = false;
                return;
        }

    }

    /**
     * A response code of 0 means setup succeeded; only then is the product query built and sent.
     */
    public final void onBillingSetupFinished(final app.core.BillingResult billingResult) {
        if (billingResult.responseCode == 0) {
            BuyActivity buyActivity = (BuyActivity) target;
            if (buyActivity.billingClient.isReady()) {

                q4.ProductQueryBuilder addAll =

                        new q4.ProductQueryBuilder();

                o4_2 build =
                        new o4_2((Object) null);
                // A single product with this id and the type "inapp" is queried.
                build.d = "anonymous_mask_photo_editor_rs108";
                build.e = "inapp";
                app.core.Product build1 = new app.core.Product(build);

                i3.IndexedIterator newBuilder = i3.FrozenList.EMPTY_ITERATOR;
                 Object[] startActivityResultLoad  = {build1};
                utils.BitmapUtils.validate(1, startActivityResultLoad);

                 i3.ArrayFrozenList productList1  = i3.FrozenList.fromArray(1, startActivityResultLoad);
                if (productList1 == null || productList1.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                // Collects the distinct product types, not counting "play_pass_subs"; with the one
                // "inapp" product here the set holds one entry and the check passes.
                Set newProductTypes = new HashSet();

                i3.FrozenListIterator iterator = productList1.listIterator(0);
                while (iterator.hasNext()) {
                    String productType = ((app.core.Product) iterator.next()).productType;
                    if (!"play_pass_subs".equals(productType)) {
                        newProductTypes.add(productType);
                    }
                }

                // A query mixing product types is rejected with an exception rather than sent.
                if (newProductTypes.size() > 1) {
                    throw new IllegalArgumentException(
                            "All products should be of the same product type.");
                }

                 addAll.productList = t2_2.o(productList1);

                app.core.ProductDetailsQuery buildFlow =
                        new app.core.ProductDetailsQuery(addAll);

                app.core.BillingConnection client = buyActivity.billingClient;

                androidx.constraintlayout.core.state.a_2 listener = new androidx.constraintlayout.core.state.a_2

                         (buyActivity,24);

                // Each failure branch logs its result and calls the listener with that result and
                // an empty product list, so BuyActivity is answered even when no query runs.
                boolean ready = client.isReady();
                app.core.BillingResult billingResult1;
                if (!ready) {
                    v0.BillingLogger logger = client.logger;
                    billingResult1 = core.BillingErrors.SERVICE_DISCONNECTED;
                    logger.log(com.bumptech.glide.e_2.M(2, 7, billingResult1));
                    listener.b(billingResult1, new ArrayList());
                } else if (!client.productDetailsSupported) {
                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Querying product details is not supported.");
                    v0.BillingLogger logger = client.logger;
                    billingResult1 = core.BillingErrors.FEATURE_NOT_SUPPORTED;
                    logger.log(com.bumptech.glide.e_2.M(20, 7, billingResult1));
                    listener.b(billingResult1, new ArrayList());
                } else if (client.executeAsync(new app.core.ProductQueryTask(client, buildFlow, listener, 0), 30000L, new android.support.v4.media.k_2(client, listener, 1), client.getHandler()) == null) {
                    billingResult1 = client.getCurrentResult();
                    client.logger.log(com.bumptech.glide.e_2.M(25, 7, billingResult1));
                    listener.b(billingResult1, new ArrayList());
                }
            } else {
                ((BuyActivity) target).showMessage("Something Went Wrong! Please Try After Sometime!");
            }
        }
        // These checks are independent ifs. Only one can match, since the code is a single value.
        if (billingResult.responseCode == 3) {
            ((BuyActivity) target).showMessage("BILLING_UNAVAILABLE!");
        }
        if (billingResult.responseCode == 4) {
            ((BuyActivity) target).showMessage("ITEM_UNAVAILABLE!");
        }
        if (billingResult.responseCode == 5) {
            ((BuyActivity) target).showMessage("DEVELOPER_ERROR!");
        }
        if (billingResult.responseCode == 2) {
            ((BuyActivity) target).showMessage("SERVICE_UNAVAILABLE!");
        }

    }

    /**
     * The lock on the controller makes concurrent crashes record one at a time; the crash time is
     * taken here and passed to CrashTask with the thread, throwable and settings.
     */
    public final void handleUncaughtException(final g1.SettingsProvider settings, final Thread thread, final Throwable throwable) {
        CrashlyticsController controller = (CrashlyticsController) target;
        synchronized (controller) {
            Objects.toString(throwable);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.backgroundWorker.submit(new CrashTask(controller, currentTimeMillis, throwable, thread, settings));
            try {
                // The crashing thread waits for the background task so the crash is written before
                // this handler returns.
                TaskAwaiter.await(task);
            } catch (Exception e) {
                // Failures while waiting for the crash to be recorded are ignored
            }
        }
    }

    /**
     * This is the only constructor that fits loadImage: it sets type 1 and stores the
     * RequestOptions used for gallery thumbnails in target.
     */
    public DispatchCallback() {
        type = 1;
        // Default options for gallery thumbnails: placeholder, error image and center crop
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.imagepicker_image_placeholder)
                .error(R.drawable.imagepicker_image_placeholder);
        target = options.centerCrop();
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Every type forwards to handleActivityResult, which does its own switch on type.
        switch (type) {
            case 4:
                handleActivityResult(result);
                return;
            case 9:
                handleActivityResult(result);
                return;
            default:
                handleActivityResult(result);
                return;
        }
    }
}

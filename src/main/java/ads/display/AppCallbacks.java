/*
 * Routes ad, download, billing and activity-result callbacks back into the activity held in
 * target, casting it to the type each method expects. The kind field picks the activity-result
 * flow: kind 3 decodes a picked image and opens the crop screen, and any other kind saves a picked
 * folder URI. A caller must pair each instance with the matching activity, or the cast throws
 * ClassCastException when the callback fires.
 */
package ads.display;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatButton;

import ads.appopen.AdDismissCallback;

import app.adapters.StickerPackAdapter;
import app.core.BillingResult;
import app.data.StickerItem;

import loaders.BitmapLoader;

import shared.AppLimits;

import network.AdConfig;

import android.support.v4.media.AppSettings;

import downloads.DownloadListener;

import java.io.File;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.SquareShapeImageEditing.SqurepicActivity;
import photo.editor.anonymousmask.WpStatusSaver.WpActivity;
import photo.editor.anonymousmask.activities.BuyActivity;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;
import photo.editor.anonymousmask.activities.FaceActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;

public final class AppCallbacks implements
        ActionCallback,
        AdDismissCallback,
        ActivityResultCallback,
        DownloadListener {

    // Selects which activity result flow this instance handles.
    public final int kind;
    /**
     * The activity these callbacks act on. It is typed as Object so one class can serve several
     * unrelated screens, and each method casts it on use.
     */
    public final Object target;

    public AppCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Does nothing, so a dismissal alone triggers no navigation from this class.
     */
    @Override
    public final void onDismissed() {
    }

    /**
     * Runs the navigation that BaseActivity.showInterstitialThen stored. BaseActivity passes an
     * instance with kind 0 to hookMax, so target is that activity here.
     */
    @Override
    public final void onDone() {
        ((BaseActivity) target).launchPending();
    }

    @Override
    public final void unzipDownload() {
        // Both paths come from the pack at StickerPackAdapter.selectedPosition in
        // ProPhotoEditing.stickerPacks, so that index must still point at the pack just
        // downloaded. For a pack named "cats", stickersDir/cats/.zip is extracted into
        // stickersDir/cats.
        try {
            File zipFile = new File(((FaceActivity) target)
                    .stickersDir, ((StickerItem) ProPhotoEditing.stickerPacks
                    .get(StickerPackAdapter.selectedPosition)).name + "/.zip");

            File directory = new File(((FaceActivity) target)
                    .stickersDir, ((StickerItem) ProPhotoEditing.stickerPacks
                    .get(StickerPackAdapter.selectedPosition)).name);

            ((FaceActivity) target).unzipPack(zipFile, directory);
        } catch (Exception e) {
            // Any failure, including a bad index, gets the same reset that onDownloadFailed
            // performs: isLoading is cleared and the progress text goes back to string _02.
            e.printStackTrace();
            ((FaceActivity) target).isLoading = false;
            Toast.makeText(
                            (FaceActivity) target,
                            "Something Went Wrong!!",
                            Toast.LENGTH_SHORT)
                    .show();
            ((FaceActivity) target).progressText
                    .setText(((FaceActivity) target).getResources()
                            .getString(R.string._02));
        }
    }

    @Override
    public final void onDownloadFailed() {
        ((FaceActivity) target).isLoading = false;
        Toast.makeText(
                        (FaceActivity) target,
                        "Downloading Failed!!",
                        Toast.LENGTH_SHORT)
                .show();
        ((FaceActivity) target).progressText
                .setText(((FaceActivity) target).getResources()
                        .getString(R.string._02));
    }

    /**
     * Only response code 0 takes the success path. Every other code shows the refund message and
     * changes no state.
     */
    public final void onPurchaseResult(BillingResult result) {
        if (result.responseCode == 0) {
            BuyActivity activity = (BuyActivity) target;
            activity.billingHelper.onPurchaseSuccess();
            // BaseActivity checks this flag before loading interstitials and hides its banner and
            // native containers on resume, so a successful purchase switches those ads off.
            AdConfig.showRewardAd = true;
            activity.showMessage("Congratulations... Purchase is Successful!");
            ((AppCompatButton) activity.binding.buyButton)
                    .setVisibility(View.GONE);
            activity.onBackPressed();
        } else {
            BuyActivity activity = (BuyActivity) target;
            int unused = BuyActivity.purchaseState;
            activity.showMessage("SORRY! Something Went Wrong! Don't Worry! Will refund your Money within a 3 to 7 days!");
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 3:
                handleResult((ActivityResult) result);
                return;
            default:
                handleResult((ActivityResult) result);
        }
    }

    public final void handleResult(ActivityResult result) {
        switch (kind) {
            // kind 3: a result that is not RESULT_OK is ignored without a message.
            case 3:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();

                    if (data == null) {
                        Toast.makeText(
                                (SqurepicActivity) target,
                                "Something Went Wrong!!",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // These are static AppLimits fields, and they are set before decoding. If
                    // loading fails below, imageUri and cropRequested stay set.
                    AppLimits.imageUri = data.getData();
                    AppLimits.cropRequested = true;

                    try {
                        // Decodes the image scaled to the activity's maxWidth and maxHeight. A
                        // null bitmap or an exception shows a toast and returns, so the crop
                        // screen never opens.
                        AppLimits.bitmap = BitmapLoader.loadBitmap(
                                (SqurepicActivity) target,
                                AppLimits.imageUri,
                                ((SqurepicActivity) target).maxWidth,
                                ((SqurepicActivity) target).maxHeight
                        );

                        if (AppLimits.bitmap == null) {
                            Toast.makeText(
                                    (SqurepicActivity) target,
                                    "Can't Load This Image Sorry!!",
                                    Toast.LENGTH_SHORT
                            ).show();
                            return;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(
                                (SqurepicActivity) target,
                                "Can Not Handle This Image Sorry !!",
                                Toast.LENGTH_SHORT
                        ).show();
                        return;
                    }

                    // data.getData() may be null, and this check stops the crop screen from
                    // opening with no image.
                    if (AppLimits.imageUri != null) {
                        ((SqurepicActivity) target)
                                .dispatchLauncher.launch(
                                        new Intent(
                                                (SqurepicActivity) target,
                                                CropImageActivitySqurePic.class
                                        )
                                );
                    }
                }
                break;

            default:
                if (result.getResultCode() == Activity.RESULT_OK
                        && result.getData() != null) {

                    Uri uri = result.getData().getData();

                    // A failed permission grant is only logged, so the URI below is still checked
                    // and saved.
                    try {
                        ((WpActivity) target).context
                                .getContentResolver()
                                .takePersistableUriPermission(uri, 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only a URI whose string contains ".Statuses" is stored, under "wa_tree_uri".
                    // Any other folder is dropped and onTreeUriSaved is not called. apply writes
                    // asynchronously, so onTreeUriSaved runs before the value reaches disk.
                    if (uri.toString().contains(".Statuses")) {
                        AppSettings prefsHolder =
                                ((WpActivity) target).prefsHolder;
                        String uriString = uri.toString();

                        ((SharedPreferences) prefsHolder.prefs)
                                .edit()
                                .putString("wa_tree_uri", uriString)
                                .apply();

                        ((WpActivity) target)
                                .onTreeUriSaved();
                    }
                }
                break;
        }
    }
}

package photo.editor.anonymousmask.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import ads.display.BaseActivity;

import app.editor.listeners.SaveImageTask;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.cropper.CropImageView;

import shared.AppLimits;

/**
 * Crops the handed-in image (AppLimits.bitmap). Done runs SaveImageTask mode 4, which puts the
 * crop into AppLimits.bitmap and opens the next tool, or returns RESULT_OK when the screen was
 * opened for a result.
 */
public class CropImageActivitySqurePic extends BaseActivity {

    /** The views of R.layout.activity_crop_image. */
    public static final class Binding {
        public final View root;
        public final CropImageView cropView;
        public final View progressLayout;
        public final View doneButton;
        public final View backButton;

        Binding(View root) {
            this.root = root;
            this.cropView = root.findViewById(R.id.cropView);
            this.progressLayout = root.findViewById(R.id.crop_progress);
            this.doneButton = root.findViewById(R.id.crop_done);
            this.backButton = root.findViewById(R.id.crop_back);
        }

        public static Binding inflate(LayoutInflater inflater) {
            return new Binding(inflater.inflate(R.layout.activity_crop_image, null, false));
        }
    }

    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Without a handed-in image there is nothing to crop: the screen closes before any
        // listener is set, so Done can never run with a null bitmap.
        if (AppLimits.bitmap == null) {
            Toast.makeText(this, "Can't Load This Image Sorry!!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.cropView.setImageBitmap(AppLimits.bitmap);
        binding.doneButton.setOnClickListener(v -> new SaveImageTask(this).execute());
        binding.backButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Cleared so that a later crop is not taken for a result request.
        AppLimits.cropRequested = false;
        super.onBackPressed();
    }

    /**
     * Hands the crop on. A null class returns it to the caller that opened this screen for a
     * result; otherwise the next screen opens (after the interstitial, if one is ready) and this
     * one finishes.
     */
    public static void openActivity(CropImageActivitySqurePic activity, Class cls) {
        // A null class means the caller asked for a result. Clearing cropRequested first keeps the
        // next crop from being treated the same way.
        if (cls == null) {
            AppLimits.cropRequested = false;
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        // The next screen starts through the interstitial helper with mode 1.
        activity.showInterstitialThen(1, activity, new Intent(activity, cls));
    }
}

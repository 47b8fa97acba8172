/*
 * Sets up the screen shown after a save. It reads a rate flag from the preferences held by
 * rateHelper and hides the rate row when that flag is "yes". It then points the shared viewer path
 * at the saved file and loads that file into savedImage with Glide. Each of the four controls gets
 * its own SaveScreenClickListener, told apart by an action code, and openActivity sends navigation
 * through the base class's showInterstitialThen.
 */
package photo.editor.anonymousmask.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.AppSettings;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ads.display.BaseActivity;
import app.listeners.SaveScreenClickListener;
import photo.editor.anonymous.mask.R;
import shared.AppLimits;

/**
 * Shown after every save: the saved image, a rate line (gone once rated), back, home and a full
 * screen view of the image.
 */
public final class SaveActivity extends BaseActivity {
    public static int requestCode;
    public AppSettings rateHelper;
    public View rateLayout;
    public ImageView savedImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        rateHelper = new AppSettings(this, 9);
        rateLayout = findViewById(R.id.save_rate_layout);
        // A missing "Ratestatus" value reads as "no", so the rate row stays visible until the flag
        // is stored as exactly "yes".
        if ("yes".equals(((SharedPreferences) rateHelper.prefs).getString("Ratestatus", "no"))) {
            rateLayout.setVisibility(View.GONE);
        }
        savedImage = findViewById(R.id.save_image);
        // The viewer opened from here shows the saved file.
        AppLimits.imagePath = AppLimits.savedImagePath;
        Glide.with(this).load(AppLimits.savedImagePath).into(savedImage);
        // Codes 0 rate, 1 back, 2 home and 3 image follow the order of the views wired here; the
        // listener decides what each code does.
        findViewById(R.id.save_rate).setOnClickListener(new SaveScreenClickListener(this, 0));
        findViewById(R.id.save_back).setOnClickListener(new SaveScreenClickListener(this, 1));
        findViewById(R.id.save_home).setOnClickListener(new SaveScreenClickListener(this, 2));
        savedImage.setOnClickListener(new SaveScreenClickListener(this, 3));
    }

    /**
     * Builds an Intent for cls and hands it to showInterstitialThen with first argument 0, so the
     * next screen is started through the base class rather than by a direct startActivity here.
     */
    public final void openActivity(Class<?> cls) {
        showInterstitialThen(0, this, new Intent(this, cls));
    }
}

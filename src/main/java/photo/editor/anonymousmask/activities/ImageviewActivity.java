/*
 * Shows one image from the static AppLimits.imagePath, with a back button that closes the screen.
 */
package photo.editor.anonymousmask.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import photo.editor.anonymous.mask.R;
import shared.AppLimits;

/** Shows the image at AppLimits.imagePath (a file path or a content-uri string) full screen. */
public final class ImageviewActivity extends AppCompatActivity {
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageview);
        imageView = findViewById(R.id.imageview_image);
        findViewById(R.id.imageview_back).setOnClickListener(v -> onBackPressed());
        // Glide accepts the string whether it is a file path or a content uri, and
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(AppLimits.imagePath).into(imageView);
    }
}

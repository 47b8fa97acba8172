package app.imagepicker.capture;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.util.ArrayList;

/**
 * Routes the outcome of a capture back to the activity it was built with. The kind decides which
 * activity type it is cast to.
 */
public final class PickerResultCallback implements ResultCallback {
    public final int kind;
    public final AppCompatActivity activity;

    public PickerResultCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Kind 0 closes the camera screen with an empty result; any other kind refreshes the picker.
    public final void onEmpty() {
        switch (this.kind) {
            default: {
                // Every nonzero kind must be built with an ImagePickerActivity, or this cast
                // throws ClassCastException.
                ImagePickerActivity appCompatActivity = (ImagePickerActivity)this.activity;
                appCompatActivity.A();
                return;
            }
            case 0: 
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("ImagePickerImages", new ArrayList<>());
        CameraActivity cameraActivity = (CameraActivity)this.activity;
        // The caller gets a successful result holding an empty list rather than a cancellation.
        cameraActivity.setResult(Activity.RESULT_OK, intent);
        cameraActivity.finish();
    }
}

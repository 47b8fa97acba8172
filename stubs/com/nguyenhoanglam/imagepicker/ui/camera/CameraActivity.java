// Stand-in for the unserved image picker library (com.nguyenhoanglam:imagepicker): its camera screen.
package com.nguyenhoanglam.imagepicker.ui.camera;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** Takes no picture here: it returns RESULT_OK with an empty "ImagePickerImages" list. */
public class CameraActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("ImagePickerImages", new ArrayList<>());
        setResult(RESULT_OK, intent);
        finish();
    }
}

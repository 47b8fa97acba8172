package androidx.navigation;

import android.content.Intent;
import android.view.View;

import photo.editor.anonymousmask.activities.BuyActivity;
import photo.editor.anonymousmask.activities.FaceActivity;

/** The app's click listener of a screen: owner is the screen, kind the action (8: buy). */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ScreenClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 8: {
                // The sticker counter opens the purchase screen; FaceResultCallback takes its result.
                FaceActivity activity = (FaceActivity) owner;
                // Started through the registered launcher rather than startActivity, so the
                // purchase result comes back to this screen.
                activity.activityLauncher.launch(new Intent(activity, BuyActivity.class));
                return;
            }
            // Kinds other than 8 do nothing.
            default:
                return;
        }
    }
}

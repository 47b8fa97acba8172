/*
 * Builds and shows a new rate dialog on every click: a full-screen translucent dialog from
 * m_rate_dialog that back presses and outside touches cannot cancel. Its like and not-like buttons
 * get MainDialogListener codes 2 and 3, and its close button gets a DialogCloseListener with code
 * 1. A BadTokenException from show, raised when the activity's window can no longer host a dialog,
 * is turned into a toast.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.activities.MainActivity;

public final class MainRateListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public  void onClick(View v) {
        Dialog container = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        container.requestWindowFeature(Window.FEATURE_NO_TITLE);
        container.setContentView(R.layout.m_rate_dialog);
        container.setCancelable(false);
        View close = container.findViewById(R.id.closeratedialog);
        View notLike = container.findViewById(R.id.notlike);
        container.findViewById(R.id.likeit).setOnClickListener(new MainDialogListener(activity, container, 2));
        notLike.setOnClickListener(new MainDialogListener(activity, container, 3));
        close.setOnClickListener(new DialogCloseListener(container, 1));

        try {
            container.show();
        } catch (WindowManager.BadTokenException badToken) {
            String message = "Something Went Wrong Please Restart The App.";
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }

    }
}

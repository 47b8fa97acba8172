/*
 * Closes a dialog when a view is clicked, in a way chosen by mode.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import photo.editor.anonymousmask.activities.MainActivity;
import photo.editor.anonymousmask.activities.Settings;

public final class DialogCloseListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    /**
     * The dialog is held for the listener's lifetime and closed on each click.
     */
    public DialogCloseListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        // Mode 0 only dismisses. Mode 1 and every other value call cancel, which on Android also
        // notifies the dialog's cancel listener. They fall back to dismiss if cancel throws, so
        // the dialog still closes.
        switch (mode) {
            case 0:
                {
                    boolean firstLaunch = MainActivity.firstLaunch;
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    boolean firstLaunch = MainActivity.firstLaunch;
                    try {
                        dialog.cancel();
                        return;
                    } catch (Exception e) {
                        dialog.dismiss();
                        return;
                    }
                }
            default:
                {
                    int flag = Settings.flag;
                    try {
                        dialog.cancel();
                        return;
                    } catch (Exception e) {
                        dialog.dismiss();
                        return;
                    }
                }
        }
    }
}

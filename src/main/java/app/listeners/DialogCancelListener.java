/*
 * Button handler for AlertDialog choices that marks the builder as cancelable; the action 0 case
 * and every other action do the same. BuyClickListener attaches it with action 0 to its Okay
 * button.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public final int action;
    public final AlertDialog.Builder builder;

    public DialogCancelListener(AlertDialog.Builder builder, int action) {
        this.action = action;
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                builder.setCancelable(true);
            }
            break;
            default: {
                builder.setCancelable(true);
            }
            break;
        }
    }
}

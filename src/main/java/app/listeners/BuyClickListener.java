/*
 * Handles clicks on the purchase screen: action 0 goes back through the activity's onBackPressed,
 * and any other action shows a restore-purchase notice whose Okay button uses DialogCancelListener
 * with action 0.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import photo.editor.anonymousmask.activities.BuyActivity;

public final class BuyClickListener implements View.OnClickListener {

    public final int action;
    public final BuyActivity activity;

    public BuyClickListener(BuyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BuyActivity obj = activity;
                obj.onBackPressed();
            }
            break;
            // Every nonzero action takes this branch, so the action value only separates 0 from
            // all the rest.
            default: {
                BuyActivity obj = activity;
                final AlertDialog.Builder builder = new AlertDialog.Builder(obj);
                builder.setTitle("Restore Purchase");
                builder.setMessage("Please Add That Gmail Id To PlayStore Which You Had Been Using While Purchasing This App.");
                builder.setPositiveButton("Okay", new DialogCancelListener(builder, 0));
                builder.show();
            }
            break;
        }
    }
}

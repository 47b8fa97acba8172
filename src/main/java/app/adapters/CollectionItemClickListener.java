/*
 * Handles taps on one row of the saved-creations list, choosing what to do from the action code
 * given at construction. It can open the image viewer for the tapped path, ask for confirmation
 * before deleting, or ask whether to set the image as wallpaper. The adapter supplies the context
 * and the path list. The holder supplies the row's adapter position, which is read at click time
 * so it reflects the row's current place. The dialogs pass the real work to DeleteConfirmListener,
 * DialogActionListener and DismissListener, which run when a button is pressed.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.utils.Logger;

import shared.AppLimits;
import photo.editor.anonymousmask.activities.ImageviewActivity;

public final class CollectionItemClickListener implements View.OnClickListener {
    /**
     * Action 0 opens the viewer and 1 asks to delete; any other value asks to set the image as
     * wallpaper.
     */
    public final int action;
    public final MyCreationAdapter owner;
    public final CreationViewHolder holder;

    public CollectionItemClickListener(MyCreationAdapter myCreationAdapter, CreationViewHolder creationViewHolder, int action) {
        this.action = action;
        this.owner = myCreationAdapter;
        this.holder = creationViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        RecyclerView.ViewHolder viewHolder = this.holder;
        MyCreationAdapter myCreationAdapter = this.owner;
        // A row tapped after a data set change but before the relayout has no position yet.
        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        switch (action) {
            case 0:
                // The path reaches the viewer through the static AppLimits.imagePath rather than
                // an intent extra, so it has to be set before the activity starts.
                AppLimits.imagePath = (String) myCreationAdapter.paths.get(viewHolder.getAdapterPosition());
                Context context = myCreationAdapter.context;
                startActivityWithLog(context, new Intent(context, ImageviewActivity.class));
                return;
            case 1:
                myCreationAdapter.getClass();
                // The position is captured when the dialog opens and is used unchanged when YES is
                // pressed later.
                int adapterPosition = viewHolder.getAdapterPosition();
                Context deleteContext = myCreationAdapter.context;
                AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(deleteContext);
                deleteBuilder.setMessage("Opps ! Are You Sure On Deleting This Image ?");
                // YES deletes through DeleteConfirmListener; NO uses DismissListener code 0, which
                // cancels the dialog.
                deleteBuilder.setPositiveButton("YES", new DeleteConfirmListener(myCreationAdapter, adapterPosition));
                deleteBuilder.setNegativeButton("NO", new DismissListener(0));
                deleteBuilder.show();
                return;
            default:
                String str = (String) myCreationAdapter.paths.get(viewHolder.getAdapterPosition());
                Context context2 = myCreationAdapter.context;
                AlertDialog.Builder builder = new AlertDialog.Builder(context2);
                builder.setMessage("Do You Wanna Set This Image As Wallpaper?");
                // DialogActionListener action 0 receives the adapter and this path, and sends an
                // ATTACH_DATA intent for the file when Yes is pressed.
                builder.setPositiveButton("Yes", new DialogActionListener(0, myCreationAdapter, str));
                builder.setNegativeButton("No", new DismissListener(1));
                // show() throws BadTokenException when the context's window can no longer host a
                // dialog, for example while the activity is finishing; a toast is shown instead of
                // a crash.
                try {
                    builder.show();
                    return;
                } catch (WindowManager.BadTokenException e) {
                    Toast.makeText(context2, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityWithLog(Context context, Intent intent) {
        // The log line is written even when the intent is null and nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}

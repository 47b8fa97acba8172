/*
 * Button handler for dialogs, whose two untyped fields are read according to the action code.
 * Action 0 reads them as a creation adapter and a file path. It sends an ATTACH_DATA intent
 * carrying a FileProvider content URI, so another app can take the image, for example as
 * wallpaper. Any other action reads them as a BlurActivity and a dialog builder, and switches the
 * activity to its zoom tool.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.safedk.android.utils.Logger;

import java.io.File;

import photo.editor.anonymousmask.imageblur.BlurActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the attach-image action; any other value selects the blur-activity action.
     */
    public final int action;
    /**
     * Either a MyCreationAdapter or a BlurActivity, depending on action; a mismatch throws
     * ClassCastException in onClick.
     */
    public final Object first;
    public final Object second;

    public DialogActionListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        switch (action) {
            case 0:
                MyCreationAdapter myCreationAdapter = (MyCreationAdapter) this.first;
                String str = (String) this.second;
                Context context = myCreationAdapter.context;
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.ATTACH_DATA");
                    File file = new File(str);
                    intent.addFlags(1);
                    intent.addFlags(524288);
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider the app declares; otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    // The MIME type comes from the path's extension: "x/pic.jpg" gives "jpg" and
                    // then "image/jpeg", while an unknown extension leaves the type null.
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
                    intent.setDataAndType(uriForFile, fileExtensionFromUrl != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) : null);
                    startActivityWithLog(context, intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Exception generated", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                BlurActivity blurActivity = (BlurActivity) this.first;
                AlertDialog.Builder builder = (AlertDialog.Builder) this.second;
                int mode = BlurActivity.DEFAULT_MODE;
                // Sets up the brush, highlights the zoom tool and turns zoom mode on. Making the
                // builder cancelable affects only dialogs created from it after this point.
                blurActivity.setupBrush();
                blurActivity.setToolSelected(blurActivity.zoomIcon, blurActivity.zoomText);
                if (!blurActivity.isZoomMode) {
                    blurActivity.isZoomMode = true;
                }
                builder.setCancelable(true);
                return;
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

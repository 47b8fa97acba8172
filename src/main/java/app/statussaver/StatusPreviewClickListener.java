/*
 * Opens the tapped status for viewing. The path is handed over through the static
 * AppLimits.imagePath rather than the intent, and ImageviewActivity is then started through
 * StatusActionListener.safeStartActivity.
 */
package app.statussaver;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import photo.editor.anonymousmask.activities.ImageviewActivity;
import shared.AppLimits;

/** Tap on an image status: previews it full screen, as a saved item's open does. */
public final class StatusPreviewClickListener implements View.OnClickListener {
    public final StatusSaverAdapter adapter;
    public final int position;

    public StatusPreviewClickListener(StatusSaverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The path is stored before the start; the intent itself carries none.
        AppLimits.imagePath = adapter.statuses.get(position);
        Context context = adapter.context;
        StatusActionListener.safeStartActivity(context, new Intent(context, ImageviewActivity.class));
    }
}

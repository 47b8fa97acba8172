/*
 * Routes a tap on an adapter row to its action. type selects how owner is cast and which method on
 * it runs, and position is passed through as the tapped item. A type that does not match its owner
 * fails with ClassCastException at click time. Several cases first store the position in a
 * selection field and refresh the adapter, so the highlight moves before the host is told.
 */
package androidx.navigation;

import android.view.View;
import android.widget.Toast;

import app.statussaver.StatusSaverAdapter;

/**
 * The app's item-click listener of several adapters: owner is the adapter, position the item and
 * type tells the adapters apart (12: save an image status).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int type;

    public ItemClickListener(Object owner, int position, int type) {
        this.owner = owner;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 5:
                ((app.textpicker.FontAdapter) owner).listener.onFontSelected(position);
                return;
            case 8:
                ((app.font.download.FontAdapter) owner).callback.onDownloadClicked(position);
                return;
            case 12: {
                // Copies the status into the output folder's WPStatus.
                StatusSaverAdapter adapter = (StatusSaverAdapter) owner;
                // saveImage reports success as a boolean, which picks the toast text; the target
                // folder comes from the adapter's getSaveDirectory.
                boolean saved = adapter.saveImage(adapter.statuses.get(position), adapter.getSaveDirectory());
                Toast.makeText(adapter.context, saved ? "Image Is Saved" : "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1:
                // The index is static, so it is shared by all FiltersAdapter instances, and it is
                // set before the activity is called.
                app.adapters.FiltersAdapter.selectedIndex = position;
                ((app.adapters.FiltersAdapter) owner).activity.onFilterSelected(position);
                return;
            case 2:
                app.adapters.LeaksAdapter.selectedIndex = position;
                ((app.adapters.LeaksAdapter) owner).activity.onLightLeakSelected(position);
                return;
            case 3:
                ((app.adapters.StickerAdapter) owner).listener.onStickerPackSelected(position);
                return;
            case 4:
                ((app.adapters.StickerPackAdapter) owner).listener.onStickerSelected(position);
                return;
            case 9: {
                app.filters.ColorAdapter adapter = (app.filters.ColorAdapter) owner;
                // notifyDataSetChanged follows the new position so that every row redraws its
                // selection state; only then does the listener learn the position.
                app.filters.ColorAdapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                adapter.listener.onColorSelected(position);
                return;
            }
            case 10: {
                app.filters.BorderColorAdapter adapter = (app.filters.BorderColorAdapter) owner;
                // Unlike the colour and pattern cases, this position is kept per adapter instance,
                // not in a static field.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                adapter.listener.onBorderColorSelected(position);
                return;
            }
            case 6:
                ((photo.editor.anonymousmask.Blender.BlenderActivity) ((app.effects.EffectAdapter) owner).context).loadBackground(position);
                return;
            case 11: {
                app.filters.PatternAdapter adapter = (app.filters.PatternAdapter) owner;
                app.filters.PatternAdapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                adapter.listener.onPatternSelected(position);
                return;
            }
            default:
                return;
        }
    }
}

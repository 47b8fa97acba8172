/*
 * Closes a dialog when one of its buttons is pressed, with the action code choosing how. Code 0
 * cancels, so any cancel listener set on the dialog also runs. Every other code dismisses, which
 * does not trigger a cancel listener. Codes 2 to 9 and the default each read one static field of
 * an editing activity first, which by Java's rules loads and initialises that activity class if it
 * is not loaded yet.
 */
package app.adapters;

import android.content.DialogInterface;

import java.util.ArrayList;

import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;
import photo.editor.anonymousmask.MagicEraser.EraserActivity;
import photo.editor.anonymousmask.MagicEraser.FeatherActivity;
import photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity;
import photo.editor.anonymousmask.SquareShapeImageEditing.SqurepicActivity;
import photo.editor.anonymousmask.activities.FaceActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.imageblur.BlurActivity;

public final class DismissListener implements DialogInterface.OnClickListener {
    /**
     * 0 cancels; 1 and every other value, including negatives, dismiss.
     */
    public final int action;

    public DismissListener(int action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                // cancel() also invokes the dialog's OnCancelListener before it is dismissed.
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                ArrayList blenderList = BlenderActivity.backgroundList;
                dialogInterface.dismiss();
                return;
            case 3:
                ArrayList collageList = CollageMakerActivity.selectedImages;
                dialogInterface.dismiss();
                return;
            case 4:
                int itemIndex = EraserActivity.backgroundIndex;
                dialogInterface.dismiss();
                return;
            case 5:
                int featherDraw = FeatherActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                return;
            case 6:
                int backgrounds = ScrapbookActivity.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            case 7:
                int freeRotate = SqurepicActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            case 8:
                boolean active = FaceActivity.isFromEditor;
                dialogInterface.dismiss();
                return;
            case 9:
                ArrayList editingList = ProPhotoEditing.stickerPacks;
                dialogInterface.dismiss();
                return;
            default:
                int mode = BlurActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                return;
        }
    }
}

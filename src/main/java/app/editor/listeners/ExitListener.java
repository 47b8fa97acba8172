/*
 * Handles a dialog button for several editor screens, with the action code picking the host screen
 * and the outcome. Codes 0 to 5 and any other value dismiss the dialog and call the host's own
 * navigation method with a null argument. Codes 6 and 7 finish the host instead. The host is
 * stored as a BaseActivity and cast in each branch, so the code must match the host's real class
 * or the cast throws.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import ads.display.BaseActivity;
import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;
import photo.editor.anonymousmask.MagicEraser.EraserActivity;
import photo.editor.anonymousmask.MagicEraser.FeatherActivity;
import photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity;
import photo.editor.anonymousmask.SquareShapeImageEditing.SqurepicActivity;
import photo.editor.anonymousmask.activities.FaceActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.imageblur.BlurActivity;

public final class ExitListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Screen that showed the dialog; each branch casts it to the class its code expects.
     */
    public final BaseActivity host;

    public ExitListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.host = baseActivity;
    }

    /**
     * The pressed button index i is ignored; only the action code decides what happens.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mapping: 0 Blender, 1 collage maker, 2 eraser, 3 feather, 4 scrapbook, 5 square pic, 6
        // face, 7 pro editing, any other value blur.
        switch (this.action) {
            case 0:
                BlenderActivity blenderActivity = (BlenderActivity) this.host;
                ArrayList arrayList = BlenderActivity.backgroundList;
                dialogInterface.dismiss();
                blenderActivity.openActivity(null);
                return;
            case 1:
                CollageMakerActivity collageMakerActivity = (CollageMakerActivity) this.host;
                ArrayList arrayList2 = CollageMakerActivity.selectedImages;
                dialogInterface.dismiss();
                collageMakerActivity.openScreen(null);
                return;
            case 2:
                EraserActivity eraserActivity = (EraserActivity) this.host;
                int i2 = EraserActivity.backgroundIndex;
                dialogInterface.dismiss();
                eraserActivity.navigateTo(null);
                return;
            case 3:
                FeatherActivity featherActivity = (FeatherActivity) this.host;
                int i3 = FeatherActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                featherActivity.startNextActivity(null);
                return;
            case 4:
                ScrapbookActivity scrapbookActivity = (ScrapbookActivity) this.host;
                int i4 = ScrapbookActivity.DEFAULT_STATE;
                dialogInterface.dismiss();
                scrapbookActivity.openActivity(null);
                return;
            case 5:
                SqurepicActivity squrepicActivity = (SqurepicActivity) this.host;
                int i5 = SqurepicActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                squrepicActivity.openActivity(null);
                return;
            case 6:
                FaceActivity faceActivity = (FaceActivity) this.host;
                boolean z = FaceActivity.isFromEditor;
                // This branch finishes the host without dismissing the dialog first.
                faceActivity.finish();
                return;
            case 7:
                ProPhotoEditing proPhotoEditing = (ProPhotoEditing) this.host;
                ArrayList arrayList3 = ProPhotoEditing.stickerPacks;
                dialogInterface.dismiss();
                proPhotoEditing.finish();
                return;
            default:
                BlurActivity blurActivity = (BlurActivity) this.host;
                int i6 = BlurActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                blurActivity.openActivity(null);
                return;
        }
    }
}

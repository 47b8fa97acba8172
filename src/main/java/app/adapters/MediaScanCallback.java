/*
 * Completion callback for MediaScannerConnection.scanFile, with a kind code choosing the branch.
 * Codes 0 to 3 take no action. Code 4 and any other value only read a static field of FaceActivity
 * or ProPhotoEditing. FiltersAdapter passes 0 and LeaksAdapter passes 1.
 */
package app.adapters;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.ArrayList;

import photo.editor.anonymousmask.activities.FaceActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public MediaScanCallback(int kind) {
        this.kind = kind;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                boolean active = FaceActivity.isFromEditor;
                break;
            default:
                ArrayList list = ProPhotoEditing.stickerPacks;
                return;
        }
    }
}

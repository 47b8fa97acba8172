/*
 * Runnable that acts on a ScrapbookActivity according to type. Type 0 reapplies selectedPattern
 * when backgroundType is 2, and any other type adds the activity's bitmap as a sticker.
 */
package scrapbook;

import photo.editor.anonymousmask.ScrapBookCollageMaker.ScrapbookActivity;

public  final class ScrapbookTask implements Runnable {
    public final int type;
    public final ScrapbookActivity activity;

    public ScrapbookTask(ScrapbookActivity scrapbookActivity, int type) {
        this.type = type;
        this.activity = scrapbookActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                ScrapbookActivity scrapbookActivity = this.activity;
                scrapbookActivity.addSticker(scrapbookActivity.bitmap);
                return;
            case 0:
                ScrapbookActivity scrapbookActivity2 = this.activity;
                int i = scrapbookActivity2.backgroundType;
                // This condition holds only when backgroundType is 2. Any other value, including
                // 1, does nothing.
                if (i != 1 && i == 2) {
                    scrapbookActivity2.onPatternSelected(scrapbookActivity2.selectedPattern);
                    return;
                }
                return;
        }
    }
}

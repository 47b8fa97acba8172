/*
 * Background task with two jobs chosen by taskType, which the three-argument constructor reduces
 * to 0 or 1. Type 0 loads the chosen image scaled to the screen area. Then, on the UI thread, it
 * builds the EraserView and a green-tinted preview, puts both in mainLayout, presets the sliders
 * and installs the listener. Type 1 copies the view's final bitmap into d_2.x and opens
 * FeatherActivity. Both types show progressLayout and set window flag 16 before running; a failure
 * sets activity.busy, which applyResult turns into an error toast.
 */
package app.eraser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import listener.EraserActionListener;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.MagicEraser.EraserActivity;
import photo.editor.anonymousmask.MagicEraser.FeatherActivity;
import utils.BitmapUtils;

/** Loads the selected image into the eraser, or stores the erased result and opens the feather screen. */
public final class ImageLoadTask extends AsyncTask {
    public final EraserActivity activity;

    public int taskType;

    public ImageLoadTask(EraserActivity activity, int idx) {
        this.taskType = idx;
        this.activity = activity;
    }

    public ImageLoadTask(EraserActivity activity, int idx, int flags) {
        // Any idx other than 1 becomes 0; flags is not read.
        this(activity, idx != 1 ? 0 : 1);
    }

    public final Boolean runTask() {
        switch (this.taskType) {
            // Type 0 leaves the switch and runs the load code below; every other type saves and
            // returns here.
            case 0:break;

            default:
                try {
                    Bitmap bitmap = this.activity.eraserView.getFinalBitmap();
                    if (bitmap != null) {
                        this.activity.busy = false;
                        com.bumptech.glide.d_2.x = bitmap;
                    } else {
                        this.activity.busy = true;
                        return true;
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    this.activity.busy = true;
                }

                return true;
        }
        try {
            // The larger of screenWidth and canvasHeight is passed as the size bound for loading.
            this.activity.image = BitmapUtils.loadScaledBitmap(com.bumptech.glide.d_2.w, this.activity, Math.max(this.activity.screenWidth, this.activity.canvasHeight));
            Bitmap bitmap2 = this.activity.image;
            // The image is kept as loaded if it exceeds neither bound and is not smaller in both.
            // In a 1080x1500 area, 1080x1200 stays, while 500x600 is rescaled.
            if (!(bitmap2.getWidth() > this.activity.screenWidth || bitmap2.getHeight() > this.activity.canvasHeight || bitmap2.getWidth() < this.activity.screenWidth && bitmap2.getHeight() < this.activity.canvasHeight)) {
                return true;
            }
            this.activity.image = BitmapUtils.scaleToFit(this.activity.image, this.activity.screenWidth, this.activity.canvasHeight);

            if (this.activity.image == null) {
                this.activity.busy = true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            this.activity.busy = true;
        }

        return true;
    }

    @Override
    public final Object doInBackground(Object[] objectArray) {
        return this.runTask();
    }

    public final void applyResult() {
        switch (this.taskType) {
            case 0:
                // A failed load shows the error and closes the screen without clearing the window
                // flag.
                if (this.activity.busy) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.import_error), Toast.LENGTH_LONG).show();
                    this.activity.finish();
                    break;
                }
                this.activity.getWindow().clearFlags(16);
                // The view is created only here, which is why the seek bar handlers check
                // eraserView for null.
                this.activity.eraserView = new EraserView(this.activity);
                this.activity.previewCursor = new ImageView(this.activity);
                // setImageBitmap copies image into the view's own bitmaps, so image can be
                // recycled further down.
                this.activity.eraserView.setImageBitmap(this.activity.image);
                ImageView imageView = this.activity.previewCursor;
                // The preview is the image under a green fill at alpha 80. It is added below the
                // eraser view and starts hidden.
                Bitmap bitmap = Bitmap.createBitmap(this.activity.image.getWidth(), this.activity.image.getHeight(), this.activity.image.getConfig());
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(Color.GREEN);
                paint.setAlpha(80);
                canvas.drawBitmap(this.activity.image, 0, 0, null);
                canvas.drawPaint(paint);
                imageView.setImageBitmap(bitmap);
                // Touch off and mode 0, so the new view ignores touches and draws no cursor.
                this.activity.eraserView.setTouchEnabled(false);
                this.activity.eraserView.setMODE(0);
                this.activity.eraserView.invalidate();
                // SeekBarChangeListener maps progress 225 to offset 75 and 18 to radius 20.
                this.activity.eraseSeekBar.setProgress(225);
                this.activity.radiusSeekBar.setProgress(18);
                this.activity.thresholdSeekBar.setProgress(20);
                RelativeLayout parentLayout = (RelativeLayout) this.activity.findViewById(R.id.main_rel_parent);
                RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();
                this.activity.mainLayout.removeAllViews();
                this.activity.mainLayout.setScaleX(1.0f);
                this.activity.mainLayout.setScaleY(1.0f);
                this.activity.mainLayout.addView(this.activity.previewCursor);
                this.activity.mainLayout.addView(this.activity.eraserView);
                parentLayout.setLayoutParams(relativeLayout);
                this.activity.eraserView.invalidate();
                this.activity.previewCursor.setVisibility(View.GONE);
                this.activity.image.recycle();
                ActionListener undoRedoListener = new EraserActionListener(this.activity, 29);
                this.activity.eraserView.setActionListener(undoRedoListener);
                this.activity.resetOptions();

                this.activity.progressLayout.setVisibility(View.GONE);
                break;

            default:
                // A failed save clears the flag and shows the error but stays on this screen.
                if (this.activity.busy) {
                    this.activity.progressLayout.setVisibility(View.GONE);
                    this.activity.getWindow().clearFlags(16);
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.import_error), Toast.LENGTH_LONG).show();
                    break;
                }
                this.activity.getWindow().clearFlags(16);
                this.activity.navigateTo(FeatherActivity.class);
                break;
        }

    }

    @Override
    public final void onPostExecute(Object object) {
        this.applyResult();
    }

    @Override
    public final void onPreExecute() {
        switch (this.taskType) {
            case 0:
                this.activity.progressLayout.setVisibility(View.VISIBLE);
                // Flag 16 is set while the task runs and cleared in applyResult.
                this.activity.getWindow().setFlags(16, 16);
                break;
            default:
                this.activity.progressLayout.setVisibility(View.VISIBLE);
                this.activity.dialogText.setText(this.activity.getResources().getString(R.string.saving_image));
                this.activity.getWindow().setFlags(16, 16);
                break;
        }


    }

    @Override
    public final void onProgressUpdate(Object[] objectArray) {
        switch (this.taskType) {
            case 0:
                break;
            default:
                break;
        }
    }
}

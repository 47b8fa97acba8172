package app.eraser;

import android.graphics.Point;
import android.os.AsyncTask;

import java.util.Vector;

/**
 * Reruns the last auto erase with the view's new threshold: the image before that fill
 * (tempBitmap) is filled again and replaces the current one, and so do its history points.
 */
public final class ThresholdFillTask extends AsyncTask<Void, Void, Vector<Point>> {
    public final EraserView view;
    public final int color;
    public int[] pixels;

    public ThresholdFillTask(EraserView view, int color) {
        this.view = view;
        this.color = color;
    }

    @Override
    public void onPreExecute() {
        pixels = new int[view.imageWidth * view.imageHeight];
        // tempBitmap must hold the image from before the last auto erase. ColorSelectTask sets it
        // in onPreExecute.
        view.tempBitmap.getPixels(pixels, 0, view.imageWidth, 0, 0, view.imageWidth, view.imageHeight);
    }

    @Override
    public Vector<Point> doInBackground(Void... params) {
        Vector<Point> points = ColorSelectTask.fill(pixels, view.imageWidth, view.imageHeight, view.touchPoint, color, view.threshold);
        ColorSelectTask.clear(pixels, view.imageWidth, points);
        return points;
    }

    @Override
    public void onPostExecute(Vector<Point> points) {
        // The result applies only if the current step is still an auto erase. Otherwise it is
        // dropped, but fillRunning is still cleared.
        if (view.historyIndex >= 0 && (Integer) view.modes.get(view.historyIndex) == 2) {
            view.workBitmap.setPixels(pixels, 0, view.imageWidth, 0, 0, view.imageWidth, view.imageHeight);
            // set replaces that step's points in place, so the length of the history does not
            // change.
            view.pixelPoints.set(view.historyIndex, points);
        }
        view.fillRunning = false;
        view.invalidate();
    }
}

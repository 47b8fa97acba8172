package app.eraser;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.Vector;

/**
 * Auto erase: from the tool point, every connected pixel whose colour is within the view's
 * threshold of the picked colour is cleared and recorded as one history step (mode 2).
 */
public final class ColorSelectTask extends AsyncTask<Void, Void, Vector<Point>> {
    /**
     * Reads and writes the view's bitmaps and history lists, so it must start and finish on the UI
     * thread.
     */
    public final EraserView view;
    public final int color;
    public int[] pixels;

    public ColorSelectTask(EraserView view, int color) {
        this.view = view;
        this.color = color;
    }

    /**
     * 4-neighbour flood fill over a row-major pixel array. Each channel, alpha included, may
     * differ from color by at most threshold.
     */
    public static Vector<Point> fill(int[] pixels, int width, int height, Point start, int color, int threshold) {
        Vector<Point> points = new Vector<>();
        // A pixel is marked when it is queued, so each index enters the queue and is tested at
        // most once.
        boolean[] seen = new boolean[width * height];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        // start must lie inside the image. If the start pixel fails the colour test, the result is
        // empty.
        queue.add(EraserView.idx(start.x, start.y, width));
        seen[EraserView.idx(start.x, start.y, width)] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int c = pixels[i];
            // A threshold of 0 matches only the exact colour, alpha included.
            if (Math.abs(Color.alpha(c) - Color.alpha(color)) > threshold
                    || Math.abs(Color.red(c) - Color.red(color)) > threshold
                    || Math.abs(Color.green(c) - Color.green(color)) > threshold
                    || Math.abs(Color.blue(c) - Color.blue(color)) > threshold) {
                // A failing pixel stays marked and is never retested, and the fill does not spread
                // through it.
                continue;
            }
            // For example, width 4 and i 6 give x 2 and y 1.
            int x = i % width;
            int y = i / width;
            points.add(new Point(x, y));
            // -1 marks a neighbour outside the image edge. The n >= 0 check below skips it.
            int[] next = {x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, y > 0 ? i - width : -1, y < height - 1 ? i + width : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n]) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        return points;
    }

    /** Sets every listed pixel transparent. */
    public static void clear(int[] pixels, int width, Vector<Point> points) {
        for (Point p : points) {
            pixels[EraserView.idx(p.x, p.y, width)] = Color.TRANSPARENT;
        }
    }

    @Override
    public void onPreExecute() {
        // The image before this fill, so a threshold change can redo it.
        view.tempBitmap = view.workBitmap.copy(view.workBitmap.getConfig(), true);
        // The pixels are read here on the UI thread. The background fill then works only on this
        // array.
        pixels = new int[view.imageWidth * view.imageHeight];
        view.workBitmap.getPixels(pixels, 0, view.imageWidth, 0, 0, view.imageWidth, view.imageHeight);
    }

    @Override
    public Vector<Point> doInBackground(Void... params) {
        Vector<Point> points = fill(pixels, view.imageWidth, view.imageHeight, view.touchPoint, color, view.threshold);
        clear(pixels, view.imageWidth, points);
        return points;
    }

    @Override
    public void onPostExecute(Vector<Point> points) {
        // The whole array is written back; pixels outside the fill keep their values.
        view.workBitmap.setPixels(pixels, 0, view.imageWidth, 0, 0, view.imageWidth, view.imageHeight);
        // The same index goes into all five history lists so that they stay aligned step for step.
        int step = view.historyIndex + 1;
        view.paths.add(step, new Path());
        view.radii.add(step, view.radius);
        view.modes.add(step, 2);
        view.pixelPoints.add(step, points);
        view.eraseFlags.add(step, view.eraseMode);
        view.historyIndex++;
        view.truncateHistory();
        // This is cleared only after the history and bitmap are updated.
        view.fillRunning = false;
        view.invalidate();
    }
}

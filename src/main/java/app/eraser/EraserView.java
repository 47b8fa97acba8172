/*
 * Image view that edits a bitmap in place by touch, drawing onto workBitmap through maskCanvas,
 * both of which setImageBitmap creates and shows. The mode field picks the tool: 1 clears along a
 * brush stroke, 4 paints the original image back through a bitmap shader, 2 reads a colour on
 * release and starts a ColorSelectTask, and 3 draws a closed lasso that commitStroke applies.
 * Finished brush strokes and first lasso commits go into five parallel lists at historyIndex+1,
 * and truncateHistory drops the entries past it. Undo and redo reset the image from originalBitmap
 * and call replayHistory to redraw entries 0..historyIndex in order.
 */
package app.eraser;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.applovin.impl.sdk.HistoryChangeTask;

import java.util.ArrayList;
import java.util.Vector;

import listener.EraserActionListener;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.MagicEraser.EraserActivity;
import utils.BitmapUtils;

/** Renders and manages the bitmap preview. */
public final class EraserView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Pixel colour read at the last mode 2 release. It is static, so the threshold seek bar can
     * pass the same colour to its fill task.
     */
    public static int selectedColor;
    /**
     * Fixed at 1, so every division by density in this class leaves the value unchanged.
     */
    public final float density = 1;
    /**
     * The five lists form a parallel history: index i holds the path, brush width, mode, point
     * Vector (null for strokes) and erase flag of step i. They are always inserted and removed
     * together.
     */
    public final ArrayList pixelPoints;
    public final ArrayList eraseFlags;
    public final ArrayList radii;
    public final ArrayList paths;
    public final ArrayList modes;
    public final Path strokePath;
    public final int cursorStrokeWidth;
    public Path linePath;
    public Context context;
    public int imageWidth;
    public int imageHeight;
    /**
     * Active tool: 1 brush erase, 2 colour pick, 3 lasso, 4 restore. Mode 0, set after loading,
     * matches no branch, so touches and the cursor do nothing.
     */
    public int mode;
    /**
     * Brush width in pixels, used for strokes and the cursor circle. radiusPixels holds the same
     * value before the density division.
     */
    public int radius;
    public int radiusPixels;
    /**
     * Index of the last applied history entry. -1 means none; entries after it are redo steps.
     */
    public int historyIndex;
    /**
     * Set by brush touches; onDraw then stamps previewPath onto maskCanvas once and clears the
     * flag.
     */
    public boolean previewDirty;
    public Bitmap workBitmap;
    public Canvas maskCanvas;
    /**
     * Set when the offset or radius changes; the next onDraw skips the stamp and then resets the
     * flag.
     */
    public boolean pendingUpdate;
    /**
     * offset is the raw UI value. offsetPx is that value in pixels, and touches act offsetPx above
     * the finger (below it if negative) so the spot stays visible.
     */
    public int offset;
    public int offsetPx;
    public Paint erasePaint;
    public Paint cursorPaint;
    public Paint crosshairPaint;
    public Paint dashedPaint;
    public float touchX;
    public float touchY;
    /**
     * False while a mode 2 or 3 gesture is under way; onDraw draws the dashed lasso only while it
     * is false.
     */
    public boolean previewClear;
    /**
     * Copy of workBitmap taken before a lasso is first applied, so a repeated commitStroke with
     * the other flag starts from the pre-lasso image.
     */
    public Bitmap backupBitmap;
    public Bitmap tempBitmap;
    public boolean eraseMode;
    public boolean hasPath;
    public float downX;
    public float downY;
    /**
     * Set true before a ColorSelectTask or ThresholdFillTask starts; a new task starts only while
     * it is false.
     */
    public boolean fillRunning;
    /**
     * True from a lasso's touch down until its first commit. That commit adds a history entry, and
     * later commits rewrite that entry in place.
     */
    public boolean pendingSnapshot;
    public Path previewPath;
    public int crosshairSize;
    public int threshold;
    public ActionListener actionListener;
    public boolean touchEnabled;
    /**
     * Copy of the first non-null bitmap given to setImageBitmap. It is the base for undo resets
     * and the source for the restore shader.
     */
    public Bitmap originalBitmap;
    public Point touchPoint;
    public ProgressDialog progressDialog;

    public EraserView(EraserActivity context) {
        super(context);
        this.previewPath = new Path();
        this.pendingUpdate = false;
        this.backupBitmap = null;
        this.tempBitmap = null;
        this.radii = new ArrayList<>();
        this.paths = new ArrayList<>();
        this.historyIndex = -1;
        this.previewClear = true;
        this.strokePath = new Path();
        this.workBitmap = null;
        this.cursorPaint = new Paint();
        this.dashedPaint = new Paint();
        this.cursorStrokeWidth = BitmapUtils.dp(getContext(), 2);
        this.crosshairSize = 18;
        this.pixelPoints = new ArrayList<>();
        this.touchX = 100;
        this.touchY = 100;
        this.crosshairPaint = new Paint();
        this.eraseMode = true;
        this.touchEnabled = true;
        this.pendingSnapshot = false;
        this.fillRunning = false;
        this.linePath = new Path();
        this.eraseFlags = new ArrayList<>();
        this.modes = new ArrayList<>();
        this.offset = 200;
        this.offsetPx = 200;
        this.erasePaint = new Paint();
        this.originalBitmap = null;
        this.context = context;
        this.radius = 18;
        this.radiusPixels = 18;
        this.threshold = 30;
        this.mode = 1;
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.radius = BitmapUtils.dp(getContext(), this.radius);
        this.radiusPixels = BitmapUtils.dp(getContext(), this.radius);
        this.crosshairSize = BitmapUtils.dp(getContext(), 50);
        BitmapUtils.dp(getContext(), 50);
        this.erasePaint.setAlpha(0);
        this.erasePaint.setColor(0);
        this.erasePaint.setStyle(Paint.Style.STROKE);
        this.erasePaint.setStrokeJoin(Paint.Join.ROUND);
        this.erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR makes stroked pixels fully transparent whatever the paint's colour or alpha.
        this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.erasePaint.setAntiAlias(true);
        this.erasePaint.setStrokeWidth(this.radiusPixels / this.density);
        this.cursorPaint = new Paint();
        this.cursorPaint.setAntiAlias(true);
        this.cursorPaint.setColor(Color.RED);
        this.cursorPaint.setAntiAlias(true);
        this.cursorPaint.setStyle(Paint.Style.STROKE);
        this.cursorPaint.setStrokeJoin(Paint.Join.MITER);
        this.cursorPaint.setStrokeWidth(this.cursorStrokeWidth / this.density);
        this.dashedPaint = new Paint();
        this.dashedPaint.setAntiAlias(true);
        this.dashedPaint.setColor(Color.RED);
        this.dashedPaint.setAntiAlias(true);
        this.dashedPaint.setStyle(Paint.Style.STROKE);
        this.dashedPaint.setStrokeJoin(Paint.Join.MITER);
        this.dashedPaint.setStrokeWidth(this.cursorStrokeWidth / this.density);
        // Dash pattern of 10 on and 20 off, used for the lasso outline in onDraw.
        this.dashedPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
    }

    /**
     * Index of pixel (x, y) in a row-major getPixels array. Example: x=3, y=2, width=10 gives
     * 3 + 2*10 = 23.
     */
    public static int idx(int x, int y, int width) {
        return x + y * width;
    }

    /** Removes future history entries after a new stroke is drawn. */
    public final void truncateHistory() {
        // Each pass removes at the same index historyIndex+1, so the later entries shift down into
        // it. With 5 entries and historyIndex 2 it removes twice, leaving 3.
        while (this.paths.size() > this.historyIndex + 1) {
            this.paths.remove(this.historyIndex + 1);
            this.radii.remove(this.historyIndex + 1);
            this.modes.remove(this.historyIndex + 1);
            this.pixelPoints.remove(this.historyIndex + 1);
            this.eraseFlags.remove(this.historyIndex + 1);
        }
        // Posts HistoryChangeTask(2) to the activity's UI thread once the history has changed.
        if (this.actionListener != null) {
            ((EraserActivity) ((EraserActionListener) this.actionListener).activity).runOnUiThread(new HistoryChangeTask(2));
        }
    }

    /** Draws a path onto the mask canvas using the requested erase/restore mode. */
    public final void drawPathToBitmap(Path path, boolean erase) {
        path.isEmpty();
        // With erase set, SRC_IN with a fully transparent colour sets every pixel inside the path
        // to transparent, clearing the lasso area.
        if (erase) {
            Paint eraser = new Paint();
            eraser.setAntiAlias(true);
            eraser.setColor(0);
            eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            this.maskCanvas.drawPath(path, eraser);
        } else {
            // Keep-inside branch: the image is copied, the canvas cleared, the path filled opaque,
            // and then the copy drawn with SRC_IN. Only pixels inside the path survive; everything
            // outside becomes transparent.
            Bitmap snapshot =
                    EraserView.this.workBitmap.copy(
                            EraserView.this.workBitmap.getConfig(), true);
            new Canvas(snapshot).drawBitmap(EraserView.this.workBitmap, 0, 0, null);
            this.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            this.maskCanvas.drawPath(path, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            this.maskCanvas.drawBitmap(snapshot, 0, 0, paint);
            // The copy is recycled right away because maskCanvas now holds the result.
            snapshot.recycle();
        }
        this.previewClear = true;
    }

    /** Finalizes an eraser or restore stroke. */
    public final void commitStroke(boolean erase) {
        this.eraseMode = erase;
        // Without a lasso closed on touch up, this only warns and changes nothing.
        if (!this.hasPath) {
            Toast.makeText(
                            this.context,
                            this.context.getResources().getString(R.string.warn_draw_path),
                            Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // First commit of this lasso: back up the image, apply the lasso, and insert a history
        // entry at historyIndex+1 recording the current mode with a copy of linePath.
        if (this.pendingSnapshot) {
            this.backupBitmap =
                    EraserView.this.workBitmap.copy(
                            EraserView.this.workBitmap.getConfig(), true);
            drawPathToBitmap(this.linePath, this.eraseMode);
            this.paths.add(this.historyIndex + 1, new Path(this.linePath));
            this.radii.add(this.historyIndex + 1, this.radius);
            this.modes.add(this.historyIndex + 1, this.mode);
            this.pixelPoints.add(this.historyIndex + 1, null);
            this.eraseFlags.add(this.historyIndex + 1, this.eraseMode);
            this.historyIndex++;
            truncateHistory();
            invalidate();
            this.pendingSnapshot = false;
        } else {
            // Repeated commit: restore the pre-lasso copy, apply again with the new flag, and
            // overwrite the flag of the current entry so a replay gives the same result.
            setImageBitmap(this.backupBitmap);
            drawPathToBitmap(this.linePath, this.eraseMode);
            this.eraseFlags.set(this.historyIndex, this.eraseMode);
        }
    }

    /** Enables or disables drawing touches. */
    public final void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
        if (enabled) {
            setOnTouchListener(this);
        } else {
            setOnTouchListener(null);
        }
    }

    /** Creates a configured paint used by erase or restore strokes. */
    public final Paint createPaint(int mode, int width) {
        // Replaces erasePaint on every call. Mode 1 clears along the stroke. Mode 4 fills it with
        // originalBitmap through a repeating shader, so pixels come back at their own positions.
        // Any other mode gets a transparent stroke that changes nothing.
        this.erasePaint = new Paint();
        this.erasePaint.setAlpha(0);
        this.erasePaint.setStyle(Paint.Style.STROKE);
        this.erasePaint.setStrokeJoin(Paint.Join.ROUND);
        this.erasePaint.setStrokeCap(Paint.Cap.ROUND);
        this.erasePaint.setAntiAlias(true);
        this.erasePaint.setStrokeWidth(width);
        if (mode == 1) {
            this.erasePaint.setColor(0);
            this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        if (mode == 4) {
            // setColor(WHITE) restores full alpha after setAlpha(0); otherwise the shader would
            // draw at alpha 0.
            this.erasePaint.setColor(Color.WHITE);
            this.erasePaint.setShader(
                    new BitmapShader(
                            EraserView.this.originalBitmap,
                            Shader.TileMode.REPEAT,
                            Shader.TileMode.REPEAT));
        }
        return this.erasePaint;
    }

    /** Replays the undo history into the current mask canvas. */
    public final void replayHistory() {
        // Replays from entry 0 in order, because each step acts on the result of the earlier ones.
        // The caller must reset the bitmap first, or steps are applied twice.
        for (int historyStep = 0; historyStep <= this.historyIndex; historyStep++) {
            if (((Integer) this.modes.get(historyStep)) == 1
                    || ((Integer) this.modes.get(historyStep)) == 4) {
                this.previewPath = new Path((Path) this.paths.get(historyStep));
                this.erasePaint =
                        createPaint(
                                (Integer) this.modes.get(historyStep),
                                (Integer) this.radii.get(historyStep));
                this.maskCanvas.drawPath(this.previewPath, this.erasePaint);
                this.previewPath.reset();
            }
            if (((Integer) this.modes.get(historyStep)) == 2) {
                // A mode 2 entry holds a Vector of points. They are made transparent in one
                // getPixels/setPixels round trip, with idx mapping each point into the flat array.
                Vector<Point> points = (Vector<Point>) this.pixelPoints.get(historyStep);
                int bitmapWidth = this.imageWidth;
                int bitmapHeight = this.imageHeight;
                int[] pixels = new int[bitmapWidth * bitmapHeight];
                this.workBitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
                for (int pointIndex = 0; pointIndex < points.size(); pointIndex++) {
                    Point point = (Point) points.get(pointIndex);
                    pixels[idx(point.x, point.y, this.imageWidth)] = Color.TRANSPARENT;
                }
                this.workBitmap.setPixels(
                        pixels,
                        0,
                        this.imageWidth,
                        0,
                        0,
                        this.imageWidth,
                        this.imageHeight);
            }
            // A mode 3 entry goes through drawPathToBitmap with its stored flag, just as a lasso
            // commit does.
            if (((Integer) this.modes.get(historyStep)) == 3) {
                drawPathToBitmap(
                        new Path((Path) this.paths.get(historyStep)),
                        (Boolean) this.eraseFlags.get(historyStep));
            }
        }
    }

    /** Returns a copy of the current result bitmap. */
    public Bitmap getFinalBitmap() {
        Bitmap result = this.workBitmap.copy(this.workBitmap.getConfig(), true);
        return result;
    }

    /** Returns the last applied history mode, or 0 for original. */
    public int getLastChangeMode() {
        if (this.historyIndex < 0) {
            return 0;
        }
        return (Integer) this.modes.get(this.historyIndex);
    }

    /** Returns the tool offset last set from the UI. */
    public int getOffset() {
        return this.offset;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the view's own image is drawn until setImageBitmap creates maskCanvas.
        if (this.maskCanvas == null) {
            return;
        }
        // Stamps the live brush path into workBitmap, which the image view shows. The stamp is
        // skipped for one frame after a slider change.
        if (!this.pendingUpdate && this.previewDirty) {
            this.erasePaint = createPaint(this.mode, this.radius);
            this.maskCanvas.drawPath(this.previewPath, this.erasePaint);
            this.previewDirty = false;
        }
        // Cursors go on the view canvas, not the bitmap: a circle crosshairSize across at the
        // touch point, a 7dp dot offsetPx below it at the finger, and two crosshair lines.
        if (this.mode == 2) {
            this.crosshairPaint = new Paint();
            this.crosshairPaint.setColor(Color.RED);
            this.cursorPaint.setStrokeWidth(this.cursorStrokeWidth / this.density);
            canvas.drawCircle(
                    this.touchX, this.touchY, this.crosshairSize / 2, this.cursorPaint);
            canvas.drawCircle(
                    this.touchX,
                    this.touchY + this.offsetPx,
                    BitmapUtils.dp(getContext(), 7) / this.density,
                    this.crosshairPaint);
            this.crosshairPaint.setStrokeWidth(BitmapUtils.dp(getContext(), 1) / this.density);
            canvas.drawLine(
                    this.touchX - this.crosshairSize / 2,
                    this.touchY,
                    this.touchX + this.crosshairSize / 2,
                    this.touchY,
                    this.crosshairPaint);
            canvas.drawLine(
                    this.touchX,
                    this.touchY - this.crosshairSize / 2,
                    this.touchX,
                    this.touchY + this.crosshairSize / 2,
                    this.crosshairPaint);
            this.previewClear = true;
        }
        if (this.mode == 3) {
            this.crosshairPaint = new Paint();
            this.crosshairPaint.setColor(Color.RED);
            this.cursorPaint.setStrokeWidth(this.cursorStrokeWidth / this.density);
            canvas.drawCircle(
                    this.touchX, this.touchY, this.crosshairSize / 2, this.cursorPaint);
            canvas.drawCircle(
                    this.touchX,
                    this.touchY + this.offsetPx,
                    BitmapUtils.dp(getContext(), 7) / this.density,
                    this.crosshairPaint);
            this.crosshairPaint.setStrokeWidth(BitmapUtils.dp(getContext(), 1) / this.density);
            canvas.drawLine(
                    this.touchX - this.crosshairSize / 2,
                    this.touchY,
                    this.touchX + this.crosshairSize / 2,
                    this.touchY,
                    this.crosshairPaint);
            canvas.drawLine(
                    this.touchX,
                    this.touchY - this.crosshairSize / 2,
                    this.touchX,
                    this.touchY + this.crosshairSize / 2,
                    this.crosshairPaint);
            // Draws the dashed lasso outline only while a gesture is under way.
            if (!this.previewClear) {
                this.dashedPaint.setStrokeWidth(this.cursorStrokeWidth / this.density);
                canvas.drawPath(this.linePath, this.dashedPaint);
            }
        }
        // A circle with diameter radius matches the stroke width, so it shows the area a stroke
        // will cover.
        if (this.mode == 1 || this.mode == 4) {
            this.crosshairPaint = new Paint();
            this.crosshairPaint.setColor(Color.RED);
            this.cursorPaint.setStrokeWidth(this.cursorStrokeWidth / this.density);
            canvas.drawCircle(
                    this.touchX, this.touchY, this.radius / 2, this.cursorPaint);
            canvas.drawCircle(
                    this.touchX,
                    this.touchY + this.offsetPx,
                    BitmapUtils.dp(getContext(), 7) / this.density,
                    this.crosshairPaint);
        }
        this.pendingUpdate = false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Every event is first posted to the activity's UI thread as a ToolPanelToggle carrying
        // the action code.
        if (this.actionListener != null) {
            int touchAction = event.getAction();
            EraserActionListener eraserListener = (EraserActionListener) this.actionListener;
            ((EraserActivity) eraserListener.activity)
                    .runOnUiThread(new androidx.core.content.res.ToolPanelToggle(touchAction, 2, eraserListener));
        }
        if (this.mode == 2) {
            this.previewClear = false;
            this.touchX = event.getX();
            this.touchY = event.getY() - this.offsetPx;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // Bounds check in bitmap coordinates; a release outside the image reads no
                    // colour.
                    if (this.touchX >= 0 && this.touchY >= 0 && this.touchX < this.workBitmap.getWidth() && this.touchY < this.workBitmap.getHeight()) {
                        this.touchPoint = new Point((int) this.touchX, (int) this.touchY);
                        EraserView.selectedColor =
                                this.workBitmap.getPixel(
                                        (int) this.touchX, (int) this.touchY);
                        // Only one colour task runs at a time. A release during one updates only
                        // selectedColor and touchPoint.
                        if (!this.fillRunning) {
                            this.fillRunning = true;
                            new ColorSelectTask(this, EraserView.selectedColor).execute();
                        }
                    }
                    invalidate();
                    break;
                default:
                    break;
            }
        }
        if (this.mode == 3) {
            this.touchX = event.getX();
            this.touchY = event.getY() - this.offsetPx;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    this.pendingSnapshot = true;
                    this.previewClear = false;
                    this.downX = this.touchX;
                    this.downY = this.touchY;
                    this.linePath = new Path();
                    this.linePath.moveTo(this.touchX, this.touchY);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.linePath.lineTo(this.touchX, this.touchY);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // Returning to the down point closes the lasso into a shape that can be
                    // filled.
                    this.linePath.lineTo(this.touchX, this.touchY);
                    this.linePath.lineTo(this.downX, this.downY);
                    this.hasPath = true;
                    invalidate();
                    if (this.actionListener != null) {
                        ((EraserActivity) ((EraserActionListener) this.actionListener).activity).runOnUiThread(new HistoryChangeTask(2));
                    }
                    break;
                default:
                    // Other lasso actions, such as cancel, are not consumed.
                    return false;
            }
        }
        // Modes 1 and 4 erase live through onDraw. On release the stroke is stamped and copied into
        // history at historyIndex+1, before previewPath is reset, so the copy keeps its points.
        if (this.mode == 1 || this.mode == 4) {
            this.touchX = event.getX();
            this.touchY = event.getY() - this.offsetPx;
            this.previewDirty = true;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Each new stroke takes its width from the current radius.
                    this.erasePaint.setStrokeWidth(this.radius);
                    this.previewPath = new Path();
                    this.previewPath.moveTo(this.touchX, this.touchY);
                    this.strokePath.moveTo(this.touchX, this.touchY);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.strokePath.lineTo(this.touchX, this.touchY);
                    this.previewPath.lineTo(this.touchX, this.touchY);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    this.strokePath.lineTo(this.touchX, this.touchY);
                    this.previewPath.lineTo(this.touchX, this.touchY);
                    invalidate();
                    this.paths.add(this.historyIndex + 1, new Path(this.previewPath));
                    this.radii.add(this.historyIndex + 1, this.radius);
                    this.modes.add(this.historyIndex + 1, this.mode);
                    this.pixelPoints.add(this.historyIndex + 1, null);
                    this.eraseFlags.add(this.historyIndex + 1, this.eraseMode);
                    this.maskCanvas.drawPath(this.previewPath, createPaint(this.mode, this.radius));
                    this.previewPath.reset();
                    // historyIndex moves onto the new entry before truncating, so only the entries
                    // after it are dropped.
                    this.historyIndex++;
                    truncateHistory();
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    /** Stores the UI callback notified on touches and history changes. */
    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (bm != null) {
            // Only the first bitmap becomes originalBitmap, so later resets from undo and redo
            // keep the same base.
            if (this.originalBitmap == null) {
                this.originalBitmap = bm.copy(bm.getConfig(), true);
            }
            this.imageWidth = bm.getWidth();
            this.imageHeight = bm.getHeight();
            // A new mutable bitmap is made each call and bm is drawn into it, so bm is never drawn
            // on. This also replaces maskCanvas and discards the old one.
            this.workBitmap =
                    Bitmap.createBitmap(this.imageWidth, this.imageHeight, bm.getConfig());
            this.maskCanvas = new Canvas();
            this.maskCanvas.setBitmap(this.workBitmap);
            this.maskCanvas.drawBitmap(bm, 0, 0, null);
            if (this.touchEnabled) {
                setTouchEnabled(true);
            }
            super.setImageBitmap(this.workBitmap);
        }
    }

    /** Switches the preview to erase, restore, or view mode. */
    public void setMODE(int mode) {
        this.mode = mode;
        // Leaving mode 2 frees tempBitmap. Leaving mode 3 drops the lasso state and its backup, so
        // a later commitStroke warns.
        if (mode != 2 && this.tempBitmap != null) {
            this.tempBitmap.recycle();
            this.tempBitmap = null;
        }
        if (mode != 3) {
            this.previewClear = true;
            this.hasPath = false;
            if (this.backupBitmap != null) {
                this.backupBitmap.recycle();
                this.backupBitmap = null;
            }
        }
    }

    /** Sets the movable tool offset from the touch point. */
    public void setOffset(int offset) {
        this.offset = offset;
        // For example, offset 75 from slider progress 225 becomes dp(75) pixels.
        this.offsetPx = (int) (BitmapUtils.dp(this.context, offset) / this.density);
        this.pendingUpdate = true;
    }

    /** Sets the brush radius from the UI controls. */
    public void setRadius(int radius) {
        // Radius 20 becomes dp(20) pixels; with density 1, radius equals radiusPixels.
        this.radiusPixels = BitmapUtils.dp(getContext(), radius);
        this.radius = (int) (this.radiusPixels / this.density);
        this.pendingUpdate = true;
    }

    /** Stores the threshold value from the UI controls. */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
        if (this.historyIndex >= 0) {
            ((Integer) this.modes.get(this.historyIndex)).intValue();
        }
    }

    public void setUndoRedoListener(UndoRedoListener undoRedoListener) {
    }

}

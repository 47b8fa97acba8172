// Stand-in for the unserved puzzle-layout library: the view that lays photos out in a collage layout.
package h7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

import photo.editor.anonymousmask.CustomCollage.layout.CollageCell;
import puzzle.PuzzleLayout;

/**
 * An ImageView whose own image is the background; over it each piece is drawn clipped to its
 * cell, then the lines. A tap selects a piece, a drag moves its photo inside the cell, two
 * fingers zoom it, and dropping a dragged photo on another cell swaps the two photos.
 */
public class PuzzleView extends AppCompatImageView {

    public interface OnPieceSelectedListener {
        void onPieceSelected(BasePuzzlePiece piece);
    }

    private PuzzleLayout puzzleLayout;
    private final List<BasePuzzlePiece> puzzlePieces = new ArrayList<>();
    private final RectF bounds = new RectF();
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BasePuzzlePiece handlingPiece;
    private OnPieceSelectedListener onPieceSelectedListener;
    private boolean touchEnable = true;
    public boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int lineSize = 4;
    private int lineColor = Color.WHITE;
    private int selectedLineColor = Color.YELLOW;
    private int handleBarColor = Color.YELLOW;
    private int animateDuration;
    private float piecePadding, pieceRadian;
    private float downX, downY, downDistance;
    private boolean moved;

    public PuzzleView(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        // Only the attributes the base image view reads take effect here; the library's view also
        // reads its own XML attributes for line size, line colour, piece padding and corner
        // radius.
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzlePieces.clear();
        handlingPiece = null;
        puzzleLayout = layout;
        if (layout != null && getWidth() > 0) applyLayout();
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    private void applyLayout() {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        puzzleLayout.setOuterBounds(bounds);
        puzzleLayout.layout();
        puzzleLayout.setPadding(piecePadding);
        puzzleLayout.setRadian(pieceRadian);
        for (int i = 0; i < puzzlePieces.size() && i < puzzleLayout.getAreaCount(); i++) {
            puzzlePieces.get(i).moveTo(puzzleLayout.getArea(i));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (puzzleLayout != null && w > 0 && h > 0) applyLayout();
    }

    /** Puts the bitmap into the next empty cell; with every cell filled it is dropped. */
    public void addPiece(Bitmap bitmap) {
        if (puzzleLayout == null || bitmap == null) return;
        int index = puzzlePieces.size();
        if (index >= puzzleLayout.getAreaCount()) return;
        puzzlePieces.add(new BasePuzzlePiece(bitmap, puzzleLayout.getArea(index)));
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) addPiece(bitmap);
    }

    /** Replaces the photo of the selected piece. */
    public void replace(Bitmap bitmap) {
        if (handlingPiece == null || bitmap == null) return;
        handlingPiece.bitmap = bitmap;
        handlingPiece.fillArea();
        invalidate();
    }

    public List<BasePuzzlePiece> getPuzzlePieces() {
        return puzzlePieces;
    }

    public int getPiecePosition(BasePuzzlePiece piece) {
        return puzzlePieces.indexOf(piece);
    }

    public BasePuzzlePiece getPiece() {
        return handlingPiece;
    }

    public void clearHandling() {
        handlingPiece = null;
        invalidate();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        onPieceSelectedListener = listener;
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
        invalidate();
    }

    public void setLineSize(int size) {
        lineSize = size;
        invalidate();
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        selectedLineColor = color;
    }

    public void setHandleBarColor(int color) {
        // In this stub the colour is only stored and never drawn, unlike the library's view, which
        // draws handle bars in this colour on the selected piece's lines.
        handleBarColor = color;
    }

    public void setAnimateDuration(int duration) {
        // In this stub the duration is only stored and a swap happens at once, unlike the
        // library's view, which animates pieces over this time.
        animateDuration = duration;
    }

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        if (puzzleLayout != null) puzzleLayout.setPadding(padding);
        invalidate();
    }

    public void setPieceRadian(float radian) {
        pieceRadian = radian;
        if (puzzleLayout != null) puzzleLayout.setRadian(radian);
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) return;
        for (BasePuzzlePiece piece : puzzlePieces) {
            canvas.save();
            canvas.clipPath(piece.area.getAreaPath());
            canvas.drawBitmap(piece.bitmap, piece.getMatrix(), piecePaint);
            canvas.restore();
        }
        linePaint.setStrokeWidth(lineSize);
        linePaint.setColor(lineColor);
        if (needDrawLine) {
            for (float[] l : puzzleLayout.getLines()) canvas.drawLine(l[0], l[1], l[2], l[3], linePaint);
        }
        if (needDrawOuterLine) {
            for (float[] l : puzzleLayout.getOuterLines()) canvas.drawLine(l[0], l[1], l[2], l[3], linePaint);
        }
        if (handlingPiece != null && touchEnable) {
            linePaint.setColor(selectedLineColor);
            canvas.drawPath(handlingPiece.area.getAreaPath(), linePaint);
        }
    }

    private BasePuzzlePiece pieceAt(float x, float y) {
        for (BasePuzzlePiece piece : puzzlePieces) {
            if (piece.area.contains(x, y)) return piece;
        }
        return null;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Here a gesture can only select, drag, zoom or swap photos; in the library's view,
        // dragging an inner line also moves it and resizes the cells on both sides.
        if (!touchEnable) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                handlingPiece = pieceAt(downX, downY);
                if (handlingPiece != null) handlingPiece.record();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingPiece != null && event.getPointerCount() == 2) {
                    downDistance = distance(event);
                    handlingPiece.record();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handlingPiece == null) break;
                if (event.getPointerCount() >= 2 && downDistance > 0) {
                    float scale = distance(event) / downDistance;
                    handlingPiece.getMatrix().set(handlingPiece.getPreviousMatrix());
                    handlingPiece.getMatrix().postScale(scale, scale, handlingPiece.area.centerX(), handlingPiece.area.centerY());
                    moved = true;
                } else if (event.getPointerCount() == 1) {
                    float dx = event.getX() - downX, dy = event.getY() - downY;
                    if (Math.abs(dx) + Math.abs(dy) > 10) moved = true;
                    handlingPiece.getMatrix().set(handlingPiece.getPreviousMatrix());
                    handlingPiece.getMatrix().postTranslate(dx, dy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                downDistance = 0;
                break;
            case MotionEvent.ACTION_UP:
                BasePuzzlePiece target = pieceAt(event.getX(), event.getY());
                if (handlingPiece != null && moved && target != null && target != handlingPiece) {
                    Bitmap bitmap = target.bitmap;
                    target.bitmap = handlingPiece.bitmap;
                    handlingPiece.bitmap = bitmap;
                    target.fillArea();
                    handlingPiece.fillArea();
                    handlingPiece = target;
                } else if (handlingPiece != null) {
                    handlingPiece.record();
                }
                if (handlingPiece != null && onPieceSelectedListener != null) {
                    onPieceSelectedListener.onPieceSelected(handlingPiece);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}

/*
 * Draws one indicator dot as a circle whose radius, colour and paint come from an IndicatorConfig.
 * The constructor builds a single anti-aliased FILL Paint and passes it to every holder and to the
 * animator, each holder with its own int selector. Callers set centerX, centerY and selectedIndex
 * before calling draw.
 */
package indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.gms.internal.ads.l51;

import animation.AnimationType;

import config.IndicatorConfig;

import painter.DotAnimator;

import painter.PaintHolder;

public final class DotDrawer {
    public final l51 colorHolder;
    public final l51 colorPainter;
    public final l51 fillPainter;
    public final l51 activeHolder;
    public final l51 activePainter;
    public final PaintHolder sizePainter;
    public final PaintHolder inactivePainter;
    public final PaintHolder strokePainter;
    public final DotAnimator animator;
    public final l51 radiusHolder;
    /**
     * centerX and centerY are the circle's centre in canvas coordinates. selectedIndex is this
     * dot's position, which draw compares with config.selectedPosition to pick the selected
     * colour.
     */
    public int centerY;
    public int centerX;
    public int selectedIndex;

    public DotDrawer(IndicatorConfig indicator) {
        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setAntiAlias(true);
        this.sizePainter = new PaintHolder(strokePaint, indicator, 0);
        this.colorPainter = new l51(strokePaint, indicator, 0);
        this.activePainter = new l51(strokePaint, indicator, 3);
        this.strokePainter = new PaintHolder(strokePaint, indicator, 2);
        this.fillPainter = new l51(strokePaint, indicator, 4);
        this.inactivePainter = new PaintHolder(strokePaint, indicator, 1);
        this.animator = new DotAnimator(strokePaint, indicator);
        this.radiusHolder = new l51(strokePaint, indicator, 1);
        this.colorHolder = new l51(strokePaint, indicator, 5);
        this.activeHolder = new l51(strokePaint, indicator, 2);
    }

    public final void draw(Canvas canvas, boolean isReverse) {
        if (this.colorPainter != null) {
            PaintHolder holder = this.sizePainter;
            int position = this.selectedIndex;
            int centerX = this.centerX;
            int centerY = this.centerY;
            // All drawing values are read from the config held by sizePainter.
            IndicatorConfig config = (IndicatorConfig) holder.config;
            float radius = config.radius;
            int stroke = config.strokeWidth;
            float scaleFactor = config.scaleFactor;
            int unselectedColor = config.unselectedColor;
            int selectedPosition = config.selectedPosition;
            int selectedColor = config.selectedColor;
            AnimationType animationType = config.getAnimationType();
            // The dot grows only for SCALE when not reversed, or for SCALE_DOWN when reversed. For
            // example, radius 6 with scaleFactor 1.5 gives 9; every other case keeps 6.
            if (animationType == AnimationType.SCALE && !isReverse || animationType == AnimationType.SCALE_DOWN && isReverse) {
                radius = scaleFactor * radius;
            }

            int color = unselectedColor;
            if (position == selectedPosition) {
                color = selectedColor;
            }

            Paint paint;
            // Under FILL, an unselected dot uses the holder's stroke paint set to strokeWidth. The
            // selected dot, and every dot under other animation types, uses the fill paint.
            if (animationType == AnimationType.FILL && position != selectedPosition) {
                paint = (Paint) holder.strokePaint;
                paint.setStrokeWidth((float) stroke);
            } else {
                paint = (Paint) holder.fillPaint;
            }

            // The colour is set again on each call because the same holder paint is used for every
            // draw, selected or not.
            paint.setColor(color);
            canvas.drawCircle((float) centerX, (float) centerY, radius, paint);
        }

    }
}

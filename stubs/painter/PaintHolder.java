// Stand-in for an indicator-view library piece merged into the app (not served); compile-only.
package painter;

import android.graphics.Paint;

import config.IndicatorConfig;

public class PaintHolder {
    public final Object fillPaint;
    public final Object strokePaint;
    public final Object config;

    public PaintHolder(Paint paint, IndicatorConfig config, int kind) {
        this.fillPaint = paint;
        Paint stroke = new Paint();
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setAntiAlias(true);
        this.strokePaint = stroke;
        this.config = config;
    }
}

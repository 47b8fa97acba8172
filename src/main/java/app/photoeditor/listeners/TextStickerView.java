/*
 * A FrameLayout that stacks a background image, the text and a dashed border, each inset by half a
 * handle, plus two handles gravitated to the top corners. TextInfo is the single state.
 * setTextInfo pushes it into the child views and the layout, and each setter changes one field
 * together with its view. getTextInfo folds the current position, scaled size and rotation back
 * into it. Each touch first updates the editor's selection, then reaches the gesture detector and
 * finally TouchListener, which drags and pinches the view.
 */
package app.photoeditor.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.google.android.gms.common.api.internal.OwnerCallback;

import java.io.File;

import app.listeners.TextEditResultHandler;
import app.sticker.rotation.TouchListener;
import stickers.StickerView;

/**
 * A text over a photo, drawn as its TextInfo says. One finger moves it, two fingers scale and
 * turn it. A touch selects it (its border and controls show); the top-left control deletes it,
 * the top-right control or a double tap opens it in the text editor again.
 */
public class TextStickerView extends FrameLayout {
    public OwnerCallback callback;
    private final TextView text;
    private final ImageView background;
    private final View border;
    private final View deleteControl;
    private final View editControl;
    private final GestureDetector gestureDetector;
    /**
     * The listener uses mode 0, and the constructor switches on rotation measuring; its drags and
     * pinches change this view's translation and scale directly.
     */
    private final TouchListener touchListener = new TouchListener(0);
    /**
     * Starts as an empty TextInfo, so getters called before setTextInfo return zeros or nulls.
     */
    private TextInfo info = new TextInfo();

    public TextStickerView(Context context) {
        super(context);
        // The handle is 24 dp in pixels. At density 2 that is 48 px, so each layer is inset by 24
        // px, and the border stroke is max(2, 4) = 4 px with 12 px dashes and 8 px gaps.
        int handle = (int) (24 * context.getResources().getDisplayMetrics().density);
        LayoutParams inner = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        inner.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each child gets its own copy of the params. The order of adding puts the background
        // under the text and the border above both.
        addView(background, new LayoutParams(inner));
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // The text size follows the box: it auto-sizes uniformly between 8 and 200 sp in 1 sp
        // steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(text, 8, 200, 1, TypedValue.COMPLEX_UNIT_SP);
        addView(text, new LayoutParams(inner));
        border = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(Math.max(2, handle / 12), Color.WHITE, handle / 4f, handle / 6f);
        border.setBackground(frame);
        addView(border, new LayoutParams(inner));
        deleteControl = StickerView.addHandle(this, handle, Color.rgb(220, 40, 40), Gravity.TOP | Gravity.START);
        editControl = StickerView.addHandle(this, handle, Color.rgb(40, 160, 70), Gravity.TOP | Gravity.END);
        deleteControl.setOnClickListener(new StickerDeleteListener(this));
        editControl.setOnClickListener(new StickerEditListener(this));
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this, 0));
        touchListener.isRotateEnabled = true;
        // The sticker starts unselected, with the border and both handles hidden until a touch.
        setBorderVisibility(false);
    }

    public void setTextInfo(TextInfo textInfo) {
        info = textInfo;
        // A view already in its parent keeps the parent's kind of layout params.
        ViewGroup.LayoutParams params = getLayoutParams() != null ? getLayoutParams() : new ViewGroup.LayoutParams(0, 0);
        // The stored size becomes the layout size; the view's scaleX and scaleY are not reset
        // here.
        params.width = textInfo.width;
        params.height = textInfo.height;
        setLayoutParams(params);
        setX(textInfo.x);
        setY(textInfo.y);
        setRotation(textInfo.rotation);
        text.setText(textInfo.text);
        text.setTypeface(typeface(textInfo.fontName));
        text.setTextColor(textInfo.textColor);
        text.setAlpha(textInfo.textAlpha / 100f);
        // A shadowProgress of 0 or less clears the shadow instead of setting a layer with that
        // radius.
        if (textInfo.shadowProgress > 0) {
            text.setShadowLayer(textInfo.shadowProgress, 0, 0, textInfo.shadowColor);
        } else {
            text.setShadowLayer(0, 0, 0, 0);
        }
        applyBackground();
    }

    /** The info with the current position, size and rotation. */
    public TextInfo getTextInfo() {
        info.x = getX();
        info.y = getY();
        if (getLayoutParams() != null) {
            // The pinch scale is folded into the size: a 200 px wide box at scale 1.5 reports 300.
            // The view keeps its scale, so repeated calls give the same numbers.
            info.width = (int) (getLayoutParams().width * getScaleX());
            info.height = (int) (getLayoutParams().height * getScaleY());
        }
        info.rotation = getRotation();
        return info;
    }

    private Typeface typeface(String fontName) {
        try {
            // A null or empty name, and any load error, gives Typeface.DEFAULT. Otherwise a file
            // path is tried before the assets.
            if (fontName == null || fontName.isEmpty()) return Typeface.DEFAULT;
            if (new File(fontName).exists()) return Typeface.createFromFile(fontName);
            return Typeface.createFromAsset(getContext().getAssets(), fontName);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    private void applyBackground() {
        // The name is looked up as a drawable resource of this package. "0", null or an unknown
        // name gives id 0, so the colour branch, or no image, is used instead.
        int id = info.bgDrawable == null || info.bgDrawable.equals("0") ? 0
                : getResources().getIdentifier(info.bgDrawable, "drawable", getContext().getPackageName());
        if (id != 0) {
            // Cast to BitmapDrawable so repeat tiling can be set on both axes, letting a small
            // pattern fill the whole box.
            BitmapDrawable pattern = (BitmapDrawable) getResources().getDrawable(id, null);
            pattern.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            background.setImageDrawable(pattern);
        } else if (info.bgColor != 0) {
            background.setImageDrawable(new ColorDrawable(info.bgColor));
        } else {
            background.setImageDrawable(null);
        }
        // The alpha, 0..255, applies to whichever image was set, including none.
        background.setImageAlpha(info.bgAlpha);
    }

    public void setBorderVisibility(boolean visible) {
        // One flag drives the border and both handles together.
        int visibility = visible ? VISIBLE : GONE;
        border.setVisibility(visibility);
        deleteControl.setVisibility(visibility);
        editControl.setVisibility(visibility);
    }

    public int getTextColor() {
        return info.textColor;
    }

    public void setTextColor(int color) {
        info.textColor = color;
        text.setTextColor(color);
    }

    public int getTextAlpha() {
        return info.textAlpha;
    }

    public void setTextAlpha(int alpha) {
        info.textAlpha = alpha;
        // This uses the same 0..100 scale as setTextInfo: 100 is opaque and 50 is half.
        text.setAlpha(alpha / 100f);
    }

    public int getBgColor() {
        return info.bgColor;
    }

    /** A colour background replaces a pattern. */
    public void setBgColor(int color) {
        info.bgColor = color;
        // The "0" marker makes applyBackground skip the resource lookup and use the colour.
        info.bgDrawable = "0";
        applyBackground();
    }

    public int getBgAlpha() {
        return info.bgAlpha;
    }

    public void setBgAlpha(int alpha) {
        info.bgAlpha = alpha;
        // Only the image alpha changes; the background image itself stays.
        background.setImageAlpha(alpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Selection happens on the first finger only, before any gesture handling, so the editor
        // knows the selected text before the sticker moves.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The touched text becomes the editor's selected text, on top of the others.
            if (callback != null && callback.owner instanceof TextEditResultHandler) {
                ((TextEditResultHandler) callback.owner).editing.clearSelections();
                ((TextEditResultHandler) callback.owner).editing.selectedText = this;
            }
            // The sticker is raised and its border shown even when no editor callback is set.
            bringToFront();
            setBorderVisibility(true);
        }
        // The gesture detector only watches. The return value comes from TouchListener, which
        // claims every event while it is enabled.
        gestureDetector.onTouchEvent(event);
        return touchListener.onTouch(this, event);
    }
}

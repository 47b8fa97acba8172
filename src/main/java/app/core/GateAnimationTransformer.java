/*
 * Page transformer that swings each page about one vertical edge while holding it in place, like a
 * gate. variant only changes toString: 5, set by the String constructor, prints the label in angle
 * brackets, and every other variant uses Object's text.
 */
package app.core;

import android.view.View;

import app.slider.PageTransformer;

public final class GateAnimationTransformer implements PageTransformer {
    public String label;
    public final int variant;

    public GateAnimationTransformer(int variant) {
        this.variant = variant;
        if (this.variant != 4) {
            return;
        }
        this.label = "GateAnimationn";
    }

    public GateAnimationTransformer(String label) {
        this.variant = 5;
        this.label = label;
    }

    @Override
    public void transformPage(View view, float f) {
        // Cancels the page's own scroll offset so it only rotates. For example, f = -0.5 pivots on
        // the left edge at 45 degrees, and f = 0.5 pivots on the right edge at -45. Pages beyond
        // one position either way are hidden.
        view.setTranslationX(-view.getWidth() * f);
        if (f < -1.0f) {
            view.setAlpha(0.0f);
        } else if (f <= 0.0f) {
            view.setAlpha(1.0f);
            view.setPivotX(0.0f);
            view.setRotationY(90.0f * Math.abs(f));
        } else if (f <= 1.0f) {
            view.setAlpha(1.0f);
            view.setPivotX(view.getWidth());
            view.setRotationY(-90.0f * Math.abs(f));
        } else {
            view.setAlpha(0.0f);
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            default: {
                return super.toString();
            }
            case 5: 
        }
        return "<" + this.label + ">";
    }
}

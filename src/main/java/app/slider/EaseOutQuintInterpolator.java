/*
 * Quintic ease-out curve: fast at the start and settling gently at the end.
 */
package app.slider;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out interpolator
 * 1 - (1-x)^5
 */
public final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float x) {
        final float f = x - 1.0f;
        // At x = 0.5, f = -0.5 and f^5 = -0.03125, giving 0.96875. x = 0 maps to 0 and x = 1 to 1.
        return f * f * f * f * f + 1.0f;
    }
}

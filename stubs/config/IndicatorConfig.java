// Stand-in for an indicator-view library piece merged into the app (not served); compile-only.
package config;

import animation.AnimationType;

public class IndicatorConfig {
    public float radius;
    public int strokeWidth;
    public float scaleFactor;
    public int unselectedColor;
    public int selectedPosition;
    public int selectedColor;
    public AnimationType animationType = AnimationType.NONE;

    public AnimationType getAnimationType() {
        return animationType;
    }
}

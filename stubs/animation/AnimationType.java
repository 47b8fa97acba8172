// Stand-in for an indicator-view library piece merged into the app (not served); compile-only.
package animation;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}

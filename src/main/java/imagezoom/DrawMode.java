package imagezoom;

/** IMAGE: touches zoom and pan the image. DRAW: touches are left to the owner, who draws. */
public enum DrawMode {
    /**
     * TouchImageView never reads this mode; its owner decides what touches do.
     */
    IMAGE, DRAW
}

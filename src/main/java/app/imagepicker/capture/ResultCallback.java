package app.imagepicker.capture;

/** Told when a capture produced no image. */
public interface ResultCallback {
    /**
     * Takes no argument, because there is no image to pass.
     */
    void onEmpty();
}

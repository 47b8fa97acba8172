package app.eraser;

/** The UI callback that EraserView tells about touches and history changes. */
public interface ActionListener {
}

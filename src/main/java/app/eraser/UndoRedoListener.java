package app.eraser;

/** Listener type of EraserView.setUndoRedoListener. */
public interface UndoRedoListener {
}

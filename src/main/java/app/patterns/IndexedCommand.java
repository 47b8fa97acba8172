package app.patterns;

import photo.editor.anonymousmask.CustomCollage.templates.SlantLayout;

/**
 * index is fixed at construction. SlantLayout switches on it to pick a layout.
 */
public abstract class IndexedCommand extends SlantLayout {

    public final int index;

    public IndexedCommand(int patternIndex) {
        index = patternIndex;
    }

}

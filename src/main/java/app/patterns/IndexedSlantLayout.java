package app.patterns;

import photo.editor.anonymousmask.CustomCollage.templates.SlantLayout;

/**
 * index is fixed at construction. PresetSlantLayout switches on it to pick a layout.
 */
public abstract class IndexedSlantLayout extends SlantLayout {

    public final int index;

    /**
     * index is final, so a layout's pattern never changes after construction.
     */
    public IndexedSlantLayout(int patternIndex) {
        index = patternIndex;
    }

}

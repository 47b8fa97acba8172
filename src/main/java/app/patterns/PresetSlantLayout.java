/*
 * Runs one preset slant layout chosen by two numbers: mode picks the preset group and the
 * inherited index picks the entry in it. Each entry calls the inherited applyPair, applyQuad or
 * applyTriple with fixed heights, and each height pair adds up to 1 (0.56 with 0.44, or 0.5 with
 * 0.5).
 */
package app.patterns;

public final class PresetSlantLayout extends IndexedSlantLayout {

    public final int mode;

    public PresetSlantLayout(int patternIndex, int indexOfMode) {
        super(patternIndex);
        mode = indexOfMode;
    }

    @Override
    public void apply() {
        // Mode 0 has entries 0 to 3, mode 1 entries 0 to 5, and any other mode entries 0 and 1; an
        // index outside its mode's range does nothing.
        switch (mode) {
            case 0:
                float BASE_HEIGHT = 0.56f;
                float SECOND_BASE_HEIGHT = 0.44f;
                switch (index) {
                    case 0:
                        applyPair(0, 1, BASE_HEIGHT, SECOND_BASE_HEIGHT);
                        break;
                    case 1:
                        applyPair(0, 2, BASE_HEIGHT, SECOND_BASE_HEIGHT);
                        break;
                    case 2:
                        applyQuad(0, BASE_HEIGHT, SECOND_BASE_HEIGHT, BASE_HEIGHT, SECOND_BASE_HEIGHT);
                        break;
                    case 3:
                        applyTriple(0, 1, 2);
                        break;
                }
                break;
            case 1:
                float SAME = 0.5f;
                float SLIGHT = 0.56f;
                // SLIGHT holds 0.56 and BIG 0.44, so SLIGHT, BIG passes the larger value first;
                // entries 0 to 3 pass an even split first, then SLIGHT, BIG.
                float BIG = 0.44f;
                switch (index) {
                    case 0:
                        applyPair(0, 1, SAME, SAME);
                        applyPair(0, 2, SLIGHT, BIG);
                        break;
                    case 1:
                        applyPair(0, 1, SAME, SAME);
                        applyPair(1, 2, SLIGHT, BIG);
                        break;
                    case 2:
                        applyPair(0, 2, SAME, SAME);
                        applyPair(0, 1, SLIGHT, BIG);
                        break;
                    case 3:
                        applyPair(0, 2, SAME, SAME);
                        applyPair(1, 1, SLIGHT, BIG);
                        break;
                    case 4:
                        applyPair(0, 1, BIG, SLIGHT);
                        applyPair(0, 2, SLIGHT, BIG);
                        break;
                    case 5:
                        applyPair(0, 2, SLIGHT, BIG);
                        applyPair(1, 1, BIG, SLIGHT);
                        break;
                }
                break;
            // Negative modes land here too; both entries match mode 0's first two, with the
            // heights written as literals.
            default:
                switch (index) {
                    case 0:
                        applyPair(0, 1, 0.56f, 0.44f);
                        break;
                    case 1:
                        applyPair(0, 2, 0.56f, 0.44f);
                        break;
                }
        }
    }
}

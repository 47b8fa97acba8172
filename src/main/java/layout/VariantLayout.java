package layout;

import grid.CellLayout;

/**
 * Base for layouts that choose one of variantCount() arrangements by a fixed variant index.
 */
public abstract class VariantLayout extends CellLayout {
    public final int variant;

    /**
     * This runs before the subclass constructor body, so subclass fields still hold their defaults
     * when variantCount() is called here. For TypedLayout, kind reads as 0 at this point, giving a
     * count of 11 whatever kind is passed.
     */
    public VariantLayout(int variant) {
        // the range check has no effect; the variant is kept as given
        if (variant >= this.variantCount()) {
            this.variantCount();
            this.variantCount();
        }
        this.variant = variant;
    }

    public abstract int variantCount();
}

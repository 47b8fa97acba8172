/*
 * Maps each of six variants to a single splitAt call on index 0. The call's second argument is 1
 * or 2, and its ratio is one half, one third or two thirds.
 */
package layout;

public final class HalfLayout extends VariantLayout {
    public final float ratio = 0.5F;

    public HalfLayout(int variant) {
        super(variant);
    }

    @Override
    public final void build() {
        float ratio = this.ratio;
        switch (this.variant) {
            case 0:
            // Variant 0, and any value outside 1 to 5, falls through to the half split with
            // argument 1.
            default:
                this.splitAt(0, 1, ratio);
                break;
            case 1:
                this.splitAt(0, 2, ratio);
                break;
            case 2:
                this.splitAt(0, 1, 0.33333334F);
                break;
            case 3:
                this.splitAt(0, 1, 0.6666667F);
                break;
            case 4:
                this.splitAt(0, 2, 0.33333334F);
                break;
            case 5:
                this.splitAt(0, 2, 0.6666667F);
        }

    }

    @Override
    public final int variantCount() {
        return 6;
    }
}

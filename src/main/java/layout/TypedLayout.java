/*
 * Turns a pair of kind and variant into a fixed sequence of inherited split calls. variantCount
 * reports how many variants each kind offers. build branches first on kind, then on variant, and
 * runs that kind's recipe. Both methods read only two final ints: kind, set here, and variant, set
 * by the superclass constructor. Inside a recipe the calls must keep their written order, because
 * later calls name indices such as 3 or 5 that only make sense after the earlier ones.
 */
package layout;

public final class TypedLayout extends VariantLayout {
    /**
     * Picks the recipe family. Any value outside 0 to 6, negatives included, goes to the shared
     * fallback in build and gets a count of 6 in variantCount.
     */
    public final int kind;

    public TypedLayout(int variant, int kind) {
        super(variant);
        this.kind = kind;
    }

    /**
     * The counts per kind are 11 for kind 0, 17 for kind 1, 8 for kinds 2 and 3, 9 for kind 5 and
     * 12 for kind 6. Everything else gets 6. For example, kind 4 passes every inequality test,
     * reaches kind != 6 as true, and so gets 6, the same as kind 9 or -1.
     */
    @Override
    public final int variantCount() {
        int kind = this.kind;
        int count;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2 && kind != 3) {
                    if (kind == 5) {
                        count = 9;
                    } else if (kind != 6) {
                        count = 6;
                    } else {
                        count = 12;
                    }
                } else {
                    count = 8;
                }
            } else {
                count = 17;
            }
        } else {
            count = 11;
        }

        return count;
    }

    /**
     * Each kind returns right after its inner switch or if chain, so no kind falls into the next.
     * An unmatched variant either runs a fallback recipe or, for kinds 0, 3 and 5, makes no call
     * at all.
     */
    @Override
    public final void build() {
        int kind = this.kind;
        int variant = this.variant;
        switch (kind) {
            case 0:
                switch (variant) {
                    case 0:
                        // Variants 0 and 1 pass the same counts to splitGrid with the last two
                        // arguments swapped.
                        splitGrid(0, 3, 1);
                        break;
                    case 1:
                        splitGrid(0, 1, 3);
                        break;
                    case 2:
                        // The first call splits index 0 four ways. The next four calls cut indices
                        // 3, 2, 1 and 0, from the highest down, at 0.8, 0.6, 0.4 and 0.2. Variant
                        // 3 is the same recipe with arguments 1 and 2 exchanged.
                        splitEven(0, 4, 2);
                        splitAt(3, 1, 0.8F);
                        splitAt(2, 1, 0.6F);
                        splitAt(1, 1, 0.4F);
                        splitAt(0, 1, 0.2F);
                        break;
                    case 3:
                        splitEven(0, 4, 1);
                        splitAt(3, 2, 0.8F);
                        splitAt(2, 2, 0.6F);
                        splitAt(1, 2, 0.4F);
                        splitAt(0, 2, 0.2F);
                        break;
                    case 4:
                        // Variants 4 and 5 repeat 2 and 3 with the ratios reversed, so index 3
                        // gets 0.2 and index 0 gets 0.8.
                        splitEven(0, 4, 2);
                        splitAt(3, 1, 0.2F);
                        splitAt(2, 1, 0.4F);
                        splitAt(1, 1, 0.6F);
                        splitAt(0, 1, 0.8F);
                        break;
                    case 5:
                        splitEven(0, 4, 1);
                        splitAt(3, 2, 0.2F);
                        splitAt(2, 2, 0.4F);
                        splitAt(1, 2, 0.6F);
                        splitAt(0, 2, 0.8F);
                        break;
                    case 6:
                        // Index 0 is split three ways, then indices 2, 1 and 0 are split three,
                        // two and three ways with the other argument. Variant 7 swaps every 1 and
                        // 2.
                        splitEven(0, 3, 1);
                        splitEven(2, 3, 2);
                        splitEven(1, 2, 2);
                        splitEven(0, 3, 2);
                        break;
                    case 7:
                        splitEven(0, 3, 2);
                        splitEven(2, 3, 1);
                        splitEven(1, 2, 1);
                        splitEven(0, 3, 1);
                        break;
                    case 8:
                        splitAt(0, 1, 0.8F);
                        splitEven(1, 5, 2);
                        splitAt(0, 1, 0.5F);
                        splitAt(1, 2, 0.5F);
                        break;
                    case 9:
                        splitEven(0, 3, 1);
                        splitEven(2, 2, 2);
                        splitEven(1, 3, 2);
                        splitAt(0, 2, 0.75F);
                        splitAt(0, 2, 0.33333334F);
                        break;
                    case 10:
                        // After splitGrid, indices 5 and 4 are halved with argument 2, the higher
                        // index first.
                        splitGrid(0, 2, 1);
                        splitAt(5, 2, 0.5F);
                        splitAt(4, 2, 0.5F);
                        break;
                    default:
                        break;
                }
                return;
            case 1:
                switch (variant) {
                    // Kind 1 covers variants 0 to 16. Any other value, negative included, repeats
                    // variant 0's even five-way split.
                    case 0:
                        splitEven(0, 5, 1);
                        break;
                    case 1:
                        splitEven(0, 5, 2);
                        break;
                    case 2:
                        // Variants 2 and 3 open with argument 1 at 0.4 and 0.6, while variants 4
                        // and 5 both open with argument 2 at 0.4. Each then adds one three-way
                        // split and one halving, each aimed at an index that differs per variant.
                        splitAt(0, 1, 0.4F);
                        splitAt(0, 2, 0.5F);
                        splitEven(2, 3, 2);
                        break;
                    case 3:
                        splitAt(0, 1, 0.6F);
                        splitEven(0, 3, 2);
                        splitAt(3, 2, 0.5F);
                        break;
                    case 4:
                        splitAt(0, 2, 0.4F);
                        splitEven(0, 3, 1);
                        splitAt(1, 1, 0.5F);
                        break;
                    case 5:
                        splitAt(0, 2, 0.4F);
                        splitEven(1, 3, 1);
                        splitAt(0, 1, 0.5F);
                        break;
                    case 6:
                        // Variants 6 to 9 cut index 0 at 0.75 or 0.25. They then split four ways,
                        // with the other argument, index 1 after a 0.75 cut or index 0 after a
                        // 0.25 cut. Variants 6 and 7 cut with argument 1, variants 8 and 9 with
                        // argument 2.
                        splitAt(0, 1, 0.75F);
                        splitEven(1, 4, 2);
                        break;
                    case 7:
                        splitAt(0, 1, 0.25F);
                        splitEven(0, 4, 2);
                        break;
                    case 8:
                        splitAt(0, 2, 0.75F);
                        splitEven(1, 4, 1);
                        break;
                    case 9:
                        splitAt(0, 2, 0.25F);
                        splitEven(0, 4, 1);
                        break;
                    case 10:
                        // Variant 11 repeats these ratios with every 1 and 2 exchanged. Its final
                        // halving targets index 2 where this one targets index 3.
                        splitAt(0, 1, 0.25F);
                        splitAt(1, 1, 0.6666667F);
                        splitAt(0, 2, 0.5F);
                        splitAt(3, 2, 0.5F);
                        break;
                    case 11:
                        splitAt(0, 2, 0.25F);
                        splitAt(1, 2, 0.6666667F);
                        splitAt(0, 1, 0.5F);
                        splitAt(2, 1, 0.5F);
                        break;
                    case 12:
                        // Variants 12 to 15 call splitCross with each pairing of one third and two
                        // thirds. Each then halves one index with argument 1: index 2, 1, 3 and 0
                        // in turn.
                        splitCross(0.33333334F, 0.33333334F, 0);
                        splitAt(2, 1, 0.5F);
                        break;
                    case 13:
                        splitCross(0.6666667F, 0.6666667F, 0);
                        splitAt(1, 1, 0.5F);
                        break;
                    case 14:
                        splitCross(0.33333334F, 0.6666667F, 0);
                        splitAt(3, 1, 0.5F);
                        break;
                    case 15:
                        splitCross(0.6666667F, 0.33333334F, 0);
                        splitAt(0, 1, 0.5F);
                        break;
                    case 16:
                        // This is the only recipe that uses splitAlternate.
                        splitAlternate(0);
                        break;
                    default:
                        splitEven(0, 5, 1);
                        break;
                }
                return;
            case 2:
                switch (variant) {
                    // Kind 2 has no case 0. Variant 0, and any value outside 1 to 7, therefore
                    // runs the default four-way split with argument 1, the counterpart of variant
                    // 1.
                    case 1:
                        splitEven(0, 4, 2);
                        break;
                    case 2:
                        splitCross(0.5F, 0.5F, 0);
                        break;
                    case 3:
                        // Variants 3 to 6 cut index 0 at one third or two thirds. They then split
                        // three ways index 0 after a one-third cut or index 1 after a two-thirds
                        // cut. Variants 3 and 4 cut with argument 1, variants 5 and 6 with
                        // argument 2.
                        splitAt(0, 1, 0.33333334F);
                        splitEven(0, 3, 2);
                        break;
                    case 4:
                        splitAt(0, 1, 0.6666667F);
                        splitEven(1, 3, 2);
                        break;
                    case 5:
                        splitAt(0, 2, 0.33333334F);
                        splitEven(0, 3, 1);
                        break;
                    case 6:
                        splitAt(0, 2, 0.6666667F);
                        splitEven(1, 3, 1);
                        break;
                    case 7:
                        // Index 1 is cut twice with argument 1, first at two thirds and then at
                        // one third.
                        splitAt(0, 2, 0.5F);
                        splitAt(1, 1, 0.6666667F);
                        splitAt(1, 1, 0.33333334F);
                        break;
                    default:
                        splitEven(0, 4, 1);
                        break;
                }
                return;
            case 3:
                switch (variant) {
                    // Kind 3 declares 8 variants. Any value outside 0 to 7 leaves the layout
                    // without a split call.
                    case 0:
                        splitGrid(0, 2, 2);
                        break;
                    case 1:
                        // Index 0 is cut at 0.75 and then at one third. Indices 2 and 0 are then
                        // split four ways. Variant 2 is the same recipe with 1 and 2 exchanged.
                        splitAt(0, 2, 0.75F);
                        splitAt(0, 2, 0.33333334F);
                        splitEven(2, 4, 1);
                        splitEven(0, 4, 1);
                        break;
                    case 2:
                        splitAt(0, 1, 0.75F);
                        splitAt(0, 1, 0.33333334F);
                        splitEven(2, 4, 2);
                        splitEven(0, 4, 2);
                        break;
                    case 3:
                        // Variants 3 and 4 extend that pattern. After the two cuts on index 0,
                        // index 2 is split three ways, index 1 gets the same pair of cuts with the
                        // opposite argument, and index 0 is split three ways last.
                        splitAt(0, 1, 0.75F);
                        splitAt(0, 1, 0.33333334F);
                        splitEven(2, 3, 2);
                        splitAt(1, 2, 0.75F);
                        splitAt(1, 2, 0.33333334F);
                        splitEven(0, 3, 2);
                        break;
                    case 4:
                        splitAt(0, 2, 0.75F);
                        splitAt(0, 2, 0.33333334F);
                        splitEven(2, 3, 1);
                        splitAt(1, 1, 0.75F);
                        splitAt(1, 1, 0.33333334F);
                        splitEven(0, 3, 1);
                        break;
                    case 5:
                        // Variants 5 and 6 start from a three-way split. They then alternate
                        // between cutting index 2 at 0.75 and one third, splitting index 1 three
                        // ways, and cutting index 0 the same way.
                        splitEven(0, 3, 2);
                        splitAt(2, 1, 0.75F);
                        splitAt(2, 1, 0.33333334F);
                        splitEven(1, 3, 1);
                        splitAt(0, 1, 0.75F);
                        splitAt(0, 1, 0.33333334F);
                        break;
                    case 6:
                        splitEven(0, 3, 1);
                        splitAt(2, 2, 0.75F);
                        splitAt(2, 2, 0.33333334F);
                        splitEven(1, 3, 2);
                        splitAt(0, 2, 0.75F);
                        splitAt(0, 2, 0.33333334F);
                        break;
                    case 7:
                        splitAt(0, 1, 0.5F);
                        splitGrid(1, 1, 3);
                        break;
                    default:
                        break;
                }
                return;
            case 4:
                // Kind 4 uses an if chain instead of a switch. Variant 0, and any value outside 1
                // to 5, makes one half split of index 0 with argument 1.
                if (variant != 1) {
                    if (variant != 2) {
                        if (variant != 3) {
                            if (variant != 4) {
                                if (variant != 5) {
                                    splitAt(0, 1, 0.5F);
                                } else {
                                    splitGrid(0, 2, 2);
                                }
                            } else {
                                splitGrid(0, 1, 2);
                            }
                        } else {
                            splitGrid(0, 2, 1);
                        }
                    } else {
                        splitCross(0.5F, 0.5F, 0);
                    }
                } else {
                    splitAt(0, 2, 0.5F);
                }
                return;
            case 5:
                // Kind 5 has 9 variants. A value outside 0 to 8 makes no call.
                switch (variant) {
                    case 0:
                        // Index 0 is halved, then index 1 is split four ways and index 0 three
                        // ways. Variant 1 is the same recipe with every 1 and 2 exchanged.
                        splitAt(0, 1, 0.5F);
                        splitEven(1, 4, 2);
                        splitEven(0, 3, 2);
                        break;
                    case 1:
                        splitAt(0, 2, 0.5F);
                        splitEven(1, 4, 1);
                        splitEven(0, 3, 1);
                        break;
                    case 2:
                        splitAt(0, 1, 0.5F);
                        splitGrid(1, 1, 2);
                        break;
                    case 3:
                        // This is the only kind 5 recipe that ends with splitCross, at one half on
                        // both ratios.
                        splitAt(0, 1, 0.6666667F);
                        splitEven(1, 3, 2);
                        splitCross(0.5F, 0.5F, 0);
                        break;
                    case 4:
                        splitEven(0, 3, 2);
                        splitEven(2, 3, 1);
                        splitEven(0, 3, 1);
                        break;
                    case 5:
                        // Variants 5 and 6 interleave cuts on indices 0 and 1 at two thirds, 0.75,
                        // one half and 0.4. They finish with a three-way split of index 0, and
                        // variant 6 exchanges the arguments.
                        splitAt(0, 1, 0.6666667F);
                        splitAt(1, 2, 0.75F);
                        splitAt(0, 1, 0.5F);
                        splitAt(1, 2, 0.4F);
                        splitEven(0, 3, 2);
                        break;
                    case 6:
                        splitAt(0, 2, 0.6666667F);
                        splitAt(1, 1, 0.75F);
                        splitAt(0, 2, 0.5F);
                        splitAt(1, 1, 0.4F);
                        splitEven(0, 3, 1);
                        break;
                    case 7:
                        // Six splitAt calls touch indices 0, 1 and 2, in this order only.
                        splitAt(0, 2, 0.25F);
                        splitAt(1, 2, 0.6666667F);
                        splitAt(2, 1, 0.5F);
                        splitAt(1, 1, 0.75F);
                        splitAt(1, 1, 0.33333334F);
                        splitAt(0, 1, 0.5F);
                        break;
                    case 8:
                        splitAt(0, 1, 0.25F);
                        splitAt(1, 1, 0.6666667F);
                        splitEven(2, 3, 2);
                        splitEven(0, 3, 2);
                        break;
                    default:
                        break;
                }
                return;
            case 6:
                // Kind 6 has no case 2. Variant 2, and any unmatched value, therefore runs the
                // default cross at two thirds and one half.
                switch (variant) {
                    case 0:
                        splitGrid(0, 2, 1);
                        break;
                    case 1:
                        splitGrid(0, 1, 2);
                        break;
                    case 3:
                        // Variants 3 to 5 and 8 to 12, and the default as well, share one shape:
                        // splitCross, then two halving calls on indices chosen per variant.
                        splitCross(0.5F, 0.6666667F, 0);
                        splitAt(3, 1, 0.5F);
                        splitAt(1, 1, 0.5F);
                        break;
                    case 4:
                        splitCross(0.5F, 0.33333334F, 0);
                        splitAt(2, 1, 0.5F);
                        splitAt(0, 1, 0.5F);
                        break;
                    case 5:
                        splitCross(0.33333334F, 0.5F, 0);
                        splitAt(1, 2, 0.5F);
                        splitAt(0, 2, 0.5F);
                        break;
                    case 6:
                        // These two calls match the whole of kind 0 variant 8's first two steps:
                        // index 0 at 0.8, then index 1 split five ways.
                        splitAt(0, 1, 0.8F);
                        splitEven(1, 5, 2);
                        break;
                    case 7:
                        // The cuts at 0.25 and two thirds are made first with argument 1, then
                        // with argument 2, and index 4 is halved last.
                        splitAt(0, 1, 0.25F);
                        splitAt(1, 1, 0.6666667F);
                        splitAt(1, 2, 0.25F);
                        splitAt(2, 2, 0.6666667F);
                        splitAt(4, 2, 0.5F);
                        break;
                    case 8:
                        splitCross(0.33333334F, 0.33333334F, 0);
                        splitAt(1, 2, 0.5F);
                        splitAt(4, 1, 0.5F);
                        break;
                    case 9:
                        splitCross(0.6666667F, 0.33333334F, 0);
                        splitAt(3, 2, 0.5F);
                        splitAt(0, 1, 0.5F);
                        break;
                    case 10:
                        splitCross(0.6666667F, 0.6666667F, 0);
                        splitAt(2, 2, 0.5F);
                        splitAt(1, 1, 0.5F);
                        break;
                    case 11:
                        splitCross(0.33333334F, 0.6666667F, 0);
                        splitAt(3, 1, 0.5F);
                        splitAt(0, 2, 0.5F);
                        break;
                    case 12:
                        splitCross(0.33333334F, 0.33333334F, 0);
                        splitAt(2, 1, 0.5F);
                        splitAt(1, 2, 0.5F);
                        break;
                    default:
                        splitCross(0.6666667F, 0.5F, 0);
                        splitAt(3, 2, 0.5F);
                        splitAt(2, 2, 0.5F);
                        break;
                }
                return;
            default:
                // Kinds outside 0 to 6 land here. Variant 0, and any value outside 1 to 5, makes a
                // three-way even split of index 0.
                if (variant != 1) {
                    if (variant != 2) {
                        if (variant != 3) {
                            if (variant != 4) {
                                if (variant != 5) {
                                    splitEven(0, 3, 1);
                                } else {
                                    splitAt(0, 2, 0.5F);
                                    splitAt(1, 1, 0.5F);
                                }
                            } else {
                                splitAt(0, 2, 0.5F);
                                splitAt(0, 1, 0.5F);
                            }
                        } else {
                            splitAt(0, 1, 0.5F);
                            splitAt(1, 2, 0.5F);
                        }
                    } else {
                        // Variants 2 to 5 each make two halving calls. They differ only in which
                        // argument comes first and which index the second call targets.
                        splitAt(0, 1, 0.5F);
                        splitAt(0, 2, 0.5F);
                    }
                } else {
                    splitEven(0, 3, 2);
                }
                return;
        }
    }
}

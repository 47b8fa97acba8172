package callbacks;

/** The host of the item strips; each tap tells it the picked position. */
public interface ItemPickListener {
    /**
     * Each position indexes the strip the tap came from.
     */
    void onFilterSelected(int position);

    void onLightLeakSelected(int position);

    void onStickerPackSelected(int position);

    void onStickerSelected(int position);

    void onFontSelected(int position);
}

package callbacks;

/** The font store: a tap on a pack's download button. */
public interface DownloadCallback {
    /**
     * position is the pack's index in the store list.
     */
    void onDownloadClicked(int position);
}

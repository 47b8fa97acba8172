package fragments;

import java.util.ArrayList;

import models.StatusItem;
import photo.editor.anonymousmask.WpStatusSaver.WpActivity;

/** The "Videos" page: the video statuses of the granted folder. */
public final class VideoFragment extends StatusFragment {

    @Override
    public ArrayList<StatusItem> loadStatuses() {
        ArrayList<StatusItem> items = new ArrayList<>();
        // The "video/" prefix selects videos, and each one becomes a StatusItem in the shared
        // grid.
        for (String uri : WpActivity.listStatuses(requireContext(), "video/")) {
            items.add(new StatusItem(uri, true));
        }
        return items;
    }
}

/*
 * Builds its page in code as a two-column RecyclerView. It fills the list with the image status
 * strings that WpActivity.listStatuses returns for the "image/" type and shows them through
 * StatusSaverAdapter.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.statussaver.StatusSaverAdapter;
import photo.editor.anonymousmask.WpStatusSaver.WpActivity;

/** The "Images" page: the image statuses of the granted folder, each with preview and save. */
public final class ImageFragment extends Fragment {
    public ArrayList<String> statuses;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // statuses is replaced on each onCreateView, so the page reflects the folder as of the
        // latest view creation.
        statuses = WpActivity.listStatuses(requireContext(), "image/");
        recyclerView.setAdapter(new StatusSaverAdapter(getContext(), statuses));
        return recyclerView;
    }
}

package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.statussaver.VideoStatusAdapter;
import models.StatusItem;

/**
 * A grid of status items with open, share and delete. The adapter works on this same list, so a
 * delete removes the row the user tapped.
 */
public abstract class StatusFragment extends Fragment {
    /**
     * The list starts empty, then loadStatuses replaces it, and the adapter gets that same list
     * object.
     */
    public ArrayList<StatusItem> statuses = new ArrayList<>();
    public RecyclerView recyclerView;

    public abstract ArrayList<StatusItem> loadStatuses();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Subclasses call requireContext while loading, so this call must stay in onCreateView,
        // after the fragment is attached.
        statuses = loadStatuses();
        recyclerView.setAdapter(new VideoStatusAdapter(getContext(), statuses, this));
        return recyclerView;
    }
}

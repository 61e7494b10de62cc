package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GridSpacingDecoration;
import app.gallery.PaintListAdapter;
import sun.moon.coloring.book.painting.R;

/**
 * One page of the My Art tab: the pictures in progress ("index" 0) or completed (1), in a grid.
 */
public class TabFragment extends Fragment {
    /** Null until the view exists. */
    public PaintListAdapter adapter;

    public TabFragment() {
        super(R.layout.fragment_tab);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView grid = view.findViewById(R.id.art_grid);
        adapter = new PaintListAdapter(requireActivity(), GridSpacingDecoration.setUp(grid), requireArguments().getInt("index") == 0);
        grid.setAdapter(adapter);
        refresh();
    }

    /** Reloads the list from the database. */
    public void refresh() {
        if (adapter != null) {
            adapter.dataChangeListener.onChanged();
        }
    }
}

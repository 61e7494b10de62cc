package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.jesus.item.AllFactory;

import java.util.ArrayList;
import java.util.List;

import app.gallery.GridSpacingDecoration;
import app.gallery.PaintingAdapter;
import sun.moon.coloring.book.painting.R;

/**
 * One page of the Paint tab: the pictures of the category at the "extra_index" argument, in a grid
 * of square tiles.
 */
public class CategoryFragment extends Fragment {
    /** The grid's adapter, which CategoryPagerAdapter redraws; null until the view exists. */
    public PaintingAdapter adapter;

    public CategoryFragment() {
        super(R.layout.fragment_category);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView grid = view.findViewById(R.id.category_grid);
        adapter = new PaintingAdapter(requireActivity(), GridSpacingDecoration.setUp(grid));
        grid.setAdapter(adapter);
        refresh();
    }

    /** Shows the pictures that this page's category holds now. */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        List<AllFactory.Category> categories = AllFactory.create().getCategories();
        int index = requireArguments().getInt("extra_index");
        adapter.setItems(index < categories.size() ? categories.get(index).getItems() : new ArrayList<>());
        adapter.notifyDataSetChanged();
    }
}

/*
 * Sets up a grid of square tiles with a fixed column count and spaces them. setUp installs the
 * layout manager and this decoration on a RecyclerView and returns the tile edge length.
 * getItemOffsets then pads each tile, giving the first row a double top gap and the last row a
 * deep bottom gap.
 */
package app.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import l4.BuildInfo;
import sun.moon.coloring.book.painting.R;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    /**
     * Lays the grid out in BuildInfo.columnCount columns with list_spacing around each tile, and
     * returns the size of a square tile that fills a column.
     */
    public static int setUp(RecyclerView grid) {
        int columns = BuildInfo.columnCount;
        int spacing = grid.getResources().getDimensionPixelSize(R.dimen.list_spacing);
        grid.setLayoutManager(new GridLayoutManager(grid.getContext(), columns));
        grid.addItemDecoration(new GridSpacingDecoration(spacing, columns));
        // Integer math. Example: 1080 px wide, 3 columns, 8 px spacing gives 1080 / 3 - 16 = 344
        // px, which leaves room for each tile's 8 px left and right insets.
        return grid.getResources().getDisplayMetrics().widthPixels / columns - spacing * 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions 0 to spanCount - 1 form the first row.
        if(position < spanCount) // top edge
            outRect.top = spacing * 2;
        else
            outRect.top = spacing;
        outRect.left = outRect.right = spacing;
        // Requires an adapter on the parent. With 9 items and 3 columns, positions 6, 7 and 8
        // satisfy position + 3 >= 9 and get 15 times the spacing below.
        if(position + spanCount >= parent.getAdapter().getItemCount()) // bottom edge
            outRect.bottom = spacing * 15;
        else
            outRect.bottom = spacing;
    }
}

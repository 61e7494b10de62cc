package app.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if(position < spanCount) // top edge
            outRect.top = spacing * 2;
        else
            outRect.top = spacing;
        outRect.left = outRect.right = spacing;
        if(position + spanCount >= parent.getAdapter().getItemCount()) // bottom edge
            outRect.bottom = spacing * 15;
        else
            outRect.bottom = spacing;
    }
}

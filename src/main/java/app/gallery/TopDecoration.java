/*
 * Reads the offset once at construction; a missing "top_decoration" key gives 0. getItemOffsets
 * sets only the top edge, so each item, the first one included, is pushed down by the same amount.
 */
package app.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Gives every palette item the top offset in pixels stored under "top_decoration".
 */
public final class TopDecoration extends RecyclerView.ItemDecoration {
    public final int top;

    public TopDecoration(HashMap<String, Integer> values) {
        Integer value = values.get("top_decoration");
        this.top = value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = top;
    }
}

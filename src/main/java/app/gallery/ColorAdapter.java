/*
 * Binds colour items to palette swatches and keeps one ColorCallback per distinct colour string,
 * created by a data observer whenever a full change is notified. Taps go through pick, which
 * clears every selection, marks one item, redraws and reports position and colour to pageListener.
 * A callback marks the matching items done and passes the colour on to the dispatcher. Every
 * method casts the raw items list, so it must hold only ColorData.ColorItem objects.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.jesus.Views.ColorPickView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.callbacks.CallbackDispatcher;
import app.callbacks2.PageSelectionListener;
import b5.ColorUtil;
import paint.ColorData;
import sun.moon.coloring.book.painting.R;

/**
 * The palette of the painting screen: one numbered swatch per colour. A tap picks the colour
 * (pageListener); a finished colour goes through its ItemCallback to the dispatcher, which moves
 * it to the end of the list.
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public Context context;
    /**
     * Raw list; each element must be a ColorData.ColorItem, since binding, picking and the
     * callbacks all cast to it.
     */
    public ArrayList items = new ArrayList();
    /** One callback per colour "#rrggbb", made whenever the list changes. */
    public Map itemLoadCallbacks = new HashMap();
    public int firstVisiblePosition = 0;
    public int lastVisiblePosition = 6;
    public PageSelectionListener pageListener;
    public CallbackDispatcher dispatcher;

    public ColorAdapter(Context context) {
        this.context = context;
        // onChanged runs only for full-change notifications such as notifyDataSetChanged; range
        // notifications like notifyItemInserted add no callbacks. Existing keys are kept, so a
        // colour keeps its callback across reorders.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (items == null || itemLoadCallbacks == null) {
                    return;
                }
                for (Object item : items) {
                    String color = ((ColorData.ColorItem) item).color;
                    // Keys are exact strings, so "#FF0000" and "#ff0000" would get two callbacks,
                    // while ColorCallback matches colours without regard to case.
                    if (!itemLoadCallbacks.containsKey(color)) {
                        itemLoadCallbacks.put(color, new ColorCallback());
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_pick, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        ColorData.ColorItem item = (ColorData.ColorItem) items.get(position);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // item colour must be a valid colour string.
        int color = Color.parseColor(item.color);
        holder.pickView.setBrushColor(color);
        holder.number.setText(String.valueOf(item.index));
        // The number is black on swatches with a brightness of 170 or more and white on darker
        // ones, keeping it readable.
        holder.number.setTextColor(ColorUtil.getBrightness(color) >= 170.0D ? Color.BLACK : Color.WHITE);
        // INVISIBLE rather than GONE keeps the number's space, so finished swatches keep the same
        // size as the others.
        holder.number.setVisibility(item.done ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setAlpha(item.done ? 0.35F : 1.0F);
        // Holders are reused, so the view's own selected state is compared and select or deselect
        // runs only when it differs from the item.
        if (item.selected && !holder.pickView.isSelected) {
            holder.pickView.select();
        } else if (!item.selected && holder.pickView.isSelected) {
            holder.pickView.deselect();
        }
        // The position is read when the tap happens, so moved items report where they are now;
        // NO_POSITION (-1) is rejected by pick's range check.
        holder.itemView.setOnClickListener(v -> pick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** Picks the colour at position, unless it is finished. */
    public void pick(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        ColorData.ColorItem picked = (ColorData.ColorItem) items.get(position);
        if (picked.done) {
            return;
        }
        for (Object item : items) {
            ((ColorData.ColorItem) item).selected = false;
        }
        picked.selected = true;
        // The whole list is redrawn because the previously selected swatch could be at any
        // position.
        notifyDataSetChanged();
        if (pageListener != null) {
            pageListener.selectPage(position, picked.color);
        }
    }

    public interface ItemCallback {
        void onItemUpdated(String color, boolean animate);
    }

    /** Marks the colour done and hands it to the dispatcher; the list animates the move. */
    public final class ColorCallback implements ItemCallback {
        @Override
        public void onItemUpdated(String color, boolean animate) {
            if (items == null) {
                return;
            }
            for (Object item : items) {
                // Every item with that colour, in any case, is marked done, not just the first
                // match.
                if (((ColorData.ColorItem) item).color.equalsIgnoreCase(color)) {
                    ((ColorData.ColorItem) item).done = true;
                }
            }
            // done is already set when the dispatcher moves the colour, so the rebound swatch
            // appears faded with its number hidden.
            if (dispatcher != null) {
                dispatcher.applyColorUpdate(color);
            }
        }
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ColorPickView pickView;
        public final TextView number;

        public ColorViewHolder(View view) {
            super(view);
            pickView = view.findViewById(R.id.color_pick_view);
            number = view.findViewById(R.id.color_number);
        }
    }
}

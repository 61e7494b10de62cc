/*
 * RecyclerView adapter for theme tiles held as Themes in an untyped list that callers fill. Each
 * tile is itemWidth wide and taller by the margin_padding_dip30 dimension. Binding shows the theme
 * id as the name, loads the cover from base URL, id and cover.jpg through CoverLoader, and
 * attaches a ThemeClickListener.
 */
package app.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.config.RequestClient;
import com.calvofen.jesus.item.Themes;
import cover.loader.CoverLoader;

import java.util.ArrayList;

import sun.moon.coloring.book.painting.R;

public final class ThemesAdapter extends RecyclerView.Adapter {
    /**
     * Every element must be a Themes, because onBindViewHolder casts it.
     */
    public final ArrayList themes = new ArrayList<>();
    public final int itemWidth;
    public final Activity activity;
    /**
     * An empty marker type. ThemeClickListener casts it to ThemeClickHandler, so the object set
     * here has to be one for taps to open the dialog.
     */
    public interface OnThemeClickListener{

    }
    public OnThemeClickListener listener;

    public ThemesAdapter(androidx.fragment.app.FragmentActivity activity, int itemWidth) {
        this.activity = activity;
        this.itemWidth = itemWidth;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemesViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_themes_list_item, parent, false)
        );
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot, not the theme.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemesViewHolder holder1 = (ThemesViewHolder) holder;
        holder1.itemView.setTag(themes.get(position));
        Themes theme = (Themes) themes.get(position);
        // The theme id is also the displayed name.
        holder1.nameText.setText(theme.getId());
        String url = RequestClient.buildUrl(new String[]{RequestClient.baseUrl, theme.getId(), "cover.jpg"});
        CoverLoader.loadCoverFromUrl(holder1.adapter.activity, holder1.itemView, theme.getId(), url, holder1.coverImage);
        holder1.itemView.setOnClickListener(new ThemeClickListener(holder1, theme));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public final class ThemesViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final TextView nameText;
        public final View itemView;
        // 所属的适配器
        final ThemesAdapter adapter = ThemesAdapter.this;

        public ThemesViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            // Example: itemWidth 300 px and a dimension of 90 px give a tile 300 wide by 390 tall.
            layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.margin_padding_dip30) + itemWidth;
            this.itemView = itemView;
            coverImage = itemView.findViewById(R.id.frg_explore_item_image);
            nameText = itemView.findViewById(R.id.name);
        }
    }
}

/*
 * RecyclerView adapter for promo entries held as MoreData in an untyped list that callers fill
 * directly. Each row is inflated from one layout and forced to the width, height and padding given
 * at construction. Binding loads the entry's image from the content server through Glide with
 * rounded corners and shows the tag label only for tag value 1. Row taps go through
 * MoreItemClickListener, which reads this adapter's listener via the holder.
 */
package app.gallery;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.calvofen.config.RequestClient;
import com.calvofen.jesus.item.MoreData;

import java.util.ArrayList;

import l4.BuildInfo;
import sun.moon.coloring.book.painting.R;

public final class MoreAdapter extends RecyclerView.Adapter {
    /**
     * Every element must be a MoreData, because onBindViewHolder casts it. Callers that change the
     * list must notify the adapter themselves.
     */
    public final ArrayList items = new ArrayList<>();
    public final int itemWidth;
    public final int itemHeight;
    /**
     * Read only when a view holder is built, so a later change affects only rows created
     * afterwards.
     */
    public int padding;
    public final Activity activity;
    public interface OnMoreItemClickListener{
        void onMoreItemClick(MoreData item);
    }

    public OnMoreItemClickListener listener;

    public final class MoreViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public TextView tagText;
        public final View itemView;
        // 所属的适配器
        final MoreAdapter adapter = MoreAdapter.this;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            // Inflating with the parent but without attaching supplies these layout params, so
            // they are non-null here. The fixed size overrides the layout's own.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            itemView.setPadding(padding, padding, padding, padding);
            this.itemView = itemView;
            coverImage = itemView.findViewById(R.id.frg_explore_item_image);
            tagText = itemView.findViewById(R.id.frg_explore_item_tag);
        }
    }

    public MoreAdapter(androidx.fragment.app.FragmentActivity activity, int itemWidth, int itemHeight, int padding) {
        this.activity = activity;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.padding = padding;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoreViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_more_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoreViewHolder holder1 = (MoreViewHolder) holder;
        // The row view carries its MoreData as its tag.
        holder1.itemView.setTag(items.get(position));
        MoreData moreData = (MoreData) items.get(position);
        Log.i("debug--", "debug--- getImage "
                + moreData.getImage());
        // The image path is appended to the content server's base for the request URL.
        String url = RequestClient.buildUrl(new String[]{RequestClient.baseUrl, moreData.getImage()});
        // The same loading drawable is both placeholder and error image, so a failed load looks
        // like one still in progress.
        Glide.with(holder1.itemView)
                    .load(url).listener(new DrawableLoadListener())
                    .placeholder(R.drawable.banner_loading)
                    .error(R.drawable.banner_loading)
                .transform(new RoundedCorners(BuildInfo.cornerRadius))
                .into(holder1.coverImage);
        // Both branches set visibility because a recycled holder keeps the previous row's state.
        if (moreData.getTag() == 1) {
            holder1.tagText.setVisibility(View.VISIBLE);
        } else {
            holder1.tagText.setVisibility(View.GONE);
        }
        // A new listener on each bind ties the tap to this position's data, not to what the holder
        // showed before.
        holder1.itemView.setOnClickListener(new MoreItemClickListener(holder1, moreData));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}

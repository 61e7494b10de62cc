/*
 * Toggles an artwork's like state when the heart button in a paint list row is tapped. It reads
 * the stored record by id, writes the opposite flag to storage, swaps the button icon to match,
 * and posts a favorites change event so subscribers can refresh.
 */
package app.gallery;

import android.view.View;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.item.FavoritesChangeEvent;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;

import sun.moon.coloring.book.painting.R;

public final class FavoriteClickListener2 implements View.OnClickListener {
    public final PaintListAdapter.PaintViewHolder holder;
    public final MyArt item;
    public final String itemId;
    public final String xtag;

    public FavoriteClickListener2(PaintListAdapter.PaintViewHolder holder, MyArt item, String itemId, String xtag) {
        this.holder = holder;
        this.item = item;
        this.itemId = itemId;
        this.xtag = xtag;
    }

    @Override
    public void onClick(View v) {
        // Each tap adds to the shared static counter kept on Launcher.
        Launcher.clickCount++;
        // The stored row is read again, so a second tap undoes the first. A null item is treated
        // as not liked.
        MyArt item = ObjectBoxUtils.queryPaintingItem(itemId);
        if (item == null) {
            holder.likeButton.setImageResource(R.drawable.ic_like_on);
            ObjectBoxUtils.updatePaintingItem(true, itemId, xtag);
        } else if (item.isLike()) {
            holder.likeButton.setImageResource(R.drawable.ic_like_off);
            ObjectBoxUtils.updatePaintingItem(false, itemId, xtag);
        } else {
            holder.likeButton.setImageResource(R.drawable.ic_like_on);
            ObjectBoxUtils.updatePaintingItem(true, itemId, xtag);
        }
        // Posted after every branch, so subscribers hear of both likes and unlikes.
        EventBus.getDefault().post(new FavoritesChangeEvent());
    }
}

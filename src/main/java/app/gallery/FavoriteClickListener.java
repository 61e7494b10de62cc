package app.gallery;

import android.view.View;

import app.event.EventDispatcher;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.item.FavoritesChangeEvent;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

/**
 * Toggles the like state of one tile. A null MyArt counts as not liked, so the tap sets liked. The
 * icon changes before the record is updated, and FavoritesChangeEvent is posted after every tap.
 */
public final class FavoriteClickListener implements View.OnClickListener {

    public final PaintingAdapter.ItemViewHolder holder;
    public final MyArt myArt;
    public final String itemId;
    public final String xtag;

    public FavoriteClickListener(PaintingAdapter.ItemViewHolder holder, MyArt myArt, String itemId, String xtag) {
        this.holder = holder;
        this.myArt = myArt;
        this.itemId = itemId;
        this.xtag = xtag;
    }

    @Override
    public final void onClick(View view) {
        Launcher.dailyGiftClicks++;
        if (myArt != null) {
            if (myArt.isLike()) {
                holder.likeIcon.setImageResource(2131231057);
                ObjectBoxUtils.updatePaintingItem(false, itemId, xtag);
            } else {
                holder.likeIcon.setImageResource(2131231058);
                ObjectBoxUtils.updatePaintingItem(true, itemId, xtag);
            }
        } else {
            holder.likeIcon.setImageResource(2131231058);
            ObjectBoxUtils.updatePaintingItem(true, itemId, xtag);
        }
        EventDispatcher.getInstance().post(new FavoritesChangeEvent());
    }
}

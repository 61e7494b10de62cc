package app.gallery;

import android.view.View;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.item.FavoritesChangeEvent;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;

import sun.moon.coloring.book.painting.R;

/**
 * Toggles the like state of one tile, as stored at the time of the tap. A null MyArt counts as not
 * liked, so the tap sets liked. The icon changes before the record is updated, and
 * FavoritesChangeEvent is posted after every tap.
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
        Launcher.clickCount++;
        // Read again, so a second tap undoes the first.
        MyArt myArt = ObjectBoxUtils.queryPaintingItem(itemId);
        if (myArt != null) {
            if (myArt.isLike()) {
                holder.likeIcon.setImageResource(R.drawable.ic_like_off);
                ObjectBoxUtils.updatePaintingItem(false, itemId, xtag);
            } else {
                holder.likeIcon.setImageResource(R.drawable.ic_like_on);
                ObjectBoxUtils.updatePaintingItem(true, itemId, xtag);
            }
        } else {
            holder.likeIcon.setImageResource(R.drawable.ic_like_on);
            ObjectBoxUtils.updatePaintingItem(true, itemId, xtag);
        }
        EventBus.getDefault().post(new FavoritesChangeEvent());
    }
}

/*
 * Forwards a tap on a More row to the owning adapter's listener along with that row's data. The
 * listener is looked up at click time, and a null listener means the tap is ignored.
 */
package app.gallery;

import android.view.View;

import com.calvofen.jesus.item.MoreData;

public final class MoreItemClickListener implements View.OnClickListener {
    public final MoreAdapter.MoreViewHolder holder;
    public final MoreData moreData;

    public MoreItemClickListener(MoreAdapter.MoreViewHolder holder, MoreData moreData) {
        this.holder = holder;
        this.moreData = moreData;
    }

    @Override
    public void onClick(View v) {
        MoreAdapter.OnMoreItemClickListener listener = holder.adapter.listener;
        if (listener != null) {
            listener.onMoreItemClick(moreData);
        }
    }
}

/*
 * Opens a NativeAdDialog for a tapped tracker tile, built from the adapter's activity and the item
 * ID and xtag of the CommonData captured when the tile was bound.
 */
package app.gallery;

import android.view.View;

import app.dialog.NativeAdDialog;
import com.calvofen.jesus.item.CommonData;

public final class InfoClickListener implements View.OnClickListener {

    public final PaintingAdapter.TrackerViewHolder holder;
    public final CommonData data;

    public InfoClickListener(PaintingAdapter.TrackerViewHolder holder, CommonData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        NativeAdDialog nativeAdDialog = new NativeAdDialog(holder.getAdapter().activity, data.getItemId(), data.getXtag());
        nativeAdDialog.show();
    }
}

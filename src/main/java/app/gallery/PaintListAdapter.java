/*
 * Adapter for the user's own paintings, showing either the in-progress or the completed list
 * depending on inProgress. Rows are square tiles of itemSize. bind picks a bundled cover for
 * untouched items or the painted image for started ones, then sets the progress, completed, video
 * and hard badges and the like button. Tapping a cover re-reads the stored record. Untouched items
 * open the coloring screen, possibly behind a reward video dialog. Others open PreviewDialog,
 * which reports changes back through dataChangeListener to reload the list. startPlayArea is the
 * shared entry into the coloring activity, and the reward ad callbacks use it too.
 */
package app.gallery;

import android.app.Activity;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.MediationCaller;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.ads.AdManager;
import l4.BuildInfo;
import app.config.AdConfig;
import app.dialog.WatchRewardAdConfirmDialog;
import app.preview.PreviewDialog;
import app.util.EventLogger;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;
import cover.loader.CoverLoader;
import v4.ProgressListener;

import java.util.ArrayList;
import java.util.List;

import sun.moon.coloring.book.painting.R;

/*
 * 已经涂色和进行中
 */
public final class PaintListAdapter extends RecyclerView.Adapter {
    /**
     * Reassigned on every reload by dataChangeListener, after the previous list is cleared.
     */
    public List<MyArt> items = new ArrayList<>();
    public final int itemSize;
    /**
     * Chooses which stored list dataChangeListener loads: true for in-progress, false for
     * completed.
     */
    public boolean inProgress;


    public PaintListAdapter(androidx.fragment.app.FragmentActivity activity, int itemSize, boolean inProgress) {
        this.activity = activity;
        this.inProgress = inProgress;
        this.itemSize = itemSize;
    }

    public final Activity activity;

    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Launcher.clickCount++;
            MyArt item = (MyArt) view.getTag();
            // Reads the stored record again, because the view tag holds the item as it was at bind
            // time.
            MyArt art = ObjectBoxUtils.queryPaintingItem(item.getItemId());
            // Without a stored record, the item's like entry is deleted and the preview opens.
            // Whether it counts as completed is taken from the bound item's status.
            if (art == null) {
                ObjectBoxUtils.deletePaintItemLike(item.getItemId());
                EventLogger.logCode(3);
                new PreviewDialog(activity, item.getItemId(), item.getStatus().equalsIgnoreCase("completed"), dataChangeListener).show();
                return;
            }
            if (art.getStatus().equalsIgnoreCase("normal")) { // 直接打开涂色界面
                EventLogger.logEvent("pic_click", art.getItemId());
                String xtag = item.getXtag();
                // Video-tagged items go through the reward confirm dialog unless
                // AdConfig.isWebCanShowOpen or AdConfig.isNeedShowEntryAD returns true. bind uses
                // the same test for the ad badge, so the badge and this gate agree.
                if (xtag != null && xtag.contains("video") && !AdConfig.isWebCanShowOpen(activity, art.getItemId()) && !AdConfig.isNeedShowEntryAD(activity)) {
                    EventLogger.logEvent("pic_video_click", AdConfig.rewardPlacement);
                    try {
                        WatchRewardAdConfirmDialog rewardAdConfirmDialog = new WatchRewardAdConfirmDialog(activity, "");
                        // The record's flag is passed on as the drawing path. VideoRewardCallback
                        // takes over once the user confirms.
                        rewardAdConfirmDialog.listener = new VideoRewardCallback(PaintListAdapter.this, art.getItemId(), art.getFlag());
                        rewardAdConfirmDialog.show();
                    } catch (Exception e) {
                        // If showing the dialog throws, the stack trace is printed and the tap has
                        // no further effect.
                        e.printStackTrace();
                    }
                } else {
                    // fromAd false tags the launch as a normal entry rather than a reward one.
                    startPlayArea(PaintListAdapter.this, art.getItemId(), art.getFlag(), false);
                }
            } else { // 打开预览界面
                new PreviewDialog(activity, art.getItemId(), art.getStatus().equalsIgnoreCase("completed"), dataChangeListener).show();
            }
        }
    };

    /**
     * Handed to every PreviewDialog. onChanged replaces the whole list from storage and redraws
     * all rows.
     */
    public ProgressListener dataChangeListener = new ProgressListener() {
        @Override
        public void onChanged() {
            items.clear();
            if (inProgress) { // 进行中
                items = ObjectBoxUtils.getInProgressList();
            } else {
                items = ObjectBoxUtils.getCompletedList();
            }
            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // An id follows the slot, not the painting.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PaintViewHolder) holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaintViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mine_view_universal_list_item, parent, false));
    }

    public final class PaintViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ConstraintLayout progressLayout;
        public final ImageView completedIcon;
        public final TextView hardTag;
        public final TextView progressText;
        public final ImageView adTag;
        public final ImageView coverImage;
        public final ImageView likeButton;

        public PaintViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Square tile: width and height both take the itemSize given to the adapter.
            layoutParams.height = layoutParams.width = itemSize;
            rootView = itemView;
            progressLayout = itemView.findViewById(R.id.paint_item_progress);
            completedIcon = itemView.findViewById(R.id.paint_item_progress_completed);
            hardTag = itemView.findViewById(R.id.frg_explore_item_hard);
            adTag = itemView.findViewById(R.id.frg_explore_item_ad);
            coverImage = itemView.findViewById(R.id.frg_explore_item_image);
            progressText = itemView.findViewById(R.id.paint_item_progress_text);
            likeButton = itemView.findViewById(R.id.paint_item_like);
            // This list never uses the layout's tag label, so it is hidden once per holder.
            itemView.findViewById(R.id.frg_explore_item_tag).setVisibility(View.GONE);
        }

        private void bind(MyArt item) {
            String itemId = item.getItemId();
            // Items with status normal or loaded_data use the bundled asset cover at
            // items/<id>/cover.jpg. Any other status loads the painted image.
            if (item.getStatus().equalsIgnoreCase("normal") || item.getStatus().equalsIgnoreCase("loaded_data")) { // 未开始
                Uri uri = Uri.parse("file:///android_asset/items/" + itemId + "/cover.jpg");
                String path = uri.getPath();
                CoverLoader.loadCover(activity, coverImage, uri, coverImage);
            } else {
                loadWebCover(itemId);
            }
            // Both views are reset first so a recycled row doesn't keep the previous item's
            // badges. The branches below turn back on whatever applies.
            adTag.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            if (item.getStatus().equalsIgnoreCase("normal") || item.getStatus().equalsIgnoreCase("loaded_data")) {
                progressText.setVisibility(View.GONE);
                completedIcon.setVisibility(View.GONE);
            } else if (item.getStatus().equalsIgnoreCase("completed")) {
                progressText.setVisibility(View.GONE);
                completedIcon.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
            } else { // 进行中
                progressLayout.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                completedIcon.setVisibility(View.GONE);
                progressText.setBackgroundResource(android.R.color.transparent);
                // Only a positive percent is shown; a recycled row's text is cleared otherwise.
                progressText.setText(item.getPercent() > 0 ? item.getPercent() + "%" : "");
            }
            String xtag = item.getXtag();
            if (xtag != null) {
                // The same test as the tap gate in itemClickListener, so the ad badge marks
                // exactly the items that lead to the reward dialog.
                if (xtag.contains("video") && !AdConfig.isWebCanShowOpen(activity, itemId) && !AdConfig.isNeedShowEntryAD(activity)) {
                    adTag.setVisibility(View.VISIBLE);
                } else {
                    adTag.setVisibility(View.GONE);
                }
                if (xtag.contains("hard")) {
                    hardTag.setVisibility(View.VISIBLE);
                } else {
                    hardTag.setVisibility(View.GONE);
                }
            } else {
                adTag.setVisibility(View.GONE);
                hardTag.setVisibility(View.GONE);
            }
            // The cover carries the item so itemClickListener can get it back from the clicked
            // view.
            coverImage.setTag(item);
            coverImage.setOnClickListener(itemClickListener);

            if (item.isLike()) {
                likeButton.setImageResource(R.drawable.ic_like_on);
            } else {
                likeButton.setImageResource(R.drawable.ic_like_off);
            }
            // The icon above reflects the bound item, but the click listener reads storage again
            // before it toggles.
            likeButton.setOnClickListener(new FavoriteClickListener2(this, item, itemId, xtag));
        }

        private void loadWebCover(String itemId) {
            // Skipping both memory and disk caches makes each bind fetch the saved painted image
            // again, not a cached copy.
            String coverUrl = AdConfig.getPaintedImagePath(activity, itemId);
            Glide.with(rootView)
                        .load(coverUrl).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new RoundedCorners(BuildInfo.cornerRadius))
                        .error(R.drawable.ic_cover_error).into(coverImage);
        }

    }


    /**
     * Opens the coloring activity for an item, first showing an interstitial if AdManager says one
     * is due for that placement. Ad switching is turned off before the launch. fromAd chooses the
     * src extra, drawPath is sent as g_flag, and the result returns to the activity under request
     * code 1111.
     */
    public static void startPlayArea(PaintListAdapter adapter, String itemId, String drawPath, boolean fromAd) {
        // 显示插页广告
        if (AdManager.shouldShowInterstitial(adapter.activity, AdConfig.playInterstitialPlacement)) {
            AdManager.showInterstitial2(adapter.activity, AdConfig.playInterstitialPlacement, new MediationCaller());
        }
        AdRunEnvironment.setAdSwitchEnable(false);
        android.content.Intent intent = new android.content.Intent(adapter.activity, PlayArea.class);
        intent.putExtra("src", fromAd ? "src_ad_video" : "src_normal");
        intent.putExtra("g_flag", drawPath);
        intent.putExtra("K_FROM_THEMES", false);
        intent.putExtra("itemId", itemId);
        adapter.activity.startActivityForResult(intent, 1111);
    }

}

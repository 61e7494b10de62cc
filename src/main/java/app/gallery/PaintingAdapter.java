/*
 * Binds painting tiles in a RecyclerView and routes a tap on a tile to play, to preview or to a
 * rewarded unlock. Items whose CommonData tag is 3 use the tracker layout and open an info dialog;
 * all other items use the painting layout, whose look comes from the stored MyArt record, the
 * saved painting file and the xtag. At bind time the cover gets the CommonData as its tag and the
 * shared itemClickListener, which reads that tag back on tap. Locked video items go through
 * WatchRewardAdConfirmDialog and VideoAdCallback. Every route to play ends in the static
 * startPlay, which the ad callbacks also call.
 */
package app.gallery;

import android.app.Activity;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.MediationCaller;
import android.content.Intent;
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
import app.config.AdConfig;
import app.dialog.WatchRewardAdConfirmDialog;
import app.preview.PreviewDialog;
import app.util.EventLogger;
import util.PrefsUtils;
import com.calvofen.config.RequestClient;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.item.BannerFactory;
import com.calvofen.jesus.item.CommonData;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;
import cover.loader.CoverLoader;
import v4.ProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sun.moon.coloring.book.painting.R;

public final class PaintingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final int itemSize;
    /**
     * Raw list of CommonData filled by setItems; every cast in this class assumes that element
     * type.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Both flags are read at bind time and in startPlay: fromThemes picks the remote cover base
     * and is passed as K_FROM_THEMES, and bonusEnabled shows unlockIcon and adds the bonus extra.
     */
    public boolean fromThemes = false;
    public boolean bonusEnabled = false;


    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // ignore clicks that follow the previous one within a second
            long currentTimeMillis = System.currentTimeMillis();
            // lastClickTime is a static field of EventLogger, so the one-second window is shared
            // with any other code that updates it, not only this adapter's tiles.
            if (currentTimeMillis - EventLogger.lastClickTime < 1000L) {
                return;
            }
            EventLogger.lastClickTime = currentTimeMillis;
            Launcher.clickCount++;
            // The tag is the CommonData that onBindViewHolder sets on the cover just before
            // attaching this listener.
            CommonData commonData = (CommonData) view.getTag();
            String itemId = commonData.getItemId();
            String flag = commonData.getFlag();
            MyArt myArt = ObjectBoxUtils.queryPaintingItem(itemId);
            // A stored record with a status other than normal decides the route. A missing record
            // or a normal status falls through to the lock check below. Any status not matched by
            // the three branches does nothing.
            if (myArt != null && !myArt.getStatus().equalsIgnoreCase("normal")) {
                if (myArt.getStatus().equalsIgnoreCase("loaded_data")) {
                    EventLogger.logEventWithParam("pic_click", itemId);

                    // The record is read again for the update check. The dialog shows only for an
                    // unfinished painting whose pic version is listed in the update pic versions,
                    // while the update app versions contain this app's version, for example "2.1"
                    // found in "2.0,2.1". Play starts after the dialog in either case.
                    MyArt currentArt = ObjectBoxUtils.queryPaintingItem(itemId);
                    if (currentArt != null
                            && !currentArt.getStatus().equalsIgnoreCase("completed")
                            && currentArt.getPic_version() != null
                            && !currentArt.getPic_version().equalsIgnoreCase("")
                            && BannerFactory.create().getUpdateAppVersion() != null
                            && !BannerFactory.create().getUpdateAppVersion().equalsIgnoreCase("")
                            && BannerFactory.create().getUpdateAppVersion().contains(EventLogger.getAppVersion(activity))
                            && BannerFactory.create().getUpdatePicVersion().contains(currentArt.getPic_version())) { // check version
                        EventLogger.showUpdateDialog(activity, myArt.getItemId());
                    }

                    startPlay(PaintingAdapter.this, myArt.getItemId(), flag, false);
                } else if (myArt.getStatus().equalsIgnoreCase("inprogress")) {
                    // In-progress and completed paintings open PreviewDialog instead of play, with
                    // the boolean telling it which case applies; it is handed refreshCallback,
                    // which rebinds the grid when called.
                    new PreviewDialog(activity, myArt.getItemId(), false, refreshCallback).show();
                } else if (myArt.getStatus().equalsIgnoreCase("completed")) {
                    new PreviewDialog(activity, myArt.getItemId(), true, refreshCallback).show();
                }
            } else {
                EventLogger.logEventWithParam("pic_click", itemId);

                String xtag = commonData.getXtag();
                // Play starts at once when the xtag has no "video" or the item is already
                // unlocked; premium users also skip the ad. Only the remaining case shows the
                // reward confirm dialog.
                if (xtag == null
                        || !xtag.contains("video")
                        || AdConfig.isItemUnlocked(activity, itemId)) {
                    startPlay(PaintingAdapter.this, itemId, flag, false);
                } else {
                    if (AdConfig.isPremium(activity)) {
                        startPlay(PaintingAdapter.this, itemId, flag, false);
                        return;
                    }

                    //lock
                    EventLogger.logEventWithParam("pic_video_click", AdConfig.videoAdId);

                    try {
                        // VideoAdCallback runs when the dialog's action is taken. A failure in
                        // creating or showing the dialog is printed, and the tap does nothing
                        // more.
                        WatchRewardAdConfirmDialog dialog = new WatchRewardAdConfirmDialog(activity, "");
                        dialog.listener = new VideoAdCallback(PaintingAdapter.this, itemId, flag);
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Any change reported through this listener rebinds every tile, so the like, progress and
     * completed badges follow the stored records.
     */
    public ProgressListener refreshCallback = new ProgressListener() {
        @Override // v4.ProgressListener
        public final void onChanged() {
            PaintingAdapter.this.notifyDataSetChanged();
        }
    };


    public PaintingAdapter(Activity activity, int itemSize) {
        this.activity = activity;
        this.itemSize = itemSize;
    }

    /**
     * Static so the ad callbacks can start play holding only the adapter. An interstitial is
     * shown when one is due, and the ad switch turned off before PlayArea opens. The result comes
     * back to the activity under request code 1111.
     */
    public final static void startPlay(PaintingAdapter adapter, String itemId, String flag, boolean isVideo) {
        //show ad
        String adId = AdConfig.playAdId;
        // The interstitial is requested before PlayArea starts, and play starts whether or not the
        // ad was shown.
        if (AdManager.shouldShowInterstitial(adapter.activity, adId)) {
            AdManager.showInterstitial2(adapter.activity, adId, new MediationCaller());
        }

        AdRunEnvironment.setAdSwitchEnable(false);
        Intent intent = new Intent(adapter.activity, PlayArea.class);
        // src records how play was reached: "src_ad_video" from the reward paths, which pass
        // isVideo true, and "src_normal" from a plain tap.
        intent.putExtra("src", isVideo ? "src_ad_video" : "src_normal");
        intent.putExtra("g_flag", flag);
        // bonus is put only when enabled, so the receiver finds the key missing rather than false;
        // K_FROM_THEMES is always put.
        if (adapter.bonusEnabled) {
            intent.putExtra("bonus", true);
        }
        intent.putExtra("K_FROM_THEMES", adapter.fromThemes);
        intent.putExtra("itemId", itemId);
        adapter.activity.startActivityForResult(intent, 1111);
    }


    public final void setItems(List<CommonData> list) {
        items.clear();
        // With the hide-colored preference on, items whose record is completed are left out, and
        // items without a record are kept. No notify is made here, so the grid shows the new list
        // only after the caller notifies it.
        if (PrefsUtils.getBoolean(activity, "p_hide_colored_open", false)) {
            for (CommonData next : list) {
                MyArt queryPaintingItem = ObjectBoxUtils.queryPaintingItem(next.getItemId());
                if (queryPaintingItem != null && queryPaintingItem.getStatus().equalsIgnoreCase("completed")) {
                } else {
                    items.add(next);
                }
            }
            return;
        }
        items.addAll(list);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 0 is the tracker tile (tag 3) and type 1 is the painting tile;
        // onCreateViewHolder and onBindViewHolder both branch on these values.
        return ((CommonData) items.get(position)).getTag() == 3 ? 0 : 1;
    }

    @Override
    public final long getItemId(int position) {
        // The ID is the position, so when the list changes it follows the slot, not the painting.
        return position;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 1) {
            TrackerViewHolder trackerViewHolder = (TrackerViewHolder) holder;
            // The cover view is looked up on each bind because TrackerViewHolder keeps only root
            // from its constructor.
            trackerViewHolder.cover = (ImageView) trackerViewHolder.root.findViewById(R.id.uni_list_img);

            CommonData commonData = (CommonData) items.get(position);
            String itemId = commonData.getItemId();

            String buildUrl = RequestClient.buildUrl(new String[]{
                    RequestClient.baseUrl,
                    itemId,
                    "cover.jpg"
            });
            // The URL is built from baseUrl, the item ID and cover.jpg, without the "items" part
            // that loadRemoteCover adds.
            CoverLoader.loadCoverFromUrl(activity, trackerViewHolder.root, commonData.getItemId(), buildUrl, trackerViewHolder.cover);

            trackerViewHolder.root.setOnClickListener(new InfoClickListener(trackerViewHolder, commonData));

        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            CommonData commonData = (CommonData) items.get(position);
            String itemId = commonData.getItemId();
            String xTag = commonData.getXtag();
            // Holders are recycled, so every badge is hidden first and each branch below turns on
            // only what its state needs.
            itemViewHolder.progressLayout.setVisibility(View.GONE);
            itemViewHolder.completedIcon.setVisibility(View.GONE);
            itemViewHolder.adIcon.setVisibility(View.GONE);
            itemViewHolder.hardLabel.setVisibility(View.GONE);
            MyArt paintingItem = ObjectBoxUtils.queryPaintingItem(itemId);
            if (commonData.getTag() != 3) {
                String itemFilePath = AdConfig.getItemFilePath(activity, itemId);
                // When the saved painting file exists and the record is neither missing nor
                // normal, the tile shows that file. In every other case it shows the original
                // cover, from assets when src is 1 and from the server otherwise.
                if (new File(itemFilePath).exists()) {
                    if (paintingItem == null) {
                        if (commonData.getSrc() == 1) {
                            itemViewHolder.loadLocalCover(itemId);
                        } else {
                            itemViewHolder.loadRemoteCover(itemId);
                        }
                    } else if (paintingItem.getStatus().equalsIgnoreCase("normal")) {
                        if (commonData.getSrc() == 1) {
                            itemViewHolder.loadLocalCover(itemId);
                        } else {
                            itemViewHolder.loadRemoteCover(itemId);
                        }
                    } else if (paintingItem.getStatus().equalsIgnoreCase("completed")) {
                        itemViewHolder.adIcon.setVisibility(View.GONE);
                        itemViewHolder.progressLayout.setVisibility(View.VISIBLE);
                        itemViewHolder.loadGlideCover(itemFilePath);
                        itemViewHolder.completedIcon.setVisibility(View.VISIBLE);
                        itemViewHolder.progressText.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.adIcon.setVisibility(View.GONE);
                        itemViewHolder.progressLayout.setVisibility(View.VISIBLE);
                        itemViewHolder.loadGlideCover(itemFilePath);
                        itemViewHolder.completedIcon.setVisibility(View.GONE);
                        itemViewHolder.progressText.setVisibility(View.VISIBLE);
                        // Progress text shows only a positive percent; a recycled tile's text is
                        // cleared otherwise.
                        itemViewHolder.progressText.setText(paintingItem.getPercent() > 0 ? paintingItem.getPercent() + "%" : "");
                    }
                } else if (commonData.getSrc() == 1) {
                    itemViewHolder.loadLocalCover(itemId);
                } else {
                    itemViewHolder.loadRemoteCover(itemId);
                }
            } else { // track
                String buildUrl = RequestClient.buildUrl(new String[]{
                        RequestClient.baseUrl,
                        itemId
                });
                CoverLoader.loadCoverFromUrl(activity, itemViewHolder.root, itemId, buildUrl, itemViewHolder.cover);
            }
            // A null msg hides the name label; an empty msg still shows it.
            if (commonData.getMsg() != null) {
                itemViewHolder.nameLabel.setVisibility(View.VISIBLE);
                itemViewHolder.nameLabel.setText(commonData.getMsg());
            } else {
                itemViewHolder.nameLabel.setVisibility(View.GONE);
            }
            itemViewHolder.cover.setTag(commonData);
            // unlockIcon follows the adapter's bonusEnabled flag only, not the item.
            itemViewHolder.unlockIcon.setVisibility(bonusEnabled ? View.VISIBLE : View.GONE);
            int tag = commonData.getTag();
            // Tags 1 and 2 each pick their own badge background; any other tag hides the label.
            if (tag == 1) {
                itemViewHolder.tagLabel.setVisibility(View.VISIBLE);
                itemViewHolder.tagLabel.setBackgroundResource(R.drawable.bg_tag_1);
            } else if (tag != 2) {
                itemViewHolder.tagLabel.setVisibility(View.GONE);
            } else {
                itemViewHolder.tagLabel.setVisibility(View.VISIBLE);
                itemViewHolder.tagLabel.setBackgroundResource(R.drawable.bg_tag_2);
            }
            if (xTag != null) {
                // The ad badge uses the same xtag, unlock and premium test as the lock check in
                // itemClickListener.
                if (xTag.contains("video") && !AdConfig.isItemUnlocked(activity, itemId) && !AdConfig.isPremium(activity)) {
                    itemViewHolder.adIcon.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.adIcon.setVisibility(View.GONE);
                }
                if (xTag.contains("hard")) {
                    itemViewHolder.hardLabel.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.hardLabel.setVisibility(View.GONE);
                }
            } else {
                itemViewHolder.adIcon.setVisibility(View.GONE);
                itemViewHolder.hardLabel.setVisibility(View.GONE);
            }
            itemViewHolder.cover.setOnClickListener(itemClickListener);
            if (paintingItem != null) {
                if (paintingItem.isLike()) {
                    itemViewHolder.likeIcon.setImageResource(R.drawable.ic_like_on);
                } else {
                    itemViewHolder.likeIcon.setImageResource(R.drawable.ic_like_off);
                }
            } else {
                itemViewHolder.likeIcon.setImageResource(R.drawable.ic_like_off);
            }
            // A new FavoriteClickListener is made on each bind so that it carries this tile's
            // holder, item ID and xtag.
            itemViewHolder.likeIcon.setOnClickListener(new FavoriteClickListener(itemViewHolder, paintingItem, itemId, xTag));
        }
    }



    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the painting tile; any other value gives the tracker tile.
        if (viewType == 1) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_universal_list_item, parent, false));
        }
        return new TrackerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_tracker, parent, false));
    }

    public final class TrackerViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public ImageView cover;
        public TrackerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView;
            // The layout was inflated with its parent, so layout params are present here; the tile
            // is forced to an itemSize square.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
        }

        public PaintingAdapter getAdapter() {
            return PaintingAdapter.this;
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ImageView cover;
        public final ImageView unlockIcon;
        public final TextView tagLabel;
        public final TextView nameLabel;
        public final ImageView likeIcon;
        public final ConstraintLayout progressLayout;
        public final TextView progressText;
        public final ImageView completedIcon;
        public final ImageView adIcon;
        public final TextView hardLabel;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Uses the same square sizing as the tracker tile.
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;

            cover = itemView.findViewById(R.id.frg_explore_item_image);
            unlockIcon = itemView.findViewById(R.id.frg_explore_item_unlock);
            progressLayout = itemView.findViewById(R.id.paint_item_progress);
            completedIcon = itemView.findViewById(R.id.paint_item_progress_completed);
            adIcon = itemView.findViewById(R.id.frg_explore_item_ad);
            hardLabel = itemView.findViewById(R.id.frg_explore_item_hard);
            tagLabel = itemView.findViewById(R.id.frg_explore_item_tag);
            progressText = itemView.findViewById(R.id.paint_item_progress_text);
            nameLabel = itemView.findViewById(R.id.name);
            likeIcon = itemView.findViewById(R.id.paint_item_like);
        }

        public final void loadLocalCover(String itemId) {
            // Local covers are bundled assets under items/<itemId>/cover.jpg.
            Uri uri = Uri.parse("file:///android_asset/" + "items/" + itemId + "/cover.jpg");
            uri.getPath();
            CoverLoader.loadCover(activity, root, uri, cover);
        }
        public final void loadRemoteCover(String itemId) {
            // The base is RequestClient.itemsBaseUrl when fromThemes is set, otherwise
            // RequestClient.baseUrl. Both end in items/<itemId>/cover.jpg.
            String buildUrl = fromThemes ? RequestClient.buildUrl(new String[]{
                    RequestClient.itemsBaseUrl, "items",
                    itemId,
                    "cover.jpg"
            }) : RequestClient.buildUrl(new String[]{
                    RequestClient.baseUrl,
                    "items",
                    itemId,
                    "cover.jpg"
            });

            CoverLoader.loadCoverFromUrl(activity, root, itemId, buildUrl, cover);
        }

        public final void loadGlideCover(String itemFilePath) {
            // Loads the saved painting file into cover through Glide, with no caching (the file
            // changes while painting) and corners rounded by 15.
            Glide.with(root)
                    .load(itemFilePath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new RoundedCorners(15))
                    .into(cover);
        }
    }


}

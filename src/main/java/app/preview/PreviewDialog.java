/*
 * Bottom-anchored dialog that previews one painting by id and offers continue, restart, share,
 * download, delete and watermark removal. onCreate builds the views and registers with EventBus.
 * dismiss undoes that, drops the handler and releases paintView, so code reached after dismiss
 * finds those fields null. Every save goes through saveImage, whose result arrives as a message on
 * the inner Handler. That handler closes the loading dialog, logs, and then shares, closes the
 * preview or keeps it open. forceReload, shareAfterDownload and watermarkAllowed are shared by the
 * click paths, the watermark ad callback and the handler.
 */
package app.preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.PackageUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import utils.BitmapUtils;
import app.util.EventLogger;
import utils.FileStore;
import util.PrefsUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.item.DataResponseEvent;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import fe.PermissionCallback;

import app.dialog.DeleteDialog;
import app.dialog.ProgressDialog;
import app.dialog.RestartDialog;
import app.dialog.WatchRewardAdConfirmDialog;

import ie.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.File;

import app.config.AdConfig;
import l4.BuildInfo;

import n3.PermissionRequester;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sun.moon.coloring.book.painting.R;

import v4.OnAutoPlayFinishListener;
import v4.ProgressListener;

import app.ads.AdManager;

import share.ShareHelper;

import z4.AutoPlayController;

public final class PreviewDialog extends Dialog implements View.OnClickListener {
    /**
     * Set to 0 in the static block.
     */
    public static final int INITIAL_MODE;
    /**
     * Bound in onCreate and set to null in dismiss. Each use checks for null because callbacks can
     * arrive after the dialog has closed.
     */
    public OilPaintImageView paintView;
    /**
     * Filled from the completed record in loadPreview. Message 6002 uses it together with
     * filledIds to restore the coloring.
     */
    public String allSortColor;
    public final Activity activity;
    public String filePath;
    /**
     * Starts as "", so message 6002 resets the colors unless loadPreview found stored fill data.
     */
    public String filledIds;
    /**
     * When true, saveImage rebuilds the preview file and renders the saved picture again instead
     * of reusing them. The watermark ad sets it; messages 10011 and 1001 clear it.
     */
    public boolean forceReload;
    /**
     * Receives every save and share result. dismiss sets it to null.
     */
    public Handler handler;
    /**
     * True shows the share, download and watermark controls and replays the painting. False shows
     * only the continue button.
     */
    public final boolean isMyArtInMyArtPage;
    public final ProgressDialog loadingDialog;
    /**
     * loadPreview decrements this before each attempt. From 3 it goes 2, 1, 0, and then -1 stops,
     * so data is read at most three times.
     */
    public int retryCount;
    /**
     * Set by each saveImage call and read when message 1001 arrives.
     */
    public boolean shareAfterDownload;
    public final String paintingId;
    public String thumbPath;
    public ImageView watermarkView;
    /**
     * Passed to preview creation, savePicture and ShareHelper. onCreate and the reward ad can set
     * it to false.
     */
    public boolean watermarkAllowed = true;
    /**
     * May be null; delete and restart call it after erasing the art.
     */
    public final ProgressListener callback;

    static {
        INITIAL_MODE = 0;
    }

    public PreviewDialog(Activity activity, String paintingId, boolean isMyArtInMyArtPage, ProgressListener listener) {
        super(activity, R.style.pop_dialog_screen);
        this.forceReload = false;
        this.shareAfterDownload = false;
        this.filledIds = "";
        this.filePath = "";
        this.thumbPath = "";
        // Three load attempts for loadPreview.
        this.retryCount = 3;
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public final void handleMessage(@NonNull Message message) {
                // Each message first closes a loading dialog that is still showing, whatever its
                // code.
                Dialog loadingDialog = PreviewDialog.this.loadingDialog;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    PreviewDialog.this.loadingDialog.dismiss();
                }
                int what = message.what;
                // -10011 means the video save failed. The error is logged and the flow carries on
                // as a finished save through 1001.
                if (what != -10011) {
                    // 0 just closes the preview.
                    if (what != 0) {
                        // 10011 is a finished save. It logs and then sends 1001, so both save
                        // paths end in the same code.
                        if (what != 10011) {
                            // -1002 is a share file error. It is logged and the preview closes.
                            if (what != -1002) {
                                // -1001 is a save failure. It is logged with the error text and
                                // the preview stays open.
                                if (what != -1001) {
                                    // 1001: the files are ready, so it shows a toast, may share,
                                    // then closes.
                                    if (what != 1001) {
                                        if (what != 1002) {
                                            // 6001 waits for the reward ad: it checks every 200 ms
                                            // until one is loaded, then shows the watermark
                                            // button. dismiss removes pending 6001 messages, which
                                            // ends the polling.
                                            if (what != 6001) {
                                                // 6002 replays the painting: it restores stored
                                                // fills and colors, or resets them, then starts auto
                                                // play.
                                                if (what == 6002) {
                                                    try {
                                                        if (PreviewDialog.this.paintView != null) {
                                                            // If either stored value is "", the view falls back
                                                            // to a color reset rather than half-restored state.
                                                            if (!"".equals(PreviewDialog.this.filledIds) && !"".equals(PreviewDialog.this.allSortColor)) {
                                                                PreviewDialog.this.paintView.setFilledIds(PreviewDialog.this.filledIds);
                                                                PreviewDialog.this.paintView.setAllSortColors(PreviewDialog.this.allSortColor);
                                                            } else {
                                                                PreviewDialog.this.paintView.resetColors();
                                                            }
                                                            // Makes the paint view visible again once playback
                                                            // ends. The null check covers a preview dismissed
                                                            // during playback.
                                                            PreviewDialog.this.paintView.setAutoPlayListener(new OnAutoPlayFinishListener() {
                                                                @Override
                                                                public final void onFinish() {
                                                                    View paintView = PreviewDialog.this.paintView;
                                                                    if (paintView != null) {
                                                                        paintView.setVisibility(View.VISIBLE);
                                                                    }
                                                                }
                                                            });
                                                            AutoPlayController autoPlayer = PreviewDialog.this.paintView.autoPlayer;
                                                            // autoPlayer can be null, and dismiss sets it to
                                                            // null after release.
                                                            if (autoPlayer != null) {
                                                                autoPlayer.start(true);
                                                            }
                                                        }
                                                    }
                                                    catch (Exception exception) {
                                                        exception.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                // Shows the button only once an ad can actually be
                                                // played.
                                                if (AdManager.isRewardLoaded(AdConfig.rewardedAdId)) {
                                                    PreviewDialog.this.watermarkView.setVisibility(View.VISIBLE);
                                                } else {
                                                    this.sendEmptyMessageDelayed(6001, 200L);
                                                }
                                            }
                                        } else {
                                            PreviewDialog.this.getContext();
                                            // 1002 only records a share event for this painting.
                                            EventLogger.logEventWithValue("pic_share", PreviewDialog.this.paintingId);
                                        }
                                    } else {
                                        Dialog loadingDialog2 = PreviewDialog.this.loadingDialog;
                                        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                            PreviewDialog.this.loadingDialog.dismiss();
                                        }
                                        // Cleared so the next save reuses the files just written.
                                        PreviewDialog.this.forceReload = false;
                                        Toast.makeText(PreviewDialog.this.getContext(), R.string.save_sucess, Toast.LENGTH_SHORT).show();
                                        // Only a save started from share, or from event cmd 5,
                                        // goes on to share. The preview closes after the share
                                        // helper took the handler, since dismiss drops it.
                                        if (PreviewDialog.this.shareAfterDownload) {
                                            ShareHelper shareHelper = new ShareHelper();
                                            shareHelper.activity = PreviewDialog.this.activity;
                                            shareHelper.paintingId = PreviewDialog.this.paintingId;
                                            shareHelper.handler = PreviewDialog.this.handler;
                                            shareHelper.addWatermark = PreviewDialog.this.watermarkAllowed;
                                            shareHelper.share();
                                        }
                                        // The preview closes after every successful save, whether
                                        // or not it shares.
                                        PreviewDialog.this.dismiss();
                                    }
                                } else {
                                    Dialog loadingDialog2 = PreviewDialog.this.loadingDialog;
                                    if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                        PreviewDialog.this.loadingDialog.dismiss();
                                    }
                                    PreviewDialog.this.getContext();
                                    EventLogger.logEventWithValue("pic_finish_save_error", "MyArtView WHAT_SAVE_FAIL:" + message.obj);
                                }
                            } else {
                                PreviewDialog.this.getContext();
                                EventLogger.logEventWithValue("unexpected", "MyArDetail share file error:" + message.obj);
                                PreviewDialog.this.dismiss();
                            }
                        } else {
                            PreviewDialog.this.forceReload = false;
                            PreviewDialog.this.getContext();
                            EventLogger.logEventWithValue("pic_finish_save", PreviewDialog.this.paintingId);
                            this.sendEmptyMessage(1001);
                        }
                    } else {
                        PreviewDialog.this.dismiss();
                    }
                } else {
                    PreviewDialog.this.getContext();
                    EventLogger.logEventWithValue("pic_finish_save_error", "MyArtView WHAT_SAVE_VIDEO_ERROR:" + message.obj);
                    this.sendEmptyMessage(1001);
                }
            }
        };
        this.handler = handler;
        this.activity = activity;
        this.paintingId = paintingId;
        this.isMyArtInMyArtPage = isMyArtInMyArtPage;
        this.callback = listener;
        this.loadingDialog = new ProgressDialog(activity);
        this.setCancelable(true);
    }

    /**
     * Asks for storage access, then saves and shares. From API 33 it asks READ_MEDIA_IMAGES, and
     * WRITE_EXTERNAL_STORAGE below that. Both a granted permission and a passing
     * checkStorageAccess are needed; otherwise the same denial toast appears. The activity must be
     * a FragmentActivity, or the cast throws.
     */
    public final void checkSharePermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            new PermissionRequester((FragmentActivity) this.activity).addPermission("android.permission.READ_MEDIA_IMAGES").request(new PermissionCallback() {
                @Override
                public final void onResult(boolean granted) {
                    if (granted) {
                        if (!EventLogger.checkStorageAccess(PreviewDialog.this.activity)) {
                            ToastUtils.showToast(R.string.str_store_per_permission_denied_tips);
                            return;
                        }
                        PreviewDialog.this.saveImage(true);
                    } else {
                        ToastUtils.showToast(R.string.str_store_per_permission_denied_tips);
                    }
                }
            });
        } else {
            new PermissionRequester((FragmentActivity) this.activity).addPermission("android.permission.WRITE_EXTERNAL_STORAGE").request(new PermissionCallback() {
                @Override
                public final void onResult(boolean granted) {
                    if (granted) {
                        if (!EventLogger.checkStorageAccess(PreviewDialog.this.activity)) {
                            ToastUtils.showToast(R.string.str_store_per_permission_denied_tips);
                            return;
                        }
                        PreviewDialog.this.saveImage(true);
                    } else {
                        ToastUtils.showToast(R.string.str_store_per_permission_denied_tips);
                    }
                }
            });
        }
    }

    public final void loadPreview() {
        // Pre-decrement: the budget is used up before the attempt, so a dialog without paintView
        // also stops at once.
        if (--this.retryCount < 0 || this.paintView == null) {
            return;
        }
        // The data file path depends on the painting id.
        String dataPath = AdConfig.getFilePath(this.getContext(), this.paintingId);
        this.getContext();
        ByteArrayInputStream stream = FileStore.readStream(dataPath);
        if (stream == null) {
            // retries until retryCount runs out
            this.loadPreview();
        } else {
            // Stays "" when no completed record exists. In that case filledIds also keeps its
            // earlier value.
            String pickColor = "";
            // Only records stored under "completed" give fill ids, colors and the picked color.
            MyArt art = ObjectBoxUtils.queryPaintingItem("completed", this.paintingId);
            if (art != null) {
                pickColor = art.getPickColor();
                this.filledIds = art.getFilledIds();
                this.allSortColor = art.getAllSortColor();
            }
            // Loads the stream into the view with the stored fill data and a DialogCallbacks built
            // from this dialog and 2.
            this.paintView.loadPaint(stream, true, this.filledIds, pickColor, new app.dialog.DialogCallbacks(this, 2));
        }
    }

    /**
     * Shows the loading dialog and records whether to share once saving finishes. Every branch
     * below ends in a handler message (1001 or -1001), either directly or through paintView.savePicture,
     * which receives the handler.
     */
    public final void saveImage(boolean shareAfter) {
        this.loadingDialog.show();
        this.loadingDialog.setCancelable(true);
        // Recorded before any work, so the handler sees the right choice even when 1001 is sent at
        // once.
        this.shareAfterDownload = shareAfter;
        this.filePath = BitmapUtils.getPreviewPath(this.paintingId);
        File file = new File(this.filePath);
        // The preview image is rebuilt when missing, or when forceReload asks for a version
        // without the watermark.
        if (!file.exists() || this.forceReload) {
            BitmapUtils.createPreview(this.activity, this.filePath, this.paintingId, this.watermarkAllowed);
        }
        // Builds without video support skip the saved picture and report success at once.
        if (BuildInfo.supportsVideo()) {
            try {
                this.thumbPath = BitmapUtils.getSharePath(this.paintingId);
                String videoCachePath = AdConfig.getSavePath(this.activity, this.paintingId);
                file = new File(videoCachePath);
                // A saved picture is reused unless forceReload is set. Its share copy is made
                // only if it does not exist yet.
                if (file.exists() && !this.forceReload) {
                    if (!new File(this.thumbPath).exists()) {
                        Activity activity = this.activity;
                        FileStore.copyFile(activity, AdConfig.getSavePath(activity, this.paintingId), this.paintingId);
                    }
                    this.handler.sendEmptyMessage(1001);
                } else {
                    if (this.paintView != null) {
                        // Without a saved picture the paint view renders it. Without a paint view,
                        // the save is reported as done with the preview image only.
                        this.paintView.savePicture(this.activity.getApplication(), this.handler, this.paintingId, AdConfig.getSavePath(this.activity, this.paintingId), this.watermarkAllowed);
                    } else {
                        this.handler.sendEmptyMessage(1001);
                    }
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
                Message message = Message.obtain();
                message.what = -1001;
                message.obj = exception.getMessage();
                this.handler.sendMessage(message);
            }
        } else {
            this.handler.sendEmptyMessage(1001);
        }
    }

    /**
     * Tears down in a fixed order: the base dialog closes, then EventBus stops delivering
     * commands, then pending messages go and the handler is dropped, then the view and its player
     * are released.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        ++Launcher.clickCount;
        EventBus.getDefault().unregister(this);
        Handler handler = this.handler;
        if (handler != null) {
            // Removes pending close, ad-poll and playback messages. Other codes already queued
            // stay in the queue.
            handler.removeMessages(0);
            this.handler.removeMessages(6001);
            this.handler.removeMessages(6002);
            this.handler = null;
        }
        OilPaintImageView paintView = this.paintView;
        if (paintView != null) {
            paintView.release();
            AutoPlayController autoPlayer = paintView.autoPlayer;
            if (autoPlayer != null) {
                // A failing player release is only printed, so paintView is still set to null
                // below.
                try {
                    autoPlayer.release();
                    paintView.autoPlayer = null;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            this.paintView = null;
        }
        System.gc();
    }

    @Override
    public final void onClick(View view) {
        // Dispatches by view id. Every id that is handled returns early, except the watermark
        // button, which goes on to the ad offer below.
        int id;
        try {
            ++Launcher.clickCount;
            id = view.getId();
            // Continue closes the preview first, then opens the painting screen with the item id
            // and request code 1111 while ads are switched off.
            if (id == R.id.preview_continue) {
                EventLogger.logEventWithValue("pic_click", this.paintingId);
                EventLogger.logEvent("my_art_continue");
                this.dismiss();
                AdRunEnvironment.setAdSwitchEnable(false);
                Intent intent = new Intent(this.activity, PlayArea.class);
                intent.putExtra("itemId", this.paintingId);
                this.activity.startActivityForResult(intent, 1111);
                return;
            } else if (id == R.id.preview_restart) {
                RestartDialog restartDialog = new RestartDialog(this.activity, this.activity.getString(R.string.confirm_restart));
                restartDialog.listener = new RestartConfirmCallback(this);
                restartDialog.show();
                return;
            } else if (id == R.id.preview_share) {
                this.checkSharePermission();
                return;
            } else if (id == R.id.preview_download) {
                if (Build.VERSION.SDK_INT >= 33) {
                    new PermissionRequester((FragmentActivity) this.activity).addPermission("android.permission.READ_MEDIA_IMAGES").request(new PermissionCallback() {
                        @Override
                        public final void onResult(boolean granted) {
                            if (granted) {
                                if (!EventLogger.checkStorageAccess(PreviewDialog.this.activity)) {
                                    ToastUtils.showToast(R.string.str_store_per_permission_denied_tips);
                                    return;
                                }
                                PreviewDialog.this.saveImage(false);
                            } else {
                                ToastUtils.showToast(R.string.str_store_per_permission_denied_tips);
                            }
                        }
                    });
                } else {
                    new PermissionRequester((FragmentActivity) this.activity).addPermission("android.permission.WRITE_EXTERNAL_STORAGE").request(new PermissionCallback() {
                        @Override
                        public final void onResult(boolean granted) {
                            if (granted) {
                                if (!EventLogger.checkStorageAccess(PreviewDialog.this.activity)) {
                                    ToastUtils.showToast(R.string.str_store_per_permission_denied_tips);
                                    return;
                                }
                                PreviewDialog.this.saveImage(false);
                            } else {
                                ToastUtils.showToast(R.string.str_store_per_permission_denied_tips);
                            }
                        }
                    });
                }
                return;
            } else if (id == R.id.preview_delete) {
                DeleteDialog deleteDialog = new DeleteDialog(this.activity, this.activity.getString(R.string.confirm_delete));
                deleteDialog.listener = new DeleteConfirmCallback(this);
                deleteDialog.show();
                return;
            } else if (id != R.id.preview_watermark) {
                if (id == R.id.close) {
                    this.dismiss();
                }
                return;
            }
            // Once the watermark is removed, the button does nothing.
            if (!this.watermarkAllowed) {
                return;
            }
            // With no reward ad loaded yet, the user only gets a loading toast.
            if (!AdManager.isRewardLoaded(AdConfig.rewardedAdId)) {
                Toast.makeText(this.activity, R.string.video_loading, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        // Offers the reward ad. WatermarkAdCallback runs if the user accepts; failures while
        // showing the dialog are ignored.
        try {
            WatchRewardAdConfirmDialog adDialog = new WatchRewardAdConfirmDialog(this.activity, "Watch a short video to remove watermark");
            adDialog.listener = new WatermarkAdCallback(this);
            adDialog.show();
        }
        catch (Exception exception) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.my_item_preview);
        // Full width at the bottom of the screen, as tall as its content.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.BOTTOM);
        // Pairs with the unregister in dismiss; onDataConsumer receives events only between the
        // two.
        EventBus.getDefault().register(this);
        this.paintView = (OilPaintImageView) this.findViewById(R.id.preview_imageview);
        String previewPath = AdConfig.getPreviewImagePath(this.getContext(), this.paintingId);
        // Both caches are skipped, so the freshly saved preview file is read each time instead of
        // an older copy.
        Glide.with(this.getContext()).load(previewPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(this.paintView);
        this.watermarkView = (ImageView) this.findViewById(R.id.preview_watermark);
        FrameLayout continueView = (FrameLayout) this.findViewById(R.id.preview_continue);
        TextView shareView = (TextView) this.findViewById(R.id.preview_share);
        TextView downloadView = (TextView) this.findViewById(R.id.preview_download);
        ImageView continueIcon = (ImageView) this.findViewById(R.id.preview_continue_icon);
        continueView.setOnClickListener(this);

        continueIcon.setVisibility(View.GONE);
        this.findViewById(R.id.preview_download).setOnClickListener(this);
        this.findViewById(R.id.preview_share).setOnClickListener(this);
        this.findViewById(R.id.preview_restart).setOnClickListener(this);
        this.findViewById(R.id.preview_delete).setOnClickListener(this);
        this.findViewById(R.id.close).setOnClickListener(this);
        // On the my-art page continue is hidden, and on video builds the stored painting is loaded
        // for replay.
        if (this.isMyArtInMyArtPage) {
            continueView.setVisibility(View.GONE);
            if (BuildInfo.supportsVideo()) {
                this.loadPreview();
            }
            // The watermark shows unless this painting's pref is false or the user is premium. For
            // id 42 the key is "42_watermark", which defaults to true.
            if (PrefsUtils.getBoolean(this.activity, this.paintingId + "_watermark", true) && !AdConfig.isPremiumUser(this.getContext())) {
                this.watermarkAllowed = true;
                this.watermarkView.setVisibility(View.VISIBLE);
                this.watermarkView.setOnClickListener(this);
            } else {
                this.watermarkAllowed = false;
                this.watermarkView.setVisibility(View.GONE);
            }
        } else {
            continueView.setVisibility(View.VISIBLE);
            shareView.setVisibility(View.GONE);
            downloadView.setVisibility(View.GONE);
        }
        FrameLayout adLayout = (FrameLayout) this.findViewById(R.id.ads_native);
        // Premium users get no native ad. For others, PackageUtils.isRussia picks which of two ad
        // layouts is used.
        if (!AdConfig.isPremiumUser(this.activity)) {
            int layoutId = PackageUtils.isRussia ? R.layout.layout_yandex_native_ad_size : R.layout.layout_native_ad_size;
            AdManager.showNative2(this.activity, adLayout, layoutId, "previewPage");
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread. Command 4 saves only, command 5 saves and then shares, and any
     * other command is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(DataResponseEvent dataResponseEvent) {
        int cmd = dataResponseEvent.getCmd();
        if (cmd == 4) {
            this.saveImage(false);
        } else if (cmd == 5) {
            this.saveImage(true);
        }
    }
}

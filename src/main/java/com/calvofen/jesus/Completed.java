/*
 * Screen shown after a picture is finished: it reveals the result, lets the user save or share it,
 * offers watermark removal through ads and shows several ad formats. onCreate reads itemId from
 * the intent, wires the views and starts a Timer thread that animates a ClipDrawable by posting
 * messages to MessageHandler. Save and share taps go through downloadAndSave, which builds or
 * reuses image files and reports its outcome as message codes. MessageHandler handles all of those
 * codes on the main thread, and code 1001 is the common end point that shows the success toast
 * and, for a share, starts SaveTask. The watermark flags and saveAfterDownload are shared state
 * between the click handlers, downloadAndSave and the handler.
 */
package com.calvofen.jesus;

import android.app.Dialog;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.MonetizeUtils;
import android.coloring.tm.monetize.PackageUtils;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import utils.BitmapUtils;
import app.util.EventLogger;
import utils.FileStore;
import util.PrefsUtils;
import app.util.RewardManager;

import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.item.UINotifyEvent;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import app.ads.AdManager;
import app.callbacks.CallbackDispatcher;
import app.callbacks2.CompletedRetryRunnable;
import app.dialog.ProgressDialog;
import app.dialog.WatchRewardAdConfirmDialog;

import app.config.AdConfig;
import l4.BuildInfo;
import app.touch.TouchHandler;
import tasks.SaveTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sun.moon.coloring.book.painting.R;

public class Completed extends AppCompatActivity implements View.OnClickListener {

    public static final int defaultFlag = 0;
    public ImageView paintPreview, replayButton, watermarkView;
    public OilPaintImageView paintPreviewView;
    public ProgressDialog progressDialog;
    public TextView shareButton, downloadButton;
    public String itemId;
    public ClipDrawable previewClip;
    /**
     * showWatermark decides whether generated images carry the watermark. watermarkRemoved is set
     * right after an ad removes the watermark, so the next downloadAndSave rebuilds files instead
     * of reusing watermarked ones, and each 1001 clears it again. saveAfterDownload is true for a
     * share and makes 1001 start a SaveTask.
     */
    public boolean showWatermark = true, watermarkRemoved = false, saveAfterDownload = false;
    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * Looper and timer-thread messages are handled there.
     */
    public final MessageHandler handler = new MessageHandler();
    /**
     * Retry budget for loadPreview, shared across all its calls and never reset.
     */
    public int retryCount = 3;
    /**
     * Uses the views found by findViews, so that method must run first.
     */
    public final void startPreviewAnimation() {


        watermarkView.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        findViewById(R.id.btn_icon).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.btn_label)).setText(R.string.s_continue);

        CardView button = findViewById(R.id.action_button);

        new TouchHandler().attach(button, new CallbackDispatcher(this, 2));

        // Both buttons run the same save path; share passes true, so that 1001 continues into
        // SaveTask.
        downloadButton.setOnClickListener(v -> downloadAndSave(false));
        shareButton.setOnClickListener(v -> downloadAndSave(true));

        ImageView previewTopBG = findViewById(R.id.preview_top_bg);
        Drawable drawable = previewTopBG.getDrawable();
        // The layout's drawable must be a ClipDrawable, or the cast throws and onCreate's catch
        // skips the rest of its setup. Level 0 clips it away completely and 10000 shows it in
        // full.
        previewClip = (ClipDrawable) drawable;
        previewClip.setLevel(0);

        // Reveals the finished picture by raising the clip level every 10 ms
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The level is read back from the drawable, which only the main thread updates
                // through 1006. A tick that runs before the previous message is handled therefore
                // sends the same value again. Trace: 0, 100, ... up to 10000, which sends 10100;
                // the next tick reads 10100 and cancels, about a second in all.
                int level = previewClip.getLevel();
                if (level <= 10000) {
                    Message msg = Message.obtain();
                    msg.what = 1006;
                    msg.arg1 = level + 100;
                    handler.sendMessage(msg);

                    // At 8000, 80% of the picture is revealed. The visibility check stops further
                    // 1007 posts once the footer is shown, but ticks that run before the first
                    // 1007 is handled can post it again.
                    if (level >= 8000 && findViewById(R.id.footer).getVisibility() == View.INVISIBLE) {
                        handler.sendEmptyMessage(1007);
                    }
                } else {
                    // cancel ends the timer thread after the task; purge drops the cancelled task
                    // from the queue.
                    timer.cancel();
                    timer.purge();
                }
            }
        }, 1, 10);
    }

    /**
     * Both watermark views route to onClick, which treats their ids alike.
     */
    public final void findViews() {
        paintPreviewView = findViewById(R.id.paint_preview_svg);
        paintPreview = findViewById(R.id.paint_preview);
        downloadButton = findViewById(R.id.download);
        shareButton = findViewById(R.id.share);
        watermarkView = findViewById(R.id.watermarkmark);
        replayButton = findViewById(R.id.replay);
        findViewById(R.id.waterMark).setOnClickListener(this);
    }

    public final void loadPreview() {
        // The decrement comes before the check, so from 3 the stream is opened only at values 2
        // and 1 and the third call returns at 0. That is at most two reads for the activity's
        // lifetime, retries included.
        retryCount -- ;
        if(retryCount <= 0) return;
        ByteArrayInputStream stream = FileStore.openStream(AdConfig.getFilePath(this, itemId));
        // A missing file is retried at once along the same path, with no delay.
        if (stream == null) {
            loadPreview();
            return;
        }
        MyArt art = ObjectBoxUtils.queryPaintingItem("completed", itemId);
        // With no stored record, the paint loads with empty color and fill data.
        String pickColor = "", allColor = "", filledIds = "";
        if (art != null) {
            pickColor = art.getPickColor();
            allColor = art.getAllSortColor();
            filledIds = art.getFilledIds();
        }
        // filledIds and allColor are reassigned above, so the lambda needs effectively final
        // copies.
        String finalFilledIds = filledIds;
        String finalAllColor = allColor;
        // After the paint loads, the callback colors the regions listed in filledIds using
        // allColor; the result value is not used.
        paintPreviewView.loadPaint(stream, true, finalFilledIds,
                pickColor, result -> paintPreviewView.fillColor(finalFilledIds, finalAllColor));
    }

    public final void downloadAndSave(boolean forShare) {
        // The dialog stays up until the next message reaches the handler, since every message
        // dismisses it first.
        progressDialog.show();
        progressDialog.setCancelable(true);
        saveAfterDownload = forShare;
        final String previewPath = BitmapUtils.getPreviewPath(itemId);
        final File previewFile = new File(previewPath);
        // The preview image is regenerated when it is missing, or when the watermark was just
        // removed so that the watermarked copy is replaced.
        if (!previewFile.exists() || watermarkRemoved) {
            BitmapUtils.createPreview(this, previewPath, itemId, showWatermark);
        }

        // Offline, no file work happens and 1001 is posted directly, so the toast and, for a
        // share, SaveTask still run.
        if (!BuildInfo.isOnline()) {
            handler.sendEmptyMessage(1001);
            return;
        }

        try {
            String downloadSharePath = BitmapUtils.getSharePath(itemId);
            String originSVGPath = AdConfig.getSavePath(this, itemId);
            File originSVGFile = new File(originSVGPath);
            // Example: a second save with the watermark kept finds the saved file and reuses it,
            // copying to the share location only if that copy is missing. After an ad removal,
            // watermarkRemoved is true, so the else branch re-renders with showWatermark false.
            if (originSVGFile.exists() && !watermarkRemoved) {
                File downloadShareFile = new File(downloadSharePath);
                if (!downloadShareFile.exists()) {
                    FileStore.copyFile(this, AdConfig.getSavePath(this, itemId), itemId);
                }
                handler.sendEmptyMessage(1001);
            } else {
                if (paintPreviewView == null) {
                    handler.sendEmptyMessage(1001);
                } else {
                    // savePicture receives this handler and the current showWatermark value.
                    paintPreviewView.savePicture(getApplication(), handler, itemId, AdConfig.getSavePath(this, itemId), showWatermark);
                }
            }
        } catch (Exception ex) {
            // Any failure becomes -1001 with the exception message; the handler logs it and then
            // falls through to 1001.
            ex.printStackTrace();
            Message msg = Message.obtain();
            msg.what = -1001;
            msg.obj = ex.getMessage();
            handler.sendMessage(msg);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 64207 whose nested result-args bundle has
        // didComplete true and no completionGesture key counts as a finished share, and it is
        // logged through 1002.
        if (requestCode == 64207 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            if (extras.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
                extras = extras.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                if (extras.containsKey("didComplete") && extras.getBoolean("didComplete") && !extras.containsKey("completionGesture")) {
                    handler.sendEmptyMessage(1002);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Every click is counted, including taps the branches below ignore.
        Launcher.clickCount++;

        int viewID = view.getId();
        if (viewID == R.id.replay) {
            // Replay stops the paint playback and hides the replay button.
            if (paintPreviewView.paintDrawable != null) {
                paintPreviewView.paintDrawable.setPlaying(false);
            }
            replayButton.setVisibility(View.GONE);
        } else if (viewID == R.id.watermarkmark || viewID == R.id.waterMark) {
            EventLogger.logEvent("video_click", AdConfig.PLACE_REWARD);
            // Taps are ignored while the watermark is hidden.
            if (watermarkView.getVisibility() == View.VISIBLE) {
                // With no rewarded ad loaded, the watermark interstitial is the fallback, and
                // closing it for any reason removes the watermark.
                if (!AdManager.isRewardLoaded(AdConfig.PLACE_REWARD)) {
                    if(AdManager.isInterstitialReady(AdConfig.PLACE_WATERMARK_INTERSTITIAL)) {
                        AdManager.showInterstitial2(this, AdConfig.PLACE_WATERMARK_INTERSTITIAL, new MediationCaller() {
                            @Override
                            public void onAdClosed(String placementId, int closeReason) {
                                super.onAdClosed(placementId, closeReason);
                                // This key, itemId + "_watermark", is the one onCreate reads with
                                // a default of true; false keeps the watermark off for this
                                // picture on later visits.
                                PrefsUtils.putBoolean(Completed.this, itemId + "_watermark", false);
                                showWatermark = false;
                                watermarkRemoved = true;
                                watermarkView.setVisibility(View.GONE);
                                EventLogger.logEvent("watermark_remove_success", itemId);
                            }
                        });
                    } else {
                        Toast.makeText(this, R.string.video_loading, Toast.LENGTH_SHORT)
                                .show();
                        EventLogger.logEvent("video_fail", "ad load failed:" + AdConfig.PLACE_REWARD);
                    }
                    // Both fallback branches request a backup interstitial and a backup rewarded
                    // ad, then end the tap.
                    AdManager.loadBackupInterstitial(this);
                    AdManager.loadRewardAd(this, AdConfig.PLACE_REWARD_BACKUP);
                    return;
                }

                try {
                    // The rewarded ad starts only from the dialog's listener, once the user
                    // confirms.
                    WatchRewardAdConfirmDialog confirmDialog = new WatchRewardAdConfirmDialog(this, "Watch a short video to remove watermark");
                    confirmDialog.listener = () -> AdManager.showReward2(this, AdConfig.PLACE_REWARD, new MediationCaller() {

                        @Override
                        public void onAdImpression(String placementId) {
                            super.onAdImpression(placementId);
                            EventLogger.logEvent("video_impression", AdConfig.PLACE_REWARD);
                        }

                        @Override
                        public void onAdClosed(String placementId, int closeReason) {
                            super.onAdClosed(placementId, closeReason);
                            // Only close reason 1 removes the watermark; any other reason logs a
                            // cancel and leaves it in place.
                            if (closeReason == 1) {
                                PrefsUtils.putBoolean(Completed.this, itemId + "_watermark", false);
                                showWatermark = false;
                                watermarkRemoved = true;
                                watermarkView.setVisibility(View.GONE);
                                EventLogger.logEvent("watermark_remove_success", itemId);
                            } else {
                                EventLogger.logEvent("video_cancel", AdConfig.PLACE_REWARD);
                            }

                        }
                    });
                    confirmDialog.show();
                } catch (Exception e) {
                }

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);

        try {
            // The interstitial is shown 50 ms later through the handler, after the content view is
            // set.
            if (AdManager.shouldShowInterstitial(this, AdConfig.PLACE_COMPLETE_INTERSTITIAL)) {
                handler.postDelayed(() -> {
                    AdManager.showInterstitial2(this, AdConfig.PLACE_COMPLETE_INTERSTITIAL, new MediationCaller(){
                        @Override
                        public void onAdClosed(String placementId, int closeReason) {
                            super.onAdClosed(placementId, closeReason);
                            EventLogger.logEvent("ad_interstitial_finish");
                        }

                    });
                }, 50);
            }
            // Views are looked up first because the following steps use them.
            findViews();

            progressDialog = new ProgressDialog(this);

            Intent intent = getIntent();
            if (intent != null) {
                itemId = intent.getStringExtra("itemId");
                // With both Glide caches off, an image rewritten at the same path is read fresh
                // instead of coming from a cache.
                Glide.with(this).load(AdConfig.getImagePath(this, itemId)).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(paintPreview);

                // When online, message 1 runs a CompletedRetryRunnable after one second.
                if (BuildInfo.isOnline()) handler.sendEmptyMessageDelayed(1, 1000);
            }

            EventLogger.logEvent("pic_finish", itemId);

            startPreviewAnimation();

            // The watermark shows unless it was removed for this picture or the user is ad-free.
            if (PrefsUtils.getBoolean(this, itemId + "_watermark", true) && !AdConfig.isAdFree(this)) {
                watermarkView.setVisibility(View.VISIBLE);
                showWatermark = true;
            } else {
                watermarkView.setVisibility(View.GONE);
                showWatermark = false;
            }
        } catch (Exception ex) {
        }

        // This block is outside the try, so the native ad is requested even if the setup above
        // failed. PackageUtils.isRussia chooses between two native layouts.
        if (!AdConfig.isAdFree(this)) {
            if (PackageUtils.isRussia) {
                AdManager.showNative2(this, findViewById(R.id.ads_native), R.layout.layout_yandex_native_ad_size, "completePage");
            } else {
                AdManager.showNative2(this, findViewById(R.id.ads_native), R.layout.layout_native_ad_size, "completePage");
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The drawable is recycled and the reference dropped before the view itself is released.
        if (paintPreviewView != null) {
            if(paintPreviewView.paintDrawable != null){
                try {
                    paintPreviewView.paintDrawable.recycle();
                    paintPreviewView.paintDrawable = null;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            paintPreviewView.release();
            paintPreviewView = null;
        }
        // Pending messages are dropped, so none acts on this screen once it is gone, and the
        // app-switch loading dialog that message 1008 would have hidden goes now.
        handler.removeCallbacksAndMessages(null);
        AdConfig.hideLoading();
        // With the dialog closed and cleared, later handler messages skip their dismiss calls.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        System.gc();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; request code 0 saves and 1 shares, and any other
        // code does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                downloadAndSave(false);
            } else if (requestCode == 1) {
                downloadAndSave(true);
            }
        }
    }

    /**
     * Main-thread dispatcher for this screen's message codes. The same handler is also passed to
     * paintPreviewView.savePicture and SaveTask.
     */
    public final class MessageHandler extends Handler {

        /**
         * Every message, including the 10 ms 1006 ticks, dismisses the progress dialog first, so a
         * dialog shown during the reveal closes on the next tick.
         */
        @Override
        public final void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (Completed.this.progressDialog != null) {
                Completed.this.progressDialog.dismiss();
            }
            // One animation object drives the fade-in of both the preview container and the
            // footer.
            if (message.what == 1007) {
                Animation animation = AnimationUtils.loadAnimation(Completed.this, R.anim.anim_fade_in);

                RelativeLayout previewContainer = findViewById(R.id.preview_container);
                LinearLayout footer = findViewById(R.id.footer);
                previewContainer.setVisibility(View.VISIBLE);
                footer.setVisibility(View.VISIBLE);
                previewContainer.setAnimation(animation);
                footer.setAnimation(animation);
            } else if (message.what == 10011) {
                Completed.this.watermarkRemoved = false;
                EventLogger.logEvent("pic_finish_save", itemId);
                Completed.this.handler.sendEmptyMessage(1001);
            } else if (message.what == 1001) {
                if (Completed.this.progressDialog != null && Completed.this.progressDialog.isShowing()) {
                    Completed.this.progressDialog.dismiss();
                }
                Completed.this.watermarkRemoved = false;
                Toast.makeText(Completed.this, R.string.save_sucess, Toast.LENGTH_SHORT).show();

                // saveAfterDownload is not reset here; it keeps its value until the next
                // downloadAndSave sets it. SaveTask reports back through the same handler and is
                // not started while the activity is finishing.
                if (Completed.this.saveAfterDownload) {
                    if (!isFinishing()) {
                        SaveTask saveTask = new SaveTask();
                        saveTask.activity = Completed.this;
                        saveTask.handler = Completed.this.handler;
                        saveTask.showWatermark = Completed.this.showWatermark;
                        saveTask.itemId = itemId;
                        saveTask.execute();
                    }
                }
            } else if(message.what == 1006){
                    // Guards against ticks that arrive before previewClip is assigned.
                    if (previewClip != null) {
                        previewClip.setLevel(message.arg1);
                    }
            } else if(message.what == 1005){
                try {
                    EventLogger.logEvent("pic_continue", itemId);
                    boolean isRatedByUser = PrefsUtils.getString(Completed.this, "sp:rate:us") != null;
                    if (!isRatedByUser && !AdConfig.isProUser(Completed.this)) EventBus.getDefault().post(new UINotifyEvent(0));
                    RewardManager.getInstance().completeTask(1);
                    RewardManager.getInstance().completeTask(3);
                    Completed.this.handler.removeCallbacksAndMessages(null);
                    if (paintPreviewView != null) {
                        paintPreviewView.release();
                    }
                    AdRunEnvironment.setAdSwitchEnable(false);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            } else if(message.what == 1008){
                    AdConfig.hideLoading();
                    AdManager.showInterstitial2(Completed.this, AdConfig.PLACE_APP_SWITCH, new EmptyAdClosedCaller());
            } else if (message.what == -10011) {
                EventLogger.logEvent("pic_finish_save_error", MonetizeUtils.newBuilder(" ArtView WHAT_SAVE_VIDEO_ERROR:").append(message.obj).toString());
                Completed.this.handler.sendEmptyMessage(1001);
            } else if (message.what == -1001) {
                if (Completed.this.progressDialog != null && Completed.this.progressDialog.isShowing()) {
                    Completed.this.progressDialog.dismiss();
                }
                EventLogger.logEvent("pic_finish_save_error", MonetizeUtils.newBuilder(" download file error:").append(message.obj).toString());
                Completed.this.handler.sendEmptyMessage(1001);
            } else if (message.what == 1002) {
                EventLogger.logEvent("pic_share", itemId);
            } else if (message.what == -1002) {
                if (Completed.this.progressDialog != null && Completed.this.progressDialog.isShowing()) {
                    Completed.this.progressDialog.dismiss();
                }
                EventLogger.logEvent("unexpected", MonetizeUtils.newBuilder(" share file error:").append(message.obj).toString());
            } else if(message.what == 1004){
                PrefsUtils.putString(Completed.this, "sp:share:tip", "1");
            } else if (message.what == 1) {
                // The pool's thread ends once the task is done.
                ExecutorService pool = Executors.newFixedThreadPool(1);
                pool.submit(new CompletedRetryRunnable(Completed.this));
                pool.shutdown();
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // The loading dialog is a shared field in AdConfig, so any earlier one is dismissed and
        // cleared before a new one is built. That keeps a single dialog on screen.
        if (AdManager.shouldShowInterstitial(this, AdConfig.PLACE_APP_SWITCH)){
            if (AdConfig.loadingDialog != null) {
                if (AdConfig.loadingDialog.isShowing()) {
                    AdConfig.loadingDialog.dismiss();
                }
                AdConfig.loadingDialog = null;
            }
            String msg = getString(R.string.loading_and_wait);
            AdConfig.loadingDialog = new Dialog(this, R.style.AppTheme_ConfirmDialog);
            AdConfig.loadingDialog.setCancelable(false);
            // The layout is inflated with no parent and then set as the dialog's whole content.
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_loading, null);
            TextView textView = v.findViewById(R.id.loading_message);
            textView.setText(msg);
            AdConfig.loadingDialog.setContentView(v);
            AdConfig.loadingDialog.setCanceledOnTouchOutside(false);
            AdConfig.loadingDialog.show();
            // Two seconds later, 1008 hides this dialog and shows the ad, unless onDestroy cleared
            // the queue first.
            handler.sendEmptyMessageDelayed(1008, 2000);
        }
    }
}

/*
 * Runs the coloring screen for one picture, named by the itemId intent extra. onCreate binds the
 * views and wires the color list and the paint view. It then calls loadPaintData, which unpacks
 * the picture's data zip into the item directory when needed, fills the shared ColorRegistry and
 * the adapter from the color JSON, and hands the bitmap and any saved progress to the paint view.
 * Later steps such as finishing, retries, failures, exit, ad timing and loading progress arrive as
 * numbered messages on PlayHandler, so they run on the main thread in posting order. Progress is
 * saved through saveProgress when exit is confirmed or when the home-watching receiver fires, and
 * onDestroy calls releaseResources to drop views and clear the shared registry.
 */
package com.calvofen.jesus;

import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.PackageUtils;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.gallery.ColorAdapter;
import app.gallery.TopDecoration;
import analytics.Analytics;
import animation.ColorItemAnimator;
import l4.BuildInfo;
import app.callbacks2.AdCompletionListener;
import app.callbacks2.BucketRewardAction;
import app.callbacks2.CallbackAdapter;
import app.callbacks2.ExitAnimationListener;
import app.callbacks2.GameEndTask;
import app.callbacks2.HintAction;
import app.callbacks2.LoadCompletionListener;
import app.callbacks2.PageSelectionListener;
import app.callbacks2.HintTextTask;
import app.callbacks2.StoreDialogAction;
import app.config.AdConfig;
import app.dialog.ExitGameDialog;
import app.dialog.FinishDialog;
import app.dialog.ProgressDialog;
import app.callbacks.CallbackDispatcher;
import listeners.ColorFinishedListener;
import app.listeners.DialogListener;
import v4.ImageScaleListener;
import paint.ColorData;
import paint.ColorRegistry;
import storage.StorageUtils;
import app.touch.TouchHandler;
import utils.BitmapUtils;
import app.util.EventLogger;
import utils.FileStore;
import util.PrefsUtils;
import app.util.RewardManager;
import utils.SoundPlayer;

import b5.CancellableTask;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.animator.SmoothScrollLayoutManager;
import com.calvofen.jesus.item.BannerFactory;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

import sun.moon.coloring.book.painting.R;

public class PlayArea extends AppCompatActivity implements View.OnClickListener {
    public static final int NO_STATE = 0;

    public ColorAdapter colorAdapter;
    public LottieAnimationView helpAnimation;
    public ExitGameDialog exitDialog;
    public ProgressDialog hintDialog;
    public RecyclerView colorPickList;
    public String selectedColor = "";
    public LinearLayout loadingLayout;
    public FrameLayout findMaskLayout;
    public FrameLayout findMaskBucketLayout;

    public OilPaintImageView paintView;
    public ProgressBar progressBar;
    public boolean initialized = false;
    public boolean adsRequested = false;

    public TextView findMaskText;

    /**
     * Counts loadPaintData calls for this screen; the sixth call sends 8005 and gives up, and
     * message 8004 stops retrying once the count reaches 5.
     */
    public int retryCount = 0;
    public boolean helpClicked = false;
    /**
     * Visible range of the color list, refreshed on each scroll state change and copied into
     * colorAdapter, where onColorFinished reads it to decide whether to animate.
     */
    public int firstVisiblePosition = 0;
    public int lastVisiblePosition = 6;

    public TextView loadingPercentText;

    public String itemId;
    public String itemDirectory;

    public final ArrayList pictureIds = new ArrayList();
    /**
     * Set in onDestroy; loadPaintData and messages 5001 and 5003 check it so they stop touching
     * views after teardown.
     */
    public boolean destroyed = false;
    /**
     * Read by message 8006: when true, confirming exit saves progress first; otherwise the screen
     * just exits.
     */
    public boolean confirmExit = false;

    public TextView findBucketsText;
    public ImageView resetButton;
    public FrameLayout storeLayout;
    public FrameLayout bucketLayout;

    public ImageView backButton;
    /**
     * Set when message 3001 finds a reward ad ready but the screen paused; onResume then re-sends
     * 3001 after 2 s.
     */
    public boolean pendingHelpAd = false;
    /**
     * False between onPause and onResume; message 3001 shows the help animation only while it is
     * true.
     */
    public boolean resumed = true;
    /**
     * Created in onCreate on the main thread and nulled by releaseResources; every delayed step of
     * the screen is a message or runnable posted here.
     */
    public PlayHandler handler;
    public Timer timer = new Timer();
    /**
     * Callback for reward ads, created by message 6004 unless the app is ad free; onClick passes
     * it when showing the reward.
     */
    public PlayAdCaller adCaller;
    /**
     * Registered in onCreate and unregistered either on finishing (8002) or in onDestroy,
     * whichever comes first; the null checks stop a second unregister.
     */
    public HomeWatcherReceiver homeWatcher = null;
    /**
     * Passed to each new PlayAreaTimer that loadPaintData starts after unpacking the data zip from
     * assets.
     */
    public long downloadTimeout = 1500;
    public long retryDelay = 1500;
    public PlayAreaTimer downloader;

    public CancellableTask cachedTask;

    public ImageView giftButton;

    /**
     * Saves the paint view's state to the database as completed or in progress, then runs
     * GameEndTask with the same flags on a background thread. With nothing filled there is nothing
     * to save: an exit request (showAd false) finishes at once, while a home-press save (showAd
     * true) just returns and the screen stays open.
     */
    public static void saveProgress(PlayArea activity, boolean showAd, boolean isComplete) {
        if(activity.paintView.getFilledIds() == null || activity.paintView.getFilledIds().equalsIgnoreCase("")) {
            if(!showAd) {
                activity.exitWithResult();
            }
            return;
        }
        String status = isComplete ? "completed" : "inprogress";
        // Filled regions, the picked color, the color order and the percent are all stored, so a
        // later loadPaintData can hand them back to the paint view.
        ObjectBoxUtils.updatePaintingItem(status, activity.itemId, activity.paintView.getFilledIds(), activity.paintView.getPickColor(), activity.paintView.getAllSortColor(), activity.paintView.getColorPercent());
        // The pool's thread ends once the task is done.
        ExecutorService pool = Executors.newFixedThreadPool(1);
        pool.submit(new GameEndTask(activity, showAd, isComplete));
        pool.shutdown();
    }

    /**
     * Plays the "n.json" Lottie asset once. HintTextTask receives it, together with animResId,
     * after a 50 ms delay, shows it and adds animResId hints.
     */
    public final void playAnimation(int animResId) {
        LottieAnimationView animView = new LottieAnimationView(this);
        animView.setAnimation("n.json");
        animView.setImageAssetsFolder("images");
        animView.setRepeatCount(0);
        new Handler().postDelayed(new HintTextTask(this, animResId, animView), 50);
    }

    /**
     * Looks up the views, shows the loading layout, places the color list and decides whether the
     * loading screen shows a native ad; onCreate runs it before anything that uses these fields.
     */
    public final void bindViews() {
        loadingLayout = findViewById(R.id.paint_loading_fl);
        loadingLayout.setVisibility(View.VISIBLE);

        paintView = findViewById(R.id.op_iv);
        colorPickList = findViewById(R.id.color_pick_rv);
        // Full width (-1 is MATCH_PARENT) and wrap-content height (-2), pinned to the bottom with
        // an 80 dp bottom margin on tablets and 65 dp otherwise.
        FrameLayout.LayoutParams colorListParams = new FrameLayout.LayoutParams(-1, -2);
        colorListParams.gravity = Gravity.BOTTOM;
        boolean isTablet = EventLogger.isTablet(this);
        float marginDp = isTablet ? 80.0F : 65.0F;
        colorListParams.setMargins(0, 0, 0, EventLogger.dpToPx(this, marginDp));
        colorPickList.setLayoutParams(colorListParams);

        findMaskLayout = findViewById(R.id.find_msk_fl);
        findMaskText = findViewById(R.id.find_msk_textview);
        resetButton = findViewById(R.id.reset_bt);

        storeLayout = findViewById(R.id.layout_store);
        bucketLayout = findViewById(R.id.bucket_fl);
        findMaskBucketLayout = findViewById(R.id.find_msk_bucket);
        TextView bucketTextView = findViewById(R.id.bucket_tv);
        findBucketsText = findViewById(R.id.find_buckets_textview);

        helpAnimation = findViewById(R.id.add_help_lav);
        backButton = findViewById(R.id.gameplay_back_btn);

        loadingPercentText = findViewById(R.id.tv_loading_per);
        giftButton = findViewById(R.id.paint_progress_gift);

        // The loading-screen native ad is hidden when AdConfig reports ad free or when the stored
        // remove-ads flag is nonzero; otherwise it is shown with a region-specific layout.
        if (!AdConfig.isAdFree(this)) {
            SharedPreferences prefs = PrefsUtils.getPrefs(getApplicationContext());
            // The flag may have been stored as an int or as a string
            int removeAds;
            try {
                removeAds = prefs.getInt("sp:remove:ads", 0);
            } catch (Exception e) {
                try {
                    removeAds = Integer.valueOf(prefs.getString("sp:remove:ads", null));
                } catch (Exception e2) {
                    removeAds = 0;
                }
            }
            // A missing key or an unparsable string ends up as 0, so the ad is shown; any nonzero
            // value, e.g. 1, hides it.
            boolean isPremium = removeAds != 0;
            if (isPremium) {
                findViewById(R.id.loading_ads_native).setVisibility(View.GONE);
            } else {
                findViewById(R.id.loading_ads_native).setVisibility(View.VISIBLE);

                // PackageUtils.isRussia selects the Yandex layout; both branches use the same
                // container and the placement name gameLoadingPage.
                if (PackageUtils.isRussia) {
                    AdManager.showNative2(this, (FrameLayout) findViewById(R.id.loading_ads_native), R.layout.layout_yandex_loading_native_ad, "gameLoadingPage");
                } else {
                    AdManager.showNative2(this, (FrameLayout) findViewById(R.id.loading_ads_native), R.layout.layout_loading_native_ad, "gameLoadingPage");
                }
            }
        } else {
            findViewById(R.id.loading_ads_native).setVisibility(View.GONE);
        }
    }

    /**
     * Loads the interstitial for the region, plus the reward ad when it is not already loaded. The
     * flag is set before the ad-free check, so later calls return at once even when nothing was
     * loaded. Message 6004 calls this once the picture is at least 80 % painted.
     */
    public final void requestAds() {
        if (adsRequested) return;
        adsRequested = true;

        if (AdConfig.isAdFree(this)) return;

        if (PackageUtils.isRussia) {
            AdManager.loadInterstitial2(this, null, AdConfig.yandexInterstitialId);
        } else {
            AdManager.loadInterstitial2(this, null, AdConfig.interstitialId);
        }

        if (!AdManager.isRewardLoaded(AdConfig.rewardId)) {
            AdManager.loadRewardAd(this, AdConfig.rewardId);
        }
    }

    /**
     * Shared exit path for failures, empty saves and unconfirmed exits: turns off
     * AdRunEnvironment's ad switch, reports result 4444 to the caller and finishes.
     */
    public final void exitWithResult() {
        AdRunEnvironment.setAdSwitchEnable(false);
        setResult(4444);
        finish();
    }

    /**
     * Handles the Completed screen started with request code 1. RESULT_OK (-1) closes this screen
     * too, while RESULT_CANCELED (0) starts Completed again for the same item with the ad switch
     * off; other codes are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == -1) {
                finish();
            } else if (resultCode == 0) {
                AdRunEnvironment.setAdSwitchEnable(false);
                Intent intent = new Intent(PlayArea.this, Completed.class);
                intent.putExtra("itemId", itemId);
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never leaves directly; it always goes through the exit dialog.
        showExitDialog();
    }

    /**
     * Every click counts toward Launcher.clickCount, but only the help animation reacts. It
     * becomes unclickable and hidden, helpClicked stops message 3002 from rescheduling it, and the
     * reward ad is shown with adCaller so its callbacks drive what follows.
     */
    @Override
    public void onClick(View v) {
        Launcher.clickCount += 1L;

        if (v.getId() == R.id.add_help_lav) {
            helpAnimation.setClickable(false);
            hideHelpAnimation();
            helpClicked = true;

            AdManager.showReward2(this, AdConfig.rewardPlacement, adCaller);
        }
    }

    /**
     * Everything runs inside one try, so a failure is printed and leaves a partly built screen.
     * Order matters: handler and colorAdapter must exist before loadPaintData, which posts to the
     * handler and fills the adapter, and bindViews must run before the listeners use the views.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_game);

            // Window tweaks are best-effort; any exception here is swallowed and setup continues.
            try {
                getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception ignored) {
            }

            handler = new PlayHandler();
            bindViews();
            colorAdapter = new ColorAdapter(getApplicationContext());

            // CLOSE_SYSTEM_DIALOGS arrives when system dialogs close, e.g. on a home press, and
            // makes the receiver save progress without leaving.
            homeWatcher = new HomeWatcherReceiver();
            try {
                IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                // On API 33 and later the receiver is registered as not exported, so other apps
                // cannot send to it.
                if (Build.VERSION.SDK_INT >= 33) {
                    registerReceiver(homeWatcher, filter, RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(homeWatcher, filter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            long startTime = System.currentTimeMillis();
            Intent startIntent = getIntent();
            // Without a start intent no item id is read and loadPaintData is not called.
            if (startIntent != null) {
                itemId = startIntent.getStringExtra("itemId");
                boolean fromVideoAd = false;
                if (startIntent.hasExtra("src")) {
                    fromVideoAd = "src_ad_video".equals(startIntent.getStringExtra("src"));
                }

                boolean fromBonus = startIntent.getBooleanExtra("bonus", false);
                boolean fromThemes = startIntent.getBooleanExtra("K_FROM_THEMES", false);

                // Item data lives in the items directory under <itemId>; the directory is created
                // up front so the zip can be unpacked into it.
                itemDirectory = FileStore.getItemsDir(this) + File.separator + itemId;
                File dir = new File(itemDirectory);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                loadPaintData(true);
            }

            paintView.setImageViewScaleListener(new NoOpScaleListener());
            // Runs when the paint view reports a color fully painted. The vibration, the sound and
            // the done mark happen only the first time for each color, after which the matching
            // list item is refreshed.
            paintView.setColorFinishedListener(new ColorFinishedListener() {
                @Override
                public final void onColorFinished(String color) {
                    // The top decoration is replaced, not stacked, on every call, including repeat
                    // calls for a color already done.
                    if (colorPickList.getItemDecorationCount() > 0) {
                        colorPickList.removeItemDecorationAt(0);
                    }
                    HashMap<String, Integer> decorationSpacing = new HashMap<>();
                    decorationSpacing.put("top_decoration", 210);
                    colorPickList.addItemDecoration(new TopDecoration(decorationSpacing));

                    ColorAdapter adapter = colorAdapter;
                    ColorRegistry registry = ColorRegistry.getInstance();
                    // A color already marked done returns here, so repeat reports do not vibrate
                    // or play the sound again.
                    boolean alreadyDone = false;
                    for (int i = 0; i < registry.items.size(); i++) {
                        ColorData.ColorItem item = (ColorData.ColorItem) registry.items.get(i);
                        if (item.color.equalsIgnoreCase(color) && item.done) {
                            alreadyDone = true;
                            break;
                        }
                    }
                    if (alreadyDone) {
                        return;
                    }

                    Context adapterContext = adapter.context;
                    // Vibration is on by default; the 50 ms buzz is skipped only when the
                    // preference is false.
                    if (PrefsUtils.getBoolean(adapterContext, "p_vibrator_open", true)) {
                        ((Vibrator) adapterContext.getSystemService("vibrator")).vibrate(50L);
                    }
                    SoundPlayer.instance.play();

                    // The adapter holds the same item objects as the registry, because
                    // loadPaintData copies references with addAll, so marking done here also marks
                    // the list item.
                    ColorRegistry doneRegistry = ColorRegistry.getInstance();
                    for (int i = 0; i < doneRegistry.items.size(); i++) {
                        ColorData.ColorItem item = (ColorData.ColorItem) doneRegistry.items.get(i);
                        if (item.color.equalsIgnoreCase(color)) {
                            item.done = true;
                            break;
                        }
                    }

                    // Position stays -1 when the adapter has no such color; the range check below
                    // then fails and the update runs without animation.
                    int position = -1;
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (color.equalsIgnoreCase(((ColorData.ColorItem) adapter.items.get(i)).color)) {
                            position = i;
                            break;
                        }
                    }

                    // Callbacks are keyed by color; with none registered the item is not
                    // refreshed.
                    ColorAdapter.ItemCallback callback = (ColorAdapter.ItemCallback) adapter.itemLoadCallbacks.get(color);
                    if (callback != null) {
                        // Only animate items that are currently visible
                        if (position >= adapter.firstVisiblePosition && position <= adapter.lastVisiblePosition) {
                            callback.onItemUpdated(color, BuildInfo.isAnimationEnabled());
                            return;
                        }
                        callback.onItemUpdated(color, false);
                    }
                }
            });

            colorAdapter.pageListener = new PageSelectionListener(this);
            colorAdapter.dispatcher = new CallbackDispatcher(this, 3);
            colorPickList.setAdapter(colorAdapter);
            colorPickList.setLayoutManager(new SmoothScrollLayoutManager(this));
            colorPickList.setItemAnimator(new ColorItemAnimator());
            // Records the visible range whenever the scroll state changes so onColorFinished
            // animates only items on screen; a non-linear layout manager leaves the old range in
            // place.
            colorPickList.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        firstVisiblePosition = linearManager.findFirstVisibleItemPosition();
                        lastVisiblePosition = linearManager.findLastVisibleItemPosition();
                        ColorAdapter adapter = colorAdapter;
                        adapter.firstVisiblePosition = firstVisiblePosition;
                        adapter.lastVisiblePosition = lastVisiblePosition;
                    }
                }

                @Override
                public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

            colorAdapter.notifyDataSetChanged();
            helpAnimation.setOnClickListener(this);

            new TouchHandler().attach(backButton, new CallbackAdapter(this, 0));
            new TouchHandler().attach(resetButton, new PageSelectionListener(this));

            // initData runs last and creates the exit dialog, so a back press before this point
            // exits without asking.
            initData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the timer, the help animation and all pending handler messages before releasing views,
     * so no delayed step fires on a torn-down screen. destroyed is set before releaseResources so
     * loading code that checks it exits instead of using released fields.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (helpAnimation != null) {
            helpAnimation.cancelAnimation();
            helpAnimation.clearAnimation();
            helpAnimation = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (paintView != null) {
            paintView.release();
        }

        try {
            destroyed = true;
            if (homeWatcher != null) {
                unregisterReceiver(homeWatcher);
                homeWatcher = null;
            }
            releaseResources();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        final long adDelay = 2000;
        try {
            resumed = true;
            // A help ad held back by a pause is retried 2 s after the screen returns, unless the
            // app is ad free.
            if (!AdConfig.isAdFree(getApplicationContext()) && pendingHelpAd) {
                handler.sendEmptyMessageDelayed(3001, adDelay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        findBucketsText.setText(AdConfig.getBucketText(getApplicationContext()));
        findMaskText.setText(AdConfig.getHintText(getApplicationContext()));
    }

    /**
     * Drops references to views, adapter data and ids. It also clears the shared ColorRegistry's
     * lists and nulls its singleton field, so this picture's colors are not kept in the shared
     * registry. handler is null afterwards, and only onDestroy calls this.
     */
    public final void releaseResources() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (helpAnimation != null) {
            helpAnimation.setImageDrawable(null);
            helpAnimation = null;
        }
        if (colorPickList != null) {
            colorPickList.setLayoutManager(null);
            colorPickList.setAdapter(null);
            colorPickList.removeAllViews();
            colorPickList = null;
        }
        if (colorAdapter != null) {
            if (colorAdapter.items != null) {
                colorAdapter.items.clear();
                colorAdapter.items = null;
            }
            if (colorAdapter.itemLoadCallbacks != null) {
                colorAdapter.itemLoadCallbacks.clear();
                colorAdapter.itemLoadCallbacks = null;
            }
            colorAdapter.context = null;
            colorAdapter.pageListener = null;
            colorAdapter.dispatcher = null;

            ColorRegistry registry = ColorRegistry.getInstance();
            registry.items.clear();
            registry.itemList.clear();
            ColorRegistry.instance = null;
            colorAdapter = null;
        }
        exitDialog = null;
        findMaskText = null;
        progressBar = null;
        if (loadingLayout != null) {
            loadingLayout.removeAllViews();
            loadingLayout = null;
        }
        resetButton = null;
        findBucketsText = null;
        loadingPercentText = null;
        findMaskLayout = null;
        bucketLayout = null;
        findMaskBucketLayout = null;
        backButton = null;
        selectedColor = null;
        itemDirectory = null;
        itemId = null;
        adCaller = null;
        pictureIds.clear();
    }

    /**
     * Removing the animator listeners means an ExitAnimationListener added by message 3001 does
     * not fire after hiding and is not stacked on the next showing.
     */
    public final void hideHelpAnimation() {
        helpAnimation.removeAllAnimatorListeners();
        helpAnimation.setVisibility(View.GONE);
    }

    public final void initData() {
        exitDialog = new ExitGameDialog(this);
        findMaskText.setText(AdConfig.getHintText(getApplicationContext()));
        findBucketsText.setText(AdConfig.getBucketText(getApplicationContext()));

        pictureIds.add("pic_painting_20");
        pictureIds.add("pic_painting_40");
        pictureIds.add("pic_painting_60");
        pictureIds.add("pic_painting_80");
    }

    /**
     * Makes sure the item's color data and bitmap files exist, unpacking the data zip from assets
     * (fromAssets) or from the celebrity folder in storage. It then fills the color list and
     * starts rendering with saved progress. A null bitmap stream calls this again; if it stays
     * null, calls 1 to 5 each recurse and call 6 sends 8005.
     */
    public final void loadPaintData(boolean fromAssets) {
        retryCount++;
        if (retryCount > 5) {
            handler.sendEmptyMessage(8005);
            return;
        }

        String zipPath = AdConfig.getColorDataPath(this, itemId);
        String bitmapPath = AdConfig.getPaintDataPath(this, itemId);

        // The data is unpacked again only when one of its two files is missing.
        if (!new File(zipPath).exists() || !new File(bitmapPath).exists()) {
            if (fromAssets) {
                // Assets hold the zip at items/<itemId>/data.zip; an asset that cannot be opened
                // is only printed and loading continues.
                String assetPath = "items/" + itemId + "/data.zip";
                try {
                    InputStream is = getResources().getAssets().open(assetPath);
                    boolean unzipped = AdConfig.unzip(is, itemDirectory);
                    if (!unzipped) {
                        // A failed unzip posts 8004, which calls this again while retryCount is
                        // below 5.
                        handler.sendEmptyMessage(8004);
                        return;
                    }
                    long timeoutMs = downloadTimeout;
                    // Only one timer runs: any earlier one is cancelled before a new one starts
                    // with downloadTimeout (1500 ms).
                    if (downloader != null) {
                        downloader.cancel();
                        downloader = null;
                    }
                    downloader = new PlayAreaTimer(this, timeoutMs);
                    downloader.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    String separator = File.separator;
                    // Path is <storage root>/celebrity/<itemId>.zip; a missing file is only
                    // printed and loading continues with whatever is on disk.
                    String zipFilePath = StorageUtils.getRootDir() + separator + "celebrity" + separator + itemId + ".zip";
                    InputStream is = new FileInputStream(zipFilePath);
                    boolean unzipped = AdConfig.unzip(is, itemDirectory);
                    if (!unzipped) {
                        handler.sendEmptyMessage(8004);
                        return;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        // This is also reached from handler messages, when the screen may already be torn down;
        // then it logs and exits instead of touching released views.
        if (destroyed || paintView == null) {
            EventLogger.logEvent("unexpected", "loadPaintDataFile:mOPImageView is NULL.");
            exitWithResult();
            return;
        }

        ByteArrayInputStream bitmapStream = FileStore.readStream(bitmapPath);
        if (bitmapStream == null) {
            loadPaintData(fromAssets);
            return;
        }

        // The registry is rebuilt from scratch on each load so retries do not duplicate colors.
        ColorRegistry registry = ColorRegistry.getInstance();
        String rawData = FileStore.readText(zipPath);
        registry.items.clear();
        registry.itemList.clear();

        try {
            // The color data is a JSON array of strings to which '#' is prepended; item i gets
            // index i + 1 and the lowercased color, e.g. "FF0000" at position 0 becomes index 1,
            // "#ff0000". A parse error is printed and leaves the registry with whatever items were
            // added.
            JSONArray colorArray = new JSONArray(rawData);
            for (int i = 0; i < colorArray.length(); i++) {
                ColorData.ColorItem item = new ColorData.ColorItem();
                item.index = i + 1;
                item.done = false;
                item.color = "#" + colorArray.optString(i).toLowerCase();
                registry.items.add(item);
                registry.itemList.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When no color is selected yet, the first registry item not marked selected becomes the
        // selection; with no such item it stays empty.
        if (selectedColor == null || selectedColor.equalsIgnoreCase("")) {
            ColorRegistry colors = ColorRegistry.getInstance();
            selectedColor = "";
            for (int i = 0; i < colors.items.size(); i++) {
                ColorData.ColorItem colorItem = (ColorData.ColorItem) colors.items.get(i);
                if (!colorItem.selected) {
                    selectedColor = colorItem.color;
                    break;
                }
            }
        }

        ColorAdapter adapter = colorAdapter;
        ArrayList colorItems = ColorRegistry.getInstance().items;
        // The adapter's list is replaced only when colors were parsed, and its first item is
        // marked selected; after an empty parse the old list stays.
        if (colorItems != null && colorItems.size() > 0) {
            adapter.items.clear();
            adapter.items.addAll(colorItems);
            ((ColorData.ColorItem) adapter.items.get(0)).selected = true;
        }

        // Saved progress from the database goes to the paint view, or empty strings without a
        // record. LoadCompletionListener receives fromAssets and the saved sort color for the step
        // after loading.
        MyArt myArt = ObjectBoxUtils.queryPaintingItem(itemId);
        String filledIds = "";
        String sortColor = "";
        String pickColor = "";
        if (myArt != null) {
            filledIds = myArt.getFilledIds();
            pickColor = myArt.getPickColor();
            sortColor = myArt.getAllSortColor();
        }

        paintView.loadPaint(bitmapStream, false, filledIds, pickColor, new LoadCompletionListener(this, fromAssets, sortColor));
    }

    /**
     * Shows the exit dialog with a fresh ExitDialogListener each time; before initData or after
     * releaseResources the dialog is null and the screen exits at once with 4444.
     */
    public final void showExitDialog() {
        Launcher.clickCount += 1L;
        try {
            if (exitDialog == null) {
                exitWithResult();
                return;
            }
            exitDialog.callback = new ExitDialogListener();
            exitDialog.show();
        } catch (Exception e) {
            exitDialog.callback = new ExitDialogListener();
            exitDialog.show();
        }
    }

    /**
     * showAd true keeps saveProgress from exiting when nothing is filled, so a home press saves
     * in-progress work and leaves the screen open.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                PlayArea.saveProgress(PlayArea.this, true, false);
            }
        }
    }

    /**
     * Confirm tracks action 6 and posts 8006 with arg1 1100, which becomes the activity result
     * before the save-or-exit step; cancel only logs.
     */
    public final class ExitDialogListener implements DialogListener {
        @Override
        public final void onConfirm() {
            RewardManager.getInstance();
            RewardManager.trackAction(6);

            Message msg = Message.obtain();
            msg.arg1 = 1100;
            msg.what = 8006;
            PlayArea.this.handler.sendMessage(msg);
        }

        @Override
        public final void onCancel() {
            EventLogger.logSimpleEvent("exit_cancel");
        }
    }

    /**
     * Dispatches the screen's numbered steps on the main thread: 8xxx for finishing, preview,
     * retry and exit; 3xxx for the help reward animation; 4001 to reload the reward ad; 5xxx for
     * loading progress and results; 6003 and 6004 for after loading; and 7001 for logging. Unknown
     * codes are ignored.
     */
    public final class PlayHandler extends Handler {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch(msg.what) {
                case 8001:
                    // The progress dialog is created once and reused.
                    if (hintDialog == null) {
                        hintDialog = new ProgressDialog(PlayArea.this);
                    }
                    hintDialog.show();
                    break;
                case 8002:
                    if (hintDialog != null && hintDialog.isShowing()) {
                        hintDialog.dismiss();
                    }

                    // Finishing drops every pending step, e.g. queued 3001 help offers.
                    handler.removeCallbacksAndMessages(null);

                    // Unregistering here stops a later home press from saving the finished picture
                    // as in progress.
                    if (homeWatcher != null) {
                        unregisterReceiver(homeWatcher);
                        homeWatcher = null;
                    }

                    Context appContext = getApplicationContext();
                    Drawable finishedDrawable = paintView.getMyDrawable();

                    // Rendered at size 1080 as a JPEG at quality 100; any failure is printed and
                    // the finish dialog still opens.
                    try {
                        Bitmap bitmap = BitmapUtils.drawableToBitmap(finishedDrawable, 1080);
                        File file = new File(AdConfig.getFinishedImagePath(appContext, itemId));
                        FileOutputStream fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        bitmap.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    FinishDialog dialog = new FinishDialog(PlayArea.this);
                    dialog.callback = new AdCompletionListener(PlayArea.this);
                    dialog.show();
                    break;
                // Renders a preview with a temporary color selection and then restores the color
                // the user had picked.
                case 8003:
                    String pickColor = paintView.getPickColor();
                    String checkData = FileStore.readText(AdConfig.getColorDataPath(getApplicationContext(), itemId));

                    // Pick a color code that does not occur in the item's color data
                    String uniqueHex;
                    // Math.random() * 9 + 1 lies in [1, 10), so the code is a six-digit number
                    // from 100000 to 999999; e.g. 0.5 gives 5.5 * 100000 = 550000. It is redrawn
                    // while the color data text contains it, so the temporary color matches none
                    // of the picture's colors.
                    do {
                        uniqueHex = "" + (int) ((Math.random() * 9.0D + 1.0D) * 100000.0D);
                    } while(checkData.contains(uniqueHex));

                    String hexColor = "#" + uniqueHex;
                    paintView.selectColor(hexColor);

                    // Preview width is the screen width minus 6 dp.
                    int previewSize = AdConfig.getScreenWidth(PlayArea.this) - AdConfig.dpToPx(PlayArea.this, 6.0F);
                    Context context = getApplicationContext();
                    Drawable previewDrawable = paintView.getMyDrawable();

                    try {
                        Bitmap uniqueBitmap = BitmapUtils.drawableToBitmap(previewDrawable, previewSize);
                        File bitmapFile = new File(AdConfig.getPreviewImagePath(context, itemId));
                        FileOutputStream bitmapStream = new FileOutputStream(bitmapFile);
                        uniqueBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bitmapStream);
                        bitmapStream.close();
                        uniqueBitmap.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    paintView.selectColor(pickColor);
                    break;
                case 8004:
                    // Unzip failed: retry while retryCount is under 5; at 5 only a toast is shown
                    // and no further attempt is made.
                    if (retryCount >= 5) {
                        Toast.makeText(PlayArea.this, R.string.data_unzip_failed, Toast.LENGTH_SHORT).show();
                    } else {
                        loadPaintData(true);
                    }
                    break;
                case 8005:
                    // Loading gave up after more than five attempts; the item directory is deleted
                    // so the next opening unpacks the data again, then the screen exits.
                    EventLogger.logEvent("play_fail_render", "retry max:" + retryCount);
                    Toast.makeText(PlayArea.this, R.string.data_load_failed, Toast.LENGTH_SHORT).show();
                    FileStore.deleteDir(itemDirectory);
                    exitWithResult();
                    break;
                case 8006:
                    // Exit confirmed: arg1 (1100 from the exit dialog) becomes the result, and the
                    // painted percent and hint count are logged. Progress is saved only when
                    // confirmExit is set, as completed at exactly 100 %; saveProgress then exits
                    // with 4444 when nothing is filled.
                    Intent resultIntent = new Intent();
                    setResult(msg.arg1, resultIntent);
                    int colorPercent = paintView.getColorPercent();
                    String infoPercent = EventLogger.formatParam(3, "" + colorPercent);

                    String hintCount = EventLogger.formatParam(4, "" + ObjectBoxUtils.getUserAssets().getHint());
                    EventLogger.logEvent("exit_confirm", infoPercent + "," + hintCount + "," + itemId);

                    if (confirmExit) {
                        if (paintView != null) {
                            int finalPercent = paintView.getColorPercent();
                            saveProgress(PlayArea.this, false, finalPercent == 100);
                        } else {
                            saveProgress(PlayArea.this, false, false);
                        }
                    } else {
                        exitWithResult();
                    }
                    break;
                case 8007:
                    // Shows an interstitial whose close needs no follow-up.
                    AdConfig.prepareInterstitial();
                    AdManager.showInterstitial2(PlayArea.this, AdConfig.interstitialPlacement, new NoOpAdCloseCaller());
                    break;
                case 3001:
                    // Help reward cycle. If a reward ad is ready and the screen is in front, the
                    // animation plays, becomes clickable and is hidden by 3002 after 8 s. If the
                    // screen is paused, the attempt waits for onResume. If no ad is loaded, one is
                    // requested and the attempt repeats in 40 s.
                    if (AdManager.isRewardLoaded(AdConfig.rewardId)) {
                        if (!resumed) {
                            pendingHelpAd = true;
                        } else {
                            helpAnimation.setVisibility(View.VISIBLE);
                            helpAnimation.addAnimatorListener(new ExitAnimationListener(PlayArea.this));
                            helpAnimation.playAnimation();
                            helpAnimation.setClickable(true);
                            handler.sendEmptyMessageDelayed(3002, 8000);
                            pendingHelpAd = false;
                        }
                    } else {
                        AdManager.loadRewardAd(PlayArea.this, AdConfig.rewardId);
                        hideHelpAnimation();
                        handler.sendEmptyMessageDelayed(3001, 40000);
                    }
                    break;
                case 3002:
                    // Ends the 8 s window and, unless the user tapped the animation, offers it
                    // again in 40 s.
                    hideHelpAnimation();
                    if (!helpClicked) {
                        handler.sendEmptyMessageDelayed(3001, 40000);
                    }
                    break;
                case 4001:
                    // PlayAdCaller sends this after an ad error or impression so a fresh reward ad
                    // is loaded.
                    AdManager.loadRewardAd(PlayArea.this, AdConfig.rewardId);
                    break;
                case 5001:
                    // arg1 is the loading percent, e.g. 45 sets the animation to 0.45 and the
                    // label to "Loading 45 % "; ignored after destroy.
                    int progress = msg.arg1;
                    if (destroyed) return;
                    ((LottieAnimationView) PlayArea.this.findViewById(R.id.paint_loading_lav)).setProgress(progress / 100F);
                    PlayArea.this.loadingPercentText.setText("Loading " + progress + " % ");
                    break;
                case 5002:
                    // msg.obj carries the failure text shown to the user before exiting.
                    String result = String.valueOf(msg.obj);
                    Analytics.instance.record("play_fail_download", itemId);
                    Toast.makeText(PlayArea.this, result, Toast.LENGTH_LONG).show();
                    exitWithResult();
                    break;
                case 5003:
                    // Data is now on disk, so loading resumes unless the screen or paint view is
                    // gone.
                    if (!destroyed && paintView != null) {
                        loadPaintData(true);
                    } else {
                        EventLogger.logEvent("unexpected", "onFinished:mOPImageView is NULL.");
                    }
                    break;
                case 5005:
                    // Records the item as loaded_data with the version from BannerFactory and logs
                    // the successful load.
                    ObjectBoxUtils.updatePaintingItem("loaded_data", itemId, BannerFactory.create().getVersion());
                    Analytics.instance.record("pic_loading_time", itemId);
                    EventLogger.logEvent("pic_loading_success", itemId);
                    break;
                case 6003:
                    // After loading, an interstitial may be shown: AdManager decides, and never on
                    // test devices. Either way, 500 ms later the loading layout and animation are
                    // cleared, the play tutorial flag is set and the store, bucket and hint
                    // buttons get their touch handlers.
                    String placement = AdConfig.interstitialPlacement;
                    if (AdManager.shouldShowInterstitial(PlayArea.this, placement) && !PackageUtils.isTestDevice) {
                        // This close callback only logs that the interstitial was seen.
                        AdManager.showInterstitial2(PlayArea.this, AdConfig.interstitialPlacement, new MediationCaller(){

                            @Override
                            public void onAdClosed(String unitId, int state) {
                                super.onAdClosed(unitId, state);
                                EventLogger.logSimpleEvent("ad_interstitial_enter");
                            }
                        });
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingLayout.setVisibility(View.GONE);
                            LottieAnimationView lottieContainer = findViewById(R.id.paint_loading_lav);
                            if (lottieContainer != null) {
                                lottieContainer.cancelAnimation();
                                lottieContainer.setImageDrawable(null);
                                lottieContainer.setImageBitmap(null);
                            }

                            PrefsUtils.setFlag(PlayArea.this, "sp:tutorial:play");
                            bucketLayout.setVisibility(View.GONE);

                            TouchHandler storeHandler = new TouchHandler();
                            storeHandler.view = storeLayout;
                            storeHandler.action = new StoreDialogAction(PlayArea.this);
                            storeLayout.setOnTouchListener(storeHandler);

                            TouchHandler bucketMaskHandler = new TouchHandler();
                            bucketMaskHandler.view = findMaskBucketLayout;
                            bucketMaskHandler.action = new BucketRewardAction(PlayArea.this);
                            findMaskBucketLayout.setOnTouchListener(bucketMaskHandler);

                            TouchHandler hintHandler = new TouchHandler();
                            hintHandler.view = findMaskLayout;
                            hintHandler.action = new HintAction(PlayArea.this);
                            findMaskLayout.setOnTouchListener(hintHandler);
                        }
                    }, 500L);
                    break;
                case 6004:
                    // The first help reward offer is scheduled 20 s out even when ad free. Only
                    // when ads apply is adCaller created, with ads preloaded once the picture is
                    // at least 80 % painted.
                    handler.sendEmptyMessageDelayed(3001, 20000L);
                    if (paintView == null || AdConfig.isAdFree(getApplicationContext())) {
                        return;
                    }
                    adCaller = new PlayAdCaller();
                    int progressPercent = paintView.getColorPercent();
                    if (progressPercent >= 80) {
                        requestAds();
                    }
                    // The banner timer follows at 1 s.
                    handler.postDelayed(new androidx.activity.ActionRunnable(PlayArea.this, 8), 1000L);
                    break;
                case 7001:
                    EventLogger.logEvent("play_download_res", itemId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Declares nothing of its own; onCreate sets it on the paint view as its scale listener.
     */
    public final class NoOpScaleListener implements ImageScaleListener {
    }

    /**
     * Reward ad callbacks. Each error or impression queues 4001 to load the next reward ad, 0.5 s
     * after an error and 1 s after an impression. Each close reschedules the help offer in 40 s,
     * and a close with slotPosition 1 first plays the hint animation, which adds 3 hints.
     */
    public final class PlayAdCaller extends MediationCaller {
        @Override
        public final void onAdError(int unitId, String message) {
            super.onAdError(unitId, message);
            Message msg = Message.obtain();
            msg.what = 4001;
            msg.obj = "";
            handler.sendMessageDelayed(msg, 500L);
        }

        @Override
        public final void onAdImpression(String message) {
            super.onAdImpression(message);
            EventLogger.logEvent("video_impression", message);

            Message msg = Message.obtain();
            msg.what = 4001;
            msg.obj = message;
            handler.sendMessageDelayed(msg, 1000L);
        }

        @Override
        public final void onAdClosed(String message, int slotPosition) {
            super.onAdClosed(message, slotPosition);

            if (slotPosition == 1) {
                playAnimation(3);
            }
            handler.sendEmptyMessageDelayed(3001, 40000L);
        }
    }
}

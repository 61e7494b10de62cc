package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.coloring.tm.monetize.APIMediation;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.item.CommonData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.gallery.PaintingAdapter;
import sun.moon.coloring.book.painting.R;
import z4.ImageDrawable;

/** What a user does on the app's screens, and what they see there, as the tests check it. */
public final class UserActions {

    /** Sample 10001 (a house): colours of three of its regions. */
    public static final int SKY = 0xFF87CEEB, ROOF = 0xFFC0392B, GRASS = 0xFF4CAF50;

    private UserActions() {
    }

    /** Scrolls the Paint tab's grid to the picture's tile and returns its cover, which opens it. */
    public static View tile(Launcher launcher, String itemId) {
        RecyclerView grid = launcher.findViewById(R.id.category_grid);
        List<?> items = ((PaintingAdapter) grid.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (itemId.equals(((CommonData) items.get(i)).getItemId())) {
                grid.scrollToPosition(i);
            }
        }
        AppDriver.idle(100);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cover = grid.getChildAt(i).findViewById(R.id.frg_explore_item_image);
            if (cover != null && cover.getTag() instanceof CommonData
                    && itemId.equals(((CommonData) cover.getTag()).getItemId())) {
                return cover;
            }
        }
        throw new AssertionError("no tile of " + itemId + " on the Paint tab");
    }

    /** Taps the picture's tile on the Paint tab and opens the painting screen it starts. */
    public static ActivityController<PlayArea> openFromTile(Launcher launcher, String itemId) {
        tile(launcher, itemId).performClick();
        Intent started = nextStarted(launcher, opens(PlayArea.class));
        assertNotNull("the tile started the painting screen", started);
        assertEquals(itemId, started.getStringExtra("itemId"));
        return openPainting(started);
    }

    /** Opens the painting screen on itemId as a tile does, without the home screen. */
    public static PlayArea openDirect(String itemId) {
        return openPainting(new Intent(RuntimeEnvironment.getApplication(), PlayArea.class).putExtra("itemId", itemId)).get();
    }

    /**
     * Runs the painting screen of the intent until its picture is loaded (its data is unpacked on
     * another thread, and the loading overlay goes after a countdown that a timer thread starts),
     * with its window shown and its first frame drawn, which fits the picture to the view.
     */
    public static ActivityController<PlayArea> openPainting(Intent intent) {
        ActivityController<PlayArea> controller = Robolectric.buildActivity(PlayArea.class, intent).setup();
        PlayArea area = controller.get();
        showWindow(area.getWindow().getDecorView());
        assertTrue("the picture loaded", AppDriver.idleUntil(() -> area.loadingLayout.getVisibility() == View.GONE));
        area.paintView.draw(new Canvas(Bitmap.createBitmap(area.paintView.getWidth(),
                area.paintView.getHeight(), Bitmap.Config.ARGB_8888)));
        return controller;
    }

    /**
     * Robolectric adds windows without the app-visible flag that a device gives them, so their
     * views never count as shown and Lottie animations wait for that: this shows the window.
     */
    public static void showWindow(View decorView) {
        ReflectionHelpers.callInstanceMethod(decorView.getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and up in the middle of the view, as buttons bound through TouchHandler need. */
    public static void touch(View view) {
        press(view, view.getWidth() / 2F, view.getHeight() / 2F);
        AppDriver.idle(100);
    }

    /** Where the picture point (x, y) shows on the painting view. */
    public static float[] onScreen(PlayArea area, float x, float y) {
        ImageDrawable drawable = area.paintView.paintDrawable;
        float[] point = {x * drawable.densityScale, y * drawable.densityScale};
        drawable.drawMatrix.mapPoints(point);
        return point;
    }

    /** Taps the painting where the picture point (x, y) shows. */
    public static void tap(PlayArea area, float x, float y) {
        float[] point = onScreen(area, x, y);
        press(area.paintView, point[0], point[1]);
    }

    private static void press(View view, float x, float y) {
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The full-screen ad that the ad service stand-in shows now, or null. */
    public static Dialog shownAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return dialog.getWindow().getDecorView().findViewWithTag(APIMediation.CLOSE_TAG) != null ? dialog : null;
    }

    /** Closes the full-screen ad that shows: with its Close button (watched to the end) or with Back. */
    public static void closeAd(boolean watched) {
        AppDriver.idle(100);
        Dialog ad = shownAd();
        assertNotNull("a full-screen ad shows", ad);
        if (watched) {
            ad.getWindow().getDecorView().findViewWithTag(APIMediation.CLOSE_TAG).performClick();
        } else {
            ad.onBackPressed();
        }
        AppDriver.idle(300);
    }

    /** The events the app has logged through its analytics (logcat tag "Analytics"). */
    public static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            events.add(item.msg);
        }
        return events;
    }

    /** The next started activity that matches, past others (such as the start's permission request). */
    public static Intent nextStarted(Activity activity, Predicate<Intent> matches) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (matches.test(next)) {
                return next;
            }
        }
        return null;
    }

    public static Predicate<Intent> opens(Class<? extends Activity> screen) {
        return next -> next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
    }

    /** What the screen shows, drawn as the display would draw it. */
    public static Bitmap screen(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The finished house of sample 10001 as a 1080 px image: sky, roof and grass where they lie. */
    public static void assertPicture(Bitmap picture) {
        assertEquals(1080, picture.getWidth());
        assertColor(SKY, picture.getPixel(864, 216));
        assertColor(ROOF, picture.getPixel(432, 450));
        assertColor(GRASS, picture.getPixel(270, 950));
    }

    /** The light band of the watermark over a colour. */
    public static int watermarked(int color) {
        return Color.rgb(153 + Color.red(color) * 2 / 5, 153 + Color.green(color) * 2 / 5,
                153 + Color.blue(color) * 2 / 5);
    }

    public static void assertColor(int expected, int actual) {
        boolean near = Math.abs(Color.red(expected) - Color.red(actual)) <= 8
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8;
        assertTrue(Integer.toHexString(expected) + " != " + Integer.toHexString(actual), near);
    }
}

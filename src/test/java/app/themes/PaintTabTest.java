/*
 * Checks the Paint tab against the lists that AppDriver.serveContent serves from the JSON files
 * under stubs/server/files. start opens the app to home and returns the first pager fragment. The
 * tests then read the category titles, the per-category grids, the themes and more lists and the
 * cache files. Each fetched list is also written to the cache dir as name.dat, and the last test
 * points the client at a closed port to check that a restart rebuilds the tab from those files.
 */
package app.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvofen.config.RequestClient;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.item.CommonData;
import com.calvofen.jesus.item.DataResponseEvent;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.NativeAdDialog;
import app.fragment.CategoryFragment;
import app.gallery.PaintingAdapter;
import cover.loader.DataManager;
import cover.loader.RemoteDataLoader;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;

@RunWith(AppTestRunner.class)
public class PaintTabTest {

    @Test
    public void servedListsReachThePaintTab() throws Exception {
        AppDriver.serveContent();
        FirstTabFragment tab = start();

        // The refresh stored each list for the next start.
        for (String name : new String[]{"catList", "banner", "themesList", "more"}) {
            // Each cached .dat must match, as UTF-8 text, the served .json of the same name.
            assertEquals(served(name + ".json"), readCache(name + ".dat"));
        }
        // The titles carry a space on each side, exactly as shown.
        assertEquals(Arrays.asList(" All ", " Animals ", " Flowers "), titles(tab));
        RecyclerView grid = grid(tab, 0);
        // Grid 0 holds every picture in served order, with the promo1 tracker tile at position 1.
        assertEquals(Arrays.asList("10001", "promo1", "10002", "10003"), shownIds(grid));
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Tile 1, the tracker, uses a different layout, so its cover has another id.
            ImageView cover = grid.getChildAt(i).findViewById(i == 1 ? R.id.uni_list_img : R.id.frg_explore_item_image);
            // Covers load asynchronously, so each one is awaited until coverShown holds.
            assertTrue("cover of tile " + i, AppDriver.idleUntil(() -> coverShown(cover)));
        }
        // Badges: the tags of 10001 and 10002, "hard" on 10002, the ad lock on the video picture.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.frg_explore_item_tag).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.frg_explore_item_hard).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.frg_explore_item_ad).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(3).findViewById(R.id.frg_explore_item_ad).getVisibility());
    }

    @Test
    public void switchingCategoryShowsItsPicturesAndARefreshKeepsIt() throws Exception {
        AppDriver.serveContent();
        FirstTabFragment tab = start();
        TabLayout tabs = tab.requireView().findViewById(R.id.category_tabs);
        ViewPager pager = tab.requireView().findViewById(R.id.category_pager);

        tabs.getTabAt(2).view.performClick();
        // A tab click scrolls the ViewPager, and drawing frames for 1000 ms lets that scroll
        // finish before the page is read.
        drawFrames(tab.requireView(), 1000);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Arrays.asList("10002"), shownIds(grid(tab, 2)));

        // A list refresh while the last page shows (the first page is gone by then) keeps it.
        assertEquals(-1, tab.categoryPagerAdapter.fragments.indexOfKey(0));
        EventBus.getDefault().post(new DataResponseEvent(1, DataManager.allClassName));
        AppDriver.idle(1000);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(Arrays.asList("10002"), shownIds(grid(tab, 2)));

        tabs.getTabAt(1).view.performClick();
        drawFrames(tab.requireView(), 1000);
        // Page 1 shows only 10001 and 10003, so each category filters its own items.
        assertEquals(Arrays.asList("10001", "10003"), shownIds(grid(tab, 1)));
    }

    @Test
    public void themesAndMoreListsShowWhatTheServerServes() throws Exception {
        AppDriver.serveContent();
        FirstTabFragment tab = start();
        Launcher launcher = (Launcher) tab.requireActivity();

        RecyclerView themes = tab.requireView().findViewById(R.id.themes_list);
        assertEquals(1, themes.getChildCount());
        View card = themes.getChildAt(0);
        assertEquals("animals", ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertTrue(AppDriver.idleUntil(() -> coverShown(card.findViewById(R.id.frg_explore_item_image))));
        card.performClick();
        AppDriver.idle(500);
        // Clicking the card opens a ThemeDialog whose grid lists the theme's pictures through a
        // PaintingAdapter with fromThemes set.
        ThemeDialog dialog = (ThemeDialog) ShadowDialog.getLatestDialog();
        RecyclerView themeGrid = dialog.findViewById(R.id.theme_grid);
        assertEquals(Arrays.asList("10001", "10003"), shownIds(themeGrid));
        assertTrue(((PaintingAdapter) themeGrid.getAdapter()).fromThemes);
        dialog.dismiss();

        RecyclerView more = tab.requireView().findViewById(R.id.more_list);
        assertEquals(1, more.getChildCount());
        View promo = more.getChildAt(0);
        // The promo card shows its tag badge, and a click starts an ACTION_VIEW intent for the
        // promoted app's store page.
        assertEquals(View.VISIBLE, promo.findViewById(R.id.frg_explore_item_tag).getVisibility());
        assertTrue(AppDriver.idleUntil(() -> coverShown(promo.findViewById(R.id.frg_explore_item_image))));
        promo.performClick();
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example.promo", opened.getDataString());

        // A "more" list that the server answers after the others still reaches the tab.
        RemoteDataLoader moreList = (RemoteDataLoader) DataManager.getInstance().tasks.get(DataManager.moreDataClassName);
        moreList.callback.onResponse("[{\"image\": \"more/promo.png\", \"tag\": 1, \"link\": \"a\"},"
                + " {\"image\": \"more/promo.png\", \"tag\": 0, \"link\": \"b\"}]");
        AppDriver.idle(500);
        assertEquals(2, more.getChildCount());
    }

    @Test
    public void trackerTileOpensTheCrossPromoCard() throws Exception {
        AppDriver.serveContent();
        FirstTabFragment tab = start();
        Launcher launcher = (Launcher) tab.requireActivity();
        View tracker = grid(tab, 0).getChildAt(1);

        tracker.performClick();
        AppDriver.idle(500);
        NativeAdDialog card = (NativeAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        ImageView banner = card.findViewById(R.id.dialog_native_banner);
        assertTrue(AppDriver.idleUntil(() -> coverShown(banner)));
        assertEquals("- " + launcher.getString(R.string.more_pics), ((TextView) card.findViewById(R.id.desc1)).getText().toString());
        // The call-to-action opens the promoted app's store page, and the card then goes away.
        card.findViewById(R.id.action_button).performClick();
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals("market://details?id=com.example.promo", store.getDataString());
        AppDriver.idle(2500);
        assertFalse(card.isShowing());

        tracker.performClick();
        AppDriver.idle(500);
        NativeAdDialog again = (NativeAdDialog) ShadowDialog.getLatestDialog();
        again.findViewById(R.id.dialog_native_close).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void withTheServerDownTheTabShowsTheCachedLists() throws Exception {
        AppDriver.serveContent();
        start();
        String cachedList = readCache("catList.dat");

        // The next start finds no server: nothing listens on the address any more.
        int port;
        // Port 0 asks the system for a free port, and try-with-resources closes the socket, so
        // connections to that port then fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        RequestClient.baseUrl = "http://127.0.0.1:" + port + "/";
        // Cleared first, so the size check below counts only the requests of this start.
        DataManager.getInstance().pendingQueue.clear();
        FirstTabFragment tab = start();

        // Waits until four requests are pending while the catList cache still holds the text from
        // the first run.
        assertTrue(AppDriver.idleUntil(() -> DataManager.getInstance().pendingQueue.size() == 4));
        assertEquals(cachedList, readCache("catList.dat"));
        assertEquals(Arrays.asList(" All ", " Animals ", " Flowers "), titles(tab));
        // The cached lists alone rebuild the same titles, grid, and single themes and more cards
        // as the served run.
        assertEquals(Arrays.asList("10001", "promo1", "10002", "10003"), shownIds(grid(tab, 0)));
        assertEquals(1, ((RecyclerView) tab.requireView().findViewById(R.id.themes_list)).getChildCount());
        assertEquals(1, ((RecyclerView) tab.requireView().findViewById(R.id.more_list)).getChildCount());
    }

    private static FirstTabFragment start() {
        Launcher launcher = AppDriver.startToHome();
        // Fragment 0 of the launcher pager is the Paint tab, and its view must already exist.
        FirstTabFragment tab = (FirstTabFragment) launcher.pagerAdapter.fragments.get(0);
        assertNotNull(tab.getView());
        return tab;
    }

    /** Draws the screen frame after frame for ms, as the display does, so scrolls run to their end. */
    private static void drawFrames(View root, long ms) {
        // One bitmap the size of root is drawn into every 50 ms, so 1000 ms gives 20 frames. root
        // needs a non-zero size, or createBitmap throws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (long time = 0; time < ms; time += 50) {
            AppDriver.idle(50);
            root.draw(canvas);
        }
    }

    private static List<String> titles(FirstTabFragment tab) {
        TabLayout tabs = tab.requireView().findViewById(R.id.category_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    private static RecyclerView grid(FirstTabFragment tab, int page) {
        // fragments is looked up by page index, and a page the adapter no longer holds gives null
        // here.
        CategoryFragment fragment = (CategoryFragment) tab.categoryPagerAdapter.fragments.get(page);
        return fragment.requireView().findViewById(R.id.category_grid);
    }

    /** The ids of the pictures on the tiles the grid has laid out, in order. */
    private static List<String> shownIds(RecyclerView grid) {
        PaintingAdapter adapter = (PaintingAdapter) grid.getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // getBindingAdapterPosition maps each laid-out child to its item, so the result does
            // not depend on child order matching adapter positions.
            int position = grid.getChildViewHolder(grid.getChildAt(i)).getBindingAdapterPosition();
            ids.add(((CommonData) adapter.items.get(position)).getItemId());
        }
        return ids;
    }

    /** A loaded image, not the placeholder or error drawable from the resources. */
    private static boolean coverShown(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Robolectric reports -1 from getCreatedFromResId for a drawable not created from a
        // resource, so placeholder and error drawables fail this check.
        return drawable instanceof BitmapDrawable && shadowOf(drawable).getCreatedFromResId() == -1;
    }

    private static String served(String name) throws Exception {
        // The path is relative to the directory the tests run in.
        return new String(Files.readAllBytes(Paths.get("stubs/server/files", name)), "UTF-8");
    }

    private static String readCache(String name) throws Exception {
        // The app's cache dir, where each list is kept as name.dat.
        return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getCacheDir(), name).toPath()), "UTF-8");
    }
}

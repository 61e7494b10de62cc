/*
 * Seeds two pictures the way PlayArea saves them, opens My Art, and checks the in-progress and
 * completed pages, their progress badges and the like heart. startWithArt, page and tile are
 * public helpers that PreviewTest also uses. A test calls startWithArt first, then page to select
 * a tab and get its grid, then tile to get a laid-out holder.
 */
package app.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.jesus.GameApp;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.config.AdConfig;
import app.fragment.TabFragment;
import app.gallery.PaintListAdapter;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;

/** The My Art tab: its two lists, their progress badges and the like heart. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyArtTest {

    /** 10002 painted in part (3 of its 32 regions), 10001 finished (all 13). */
    public static final String PART_ID = "10002";
    public static final String DONE_ID = "10001";

    /**
     * Saves the two paintings as PlayArea does when it is left (the row, then the list cover and,
     * once finished, the finished picture, drawn by the engine), then opens the app and My Art.
     */
    public static SecondTabFragment startWithArt() {
        // 10002 gets regions 1 to 3 at 9 percent with no sort colours. 10001 gets all 13 regions,
        // six sort colours and 100 percent.
        saveArt(PART_ID, "1,2,3,", "", 9, false);
        saveArt(DONE_ID, "1,2,3,4,5,6,7,8,9,10,11,12,13,", "#87ceeb;#ffd54f;#c0392b;#f5cba7;#8d5524;#4caf50;", 100, true);
        // The app starts only after the rows and images exist, so My Art lists them on its first
        // load.
        Launcher launcher = AppDriver.startToHome();
        launcher.bottomNavigation.getChildAt(1).performClick();
        AppDriver.idle(300);
        return (SecondTabFragment) launcher.pagerAdapter.fragments.get(1);
    }

    /**
     * Writes the row first. A fresh OilPaintImageView then renders the id into the preview image
     * path and, for a finished picture, into the finished image path too.
     */
    private static void saveArt(String id, String filledIds, String sortColors, int percent, boolean done) {
        ObjectBoxUtils.updatePaintingItem(done ? "completed" : "inprogress", id, filledIds, "", sortColors, percent);
        Application app = GameApp.instance;
        OilPaintImageView engine = new OilPaintImageView(app, null);
        Handler handler = new Handler(Looper.getMainLooper());
        // The handler runs on the main looper, so anything savePicture posts to it runs when the
        // tests idle that looper.
        engine.savePicture(app, handler, id, AdConfig.getPreviewImagePath(app, id), false);
        if (done) {
            engine.savePicture(app, handler, id, AdConfig.getFinishedImagePath(app, id), false);
        }
    }

    /** The grid of page 0 (in progress) or 1 (completed), after a tap on its tab. */
    public static RecyclerView page(SecondTabFragment myArt, int index) {
        TabLayout tabs = myArt.requireView().findViewById(R.id.my_art_tabs);
        // Clicks the tab view and idles 300 ms, so the page fragment exists before tabPagerAdapter
        // is read.
        tabs.getTabAt(index).view.performClick();
        AppDriver.idle(300);
        TabFragment page = (TabFragment) myArt.tabPagerAdapter.fragments.get(index);
        return page.requireView().findViewById(R.id.art_grid);
    }

    public static PaintListAdapter.PaintViewHolder tile(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null when the position has no laid-out view, so
        // callers idle until it is non-null wherever loading may lag.
        return (PaintListAdapter.PaintViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void eachPictureIsListedUnderItsTabWithItsProgress() {
        SecondTabFragment myArt = startWithArt();
        RecyclerView inProgress = page(myArt, 0);
        assertEquals(1, inProgress.getAdapter().getItemCount());
        PaintListAdapter.PaintViewHolder part = tile(inProgress, 0);
        // The cover's tag holds the MyArt row bound to that tile.
        assertEquals(PART_ID, ((MyArt) part.coverImage.getTag()).getItemId());
        // Three of 32 regions is 9.375 percent; the row stores 9, shown as 9%.
        assertEquals("9%", part.progressText.getText().toString());
        assertEquals(View.GONE, part.completedIcon.getVisibility());

        RecyclerView completed = page(myArt, 1);
        assertEquals(1, completed.getAdapter().getItemCount());
        PaintListAdapter.PaintViewHolder done = tile(completed, 0);
        assertEquals(DONE_ID, ((MyArt) done.coverImage.getTag()).getItemId());
        // A finished tile shows the completed icon in place of the percentage.
        assertEquals(View.VISIBLE, done.completedIcon.getVisibility());
        assertEquals(View.GONE, done.progressText.getVisibility());

        // Bound again to a row without counted progress, the tile shows no stale percentage.
        ObjectBoxUtils.updatePaintingItem("inprogress", PART_ID, "1,", "", "", 0);
        ((TabFragment) myArt.tabPagerAdapter.fragments.get(0)).refresh();
        // After the refresh and a 100 ms idle, tile 0 is bound from a row with percent 0 and must
        // show an empty text rather than the earlier 9%.
        AppDriver.idle(100);
        assertEquals("", tile(inProgress, 0).progressText.getText().toString());
    }

    @Test
    public void likeAndUnlikeToggleAndPersist() {
        SecondTabFragment myArt = startWithArt();
        RecyclerView inProgress = page(myArt, 0);
        tile(inProgress, 0).likeButton.performClick();
        // The idle lets the stored change and the list reload run before the row and the holder
        // are read.
        AppDriver.idle(100);
        assertTrue(ObjectBoxUtils.queryPaintingItem(PART_ID).isLike());
        // FavoritesChangeEvent reloaded the list: the tile is bound again from the saved row.
        PaintListAdapter.PaintViewHolder part = tile(inProgress, 0);
        assertTrue(((MyArt) part.coverImage.getTag()).isLike());
        assertEquals(R.drawable.ic_like_on, shadowOf(part.likeButton.getDrawable()).getCreatedFromResId());
        // Liking leaves the row's status unchanged.
        assertEquals("inprogress", ObjectBoxUtils.queryPaintingItem(PART_ID).getStatus());

        // The freshly fetched holder is clicked again. Unliking stores false, and the rebound tile
        // shows ic_like_off.
        part.likeButton.performClick();
        AppDriver.idle(100);
        assertFalse(ObjectBoxUtils.queryPaintingItem(PART_ID).isLike());
        part = tile(inProgress, 0);
        assertFalse(((MyArt) part.coverImage.getTag()).isLike());
        assertEquals(R.drawable.ic_like_off, shadowOf(part.likeButton.getDrawable()).getCreatedFromResId());
    }
}

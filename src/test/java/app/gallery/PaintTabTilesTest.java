/*
 * Tests PaintingAdapter tiles directly, with no screen around them. A three-column grid
 * RecyclerView serves only as the parent for createViewHolder, and two items parsed from JSON are
 * bound by hand through bindViewHolder. One test taps the like icon twice on the same holder and
 * checks the stored like flag and the icon drawable after each tap. The other binds one holder to
 * each item in turn to check that the progress text is replaced.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calvofen.jesus.item.CommonData;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testutil.AppTestRunner;

import java.io.File;

import app.config.AdConfig;
import sun.moon.coloring.book.painting.R;

@RunWith(AppTestRunner.class)
public class PaintTabTilesTest {

    private Activity activity;
    private RecyclerView parent;
    private PaintingAdapter adapter;

    @Before
    public void grid() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new GridLayoutManager(activity, 3));
        // The second argument, 200, is passed as it stands; the tests read only the two items set
        // below.
        adapter = new PaintingAdapter(activity, 200);
        adapter.setItems(JSON.parseArray("[{\"itemId\": \"10001\", \"src\": 1}, {\"itemId\": \"10002\", \"src\": 1}]", CommonData.class));
    }

    @Test
    public void theHeartUndoesItselfOnTheNextTap() {
        // View type 1 is expected to give an ItemViewHolder; the cast throws if it does not.
        PaintingAdapter.ItemViewHolder tile = (PaintingAdapter.ItemViewHolder) adapter.createViewHolder(parent, 1);
        adapter.bindViewHolder(tile, 0);

        tile.likeIcon.performClick();
        assertTrue(ObjectBoxUtils.queryPaintingItem("10001").isLike());
        assertEquals(R.drawable.ic_like_on, shadowOf(tile.likeIcon.getDrawable()).getCreatedFromResId());
        // Same tile, not bound again in between.
        tile.likeIcon.performClick();
        assertFalse(ObjectBoxUtils.queryPaintingItem("10001").isLike());
        assertEquals(R.drawable.ic_like_off, shadowOf(tile.likeIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRecycledTileDropsThePreviousPercent() throws Exception {
        for (String id : new String[]{"10001", "10002"}) {
            // Both items get an empty file at AdConfig's item path, so the two binds differ only
            // in their stored rows, with percent 40 against 0.
            File preview = new File(AdConfig.getItemFilePath(activity, id));
            preview.getParentFile().mkdirs();
            preview.createNewFile();
        }
        ObjectBoxUtils.updatePaintingItem("inprogress", "10001", "3,", "#ff0000", "", 40);
        ObjectBoxUtils.updatePaintingItem("inprogress", "10002", "", "", "", 0);
        PaintingAdapter.ItemViewHolder tile = (PaintingAdapter.ItemViewHolder) adapter.createViewHolder(parent, 1);

        adapter.bindViewHolder(tile, 0);
        assertEquals("40%", tile.progressText.getText().toString());
        // The same holder is rebound to position 1, whose row has percent 0, so the 40% left from
        // position 0 must be cleared to an empty text.
        adapter.bindViewHolder(tile, 1);
        assertEquals("", tile.progressText.getText().toString());
    }
}

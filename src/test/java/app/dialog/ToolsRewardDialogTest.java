package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.ToolsTest;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callbacks2.RewardDialogListener;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;

/** The half-way reward's "double" button: six hints for a watched reward ad, three otherwise. */
@RunWith(RobolectricTestRunner.class)
public class ToolsRewardDialogTest {

    @Rule
    public final TestRule statics = ToolsTest.statics();

    /** The reward dialog as the progress listener opens it at half way, its double button tapped. */
    private static RewardDialog doubleTapped(PlayArea area) {
        AppDriver.idle(1500);
        RewardDialog dialog = new RewardDialog(area);
        dialog.setCancelable(false);
        dialog.showMessage = true;
        dialog.rewardListener = new RewardDialogListener(area);
        dialog.show();
        dialog.findViewById(R.id.action_button).performClick();
        return dialog;
    }

    @Test
    public void doubleThroughAWatchedRewardAdGivesSixHints() {
        PlayArea area = ToolsTest.openDirect("10001");
        RewardDialog dialog = doubleTapped(area);

        ToolsTest.closeAd(true);

        assertFalse(dialog.isShowing());
        assertEquals(3 + 6, ObjectBoxUtils.getUserAssets().getHint());
        assertEquals("9", area.findMaskText.getText().toString());
    }

    @Test
    public void doubleWithTheRewardAdClosedBeforeItsEndGivesThreeHints() {
        PlayArea area = ToolsTest.openDirect("10001");
        RewardDialog dialog = doubleTapped(area);

        ToolsTest.closeAd(false);

        assertFalse(dialog.isShowing());
        assertEquals(3 + 3, ObjectBoxUtils.getUserAssets().getHint());
    }
}

/*
 * Checks the hint and bucket counts on the painting screen of picture "10001", which
 * UserActions.openDirect opens. Before each test, setUp passes -3 and -2 to the ObjectBoxUtils
 * update methods, and the later zero assertions rely on this leaving both counts at zero. One test
 * makes the user VIP and uses both tools. The other declines to watch a reward ad to its end and
 * checks that nothing was added.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.AdConfig;
import app.dialog.WatchAdConfirmDialog;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;
import testutil.UserActions;

/** The counts of the hint and bucket tools: never below zero, VIP users not held back by them. */
@RunWith(AppTestRunner.class)
public class ToolsRulesTest {

    @Before
    public void setUp() {
        ObjectBoxUtils.updateHint(-3);
        ObjectBoxUtils.updateBucket(-2);
    }

    @Test
    public void vipUsersUseBothToolsWithNoneLeftAndTheCountsStayAtZero() {
        // applyVip makes the hint tool show the infinity sign instead of a number, as the next
        // assertion checks.
        AdConfig.applyVip(RuntimeEnvironment.getApplication());
        PlayArea area = UserActions.openDirect("10001");
        assertEquals("\u221e", area.findMaskText.getText().toString());

        UserActions.touch(area.findMaskLayout);
        // A hint touched with none left still works for a VIP: hintIndex becomes 0.
        assertEquals(0, area.paintView.paintDrawable.hintIndex);
        UserActions.touch(area.findMaskBucketLayout);

        // The bucket fills regions 1 to 4, yet both stored counts stay at 0 rather than going
        // below it, and both labels keep the infinity sign.
        assertEquals("1,2,3,4,", area.paintView.getFilledIds());
        assertEquals(0, ObjectBoxUtils.getUserAssets().getHint());
        assertEquals(0, ObjectBoxUtils.getUserAssets().getBucket());
        assertEquals("\u221e", area.findMaskText.getText().toString());
        assertEquals("\u221e", area.findBucketsText.getText().toString());
    }

    @Test
    public void aRewardAdClosedBeforeItsEndAddsNothing() {
        PlayArea area = UserActions.openDirect("10001");
        // The idle runs the screen's pending work first. The bucket touch with none left then
        // opens a WatchAdConfirmDialog offer.
        AppDriver.idle(1500);
        UserActions.touch(area.findMaskBucketLayout);
        WatchAdConfirmDialog offer = (WatchAdConfirmDialog) ShadowDialog.getLatestDialog();
        UserActions.touch(offer.findViewById(R.id.action_button));

        // An early close must leave the offer open, the bucket count at 0, its label "0" and no
        // region filled.
        UserActions.closeAd(false);
        AppDriver.idle(2000);

        assertTrue(offer.isShowing());
        assertEquals(0, ObjectBoxUtils.getUserAssets().getBucket());
        assertEquals("0", area.findBucketsText.getText().toString());
        assertEquals("", area.paintView.getFilledIds());
    }
}

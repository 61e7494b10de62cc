/*
 * Drives the artwork preview dialog end to end. MyArtTest seeds one partly painted and one
 * finished picture and opens My Art, then a tile tap shows a PreviewDialog. Each test presses one
 * action and checks the row, the files, the started intents, the dialogs and the toasts that
 * follow. Page 0 holds the in-progress picture, whose preview offers Continue but not Share. Page
 * 1 holds the finished one, with share, download, replay, restart, delete, a watermark and a
 * native ad slot.
 */
package app.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.UserActions.assertColor;
import static testutil.UserActions.assertPicture;
import static testutil.UserActions.closeAd;
import static testutil.UserActions.events;
import static testutil.UserActions.nextStarted;
import static testutil.UserActions.openFromTile;
import static testutil.UserActions.openPainting;
import static testutil.UserActions.tap;
import static testutil.UserActions.touch;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.jesus.GameApp;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.item.DataResponseEvent;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.ads.AdManager;
import app.config.AdConfig;
import app.themes.MyArtTest;
import app.themes.SecondTabFragment;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;
import utils.BitmapUtils;

/** The artwork preview opened from a My Art tile, and each of its actions. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {

    /**
     * Set by openPreview or assigned by a test. launcher() and every tile lookup after the first
     * tap read it, so it must be set before them.
     */
    private SecondTabFragment myArt;

    /** Opens the app with the two paintings and taps the tile on page 0 or 1 of My Art. */
    private PreviewDialog openPreview(int page) {
        myArt = MyArtTest.startWithArt();
        MyArtTest.tile(MyArtTest.page(myArt, page), 0).coverImage.performClick();
        // Runs the work the tap queued on the main looper, so that the latest dialog is the
        // preview when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (PreviewDialog) ShadowDialog.getLatestDialog();
    }

    private Launcher launcher() {
        return (Launcher) myArt.requireActivity();
    }

    /**
     * Granted up front by the share and download tests. startedChooser still steps past any
     * permission request started before the chooser.
     */
    private static void grantMediaImages() {
        shadowOf(GameApp.instance).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * The per-picture folder under files/works, which both restart and delete must remove.
     */
    private static File workDir(String id) {
        return new File(GameApp.instance.getFilesDir(), "works/" + id);
    }

    /** The share sheet among the activities the app started (a permission request may come first). */
    private Intent startedChooser() {
        return nextStarted(launcher(), next -> Intent.ACTION_CHOOSER.equals(next.getAction()));
    }

    private static void assertSharedImage(Intent chooser) {
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        try (InputStream in = GameApp.instance.getContentResolver().openInputStream(image)) {
            assertPicture(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void continueReopensThePaintingAndItsSaveRefreshesTheList() {
        PreviewDialog preview = openPreview(0);
        // The in-progress picture's preview shows Continue and hides Share.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.preview_continue).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.preview_share).getVisibility());
        // The close button closes it; the tile opens it again.
        preview.findViewById(R.id.close).performClick();
        assertFalse(preview.isShowing());
        MyArtTest.tile(MyArtTest.page(myArt, 0), 0).coverImage.performClick();
        preview = (PreviewDialog) ShadowDialog.getLatestDialog();

        preview.findViewById(R.id.preview_continue).performClick();
        assertFalse(preview.isShowing());
        // Continue must start PlayArea for a result with request code 1111, opening with the saved
        // fills 1,2,3,.
        ShadowActivity.IntentForResult started = shadowOf(launcher()).getNextStartedActivityForResult();
        assertEquals(1111, started.requestCode);
        assertEquals(PlayArea.class.getName(), started.intent.getComponent().getClassName());
        PlayArea playArea = openPainting(started.intent).get();
        assertEquals("1,2,3,", playArea.paintView.getFilledIds());

        // One more region (4, colour 4), then Back and quit: the painting is saved and listed anew.
        playArea.paintView.selectColor("#3498db");
        // Taps in picture coordinates at (66.7, 33.3), the point the test takes as inside region
        // 4.
        playArea.paintView.paintDrawable.handleTap(new PointF(66.7F, 33.3F), null);
        playArea.onBackPressed();
        // Back raises the exit dialog, and touching its quit control leaves PlayArea, after which
        // My Art lists the picture again.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.exit_dialog_quit));
        RecyclerView inProgress = MyArtTest.page(myArt, 0);
        // The list reloads asynchronously, so the test idles until the tile reads 12%. Four of the
        // 32 regions is 12.5, shown as 12, just as 3 of 32 (9.4) shows as 9%.
        assertTrue(AppDriver.idleUntil(() -> "12%".contentEquals(MyArtTest.tile(inProgress, 0).progressText.getText())));
        assertEquals("1,2,3,4,", ObjectBoxUtils.queryPaintingItem(MyArtTest.PART_ID).getFilledIds());
    }

    /**
     * From the start: regions 1, 6 and 12 (colour 1, red) of 10002 painted from its tile, then
     * left; the preview from its My Art tile shows the picture as painted, saved on leaving.
     */
    @Test
    public void aPicturePaintedInPartShowsAsPaintedInItsPreview() {
        // Starts from home with no seeded art and paints 10002 from its Paint tab tile, so the
        // preview shows what PlayArea itself saved on leaving.
        Launcher launcher = AppDriver.startToHome();
        PlayArea area = openFromTile(launcher, MyArtTest.PART_ID).get();
        // Three taps in picture coordinates, one inside each of regions 1, 6 and 12, all with the
        // colour selected on opening.
        tap(area, 16.7F, 16.7F);
        tap(area, 133.3F, 33.3F);
        tap(area, 83.3F, 83.3F);
        assertEquals("1,6,12,", area.paintView.getFilledIds());
        area.onBackPressed();
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.exit_dialog_quit));
        // Waits until PlayArea is finishing, so the save on leaving has run before My Art opens.
        assertTrue(AppDriver.idleUntil(area::isFinishing));
        // Child 1 of the bottom navigation is My Art, and 300 ms lets its pager and list settle.
        launcher.bottomNavigation.getChildAt(1).performClick();
        AppDriver.idle(300);
        myArt = (SecondTabFragment) launcher.pagerAdapter.fragments.get(1);
        RecyclerView inProgress = MyArtTest.page(myArt, 0);
        // Tile 0 is null until the list has loaded and laid it out.
        assertTrue(AppDriver.idleUntil(() -> MyArtTest.tile(inProgress, 0) != null));
        MyArtTest.tile(inProgress, 0).coverImage.performClick();
        OilPaintImageView view = ((PreviewDialog) ShadowDialog.getLatestDialog()).paintView;
        assertTrue(AppDriver.idleUntil(() -> view.getDrawable() != null));
        // Renders the preview view into a bitmap of its own size, so that pixels can be read at
        // view coordinates.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // Points of the 200-unit picture on the view, through the image's size and matrix:
        // (16.7, 16.7) in region 1, (45, 30) in region 2, unpainted.
        float scaleX = view.getDrawable().getIntrinsicWidth() / 200F;
        float scaleY = view.getDrawable().getIntrinsicHeight() / 200F;
        // Picture units become drawable pixels through the intrinsic size over 200, then view
        // pixels through the image matrix. For example, a 400-px drawable gives a scale of 2, so
        // 16.7 becomes 33.4 before the matrix.
        float[] points = {16.7F * scaleX, 16.7F * scaleY, 45 * scaleX, 30 * scaleY};
        view.getImageMatrix().mapPoints(points);
        // Region 1 must show 0xFFE74C3C, as painted.
        assertColor(0xFFE74C3C, shown.getPixel((int) points[0], (int) points[1]));
        // Region 2 must differ from that colour even with its alpha forced to opaque. Together
        // with the next check, which rules out full transparency, this shows the region is drawn
        // but unpainted.
        assertNotEquals(0xFFE74C3C, shown.getPixel((int) points[2], (int) points[3]) | 0xFF000000);
        assertNotEquals(0, Color.alpha(shown.getPixel((int) points[2], (int) points[3])));
    }

    @Test
    public void shareSendsTheImageAndItsResultArrives() {
        grantMediaImages();
        PreviewDialog preview = openPreview(1);
        // The finished picture's preview hides Continue.
        assertEquals(View.GONE, preview.findViewById(R.id.preview_continue).getVisibility());
        preview.findViewById(R.id.preview_share).performClick();
        // Runs the share work queued by the click before the chooser is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertSharedImage(startedChooser());
        // The share helper's 1002 reached the preview's handler though the preview closed.
        assertTrue(events().contains("pic_share " + MyArtTest.DONE_ID));
        assertFalse(preview.isShowing());
    }

    @Test
    public void downloadWritesTheImageFile() {
        grantMediaImages();
        PreviewDialog preview = openPreview(1);
        preview.findViewById(R.id.preview_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The file at BitmapUtils' image path for 10001 must decode to a picture. A save_sucess
        // toast must follow, the preview must close, and no chooser may start, so downloading does
        // not share.
        assertPicture(BitmapFactory.decodeFile(BitmapUtils.getImagePath(MyArtTest.DONE_ID)));
        assertEquals(GameApp.instance.getString(R.string.save_sucess), ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isShowing());
        assertNull(startedChooser());
    }

    @Test
    public void replayPaintsTheRegionsAgainInTheirOrder() {
        PreviewDialog preview = openPreview(1);
        // The preview's drawable, whose layer bitmap is where replay paints.
        z4.ImageDrawable drawable = preview.paintView.paintDrawable;
        assertNotNull(drawable);
        // Region 13, filled last, centred at (150, 185) of 200: the layer is 1024 px wide.
        int x = 150 * 1024 / 200;
        // Integer arithmetic: 150 * 1024 / 200 = 768, and 185 * 1024 / 200 = 189440 / 200 = 947,
        // truncated from 947.2.
        int y = 185 * 1024 / 200;
        // On opening, the auto player already has a state and region 13's pixel on the layer is
        // still 0, fully transparent, so replay starts from an empty layer.
        assertNotNull(preview.paintView.autoPlayer.state);
        assertEquals(0, drawable.layer.getPixel(x, y));
        // The view is hidden first, so the later VISIBLE check can only pass if the finish
        // listener shows it again. The 3500 ms idle lets replay run through.
        preview.paintView.setVisibility(View.INVISIBLE);
        AppDriver.idle(3500);
        // A null state means replay has ended, and region 13, filled last, now carries paint.
        assertNull(preview.paintView.autoPlayer.state);
        assertNotEquals(0, drawable.layer.getPixel(x, y));
        // OnAutoPlayFinishListener showed the view again.
        assertEquals(View.VISIBLE, preview.paintView.getVisibility());
    }

    @Test
    public void restartErasesTheArtAndOpensThePictureEmpty() {
        PreviewDialog preview = openPreview(1);
        // Restart asks for confirmation, and touching the confirm dialog's layout_bottom accepts
        // it.
        preview.findViewById(R.id.preview_restart).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        touch(confirm.findViewById(R.id.layout_bottom));
        // Accepting removes the row and the work folder, closes the preview and empties the
        // completed page.
        assertNull(ObjectBoxUtils.queryPaintingItem(MyArtTest.DONE_ID));
        assertFalse(workDir(MyArtTest.DONE_ID).exists());
        assertFalse(preview.isShowing());
        assertEquals(0, MyArtTest.page(myArt, 1).getAdapter().getItemCount());

        // PlayArea is then started for a result for the same id, and it opens with no fills and 0
        // percent.
        ShadowActivity.IntentForResult started = shadowOf(launcher()).getNextStartedActivityForResult();
        assertEquals(1111, started.requestCode);
        assertEquals(MyArtTest.DONE_ID, started.intent.getStringExtra("itemId"));
        PlayArea playArea = openPainting(started.intent).get();
        assertEquals("", playArea.paintView.getFilledIds());
        assertEquals(0, playArea.paintView.getColorPercent());
    }

    @Test
    public void deleteRemovesThePictureFromTheListWithItsFiles() {
        PreviewDialog preview = openPreview(1);
        // The finished image exists before the delete, so its removal along with the row and the
        // work folder is a real change.
        assertTrue(new File(AdConfig.getFinishedImagePath(GameApp.instance, MyArtTest.DONE_ID)).exists());
        preview.findViewById(R.id.preview_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        touch(confirm.findViewById(R.id.layout_bottom));
        assertNull(ObjectBoxUtils.queryPaintingItem(MyArtTest.DONE_ID));
        assertFalse(workDir(MyArtTest.DONE_ID).exists());
        // The completed page empties while the in-progress page keeps 10002.
        assertEquals(0, MyArtTest.page(myArt, 1).getAdapter().getItemCount());
        assertEquals(1, MyArtTest.page(myArt, 0).getAdapter().getItemCount());
        // ActionRunnable case 9 closes the preview from its thread.
        assertTrue(AppDriver.idleUntil(() -> !preview.isShowing()));
        // The confirm dialog is gone as well by the time the preview has closed.
        assertFalse(confirm.isShowing());
    }

    @Test
    public void rewardedAdRemovesTheWatermark() {
        PreviewDialog preview = openPreview(1);
        // The finished picture shows the watermark view until a rewarded ad is watched.
        assertEquals(View.VISIBLE, preview.watermarkView.getVisibility());
        // Launcher preloads the rewarded ad.
        assertTrue(AppDriver.idleUntil(() -> AdManager.isRewardLoaded(AdConfig.rewardId)));
        // Tapping the watermark opens an offer dialog, its action_button starts the rewarded ad,
        // and closeAd(true) closes the ad.
        preview.watermarkView.performClick();
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.action_button));
        closeAd(true);
        assertFalse(preview.watermarkAllowed);
        assertEquals(View.GONE, preview.watermarkView.getVisibility());
        // The choice persists in preferences under the id plus "_watermark". It is read with true
        // as the default, so false proves it was written.
        assertFalse(util.PrefsUtils.getBoolean(GameApp.instance, MyArtTest.DONE_ID + "_watermark", true));
    }

    @Test
    public void nativeAdFillsItsSlotExceptForAdFreeUsers() {
        PreviewDialog preview = openPreview(1);
        // A 100 ms idle lets the native ad load into the slot as its single child.
        AppDriver.idle(100);
        ViewGroup slot = preview.findViewById(R.id.ads_native);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(1, slot.getChildCount());
        preview.findViewById(R.id.close).performClick();

        // After applyVip, a newly opened preview hides both the native slot and the watermark.
        AdConfig.applyVip(GameApp.instance);
        MyArtTest.tile(MyArtTest.page(myArt, 1), 0).coverImage.performClick();
        preview = (PreviewDialog) ShadowDialog.getLatestDialog();
        AppDriver.idle(100);
        assertEquals(View.GONE, preview.findViewById(R.id.ads_native).getVisibility());
        assertEquals(View.GONE, preview.watermarkView.getVisibility());
    }

    @Test
    public void saveCommandsFromTheEventBusDownloadAndShare() {
        PreviewDialog preview = openPreview(1);
        // Code 4 on the bus makes the open preview download. The image file gets bytes, the
        // preview closes and no chooser starts.
        EventBus.getDefault().post(new DataResponseEvent(4, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(BitmapUtils.getImagePath(MyArtTest.DONE_ID)).length() > 0);
        assertFalse(preview.isShowing());
        assertNull(startedChooser());

        // A fresh preview is needed because the first one closed. Code 5 then shares through the
        // chooser.
        MyArtTest.tile(MyArtTest.page(myArt, 1), 0).coverImage.performClick();
        preview = (PreviewDialog) ShadowDialog.getLatestDialog();
        EventBus.getDefault().post(new DataResponseEvent(5, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertSharedImage(startedChooser());
        assertFalse(preview.isShowing());
    }
}

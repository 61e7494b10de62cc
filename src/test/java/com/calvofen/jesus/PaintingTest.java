/*
 * Drives the painting screen with simulated taps and touch events on sample 10001, then checks
 * fills, progress, zoom, saving and reopening. openFromTile goes through the home screen's tile,
 * and the preview's continue button when there is one, then builds the PlayArea from the intent
 * the launcher started for a result; the other tests open the picture directly. pickSwatch, press,
 * spread and fingers produce the palette clicks and the one- or two-pointer MotionEvents the paint
 * view receives. values copies a Matrix into nine floats, so scale (index 0) and translation
 * (indices 2 and 5) can be compared with the fitted start.
 */
package com.calvofen.jesus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.UserActions.onScreen;
import static testutil.UserActions.openDirect;
import static testutil.UserActions.openPainting;
import static testutil.UserActions.screen;
import static testutil.UserActions.tap;
import static testutil.UserActions.tile;
import static testutil.UserActions.touch;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.config.AdConfig;
import app.dialog.ExitGameDialog;
import app.util.EventLogger;
import paint.ColorData;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;
import z4.ImageDrawable;

/**
 * Painting a picture through PlayArea as a user does it: from a picture tile on the Paint tab,
 * palette and taps, Back with the leave dialog, the home key, and reopening the picture.
 * Sample 10001 (house): colour 1 sky (regions 1 at 45,45 and 3 at 25,135), colour 3 roof (regions 6
 * at 80,83 and 7 at 120,83).
 */
@RunWith(AppTestRunner.class)
public class PaintingTest {

    /**
     * NATIVE graphics makes Robolectric draw real pixels, so the bitmap written to
     * target/painting.png holds the actual painting.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paintFromTileLeaveAndReopenKeepsFills() throws Exception {
        // Each test starts with nothing served; this one opens the picture from its Paint-tab
        // tile, so it turns content serving on first.
        AppDriver.serveContent();
        Launcher launcher = AppDriver.startToHome();
        ActivityController<PlayArea> controller = openFromTile(launcher);
        PlayArea play = controller.get();
        // A fresh picture starts on its first palette colour, the sky's.
        assertEquals("#87ceeb", play.selectedColor);
        ProgressBar progress = play.findViewById(R.id.paint_progressbar);
        // The maximum is the region count of sample 10001, and progress counts filled regions, so
        // the two roof fills below give 2.
        assertEquals(13, progress.getMax());

        // The roof region at 80,83 belongs to colour 3 while colour 1 is selected, so the tap
        // fills nothing.
        tap(play, 80, 83);
        assertEquals("", play.paintView.getFilledIds());

        pickSwatch(play, "#c0392b");
        tap(play, 80, 83);
        tap(play, 120, 83);
        // Filled ids are appended in tap order, each followed by a comma.
        assertEquals("6,7,", play.paintView.getFilledIds());
        assertEquals(2, progress.getProgress());
        // 2 of 13 regions: 200 / 13 is 15.38, kept as 15, and the store holds the same 15 after
        // leaving.
        assertEquals(15, play.paintView.getColorPercent());
        // Position 5 of the adapter's items holds the roof colour; its done flag is set once both
        // of its regions are filled.
        ColorData.ColorItem last = (ColorData.ColorItem) play.colorAdapter.items.get(5);
        assertEquals("#c0392b", last.color);
        assertTrue(last.done);
        // Runs the posted drawing work before the screen is captured.
        AppDriver.idle(500);
        // Only written for a person to look at; no assertion reads the file.
        try (OutputStream out = new FileOutputStream("target/painting.png")) {
            screen(play).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Back opens the leave dialog; its cancel must close it and leave the screen running.
        play.onBackPressed();
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.exit_dialog_cancel));
        AppDriver.idle(200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(play.isFinishing());

        // The on-screen back button asks the same question.
        touch(play.findViewById(R.id.gameplay_back_btn));
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave instanceof ExitGameDialog);
        assertTrue(leave.isShowing());
        // Quitting finishes the screen after the dialog's own posted work, so the next line waits
        // for it.
        touch(leave.findViewById(R.id.exit_dialog_quit));
        assertTrue(AppDriver.idleUntil(play::isFinishing));
        AppDriver.idle(200);
        // The launcher is handed this same 4444 further down, as the system would pass it on
        // return.
        assertEquals(4444, shadowOf(play).getResultCode());
        // Leaving stores status, filled ids and percent for item 10001, matching the on-screen
        // values above.
        MyArt art = ObjectBoxUtils.queryPaintingItem("10001");
        assertEquals("inprogress", art.getStatus());
        assertEquals("6,7,", art.getFilledIds());
        assertEquals(15, art.getPercent());
        // The first screen is torn down before the reopen, so only one PlayArea is alive.
        controller.pause().stop().destroy();

        // Delivers PlayArea's result to the launcher, as on a real return, before its tile is
        // tapped again.
        shadowOf(launcher).receiveResult(new Intent(launcher, PlayArea.class), 4444, null);
        // a while later: the tiles take no tap within a second of the last one
        EventLogger.lastClickTime = 0;
        // The picture is now in progress, so openFromTile goes through the preview's continue
        // button.
        ActivityController<PlayArea> again = openFromTile(launcher);
        PlayArea reopened = again.get();
        assertEquals("6,7,", reopened.paintView.getFilledIds());
        assertEquals(2, ((ProgressBar) reopened.findViewById(R.id.paint_progressbar)).getProgress());
        assertEquals(15, reopened.paintView.getColorPercent());

        // The app started anew in the same files folder reads the fills back from the store.
        again.pause().stop().destroy();
        // Closing and dropping the store makes the next access open it again from the same files
        // folder, as a restarted process would.
        ObjectBoxUtils.boxStore.close();
        ObjectBoxUtils.boxStore = null;
        EventLogger.lastClickTime = 0;
        // startToHome builds a new launcher, so the fills can only come from the reopened store.
        assertEquals("6,7,", openFromTile(AppDriver.startToHome()).get().paintView.getFilledIds());
    }

    @Test
    public void panAndPinchMoveThePictureTapsFollowAndResetReturnsIt() {
        // Opens PlayArea straight from an intent, without the launcher.
        PlayArea play = openDirect("10001");
        ImageDrawable drawable = play.paintView.paintDrawable;
        // The matrix as fitted to the view; reset must bring it back to exactly these values.
        float[] fitted = values(drawable.drawMatrix);

        // Maps picture point 45,45 (sky region 1) into view coordinates, so the drag starts on a
        // fillable region.
        float[] start = onScreen(play, 45, 45);
        press(play.paintView, MotionEvent.ACTION_DOWN, start[0], start[1]);
        press(play.paintView, MotionEvent.ACTION_MOVE, start[0] - 20, start[1] - 20);
        press(play.paintView, MotionEvent.ACTION_UP, start[0] - 20, start[1] - 20);
        // A 20 px move up and left shifts both translations by 20, and the lift after a move is a
        // drag, not a tap.
        assertEquals(fitted[2] - 20, values(drawable.drawMatrix)[2], 0.01F);
        assertEquals(fitted[5] - 20, values(drawable.drawMatrix)[5], 0.01F);

        // Two fingers spread twice from 180 to 460 px apart: the zoom stops at twice; lifting them
        // fills nothing, though the first finger came down on a sky region (colour 1, selected).
        spread(play);
        spread(play);
        // One spread is 460 / 180 = 2.56 times, beyond the cap, so the second spread shows the
        // scale holding at 2.
        assertEquals(2.0F, values(drawable.drawMatrix)[0], 0.01F);
        // imageMatrix must follow drawMatrix, or taps would map to the wrong picture points.
        assertEquals(values(play.paintView.imageMatrix)[0], values(drawable.drawMatrix)[0], 0.001F);
        assertEquals("", play.paintView.getFilledIds());

        // After the zoom, onScreen maps through the new matrix, and the tap still lands on region
        // 1.
        tap(play, 45, 45);
        assertEquals("1,", play.paintView.getFilledIds());

        touch(play.findViewById(R.id.reset_bt));
        // Reset animates on its own thread; once the thread ends, one more idle runs the frame it
        // posted last.
        assertTrue(AppDriver.idleUntil(() -> !play.paintView.animationThread.isAlive()));
        AppDriver.idle(100);
        assertArrayEquals(fitted, values(drawable.drawMatrix), 0.01F);
        assertArrayEquals(fitted, values(play.paintView.imageMatrix), 0.01F);
    }

    @Test
    public void homeKeySavesProgressAndStays() {
        PlayArea play = openDirect("10001");
        // The sky colour is picked explicitly so the saved pick colour can be checked below.
        pickSwatch(play, "#87ceeb");
        tap(play, 25, 135);

        // The system sends this broadcast when the home key is pressed; PlayArea saves on it
        // without finishing.
        play.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // Lets the save that the broadcast triggers run before the store is read.
        AppDriver.idle(500);

        MyArt art = ObjectBoxUtils.queryPaintingItem("10001");
        assertEquals("inprogress", art.getStatus());
        assertEquals("3,", art.getFilledIds());
        assertEquals("#87ceeb", art.getPickColor());
        assertFalse(play.isFinishing());
    }

    /**
     * The unpacked files are checked one by one, so a palette file alone must not count as
     * unpacked data.
     */
    @Test
    public void dataLeftHalfUnpackedIsUnpackedAgain() throws Exception {
        // An earlier open ended mid-unpack: the palette file is there, the regions file is not.
        File colors = new File(AdConfig.getColorDataPath(RuntimeEnvironment.getApplication(), "10001"));
        // The folder does not exist in a fresh test, so it is made before writing.
        colors.getParentFile().mkdirs();
        // A one-entry palette, unlike the real data.
        Files.write(colors.toPath(), "[\"87CEEB\"]".getBytes());
        PlayArea play = openDirect("10001");
        // 13 regions shows the full data was unpacked again rather than the partial file being
        // used.
        assertEquals(13, ((ProgressBar) play.findViewById(R.id.paint_progressbar)).getMax());
    }

    /**
     * Taps the picture tile of 10001 on the Paint tab (or the preview's continue when the picture
     * is in progress) and opens the PlayArea it starts, loaded.
     */
    private static ActivityController<PlayArea> openFromTile(Launcher launcher) {
        tile(launcher, "10001").performClick();
        // The tap may open a preview dialog, which the idle gives time to show.
        AppDriver.idle(200);
        Dialog preview = ShadowDialog.getLatestDialog();
        // The latest dialog may be absent, closed, or without a continue button; only a showing
        // preview with one is clicked.
        if (preview != null && preview.isShowing() && preview.findViewById(R.id.preview_continue) != null) {
            preview.findViewById(R.id.preview_continue).performClick();
        }
        // The launcher starts PlayArea for a result with request code 1111 and the item id extra,
        // which openPainting turns into a live screen.
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1111, started.requestCode);
        assertEquals(PlayArea.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("10001", started.intent.getStringExtra("itemId"));
        return openPainting(started.intent);
    }

    /** Scrolls the palette to the swatch of the colour and clicks it. */
    private static void pickSwatch(PlayArea play, String color) {
        RecyclerView list = play.findViewById(R.id.color_pick_rv);
        int position = 0;
        // The colour must be in the palette, or the search runs past the end of items.
        while (!((ColorData.ColorItem) play.colorAdapter.items.get(position)).color.equals(color)) {
            position++;
        }
        // RecyclerView binds a view holder only for positions it has laid out, so scrolling first
        // keeps the lookup below from returning null.
        list.scrollToPosition(position);
        AppDriver.idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.idle(100);
        assertEquals(color, play.selectedColor);
    }

    private static void press(View view, int action, float x, float y) {
        // Down and event time are both now, with meta state 0, giving a single-pointer event at x,
        // y.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched.
        event.recycle();
    }

    /** Spreads two fingers on the painting, at x 160 around y 235, from 180 to 460 px apart. */
    private static void spread(PlayArea play) {
        // The first finger comes down at 235 - 180 / 2 = 145, where fingers places pointer 0 for a
        // span of 180.
        press(play.paintView, MotionEvent.ACTION_DOWN, 160, 145);
        // The pointer index 1 in the action's index bits marks the second finger as the one going
        // down.
        fingers(play, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 180);
        // Seven moves: spans 220, 260, 300, 340, 380, 420 and 460.
        for (int span = 220; span <= 460; span += 40) {
            fingers(play, MotionEvent.ACTION_MOVE, span);
        }
        fingers(play, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 460);
        // The last finger lifts at 235 - 460 / 2 = 5, pointer 0's place at the widest span.
        press(play.paintView, MotionEvent.ACTION_UP, 160, 5);
    }

    private static void fingers(PlayArea play, int action, float span) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        // Both fingers sit at x 160, placed symmetrically about y 235; for a span of 180 they sit
        // at 145 and 325.
        float[] ys = {235 - span / 2, 235 + span / 2};
        for (int i = 0; i < 2; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 160;
            at[i].y = ys[i];
            at[i].pressure = 1;
            at[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        // Two pointers, then meta state, button state, x and y precision, device id, edge flags,
        // source and flags.
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
        play.paintView.dispatchTouchEvent(event);
        event.recycle();
        // Lets the paint view's posted work run between steps of the gesture.
        AppDriver.idle(50);
    }

    private static float[] values(android.graphics.Matrix matrix) {
        float[] values = new float[9];
        // Row-major 3 by 3: index 0 is x scale, 2 is x translation, 5 is y translation.
        matrix.getValues(values);
        return values;
    }
}

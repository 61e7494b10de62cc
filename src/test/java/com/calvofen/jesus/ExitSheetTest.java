package com.calvofen.jesus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ExitAppDialog;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;

/**
 * The exit sheet of the home screen. The sheet's own Back key ends the process (System.exit), so
 * it is not pressed here.
 */
@RunWith(AppTestRunner.class)
public class ExitSheetTest {

    @Test
    public void backKeyShowsTheExitSheetAndExitFinishesTheApp() {
        Launcher launcher = AppDriver.startToHome();
        launcher.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ExitAppDialog);
        assertTrue(sheet.isShowing());
        assertFalse(launcher.isFinishing());
        sheet.findViewById(R.id.tvExit).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(launcher.isFinishing());
    }
}

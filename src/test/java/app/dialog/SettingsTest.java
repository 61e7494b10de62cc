/*
 * Drives the Settings tab from the home screen that AppDriver.startToHome reaches, and checks each
 * row: version, rating, feedback, privacy policy, sharing, cache clearing and the three switches.
 * openSettings is the shared path into each test; it returns the latest dialog as a
 * SettingsDialog. Outgoing intents are read with getNextStartedActivity after
 * clearNextStartedActivities, so an earlier launch is not mistaken for the one under test. Dialogs
 * come from ShadowDialog.getLatestDialog, so each one must be read right after the tap that opened
 * it.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.UserActions.touch;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.orm.ObjectBoxUtils;
import com.calvofen.jesus.tmbottomnavigation.BottomNavigation;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.fragment.CategoryFragment;
import app.themes.FirstTabFragment;
import app.util.EventLogger;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;
import util.PrefsUtils;

/** The Settings tab, from the home screen: each row's dialog and what it does. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    /** Taps the Settings tab, then its button; returns the settings page that opens. */
    public static SettingsDialog openSettings(Launcher launcher) {
        BottomNavigation navigation = launcher.findViewById(R.id.bottom_navigation);
        // Child index 2 of the bottom navigation is the tab whose page holds the settings_open
        // button.
        navigation.getChildAt(2).performClick();
        launcher.findViewById(R.id.settings_open).performClick();
        // The idle lets the dialog show before it is taken as the latest dialog.
        AppDriver.idle(100);
        return (SettingsDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsTabOpensSettingsWithTheVersion() {
        Launcher launcher = AppDriver.startToHome();
        SettingsDialog settings = openSettings(launcher);
        assertTrue(settings.isShowing());
        TextView version = settings.findViewById(R.id.setting_tv_version);
        // The label is "v" followed by the version name, so a version name of "1.2" would read
        // "v1.2".
        assertEquals("v" + EventLogger.getVersionName(launcher), version.getText().toString());
        settings.findViewById(R.id.btn_setting_back).performClick();
        assertFalse(settings.isShowing());
    }

    @Test
    public void rateFiveStarsOpensTheStorePage() {
        Launcher launcher = AppDriver.startToHome();
        SettingsDialog settings = openSettings(launcher);
        // The rated flag is set to "1" first, so that clearing it on the row tap can be observed.
        PrefsUtils.putString(launcher, "sp:rate:us", "1");
        settings.findViewById(R.id.rateus_layout).performClick();
        // the rated flag that the finished screen reads is cleared
        assertNull(PrefsUtils.getString(launcher, "sp:rate:us"));
        RateUsDialog rate = (RateUsDialog) ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.star_star5).performClick();
        // Launches from earlier steps are cleared, so the next started activity is the one the
        // submit triggers.
        shadowOf(launcher).clearNextStartedActivities();
        rate.findViewById(R.id.btn_submit).performClick();
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + launcher.getPackageName(), store.getDataString());
        assertEquals("1", PrefsUtils.getString(launcher, "sp:rate:us"));
        // 300 ms lets the rating dialog finish closing after submit.
        AppDriver.idle(300);
        assertFalse(rate.isShowing());
    }

    @Test
    public void feedbackSendsAnEmail() {
        Launcher launcher = AppDriver.startToHome();
        SettingsDialog settings = openSettings(launcher);
        shadowOf(launcher).clearNextStartedActivities();
        settings.findViewById(R.id.feed_back_layout).performClick();
        Intent mail = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The feedback intent is ACTION_SENDTO to a mailto: URI built from the feedback_email
        // string resource.
        assertEquals("mailto:" + launcher.getString(R.string.feedback_email), mail.getDataString());
    }

    @Test
    public void privacyPolicyLoadsThePolicyPage() {
        Launcher launcher = AppDriver.startToHome();
        SettingsDialog settings = openSettings(launcher);
        settings.findViewById(R.id.privacy_policy_layout).performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof PrivacyPolicyDialog);
        WebView page = policy.findViewById(R.id.loading_web_view);
        // The shadow WebView records the last URL loaded, which must be the privacy_policy_url
        // resource.
        assertEquals(launcher.getString(R.string.privacy_policy_url), shadowOf(page).getLastLoadedUrl());
        policy.findViewById(R.id.btn_setting_back).performClick();
        assertFalse(policy.isShowing());
    }

    @Test
    public void shareSendsATextWithTheStoreLink() {
        Launcher launcher = AppDriver.startToHome();
        SettingsDialog settings = openSettings(launcher);
        shadowOf(launcher).clearNextStartedActivities();
        settings.findViewById(R.id.share_app_layout).performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT. Its plain text must contain
        // "id=" plus the package name, that is, the store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + launcher.getPackageName()));
    }

    @Test
    public void clearCacheRemovesTheCachedListsOnlyAfterConfirming() throws Exception {
        // Content is served before startup, so the home screen fetches the category list and
        // caches it as catList.dat.
        AppDriver.serveContent();
        Launcher launcher = AppDriver.startToHome();
        File catList = new File(launcher.getCacheDir(), "catList.dat");
        assertTrue(catList.isFile());
        SettingsDialog settings = openSettings(launcher);

        settings.findViewById(R.id.clear_layout).performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // Cancel closes the dialog but keeps the cached file. The second pass, confirmed with yes,
        // removes catList.dat and banner.dat.
        touch(confirm.findViewById(R.id.dialog_confirm_cancel));
        AppDriver.idle(200);
        assertFalse(confirm.isShowing());
        assertTrue(catList.isFile());

        settings.findViewById(R.id.clear_layout).performClick();
        confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        touch(confirm.findViewById(R.id.dialog_confirm_yes));
        AppDriver.idle(200);
        assertFalse(confirm.isShowing());
        assertFalse(catList.exists());
        assertFalse(new File(launcher.getCacheDir(), "banner.dat").exists());
    }

    @Test
    public void switchesKeepTheirStateAfterARestartAndHideColouredHidesFinishedPictures() {
        // Picture "10001" is stored as completed, so the hide-coloured switch has a finished
        // picture to hide.
        ObjectBoxUtils.updatePaintingItem("completed", "10001", "1,", "#87ceeb", "#87ceeb;", 100);
        Launcher launcher = AppDriver.startToHome();
        SettingsDialog settings = openSettings(launcher);
        ((SwitchCompat) settings.findViewById(R.id.vibrator_switch)).performClick();
        ((SwitchCompat) settings.findViewById(R.id.colorauto_switch)).performClick();
        ((SwitchCompat) settings.findViewById(R.id.hide_colored_switch)).performClick();
        settings.findViewById(R.id.btn_setting_back).performClick();
        // A new Launcher is started after this one finishes, so the switch states read back must
        // come from storage rather than from the old views.
        launcher.finish();

        Launcher restarted = AppDriver.startToHome();
        settings = openSettings(restarted);
        // Each switch was clicked once: vibration and auto-colour now read off, and hide-coloured
        // reads on.
        assertFalse(((SwitchCompat) settings.findViewById(R.id.vibrator_switch)).isChecked());
        assertFalse(((SwitchCompat) settings.findViewById(R.id.colorauto_switch)).isChecked());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.hide_colored_switch)).isChecked());
        // The first category page of the paint tab must still list items, but none of them may be
        // the completed picture "10001".
        FirstTabFragment paintTab = (FirstTabFragment) restarted.pagerAdapter.fragments.get(0);
        CategoryFragment page = (CategoryFragment) paintTab.categoryPagerAdapter.fragments.valueAt(0);
        assertFalse(page.adapter.items.isEmpty());
        for (Object item : page.adapter.items) {
            assertNotEquals("10001", ((com.calvofen.jesus.item.CommonData) item).getItemId());
        }
    }
}

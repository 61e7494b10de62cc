package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calvofen.jesus.tmbottomnavigation.BottomNavigation;
import com.calvofen.jesus.tmbottomnavigation.BottomNavigationViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sun.moon.coloring.book.painting.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void splashLeadsToHomeWithThreeTabs() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.splash_content).getVisibility());
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(View.GONE, launcher.findViewById(R.id.splash_content).getVisibility());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.main_content).getVisibility());
        BottomNavigation navigation = launcher.findViewById(R.id.bottom_navigation);
        assertEquals(3, navigation.items.size());
        BottomNavigationViewPager pager = launcher.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
    }
}

/*
 * Starts the app through its splash to the home screen, then checks that the splash is hidden, the
 * main content is shown, and both the bottom navigation and its pager hold three tabs.
 */
package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calvofen.jesus.tmbottomnavigation.BottomNavigation;
import com.calvofen.jesus.tmbottomnavigation.BottomNavigationViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;

import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;

@RunWith(AppTestRunner.class)
public class LauncherTest {

    @Test
    public void splashLeadsToHomeWithThreeTabs() {
        Launcher launcher = AppDriver.startToHome();
        assertEquals(View.GONE, launcher.findViewById(R.id.splash_content).getVisibility());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.main_content).getVisibility());
        BottomNavigation navigation = launcher.findViewById(R.id.bottom_navigation);
        // items is the navigation's own list and the pager's adapter is counted separately, so a
        // tab added on only one side fails one of these two checks.
        assertEquals(3, navigation.items.size());
        BottomNavigationViewPager pager = launcher.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
    }
}

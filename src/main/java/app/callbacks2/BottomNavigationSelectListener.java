package app.callbacks2;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.tmbottomnavigation.BottomNavigation;
import com.calvofen.jesus.tmbottomnavigation.notification.AHNotification;

import java.util.List;
import java.util.Locale;

public final class BottomNavigationSelectListener
        implements BottomNavigation.OnItemSelectedListener {
    public final Launcher launcher;
    public BottomNavigationSelectListener(Launcher launcher) {
        this.launcher = launcher;
    }
    @Override
    public void onItemSelected(final int position) {
        // Defaults to the home fragment before switching pages; the page switch is unanimated.
        if (launcher.currentFragment == null) {
            launcher.currentFragment = launcher.pagerAdapter.fragments.get(0);
        }
        launcher.viewPager.setCurrentItem(position, false);
        // After the default above, this is null only when the home tab itself is null.
        if (launcher.currentFragment == null) {
            return;
        }

        // Every selection resets currentFragment to home, whatever position was chosen.
        launcher.currentFragment = launcher.pagerAdapter.fragments.get(0);
        if (position == 2) {
            // Clear the notification badge on the third tab
            BottomNavigation navigation = launcher.bottomNavigation;
            // Needs at least three items. Fewer throws before the notification list is touched.
            if (2 > navigation.items.size() - 1) {
                throw new IndexOutOfBoundsException(String.format(Locale.US,
                        "The position (%d) is out of bounds of the items (%d elements)", 2,
                        navigation.items.size()));
            }
            List notifications = navigation.notifications;
            // An empty message with zero count and colour is the cleared badge for tab 2.
            AHNotification notification = new AHNotification();
            notification.message = "";
            notification.count = 0;
            notification.color = 0;
            notifications.set(2, notification);
            navigation.updateNotification(2, false);
        }
    }
}

/*
 * Pager adapter for three theme tabs. Each tab is a BaseTabFragment created once in the
 * constructor and kept in fragments for the adapter's lifetime. Position maps straight to list
 * index. setPrimaryItem records the fragment on screen in currentFragment so callers can reach the
 * visible tab.
 */
package app.gallery;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.themes.BaseTabFragment;
import app.themes.FirstTabFragment;
import app.themes.SecondTabFragment;
import app.themes.ThirdTabFragment;

import java.util.ArrayList;

final public class ThemeTabsAdapter extends FragmentPagerAdapter {
    public final ArrayList<BaseTabFragment> fragments = new ArrayList<>();
    public BaseTabFragment currentFragment;

    public ThemeTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments.clear();
        fragments.add(new FirstTabFragment());
        fragments.add(new SecondTabFragment());
        fragments.add(new ThirdTabFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Updated before the superclass call. It stays null until the pager first sets a primary
        // item.
        if (currentFragment != object) {
            currentFragment = (BaseTabFragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}

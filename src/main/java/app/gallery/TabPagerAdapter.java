/*
 * Supplies one TabFragment page per entry in titles to a ViewPager. getItem records each new
 * fragment in fragments under its position, and destroyItem removes it after calling its
 * onDestroy, so getItemPosition can tell held pages from dropped ones. instantiateItem keeps the
 * last three fragments it returned and calls onDestroyView on the one pushed out.
 */
package app.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragment.TabFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {

    public final SparseArray<Object> fragments = new SparseArray<>();
    public final ArrayList recentFragments = new ArrayList();
    public final Activity activity;
    /**
     * The constructor replaces this map with the caller's map, kept by reference, so changes the
     * caller makes alter getCount and the titles; the pager needs notifyDataSetChanged to see
     * them.
     */
    public Map<Integer, String> titles = new LinkedHashMap<>();

    public TabPagerAdapter(FragmentManager fragmentManager, FragmentActivity activity, LinkedHashMap<Integer, String> titles) {
        super(fragmentManager);
        this.activity = activity;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new TabFragment();
        Bundle bundle = new Bundle();
        // The position is passed under "index", not "extra_index" as in the category pager.
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        fragments.append(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        super.destroyItem(viewGroup, position, object);
        if(fragments.get(position) != null) {
            Object value = fragments.get(position);

            if(value instanceof TabFragment) {
                ((TabFragment) value).onDestroy();
            }
            fragments.remove(position);
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The page position the fragment is held under, or POSITION_NONE for one no longer held.
        int index = fragments.indexOfValue(object);
        return index < 0 ? POSITION_NONE : fragments.keyAt(index);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by position, so the keys must run from 0 to getCount() - 1 for
        // every tab to get one.
        String title = titles.get(position);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(androidx.activity.UtilityHelpers.concatThreeStrings(" ", title, " "));
        return spannableStringBuilder;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, position);

        // The fourth and later calls drop the oldest entry first, which keeps the list at three.
        if(recentFragments.size() >= 3) {
            Fragment oldFragment = (Fragment) recentFragments.remove(0);
            oldFragment.onDestroyView();
        }

        recentFragments.add(fragment);
        return fragment;
    }

}

/*
 * Supplies one CategoryFragment page per entry in categories to a ViewPager, and titles each tab
 * from that entry's name. getItem records each new fragment in fragments under its position, and
 * destroyItem drops it, so fragments tracks the pages currently held; getItemPosition reads the
 * same map. instantiateItem keeps the last three fragments it returned in recentFragments.
 * refreshFragments uses both collections: it refreshes every held fragment and re-notifies the
 * list adapters of the recent ones.
 */
package app.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.CategoryFragment;
import com.calvofen.jesus.item.AllFactory;

import java.util.ArrayList;
import java.util.HashMap;

import sun.moon.coloring.book.painting.R;

public final class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Maps page position to fragment. Only getItem adds entries, so every value is a
     * CategoryFragment, which the cast in refreshFragments relies on.
     */
    public final SparseArray<Object> fragments = new SparseArray<>();
    /**
     * Holds at most three fragments, oldest first; a fragment instantiated twice appears twice.
     */
    public final ArrayList recentFragments = new ArrayList();
    public final Activity activity;
    public final ArrayList categories;
    public final HashMap categorieMap;

    public CategoryPagerAdapter(FragmentManager fm, FragmentActivity activity) {
        super(fm);
        this.categories = new ArrayList();
        this.categorieMap = new HashMap();
        this.activity = activity;
        // Maps the name "All" to the first string of R.array.categories; this is the only
        // translation this class adds for getPageTitle.
        categorieMap.put("All", activity.getResources().getStringArray(R.array.categories)[0]);
    }


    @NonNull
    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        // The page position travels in the fragment arguments under "extra_index".
        bundle.putInt("extra_index", position);
        fragment.setArguments(bundle);
        fragments.append(position, fragment);
        return fragment;
    }

    public final void refreshFragments() {
        int i;
        // A full pager notify happens only while no fragment has been instantiated yet; otherwise
        // only the per-fragment refreshes below run.
        if (recentFragments.size() == 0) {
            notifyDataSetChanged();
        }

        for (i = 0; i < fragments.size(); i++) {
            int keyAt = fragments.keyAt(i);
            ((CategoryFragment) fragments.get(keyAt)).refresh();
        }

        for (i = 0; i < recentFragments.size(); i++) {
            Object obj = recentFragments.get(i);
            if (obj instanceof CategoryFragment) {
                RecyclerView.Adapter recyclerView = ((CategoryFragment) obj).adapter;
                if (recyclerView != null) {
                    recyclerView.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        super.destroyItem(viewGroup, position, object);
        fragments.remove(position);
    }

    @Override
    public final int getCount() {
        return categories.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Returns the page position the fragment is held under, or POSITION_NONE for a fragment
        // no longer held.
        int index = fragments.indexOfValue(object);
        return index < 0 ? POSITION_NONE : fragments.keyAt(index);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String name;
        try {
            // Out-of-range or null entries give "None". With 2 categories, position 2 hits size <
            // position + 1 (2 < 3). A negative position passes these checks and throws in get,
            // which the catch turns into "All".
            if (categories.size() == 0 || categories.size() < position + 1 || categories.get(position) == null) {
                return "None";
            }
            name = ((AllFactory.Category) categories.get(position)).getName();
            if (categorieMap.containsKey(name)) {
                name = (String) categorieMap.get(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
            name = "All";
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(androidx.activity.UtilityHelpers.concatThreeStrings(" ", name, " "));
        // The span starts at index 1, so the first character keeps its normal size and the rest is
        // enlarged 1.2 times; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.2f), 1, spannableStringBuilder.length(), 33);
        return spannableStringBuilder;
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, position);
        // The oldest entry is dropped before adding, which keeps the list at three: the fourth
        // call removes the first fragment recorded.
        if (recentFragments.size() >= 3) {
            recentFragments.remove(0);
        }
        recentFragments.add(fragment);
        return fragment;
    }

}

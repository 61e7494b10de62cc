/*
 * Builds a two-page pager whose titles map keys 0 and 1 to the in-progress and completed strings,
 * in that insertion order. It stays on the EventBus from onCreate to onDestroy, and each event it
 * handles calls refreshLists, which tells every page fragment the pager adapter holds to reload.
 */
package app.themes;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.calvofen.jesus.item.FavoritesChangeEvent;
import com.calvofen.jesus.item.UINotifyEvent;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.LinkedHashMap;

import app.fragment.TabFragment;
import app.gallery.TabPagerAdapter;
import sun.moon.coloring.book.painting.R;

/**
 * The My Art tab: the pictures in progress and the completed ones, one page each. Both lists are
 * reloaded when a painting is saved or a like changes; a deletion reloads them through the
 * preview's callback.
 */
public class SecondTabFragment extends BaseTabFragment {
    public TabPagerAdapter tabPagerAdapter;

    public SecondTabFragment() {
        super(R.layout.fragment_second_tab);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events can arrive before onViewCreated; refreshLists then returns early because
        // tabPagerAdapter is still null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A LinkedHashMap keeps the insertion order, so in-progress stays before completed.
        LinkedHashMap<Integer, String> titles = new LinkedHashMap<>();
        titles.put(0, getString(R.string.my_art_in_progress));
        titles.put(1, getString(R.string.my_art_completed));
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), requireActivity(), titles);
        ViewPager pager = view.findViewById(R.id.my_art_pager);
        pager.setAdapter(tabPagerAdapter);
        ((TabLayout) view.findViewById(R.id.my_art_tabs)).setupWithViewPager(pager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotify(UINotifyEvent event) {
        // Only type 2 reloads the lists; the rating prompt of type 0 is left to the Paint tab.
        if (event.type == 2) {
            refreshLists();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoritesChanged(FavoritesChangeEvent event) {
        refreshLists();
    }

    /** Reloads every list page that exists. */
    public void refreshLists() {
        if (tabPagerAdapter == null) {
            return;
        }
        // fragments holds only the pages made so far, so with just the in-progress page built one
        // fragment is reloaded; each one must be a TabFragment.
        for (int i = 0; i < tabPagerAdapter.fragments.size(); i++) {
            ((TabFragment) tabPagerAdapter.fragments.valueAt(i)).refresh();
        }
    }
}

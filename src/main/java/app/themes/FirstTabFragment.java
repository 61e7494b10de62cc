/*
 * Stays on the EventBus from onCreate to onDestroy, while the adapters exist only from
 * onViewCreated on, so each event handler first checks categoryPagerAdapter. onViewCreated builds
 * the themes, more and category adapters and fills them once through refreshLists. refreshLists
 * copies what the factories hold now into each adapter's list and redraws it, so every data path
 * (Launcher's loads, saves, likes) ends in the same refill.
 */
package app.themes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvofen.jesus.item.AllFactory;
import com.calvofen.jesus.item.FavoritesChangeEvent;
import com.calvofen.jesus.item.MoreData;
import com.calvofen.jesus.item.MoreDataFactory;
import com.calvofen.jesus.item.ThemesFactory;
import com.calvofen.jesus.item.UINotifyEvent;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.RateUsDialog;
import app.gallery.CategoryPagerAdapter;
import app.gallery.ItemSpacingDecoration;
import app.gallery.MoreAdapter;
import app.gallery.ThemesAdapter;
import sun.moon.coloring.book.painting.R;

/**
 * The Paint tab: the themes and "more" lists on top, then one page of pictures per category under
 * the category titles. It shows what DataManager loaded (cache, bundled asset or server) and shows
 * it again whenever Launcher reports a loaded list, a painting is saved or a like changes. It also
 * asks for a rating when Completed's continue asks for one (UINotifyEvent 0).
 */
public class FirstTabFragment extends BaseTabFragment implements MoreAdapter.OnMoreItemClickListener {
    public CategoryPagerAdapter categoryPagerAdapter;
    public ThemesAdapter themesAdapter;
    public MoreAdapter moreAdapter;

    public FirstTabFragment() {
        super(R.layout.fragment_first_tab);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the view exists, means events can arrive while the adapters are
        // still null, which is why the handlers check for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register in onCreate; without it the bus would keep calling
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        // The screen width sizes the cards; on a 1080 px wide screen a theme gets 270 px and the
        // more list is given 540 and 216.
        int width = getResources().getDisplayMetrics().widthPixels;
        int spacing = getResources().getDimensionPixelSize(R.dimen.list_spacing);

        RecyclerView themesList = view.findViewById(R.id.themes_list);
        themesList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        themesList.addItemDecoration(new ItemSpacingDecoration(spacing));
        themesAdapter = new ThemesAdapter(activity, width / 4);
        themesAdapter.listener = new ThemeClickHandler(this);
        themesList.setAdapter(themesAdapter);

        RecyclerView moreList = view.findViewById(R.id.more_list);
        moreList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        moreAdapter = new MoreAdapter(activity, width / 2, width / 5, spacing);
        // More-card taps come back to this fragment through onMoreItemClick.
        moreAdapter.listener = this;
        moreList.setAdapter(moreAdapter);

        ViewPager pager = view.findViewById(R.id.category_pager);
        // The child fragment manager makes the category pages belong to this fragment rather than
        // to the activity.
        categoryPagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), activity);
        pager.setAdapter(categoryPagerAdapter);
        ((TabLayout) view.findViewById(R.id.category_tabs)).setupWithViewPager(pager);
        // refreshLists assumes all three adapters exist, so this first fill runs only after they
        // are all built.
        refreshLists();
    }

    @Override
    public void onDataResponse(int cmd) {
        // Launcher can report a loaded list before the view is built; refreshLists would then hit
        // null adapters, so it is skipped.
        if (categoryPagerAdapter != null) {
            refreshLists();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotify(UINotifyEvent event) {
        // Type 0 asks for a rating and type 2 redraws only the category pages, not the themes or
        // more lists; other types are ignored.
        if (event.type == 0) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // to an activity.
            new RateUsDialog(requireActivity()).show();
        } else if (event.type == 2 && categoryPagerAdapter != null) {
            categoryPagerAdapter.refreshFragments();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoritesChanged(FavoritesChangeEvent event) {
        if (categoryPagerAdapter != null) {
            categoryPagerAdapter.refreshFragments();
        }
    }

    /** Puts what the data sets hold now into the themes, more and category lists. */
    public void refreshLists() {
        // Clearing and refilling keeps each adapter's own list object, so the adapters never need
        // a new list.
        themesAdapter.themes.clear();
        themesAdapter.themes.addAll(ThemesFactory.create().getThemes());
        themesAdapter.notifyDataSetChanged();
        moreAdapter.items.clear();
        moreAdapter.items.addAll(MoreDataFactory.create().getItems());
        moreAdapter.notifyDataSetChanged();
        categoryPagerAdapter.categories.clear();
        categoryPagerAdapter.categories.addAll(AllFactory.create().getCategories());
        // The pager's change notice updates its pages and titles, and refreshFragments is called
        // too so pages already made show the new items.
        categoryPagerAdapter.notifyDataSetChanged();
        categoryPagerAdapter.refreshFragments();
    }

    /** A "more" card opens its link. */
    @Override
    public void onMoreItemClick(MoreData item) {
        // A bad link or no app to view it throws; the error is caught and logged so the tap does
        // not crash the tab.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

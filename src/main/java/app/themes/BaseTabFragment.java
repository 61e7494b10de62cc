package app.themes;

import androidx.fragment.app.Fragment;

/**
 * Base of the three home tabs that ThemeTabsAdapter holds. A tab may pass its page layout to the
 * constructor. Launcher hands the remote list updates (DataResponseEvent commands 0 banner, 1 all,
 * 2 themes, 6 more) to the first tab through onDataResponse; the other tabs ignore them.
 */
public abstract class BaseTabFragment extends Fragment {

    public BaseTabFragment() {
        super();
    }

    public BaseTabFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Called on the main thread when the list of the given command has been loaded. */
    public void onDataResponse(int cmd) {
    }
}

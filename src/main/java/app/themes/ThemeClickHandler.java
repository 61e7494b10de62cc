package app.themes;

import androidx.fragment.app.Fragment;

import app.gallery.ThemesAdapter;

/**
 * The themes list's click listener on the Paint tab: ThemeClickListener opens the tapped theme's
 * dialog over this fragment's activity.
 */
public final class ThemeClickHandler implements ThemesAdapter.OnThemeClickListener {
    public final Fragment fragment;

    public ThemeClickHandler(Fragment fragment) {
        this.fragment = fragment;
    }
}

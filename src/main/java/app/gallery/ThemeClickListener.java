/*
 * Handles a tap on a theme tile. If the owning ThemesAdapter has a listener, it logs theme_click
 * with the theme id and opens ThemeDialog for that theme. The activity comes from the fragment of
 * the listener, which is cast to ThemeClickHandler.
 */
package app.gallery;

import android.view.View;

import analytics.Analytics;
import app.themes.ThemeClickHandler;
import app.themes.ThemeDialog;
import com.calvofen.jesus.item.Themes;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemesAdapter.ThemesViewHolder holder;
    public final Themes theme;

    public ThemeClickListener(ThemesAdapter.ThemesViewHolder holder, Themes theme) {
        this.holder = holder;
        this.theme = theme;
    }

    @Override
    public void onClick(View v) {
        ThemesAdapter.OnThemeClickListener listener = holder.adapter.listener;
        if (listener != null) {
            ThemeClickHandler handler = (ThemeClickHandler) listener;
            Analytics.instance.logEvent("theme_click", theme.getId());
            new ThemeDialog(handler.fragment.getActivity(), theme).show();
        }
    }
}

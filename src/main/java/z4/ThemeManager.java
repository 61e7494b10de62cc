package z4;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import util.PrefsUtils;

/**
 * The highlight colour pairs that can be picked (GameApp lists them) and the pair picked in the
 * settings, stored by ShadingEffectDialog under p_first_color / p_second_color.
 */
public final class ThemeManager {
    private static ThemeManager instance;
    /** Pairs to pick from; GameApp adds the app's own green pair. */
    public final List<ThemeColors> colors = new ArrayList<>();

    private ThemeManager() {
        colors.add(new ThemeColors("#9CD3FB", "#3A8AB8"));
        colors.add(new ThemeColors("#FBC29C", "#B8703A"));
        colors.add(new ThemeColors("#E3A8F7", "#9A3AB8"));
    }

    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    /** The picked pair; before any pick the app's green pair. */
    public ThemeColors getThemeColors(Context context) {
        String first = PrefsUtils.getString(context, "p_first_color");
        String second = PrefsUtils.getString(context, "p_second_color");
        if (first != null && !first.isEmpty() && second != null && !second.isEmpty()) {
            return new ThemeColors(first, second);
        }
        return new ThemeColors("#BBFB9C", "#3AB83A");
    }
}

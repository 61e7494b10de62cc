package a5;

/**
 * One tab of the home screen's bottom navigation: its title and icon resources. The icon is
 * usually a selector whose selected state marks the current tab.
 */
public final class NavigationItem {
    public final int titleRes;
    public final int drawableRes;

    public NavigationItem(int titleRes, int drawableRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
    }
}

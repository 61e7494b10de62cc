package z4;

/**
 * The two colours of the checkerboard that marks the selected colour's unfilled regions, as
 * "#rrggbb".
 */
public final class ThemeColors {
    public final String primaryColor;
    public final String secondaryColor;

    public ThemeColors(String primaryColor, String secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }
}

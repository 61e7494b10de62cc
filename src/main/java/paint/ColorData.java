package paint;

/**
 * Palette entries of the painting screen.
 */
public final class ColorData {
    private ColorData() {
    }

    /** One colour of the palette: "#rrggbb", its number, and whether it is picked or finished. */
    public static final class ColorItem {
        public String color;
        public int index;
        public boolean selected;
        public boolean done;
        /** Set while the swatch should play its finished animation at its next bind. */
        public boolean animating;
    }
}

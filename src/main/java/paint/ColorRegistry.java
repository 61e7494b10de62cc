package paint;

import java.util.ArrayList;

/**
 * The palette of the picture open in the painting screen, in the order of its colours file. Both
 * lists hold the same ColorData.ColorItem objects.
 */
public final class ColorRegistry {
    public static ColorRegistry instance;
    public final ArrayList items = new ArrayList();
    public final ArrayList itemList = new ArrayList();

    public static synchronized ColorRegistry getInstance() {
        if (instance == null) {
            instance = new ColorRegistry();
        }
        return instance;
    }
}

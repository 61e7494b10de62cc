package listeners;

/**
 * Told when the last region of a colour is filled; color is "#rrggbb".
 */
public interface ColorFinishedListener {
    void onColorFinished(String color);
}

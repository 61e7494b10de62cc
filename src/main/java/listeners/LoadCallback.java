package listeners;

/**
 * Result of PaintCanvas.loadPaint: -1 the data could not be read, -2 the view was released,
 * anything else the number of regions loaded.
 */
public interface LoadCallback {
    void onLoadFinished(int result);
}

package listeners;

/**
 * Told how many more regions a tap or a bucket has just filled.
 */
public interface ProgressCallback {
    void onProgressUpdate(int filledRegions);
}

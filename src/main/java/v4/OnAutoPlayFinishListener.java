package v4;

/**
 * Told when the replay of a painting's filling has drawn its last region.
 */
public interface OnAutoPlayFinishListener {
    void onFinish();
}

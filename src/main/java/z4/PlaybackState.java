package z4;

/**
 * One replay of a painting's filling: the region ids in the order they were filled and how far
 * the replay has come. Setting cancelled stops it at its next step.
 */
public final class PlaybackState {
    public final int[] order;
    public final long stepMillis;
    public int next;
    public volatile boolean cancelled;

    public PlaybackState(int[] order, long stepMillis) {
        this.order = order;
        this.stepMillis = stepMillis;
    }
}

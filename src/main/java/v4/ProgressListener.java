package v4;

/**
 * Told when a painting's saved state changed (deleted, restarted), so a picture list reloads.
 */
public interface ProgressListener {
    void onChanged();
}

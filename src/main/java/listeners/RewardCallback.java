package listeners;

/**
 * Marker for what a RewardDialog hands its reward to (RewardDialogListener).
 */
public interface RewardCallback {
}

package state;

/**
 * Process-wide flags set by screens for later screens.
 */
public final class AppFlags {
    /** Set when the share-the-app sheet has been opened from the settings. */
    public static boolean shareDialogShown;
}

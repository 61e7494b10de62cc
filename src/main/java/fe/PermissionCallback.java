package fe;

/**
 * The answer to a runtime permission request: true when every asked permission is granted.
 */
public interface PermissionCallback {
    void onResult(boolean granted);
}

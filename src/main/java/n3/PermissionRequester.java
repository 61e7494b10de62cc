/*
 * Asks for a set of runtime permissions and reports one yes-or-no answer. Callers chain
 * addPermission, then call request; when every listed permission is already held, the callback
 * gets true at once and no fragment is made. Otherwise a headless RequestFragment carries the
 * whole list, held ones included, asks the system, reports true only when each result is granted,
 * and then removes itself.
 */
package n3;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import fe.PermissionCallback;

/**
 * Asks for runtime permissions and hands the answer to a callback. Granted permissions answer at
 * once; otherwise a headless fragment makes the request and receives its result.
 */
public final class PermissionRequester {

    private final FragmentActivity activity;
    private final ArrayList<String> permissions = new ArrayList<>();

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequester addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            // An empty list leaves granted true, so request answers true at once; a name added
            // twice is simply checked twice.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fragment gets its own array, so permissions added after this call do not reach this
        // request.
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** Makes the request once it is added and reports the result, then removes itself. */
    public static final class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // These fields are set only by request and are not saved, so a fragment the system
            // recreates arrives with null permissions and removes itself without calling any
            // callback.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            // An empty results array counts as denied, and one denial makes the answer false; the
            // request code is not checked.
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            callback.onResult(granted);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

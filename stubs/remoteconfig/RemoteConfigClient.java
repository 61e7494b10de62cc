// Stand-in for FirebaseRemoteConfig under the renamed name: the fetched and the active configs, and
// the executor its tasks continue on.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigSnapshot;

import java.util.concurrent.Executor;

public final class RemoteConfigClient {
    public final ConfigCache fetchedCache = new ConfigCache();
    public final ConfigCache activeCache = new ConfigCache();
    public final Executor executor;

    public RemoteConfigClient(Executor executor) {
        this.executor = executor;
    }

    public static final class ConfigCache {
        public ConfigSnapshot snapshot;

        public synchronized Task<ConfigSnapshot> get() {
            return Tasks.forResult(snapshot);
        }

        public synchronized void put(ConfigSnapshot snapshot) {
            this.snapshot = snapshot;
        }
    }
}

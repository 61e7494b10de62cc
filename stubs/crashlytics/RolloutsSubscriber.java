// Stand-in for Crashlytics' rollouts subscriber under the renamed name: told of Remote Config
// rollout assignments.
package crashlytics;

public interface RolloutsSubscriber {
    void onRolloutsChanged(String rolloutsJson);
}

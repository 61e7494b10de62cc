// Stand-in for Remote Config's interop interface under the renamed name.
package interop;

import crashlytics.RolloutsSubscriber;

public interface RemoteConfigInterop {
    void registerRolloutsSubscriber(RolloutsSubscriber subscriber);
}

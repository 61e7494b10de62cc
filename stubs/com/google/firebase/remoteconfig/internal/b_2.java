// Stand-in for Remote Config's fetch handler (obfuscated b_2); a_2 is the result of one fetch.
package com.google.firebase.remoteconfig.internal;

import configdata.ConfigSnapshot;

public final class b_2 {
    public static final class a_2 {
        public final ConfigSnapshot fetchedConfigs;

        public a_2(ConfigSnapshot fetchedConfigs) {
            this.fetchedConfigs = fetchedConfigs;
        }
    }
}

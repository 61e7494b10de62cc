// Stand-in for a Yandex Mobile Ads download manager (obfuscated c_2): keeps the last state of each
// download task.
package com.monetization.ads.exo.offline;

import com.yandex.mobile.ads.impl.y41;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public final Map<y41, Integer> states = new HashMap<>();

    public static void b(c_2 manager, y41 downloadTask, int state) {
        manager.states.put(downloadTask, state);
    }
}

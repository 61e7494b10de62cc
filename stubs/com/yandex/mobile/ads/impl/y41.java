// Stand-in for a Yandex Mobile Ads download task (obfuscated y41): b_2 is told its state changes.
package com.yandex.mobile.ads.impl;

public class y41 {
    public interface b_2 {
        void a(y41 downloadTask, int state);
    }
}

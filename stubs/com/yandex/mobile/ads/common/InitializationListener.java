/*
 * Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.common): the callback of
 * MobileAds.initialize.
 */
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}

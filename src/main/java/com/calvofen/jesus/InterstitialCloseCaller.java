/*
 * Callback passed when showing an interstitial; on close it only defers to MediationCaller's own
 * onAdClosed.
 */
package com.calvofen.jesus;

import android.coloring.tm.monetize.MediationCaller;

public final class InterstitialCloseCaller extends MediationCaller {

    @Override
    public final void onAdClosed(String adUnit, int order) {
        super.onAdClosed(adUnit, order);
    }
}

/*
 * Ad callback whose close handler does nothing, for shows needing no follow-up.
 */
package com.calvofen.jesus;

import android.coloring.tm.monetize.MediationCaller;

public final class EmptyAdClosedCaller extends MediationCaller {

    @Override
    public final void onAdClosed(String placementId, int closeReason) {

    }
}

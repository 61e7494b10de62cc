/*
 * Mediation callback whose ad-closed handler ignores the event, for showing an ad that needs no
 * follow-up.
 */
package com.calvofen.jesus;

import android.coloring.tm.monetize.MediationCaller;

public final class NoOpAdCloseCaller extends MediationCaller {
    @Override
    public final void onAdClosed(String source, int errorCode) {
    }
}

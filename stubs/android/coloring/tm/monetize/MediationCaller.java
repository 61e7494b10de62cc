/*
 * Stand-in for the ad mediation SDK's callback type (android.coloring.tm.monetize.MediationCaller):
 * a concrete class whose events do nothing until the app overrides them.
 */
package android.coloring.tm.monetize;

public class MediationCaller {
    /** An ad for this unit id finished loading. */
    public void onAdLoaded(String id) {
    }

    /** The ad became visible to the user. */
    public void onAdImpression(String id) {
    }

    /** The ad was closed; state 1 means it ran to its end (a reward is earned), 0 that it was skipped. */
    public void onAdClosed(String id, int state) {
    }

    /** Loading or showing failed. */
    public void onAdError(int code, String message) {
    }

    public void onAdClick() {
    }
}

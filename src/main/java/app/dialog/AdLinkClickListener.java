/*
 * Handles the action button of a NativeAdDialog. It schedules the dialog's dismissal, splits the
 * dialog's payload into a link and a package, and reports both along with a click event for the
 * product.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;

import app.util.EventLogger;

public final class AdLinkClickListener implements View.OnClickListener {
    public final NativeAdDialog owner;

    public AdLinkClickListener(NativeAdDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        try {
            // This is posted before the payload check, so the dialog still closes two seconds
            // later when the method returns early.
            new Handler().postDelayed(new DismissRunnable3(owner), 2000);
            // payload is "link|package"
            String[] parts = owner.payload.split("\\|");
            // The pipe is escaped because split takes a regex. For example, "a|b" gives link "a"
            // and package "b", while a payload with no pipe gives one part and nothing is logged.
            if (parts.length < 2) {
                return;
            }
            String link = parts[0];
            String pkg = parts[1];
            EventLogger.trackAdLink(owner.hostContext, owner.webView, link, pkg);
            owner.getContext();
            EventLogger.logEvent("track_link_click", owner.productId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

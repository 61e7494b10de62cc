/*
 * Share callback whose completion hook does nothing, so sharing from settings has no follow-up.
 */
package app.dialog;

import share.ShareHelper;

public final class ShareAppCallback implements ShareHelper.Callback {
    @Override
    public final void onShared() {
    }
}

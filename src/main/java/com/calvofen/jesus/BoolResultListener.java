/*
 * Receives the notification permission result and ignores it, since onResult does nothing.
 */
package com.calvofen.jesus;

import fe.PermissionCallback;

public final class BoolResultListener implements PermissionCallback {
    @Override
    public final void onResult(boolean granted) {

    }
}

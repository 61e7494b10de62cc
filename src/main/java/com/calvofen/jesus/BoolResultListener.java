package com.calvofen.jesus;

import fe.PermissionResultCallback;

/**
 * The notification permission result is ignored, whether granted or denied.
 */
public final class BoolResultListener implements PermissionResultCallback {
    @Override
    public final void onResult(boolean granted) {

    }
}

package webkit.bridge;

import android.webkit.WebMessagePort;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import reflect.BoundaryCasts;

import webcompat.MessagePort;

/**
 * Web message port backed either by a framework port or by a boundary interface.
 */
public final class WebMessagePortAdapter extends MessagePort {

    // One of these two members is set by the constructor.
    public WebMessagePort port;
    public WebMessagePortBoundaryInterface portBoundary;

    /**
     * Built from a framework port, so portBoundary stays null.
     */
    public WebMessagePortAdapter(@NonNull android.webkit.WebMessagePort messagePort) {
        port = messagePort;
    }

    public WebMessagePortAdapter(@NonNull InvocationHandler handler) {
        // Built from a boundary handler, so port stays null.
        portBoundary = BoundaryCasts.cast(WebMessagePortBoundaryInterface.class, handler);
    }
}

package webkit.bridge;

import android.os.Handler;
import android.webkit.WebMessagePort;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.internal.ApiHelperForM;
import androidx.webkit.internal.WebMessageAdapter;
import androidx.webkit.internal.WebMessageCallbackAdapter;
import androidx.webkit.internal.WebMessagePortImpl;
import androidx.webkit.internal.WebViewGlueCommunicator;

/**
 * Web message port backed either by a framework port or by a boundary interface.
 */
public final class WebMessagePortAdapter extends WebMessagePortCompat {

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
        portBoundary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, handler);
    }

    /**
     * A framework port takes the message as a framework WebMessage; a boundary port takes it
     * wrapped as a WebMessageBoundaryInterface handler.
     */
    @Override
    public void postMessage(@NonNull WebMessageCompat message) {
        if (port != null) {
            ApiHelperForM.postMessage(port, WebMessagePortImpl.compatToFrameworkMessage(message));
        } else {
            portBoundary.postMessage(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new WebMessageAdapter(message)));
        }
    }

    @Override
    public void close() {
        if (port != null) {
            ApiHelperForM.close(port);
        } else {
            portBoundary.close();
        }
    }

    /**
     * Incoming messages reach the callback on the port's own thread.
     */
    @Override
    public void setWebMessageCallback(@NonNull WebMessageCallbackCompat callback) {
        if (port != null) {
            ApiHelperForM.setWebMessageCallback(port, callback);
        } else {
            portBoundary.setWebMessageCallback(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new WebMessageCallbackAdapter(callback)));
        }
    }

    /**
     * Incoming messages reach the callback on the given handler's thread.
     */
    @Override
    public void setWebMessageCallback(Handler handler, @NonNull WebMessageCallbackCompat callback) {
        if (port != null) {
            ApiHelperForM.setWebMessageCallback(port, callback, handler);
        } else {
            portBoundary.setWebMessageCallback(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new WebMessageCallbackAdapter(callback)), handler);
        }
    }

    /**
     * The framework port, converted once from the boundary port when the adapter was built from one.
     */
    @Override
    public WebMessagePort getFrameworkPort() {
        if (port == null) {
            port = WebViewGlueCommunicator.getCompatConverter().convertWebMessagePort(Proxy.getInvocationHandler(portBoundary));
        }
        return port;
    }

    /**
     * The boundary handler, converted once from the framework port when the adapter was built from one.
     */
    @Override
    public InvocationHandler getInvocationHandler() {
        if (portBoundary == null) {
            portBoundary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class,
                    WebViewGlueCommunicator.getCompatConverter().convertWebMessagePort(port));
        }
        return Proxy.getInvocationHandler(portBoundary);
    }
}

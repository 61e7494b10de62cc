/*
 * Receives messages posted to a WebView through the boundary interface and hands them to a
 * WebViewCompat listener. Each call wraps the message's port handlers in WebMessagePortAdapter
 * objects, builds a WebMessageCompat from the typed payload when the WebView supports array
 * buffers or from the plain data string otherwise, wraps the reply proxy, and passes everything to
 * the delegate. A payload of unknown type is dropped and the delegate is not called.
 */
package webkit.bridge;

import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewFeatureInternal;

/**
 * Adapts a web message listener to the WebMessageListener boundary interface.
 */
public final class WebMessageListenerAdapter implements WebMessageListenerBoundaryInterface {

    /**
     * Receives every message that converts successfully; set by the constructor.
     */
    public WebViewCompat.WebMessageListener delegate;

    public WebMessageListenerAdapter(@NonNull WebViewCompat.WebMessageListener webMessageListener) {
        delegate = webMessageListener;
    }

    @Override
    @NonNull
    public final String[] getSupportedFeatures() {
        // Lists the boundary features this listener handles, so the WebView side can tell that it
        // accepts array-buffer payloads.
        return new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final void onPostMessage(
            @NonNull WebView view,
            @NonNull InvocationHandler webMessageInternal,
            @NonNull Uri sourceOrigin,
            boolean isMainFrame,
            @NonNull InvocationHandler jsReplyProxy) {

        final WebMessageBoundaryInterface boundaryInterface =
                BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, webMessageInternal);

        // Instantiate the ports, wrapping the invocation handlers.
        InvocationHandler[] portInvocationHandlers = boundaryInterface.getPorts();
        // One compat port per handler, in the same order; a message without ports gets an empty
        // array.
        WebMessagePortCompat[] ports = new WebMessagePortCompat[portInvocationHandlers.length];
        for (int i = 0; i < ports.length; i++) {
            ports[i] = new WebMessagePortAdapter(portInvocationHandlers[i]);
        }

        WebMessageCompat webMessageCompat = null;
        // Now that we have the ports, construct the web message object.
        if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
            final WebMessagePayloadBoundaryInterface payloadBoundaryInterface =
                    BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                            WebMessagePayloadBoundaryInterface.class,
                            boundaryInterface.getMessagePayload());

            // Type 0 carries a string and type 1 an array buffer; any other type leaves
            // webMessageCompat null.
            switch (payloadBoundaryInterface.getType()) {
                case 0:
                    webMessageCompat =
                            new WebMessageCompat(
                                    payloadBoundaryInterface.getAsString(),
                                    ports);
                    break;
                case 1:
                    webMessageCompat =
                            new WebMessageCompat(payloadBoundaryInterface.getAsArrayBuffer(), ports);
                    break;
                default:
                    break;
            }
        } else {
            // Without array-buffer support, only string data is read from the message.
            webMessageCompat = new WebMessageCompat(boundaryInterface.getData(), ports);
        }

        if (webMessageCompat != null) {
            final JsReplyProxyBoundaryInterface replyProxyBoundaryInterface =
                    BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, jsReplyProxy);
            // The lambda runs only when the boundary proxy has no peer yet, so later messages
            // reuse the same reply proxy.
            JavaScriptReplyProxy replyProxyAdapter =
                    (JavaScriptReplyProxy)
                            replyProxyBoundaryInterface.getOrCreatePeer(
                                    () -> new JavaScriptReplyProxyImpl(replyProxyBoundaryInterface));
            delegate.onPostMessage(view, webMessageCompat, sourceOrigin, isMainFrame, replyProxyAdapter);
        }
    }
}

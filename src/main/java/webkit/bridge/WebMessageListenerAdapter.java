package webkit.bridge;

import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;

import reflect.BoundaryCasts;

import webcompat.Message;
import webcompat.MessagePort;
import webcompat.WebViews;

/**
 * Adapts a web message listener to the WebMessageListener boundary interface.
 */
public final class WebMessageListenerAdapter implements WebMessageListenerBoundaryInterface {

    public WebViews.MessageListener delegate;

    public WebMessageListenerAdapter(@NonNull WebViews.MessageListener webMessageListener) {
        delegate = webMessageListener;
    }

    @Override
    @NonNull
    public final String[] getSupportedFeatures() {
        // Advertising array buffer support means payloads may arrive as binary as well as strings.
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
                BoundaryCasts.cast(WebMessageBoundaryInterface.class, webMessageInternal);

        // Instantiate the ports, wrapping the invocation handlers.
        InvocationHandler[] portInvocationHandlers = boundaryInterface.getPorts();
        // Ports keep the order of the handlers. No ports gives an empty array, not null.
        MessagePort[] ports = new MessagePort[portInvocationHandlers.length];
        for (int i = 0; i < ports.length; i++) {
            ports[i] = new WebMessagePortAdapter(portInvocationHandlers[i]);
        }

        Message webMessageCompat = null;
        // Now that we have the ports, construct the web message object.
        if (WebFeatures.MESSAGE_PAYLOAD.isSupportedByWebView()) {
            final WebMessagePayloadBoundaryInterface payloadBoundaryInterface =
                    BoundaryCasts.cast(
                            WebMessagePayloadBoundaryInterface.class,
                            boundaryInterface.getMessagePayload());

            switch (payloadBoundaryInterface.getType()) {
                case 0:
                    webMessageCompat =
                            new Message(
                                    payloadBoundaryInterface.getAsString(),
                                    ports);
                    break;
                case 1:
                    webMessageCompat =
                            new Message(payloadBoundaryInterface.getAsArrayBuffer(), ports);
                    break;
                default:
                    break;
            }
        } else {
            // Without payload support, the data is always taken as a string.
            webMessageCompat = new Message(boundaryInterface.getData(), ports);
        }

        // A message of unknown payload type is dropped, and the delegate is never called for it.
        if (webMessageCompat != null) {
            final JsReplyProxyBoundaryInterface replyProxyBoundaryInterface =
                    BoundaryCasts.cast(JsReplyProxyBoundaryInterface.class, jsReplyProxy);
            // The reply proxy is cast and wrapped only when a message will actually be delivered.
            ReplyProxy replyProxyAdapter =
                    (ReplyProxy)
                            replyProxyBoundaryInterface.getOrCreatePeer(
                                    new ReplyProxyFactory(replyProxyBoundaryInterface));
            delegate.onPostMessage(view, webMessageCompat, sourceOrigin, isMainFrame, replyProxyAdapter);
        }
    }
}

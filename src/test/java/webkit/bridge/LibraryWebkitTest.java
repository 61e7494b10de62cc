/*
 * Checks three WebView bridge adapters against hand-written InvocationHandlers that answer by
 * method name. The port adapter must forward a posted message, route an incoming callback back to
 * a WebMessageCompat listener, and close. The listener adapter must unwrap a boundary message's
 * text and ports. The error adapter must read its code and description from a framework
 * WebResourceError. The lambdas record what crosses the boundary into small captured arrays or
 * lists, and each test asserts on those afterwards.
 */
package webkit.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.internal.WebMessageAdapter;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WebView bridge adapters over the boundary interfaces that WebView hands in. */
@RunWith(AppTestRunner.class)
public class LibraryWebkitTest {

    @Test
    public void portAdapterPostsReceivesAndCloses() {
        // Records every method name the adapter invokes on the port, in order, so the last
        // assertion proves exactly three calls were made and in which sequence.
        List<String> calls = new ArrayList<>();
        // One-element arrays let the lambda write results out, since a lambda can only capture
        // effectively final locals.
        Object[] posted = new Object[1];
        InvocationHandler[] callback = new InvocationHandler[1];
        InvocationHandler port = (proxy, method, args) -> {
            calls.add(method.getName());
            if (method.getName().equals("postMessage")) {
                // The adapter hands postMessage an InvocationHandler that wraps its message.
                // Unwrapping it yields the WebMessageAdapter whose data is checked below.
                posted[0] = BoundaryInterfaceReflectionUtil.getDelegateFromInvocationHandler((InvocationHandler) args[0]);
            } else if (method.getName().equals("setWebMessageCallback")) {
                // Keeps the handler the adapter registers, so the test can later act as WebView
                // and call onMessage through it.
                callback[0] = (InvocationHandler) args[0];
            }
            // Every port method used here is void, so null is a valid answer for each of them.
            return null;
        };
        WebMessagePortAdapter adapter = new WebMessagePortAdapter(port);

        adapter.postMessage(new WebMessageCompat("ping"));
        assertEquals("ping", ((WebMessageAdapter) posted[0]).getData());

        List<String> received = new ArrayList<>();
        adapter.setWebMessageCallback(new WebMessagePortCompat.WebMessageCallbackCompat() {
            @Override
            public void onMessage(WebMessagePortCompat from, WebMessageCompat message) {
                received.add(message.getData());
            }
        });
        // WebView delivers an incoming message through the callback handler it was given
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageCallbackBoundaryInterface.class, callback[0])
                .onMessage(port, BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(
                        new WebMessageAdapter(new WebMessageCompat("pong", new WebMessagePortCompat[0]))));
        // The boundary message has been turned back into a WebMessageCompat, and its text "pong"
        // reached the listener exactly once.
        assertEquals(Arrays.asList("pong"), received);

        adapter.close();
        assertEquals(Arrays.asList("postMessage", "setWebMessageCallback", "close"), calls);
    }

    @Test
    public void listenerAdapterDeliversTextAndPorts() {
        // This handler answers null to everything; only its identity is checked, when it comes
        // back out of the delivered ports.
        InvocationHandler port = (proxy, method, args) -> null;
        // Answers the two calls the adapter makes on an incoming message: getData gives "hello"
        // and getPorts gives a one-element handler array.
        InvocationHandler message = (proxy, method, args) ->
                method.getName().equals("getData") ? "hello"
                        : method.getName().equals("getPorts") ? new InvocationHandler[] {port} : null;
        // getOrCreatePeer runs the Callable it is given and returns the result, so the adapter's
        // reply-proxy creation completes.
        InvocationHandler reply = (proxy, method, args) ->
                method.getName().equals("getOrCreatePeer") ? ((Callable<?>) args[0]).call() : null;
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // Slots hold the view, the message and the reply proxy the listener receives.
        Object[] got = new Object[3];

        new WebMessageListenerAdapter((webView, msg, origin, isMainFrame, replyProxy) -> {
            got[0] = webView;
            got[1] = msg;
            got[2] = replyProxy;
        }).onPostMessage(view, message, Uri.parse("https://example.org"), true, reply);

        assertSame(view, got[0]);
        WebMessageCompat delivered = (WebMessageCompat) got[1];
        assertEquals("hello", delivered.getData());
        assertEquals(1, delivered.getPorts().length);
        // The delivered port still wraps the very handler that came in, not a copy.
        assertSame(port, delivered.getPorts()[0].getInvocationHandler());
        assertNotNull((JavaScriptReplyProxy) got[2]);
    }

    @Test
    public void errorAdapterReadsTheFrameworkError() {
        // Anonymous WebResourceError overriding just the two getters the adapter is expected to
        // read.
        WebResourceErrorAdapter adapter = new WebResourceErrorAdapter(new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        assertEquals(WebViewClient.ERROR_HOST_LOOKUP, adapter.getErrorCode());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", adapter.getDescription().toString());
    }
}

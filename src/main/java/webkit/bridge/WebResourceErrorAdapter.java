/*
 * Wraps a WebView resource error held either as a framework WebResourceError or as a boundary
 * interface. Each getter prefers the framework API when the feature exists there, and otherwise
 * uses the WebView boundary. The missing form is converted on first need and cached in its field,
 * so later calls skip the conversion. When neither side supports the feature, the getter throws
 * the exception from WebViewFeatureInternal.
 */
package webkit.bridge;

import android.webkit.WebResourceError;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import androidx.webkit.WebResourceErrorCompat;
import androidx.webkit.internal.ApiHelperForM;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

public final class WebResourceErrorAdapter extends WebResourceErrorCompat {

    /**
     * The framework implementation of WebResourceError.
     *
     * Set by the constructor or converted lazily from the boundary interface.
     */
    public WebResourceError error;

    /**
     * The boundary interface implementation of WebResourceError.
     *
     * Set by the constructor or converted lazily from the framework error.
     */
    public WebResourceErrorBoundaryInterface errorBoundary;

    /**
     * Leaves errorBoundary null until a getter needs the WebView side.
     */
    public WebResourceErrorAdapter(@NonNull WebResourceError webResourceError) {
        error = webResourceError;
    }

    /**
     * Casts the handler now; error stays null until the framework side is needed.
     */
    public WebResourceErrorAdapter(@NonNull InvocationHandler handler) {
        errorBoundary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebResourceErrorBoundaryInterface.class, handler);
    }

    @Override
    public final int getErrorCode() {
        // The framework check runs first, so on capable devices a boundary-built adapter converts
        // once into a framework error.
        if (WebViewFeatureInternal.WEB_RESOURCE_ERROR_GET_CODE.isSupportedByFramework()) {
            if (error == null) {
                error =
                        (WebResourceError)
                                WebViewGlueCommunicator.getCompatConverter().convertWebResourceError(
                                        Proxy.getInvocationHandler(errorBoundary));
            }
            return ApiHelperForM.getErrorCode(error);
        } else if (WebViewFeatureInternal.WEB_RESOURCE_ERROR_GET_CODE.isSupportedByWebView()) {
            // Reached only when the framework lacks the feature but the WebView has it; a
            // framework-built adapter converts its error into a boundary object once.
            if (errorBoundary == null) {
                errorBoundary =
                        BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                                WebResourceErrorBoundaryInterface.class,
                                WebViewGlueCommunicator.getCompatConverter().convertWebResourceError(error));
            }
            return errorBoundary.getErrorCode();
        }
        // Neither the framework nor the WebView supports reading the error code.
        throw WebViewFeatureInternal.getUnsupportedOperationException();
    }

    @Override
    public final CharSequence getDescription() {
        // Same order and caching as getErrorCode.
        if (WebViewFeatureInternal.WEB_RESOURCE_ERROR_GET_DESCRIPTION.isSupportedByFramework()) {
            if (error == null) {
                error = WebViewGlueCommunicator.getCompatConverter().convertWebResourceError(Proxy.getInvocationHandler(errorBoundary));
            }
            return ApiHelperForM.getDescription(error);
        } else if (WebViewFeatureInternal.WEB_RESOURCE_ERROR_GET_DESCRIPTION.isSupportedByWebView()) {
            if (errorBoundary == null) {
                errorBoundary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebResourceErrorBoundaryInterface.class,
                        WebViewGlueCommunicator.getCompatConverter().convertWebResourceError(error));
            }
            return errorBoundary.getDescription();
        }
        throw WebViewFeatureInternal.getUnsupportedOperationException();
    }
}

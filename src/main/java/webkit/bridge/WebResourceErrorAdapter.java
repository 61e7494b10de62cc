package webkit.bridge;

import android.webkit.WebResourceError;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

import reflect.BoundaryCasts;

import webcompat.ResourceError;

public final class WebResourceErrorAdapter extends ResourceError {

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

    public WebResourceErrorAdapter(@NonNull WebResourceError webResourceError) {
        error = webResourceError;
    }

    public WebResourceErrorAdapter(@NonNull InvocationHandler handler) {
        errorBoundary = BoundaryCasts.cast(WebResourceErrorBoundaryInterface.class, handler);
    }

    @Override
    public final int getErrorCode() {
        // The framework path is preferred. The boundary error is converted once and cached in
        // error.
        if (WebFeatures.RESOURCE_ERROR_CODE.isSupportedByFramework()) {
            if (error == null) {
                error =
                        (WebResourceError)
                                WebViewGlue.Holder.instance.converter.convertWebResourceError(
                                        Proxy.getInvocationHandler(errorBoundary));
            }
            return FrameworkApi.getErrorCode(error);
        } else if (WebFeatures.RESOURCE_ERROR_CODE.isSupportedByWebView()) {
            if (errorBoundary == null) {
                // The framework error is converted once and cached, so later calls skip the
                // conversion.
                errorBoundary =
                        BoundaryCasts.cast(
                                WebResourceErrorBoundaryInterface.class,
                                WebViewGlue.Holder.instance.converter.convertWebResourceError(error));
            }
            return errorBoundary.getErrorCode();
        }
        // Reached only when neither framework nor WebView supports error codes.
        throw WebFeatures.unsupported();
    }
}

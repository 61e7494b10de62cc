package cover.loader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Bitmap counterpart of UrlDrawableTarget. A successful load is ignored, and only a failed load is
 * reported, keyed by the URL.
 */
public final class UrlBitmapTarget implements RequestListener<Bitmap> {
    public final String url;
    public final Context context;

    public UrlBitmapTarget(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
    }

    @Override
    public final void onLoadFailed(@Nullable GlideException e) {
        CoverLoader.reportCoverFailure(e, url);
    }
}

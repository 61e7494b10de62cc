package cover.loader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Bitmap counterpart of UrlDrawableListener. A successful load is ignored, and only a failed load is
 * reported, keyed by the URL.
 */
public final class UrlBitmapListener implements RequestListener<Bitmap> {
    public final String url;
    public final Context context;

    public UrlBitmapListener(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        CoverLoader.reportCoverFailure(e, url);
        // false lets Glide show the error drawable.
        return false;
    }
}

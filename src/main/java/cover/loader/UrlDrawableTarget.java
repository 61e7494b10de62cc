package cover.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Glide listener for covers loaded from a URL. A successful load is ignored, and only a failure is
 * reported, keyed by the URL.
 */
public final class UrlDrawableTarget implements RequestListener<Drawable> {
    public final String url;
    public final Context context;

    public UrlDrawableTarget(String url, Activity context, String loading) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final void onResourceReady(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(@Nullable GlideException e) {
        // e may be null here, and reportCoverFailure accepts that.
        CoverLoader.reportCoverFailure(e, url);
    }
}

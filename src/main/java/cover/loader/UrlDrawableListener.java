/*
 * Glide listener for URL cover loads that leaves successful loads to Glide and reports each
 * failure with the full URL string.
 */
package cover.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class UrlDrawableListener implements RequestListener<Drawable> {
    public final String url;
    public final Context context;

    public UrlDrawableListener(String url, Activity context, String loading) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // false lets Glide deliver the drawable to the ImageView as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        CoverLoader.reportCoverFailure(e, url);
        // false lets Glide show the error drawable.
        return false;
    }
}

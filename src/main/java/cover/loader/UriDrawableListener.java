/*
 * Glide listener for Uri cover loads. It leaves successful loads to Glide and, on failure, reports
 * the Uri's path through CoverLoader.reportCoverFailure.
 */
package cover.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class UriDrawableListener implements RequestListener<Drawable> {
    public final Uri uri;
    public final Context context;

    public UriDrawableListener(Activity activity, Uri uri) {
        this.uri = uri;
        this.context = activity;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // false lets Glide set the drawable on the ImageView as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Only the path is reported, without scheme or host. getPath returns null for an opaque
        // Uri, and then the "url" key is left out.
        CoverLoader.reportCoverFailure(e, uri.getPath());
        // false lets Glide show the error drawable.
        return false;
    }
}

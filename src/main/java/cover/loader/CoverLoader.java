/*
 * Starts Glide requests that put a cover image into an ImageView, from either a Uri or a URL
 * string, and reports failed loads as a "cover_failed" event. Both load methods build the same
 * pipeline: memory and full disk caching, fit-center scaling, the loading_anim placeholder,
 * corners rounded by BuildInfo.cornerRadius, and ic_cover_error on failure. The listener attached
 * to each request calls reportCoverFailure when the load fails, so the event carries either the
 * Uri path or the URL.
 */
package cover.loader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.util.EventLogger;

import l4.BuildInfo;

import org.json.JSONException;
import org.json.JSONObject;

import sun.moon.coloring.book.painting.R;

public final class CoverLoader {
    /**
     * Builds a JSON object with the image location under "url" and the exception message under
     * "msg". Android's org.json drops a key that is put with null, so a null exception or path
     * leaves that key out. A JSONException is only printed, and in that case no event is logged.
     */
    public static void reportCoverFailure(GlideException e, String path) {
        JSONObject object = new JSONObject();
        try {
            object.put("url", path);
            object.put("msg", e != null ? e.getMessage() : null);
            EventLogger.logEvent("cover_failed", object.toString());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * Loads a cover from a Uri into iv. It shows the loading_anim placeholder and rounds corners
     * by BuildInfo.cornerRadius. Failures are reported through UriDrawableListener.
     */
    public static void loadCover(Activity activity, View view, Uri uri, ImageView iv) {
        // skipMemoryCache(false) keeps the memory cache in use, and DiskCacheStrategy.ALL stores
        // both the fetched data and the decoded result on disk.
        RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter();
        // Glide.with(view) ties the request to the view's lifecycle. The placeholder drawable is
        // fetched from the activity again on each call.
        Glide.with(view).load(uri).apply(options).listener(new UriDrawableListener(activity, uri))
                .placeholder(ContextCompat.getDrawable(activity, R.drawable.loading_anim))
                .transform(new RoundedCorners(BuildInfo.cornerRadius))
                .error(R.drawable.ic_cover_error)
                .into(iv);
    }

    /**
     * Uses the same pipeline as loadCover, but for a URL string. The target string is handed to
     * the listener's constructor.
     */
    public static void loadCoverFromUrl(Activity activity, View view, String target, String url, ImageView iv) {
        RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter();

        Glide.with(view).load(url)
                .apply(options).listener(new UrlDrawableListener(url, activity, target))
                .placeholder(ContextCompat.getDrawable(activity, R.drawable.loading_anim))
                .transform(new RoundedCorners(BuildInfo.cornerRadius))
                .error(R.drawable.ic_cover_error)
                .into(iv);
    }

    public interface CoverCallback {
        void onFailure();
        void onSuccess();
    }
}

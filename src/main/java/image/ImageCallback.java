package image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands the loaded resource on untyped, or reports the failure. It keeps no
 * reference to the resource, so clearing needs no work.
 */
public abstract class ImageCallback<T> extends CustomTarget<T> {

    public abstract void onResourceReady(@NonNull Object resource);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceReady((Object) resource);
    }

    @Override
    public abstract void onLoadFailed(@Nullable Drawable errorDrawable);

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}

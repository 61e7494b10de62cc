package app.gallery;

import androidx.annotation.Nullable;

/**
 * Both callbacks are empty, so load success and failure get no extra handling.
 */
public final class DrawableLoadListener implements d4.e_2<android.graphics.drawable.Drawable> {
    @Override
    public void a(android.graphics.drawable.Drawable resource) {
    }

    @Override
    public void b(@Nullable n3.r_2 exception) {
    }
}

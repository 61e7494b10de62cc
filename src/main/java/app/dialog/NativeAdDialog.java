/*
 * Shows a non-cancelable promotional card for one product. The card has a banner loaded by URL,
 * three bullet lines, a close button, and an action button that pulses after two seconds. The
 * action button's AdLinkClickListener reads payload, webView and hostContext from this dialog to
 * report the link, then closes the card after a delay. The banner URL is built from the request
 * base URL, the product id and "banner.png".
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import com.calvofen.config.RequestClient;

import cover.loader.UrlBitmapListener;
import sun.moon.coloring.book.painting.R;

public final class NativeAdDialog extends BaseDialog {
    /**
     * Assigned in onCreate, so it is null before the dialog is created; AdLinkClickListener passes
     * it on when tracking the link.
     */
    public WebView webView;
    /**
     * The constructor's context, kept for string lookups and for link tracking.
     */
    public final Context hostContext;
    /**
     * Expected as "link|package" and read only by AdLinkClickListener.
     */
    public final String payload;
    /**
     * Names the product's folder in the banner URL and is logged with the link click.
     */
    public final String productId;
    public CardView actionButton;

    public NativeAdDialog(Context context, String productId, String payload) {
        super(context);
        this.payload = payload;
        this.productId = productId;
        hostContext = context;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    /** The close button: the card goes away without opening the link. */
    public static void close(NativeAdDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Prefixes a string resource with a dash and a space; a resource reading "Foo" becomes "-
     * Foo".
     */
    public final String formatBullet(int resId) {
        return String.format("- %s", hostContext.getString(resId));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_native);
        // Back presses and outside taps leave the card open; only the close button or the delayed
        // dismiss after an action click closes it.
        setCancelable(false);
        View btn_upgrade_close = findViewById(R.id.dialog_native_close);
        ImageView dialog_native_banner = findViewById(R.id.dialog_native_banner);
        webView = findViewById(R.id.loading_web_view);
        actionButton = findViewById(R.id.action_button);
        TextView textView = findViewById(R.id.btn_label);
        textView.setText(R.string.coloring_now);
        new Handler().postDelayed(new ActionButtonPulseTask(this), 2000);
        btn_upgrade_close.setOnClickListener(new CloseClickListener(this));
        actionButton.setOnClickListener(new AdLinkClickListener(this));
        final String bannerUrl = RequestClient.buildUrl(new String[]{RequestClient.baseUrl, productId, "banner.png"});
        // Load the product banner as a bitmap, showing banner_loading meanwhile
        Glide.with(dialog_native_banner).asBitmap().error(R.drawable.banner_loading).placeholder(R.drawable.banner_loading)
                .listener(new UrlBitmapListener(bannerUrl, hostContext)).load(bannerUrl).into(dialog_native_banner);
        String coloring_free = formatBullet(R.string.coloring_free);
        String more_pics = formatBullet(R.string.more_pics);
        String more_feature = formatBullet(R.string.more_feature);
        TextView one = findViewById(R.id.desc1);
        TextView two = findViewById(R.id.desc2);
        TextView three = findViewById(R.id.desc3);
        // The bullets are shown as more_pics, more_feature, coloring_free, which differs from the
        // order they were built in.
        one.setText(more_pics);
        two.setText(more_feature);
        three.setText(coloring_free);
    }

    @Override
    public final void show() {
        super.show();
    }
}

/*
 * Full-screen dialog that shows the privacy policy page in a WebView, with a back button that
 * closes it. The page URL comes from the privacy_policy_url string resource, and the dialog uses
 * the pop_dialog_screen style.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import sun.moon.coloring.book.painting.R;

public final class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {
    public PrivacyPolicyDialog(Activity mainGame) {
        super(mainGame, R.style.pop_dialog_screen);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onClick(View v) {
        // No case matches any id, so a click routed here has no effect; the back button uses
        // PrivacyCloseListener instead.
        switch (v.getId()) {
            default:
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_privacy_policy);
        Window window = this.getWindow();
        // The window is stretched to the full screen after the content view is set.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Any exception during setup is printed and swallowed. The dialog still shows, but
        // possibly without the page or a working back button.
        try {

            WebView webView = findViewById(R.id.loading_web_view);
            webView.loadUrl(getContext().getString(R.string.privacy_policy_url));
            View btn_setting_back = findViewById(R.id.btn_setting_back);
            btn_setting_back.setOnClickListener(new PrivacyCloseListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void show() {
        super.show();
    }
}

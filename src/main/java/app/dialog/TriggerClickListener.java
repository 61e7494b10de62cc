package app.dialog;

import android.view.View;

public final class TriggerClickListener implements View.OnClickListener {
    public final NativeAdDialog dialog;

    public TriggerClickListener(NativeAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NativeAdDialog.triggerAction(this.dialog);
    }
}

/*
 * Click listener that closes its StoreDialog, whatever view was clicked.
 */
package app.dialog;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final StoreDialog owner;

    public DialogDismissListener(StoreDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
    }
}

/*
 * Only wires the page's button once the layout is inflated; each tap creates a new SettingsDialog
 * rather than reusing one.
 */
package app.themes;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.SettingsDialog;

import sun.moon.coloring.book.painting.R;

/**
 * The Settings tab. Its page holds one button that opens the full-screen SettingsDialog.
 */
public final class ThirdTabFragment extends BaseTabFragment {

    public ThirdTabFragment() {
        super(R.layout.fragment_settings_tab);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.settings_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireActivity is read at tap time, so the dialog opens over the activity the
                // fragment is attached to then.
                new SettingsDialog(requireActivity()).show();
            }
        });
    }
}

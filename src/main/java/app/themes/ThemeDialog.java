package app.themes;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.jesus.item.Themes;

import app.dialog.BaseDialog;
import app.gallery.GridSpacingDecoration;
import app.gallery.PaintingAdapter;
import sun.moon.coloring.book.painting.R;

/**
 * Shows the pictures of one theme in a grid. Their covers come from RequestClient.itemsBaseUrl, and
 * a tap opens a picture as on the Paint tab, marked as coming from a theme.
 */
public final class ThemeDialog extends BaseDialog {
    public final Activity activity;
    public final Themes theme;

    public ThemeDialog(Activity activity, Themes theme) {
        super(activity);
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_theme);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((TextView) findViewById(R.id.theme_title)).setText(theme.getId());
        findViewById(R.id.theme_close).setOnClickListener(v -> dismiss());

        RecyclerView grid = findViewById(R.id.theme_grid);
        PaintingAdapter adapter = new PaintingAdapter(activity, GridSpacingDecoration.setUp(grid));
        adapter.fromThemes = true;
        adapter.setItems(theme.getItems());
        grid.setAdapter(adapter);
    }
}

// Stand-in for Vungle's impression tracker under the renamed name: its Listener is told when a
// view was seen.
package impression;

import android.view.View;

public final class ViewImpressionWatcher {
    public interface Listener {
        void onImpression(View view);
    }
}

// Stand-in for DivKit's Div2View: the view a Div layout is shown in.
package com.yandex.div.core.view2;

import android.content.Context;
import android.widget.FrameLayout;

public class Div2View extends FrameLayout {
    public Div2View(Context context) {
        super(context);
    }
}

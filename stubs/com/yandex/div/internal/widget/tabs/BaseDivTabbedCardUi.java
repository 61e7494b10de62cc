// Stand-in for DivKit's BaseDivTabbedCardUi: its Input hands over the tabs to show.
package com.yandex.div.internal.widget.tabs;

import java.util.List;

public class BaseDivTabbedCardUi {
    public interface Input {
        List getTabs();
    }
}

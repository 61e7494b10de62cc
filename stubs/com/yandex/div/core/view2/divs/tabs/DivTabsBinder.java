// Stand-in for DivKit's DivTabsBinder; its obfuscated c supplies the tab list it was given.
package com.yandex.div.core.view2.divs.tabs;

import java.util.List;

public final class DivTabsBinder {
    public static List c(List tabs) {
        return tabs;
    }
}

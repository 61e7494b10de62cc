/*
 * Chooses one static check in the div2 state template, stretch indicator placement, stroke, tabs
 * and text classes, based on the kind fixed at construction. The value overload covers most kinds
 * and casts to Long except kind 7 (Double) and kinds 13, 23 and 24 (String). The list overload
 * covers kinds 0, 2, 8, 9, 16, 17, 19, 25 and 28, and both chains end in a catch-all. Kind 27 is
 * tested in neither chain.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivStretchIndicatorItemPlacement;
import com.yandex.div2.DivStroke;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivText;

import java.util.List;

/**
 * The only field is the final kind, so an instance's routing is fixed for its lifetime.
 */
public final class TabsTextStrokeValidator implements ListValidator, ValueValidator {

    /**
     * Any int is stored. Untested numbers are routed through the fallback of whichever overload is
     * called.
     */
    public TabsTextStrokeValidator(int kind) {
        this.kind = kind;
    }

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * Returns the first matching branch's result. A value whose runtime type does not match the
     * kind throws ClassCastException at the cast.
     */
    @Override
    public final boolean isValid(Object value) {
        if (kind == 1) {
            return DivStateTemplate.b((Long) value);
        }
        if (kind == 3) {
            return DivStretchIndicatorItemPlacement.a((Long) value);
        }
        if (kind == 4) {
            return DivStroke.b((Long) value);
        }
        if (kind == 5) {
            return DivTabs.a((Long) value);
        }
        if (kind == 6) {
            return DivTabs.g((Long) value);
        }
        if (kind == 7) {
            // Kind 7 is the only Double cast in this chain. A Long passed for kind 7 throws rather
            // than converts.
            return DivTabs.e((Double) value);
        }
        if (kind == 10) {
            return DivTabs.TabTitleStyle.j((Long) value);
        }
        if (kind == 11) {
            return DivTabs.TabTitleStyle.e((Long) value);
        }
        if (kind == 12) {
            return DivTabs.TabTitleStyle.i((Long) value);
        }
        if (kind == 13) {
            return DivTabsTemplate.m((String) value);
        }
        if (kind == 14) {
            return DivTabsTemplate.f((Long) value);
        }
        if (kind == 15) {
            return DivTabsTemplate.z((Long) value);
        }
        if (kind == 18) {
            return DivTabsTemplate.h((Long) value);
        }
        if (kind == 20) {
            return DivTabsTemplate.TabTitleStyleTemplate.b((Long) value);
        }
        if (kind == 21) {
            return DivTabsTemplate.TabTitleStyleTemplate.h((Long) value);
        }
        if (kind == 22) {
            return DivTabsTemplate.TabTitleStyleTemplate.g((Long) value);
        }
        if (kind == 23) {
            return DivText.D((String) value);
        }
        if (kind == 24) {
            return DivText.w((String) value);
        }
        if (kind == 26) {
            return DivText.o((Long) value);
        }
        // The fallback casts to Long. It handles kind 27, kinds above 28 and list kinds passed a
        // single value.
        return DivText.l((Long) value);
    }

    /**
     * Forwards the list unchanged to the first matching list check.
     */
    @Override
    public final boolean isValid(List list) {
        if (kind == 0) {
            return DivStateTemplate.t(list);
        }
        if (kind == 2) {
            return DivStateTemplate.m(list);
        }
        if (kind == 8) {
            return DivTabs.n(list);
        }
        if (kind == 9) {
            return DivTabs.k(list);
        }
        if (kind == 16) {
            return DivTabsTemplate.k(list);
        }
        if (kind == 17) {
            return DivTabsTemplate.u(list);
        }
        if (kind == 19) {
            return DivTabsTemplate.v(list);
        }
        if (kind == 25) {
            return DivText.j(list);
        }
        if (kind == 28) {
            return DivText.e(list);
        }
        // Receives every other kind. For example, kind 27, or value kind 1 when it is given a
        // list, uses this check.
        return DivText.A(list);
    }
}

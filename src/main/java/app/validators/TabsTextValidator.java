/*
 * Uses a final integer kind to pick one static check on the div2 state template, stretch indicator
 * placement, stroke, tabs and text classes. The value overload casts to String for kinds 0, 11 and
 * 26, to Double for kinds 7 and 15, and to Long for the rest and its fallback. The list overload
 * covers kinds 1, 2, 4, 9, 16 to 19 and 21 and ends in its own fallback. Kind 25 is tested in
 * neither chain, so it reaches both fallbacks.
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
 * Holds only kind. Calls do not change the instance, so results depend on kind and the argument
 * alone.
 */
public final class TabsTextValidator implements ValueValidator, ListValidator {

    /**
     * Performs no range check. The fallback branches decide what an unlisted kind does.
     */
    public TabsTextValidator(int kind) {
        this.kind = kind;
    }

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * Returns the first branch whose kind matches. The cast comes first, so a value of the wrong
     * runtime type throws ClassCastException before any check runs.
     */
    @Override
    public final boolean isValid(Object value) {
        if (kind == 0) {
            return DivStateTemplate.x((String) value);
        }
        if (kind == 3) {
            return DivStateTemplate.a((Long) value);
        }
        if (kind == 5) {
            return DivStretchIndicatorItemPlacement.b((Long) value);
        }
        if (kind == 6) {
            return DivStroke.a((Long) value);
        }
        if (kind == 7) {
            // Kinds 7 and 15 are the Double casts in this chain.
            return DivTabs.i((Double) value);
        }
        if (kind == 8) {
            return DivTabs.b((Long) value);
        }
        if (kind == 10) {
            return DivTabs.m((Long) value);
        }
        if (kind == 11) {
            return DivTabs.d((String) value);
        }
        if (kind == 12) {
            return DivTabs.TabTitleStyle.c((Long) value);
        }
        if (kind == 13) {
            return DivTabs.TabTitleStyle.b((Long) value);
        }
        if (kind == 14) {
            return DivTabs.TabTitleStyle.g((Long) value);
        }
        if (kind == 15) {
            return DivTabsTemplate.b((Double) value);
        }
        if (kind == 20) {
            return DivTabsTemplate.t((Long) value);
        }
        if (kind == 22) {
            return DivTabsTemplate.TabTitleStyleTemplate.f((Long) value);
        }
        if (kind == 23) {
            return DivTabsTemplate.TabTitleStyleTemplate.k((Long) value);
        }
        if (kind == 24) {
            return DivTabsTemplate.TabTitleStyleTemplate.l((Long) value);
        }
        if (kind == 26) {
            return DivText.p((String) value);
        }
        if (kind == 27) {
            return DivText.s((Long) value);
        }
        if (kind == 28) {
            return DivText.k((Long) value);
        }
        // Falls back to a Long check for kind 25, kinds above 28 and list kinds given a single
        // value.
        return DivText.z((Long) value);
    }

    /**
     * Passes the list unchanged to the first matching check.
     */
    @Override
    public final boolean isValid(List list) {
        if (kind == 1) {
            return DivStateTemplate.r(list);
        }
        if (kind == 2) {
            return DivStateTemplate.q(list);
        }
        if (kind == 4) {
            return DivStateTemplate.d(list);
        }
        if (kind == 9) {
            return DivTabs.l(list);
        }
        if (kind == 16) {
            return DivTabsTemplate.j(list);
        }
        if (kind == 17) {
            return DivTabsTemplate.g(list);
        }
        if (kind == 18) {
            return DivTabsTemplate.w(list);
        }
        if (kind == 19) {
            return DivTabsTemplate.c(list);
        }
        if (kind == 21) {
            return DivTabsTemplate.x(list);
        }
        // Catches every other kind. For example, kind 25, or value kind 0 when it is given a list,
        // uses this check.
        return DivText.c(list);
    }
}

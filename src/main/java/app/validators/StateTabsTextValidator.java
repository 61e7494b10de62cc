/*
 * Dispatches validation calls by a final integer kind to static checks in the div2 state template,
 * stretch indicator placement, stroke, tabs and text classes. The list overload handles kinds 0 to
 * 3, 7 to 9, 17 to 19 and 25. The value overload handles the others, mostly as Long and some as
 * String, and its fallback takes a Double. Kind 28 is named in neither chain, so it reaches both
 * fallbacks.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivStretchIndicatorItemPlacementTemplate;
import com.yandex.div2.DivStrokeTemplate;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivText;

import java.util.List;

/**
 * Carries no state besides kind. Results depend only on kind and the argument passed in.
 */
public final class StateTabsTextValidator implements ListValidator, ValueValidator {

    /**
     * Keeps the selector exactly as given. Each overload treats untested numbers through its
     * fallback.
     */
    public StateTabsTextValidator(int kind) {
        this.kind = kind;
    }

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * Returns the first matching branch's result, passing the list through unchanged. Nested
     * template types are called in the same way as the top-level ones.
     */
    @Override
    public final boolean isValid(List list) {
        if (kind == 0) {
            return DivStateTemplate.v(list);
        }
        if (kind == 1) {
            return DivStateTemplate.y(list);
        }
        if (kind == 2) {
            return DivStateTemplate.u(list);
        }
        if (kind == 3) {
            return DivStateTemplate.StateTemplate.a(list);
        }
        if (kind == 7) {
            return DivTabs.p(list);
        }
        if (kind == 8) {
            return DivTabs.q(list);
        }
        if (kind == 9) {
            return DivTabs.j(list);
        }
        if (kind == 17) {
            return DivTabsTemplate.n(list);
        }
        if (kind == 18) {
            return DivTabsTemplate.p(list);
        }
        if (kind == 19) {
            return DivTabsTemplate.e(list);
        }
        if (kind == 25) {
            return DivText.C(list);
        }
        // Catches kind 28, kinds above 28 and any value kind such as 4 that is given a list.
        return DivText.d(list);
    }

    /**
     * Casts before calling, so the argument's runtime type must match the kind. For example, kind
     * 10 throws ClassCastException if given a Long.
     */
    @Override
    public final boolean isValid(Object value) {
        if (kind == 4) {
            return DivStretchIndicatorItemPlacementTemplate.b((Long) value);
        }
        if (kind == 5) {
            return DivStrokeTemplate.b((Long) value);
        }
        if (kind == 6) {
            return DivTabs.o((Long) value);
        }
        if (kind == 10) {
            // Kinds 10, 12, 14, 20 and 22 take a String. Every other tested kind in this chain
            // takes a Long.
            return DivTabs.Item.b((String) value);
        }
        if (kind == 11) {
            return DivTabs.TabTitleStyle.a((Long) value);
        }
        if (kind == 12) {
            return DivTabs.TabTitleStyle.k((String) value);
        }
        if (kind == 13) {
            return DivTabs.TabTitleStyle.f((Long) value);
        }
        if (kind == 14) {
            return DivTabsTemplate.y((String) value);
        }
        if (kind == 15) {
            return DivTabsTemplate.l((Long) value);
        }
        if (kind == 16) {
            return DivTabsTemplate.q((Long) value);
        }
        if (kind == 20) {
            return DivTabsTemplate.ItemTemplate.a((String) value);
        }
        if (kind == 21) {
            return DivTabsTemplate.TabTitleStyleTemplate.j((Long) value);
        }
        if (kind == 22) {
            return DivTabsTemplate.TabTitleStyleTemplate.i((String) value);
        }
        if (kind == 23) {
            return DivTabsTemplate.TabTitleStyleTemplate.d((Long) value);
        }
        if (kind == 24) {
            return DivText.m((Long) value);
        }
        if (kind == 26) {
            return DivText.f((Long) value);
        }
        if (kind == 27) {
            return DivText.h((Long) value);
        }
        // The fallback casts to Double, unlike every tested branch above it. Kind 28 and any
        // unlisted kind must therefore supply a Double here.
        return DivText.a((Double) value);
    }
}

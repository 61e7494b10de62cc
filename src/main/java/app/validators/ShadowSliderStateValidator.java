/*
 * Maps an integer kind, fixed at construction, to one static check in the div2 shadow, slide
 * transition, slider, separator and state classes. It serves the same instance as a list validator
 * and a single-value validator. Values are cast to Long, String or Double according to kind, and
 * the value fallback expects a Double. Kind 26 is tested in neither chain, so it reaches both
 * fallbacks.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivShadow;
import com.yandex.div2.DivShadowTemplate;
import com.yandex.div2.DivSlideTransition;
import com.yandex.div2.DivSlideTransitionTemplate;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivState;
import com.yandex.div2.DivStateTemplate;

import java.util.List;

/**
 * Only the final kind field drives routing, so two instances built with the same kind behave the
 * same way.
 */
public final class ShadowSliderStateValidator implements ListValidator, ValueValidator {

    /**
     * No range check is made. An untested kind takes the fallback of the overload it is called
     * through.
     */
    public ShadowSliderStateValidator(int kind) {
        this.kind = kind;
    }

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * Returns the first matching branch's result. The cast happens before the call, so a value
     * whose type does not match the kind throws ClassCastException.
     */
    @Override
    public final boolean isValid(Object value) {
        if (kind == 2) {
            return DivShadow.a((Long) value);
        }
        if (kind == 3) {
            return DivShadowTemplate.c((Long) value);
        }
        if (kind == 4) {
            return DivSlideTransition.c((Long) value);
        }
        if (kind == 5) {
            return DivSlideTransitionTemplate.b((Long) value);
        }
        if (kind == 6) {
            return DivSlider.t((Long) value);
        }
        if (kind == 7) {
            // Kinds 7, 10, 14 and 25 take a String, kind 11 takes a Double, and the other tested
            // kinds take a Long.
            return DivSlider.r((String) value);
        }
        if (kind == 9) {
            return DivSlider.m((Long) value);
        }
        if (kind == 10) {
            return DivSlider.l((String) value);
        }
        if (kind == 11) {
            return DivSliderTemplate.j((Double) value);
        }
        if (kind == 14) {
            return DivSliderTemplate.i((String) value);
        }
        if (kind == 18) {
            // Nested model types such as DivSliderTemplate.TextStyleTemplate are reached through
            // their static methods in the same way as the top-level classes.
            return DivSliderTemplate.TextStyleTemplate.a((Long) value);
        }
        if (kind == 24) {
            return DivStateTemplate.f((Long) value);
        }
        if (kind == 25) {
            return DivStateTemplate.c((String) value);
        }
        // The fallback casts to Double. It handles kind 26, kinds above 28 and list kinds passed a
        // single value.
        return DivStateTemplate.o((Double) value);
    }

    /**
     * Tests list kinds, including nested DivState.State for kind 23.
     */
    @Override
    public final boolean isValid(List list) {
        if (kind == 0) {
            return DivSeparatorTemplate.x(list);
        }
        if (kind == 1) {
            return DivSeparatorTemplate.w(list);
        }
        if (kind == 12) {
            return DivSliderTemplate.g(list);
        }
        if (kind == 13) {
            return DivSliderTemplate.y(list);
        }
        if (kind == 15) {
            return DivSliderTemplate.b(list);
        }
        if (kind == 16) {
            return DivSliderTemplate.e(list);
        }
        if (kind == 17) {
            return DivSliderTemplate.A(list);
        }
        if (kind == 19) {
            return DivState.k(list);
        }
        if (kind == 20) {
            return DivState.g(list);
        }
        if (kind == 21) {
            return DivState.e(list);
        }
        if (kind == 22) {
            return DivState.n(list);
        }
        if (kind == 23) {
            return DivState.State.a(list);
        }
        if (kind == 27) {
            return DivStateTemplate.i(list);
        }
        if (kind == 28) {
            return DivStateTemplate.e(list);
        }
        // Kind 8 is tested after 27 and 28. Kinds never repeat, so this position does not change
        // any result.
        if (kind == 8) {
            return DivSlider.j(list);
        }
        // Takes every remaining kind. For example, kind 26 given a list uses this check.
        return DivStateTemplate.k(list);
    }
}

/*
 * Routes validation calls by a fixed integer kind to static checks on div2 model classes. One
 * instance implements both the single-value and the list validator interface. The value overload
 * handles most kinds and casts the argument to Double for kinds 0, 8 and 12, to String for 6, 7,
 * 18, 20 and 22, and to Long otherwise. The list overload handles kinds 9 to 11, 13 to 17 and 19.
 * Kind 24 appears in neither chain and falls through to both catch-alls.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivCornersRadius;
import com.yandex.div2.DivCornersRadiusTemplate;
import com.yandex.div2.DivCurrencyInputMask;
import com.yandex.div2.DivCurrencyInputMaskTemplate;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivData;
import com.yandex.div2.DivDisappearAction;
import com.yandex.div2.DivDisappearActionTemplate;
import com.yandex.div2.DivDownloadCallbacksTemplate;
import com.yandex.div2.DivEdgeInsets;
import com.yandex.div2.DivEdgeInsetsTemplate;

import java.util.List;

/**
 * Holds nothing but kind, so every call's outcome depends only on kind and the argument passed in.
 */
public final class EdgeInsetsCustomValidator implements ValueValidator, ListValidator {

    /**
     * Does not check kind. An unknown value is routed by the fallback at the end of whichever
     * overload is called.
     */
    public EdgeInsetsCustomValidator(int kind) {
        this.kind = kind;
    }

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * Checks kinds in ascending order and returns the first match's result. Because kinds never
     * repeat, reordering the branches would not change results.
     */
    @Override
    public final boolean isValid(Object value) {
        if (kind == 0) {
            // Kind 0 expects a Double. Passing a Long throws ClassCastException, because boxed
            // numeric types are not cast into each other.
            return DivContainerTemplate.D((Double) value);
        }
        if (kind == 1) {
            return DivContainerTemplate.l((Long) value);
        }
        if (kind == 2) {
            return DivCornersRadius.e((Long) value);
        }
        if (kind == 3) {
            return DivCornersRadius.g((Long) value);
        }
        if (kind == 4) {
            return DivCornersRadiusTemplate.a((Long) value);
        }
        if (kind == 5) {
            return DivCornersRadiusTemplate.f((Long) value);
        }
        if (kind == 6) {
            // The String branches in this overload are kinds 6, 7, 18, 20 and 22.
            return DivCurrencyInputMask.a((String) value);
        }
        if (kind == 7) {
            return DivCurrencyInputMaskTemplate.b((String) value);
        }
        if (kind == 8) {
            return DivCustom.n((Double) value);
        }
        if (kind == 12) {
            return DivCustomTemplate.q((Double) value);
        }
        if (kind == 18) {
            return DivData.b((String) value);
        }
        if (kind == 20) {
            return DivDisappearAction.d((String) value);
        }
        if (kind == 21) {
            return DivDisappearAction.c((Long) value);
        }
        if (kind == 22) {
            return DivDisappearActionTemplate.f((String) value);
        }
        if (kind == 23) {
            return DivDisappearActionTemplate.g((Long) value);
        }
        if (kind == 25) {
            return DivEdgeInsets.f((Long) value);
        }
        if (kind == 26) {
            return DivEdgeInsets.j((Long) value);
        }
        if (kind == 27) {
            return DivEdgeInsets.a((Long) value);
        }
        if (kind == 28) {
            return DivEdgeInsetsTemplate.b((Long) value);
        }
        // The fallback casts to Long. It receives kind 24, kinds above 28 and any list kind that
        // is wrongly given a single value.
        return DivEdgeInsetsTemplate.c((Long) value);
    }

    /**
     * Handles the list kinds and passes the list on unchanged to the chosen check.
     */
    @Override
    public final boolean isValid(List list) {
        if (kind == 9) {
            return DivCustom.o(list);
        }
        if (kind == 10) {
            return DivCustom.i(list);
        }
        if (kind == 11) {
            return DivCustom.l(list);
        }
        if (kind == 13) {
            return DivCustomTemplate.r(list);
        }
        if (kind == 14) {
            return DivCustomTemplate.f(list);
        }
        if (kind == 15) {
            return DivCustomTemplate.l(list);
        }
        if (kind == 16) {
            return DivCustomTemplate.g(list);
        }
        if (kind == 17) {
            return DivCustomTemplate.n(list);
        }
        if (kind == 19) {
            return DivData.a(list);
        }
        // Catches every kind not tested above. For example, kind 24 uses this check, and so does
        // value kind 0 when it is called with a list.
        return DivDownloadCallbacksTemplate.a(list);
    }
}

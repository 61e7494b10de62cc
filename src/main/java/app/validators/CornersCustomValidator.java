/*
 * Forwards a validation request to one static check in the div2 model classes, picked by the
 * integer kind given at construction. One instance serves as both a list validator and a
 * single-value validator. Each kind is meant for one overload only: the list overload tests kinds
 * 0, 10, 15 to 18 and 20, and the value overload tests the rest. Each overload ends in a catch-all
 * call. The value overload casts its argument to Long, Double or String depending on kind, so the
 * caller must pass the type that the selected check takes.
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
 * Only kind is stored, and it is final, so an instance always routes the same way after
 * construction. Both overloads read it and neither changes it.
 */
public final class CornersCustomValidator implements ListValidator, ValueValidator {

    /**
     * Any int is accepted. A number that no branch tests is not rejected here; it reaches the
     * fallback call of whichever overload is used.
     */
    public CornersCustomValidator(int kind) {
        this.kind = kind;
    }

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * Compares kind against each list kind in turn and returns the first matching check's result.
     * The list is passed on untouched.
     */
    @Override
    public final boolean isValid(List list) {
        if (kind == 0) {
            return DivContainerTemplate.v(list);
        }
        if (kind == 10) {
            return DivCustom.m(list);
        }
        if (kind == 15) {
            return DivCustomTemplate.j(list);
        }
        if (kind == 16) {
            return DivCustomTemplate.k(list);
        }
        if (kind == 17) {
            return DivCustomTemplate.c(list);
        }
        if (kind == 18) {
            return DivCustomTemplate.d(list);
        }
        if (kind == 20) {
            return DivData.d(list);
        }
        // Every kind not tested above ends here, including value kinds. For example, kind 1 or
        // kind 25 given a list calls this check.
        return DivDownloadCallbacksTemplate.b(list);
    }

    /**
     * Picks the check the same way as the list overload. Here the cast happens before the call, so
     * a value of the wrong runtime type throws ClassCastException. For example, kind 7 expects a
     * String and fails if given a Long.
     */
    @Override
    public final boolean isValid(Object value) {
        // Kind 1 is the only Double cast in this chain. Kinds 7, 8, 12, 13, 19, 21 and 23 take a
        // String, and all other kinds take a Long.
        if (kind == 1) {
            return DivContainerTemplate.b((Double) value);
        }
        if (kind == 2) {
            return DivContainerTemplate.g((Long) value);
        }
        if (kind == 3) {
            return DivCornersRadius.b((Long) value);
        }
        if (kind == 4) {
            return DivCornersRadius.a((Long) value);
        }
        if (kind == 5) {
            return DivCornersRadiusTemplate.e((Long) value);
        }
        if (kind == 6) {
            return DivCornersRadiusTemplate.h((Long) value);
        }
        if (kind == 7) {
            return DivCurrencyInputMask.b((String) value);
        }
        if (kind == 8) {
            return DivCurrencyInputMaskTemplate.d((String) value);
        }
        if (kind == 9) {
            return DivCustom.e((Long) value);
        }
        if (kind == 11) {
            return DivCustom.j((Long) value);
        }
        if (kind == 12) {
            return DivCustom.h((String) value);
        }
        if (kind == 13) {
            return DivCustomTemplate.s((String) value);
        }
        if (kind == 14) {
            return DivCustomTemplate.e((Long) value);
        }
        if (kind == 19) {
            return DivData.f((String) value);
        }
        if (kind == 21) {
            return DivDisappearAction.f((String) value);
        }
        if (kind == 22) {
            return DivDisappearAction.h((Long) value);
        }
        if (kind == 23) {
            return DivDisappearActionTemplate.a((String) value);
        }
        if (kind == 24) {
            return DivDisappearActionTemplate.b((Long) value);
        }
        if (kind == 26) {
            return DivEdgeInsets.g((Long) value);
        }
        if (kind == 27) {
            return DivEdgeInsets.d((Long) value);
        }
        if (kind == 28) {
            return DivEdgeInsets.l((Long) value);
        }
        // The fallback casts to Long. It handles kind 25, kinds above 28 and any list kind such as
        // 0 that is passed a single value.
        return DivEdgeInsetsTemplate.g((Long) value);
    }
}

/*
 * Sends each validation to one static check in the div2 model classes, chosen by a fixed integer
 * kind. The same instance can be used as a list validator or a value validator. The value overload
 * covers most kinds and falls back to a String check. The list overload covers kinds 7, 12, 13,
 * 15, 16 and 21 and falls back to another list check. Kind 22 is tested in neither chain, so it
 * always reaches a fallback.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivCornersRadius;
import com.yandex.div2.DivCornersRadiusTemplate;
import com.yandex.div2.DivCurrencyInputMask;
import com.yandex.div2.DivCurrencyInputMaskTemplate;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivData;
import com.yandex.div2.DivDisappearAction;
import com.yandex.div2.DivDisappearActionTemplate;
import com.yandex.div2.DivDownloadCallbacks;
import com.yandex.div2.DivDownloadCallbacksTemplate;
import com.yandex.div2.DivEdgeInsets;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivExtensionTemplate;

import java.util.List;

/**
 * Kind numbers are local to this class. Kind 7 here selects a list check, while the same number in
 * CornersCustomValidator selects a String check, so a kind must be paired with the class it was
 * chosen for.
 */
public final class CornersDisappearValidator implements ValueValidator, ListValidator {

    /**
     * The number is stored without range checks. The if-chains alone decide what it means.
     */
    public CornersDisappearValidator(int kind) {
        this.kind = kind;
    }

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * Returns the result of the first branch whose kind matches. The value is cast just before the
     * call, so a mismatched type throws ClassCastException instead of returning false.
     */
    @Override
    public final boolean isValid(Object value) {
        if (kind == 0) {
            return DivCornersRadius.d((Long) value);
        }
        if (kind == 1) {
            return DivCornersRadius.h((Long) value);
        }
        if (kind == 2) {
            return DivCornersRadiusTemplate.b((Long) value);
        }
        if (kind == 3) {
            return DivCornersRadiusTemplate.d((Long) value);
        }
        if (kind == 4) {
            // Kinds 4, 5, 9 and 10 take a String. Every other kind tested in this overload takes a
            // Long.
            return DivCurrencyInputMask.c((String) value);
        }
        if (kind == 5) {
            return DivCurrencyInputMaskTemplate.a((String) value);
        }
        if (kind == 6) {
            return DivCustom.b((Long) value);
        }
        if (kind == 8) {
            return DivCustom.f((Long) value);
        }
        if (kind == 9) {
            return DivCustom.d((String) value);
        }
        if (kind == 10) {
            return DivCustomTemplate.i((String) value);
        }
        if (kind == 11) {
            return DivCustomTemplate.a((Long) value);
        }
        if (kind == 14) {
            return DivCustomTemplate.o((Long) value);
        }
        if (kind == 17) {
            return DivDisappearAction.a((Long) value);
        }
        if (kind == 18) {
            return DivDisappearAction.e((Long) value);
        }
        if (kind == 19) {
            return DivDisappearActionTemplate.h((Long) value);
        }
        if (kind == 20) {
            return DivDisappearActionTemplate.e((Long) value);
        }
        if (kind == 23) {
            return DivEdgeInsets.h((Long) value);
        }
        if (kind == 24) {
            return DivEdgeInsets.c((Long) value);
        }
        if (kind == 25) {
            return DivEdgeInsets.e((Long) value);
        }
        if (kind == 26) {
            return DivEdgeInsetsTemplate.f((Long) value);
        }
        if (kind == 27) {
            return DivEdgeInsetsTemplate.k((Long) value);
        }
        if (kind == 28) {
            return DivEdgeInsetsTemplate.l((Long) value);
        }
        // Unlike the Long fallbacks in the other validator classes, this one casts to String. Kind
        // 22, kinds above 28 and list kinds such as 7 all land here and must supply a String.
        return DivExtensionTemplate.b((String) value);
    }

    /**
     * Tests only the list kinds. Each match passes the list unchanged to the selected check.
     */
    @Override
    public final boolean isValid(List list) {
        if (kind == 7) {
            return DivCustom.c(list);
        }
        if (kind == 12) {
            return DivCustomTemplate.u(list);
        }
        if (kind == 13) {
            return DivCustomTemplate.p(list);
        }
        if (kind == 15) {
            return DivCustomTemplate.b(list);
        }
        if (kind == 16) {
            return DivData.c(list);
        }
        if (kind == 21) {
            return DivDownloadCallbacks.b(list);
        }
        // Catches every other kind. For example, kind 22, or value kind 0 when it is given a list,
        // uses this check.
        return DivDownloadCallbacksTemplate.d(list);
    }
}

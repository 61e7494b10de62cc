/*
 * Holds one index and, on each call, forwards the argument to exactly one static check chosen by
 * that index, returning its boolean unchanged. Single values and lists use separate methods. The
 * list method names 13, 16, 17, 23 and 27, and the value method names the other indices from 0 to
 * 26. Each method's default takes every index it does not name.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivExtension;
import com.yandex.div2.DivFadeTransition;
import com.yandex.div2.DivFadeTransitionTemplate;
import com.yandex.div2.DivFixedCount;
import com.yandex.div2.DivFixedLengthInputMask;
import com.yandex.div2.DivFixedLengthInputMaskTemplate;
import com.yandex.div2.DivFixedSizeTemplate;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivFocusTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGalleryTemplate;

import java.util.List;

public final class DivFocusGalleryValidator implements ValueValidator, ListValidator {
    /**
     * Set once in the constructor and read by both switches; it never changes afterward.
     */
    public final int caseIndex;

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object value) {
        switch (this.caseIndex) {
        case 0:
            return DivEdgeInsetsTemplate.d((Long) value);
        case 1:
            return DivEdgeInsetsTemplate.j((Long) value);
        case 2:
            return DivExtension.b((String) value);
        case 3:
            return DivFadeTransition.e((Double) value);
        case 4:
            return DivFadeTransition.f((Long) value);
        case 5:
            return DivFadeTransitionTemplate.f((Long) value);
        case 6:
            return DivFixedCount.a((Long) value);
        case 7:
            return DivFixedLengthInputMask.a((String) value);
        case 8:
            return DivFixedLengthInputMask.PatternElement.d((String) value);
        case 9:
            return DivFixedLengthInputMaskTemplate.e((String) value);
        case 10:
            return DivFixedLengthInputMaskTemplate.b((String) value);
        case 11:
            return DivFixedLengthInputMaskTemplate.PatternElementTemplate.b((String) value);
        case 12:
            return DivFixedSizeTemplate.b((Long) value);
        case 14:
            return DivFocus.NextFocusIds.f((String) value);
        case 15:
            return DivFocus.NextFocusIds.g((String) value);
        case 18:
            return DivFocusTemplate.NextFocusIdsTemplate.i((String) value);
        case 19:
            return DivFocusTemplate.NextFocusIdsTemplate.j((String) value);
        case 20:
            return DivGallery.h((Long) value);
        case 21:
            return DivGallery.e((String) value);
        case 22:
            return DivGallery.j((Long) value);
        case 24:
            return DivGallery.c((Long) value);
        case 25:
            return DivGallery.l((Long) value);
        case 26:
            return DivGalleryTemplate.z((Long) value);
        // Also reached by 27 and by the list indices 13, 16, 17 and 23. With 27, a Long goes to
        // DivGalleryTemplate.t, while a list call on the same instance goes to
        // DivGalleryTemplate.A.
        default:
            return DivGalleryTemplate.t((Long) value);
        }
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List value) {
        switch (this.caseIndex) {
        case 13:
            return DivFocus.b(value);
        case 16:
            return DivFocusTemplate.b(value);
        case 17:
            return DivFocusTemplate.f(value);
        case 23:
            return DivGallery.g(value);
        case 27:
            return DivGalleryTemplate.A(value);
        // Takes every index the value switch names, plus 28 and above and negatives.
        default:
            return DivGalleryTemplate.v(value);
        }
    }

    /**
     * Accepts any int without checking the range.
     */
    public DivFocusGalleryValidator(int i) {
        this.caseIndex = i;
    }
}

/*
 * Pairs each index with one static check and forwards the call's argument to it, using the value
 * method for single items and the list method for lists. The list method names 9, 12, 15, 16, 21
 * to 23, 26 and 28, and the value method names most of the rest from 0 to 25. An index a switch
 * does not name goes to that switch's default, so any index yields some check in both methods.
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
import com.yandex.div2.DivFixedSize;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivFocusTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGalleryTemplate;

import java.util.List;

public final class DivGalleryFocusValidator implements ValueValidator, ListValidator {
    /**
     * Fixed per instance; both switches branch on it.
     */
    public final int caseIndex;

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object value) {
        switch (this.caseIndex) {
        case 0:
            return DivEdgeInsetsTemplate.e((Long) value);
        case 1:
            return DivExtension.a((String) value);
        case 2:
            return DivFadeTransition.c((Double) value);
        case 3:
            return DivFadeTransition.a((Long) value);
        case 4:
            return DivFadeTransitionTemplate.c((Long) value);
        case 5:
            return DivFixedCount.b((Long) value);
        case 6:
            return DivFixedLengthInputMask.d((String) value);
        case 7:
            return DivFixedLengthInputMask.e((String) value);
        case 8:
            return DivFixedLengthInputMask.PatternElement.b((String) value);
        case 10:
            return DivFixedLengthInputMaskTemplate.PatternElementTemplate.a((String) value);
        case 11:
            return DivFixedSize.b((Long) value);
        case 13:
            return DivFocus.NextFocusIds.i((String) value);
        case 14:
            return DivFocus.NextFocusIds.a((String) value);
        case 17:
            return DivFocusTemplate.NextFocusIdsTemplate.e((String) value);
        case 18:
            return DivFocusTemplate.NextFocusIdsTemplate.c((String) value);
        case 19:
            return DivGallery.w((Double) value);
        case 20:
            return DivGallery.i((String) value);
        case 24:
            return DivGallery.f((Long) value);
        case 25:
            return DivGalleryTemplate.x((Double) value);
        // Index 27, which neither switch names, lands here and in the list default: a String goes
        // to DivGalleryTemplate.l and a list goes to DivGalleryTemplate.y. Negatives, 26, 28 and
        // above, and the other list indices also arrive here.
        default:
            return DivGalleryTemplate.l((String) value);
        }
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List value) {
        switch (this.caseIndex) {
        case 9:
            return DivFixedLengthInputMaskTemplate.d(value);
        case 12:
            return DivFocus.a(value);
        case 15:
            return DivFocusTemplate.d(value);
        case 16:
            return DivFocusTemplate.c(value);
        case 21:
            return DivGallery.t(value);
        case 22:
            return DivGallery.k(value);
        case 23:
            return DivGallery.x(value);
        case 26:
            return DivGalleryTemplate.s(value);
        case 28:
            return DivGalleryTemplate.n(value);
        default:
            // Receives 27, 29 and above, negatives, and every index the value switch names.
            return DivGalleryTemplate.y(value);
        }
    }

    /**
     * Stores any int unchecked; the meaning of the index lives only in the two switches.
     */
    public DivGalleryFocusValidator(int i) {
        this.caseIndex = i;
    }
}

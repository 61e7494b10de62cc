/*
 * Sends either a single value or a list to one static check chosen by the index given at
 * construction, and returns that check's boolean unchanged. The two switches split the indices: 4,
 * 13, 17, 20, 24 and 27 have list branches, and every other index below 27 has a value branch.
 * Each switch sends any index it does not name to its own default.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivFadeTransition;
import com.yandex.div2.DivFadeTransitionTemplate;
import com.yandex.div2.DivFixedCountTemplate;
import com.yandex.div2.DivFixedLengthInputMask;
import com.yandex.div2.DivFixedLengthInputMaskTemplate;
import com.yandex.div2.DivFixedSizeTemplate;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivFocusTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGalleryTemplate;

import java.util.List;

public final class DivFadeGalleryValidator implements ValueValidator, ListValidator {
    /**
     * Fixed per instance and read by both switches, so it decides the target for whichever method
     * is called.
     */
    public final int caseIndex;

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object value) {
        switch (this.caseIndex) {
        case 0:
            return DivFadeTransition.d((Long) value);
        case 1:
            return DivFadeTransitionTemplate.e((Double) value);
        case 2:
            return DivFadeTransitionTemplate.b((Long) value);
        case 3:
            return DivFixedCountTemplate.b((Long) value);
        case 5:
            return DivFixedLengthInputMask.PatternElement.c((String) value);
        case 6:
            return DivFixedLengthInputMaskTemplate.c((String) value);
        case 7:
            return DivFixedLengthInputMaskTemplate.f((String) value);
        case 8:
            return DivFixedLengthInputMaskTemplate.PatternElementTemplate.d((String) value);
        case 9:
            return DivFixedSizeTemplate.a((Long) value);
        case 10:
            return DivFocus.NextFocusIds.c((String) value);
        case 11:
            return DivFocus.NextFocusIds.b((String) value);
        case 12:
            return DivFocus.NextFocusIds.j((String) value);
        case 14:
            return DivFocusTemplate.NextFocusIdsTemplate.h((String) value);
        case 15:
            return DivFocusTemplate.NextFocusIdsTemplate.b((String) value);
        case 16:
            return DivFocusTemplate.NextFocusIdsTemplate.g((String) value);
        case 18:
            return DivGallery.d((Long) value);
        case 19:
            return DivGallery.v((Long) value);
        case 21:
            return DivGallery.u((Long) value);
        case 22:
            return DivGallery.a((Long) value);
        case 23:
            return DivGalleryTemplate.E((Long) value);
        case 25:
            return DivGalleryTemplate.k((Long) value);
        case 26:
            return DivGalleryTemplate.b((Long) value);
        // Reached by 27, 28 and above, negatives and the list-only indices. Example: an instance
        // built with 4 that is asked about a single value casts it to Long and runs
        // DivGalleryTemplate.c.
        default:
            return DivGalleryTemplate.c((Long) value);
        }
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List value) {
        switch (this.caseIndex) {
        case 4:
            return DivFixedLengthInputMask.b(value);
        case 13:
            return DivFocusTemplate.a(value);
        case 17:
            return DivGallery.m(value);
        case 20:
            return DivGallery.q(value);
        case 24:
            return DivGalleryTemplate.e(value);
        case 27:
            return DivGalleryTemplate.r(value);
        // Index 28 and up, negatives and every value-only index, such as 0, arrive here and run
        // DivGalleryTemplate.u.
        default:
            return DivGalleryTemplate.u(value);
        }
    }

    /**
     * Stores the index without any range check, so an unnamed number selects each switch's
     * default.
     */
    public DivFadeGalleryValidator(int i) {
        this.caseIndex = i;
    }
}

/*
 * Forwards a single value or a list to one static check picked by the construction-time index, and
 * returns that check's answer. Across the two switches, each index from 0 to 27 has exactly one
 * named branch. The list method names 1, 2, 8, 16 to 19, 21 and 25, and the value method names the
 * rest. Indices of 28 and above fall to both defaults.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextRangeBorderTemplate;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivTimer;
import com.yandex.div2.DivTooltip;
import com.yandex.div2.DivTooltipTemplate;
import com.yandex.div2.DivTrigger;

import java.util.List;

public final class DivTextTimerValidator implements ValueValidator, ListValidator {
    /**
     * Read by both switches; fixed once constructed.
     */
    public final int caseIndex;

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object value) {
        switch (this.caseIndex) {
        case 0:
            return DivText.v((Long) value);
        case 3:
            return DivText.Image.b((Long) value);
        case 4:
            return DivText.Range.j((Long) value);
        case 5:
            return DivText.Range.h((String) value);
        case 6:
            return DivText.Range.c((Long) value);
        case 7:
            return DivTextRangeBorderTemplate.b((Long) value);
        case 9:
            return DivTextTemplate.q((String) value);
        case 10:
            return DivTextTemplate.f((String) value);
        case 11:
            return DivTextTemplate.C((Long) value);
        case 12:
            return DivTextTemplate.g((Long) value);
        case 13:
            return DivTextTemplate.B((Double) value);
        case 14:
            return DivTextTemplate.w((Long) value);
        case 15:
            return DivTextTemplate.E((String) value);
        case 20:
            return DivTextTemplate.EllipsisTemplate.d((String) value);
        case 22:
            return DivTextTemplate.RangeTemplate.d((Long) value);
        case 23:
            return DivTextTemplate.RangeTemplate.h((String) value);
        case 24:
            return DivTextTemplate.RangeTemplate.f((Long) value);
        case 26:
            return DivTimer.b((Long) value);
        case 27:
            return DivTooltip.d((Long) value);
        default:
            // Reached by 28 and above, negatives, and the list indices, each cast to Long.
            return DivTooltipTemplate.c((Long) value);
        }
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List value) {
        switch (this.caseIndex) {
        case 1:
            return DivText.r(value);
        case 2:
            return DivText.Ellipsis.c(value);
        case 8:
            return DivTextTemplate.l(value);
        case 16:
            return DivTextTemplate.o(value);
        case 17:
            return DivTextTemplate.Q(value);
        case 18:
            return DivTextTemplate.R(value);
        case 19:
            return DivTextTemplate.EllipsisTemplate.e(value);
        case 21:
            return DivTextTemplate.RangeTemplate.n(value);
        case 25:
            return DivTimer.e(value);
        default:
            // Catches every index the value switch names, plus 28 and above and negatives.
            return DivTrigger.a(value);
        }
    }

    /**
     * Any int is accepted; an unnamed index only reaches the defaults.
     */
    public DivTextTimerValidator(int i) {
        this.caseIndex = i;
    }
}

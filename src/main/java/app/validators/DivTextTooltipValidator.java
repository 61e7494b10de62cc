/*
 * Passes a single value or a list to the static check that the stored index selects, and returns
 * that check's boolean. The value method names 0, 4 to 8, 11, 14, 19 and 22 to 28. The list method
 * names 1 to 3, 9, 10, 12, 13, 15 to 18 and 20. Index 21 has no named branch in either switch and
 * goes to both defaults.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextRangeBorder;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivTimer;
import com.yandex.div2.DivTooltip;

import java.util.List;

public final class DivTextTooltipValidator implements ValueValidator, ListValidator {
    /**
     * Final index shared by both switches.
     */
    public final int caseIndex;

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object value) {
        switch (this.caseIndex) {
        case 0:
            return DivText.B((String) value);
        case 4:
            return DivText.Ellipsis.a((String) value);
        case 5:
            return DivText.Range.a((Long) value);
        case 6:
            return DivText.Range.f((Long) value);
        case 7:
            return DivText.Range.l((Long) value);
        case 8:
            return DivTextRangeBorder.b((Long) value);
        case 11:
            return DivTextTemplate.c((Long) value);
        case 14:
            return DivTextTemplate.m((Long) value);
        case 19:
            return DivTextTemplate.F((Long) value);
        case 22:
            return DivTextTemplate.ImageTemplate.a((Long) value);
        case 23:
            return DivTextTemplate.RangeTemplate.i((Long) value);
        case 24:
            return DivTextTemplate.RangeTemplate.e((Long) value);
        case 25:
            return DivTextTemplate.RangeTemplate.a((Long) value);
        case 26:
            return DivTimer.f((Long) value);
        case 27:
            return DivTimer.j((String) value);
        case 28:
            return DivTimer.c((String) value);
        default:
            // Reached by 21, 29 and above, negatives, and the list indices. Example: index 21
            // sends a String to DivTooltip.b and a list to DivTextTemplate.EllipsisTemplate.f.
            return DivTooltip.b((String) value);
        }
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List value) {
        switch (this.caseIndex) {
        case 1:
            return DivText.y(value);
        case 2:
            return DivText.E(value);
        case 3:
            return DivText.Ellipsis.d(value);
        case 9:
            return DivTextTemplate.a(value);
        case 10:
            return DivTextTemplate.K(value);
        case 12:
            return DivTextTemplate.x(value);
        case 13:
            return DivTextTemplate.i(value);
        case 15:
            return DivTextTemplate.r(value);
        case 16:
            return DivTextTemplate.O(value);
        case 17:
            return DivTextTemplate.v(value);
        case 18:
            return DivTextTemplate.G(value);
        case 20:
            return DivTextTemplate.EllipsisTemplate.g(value);
        default:
            // Takes 21, every index the value switch names, and any index outside 0 to 28.
            return DivTextTemplate.EllipsisTemplate.f(value);
        }
    }

    /**
     * Stores the index unchecked.
     */
    public DivTextTooltipValidator(int i) {
        this.caseIndex = i;
    }
}

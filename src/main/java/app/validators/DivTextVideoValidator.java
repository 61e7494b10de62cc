/*
 * Routes a single value or a list to one static check chosen by an index set at construction, and
 * returns that result unchanged. Across the two switches, each index from 0 to 27 has exactly one
 * named branch. The list method names 0, 1, 7, 10, 11, 16, 18, 19 and 25, and the value method
 * names the rest. Index 28 and above fall to both defaults.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextRangeBorder;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivTimer;
import com.yandex.div2.DivTooltip;
import com.yandex.div2.DivTooltipTemplate;
import com.yandex.div2.DivVideo;

import java.util.List;

public final class DivTextVideoValidator implements ListValidator, ValueValidator {
    /**
     * Set once in the constructor and read by both switches.
     */
    public final int caseIndex;

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object value) {
        switch (this.caseIndex) {
        case 2:
            return DivText.Image.a((Long) value);
        case 3:
            return DivText.Range.g((Long) value);
        case 4:
            return DivText.Range.k((String) value);
        case 5:
            return DivText.Range.e((Long) value);
        case 6:
            return DivTextRangeBorder.a((Long) value);
        case 8:
            return DivTextTemplate.y((String) value);
        case 9:
            return DivTextTemplate.N((String) value);
        case 12:
            return DivTextTemplate.d((Long) value);
        case 13:
            return DivTextTemplate.n((Long) value);
        case 14:
            return DivTextTemplate.M((String) value);
        case 15:
            return DivTextTemplate.J((Double) value);
        case 17:
            return DivTextTemplate.z((Long) value);
        case 20:
            return DivTextTemplate.ImageTemplate.b((Long) value);
        case 21:
            return DivTextTemplate.RangeTemplate.m((Long) value);
        case 22:
            return DivTextTemplate.RangeTemplate.c((Long) value);
        case 23:
            return DivTextTemplate.RangeTemplate.g((Long) value);
        case 24:
            return DivTimer.d((Long) value);
        case 26:
            return DivTimer.i((String) value);
        case 27:
            return DivTooltip.a((String) value);
        default:
            // Reached by 28 and above, negatives, and the list indices, each cast to String.
            return DivTooltipTemplate.b((String) value);
        }
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List value) {
        switch (this.caseIndex) {
        case 0:
            return DivText.x(value);
        case 1:
            return DivText.Ellipsis.b(value);
        case 7:
            return DivTextTemplate.L(value);
        case 10:
            return DivTextTemplate.h(value);
        case 11:
            return DivTextTemplate.b(value);
        case 16:
            return DivTextTemplate.u(value);
        case 18:
            return DivTextTemplate.EllipsisTemplate.c(value);
        case 19:
            return DivTextTemplate.EllipsisTemplate.a(value);
        case 25:
            return DivTimer.a(value);
        default:
            // Catches every value index plus 28 and above and negatives, so those lists go to
            // DivVideo.m.
            return DivVideo.m(value);
        }
    }

    /**
     * Accepts any int; no range check.
     */
    public DivTextVideoValidator(int i) {
        this.caseIndex = i;
    }
}

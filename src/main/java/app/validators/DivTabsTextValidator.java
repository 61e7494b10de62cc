/*
 * Chooses, by an index fixed per instance, which static check a list or a single value is passed
 * to, and returns that check's result. The list method names 0, 3, 4, 11, 12, 14 to 16 and 24. The
 * value method names the other indices below 29 except 26. Each default takes whatever its own
 * switch leaves out.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivStretchIndicatorItemPlacementTemplate;
import com.yandex.div2.DivStrokeTemplate;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivText;

import java.util.List;

public final class DivTabsTextValidator implements ListValidator, ValueValidator {
    /**
     * Final, so both switches see the same number for the life of the instance.
     */
    public final int caseIndex;

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object value) {
        switch (this.caseIndex) {
        case 1:
            return DivStretchIndicatorItemPlacementTemplate.a((Long) value);
        case 2:
            return DivStrokeTemplate.a((Long) value);
        case 5:
            return DivTabs.h((Long) value);
        case 6:
            return DivTabs.r((String) value);
        case 7:
            return DivTabs.Item.a((String) value);
        case 8:
            return DivTabs.TabTitleStyle.h((Long) value);
        case 9:
            return DivTabs.TabTitleStyle.l((String) value);
        case 10:
            return DivTabs.TabTitleStyle.d((Long) value);
        case 13:
            return DivTabsTemplate.d((Double) value);
        case 17:
            return DivTabsTemplate.ItemTemplate.b((String) value);
        case 18:
            return DivTabsTemplate.TabTitleStyleTemplate.c((Long) value);
        case 19:
            return DivTabsTemplate.TabTitleStyleTemplate.e((String) value);
        case 20:
            return DivTabsTemplate.TabTitleStyleTemplate.a((Long) value);
        case 21:
            return DivText.F((Long) value);
        case 22:
            return DivText.u((Long) value);
        case 23:
            return DivText.i((Double) value);
        case 25:
            return DivText.t((String) value);
        case 27:
            return DivText.b((Long) value);
        case 28:
            return DivText.n((String) value);
        // Reached by 26, by 29 and above, and by the list indices. Example: index 26 sends a
        // single value, as a String, to DivText.Ellipsis.e, and sends a list to DivText.q.
        default:
            return DivText.Ellipsis.e((String) value);
        }
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List value) {
        switch (this.caseIndex) {
        case 0:
            return DivStateTemplate.StateTemplate.b(value);
        case 3:
            return DivTabs.c(value);
        case 4:
            return DivTabs.f(value);
        case 11:
            return DivTabsTemplate.r(value);
        case 12:
            return DivTabsTemplate.a(value);
        case 14:
            return DivTabsTemplate.s(value);
        case 15:
            return DivTabsTemplate.i(value);
        case 16:
            return DivTabsTemplate.o(value);
        case 24:
            return DivText.g(value);
        default:
            // Every index the value switch names ends up here when a list is passed.
            return DivText.q(value);
        }
    }

    /**
     * Stores the index without validation.
     */
    public DivTabsTextValidator(int i) {
        this.caseIndex = i;
    }
}

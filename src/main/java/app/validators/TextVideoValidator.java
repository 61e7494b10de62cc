/*
 * Forwards each check to a static method of a DivKit model class or a class nested in one, chosen
 * by the int given to the constructor. isValid(List) hands the list on unchanged, and
 * isValid(Object) first casts the value to Long, String or Double. The two switches share no case
 * number. The number 27 is in neither switch, so it reaches both defaults.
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
import com.yandex.div2.DivVideo;

import java.util.List;

// Dispatches to the DivKit validator selected by type.
public final class TextVideoValidator implements ListValidator, ValueValidator {
    /**
     * Final and the only instance state, so one object always follows the same route.
     */
    public final int type;

    /**
     * There is no range check; any int is kept, and values without a case fall to the defaults.
     */
    public TextVideoValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(List items) {

        switch (this.type) {
            case 0:

                return DivText.Range.m(items);
            case 5:

                return DivTextTemplate.D(items);
            case 7:

                return DivTextTemplate.p(items);
            case 10:

                return DivTextTemplate.A(items);
            case 11:

                return DivTextTemplate.j(items);
            case 12:

                return DivTextTemplate.e(items);
            case 13:

                return DivTextTemplate.t(items);
            case 14:

                return DivTextTemplate.I(items);
            case 15:

                return DivTextTemplate.H(items);
            case 16:

                return DivTextTemplate.EllipsisTemplate.h(items);
            case 19:

                return DivTextTemplate.RangeTemplate.l(items);
            case 28:

                return DivVideo.i(items);
            // Catches 27, each value-side number (1 to 4, 6, 8, 9, 17, 18, 20 to 26) and
            // out-of-range ints.
            default:
                return DivVideo.h(items);
        }
    }

    /**
     * A cast throws ClassCastException when obj has another class; a null obj goes through the
     * cast.
     */
    @Override
    public final boolean isValid(Object obj) {

        switch (this.type) {
            case 1:

                return DivText.Range.i((Long) obj);
            case 2:

                return DivText.Range.d((Long) obj);
            case 3:

                return DivText.Range.b((Long) obj);
            case 4:

                return DivTextRangeBorderTemplate.a((Long) obj);
            case 6:

                return DivTextTemplate.k((Long) obj);
            case 8:

                return DivTextTemplate.s((Long) obj);
            case 9:

                return DivTextTemplate.P((Long) obj);
            case 17:

                return DivTextTemplate.EllipsisTemplate.b((String) obj);
            case 18:

                return DivTextTemplate.RangeTemplate.b((Long) obj);
            case 20:

                return DivTextTemplate.RangeTemplate.j((String) obj);
            case 21:

                return DivTextTemplate.RangeTemplate.k((Long) obj);
            case 22:

                return DivTimer.h((String) obj);
            case 23:

                return DivTimer.g((Long) obj);
            case 24:

                return DivTooltip.c((Long) obj);
            case 25:

                return DivTooltipTemplate.d((Long) obj);
            case 26:

                return DivVideo.w((Double) obj);
            // Casts to String. For example, type 0, whose own case is in the list switch, lands
            // here if used as a value validator.
            default:
                return DivVideo.u((String) obj);
        }
    }
}

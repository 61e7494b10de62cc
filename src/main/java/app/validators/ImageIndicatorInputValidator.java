/*
 * Picks one static check on one of seven DivKit model classes by the int held since construction
 * and returns that check's boolean. isValid(Object) casts its argument to Long, String or Double
 * to suit the target, and isValid(List) forwards the list unchanged. No number has a case in both
 * switches. The number 27 has a case in neither, so it reaches both defaults.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivImageBackgroundTemplate;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivIndicatorTemplate;
import com.yandex.div2.DivInput;

import java.util.List;

// Dispatches to the DivKit validator selected by type.
public final class ImageIndicatorInputValidator implements ValueValidator, ListValidator {
    /**
     * Final and the only state; both overloads branch on it.
     */
    public final int type;

    /**
     * The int is stored without a range check; numbers outside 0 to 28 go to the defaults.
     */
    public ImageIndicatorInputValidator(int i) {
        this.type = i;
    }

    /**
     * A cast below throws ClassCastException for an obj of another class instead of returning
     * false; null passes the cast.
     */
    @Override
    public final boolean isValid(Object obj) {

        switch (this.type) {
            case 0:

                return DivGridTemplate.u((Long) obj);
            case 2:

                return DivImage.p((String) obj);
            case 5:

                return DivImage.c((Long) obj);
            case 7:

                return DivImageBackgroundTemplate.d((Double) obj);
            case 10:

                return DivImageTemplate.D((String) obj);
            case 11:

                return DivImageTemplate.n((String) obj);
            case 15:

                return DivImageTemplate.A((Long) obj);
            case 16:

                return DivIndicator.o((Double) obj);
            case 17:

                return DivIndicator.b((Long) obj);
            case 19:

                return DivIndicator.g((Double) obj);
            case 22:

                return DivIndicatorTemplate.o((Double) obj);
            case 28:

                return DivInput.p((String) obj);
            default:
                // Casts to Long; type 27, every list-side number and out-of-range ints all end
                // here.
                return DivInput.e((Long) obj);
        }
    }

    @Override
    public final boolean isValid(List items) {

        switch (this.type) {
            case 1:

                return DivImage.i(items);
            case 3:

                return DivImage.o(items);
            case 4:

                return DivImage.f(items);
            case 6:

                return DivImage.l(items);
            case 8:

                return DivImageTemplate.v(items);
            case 9:

                return DivImageTemplate.i(items);
            case 12:

                return DivImageTemplate.F(items);
            case 13:

                return DivImageTemplate.o(items);
            case 14:

                return DivImageTemplate.e(items);
            case 18:

                return DivIndicator.p(items);
            case 20:

                return DivIndicator.s(items);
            case 21:

                return DivIndicatorTemplate.n(items);
            case 23:

                return DivIndicatorTemplate.i(items);
            case 24:

                return DivIndicatorTemplate.t(items);
            case 25:

                return DivIndicatorTemplate.f(items);
            case 26:

                return DivIndicatorTemplate.h(items);
            // Reached by 27, by each value-side number (0, 2, 5, 7, 10, 11, 15, 16, 17, 19, 22,
            // 28) and by out-of-range ints; type 0 used with a list ends here, not at
            // DivGridTemplate.u.
            default:
                return DivIndicatorTemplate.c(items);
        }
    }
}

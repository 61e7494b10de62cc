/*
 * Forwards each check to a static method on a DivKit model class or a class nested in one, chosen
 * by an int stored at construction. isValid(Object) casts the value to the Long, String or Double
 * its target takes, and isValid(List) passes the list unchanged. No case number is in both
 * switches. The number 18 is in neither, so it and any number outside 0 to 26 reach both defaults.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivTooltipTemplate;
import com.yandex.div2.DivVideo;
import com.yandex.div2.DivVideoSource;
import com.yandex.div2.DivVideoSourceTemplate;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.div2.DivVisibilityAction;
import com.yandex.div2.DivVisibilityActionTemplate;
import com.yandex.div2.DivWrapContentSizeTemplate;
import com.yandex.div2.IntegerVariableTemplate;
import com.yandex.div2.NumberVariableTemplate;
import com.yandex.div2.StrVariableTemplate;
import com.yandex.div2.UrlVariableTemplate;

import java.util.List;

// Dispatches to the DivKit validator selected by type.
public final class VideoVisibilityValidator implements ValueValidator, ListValidator {
    /**
     * Final and the only state; it fixes which branch each overload takes.
     */
    public final int type;

    /**
     * Stored without a range check, so an unlisted number silently picks the defaults.
     */
    public VideoVisibilityValidator(int i) {
        this.type = i;
    }

    /**
     * Any cast below throws ClassCastException if obj has another class; null gets through the
     * cast.
     */
    @Override
    public final boolean isValid(Object obj) {

        switch (this.type) {
            case 0:

                return DivTooltipTemplate.a((String) obj);
            case 3:

                return DivVideo.p((Long) obj);
            case 7:

                return DivVideoSource.Resolution.d((Long) obj);
            case 8:

                return DivVideoSourceTemplate.ResolutionTemplate.b((Long) obj);
            case 9:

                return DivVideoTemplate.m((Double) obj);
            case 19:

                return DivVisibilityAction.e((Long) obj);
            case 20:

                return DivVisibilityAction.b((Long) obj);
            case 21:

                return DivVisibilityActionTemplate.g((Long) obj);
            case 22:

                return DivVisibilityActionTemplate.f((Long) obj);
            case 23:

                return DivWrapContentSizeTemplate.ConstraintSizeTemplate.b((Long) obj);
            case 24:

                return IntegerVariableTemplate.b((String) obj);
            case 25:

                return NumberVariableTemplate.b((String) obj);
            case 26:

                return StrVariableTemplate.a((String) obj);
            // Casts to String; reached by 18, by each list-side number (1, 2, 4 to 6, 10 to 17)
            // and by ints outside 0 to 26.
            default:
                return UrlVariableTemplate.a((String) obj);
        }
    }

    @Override
    public final boolean isValid(List items) {

        switch (this.type) {
            case 1:

                return DivVideo.v(items);
            case 2:

                return DivVideo.e(items);
            case 4:

                return DivVideo.b(items);
            case 5:

                return DivVideo.o(items);
            case 6:

                return DivVideo.c(items);
            case 10:

                return DivVideoTemplate.c(items);
            case 11:

                return DivVideoTemplate.o(items);
            case 12:

                return DivVideoTemplate.n(items);
            case 13:

                return DivVideoTemplate.j(items);
            case 14:

                return DivVideoTemplate.v(items);
            case 15:

                return DivVideoTemplate.f(items);
            case 16:

                return DivVideoTemplate.K(items);
            case 17:

                return DivVideoTemplate.y(items);
            // Reached by 18, by each value-side number (0, 3, 7 to 9, 19 to 26) and by
            // out-of-range ints; type 3 used as a list validator ends here instead of at
            // DivVideo.p.
            default:
                return DivVideoTemplate.r(items);
        }
    }
}

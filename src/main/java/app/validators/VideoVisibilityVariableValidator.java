/*
 * Forwards each check to a static method on a DivKit model class or a class nested in one, chosen
 * by the int given to the constructor. The list overload hands its argument on unchanged, and the
 * value overload casts it to Long, String or Double. Only 3, 9, 13 and 14 have list cases, and 15
 * has a case in neither switch. Every other number from 0 to 24 has a value case.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivVideo;
import com.yandex.div2.DivVideoSource;
import com.yandex.div2.DivVideoSourceTemplate;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.div2.DivVisibilityAction;
import com.yandex.div2.DivVisibilityActionTemplate;
import com.yandex.div2.DivWrapContentSize;
import com.yandex.div2.IntegerVariable;
import com.yandex.div2.NumberVariable;
import com.yandex.div2.StrVariable;
import com.yandex.div2.UrlVariable;

import java.util.List;

// Dispatches to the DivKit validator selected by type.
public final class VideoVisibilityVariableValidator implements ValueValidator, ListValidator {
    /**
     * Final and the only state, so both overloads keep one route for the object's life.
     */
    public final int type;

    /**
     * Any int is accepted; numbers without a case, such as 15 or 30, go to the defaults.
     */
    public VideoVisibilityVariableValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(List items) {

        switch (this.type) {
            case 3:

                return DivVideo.k(items);
            case 9:

                return DivVideoTemplate.H(items);
            case 13:

                return DivVideoTemplate.t(items);
            case 14:

                return DivVideoTemplate.C(items);
            // Catches 15, every value-side number and any int outside 0 to 24; for example, type 0
            // used with a list ends here.
            default:
                return DivVideoTemplate.F(items);
        }
    }

    /**
     * A cast throws ClassCastException for an obj of another class; null is not stopped by the
     * cast.
     */
    @Override
    public final boolean isValid(Object obj) {

        switch (this.type) {
            case 0:

                return DivVideo.d((String) obj);
            case 1:

                return DivVideo.l((String) obj);
            case 2:

                return DivVideo.r((Double) obj);
            case 4:

                return DivVideo.f((Long) obj);
            case 5:

                return DivVideo.j((String) obj);
            case 6:

                return DivVideoSource.Resolution.c((Long) obj);
            case 7:

                return DivVideoSourceTemplate.ResolutionTemplate.d((Long) obj);
            case 8:

                return DivVideoTemplate.L((String) obj);
            case 10:

                return DivVideoTemplate.h((String) obj);
            case 11:

                return DivVideoTemplate.G((String) obj);
            case 12:

                return DivVideoTemplate.J((Long) obj);
            case 16:

                return DivVideoTemplate.E((Long) obj);
            case 17:

                return DivVisibilityAction.h((String) obj);
            case 18:

                return DivVisibilityAction.f((Long) obj);
            case 19:

                return DivVisibilityActionTemplate.c((String) obj);
            case 20:

                return DivVisibilityActionTemplate.e((Long) obj);
            case 21:

                return DivWrapContentSize.ConstraintSize.b((Long) obj);
            case 22:

                return IntegerVariable.b((String) obj);
            case 23:

                return NumberVariable.b((String) obj);
            case 24:

                return StrVariable.b((String) obj);
            // Casts to String; reached by 15, by the list-side numbers 3, 9, 13 and 14, and by
            // ints outside 0 to 24.
            default:
                return UrlVariable.a((String) obj);
        }
    }
}

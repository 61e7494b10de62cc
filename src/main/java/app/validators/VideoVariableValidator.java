/*
 * Forwards each isValid call to a static check on a DivKit model class or a class nested in one,
 * picked by the int fixed at construction. The list overload passes its argument unchanged, and
 * the value overload casts it to Long or String first. Case numbers run from 0 to 24, with none in
 * both switches. The number 16 is in neither switch, so it and any larger or negative number reach
 * both defaults.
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
import com.yandex.div2.DivWrapContentSizeTemplate;
import com.yandex.div2.IntegerVariableTemplate;
import com.yandex.div2.NumberVariableTemplate;
import com.yandex.div2.StrVariableTemplate;
import com.yandex.div2.UrlVariableTemplate;

import java.util.List;

// Dispatches to the DivKit validator selected by type.
public final class VideoVariableValidator implements ValueValidator, ListValidator {
    /**
     * Final, the only state, and the single input both switches read.
     */
    public final int type;

    /**
     * The int is kept as given; nothing rejects a number without a case.
     */
    public VideoVariableValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(List items) {

        switch (this.type) {
            case 2:

                return DivVideo.s(items);
            case 3:

                return DivVideo.n(items);
            case 8:

                return DivVideoTemplate.B(items);
            case 10:

                return DivVideoTemplate.A(items);
            case 11:

                return DivVideoTemplate.u(items);
            case 12:

                return DivVideoTemplate.D(items);
            case 13:

                return DivVideoTemplate.x(items);
            case 14:

                return DivVideoTemplate.g(items);
            case 15:

                return DivVideoTemplate.q(items);
            // Catches 16, the value-side numbers (0, 1, 4 to 7, 9, 17 to 24) and any int outside 0
            // to 24.
            default:
                return DivVideoTemplate.i(items);
        }
    }

    /**
     * A cast throws ClassCastException for an obj of another class rather than returning false;
     * null passes the cast.
     */
    @Override
    public final boolean isValid(Object obj) {

        switch (this.type) {
            case 0:

                return DivVideo.q((String) obj);
            case 1:

                return DivVideo.g((Long) obj);
            case 4:

                return DivVideo.t((String) obj);
            case 5:

                return DivVideoSource.Resolution.a((Long) obj);
            case 6:

                return DivVideoSourceTemplate.ResolutionTemplate.c((Long) obj);
            case 7:

                return DivVideoTemplate.w((String) obj);
            case 9:

                return DivVideoTemplate.l((String) obj);
            case 17:

                return DivVisibilityAction.g((Long) obj);
            case 18:

                return DivVisibilityAction.a((Long) obj);
            case 19:

                return DivVisibilityActionTemplate.d((Long) obj);
            case 20:

                return DivVisibilityActionTemplate.b((Long) obj);
            case 21:

                return DivWrapContentSizeTemplate.ConstraintSizeTemplate.a((Long) obj);
            case 22:

                return IntegerVariableTemplate.a((String) obj);
            case 23:

                return NumberVariableTemplate.a((String) obj);
            case 24:

                return StrVariableTemplate.b((String) obj);
            // Casts to String. Type 2, which has a list case, ends here when used as a value
            // validator, as do 3, 8 and 10 to 15.
            default:
                return UrlVariableTemplate.b((String) obj);
        }
    }
}

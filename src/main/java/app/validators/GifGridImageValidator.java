/*
 * Selects one static check on a DivKit model class by an int fixed at construction and forwards
 * the argument to it. isValid(Object) casts to the Long, String or Double that its target expects,
 * and isValid(List) passes the list through. No case number is shared between the two switches.
 * The number 27 appears in neither, so it reaches both defaults.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivImage;

import java.util.List;

// Dispatches to the DivKit validator selected by type.
public final class GifGridImageValidator implements ValueValidator, ListValidator {
    /**
     * The only field; it is final, so the constructor settles the routing for both overloads.
     */
    public final int type;

    public GifGridImageValidator(int i) {
        this.type = i;
    }

    /**
     * A value whose class differs from the cast's type raises ClassCastException; null is not
     * stopped by the cast.
     */
    @Override
    public final boolean isValid(Object obj) {

        switch (this.type) {
            case 0:

                return DivGalleryTemplate.d((Long) obj);
            case 2:

                return DivGifImage.n((Long) obj);
            case 4:

                return DivGifImage.g((Long) obj);
            case 7:

                return DivGifImageTemplate.p((String) obj);
            case 8:

                return DivGifImageTemplate.h((String) obj);
            case 11:

                return DivGifImageTemplate.d((Double) obj);
            case 12:

                return DivGifImageTemplate.k((Long) obj);
            case 17:

                return DivGrid.k((Long) obj);
            case 20:

                return DivGridTemplate.o((String) obj);
            case 22:

                return DivGridTemplate.a((Long) obj);
            case 26:

                return DivGridTemplate.B((Long) obj);
            case 28:

                return DivImage.q((Long) obj);
            // Casts to Double, not String. Type 27, each list-side number and any int outside 0 to
            // 28 arrive here, and an obj that is not a Double throws at the cast.
            default:
                return DivImage.d((Double) obj);
        }
    }

    @Override
    public final boolean isValid(List items) {

        switch (this.type) {
            case 1:

                return DivGifImage.j(items);
            case 3:

                return DivGifImage.p(items);
            case 5:

                return DivGifImage.r(items);
            case 6:

                return DivGifImageTemplate.A(items);
            case 9:

                return DivGifImageTemplate.b(items);
            case 10:

                return DivGifImageTemplate.q(items);
            case 13:

                return DivGrid.r(items);
            case 14:

                return DivGrid.c(items);
            case 15:

                return DivGrid.g(items);
            case 16:

                return DivGrid.l(items);
            case 18:

                return DivGrid.u(items);
            case 19:

                return DivGridTemplate.D(items);
            case 21:

                return DivGridTemplate.c(items);
            case 23:

                return DivGridTemplate.d(items);
            case 24:

                return DivGridTemplate.h(items);
            case 25:

                return DivGridTemplate.y(items);
            // Reached by 27, by each value-side number (0, 2, 4, 7, 8, 11, 12, 17, 20, 22, 26, 28)
            // and by out-of-range ints; type 0 called with a list ends at DivImage.n.
            default:
                return DivImage.n(items);
        }
    }
}

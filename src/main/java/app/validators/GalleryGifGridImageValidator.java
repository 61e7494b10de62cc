/*
 * Forwards each check to one static method of a DivKit model class, picked by an int fixed at
 * construction. isValid(List) passes the list on unchanged, while isValid(Object) first casts the
 * value to the Long, String or Double that its target takes. No case number appears in both
 * switches, so a type has its own branch in at most one overload and falls to the other overload's
 * default. The number 26 appears in neither switch.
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
public final class GalleryGifGridImageValidator implements ListValidator, ValueValidator {
    /**
     * Final and the only instance state, so the route never changes after construction.
     */
    public final int type;

    public GalleryGifGridImageValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(List items) {

        switch (this.type) {
            case 0:

                return DivGalleryTemplate.f(items);
            case 1:

                return DivGalleryTemplate.B(items);
            case 3:

                return DivGifImage.c(items);
            case 5:

                return DivGifImage.l(items);
            case 7:

                return DivGifImage.k(items);
            case 8:

                return DivGifImageTemplate.t(items);
            case 9:

                return DivGifImageTemplate.y(items);
            case 10:

                return DivGifImageTemplate.m(items);
            case 12:

                return DivGifImageTemplate.D(items);
            case 13:

                return DivGifImageTemplate.g(items);
            case 14:

                return DivGifImageTemplate.w(items);
            case 15:

                return DivGifImageTemplate.s(items);
            case 18:

                return DivGrid.o(items);
            case 19:

                return DivGrid.d(items);
            case 21:

                return DivGridTemplate.r(items);
            case 22:

                return DivGridTemplate.x(items);
            case 23:

                return DivGridTemplate.b(items);
            case 24:

                return DivGridTemplate.f(items);
            case 25:

                return DivGridTemplate.q(items);
            // Reached by each value-side number (2, 4, 6, 11, 16, 17, 20, 27, 28), by 26, and by
            // anything outside 0 to 28.
            default:
                return DivGridTemplate.p(items);
        }
    }

    /**
     * A cast below throws ClassCastException when obj has another class, so the check fails with
     * an exception rather than false; null passes the cast unchanged.
     */
    @Override
    public final boolean isValid(Object obj) {

        switch (this.type) {
            case 2:

                // For example, type 2 ends here with obj cast to Long, but the same instance given
                // a list falls through to DivGridTemplate.p.
                return DivGalleryTemplate.o((Long) obj);
            case 4:

                return DivGifImage.o((String) obj);
            case 6:

                return DivGifImage.q((Double) obj);
            case 11:

                return DivGifImageTemplate.i((Long) obj);
            case 16:

                return DivGrid.h((String) obj);
            case 17:

                return DivGrid.i((Long) obj);
            case 20:

                return DivGrid.p((Long) obj);
            case 27:

                return DivGridTemplate.F((Double) obj);
            case 28:

                return DivGridTemplate.C((Long) obj);
            // Type 26, every list-side number and any value outside 0 to 28 end here, with obj
            // cast to String.
            default:
                return DivImage.k((String) obj);
        }
    }
}

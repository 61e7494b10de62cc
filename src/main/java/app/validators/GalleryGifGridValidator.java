/*
 * Routes each isValid call to one static check on one of five DivKit model classes, selected by
 * the int stored at construction. The list overload hands its argument on unchanged, and the value
 * overload casts it to Long, Double or String first. The two switches split the case numbers with
 * no overlap. The number 25 sits in neither switch, so it reaches both defaults.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivGridTemplate;

import java.util.List;

// Dispatches to the DivKit validator selected by type.
public final class GalleryGifGridValidator implements ValueValidator, ListValidator {
    /**
     * Set once and never changed; both overloads read it, so one instance keeps a single route.
     */
    public final int type;

    /**
     * There is no range check: an int outside 0 to 28 is kept and sent to a default like any
     * unlisted number.
     */
    public GalleryGifGridValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isValid(List items) {

        switch (this.type) {
            case 2:

                return DivGalleryTemplate.F(items);
            case 3:

                return DivGalleryTemplate.i(items);
            case 7:

                return DivGifImage.s(items);
            case 11:

                return DivGifImageTemplate.a(items);
            case 12:

                return DivGifImageTemplate.C(items);
            case 13:

                return DivGifImageTemplate.v(items);
            case 14:

                return DivGifImageTemplate.B(items);
            case 15:

                return DivGifImageTemplate.f(items);
            case 18:

                return DivGrid.t(items);
            case 19:

                return DivGrid.b(items);
            case 20:

                return DivGrid.e(items);
            case 23:

                return DivGridTemplate.j(items);
            case 24:

                return DivGridTemplate.k(items);
            case 26:

                return DivGridTemplate.i(items);
            case 27:

                return DivGridTemplate.E(items);
            case 28:

                return DivGridTemplate.e(items);
            // Catches type 25, the value-side numbers (0, 1, 4, 5, 6, 8, 9, 10, 16, 17, 21, 22)
            // and out-of-range ints.
            default:
                return DivGridTemplate.A(items);
        }
    }

    /**
     * A cast here fails with ClassCastException, not false, when the value has the wrong class;
     * null passes the cast.
     */
    @Override
    public final boolean isValid(Object obj) {

        switch (this.type) {
            case 0:

                return DivGalleryTemplate.p((Double) obj);
            case 1:

                return DivGalleryTemplate.h((Long) obj);
            case 4:

                return DivGalleryTemplate.m((Long) obj);
            case 5:

                return DivGalleryTemplate.C((Long) obj);
            case 6:

                return DivGifImage.d((String) obj);
            case 8:

                return DivGifImage.b((Double) obj);
            case 9:

                return DivGifImage.a((Long) obj);
            case 10:

                return DivGifImage.f((String) obj);
            case 16:

                return DivGifImageTemplate.o((Double) obj);
            case 17:

                return DivGifImageTemplate.e((Long) obj);
            case 21:

                return DivGrid.a((Double) obj);
            case 22:

                return DivGrid.f((Long) obj);
            // Type 2 has only a list case, so calling this overload with it lands here and casts
            // obj to String.
            default:
                return DivGridTemplate.w((String) obj);
        }
    }
}

/*
 * Forwards each isValid call to a static check on one of five DivKit model classes, chosen by the
 * int passed to the constructor. The list overload passes its argument straight through, and the
 * value overload casts it to Long, String or Double before the call. The two switches use disjoint
 * case numbers. The number 28 is in neither switch and reaches both defaults.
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
public final class GifGridValidator implements ListValidator, ValueValidator {
    /**
     * Final, the only state, and read by both switches.
     */
    public final int type;

    /**
     * Any int is stored as given; an unlisted value is not rejected but routed to a default.
     */
    public GifGridValidator(int type) {
        this.type = type;
    }

    @Override
    public final boolean isValid(List items) {

        switch (this.type) {
            case 0:

                return DivGalleryTemplate.D(items);
            case 1:

                return DivGalleryTemplate.a(items);
            case 2:

                return DivGalleryTemplate.w(items);
            case 6:

                return DivGifImage.e(items);
            case 7:

                return DivGifImage.h(items);
            case 8:

                return DivGifImage.m(items);
            case 9:

                return DivGifImageTemplate.n(items);
            case 13:

                return DivGifImageTemplate.u(items);
            case 14:

                return DivGifImageTemplate.c(items);
            case 15:

                return DivGifImageTemplate.z(items);
            case 16:

                return DivGifImageTemplate.j(items);
            case 21:

                return DivGrid.q(items);
            case 22:

                return DivGridTemplate.g(items);
            case 23:

                return DivGridTemplate.l(items);
            case 24:

                return DivGridTemplate.s(items);
            case 26:

                return DivGridTemplate.z(items);
            // Gets 28, the value-side numbers 3, 4, 5, 10, 11, 12, 17, 18, 19, 20, 25 and 27, and
            // anything outside 0 to 28.
            default:
                return DivGridTemplate.n(items);
        }
    }

    /**
     * Each cast throws ClassCastException if obj has a different class; a null obj gets past the
     * cast.
     */
    @Override
    public final boolean isValid(Object obj) {

        switch (this.type) {
            case 3:

                return DivGalleryTemplate.j((Long) obj);
            case 4:

                return DivGifImage.t((String) obj);
            case 5:

                return DivGifImage.i((Long) obj);
            case 10:

                return DivGifImageTemplate.r((String) obj);
            case 11:

                return DivGifImageTemplate.x((String) obj);
            case 12:

                return DivGifImageTemplate.l((Long) obj);
            case 17:

                return DivGrid.n((String) obj);
            case 18:

                return DivGrid.m((Long) obj);
            case 19:

                return DivGrid.j((Double) obj);
            case 20:

                return DivGrid.s((Long) obj);
            case 25:

                return DivGridTemplate.v((Long) obj);
            case 27:

                return DivGridTemplate.m((Double) obj);
            // Casts to Long. For example, type 0, which has a list case, lands here when used as a
            // value validator.
            default:
                return DivGridTemplate.t((Long) obj);
        }
    }
}

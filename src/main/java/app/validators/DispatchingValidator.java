/*
 * Maps one integer, fixed at construction, to one target per interface: the same index is read by
 * three separate switches, so it picks a component provider when the object acts as a
 * ComponentFactory, a list check as a ListValidator and a single-value check as a ValueValidator.
 * Each method only casts or passes on its input, calls one static method and returns that result
 * unchanged. The index is final, so an instance gives the same target for the same method on every
 * call.
 */
package app.validators;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivEdgeInsets;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivExtensionTemplate;
import com.yandex.div2.DivFadeTransition;
import com.yandex.div2.DivFadeTransitionTemplate;
import com.yandex.div2.DivFixedCountTemplate;
import com.yandex.div2.DivFixedLengthInputMask;
import com.yandex.div2.DivFixedLengthInputMaskTemplate;
import com.yandex.div2.DivFixedSize;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivFocusTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGalleryTemplate;

import f9.ComponentContainer;
import f9.ComponentFactory;
import xa.Aggregator;
import xa.CachedSingleton;
import xa.Listener;

import java.util.List;
import java.util.Set;

public final class DispatchingValidator implements ValueValidator, ListValidator, ComponentFactory {
    /**
     * Read by all three switches; each switch sends any index it does not name to its own default,
     * so every int yields some target and none is rejected.
     */
    public final int caseIndex;

    public DispatchingValidator(int i) {
        this.caseIndex = i;
    }

    @Override // f9.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        // Only 0 to 3 have their own branches here; 4, any larger value and any negative value
        // take the default.
        switch (this.caseIndex) {
            case 0:
                return ExecutorsRegistrar.b.get();
            case 1:
                return TransportRegistrar.a(componentContainer);
            case 2:
                // The listener set is taken from the container before the shared instance is
                // resolved. Both go into a new Aggregator built on every call, while the second
                // argument is the same object on every call once it exists.
                Set listeners = componentContainer.setOf(Listener.class);
                // lazily created shared instance, double-checked under the class lock
                CachedSingleton cachedSingleton = CachedSingleton.instance;
                if (cachedSingleton == null) {
                    synchronized (CachedSingleton.class) {
                        // Read again inside the lock: a thread that waited here while another
                        // thread created the instance finds it and reuses it instead of storing a
                        // second one over it.
                        cachedSingleton = CachedSingleton.instance;
                        if (cachedSingleton == null) {
                            cachedSingleton = new CachedSingleton();
                            CachedSingleton.instance = cachedSingleton;
                        }
                    }
                }
                return new Aggregator(listeners, cachedSingleton);
            case 3:
                return FirebaseSessionsRegistrar.e(componentContainer);
            default:
                return FirebaseSessionsRegistrar.c(componentContainer);
        }
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public boolean isValid(List value) {
        // Only 11, 14, 18, 22 and 25 are named. Every other index, including those the value
        // switch names such as 0, runs DivGalleryTemplate.g.
        switch (this.caseIndex) {
            case 11:
                return DivFixedLengthInputMaskTemplate.a(value);
            case 14:
                return DivFocus.c(value);
            case 18:
                return DivFocusTemplate.e(value);
            case 22:
                return DivGallery.n(value);
            case 25:
                return DivGallery.o(value);
            default:
                return DivGalleryTemplate.g(value);
        }
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public boolean isValid(Object value) {
        // Each branch casts to the type its check takes, so an argument of another type throws
        // ClassCastException before any check runs; null passes the cast and reaches the callee as
        // is. Example: index 6 expects a Double, so passing a Long there throws.
        switch (this.caseIndex) {
            case 0:
                return DivEdgeInsets.b((Long) value);
            case 1:
                return DivEdgeInsetsTemplate.a((Long) value);
            case 2:
                return DivEdgeInsetsTemplate.h((Long) value);
            case 3:
                return DivEdgeInsetsTemplate.i((Long) value);
            case 4:
                return DivExtensionTemplate.a((String) value);
            case 5:
                return DivFadeTransition.b((Long) value);
            case 6:
                return DivFadeTransitionTemplate.d((Double) value);
            case 7:
                return DivFadeTransitionTemplate.a((Long) value);
            case 8:
                return DivFixedCountTemplate.a((Long) value);
            case 9:
                return DivFixedLengthInputMask.c((String) value);
            case 10:
                return DivFixedLengthInputMask.PatternElement.a((String) value);
            case 12:
                return DivFixedLengthInputMaskTemplate.PatternElementTemplate.c((String) value);
            case 13:
                return DivFixedSize.a((Long) value);
            case 15:
                return DivFocus.NextFocusIds.d((String) value);
            case 16:
                return DivFocus.NextFocusIds.e((String) value);
            case 17:
                return DivFocus.NextFocusIds.h((String) value);
            case 19:
                return DivFocusTemplate.NextFocusIdsTemplate.f((String) value);
            case 20:
                return DivFocusTemplate.NextFocusIdsTemplate.a((String) value);
            case 21:
                return DivFocusTemplate.NextFocusIdsTemplate.d((String) value);
            case 23:
                return DivGallery.r((Long) value);
            case 24:
                return DivGallery.b((Double) value);
            case 26:
                return DivGallery.p((Long) value);
            case 27:
                return DivGallery.s((Long) value);
            // Reached by 28 and above, negatives, and the list-only indices 11, 14, 18, 22 and 25,
            // each cast to String.
            default:
                return DivGalleryTemplate.q((String) value);
        }
    }
}

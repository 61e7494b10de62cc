/*
 * Combines three roles behind one integer kind: a single-value validator, a list validator and a
 * component factory. Each of the three methods reads kind on its own. For example, kind 1 selects
 * a list check in the list overload and a performance registrar call in create. The validators
 * forward to static checks in div2 model classes. The factory either returns a shared executor or
 * hands the container to a registrar's static method. Kind 27 is tested in neither validator
 * chain, so it reaches both validator fallbacks.
 */
package app.validators;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivCornersRadius;
import com.yandex.div2.DivCornersRadiusTemplate;
import com.yandex.div2.DivCurrencyInputMask;
import com.yandex.div2.DivCurrencyInputMaskTemplate;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivData;
import com.yandex.div2.DivDisappearAction;
import com.yandex.div2.DivDisappearActionTemplate;
import com.yandex.div2.DivDownloadCallbacks;
import com.yandex.div2.DivDownloadCallbacksTemplate;
import com.yandex.div2.DivEdgeInsets;
import components.ComponentFactory;
import components.LazyValue;
import components.RegistryComponent;
import concurrent.SharedExecutor;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Because kind is read separately in each method, one instance can serve as a validator and as a
 * factory without extra state.
 */
public final class RegistryValidator implements ValueValidator, ListValidator, ComponentFactory {

    /**
     * Stores the selector as given. Each method decides alone what the number means.
     */
    public RegistryValidator(int kind) {
        this.kind = kind;
    }

    // Selects which validator or factory this instance delegates to.
    public final int kind;

    /**
     * List kinds here are 1 to 4, 11, 13 to 16, 18, 20, 21 and 26. The first branch whose kind
     * matches returns its check's result.
     */
    @Override
    public boolean isValid(List list) {
        if (kind == 1) {
            return DivContainerTemplate.j(list);
        }
        if (kind == 2) {
            return DivContainerTemplate.e(list);
        }
        if (kind == 3) {
            return DivContainerTemplate.h(list);
        }
        if (kind == 4) {
            return DivContainerTemplate.a(list);
        }
        if (kind == 11) {
            return DivCustom.k(list);
        }
        if (kind == 13) {
            return DivCustom.a(list);
        }
        if (kind == 14) {
            return DivCustom.g(list);
        }
        if (kind == 15) {
            return DivCustomTemplate.x(list);
        }
        if (kind == 16) {
            return DivCustomTemplate.m(list);
        }
        if (kind == 18) {
            return DivCustomTemplate.t(list);
        }
        if (kind == 20) {
            return DivCustomTemplate.h(list);
        }
        if (kind == 21) {
            return DivData.e(list);
        }
        if (kind == 26) {
            return DivDownloadCallbacks.a(list);
        }
        // Receives kinds 0, 27 and every other kind not tested above when they are given a list.
        return DivDownloadCallbacksTemplate.c(list);
    }

    /**
     * Kinds 12 and 17 cast to Double and kinds 9 and 10 cast to String. The rest cast to Long, so
     * a mismatched runtime type throws ClassCastException.
     */
    @Override
    public boolean isValid(Object value) {
        if (kind == 0) {
            return DivContainerTemplate.w((Long) value);
        }
        if (kind == 5) {
            return DivCornersRadius.c((Long) value);
        }
        if (kind == 6) {
            return DivCornersRadius.f((Long) value);
        }
        if (kind == 7) {
            return DivCornersRadiusTemplate.g((Long) value);
        }
        if (kind == 8) {
            return DivCornersRadiusTemplate.c((Long) value);
        }
        if (kind == 9) {
            return DivCurrencyInputMask.d((String) value);
        }
        if (kind == 10) {
            return DivCurrencyInputMaskTemplate.c((String) value);
        }
        if (kind == 12) {
            return DivCustom.p((Double) value);
        }
        if (kind == 17) {
            return DivCustomTemplate.v((Double) value);
        }
        if (kind == 19) {
            return DivCustomTemplate.w((Long) value);
        }
        if (kind == 22) {
            return DivDisappearAction.b((Long) value);
        }
        if (kind == 23) {
            return DivDisappearAction.g((Long) value);
        }
        if (kind == 24) {
            return DivDisappearActionTemplate.d((Long) value);
        }
        if (kind == 25) {
            return DivDisappearActionTemplate.c((Long) value);
        }
        if (kind == 28) {
            return DivEdgeInsets.k((Long) value);
        }
        // Falls back to a Long check for kind 27, kinds above 28 and list kinds passed a single
        // value.
        return DivEdgeInsets.i((Long) value);
    }

    /**
     * Builds the component for the given container. Kinds 1, 2 and the fallback forward the
     * container to a registrar method. Kind 0 does not use it.
     */
    @Override
    public Object create(RegistryComponent container) {
        if (kind == 0) {
            // Reads the registrar's static field before handing out the shared instance.
            LazyValue<ScheduledExecutorService> scheduler = ExecutorsRegistrar.a;
            // The field read above is not a compile-time constant. Touching it makes the JVM
            // initialize ExecutorsRegistrar if that has not happened yet, so the registrar's
            // static setup has finished by the time the shared executor is returned.
            return SharedExecutor.INSTANCE;
        }
        if (kind == 1) {
            return FirebasePerfRegistrar.a(container);
        }
        if (kind == 2) {
            return FirebaseSessionsRegistrar.b(container);
        }
        // Used for kind 3 and for any kind other than 0, 1 or 2. For example, kind 28 also ends
        // here and is given the container.
        return FirebaseSessionsRegistrar.a(container);
    }
}

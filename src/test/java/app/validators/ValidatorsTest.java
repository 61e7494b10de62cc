/*
 * Checks that validators built with a case number test the field that number selects, and that the
 * factory cases build their components from a ComponentContainer. Each row of the value table
 * pairs a validator with one value its field accepts and one it refuses. A second loop checks the
 * list form of some cases with a one-item list and an empty one. The factory test counts which
 * types the container is asked for. It then checks that two Aggregators made by case 2 keep the
 * container's set and share one `shared` object.
 */
package app.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import concurrent.SharedExecutor;
import f9.ComponentContainer;
import xa.Aggregator;
import xa.Listener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Dispatch of the merged DivKit field validators and of the Firebase component factories. */
public class ValidatorsTest {

    @Test
    public void eachCaseNumberChecksItsOwnField() {
        // validator, a value its field accepts, a value it refuses
        Object[][] values = {
                {new DivFadeGalleryValidator(0), 300L, -1L},
                {new DivFadeGalleryValidator(1), 0.5, 1.5},
                {new DivFadeGalleryValidator(5), "0", ""},
                // 4 has its own list check, so its value goes to the default (a Long)
                {new DivFadeGalleryValidator(4), 0L, -5L},
                {new RegistryValidator(9), "ru_RU", ""},
                {new RegistryValidator(12), 1.0, -0.1},
                {new RegistryValidator(27), 4L, -4L},
                // a video resolution is a positive size
                {new VideoVariableValidator(5), 720L, 0L},
                {new VideoVariableValidator(22), "counter", ""},
        };
        // Row layout is fixed: c[0] is the validator, c[1] must pass and c[2] must fail.
        for (Object[] c : values) {
            ValueValidator validator = (ValueValidator) c[0];
            // The class name and the value go into each assertion message, so a failing row names
            // itself.
            String name = c[0].getClass().getSimpleName() + " ";
            assertTrue(name + c[1], validator.isValid(c[1]));
            assertFalse(name + c[2], validator.isValid(c[2]));
        }
        ListValidator[] lists = {
                new DivFadeGalleryValidator(4), new DivFadeGalleryValidator(0),
                new RegistryValidator(1), new RegistryValidator(27),
                new VideoVariableValidator(2), new VideoVariableValidator(16),
        };
        for (ListValidator validator : lists) {
            // Only two sizes are checked: a one-element list passes and an empty list fails, for
            // every validator in the array.
            assertTrue(validator.isValid(Collections.singletonList("item")));
            assertFalse(validator.isValid(Collections.emptyList()));
        }
    }

    @Test
    public void factoryCasesBuildTheirComponents() {
        // A singleton set lets assertSame prove that the Aggregator keeps the very set the
        // container returned.
        final Set<Listener> listeners = Collections.singleton(new Listener() { });
        final List<Class<?>> asked = new ArrayList<>();
        // The stub implements only setOf and records each requested type. The unchecked cast holds
        // because only Listener sets are asked for.
        ComponentContainer container = new ComponentContainer() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> Set<T> setOf(Class<T> type) {
                asked.add(type);
                return (Set<T>) listeners;
            }
        };
        Aggregator first = (Aggregator) new DispatchingValidator(2).create(container);
        Aggregator second = (Aggregator) new DispatchingValidator(2).create(container);
        // Two create calls give two entries, so each create asks the container for Listener
        // exactly once.
        assertEquals(Arrays.asList(Listener.class, Listener.class), asked);
        assertSame(listeners, first.listeners);
        assertNotNull(first.shared);
        assertSame(first.shared, second.shared);

        assertSame(ExecutorsRegistrar.b.get(), new DispatchingValidator(0).create(container));
        // Passing null shows that this case returns SharedExecutor.INSTANCE without touching the
        // container.
        assertSame(SharedExecutor.INSTANCE, new RegistryValidator(0).create(null));
    }
}

/*
 * Saves every static field of AdManager and SplashActivity.launchCount in before() and writes the
 * saved values back in after(), so it wraps each test as a JUnit rule. The saved map is keyed by
 * Field, so saving the same field twice keeps only the last value.
 */
package ads;

import com.prilavel.castlevideos.activity.SplashActivity;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts back, after each test, AdManager's statics and SplashActivity.launchCount as they were
 * before it: they live on from test to test, so a setting left changed would steer later tests.
 */
public final class KeepAdSettings extends ExternalResource {
    private final Map<Field, Object> saved = new HashMap<>();

    @Override
    protected void before() throws Exception {
        for (Field field : AdManager.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                keep(field);
            }
        }
        // getField finds only public fields, so launchCount must stay public for this lookup to
        // work.
        keep(SplashActivity.class.getField("launchCount"));
    }

    private void keep(Field field) throws IllegalAccessException {
        field.setAccessible(true);
        Object value = field.get(null);
        // A List is copied here because tests can change it in place, and a kept reference would
        // change along with it.
        saved.put(field, value instanceof List ? new ArrayList<>((List<?>) value) : value);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void after() {
        saved.forEach((field, value) -> {
            try {
                // A list field is refilled in place rather than replaced, so it is restored even
                // when the field itself is final.
                if (value instanceof List) {
                    List<Object> list = (List<Object>) field.get(null);
                    list.clear();
                    list.addAll((List<?>) value);
                } else if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(null, value);
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}

// Stand-in for androidx.core's LocaleListCompatWrapper (package-private in core 1.6.0) under the
// renamed name: the locale list used below API 24, without repeats.
package app.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleListWrapper implements LocaleListImpl {
    public final List<Locale> locales = new ArrayList<>();

    public LocaleListWrapper(Locale... locales) {
        for (Locale locale : locales) {
            if (locale == null) {
                // The index counts the locales kept so far, not the argument's position. For (en,
                // en, null) this says list[1], where androidx names list[2].
                throw new NullPointerException("list[" + this.locales.size() + "] is null");
            }
            if (!this.locales.contains(locale)) {
                this.locales.add(locale);
            }
        }
    }

    @Override
    public Locale get(int index) {
        return locales.get(index);
    }

    @Override
    public int size() {
        return locales.size();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListWrapper && locales.equals(((LocaleListWrapper) other).locales);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }

    @Override
    public String toString() {
        return locales.toString();
    }
}

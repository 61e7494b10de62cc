// Stand-in for androidx.core's LocaleListInterface (package-private in core 1.6.0) under the
// renamed name: an ordered list of locales.
package app.compat;

import java.util.Locale;

public interface LocaleListImpl {
    Locale get(int index);

    int size();
}

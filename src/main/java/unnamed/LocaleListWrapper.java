/*
 * Wraps an Android LocaleList so that equality, hashing and the string form all come straight from
 * the wrapped list. Two wrappers are equal exactly when their lists are equal, and a non-wrapper
 * or null compares unequal.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList locales;

    public LocaleListWrapper(LocaleList localeList) {
        super();
        this.locales = localeList;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LocaleListWrapper)) {
            return false;
        }
        LocaleList other2 = ((LocaleListWrapper) other).locales;
        return this.locales.equals(other2);
    }

    @Override
    public final int hashCode() {
        return locales.hashCode();
    }

    @Override
    public final String toString() {
        return locales.toString();
    }
}

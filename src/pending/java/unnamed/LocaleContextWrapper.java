/*
 * Builds a Context whose configuration locale comes from the locale string the provider supplies.
 * parseLocale turns that string into a Locale from a two-letter language and an optional part
 * after a separator.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleContextWrapper {
    public final ValueProvider localeProvider;

    static {
        PropertyRef property = PropertyRegistry.property;
    }

    public LocaleContextWrapper(ValueProvider valueProvider) {
        this.localeProvider = valueProvider;
    }

    /**
     * Strings of two characters or fewer become a language-only Locale. Longer ones take
     * characters 0 and 1 as the language and everything from index 3 as the country, skipping the
     * separator. The suffixes hans, hant and form become an empty country. Examples: pt-BR gives
     * pt and BR, and zh-Hant gives zh with an empty country.
     */
    public static Locale parseLocale(String str) {
        if (str.length() <= 2) {
            return new Locale(str);
        }
        String substring = str.substring(0, 2);
        String substring2 = str.substring(3);
        if ("hans".equalsIgnoreCase(substring2)) {
            substring2 = "";
        } else if ("hant".equalsIgnoreCase(substring2)) {
            substring2 = "";
        } else if ("form".equalsIgnoreCase(substring2)) {
            substring2 = "";
        }
        return new Locale(substring, substring2);
    }

    public final Context createLocalizedContext(Context context) {
        // Works on a copy of the current configuration, so only the locale changes and the
        // original context's resources stay as they were.
        Configuration overrideConfiguration = new Configuration(context.getResources().getConfiguration());
        String str = ((LocaleSettings) this.localeProvider.get()).locale;

        overrideConfiguration.setLocale(parseLocale(str));
        Context context2 = context.createConfigurationContext(overrideConfiguration);
        return context2;
    }
}

/*
 * Formats an int as a locale-aware integer string with no grouping separators, padded to one or
 * two digits. Each NumberFormat it builds is cached under a key made from the digit count and the
 * locale tag, and is reused on later calls.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class NumberFormatter {
    /**
     * Keys look like "2.40.false.en-US". The map holds its keys weakly, so an entry can be dropped
     * once nothing else holds its key string.
     */
    public static final WeakHashMap formatCache = new WeakHashMap();

    public static String formatInteger(int value, Locale locale, int flags) {
        // Flag bit 1 lowers the minimum to one digit, so 7 formats as "7" rather than "07".
        boolean singleDigit = (flags & 1) != 0;
        int minDigits = singleDigit ? 1 : 2;
        // Flag bit 8 discards any given locale in favour of the default one.
        if ((flags & 8) != 0) {
            locale = null;
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // The key must change whenever the digit count or the locale changes, because the cached
        // formatter is configured with both.
        String str = minDigits + ".40.false." + locale.toLanguageTag();
        WeakHashMap weakHashMap = formatCache;
        Object obj = weakHashMap.get(str);
        if (obj == null) {
            NumberFormat integerInstance = NumberFormat.getIntegerInstance(locale);
            integerInstance.setGroupingUsed(false);
            integerInstance.setMinimumIntegerDigits(minDigits);
            integerInstance.setMaximumIntegerDigits(40);
            weakHashMap.put(str, integerInstance);
            obj = integerInstance;
        }
        return ((NumberFormat) obj).format(Integer.valueOf(value));
    }
}

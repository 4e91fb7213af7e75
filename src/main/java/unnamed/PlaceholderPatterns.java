/*
 * Exposes a zero index constant; loading the class also compiles a "${...}" placeholder regex,
 * which is not stored.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class PlaceholderPatterns {
    public static final int FIRST_INDEX = 0;

    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}

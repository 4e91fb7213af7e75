/*
 * Holds one shared INSTANCE, created once when the class is first initialized.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static final EmptyMapHolder INSTANCE;

    static {
        EmptyMapHolder instance = new EmptyMapHolder();
        Map map = Collections.EMPTY_MAP;
        INSTANCE = instance;
    }
}

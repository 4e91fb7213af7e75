/*
 * Builds, at class load, a table indexed by WebView console level ordinal that gives ERROR 1,
 * WARNING 2, DEBUG 3 and any other level 0.
 */
package unnamed;

import android.webkit.ConsoleMessage;

public abstract class ConsoleLevelMap {
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel;

    static {
        int[] levels = new int[ConsoleMessage.MessageLevel.values().length];
        // Each guard skips a level that the running platform lacks, leaving its slot at 0.
        try {
            levels[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levels[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levels[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = levels;
    }
}

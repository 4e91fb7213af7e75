/*
 * Holds a mutable prefix string that starts from PrefixDefaults.DEFAULT and can be set back to
 * "#".
 */
package unnamed;

import kotlin.text.StringsKt;

public final class CommentPrefix {
    public String prefix;

    public CommentPrefix() {
        PrefixDefaults.INSTANCE.getClass();
        this.prefix = PrefixDefaults.DEFAULT.prefix;
    }

    public final void resetPrefix() {
        // When this check is true, kd0.p is called with the message and the prefix stays
        // unchanged.
        if (StringsKt.F("#", '\n') || StringsKt.F("#", '\r')) {
            kd0.p("LF and CR characters are prohibited in prefix, but was #");
            return;
        }
        this.prefix = "#";
    }
}

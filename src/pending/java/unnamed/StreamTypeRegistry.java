/*
 * Holds a static set built by cfa.c from the single nl9.a descriptor of InputStream.
 */
package unnamed;

import java.io.InputStream;
import java.util.Set;

public abstract class StreamTypeRegistry {
    public static final Set streamTypes;

    static {
        streamTypes = cfa.c(new oo1[]{nl9.a(InputStream.class)});
    }
}

/*
 * Builds one shared yh5 at class load from two maps. The extensions map gets three
 * class-to-encoder entries: ec9, lg7 and kg7. The overrides map starts empty and only sees
 * removals, so it stays empty. Copies of both maps are passed on with byte 15.
 */
package unnamed;

import java.util.HashMap;

public abstract class ec9 {
    public static final yh5 a;

    static {
        HashMap extensions = new HashMap();
        HashMap overrides = new HashMap();
        Class key0 = ec9.class;
        Object encoder0 = en0.a;
        extensions.put(key0, encoder0);
        overrides.remove(key0);
        Class key1 = lg7.class;
        Object encoder1 = dn0.a;
        extensions.put(key1, encoder1);
        overrides.remove(key1);
        Class key2 = kg7.class;
        Object encoder2 = cn0.a;
        extensions.put(key2, encoder2);
        overrides.remove(key2);
        a = new yh5(new HashMap(extensions), new HashMap(overrides), ((byte)15));
    }
}

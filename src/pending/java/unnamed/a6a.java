/*
 * Enum of three modes, Inherit, SecureOn and SecureOff, with entries built once from values() by
 * tae.u.
 */
package unnamed;

public enum a6a {
    Inherit,
    SecureOn,
    SecureOff;

    private static final su3 $ENTRIES = tae.u(values());

    public static su3 getEntries() {
        return $ENTRIES;
    }
}

/*
 * Two-value enum whose entries collection is built once from values() by tae.u.
 */
package unnamed;

public enum MinMaxMode {
    Min,
    Max;

    private static final su3 $ENTRIES = tae.u(values());

    public static su3 getEntries() {
        return $ENTRIES;
    }
}

/*
 * Two outcomes of an action, dismissed or performed, with their entries list.
 */
package unnamed;

public enum ActionOutcome {
    Dismissed,
    ActionPerformed;

    private static final su3 $ENTRIES = tae.u(values());

    public static su3 getEntries() {
        return $ENTRIES;
    }
}

/*
 * Lists four ad networks, each paired with a lowercase label string. The constants are also
 * exposed through a static entries collection built once from values().
 */
package unnamed;

public enum AdNetwork {
    AdMob("admob"),
    Prebid("prebid"),
    Liftoff("liftoff"),
    Unknown("unknown");

    private static final su3 $ENTRIES = tae.u(values());
    private final String label;

    private AdNetwork(String label) {
        this.label = label;
    }

    public static su3 getEntries() {
        return AdNetwork.$ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}

/*
 * Key wrapper whose equality and hash depend only on the wrapped key, so two wrappers with equal
 * keys match in hash-based collections whatever their mutable marked, visited and state fields
 * hold. Those fields start as false, false and a fresh BatteryStateBuilder.
 */
package unnamed;

public final class IdentityKey {
    public final Object key;
    public boolean marked;
    public boolean visited;
    public BatteryStateBuilder state;

    public IdentityKey(Object key) {
        this.key = key;
        this.state = new BatteryStateBuilder((byte) 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, and dereferences key, so key must be non-null here and in
        // hashCode.
        return obj != null && IdentityKey.class == obj.getClass() && this.key.equals(((IdentityKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}

/*
 * Singleton "Disabled" variant of SealedMode with a serializer that is built on first use.
 * Equality depends only on the type, so any DisabledState equals INSTANCE.
 */
package unnamed;

@cca
public final class DisabledState extends SealedMode {

    public static final DisabledState INSTANCE;
    public static final jb6 serializerLazy;

    static {
        DisabledState disabledState = new DisabledState(null, 1);
        INSTANCE = disabledState;
        // The serializer is created through jc6.a in PUBLICATION mode from SerializerProvider kind
        // 11, and only when serializer() first reads it.
        serializerLazy = jc6.a(zg6.PUBLICATION, new SerializerProvider((byte) 11));
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits; otherwise any DisabledState counts as equal, which the constant
        // hash below stays consistent with.
        if (this != obj) {
            if (!(obj instanceof DisabledState)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 438064748;
    }

    public final p46 serializer() {
        return (p46) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Disabled";
    }

    public DisabledState(String name, int flags) {
        super(name, flags);
    }
}

/*
 * Immutable options copied from an Options2Builder; DEFAULT holds whatever a builder created with
 * byte 0 produces.
 */
package unnamed;

public final class Options2 {
    public static final Options2 DEFAULT = new Options2Builder((byte) 0).build();
    public final long durationMs;
    public final PolicySpec policy;
    public final Object metadata;

    public Options2(Options2Builder builder) {
        durationMs = builder.durationMs;
        policy = (PolicySpec) builder.policy;
        metadata = builder.metadata;
    }
}

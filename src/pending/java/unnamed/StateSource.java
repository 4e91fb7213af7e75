/*
 * Exposes boxed Boolean and Double values, a snapshot, and a continuation-taking load.
 */
package unnamed;

public interface StateSource {
    Boolean getFlag();

    Double getValue();

    Object load(ContinuationRef continuation);

    StateSnapshot getSnapshot();
}

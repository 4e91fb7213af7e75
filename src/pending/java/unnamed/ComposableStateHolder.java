/*
 * Marker interface that joins state reading and state writing into one type and adds no members of
 * its own.
 */
package unnamed;

public interface ComposableStateHolder extends StateReader, StateWriter {
}

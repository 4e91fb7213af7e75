/*
 * Marker interface that adds no members of its own to ListenerBase.
 */
package unnamed;

public interface SwitchListener extends ListenerBase {
}

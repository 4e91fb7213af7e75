/*
 * Marker interface that extends EventListenerBase and adds no members.
 */
package unnamed;

public interface SupportedEventListener extends EventListenerBase {
}

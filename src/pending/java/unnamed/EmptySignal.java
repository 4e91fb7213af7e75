/*
 * Marker implementation of Signal with no fields or behaviour.
 */
package unnamed;

public final class EmptySignal implements Signal {}

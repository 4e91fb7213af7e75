/*
 * Interface that extends MessageMarker and declares no members of its own.
 */
package unnamed;

public interface ProtoMarker extends MessageMarker {}

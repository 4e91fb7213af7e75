/*
 * An empty abstract base whose only effect is to make subclasses SerializableMarker types.
 */
package unnamed;

public abstract class SerializerBase implements SerializableMarker {
}

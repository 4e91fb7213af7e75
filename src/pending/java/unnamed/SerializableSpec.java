package unnamed;

/**
 * Marker interface extending ListIteratorMarker with no members of its own.
 */
public interface SerializableSpec extends ListIteratorMarker {
}

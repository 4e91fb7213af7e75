package unnamed;

/**
 * Declares no members; it extends ListIteratorMarker without adding anything.
 */
public interface SerializerMarker extends ListIteratorMarker {
}

package unnamed;

/**
 * Interface that can be implemented to provide the ability to convert an object to an Instant.
 */
public interface InstantConvertible {
    /**
     * Converts the object to an Instant.
     * @return the Instant object representing the time
     */
    InstantValue toInstant();
}

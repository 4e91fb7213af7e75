/*
 * Abstracts a source of the current time, returned as a long value.
 */
package unnamed;

public interface Clock {
    long getTime();
}

/*
 * Contract for reading from a ReadSource at a long position with a length, returning an int.
 */
package unnamed;

public interface SampleReader {

    int read(ReadSource source, long position, int length);
}

/*
 * Contract for a store of BufferEntry data keyed by long values.
 */
package unnamed;

public interface FrameBuffer {
    boolean contains(long j);

    void clear();

    boolean fill(long j, BufferEntry entry, int i);

    boolean read(long j, BufferEntry entry);

    boolean remove(long j);
}

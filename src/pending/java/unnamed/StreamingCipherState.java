/*
 * Passes its config to ConfigBase and allocates a default-size buffer and a size-4 header buffer,
 * beside the finished, closed, count and position fields.
 */
package unnamed;

public final class StreamingCipherState extends ConfigBase {
    public final StateBuffer buffer;
    public final StateBuffer headerBuffer;
    public boolean finished;
    public boolean closed;
    public int count;
    public int position;

    public StreamingCipherState(StateConfig config) {
        super(config);
        this.buffer = new StateBuffer(SizeDefaults.DEFAULT_SIZE);
        this.headerBuffer = new StateBuffer(4);
    }
}

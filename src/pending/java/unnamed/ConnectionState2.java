/*
 * Holds a byte sink with its timeout, three status flags and a fixed 64-byte buffer allocated at
 * construction.
 */
package unnamed;

public final class ConnectionState2 {
	public boolean dirty;
	public boolean closed;
	public boolean flushing;
	public final ByteSink socket;
	public final IoTimeout timeout;
	public final FixedByteBuffer buffer;

	public ConnectionState2(ByteSink socket, IoTimeout timeout) {
		this.socket = socket;
		this.timeout = timeout;
		this.buffer = new FixedByteBuffer(new byte[64], 64);
	}
}

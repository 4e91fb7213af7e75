/*
 * Forwards reads and close to a wrapped source, with behaviour fixed by which constructor ran. In
 * mode 1 (ExceptionCapturingBody), an IOException thrown by a read is recorded on the body and
 * then rethrown. In mode 0 (SnapshotBody), close also closes the body's snapshot.
 */
package unnamed;

import java.io.IOException;

public final class SourceWrapper extends ForwardingSource {
    /**
     * Set only by the constructors: 1 for the exception-capturing body, 0 for the snapshot body.
     * Any other value falls to the plain forwarding branches.
     */
    public final byte mode;
    public final BodyBase delegate;

    public SourceWrapper(ExceptionCapturingBody delegate, BodySource source) {
        super(source);
        mode = 1;
        this.delegate = delegate;
    }

    @Override
    public void close() {
        switch (mode) {
            case 0:
                ((SnapshotBody) delegate).snapshot.close();
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public long read(BufferSource sink, long byteCount) {
        try {
            switch (mode) {
                case 1:
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        return super.read(sink, byteCount);
                    } catch (IOException e) {
                        ((ExceptionCapturingBody) delegate).thrownException = e;
                        throw e;
                    }
                default:
                    return super.read(sink, byteCount);
            }
        } catch (Throwable throwable) {
            // Checked exceptions pass through unchanged instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    public SourceWrapper(SnapshotSource source, SnapshotBody delegate) {
        super(source);
        mode = 0;
        this.delegate = delegate;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

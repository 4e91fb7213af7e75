/*
 * Holds the suspend state of StreamCopying.copyToStream. On resume it saves the result, sets the
 * sign bit of label and re-enters copyToStream with null arguments; the source, stream and counts
 * are kept in the L$ and J$ fields.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamWriteContinuation extends Continuation2 {
    public Object result;
    public int label;

    public ByteSource L$0;
    public OutputStream L$1;
    public long J$0;
    public long J$1;

    public StreamWriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StreamCopying.copyToStream(null, null, 0L, this);
    }
}

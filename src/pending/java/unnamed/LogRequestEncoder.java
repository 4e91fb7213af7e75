/*
 * Writes a batched log request as one logRequest field holding its logRequests value. The value
 * must be a BatchedLogRequestImpl or the cast throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {

    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor2 LOG_REQUEST_KEY = FieldDescriptor2.ofName("logRequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        BatchedLogRequest value = (BatchedLogRequest) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        dataEncoderContext.add(LOG_REQUEST_KEY, ((BatchedLogRequestImpl) value).logRequests);
    }
}

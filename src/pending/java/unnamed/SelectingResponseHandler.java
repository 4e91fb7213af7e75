/*
 * Ably response handler that routes each response, with its error info and the stored body
 * handler, to a MessageEditsMixin helper chosen by the type byte: type 0 uses a, any other type
 * uses d.
 */
package unnamed;

import io.ably.lib.http.HttpCore;
import io.ably.lib.rest.MessageEditsMixin;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ErrorInfo;

public final class SelectingResponseHandler implements HttpCore.ResponseHandler {
    public final HttpCore.BodyHandler bodyHandler;
    public final byte type;

    public SelectingResponseHandler(HttpCore.BodyHandler bodyHandler, byte b) {
        this.type = b;
        this.bodyHandler = bodyHandler;
    }

    @Override // io.ably.lib.http.HttpCore.ResponseHandler
    public final Object handleResponse(HttpCore.Response response, ErrorInfo errorInfo) throws AblyException {
        switch (this.type) {
            case 0:
                return MessageEditsMixin.a(this.bodyHandler, response, errorInfo);
            default:
                return MessageEditsMixin.d(this.bodyHandler, response, errorInfo);
        }
    }
}

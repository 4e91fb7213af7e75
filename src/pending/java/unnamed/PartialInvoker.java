/*
 * Request sender that hands each request, along with a wrapped inner sender, to a three-argument
 * function, which decides how to use that sender. A null function fails at construction through
 * getClass().
 */
package unnamed;

public final class PartialInvoker implements RequestSender {
    public final RequestSender inner;
    public PartialInvoker(ThreeArgFunction function, RequestSender delegateTo) {
        function.getClass();
        this.function = function;
        this.inner = delegateTo;
    }

    @Override
    public final Object execute(HttpUrlBuilder url, ContinuationImpl continuation) {
        return this.function.invoke(this.inner, url, continuation);
    }

    public final ThreeArgFunction function;
}

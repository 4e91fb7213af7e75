/*
 * Resume point for Converter.convert: it stores the result, sets the sign bit of stateBits and
 * re-enters convert with null arguments and itself.
 */
package unnamed;

import io.ktor.serialization.JsonConvertException;

public final class ConvertContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final Converter converter;

    public ConvertContinuation(Converter converter, ContinuationImpl continuation) {
        this.converter = converter;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) throws JsonConvertException {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.converter.convert(null, null, null, this);
    }
}

/*
 * Resume state for AppUiUtils.readBodyAsText: on resume it stores the result, sets the sign bit of
 * labelBits and re-enters readBodyAsText with null arguments and itself; decoder is a slot for a
 * CharsetDecoder.
 */
package unnamed;

import java.nio.charset.CharsetDecoder;

public final class DecodeContinuation extends hc2 {
    public CharsetDecoder decoder;
    public int labelBits;
    public Object rawResult;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return AppUiUtils.readBodyAsText(null, null, this);
    }

    public DecodeContinuation(fc2 continuation) {
        super(continuation);
    }
}

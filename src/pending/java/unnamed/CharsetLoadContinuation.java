/*
 * Keeps the locals (L$0 to L$3), the resumed result and the label of a suspended t76.b call. On
 * resumption it sets the sign bit of label as a flag and re-enters b with this object.
 */
package unnamed;

import java.nio.charset.Charset;

public final class CharsetLoadContinuation extends hc2 {
    public jb2 L$0;
    public Charset L$1;
    public k4c L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final t76 this$0;

    public CharsetLoadContinuation(t76 converter, hc2 completion) {
        super(completion);
        this.this$0 = converter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, null, null, null, this);
    }
}

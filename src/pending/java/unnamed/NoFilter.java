/*
 * Singleton filter whose callback is a LambdaDispatcher2 built with byte 2. Equality accepts any
 * NoFilter and the hash is a constant, so any two NoFilter objects compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NoFilter extends CallbackHolder2{
    public static final NoFilter INSTANCE;

    @Override
    public final String toString() {
        return "NoFilter";
    }

    @Override
    public final int hashCode() {
        return -69101017;
    }

    @Override
    public final boolean equals(Object objectObject) {
        if (this == objectObject) {
            return true;
        }
        if (!(objectObject instanceof NoFilter)) {
            return false;
        }
        return true;
    }

    public NoFilter(Function1 function) {
        super(function);
    }

    static {
        LambdaDispatcher2 lambdaDispatcher2 = new LambdaDispatcher2((byte)2);
        INSTANCE = new NoFilter(lambdaDispatcher2);
    }

}

/*
 * A three-argument function object used as processResultSelectReceive on y61. It returns the third
 * argument unchanged unless that argument equals a71.l, in which case it throws the exception from
 * channel.q().
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveProcessor extends jt4 implements ys4 {
    public static final SelectReceiveProcessor processResultSelectReceiver = new SelectReceiveProcessor(3, y61.class, "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public SelectReceiveProcessor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            y61 channel = (y61) obj;
            AtomicLongFieldUpdater updater = y61.d;
            if (obj3 == a71.l) {
                throw channel.q();
            }
            return obj3;
        } catch (Throwable thrown) {
            // Anything thrown, checked or not, is rethrown as it is through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

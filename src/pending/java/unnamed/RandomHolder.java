/*
 * Supplies a Random per calling thread: getRandom fetches the current thread's instance from a
 * RandomThreadLocal, which creates it on first use.
 */
package unnamed;

import java.util.Random;

public final class RandomHolder extends PlatformRandomBase {
    public final RandomThreadLocal threadLocal = new RandomThreadLocal(0);

    public RandomHolder() {
        super(0);
    }

    @Override
    public final Random getRandom() {
        Object obj = this.threadLocal.get();
        obj.getClass();
        return (Random) obj;
    }
}

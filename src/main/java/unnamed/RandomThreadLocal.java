/*
 * Gives each thread its own Random, created by initialValue the first time that thread calls get.
 */
package unnamed;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal<Random> {
    public RandomThreadLocal() {
    }

    @Override
    public final Random initialValue() {
        return new Random();
    }

    public RandomThreadLocal(int unused) {
    }
}

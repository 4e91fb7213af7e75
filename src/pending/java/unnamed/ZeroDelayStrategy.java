/*
 * An AppHelpers3 whose random-long source always returns zero.
 */
package unnamed;

public final class ZeroDelayStrategy extends AppHelpers3 {
    @Override
    public final long nextRandomLong() {
        return 0L;
    }
}

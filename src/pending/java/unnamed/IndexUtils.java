/*
 * Index bound check, plus two constructors that do nothing.
 */
package unnamed;

public class IndexUtils {
    public IndexUtils() {}

    /**
     * A toIndex equal to size passes, as an exclusive end; only a larger one throws, for example 5
     * with size 4.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            CryptoChecks.throwIndexOutOfBounds(
                    ResourceUtils.concatWithInts("toIndex (", ") is greater than size (", ").", toIndex, size));
        }
    }

    public IndexUtils(int value) {}
}

/*
 * Merges by ignoring the first argument: the second byte array is returned when its contents equal
 * the held array, otherwise the held array is returned.
 */
package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

public final class ArrayEqualityMerger implements BiFunction {
    public final byte[] bytes;

    public ArrayEqualityMerger(byte[] bArr) {
        this.bytes = bArr;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        byte[] bArr = (byte[]) obj2;
        return Arrays.equals(bArr, this.bytes) ? bArr : this.bytes;
    }
}

/*
 * Compares two object arrays element by element, descending into nested object arrays and
 * comparing primitive and unsigned-value arrays by content rather than by reference. deepEquals
 * calls itself for each pair of nested Object[] elements. It uses Arrays.equals for each matching
 * primitive array type and hands the storage of the four unsigned array wrappers to
 * UnsignedArrays. Any other pair falls back to equals. Both constructors pass 0 to IndexUtils, and
 * the int one does not use its argument.
 */
package unnamed;

import java.util.Arrays;

public class ArrayEquality extends IndexUtils {

    public ArrayEquality() {
        super(0);
    }

    /**
     * Returns true for the same reference, and false if either array is null or the lengths
     * differ. Example: {new int[]{1,2}} against {new int[]{1,2}} is true here, although the two
     * inner arrays are different objects.
     */
    public static boolean deepEquals(Object[] objArr, Object[] objArr2) {
        if (objArr == objArr2) return true;
        if (objArr == null || objArr2 == null || objArr.length != objArr2.length) return false;
        int length = objArr.length;
        for (int i = 0; i < length; i++) {
            Object obj = objArr[i];
            Object obj2 = objArr2[i];
            // Identical references, including two nulls, need no further check; if exactly one
            // element is null the arrays differ.
            if (obj != obj2) {
                if (obj != null && obj2 != null) {
                    boolean isObjectArray = obj instanceof Object[];
                    // This chain is reached unless both elements are Object[]. A pair of different
                    // types, such as int[] against long[], matches no branch and ends in equals,
                    // which is false for distinct arrays.
                    if (!isObjectArray || !(obj2 instanceof Object[])) {
                        if ((obj instanceof byte[]) && (obj2 instanceof byte[])) {
                            if (!Arrays.equals((byte[]) obj, (byte[]) obj2)) return false;
                        } else if ((obj instanceof short[]) && (obj2 instanceof short[])) {
                            if (!Arrays.equals((short[]) obj, (short[]) obj2)) return false;
                        } else if ((obj instanceof int[]) && (obj2 instanceof int[])) {
                            if (!Arrays.equals((int[]) obj, (int[]) obj2)) return false;
                        } else if ((obj instanceof long[]) && (obj2 instanceof long[])) {
                            if (!Arrays.equals((long[]) obj, (long[]) obj2)) return false;
                        } else if ((obj instanceof float[]) && (obj2 instanceof float[])) {
                            if (!Arrays.equals((float[]) obj, (float[]) obj2)) return false;
                        } else if ((obj instanceof double[]) && (obj2 instanceof double[])) {
                            if (!Arrays.equals((double[]) obj, (double[]) obj2)) return false;
                        } else if ((obj instanceof char[]) && (obj2 instanceof char[])) {
                            if (!Arrays.equals((char[]) obj, (char[]) obj2)) return false;
                        } else if ((obj instanceof boolean[]) && (obj2 instanceof boolean[])) {
                            if (!Arrays.equals((boolean[]) obj, (boolean[]) obj2)) return false;
                        } else if ((obj instanceof UByteArrayValue) && (obj2 instanceof UByteArrayValue)) {
                            if (!UnsignedArrays.contentEqualsBytes(((UByteArrayValue) obj).storage, ((UByteArrayValue) obj2).storage)) return false;
                        } else if ((obj instanceof UShortArrayValue) && (obj2 instanceof UShortArrayValue)) {
                            if (!UnsignedArrays.contentEqualsShorts(((UShortArrayValue) obj).storage, ((UShortArrayValue) obj2).storage)) return false;
                        } else if ((obj instanceof UIntArrayValue) && (obj2 instanceof UIntArrayValue)) {
                            if (!UnsignedArrays.contentEqualsInts(((UIntArrayValue) obj).storage, ((UIntArrayValue) obj2).storage)) return false;
                        } else if ((obj instanceof ULongArrayValue)
                                && (obj2 instanceof ULongArrayValue)) {
                            if (!UnsignedArrays.contentEqualsLongs(((ULongArrayValue) obj).storage, ((ULongArrayValue) obj2).storage))
                                return false;
                        } else if (!obj.equals(obj2)) return false;
                    } else if (!deepEquals((Object[]) obj, (Object[]) obj2)) return false;
                } else {
                    return false;
                }
            }
        }
        // Every position matched, so the arrays are equal; two empty arrays also reach here.
        return true;
    }

    public ArrayEquality(int i) {
        super(0);
    }
}

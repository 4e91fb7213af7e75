/*
 * Writes a boolean as one byte, 1 or 0, at an offset within the target, using the big- or
 * little-endian helper chosen by UnsafeMemory.BIG_ENDIAN.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeBooleanPutter extends UnsafeAccessor {
   public UnsafeBooleanPutter(Unsafe unsafe) {
      super(unsafe, (byte)3);
   }

   @Override
   public final void putBoolean(Object target, long offset, boolean value) {
      if (UnsafeMemory.BIG_ENDIAN) {
         UnsafeMemory.putByteBigEndian(offset, target, (byte)(value ? 1 : 0));
      } else {
         UnsafeMemory.putByteLittleEndian(offset, target, (byte)(value ? 1 : 0));
      }
   }
}

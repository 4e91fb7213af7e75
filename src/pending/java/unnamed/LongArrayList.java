/*
 * Growable buffer of longs that starts from a given array, appends values and snapshots the filled
 * prefix as a ULongArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList extends PrimitiveArrayBuilder {
   public long[] values;
   public int size;

   @Override
   public final Object snapshot() {
      // Copies only the first size slots, so the spare capacity is left out of the snapshot.
      return new ULongArrayValue(Arrays.copyOf(this.values, this.size));
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final void ensureCapacity(int capacity) {
      long[] current = this.values;
      if (current.length < capacity) {
         // Grows to whichever is larger, double the current length or the requested capacity; e.g.
         // length 4 with request 5 gives 8, request 20 gives 20, and length 0 gives exactly the
         // request.
         int doubled = current.length * 2;
         this.values = Arrays.copyOf(current, capacity < doubled ? doubled : capacity);
      }

   }

   public final void add(long value) {
      PrimitiveArrayBuilder.ensureSpace(this);
      this.values[this.size++] = value;
   }

   public LongArrayList(long[] values) {
      this.values = values;
      this.size = values.length;
      // The given array counts as full from the start; ensureCapacity(10) grows it only when it is
      // shorter than 10.
      this.ensureCapacity(10);
   }
}

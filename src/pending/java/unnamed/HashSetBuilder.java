/*
 * Collects elements for an UnmodifiableSet. While a hash table is present it deduplicates through
 * open addressing; otherwise it only appends. The inherited contents array and size keep insertion
 * order, table holds the same elements by hash slot, and hashSum is the running sum of their hash
 * codes. build picks the result shape from the count and reuses the table when its length still
 * matches.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public class HashSetBuilder extends CollectionBuilder {
   public Object[] table;
   public int hashSum;

   public HashSetBuilder(int capacity) {
      super(capacity);
   }

   @Override
   public CollectionBuilder add(Object element) {
      return this.addElement(element);
   }

   public HashSetBuilder addElement(Object element) {
      element.getClass();
      // Probing happens only while a table exists and chooseTableSize(size) does not exceed its
      // length. Otherwise the table is dropped and duplicates are left for build to handle.
      if (this.table != null) {
         int tableSize = UnmodifiableSet.chooseTableSize(this.size);
         Object[] table = this.table;
         if (tableSize <= table.length) {
            int mask = table.length - 1;
            int hashCode = element.hashCode();
            int index = HashUtils.smear(hashCode);
            while (true) {
               // Masking with length - 1 wraps the probe back to slot 0 after the last slot; for
               // example, length 8 gives mask 7, so index 8 becomes 0.
               index &= mask;
               Object[] current = this.table;
               Object existing = current[index];
               if (existing == null) {
                  current[index] = element;
                  this.hashSum += hashCode;
                  this.append(element);
                  return this;
               }
               // An equal element already in the table makes this add a no-op, leaving hashSum and
               // contents unchanged.
               if (existing.equals(element)) {
                  return this;
               }
               index++;
            }
         }
      }
      this.table = null;
      this.append(element);
      return this;
   }

   public HashSetBuilder addAll(Iterable elements) {
      elements.getClass();
      // Elements pass one at a time through the table only when a table exists; without one they
      // are appended in bulk.
      if (this.table != null) {
         Iterator iterator = elements.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            this.addElement(element);
         }
         return this;
      } else {
         this.appendAll(elements);
         return this;
      }
   }

   public UnmodifiableSet build() {
      int count = this.size;
      // Size 0 returns the shared TableSet.EMPTY and size 1 returns a SingleElementSet; larger
      // sizes continue below.
      if (count != 0) {
         if (count != 1) {
            UnmodifiableSet result;
            if (this.table != null && UnmodifiableSet.chooseTableSize(count) == this.table.length) {
               int currentSize = this.size;
               Object[] contents = this.contents;
               int length = contents.length;
               boolean shrink;
               // Contents are trimmed when less than three quarters full. Length 8 gives 4 + 2 =
               // 6, so 5 elements are copied into a new array of 5, while 6 elements keep the
               // array as it is.
               if (currentSize < (length >> 1) + (length >> 2)) {
                  shrink = true;
               } else {
                  shrink = false;
               }

               Object[] elements;
               if (shrink) {
                  elements = Arrays.copyOf(contents, currentSize);
               } else {
                  elements = contents;
               }

               result = new TableSet(this.hashSum, this.table.length - 1, this.size, elements, this.table);
            } else {
               int currentSize = this.size;
               UnmodifiableSet constructed = UnmodifiableSet.construct(this.contents, currentSize);
               // size is reset to the built set's size so that the builder's count matches the
               // result.
               this.size = constructed.size();
               result = constructed;
            }

            // After build, forceCopy is set and the table is dropped, so any later add takes the
            // append-only path.
            this.forceCopy = true;
            this.table = null;
            return result;
         }
         Object element = this.contents[0];
         Objects.requireNonNull(element);
         int characteristics = UnmodifiableSet.characteristics;
         return new SingleElementSet(element);
      }
      int characteristics = UnmodifiableSet.characteristics;
      return TableSet.EMPTY;
   }
}

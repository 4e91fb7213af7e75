/*
 * A reference-counted pool entry. Each pin counts up; the first pin adds the entry to pool.items
 * and pins the parent found in the state holder. Each release counts down; the last release
 * removes the entry and releases that same parent. Pins and releases must be paired, because the
 * parent is pinned and released only on the 0-to-1 and 1-to-0 transitions.
 */
package unnamed;

public final class PoolEntry {
   public final Object key;
   public final PinnedItemList pool;
   /**
    * The parent captured at the first pin, so the matching release still reaches it if the state
    * holder changes in between.
    */
   public PoolEntry parent;
   public int refCount;
   public boolean disposed;
   public int index;
   public final ValueHolder state;

   public PoolEntry(Object key, PinnedItemList pool) {
      this.key = key;
      this.pool = pool;
      this.index = -1;
      this.state = ComposeUtils2.createHolder(null);
   }

   public final PoolEntry pin() {
      if (this.disposed) {
         Logger4.reportError("Pin should not be called on an already disposed item ");
      }

      if (this.refCount == 0) {
         this.pool.items.add(this);
         // The parent is read from the state holder only here, at the first pin.
         PoolEntry parentEntry = (PoolEntry)this.state.getValue();
         if (parentEntry != null) {
            parentEntry.pin();
         }

         this.parent = parentEntry;
      }

      this.refCount++;
      return this;
   }

   public final void release() {
      if (this.disposed) {
         return;
      }

      boolean hasReferences;
      // A count of 0 here means release was called more often than pin; the error is reported and
      // the count still drops, to -1.
      if (this.refCount > 0) {
         hasReferences = true;
      } else {
         hasReferences = false;
      }

      if (!hasReferences) {
         Logger4.reportError("Release should only be called once");
      }

      int remaining = this.refCount - 1;
      this.refCount = remaining;
      if (remaining == 0) {
         // Only the transition to zero removes the entry and releases the parent. For example,
         // pin, pin, release leaves refCount at 1 and the entry in the pool.
         this.pool.items.remove(this);
         PoolEntry parentEntry = this.parent;
         if (parentEntry != null) {
            parentEntry.release();
         }

         this.parent = null;
      }
   }
}

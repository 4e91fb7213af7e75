/*
 * Value object for one timestamp; equality and hashing use only that timestamp.
 */
package unnamed;

public final class EventRecord {
   public final long timestamp;

   public EventRecord(long timestamp) {
      this.timestamp = timestamp;
   }

   @Override
   public final boolean equals(Object other) {
      // Returns true for the same object or for another EventRecord with an equal timestamp. Null
      // and other types give false.
      if(!(other == this) && (!(other instanceof EventRecord) || !(this.timestamp == ((EventRecord)other).timestamp))) {
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      long timestamp = this.timestamp;
      // Folds the high 32 bits of the timestamp into the low 32 bits and XORs the result with a
      // fixed constant.
      return 0xd4d2d6c0 ^ (int)(timestamp >>> 32 ^ timestamp);
   }

   @Override
   public final String toString() {
      // The prefix is fixed text, so every record prints eventType=3.
      StringBuilder builder = new StringBuilder("EventRecord{eventType=3, eventTimestamp=");
      return ProgramUtils.appendLongAndString(this.timestamp, "}", builder);
   }
}

/*
 * Immutable record of creation time, modification time and timescale as longs, with equality and
 * hashing over all three.
 */
package unnamed;

public final class Mp4Timestamp implements pg7 {
   public final long creationTime;
   public final long modificationTime;
   public final long timescale;

   public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
      this.creationTime = creationTime;
      this.modificationTime = modificationTime;
      this.timescale = timescale;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Mp4Timestamp: creation time=");
      builder.append(this.creationTime);
      builder.append(", modification time=");
      builder.append(this.modificationTime);
      builder.append(", timescale=");
      builder.append(this.timescale);
      return builder.toString();
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof Mp4Timestamp)) {
         return false;
      } else {
         Mp4Timestamp other = (Mp4Timestamp)o;
         long value = this.creationTime;
         long otherValue = other.creationTime;
         boolean fallback = false;
         // creationTime, then modificationTime, then timescale must all match; result stays false
         // unless the last check passes.
         if (value == otherValue) {
            value = this.modificationTime;
            otherValue = other.modificationTime;
            boolean result = fallback;
            if (value == otherValue) {
               result = fallback;
               if (this.timescale == other.timescale) {
                  result = true;
               }
            }

            return result;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      long value = this.creationTime;
      int hash = ll2.J(value);
      value = this.modificationTime;
      // Same seeding as starting from 17: (J(creationTime) + 527) * 31 equals (17 * 31 +
      // J(creationTime)) * 31, and timescale is then folded in with 31.
      hash = (hash + 527) * 31 + ll2.J(value);
      value = this.timescale;
      return hash * 31 + ll2.J(value);
   }
}

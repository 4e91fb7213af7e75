/*
 * Pair of SizeMode values for width and height; equals compares each field by reference with !=
 * and ==.
 */
package unnamed;

public final class SizeSelector {
   public final SizeMode width;
   public final SizeMode height;

   public SizeSelector(SizeMode width, SizeMode height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SizeSelector)) {
         return false;
      } else {
         SizeSelector other = (SizeSelector)o;
         if (this.width != other.width) {
            return false;
         } else {
            return this.height == other.height;
         }
      }
   }

   @Override
   public int hashCode() {
      // hashCode calls hashCode on each field, so both must be non-null here, although equals
      // accepts nulls.
      return this.width.hashCode() * 31 + this.height.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SizeSelector(width=");
      builder.append(this.width);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(")");
      return builder.toString();
   }
}

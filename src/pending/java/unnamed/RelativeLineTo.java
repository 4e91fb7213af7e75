/*
 * Final value type for a pair of float offsets, dx and dy, with value-based equality and hashing.
 */
package unnamed;

public final class RelativeLineTo extends em8 {
   public final float dx;
   public final float dy;

   public RelativeLineTo(float dx, float dy) {
      super(3);
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof RelativeLineTo)) {
         return false;
      } else {
         RelativeLineTo other = (RelativeLineTo)o;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
         // matches the Float.hashCode used below.
         if (Float.compare(this.dx, other.dx) != 0) {
            return false;
         } else {
            return Float.compare(this.dy, other.dy) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: dx = 0 and dy = 0 give 0 * 31 + 0 = 0.
      return Float.hashCode(this.dx) * 31 + Float.hashCode(this.dy);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RelativeLineTo(dx=");
      builder.append(this.dx);
      builder.append("");
      builder.append(this.dy);
      builder.append(")");
      return builder.toString();
   }
}

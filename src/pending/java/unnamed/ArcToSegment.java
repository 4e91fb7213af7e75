/*
 * Immutable value for an arc segment: three float geometry values, two boolean flags and a float
 * start point, all fixed by the constructor. Equality, hashing and a text form are built from all
 * seven fields.
 */
package unnamed;

public final class ArcToSegment extends BitFlagOptions {
   public final float horizontalEllipseRadius;
   public final float verticalEllipseRadius;
   public final float theta;
   public final boolean isMoreThanHalf;
   public final boolean isPositiveArc;
   public final float arcStartX;
   public final float arcStartY;

   /**
    * Values are stored as given with no checks, so negative radii or NaN are kept.
    */
   public ArcToSegment(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf,
         boolean isPositiveArc, float arcStartX, float arcStartY) {
      super(3);
      this.horizontalEllipseRadius = horizontalEllipseRadius;
      this.verticalEllipseRadius = verticalEllipseRadius;
      this.theta = theta;
      this.isMoreThanHalf = isMoreThanHalf;
      this.isPositiveArc = isPositiveArc;
      this.arcStartX = arcStartX;
      this.arcStartY = arcStartY;
   }

   public final float getArcStartX() {
      return this.arcStartX;
   }

   public final float getArcStartY() {
      return this.arcStartY;
   }

   public final float getHorizontalEllipseRadius() {
      return this.horizontalEllipseRadius;
   }

   public final float getTheta() {
      return this.theta;
   }

   public final float getVerticalEllipseRadius() {
      return this.verticalEllipseRadius;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof ArcToSegment)) {
         return false;
      } else {
    	 ArcToSegment other = (ArcToSegment)o;
         // Float.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
         // which matches how Float.hashCode treats the same values.
         if(Float.compare(this.horizontalEllipseRadius, other.horizontalEllipseRadius) != 0) {
            return false;
         } else if(Float.compare(this.verticalEllipseRadius, other.verticalEllipseRadius) != 0) {
            return false;
         } else if(Float.compare(this.theta, other.theta) != 0) {
            return false;
         } else if(this.isMoreThanHalf != other.isMoreThanHalf) {
            return false;
         } else if(this.isPositiveArc != other.isPositiveArc) {
            return false;
         } else if(Float.compare(this.arcStartX, other.arcStartX) != 0) {
            return false;
         } else {
            return Float.compare(this.arcStartY, other.arcStartY) == 0;
         }
      }
   }

   public final boolean isMoreThanHalf() {
      return this.isMoreThanHalf;
   }

   public final boolean isPositiveArc() {
      return this.isPositiveArc;
   }

   @Override
   public final int hashCode() {
      // Standard 31-based chain: the first radius's hash times 31 starts it, each middle field is
      // folded in by a combine helper with multiplier 31, and the last field's hash is added
      // without multiplying.
      int hash = Float.hashCode(this.horizontalEllipseRadius) * 31;
      hash = FloatHash.combine(this.verticalEllipseRadius, hash, 31);
      hash = FloatHash.combine(this.theta, hash, 31);
      hash = BooleanHash.combine(this.isMoreThanHalf, hash, 31);
      hash = BooleanHash.combine(this.isPositiveArc, hash, 31);
      hash = FloatHash.combine(this.arcStartX, hash, 31);
      return Float.hashCode(this.arcStartY) + hash;
   }

   @Override
   public final String toString() {
      // The text starts with ArcTo rather than the class name, for example
      // ArcTo(horizontalEllipseRadius=1.0, verticalEllipseRadius=1.0, theta=0.0,
      // isMoreThanHalf=false, isPositiveArc=true, arcStartX=2.0, arcStartY=3.0).
      StringBuilder builder = new StringBuilder("ArcTo(horizontalEllipseRadius=");
      builder.append(this.horizontalEllipseRadius);
      builder.append(", verticalEllipseRadius=");
      builder.append(this.verticalEllipseRadius);
      builder.append(", theta=");
      builder.append(this.theta);
      builder.append(", isMoreThanHalf=");
      builder.append(this.isMoreThanHalf);
      builder.append(", isPositiveArc=");
      builder.append(this.isPositiveArc);
      builder.append(", arcStartX=");
      builder.append(this.arcStartX);
      builder.append(", arcStartY=");
      builder.append(this.arcStartY);
      builder.append(')');
      return builder.toString();
   }
}

/*
 * Stateless BaseState2 whose equals, hashCode and toString all use the constant 16.0F instead of
 * any field, so any two instances are treated alike.
 */
package unnamed;

public final class ConstrainedHorizontal16 extends BaseState2 {
  @Override
  public final boolean equals(Object paramObject) {
    return this == paramObject || paramObject instanceof ConstrainedHorizontal16 && DpUtils.equalsValue(16.0F, 16.0F);
  }
  
  @Override
  public final int hashCode() {
    return Float.hashCode(16.0F);
  }
  
  @Override
  public final String toString() {
    return StringConcat.concat("Constrained(horizontal=", DpUtils.format(16.0F), ")");
  }
}

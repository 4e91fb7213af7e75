/*
 * Immutable set of six packed color values: content, container and border, each with a disabled
 * variant. contentBrush and containerBrush each pick one value from two flags and wrap it in
 * remembered Compose state. copyWithDefaults builds a copy in which an argument of 16 keeps the
 * current field. equals compares all six fields through PackedValue, and hashCode mixes them in
 * the same order.
 */
package unnamed;

public final class ColorPalette {
  public final long borderColor;
  
  public final long containerColor;
  
  public final long contentColor;
  
  public final long disabledBorderColor;
  
  public final long disabledContainerColor;
  
  public final long disabledContentColor;
  
  public ColorPalette(long paramLong1, long paramLong2, long paramLong3, long paramLong4, long paramLong5, long paramLong6) {
    this.contentColor = paramLong1;
    this.disabledContentColor = paramLong2;
    this.containerColor = paramLong3;
    this.disabledContainerColor = paramLong4;
    this.borderColor = paramLong5;
    this.disabledBorderColor = paramLong6;
  }
  
  /**
   * The trailing int is ignored; this overload only forwards the six colors.
   */
  public ColorPalette(long paramLong1, long paramLong2, long paramLong3, long paramLong4, long paramLong5, long paramLong6, int paramInt) {
    this(paramLong1, paramLong2, paramLong3, paramLong4, paramLong5, paramLong6);
  }
  
  /**
   * Replaces only disabledContentColor and disabledContainerColor with the two arguments and
   * passes the other four through unchanged. Passing 16 for either keeps the existing value.
   */
  public static ColorPalette copyWithColors(ColorPalette paramPalette, long paramLong1, long paramLong2) {
    return paramPalette.copyWithDefaults(paramPalette.contentColor, paramLong1, paramPalette.containerColor, paramLong2, paramPalette.borderColor, paramPalette.disabledBorderColor);
  }
  
  public final ComposeState contentBrush(boolean paramBoolean1, boolean paramBoolean2, ComposerContext paramComposer) {
    // First flag false gives containerColor; first true and second false gives contentColor; both
    // true gives borderColor. Example: (true, false) yields contentColor.
    long l = !paramBoolean1 ? this.containerColor : !paramBoolean2 ? this.contentColor : this.borderColor;
    return StateUtils.rememberUpdated(new ColorValue(l), paramComposer);
  }
  
  public final ComposeState containerBrush(boolean paramBoolean1, boolean paramBoolean2, ComposerContext paramComposer) {
    // Uses the same selection as contentBrush over the disabled variants: disabledContainerColor,
    // then disabledContentColor, then disabledBorderColor.
    long l = !paramBoolean1 ? this.disabledContainerColor : !paramBoolean2 ? this.disabledContentColor : this.disabledBorderColor;
    return StateUtils.rememberUpdated(new ColorValue(l), paramComposer);
  }
  
  // 16L marks an unspecified value, which keeps the current one
  public final ColorPalette copyWithDefaults(long paramLong1, long paramLong2, long paramLong3, long paramLong4, long paramLong5, long paramLong6) {
    // Example: copyWithDefaults(16, 5, 16, 16, 16, 16) keeps every field except
    // disabledContentColor, which becomes 5.
    long l1 = (paramLong1 != 16L) ? paramLong1 : this.contentColor;
    long l2 = (paramLong2 != 16L) ? paramLong2 : this.disabledContentColor;
    long l3 = (paramLong3 != 16L) ? paramLong3 : this.containerColor;
    long l4 = (paramLong4 != 16L) ? paramLong4 : this.disabledContainerColor;
    long l5 = (paramLong5 != 16L) ? paramLong5 : this.borderColor;
    long l6 = (paramLong6 != 16L) ? paramLong6 : this.disabledBorderColor;
    return new ColorPalette(l1, l2, l3, l4, l5, l6);
  }
  
  /**
   * There is no separate secondary field; this returns disabledContentColor.
   */
  public final long getSecondaryColor() {
    return this.disabledContentColor;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (paramObject != null && paramObject instanceof ColorPalette) {
      ColorPalette other = (ColorPalette)paramObject;
      // Each pair is compared with PackedValue.equalsImpl in constructor order, and the first
      // mismatch returns false.
      if (!PackedValue.equalsImpl(this.contentColor, other.contentColor))
        return false; 
      if (!PackedValue.equalsImpl(this.disabledContentColor, other.disabledContentColor))
        return false; 
      if (!PackedValue.equalsImpl(this.containerColor, other.containerColor))
        return false; 
      if (!PackedValue.equalsImpl(this.disabledContainerColor, other.disabledContainerColor))
        return false; 
      if (!PackedValue.equalsImpl(this.borderColor, other.borderColor))
        return false; 
      if (!PackedValue.equalsImpl(this.disabledBorderColor, other.disabledBorderColor))
        return false; 
      return true;
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // Starts from Long.hashCode(contentColor) * 31 and folds in the next four colors with factor
    // 31 through hashStep. The sixth color's hash is then added without a multiplier.
    int h = SharedHelpers.hashStep(SharedHelpers.hashStep(SharedHelpers.hashStep(SharedHelpers.hashStep(Long.hashCode(this.contentColor) * 31, this.disabledContentColor, 31), this.containerColor, 31), this.disabledContainerColor, 31), this.borderColor, 31);
    return Long.hashCode(this.disabledBorderColor) + h;
  }
}

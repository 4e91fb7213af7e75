/*
 * Immutable bundle of 27 ColorToken roles: primary, secondary, tertiary, error, background,
 * surface, outline, inverse and widget background colors, plus their "on" counterparts. equals
 * compares the tokens one by one, hashCode folds each token's id, and toString prints them all. A
 * shared DEFAULT instance is built once in the static initializer from fixed ids. Instances are
 * never changed after construction.
 */
package unnamed;

public final class ColorProviders {
   /**
    * Every field is final and assigned only in the constructor, so an instance keeps the same
    * tokens for its whole life.
    */
   public final ColorToken primary;
   public final ColorToken onPrimary;
   public final ColorToken primaryContainer;
   public final ColorToken onPrimaryContainer;
   public final ColorToken secondary;
   public final ColorToken onSecondary;
   public final ColorToken secondaryContainer;
   public final ColorToken onSecondaryContainer;
   public final ColorToken tertiary;
   public final ColorToken onTertiary;
   public final ColorToken tertiaryContainer;
   public final ColorToken onTertiaryContainer;
   public final ColorToken error;
   public final ColorToken errorContainer;
   public final ColorToken onError;
   public final ColorToken onErrorContainer;
   public final ColorToken background;
   public final ColorToken onBackground;
   public final ColorToken surface;
   public final ColorToken onSurface;
   public final ColorToken surfaceVariant;
   public final ColorToken onSurfaceVariant;
   public final ColorToken outline;
   public final ColorToken inverseOnSurface;
   public final ColorToken inverseSurface;
   public final ColorToken inversePrimary;
   public final ColorToken widgetBackground;
   /**
    * Shared instance assigned in the static block at the end of the class. Class initialization
    * completes it before any outside code can read it.
    */
   public static final ColorProviders DEFAULT;

   /**
    * Copies each argument into the field of the same name without checks. Every argument must be
    * non-null for equals and hashCode to work, because both dereference each field of this
    * instance.
    */
   public ColorProviders(ColorToken primary, ColorToken onPrimary, ColorToken primaryContainer, ColorToken onPrimaryContainer, ColorToken secondary, ColorToken onSecondary, ColorToken secondaryContainer, ColorToken onSecondaryContainer, ColorToken tertiary, ColorToken onTertiary, ColorToken tertiaryContainer, ColorToken onTertiaryContainer, ColorToken error, ColorToken errorContainer, ColorToken onError, ColorToken onErrorContainer, ColorToken background, ColorToken onBackground, ColorToken surface, ColorToken onSurface, ColorToken surfaceVariant, ColorToken onSurfaceVariant, ColorToken outline, ColorToken inverseOnSurface, ColorToken inverseSurface, ColorToken inversePrimary, ColorToken widgetBackground) {
      this.primary = primary;
      this.onPrimary = onPrimary;
      this.primaryContainer = primaryContainer;
      this.onPrimaryContainer = onPrimaryContainer;
      this.secondary = secondary;
      this.onSecondary = onSecondary;
      this.secondaryContainer = secondaryContainer;
      this.onSecondaryContainer = onSecondaryContainer;
      this.tertiary = tertiary;
      this.onTertiary = onTertiary;
      this.tertiaryContainer = tertiaryContainer;
      this.onTertiaryContainer = onTertiaryContainer;
      this.error = error;
      this.errorContainer = errorContainer;
      this.onError = onError;
      this.onErrorContainer = onErrorContainer;
      this.background = background;
      this.onBackground = onBackground;
      this.surface = surface;
      this.onSurface = onSurface;
      this.surfaceVariant = surfaceVariant;
      this.onSurfaceVariant = onSurfaceVariant;
      this.outline = outline;
      this.inverseOnSurface = inverseOnSurface;
      this.inverseSurface = inverseSurface;
      this.inversePrimary = inversePrimary;
      this.widgetBackground = widgetBackground;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity shortcut: an instance equals itself without comparing all 27 fields.
      if (this == other) {
         return true;
      }

      // Comparing classes rejects null, since getClass is then compared against null, and rejects
      // any other type. Because the class is final, only ColorProviders instances get past this
      // check.
      if (this.getClass().equals(other != null ? other.getClass() : null)) {
         ColorProviders that = (ColorProviders)other;
         // Compares tokens in declaration order with ColorToken.equals and stops at the first
         // mismatch. All 27 must match for true.
         if (this.primary.equals(that.primary) && this.onPrimary.equals(that.onPrimary) && this.primaryContainer.equals(that.primaryContainer) && this.onPrimaryContainer.equals(that.onPrimaryContainer) && this.secondary.equals(that.secondary) && this.onSecondary.equals(that.onSecondary) && this.secondaryContainer.equals(that.secondaryContainer) && this.onSecondaryContainer.equals(that.onSecondaryContainer) && this.tertiary.equals(that.tertiary) && this.onTertiary.equals(that.onTertiary) && this.tertiaryContainer.equals(that.tertiaryContainer) && this.onTertiaryContainer.equals(that.onTertiaryContainer) && this.error.equals(that.error) && this.errorContainer.equals(that.errorContainer) && this.onError.equals(that.onError) && this.onErrorContainer.equals(that.onErrorContainer) && this.background.equals(that.background) && this.onBackground.equals(that.onBackground) && this.surface.equals(that.surface) && this.onSurface.equals(that.onSurface) && this.surfaceVariant.equals(that.surfaceVariant) && this.onSurfaceVariant.equals(that.onSurfaceVariant) && this.outline.equals(that.outline) && this.inverseOnSurface.equals(that.inverseOnSurface) && this.inverseSurface.equals(that.inverseSurface) && this.inversePrimary.equals(that.inversePrimary) && this.widgetBackground.equals(that.widgetBackground)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Folds token ids, not the tokens' own hashCode, in declaration order. It starts from primary's
    * id times 31 (an id of 2 gives 62). Each of the next 25 ids then goes through HashUtils.mix
    * with the constant 31. widgetBackground's id is added last without mixing. Equal instances get
    * equal hashes only if equal ColorTokens carry equal ids.
    */
   @Override
   public final int hashCode() {
      int hash = Integer.hashCode(this.primary.id) * 31;
      hash = HashUtils.mix(this.onPrimary.id, hash, 31);
      hash = HashUtils.mix(this.primaryContainer.id, hash, 31);
      hash = HashUtils.mix(this.onPrimaryContainer.id, hash, 31);
      hash = HashUtils.mix(this.secondary.id, hash, 31);
      hash = HashUtils.mix(this.onSecondary.id, hash, 31);
      hash = HashUtils.mix(this.secondaryContainer.id, hash, 31);
      hash = HashUtils.mix(this.onSecondaryContainer.id, hash, 31);
      hash = HashUtils.mix(this.tertiary.id, hash, 31);
      hash = HashUtils.mix(this.onTertiary.id, hash, 31);
      hash = HashUtils.mix(this.tertiaryContainer.id, hash, 31);
      hash = HashUtils.mix(this.onTertiaryContainer.id, hash, 31);
      hash = HashUtils.mix(this.error.id, hash, 31);
      hash = HashUtils.mix(this.errorContainer.id, hash, 31);
      hash = HashUtils.mix(this.onError.id, hash, 31);
      hash = HashUtils.mix(this.onErrorContainer.id, hash, 31);
      hash = HashUtils.mix(this.background.id, hash, 31);
      hash = HashUtils.mix(this.onBackground.id, hash, 31);
      hash = HashUtils.mix(this.surface.id, hash, 31);
      hash = HashUtils.mix(this.onSurface.id, hash, 31);
      hash = HashUtils.mix(this.surfaceVariant.id, hash, 31);
      hash = HashUtils.mix(this.onSurfaceVariant.id, hash, 31);
      hash = HashUtils.mix(this.outline.id, hash, 31);
      hash = HashUtils.mix(this.inverseOnSurface.id, hash, 31);
      hash = HashUtils.mix(this.inverseSurface.id, hash, 31);
      hash = HashUtils.mix(this.inversePrimary.id, hash, 31);
      return Integer.hashCode(this.widgetBackground.id) + hash;
   }

   @Override
   public final String toString() {
      // Lists each field as name=value in declaration order, using each token's own toString.
      return "ColorProviders(primary=" + this.primary + ", onPrimary=" + this.onPrimary + ", primaryContainer=" + this.primaryContainer + ", onPrimaryContainer=" + this.onPrimaryContainer + ", secondary=" + this.secondary + ", onSecondary=" + this.onSecondary + ", secondaryContainer=" + this.secondaryContainer + ", onSecondaryContainer=" + this.onSecondaryContainer + ", tertiary=" + this.tertiary + ", onTertiary=" + this.onTertiary + ", tertiaryContainer=" + this.tertiaryContainer + ", onTertiaryContainer=" + this.onTertiaryContainer + ", error=" + this.error + ", errorContainer=" + this.errorContainer + ", onError=" + this.onError + ", onErrorContainer=" + this.onErrorContainer + ", background=" + this.background + ", onBackground=" + this.onBackground + ", surface=" + this.surface + ", onSurface=" + this.onSurface + ", surfaceVariant=" + this.surfaceVariant + ", onSurfaceVariant=" + this.onSurfaceVariant + ", outline=" + this.outline + ", inverseOnSurface=" + this.inverseOnSurface + ", inverseSurface=" + this.inverseSurface + ", inversePrimary=" + this.inversePrimary + ')' + "widgetBackground=" + this.widgetBackground;
   }

   static {
      // Arguments follow the constructor's parameter order, so each fixed id lands in the field at
      // the same position. Reordering them would swap which token each role receives.
      DEFAULT = new ColorProviders(new ColorToken(2131099741), new ColorToken(2131099731), new ColorToken(2131099742), new ColorToken(2131099732), new ColorToken(2131099744), new ColorToken(2131099733), new ColorToken(2131099745), new ColorToken(2131099734), new ColorToken(2131099749), new ColorToken(2131099738), new ColorToken(2131099750), new ColorToken(2131099739), new ColorToken(2131099726), new ColorToken(2131099727), new ColorToken(2131099729), new ColorToken(2131099730), new ColorToken(2131099725), new ColorToken(2131099728), new ColorToken(2131099746), new ColorToken(2131099735), new ColorToken(2131099748), new ColorToken(2131099737), new ColorToken(2131099740), new ColorToken(2131099736), new ColorToken(2131099747), new ColorToken(2131099743), new ColorToken(2131099751));
   }
}

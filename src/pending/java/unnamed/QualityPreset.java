/*
 * Six quality presets: default, fast and slow variants in a spatial group and an effects group,
 * exposed as a cached entries list.
 */
package unnamed;

public enum QualityPreset {
   DefaultSpatial,
   FastSpatial,
   SlowSpatial,
   DefaultEffects,
   FastEffects,
   SlowEffects;

   private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());

   public static EntryList2 getEntries() {
      return $ENTRIES;
   }
}

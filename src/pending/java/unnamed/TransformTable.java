/*
 * Builds, at class load, a table of three transforms between two illuminants: the identity on the
 * source, plus an adaptation in each direction. Each key puts the destination id shifted left by
 * six over the source id. For example, ids 1 and 2 give 2<<6|1 = 129 for source to target, so ids
 * must stay below 64 to keep keys distinct.
 */
package unnamed;

public abstract class TransformTable {
   public static final EntryList transforms;

   static {
      Illuminant source = Illuminants.SOURCE;
      int sourceId = source.id;
      IdentityTransform identity = new IdentityTransform(source, source, 1);
      int sourceKey = source.id;
      Illuminant target = Illuminants.TARGET;
      int sourceToTargetKey = target.id << 6 | sourceKey;
      AdaptationTransform sourceToTarget = new AdaptationTransform(source, target, 0);
      int targetToSourceKey = sourceKey << 6 | target.id;
      AdaptationTransform targetToSource = new AdaptationTransform(target, source, 0);
      EntryList defaults = EntryDefaults.DEFAULT;
      EntryList table = new EntryList();
      table.put(sourceId | sourceId << 6, identity);
      table.put(sourceToTargetKey, sourceToTarget);
      table.put(targetToSourceKey, targetToSource);
      transforms = table;
   }
}

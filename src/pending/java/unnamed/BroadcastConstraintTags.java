/*
 * Exposes one tag string, built once at class load by TagFactory.
 */
package unnamed;

public abstract class BroadcastConstraintTags {
   public static final String tag = TagFactory.tagWithPrefix("BrdcstRcvrCnstrntTrckr");

   public static final String getTag() {
      return tag;
   }
}

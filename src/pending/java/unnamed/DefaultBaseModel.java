/*
 * Subclasses get a parent constructed with null and false arguments.
 */
package unnamed;

public abstract class DefaultBaseModel extends ads_mobile_sdk.c61 {
   public DefaultBaseModel() {
      super(null, false);
   }
}

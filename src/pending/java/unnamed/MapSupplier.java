/*
 * Hands a LinkedHashMap to the superclass and returns the inherited field a from get.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapSupplier extends ads_mobile_sdk.e implements ValueProvider {
  @Override
  public final Object get() {
    return this.a;
  }

  public MapSupplier(LinkedHashMap map) {
    super(map);
  }
}

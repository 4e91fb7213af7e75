/*
 * Wraps a map and hands its emptiness check, equality, hash code and string form on to that map,
 * so two holders are equal exactly when their maps are equal. EMPTY holds one unmodifiable empty
 * map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapHolder {

   public static final MapHolder EMPTY = new MapHolder(Collections.unmodifiableMap(new HashMap()));
   public final Map map;

   public MapHolder(Map map) {
      super();
      this.map = map;
   }

   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public boolean equals(Object other) {
      // The instanceof test also rejects null, so equals(null) returns false.
      if(!(other instanceof MapHolder)) {
         return false;
      } else {
         MapHolder holder = (MapHolder)other;
         return this.map.equals(holder.map);
      }
   }

   @Override
   public int hashCode() {
      return this.map.hashCode();
   }

   @Override
   public String toString() {
      return this.map.toString();
   }
}

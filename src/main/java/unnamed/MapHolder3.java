/*
 * Holds one public, mutable HashMap, empty at construction, that callers share as a cache.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder3 {
	public final HashMap cache = new HashMap<>();
}

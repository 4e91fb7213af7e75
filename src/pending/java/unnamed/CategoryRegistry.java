/*
 * Holds the set of known category names, built once from the union of stream types and default
 * category names, plus an initially empty pending list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

public final class CategoryRegistry {
    public final LinkedHashSet names = CollectionsKt.r0(SetUtils.union(StreamTypeRegistry.streamTypes, (Iterable) CategoryDefaults.names));
    public final ArrayList pending = new ArrayList();

}

/*
 * Abstract list base that adds the RandomAccess marker and SizedList to BaseListImpl, with no
 * members of its own.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList2 extends BaseListImpl implements RandomAccess, SizedList {}

/*
 * Marks a list base type as random-access and modifiable, adding no members of its own.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractIndexedList extends ads_mobile_sdk.j implements RandomAccess, ModifiableList {
}

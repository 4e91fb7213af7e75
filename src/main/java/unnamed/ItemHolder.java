/*
 * Holds a single mutable, untyped ArrayList in a public final field.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
   public final ArrayList items = new ArrayList();
}

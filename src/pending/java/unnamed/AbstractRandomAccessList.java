/*
 * Marks its subclasses as RandomAccess lists and always passes false to the AbstractListBase
 * constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends AbstractListBase implements RandomAccess {
   protected AbstractRandomAccessList() {
      super(false);
   }
}

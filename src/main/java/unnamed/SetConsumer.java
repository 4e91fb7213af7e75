/*
 * Abstract callback whose subclasses decide what to do with the raw Set passed to accept.
 */
package unnamed;

import java.util.Set;

public abstract class SetConsumer {
    public abstract void accept(Set set);
}

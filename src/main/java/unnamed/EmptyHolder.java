/*
 * Stateless class whose two constructors do nothing; the int passed to the second is ignored.
 */
package unnamed;

public class EmptyHolder {
    public EmptyHolder() {}

    public EmptyHolder(int marker) {}
}

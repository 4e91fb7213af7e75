/*
 * A LiteBase subclass that adds no members; its constructor only passes the source to the
 * superclass.
 */
package unnamed;

public final class ElementHolder extends LiteBase {

    public ElementHolder(bld source) {
        super(source);
    }
}

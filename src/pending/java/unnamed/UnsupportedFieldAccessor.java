/*
 * Field accessor whose i() calls j() and then throws, so it never returns a value.
 */
package unnamed;

public final class UnsupportedFieldAccessor extends yb9 {

    @Override
    public final Object i() {
        this.j();
        throw null;
    }

    public UnsupportedFieldAccessor(final Class clazz, final String signature, final String fieldName) {
        super(clazz, signature, fieldName);
    }
}

/*
 * Final subclass that passes its boolean straight to the t88 constructor.
 */
package unnamed;

public final class BooleanWrapper extends t88 {
    public BooleanWrapper(boolean z) {
        super(z);
    }
}

/*
 * Base class whose constructor passes null for all nine ConfigBase arguments.
 */
package unnamed;

public abstract class EmptyBase extends ConfigBase {

    protected EmptyBase() {
        super(null, null, null, null, null, null, null, null, null);
    }
}

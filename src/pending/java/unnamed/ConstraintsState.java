/*
 * Mutable holder that pairs a density dispatcher with scale, animation and constraints;
 * constraints start from ConstraintsFactory.create with every bound zero and flag argument 15.
 */
package unnamed;

public final class ConstraintsState {

    public final LambdaDispatcher density;
    public float scale;
    public TypedHolder animation;
    public long constraints;

    public ConstraintsState(LambdaDispatcher density) {
        this.density = density;
        int minHeight = 0;
        int maxHeight = 0;
        int minWidth = 0;
        int maxWidth = 0;
        this.constraints = ConstraintsFactory.create(minHeight, maxHeight, minWidth, maxWidth, 15);
    }
}

/*
 * Adds no state or behaviour of its own and passes parent and prototypes straight to BaseFrame.
 */
package unnamed;

public final class ArrayFrame extends BaseFrame {
    public ArrayFrame(FrameParent parent, Prototype[] prototypes) {
        super(parent, prototypes);
    }
}

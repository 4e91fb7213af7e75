/*
 * Gate that counts as open while the owner's node is attached. owner must be a BaseNode, or isOpen
 * throws ClassCastException.
 */
package unnamed;

public final class StateBackedGate implements ScrollGate {
    public static final ActionFunction3 Unset = new ActionFunction3((byte) 23);
    public final Dismissable owner;

    public StateBackedGate(Dismissable owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isOpen() {
        return ((BaseNode) owner).node.attached;
    }
}

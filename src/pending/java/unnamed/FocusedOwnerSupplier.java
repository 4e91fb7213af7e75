/*
 * Function0 with two behaviours chosen by kind. Kind 0 returns the owner's focusNode. Any other
 * kind returns the bounds of the focused element in root coordinates, or null when nothing
 * qualifies.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FocusedOwnerSupplier implements Function0 {
    public final byte kind;
    public final ScrollableNode owner;

    public FocusedOwnerSupplier(ScrollableNode scrollableNode, byte b) {
        this.kind = b;
        this.owner = scrollableNode;
    }

    @Override
    public final Object invoke() {
        FloatRect floatRect = null;
        switch (this.kind) {
            case (byte) 0:
                return this.owner.focusNode;
            default:
                LayoutNode layoutNode = this.owner.scrollIndicator;
                // Returns null when the scroll indicator's node is not enabled or when its owner
                // view does not have focus.
                if (!((BaseNode) layoutNode).node.enabled) {
                    return floatRect;
                }
                FocusableView owner = layoutNode.getOwnerView();
                if (!owner.getHasFocus()) {
                    return floatRect;
                }
                // If the owner view itself is focused, the layout node's own root bounds are
                // returned. Otherwise the bounds come from the focus owner's focused node,
                // measured with coordinates derived from this layout node, and are null when no
                // node is focused.
                if (owner.isFocused()) {
                    return layoutNode.boundsInRoot(null);
                }
                LayoutNode focusedNode = ((FocusOwnerHost) DensityUtils.requireOwner(layoutNode).getFocusOwner()).getFocusedNode();
                if (focusedNode != null) {
                    floatRect = focusedNode.boundsInRoot(DensityUtils.toCoordinates(layoutNode));
                }
                return floatRect;
        }
    }
}

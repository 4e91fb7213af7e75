/*
 * Tracks two inset values for a node tagged ConsumedInsetsProvider: the raw insets and what the
 * subclass's consume step leaves of them. Attaching visits matching ancestors with a mode-1
 * InsetsVisitor and then recomputes. Recomputing and detaching revisit the matching subtree with a
 * mode-0 visitor so descendants see the current value.
 */
package unnamed;

public abstract class ConsumedInsetsNode extends BaseNode implements TreeNode {
    public Modifier2 rawInsets;
    public Modifier2 consumedInsets;

    public ConsumedInsetsNode() {
        rawInsets = ButtonFactory.defaultInsets;
        consumedInsets = rawInsets;
    }

    @Override
    public void onAttach() {
        ComposeTextUtils.visitAncestorsByEquals(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsVisitor(this, (byte) 1));
        updateConsumedInsets();
    }

    @Override
    public void onDetach() {
        consumedInsets = rawInsets;
        ComposeTextUtils.visitSubtreeByTag(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsVisitor(this, (byte) 0));
    }

    @Override
    public final void onReset() {
        // Only rawInsets goes back to the default here; consumedInsets keeps its old value until
        // the next update or detach.
        rawInsets = ButtonFactory.defaultInsets;
    }

    public void updateConsumedInsets() {
        consumedInsets = consume(rawInsets);
        ComposeTextUtils.visitSubtreeByTag(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsVisitor(this, (byte) 0));
    }

    @Override
    public final Object getTag() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    public abstract Modifier2 consume(Modifier2 modifier2);
}

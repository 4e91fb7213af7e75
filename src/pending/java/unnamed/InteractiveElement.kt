/*
 * Holds the settings for a toggleable control and turns them into a ToggleableNode: create builds
 * a fresh node from all six fields, and update pushes the same fields into an existing node.
 * update invalidates semantics only when the toggle value changes, then replaces the callback and
 * passes the rest through updateCommon together with the node's own toggleClick. equals and
 * hashCode cover the same six fields, and the callback is compared by identity.
 */
package unnamed

internal class InteractiveElement(
    val value: Boolean,
    val interactionSource: MutableInteractions?,
    val indication: IndicationFactory?,
    val enabled: Boolean,
    val role: RoleValue?,
    val onValueChange: Function1<*, *>,
): ModifierNodeElement() {

    override fun create(): ModifierNode {
        val role = role
        val onValueChange = onValueChange
        return ToggleableNode(
            value,
            interactionSource,
            indication,
            enabled,
            role,
            onValueChange
        )
    }

    override fun update(node: ModifierNode) {
        // The cast assumes the node was made by this element's create, which always returns a
        // ToggleableNode.
        val toggleableNode = node as ToggleableNode
        val current = toggleableNode.toggleValue
        val value = value

        // Invalidating semantics only on a real change avoids extra semantics work when the
        // element is re-applied with the same value, for example true replacing true.
        if (current != value) {
            toggleableNode.toggleValue = value
            SemanticsNodes.invalidateSemantics(toggleableNode)
        }

        // The callback is replaced on every update, even when it is the same instance, so the node
        // always calls the newest one.
        toggleableNode.onValueChange = onValueChange
        val toggleClick = toggleableNode.toggleClick
        // The node's existing toggleClick is passed back in, so only the interaction, indication,
        // enabled and role settings change here, next to the fixed false and null arguments.
        toggleableNode.updateCommon(
            interactionSource,
            indication,
            false,
            enabled,
            null,
            role,
            toggleClick
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other == null) return false
            if (other !is InteractiveElement) return false
            val interactiveElement = other as InteractiveElement
            if (value != interactiveElement.value) return false
            if (interactionSource != interactiveElement.interactionSource) return false
            if (indication != interactiveElement.indication) return false
            if (enabled != interactiveElement.enabled) return false
            if (role != interactiveElement.role) return false
            // The callback is compared by reference, so two elements holding different lambda
            // instances are unequal even if those lambdas do the same thing.
            if (onValueChange !== interactiveElement.onValueChange) return false
        }
        return true
    }

    override fun hashCode(): Int {
        val hashCode = value.hashCode() * 31
        val i = (hashCode + (interactionSource?.hashCode() ?: 0)) * 31
        // A constant false is folded in between the indication and enabled terms, each step scaled
        // by 31.
        val combined = HashCodes.combine(false, (i + (indication?.hashCode() ?: 0)) * 31, 31)
        val combinedEnabled = HashCodes.combine(enabled, combined, 31)
        // The role contributes through its inner value's hash, and a null role or value adds 0.
        val withRole = (combinedEnabled + (role?.value?.hashCode() ?: 0)) * 31
        return onValueChange.hashCode() + withRole
    }
}

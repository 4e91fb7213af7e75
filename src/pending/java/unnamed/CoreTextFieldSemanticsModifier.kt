/*
 * Compose modifier element that carries a text field's values into a semantics node. create builds
 * the node from the constructor values and binds the selection manager's callback to it. update
 * copies new values into an existing node, invalidates its semantics only on certain changes, and
 * rebinds the callback if the manager instance changed. The framework calls update when a new
 * element is not equal to the old one, so equals and hashCode control how often that happens.
 */
package unnamed

/**
 * Element that creates and updates a [CoreTextFieldSemanticsModifierNode].
 */
class CoreTextFieldSemanticsModifier(
    private val transformedText: TransformedText,
    private val value: TextFieldValue,
    private val state: TextFieldState,
    private val readOnly: Boolean,
    private val enabled: Boolean,
    private val offsetMapping: OffsetMapping,
    private val manager: SelectionController,
    private val imeOptions: ImeOptions,
    private val focusRequester: FocusRequester,
) : ModifierNodeElement<CoreTextFieldSemanticsModifierNode>() {
    override fun create(): CoreTextFieldSemanticsModifierNode {
        val node = CoreTextFieldSemanticsModifierNode()
        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.readOnly = readOnly
        node.enabled = enabled
        node.offsetMapping = offsetMapping
        node.manager = manager
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester
        manager.nodeCallback = NodeCallback(node, 4)
        return node
    }

    override fun update(node: CoreTextFieldSemanticsModifierNode) {
        // Snapshot the old values before the assignments below overwrite them, or every comparison
        // would see the new value on both sides.
        val previousEnabled = node.enabled
        val previousEditable = previousEnabled && !node.readOnly
        val previousImeOptions = node.imeOptions
        val previousManager = node.manager
        // For example, an enabled field switching readOnly from false to true keeps enabled equal
        // but flips editable from true to false, so semantics are invalidated.
        val editable = enabled && !readOnly
        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.readOnly = readOnly
        node.enabled = enabled
        node.offsetMapping = offsetMapping
        node.manager = manager
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester
        // A non-collapsed selection invalidates on every update even when nothing else changed. A
        // value change with a collapsed selection and the same enabled, editable and IME options
        // does not invalidate.
        if (enabled != previousEnabled ||
            editable != previousEditable ||
            imeOptions != previousImeOptions ||
            !value.selection.collapsed
        ) {
            invalidateSemantics(node)
        }
        // A new manager needs the callback bound to this node
        if (manager !== previousManager) {
            manager.nodeCallback = NodeCallback(node, 0)
        }
    }

    /**
     * state and manager compare by identity, so distinct but equal instances make elements unequal
     * and force an update. The other fields use equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreTextFieldSemanticsModifier) return false

        if (transformedText != other.transformedText) return false
        if (value != other.value) return false
        if (state !== other.state) return false
        if (readOnly != other.readOnly) return false
        if (enabled != other.enabled) return false
        if (offsetMapping != other.offsetMapping) return false
        if (manager !== other.manager) return false
        if (imeOptions != other.imeOptions) return false
        if (focusRequester != other.focusRequester) return false

        return true
    }

    /**
     * Fields are folded in the same order as toString, with multiplier 31. Equal elements share
     * their state and manager instances, so their hashes match.
     */
    override fun hashCode(): Int {
        var result = transformedText.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + readOnly.hashCode()
        result = 31 * result + enabled.hashCode()
        // isPassword is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + imeOptions.hashCode()
        result = 31 * result + focusRequester.hashCode()
        return result
    }

    override fun toString(): String = "CoreTextFieldSemanticsModifier(" +
        "transformedText=$transformedText, " +
        "value=$value, " +
        "state=$state, " +
        "readOnly=$readOnly, " +
        "enabled=$enabled, " +
        "isPassword=false, " +
        "offsetMapping=$offsetMapping, " +
        "manager=$manager, " +
        "imeOptions=$imeOptions, " +
        "focusRequester=$focusRequester)"
}

package unnamed

import androidx.compose.runtime.MutableState

/** Stores [checked] locally and reports the attribute with the matching "true"/"false" value. */
private class SetBooleanAttributeAction(
    private val onUpdate: (AttributeState) -> Unit,
    private val attributeState: AttributeState,
    private val booleanValue: MutableState<Boolean?>,
    private val checked: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Set first, so the local toggle already holds the new value when onUpdate runs.
        booleanValue.value = checked
        // The value is sent as the string "true" or "false"; every other field of the attribute is
        // copied unchanged.
        onUpdate(attributeState.copy(attribute = attributeState.attribute.copy(value = if (checked) "true" else "false")))
    }
}

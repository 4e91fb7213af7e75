/*
 * Picks a color from enabled and selected, passes it to ColorAnimations.animateColor, and emits
 * one LayoutNode with a centered box measure policy. The node's content runs with the resulting
 * color provided under ConfigDefaults.contentColor. If shouldRun returns false, the whole group is
 * skipped.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

class ContentLambda8(
    val colors: IconCache,
    val selected: Boolean,
    val enabled: Boolean,
    val animationSpec: ColorAnimationSpec,
    val label: Function2<*, *, *>?,
    val alwaysShowLabel: Boolean,
    val content: ComposableContent
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val slots = composer as SlotComposer
        // For changed = 2 the second argument is false, because the two low bits equal 2.
        if (slots.shouldRun(changed and 1, (changed and 3) != 2)) {
            // With enabled false, disabledColor is used whatever selected holds.
            val color = if (enabled) {
                if (selected) colors.selectedColor else colors.unselectedColor
            } else {
                colors.disabledColor
            }
            val colorState = ColorAnimations.animateColor(color, animationSpec, null, slots, 0, 12)
            val base: Modifier = BaseModifier.INSTANCE
            // A label with alwaysShowLabel and selected both false still gets only the plain base
            // modifier.
            val modifier = if (label != null && (alwaysShowLabel || selected)) {
                // Both branches open a replace group under different keys, and the single
                // end(false) below closes whichever one was opened.
                slots.startReplaceGroup(-634794445)
                val rememberedValue = slots.rememberedValue()
                // The semantics block is built and stored only when the slot holds
                // SlotMarkers.EMPTY, and the stored one is reused on later runs.
                val semanticsBlock = if (rememberedValue !== SlotMarkers.EMPTY) {
                    rememberedValue
                } else {
                    IndexedLambda(19.toByte()).also { created ->
                        slots.updateRememberedValue(created)
                    }
                }
                SemanticsModifiers.withSemantics(base, semanticsBlock as Function1<*, *>)
            } else {
                slots.startReplaceGroup(-634793532)
                base
            }
            slots.end(false)
            val measurePolicy = BoxMeasurePolicy.forAlignment(BoxAlignments.CENTER, false)
            val keyHash = CompositeKeys.currentKeyHash(slots)
            val locals = slots.currentLocals()
            val materializedModifier = ModifierMaterializer.materialize(slots, modifier)
            slots.startReusableNode()
            if (slots.inserting) {
                slots.createNode(LayoutNode.Constructor)
            } else {
                slots.useNode()
            }
            ComposeUtils.set(slots, measurePolicy, NodeApplier.SET_MEASURE_POLICY)
            ComposeUtils.set(slots, locals, NodeApplier.SET_LOCALS)
            val setKeyHash = NodeApplier.SET_KEY_HASH
            // The key hash is written on insertion, or when it differs from the remembered value.
            if (slots.inserting || slots.rememberedValue() != keyHash) {
                ResourceUtils.applyKeyHash(keyHash, slots, keyHash, setKeyHash)
            }
            ComposeUtils.set(slots, materializedModifier, NodeApplier.SET_MODIFIER)
            val contentColor = ConfigDefaults.contentColor
            val currentColor = colorState.value as ColorValue
            val packedColor = currentColor.packedValue
            CoroutineLauncher2.provideLocal(contentColor.provides(currentColor), this.content, slots, 8)
            // Closes the node group opened by startReusableNode.
            slots.end(true)
            return
        }
        slots.skipToGroupEnd()
    }
}

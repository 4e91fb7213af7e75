/*
 * Composes the decoration row of a text field: a parent layout node with a leading-icon slot, a
 * padded label row, and an animated trailing-icon slot. The parent's measure policy is remembered
 * once per composition slot. Each node is opened with startReusableNode, is either created or
 * reused, gets its policy, locals, key hash and modifier, and is then closed with endNode. The
 * label row is closed before the trailing icon, which makes the icon a sibling of the row, not a
 * child.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

class TextFieldDecorationContent(
    val iconPadding: Float,
    val shape: InsetMeasure,
    val trailingIconContent: Function2<Any?, Any?, Any?>?,
    val leadingIconColor: Long,
    val interactionSource: LabelSlot,
    val trailingIconColor: Long,
) : Function2<Any?, Any?, Any?> {

    /**
     * p2 carries the change flags. For example, flags 2 gives (2 and 3) == 2, so changed is false,
     * while flags 3 gives true. When shouldExecute refuses, the whole group is skipped.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val flags = (p2 as Number).toInt()
        val changed = (flags and 3) != 2
        val composer = p1 as UiComposerImpl
        if (composer.shouldExecute(flags and 1, changed)) {
            // The four motion specs are shared by both icon animations: spatial specs for expand
            // and shrink, effect specs for the fades.
            val slowEffects = MotionSchemes.resolve(MotionToken.SlowEffects, composer)
            val fastEffects = MotionSchemes.resolve(MotionToken.FastEffects, composer)
            val fastSpatial = MotionSchemes.resolve(MotionToken.FastSpatial, composer)
            val defaultEffects = MotionSchemes.resolve(MotionToken.DefaultEffects, composer)
            val base = ModifierRoot.base
            val containerModifier = ModifierExt.combine(
                androidx.compose.foundation.layout.b.b(base, 0.0f, iconPadding, 1),
                shape,
            )
            var remembered = composer.rememberedValue()
            // A DecorationMeasurePolicy is created only when the slot holds the empty sentinel, so
            // later recompositions reuse the same instance.
            if (remembered === ComposerSentinels.empty) {
                remembered = DecorationMeasurePolicy()
                composer.updateRememberedValue(remembered)
            }
            val measurePolicy = remembered as DecorationMeasurePolicy

            // Outer node holding the leading icon, the label row and the trailing icon
            val keyHash = CompositionKeys.currentHash(composer)
            val locals = composer.currentLocals()
            val materialized = RuntimeHelpers.materialize(composer, containerModifier)
            composer.startReusableNode()
            val factory = LayoutNode.R
            // A new node is built from the factory only while inserting. Otherwise the existing
            // node is reused and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ItemKey.setMeasurePolicy
            NodeUpdater.set(composer, measurePolicy, setMeasurePolicy)
            val setLocals = ItemKey.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = ItemKey.setKeyHash
            // The key hash is rewritten only on insertion or when the remembered value differs,
            // which avoids needless node updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ItemKey.setModifier
            NodeUpdater.set(composer, materialized, setModifier)

            val leadingModifier = LayoutIds.layoutId(base, "leadingIcon")
            val alignStart = SharedDefaults.alignStart
            // The visibility argument is fixed to false, so the leading icon content never shows
            // through this call.
            VisibilityAnimations.animated(
                false,
                leadingModifier,
                Transitions.expandHorizontally(fastSpatial, alignStart, 12).plus(Transitions.fadeIn(slowEffects, 2)),
                Transitions.shrinkHorizontally(defaultEffects, alignStart, 12).plus(Transitions.fadeOut(fastEffects, 2)),
                null,
                RuntimeHelpers.composableLambda(687705959, true, LeadingIconContent(leadingIconColor), composer),
                composer,
                196656,
                16,
            )

            // Label row
            val labelModifier = LayoutIds.layoutId(base, "label")
            val labelPadding = DecorationDefaults.labelPadding
            // Adds 8 of start padding between the label row and the leading slot.
            val paddedLabelModifier = ModifierExt.paddingWithDefaults(labelModifier, 8.0f, 0.0f, 2)
            val rowPolicy = RowPolicies.rowMeasurePolicy(
                Arrangements.start,
                SharedDefaults.alignCenterVertically,
                composer,
                54,
            )
            val rowKeyHash = CompositionKeys.currentHash(composer)
            val rowLocals = composer.currentLocals()
            val rowMaterialized = RuntimeHelpers.materialize(composer, paddedLabelModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                NodeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, rowMaterialized, setModifier)
            // Renders interactionSource into the label row.
            SlotContent.render(0, interactionSource, composer, true)
            // Closes the label row before the trailing icon is emitted.
            composer.endNode(true)

            val trailingModifier = LayoutIds.layoutId(base, "trailingIcon")
            val trailingContent = trailingIconContent
            // Visibility follows whether trailing content exists. Switching it between null and
            // non-null expands and fades the icon in from the end, or shrinks and fades it out.
            val hasTrailing = trailingContent != null
            val alignEnd = SharedDefaults.alignEnd
            VisibilityAnimations.animated(
                hasTrailing,
                trailingModifier,
                Transitions.expandHorizontally(fastSpatial, alignEnd, 12).plus(Transitions.fadeIn(slowEffects, 2)),
                Transitions.shrinkHorizontally(defaultEffects, alignEnd, 12).plus(Transitions.fadeOut(fastEffects, 2)),
                null,
                RuntimeHelpers.composableLambda(
                    1905252304,
                    true,
                    TrailingIconContent(trailingIconColor, trailingContent),
                    composer,
                ),
                composer,
                196656,
                16,
            )
            // Closes the parent node opened for the whole decoration.
            composer.endNode(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

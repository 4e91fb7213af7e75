/*
 * Composes a clickable surface as one layout node. It derives the container color from the tonal
 * elevation and converts the shadow elevation to pixels with the current density. It then chains
 * styling, ripple indication and click handling onto the given modifier, emits or reuses a box
 * node, and runs the content inside it. When the composer reports nothing to do, the whole group
 * is skipped.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

/** Content of a clickable surface: styles the container, then lays out [content] in a box. */
class SurfaceContent(
    val modifier: UiModifier,
    val shape: OutlineShape,
    val color: Long,
    val tonalElevation: Float,
    val border: BorderStrokeValue?,
    val interactionSource: InteractionSourceHandle,
    val enabled: Boolean,
    val onClick: () -> Any?,
    val shadowElevation: Float,
    val content: ComposableBlock,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerApi
        val changed = (changedArg as Number).toInt()
        // The group runs unless the low two bits of changed equal 2; bit 0 is passed separately as
        // the force flag.
        val shouldRun = (changed and 3) != 2
        val force = changed and 1
        val impl = composer as ComposerImplementation
        if (impl.shouldExecute(force, shouldRun)) {
            val base = this.modifier.then(EmptyModifier)
            val surfaceColor = SurfaceStyling.surfaceColorAtElevation(this.color, tonalElevation, impl)
            val density = impl.consume(CompositionLocals.density)
            val shadow = this.shadowElevation
            val shadowPx = (density as DensityValue).toPx(shadow)
            val styled = SurfaceStyling.surfaceModifier(base, shape, surfaceColor, this.border, shadowPx)
            val indication: androidx.compose.material3.c = RippleFactory.ripple(0.0f, 7, 0L, false)
            val onClick = this.onClick
            val clickable = ModifierExtensions.wrapSemantics(
                androidx.compose.foundation.b.b(styled, interactionSource, indication, this.enabled, null, onClick, 24),
            )
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.defaultAlignment, true)
            val keyHash = CompositionKeys.compositeKeyHash(impl)
            val locals = impl.currentLocals()
            val materialized = ModifierMaterializer.materializeModifier(impl, clickable)
            // A new node is created while inserting; otherwise the existing node is reused and
            // only the setters below update it.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            UpdaterCalls.setNodeValue(impl, measurePolicy, NodeUpdaters.setMeasurePolicy)
            UpdaterCalls.setNodeValue(impl, locals, NodeUpdaters.setLocals)
            val setKeyHash = NodeUpdaters.setCompositeKeyHash
            // The key hash is applied again only on insertion or when it differs from the
            // remembered value.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashUpdates.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            UpdaterCalls.setNodeValue(impl, materialized, NodeUpdaters.setModifier)
            ContentCalls.invokeContent(0, content, impl, true)
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }
}

/*
 * Runs as a composable lambda that emits one layout node around content. When the composer says
 * the group must run, it builds a modifier from padding and 56.0f, a box measure policy, the key
 * hash, the current locals and the materialized modifier, creates or reuses the node, sets each
 * value on it and then runs content; otherwise it skips to the group end.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

class LayoutContent(
    @JvmField val padding: Float,
    @JvmField val content: ComposableContent
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val changed = (o1 as Number).toInt()
        // Low two bits of changed equal to 2 mark the group as unchanged, e.g. changed 6 gives
        // shouldRun false while 7 gives true.
        val shouldRun = (changed and 3) != 2
        val forced = changed and 1
        val composer = o as UiComposerImpl
        if (composer.shouldExecute(forced, shouldRun)) {
            val modifier = androidx.compose.foundation.layout.b.a(ModifierRoot.instance, padding, 56.0f)
            val policy = BoxPolicies.boxPolicy(Alignments.boxAlignment, false)
            val keyHash = CompositionKeys.currentKeyHash(composer)
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(LayoutNode.R)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                SharedHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
            ContentRunner.invokeAndEnd(0, content, composer, true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

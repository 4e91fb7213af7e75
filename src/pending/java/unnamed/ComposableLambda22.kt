/*
 * A composable lambda body with three variants chosen by kind, each reading its content from a
 * MutableValueHolder. Variant 0 shows the text only when it is not blank, inside a replaceable
 * group. Variant 1 emits a layout node with a semantics modifier and a box measure policy, then
 * renders a content lambda into it. Any other kind shows the text unconditionally. Every variant
 * skips its work when the changed bits and the composer both allow it.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

class ComposableLambda22(
    val content: MutableValueHolder,
    val kind: Byte,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                // (changed and 3) != 2 means the content has to be (re)composed
                val shouldRun = (changed and 3) != 2
                val impl = composer as UiComposerImpl
                // Passes bit 0 of changed along with shouldRun. When shouldExecute is false, the
                // whole group is skipped.
                if (impl.shouldExecute(1 and changed, shouldRun)) {
                    if (!(content.value as CharSequence).isBlank()) {
                        // Distinct group keys keep the text and no-text branches as separate
                        // groups, so switching between them replaces the slot rather than reusing
                        // it. Both branches close at the shared endReplaceGroup.
                        impl.startReplaceGroup(-327061465)
                        TextComponents.basicText(
                            content.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            impl, 0, 0, 262142,
                        )
                    } else {
                        impl.startReplaceGroup(-1548950640)
                    }
                    impl.endReplaceGroup(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    var remembered = impl.rememberedValue()
                    // The PropertyBlock is created on first composition and then kept in the slot
                    // table, so later recompositions pass the same lambda instance to semantics.
                    if (remembered === ComposerSentinels.EMPTY) {
                        remembered = PropertyBlock(11)
                        impl.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<*, *>
                    val modifier = SemanticsModifiers.semantics(ModifierRoot.EMPTY, false, properties)
                    val policy = BoxLayouts.measurePolicy(Alignments.defaultAlignment, false)
                    val hash = CompositionKeys.currentHash(impl)
                    val locals = impl.currentLocalMap()
                    val materialized = Modifiers.materialize(impl, modifier)
                    impl.startReusableNode()
                    // A new node is created on first insertion, and the existing node is reused on
                    // recomposition. The following setters apply to whichever node is current.
                    if (impl.inserting) {
                        impl.createNode(LayoutNode.R)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.set(impl, policy, NodeSetters.measurePolicy)
                    NodeUpdates.set(impl, locals, NodeSetters.localMap)
                    val keySetter = NodeSetters.compositeKeyHash
                    // The composite key hash is pushed only on insertion or when it differs from
                    // the remembered value.
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        KeyHashUpdate.apply(hash, impl, hash, keySetter)
                    }
                    NodeUpdates.set(impl, materialized, NodeSetters.modifier)
                    NodeContent.render(0, content.value as Function2<*, *, *>, impl, true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as UiComposer
                // Skips only when the changed bits equal 2 and the composer is skipping. Otherwise
                // the text is always drawn.
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                TextComponents.basicText(
                    content.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142,
                )
            }
        }
        return Unit
    }
}

/*
 * Draws one column layout and fills it from uiState. Before any child runs, the column's measure
 * policy, local map, key hash and modifier are handed to y99.v. When uiState is a
 * ShownSheetUiState, the content type picks SelectionPanel, MessagePanel, ListPanel or
 * DetailsPanel, or calls closeSheet for NoContent. Any other uiState leaves the column empty. The
 * pick callbacks given to the panels wrap the supplied function values together with scope and
 * controller, and are rebuilt only when one of those inputs changes.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

class BottomSheetContent(
    val uiState: SheetUiState,
    val scope: SheetScope,
    val controller: SheetController,
    val onSelectionPicked: Function1<*, *>,
    val onSelectionEvent: Function1<*, *>,
    val onListItemPicked: Function1<*, *>,
    val onListEvent: Function1<*, *>
) : ScopedContent {

    /**
     * Takes the composer in o1 and an Int of flags in o2; o is not read, and the result is always
     * Unit.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as o12
        val changedFlags = (o2 as Number).toInt()
        // The body is skipped, after calling V(), only when the flags masked with 0x11 equal 16
        // and E() returns true. For example, flags 0x10 can skip, while 0x11 or 0x00 always run
        // the body.
        if ((changedFlags and 0x11) == 16 && (composer as xt4).E()) {
            (composer as xt4).V()
        } else {
            val columnModifier = lbe.d0(oj7.a, lbe.o_2)
            val measurePolicy = vt1.a(gq5.e, qt6.o, composer, 0)
            val composerImpl = composer as xt4
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = lbe.O(composer, columnModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(LayoutNode.R)
            } else {
                composerImpl.p0()
            }
            y99.v(composer, measurePolicy, ix9.f)
            y99.v(composer, localMap, ix9.e_2)
            y99.v(composer, keyHash, ix9.g)
            y99.q(composer)
            y99.v(composer, materializedModifier, ix9.d)
            // Every c0 call in this method is matched by a later q(false), nested in the same
            // order, so adding or removing a branch has to keep that pairing.
            composerImpl.c0(-554914366)
            val state = uiState
            if (state is ShownSheetUiState) {
                val content = state.content
                val empty = m12.a
                val sheetScope = this.scope
                val sheetController = this.controller
                if (content is SelectionContent) {
                    composerImpl.c0(-22376309)
                    val modifier = androidx.compose.foundation.layout.b.u(oj7.a, 3)
                    composerImpl.c0(-554905859)
                    val onPicked = this.onSelectionPicked
                    // The checks are joined with non-short-circuit or, so every one of them is
                    // called. If any is true, or P() yields the m12.a marker, a new
                    // ForwardingCallback is built and passed to m0; otherwise the earlier object
                    // is reused.
                    val pickChanged = composerImpl.i(sheetScope) or composerImpl.g(sheetController) or composerImpl.g(onPicked)
                    var pickCallback = composerImpl.P()
                    if (pickChanged || pickCallback === empty) {
                        // Apart from the wrapped function, the trailing 0 here versus 1 in the
                        // list branch is the only difference between the two forwarding callbacks.
                        pickCallback = ForwardingCallback(onPicked, sheetScope, sheetController, 0)
                        composerImpl.m0(pickCallback)
                    }
                    val onPick = pickCallback as Function1<*, *>
                    composerImpl.q(false)
                    composerImpl.c0(-554899552)
                    val actionChanged = composerImpl.i(sheetScope) or composerImpl.g(sheetController)
                    var action = composerImpl.P()
                    if (actionChanged || action === empty) {
                        // This action depends only on scope and controller, so it is not rebuilt
                        // when onSelectionPicked changes.
                        action = SheetAction(sheetScope, sheetController, 1)
                        composerImpl.m0(action)
                    }
                    val onAction = action as Function0<*>
                    composerImpl.q(false)
                    val options = state.selection.options
                    SelectionPanel(modifier, onPick, onAction, this.onSelectionEvent, options, composer, 6, 0)
                    composerImpl.q(false)
                } else if (content is MessageContent) {
                    composerImpl.c0(-21635099)
                    val modifier = s31.Z(androidx.compose.foundation.layout.b.u(oj7.a, 3), 16.0F)
                    // Text and icon come from state.message, not from the matched content, and a
                    // value of the wrong type makes the casts throw ClassCastException.
                    val message = state.message
                    MessagePanel(modifier, message.text as String, message.icon as SheetIcon, composer, 6)
                    composerImpl.q(false)
                } else if (content is ListContent) {
                    composerImpl.c0(-21109370)
                    val modifier = androidx.compose.foundation.layout.b.c(oj7.a, 1.0F)
                    val items = content.items
                    composerImpl.c0(-554863501)
                    val onPicked = this.onListItemPicked
                    val pickChanged = composerImpl.i(sheetScope) or composerImpl.g(sheetController) or composerImpl.g(onPicked)
                    var pickCallback = composerImpl.P()
                    if (pickChanged || pickCallback === empty) {
                        pickCallback = ForwardingCallback(onPicked, sheetScope, sheetController, 1)
                        composerImpl.m0(pickCallback)
                    }
                    val onPick = pickCallback as Function1<*, *>
                    composerImpl.q(false)
                    ListPanel(modifier, items, onPick, this.onListEvent, composer, 6, 0)
                    composerImpl.q(false)
                } else if (content is DetailsContent) {
                    composerImpl.c0(-20554470)
                    val modifier = androidx.compose.foundation.layout.b.u(oj7.a, 3)
                    DetailsPanel(content.primary, content.secondary, modifier, composer, 384)
                    composerImpl.q(false)
                } else {
                    // Content outside the five handled kinds throws the value returned by i35.i,
                    // so a new content type needs its own branch here.
                    if (content != NoContent) {
                        throw i35.i(-554912338, composerImpl, false)
                    }
                    composerImpl.c0(-20161390)
                    composerImpl.q(false)
                    // NoContent draws nothing and instead calls closeSheet with the current scope
                    // and controller.
                    closeSheet(sheetScope, sheetController)
                }
            }
            composerImpl.q(false)
            composerImpl.q(true)
        }
        return Unit
    }
}

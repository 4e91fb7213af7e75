/*
 * A composable lambda whose variant byte selects what it renders. Variant 0 renders
 * SelectionUi.Container and variant 1 SelectionMenus.MenuArea, both with the controller and
 * content. Any other variant, such as the 2 set by the secondary constructor, renders the content
 * and then draws start and end selection handles. Handles appear only when the controller has
 * focus, handles are visible and the selection is non-empty. For each handle it remembers a drag
 * observer, an offset lambda and a pointer handler in composer slots, and rebuilds them when the
 * handle flag or observer changes. Fixed replace-group keys keep the slot layout the same across
 * the shown and hidden branches.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class SegmentedControlLambda(
    val controller: SelectionController,
    val content: ComposableContent,
    flags: Int,
    val variant: Byte
) : Function2<Any?, Any?, Any?> {

    /**
     * This constructor always selects the handle-drawing variant 2.
     */
    constructor(content: ComposableContent, controller: SelectionController) :
        this(controller, content, 0, 2.toByte())

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = variant
        val controller = controller
        val content = content
        when (variant.toInt()) {
            0 -> {
                val composer = p1 as UiComposer
                SelectionUi.Container(controller, content, composer, ChangedFlags.update(49))
                return Unit
            }
            1 -> {
                val composer = p1 as UiComposer
                SelectionMenus.MenuArea(controller, content, composer, ChangedFlags.update(49))
                return Unit
            }
            else -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // Only the low two bits of changed decide skipping: changed = 2 gives shouldRun
                // false, while 0, 1 or 3 give true. changedLow keeps bit 0 alone.
                val shouldRun = (changed and 3) != 2
                val changedLow = changed and 1
                val composerImpl = composer as UiComposerImpl
                // When the composer decides not to execute, the whole group is skipped and nothing
                // below runs.
                if (composerImpl.shouldExecute(changedLow, shouldRun)) {
                    content.invoke(composerImpl, 0)
                    // Handles are drawn only while the controller has focus and handlesVisible
                    // holds true.
                    if (controller.hasFocus() && controller.handlesVisible.value as Boolean) {
                        val selection = controller.currentSelection()
                        // A null selection counts as empty, and so does one whose start equals its
                        // end, as for a plain caret.
                        if (if (selection == null) false else selection.start != selection.end) {
                            // Each branch opens a replace group with its own fixed key. The two
                            // branches that show no handles share key -1374590254, so switching
                            // between them does not change the slot layout.
                            composerImpl.startReplaceGroup(1202520707)
                            val currentSelection = controller.currentSelection()
                            // The selection is read again, and a null result gets its own empty
                            // group so the group structure stays balanced.
                            if (currentSelection == null) {
                                composerImpl.startReplaceGroup(-1376563746)
                                composerImpl.endGroup(false)
                            } else {
                                composerImpl.startReplaceGroup(-1376563745)
                                composerImpl.startReplaceGroup(1202522235)
                                // The loop runs twice, start handle first, so the remembered slots
                                // below are always read in the same order.
                                val handles = listOf(true, false)
                                val size = handles.size
                                for (position in 0 until size) {
                                    val isStartHandle = handles[position]
                                    // The observer is rebuilt when the handle flag has changed
                                    // since the last composition or the slot is still empty.
                                    val handleChanged = composerImpl.changed(isStartHandle)
                                    var observerSlot = composerImpl.rememberedValue()
                                    val empty = SlotMarkers.empty
                                    if (handleChanged || observerSlot === empty) {
                                        observerSlot = HandleDragObserver(isStartHandle, controller)
                                        composerImpl.updateRememberedValue(observerSlot)
                                    }
                                    val dragObserver = observerSlot as DragObserver

                                    // The offset lambda follows the same rule: a new
                                    // HandleOffsetLambda with variant 0 for the start handle or 1
                                    // for the end handle.
                                    val providerChanged = composerImpl.changed(isStartHandle)
                                    var providerSlot = composerImpl.rememberedValue()
                                    if (providerChanged || providerSlot === empty) {
                                        providerSlot = if (isStartHandle) {
                                            HandleOffsetLambda(controller, 0.toByte())
                                        } else {
                                            HandleOffsetLambda(controller, 1.toByte())
                                        }
                                        composerImpl.updateRememberedValue(providerSlot)
                                    }
                                    val offsetLambda = providerSlot as Function0<*>

                                    // The direction comes from the anchor that matches this
                                    // handle.
                                    val direction = if (isStartHandle) {
                                        currentSelection.start.direction
                                    } else {
                                        currentSelection.end.direction
                                    }

                                    // The line height stays 0 unless the selection, its selectable
                                    // and that selectable's layout all exist; in that case it is
                                    // measured at the anchor's offset.
                                    var lineHeight = 0.0f
                                    if (isStartHandle) {
                                        val range = controller.currentSelection()
                                        if (range != null) {
                                            val anchor = range.start
                                            val selectable = controller.selectableFor(anchor)
                                            if (selectable != null) {
                                                val offset = anchor.offset
                                                val layout = selectable.layoutProvider.invoke() as TextLayout?
                                                if (layout != null) {
                                                    lineHeight = TextMetrics.lineHeight(layout, offset)
                                                }
                                            }
                                        }
                                    } else {
                                        val range = controller.currentSelection()
                                        if (range != null) {
                                            val anchor = range.end
                                            val selectable = controller.selectableFor(anchor)
                                            if (selectable != null) {
                                                val offset = anchor.offset
                                                val layout = selectable.layoutProvider.invoke() as TextLayout?
                                                if (layout != null) {
                                                    lineHeight = TextMetrics.lineHeight(layout, offset)
                                                }
                                            }
                                        }
                                    }

                                    val offsetProvider = OffsetProvider(offsetLambda)
                                    val handlesCrossed = currentSelection.handlesCrossed
                                    // The pointer handler is rebuilt whenever a different observer
                                    // instance is remembered, so a new observer never drives an
                                    // old handler.
                                    val observerChanged = composerImpl.changedInstance(dragObserver)
                                    var handlerSlot = composerImpl.rememberedValue()
                                    if (observerChanged || handlerSlot === empty) {
                                        handlerSlot = DragPointerHandler(dragObserver, 0.toByte())
                                        composerImpl.updateRememberedValue(handlerSlot)
                                    }
                                    val pointerInputEventHandler = handlerSlot as PointerInputEventHandler

                                    // The pointer input modifier ties this handle's drag observer
                                    // and pointer handler to the drawn handle.
                                    SelectionUi.Handle(
                                        offsetProvider,
                                        isStartHandle,
                                        direction,
                                        handlesCrossed,
                                        0L,
                                        lineHeight,
                                        PointerInputs.pointerInput(UiModifier.Companion, dragObserver, pointerInputEventHandler),
                                        composerImpl,
                                        0
                                    )
                                }
                                // The groups close in reverse order of opening: the inner handle
                                // group, then the non-null branch, then the outer group at the
                                // next close.
                                composerImpl.endGroup(false)
                                composerImpl.endGroup(false)
                            }
                            composerImpl.endGroup(false)
                        } else {
                            composerImpl.startReplaceGroup(-1374590254)
                            composerImpl.endGroup(false)
                        }
                    } else {
                        composerImpl.startReplaceGroup(-1374590254)
                        composerImpl.endGroup(false)
                    }
                } else {
                    // skipToGroupEnd keeps the previous output and moves past this group without
                    // rendering the content again.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

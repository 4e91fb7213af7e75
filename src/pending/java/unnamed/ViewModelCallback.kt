/*
 * Acts as a single-argument function that runs one of five editor-state handlers, picked by kind.
 * Each handler casts the untyped argument to the type it expects. The private getters build a new
 * lambda on every access, and invoke returns whatever the chosen handler produces.
 */
package unnamed

class ViewModelCallback(
    val viewModel: EditorState,
    val kind: Byte,
) : (Any?) -> Any? {

    private val setPinnedContent: (Any?) -> Unit get() = {
        viewModel.layoutResult?.decorationCoordinates = it as LayoutCoordinates
    }

    /**
     * When the incoming text differs from lastText, the selection UI is hidden first. In every
     * case the highlights are then cleared, the new value is forwarded and the recompose scope is
     * invalidated.
     */
    private val onChartSelectedListener: (Any?) -> Unit get() = {
        val chartSelectedState = it as TextFieldValue

        val chartAxis = chartSelectedState.annotatedText.text
        val currentAxis = viewModel.lastText?.text

        if (chartAxis != currentAxis) {
            viewModel.handleState.value = HandleState.None
            // Only one of the two is hidden: if the cursor handle is visible, only it is switched
            // off, and otherwise the toolbar is.
            if (viewModel.cursorHandleVisible.value) viewModel.cursorHandleVisible.value = false else viewModel.toolbarVisible.value = false
        }

        viewModel.updateSelectionHighlight(TextRange.Zero)
        viewModel.updateDeletionHighlight(TextRange.Zero)
        viewModel.onValueChange.invoke(chartSelectedState)

        with(viewModel.recomposeScope) {
            // Asks the scope's owner, when there is one, to recompose this scope, so that the
            // cleared state is redrawn.
            owner?.invalidate(this, null)
        }

        Unit
    }


    /**
     * Runs the action for the IME action's value and drops the result, so invoke returns Unit for
     * kind 2.
     */
    private val onValueChange: (Any?) -> Unit get() = {
        viewModel.actionRunner.runAction((it as ImeAction).value)
    }

    /**
     * Same action as kind 2, but the result of runAction is returned from invoke.
     */
    private val onValueChange2: (Any?) -> Any? get() = {
        viewModel.actionRunner.runAction((it as ImeAction).value)
    }

    /**
     * The fallback for every kind other than 0 to 3, where the argument must be a Boolean.
     */
    private val updateSaved: (Any?) -> Unit get() = {
        viewModel.focused.value = it as Boolean
    }

    override fun invoke(it: Any?): Any? {
        when (kind.toInt()) {
            0 -> return setPinnedContent(it)
            1 -> return onChartSelectedListener(it)
            2 -> return onValueChange(it)
            3 -> return onValueChange2(it)
            else -> return updateSaved(it)
        }
    }
}

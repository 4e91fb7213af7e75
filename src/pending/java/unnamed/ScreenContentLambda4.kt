/*
 * Small composable building blocks for a date-picker dialog and for an item list with a search
 * field. The date-picker pieces pass DatePickerState values down as plain arguments and write
 * changes back only through callbacks remembered per state, so the children never hold the state
 * object. The search field keeps its text in a MutableState, copies every edit into a
 * MutableStateFlow, and submits the current text when the keyboard search action fires. Several
 * functions only forward their parameters to another composable, fixing a modifier or the argument
 * order on the way.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow

/** Dialog container surface holding the picker content and its buttons. */
@Composable
private fun DatePickerDialogSurface(
    shape: Shape,
    colors: DatePickerColors,
    content: @Composable () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit,
) {
    // requiredWidth forces the token width even when the parent offers less, while the height is
    // only capped, so shorter content shrinks the dialog. Zero tonal elevation keeps the surface
    // exactly at containerColor.
    Surface(
        modifier = Modifier
            .requiredWidth(DatePickerModalTokens.ContainerWidth)
            .heightIn(max = DatePickerModalTokens.ContainerHeight),
        shape = shape,
        color = colors.containerColor,
        tonalElevation = 0.dp,
    ) {
        DatePickerDialogContent(content, confirmButton, dismissButton)
    }
}

/**
 * Header row with headline and mode toggle; the divider is shown as soon as
 * any of title, headline or toggle exists.
 */
@Composable
private fun DateEntryHeader(
    headline: (@Composable () -> Unit)?,
    modeToggleButton: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    colors: DatePickerColors,
    headlineTextStyle: TextStyle,
) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = if (headline != null && modeToggleButton != null) {
                Arrangement.SpaceBetween
            } else if (headline != null) {
                Arrangement.Start
            } else {
                Arrangement.End
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (headline != null) {
                // The headline style applies only inside the headline slot, and the toggle keeps
                // the surrounding text style.
                ProvideTextStyle(headlineTextStyle) {
                    headline()
                }
            }
            modeToggleButton?.invoke()
        }
        // A title alone still draws the divider, even though the row above never renders the
        // title.
        if (title != null || headline != null || modeToggleButton != null) {
            HorizontalDivider(color = colors.dividerColor)
        }
    }
}

/**
 * Unpacks DatePickerState into plain values and setter callbacks for SwitchableDateEntryContent.
 */
@Composable
private fun DatePickerEntry(
    state: DatePickerState,
    calendarModel: CalendarModel,
    dateFormatter: DatePickerFormatter,
    colors: DatePickerColors,
    focusRequester: FocusRequester,
) {
    val selectedDateMillis = state.selectedDateMillis
    val displayedMonthMillis = state.displayedMonthMillis
    val displayMode = state.displayMode
    // Keyed on state, so this lambda and onDisplayedMonthChange keep the same instance across
    // recompositions and are rebuilt only when a different DatePickerState is passed.
    val onDateSelectionChange: (Long?) -> Unit = remember(state) {
        { dateInMillis -> state.selectedDateMillis = dateInMillis }
    }
    val onDisplayedMonthChange: (Long) -> Unit = remember(state) {
        { monthInMillis -> state.displayedMonthMillis = monthInMillis }
    }
    SwitchableDateEntryContent(
        selectedDateMillis,
        displayedMonthMillis,
        displayMode,
        onDateSelectionChange,
        onDisplayedMonthChange,
        calendarModel,
        state.yearRange,
        dateFormatter,
        state.selectableDates,
        colors,
        focusRequester,
    )
}

@Composable
private fun ItemListSection(
    header: ListHeader,
    content: ListContent,
    target: ItemTarget,
    clickHandler: ItemClickHandler,
    selectedIndex: IntState,
) {
    // The Items case passes its list and Single is wrapped in a one-element list. Any other
    // ListContent shows an empty list.
    val items = when (content) {
        is ListContent.Items -> content.items
        is ListContent.Single -> listOf(content.item)
        else -> emptyList()
    }
    // The callback ignores which item was clicked and always reports target. It is remembered per
    // pair of target and handler.
    val onClick: () -> Unit = remember(target, clickHandler) {
        { clickHandler.onClick(target) }
    }
    // Reading intValue here makes a change in selectedIndex recompose this section.
    ItemList(header, items, onClick, selectedIndex.intValue)
}

/** Single-line search field that submits through the keyboard's search action. */
@Composable
private fun SearchTextField(
    focusRequester: FocusRequester,
    onSearch: (String) -> Unit,
    focusManager: FocusManager,
    queryFlow: MutableStateFlow<String>,
    query: MutableState<String>,
) {
    // The field shows query's value. In this function queryFlow is only written to, never read.
    val value = query.value
    val modifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .focusRequester(focusRequester)
    val textStyle = AppTheme.typography.body
    // ImeAction.Search shows a search key that triggers onSearch in keyboardActions, and
    // singleLine keeps the field to one line.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search)
    // Focus is cleared before submitting. query.value is read when the key is pressed, so the
    // newest typed text is sent rather than a value captured at composition.
    val onSearchAction: KeyboardActionScope.() -> Unit = remember(onSearch, focusManager) {
        {
            focusManager.clearFocus()
            onSearch(query.value)
        }
    }
    val keyboardActions = KeyboardActions(onSearch = onSearchAction)
    // Every container and indicator color is transparent, so only the text, cursor and icons are
    // drawn. Disabled text keeps the primary color.
    val colors = TextFieldDefaults.colors(
        focusedTextColor = AppTheme.colors.text.primary,
        unfocusedTextColor = AppTheme.colors.text.primary,
        disabledTextColor = AppTheme.colors.text.primary,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        cursorColor = AppTheme.colors.text.primary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
    // Each edit sets query first, which drives the displayed value, and then queryFlow, so both
    // hold the typed text.
    val onValueChange: (String) -> Unit = remember(queryFlow) {
        { text ->
            query.value = text
            queryFlow.value = text
        }
    }
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        leadingIcon = { SearchFieldIcon() },
        trailingIcon = { ClearSearchButton(queryFlow, query) },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = colors,
    )
}

/**
 * Forwards its five slots unchanged to DateEntryContainer in the same order.
 */
@Composable
private fun DateEntryContainerContent(
    title: @Composable () -> Unit,
    headline: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modeToggleButton: @Composable () -> Unit,
    actions: @Composable () -> Unit,
) {
    DateEntryContainer(title, headline, content, modeToggleButton, actions)
}

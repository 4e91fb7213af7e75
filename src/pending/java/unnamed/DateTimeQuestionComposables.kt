/*
 * Builds a date-and-time survey question on the composer API. DatePickerQuestion lays out an input
 * slot above a row that holds a date field and a time field. Each field keeps a remembered show
 * flag, starting false, that its click action captures. While that flag is true, the field
 * composes the matching picker dialog and passes it remembered select and dismiss actions built
 * around the flag. The dialogs seed saveable picker state from the answer, either a date in
 * milliseconds or an "HH:MM" text. Each of the five composable functions packs per-argument change
 * bits into a dirty mask, skips when all arguments read as unchanged, and registers a restart
 * block.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.ui.node.LayoutNode
import io.intercom.android.sdk.survey.model.SurveyData
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Date and time question UI written against the composer directly. In every function the
 * bits of `changed` tell which arguments are already known to be unchanged; the collected
 * bits decide whether the group can be skipped.
 */
object DateTimeQuestionComposables {

    /**
     * A dialog that lets the user pick a date.
     *
     * @param answer The current answer; its date preselects the picker.
     * @param onDateSelected Callback handed to the confirm button.
     * @param onDismiss Invoked when the dialog is dismissed.
     */
    fun DatePickerDialog(
        answer: QuestionAnswer?,
        onDateSelected: (Any?) -> Unit,
        onDismiss: () -> Unit,
        composer: UiComposer,
        changed: Int
    ) {
        // The composer must be the concrete implementation; any other UiComposer makes this cast
        // throw.
        val impl = composer as UiComposerImpl
        impl.startRestartGroup(-307045537)
        // Bits the caller already supplied for an argument are used as given. When the caller's
        // slot is zero, the composer compares the argument and sets 4, 32 or 256 when it differs,
        // or 2, 16 or 128 when it is the same.
        var dirty = if ((changed and 6) == 0) (if (impl.changed(answer)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(onDateSelected)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(onDismiss)) 256 else 128)
        }
        // 0x93 keeps bits 0, 1, 4 and 7, and 146 is 2+16+128, so the body is skipped only when all
        // three arguments read as the same and bit 0 is clear. Example: changed 0 with nothing new
        // gives dirty 146, which skips if the composer also allows skipping.
        if ((dirty and 0x93) == 146 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            // Only a positive stored date preselects the picker. A value of 0 or -1, or an answer
            // that is not a DateTimeAnswer, falls back to the current time.
            val initialSelectedDateMillis: Long =
                if (answer is DateTimeAnswer && answer.dateMillis > 0L) {
                    answer.dateMillis
                } else {
                    System.currentTimeMillis()
                }
            val selectableDates = SelectableDateDefaults.all
            val yearRange = DatePickerConfig.yearRange
            val displayMode = DatePickerConfig.displayMode
            // The first locale of the current configuration is read inside its own replace group
            // and is later passed to both the saver and the state factory.
            impl.startReplaceGroup(2088426481)
            val locale = (impl.consume(AndroidLocals.configuration) as Configuration).locales.get(0)
            impl.endGroup(false)
            val inputs = arrayOfNulls<Any>(0)
            // The restore half is built with the current display mode and locale, so these values
            // are on hand when saved picker state is read back.
            val saver = ComposeFactories.saverOf(
                DateSaveLambda(24.toByte()),
                DateRestoreLambda(displayMode, locale, 19.toByte())
            )
            // Boolean or does not short-circuit, so every comparison runs on each pass in the same
            // sequence. The millis value is compared twice because the factory receives it twice.
            val invalid = impl.changed(initialSelectedDateMillis) or
                impl.changed(initialSelectedDateMillis) or
                impl.changedInstance(yearRange) or
                impl.changedInt(0) or
                impl.changed(displayMode) or
                impl.changedInstance(locale)
            var stateFactory = impl.rememberedValue()
            // The factory is rebuilt when any of its inputs changed, or on first composition when
            // nothing is stored yet.
            if (invalid || stateFactory === ComposerDefaults.empty) {
                val created = DatePickerStateFactory(
                    initialSelectedDateMillis,
                    initialSelectedDateMillis,
                    yearRange,
                    displayMode,
                    locale
                )
                impl.updateRememberedValue(created)
                stateFactory = created
            }
            // The inputs array is empty, so the saveable state is keyed on nothing; the remembered
            // factory is passed as its initializer.
            val datePickerState = ComposeHelpers.rememberSaveable(
                inputs,
                saver,
                stateFactory as Function0<*>,
                impl,
                0
            ) as DatePickerStateHolder
            // This is written on every pass that is not skipped, so the display mode from
            // DatePickerConfig overrides any value restored with the state.
            datePickerState.displayModeState.value = displayMode
            // The first flag term moves onDismiss's bits from the 0x180 region down to bits 1-3,
            // which is the slot of the dialog's first argument, also onDismiss. Example: 128
            // ('same') becomes 2.
            PickerDialogs.dialog(
                onDismiss,
                ComposeFactories.composableLambda(
                    308986865,
                    true,
                    ConfirmDateButton(datePickerState, answer, onDateSelected, onDismiss, 0.toByte()),
                    impl
                ),
                null,
                ComposeFactories.composableLambda(
                    1712856051,
                    true,
                    DismissButtonContent(onDismiss, 0.toByte()),
                    impl
                ),
                null,
                null,
                null,
                ComposeFactories.composableLambda(
                    -725444728,
                    true,
                    DatePickerContent(datePickerState, 2.toByte()),
                    impl
                ),
                impl,
                ((dirty shr 6) and 0xe) or 0x6000c30
            )
        }
        val scope = impl.endRestartGroup()
        // When a scope is returned, its update block is set so this group can run again with the
        // original arguments and changed bits. The time dialog uses the same class with a trailing
        // 1.
        if (scope != null) {
            scope.updateBlock = PickerDialogRestart(answer, onDateSelected, onDismiss, changed, 0.toByte())
        }
    }

    /**
     * A dialog that lets the user pick a time.
     *
     * @param answer The current answer; its "HH:MM" text preselects the picker.
     * @param onTimeSelect Callback handed to the picker content.
     * @param onDismiss Invoked when the dialog is dismissed.
     */
    fun TimePickerDialog(
        answer: QuestionAnswer?,
        onTimeSelect: (Any?) -> Unit,
        onDismiss: () -> Unit,
        composer: UiComposer,
        changed: Int
    ) {
        val impl = composer as UiComposerImpl
        impl.startRestartGroup(-1295396418)
        var dirty = if ((changed and 6) == 0) (if (impl.changed(answer)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(onTimeSelect)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(onDismiss)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            // Only a DateTimeAnswer supplies time text; any other answer yields no parts, so the
            // picker starts at 0:0.
            val timeParts: List<String> =
                if (answer is DateTimeAnswer) answer.timeText().split(":") else emptyList()
            val timeSplit = ArrayList<Int>()
            // Parts that are not integers are dropped, which shifts later parts forward. Example:
            // "09:30" gives hour 9 and minute 30; "xx:15" keeps only 15, so hour 15 and minute 0;
            // a blank text splits into one empty part and gives 0:0.
            for (part in timeParts) {
                val number = part.toIntOrNull()
                if (number != null) {
                    timeSplit.add(number)
                }
            }

            val hour = if (timeSplit.size > 0) timeSplit[0] else 0
            val minute = if (1 < timeSplit.size) timeSplit[1] else 0
            val timePickerDefault = TimePickerConfig.defaultValue
            val inputs = arrayOfNulls<Any>(0)
            val saver = StateSaver(TimeSaveLambda(22.toByte()), TimeRestoreLambda(9.toByte()), 22.toByte())
            // Hour and minute are the factory's only inputs, so the remembered factory is rebuilt
            // just when the parsed time changes. The non-short-circuit or runs both checks on
            // every pass.
            val invalid = impl.changedInt(hour) or impl.changedInt(minute)
            var stateFactory = impl.rememberedValue()
            if (invalid || stateFactory === ComposerDefaults.empty) {
                stateFactory = TimePickerStateFactory(hour, minute)
                impl.updateRememberedValue(stateFactory)
            }
            val timeState = ComposeHelpers.rememberSaveable(
                inputs,
                saver,
                stateFactory as Function0<*>,
                impl,
                0
            ) as TimePickerStateHolder
            // As in the date dialog, the first flag term carries onDismiss's bits into the slot of
            // the first argument, and 0x180 fills the slot of the third argument.
            DialogHost.show(
                onDismiss,
                null,
                ComposeFactories.composableLambda(
                    -1529528875,
                    true,
                    TimePickerContent(timeState, onDismiss, answer, onTimeSelect, 1.toByte()),
                    impl
                ),
                impl,
                ((dirty shr 6) and 0xe) or 0x180,
                2
            )
        }
        val scope = impl.endRestartGroup()
        // The restart block is the date dialog's class with the trailing byte 1.
        if (scope != null) {
            scope.updateBlock = PickerDialogRestart(answer, onTimeSelect, onDismiss, changed, 1.toByte())
        }
    }

    /**
     * Renders a date picker field that allows the user to select a date.
     *
     * @param modifier The modifier for this field.
     * @param answer The current answer; its date is shown in the field.
     * @param onDateSelected Callback invoked when a date is selected.
     */
    fun DatePickerField(
        modifier: UiModifier?,
        answer: QuestionAnswer?,
        onDateSelected: (Any?) -> Unit,
        composer: UiComposer,
        changed: Int
    ) {
        val impl = composer as UiComposerImpl
        impl.startRestartGroup(2133326452)
        var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(answer)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(onDateSelected)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            // The focus handle from the composition is captured by the click action below, and
            // that action is rebuilt whenever a different handle instance arrives.
            val focusHandle = impl.consume(CompositionLocals.focusHandle) as FocusHandle
            impl.startReplaceGroup(995395826)
            // The show flag is created once, starting false, and is kept across recompositions. It
            // decides whether the dialog is composed at the end of this function.
            var rememberedState = impl.rememberedValue()
            val empty = ComposerDefaults.empty
            if (rememberedState === empty) {
                rememberedState = StateFactory.mutableStateOf(false)
                impl.updateRememberedValue(rememberedState)
            }
            val showDatePicker = rememberedState as MutableValueState
            impl.endGroup(false)

            // Only -1 counts as no date here, while the dialog needs a positive value to preselect
            // it. The placeholder has the same shape as the formatted text.
            val formattedDate =
                if (answer is DateTimeAnswer && answer.dateMillis != -1L) {
                    DateFormatting.format(answer.dateMillis, "dd - MM - yyyy")
                } else {
                    "DD - MM - YYYY"
                }

            // The caller's modifier first gets a 1-unit border in the foreground colour at 0.1
            // alpha with the small shape. It is then clipped to that shape, and the surface colour
            // is drawn as background with fieldShape.
            val fieldModifier = BackgroundModifiers.background(
                ClipModifiers.clip(
                    BorderModifiers.border(
                        modifier,
                        1.0f,
                        ColorUtils.withAlpha(0.1f, AppTheme.colors(impl).foreground.value),
                        AppTheme.shapes(impl).small
                    ),
                    AppTheme.shapes(impl).small
                ),
                AppTheme.colors(impl).surface.value,
                ShapeConstants.fieldShape
            )
            impl.startReplaceGroup(995415631)
            // Only the focus handle is compared here. The show flag is the same remembered state
            // object on every pass, so it needs no check.
            val focusChanged = impl.changedInstance(focusHandle)
            var rememberedClick = impl.rememberedValue()
            if (focusChanged || rememberedClick === empty) {
                rememberedClick = FieldClickAction(focusHandle, showDatePicker, 0.toByte())
                impl.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as Function0<*>
            impl.endGroup(false)
            val clickableModifier = androidx.compose.foundation.b.c(fieldModifier, false, null, onClick, 15)

            // Row layout node
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalMap()
            val materializedModifier = ComposeFactories.materializeModifier(impl, clickableModifier)
            // This emits a row node: the node is created on first insert and reused on later
            // passes. Then the measure policy, composition locals, key hash and modifier are
            // pushed into it. The text and icon below become its children until endGroup(true)
            // closes the node.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.Constructor)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, ComposeMarkers.setMeasurePolicy)
            NodeUpdater.set(impl, localMap, ComposeMarkers.setLocalMap)
            NodeUpdater.set(impl, keyHash, ComposeMarkers.setKeyHash)
            NodeUpdater.applyKeyHash(impl)
            NodeUpdater.set(impl, materializedModifier, ComposeMarkers.setModifier)

            val base = BaseModifier.instance
            val textModifier = androidx.compose.foundation.layout.b.v(Paddings.padding(base, 16.0f), null, 3)
            val textStyle = AppTheme.typography(impl).body
            val selectedBorderColor = AppTheme.colors(impl).foreground.value
            // alphaForEnabled dims the placeholder to 0.6, and a formatted date is drawn at full
            // alpha.
            TextComposables.text(
                formattedDate,
                textModifier,
                ColorUtils.withAlpha(alphaForEnabled(formattedDate != "DD - MM - YYYY", impl), selectedBorderColor),
                0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                textStyle,
                impl,
                48,
                0,
                131064
            )
            IconComposables.icon(
                Painters.painterResource(2131231023, 0, impl),
                ComposeHelpers.stringResource(impl, 2131821020),
                Paddings.padding(base, 16.0f),
                AppTheme.colors(impl).accent,
                impl,
                392,
                0
            )
            impl.endGroup(true)

            // The dialog is part of the composition only while the flag is true.
            if (showDatePicker.value as Boolean) {
                impl.startReplaceGroup(995445687)
                // A value of 256 in onDateSelected's slot means the callback differs, so the
                // select action is rebuilt around the new callback; any other value keeps the
                // stored action.
                val callbackChanged = (dirty and 0x380) == 256
                var rememberedSelect = impl.rememberedValue()
                if (callbackChanged || rememberedSelect === empty) {
                    rememberedSelect = SelectAndCloseAction(onDateSelected, showDatePicker, 2.toByte())
                    impl.updateRememberedValue(rememberedSelect)
                }
                @Suppress("UNCHECKED_CAST")
                val onSelect = rememberedSelect as (Any?) -> Unit
                // The dismiss action depends only on the flag, so it is created once and never
                // compared.
                var rememberedDismiss = GroupHelpers.nextRememberedValue(995449738, impl, false)
                if (rememberedDismiss === empty) {
                    rememberedDismiss = CloseAction(showDatePicker, 16.toByte())
                    impl.updateRememberedValue(rememberedDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = rememberedDismiss as () -> Unit
                impl.endGroup(false)
                // The first flag term moves the answer's bits from the 0x30 region into bits 1-3,
                // the dialog's answer slot; for example, 16 becomes 2. 0x180 makes the dialog
                // treat onDismiss as unchanged without comparing it, since the remembered action
                // is the same object on each pass. The middle slot stays 0, so the dialog compares
                // onSelect itself.
                DatePickerDialog(answer, onSelect, onDismiss, impl, ((dirty shr 3) and 0xe) or 0x180)
            }
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = PickerFieldRestart(modifier, answer, onDateSelected, changed, 0.toByte())
        }
    }

    /**
     * A clickable field showing the selected time with a clock icon.
     *
     * @param modifier Modifier for the field.
     * @param answer The current answer; its "HH:MM" text is shown in the field.
     * @param onTimeSelect Callback invoked when a time is selected.
     */
    fun TimePickerField(
        modifier: UiModifier?,
        answer: QuestionAnswer?,
        onTimeSelect: (Any?) -> Unit,
        composer: UiComposer,
        changed: Int
    ) {
        val impl = composer as UiComposerImpl
        impl.startRestartGroup(1270472949)
        var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(answer)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(onTimeSelect)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            val focusHandle = impl.consume(CompositionLocals.focusHandle) as FocusHandle
            impl.startReplaceGroup(-1349246543)
            var rememberedState = impl.rememberedValue()
            val empty = ComposerDefaults.empty
            if (rememberedState === empty) {
                rememberedState = StateFactory.mutableStateOf(false)
                impl.updateRememberedValue(rememberedState)
            }
            val showTimePicker = rememberedState as MutableValueState
            impl.endGroup(false)

            // The answer's time text is shown verbatim when it is not blank. Otherwise the "HH:MM"
            // placeholder is shown, which also selects the dimmed alpha below.
            val formattedTime =
                if (answer is DateTimeAnswer && !answer.timeText().isBlank()) answer.timeText() else "HH:MM"

            val fieldModifier = BackgroundModifiers.background(
                ClipModifiers.clip(
                    BorderModifiers.border(
                        modifier,
                        1.0f,
                        ColorUtils.withAlpha(0.1f, AppTheme.colors(impl).foreground.value),
                        AppTheme.shapes(impl).small
                    ),
                    AppTheme.shapes(impl).small
                ),
                AppTheme.colors(impl).surface.value,
                ShapeConstants.fieldShape
            )
            impl.startReplaceGroup(-1349228050)
            val focusChanged = impl.changedInstance(focusHandle)
            var rememberedClick = impl.rememberedValue()
            if (focusChanged || rememberedClick === empty) {
                rememberedClick = FieldClickAction(focusHandle, showTimePicker, 1.toByte())
                impl.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as Function0<*>
            impl.endGroup(false)
            val clickableModifier = androidx.compose.foundation.b.c(fieldModifier, false, null, onClick, 15)

            // Row layout node
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalMap()
            val materializedModifier = ComposeFactories.materializeModifier(impl, clickableModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.Constructor)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, ComposeMarkers.setMeasurePolicy)
            NodeUpdater.set(impl, localMap, ComposeMarkers.setLocalMap)
            NodeUpdater.set(impl, keyHash, ComposeMarkers.setKeyHash)
            NodeUpdater.applyKeyHash(impl)
            NodeUpdater.set(impl, materializedModifier, ComposeMarkers.setModifier)

            val base = BaseModifier.instance
            val textModifier = androidx.compose.foundation.layout.b.v(Paddings.padding(base, 16.0f), null, 3)
            val textStyle = AppTheme.typography(impl).body
            val selectedBorderColor = AppTheme.colors(impl).foreground.value
            TextComposables.text(
                formattedTime,
                textModifier,
                ColorUtils.withAlpha(alphaForEnabled(formattedTime != "HH:MM", impl), selectedBorderColor),
                0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                textStyle,
                impl,
                48,
                0,
                131064
            )
            IconComposables.icon(
                Painters.painterResource(2131231024, 0, impl),
                ComposeHelpers.stringResource(impl, 2131821020),
                Paddings.padding(base, 16.0f),
                AppTheme.colors(impl).accent,
                impl,
                392,
                0
            )
            impl.endGroup(true)

            if (showTimePicker.value as Boolean) {
                impl.startReplaceGroup(-1349197994)
                // As in the date field, only 256 ('differs') for onTimeSelect rebuilds the select
                // action.
                val callbackChanged = (dirty and 0x380) == 256
                var rememberedSelect = impl.rememberedValue()
                if (callbackChanged || rememberedSelect === empty) {
                    rememberedSelect = SelectAndCloseAction(onTimeSelect, showTimePicker, 3.toByte())
                    impl.updateRememberedValue(rememberedSelect)
                }
                @Suppress("UNCHECKED_CAST")
                val onSelect = rememberedSelect as (Any?) -> Unit
                var rememberedDismiss = GroupHelpers.nextRememberedValue(-1349193943, impl, false)
                if (rememberedDismiss === empty) {
                    rememberedDismiss = CloseAction(showTimePicker, 17.toByte())
                    impl.updateRememberedValue(rememberedDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = rememberedDismiss as () -> Unit
                impl.endGroup(false)
                // This uses the same flag packing as the date field: the answer's bits go into the
                // dialog's first slot, and onDismiss is marked with 0x180.
                TimePickerDialog(answer, onSelect, onDismiss, impl, ((dirty shr 3) and 0xe) or 0x180)
            }
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = PickerFieldRestart(modifier, answer, onTimeSelect, changed, 1.toByte())
        }
    }

    /**
     * A question showing an input field above a date field and a time field.
     *
     * @param modifier The modifier to apply; replaced by the base modifier when bit 1 of `defaults` is set.
     * @param model The date picker question model.
     * @param answer The current answer; replaced by the empty answer when bit 4 of `defaults` is set.
     * @param onDateTimeAnswerChanged Callback invoked by both fields.
     * @param dateTimePickerInputField Content drawn above the fields; replaced by empty content when bit 0x10 of `defaults` is set.
     */
    fun DatePickerQuestion(
        modifier: UiModifier?,
        model: SurveyData.Step.Question.DatePickerQuestionModel,
        answer: QuestionAnswer?,
        onDateTimeAnswerChanged: (Any?) -> Unit,
        dateTimePickerInputField: ((UiComposer, Int) -> Unit)?,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        val impl = composer as UiComposerImpl
        impl.startRestartGroup(1725209962)
        // The bits of defaults mark arguments the caller left out: 1 for modifier, 4 for answer,
        // 0x10 for the input field. A left-out argument gets both bits of its dirty slot (6,
        // 0x180, 0x6000), so it is not compared and counts as unchanged.
        val modifierDefaulted = defaults and 1
        var currentModifier = modifier
        var dirty = if (modifierDefaulted != 0) {
            changed or 6
        } else {
            (if (impl.changed(modifier)) 4 else 2) or changed
        }
        // A supplied answer is always compared, even when the caller already filled its bits.
        val answerDefaulted = defaults and 4
        var currentAnswer = answer
        dirty = if (answerDefaulted != 0) {
            dirty or 0x180
        } else {
            dirty or (if (impl.changed(answer)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedInstance(onDateTimeAnswerChanged)) 2048 else 1024)
        }
        val inputFieldDefaulted = defaults and 0x10
        var currentInputField = dateTimePickerInputField
        if (inputFieldDefaulted != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (impl.changedInstance(dateTimePickerInputField)) 16384 else 8192)
        }
        // The mask 0x2483 covers modifier, answer, callback and input field, plus bit 0. Model's
        // slot (0x30) is never filled or tested, so a new model alone never prevents skipping.
        // Example: all four unchanged gives 2+128+1024+8192 = 9346.
        if ((dirty and 0x2483) == 9346 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            // Defaults are applied only when the body runs. On a skip, the current values stay as
            // they were passed.
            val base = BaseModifier.instance
            if (modifierDefaulted != 0) {
                currentModifier = base
            }
            if (answerDefaulted != 0) {
                currentAnswer = NoAnswer.instance
            }
            if (inputFieldDefaulted != 0) {
                currentInputField = DefaultComposables.empty
            }

            // Column layout node
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                Arrangements.columnArrangement,
                Alignments.columnAlignment,
                impl,
                0
            )
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalMap()
            val materializedModifier = ComposeFactories.materializeModifier(impl, currentModifier)
            // The column node is emitted the same way as the fields' row. The setter markers are
            // held in locals and reused for the inner row node.
            impl.startReusableNode()
            val nodeConstructor = LayoutNode.Constructor
            if (impl.inserting) {
                impl.createNode(nodeConstructor)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeMarkers.setMeasurePolicy
            NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeMarkers.setLocalMap
            NodeUpdater.set(impl, localMap, setLocalMap)
            val setKeyHash = ComposeMarkers.setKeyHash
            NodeUpdater.set(impl, keyHash, setKeyHash)
            NodeUpdater.applyKeyHash(impl)
            val setModifier = ComposeMarkers.setModifier
            NodeUpdater.set(impl, materializedModifier, setModifier)

            // The input field must be non-null unless bit 0x10 of defaults is set. The flag term
            // moves its bits from the 0x6000 region down to bits 1-3; for example, 0x4000 becomes
            // 4 ('differs').
            currentInputField!!.invoke(impl, (dirty shr 12) and 0xe)
            SpacerComposables.spacer(impl, androidx.compose.foundation.layout.b.g(base, 8.0f))

            // Row layout node holding both fields
            val rowModifier = androidx.compose.foundation.layout.b.e(base, 1.0f)
            // The row is a second node nested in the column, and it is closed by the first
            // endGroup(true) below.
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.innerRowAlignment, impl, 6)
            val rowKeyHash = impl.compoundKeyHash.hashCode()
            val rowLocalMap = impl.currentCompositionLocalMap()
            val rowMaterializedModifier = ComposeFactories.materializeModifier(impl, rowModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeConstructor)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(impl, rowLocalMap, setLocalMap)
            NodeUpdateHelpers.setKeyHash(rowKeyHash, impl, setKeyHash, impl)
            NodeUpdater.set(impl, rowMaterializedModifier, setModifier)

            val shifted = dirty shr 3
            // Shifting moves the answer slot (0x380) to 0x70 and the callback slot (0x1c00) to
            // 0x380, which are the field's second and third slots. The 6 marks the constant
            // modifier as unchanged. Example: answer 128 and callback 1024 give 16+128+6 = 150,
            // and 150 and 0x93 is 146, so each field can skip. Both fields get the same flags.
            val fieldChanged = (shifted and 0x380) or ((shifted and 0x70) or 6)
            DatePickerField(
                androidx.compose.foundation.layout.b.e(base, 0.5f),
                currentAnswer,
                onDateTimeAnswerChanged,
                impl,
                fieldChanged
            )
            SpacerComposables.spacer(impl, androidx.compose.foundation.layout.b.s(base, 16.0f))
            TimePickerField(
                androidx.compose.foundation.layout.b.e(base, 1.0f),
                currentAnswer,
                onDateTimeAnswerChanged,
                impl,
                fieldChanged
            )
            // The first call closes the row node and the second closes the column node.
            impl.endGroup(true)
            impl.endGroup(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The restart block keeps the values after defaults were applied, together with the
            // original changed and defaults, so the default bits apply again on a re-run.
            scope.updateBlock = QuestionRestart(
                currentModifier,
                model,
                currentAnswer,
                onDateTimeAnswerChanged,
                currentInputField,
                changed,
                defaults
            )
        }
    }

    /**
     * Returns 1 when enabled and 0.6 otherwise, inside its own replace group like the other
     * composer calls.
     */
    fun alphaForEnabled(enabled: Boolean, composer: UiComposer): Float {
        val impl = composer as UiComposerImpl
        impl.startReplaceGroup(2064501839)
        val alpha = if (enabled) 1f else 0.6f
        impl.endGroup(false)
        return alpha
    }

    /**
     * Only hour and minute are set on a UTC calendar that starts at the current instant. Calendar
     * is lenient by default, so out-of-range values roll over: (25, 0) gives ["01", "00"].
     */
    fun timeToParts(hours: Int, minutes: Int): List<String> {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.set(Calendar.HOUR_OF_DAY, hours)
        calendar.set(Calendar.MINUTE, minutes)
        val time = calendar.time
        // The result is always two zero-padded parts. Example: (9, 5) gives ["09", "05"] in any
        // default zone, since the calendar and the formatter both use UTC.
        val formatter: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val startDateFormatted = formatter.format(time)
        return startDateFormatted.split(":")
    }
}

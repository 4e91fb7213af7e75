/*
 * Adapts two captured values into a one-argument callback, where kind chooses what the argument is
 * and what is done with it. The cases include completion handlers that unregister an entry or
 * report a Throwable, disposable effects that register something and return a disposable, draw
 * callbacks, state setters, coroutine launches, a ticket form submission and a regex match
 * accumulator. The cases cast the captures and the argument to the types they expect, so a
 * mismatched kind fails with a ClassCastException. Most cases return Unit, and the rest return
 * what their caller needs, such as a view, a disposable, a controller or a string.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.conversation.ReactionInputView
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.tickets.create.data.TicketAttributeRequest
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

// One Function1 shared by many call sites; kind picks the behaviour for the two captured values.
class MultiCaseFunction1(val firstCapture: Any?, val secondCapture: Any?, val kind: Byte) : Function1<Any?, Any?> {

    /**
     * Builds the kind 25 instance, where arg is a semantics receiver for a clickable element; only
     * target and payload are stored.
     */
    constructor(
        flag: Boolean,
        firstText: String,
        secondText: String,
        thirdText: String,
        target: ClickTarget,
        payload: ClickPayload
    ) : this(target, payload, 25.toByte())

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Runs when the awaited work completes, with or without a cause, and removes the
            // pending entry from the registry.
            0.toByte() -> {
                val handler = firstCapture as CompletionRegistry
                val delegate = secondCapture as PendingEntry
                val cause = arg as Throwable?
                handler.unregister(delegate)
                Unit
            }
            1.toByte() -> {
                val scope = firstCapture as ToggleState
                val req = secondCapture as CheckedChangeCallback
                val active = arg as Boolean
                // The new checked value is reported first, and then the extra callback runs with
                // no argument.
                scope.onCheckedChange.invoke(active)
                req.invoke()
                Unit
            }
            2.toByte() -> {
                val handler = firstCapture as (Any?) -> Any?
                val data = secondCapture as SelectionValue
                val selected = arg as SelectionValue
                handler(data)
                Unit
            }
            3.toByte() -> {
                val obj = firstCapture as ControllerHost
                val modifier = secondCapture as ControllerConfig
                val content = arg as CoroutineScope
                // The controller gets a factory that wraps the config as a MultiCaseFunction0 of
                // kind 3.
                val factory = MultiCaseFunction0(modifier, 3.toByte())
                ScopedController(obj, factory)
            }
            4.toByte() -> {
                val popup = firstCapture as PopupLayout
                val params = secondCapture as PopupPositionProvider
                val sm = arg as DisposableEffectScope
                // The provider is set before refresh, so the popup is repositioned using the new
                // provider; the returned disposable has kind 0.
                popup.setPositionProvider(params)
                popup.refresh()
                SimpleDisposable(0.toByte())
            }
            5.toByte() -> {
                val gate = firstCapture as ConnectionGate
                val other = secondCapture as ConnectionWaiter
                val info = arg as DisconnectEvent
                // Cancels and forgets the active job, then completes and forgets the pending
                // result; both are nulled, so a repeated disconnect finds nothing to act on.
                val first = gate.activeJob
                first?.cancel()
                gate.activeJob = null
                val second = other.pendingResult
                second?.complete(Unit)
                other.pendingResult = null
                Unit
            }
            6.toByte() -> {
                val entry = firstCapture as EffectRegistry
                val action = secondCapture as EffectEntry
                val sm = arg as DisposableEffectScope
                // Registration happens when the effect starts, and the returned PairDisposable
                // keeps the registry and the entry together with kind 0.
                entry.register(action)
                PairDisposable(entry, action, 0.toByte())
            }
            7.toByte() -> {
                val last = firstCapture as InputValue
                val handler = secondCapture as (Any?) -> Any?
                val current = arg as InputValue
                // The handler runs only when the new value differs from the captured last one, so
                // sending the same value again does nothing.
                if (last != current) {
                    handler(current)
                }
                Unit
            }
            8.toByte() -> {
                val context = firstCapture as OutlineSpec
                val onMeasured = secondCapture as PaintBrush
                val content = arg as ContentDrawScope
                // The content is drawn first, so the outline path is painted over it with the
                // captured brush.
                content.drawContent()
                MeasureScope.drawPath(content, context.path, onMeasured, 0.0f, null, 60)
                Unit
            }
            9.toByte() -> {
                // Removes the registered callback whenever this completion handler fires, whatever
                // the cause.
                val emitter = firstCapture as CallbackOwner
                val callback = secondCapture as RegisteredCallback
                val cause = arg as Throwable?
                emitter.callbacks.remove(callback)
                Unit
            }
            10.toByte() -> {
                val owner = firstCapture as CancellableScope
                val callback = secondCapture as CompletionListener
                val cause = arg as Throwable?
                if (cause == null) {
                    Unit
                } else {
                    // Reached only with a non-null cause, because a null cause means normal
                    // completion; the scope is cancelled before the listener is told of the error.
                    LifecycleKt.cancel(owner, cause)
                    callback.onError(cause)
                    Unit
                }
            }
            11.toByte() -> {
                val onStop = firstCapture as CompletionListener
                val onDestroy = secondCapture as CompletionListener
                val cause = arg as Throwable?
                if (cause == null) {
                    Unit
                } else {
                    // Both listeners receive the same failure, in this order, and a null cause is
                    // ignored.
                    onStop.onError(cause)
                    onDestroy.onError(cause)
                    Unit
                }
            }
            12.toByte() -> {
                val element = firstCapture as ReactionPart
                val onCommentSelected = secondCapture as ReactionListener
                val context = arg as Context
                // Creates a new reaction input view in the given context, binds the captured
                // reactions and listener to it, and returns the view.
                val view = ReactionInputView(context)
                view.d((element.content as ReactionContent).reactions, onCommentSelected)
                view
            }
            13.toByte() -> {
                val presenter = firstCapture as ScreenNavigator
                val factory = secondCapture as ConversationViewModel
                val reason = arg as TicketType
                // Reads the conversation id from the view model's current state; the cast assumes
                // that state is a ConversationState.
                val reasonId = (factory.uiState.value as ConversationState).conversationId
                TicketNavigation.openCreateTicket(presenter, reason, reasonId, "from_conversation")
                Unit
            }
            14.toByte() -> {
                val emitter = firstCapture as MediaPreviewLauncher
                val previewImageAtom = secondCapture as MutableState<Any?>
                val blockItem = arg as Block
                val width = blockItem.width
                val height = blockItem.height
                val attachmentType = blockItem.attribution
                val url = blockItem.url
                // The preview state is set from the block before the URL check, so it holds the
                // image even when the URL is later rejected.
                previewImageAtom.value = PreviewImage(url, width, height, attachmentType)
                val imageUrl = blockItem.url
                val uri = Uri.parse(imageUrl)
                var preview: MediaItem? = null
                // Only an https URI becomes a media item; any other scheme is logged and leaves
                // preview null, so the launcher receives an empty list.
                if (PreviewUrls.isHttps(uri)) {
                    preview = MediaItem(imageUrl, "image/gif")
                } else {
                    PreviewUrls.logger.e("Rejected non-https preview URL (scheme=${uri.scheme})")
                }
                val items = CollectionHelpers.listOfNotNull(preview)
                emitter.launch(MediaPreviewArgs(items, null, null, true, 0, null, 54))
                Unit
            }
            15.toByte() -> {
                val scope = firstCapture as ConversationViewModel
                val elements = scope.ioDispatcher
                val initValue = secondCapture as MutableState<Any?>
                val uris = arg as List<*>
                // Acts only when the first picked URI and a stored preview are both present; an
                // empty list or a missing preview does nothing.
                if (uris.firstOrNull() as Uri? != null && initValue.value as PreviewImage? != null) {
                    val meta = initValue.value as PreviewImage
                    // An uploaded preview is handled by task kind 2 and any other preview by kind
                    // 1, both on the IO dispatcher in the view model scope.
                    if ((meta as Any) is UploadedPreviewImage) {
                        val uploaded = meta as UploadedPreviewImage
                        Launchers.launch(ViewModelScopes.viewModelScope(scope), elements, null, MultiCaseTask(scope, uploaded, null, 2.toByte()), 2)
                    } else {
                        Launchers.launch(ViewModelScopes.viewModelScope(scope), elements, null, MultiCaseTask(scope, meta, null, 1.toByte()), 2)
                    }
                    // Clearing the preview after the launch means a second call with the same list
                    // starts no second task.
                    initValue.value = null
                }
                Unit
            }
            16.toByte() -> {
                val element = firstCapture as SelectableItemState
                val onMeasured = secondCapture as PaintBrush
                val content = arg as ContentDrawScope
                content.drawContent()
                // The rectangle is drawn over the content only while the item is selected or
                // focused.
                if (element.selected.value || element.focused.value) {
                    MeasureScope.drawRect(content, onMeasured, 0L, 0L, 0.0f, null, 0, 126)
                }
                Unit
            }
            17.toByte() -> {
                val content = firstCapture as CoroutineScope
                val impl = secondCapture as ToggleTarget
                val realized = arg as Boolean
                Launchers.launch(content, null, null, ToggleTask(impl, realized, null, 1.toByte()), 3)
                Unit
            }
            18.toByte() -> {
                val questionId = firstCapture as String
                val state = secondCapture as CreateTicketViewModel
                val survey = arg as TicketFormState
                val ticketFormData = state.ticketType
                val surveyUiModel = state.uiState
                // Attributes are built only when the answered question's form field is a
                // controlling attribute; in that case every form field that has an answer can add
                // one id and string pair.
                val ticketAttributes: List<TicketAttributeRequest> = if (ticketFormData != null) {
                    val field = ticketFormData.formFields.firstOrNull { formField ->
                        formField.id == questionId
                    }
                    if (field == null) {
                        EmptyItemList
                    } else if (field.isControllingAttribute) {
                        val through = ListBuilders.newBuilder()
                        ticketFormData.formFields.forEach { formField ->
                            val id = formField.id
                            val answer = survey.answers.firstOrNull { inputAnswer ->
                                inputAnswer.question.id == id
                            }
                            val nothing: AnswerValue? = answer?.answer()
                            if (nothing != null) {
                                val qanswer: String? = when {
                                    // List, number, file, empty and skipped answers give no
                                    // string, so those fields are left out of the request.
                                    nothing is ListAnswer || nothing is NumberAnswer || nothing is FileAnswer || nothing == NoAnswer || nothing == SkippedAnswer -> null
                                    nothing is TextAnswer -> {
                                        if (answer?.question !is SurveyData.Step.Question.DropDownQuestionModel) {
                                            nothing.text
                                        } else {
                                            // Drop-down answers are sent as the id of the option whose label matches.
                                            formField.options?.listOptions?.firstOrNull { option ->
                                                option.label == nothing.text
                                            }?.id
                                        }
                                    }
                                    else -> {
                                        WhenHelpers.noBranchMatched()
                                        return null
                                    }
                                }
                                // For example, a text field f1 answered Hello and a drop-down f2
                                // answered Blue, whose option Blue has id 3, give the pairs (f1,
                                // Hello) and (f2, 3); a drop-down answer with no matching label
                                // adds nothing.
                                if (qanswer != null) {
                                    through.add(TicketAttributeRequest(id, qanswer))
                                }
                            }
                        }
                        ListBuilders.build(through)
                    } else {
                        EmptyItemList
                    }
                } else {
                    EmptyItemList
                }
                // When attributes were found, the form state is replaced by a copy built from the
                // old one before the attributes are applied; the answers are submitted on the IO
                // dispatcher in every case.
                if (ticketAttributes.isNotEmpty()) {
                    if (surveyUiModel.value is TicketFormState) {
                        val old = surveyUiModel.value
                        surveyUiModel.updateState(null, TicketFormState.copyWith(old as TicketFormState, true, false, 11))
                    }
                    state.applyAttributes(ticketAttributes)
                }
                Launchers.launch(ViewModelScopes.viewModelScope(state), state.ioDispatcher, null, SubmitAnswersTask(survey, state, null), 2)
                Unit
            }
            19.toByte() -> {
                val onDateTimeSelected = firstCapture as DateSelectionRule
                val context = secondCapture as Locale
                val values = arg as List<*>
                // The list is read by position: indexes 0 and 1 are nullable longs, 2 and 3 are
                // the range bounds and 4 is the fallback, so [null, null, 1900, 2100, 0] gives the
                // range 1900..2100.
                val start = values[0] as Long?
                val min = values[1] as Long?
                val preset = IntRange(values[2] as Int, values[3] as Int)
                val fallback = values[4] as Int
                DatePickerStateHolder(start, min, preset, fallback, onDateTimeSelected, context)
            }
            20.toByte() -> {
                val inputState = firstCapture as MutableState<Any?>
                val validationState = secondCapture as MutableState<Any?>
                val text = arg as String
                // Each edit stores the typed text and sets the validation state to true.
                inputState.value = text
                validationState.value = true
                Unit
            }
            21.toByte() -> {
                val featureFlags: FlagClientProvider = firstCapture as FlagClientImpl
                val flagWrapper = secondCapture as MutableState<Any?>
                val enabled = arg as Boolean
                // Switches debug mode in the client state, then rebuilds its config with the same
                // options and active value.
                val clientState = featureFlags.clientState()
                clientState.debugEnabled = enabled
                val config = clientState.config
                val overrideFlag = clientState.overrideFlag
                val options = config.options
                val entries = EntryMapBuilder()
                // The old entries are copied into a new builder, and the debug key is overwritten
                // with a value that wraps the current override flag.
                entries.putAll(config.entries)
                val flagValue = FlagValue(1.toByte(), overrideFlag)
                entries.put(FlagKeys.debugKey, flagValue)
                val active = config.active
                clientState.config = FlagConfig(options, entries, active)
                val store = StoreHolder.store
                val preferenceFile = store.debugPreferences
                val editor = preferenceFile.preferences.edit()
                // Typed preference write; the value here is always a Boolean.
                val valueType = Boolean::class
                if (valueType == String::class) {
                    editor.putString("debug_devcycle", enabled as Any as String)
                } else if (valueType == Boolean::class) {
                    editor.putBoolean("debug_devcycle", enabled)
                } else if (valueType == Int::class) {
                    editor.putInt("debug_devcycle", enabled as Any as Int)
                } else {
                    if (valueType != Long::class) {
                        Failures.illegalState("Not supported type")
                        return null
                    }
                    editor.putLong("debug_devcycle", enabled as Any as Long)
                }
                // commit writes synchronously, so the UI state is updated only after the
                // preference has been written.
                editor.commit()
                flagWrapper.value = enabled
                Unit
            }
            22.toByte() -> {
                val key = firstCapture as TransitionOwner
                val config = secondCapture as TransitionSpec
                val gp = arg as TransitionTarget
                // Starts the transition runner toward the given target using the captured spec.
                key.runner.start(gp, config)
                Unit
            }
            23.toByte() -> {
                val ui = firstCapture as EffectTracker
                val message = secondCapture as TrackedEffect
                val state = arg as DisposableEffectScope
                // Marks the message as active while the effect is in place; the returned
                // PairDisposable holds the tracker and the message with kind 3.
                ui.activeEffects[message] = Unit
                PairDisposable(ui, message, 3.toByte())
            }
            24.toByte() -> {
                val context = firstCapture as CoroutineScope
                val states = secondCapture as MenuController
                val menuId = arg as Int?
                Launchers.launch(context, null, null, MultiCaseTask(states, menuId, null, 11.toByte()), 3)
                Unit
            }
            25.toByte() -> {
                val factory = firstCapture as ClickTarget
                val initial = secondCapture as ClickPayload
                val current = arg as SemanticsReceiver
                SemanticsActions.setRole(current, 6)
                // The click action is a MultiCaseFunction0 built from the captured target and
                // payload.
                SemanticsActions.onClick(current, MultiCaseFunction0(factory, initial))
                Unit
            }
            26.toByte() -> {
                val view = firstCapture as View
                val onClick = secondCapture as () -> Unit
                val content = arg as DisposableEffectScope
                // Binds the view to the click callback and wraps that binding in a disposable of
                // kind 6.
                val delegate = ViewCallbackBinding(view, onClick)
                SingleDisposable(delegate, 6.toByte())
            }
            27.toByte() -> {
                // As with kind 0, the entry is removed on completion whatever the cause.
                val modifier = firstCapture as CompletionRegistry
                val delegate = secondCapture as ActiveEntry
                val cause = arg as Throwable?
                modifier.unregister(delegate)
                Unit
            }
            28.toByte() -> {
                val isCompleted = firstCapture as AtomicBoolean
                val completion: Resumable = secondCapture as PendingCallback
                // compareAndSet lets only the first call resume the continuation, so any later or
                // concurrent call sees true and does nothing.
                if (isCompleted.compareAndSet(false, true)) {
                    completion.resume(Unit)
                }
                Unit
            }
            else -> {
                val start = firstCapture as IntHolder
                val end = secondCapture as IntHolder
                val result = arg as MatchResult
                // A start of -1 means unset, so start keeps the first match's start while end
                // moves to each match's exclusive end; matches at 2..4 and then 7..9 leave start
                // at 2 and end at 10.
                if (start.value == -1) {
                    start.value = result.range.first
                }
                end.value = result.range.last + 1
                ""
            }
        }
    }

}

/*
 * Implements one Function2 whose selector byte `arg` picks one of 28 numbered Compose bodies or a
 * fallback body. Each body casts `p1` to the composer and `p2` to change flags, then casts `arg1`
 * and `arg2` to whatever that body needs. Every body starts with a skip test on the low two bits
 * of the flags and calls skipToGroupEnd when skipping is allowed. Several bodies build a layout
 * node by hand: they start a reusable node, create or reuse it, then set measure policy,
 * composition locals, key hash and modifier in that order before emitting children. Lambdas and
 * method references handed to child calls are cached with rememberedValue and rebuilt only when a
 * changed or changedInstance key differs or the slot still holds the Empty sentinel. Selectors 25
 * to 27 delegate to the three private helpers at the end of the class.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.node.LayoutNode
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.post.IntercomPostActivity

/**
 * Holds two untyped captured values and a selector byte. What `arg1` and `arg2` mean depends
 * entirely on the branch chosen, and each branch casts them to its own types. A mismatched pairing
 * therefore fails with a ClassCastException when invoke runs, not at construction.
 */
class ComposeLambda5(
   @JvmField val arg1: Any?,
   @JvmField val arg2: Any?,
   @JvmField val arg: Byte) : Function2<Any?, Any?, Any?> {
   /**
    * `p1` is cast to UiComposer and, on most paths, to UiComposerImpl; `p2` must be a Number
    * carrying change flags. Branches return Unit, except the failure exits of branch 9, which
    * return `result` while it is still null.
    */
   override fun invoke(p1: Any?, p2: Any?): Any? {
      // Empty fallback label. Branch 4 shows it when the title is not a TitleText, and branch 23
      // keeps it when the render type is neither email nor phone.
      var text = ""
      val constructor = LayoutNode.Constructor
      // Carries branch 9's resolved text. It stays null when resolution yields no text and is
      // overwritten with Unit before that branch returns normally.
      var result: Any? = null
      // Sentinel compared by identity with rememberedValue results. A match means the slot holds
      // nothing yet, so the remember blocks below build and store their value.
      val empty = ComposerCompanion.Empty
      // Shared starting modifier that the branches extend with padding, semantics, layout or size.
      // The caller does not pass in any modifier.
      val modifier = ModifierRoot.EMPTY
      return when (this.arg) {
         // Box node padded with the content padding, with arg2 as the content lambda. The child is
         // aligned to the start when arg1 is null and centred horizontally otherwise.
         0.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val impl = composer as UiComposerImpl
            // The second argument is whether the low two bits differ from 2. With flags 6 the low
            // bits are 2, so the body may be skipped; with flags 3 they are 3, and the argument is
            // true.
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               val padded = Modifiers.padding(modifier, Paddings.contentPadding)
               // Only the nullness of arg1 is used here. For example, a null arg1 gives start
               // alignment and any non-null function gives centred alignment.
               val alignment = if ((this.arg1 as Function2<*, *, *>?) == null) Alignments.start else Alignments.centerHorizontally
               val aligned = padded.then(HorizontalAlignModifier(alignment))
               val content = this.arg2 as Function2<*, *, *>
               val policy = BoxPolicies.measurePolicy(Alignments.topStart, false)
               val keyHash = CompositeKeys.currentHash(impl)
               val locals = impl.currentCompositionLocalMap
               val materialized = ComposeHelpers.materializeModifier(impl, aligned)
               // The node must be started and then created or reused before any Updaters.set call,
               // since those setters apply to the composer's current node.
               impl.startReusableNode()
               // inserting is true when this group is composed for the first time, in which case a
               // new LayoutNode is built with the constructor. On recomposition the existing node
               // is reused instead.
               if (impl.inserting) {
                  impl.createNode(constructor)
               } else {
                  impl.useNode()
               }
               Updaters.set(impl, policy, NodeSetters.setMeasurePolicy)
               Updaters.set(impl, locals, NodeSetters.setCompositionLocalMap)
               val setKeyHash = NodeSetters.setCompositeKeyHash
               // The key hash is written only for a new node or when the stored value differs, so
               // recompositions with an unchanged hash do not call the setter.
               if (impl.inserting || impl.rememberedValue() != keyHash) {
                  KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
               }
               // The modifier is applied last, after policy, locals and key hash.
               Updaters.set(impl, materialized, NodeSetters.setModifier)
               // Children are emitted through ContentEmitters with flags 0. This branch has no
               // separate end(true) call, unlike branches 2 and 18.
               ContentEmitters.emitContent(0, content, impl, true)
            } else {
               // When skipped, the composer jumps past this group and the previously emitted node
               // and children stay as they were.
               impl.skipToGroupEnd()
            }
            Unit
         }
         // Same node shape as branch 0, but without padding or alignment. arg1 is an optional
         // label that becomes a semantics lambda, and arg2 is the content block.
         1.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val label = this.arg1 as String?
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // The semantics lambda is rebuilt only when the label changed or nothing is
               // remembered yet. An identical label therefore reuses the same lambda instance
               // across recompositions.
               val labelChanged = impl.changed(label)
               var semantics = impl.rememberedValue()
               if (labelChanged || semantics === empty) {
                  semantics = TextSemanticsLambda(label, 1.toByte())
                  impl.updateRememberedValue(semantics)
               }
               val withSemantics = Semantics.semantics(modifier, false, semantics as Function1<*, *>)
               val content = this.arg2 as ComposableBlock
               val policy = BoxPolicies.measurePolicy(Alignments.topStart, false)
               val keyHash = CompositeKeys.currentHash(impl)
               val locals = impl.currentCompositionLocalMap
               val materialized = ComposeHelpers.materializeModifier(impl, withSemantics)
               impl.startReusableNode()
               if (impl.inserting) {
                  impl.createNode(constructor)
               } else {
                  impl.useNode()
               }
               Updaters.set(impl, policy, NodeSetters.setMeasurePolicy)
               Updaters.set(impl, locals, NodeSetters.setCompositionLocalMap)
               val setKeyHash = NodeSetters.setCompositeKeyHash
               if (impl.inserting || impl.rememberedValue() != keyHash) {
                  KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
               }
               Updaters.set(impl, materialized, NodeSetters.setModifier)
               ContentEmitters.emitLambdaContent(0, content, impl, true)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         // Column node padded by the PaddingHolder in arg1, with children placed from the top and
         // start aligned; the content block comes from arg2.
         2.toByte() -> {
            val composer = p1 as UiComposer
            // Skips only when the low two bits equal 2 and the composer is skipping. Flags 6 with
            // skipping on skip; flags 6 with skipping off, and flags 3, always run the body.
            if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else {
               val padded = Modifiers.padding(modifier, (this.arg1 as PaddingHolder).padding)
               val content = this.arg2 as ComposableBlock
               val policy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
               val impl = composer as UiComposerImpl
               // Unlike branch 0, the key hash is taken from compoundKeyHash directly. It is then
               // set unconditionally and followed by syncKeyHash.
               val keyHash = impl.compoundKeyHash.hashCode()
               val locals = impl.currentCompositionLocalMap
               val materialized = ComposeHelpers.materializeModifier(composer, padded)
               impl.startReusableNode()
               if (impl.inserting) {
                  impl.createNode(constructor)
               } else {
                  impl.useNode()
               }
               Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
               Updaters.set(composer, locals, NodeSetters.setCompositionLocalMap)
               Updaters.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
               Updaters.syncKeyHash(composer)
               Updaters.set(composer, materialized, NodeSetters.setModifier)
               // Content is called with flags 6, and end(true) then closes the node opened by
               // startReusableNode.
               content.invoke(composer, 6)
               impl.end(true)
            }
            Unit
         }
         // Renders the PartContainer from arg1. Its content is a composable lambda wrapping the
         // Part from arg2, created through composableLambda with a fixed key and tracking enabled.
         3.toByte() -> {
            val composer = p1 as UiComposer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else {
               PartViews.render(this.arg1 as PartContainer, ComposeHelpers.composableLambda(1854253020, true, PartLambda(this.arg2 as Part, 1.toByte()), composer), composer, 48)
            }
            Unit
         }
         // Card whose title is arg1's text when arg1 is a TitleText. Otherwise, including when
         // arg1 is null, the title is the empty fallback. arg2 is the click action.
         4.toByte() -> {
            val composer = p1 as UiComposer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else {
               val title = this.arg1 as TitleSource?
               ComposeUtils.renderCard(null, if (title is TitleText) title.text else text, null, null, null, this.arg2 as Function0<*>, null, false,
                  0L, 0L, 0L, null, null, composer, 0, 0, 8157)
            }
            Unit
         }
         // arg1 is the displayed title, and arg2 is a second string used only inside the semantics
         // lambda.
         5.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val label = this.arg2 as String?
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // The two changed calls are joined with `or`, not `||`, so both run on every pass
               // and each reads its slot in the same order. The lambda is rebuilt when either
               // string differs.
               val title = this.arg1 as String?
               val anyChanged = impl.changed(title) or impl.changed(label)
               var semantics = impl.rememberedValue()
               if (anyChanged || semantics === empty) {
                  semantics = TextPairSemanticsLambda(title, label, 0.toByte())
                  impl.updateRememberedValue(semantics)
               }
               TextViews.text(title, Semantics.semantics(modifier, false, semantics as Function1<*, *>), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                  null, impl, 0, 0, 262140)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         // Icon drawn from the VectorImage in arg1, with arg2 as its optional description.
         6.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               IconViews.icon(this.arg1 as VectorImage, this.arg2 as String?, null, 0L, impl, 0, 12)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         // Label text from arg1, coloured by arg2's LabelColors. The same label feeds both the
         // shown text and a remembered semantics lambda keyed on it.
         7.toByte() -> {
            val label = this.arg1 as String?
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               val labelChanged = impl.changed(label)
               var semantics = impl.rememberedValue()
               if (labelChanged || semantics === empty) {
                  semantics = TextSemanticsLambda(label, 8.toByte())
                  impl.updateRememberedValue(semantics)
               }
               TextViews.text(label, Semantics.semantics(modifier, false, semantics as Function1<*, *>), (this.arg2 as LabelColors).color, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                  null, null, impl, 0, 0, 262136)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         // Renders the Block from arg2, with arg1 wrapped as the click handler. The modifier
         // applies system-insets padding, then block padding, then fills the maximum size, so the
         // block fills what remains after both paddings.
         8.toByte() -> {
            val composer = p1 as UiComposer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else {
               val clickHandler = ClickHandler(this.arg1 as Function0<*>)
               val blockModifier = Modifiers.paddingAll(InsetModifiers.insetsPadding(modifier, InsetsHolders.current(composer).systemInsets), BlockViews.blockPadding).then(SizeKt.FillWholeMaxSize)
               BlockViews.renderBlock(this.arg2 as Block, blockModifier, clickHandler, null, composer, 0, 8)
            }
            Unit
         }
         // Resolves arg1, a TextResult, into a displayable string and shows it in the theme's
         // muted colour. An event callback bound to the ValueState in arg2 is attached to the
         // text.
         9.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val state = this.arg2 as ValueState
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // The outer replace group wraps the whole resolution, so the per-kind inner groups
               // can differ between passes without disturbing what follows. It is closed once
               // resolution is done.
               impl.startReplaceGroup(-318381814)
               val source = this.arg1 as TextResult?
               val resolved: Any
               // Mapping by kind: EmptyTextResult becomes an EmptyTextResult holding null, and
               // OtherTextResult passes through unchanged. PrimaryTextResult and
               // SecondaryTextResult have their TextRef turned into a string.
               if (source !is EmptyTextResult) {
                  if (source is PrimaryTextResult) {
                     val raw = source.value
                     val resolvedText: String?
                     if (raw != null) {
                        val ref = raw as TextRef
                        // Each ref kind opens its own replace group with its own key, so switching
                        // kinds between recompositions replaces the group instead of misreading
                        // slots. Only the FormattedTextRef group reads composition locals.
                        if (ref is ResourceTextRef) {
                           impl.startReplaceGroup(-1030491947)
                           impl.end(false)
                           resolvedText = Updaters.resolveText(ref)
                        } else if (ref is FormattedTextRef) {
                           impl.startReplaceGroup(-1030490763)
                           // Formatted text needs Resources from the context local and the current
                           // locale, both read through the composer.
                           val resources: Resources = (impl.consume(AndroidLocals.localContext) as Context).resources
                           resolvedText = TextFormatter.format(ref, resources, Locales.resolve(Locales.current, impl))
                           impl.end(false)
                        } else {
                           // Any other TextRef subtype goes to Checks.fail with a message made of
                           // the ref followed by " not supported". If that call returns, invoke
                           // returns `result`, which is still null at this point.
                           if (ref !is LiteralTextRef) {
                              impl.startReplaceGroup(-1030488506)
                              impl.end(false)
                              Checks.fail(Strings.concat(ref, " not supported"))
                              return result
                           }
                           impl.startReplaceGroup(-1030489394)
                           impl.end(false)
                           resolvedText = ref.text
                        }
                     } else {
                        resolvedText = null
                     }
                     resolved = PrimaryTextResult(resolvedText)
                  } else if (source is OtherTextResult) {
                     resolved = source
                  } else {
                     // A TextResult that is none of the four handled kinds reaches
                     // WhenErrors.noBranch. If that call returns, the branch returns null.
                     if (source !is SecondaryTextResult) {
                        WhenErrors.noBranch()
                        return result
                     }
                     val ref = source.value as TextRef?
                     if (ref == null) {
                        impl.startReplaceGroup(-1030488506)
                        impl.end(false)
                        Checks.fail(Strings.concat(ref, " not supported"))
                        return result
                     }
                     val resolvedText: String?
                     if (ref is ResourceTextRef) {
                        impl.startReplaceGroup(-1030491947)
                        impl.end(false)
                        resolvedText = Updaters.resolveText(ref)
                     } else if (ref is FormattedTextRef) {
                        impl.startReplaceGroup(-1030490763)
                        val resources: Resources = (impl.consume(AndroidLocals.localContext) as Context).resources
                        resolvedText = TextFormatter.format(ref, resources, Locales.resolve(Locales.current, impl))
                        impl.end(false)
                     } else {
                        if (ref !is LiteralTextRef) {
                           impl.startReplaceGroup(-1030488506)
                           impl.end(false)
                           Checks.fail(Strings.concat(ref, " not supported"))
                           return result
                        }
                        impl.startReplaceGroup(-1030489394)
                        impl.end(false)
                        resolvedText = ref.text
                     }
                     resolved = SecondaryTextResult(resolvedText)
                  }
               } else {
                  resolved = EmptyTextResult(null)
               }
               impl.end(false)
               // Only Primary and Secondary results set `result`; Empty and Other leave it null.
               // For example, an EmptyTextResult ends up displaying the empty string from the
               // elvis below.
               if (resolved is SecondaryTextResult) {
                  result = resolved.value
               } else if (resolved is PrimaryTextResult) {
                  result = resolved.value
               }
               val resolvedString = result as String?
               val display = resolvedString ?: ""
               val color = AppTheme.colors(impl).content.muted
               // The event callback is rebuilt on first composition or when changed reports a
               // different ValueState.
               val stateChanged = impl.changed(state)
               var callback = impl.rememberedValue()
               if (stateChanged || callback === empty) {
                  callback = StateLambda(state, 3.toByte())
                  impl.updateRememberedValue(callback)
               }
               // The text style is the current local text style passed through
               // TextStyleTransforms.apply.
               TextViews.text(display, ModifierCallbacks.onEvent(modifier, callback as Function1<*, *>), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                  TextStyleTransforms.apply(impl.consume(TextViews.localTextStyle) as TextStyleSpec), impl, 0, 0, 131064)
            } else {
               impl.skipToGroupEnd()
            }
            // Replaces the resolved text so that the normal path returns Unit, like the other
            // branches.
            result = Unit
            result
         }
         // Screen filling the maximum size. If arg1's LoadState counts as an error, it shows an
         // ErrorContent with a retry action; otherwise it shows a LoadingContent.
         10.toByte() -> {
            val composer = p1 as UiComposer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else {
               val fill: FillElement = SizeKt.FillWholeMaxSize
               val impl = composer as UiComposerImpl
               impl.startReplaceGroup(919854477)
               val content: ContentState
               if (ErrorStates.isError(this.arg1 as LoadState)) {
                  val controller = this.arg2 as PageRetryController
                  impl.startReplaceGroup(919857291)
                  // The retry action is a method reference to onRetryOpen on the controller in
                  // arg2. It is cached and rebuilt only when changedInstance sees a different
                  // controller object. Its inner replace group exists only on the error path.
                  val controllerChanged = impl.changedInstance(controller)
                  var retry = impl.rememberedValue()
                  if (controllerChanged || retry === empty) {
                     retry = MethodRef(0, controller, PageRetryController::class.java, "onRetryOpen", "onRetryOpen()V", 0, 9.toByte())
                     impl.updateRememberedValue(retry)
                  }
                  val reference = retry as FunctionRef
                  impl.end(false)
                  val onRetry = reference as Function0<*>
                  content = ErrorContent(0, null, onRetry, 15)
               } else {
                  content = LoadingContent(0, null, 7)
               }
               impl.end(false)
               ErrorStates.errorLayout(content, fill, impl, 48)
            }
            Unit
         }
         // Clear button for a text field. It is shown only while the string in arg2's state is
         // non-empty; with empty text and no skip, nothing is emitted.
         11.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val controller = this.arg1 as TextFieldController
            val state: ValueState = this.arg2 as MutableValueState
            if ((changed and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else if ((state.value as String).length > 0) {
               val impl = composer as UiComposerImpl
               impl.startReplaceGroup(215647391)
               val controllerChanged = impl.changedInstance(controller)
               var onClear = impl.rememberedValue()
               if (controllerChanged || onClear === empty) {
                  // The cached clear lambda captures both controller and state. It is rebuilt only
                  // when changedInstance reports a different controller.
                  onClear = ClearTextLambda(controller, state, 23.toByte())
                  impl.updateRememberedValue(onClear)
               }
               val onClick = onClear as Function0<*>
               impl.end(false)
               Buttons.iconButton(onClick, null, false, null, null, ClearButtonContent.icon, impl, 1572864, 62)
            }
            Unit
         }
         // Same error-or-loading logic as branch 10, but with a ListRetryController and
         // ErrorScreens.errorLayout.
         12.toByte() -> {
            val composer = p1 as UiComposer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else {
               val fill: FillElement = SizeKt.FillWholeMaxSize
               val impl = composer as UiComposerImpl
               impl.startReplaceGroup(1816921353)
               val content: ContentState
               if (ErrorStates.isError(this.arg1 as LoadState)) {
                  val controller = this.arg2 as ListRetryController
                  impl.startReplaceGroup(1816924167)
                  val controllerChanged = impl.changedInstance(controller)
                  var retry = impl.rememberedValue()
                  if (controllerChanged || retry === empty) {
                     retry = MethodRef(0, controller, ListRetryController::class.java, "onRetryOpen", "onRetryOpen()V", 0, 12.toByte())
                     impl.updateRememberedValue(retry)
                  }
                  val reference = retry as FunctionRef
                  impl.end(false)
                  val onRetry = reference as Function0<*>
                  content = ErrorContent(0, null, onRetry, 15)
               } else {
                  content = LoadingContent(0, null, 7)
               }
               impl.end(false)
               ErrorScreens.errorLayout(content, fill, impl, 48)
            }
            Unit
         }
         // Dialog content with arg1 as the action and arg2 as the handler.
         13.toByte() -> {
            val composer = p1 as UiComposer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else {
               val action = this.arg1 as Function0<*>
               val handler = this.arg2 as Function1<*, *>
               val impl = composer as UiComposerImpl
               impl.startReplaceGroup(-1252036924)
               var fallback = impl.rememberedValue()
               // The third callback is remembered with no key, so it is built once and reused for
               // as long as this slot keeps it.
               if (fallback === empty) {
                  fallback = CallbackLambda(27.toByte())
                  impl.updateRememberedValue(fallback)
               }
               val callback = fallback as Function1<*, *>
               impl.end(false)
               DialogViews.content(action, handler, callback, impl, 384)
            }
            Unit
         }
         // Screen for the post activity in arg1. It starts a launched effect, then renders a
         // scaffold whose three composable slots are built from the activity's part, with arg2's
         // OpenMessengerCallback used in the content slot.
         14.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val activity = this.arg1 as IntercomPostActivity
            if ((changed and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else {
               val impl = composer as UiComposerImpl
               impl.startReplaceGroup(-333903347)
               val activityChanged = impl.changedInstance(activity)
               var effect = impl.rememberedValue()
               if (activityChanged || effect === empty) {
                  effect = ActivityEffect(activity, null, 8.toByte())
                  impl.updateRememberedValue(effect)
               }
               val block = effect as Function2<*, *, *>
               impl.end(false)
               // The effect key is a constant string, so recomposition alone does not restart a
               // running effect. The cached block is replaced only when the activity instance
               // changes.
               ComposeCalls.launchedEffect(impl, "", block)
               // The part is read once, and the same object goes to all three slot lambdas. The
               // first two slots use PostLambda with activity and part in opposite argument
               // orders.
               val part = activity.part
               val background = ColorValues.background
               ComposeUtils.renderScaffold(null, ComposeHelpers.composableLambda(-2005201696, true, PostLambda(part, activity), impl),
                  ComposeHelpers.composableLambda(1401728063, true, PostLambda(activity, part), impl), null, null, 0, background, 0L, null,
                  ComposeHelpers.composableLambda(-76912331, true, PartContentLambda(this.arg2 as OpenMessengerCallback, part, 9.toByte()), impl), impl, 806879664, 441)
            }
            Unit
         }
         // Invokes the block in arg1 with the ContentScope from arg2 and flags 6.
         15.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               (this.arg1 as ComposableBlock).invoke(this.arg2 as ContentScope, impl, 6)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         // Box node whose modifier runs a layout lambda bound to the LayoutStateHolder in arg1,
         // with children from arg2. The layout lambda is built anew on every executed pass, not
         // remembered.
         16.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               val holder = this.arg1 as LayoutStateHolder
               val withLayout = LayoutModifiers.layoutWith(modifier, LayoutStateLambda(holder, 3.toByte()))
               val content = this.arg2 as ComposableBlock
               val policy = BoxPolicies.measurePolicy(Alignments.topStart, false)
               val keyHash = CompositeKeys.currentHash(impl)
               val locals = impl.currentCompositionLocalMap
               val materialized = ComposeHelpers.materializeModifier(impl, withLayout)
               impl.startReusableNode()
               if (impl.inserting) {
                  impl.createNode(constructor)
               } else {
                  impl.useNode()
               }
               Updaters.set(impl, policy, NodeSetters.setMeasurePolicy)
               Updaters.set(impl, locals, NodeSetters.setCompositionLocalMap)
               val setKeyHash = NodeSetters.setCompositeKeyHash
               if (impl.inserting || impl.rememberedValue() != keyHash) {
                  KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
               }
               Updaters.set(impl, materialized, NodeSetters.setModifier)
               ContentEmitters.emitLambdaContent(0, content, impl, true)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         // Shows the sizes of the two sets as a fraction. For example, sets of 3 and 5 elements
         // display "3 / 5", and an empty first set with a 5-element second set shows "0 / 5".
         17.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               val counts = "${(this.arg1 as Set<*>).size} / ${(this.arg2 as Set<*>).size}"
               TextViews.text(counts, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TypeScale.small, impl, 0, 0, 131070)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         // Box node with only the base modifier. The content in arg1 is called with the
         // BoxContentScope from arg2 and flags 6, and end(true) then closes the node.
         18.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               val content = this.arg1 as ComposableBlock
               val scope = this.arg2 as BoxContentScope
               val policy = BoxPolicies.measurePolicy(Alignments.topStart, false)
               val keyHash = CompositeKeys.currentHash(impl)
               val locals = impl.currentCompositionLocalMap
               val materialized = ComposeHelpers.materializeModifier(impl, modifier)
               impl.startReusableNode()
               if (impl.inserting) {
                  impl.createNode(constructor)
               } else {
                  impl.useNode()
               }
               Updaters.set(impl, policy, NodeSetters.setMeasurePolicy)
               Updaters.set(impl, locals, NodeSetters.setCompositionLocalMap)
               val setKeyHash = NodeSetters.setCompositeKeyHash
               if (impl.inserting || impl.rememberedValue() != keyHash) {
                  KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
               }
               Updaters.set(impl, materialized, NodeSetters.setModifier)
               content.invoke(scope, impl, 6)
               impl.end(true)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         // Surface with arg1's shape and arg2's colour as background. The content colour is
         // derived from that background through contentColorFor.
         19.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               val shape = this.arg1 as SurfaceShape
               val color = (this.arg2 as ColorHolder).value
               Surfaces.surface(null, shape, color, ColorSchemes.contentColorFor(color, impl), 0.0f, 0.0f, null, SurfaceContent.content, impl, 12582912, 65)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         // Column padded by arg1's section layout, with children spaced by 16 and start aligned.
         // Unlike branch 2, the content is called with flags 0.
         20.toByte() -> {
            val composer = p1 as UiComposer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else {
               val padded = Modifiers.padding(modifier, (this.arg1 as PaddedSection).layout.padding)
               val spacing = SpacedArrangement(16.0f, true, Checks(0.toByte()))
               val content = this.arg2 as ComposableBlock
               val policy = ColumnPolicies.measurePolicy(spacing, Alignments.start, composer, 6)
               val impl = composer as UiComposerImpl
               val keyHash = impl.compoundKeyHash.hashCode()
               val locals = impl.currentCompositionLocalMap
               val materialized = ComposeHelpers.materializeModifier(composer, padded)
               impl.startReusableNode()
               if (impl.inserting) {
                  impl.createNode(constructor)
               } else {
                  impl.useNode()
               }
               Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
               Updaters.set(composer, locals, NodeSetters.setCompositionLocalMap)
               Updaters.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
               Updaters.syncKeyHash(composer)
               Updaters.set(composer, materialized, NodeSetters.setModifier)
               content.invoke(composer, 0)
               impl.end(true)
            }
            Unit
         }
         // Calls the block in arg1 with the ListItemScope from arg2 and flags 0.
         21.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               val content = this.arg1 as ComposableBlock
               val scope = this.arg2 as ListItemScope
               content.invoke(scope, impl, 0)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         // Toggle showing the current value of arg1's ToggleState, with arg2 as the toggle action.
         22.toByte() -> {
            val composer = p1 as UiComposer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else {
               val decorated = ComposeHelpers.decorate(modifier, ComposeHelpers.defaultDecoration)
               Toggles.toggle((this.arg1 as ToggleState).current(), this.arg2 as Function0<*>, decorated, composer, 0)
            }
            Unit
         }
         // Placeholder for an input field, chosen from arg1's render type.
         23.toByte() -> {
            val composer = p1 as UiComposer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else {
               val input = this.arg1 as InputResult
               val code = this.arg2 as CountryAreaCode
               val renderType = input.attribute.renderType
               // For example, "email" gives the email sample. "phone" with CountryAreaCode.UNKNOWN
               // gives "+1 123 456 7890", and a dial code of 44 gives "+44 123 456 7890". Any
               // other type keeps the empty fallback.
               if (renderType == "email") {
                  text = "email@domain.com"
               } else if (renderType == "phone") {
                  text = (if (code == CountryAreaCode.UNKNOWN) "+1" else "+" + code.dialCode) + " 123 456 7890"
               }
               val impl = composer as UiComposerImpl
               impl.startReplaceGroup(159743073)
               // The colour local is read inside its own replace group, and only the secondary
               // content colour is used.
               val colors = impl.consume(ThemeLocals.localColors) as ThemeColors
               impl.end(false)
               TextViews.text(text, null, colors.content.secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
            }
            Unit
         }
         // Invokes the ScopedComposable in arg1 with the ItemScope from arg2 and flags 6, in the
         // same way as branch 15 but with different types.
         24.toByte() -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
               (this.arg1 as ScopedComposable).invoke(this.arg2 as ItemScope, impl, 6)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         // Selectors 25, 26 and 27 are handled by the private helpers below. Each helper receives
         // the same p1 and p2 and returns Unit.
         25.toByte() -> this.renderTextButton(p1, p2)
         26.toByte() -> this.renderRetryState(p1, p2)
         27.toByte() -> this.renderTimePicker(p1, p2)
         else -> {
            // Used for any selector outside 0 to 27. Shows a button whose click lambda is a
            // CombinedLambda built from arg1 and arg2.
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            val second = this.arg2 as Function0<*>
            val first = this.arg1 as Function0<*>
            if ((changed and 3) == 2 && (composer as UiComposerImpl).skipping) {
               composer.skipToGroupEnd()
            } else {
               val impl = composer as UiComposerImpl
               impl.startReplaceGroup(1143598793)
               // `or` evaluates both changed calls on every pass, keeping slot reads in a fixed
               // order. The lambda is rebuilt when either function differs or nothing is
               // remembered yet.
               val bothChanged = impl.changed(first) or impl.changed(second)
               var combined = impl.rememberedValue()
               if (bothChanged || combined === empty) {
                  combined = CombinedLambda(first, second, 2.toByte())
                  impl.updateRememberedValue(combined)
               }
               val onClick = combined as Function0<*>
               impl.end(false)
               ComposeCalls.button(onClick, null, false, null, null, null, ButtonContents.label, impl, 805306368, 510)
            }
            Unit
         }
      }
   }

	/**
	 * Branch 25: a card with a label, an icon resource id and arg2 as the click action. The label
	 * is arg1's value when arg1 is a ComposeLambda5Text and empty otherwise. The card uses the
	 * theme's primary background and primary content colour.
	 */
	private fun renderTextButton(p1: Any?, p2: Any?): Any? {
		val composer = p1 as UiComposer
		if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).skipping) {
			composer.skipToGroupEnd()
		} else {
			// A null arg1, or a LabelSource of another type, yields the empty label.
			val text = (this.arg1 as LabelSource? as? ComposeLambda5Text)?.value ?: ""
			val onClick = this.arg2 as Function0<*>
			val icon: Int? = 2131231004
			val impl = composer as UiComposerImpl
			// The colour local is read twice, each time inside its own replace group with the same
			// key. The first read supplies the background and the second the content colour.
			impl.startReplaceGroup(159743073)
			val colorsLocal = ThemeLocals.localColors
			val colors = impl.consume(colorsLocal) as ThemeColors
			impl.end(false)
			val background = colors.background.primary
			impl.startReplaceGroup(159743073)
			val contentColors = impl.consume(colorsLocal) as ThemeColors
			impl.end(false)
			ComposeUtils.renderCard(null, text, null, null, null, onClick, icon, false, background, contentColors.content.primary, 0L, null, null, composer, 0, 0, 7325)
		}
		return Unit
	}

	/**
	 * Branch 26: the same error-or-loading logic as branch 10, with a RetryController and
	 * ErrorLayouts.ErrorLayout.
	 */
	private fun renderRetryState(p1: Any?, p2: Any?): Any? {
		val composer = p1 as UiComposer
		if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).skipping) {
			composer.skipToGroupEnd()
		} else {
			val fill: FillElement = SizeKt.FillWholeMaxSize
			val impl = composer as UiComposerImpl
			impl.startReplaceGroup(1298868949)
			val content: ContentState
			if (ErrorStates.isError(this.arg1 as LoadState)) {
				val status = this.arg2 as RetryController
				impl.startReplaceGroup(1298871875)
				val statusChanged = impl.changedInstance(status)
				var retry = impl.rememberedValue()
				if (statusChanged || retry === ComposerCompanion.Empty) {
					// The new reference is stored in the slot before it is used as the retry
					// action.
					val reference = MethodRef(0, status, RetryController::class.java, "onRetryOpen", "onRetryOpen()V", 0, 17.toByte())
					impl.updateRememberedValue(reference)
					retry = reference
				}
				val function = retry as FunctionRef
				impl.end(false)
				val onRetry = function as Function0<*>
				content = ErrorContent(0, null, onRetry, 15)
			} else {
				content = LoadingContent(0, null, 7)
			}
			impl.end(false)
			ErrorLayouts.ErrorLayout(content, fill, impl, 48)
		}
		return Unit
	}

	/**
	 * Branch 27: a row node holding, in order, the hour selector, a separator and the minute
	 * selector. The row is built with the same manual node steps as the box branches and closed
	 * with end(true).
	 */
	private fun renderTimePicker(p1: Any?, p2: Any?): Any? {
		val composer = p1 as UiComposer
		val changed = (p2 as Number).toInt()
		val impl = composer as UiComposerImpl
		if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
			val state = this.arg1 as TimePickerState
			val colors = this.arg2 as TimePickerColors
			val policy = RowPolicies.measurePolicy(Arrangements.start, Alignments.top, impl, 0)
			val keyHash = CompositeKeys.currentHash(impl)
			val locals = impl.currentCompositionLocalMap
			val modifier = ModifierRoot.EMPTY
			val materialized = ComposeHelpers.materializeModifier(impl, modifier)
			impl.startReusableNode()
			if (impl.inserting) {
				impl.createNode(LayoutNode.Constructor)
			} else {
				impl.useNode()
			}
			Updaters.set(impl, policy, NodeSetters.setMeasurePolicy)
			Updaters.set(impl, locals, NodeSetters.setCompositionLocalMap)
			val setKeyHash = NodeSetters.setCompositeKeyHash
			if (impl.inserting || impl.rememberedValue() != keyHash) {
				KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
			}
			Updaters.set(impl, materialized, NodeSetters.setModifier)
			// Both selectors share this width and height. For example, in 12-hour mode hours 0 and
			// 12 both show 12, 15 shows 3 when isAfternoon reports true, and 9 shows 9; in 24-hour
			// mode 13 shows 13.
			val width = TimePickerTokens.fieldWidth
			val height = TimePickerTokens.fieldHeight
			// Hour field shows 0-23 in 24-hour mode, otherwise 1-12
			TimePickerParts.timeSelector(SizeKt.size(modifier, width, height),
				if (state.is24Hour) state.hour % 24 else if (state.hour % 12 == 0) 12 else if (TimePickerParts.isAfternoon(state)) state.hour - 12 else state.hour, state, 0, colors,
				impl, 3078)
			// The separator is sized by its own width and height instead of the selector tokens.
			TimePickerParts.separator(SizeKt.size(modifier, TimePickerParts.separatorWidth, TimePickerTokens.separatorHeight), impl, 6)
			// The minute selector passes 1 where the hour selector passes 0, and shows
			// state.minute unchanged.
			TimePickerParts.timeSelector(SizeKt.size(modifier, width, height), state.minute, state, 1, colors, impl, 3078)
			// Closes the row node opened by startReusableNode.
			impl.end(true)
		} else {
			impl.skipToGroupEnd()
		}
		return Unit
	}
}

/*
 * Packs many unrelated two-argument callbacks into one Function2. The kind byte given at
 * construction picks one branch, and that branch casts the single receiver to the type it expects.
 * Composable kinds test the changed flags with shouldExecute and either emit UI or skip to the
 * group end. Other kinds fold modifiers, merge a retry delay with a Retry-After header, check
 * saved lists, build sheet anchors, record snapshot changes, check the flow emission context, copy
 * HTTP headers or compute packed alignment offsets. A receiver of the wrong type for its kind
 * fails with a ClassCastException when invoke runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.ComposeView;

import coil.compose.AsyncImagePainter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SwitchLambda2 implements Function2 {
    /**
     * Selects the branch of invoke: 0 to 24 have their own case, and any other value falls to the
     * default two-dimensional alignment branch.
     */
    public final byte $switch_field$0;
    /**
     * Its runtime type must match what the chosen branch casts it to.
     */
    public final Object this$0;

    public SwitchLambda2(Object receiver, byte kind) {
        this.$switch_field$0 = kind;
        this.this$0 = receiver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Locals shared by several branches. result stays null on paths that leave early through
        // an error helper. index starts the loop in case 12 and stands for false in the int-valued
        // shouldRun checks.
        Long retryAfterMillis = null;
        SignalChannel signal = null;
        Object result = null;
        int index = 0;
        switch (this.$switch_field$0) {
            case 0: {
                ComposableSlot composableSlot = (ComposableSlot) this.this$0;
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                // shouldRun is false only when the low two bits are exactly 2, and bit 1 is passed
                // separately. For example, changed 2 gives shouldRun false and forceFlag 0, while
                // changed 3 gives true and 1.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer2 composerImpl = (Composer2) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    composableSlot.content(composerImpl, 0);
                } else {
                    // On the skipped path nothing is emitted and the composer moves past this
                    // group.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ScrollNode scrollNode = (ScrollNode) this.this$0;
                float velocityX = (Float) obj;
                float velocityY = (Float) obj2;
                // The fling runs in the node's coroutine scope and this returns true at once,
                // without waiting for the fling to finish.
                CoroutineLauncher2.launch(scrollNode.getCoroutineScope(), null, null,
                        new FlingCoroutine(scrollNode, velocityX, velocityY, null), 3);
                return Boolean.TRUE;
            }
            case 2: {
                ComposeView composeView = (ComposeView) this.this$0;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                int ignored = ComposeView.l;
                // The int argument is only null-checked; the view's content is called with flags
                // built from 1.
                composeView.a(composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                UiComposer composer = (UiComposer) this.this$0;
                Modifier2 accumulated = (Modifier2) obj;
                Modifier2 element = (ModifierElement) obj2;
                // A composed element is not appended as it stands. Its factory, checked to take
                // three arguments, is called with an empty modifier and this composer, and the
                // materialized result is appended instead. For example, folding a then composed(f)
                // yields a.then(materialize(f(...))).
                if (element instanceof ComposedModifier) {
                    ComposableFactory factory = ((ComposedModifier) element).factory;
                    TypeChecks.checkArity(3, factory);
                    element = ModifierMaterializer.materialize(composer,
                            (Modifier2) factory.invoke(EmptyModifier.INSTANCE, composer, 0));
                }
                return accumulated.then(element);
            }
            case 4: {
                CallbackHub callbackHub = (CallbackHub) this.this$0;
                ((Integer) obj).getClass();
                // The value may match more than one of the three types, and each check below runs
                // on its own.
                if (obj2 instanceof PlaybackCallbacks) {
                    PlaybackCallbacks playbackCallbacks = (PlaybackCallbacks) obj2;
                    ItemSet pending = callbackHub.playbackCallbacks;
                    // The pending set is created on the first playback callback and kept on the
                    // hub for later calls.
                    if (pending == null) {
                        ItemSet empty = EmptyHolder.EMPTY;
                        pending = new ItemSet();
                        callbackHub.playbackCallbacks = pending;
                    }
                    pending.plusAssign(playbackCallbacks);
                    // The callback is remembered in the set and also handed to the hub's renderer.
                    callbackHub.renderer.registerPlayback(playbackCallbacks);
                }
                if (obj2 instanceof ScopeSubscription) {
                    callbackHub.release((ScopeSubscription) obj2);
                }
                if (obj2 instanceof ScopeUpdate) {
                    ((ScopeUpdate) obj2).onRemovedFromScope();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                DialogRoute dialogRoute = (DialogRoute) this.this$0;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // As in case 2, the int argument is only null-checked and the dialog content gets
                // flags built from 1.
                BaseState2.dialogContent(dialogRoute, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                String str = (String) this.this$0;
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                // Same test as case 0, written as an int where index, still 0, stands for false.
                int shouldRun = (changed & 3) != 2 ? 1 : index;
                int forceFlag = changed & 1;
                Composer2 composerImpl = (Composer2) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun != 0)) {
                    ThemeProvider.theme.getClass();
                    // The receiver string is drawn with the theme's headline style.
                    Texts.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Theme.headlineStyle,
                            composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                HeaderState headerState = (HeaderState) this.this$0;
                BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer2 composerImpl = (Composer2) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    Context context = (Context) composerImpl.consume(AndroidLocals.LOCAL_CONTEXT);
                    ScopeHandle scope = ScopeEffects.rememberScope(EmptyContext.INSTANCE, composerImpl);
                    CollectedState imageState = StateCollectors.collectAsState(headerState.imageFlow, composerImpl, 0);
                    // The derived state is created once, when rememberedValue returns the EMPTY
                    // sentinel, and reused on later passes.
                    Object remembered = composerImpl.rememberedValue();
                    Token empty = ComposerSentinels.EMPTY;
                    if (remembered == empty) {
                        remembered = DerivedStates.derivedStateOf(new StateLambda(imageState, (byte) 16));
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ObservableState derivedState = (ObservableState) remembered;
                    // The placeholder comes from a fixed drawable resource and is the starting
                    // value of the produced state.
                    Drawable placeholder = DrawableLoader.getDrawable(context, 2131231131);
                    long accentColor = headerState.accentColor;
                    CacheKey cacheKey = new CacheKey(accentColor);
                    Long value = (Long) derivedState.getValue();
                    // The loader is rebuilt on the first pass or when the header state, scope or
                    // context changed. The non-short-circuit | makes all three checks run every
                    // time.
                    boolean invalid = composerImpl.changed(headerState) | composerImpl.changedInstance(scope)
                            | composerImpl.changedInstance(context);
                    Object loader = composerImpl.rememberedValue();
                    if (invalid || loader == empty) {
                        HeaderImageLoader imageLoader = new HeaderImageLoader(headerState, scope, context, derivedState, null);
                        composerImpl.updateRememberedValue(imageLoader);
                        loader = imageLoader;
                    }
                    // produceState starts from the placeholder, is keyed on the accent-colour
                    // cache key and the derived value, and runs the remembered loader. The
                    // drawable it holds is what the painter shows.
                    AsyncImagePainter painter = ImagePainters.rememberPainter(0, 62, composerImpl,
                            (Drawable) StateProducers.produceState(placeholder, cacheKey, value, (Function2) loader,
                                    composerImpl, 0).getValue());
                    Token contentScale = ContentScales.DEFAULT_SCALE;
                    Modifier2 modifier = boxScope.matchParentSize(
                            androidx.compose.foundation.layout.b.e(EmptyModifier.INSTANCE, 1.0F));
                    // Black at half alpha, used as the tint colour over the header image.
                    long scrimColor = Colors2.withAlpha(0.5F, Colors2.BLACK);
                    Images.image(painter, "Header", modifier, null, contentScale, 0.0F, new TintFilter(16, scrimColor),
                            composerImpl, 24624, 40);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                OnBackAction onBackAction = (OnBackAction) this.this$0;
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                int shouldRun = (changed & 3) != 2 ? 1 : index;
                int forceFlag = changed & 1;
                Composer2 composerImpl = (Composer2) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun != 0)) {
                    // Icon button that runs the back action, with a modifier carrying the tag
                    // string shown.
                    IconButtons.iconButton(onBackAction,
                            androidx.compose.ui.platform.a.a(EmptyModifier.INSTANCE, "general:back"), false, null, null,
                            ComposableLambdas.BACK_ICON, composerImpl, 1572912, 60);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                PresentedItemCounts hint = (PresentedItemCounts) this.this$0;
                ValueChannelHolder prepend = (ValueChannelHolder) obj;
                ValueChannelHolder append = (ValueChannelHolder) obj2;
                prepend.getClass();
                append.getClass();
                // Each direction is handled on its own. The hint is stored and sent on that
                // holder's channel only when shouldReplace accepts it for that direction, so one
                // call may notify neither, one or both holders.
                if (HintRules.shouldReplace(hint, prepend.value, HintDirection.PREPEND)) {
                    prepend.value = hint;
                    prepend.channel.send(hint);
                }
                if (HintRules.shouldReplace(hint, append.value, HintDirection.APPEND)) {
                    append.value = hint;
                    append.channel.send(hint);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                RetryPolicy retryPolicy = (RetryPolicy) this.this$0;
                RequestAttempt attempt = (RequestAttempt) obj;
                Integer attemptNumber = (Integer) obj2;
                attemptNumber.getClass();
                attempt.getClass();
                ResponseInfo response = attempt.response;
                if (response != null) {
                    HeaderValues headers = response.headers();
                    if (headers != null) {
                        // The header is read only when the attempt has a response with headers. A
                        // non-numeric value makes toLongOrNull return null, and the value is then
                        // ignored.
                        String retryAfter = headers.get("Retry-After");
                        if (retryAfter != null) {
                            Long seconds = StringsKt.toLongOrNull(retryAfter);
                            if (seconds != null) {
                                // Retry-After is given in seconds
                                retryAfterMillis = seconds * 1000L;
                                result = retryAfterMillis;
                            }
                        }
                    }
                }
                // The delay is the larger of the policy's own value and the header delay. For
                // example, a policy delay of 2000 and Retry-After 5 gives 5000. With no usable
                // header the second operand is 0.
                return Math.max(((Number) retryPolicy.invoke(attempt, attemptNumber)).longValue(),
                        result != null ? retryAfterMillis.longValue() : 0L);
            }
            case 11: {
                ErrorCategory errorCategory = (ErrorCategory) this.this$0;
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                int shouldRun = (changed & 3) != 2 ? 1 : index;
                int forceFlag = changed & 1;
                Composer2 composerImpl = (Composer2) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun != 0)) {
                    VectorIcon icon = IconButtons.errorIcon();
                    // Kinds 0 and 1 choose different message resources. Kind 2 and any other kind
                    // end in an error helper and return null without drawing.
                    int kind = ErrorKinds.kindOf(errorCategory);
                    int messageId;
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind != 2) {
                                WhenErrors.noBranchMatched();
                                return result;
                            }
                            Failures.fail("Unreachable");
                            return result;
                        }
                        messageId = 2131821785;
                    } else {
                        messageId = 2131821779;
                    }
                    String description = StringResources.stringResource(composerImpl, messageId);
                    Theme theme = ThemeProvider.theme;
                    long tint = ThemeProvider.colors(composerImpl).contentColor;
                    // The icon is tinted with the theme's content colour and described by the
                    // chosen message.
                    IconViews.icon(icon, description, null, new TintFilter(5, tint), composerImpl, 0, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 12: {
                Function2 saver = (Function2) this.this$0;
                StateHolder5 stateHolder = (StateHolder5) obj;
                // The wrapped saver builds the list. Each non-null item must pass canBeSaved when
                // a registry exists, and the first failing index goes to illegalArgument with null
                // returned.
                List saved = (List) saver.invoke(stateHolder, obj2);
                Collection collection = (Collection) saved;
                int size = collection.size();
                for (; index < size; index++) {
                    Object item = saved.get(index);
                    if (item != null) {
                        SaveableRegistry registry = stateHolder.registry;
                        if (registry != null && !registry.canBeSaved(item)) {
                            ErrorReports.illegalArgument("item at index ", index, " can't be saved: ", item);
                            return result;
                        }
                    }
                }
                // An empty list saves as null; otherwise a new ArrayList copy of the items is
                // returned.
                if (!collection.isEmpty()) {
                    result = new ArrayList<>(collection);
                }
                return result;
            }
            case 13: {
                DialogState dialogState = (DialogState) this.this$0;
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                int shouldRun = (changed & 3) != 2 ? 1 : index;
                int forceFlag = changed & 1;
                Composer2 composerImpl = (Composer2) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun != 0)) {
                    // The dialog's message is drawn in the theme's body style.
                    String message = DialogTexts.message(dialogState, composerImpl);
                    ThemeProvider.theme.getClass();
                    Texts.text(message, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, Theme.bodyStyle,
                            composerImpl, 0, 24960, 110590);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ItemListViewModel itemListViewModel = (ItemListViewModel) this.this$0;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // The int argument is only null-checked, and the catalog content is called with
                // flags built from 1.
                itemListViewModel.setCatalog(composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                SheetConfig sheetConfig = (SheetConfig) this.this$0;
                SheetStore sheetStore = sheetConfig.blockAllTaps;
                NodeUtils layoutSize = (NodeUtils) obj;
                // Anchors are offsets from the top within the maximum height: Hidden sits at
                // maxHeight, HalfExpanded at half of it, and Expanded at maxHeight minus the sheet
                // height, never below 0.
                float maxHeight = PackedConstraints.maxHeightOf(((PackedConstraints) obj2).packedValue);
                Map anchors = new LinkedHashMap<>();
                SheetPosition target = SheetPosition.Hidden;
                anchors.put(target, maxHeight);
                float halfHeight = maxHeight / 2.0F;
                // The low 32 bits of the packed size hold the sheet height. For example, maxHeight
                // 1000 and height 700 give Hidden 1000, HalfExpanded 500 and Expanded 300. With
                // height 400 the HalfExpanded anchor is left out.
                if (!sheetConfig.skipHalfExpanded && (int) (layoutSize.packedValue & 0xffffffffL) > halfHeight) {
                    anchors.put(SheetPosition.HalfExpanded, halfHeight);
                }
                int sheetHeight = (int) (layoutSize.packedValue & 0xffffffffL);
                // A sheet of height zero gets no Expanded anchor.
                if (sheetHeight != 0) {
                    anchors.put(SheetPosition.Expanded, Math.max(0.0F, maxHeight - sheetHeight));
                }
                AnchorMap anchorMap = new AnchorMap(anchors);
                int hasAnchors = sheetStore.getAnchors().entries.size() > 0 ? 1 : index;
                SheetPosition current = (SheetPosition) sheetStore.skipPartiallyExpanded.getValue();
                // The target is recomputed from the store's target value when the store already
                // has anchors or the new anchors lack the current value. Otherwise the current
                // value is kept.
                if (hasAnchors != 0 || !anchors.containsKey(current)) {
                    SheetPosition targetValue = (SheetPosition) sheetStore.isVisible.getValue();
                    switch (targetValue) {
                        case Hidden:
                            break;
                        // HalfExpanded is preferred over Expanded, so either requested value maps
                        // to HalfExpanded when that anchor exists. If neither anchor exists, the
                        // target stays Hidden.
                        case HalfExpanded:
                        case Expanded:
                            current = SheetPosition.HalfExpanded;
                            if (anchors.containsKey(current)) {
                                target = current;
                                break;
                            }
                            current = SheetPosition.Expanded;
                            if (anchors.containsKey(current)) {
                                target = current;
                            }
                            break;
                        default:
                            WhenErrors.noBranchMatched();
                            return result;
                    }
                } else {
                    target = current;
                }
                // The caller gets the new anchors together with the position to settle on.
                result = new Pair<>(anchorMap, target);
                return result;
            }
            case 16: {
                SnapshotHolder snapshotHolder = (SnapshotHolder) this.this$0;
                Set changedObjects = (Set) obj;
                StateChange stateChange = (StateChange) obj2;
                // Changes are recorded only while the runner state compares at least Idle, under
                // the state lock. A tracked state is kept only if isReadIn(1) holds, and any other
                // object is always kept.
                synchronized (snapshotHolder.stateLock) {
                    if (((RunnerState) snapshotHolder.runnerState.getValue()).compareTo(RunnerState.Idle) >= 0) {
                        ItemSet invalidations = snapshotHolder.pendingInvalidations;
                        if (changedObjects instanceof ScatterSetWrapper) {
                            ItemSet backing = ((ScatterSetWrapper) changedObjects).backing;
                            Object[] elements = backing.elements;
                            long[] metadata = backing.metadata;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // Walk the open-addressed set eight control bytes at a time
                                while (true) {
                                    long controlBytes = metadata[group];
                                    // A group where this test finds no full slot is skipped.
                                    // Otherwise each control byte below 128 marks a full slot
                                    // whose element is checked.
                                    if ((~controlBytes << 7 & controlBytes & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Groups before the last scan 8 slots, and the last scans
                                        // 7: at group == lastGroup the shifted value is ~0 >>> 31
                                        // = 1, and the scan then stops.
                                        int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotsInGroup; slot++) {
                                            if ((controlBytes & 0xffL) < 128L) {
                                                Object item = elements[(group << 3) + slot];
                                                if (!(item instanceof TrackedState) || ((TrackedState) item).isReadIn(1)) {
                                                    invalidations.add(item);
                                                }
                                            }
                                            // Moves the next slot's control byte into the low
                                            // eight bits.
                                            controlBytes >>= 8;
                                        }
                                        if (slotsInGroup != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object item : changedObjects) {
                                if (item instanceof TrackedState && !((TrackedState) item).isReadIn(1)) {
                                    continue;
                                }
                                invalidations.add(item);
                            }
                        }
                        // Any waiting continuation is taken while the lock is held.
                        result = snapshotHolder.takeAwaitingContinuation();
                    }
                }
                // It is resumed only after the lock is released, with Unit as its value.
                if (result != null) {
                    ResultCompanion resultCompanion = Results.COMPANION;
                    Unit unit = Unit.INSTANCE;
                    ((PendingContinuation) result).resumeWith(unit);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ContextTracker contextTracker = (ContextTracker) this.this$0;
                int count = (Integer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = contextTracker.trackingMap.get(key);
                // For the key compared with MsgPackCodec.TYPE_SIX, the walk below must reach the
                // collector's own job. It stops at the collector's job or at the first job that is
                // not a ResumableContinuation.
                if (key == MsgPackCodec.TYPE_SIX) {
                    CoroutineJob collectJob = (CoroutineJob) collectElement;
                    CoroutineJob job = (CoroutineJob) element;
                    // Climb past scope coroutines to the nearest real parent job
                    while (job != null) {
                        if (job == collectJob || !(job instanceof ResumableContinuation)) {
                            result = job;
                            break;
                        }
                        ResumableContinuation resumableContinuation = (ResumableContinuation) job;
                        ParentHandle parentHandle = (ParentHandle) AbstractSubscriber9.INSTANCE
                                .getObjectVolatile(resumableContinuation, Job2.parentHandleOffset);
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // A different job, or null when the parent chain runs out, throws. A match
                    // adds one to the count only when the collector has a job.
                    if (result != collectJob) {
                        String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + result + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString();
                        throw new IllegalStateException(message);
                    }
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // For other keys, an element that differs from the one in the tracking map
                    // sets the count to Integer.MIN_VALUE, and a matching element adds one.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 18: {
                SubscriberSet subscriberSet = (SubscriberSet) this.this$0;
                Set changedObjects = (Set) obj;
                StateChange stateChange = (StateChange) obj2;
                synchronized (subscriberSet.lock) {
                    ItemSet readSet = subscriberSet.readSet;
                    // Without a read set, the test is CollectionsKt.H on the changed and tracked
                    // objects. With one, each full slot is looked up in the changed objects and
                    // the first hit ends the search.
                    if (readSet == null) {
                        if (CollectionsKt.H((Iterable) changedObjects, subscriberSet.trackedObjects)) {
                            signal = subscriberSet.signal;
                            result = signal;
                        }
                    } else {
                        Object[] elements = readSet.elements;
                        long[] metadata = readSet.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            // Walk the open-addressed set eight control bytes at a time
                            search: while (true) {
                                long controlBytes = metadata[group];
                                if ((~controlBytes << 7 & controlBytes & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotsInGroup; slot++) {
                                        if ((controlBytes & 0xffL) < 128L
                                                && changedObjects.contains(elements[(group << 3) + slot])) {
                                            signal = subscriberSet.signal;
                                            result = signal;
                                            break search;
                                        }
                                        controlBytes >>= 8;
                                    }
                                    if (slotsInGroup != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                }
                // The signal is sent outside the lock, at most once per call.
                if (result != null) {
                    signal.trySend(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Notifier notifier = (Notifier) this.this$0;
                Set changedObjects = (Set) obj;
                StateChange stateChange = (StateChange) obj2;
                AtomicReference pendingChanges = notifier.pendingChanges;
                retry: while (true) {
                    Object old = pendingChanges.get();
                    Collection updated;
                    // Pending changes build up in the atomic reference: null becomes this set, a
                    // single set becomes a two-element list of sets, and a list is joined with a
                    // one-element list of the new set.
                    if (old == null) {
                        updated = (Collection) changedObjects;
                    } else if (old instanceof Set) {
                        updated = (Collection) ListBuilders.listOf(new Set[]{(Set) old, changedObjects});
                    } else {
                        if (!(old instanceof List)) {
                            RuntimeErrors.report("Unexpected notification");
                            Halts.fail();
                            return result;
                        }
                        Collection oldList = (Collection) old;
                        updated = CollectionsKt.b0((Iterable) SingletonLists.listOf(changedObjects), oldList);
                    }
                    // If another thread replaced the reference in the meantime, the whole merge is
                    // redone from the new value.
                    while (!pendingChanges.compareAndSet(old, updated)) {
                        if (pendingChanges.get() != old) {
                            continue retry;
                        }
                    }
                    // Observers are scheduled only after the change is published.
                    if (notifier.hasObservers()) {
                        notifier.scheduler.invoke(new DeferredAction4(notifier, (byte) 21));
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            }
            case 20: {
                HeaderBuilder headerBuilder = (HeaderBuilder) this.this$0;
                String name = (String) obj;
                List values = (List) obj2;
                name.getClass();
                values.getClass();
                // Every value under the name is appended to the builder.
                headerBuilder.appendAll(name, (Iterable) values);
                return Unit.INSTANCE;
            }
            case 21: {
                RequestConfig requestConfig = (RequestConfig) this.this$0;
                String name = (String) obj;
                List values = (List) obj2;
                name.getClass();
                values.getClass();
                // As in case 20, but the values go into the request's headers.
                requestConfig.headers.appendAll(name, (Iterable) values);
                return Unit.INSTANCE;
            }
            case 22: {
                HeaderSink headerSink = (HeaderSink) this.this$0;
                String name = (String) obj;
                List values = (List) obj2;
                name.getClass();
                values.getClass();
                Unit done;
                // Content-Length and Content-Type are dropped here. Names in
                // MultiValueHeaders.NAMES are sent once per value. Other names are joined into one
                // value, with "; " for Cookie and "," otherwise, so an unlisted name with values a
                // and b becomes "a,b".
                if ("Content-Length".equals(name)) {
                    done = Unit.INSTANCE;
                } else if ("Content-Type".equals(name)) {
                    done = Unit.INSTANCE;
                } else {
                    if (MultiValueHeaders.NAMES.contains(name)) {
                        for (String value : (List<String>) values) {
                            headerSink.invoke(name, value);
                        }
                    } else {
                        String separator = "Cookie".equals(name) ? "; " : ",";
                        headerSink.invoke(name, CollectionsKt.S((Iterable) values, separator, null, null, 0, null, 62));
                    }
                    done = Unit.INSTANCE;
                }
                return done;
            }
            case 23: {
                Measurer measurer = (Measurer) this.this$0;
                NodeUtils size = (NodeUtils) obj;
                Direction direction = (Direction) obj2;
                // The high 32 bits of the size go to align, and the result is shifted back into
                // the high half, leaving the low half 0.
                long packed = (long) measurer.align(0, (int) (size.packedValue >> 32), direction) << 32;
                return new OffsetValue(packed);
            }
            case 24: {
                VerticalBias verticalBias = (VerticalBias) this.this$0;
                NodeUtils size = (NodeUtils) obj;
                Direction direction = (Direction) obj2;
                // The low 32 bits go to align, and masking keeps the result in the low half, so a
                // negative offset does not fill the high half.
                long packed = verticalBias.align(0, (int) (size.packedValue & 0xffffffffL)) & 0xffffffffL;
                return new OffsetValue(packed);
            }
            default: {
                ContextValue contextValue = (ContextValue) this.this$0;
                NodeUtils size = (NodeUtils) obj;
                Direction direction = (Direction) obj2;
                // The whole packed size goes in, and the packed offset is returned as it comes
                // back.
                long packed = contextValue.align(0L, size.packedValue, direction);
                return new OffsetValue(packed);
            }
        }
    }

    /**
     * flags is not stored; this builds the same state as the two-argument constructor.
     */
    public SwitchLambda2(Object receiver, int flags, byte kind) {
        this.$switch_field$0 = kind;
        this.this$0 = receiver;
    }
}

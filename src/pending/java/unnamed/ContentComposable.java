/*
 * Bundles up to five captured values with a variant byte and, when invoked with two arguments,
 * switches over cases 0 to 28 plus a default branch. Most branches treat the arguments as a
 * composer and an Integer, cast the five fields to branch-specific types and call one view
 * function with fixed changed flags, returning Unit. Cases 14, 15, 16, 20 and 23 run their body
 * inline: they test the flags, remember adapter objects in the composer or emit a layout node, and
 * otherwise skip the group. Cases 2 and 3 treat the arguments as submitted data and drive focus,
 * keyboard and coroutine side effects. Case 22 and the default launch a playback coroutine and
 * return what launch returns. Each constructor decides which field a value lands in, so the
 * constructor used and the case that reads the fields must agree.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.models.Part;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so each instance can stand in wherever a two-argument function is expected;
 * what those two arguments are depends on variant.
 */
public final class ContentComposable implements Function2 {
    // Selects which composable call invoke() dispatches to.
    public final byte variant;
    /**
     * First captured value; its type is fixed only by the case that reads it, for example a
     * GalleryState in case 10, a Part in case 1 or a CoroutineScopeRef in case 22.
     */
    public final Object state;
    /**
     * Second captured value; despite its name it is a List only in some cases, and elsewhere a
     * KeyboardController, DetailConfig, Function0 or other type, as the matching case casts it.
     */
    public final Object items;
    /**
     * Third captured value, most often a UiModifier, but a Function2 in case 2, a
     * CoroutineScopeRef in case 3 and an AccountSession in the playback-launching branches.
     */
    public final Object scope;
    /**
     * Fourth captured value, usually a callback, but a CoroutineScopeRef in case 2, a StateHolder
     * in case 3 and a GalleryLayout in case 10.
     */
    public final Object callback;
    /**
     * Fifth captured value; its type ranges from Function1 and ContentPadding to a List in case 1
     * and a String in case 9.
     */
    public final Object handler;

    /**
     * Variant 10 gallery: layout goes into callback and the content block into handler, where case
     * 10 reads them back.
     */
    public ContentComposable(GalleryState state, GalleryLayout callback, UiModifier scope, List items, ComposableBlock handler, int changed) {
        this.variant = 10;
        this.state = state;
        this.callback = callback;
        this.scope = scope;
        this.items = items;
        this.handler = handler;
    }

    /**
     * Copies every field into a local once, then casts those locals to the types the variant
     * expects; a value stored in the wrong slot fails here with ClassCastException rather than at
     * construction.
     */
    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        byte variant = this.variant;
        // Compared by identity with rememberedValue() in the remembering branches; getting this
        // value back means nothing is stored yet, which forces a new object to be built and saved.
        SharedLambda empty = ComposerDefaults.EMPTY;
        // Always false, so in cases 14 to 16 shouldRun reduces to (intValue & 3) != 2, the same
        // test cases 20 and 23 write directly.
        boolean otherwise = false;
        Object handler = this.handler;
        Object callback = this.callback;
        Object scope = this.scope;
        Object items = this.items;
        Object state = this.state;
        // Any variant outside 0 to 28, including negative bytes, falls to the default branch and
        // launches the queue playback task.
        switch (variant) {
            // Selection list: the Integer argument is only null-checked through getClass(), and
            // the view receives fixed flags from updateChangedFlags instead of the caller's.
            case 0: {
                SelectionState selection = (SelectionState) state;
                List list = (List) items;
                UiModifier modifier = (UiModifier) scope;
                Function1 onFirst = (Function1) callback;
                Function1 onSecond = (Function1) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                // Argument order differs from field order: items is passed second and handler
                // last, so the two Function1 values must sit in callback and handler in that
                // order.
                SelectionViews.selectionList(selection, list, modifier, onFirst, onSecond, composer, ChangedFlagsUtil.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            // Part row: handler carries a second List here, not a callback, which is why the
            // variant 1 constructor routes its third argument into handler.
            case 1: {
                Part part = (Part) state;
                List list = (List) items;
                List otherList = (List) handler;
                Function1 onFirst = (Function1) callback;
                UiModifier modifier = (UiModifier) scope;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                PartViews.partRow(part, list, otherList, onFirst, modifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                FocusController focus = (FocusController) state;
                KeyboardController keyboard = (KeyboardController) items;
                Function2 onSubmit = (Function2) scope;
                CoroutineScopeRef coroutineScope = (CoroutineScopeRef) callback;
                SheetController sheet = (SheetController) handler;
                // Here the two arguments are data, not a composer: a String and a List, both
                // null-checked through getClass() before any side effect runs.
                String text = (String) firstArg;
                List list = (List) secondArg;
                text.getClass();
                list.getClass();
                // Focus is cleared and the keyboard, when present, hidden before onSubmit is
                // called; a null keyboard skips only the hide step.
                FocusController.clearFocus(focus);
                if (keyboard != null) {
                    ((DefaultKeyboardController) keyboard).hide();
                }
                onSubmit.invoke(text, list);
                // The SheetTask is launched on the captured scope after onSubmit returns, so
                // invoke returns Unit without waiting for the sheet work.
                Coroutines.launch(coroutineScope, null, null, new SheetTask(sheet, null, (byte) 0), 3);
                return Unit.INSTANCE;
            }
            // Both arguments are Lists and are null-checked before the callback check, so a null
            // list throws even when onChange is null.
            case 3: {
                Function2 onChange = (Function2) state;
                KeyboardController keyboard = (KeyboardController) items;
                CoroutineScopeRef coroutineScope = (CoroutineScopeRef) scope;
                StateHolder firstState = (StateHolder) callback;
                StateHolder secondState = (StateHolder) handler;
                List list = (List) firstArg;
                List otherList = (List) secondArg;
                list.getClass();
                otherList.getClass();
                // With no onChange the lists are ignored and no reset happens; otherwise the
                // callback runs first and SearchReset then resets keyboard, scope and both state
                // holders.
                if (onChange != null) {
                    onChange.invoke(list, otherList);
                    SearchReset.reset(keyboard, coroutineScope, firstState, secondState);
                }
                return Unit.INSTANCE;
            }
            // Filter panel: scope holds a ContentPadding in this branch and items holds the third
            // callback.
            case 4: {
                FilterState filter = (FilterState) state;
                Function1 onFirst = (Function1) callback;
                Function1 onSecond = (Function1) handler;
                Function1 onThird = (Function1) items;
                ContentPadding padding = (ContentPadding) scope;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                int flags = ChangedFlagsUtil.updateChangedFlags(1);
                // Passes EmptyModifier.INSTANCE in the modifier position because no captured field
                // carries a modifier in this branch.
                FilterViews.filterPanel(filter, EmptyModifier.INSTANCE, onFirst, onSecond, onThird, padding, composer, flags);
                return Unit.INSTANCE;
            }
            // Detail panel: callback and handler carry a DetailStyle and DetailActions here, both
            // forwarded ahead of the modifier from scope.
            case 5: {
                DetailModel model = (DetailModel) state;
                DetailConfig config = (DetailConfig) items;
                DetailStyle style = (DetailStyle) callback;
                DetailActions actions = (DetailActions) handler;
                UiModifier modifier = (UiModifier) scope;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                FilterViews.detailPanel(model, config, style, actions, modifier, composer, ChangedFlagsUtil.updateChangedFlags(24577));
                return Unit.INSTANCE;
            }
            // Detail header from the variant 6 constructor, which stores the icon in callback and
            // the click handler in handler.
            case 6: {
                DetailModel model = (DetailModel) state;
                DetailConfig config = (DetailConfig) items;
                HeaderIcon icon = (HeaderIcon) callback;
                UiModifier modifier = (UiModifier) scope;
                Function0 onClick = (Function0) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                DetailViews.detailHeader(model, config, icon, modifier, onClick, composer, ChangedFlagsUtil.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            // Toolbar: the four Function0 callbacks are forwarded in the order items, scope,
            // callback, handler.
            case 7: {
                ToolbarState toolbar = (ToolbarState) state;
                Function0 onFirst = (Function0) items;
                Function0 onSecond = (Function0) scope;
                Function0 onThird = (Function0) callback;
                Function0 onFourth = (Function0) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                ToolbarViews.toolbar(toolbar, onFirst, onSecond, onThird, onFourth, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Item list from the variant 8 constructor; the List is read from items and passed
            // first, ahead of the selection held in state.
            case 8: {
                List list = (List) items;
                ListSelection selection = (ListSelection) state;
                UiModifier modifier = (UiModifier) scope;
                Function1 onFirst = (Function1) callback;
                Function1 onSecond = (Function1) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                CommonViews.itemList(list, selection, modifier, onFirst, onSecond, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Card: handler holds a String and items a List in this branch, both passed after the
            // style.
            case 9: {
                CardModel card = (CardModel) state;
                CardStyle style = (CardStyle) callback;
                String text = (String) handler;
                List list = (List) items;
                UiModifier modifier = (UiModifier) scope;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                CardViews.card(card, style, text, list, modifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Gallery: the content block from handler is handed to GalleryViews.gallery, not
            // invoked here.
            case 10: {
                GalleryState gallery = (GalleryState) state;
                GalleryLayout layout = (GalleryLayout) callback;
                UiModifier modifier = (UiModifier) scope;
                List list = (List) items;
                ComposableBlock content = (ComposableBlock) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                GalleryViews.gallery(gallery, layout, modifier, list, content, composer, ChangedFlagsUtil.updateChangedFlags(24961));
                return Unit.INSTANCE;
            }
            // Article search screen: the branch reads the activity's static E, discards the value,
            // then calls B on the captured activity instance.
            case 11: {
                IntercomArticleSearchActivity activity = (IntercomArticleSearchActivity) state;
                SearchUiState uiState = (SearchUiState) items;
                Function0 onBack = (Function0) scope;
                Function1 onFirst = (Function1) callback;
                Function1 onSecond = (Function1) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                int ignored = IntercomArticleSearchActivity.E;
                activity.B(uiState, onBack, onFirst, onSecond, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Labeled row: callback holds a boxed Integer count, which may be null because it is
            // cast but never unboxed here.
            case 12: {
                UiModifier modifier = (UiModifier) scope;
                RowIcon icon = (RowIcon) state;
                String text = (String) items;
                Integer count = (Integer) callback;
                Function0 onClick = (Function0) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                CommonViews.labeledRow(modifier, icon, text, count, onClick, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Scaffold: four Function2 slots and the ComposableBlock from scope are forwarded
            // unchanged.
            case 13: {
                Function2 onFirst = (Function2) state;
                Function2 onSecond = (Function2) items;
                ComposableBlock content = (ComposableBlock) scope;
                Function2 onThird = (Function2) callback;
                Function2 onFourth = (Function2) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                ScaffoldViews.scaffold(onFirst, onSecond, content, onThird, onFourth, composer, ChangedFlagsUtil.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 14: {
                EditorState editor = (EditorState) state;
                Function2 onFirst = (Function2) items;
                Function2 onSecond = (Function2) scope;
                Function2 onThird = (Function2) callback;
                ContentPadding padding = (ContentPadding) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                // Unlike the delegating branches, this one reads the Integer flags and decides
                // itself whether to run.
                int intValue = (Integer) secondArg;
                // Runs the body unless nothing changed and the composer may skip it.
                boolean shouldRun = (intValue & 3) != 2 ? true : otherwise;
                // Example: intValue 2 gives shouldRun false and forceFlag 0, while intValue 3
                // gives shouldRun true and forceFlag 1.
                int forceFlag = intValue & 1;
                ActiveComposer active = (ActiveComposer) composer;
                // When shouldExecute declines, skipToGroupEnd skips this group's stored content so
                // the composer's position stays consistent.
                if (active.shouldExecute(forceFlag, shouldRun)) {
                    // Each callback gets a CallbackAdapter that is rebuilt only when that callback
                    // changed or nothing is stored yet; otherwise the stored adapter is reused and
                    // keeps its identity across passes.
                    boolean firstChanged = active.changed(onFirst);
                    Object firstRemembered = active.rememberedValue();
                    if (firstChanged || firstRemembered == empty) {
                        firstRemembered = new CallbackAdapter(onFirst, (byte) 1);
                        active.updateRememberedValue(firstRemembered);
                    }
                    Function1 firstAdapter = (Function1) firstRemembered;
                    // changed and rememberedValue must run in this same sequence on every pass,
                    // since the composer matches them to stored slots by position; reordering the
                    // three blocks would pair adapters with the wrong slots.
                    boolean secondChanged = active.changed(onSecond);
                    Object secondRemembered = active.rememberedValue();
                    if (secondChanged || secondRemembered == empty) {
                        secondRemembered = new CallbackAdapter(onSecond, (byte) 2);
                        active.updateRememberedValue(secondRemembered);
                    }
                    Function1 secondAdapter = (Function1) secondRemembered;
                    boolean thirdChanged = active.changed(onThird);
                    Object thirdRemembered = active.rememberedValue();
                    if (thirdChanged || thirdRemembered == empty) {
                        thirdRemembered = new CallbackAdapter(onThird, (byte) 3);
                        active.updateRememberedValue(thirdRemembered);
                    }
                    // The editor form receives the remembered adapters rather than the raw
                    // Function2 callbacks, with flags 0.
                    CommonViews.editorForm(editor, firstAdapter, secondAdapter, (Function1) thirdRemembered, padding, active, 0);
                } else {
                    active.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Input field: same skip test as case 14, but the three remembered objects are keyed
            // on different inputs.
            case 15: {
                InputState input = (InputState) state;
                InputConfig config = (InputConfig) items;
                Function2 onChange = (Function2) scope;
                InputCoordinator coordinator = (InputCoordinator) callback;
                ContentPadding padding = (ContentPadding) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                int intValue = (Integer) secondArg;
                boolean shouldRun = (intValue & 3) != 2 ? true : otherwise;
                int forceFlag = intValue & 1;
                ActiveComposer active = (ActiveComposer) composer;
                if (active.shouldExecute(forceFlag, shouldRun)) {
                    // The InputHandler depends only on config, so it is rebuilt only when config
                    // changes.
                    boolean configChanged = active.changed(config);
                    Object configRemembered = active.rememberedValue();
                    if (configChanged || configRemembered == empty) {
                        configRemembered = new InputHandler(config, (byte) 15);
                        active.updateRememberedValue(configRemembered);
                    }
                    Function1 configHandler = (Function1) configRemembered;
                    boolean changeChanged = active.changed(onChange);
                    Object changeRemembered = active.rememberedValue();
                    if (changeChanged || changeRemembered == empty) {
                        changeRemembered = new CallbackAdapter(onChange, (byte) 4);
                        active.updateRememberedValue(changeRemembered);
                    }
                    Function1 changeAdapter = (Function1) changeRemembered;
                    // Uses | rather than || so changedInstance and changed both always run;
                    // short-circuiting would skip a slot check whenever the coordinator changed
                    // and shift every later read.
                    boolean pairChanged = active.changedInstance(coordinator) | active.changed(input);
                    Object pairRemembered = active.rememberedValue();
                    if (pairChanged || pairRemembered == empty) {
                        // The PairedCallback captures both coordinator and input, so a change in
                        // either one rebuilds it.
                        pairRemembered = new PairedCallback(coordinator, input, (byte) 12);
                        active.updateRememberedValue(pairRemembered);
                    }
                    // The field gets the three remembered objects, null as its second argument and
                    // flags 0.
                    InputViews.inputField(input, null, configHandler, changeAdapter, (Function2) pairRemembered, padding, active, 0);
                } else {
                    active.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Filter panel again, now with Function2 callbacks that are wrapped into remembered
            // Function1 adapters the same way case 14 does it.
            case 16: {
                FilterState filter = (FilterState) state;
                Function2 onFirst = (Function2) items;
                Function2 onSecond = (Function2) scope;
                Function2 onThird = (Function2) callback;
                ContentPadding padding = (ContentPadding) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                int intValue = (Integer) secondArg;
                boolean shouldRun = (intValue & 3) != 2 ? true : otherwise;
                int forceFlag = intValue & 1;
                ActiveComposer active = (ActiveComposer) composer;
                if (active.shouldExecute(forceFlag, shouldRun)) {
                    boolean firstChanged = active.changed(onFirst);
                    Object firstRemembered = active.rememberedValue();
                    if (firstChanged || firstRemembered == empty) {
                        firstRemembered = new CallbackAdapter(onFirst, (byte) 7);
                        active.updateRememberedValue(firstRemembered);
                    }
                    Function1 firstAdapter = (Function1) firstRemembered;
                    boolean secondChanged = active.changed(onSecond);
                    Object secondRemembered = active.rememberedValue();
                    if (secondChanged || secondRemembered == empty) {
                        secondRemembered = new CallbackAdapter(onSecond, (byte) 8);
                        active.updateRememberedValue(secondRemembered);
                    }
                    Function1 secondAdapter = (Function1) secondRemembered;
                    boolean thirdChanged = active.changed(onThird);
                    Object thirdRemembered = active.rememberedValue();
                    if (thirdChanged || thirdRemembered == empty) {
                        thirdRemembered = new CallbackAdapter(onThird, (byte) 9);
                        active.updateRememberedValue(thirdRemembered);
                    }
                    // Passes null where case 4 passes EmptyModifier.INSTANCE, and the adapters
                    // instead of the raw callbacks.
                    FilterViews.filterPanel(filter, null, firstAdapter, secondAdapter, (Function1) thirdRemembered, padding, active, 0);
                } else {
                    active.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Menu: items holds the dismiss Function0 and scope the modifier, which goes last.
            case 17: {
                MenuState menu = (MenuState) state;
                Function0 onDismiss = (Function0) items;
                Function1 onFirst = (Function1) callback;
                Function1 onSecond = (Function1) handler;
                UiModifier modifier = (UiModifier) scope;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                MenuViews.menu(menu, onDismiss, onFirst, onSecond, modifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Prompt: callback holds a Function1 while items and handler hold Function0 callbacks.
            case 18: {
                PromptState prompt = (PromptState) state;
                Function1 onFirst = (Function1) callback;
                Function0 onSecond = (Function0) items;
                Function0 onThird = (Function0) handler;
                UiModifier modifier = (UiModifier) scope;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                PromptViews.prompt(prompt, onFirst, onSecond, onThird, modifier, composer, ChangedFlagsUtil.updateChangedFlags(27649));
                return Unit.INSTANCE;
            }
            // Option picker forwards option, options, modifier and the two callbacks in field
            // order.
            case 19: {
                OptionState option = (OptionState) state;
                OptionSet options = (OptionSet) items;
                UiModifier modifier = (UiModifier) scope;
                Function1 onFirst = (Function1) callback;
                Function1 onSecond = (Function1) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                OptionViews.optionPicker(option, options, modifier, onFirst, onSecond, composer, ChangedFlagsUtil.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 20: {
                UiModifier modifier = (UiModifier) scope;
                StateHolder holder = (StateHolder) state;
                ComposableBlock content = (ComposableBlock) items;
                ActionBar actionBar = (ActionBar) callback;
                Function0 onAction = (Function0) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                int intValue = (Integer) secondArg;
                // Computed directly here: intValue 0 gives true and runs, intValue 2 gives false
                // and skips.
                boolean shouldRun = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                ActiveComposer active = (ActiveComposer) composer;
                if (active.shouldExecute(forceFlag, shouldRun)) {
                    // Remembered without a key: a StateSetter is created only when nothing is
                    // stored, and later passes reuse the first one.
                    Object remembered = active.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateSetter(holder, (byte) 15);
                        active.updateRememberedValue(remembered);
                    }
                    // Attaches the setter to the modifier through withLayoutCallback before the
                    // modifier is materialized.
                    UiModifier tracked = ModifierExtensions.withLayoutCallback(modifier, (Function1) remembered);
                    MeasurePolicyRef policy = BoxLayouts.boxPolicy(Alignments.DEFAULT, true);
                    // Key hash, current locals and the materialized modifier are gathered before
                    // the node starts and applied to it below.
                    int hashCode = Long.hashCode(active.compoundKeyHash);
                    LocalsMap locals = active.currentLocals();
                    UiModifier materialized = ComposeUtils.materializeModifier(active, tracked);
                    UiNodeDefaults.COMPANION.getClass();
                    active.startReusableNode();
                    // On first composition a new LayoutNode is created; on later passes the
                    // existing node is reused.
                    if (active.inserting) {
                        active.createNode(LayoutNode.R);
                    } else {
                        active.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are set before any child runs,
                    // so the content and action bar compose inside a fully configured node.
                    NodeUpdates.set(active, policy, SharedLambda.SET_MEASURE_POLICY);
                    NodeUpdates.set(active, locals, SharedLambda.SET_LOCALS);
                    NodeUpdates.set(active, hashCode, SharedLambda.SET_KEY_HASH);
                    NodeUpdates.applyKeyHash(active);
                    NodeUpdates.set(active, materialized, SharedLambda.SET_MODIFIER);
                    // The content block is emitted first and the action bar after it, both inside
                    // the box node.
                    content.invoke(active, Integer.valueOf(0));
                    actionBar.render(onAction, active, 6);
                    // Closes the node opened by startReusableNode; each run of this branch must
                    // reach it.
                    active.endNode(true);
                } else {
                    active.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Playback view: items carries the TrackItem and handler a ContentPadding.
            case 21: {
                PlaybackState playback = (PlaybackState) state;
                UiModifier modifier = (UiModifier) scope;
                TrackItem track = (TrackItem) items;
                PlaybackStyle style = (PlaybackStyle) callback;
                ContentPadding padding = (ContentPadding) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                PlaybackViews.playback(playback, modifier, track, style, padding, composer, ChangedFlagsUtil.updateChangedFlags(3457));
                return Unit.INSTANCE;
            }
            case 22: {
                CoroutineScopeRef coroutineScope = (CoroutineScopeRef) state;
                PlaybackRepository repository = (PlaybackRepository) items;
                AccountSession session = (AccountSession) scope;
                PlaybackState playback = (PlaybackState) callback;
                PlaybackEvents events = (PlaybackEvents) handler;
                // Callback use: the arguments are a TrackItem and an ItemPosition, both
                // null-checked before anything is launched.
                TrackItem track = (TrackItem) firstArg;
                ItemPosition position = (ItemPosition) secondArg;
                track.getClass();
                position.getClass();
                // Returns whatever Coroutines.launch returns rather than Unit; the playback work
                // itself runs in PlaybackTask on the captured scope.
                return Coroutines.launch(coroutineScope, null, null, new PlaybackTask(repository, session, track, playback, position, events, null), 3);
            }
            // Grid: same skip test as case 20; the list is laid out only when the composer decides
            // to run.
            case 23: {
                GridState grid = (GridState) state;
                GridContent content = (GridContent) items;
                GridStyle style = (GridStyle) scope;
                Function1 onFirst = (Function1) callback;
                Function1 onSecond = (Function1) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                int intValue = (Integer) secondArg;
                boolean shouldRun = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                ActiveComposer active = (ActiveComposer) composer;
                if (active.shouldExecute(forceFlag, shouldRun)) {
                    FillElement fill = androidx.compose.foundation.layout.b.c;
                    // The item count is read during this pass and passed into GridMeasure together
                    // with grid.
                    int size = content.items.size();
                    // fill and grid are null-checked through getClass() before being captured.
                    fill.getClass();
                    grid.getClass();
                    // The row content is wrapped by rememberLambda under a fixed key and captures
                    // style, content and both callbacks.
                    LazyLayouts.lazyColumn(ComposeUtils.withElement(fill, new GridMeasure(grid, size, (byte) 0)).then(EmptyModifier.INSTANCE), null, false,
                            ComposeUtils.rememberLambda(-1611916970, true, new GridItemsContent(style, content, onFirst, onSecond), active), active, 3072, 6);
                } else {
                    active.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Controls: the modifier from scope is passed first, followed by controls and three
            // Function0 callbacks.
            case 24: {
                UiModifier modifier = (UiModifier) scope;
                ControlsState controls = (ControlsState) state;
                Function0 onFirst = (Function0) items;
                Function0 onSecond = (Function0) callback;
                Function0 onThird = (Function0) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                PlaybackViews.controls(modifier, controls, onFirst, onSecond, onThird, composer, ChangedFlagsUtil.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            // Selected section: state holds a Set here, forwarded with style, actions and the
            // content block.
            case 25: {
                Set set = (Set) state;
                UiModifier modifier = (UiModifier) scope;
                SectionStyle style = (SectionStyle) items;
                SectionActions actions = (SectionActions) callback;
                ComposableBlock content = (ComposableBlock) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                SectionViews.selectedSection(set, modifier, style, actions, content, composer, ChangedFlagsUtil.updateChangedFlags(24577));
                return Unit.INSTANCE;
            }
            // Same field layout as case 25, but state is a SectionModel and the call goes to
            // SectionScreens.section.
            case 26: {
                SectionModel section = (SectionModel) state;
                UiModifier modifier = (UiModifier) scope;
                SectionStyle style = (SectionStyle) items;
                SectionActions actions = (SectionActions) callback;
                ComposableBlock content = (ComposableBlock) handler;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                SectionScreens.section(section, modifier, style, actions, content, composer, ChangedFlagsUtil.updateChangedFlags(24577));
                return Unit.INSTANCE;
            }
            // Settings list: scope holds a Function1 here, not a modifier, and is passed last.
            case 27: {
                SettingsState settings = (SettingsState) state;
                Function1 onFirst = (Function1) callback;
                Function0 onSecond = (Function0) items;
                Function1 onThird = (Function1) handler;
                Function1 onFourth = (Function1) scope;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                SettingsViews.settingsList(settings, onFirst, onSecond, onThird, onFourth, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Settings detail: three Function1 callbacks from callback, handler and items, then
            // the modifier from scope.
            case 28: {
                SettingsDetailState detail = (SettingsDetailState) state;
                Function1 onFirst = (Function1) callback;
                Function1 onSecond = (Function1) handler;
                Function1 onThird = (Function1) items;
                UiModifier modifier = (UiModifier) scope;
                ComposerHandle composer = (ComposerHandle) firstArg;
                ((Integer) secondArg).getClass();
                SettingsViews.settingsDetail(detail, onFirst, onSecond, onThird, modifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Queue playback: like case 22 but with a QueueItem and a QueueState, and PlaybackTask
            // receives item and position before queue.
            default: {
                CoroutineScopeRef coroutineScope = (CoroutineScopeRef) state;
                PlaybackRepository repository = (PlaybackRepository) items;
                AccountSession session = (AccountSession) scope;
                QueueState queue = (QueueState) callback;
                PlaybackEvents events = (PlaybackEvents) handler;
                QueueItem item = (QueueItem) firstArg;
                ItemPosition position = (ItemPosition) secondArg;
                item.getClass();
                position.getClass();
                return Coroutines.launch(coroutineScope, null, null, new PlaybackTask(repository, session, item, position, queue, events, null), 3);
            }
        }
    }

    /**
     * Variant 6: stores the header icon in callback and the click handler in handler, matching
     * case 6's casts.
     */
    public ContentComposable(DetailModel state, DetailConfig items, HeaderIcon callback, UiModifier scope, Function0 handler, int changed) {
        this.variant = 6;
        this.state = state;
        this.items = items;
        this.callback = callback;
        this.scope = scope;
        this.handler = handler;
    }

    /**
     * Variant 20 box: holder, content block, action bar and action callback; this constructor
     * takes no changed flags.
     */
    public ContentComposable(UiModifier scope, StateHolder state, ComposableBlock items, ActionBar callback, Function0 handler) {
        this.variant = 20;
        this.scope = scope;
        this.state = state;
        this.items = items;
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Caller-chosen variant with a UiModifier in scope and a Function0 in handler, the layout
     * cases such as 12, 20 and 24 read.
     */
    public ContentComposable(UiModifier scope, Object state, Object items, Object callback, Function0 handler, int changed, byte variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
        this.items = items;
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Variant 23 grid; the GridStyle goes into scope, where case 23 reads it.
     */
    public ContentComposable(GridState state, GridContent items, GridStyle scope, Function1 callback, Function1 handler) {
        this.variant = 23;
        this.state = state;
        this.items = items;
        this.scope = scope;
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Variant 1 part row; the second List goes into handler.
     */
    public ContentComposable(Part state, List items, List handler, Function1 callback, UiModifier scope, int changed) {
        this.variant = 1;
        this.state = state;
        this.items = items;
        this.handler = handler;
        this.callback = callback;
        this.scope = scope;
    }

    /**
     * Caller-chosen variant with the modifier in scope and a CallbackRef in handler; the chosen
     * case then casts handler to its own expected type, so the two must agree.
     */
    public ContentComposable(Object state, UiModifier scope, Object items, Object callback, CallbackRef handler, int changed, byte variant) {
        this.variant = variant;
        this.state = state;
        this.scope = scope;
        this.items = items;
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Caller-chosen variant with CallbackRef values in both callback and handler, stored in plain
     * field order.
     */
    public ContentComposable(Object state, Object items, Object scope, CallbackRef callback, CallbackRef handler, int changed, byte variant) {
        this.variant = variant;
        this.state = state;
        this.items = items;
        this.scope = scope;
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Caller-chosen variant taking the modifier as its last argument.
     */
    public ContentComposable(Object state, Object items, Object callback, Object handler, UiModifier scope, int changed, byte variant) {
        this.variant = variant;
        this.state = state;
        this.items = items;
        this.callback = callback;
        this.handler = handler;
        this.scope = scope;
    }

    /**
     * Plain field-order constructor with no changed argument; any variant fits, including values
     * outside 0 to 28 that reach the default branch.
     */
    public ContentComposable(Object state, Object items, Object scope, Object callback, Object handler, byte variant) {
        this.variant = variant;
        this.state = state;
        this.items = items;
        this.scope = scope;
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Caller-chosen variant whose argument order differs from field order: callback and handler
     * come before items and scope.
     */
    public ContentComposable(Object state, Object callback, Object handler, Object items, Object scope, int changed, byte variant) {
        this.variant = variant;
        this.state = state;
        this.callback = callback;
        this.handler = handler;
        this.items = items;
        this.scope = scope;
    }

    /**
     * Caller-chosen variant that types callback as Function1 and items as Function0, the pattern
     * cases 18 and 27 read.
     */
    public ContentComposable(Object state, Function1 callback, Function0 items, CallbackRef handler, Object scope, int changed, byte variant) {
        this.variant = variant;
        this.state = state;
        this.callback = callback;
        this.items = items;
        this.handler = handler;
        this.scope = scope;
    }

    /**
     * Variant 8 item list; the List comes first and goes into items.
     */
    public ContentComposable(List items, ListSelection state, UiModifier scope, Function1 callback, Function1 handler, int changed) {
        this.variant = 8;
        this.items = items;
        this.state = state;
        this.scope = scope;
        this.callback = callback;
        this.handler = handler;
    }
}

/*
 * Serves as a four-argument Compose lambda for list rows and one navigation destination, with kind
 * choosing the branch. Every branch except kind 2 takes (item scope, index, composer, changed
 * flags). It works out change bits for the scope and the index, then either draws the item at that
 * index or skips the group so the previous output is reused. Kind 2 takes a content scope and a
 * back stack entry and shows an editable text field. The four Object fields hold captured values
 * whose meaning depends on kind. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements QuadFunction {
    /**
     * Selects the branch in invoke: 0, 1, 2, 3 and 4 each have their own case, and every other
     * value, including 5, falls into the default branch.
     */
    public final byte kind;
    /**
     * Generic captured slots whose runtime type is set by kind. Each branch casts them back, so a
     * wrong pairing of kind and constructor fails with a cast error at call time.
     */
    public final Object owner;
    public final List items;
    public final Object content;
    public final Object state;
    public ListItemLambda(List items, SyncStateHolder owner, Function1 content, Function1 state) {
        this.kind = 0;
        this.items = items;
        this.owner = owner;
        this.content = content;
        this.state = state;
    }
    /**
     * The caller supplies kind here. Note that state comes before content in this parameter list.
     */
    public ListItemLambda(List items, Object owner, Object state, Function1 content, byte kind) {
        this.kind = kind;
        this.items = items;
        this.owner = owner;
        this.state = state;
        this.content = content;
    }
    /**
     * Kind 2: owner is the view model, content is the Context and state is the Scope used for
     * navigation.
     */
    public ListItemLambda(HelpCenterCollectionsViewModel viewModel, List items, Context context, Scope scope) {
        this.kind = 2;
        this.owner = viewModel;
        this.items = items;
        this.content = context;
        this.state = scope;
    }
    /**
     * Kind 5 reaches the default branch. owner is a State holding the team list, and state is the
     * AdLoaderWrapper handed to the row's content lambda.
     */
    public ListItemLambda(List items, Function1 content, State owner, AdLoaderWrapper state) {
        this.kind = 5;
        this.items = items;
        this.content = content;
        this.owner = owner;
        this.state = state;
    }
    /**
     * Kind 4: content is the dismiss callback's target, and state and owner are passed on as the
     * two callbacks of OutcomeCard.render.
     */
    public ListItemLambda(List items, Function1 content, Function1 state, Function1 owner) {
        this.kind = 4;
        this.items = items;
        this.content = content;
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        byte kind = this.kind;
        // rememberedValue returns this sentinel when nothing is stored yet, so comparing against
        // it decides whether a cached lambda must be created.
        PreferencesSerializer empty = ComposerCompanion.EMPTY;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Object state = this.state;
        Object content = this.content;
        List items = this.items;
        int changedBit = 4;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    EventExtras scope = (EventExtras) first;
                    int index = ((Number) second).intValue();
                    Composer composer = (Composer) third;
                    int changedFlags = ((Number) fourth).intValue();
                    // Compose change flags for the item scope and the index
                    int flags;
                    // Mask 6 holds the scope's change state. When the caller left it unknown (0),
                    // the composer is asked: 4 means changed and 2 means unchanged.
                    if ((changedFlags & 6) == 0) {
                        flags = changedFlags | (!((ActiveComposer) composer).changed(scope) ? 2 : changedBit);
                    } else {
                        flags = changedFlags;
                    }
                    // Mask 0x30 holds the index's change state in the same way: 32 means changed
                    // and 16 means unchanged.
                    if ((changedFlags & 0x30) == 0) {
                        flags |= ((ActiveComposer) composer).changed(index) ? 32 : 16;
                    }
                    // 0x93 keeps bits 1, 2, 16 and 128, so the body may be skipped only when the
                    // result is exactly 146. For example, flags 2|16|128 (scope and index
                    // unchanged, bit 1 clear) give 146 and allow skipping. If the scope changed,
                    // bit 4 replaces bit 2 and the row must run.
                    boolean notSkippable = (flags & 0x93) != 146;
                    ActiveComposer composerImpl = (ActiveComposer) composer;
                    // When nothing relevant changed, skipToGroupEnd in the else branch keeps what
                    // was emitted last time.
                    if (composerImpl.shouldExecute(flags & 1, notSkippable)) {
                        // The index comes from the lazy list, so it must be within items. An index
                        // out of range throws from List.get.
                        RequestLike requestLike = (RequestLike) items.get(index);
                        composerImpl.startReplaceGroup(-1994608075);
                        // A null item and any type other than TeamItem or ExpertItem both end in
                        // ErrorThrower.fail, which is thrown.
                        if (requestLike == null) {
                            throw ErrorThrower.fail(-2142552178, composerImpl, false);
                        }
                        if (requestLike instanceof TeamItem) {
                            composerImpl.startReplaceGroup(-1994581726);
                            SyncStateHolder holder = (SyncStateHolder) owner;
                            TeamScope teamScope = ((TeamItem) requestLike).teamScope;
                            // The coupon state is remembered with the holder and the team's name,
                            // so a row with a different team gets its own state.
                            IntercomUtils.BottomNavigationBar(CouponHelpers.rememberCoupon(holder, teamScope.name, teamScope, composerImpl, 3072, 0), (Function1) content, composerImpl, 0);
                            // Two endGroup calls close the type-specific replace group and then
                            // the row group opened before it.
                            composerImpl.endGroup(false);
                            composerImpl.endGroup(false);
                        } else {
                            if (!(requestLike instanceof ExpertItem)) {
                                throw ErrorThrower.fail(-2142552178, composerImpl, false);
                            }
                            composerImpl.startReplaceGroup(-1994319063);
                            SyncStateHolder holder = (SyncStateHolder) owner;
                            ExpertItem expertItem = (ExpertItem) requestLike;
                            ExpertCoupon expertCoupon = expertItem.expertCoupon;
                            MediaUtils.ExpertCouponCard(UiUtils.rememberExpertCoupon(holder, expertCoupon.id, expertCoupon, expertItem.coupon, composerImpl, 0), 0L, (Function1) state, composerImpl, 0, 1);
                            composerImpl.endGroup(false);
                            composerImpl.endGroup(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    EventExtras scope = (EventExtras) first;
                    int index = ((Number) second).intValue();
                    Composer composer = (Composer) third;
                    int changedFlags = ((Number) fourth).intValue();
                    Function1 onClick = (Function1) content;
                    State entries = (State) state;
                    SyncStateHolder holder = (SyncStateHolder) owner;
                    int flags;
                    if ((changedFlags & 6) == 0) {
                        flags = changedFlags | (((ActiveComposer) composer).changed(scope) ? 4 : 2);
                    } else {
                        flags = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        flags |= ((ActiveComposer) composer).changed(index) ? 32 : 16;
                    }
                    boolean notSkippable = (flags & 0x93) != 146;
                    ActiveComposer composerImpl = (ActiveComposer) composer;
                    if (composerImpl.shouldExecute(flags & 1, notSkippable)) {
                        ListEntry listEntry = (ListEntry) items.get(index);
                        composerImpl.startReplaceGroup(-292839373);
                        Unit unit = Unit.INSTANCE;
                        // The plain | evaluates both changed checks every time, so the composer
                        // always reads the same slots. The CoroutineTask is rebuilt only when the
                        // holder or the entry instance changes.
                        boolean effectChanged = composerImpl.changed(holder) | composerImpl.changedInstance(listEntry);
                        Object effect = composerImpl.rememberedValue();
                        if (effectChanged || effect == empty) {
                            effect = new CoroutineTask(holder, listEntry, null, (byte) 2);
                            composerImpl.updateRememberedValue(effect);
                        }
                        ComposeSupport.rememberComposition(composerImpl, unit, (Function2) effect);
                        String defaultLabel = TextStyles.DEFAULT_LABEL;
                        // itemModifier gets the row index and the current size of the list in
                        // entries. This read of entries.getValue() ties the row to that State.
                        UiModifier itemModifier = TextStyles.itemModifier(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.b(IntrinsicModifiers.height(PaddingHelpers.paddingSymmetricDefault(modifier,
                                16.0F, 0.0F, 2), IntrinsicSizeMode.Min), 0.0F, 56.0F, 1), 1.0F), index,
                                ((List) entries.getValue()).size(), 4);
                        // The click action captures the holder, the entry, onClick and entries, so
                        // it is rebuilt when any of the four changes. clickHolder ends up equal to
                        // holder on both paths.
                        boolean clickChanged = composerImpl.changed(holder) | composerImpl.changedInstance(listEntry) | composerImpl.changed(entries) | composerImpl.changed(onClick);
                        Object clickAction = composerImpl.rememberedValue();
                        SyncStateHolder clickHolder;
                        if (!clickChanged && clickAction != empty) {
                            clickHolder = holder;
                        } else {
                            clickAction = new EntryClickAction(clickHolder = holder, listEntry, onClick, entries, (byte) 0);
                            composerImpl.updateRememberedValue(clickAction);
                        }
                        UiModifier rowModifier = PaddingHelpers.paddingSymmetricDefault(androidx.compose.foundation.b.c(itemModifier, false, null, (Function0) clickAction, 15), 16.0F,
                                0.0F, 2);
                        VerticalAlignment alignment = Alignments.centerVertically;
                        RowMeasurePolicy rememberRowColumnMeasurePolicy = RowLayouts.rowMeasurePolicy(UiHelpers.defaultArrangement, alignment, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.compositionKey);
                        ComposeEntry currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
                        UiModifier wrapComposed = ComposableHelpers.wrapComposed(composerImpl, rowModifier);
                        ComposeConstants.Constructor.getClass();
                        // This opens a reusable layout node for the row. The node is created when
                        // the composer is inserting and reused otherwise, then gets its measure
                        // policy, locals, key hash and modifier.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(LayoutNode.R);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeUtils.updateRememberedValue(composerImpl, rememberRowColumnMeasurePolicy, PreferencesSerializer.IDENTITY_C);
                        ComposeUtils.updateRememberedValue(composerImpl, currentCompositionLocalScope, PreferencesSerializer.IDENTITY_B);
                        ComposeUtils.updateRememberedValue(composerImpl, hashCode, PreferencesSerializer.IDENTITY_D);
                        ComposeUtils.emitUnit(composerImpl);
                        ComposeUtils.updateRememberedValue(composerImpl, wrapComposed, PreferencesSerializer.IDENTITY_A);
                        clickHolder.getClass();
                        listEntry.getClass();
                        long entryId = listEntry.id;
                        boolean idChanged = composerImpl.changed(entryId);
                        Object entryFlow = composerImpl.rememberedValue();
                        // The entry flow is keyed only by the entry id, so a new ListEntry object
                        // with the same id keeps the existing flow.
                        if (idChanged || entryFlow == empty) {
                            EntryStore flow = clickHolder.getController().flow;
                            entryFlow = new EntryFlowBuilder(flow, entryId, (byte) 0);
                            composerImpl.updateRememberedValue(entryFlow);
                        }
                        // The state starts at Boolean.FALSE, so the 8dp primary-coloured dot and
                        // its 16dp spacer show until the flow emits true.
                        if (!(Boolean) UiHelpers.collectStateWithSerializable((Flow) entryFlow, Boolean.FALSE, composerImpl).getValue()) {
                            composerImpl.startReplaceGroup(-203504646);
                            ColorScheme defaultScheme = ColorTokens.defaultScheme;
                            long primary = ColorTokens.colorScheme(composerImpl).primary;
                            UiModifier dotModifier = androidx.compose.foundation.layout.b.o(modifier, 8.0F);
                            boolean colorChanged = composerImpl.changed(primary);
                            Object drawer = composerImpl.rememberedValue();
                            if (colorChanged || drawer == empty) {
                                drawer = new ColorDrawer((byte) 0, primary);
                                composerImpl.updateRememberedValue(drawer);
                            }
                            CanvasHelper.Canvas(dotModifier, (Function1) drawer, composerImpl, 6);
                            NodeUtils.updateNodeProperties(composerImpl, androidx.compose.foundation.layout.b.s(modifier, 16.0F));
                            composerImpl.endGroup(false);
                        } else {
                            // The true path still opens and closes its own group, so both outcomes
                            // keep a group in this position.
                            composerImpl.startReplaceGroup(-203264396);
                            composerImpl.endGroup(false);
                        }
                        // The message icon is built once and cached
                        VectorIcon icon = IntercomUtils.messageIcon;
                        // messageIcon is a static field shared by all rows. It is only built when
                        // null, and two threads could each build it before either stores it.
                        if (icon == null) {
                            VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Outlined.Message", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true,
                                    96);
                            PathFillType fillType = VectorDefaults.defaultFillType;
                            SolidColorBrush fill = new SolidColorBrush(Colors.BLACK);
                            PathBuilder path = new PathBuilder((byte) 3);
                            path.moveTo(4.0F, 4.0F);
                            path.horizontalLineToRelative(16.0F);
                            path.verticalLineToRelative(12.0F);
                            path.lineTo(5.17F, 16.0F);
                            path.lineTo(4.0F, 17.17F);
                            path.lineTo(4.0F, 4.0F);
                            path.moveToRelative(0.0F, -2.0F);
                            path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                            path.lineTo(2.0F, 22.0F);
                            path.lineToRelative(4.0F, -4.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.lineTo(22.0F, 4.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            ProgramUtils.lineToCloseMoveTo(path, 4.0F, 2.0F, 6.0F, 12.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineTo(6.0F, 14.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.close();
                            path.moveTo(6.0F, 9.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.verticalLineToRelative(2.0F);
                            ProgramUtils.lineToLineToClose(path, 6.0F, 11.0F, 6.0F, 9.0F);
                            path.moveTo(6.0F, 6.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.verticalLineToRelative(2.0F);
                            ProgramUtils.lineToLineToClose(path, 6.0F, 8.0F, 6.0F, 6.0F);
                            VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F);
                            icon = builder.build();
                            IntercomUtils.messageIcon = icon;
                        }
                        IconComposable.Icon(icon, null, androidx.compose.foundation.layout.b.o(modifier, 20.0F), 0L, composerImpl, 432, 8);
                        NodeUtils.updateNodeProperties(composerImpl, androidx.compose.foundation.layout.b.s(modifier, 16.0F));
                        String entryName = listEntry.name;
                        // A null entry name is shown as an empty string, not as the text "null".
                        String text = entryName == null ? "" : entryName;
                        UiModifier textModifier = PaddingHelpers.paddingSymmetricDefault(modifier, 0.0F, 8.0F, 1);
                        ColorScheme textScheme = ColorTokens.defaultScheme;
                        TextComposables.Text(text, textModifier, ColorTokens.colorScheme(composerImpl).onSurface, ChangedFlagsUtil.toSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24624,
                                0, 262120);
                        // endGroup(true) closes the reusable row node opened above, and
                        // endGroup(false) then closes the replace group started for the row.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ContentScope contentScope = (ContentScope) first;
                    NavigationHostBuilder navBackStackEntry = (NavigationHostBuilder) second;
                    Composer composer = (Composer) third;
                    ((Number) fourth).intValue();
                    Scope scope = (Scope) state;
                    contentScope.getClass();
                    navBackStackEntry.getClass();
                    HelpCenterCollectionsViewModel viewModel = (HelpCenterCollectionsViewModel) owner;
                    String firstItem = (String) CollectionsKt.N(items);
                    ActiveComposer composerImpl = (ActiveComposer) composer;
                    // Each remembered lambda sits in its own replace group, so the two cached
                    // values keep separate slots.
                    composerImpl.startReplaceGroup(-2112895338);
                    boolean viewModelChanged = composerImpl.changedInstance(viewModel);
                    Context context = (Context) content;
                    boolean callbackChanged = viewModelChanged | composerImpl.changedInstance(context);
                    Object callback = composerImpl.rememberedValue();
                    // The callback captures the view model and the Context and is rebuilt only
                    // when either instance changes.
                    if (callbackChanged || callback == empty) {
                        callback = new ContextCallback(viewModel, context, (byte) 1);
                        composerImpl.updateRememberedValue(callback);
                    }
                    Function1 function1 = (Function1) callback;
                    composerImpl.endGroup(false);
                    composerImpl.startReplaceGroup(-2112875928);
                    boolean scopeChanged = composerImpl.changedInstance(scope);
                    Object action = composerImpl.rememberedValue();
                    // The navigation action depends only on the Scope.
                    if (scopeChanged || action == empty) {
                        action = new NavigationAction(scope, (byte) 4);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function1 navigationAction = (Function1) action;
                    composerImpl.endGroup(false);
                    IntercomUtils.EditableTextField(viewModel, firstItem, function1, navigationAction, composerImpl, 0);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    EventExtras scope = (EventExtras) first;
                    int index = ((Number) second).intValue();
                    Composer composer = (Composer) third;
                    int changedFlags = ((Number) fourth).intValue();
                    int flags;
                    if ((changedFlags & 6) == 0) {
                        flags = changedFlags | (((ActiveComposer) composer).changed(scope) ? 4 : 2);
                    } else {
                        flags = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        flags |= ((ActiveComposer) composer).changed(index) ? 32 : 16;
                    }
                    boolean notSkippable = (flags & 0x93) != 146;
                    ActiveComposer composerImpl = (ActiveComposer) composer;
                    if (composerImpl.shouldExecute(flags & 1, notSkippable)) {
                        // The item is cast to FollowedTeam and only its color is used. The row
                        // count for itemModifier comes from owner's size(), not from items.
                        long color = ((FollowedTeam) items.get(index)).color;
                        composerImpl.startReplaceGroup(-280090373);
                        String defaultLabel = TextStyles.DEFAULT_LABEL;
                        TeamBadges.teamBadgeCard(color, TextStyles.itemModifier(androidx.compose.foundation.layout.b.e(modifier, 1.0F), index, ((EntryCollection) owner).size(), 4),
                                null, 0.0F, (BadgeShape) state, (Function1) content, IconCache.DEFAULT, composerImpl, 1605632, 12);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    EventExtras scope = (EventExtras) first;
                    int index = ((Number) second).intValue();
                    Composer composer = (Composer) third;
                    int changedFlags = ((Number) fourth).intValue();
                    Function1 function12 = (Function1) content;
                    int flags;
                    if ((changedFlags & 6) == 0) {
                        flags = changedFlags | (!((ActiveComposer) composer).changed(scope) ? 2 : changedBit);
                    } else {
                        flags = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        flags |= ((ActiveComposer) composer).changed(index) ? 32 : 16;
                    }
                    boolean notSkippable = (flags & 0x93) != 146;
                    int executeBit = flags & 1;
                    ActiveComposer composerImpl = (ActiveComposer) composer;
                    if (composerImpl.shouldExecute(executeBit, notSkippable)) {
                        MediaUploadItem mediaUploadItem = (MediaUploadItem) items.get(index);
                        composerImpl.startReplaceGroup(-1437731301);
                        composerImpl.startReplaceGroup(1200550442);
                        // Because & binds tighter than ^, this computes (flags & 0x70) ^ 0x30.
                        // With index bits 32 (changed), the last test is true. With 16
                        // (unchanged), 16 ^ 48 = 32 is not greater than 32, so it is false without
                        // asking the composer. With 0 (unknown), 48 > 32, so the composer is
                        // asked. changed(function12) always runs because the first | does not
                        // short-circuit.
                        boolean dismissChanged = composerImpl.changed(function12) | ((flags & 0x70 ^ 0x30) > 32 && composerImpl.changed(index) || (flags & 0x30) == 32);
                        Object dismiss = composerImpl.rememberedValue();
                        if (dismissChanged || dismiss == empty) {
                            // The dismiss callback captures function12 and this row's index, so a
                            // row that moves to another index gets a new callback.
                            dismiss = new DismissCallback(function12, index, (byte) 0);
                            composerImpl.updateRememberedValue(dismiss);
                        }
                        Function0 onDismiss = (Function0) dismiss;
                        composerImpl.endGroup(false);
                        // state and owner are passed through unchanged as OutcomeCard's two
                        // Function1 callbacks.
                        OutcomeCard.render(mediaUploadItem, onDismiss, (Function1) state, (Function1) owner, composerImpl, 0);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    EventExtras scope = (EventExtras) first;
                    int index = ((Number) second).intValue();
                    Composer composer = (Composer) third;
                    int changedFlags = ((Number) fourth).intValue();
                    State teams = (State) owner;
                    int flags;
                    if ((changedFlags & 6) == 0) {
                        flags = changedFlags | (((ActiveComposer) composer).changed(scope) ? 4 : 2);
                    } else {
                        flags = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        flags |= ((ActiveComposer) composer).changed(index) ? 32 : 16;
                    }
                    boolean notSkippable = (flags & 0x93) != 146;
                    int executeBit = flags & 1;
                    ActiveComposer composerImpl = (ActiveComposer) composer;
                    if (composerImpl.shouldExecute(executeBit, notSkippable)) {
                        Team team = (Team) items.get(index);
                        composerImpl.startReplaceGroup(-323539116);
                        String defaultLabel = TextStyles.DEFAULT_LABEL;
                        // One padding slot gets 8 when index is 0, and another gets 8 when index
                        // equals ListFactory.lastIndex of the teams list. With three teams, row 0
                        // and row 2 each get one 8, row 1 gets none, and a single team gets both.
                        // The team list is read from the owner State on every run.
                        TeamBadges.teamBadgeFromModel(team,
                                androidx.compose.foundation.layout.b.e(PaddingHelpers.paddingValuesDefault(TextStyles.itemModifier(EventExtras.animateWithSpring(scope, modifier, null, 7), index,
                                ((List) teams.getValue()).size(), 4), 0.0F, index == 0 ? 8.0F : 0.0F, 0.0F,
                                index == ListFactory.lastIndex((List) teams.getValue()) ? 8.0F : 0.0F, 5), 1.0F),
                                PaddingHelpers.paddingDefaults(16.0F, 0.0F, 4.0F, 0.0F, 10), 64.0F, MiscHelpersKt.createTextStyle(UiUtils.titleTextStyle(composerImpl), composerImpl, 48), (Function1) content,
                                ComposableHelpers.rememberValueHolder(1098830902, true, new ComposeLambdaDispatcher((AdLoaderWrapper) state, (byte) 16), composerImpl), composerImpl, 1609088, 0);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * One three-argument composable lambda that renders one of six screen pieces, chosen by the mode
 * byte fixed at construction. Each branch reads its arguments as a layout scope, a UiComposer and
 * an int of changed bits, and returns Unit. Mode 0 builds a scrolling column with a fire toggle
 * and an optional calendar toggle. Mode 1 builds a row with a label and a switch, modes 2 and 3
 * show a count badge only above zero, and mode 4 shows a weighted spacer and a switch. Any other
 * mode builds a row of night-mode options. Every branch reads the shared view model and uses the
 * composer's remembered slots, so the order of rememberedValue calls within a branch must stay the
 * same between recompositions.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * mode selects the branch in invoke; viewModel is captured once and handed to whichever branch
 * runs.
 */
public final class ScreenContentLambda2 implements ThreeArgFunction {
    public final byte mode;
    public final SyncStateHolder viewModel;

    public ScreenContentLambda2(SyncStateHolder viewModel, byte mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.mode;
        final SyncStateHolder viewModel = this.viewModel;
        switch (b) {
            case 0:
                PaddingSpec RowSlot4 = (PaddingSpec) obj;
                UiComposer composer = (UiComposer) obj2;
                int changed = ((Integer) obj3).intValue();
                // Calling getClass on the scope is a null check: a null scope throws
                // NullPointerException before any composition work.
                RowSlot4.getClass();
                // When bits 0b110 of changed carry no verdict on the scope argument, the composer
                // is asked: 4 means changed and 2 means unchanged. Example: changed = 0 with a
                // scope that differs from last time gives changed = 4.
                if ((changed & 6) == 0) {
                    changed |= ((UiComposerImpl) composer).changed(RowSlot4) ? 4 : 2;
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // The body runs unless bits 0b10011 equal exactly 18, meaning nothing changed; bit
                // 0 is passed as well. Example: changed = 4 gives 4 & 19 = 4, which is not 18, so
                // it runs; changed = 18 lets the composer skip.
                if (composerImpl.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    // The scroll state is remembered through the composer; the scope's padding
                    // values are applied, then paddingEach adds 8.0 in its second slot.
                    UiModifier DialogSpacer = AppHelpers3.paddingEach(AppHelpers3.paddingValues(ComposeUtils.verticalScroll(ModifierCompanion.INSTANCE, ComposeUtils.rememberScrollState(composerImpl), null, true, true), RowSlot4), 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    // Column layout starting at the top and aligned to the start; the key hash,
                    // locals and materialized modifier are gathered before startNode so they can
                    // be written into the new node.
                    ColumnLayoutPolicy CoordinateSettingsRow = RememberPointer.columnPolicy(UiHelpers.ARRANGE_TOP, SessionConfigHelper.START, composerImpl, 0);
                    int ErrorDialogTypeIcon = Long.hashCode(composerImpl.compoundKeyHash);
                    ComposeEntry Column = composerImpl.currentLocals();
                    UiModifier materialized = ComposeUtils.materializeModifier(composerImpl, DialogSpacer);
                    UiNodeDefaults.Companion.getClass();
                    composerImpl.startNode();
                    // inserting is true on first composition, when a new LayoutNode is created; on
                    // later passes the existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(LayoutNode.Constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // The node is filled in this order: measure policy, locals, key hash, update,
                    // then modifier; the endGroup(true) at the end of this branch closes the node
                    // opened here.
                    ComposeHelpers2.set(composerImpl, CoordinateSettingsRow, ComposeConstants.SET_MEASURE_POLICY);
                    ComposeHelpers2.set(composerImpl, Column, ComposeConstants.SET_LOCALS);
                    ComposeHelpers2.set(composerImpl, ErrorDialogTypeIcon, ComposeConstants.SET_KEY_HASH);
                    ComposeHelpers2.update(composerImpl);
                    ComposeHelpers2.set(composerImpl, materialized, ComposeConstants.SET_MODIFIER);
                    // Collected as state, so each new settings value from the flow recomposes this
                    // branch.
                    ObservedState gameState = UiHelpers.collectAsState(viewModel.settingsFlow(), composerImpl, 0);
                    String fireLabel = StringResources.stringResource(composerImpl, 2131821771);
                    // The icon is built once and cached
                    VectorIcon fireIcon = FireIconCache.cachedIcon;
                    // Only the first pass through here builds the vector; later passes reuse the
                    // static field.
                    if (fireIcon == null) {
                        VectorBuilder androidVectorScaler = new VectorBuilder("Outlined.LocalFireDepartment", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        VectorDefaultValue CoroutinePortableRenderEngine2 = VectorDefaults.DEFAULT;
                        SolidBrush CoordinateParserExpression2 = new SolidBrush(ColorValue.BLACK);
                        // Relative commands offset from the previous point, so editing one step
                        // shifts every later relative point in the same sub-path.
                        IconPathBuilder WindowLayoutScreen = new IconPathBuilder((byte) 3);
                        WindowLayoutScreen.moveTo(16.0f, 6.0f);
                        WindowLayoutScreen.lineToRelative(-0.44f, 0.55f);
                        WindowLayoutScreen.curveToRelative(-0.42f, 0.52f, -0.98f, 0.75f, -1.54f, 0.75f);
                        WindowLayoutScreen.curveTo(13.0f, 7.3f, 12.0f, 6.52f, 12.0f, 5.3f);
                        WindowLayoutScreen.verticalLineTo(2.0f);
                        WindowLayoutScreen.curveToRelative(0.0f, 0.0f, -8.0f, 4.0f, -8.0f, 11.0f);
                        WindowLayoutScreen.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
                        WindowLayoutScreen.reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f);
                        WindowLayoutScreen.curveTo(20.0f, 10.04f, 18.39f, 7.38f, 16.0f, 6.0f);
                        WindowLayoutScreen.close();
                        WindowLayoutScreen.moveTo(12.0f, 19.0f);
                        WindowLayoutScreen.curveToRelative(-1.1f, 0.0f, -2.0f, -0.87f, -2.0f, -1.94f);
                        WindowLayoutScreen.curveToRelative(0.0f, -0.51f, 0.2f, -0.99f, 0.58f, -1.36f);
                        WindowLayoutScreen.lineToRelative(1.42f, -1.4f);
                        WindowLayoutScreen.lineToRelative(1.43f, 1.4f);
                        WindowLayoutScreen.curveTo(13.8f, 16.07f, 14.0f, 16.55f, 14.0f, 17.06f);
                        WindowLayoutScreen.curveTo(14.0f, 18.13f, 13.1f, 19.0f, 12.0f, 19.0f);
                        ResourceUtils.closeAndMoveTo(WindowLayoutScreen, 15.96f, 17.5f, 15.96f, 17.5f);
                        WindowLayoutScreen.curveToRelative(0.04f, -0.36f, 0.22f, -1.89f, -1.13f, -3.22f);
                        WindowLayoutScreen.lineToRelative(0.0f, 0.0f);
                        WindowLayoutScreen.lineTo(12.0f, 11.5f);
                        WindowLayoutScreen.lineToRelative(-2.83f, 2.78f);
                        WindowLayoutScreen.lineToRelative(0.0f, 0.0f);
                        WindowLayoutScreen.curveToRelative(-1.36f, 1.34f, -1.17f, 2.88f, -1.13f, 3.22f);
                        WindowLayoutScreen.curveTo(6.79f, 16.4f, 6.0f, 14.79f, 6.0f, 13.0f);
                        WindowLayoutScreen.curveToRelative(0.0f, -3.16f, 2.13f, -5.65f, 4.03f, -7.25f);
                        WindowLayoutScreen.curveToRelative(0.23f, 1.99f, 1.93f, 3.55f, 3.99f, 3.55f);
                        WindowLayoutScreen.curveToRelative(0.78f, 0.0f, 1.54f, -0.23f, 2.18f, -0.66f);
                        WindowLayoutScreen.curveTo(17.34f, 9.78f, 18.0f, 11.35f, 18.0f, 13.0f);
                        WindowLayoutScreen.curveTo(18.0f, 14.79f, 17.21f, 16.4f, 15.96f, 17.5f);
                        WindowLayoutScreen.close();
                        // The finished path is added with the solid black brush made above.
                        VectorBuilder.addPath(androidVectorScaler, WindowLayoutScreen.nodes, 0, CoordinateParserExpression2, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                        fireIcon = androidVectorScaler.build();
                        // Stored so later compositions skip rebuilding the path.
                        FireIconCache.cachedIcon = fireIcon;
                    }
                    // The fire toggle's checked state comes from the latest settings value.
                    boolean StatsSection = ((Settings) gameState.getValue()).fireChecked;
                    // A new DispatchLambda is made only when viewModel differs from last time or
                    // the slot is still EMPTY, so the callback stays the same object across
                    // recompositions.
                    boolean CoordinateContinuePrevious = composerImpl.changed(viewModel);
                    Object InteractionEmitter2 = composerImpl.rememberedValue();
                    if (CoordinateContinuePrevious || InteractionEmitter2 == ComposeRuntime.EMPTY) {
                        InteractionEmitter2 = new DispatchLambda(viewModel);
                        composerImpl.updateRememberedValue(InteractionEmitter2);
                    }
                    // The remembered object is cast through CallableFunction to Function1 for use
                    // as the toggle's callback.
                    IconSets.toggleItem(fireLabel, fireIcon, StatsSection, (Function1) ((CallableFunction) InteractionEmitter2), null, composerImpl, 0);
                    ObservedState showCalendarOption = UiHelpers.collectAsState(viewModel.repositoryProvider().calendarShown, composerImpl, 0);
                    // The second toggle is shown only while the calendarShown flow reports true.
                    if (((Boolean) showCalendarOption.getValue()).booleanValue()) {
                        // Each branch opens a replace group with its own key, so the composer can
                        // tell the two shapes apart; the else branch opens an empty group to keep
                        // the groups balanced.
                        composerImpl.startReplaceGroup(1942841175);
                        String DialogLoadingText = StringResources.stringResource(composerImpl, 2131820741);
                        VectorIcon Stats = ApkSigningUtils.cachedIconAlt;
                        if (Stats == null) {
                            // Second icon, also built once and cached in a static field; its brush
                            // color comes from toColorLong on the given long.
                            VectorBuilder Screen = new VectorBuilder("PartnerLogo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                            SolidBrush Main1 = new SolidBrush(ComposeSupport.toColorLong(4285887861L));
                            IconPathBuilder Browser = ProgramUtils.createPath(3.0f, 3.0f);
                            Browser.curveTo(3.4949f, 3.0357f, 4.3961f, 3.0069f, 4.9136f, 3.0069f);
                            Browser.lineTo(8.7306f, 3.0068f);
                            Browser.lineTo(21.0f, 3.0091f);
                            Browser.lineTo(20.9962f, 20.9942f);
                            Browser.curveTo(20.1236f, 20.9858f, 19.2509f, 20.9834f, 18.3783f, 20.9869f);
                            Browser.curveTo(17.9342f, 20.987f, 17.3733f, 21.003f, 16.9406f, 20.972f);
                            Browser.curveTo(18.8467f, 19.0529f, 19.7773f, 15.6378f, 19.7791f, 12.9917f);
                            Browser.curveTo(19.4413f, 13.2972f, 19.2602f, 13.9267f, 19.0299f, 14.3321f);
                            Browser.curveTo(18.0123f, 16.1239f, 16.5667f, 17.7534f, 14.5393f, 18.365f);
                            Browser.curveTo(13.4739f, 18.6503f, 12.6108f, 18.702f, 11.5329f, 18.395f);
                            Browser.curveTo(10.069f, 17.9781f, 8.8579f, 16.9272f, 8.1336f, 15.6049f);
                            Browser.curveTo(6.9139f, 13.3779f, 6.9652f, 10.93f, 7.7277f, 8.568f);
                            Browser.curveTo(7.9234f, 7.9615f, 8.2286f, 7.2995f, 8.3897f, 6.7341f);
                            Browser.curveTo(6.3844f, 7.956f, 5.0726f, 10.7758f, 4.6686f, 13.0114f);
                            Browser.curveTo(4.1654f, 15.7959f, 4.5394f, 18.6289f, 6.1807f, 20.9802f);
                            Browser.curveTo(5.1925f, 21.0278f, 4.0213f, 20.9717f, 3.003f, 20.994f);
                            ProgramUtils.addPathSegments(Browser, 3.0f, 3.0f, 12.4155f, 12.0015f);
                            Browser.curveTo(13.7897f, 11.955f, 14.9435f, 13.027f, 14.998f, 14.4009f);
                            Browser.curveTo(15.0525f, 15.7748f, 13.9872f, 16.9349f, 12.6137f, 16.9974f);
                            Browser.curveTo(11.2287f, 17.0604f, 10.057f, 15.9844f, 10.002f, 14.5991f);
                            Browser.curveTo(9.9471f, 13.2138f, 11.0299f, 12.0483f, 12.4155f, 12.0015f);
                            Browser.close();
                            VectorBuilder.addPath(Screen, Browser.nodes, 1, Main1, 1.0f, null, 1.0f, 0.0f, 0, 4.0f);
                            Stats = Screen.build();
                            ApkSigningUtils.cachedIconAlt = Stats;
                        }
                        // Read from the same settings snapshot as the fire toggle above.
                        boolean ColumnScope = ((Settings) gameState.getValue()).calendarChecked;
                        RepositoryProvider DeviceItem = viewModel.repositoryProvider();
                        // The callback is a bound reference to toggleCalendarVisibility(Z)V,
                        // rebuilt only when repositoryProvider returns a different instance.
                        boolean TextLeft = composerImpl.changed(DeviceItem);
                        Object ButtonWrapper = composerImpl.rememberedValue();
                        if (TextLeft || ButtonWrapper == ComposeRuntime.EMPTY) {
                            ButtonWrapper = new BoundFunction1(1, DeviceItem, RepositoryProvider.class, "toggleCalendarVisibility", "toggleCalendarVisibility(Z)V", 0, (byte) 1);
                            composerImpl.updateRememberedValue(ButtonWrapper);
                        }
                        IconSets.toggleItem(DialogLoadingText, Stats, ColumnScope, (Function1) ((CallableFunction) ButtonWrapper), null, composerImpl, 0);
                        // Closes the replace group; the endGroup(true) calls in this class close
                        // nodes instead.
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(1943090074);
                        composerImpl.endGroup(false);
                    }
                    // Closes the column node opened by startNode above.
                    composerImpl.endGroup(true);
                } else {
                    // Skipping keeps the content from the last composition in place.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ColumnItemScope ImageBitmap2 = (ColumnItemScope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                ImageBitmap2.getClass();
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
                // This mode does not query the scope itself, so only bits 0b10001 are tested.
                // Example: changed = 16 gives 16 & 17 = 16, so the composer may skip.
                if (composerImpl2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    // The enabled flag from alertSettings drives both the switch and the click
                    // callback.
                    ObservedState showCalendarButton = UiHelpers.collectAsState(viewModel.alertSettings().enabled, composerImpl2, 0);
                    // The non-short-circuit | makes both changed calls run on every pass.
                    boolean CoordinateContinuePrevious2 = composerImpl2.changed(viewModel) | composerImpl2.changed(showCalendarButton);
                    Object clickAction = composerImpl2.rememberedValue();
                    if (CoordinateContinuePrevious2 || clickAction == ComposeRuntime.EMPTY) {
                        // StateToggleLambda in mode 3 gets the view model and the collected state,
                        // and is rebuilt when either of them changes.
                        clickAction = new StateToggleLambda(viewModel, showCalendarButton, (byte) 3);
                        composerImpl2.updateRememberedValue(clickAction);
                    }
                    Function0 DialogActionButton = (Function0) clickAction;
                    ModifierCompanion coroutineContext2 = ModifierCompanion.INSTANCE;
                    // The remembered callback and 52.0 feed the inner calls, then paddingSymmetric
                    // adds 16.0 in its first slot.
                    UiModifier ItemInfoRowView = AppHelpers3.paddingSymmetric(androidx.compose.foundation.layout.b.g(androidx.compose.foundation.b.c(coroutineContext2, false, null, DialogActionButton, 15), 52.0f), 16.0f, 0.0f, 2);
                    VerticalBias Bubbles2 = SessionConfigHelper.CENTER_VERTICALLY;
                    // Row starting at the start edge, with children centered vertically.
                    RowLayoutPolicy LiveBadgeSmall2 = RowPolicies.rowPolicy(UiHelpers.ARRANGE_START, Bubbles2, composerImpl2, 48);
                    int TextDefault = Long.hashCode(composerImpl2.compoundKeyHash);
                    ComposeEntry CurrentCompositeKeyHash = composerImpl2.currentLocals();
                    UiModifier localRegion = ComposeUtils.materializeModifier(composerImpl2, ItemInfoRowView);
                    UiNodeDefaults.Companion.getClass();
                    composerImpl2.startNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(LayoutNode.Constructor);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposeHelpers2.set(composerImpl2, LiveBadgeSmall2, ComposeConstants.SET_MEASURE_POLICY);
                    ComposeHelpers2.set(composerImpl2, CurrentCompositeKeyHash, ComposeConstants.SET_LOCALS);
                    ComposeHelpers2.set(composerImpl2, TextDefault, ComposeConstants.SET_KEY_HASH);
                    ComposeHelpers2.update(composerImpl2);
                    ComposeHelpers2.set(composerImpl2, localRegion, ComposeConstants.SET_MODIFIER);
                    String rowLabel = StringResources.stringResource(composerImpl2, 2131821918);
                    // Weight 1 with fill lets the label take the width left after the spacer and
                    // the switch.
                    LayoutWeight Color5 = new LayoutWeight(1.0f, true);
                    ThemeTokens PlayerAvatar = ColorTokens.DEFAULT;
                    // Label at 20 sp in the theme's onSurface color.
                    TextBlock2.text(rowLabel, Color5, ColorTokens.colors(composerImpl2).onSurface, ChangedFlagsUtil.sp(20), null, ChangedFlagsUtil.sp(0), null, 0L, 0, false, 0, 0, null, null, composerImpl2, 100687872, 0, 261864);
                    MiscUtils2.spacer(composerImpl2, androidx.compose.foundation.layout.b.s(coroutineContext2, 16.0f));
                    // The switch shows the same collected Boolean that the row's callback reads,
                    // with paddingEach adding 8.0 in its third slot.
                    ToggleSwitch.render((Boolean) showCalendarButton.getValue(), null, AppHelpers3.paddingEach(coroutineContext2, 0.0f, 0.0f, 8.0f, 0.0f, 11), null, false, null, composerImpl2, 432, 120);
                    composerImpl2.endGroup(true);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                RowItemScope RowSlot7 = (RowItemScope) obj;
                UiComposer composer3 = (UiComposer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                RowSlot7.getClass();
                UiComposerImpl composerImpl3 = (UiComposerImpl) composer3;
                if (composerImpl3.shouldExecute(changed3 & 1, (changed3 & 17) != 16)) {
                    // Count from badgeSettings, collected so each new value recomposes the badge.
                    ReadableState badgeCount = UiHelpers.collectAsState(viewModel.badgeSettings().count, composerImpl3, 0);
                    // The badge appears only for a positive count; zero or a negative count opens
                    // an empty replace group instead.
                    if (((Number) badgeCount.getValue()).intValue() > 0) {
                        composerImpl3.startReplaceGroup(-504049485);
                        UiModifier AppDialogEmptyTextContent = androidx.compose.foundation.layout.b.o(ModifierCompanion.INSTANCE, 20.0f);
                        ThemeTokens CoordinateString = ColorTokens.DEFAULT;
                        // The badge body is a keyed composable lambda that reads the count state
                        // through CountLabelLambda mode 1, so count changes update the label.
                        AppUtils6.PlayerAvatar(AppDialogEmptyTextContent, ColorTokens.colors(composerImpl3).primary, ColorTokens.colors(composerImpl3).onPrimary, ComposeUtils.composableLambda(1929635139, true, new CountLabelLambda(badgeCount, (byte) 1), composerImpl3), composerImpl3, 3078, 0);
                        composerImpl3.endGroup(false);
                    } else {
                        composerImpl3.startReplaceGroup(-503722745);
                        composerImpl3.endGroup(false);
                    }
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                RowItemScope RowSlot9 = (RowItemScope) obj;
                UiComposer composer4 = (UiComposer) obj2;
                int changed4 = ((Integer) obj3).intValue();
                RowSlot9.getClass();
                UiComposerImpl composerImpl4 = (UiComposerImpl) composer4;
                if (composerImpl4.shouldExecute(changed4 & 1, (changed4 & 17) != 16)) {
                    // Same shape as mode 2, but the count comes from alertSettings and the label
                    // uses CountLabelLambda mode 2 under its own group keys.
                    ReadableState invitesNextWallState = UiHelpers.collectAsState(viewModel.alertSettings().count, composerImpl4, 0);
                    if (((Number) invitesNextWallState.getValue()).intValue() > 0) {
                        composerImpl4.startReplaceGroup(370795480);
                        UiModifier AppDialogEmptyTextContent2 = androidx.compose.foundation.layout.b.o(ModifierCompanion.INSTANCE, 20.0f);
                        ThemeTokens CoordinateString2 = ColorTokens.DEFAULT;
                        AppUtils6.PlayerAvatar(AppDialogEmptyTextContent2, ColorTokens.colors(composerImpl4).primary, ColorTokens.colors(composerImpl4).onPrimary, ComposeUtils.composableLambda(1017747592, true, new CountLabelLambda(invitesNextWallState, (byte) 2), composerImpl4), composerImpl4, 3078, 0);
                        composerImpl4.endGroup(false);
                    } else {
                        composerImpl4.startReplaceGroup(371143362);
                        composerImpl4.endGroup(false);
                    }
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                RowItemScope ImageBitmap = (RowItemScope) obj;
                UiComposer composer5 = (UiComposer) obj2;
                int changed5 = ((Integer) obj3).intValue();
                ImageBitmap.getClass();
                // As in mode 0, the scope is checked when the caller left bits 0b110 unset, since
                // its weight call is used below.
                if ((changed5 & 6) == 0) {
                    changed5 |= ((UiComposerImpl) composer5).changed(ImageBitmap) ? 4 : 2;
                }
                UiComposerImpl composerImpl5 = (UiComposerImpl) composer5;
                if (composerImpl5.shouldExecute(changed5 & 1, (changed5 & 19) != 18)) {
                    // The weighted spacer takes the row's free space and pushes the switch toward
                    // the end.
                    MiscUtils2.spacer(composerImpl5, ImageBitmap.weight(ModifierCompanion.INSTANCE, 1.0f, true));
                    // The source's state is cast to MutableFlow before collecting; any other type
                    // throws ClassCastException.
                    ObservedState toggleState = UiHelpers.collectAsState((MutableFlow) viewModel.toggleSettings().source.state, composerImpl5, 0);
                    ToggleSwitch.render((Boolean) toggleState.getValue(), null, null, null, false, null, composerImpl5, 48, 124);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 to 4 lands here, including negative bytes.
                ColumnItemScope ImageBitmap3 = (ColumnItemScope) obj;
                UiComposer composer6 = (UiComposer) obj2;
                int changed6 = ((Integer) obj3).intValue();
                ImageBitmap3.getClass();
                UiComposerImpl composerImpl6 = (UiComposerImpl) composer6;
                if (composerImpl6.shouldExecute(changed6 & 1, (changed6 & 17) != 16)) {
                    // Row with 16.0 spacing between items, aligned to the top.
                    RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedAlignedArrangement(16.0f, true, new InlineHelpers((byte) 0)), SessionConfigHelper.TOP, composerImpl6, 6);
                    int TextDefault2 = Long.hashCode(composerImpl6.compoundKeyHash);
                    ComposeEntry localMap = composerImpl6.currentLocals();
                    // Only the bare companion modifier is materialized.
                    UiModifier Column4 = ComposeUtils.materializeModifier(composerImpl6, ModifierCompanion.INSTANCE);
                    UiNodeDefaults.Companion.getClass();
                    composerImpl6.startNode();
                    if (composerImpl6.inserting) {
                        composerImpl6.createNode(LayoutNode.Constructor);
                    } else {
                        composerImpl6.useNode();
                    }
                    ComposeHelpers2.set(composerImpl6, rowPolicy, ComposeConstants.SET_MEASURE_POLICY);
                    ComposeHelpers2.set(composerImpl6, localMap, ComposeConstants.SET_LOCALS);
                    ComposeHelpers2.set(composerImpl6, TextDefault2, ComposeConstants.SET_KEY_HASH);
                    ComposeHelpers2.update(composerImpl6);
                    ComposeHelpers2.set(composerImpl6, Column4, ComposeConstants.SET_MODIFIER);
                    // Night mode options offered, -1 follows the system
                    Object nightModes = composerImpl6.rememberedValue();
                    // The options list does not depend on any input, so it is built only when the
                    // slot is EMPTY: 1, 2 and -1, in that order.
                    if (nightModes == ComposeRuntime.EMPTY) {
                        Integer Template = 1;
                        Integer Template2 = 2;
                        Integer Template3 = -1;
                        Integer[] ScreenContent3 = {Template, Template2, Template3};
                        PersistentLists ScreenContent = PersistentLists.EMPTY;
                        List modeList = Arrays.asList(ScreenContent3);
                        modeList.getClass();
                        Collection DtStringFormatAdapter = (Collection) modeList;
                        ScreenContent.getClass();
                        // addAll on the empty persistent list gives the collection that is
                        // remembered.
                        nightModes = ScreenContent.addAll(DtStringFormatAdapter);
                        composerImpl6.updateRememberedValue(nightModes);
                    }
                    // The remembered list is read back through a cast so it can be iterated.
                    BeanSetterCallback serviceId = (BeanSetterCallback) nightModes;
                    Object getService = composerImpl6.rememberedValue();
                    // The mapped flow is made once and remembered; a new flow on each pass would
                    // be a new source for collectAsState every time.
                    if (getService == ComposeRuntime.EMPTY) {
                        StateFlowSource allServices = viewModel.nightModeFlow();
                        // MappedFlow mode 12 wraps the view model's night-mode flow.
                        MappedFlow RenderLoadingContent = new MappedFlow(allServices, (byte) 12);
                        composerImpl6.updateRememberedValue(RenderLoadingContent);
                        getService = RenderLoadingContent;
                    }
                    // -1 is the initial value until the flow emits, so the -1 option shows as
                    // selected at first.
                    ObservedState startableApp = UiHelpers.collectAsStateInitial((FlowSource) getService, -1, composerImpl6);
                    // A replace group wraps the loop so all the option calls sit under one key.
                    composerImpl6.startReplaceGroup(-1067002538);
                    Iterator it = serviceId.iterator();
                    while (it.hasNext()) {
                        int ComposeContent = ((Number) it.next()).intValue();
                        // An option is selected when the collected mode equals its value; for
                        // example a collected 2 selects only the second option.
                        boolean serviceId2 = ((Number) startableApp.getValue()).intValue() == ComposeContent;
                        // Each option gets its own LayoutWeight of 1, so the three share the row
                        // width equally.
                        UiModifier itemModifier = androidx.compose.foundation.layout.b.c(new LayoutWeight(1.0f, true), 1.0f);
                        ThemeSettingsModel ThemeInput2 = viewModel.themeSettings();
                        // Each loop pass uses its own remembered slot; the callback is a bound
                        // reference to applyNightMode(I)V, rebuilt if themeSettings returns a
                        // different instance.
                        boolean ThemeInput = composerImpl6.changed(ThemeInput2);
                        Object CoordinateLocalPath2 = composerImpl6.rememberedValue();
                        if (ThemeInput || CoordinateLocalPath2 == ComposeRuntime.EMPTY) {
                            CoordinateLocalPath2 = new BoundFunction1(1, ThemeInput2, ThemeSettingsModel.class, "applyNightMode", "applyNightMode(I)V", 0, (byte) 22);
                            composerImpl6.updateRememberedValue(CoordinateLocalPath2);
                        }
                        // Each option receives its mode value, the apply callback, whether it is
                        // selected, and its weighted modifier.
                        ObfuscatedUtils.nightModeOption(ComposeContent, (Function1) ((CallableFunction) CoordinateLocalPath2), serviceId2, itemModifier, composerImpl6, 0);
                    }
                    // Closes the loop's replace group first, then the row node.
                    composerImpl6.endGroup(false);
                    composerImpl6.endGroup(true);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Renders one of several Compose UI pieces when called with a composer and a changed-flags
 * integer. The constructor chosen fills six object fields and a tag, and invoke switches on the
 * tag and casts those fields back to the types that constructor stored, so a field's meaning
 * depends on the tag. Tag 0 draws an expandable card whose offset and alpha follow a
 * VisibilityState transition. Tag 3 builds bottom-navigation state and host content, and the other
 * tags forward the captured values to a single composable with fixed changed flags. Remembered
 * slots are refreshed only when their key changed or the slot is still empty.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeStateLambda implements Function2 {

    /**
     * The six object fields are shared slots. Each constructor decides which argument lands in
     * which slot, and the matching case in invoke must cast them in the same arrangement.
     */
    public final Object function;
    public final Object state;
    /**
     * Selects the branch of invoke. Dedicated constructors set 0, 3, 4, 5 and 6, while the byte
     * constructor stores whatever value the caller passes.
     */
    public final byte tag;
    public final Object callback;
    public final Object scope;
    public final Object extra;
    public final Object context;

    /**
     * Builds the tag 4 variant. Case 4 passes state, callback, function, scope, extra and context,
     * in that order, as the AnimatedCardSlot arguments.
     */
    public ComposeStateLambda(ValueState cardState, Modifier2 modifier, Function1 onSelect, StateHolder7 transition,
                              EntityColumnStyle columnStyle, SlotTextStyle textStyle, int changed) {
        this.tag = 4;
        this.state = cardState;
        this.callback = modifier;
        this.function = onSelect;
        this.scope = transition;
        this.extra = columnStyle;
        this.context = textStyle;
    }

    /**
     * Stores the tag given by variant. Case 1 reads scopeA as a StateHolder7, scopeB as a
     * Modifier2 and handler as an OnBackAction. Case 2 reads scopeA as a Modifier2, scopeB as a
     * LineupState and handler as a Function1. The objects passed must fit the chosen case, or
     * invoke throws ClassCastException.
     */
    public ComposeStateLambda(CachedSettingsScope settings, Object scopeA, Object scopeB,
                              Function1 onChange, Function1 onNavigate, ActionHandler handler,
                              int dummy, byte variant) {
        this.tag = variant;
        this.extra = settings;
        this.scope = scopeA;
        this.state = scopeB;
        this.function = onChange;
        this.callback = onNavigate;
        this.context = handler;
    }

    // The tag chosen by the constructor selects which composable this lambda renders.
    @Override
    public Object invoke(Object firstParam, Object secondParam) {
        // Holds ComposeRuntime.EMPTY, the value every remembered slot below is compared with to
        // tell that nothing has been stored there yet.
        PreferencesSerializer serializer = ComposeRuntime.EMPTY;
        // The tag is final, so an instance always takes the same case. Every case returns
        // Unit.INSTANCE after rendering.
        switch (tag) {
            case 0: {
                StateHolder7 transition = (StateHolder7) this.scope;
                ValueState uiState = (ValueState) this.state;
                Function1 toolbarCallback = (Function1) this.function;
                CachedSettingsScope settingsScope = (CachedSettingsScope) this.extra;
                Context appContext = (Context) this.context;
                Function1 rulesCallback = (Function1) this.callback;
                ComposerApi composer1 = (ComposerApi) firstParam;
                int changeFlags = (Integer) secondParam;

                // Only the low two bits decide skipping. Flags 2 give isSkipping false and
                // forceFlag 0, flags 3 give true and 1, and flags 6 give false and 0. When
                // shouldRun returns false, the whole body is skipped.
                boolean isSkipping = (changeFlags & 0x3) != 2;
                int forceFlag = changeFlags & 1;

                Composer2 c = (Composer2) composer1;
                if (c.shouldRun(forceFlag, isSkipping)) {
                    // Passed to the offset animation below; the alpha animation gets
                    // AppUtils6.scoreFormatter in the same position.
                    CallbackPair cb = AppUtils6.teamPairSpec;
                    boolean seeking = transition.isSeeking();
                    ReadableValue current = transition.current;

                    Object memberVal;
                    // When not seeking, the current VisibilityState is cached in a remembered slot
                    // and re-read only if transition changed or the slot is empty. The read runs
                    // inside the snapshot set up by makeCurrentSnapshot. The finally block
                    // restores the previous snapshot and its read observer, even when read throws.
                    if (!seeking) {
                        c.startGroup(1666573488);
                        boolean changed = c.changed(transition);
                        memberVal = c.rememberedValue();
                        if (changed || memberVal == serializer) {
                            StateChange snapChange = ComposeUtils.currentSnapshot();
                            Function1 readObserver = snapChange != null ? snapChange.readObserver() : null;
                            StateChange newSnapChange = ComposeUtils.makeCurrentSnapshot(snapChange);
                            try {
                                memberVal = current.read();
                            } finally {
                                ComposeUtils.restoreSnapshot(snapChange, newSnapChange, readObserver);
                            }
                            c.updateRememberedValue(memberVal);
                        }
                        c.endGroup(false);
                    } else {
                        // While seeking, current is read fresh on every pass and nothing is
                        // cached. This branch still opens and closes a group with its own key, so
                        // each branch leaves exactly one group.
                        c.startGroup(1666827533);
                        c.endGroup(false);
                        memberVal = current.read();
                    }
                    VisibilityState currentVisibility = (VisibilityState) memberVal;

                    c.startGroup(-206692326);
                    float initialOffset;
                    // Collapsed gives -72 and Expanded gives 0, wrapped as a DpValue. Any other
                    // constant reaches throwNoWhenBranch.
                    switch (currentVisibility) {
                        case Collapsed:
                            initialOffset = -72.0F;
                            break;
                        case Expanded:
                            initialOffset = 0.0F;
                            break;
                        default:
                            ErrorReporter3.throwNoWhenBranch();
                            return null;
                    }
                    c.endGroup(false);
                    DpValue initialDp = new DpValue(initialOffset);

                    boolean changed2 = c.changed(transition);
                    Object initialExpansion = c.rememberedValue();
                    if (changed2 || initialExpansion == serializer) {
                        // The target state comes from a derived state over TransitionStateReader
                        // mode 2. It is rebuilt only when transition changes or the slot is empty,
                        // then mapped to an offset the same way as the current state.
                        initialExpansion = RememberHelper.derive(new TransitionStateReader(transition, (byte) 2));
                        c.updateRememberedValue(initialExpansion);
                    }
                    VisibilityState targetVisibility = (VisibilityState) ((ValueState) initialExpansion).getValue();

                    c.startGroup(-206692326);
                    float targetOffset;
                    switch (targetVisibility) {
                        case Collapsed:
                            targetOffset = -72.0F;
                            break;
                        case Expanded:
                            targetOffset = 0.0F;
                            break;
                        default:
                            ErrorReporter3.throwNoWhenBranch();
                            return null;
                    }
                    c.endGroup(false);
                    DpValue targetDp = new DpValue(targetOffset);

                    boolean recomb2 = c.changed(transition);
                    Object transMeta = c.rememberedValue();
                    if (recomb2 || transMeta == serializer) {
                        transMeta = RememberHelper.derive(new TransitionStateReader(transition, (byte) 3));
                        c.updateRememberedValue(transMeta);
                    }
                    ((PairMatcher) ((ValueState) transMeta).getValue()).getClass();

                    c.startGroup(-352021333);
                    // Builds the offset animation spec with OFFSET_EASING inside its own group.
                    CacheSpec keyCreator = ComposeFactories.createDefaultSpec(0, 0, DecodeException.OFFSET_EASING, 3);
                    c.endGroup(false);

                    // Animates from initialDp to targetDp along transition, using keyCreator and
                    // cb. The returned provider is the key for the layout block below.
                    Provider2 dpAnim = TransitionAnimations.rememberTransitionAnimatedValue(transition, initialDp, targetDp, keyCreator, cb, c, 196608);

                    ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
                    // Base modifier for the card: paddingSymmetricDefault with 8 and 0, then two
                    // further foundation layout calls with 1.0 and 110.0.
                    Modifier2 percentModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(
                            PaddingUtils.paddingSymmetricDefault(modifierBase, 8.0F, 0.0F, 2), 1.0F), 110.0F);

                    boolean c_dpAnim = c.changed(dpAnim);
                    Object sizeAnimator = c.rememberedValue();
                    // An AnimatedValueBlock in mode 1 wraps the animated offset provider. It is
                    // recreated only when dpAnim is a different provider, and applyLayoutFn
                    // attaches it to the base modifier.
                    if (c_dpAnim || sizeAnimator == serializer) {
                        sizeAnimator = new AnimatedValueBlock(dpAnim, (byte) 1);
                        c.updateRememberedValue(sizeAnimator);
                    }
                    Modifier2 sizedBox = AppUtils6.applyLayoutFn(percentModifier, (Function1) sizeAnimator);

                    // Caches current as the child transition's starting state, keyed on
                    // transition. While seeking, the cached value is replaced by a fresh read
                    // right after this block, so seeking always uses the live state.
                    boolean fg = c.changed(transition);
                    Object childListFlow = c.rememberedValue();
                    if (fg || childListFlow == serializer) {
                        childListFlow = current.read();
                        c.updateRememberedValue(childListFlow);
                    }
                    if (transition.isSeeking()) {
                        childListFlow = current.read();
                    }
                    VisibilityState expandedState = (VisibilityState) childListFlow;

                    c.startGroup(-127082827);
                    ExpandState state1;
                    // Each VisibilityState maps to the ExpandState of the same name, because the
                    // child transition runs on ExpandState values.
                    switch (expandedState) {
                        case Collapsed:
                            state1 = ExpandState.Collapsed;
                            break;
                        case Expanded:
                            state1 = ExpandState.Expanded;
                            break;
                        default:
                            ErrorReporter3.throwNoWhenBranch();
                            return null;
                    }
                    c.endGroup(false);

                    // The child's target is transition.target mapped the same way, read directly
                    // without a remembered slot.
                    VisibilityState transitionState2 = (VisibilityState) transition.target.getValue();
                    c.startGroup(-127082827);
                    ExpandState state2;
                    switch (transitionState2) {
                        case Collapsed:
                            state2 = ExpandState.Collapsed;
                            break;
                        case Expanded:
                            state2 = ExpandState.Expanded;
                            break;
                        default:
                            ErrorReporter3.throwNoWhenBranch();
                            return null;
                    }
                    c.endGroup(false);

                    // Creates or reuses a child of transition labelled ChildTransition that runs
                    // from state1 to state2.
                    StateHolder7 childTransition = TransitionAnimations.rememberTransitionChild(transition, state1, state2, "ChildTransition", c, 0);

                    // Outside seeking, the parent's seekTarget is copied to the child. Null stays
                    // null, and Collapsed or Expanded become the matching ExpandState. The null
                    // and non-null outcomes open groups with different keys, so the two cases keep
                    // separate group structures.
                    if (!transition.isSeeking()) {
                        c.startGroup(782386797);
                        Object enumStateMarker = transition.seekTarget.getValue();
                        ExpandState enumRulesState;
                        if (enumStateMarker == null) {
                            c.startGroup(782437481);
                            c.endGroup(false);
                            enumRulesState = null;
                        } else {
                            c.startGroup(782437482);
                            VisibilityState transitionState3 = (VisibilityState) enumStateMarker;
                            c.startGroup(-127082827);
                            switch (transitionState3) {
                                case Collapsed:
                                    enumRulesState = ExpandState.Collapsed;
                                    break;
                                case Expanded:
                                    enumRulesState = ExpandState.Expanded;
                                    break;
                                default:
                                    ErrorReporter3.throwNoWhenBranch();
                                    return null;
                            }
                            c.endGroup(false);
                            c.endGroup(false);
                        }
                        childTransition.setSeekTarget(enumRulesState);
                        c.endGroup(false);
                    } else {
                        c.startGroup(782538635);
                        c.endGroup(false);
                    }

                    // The card is drawn with this text style and a card style built from
                    // CARD_SHAPE, the surface container colour, and the surface content colour at
                    // 0.3 alpha. ThemeAccess.tokens.getClass() throws NullPointerException if
                    // tokens is null.
                    SlotTextStyle textStyle = ComposeUtils2.textStyleDefault(14155776, 63, c);
                    ColorTokens colors = ThemeAccess.tokens;
                    ThemeAccess.tokens.getClass();
                    // The card receives uiState, the offset-animated modifier, the toolbar
                    // callback and the child transition rather than the parent one.
                    ComposeUtils4.AnimatedCardSlot(uiState, sizedBox, toolbarCallback, childTransition,
                            CardStyles.createCardStyle(ComposeTextUtils.shapeOf(ColorTokens.CARD_SHAPE),
                                    ThemeAccess.colors(c).surface.containerColor,
                                    ColorValue.withAlpha(0.3F, ThemeAccess.colors(c).surface.contentColor), c, 99),
                            textStyle, c, 390);

                    CallbackPair cbSecond = AppUtils6.scoreFormatter;

                    Object menuTypePit;
                    // Repeats the cached-or-live read of current used for the offset, this time
                    // for the starting alpha, with the same group keys.
                    if (!transition.isSeeking()) {
                        c.startGroup(1666573488);
                        boolean changed3 = c.changed(transition);
                        menuTypePit = c.rememberedValue();
                        if (changed3 || menuTypePit == serializer) {
                            StateChange snapChange = ComposeUtils.currentSnapshot();
                            Function1 readObserver = snapChange != null ? snapChange.readObserver() : null;
                            StateChange newSnapChange = ComposeUtils.makeCurrentSnapshot(snapChange);
                            try {
                                menuTypePit = current.read();
                            } finally {
                                ComposeUtils.restoreSnapshot(snapChange, newSnapChange, readObserver);
                            }
                            c.updateRememberedValue(menuTypePit);
                        }
                        c.endGroup(false);
                    } else {
                        c.startGroup(1666827533);
                        c.endGroup(false);
                        menuTypePit = current.read();
                    }
                    VisibilityState stateView = (VisibilityState) menuTypePit;

                    c.startGroup(-598773029);
                    float viewAlpha;
                    // Collapsed gives alpha 0 and Expanded alpha 1, boxed as Float for the
                    // animated-value call.
                    switch (stateView) {
                        case Collapsed:
                            viewAlpha = 0.0F;
                            break;
                        case Expanded:
                            viewAlpha = 1.0F;
                            break;
                        default:
                            ErrorReporter3.throwNoWhenBranch();
                            return null;
                    }
                    c.endGroup(false);
                    Float f12 = viewAlpha;

                    boolean transVisual1 = c.changed(transition);
                    Object transVisual1Pit = c.rememberedValue();
                    if (transVisual1 || transVisual1Pit == serializer) {
                        // The target alpha comes from TransitionStateReader mode 4. Mode 5 is then
                        // read and checked like mode 3 above, before the alpha spec with
                        // ALPHA_EASING is built.
                        transVisual1Pit = RememberHelper.derive(new TransitionStateReader(transition, (byte) 4));
                        c.updateRememberedValue(transVisual1Pit);
                    }

                    VisibilityState transitionState4 = (VisibilityState) ((ValueState) transVisual1Pit).getValue();
                    c.startGroup(-598773029);
                    float targetAlpha;
                    switch (transitionState4) {
                        case Collapsed:
                            targetAlpha = 0.0F;
                            break;
                        case Expanded:
                            targetAlpha = 1.0F;
                            break;
                        default:
                            ErrorReporter3.throwNoWhenBranch();
                            return null;
                    }
                    c.endGroup(false);
                    Float finalF1 = targetAlpha;

                    boolean transVisual2 = c.changed(transition);
                    Object transVisual2Pit = c.rememberedValue();
                    if (transVisual2 || transVisual2Pit == serializer) {
                        transVisual2Pit = RememberHelper.derive(new TransitionStateReader(transition, (byte) 5));
                        c.updateRememberedValue(transVisual2Pit);
                    }
                    ((PairMatcher) ((ValueState) transVisual2Pit).getValue()).getClass();
                    c.startGroup(973824444);
                    CacheSpec keyCreator2 = ComposeFactories.createDefaultSpec(0, 0, DecodeException.ALPHA_EASING, 3);
                    c.endGroup(false);

                    // Animates alpha from f12 to finalF1 along transition with cbSecond; for
                    // example, Collapsed to Expanded runs from 0 to 1. An AnimatedValueBlock in
                    // mode 2, rebuilt when visDp2 changes, applies it to the fillWidth modifier.
                    Provider2 visDp2 = TransitionAnimations.rememberTransitionAnimatedValue(transition, f12, finalF1, keyCreator2, cbSecond, c, 196608);

                    Modifier2 fillWidth = androidx.compose.foundation.layout.b.e(modifierBase, 1.0F);

                    boolean recomb3 = c.changed(visDp2);
                    Object contentAnim = c.rememberedValue();
                    if (recomb3 || contentAnim == serializer) {
                        contentAnim = new AnimatedValueBlock(visDp2, (byte) 2);
                        c.updateRememberedValue(contentAnim);
                    }
                    Modifier2 opacity = AppUtils6.applyLayoutFn(fillWidth, (Function1) contentAnim);

                    // Before the node starts, the code gathers the ColumnPolicy from the default
                    // arrangement and alignment, the compound key hash, the current local map and
                    // the composed modifier.
                    ColumnPolicy boxPolicy = RememberPointer.columnPolicy(UiHelpers.DEFAULT_ARRANGEMENT, Alignments.DEFAULT_ALIGNMENT, c, 54);

                    int concreteHash = Long.hashCode(c.compoundKeyHash);
                    LocalValueMap cm = c.currentLocalMap();
                    Modifier2 composMod = ComposeGroupUtils.wrapComposed(c, opacity);

                    ComposeConstants.Companion.getClass();

                    // A new LayoutNode is created only while the composer is inserting; later
                    // passes reuse the existing node. The policy, local map, key hash and modifier
                    // are then passed with the IDENTITY_* constants, with emitUnit between the
                    // hash and the modifier.
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(LayoutNode.R);
                    } else {
                        c.useNode();
                    }
                    ComposeUtils.updateRememberedValue(c, boxPolicy, PreferencesSerializer.IDENTITY_C);
                    ComposeUtils.updateRememberedValue(c, cm, PreferencesSerializer.IDENTITY_B);
                    ComposeUtils.updateRememberedValue(c, concreteHash, PreferencesSerializer.IDENTITY_D);
                    ComposeUtils.emitUnit(c);

                    ComposeUtils.updateRememberedValue(c, composMod, PreferencesSerializer.IDENTITY_A);

                    // These four derived states over uiState (CallbackPair2 modes 12 to 15), and
                    // the label below, are built only when their slot is empty and have no change
                    // key. A different uiState passed on a later pass therefore keeps the states
                    // derived from the first one.
                    Object matchTeamList = c.rememberedValue();
                    if (matchTeamList == serializer) {
                        matchTeamList = RememberHelper.derive(new CallbackPair2(uiState, (byte) 12));
                        c.updateRememberedValue(matchTeamList);
                    }
                    ValueState showTimeline = (ValueState) matchTeamList;

                    Object matchStatus = c.rememberedValue();
                    if (matchStatus == serializer) {
                        matchStatus = RememberHelper.derive(new CallbackPair2(uiState, (byte) 13));
                        c.updateRememberedValue(matchStatus);
                    }
                    ValueState sectionNames = (ValueState) matchStatus;

                    Object adData = c.rememberedValue();
                    if (adData == serializer) {
                        adData = RememberHelper.derive(new CallbackPair2(uiState, (byte) 14));
                        c.updateRememberedValue(adData);
                    }
                    ValueState adState = (ValueState) adData;

                    Object teamNameState = c.rememberedValue();
                    if (teamNameState == serializer) {
                        teamNameState = RememberHelper.derive(new CallbackPair2(uiState, (byte) 15));
                        c.updateRememberedValue(teamNameState);
                    }
                    ValueState footerState = (ValueState) teamNameState;

                    Object stringApplier = c.rememberedValue();
                    if (stringApplier == serializer) {
                        // The label is derived from uiState and appContext through LambdaState
                        // mode 15.
                        stringApplier = RememberHelper.derive(new LambdaState(uiState, appContext, (byte) 15));
                        c.updateRememberedValue(stringApplier);
                    }
                    ValueState stateLabel = (ValueState) stringApplier;

                    // Collects the config flow as state. Its Boolean, together with the timeline
                    // flag, gates the ad block below.
                    ValueState showBoolState = UiHelpers.collectAsState((ObservableFlow) settingsScope.source.getConfig().state.flow, c, 0);

                    // When the timeline flag is set, events are collected from eventsFlow and
                    // drawn only if the result is Loaded. Any other LoadResult draws nothing but
                    // still opens and closes the group.
                    if ((Boolean) showTimeline.getValue()) {
                        c.startGroup(-544732765);
                        LoadResult eqObservable = (LoadResult) UiHelpers.collectAsState(settingsScope.eventsFlow, c, 0).getValue();
                        if (eqObservable instanceof Loaded) {
                            List timelineItems = (List) ((Loaded) eqObservable).data;
                            MatchUiHelper.renderTimeline(48, c, PaddingUtils.paddingSymmetricDefault(modifierBase, 8.0F, 0.0F, 2), timelineItems);
                        }
                        c.endGroup(false);
                    } else {
                        c.startGroup(-544484827);
                        c.endGroup(false);
                    }

                    List sectionTitleName = (List) sectionNames.getValue();
                    // A null list skips the section title. Otherwise the title uses a string
                    // resource and the list formatted by formatList with null and 3.
                    if (sectionTitleName == null) {
                        c.startGroup(-544448744);
                        c.endGroup(false);
                    } else {
                        c.startGroup(-544448743);
                        MatchUiHelper.renderSectionTitle(StringResources.getString(c, 2131820607),
                                MiscHelpersKt.formatList(sectionTitleName, null, 3), ColorTokens.SECTION_TITLE, c, 48);
                        c.endGroup(false);
                    }

                    // The ad block runs only when the timeline is hidden and the config flag is
                    // true. For example, timeline false with flag true draws it, while timeline
                    // true hides it whatever the flag is. Drawing also requires the ad state to be
                    // Loaded with a Status.
                    if (!(Boolean) showTimeline.getValue() && (Boolean) showBoolState.getValue()) {
                        c.startGroup(-544114935);
                        LoadResult eqObservable2 = (LoadResult) adState.getValue();
                        if (eqObservable2 instanceof Loaded) {
                            Status eventStatus = (Status) ((Loaded) eqObservable2).data;
                            // The surface style uses BASE with borderColor set to DARK at 0.5
                            // alpha. The request key pairs DEFAULT_FORMAT with the status key, and
                            // buildMatchQueryParams supplies the query parameters.
                            long borderColor = ColorValue.withAlpha(0.5F, ColorValue.DARK);
                            long baseColor = ColorValue.BASE;
                            RoundEdges roundEdges = ComposeTextUtils.createThemeStyle(baseColor, borderColor, baseColor,
                                    DecodeException.SURFACE_SHAPE, c, 2009);
                            AppUtils3.DrawSurfaceWithOptions(settingsScope, new AdRequestKey(AdFormats.DEFAULT_FORMAT, eventStatus.key),
                                    androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifierBase,
                                            1.0F), 64.0F, 0.0F, 2), roundEdges, null, null, AppUtils3.buildMatchQueryParams(eventStatus),
                                    ComposeGroupUtils.rememberValueHolder(-75508224, true, new BorderedContent(roundEdges, (byte) 0), c),
                                    c, 100663680, 56);
                        }
                        c.endGroup(false);
                    } else {
                        c.startGroup(-543288475);
                        c.endGroup(false);
                    }

                    c.startGroup(-294619023);
                    // The footer is drawn only when the tournament state is Loaded, using the
                    // derived label and the rules callback.
                    LoadResult tournamentData = (LoadResult) footerState.getValue();
                    if (tournamentData instanceof Loaded) {
                        DecodeException.FooterContent((Tournament2) ((Loaded) tournamentData).data, (String) stateLabel.getValue(),
                                PaddingUtils.paddingSymmetricDefault(androidx.compose.foundation.layout.b.b(
                                        androidx.compose.foundation.layout.b.e(modifierBase, 1.0F), 0.0F, 36.0F, 1), 16.0F, 0.0F, 2),
                                rulesCallback, c, 384);
                    }
                    c.endGroup(false);

                    // Closes the layout node opened by startNode, after all the column's children
                    // are emitted.
                    c.endGroup(true);
                } else {
                    // Reached when shouldRun returns false; the composer skips to the end of the
                    // group and nothing above runs.
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Forwards to TransitionCardContent with updateChangedFlags(1). secondParam is not
            // read here, nor in cases 2, 4 and 5 or the default case.
            case 1: {
                CachedSettingsScope settings = (CachedSettingsScope) this.extra;
                StateHolder7 scope = (StateHolder7) this.scope;
                Modifier2 modifier = (Modifier2) this.state;
                Function1 onSectionSelected = (Function1) this.function;
                Function1 onEventClick = (Function1) this.callback;
                OnBackAction onTournamentClick = (OnBackAction) this.context;
                ComposerApi composer11 = (ComposerApi) firstParam;
                DecodeException.TransitionCardContent(settings, scope, modifier, onSectionSelected, onEventClick, onTournamentClick, composer11, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            // Forwards to LineupContent with updateChangedFlags(49). The three trailing callbacks
            // come from function, callback and context, in that order.
            case 2: {
                CachedSettingsScope settings = (CachedSettingsScope) this.extra;
                Modifier2 modifier = (Modifier2) this.scope;
                LineupState pagerState = (LineupState) this.state;
                Function1 teamClick = (Function1) this.function;
                Function1 shareClick = (Function1) this.callback;
                Function1 moreOptionsClick = (Function1) this.context;
                ComposerApi composer2 = (ComposerApi) firstParam;
                AppUtils6.LineupContent(settings, modifier, pagerState, teamClick, shareClick, moreOptionsClick, composer2, ChangedFlagsUtil.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            // Bottom-navigation host. It remembers the tab list and a coroutine scope, builds
            // NavigationState from them, renders the header and tab pieces, and then lays out the
            // nav host in ImageCard.
            case 3: {
                SyncStateHolder sta = (SyncStateHolder) this.scope;
                ScrollStateHolder rememberScrollState = (ScrollStateHolder) this.state;
                SheetNavigator navigator = (SheetNavigator) this.function;
                Scope searchNavigator = (Scope) this.callback;
                NavigationTarget onNavigate = (NavigationTarget) this.extra;
                OrientationController sheetState = (OrientationController) this.context;
                ComposerApi composer5 = (ComposerApi) firstParam;
                int flags5 = (Integer) secondParam;

                boolean isSkipping5 = (flags5 & 3) != 2;
                int forceFlag5 = flags5 & 1;

                Composer2 c = (Composer2) composer5;
                if (c.shouldRun(forceFlag5, isSkipping5)) {

                    // The tab list of Home, Calendar and News is built only when the slot is
                    // empty, through EntryCollections.DEFAULT.
                    Object bottomNavItems = c.rememberedValue();
                    if (bottomNavItems == serializer) {
                        BottomTab[] navItems = {BottomTab.Home, BottomTab.Calendar, BottomTab.News};
                        EntryCollections helper = EntryCollections.DEFAULT;

                        List navList = Arrays.asList(navItems);
                        navList.getClass();
                        bottomNavItems = helper.of((Collection) navList);
                        c.updateRememberedValue(bottomNavItems);
                    }
                    EntryCollection montaEntry = (EntryCollection) bottomNavItems;

                    // Each getClass() throws NullPointerException, before any navigation state is
                    // built, if its value is null.
                    sta.getClass();
                    rememberScrollState.getClass();
                    montaEntry.getClass();
                    navigator.getClass();

                    // The coroutine scope is remembered once and passed into NavigationState.
                    Object bottomNavigatorScope = c.rememberedValue();
                    if (bottomNavigatorScope == serializer) {
                        bottomNavigatorScope = ComposeFactories.createComposeScope(kotlin.coroutines.g.a, c);
                        c.updateRememberedValue(bottomNavigatorScope);
                    }
                    CoroutineScope2 composeScope = (CoroutineScope2) bottomNavigatorScope;

                    // Using | rather than || makes all three changed() calls run on every pass.
                    // Only navigator, searchNavigator and composeScope are keys, so a new
                    // rememberScrollState or tab list alone does not rebuild NavigationState.
                    boolean nvgChanged2 = c.changed(navigator) | c.changed(searchNavigator) | c.changed(composeScope);
                    Object navigatorContent = c.rememberedValue();
                    if (nvgChanged2 || navigatorContent == serializer) {
                        NavigationState navHostContent = new NavigationState(composeScope, navigator, searchNavigator, rememberScrollState, montaEntry);
                        c.updateRememberedValue(navHostContent);
                        navigatorContent = navHostContent;
                    }
                    NavigationState nvgMainState = (NavigationState) navigatorContent;

                    // These five calls run in this fixed order on every executed pass. Each takes
                    // sta plus either searchNavigator or the navigation state.
                    UiHelpers.renderHeaderSection(sta, searchNavigator, c, 0);
                    ComposeGroupUtils.ThemeAwareContent(sta, searchNavigator, c, 0);
                    UiHelpers.renderSelectedStatus(sta, searchNavigator, c, 0);
                    UiHelpers.renderTabItem(sta, nvgMainState, c, 0);
                    UiHelpers.renderNavigationItem(sta, nvgMainState, c, 0);

                    // The tab bar and nav host contents are each wrapped by rememberValueHolder
                    // with a fixed key. The nav host receives the tab bar holder as rowContent,
                    // and ImageCard gets sta.currentLayout() alongside it.
                    ValueHolder rowContent = ComposeGroupUtils.rememberValueHolder(644522093, true, new TabBarContent(nvgMainState, sta), c);

                    ThemeComponents.ImageCard(sta.currentLayout(), ComposeGroupUtils.rememberValueHolder(-950259003, true,
                            new MainNavHostContent(navigator, onNavigate, rememberScrollState, searchNavigator, sta, nvgMainState, rowContent, sheetState), c), c, 48);

                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Tag 4 calls AnimatedCardSlot with the first constructor's arguments and
            // updateChangedFlags(391).
            case 4: {
                ValueState eqActRef = (ValueState) this.state;
                Modifier2 misc = (Modifier2) this.callback;
                Function1 selectTournaments = (Function1) this.function;
                StateHolder7 selectLeagues = (StateHolder7) this.scope;
                EntityColumnStyle currentActionSelectTBox = (EntityColumnStyle) this.extra;
                SlotTextStyle showCOTThat = (SlotTextStyle) this.context;

                ComposerApi c_dpA = (ComposerApi) firstParam;

                ComposeUtils4.AnimatedCardSlot(eqActRef, misc, selectTournaments, selectLeagues, currentActionSelectTBox, showCOTThat, c_dpA, ChangedFlagsUtil.updateChangedFlags(391));

                return Unit.INSTANCE;
            }

            // Tag 5 calls renderTeamStats with the team, details, ad, bidding options, modifier
            // and click handler, using updateChangedFlags(24577).
            case 5: {
                Team team1 = (Team) this.scope;
                MatchDetails matchDetails = (MatchDetails) this.state;
                DisplayAd displayAd = (DisplayAd) this.callback;
                BiddingOptions ads_bidding_question5 = (BiddingOptions) this.extra;
                Modifier2 team1_1 = (Modifier2) this.context;
                Function1 ads_bidding_question_2_5 = (Function1) this.function;

                ComposerApi c_dpA = (ComposerApi) firstParam;

                ComposeFactories.renderTeamStats(team1, matchDetails, displayAd, ads_bidding_question5, team1_1, ads_bidding_question_2_5, c_dpA, ChangedFlagsUtil.updateChangedFlags(24577));

                return Unit.INSTANCE;
            }

            // Reached by tag 6 and by any other tag the byte constructor may store. Forwards to
            // DispatchListContent with updateChangedFlags(1).
            default: {
                SessionConfig playedBlinking = (SessionConfig) this.scope;
                List sessionConfig = (List) this.state;
                Match adWrapper = (Match) this.function;
                TournamentTextStyle match3 = (TournamentTextStyle) this.callback;
                DecimalFormat tournamentTextStyle = (DecimalFormat) this.extra;
                Modifier2 decimalFrame = (Modifier2) this.context;
                ComposerApi match_ads_bidding_question5 = (ComposerApi) firstParam;

                ComposeHelpers.DispatchListContent(playedBlinking, sessionConfig, adWrapper, match3, tournamentTextStyle, decimalFrame, match_ads_bidding_question5, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Tag 6 constructor, handled by the default case of invoke.
     */
    public ComposeStateLambda(SessionConfig config, List items, Match match, TournamentTextStyle textStyle,
                              DecimalFormat format, Modifier2 modifier, int changed) {
        this.tag = 6;
        this.scope = config;
        this.state = items;
        this.function = match;
        this.callback = textStyle;
        this.extra = format;
        this.context = modifier;
    }

    /**
     * Tag 5 constructor; onClick is stored in function and displayAd in callback.
     */
    public ComposeStateLambda(Team team, MatchDetails details, DisplayAd displayAd, BiddingOptions bidding,
                              Modifier2 modifier, Function1 onClick, int changed) {
        this.tag = 5;
        this.scope = team;
        this.state = details;
        this.callback = displayAd;
        this.extra = bidding;
        this.context = modifier;
        this.function = onClick;
    }

    /**
     * Tag 0 constructor for the expandable card. transition drives every animation, and appContext
     * is read only to derive the label.
     */
    public ComposeStateLambda(StateHolder7 transition, ValueState uiState, Function1 toolbarCallback,
                              CachedSettingsScope settings, Context appContext, Function1 rulesCallback) {
        this.tag = 0;
        this.scope = transition;
        this.state = uiState;
        this.function = toolbarCallback;
        this.extra = settings;
        this.context = appContext;
        this.callback = rulesCallback;
    }

    /**
     * Tag 3 constructor for the bottom-navigation host.
     */
    public ComposeStateLambda(SyncStateHolder holder, ScrollStateHolder scrollState, SheetNavigator navigator,
                              Scope searchNavigator, NavigationTarget onNavigate, OrientationController sheetState) {
        this.tag = 3;
        this.scope = holder;
        this.state = scrollState;
        this.function = navigator;
        this.callback = searchNavigator;
        this.extra = onNavigate;
        this.context = sheetState;
    }
}

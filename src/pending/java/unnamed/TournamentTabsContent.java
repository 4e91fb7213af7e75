/*
 * Builds one screen of Compose UI each time composition calls invoke with a composer and change
 * flags. A collapsing header shows a dimmed background image, a gradient, an info row and a tab
 * row, and a pager sits below it. The image, region and parent id all come from one NullableResult
 * read from selectedTabState. That result has four shapes (Empty, InProgressState, CancelResult,
 * Loaded), and its subject can be a Player, Team or Tournament2. One collapsing-header state from
 * rememberCollapsingHeader drives the header's offset and alpha animations and the pager's padding
 * and nested scrolling. Every startNode, startReplaceGroup and remembered slot must stay matched
 * with its end call in the same order, or the slot table misaligns.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import coil.compose.AsyncImagePainter;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The constructor only captures values, and each call to invoke reads them again. So state objects
 * such as selectedTabState and tabsState are read at composition time, not at construction time.
 */
public final class TournamentTabsContent implements Function2 {
    /**
     * Used to build image URLs and painters for the subject. It is also handed to the footer
     * lambda and to PanelSlotRenderer.
     */
    public final CachingNetworkScope imageLoader;
    /**
     * Only read to build the ComposableLambda3 that renders the middle slot of renderTabs.
     */
    public final OnBackAction navController;
    /**
     * The same object goes to DrawChart for the tab row and to StatsSectionTable for the pager, so
     * both read one shared page position.
     */
    public final Repository pagerState;
    /**
     * Its value is read once near the top of invoke as a NullableResult. That value feeds the
     * painter, the region and parent-id memos, the state bar and the header and footer lambdas,
     * and the state itself is also passed to PanelSlotRenderer.
     */
    public final MutableState selectedTabState;
    /**
     * Wrapped together with tabsState into the remembered tab-click lambda, and also passed to
     * PanelSlotRenderer for page content.
     */
    public final Function2 onTabChange;
    /**
     * Holds a List of SlotKind and is read twice per composition: once to build the localized tab
     * titles and once as the page list for the pager.
     */
    public final State tabsState;
    /**
     * Not used for layout here; it is only forwarded to PanelSlotRenderer.
     */
    public final float headerHeight;
    public final Function2 onTitleClick;
    public final Function2 onMatchClick;
    public final ThreeArgFunction onOddsClick;
    public final Function2 onTableClick;
    public final Function2 onPlayoffClick;
    public final Function2 onVideoClick;
    public final Function2 onOverviewClick;
    public final ThreeArgFunction scrollState;
    public final ThreeArgFunction headerState;
    public final Function2 onBack;
    public final State startTab;
    public final State endTab;

    /**
     * The arguments are stored unchanged and not checked. startTab and endTab arrive as
     * MutableState but are kept as read-only State.
     */
    public TournamentTabsContent(CachingNetworkScope imageLoader, OnBackAction navController, Repository pagerState, MutableState selectedTabState, Function2 onTabChange, State tabsState, float headerHeight, Function2 onTitleClick, Function2 onMatchClick, ThreeArgFunction onOddsClick, Function2 onTableClick, Function2 onPlayoffClick, Function2 onVideoClick, Function2 onOverviewClick, ThreeArgFunction scrollState, ThreeArgFunction headerState, Function2 onBack, MutableState startTab, MutableState endTab) {
        this.imageLoader = imageLoader;
        this.navController = navController;
        this.pagerState = pagerState;
        this.selectedTabState = selectedTabState;
        this.onTabChange = onTabChange;
        this.tabsState = tabsState;
        this.headerHeight = headerHeight;
        this.onTitleClick = onTitleClick;
        this.onMatchClick = onMatchClick;
        this.onOddsClick = onOddsClick;
        this.onTableClick = onTableClick;
        this.onPlayoffClick = onPlayoffClick;
        this.onVideoClick = onVideoClick;
        this.onOverviewClick = onOverviewClick;
        this.scrollState = scrollState;
        this.headerState = headerState;
        this.onBack = onBack;
        this.startTab = startTab;
        this.endTab = endTab;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Example traces: flags 2 gives (2 & 3) == 2, so shouldRender is false and groupBit is 0.
        // Flags 0, 1 and 3 all make shouldRender true. shouldUpdate combines the two values to
        // decide between emitting and skipToGroupEnd.
        boolean shouldRender = (flags & 3) != 2;
        int groupBit = flags & 1;
        Composer2 composerImpl = (Composer2) composer;
        if (composerImpl.shouldUpdate(groupBit, shouldRender)) {
            ColorRef topStart = SessionConfigHelper.TOP_START;
            // The same TOP_START-based measure policy, resolved with false, is used again for the
            // inner box.
            IntrinsicMeasurable measurePolicy = ComposeDefaults.resolveOverride(topStart, false);
            // The hash of the composer's context hash is written to the node through
            // SET_HASH_CODE. This ties the node to its place in the composition.
            int hashCode = Long.hashCode(composerImpl.contextHash);
            ComposeEntry locals = composerImpl.currentLocals();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 wrapped = ComposeUtils.wrapComposed(composerImpl, modifier);
            ComposeConstants.rootNode.getClass();
            // When the composer is inserting, which happens on first composition of this group, a
            // fresh node comes from the factory. Otherwise the existing node is reused, and the
            // setters below only write values that changed.
            composerImpl.startNode();
            boolean inserting = composerImpl.inserting;
            LayoutNodeFactory factory = LayoutNode.R;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            SetterBlock setMeasurePolicy = ComposeSlots.SET_MEASURE_POLICY;
            // The setters run in a fixed order: measure policy, then locals, then hash code, then
            // modifier. This matches the order the node applier expects for a layout node.
            ComposeHelpers2.set(composerImpl, measurePolicy, setMeasurePolicy);
            SetterBlock setLocals = ComposeSlots.SET_LOCALS;
            ComposeHelpers2.set(composerImpl, locals, setLocals);
            Integer integer = hashCode;
            SetterBlock setHashCode = ComposeSlots.SET_HASH_CODE;
            ComposeHelpers2.set(composerImpl, integer, setHashCode);
            ComposeHelpers2.emitUnit(composerImpl);
            SetterBlock setModifier = ComposeSlots.SET_MODIFIER;
            ComposeHelpers2.set(composerImpl, wrapped, setModifier);
            WeakHashMap registry = WeakRefRegistry.CACHE;
            TypographyHolder typography = MiscUtils2.getViewHelper(composerImpl).insets;
            CachingNodeFactory densityKey = ComposeKeys.LOCAL_DENSITY;
            Config3 density = (Config3) composerImpl.consume(densityKey);
            // headerTop is the bar height converted to pixels plus the top inset in pixels. For
            // example, with a bar height of 56dp at density 3 (168px) and a top inset of 72px,
            // headerTop is 240px.
            float baseSize = typography.current().top;
            float spacingBase = SizeConstants.BAR_HEIGHT;
            float headerTop = DecodeHelper.dpToPx(spacingBase, composerImpl) + baseSize;
            // The collapsing header height is 48dp more than headerTop. In the same example, 48dp
            // at density 3 is 144px, so the header is 240 + 144 = 384px. pagerScroll supplies the
            // collapse state, the nested-scroll handler and the pixel offset used further down.
            ScrollDelegate pagerScroll = ComposeUtils4.rememberCollapsingHeader(DecodeHelper.dpToPx(48.0F, composerImpl) + headerTop, composerImpl, 0);
            MutableState selectedState = this.selectedTabState;
            // The value is read once here so every later branch sees the same snapshot of the
            // selected subject within this composition.
            NullableResult value = (NullableResult) selectedState.getValue();
            StateHolder7 stateHolder = pagerScroll.state;
            // This remember pattern repeats throughout: compare the key, read the slot, and
            // rebuild when the key changed or the slot still holds the EMPTY sentinel. Here the
            // ScrollLambda, variant 5, is rebuilt whenever a new pagerScroll instance arrives.
            boolean changed = composerImpl.changed(pagerScroll);
            Object scroll = composerImpl.rememberedValue();
            ComposeSlots emptySentinel = Content.EMPTY;
            if (changed || scroll == emptySentinel) {
                scroll = new ScrollLambda(pagerScroll, (byte) 5);
                composerImpl.setRememberedValue(scroll);
            }
            Modifier2 withCallback = MiscUtils3.withLayoutCallback(modifier, (Function1) scroll);
            // This padding is applied to both the background image and the info column.
            MessageList padding = PaddingHelper.createPadding(0.0F, 12.0F, 3);
            TypographyHolder typography2 = MiscUtils2.getViewHelper(composerImpl).insets;
            Config3 density2 = (Config3) composerImpl.consume(densityKey);
            float baseSize2 = typography2.current().top;
            // headerInset turns the same bar-plus-inset pixel sum back into dp, for example 240px
            // at density 3 gives 80dp. It sets the gradient height and the collapsed header
            // offset.
            float headerInset = DecodeHelper.pxToDp(composerImpl, MathHelper.fromFloat(DecodeHelper.dpToPx(spacingBase, composerImpl) + baseSize2));
            IntrinsicMeasurable measurePolicy2 = ComposeDefaults.resolveOverride(topStart, false);
            int hashCode1 = Long.hashCode(composerImpl.contextHash);
            ComposeEntry locals1 = composerImpl.currentLocals();
            Modifier2 wrapped2 = ComposeUtils.wrapComposed(composerImpl, withCallback);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers2.set(composerImpl, measurePolicy2, setMeasurePolicy);
            ComposeHelpers2.set(composerImpl, locals1, setLocals);
            ComposeUpdaters.sharedInstanceAt(hashCode1, composerImpl, setHashCode, composerImpl);
            ComposeHelpers2.set(composerImpl, wrapped2, setModifier);
            MiscUtils2.updateNodeProperties(composerImpl, androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(modifier, 1.0F), 350.0F));
            // This replace group holds the painter selection. It is closed at the single endGroup
            // after the branches, so each branch must balance its own nested groups before
            // reaching that point.
            composerImpl.startReplaceGroup(-1253348272);
            int stateIndex;
            // Maps the result shape to an index: null is -1, Empty is 0, InProgressState is 1,
            // CancelResult is 2, Loaded is 3, and any other subtype is -2. Only 0 to 3 lead to a
            // painter or result.
            if (value == null) {
                stateIndex = -1;
            } else if (value instanceof Empty) {
                stateIndex = 0;
            } else if (value instanceof InProgressState) {
                stateIndex = 1;
            } else if (value instanceof CancelResult) {
                stateIndex = 2;
            } else if (value instanceof Loaded) {
                stateIndex = 3;
            } else {
                stateIndex = -2;
            }
            CachingNetworkScope loader = this.imageLoader;
            NullableResult resultState;
            // The chain branches on that index. Empty becomes Empty.of(null). InProgressState
            // builds a painter from its value if there is one. CancelResult is passed through as
            // is. Loaded builds a painter chosen by the subject type.
            if (stateIndex != 0) {
                ByteVariantHandler defaultIcon = ImageDefaults.LOGO_SCALE;
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        if (stateIndex != 3) {
                            ErrorLogger.logUnreachable();
                            return null;
                        }
                        // Maps the loaded subject to a kind: Player is 0, Team is 1, Tournament2
                        // is 2, and any other type is -2.
                        FlowRef subject = (FlowRef) ((Loaded) value).value;
                        int subjectKind;
                        if (subject == null) {
                            subjectKind = -1;
                        } else if (subject instanceof Player) {
                            subjectKind = 0;
                        } else if (subject instanceof Team) {
                            subjectKind = 1;
                        } else if (subject instanceof Tournament2) {
                            subjectKind = 2;
                        } else {
                            subjectKind = -2;
                        }
                        AsyncImagePainter painter;
                        if (subjectKind != 0) {
                            if (subjectKind != 1) {
                                if (subjectKind != 2) {
                                    // For an unsupported subject, an empty replace group is opened
                                    // and closed before throwing. This keeps the group structure
                                    // in place, and the IllegalStateException message is the
                                    // subject's description followed by " not supported".
                                    composerImpl.startReplaceGroup(653451123);
                                    composerImpl.endReplaceGroup(false);
                                    ErrorUtils.throwIllegalState(HashUtil.describe(subject, " not supported"));
                                    return null;
                                }
                                // The tournament branch opens two nested replace groups, 653450210
                                // and 760086789, and closes them with the two endReplaceGroup
                                // calls at its end.
                                composerImpl.startReplaceGroup(653450210);
                                Tournament2 tournament = (Tournament2) subject;
                                composerImpl.startReplaceGroup(760086789);
                                CoroutineOwner owner = (CoroutineOwner) composerImpl.consume(LocalCoroutineOwnerKey.LOCAL);
                                long teamId = tournament.id;
                                Region3 region = tournament.region;
                                LongId longId = new LongId(teamId);
                                // The checks are joined with the non-short-circuit | operator, so
                                // every changed call runs and records its key in the slot table,
                                // even after one of them has already returned true.
                                boolean changed2 = composerImpl.changedInstance(owner) | composerImpl.changed(loader) | composerImpl.changed(loader) | composerImpl.changed(tournament);
                                Object scroll2 = composerImpl.rememberedValue();
                                if (changed2 || scroll2 == emptySentinel) {
                                    // The remembered SuspendTask3 is the producer given to
                                    // produceText. produceText is keyed on a LongId built from the
                                    // tournament id, so the image URL text is produced again when
                                    // the id changes.
                                    scroll2 = new SuspendTask3(owner, loader, loader, tournament, null, (byte) 7);
                                    composerImpl.setRememberedValue(scroll2);
                                }
                                String imageUrl = (String) ComposeTextUtils.produceText(null, longId, (Function2) scroll2, composerImpl, 6).getValue();
                                Painter painterA = AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl);
                                DispatchLambda3 lambdaM = ImageKeys.TOURNAMENT_IMAGE;
                                Object tournamentImage = lambdaM.invoke(teamId);
                                Painter painterB = AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl);
                                DispatchLambda3 lambdaP = ImageKeys.REGION_IMAGE;
                                // The produced URL is the outer image model. Nested painters come
                                // from the tournament image key and from the region image key,
                                // built twice in the same shape for two argument positions. Every
                                // level uses drawable 2131231131 and the LOGO_SCALE setting.
                                painter = AppHelpers2.loadImagePainter(imageUrl, painterA, AppHelpers2.loadImagePainter(tournamentImage, painterB, AppHelpers2.loadImagePainter(lambdaP.invoke(region.id), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), null, defaultIcon, composerImpl, 12587584, 880), null, null, defaultIcon, composerImpl, 12583488, 888), AppHelpers2.loadImagePainter(lambdaM.invoke(teamId), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppHelpers2.loadImagePainter(lambdaP.invoke(region.id), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), null, defaultIcon, composerImpl, 12587584, 880), null, null, defaultIcon, composerImpl, 12583488, 888), null, defaultIcon, composerImpl, 12587584, 880);
                                composerImpl.endReplaceGroup(false);
                                composerImpl.endReplaceGroup(false);
                            } else {
                                // The team branch has the same structure as the tournament branch.
                                // Its key is FollowedTeam(team.id), its producer is a remembered
                                // MultiStepCoroutine, and it has no region level in the painter
                                // nesting.
                                composerImpl.startReplaceGroup(653449026);
                                Team team = (Team) subject;
                                composerImpl.startReplaceGroup(1281194757);
                                CoroutineOwner owner = (CoroutineOwner) composerImpl.consume(LocalCoroutineOwnerKey.LOCAL);
                                long teamId = team.id;
                                FollowedTeam followed = new FollowedTeam(teamId);
                                boolean changed2 = composerImpl.changedInstance(owner) | composerImpl.changed(loader) | composerImpl.changed(team);
                                Object scroll2 = composerImpl.rememberedValue();
                                if (changed2 || scroll2 == emptySentinel) {
                                    CachingNetworkScope scope1;
                                    // The loader is assigned through scope1 inside the constructor
                                    // call and then written back to loader, so loader keeps the
                                    // same reference afterwards.
                                    scroll2 = new MultiStepCoroutine(owner, scope1 = loader, team, null, (byte) 28);
                                    loader = scope1;
                                    composerImpl.setRememberedValue(scroll2);
                                }
                                String imageUrl = (String) ComposeTextUtils.produceText(null, followed, (Function2) scroll2, composerImpl, 6).getValue();
                                Painter painterA = AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl);
                                DispatchLambda3 lambdaI = ImageKeys.TEAM_IMAGE;
                                Object teamImage = lambdaI.invoke(teamId);
                                Painter painterB = AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl);
                                Painter painterC = AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl);
                                DispatchLambda3 lambdaJ = ImageKeys.TEAM_FALLBACK_IMAGE;
                                // Nests the team image key painter inside the URL painter. The
                                // innermost argument is a painter built from the
                                // TEAM_FALLBACK_IMAGE model by loadImagePainterFromModel with
                                // arguments 0 and 62.
                                painter = AppHelpers2.loadImagePainter(imageUrl, painterA, AppHelpers2.loadImagePainter(teamImage, painterB, painterC, AppHelpers2.loadImagePainterFromModel(0, 62, composerImpl, lambdaJ.invoke(teamId)), null, defaultIcon, composerImpl, 12583488, 880), AppHelpers2.loadImagePainter(lambdaI.invoke(teamId), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppHelpers2.loadImagePainterFromModel(0, 62, composerImpl, lambdaJ.invoke(teamId)), null, defaultIcon, composerImpl, 12583488, 880), null, defaultIcon, composerImpl, 12587584, 880);
                                composerImpl.endReplaceGroup(false);
                                composerImpl.endReplaceGroup(false);
                            }
                        } else {
                            composerImpl.startReplaceGroup(653446887);
                            // Player subjects skip the URL production and ask MatchComposables for
                            // the logo painter directly, passing false.
                            painter = MatchComposables.buildLogoPainter(loader, (Player) subject, false, composerImpl);
                            composerImpl.endReplaceGroup(false);
                        }
                        // Wraps the painter as Loaded so the later extraction can tell it apart
                        // from an in-progress painter.
                        resultState = new Loaded(painter);
                    } else {
                        // A CancelResult is passed through unchanged, so the extraction below
                        // yields no painter and the placeholder drawable is shown.
                        CancelResult cancel = (CancelResult) value;
                        resultState = cancel;
                        Throwable error = cancel.error;
                    }
                } else {
                    // The in-progress branch repeats the Loaded logic on the partial value, so an
                    // image can show while loading continues. A null partial value gives a null
                    // painter without opening any subject group.
                    Object previous = ((InProgressState) value).value;
                    AsyncImagePainter painter;
                    if (previous != null) {
                        FlowRef flowRef = (FlowRef) previous;
                        // Because previous is already non-null here, there is no -1 case, and
                        // unknown types become -2.
                        int subjectKind;
                        if (flowRef instanceof Player) {
                            subjectKind = 0;
                        } else if (flowRef instanceof Team) {
                            subjectKind = 1;
                        } else if (flowRef instanceof Tournament2) {
                            subjectKind = 2;
                        } else {
                            subjectKind = -2;
                        }
                        if (subjectKind != 0) {
                            if (subjectKind != 1) {
                                if (subjectKind != 2) {
                                    composerImpl.startReplaceGroup(653451123);
                                    composerImpl.endReplaceGroup(false);
                                    ErrorUtils.throwIllegalState(HashUtil.describe(flowRef, " not supported"));
                                    return null;
                                }
                                composerImpl.startReplaceGroup(653450210);
                                Tournament2 tournament = (Tournament2) flowRef;
                                Region3 region = tournament.region;
                                long teamId = tournament.id;
                                composerImpl.startReplaceGroup(760086789);
                                CoroutineOwner owner = (CoroutineOwner) composerImpl.consume(LocalCoroutineOwnerKey.LOCAL);
                                LongId longId = new LongId(teamId);
                                boolean changed2 = composerImpl.changedInstance(owner) | composerImpl.changed(loader) | composerImpl.changed(loader) | composerImpl.changed(tournament);
                                Object scroll2 = composerImpl.rememberedValue();
                                if (changed2 || scroll2 == emptySentinel) {
                                    scroll2 = new SuspendTask3(owner, loader, loader, tournament, null, (byte) 7);
                                    composerImpl.setRememberedValue(scroll2);
                                }
                                String imageUrl = (String) ComposeTextUtils.produceText(null, longId, (Function2) scroll2, composerImpl, 6).getValue();
                                Painter painterA = AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl);
                                DispatchLambda3 lambdaM = ImageKeys.TOURNAMENT_IMAGE;
                                Object tournamentImage = lambdaM.invoke(teamId);
                                Painter painterB = AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl);
                                DispatchLambda3 lambdaP = ImageKeys.REGION_IMAGE;
                                painter = AppHelpers2.loadImagePainter(imageUrl, painterA, AppHelpers2.loadImagePainter(tournamentImage, painterB, AppHelpers2.loadImagePainter(lambdaP.invoke(region.id), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), null, defaultIcon, composerImpl, 12587584, 880), null, null, defaultIcon, composerImpl, 12583488, 888), AppHelpers2.loadImagePainter(lambdaM.invoke(teamId), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppHelpers2.loadImagePainter(lambdaP.invoke(region.id), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), null, defaultIcon, composerImpl, 12587584, 880), null, null, defaultIcon, composerImpl, 12583488, 888), null, defaultIcon, composerImpl, 12587584, 880);
                                composerImpl.endReplaceGroup(false);
                                composerImpl.endReplaceGroup(false);
                            } else {
                                composerImpl.startReplaceGroup(653449026);
                                Team team = (Team) flowRef;
                                long teamId = team.id;
                                composerImpl.startReplaceGroup(1281194757);
                                CoroutineOwner owner = (CoroutineOwner) composerImpl.consume(LocalCoroutineOwnerKey.LOCAL);
                                FollowedTeam followed = new FollowedTeam(teamId);
                                boolean changed2 = composerImpl.changedInstance(owner) | composerImpl.changed(loader) | composerImpl.changed(team);
                                Object scroll2 = composerImpl.rememberedValue();
                                if (changed2 || scroll2 == emptySentinel) {
                                    CachingNetworkScope scope1;
                                    scroll2 = new MultiStepCoroutine(owner, scope1 = loader, team, null, (byte) 28);
                                    loader = scope1;
                                    composerImpl.setRememberedValue(scroll2);
                                }
                                // This team path reads the produced text through
                                // MatchComposables.unwrapText, not getValue, before using it as
                                // the outer model.
                                String s = MatchComposables.unwrapText(ComposeTextUtils.produceText(null, followed, (Function2) scroll2, composerImpl, 6));
                                Painter painterA = AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl);
                                DispatchLambda3 lambdaI = ImageKeys.TEAM_IMAGE;
                                Object teamImage = lambdaI.invoke(teamId);
                                Painter painterB = AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl);
                                Painter painterC = AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl);
                                DispatchLambda3 lambdaJ = ImageKeys.TEAM_FALLBACK_IMAGE;
                                painter = AppHelpers2.loadImagePainter(s, painterA, AppHelpers2.loadImagePainter(teamImage, painterB, painterC, AppHelpers2.loadImagePainterFromModel(0, 62, composerImpl, lambdaJ.invoke(teamId)), null, defaultIcon, composerImpl, 12583488, 880), AppHelpers2.loadImagePainter(lambdaI.invoke(teamId), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl), AppHelpers2.loadImagePainterFromModel(0, 62, composerImpl, lambdaJ.invoke(teamId)), null, defaultIcon, composerImpl, 12583488, 880), null, defaultIcon, composerImpl, 12587584, 880);
                                composerImpl.endGroup();
                                composerImpl.endGroup();
                            }
                        } else {
                            composerImpl.startReplaceGroup(653446887);
                            painter = MatchComposables.buildLogoPainter(loader, (Player) flowRef, false, composerImpl);
                            composerImpl.endGroup();
                        }
                    } else {
                        painter = null;
                    }
                    // The painter, which may be null, is wrapped as in progress so the extraction
                    // below treats it the same as a loaded one.
                    resultState = InProgressState.of(painter);
                }
            } else {
                resultState = Empty.of(null);
            }
            composerImpl.endGroup();
            // resultKind uses its own numbering, different from stateIndex: 0 unwraps Loaded, 1
            // unwraps InProgressState, and anything else gives null. For example, a CancelResult
            // or Empty result gives a null painterFinal.
            int resultKind = HashUtil.resultKind(resultState);
            Painter painterFinal = (Painter) (resultKind != 0 ? resultKind != 1 ? null : ((InProgressState) resultState).value : ((Loaded) resultState).value);
            // Each branch uses its own replace group key, so the placeholder painter resource is
            // kept only while no subject painter exists. When a painter later appears, that group
            // is dropped instead of being mismatched.
            if (painterFinal == null) {
                composerImpl.startReplaceGroup(-1253340857);
                painterFinal = AppUiUtils2.loadPainterResource(2131231131, 0, composerImpl);
                composerImpl.endGroup();
            } else {
                composerImpl.startReplaceGroup(-1253348452);
                composerImpl.endGroup();
            }
            CallbackPair teamPairSpec = AppUtils6.teamPairSpec;
            Object stateValue;
            // Gets the current collapse state. If the holder is not immediate, the value is read
            // inside an entered snapshot and remembered per stateHolder. If it is immediate, it is
            // read directly, and an empty group keeps the slot layout of the two paths distinct.
            if (!stateHolder.isImmediate()) {
                composerImpl.startReplaceGroup(1666573488);
                boolean changed3 = composerImpl.changed(stateHolder);
                stateValue = composerImpl.rememberedValue();
                if (changed3 || stateValue == emptySentinel) {
                    StateChange change1 = ComposeHelpers2.currentSnapshot();
                    Function1 function;
                    if (change1 != null) {
                        function = change1.readObserver();
                    } else {
                        function = null;
                    }
                    // restoreSnapshot runs in finally, so the previous snapshot and its read
                    // observer come back even if get throws.
                    StateChange change2 = ComposeHelpers2.enterSnapshot(change1);
                    try {
                        stateValue = stateHolder.get();
                    } finally {
                        ComposeHelpers2.restoreSnapshot(change1, change2, function);
                    }
                    composerImpl.setRememberedValue(stateValue);
                }
                composerImpl.endGroup();
            } else {
                composerImpl.startReplaceGroup(1666827533);
                composerImpl.endGroup();
                stateValue = stateHolder.get();
            }
            DelayedUpdate delayed = (DelayedUpdate) stateValue;
            // Header offset and alpha follow the collapse state of the header.
            composerImpl.startReplaceGroup(-483807693);
            float currentOffset;
            // Collapsed moves the background up by headerInset + 48 - 350 dp. Example: headerInset
            // 80 gives 80 + 48 - 350 = -222dp, and Expanded gives 0. Any other enum value is
            // reported and invoke returns null.
            switch (delayed) {
                case Collapsed:
                    currentOffset = headerInset + 48.0F - 350.0F;
                    break;
                case Expanded:
                    currentOffset = 0.0F;
                    break;
                default:
                    ErrorLogger.logUnreachable();
                    return null;
            }
            composerImpl.endGroup();
            Dp currentOffsetDp = Dp.of(currentOffset);
            boolean changed4 = composerImpl.changed(stateHolder);
            Object delayedState = composerImpl.rememberedValue();
            if (changed4 || delayedState == emptySentinel) {
                // Variant 0 of DerivedStateLambda gives the target collapse state. Remembering the
                // derived state per stateHolder means the derivation object is created only when
                // the holder changes.
                delayedState = RememberHelper.derive(new DerivedStateLambda(stateHolder, (byte) 0));
                composerImpl.setRememberedValue(delayedState);
            }
            DelayedUpdate targetState = (DelayedUpdate) ((State) delayedState).getValue();
            composerImpl.startReplaceGroup(-483807693);
            float targetOffset;
            // The target value uses the same mapping as the current value, so when both states
            // agree the transition has nothing to animate. Example: a target of Collapsed with
            // headerInset 80 also gives -222dp.
            switch (targetState) {
                case Collapsed:
                    targetOffset = headerInset + 48.0F - 350.0F;
                    break;
                case Expanded:
                    targetOffset = 0.0F;
                    break;
                default:
                    ErrorReporter3.report();
                    return null;
            }
            composerImpl.endGroup();
            Dp targetOffsetDp = Dp.of(targetOffset);
            boolean changed5 = composerImpl.changed(stateHolder);
            Object delayedState2 = composerImpl.rememberedValue();
            if (changed5 || delayedState2 == emptySentinel) {
                delayedState2 = RememberHelper.derive(new DerivedStateLambda(stateHolder, (byte) 1));
                composerImpl.setRememberedValue(delayedState2);
            }
            ((PairMatcher) ((State) delayedState2).getValue()).getClass();
            composerImpl.startReplaceGroup(1954450884);
            // The offset tween uses SLIDE easing, and the alpha tween below uses FADE easing.
            CacheSpec cacheSpec = ComposeLambdaKt.tweenSpec(0, 0, Easings.SLIDE, 3);
            composerImpl.endReplaceGroup(false);
            // The animated offset from this transition is read by ModifierLambda variants 0 and 1.
            // That moves both the background image and the info column with the collapse state.
            AnimatedTransition composerFinal = FootballUiUtils2.animateTransition(stateHolder, currentOffsetDp, targetOffsetDp, cacheSpec, teamPairSpec, composerImpl, 196608);
            Modifier2 modifierB = androidx.compose.foundation.layout.b.f(modifier);
            IconSource iconSource = IconSource.INSTANCE;
            Modifier2 modifierC = iconSource.fillParent(modifierB);
            boolean changed6 = composerImpl.changed(composerFinal);
            Object modifierLambda = composerImpl.rememberedValue();
            if (changed6 || modifierLambda == emptySentinel) {
                // ModifierLambda is remembered per transition object, so its layout function keeps
                // reading the same animation while that object stays the same.
                modifierLambda = new ModifierLambda(composerFinal, (byte) 0);
                composerImpl.setRememberedValue(modifierLambda);
            }
            // The layout function is applied first and then the shared padding, so the padding is
            // added inside the offset box.
            Modifier2 modifierD = PaddingModifiers.withPadding(AppUtils6.applyLayoutFn(modifierC, (Function1) modifierLambda), padding);
            Pair[] pairs = new Pair[2];
            long black = ColorValue.BLACK;
            // Black at 0.5 alpha goes into the BlendModeColorFilter2 so the background image is
            // drawn darkened under the header text.
            long dimColor = ColorValue.withAlpha(0.5F, black);
            BlendModeColorFilter2 colorFilter = new BlendModeColorFilter2(16, dimColor);
            // The image is drawn with the content description "backgroundImage" and
            // BACKGROUND_SCALE.
            DecodeHelper.drawImage(painterFinal, "backgroundImage", modifierD, null, ImageDefaults.BACKGROUND_SCALE, 0.0F, colorFilter, composerImpl, 24632, 40);
            // The gradient is sized from headerInset, the dp height of the bar plus the top inset.
            Modifier2 modifierE = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.f(modifier), headerInset);
            // The gradient runs from 20% black at stop 0.0 to fully transparent at stop 0.7, and
            // the rest stays transparent.
            pairs[0] = GradientStops.stop(0.0F, ColorValue.box(ColorValue.withAlpha(0.2F, black)));
            pairs[1] = GradientStops.stop(0.7F, ColorValue.box(ColorValue.TRANSPARENT));
            MiscUtils2.updateNodeProperties(composerImpl, FootballUiUtils2.sizeModifierNonNull(modifierE, SessionConfigHelper.gradientOf(pairs), null, 6));
            CallbackPair pTeamPairSpec = AppUtils6.teamPairSpecAlt;
            Object stateValue2;
            if (!stateHolder.isImmediate()) {
                composerImpl.startReplaceGroup(1666573488);
                boolean changed7 = composerImpl.changed(stateHolder);
                stateValue2 = composerImpl.rememberedValue();
                if (changed7 || stateValue2 == emptySentinel) {
                    StateChange change1 = ComposeHelpers2.currentSnapshot();
                    Function1 function;
                    if (change1 != null) {
                        function = change1.readObserver();
                    } else {
                        function = null;
                    }
                    StateChange change2 = ComposeHelpers2.enterSnapshot(change1);
                    try {
                        stateValue2 = stateHolder.get();
                    } finally {
                        ComposeHelpers2.restoreSnapshot(change1, change2, function);
                    }
                    composerImpl.setRememberedValue(stateValue2);
                }
                composerImpl.endGroup();
            } else {
                composerImpl.startReplaceGroup(1666827533);
                composerImpl.endGroup();
                stateValue2 = stateHolder.get();
            }
            DelayedUpdate delayed2 = (DelayedUpdate) stateValue2;
            composerImpl.startReplaceGroup(1028463590);
            float currentAlpha;
            // Alpha is 0 when Collapsed and 1 when Expanded, so the info row fades out as the
            // header collapses.
            switch (delayed2) {
                case Collapsed:
                    currentAlpha = 0.0F;
                    break;
                case Expanded:
                    currentAlpha = 1.0F;
                    break;
                default:
                    ErrorReporter3.report();
                    return null;
            }
            composerImpl.endGroup();
            Float currentAlphaValue = currentAlpha;
            boolean changed8 = composerImpl.changed(stateHolder);
            Object delayedState3 = composerImpl.rememberedValue();
            if (changed8 || delayedState3 == emptySentinel) {
                delayedState3 = RememberHelper.derive(new DerivedStateLambda(stateHolder, (byte) 2));
                composerImpl.setRememberedValue(delayedState3);
            }
            DelayedUpdate targetState2 = (DelayedUpdate) ((State) delayedState3).getValue();
            composerImpl.startReplaceGroup(1028463590);
            float targetAlpha;
            switch (targetState2) {
                case Collapsed:
                    targetAlpha = 0.0F;
                    break;
                case Expanded:
                    targetAlpha = 1.0F;
                    break;
                default:
                    ErrorReporter3.report();
                    return null;
            }
            composerImpl.endGroup();
            Float targetAlphaValue = targetAlpha;
            boolean changed9 = composerImpl.changed(stateHolder);
            Object delayedState4 = composerImpl.rememberedValue();
            if (changed9 || delayedState4 == emptySentinel) {
                delayedState4 = RememberHelper.derive(new DerivedStateLambda(stateHolder, (byte) 3));
                composerImpl.setRememberedValue(delayedState4);
            }
            ((PairMatcher) ((State) delayedState4).getValue()).getClass();
            composerImpl.startReplaceGroup(1055340807);
            CacheSpec cacheSpec1 = ComposeLambdaKt.tweenSpec(0, 0, CompositionUtils.FADE, 3);
            composerImpl.endReplaceGroup(false);
            // This transition uses the alternate pair spec, teamPairSpecAlt, and animates a Float
            // rather than a Dp.
            AnimatedTransition composerFinal1 = FootballUiUtils2.animateTransition(stateHolder, currentAlphaValue, targetAlphaValue, cacheSpec1, pTeamPairSpec, composerImpl, 196608);
            Modifier2 modifierF = iconSource.align(modifier, SessionConfigHelper.BOX_ALIGNMENT);
            // This lambda is keyed on the offset transition, composerFinal, not the alpha one. It
            // is variant 1, so the column moves with the background.
            boolean changed10 = composerImpl.changed(composerFinal);
            Object modifierLambda2 = composerImpl.rememberedValue();
            if (changed10 || modifierLambda2 == emptySentinel) {
                modifierLambda2 = new ModifierLambda(composerFinal, (byte) 1);
                composerImpl.setRememberedValue(modifierLambda2);
            }
            Modifier2 modifierG = PaddingModifiers.withPadding(AppUtils6.applyLayoutFn(modifierF, (Function1) modifierLambda2), padding);
            ContentScaleHelper contentScale = UiHelpers.COLUMN_ARRANGEMENT;
            VerticalAlignment verticalStart = SessionConfigHelper.COLUMN_ALIGNMENT;
            // The column measure policy uses COLUMN_ARRANGEMENT and COLUMN_ALIGNMENT and holds the
            // info row followed by the tab row.
            ColumnMeasurePolicy measurePolicy1 = ColumnLayout.measurePolicy(contentScale, verticalStart, composerImpl, 0);
            int hashCode2 = Long.hashCode(CompositionUtils.currentKeyHash(composerImpl));
            ComposeEntry locals2 = composerImpl.currentLocalsMap();
            Modifier2 wrapped3 = ComposeUtils.wrapComposed(composerImpl, modifierG);
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers2.set(composerImpl, measurePolicy1, setMeasurePolicy);
            ComposeHelpers2.set(composerImpl, locals2, setLocals);
            ComposeUpdaters.sharedInstanceAt(hashCode2, composerImpl, setHashCode, composerImpl);
            ComposeHelpers2.set(composerImpl, wrapped3, setModifier);
            VerticalBias vertical = SessionConfigHelper.ROW_ALIGNMENT;
            ByteVariantHandler fillSpec = UiHelpers.ROW_ARRANGEMENT;
            // The row gets 16dp horizontal padding, and ModifierLambda variant 2 is bound to the
            // alpha transition, so only this row fades.
            Modifier2 spacedModifier = AppHelpers3.paddingSymmetricDefault(androidx.compose.foundation.layout.b.f(modifier), 16.0F, 0.0F, 2);
            boolean changed11 = composerImpl.changed(composerFinal1);
            Object modifierLambda3 = composerImpl.rememberedValue();
            if (changed11 || modifierLambda3 == emptySentinel) {
                modifierLambda3 = new ModifierLambda(composerFinal1, (byte) 2);
                composerImpl.setRememberedValue(modifierLambda3);
            }
            Modifier2 modifierH = AppUtils6.applyLayoutFn(spacedModifier, (Function1) modifierLambda3);
            // The row policy uses ROW_ARRANGEMENT with ROW_ALIGNMENT and a flags argument of 54.
            RowMeasurePolicy rowPolicy = RowLayoutHelper.measurePolicy(fillSpec, vertical, composerImpl, 54);
            int hashCode3 = Long.hashCode(CompositionUtils.currentKeyHash(composerImpl));
            ComposeEntry locals3 = composerImpl.currentLocalsMap();
            Modifier2 wrapped4 = ComposeUtils.wrapComposed(composerImpl, modifierH);
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers2.set(composerImpl, rowPolicy, setMeasurePolicy);
            ComposeHelpers2.set(composerImpl, locals3, setLocals);
            ComposeUpdaters.sharedInstanceAt(hashCode3, composerImpl, setHashCode, composerImpl);
            ComposeHelpers2.set(composerImpl, wrapped4, setModifier);
            // The inner column gets weight 1 with the fill flag false, so it takes the row width
            // left after the state bar.
            WeightSpec weight = new WeightSpec(1.0F, false);
            ColumnMeasurePolicy measurePolicy3 = ColumnLayout.measurePolicy(contentScale, verticalStart, composerImpl, 0);
            int hashCode4 = Long.hashCode(CompositionUtils.currentKeyHash(composerImpl));
            ComposeEntry locals4 = composerImpl.currentLocalsMap();
            Modifier2 wrapped5 = ComposeUtils.wrapComposed(composerImpl, weight);
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers2.set(composerImpl, measurePolicy3, setMeasurePolicy);
            ComposeHelpers2.set(composerImpl, locals4, setLocals);
            ComposeUpdaters.sharedInstanceAt(hashCode4, composerImpl, setHashCode, composerImpl);
            ComposeHelpers2.set(composerImpl, wrapped5, setModifier);
            AppUiUtils.ZERO_PLACEHOLDER(value, ColorDefaults.colorFor(255, composerImpl, false), null, null, composerImpl, 0);
            boolean changed12 = composerImpl.changed(value);
            Object cachedState1 = composerImpl.rememberedValue();
            // The region memo is keyed on value and keeps the result's shape. typeIndex 0 gives
            // Empty, 1 in progress, 2 cancel, and 3 loaded, matching the casts below.
            if (changed12 || cachedState1 == emptySentinel) {
                int valueKind = ErrorThrower.typeIndex(value);
                if (valueKind != 0) {
                    if (valueKind != 1) {
                        if (valueKind != 2) {
                            if (valueKind != 3) {
                                ErrorReporter3.report();
                                return null;
                            }
                            FlowRef subject = (FlowRef) ((Loaded) value).value;
                            // tabTypeOf numbers subjects as 0 Player, 1 Team and 2 Tournament2.
                            // Any other number throws " not supported".
                            int subjectKind = ErrorThrower.tabTypeOf(subject);
                            Region3 region;
                            if (subjectKind != 0) {
                                if (subjectKind != 1) {
                                    if (subjectKind != 2) {
                                        ErrorUtils.throwIllegalState(HashUtil.describe(subject, " not supported"));
                                        return null;
                                    }
                                    region = ((Tournament2) subject).region;
                                    Tournament2.Companion.getClass();
                                    Long[] presetIds = Tournament2.PRESET_REGION_IDS;
                                    // A tournament region whose id appears in PRESET_REGION_IDS
                                    // becomes null, so no region is passed on for it. Player and
                                    // team regions are kept as they are.
                                    if (DecodeUtil.containsId(region.id, presetIds)) {
                                        region = null;
                                    }
                                } else {
                                    region = ((Team) subject).region;
                                }
                            } else {
                                region = ((Player) subject).region;
                            }
                            cachedState1 = Loaded.of(region);
                        } else {
                            cachedState1 = CancelResult.of(((CancelResult) value).error);
                        }
                    } else {
                        Object previous = ((InProgressState) value).value;
                        Region3 region;
                        if (previous != null) {
                            FlowRef flowRef = (FlowRef) previous;
                            int subjectKind = ErrorThrower.tabTypeOf(flowRef);
                            if (subjectKind == 0) {
                                region = ((Player) flowRef).region;
                            } else if (subjectKind == 1) {
                                region = ((Team) flowRef).region;
                            } else {
                                if (subjectKind != 2) {
                                    ErrorUtils.throwIllegalState(HashUtil.describe(flowRef, " not supported"));
                                    return null;
                                }
                                region = ((Tournament2) flowRef).region;
                                Tournament2.Companion.getClass();
                                Long[] presetIds = Tournament2.PRESET_REGION_IDS;
                                if (DecodeUtil.containsId(region.id, presetIds)) {
                                    region = null;
                                }
                            }
                        } else {
                            region = null;
                        }
                        // An in-progress result with no partial value still produces
                        // InProgressState.of(null), so the consumer can tell loading apart from
                        // empty.
                        cachedState1 = InProgressState.of(region);
                    }
                } else {
                    cachedState1 = Empty.of(null);
                }
                composerImpl.setRememberedValue(cachedState1);
            }
            NullableResult tabState = (NullableResult) cachedState1;
            boolean changed13 = composerImpl.changed(value);
            Object cachedState2 = composerImpl.rememberedValue();
            // The parent id memo is also keyed on value. It takes parent.id from whichever subject
            // type is present and gives null when the subject has no parent.
            if (changed13 || cachedState2 == emptySentinel) {
                int valueKind = ErrorThrower.typeIndex(value);
                NullableResult tabState2;
                if (valueKind != 0) {
                    if (valueKind != 1) {
                        if (valueKind != 2) {
                            if (valueKind != 3) {
                                ErrorReporter3.report();
                                return null;
                            }
                            FlowRef subject = (FlowRef) ((Loaded) value).value;
                            int subjectKind = ErrorThrower.tabTypeOf(subject);
                            Long parentId;
                            if (subjectKind != 0) {
                                if (subjectKind != 1) {
                                    if (subjectKind != 2) {
                                        ErrorUtils.throwIllegalState(HashUtil.describe(subject, " not supported"));
                                        return null;
                                    }
                                    IdHolder parent = ((Tournament2) subject).parent;
                                    if (parent != null) {
                                        parentId = parent.id;
                                    } else {
                                        parentId = null;
                                    }
                                } else {
                                    IdHolder parent = ((Team) subject).parent;
                                    if (parent != null) {
                                        parentId = parent.id;
                                    } else {
                                        parentId = null;
                                    }
                                }
                            } else {
                                IdHolder parent = ((Player) subject).parent;
                                if (parent != null) {
                                    parentId = parent.id;
                                } else {
                                    parentId = null;
                                }
                            }
                            tabState2 = Loaded.of(parentId);
                        } else {
                            tabState2 = CancelResult.of(((CancelResult) value).error);
                        }
                    } else {
                        Object previous = ((InProgressState) value).value;
                        Long parentId;
                        if (previous != null) {
                            FlowRef flowRef = (FlowRef) previous;
                            int subjectKind = ErrorThrower.tabTypeOf(flowRef);
                            if (subjectKind != 0) {
                                if (subjectKind != 1) {
                                    if (subjectKind != 2) {
                                        ErrorUtils.throwIllegalState(HashUtil.describe(flowRef, " not supported"));
                                        return null;
                                    }
                                    IdHolder parent = ((Tournament2) flowRef).parent;
                                    if (parent != null) {
                                        parentId = parent.id;
                                    } else {
                                        parentId = null;
                                    }
                                } else {
                                    IdHolder parent = ((Team) flowRef).parent;
                                    if (parent != null) {
                                        parentId = parent.id;
                                    } else {
                                        parentId = null;
                                    }
                                }
                            } else {
                                IdHolder parent = ((Player) flowRef).parent;
                                if (parent != null) {
                                    parentId = parent.id;
                                } else {
                                    parentId = null;
                                }
                            }
                        } else {
                            parentId = null;
                        }
                        tabState2 = InProgressState.of(parentId);
                    }
                } else {
                    tabState2 = Empty.of(null);
                }
                int tabKind = HashUtil.resultKind(tabState2);
                // Only a Loaded or InProgressState parent id survives the unwrap. Example: a
                // loaded team whose parent id is 42 gives 42, while a cancelled or empty result
                // gives null.
                cachedState2 = (Long) (tabKind != 0 ? tabKind != 1 ? null : ((InProgressState) tabState2).value : ((Loaded) tabState2).value);
                composerImpl.setRememberedValue(cachedState2);
            }
            Long tabParentId = (Long) cachedState2;
            TextStyles tokens = ColorTokens.INSTANCE;
            // Receives the region result and the parent id, with the theme primary color and the
            // secondary color at 30% alpha.
            AppUiUtils.GoalsSectionFn(tabState, tabParentId, ColorTokens.current(composerImpl).colors.primary, ColorValue.withAlpha(0.3F, ColorTokens.current(composerImpl).colors.secondary), composerImpl, 24576);
            // Closes the weighted column. The state bar that follows sits beside it in the row.
            composerImpl.endNode();
            FollowTextButtonStyle textStyle = ComposableRowWidget.defaultTextStyle(composerImpl);
            // The state bar gets the raw value, so it can show loading or cancelled states
            // directly. Its modifier gets 16 as the last padding value.
            StateBars.StateBar(value, AppHelpers3.paddingValuesDefault(modifier, 0.0F, 0.0F, 0.0F, 16.0F, 7), textStyle, composerImpl);
            // Closes the row, so the tab row below is added to the column.
            composerImpl.endNode();
            composerImpl.startReplaceGroup(-1198218979);
            State tabs = this.tabsState;
            // The tab list is read from the state here. Reading it inside composition makes this
            // group recompose when the list changes.
            Iterable tabList = (Iterable) (List) tabs.getValue();
            ArrayList list = new ArrayList<>(CollectionsHelper.collectionSize(tabList, 10));
            for (SlotKind tab : (Iterable<SlotKind>) tabList) {
                int keyId;
                int stringRes;
                // Each SlotKind has its own group key and string resource, so titles recompose per
                // kind. A kind not listed throws the error from unreachableError.
                switch (tab) {
                    case Overview:
                        keyId = 926141393;
                        stringRes = 2131821729;
                        break;
                    case Playoff:
                        keyId = 926143120;
                        stringRes = 2131821762;
                        break;
                    case Table:
                        keyId = 926144750;
                        stringRes = 2131821990;
                        break;
                    case Matches:
                        keyId = 926146384;
                        stringRes = 2131821590;
                        break;
                    case Videos:
                        keyId = 926148047;
                        stringRes = 2131822085;
                        break;
                    case Odds:
                        keyId = 926149620;
                        stringRes = 2131821694;
                        break;
                    case PlayerStats:
                        keyId = 926151578;
                        stringRes = 2131821757;
                        break;
                    default:
                        throw ErrorThrower.unreachableError(926140794, composerImpl, false);
                }
                // The title is added in the same order as the tab list, so title index n belongs
                // to page n in the shared pager.
                list.add(ResourceUtils.stringResource(composerImpl, keyId, stringRes, composerImpl, false));
            }
            composerImpl.endGroup();
            EntryCollection tabItems = AppHelpers3.toImmutableList(list);
            Modifier2 tabPadding = AppHelpers3.paddingValuesDefault(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            Function2 tabChange = this.onTabChange;
            boolean changed14 = composerImpl.changed(tabChange);
            Object tabLambda = composerImpl.rememberedValue();
            // The click lambda is rebuilt only when onTabChange changes. It captures the tabs
            // state object, not a list snapshot, so it reads the current tabs each time it is
            // called.
            if (changed14 || tabLambda == emptySentinel) {
                tabLambda = new ComposeLambda(tabs, tabChange, (byte) 21);
                composerImpl.setRememberedValue(tabLambda);
            }
            Function1 function = (Function1) tabLambda;
            Repository pager = this.pagerState;
            // The tab row shares the pager state with the pager below, so selecting a tab and
            // swiping pages stay in step.
            SharedHelpers.DrawChart(pager, tabItems, tabPadding, function, composerImpl, 3456);
            // Closes the column. renderTabs is then added to the inner box that holds the header
            // content.
            composerImpl.endNode();
            // Each of the three slot lambdas is remembered under its own fixed key. The header
            // gets the value and the alpha transition, the middle slot gets navController, and the
            // footer gets value, loader and stateHolder.
            ComposableLambdaImpl tabHeader = ComposeUtils.rememberValueHolder(1367264942, true, new ComposeLambda5(value, composerFinal1, (byte) 9), composerImpl);
            ComposableLambdaImpl tabContent = ComposeUtils.rememberValueHolder(-338864660, true, new ComposableLambda3(navController, (byte) 1), composerImpl);
            ComposableLambdaImpl tabFooter = ComposeUtils.rememberValueHolder(1328455395, true, new SwitchLambda3(value, loader, stateHolder, (byte) 3), composerImpl);
            float defaultSize = SizeConstants.DEFAULT_SIZE;
            long bgColor = ColorValue.TRANSPARENT;
            TextStyles typographyTokens = ColorTokens.INSTANCE;
            // The tab colors use a transparent background with the primary theme color in two
            // positions. The flags 3462 and 178 go to renderTabs.
            FlingSettleKt.renderTabs(tabHeader, null, tabContent, tabFooter, 0.0F, null, SizeConstants.tabColors(bgColor, 0L, ColorTokens.current(composerImpl).colors.primary, 0L, ColorTokens.current(composerImpl).colors.primary, composerImpl, 42), null, composerImpl, 3462, 178);
            // Closes the inner box, so the pager that follows becomes a sibling of the header
            // inside the root box.
            composerImpl.endNode();
            List tabValues = (List) tabs.getValue();
            FlingNestedScrollHandler scrollHandler = pagerScroll.nestedScroll;
            // The pager's padding comes from pagerScroll.offset converted to dp, passed as the
            // fourth value. Example: an offset of 300px at density 2.5 gives 120dp.
            Modifier2 pagerModifier = AppHelpers3.paddingValuesDefault(androidx.compose.foundation.layout.b.d(modifier), 0.0F, 0.0F, 0.0F, DecodeHelper.pxToDp(composerImpl, MathHelper.fromFloat(pagerScroll.offset)), 7);
            boolean changed15 = composerImpl.changed(pagerScroll);
            Object scrollLambda2 = composerImpl.rememberedValue();
            if (changed15 || scrollLambda2 == emptySentinel) {
                // ScrollLambda variant 6 is remembered per pagerScroll, like variant 5 on the
                // inner box, so both follow the same header state.
                scrollLambda2 = new ScrollLambda(pagerScroll, (byte) 6);
                composerImpl.setRememberedValue(scrollLambda2);
            }
            // The pager gets the tab list, the shared pager state, the nested-scroll handler and
            // 16dp spacing. Each page is rendered by a remembered PanelSlotRenderer that captures
            // every callback, selectedState, startTab and endTab.
            FootballUiUtils2.StatsSectionTable(tabValues, pager, androidx.compose.ui.platform.a.a(AppUtils6.applyLayoutFn(pagerModifier, (Function1) scrollLambda2), "tournament:pager"), null, 1, false, 16.0F, scrollHandler, ComposeUtils.rememberValueHolder(-399704144, true, new PanelSlotRenderer(this.headerHeight, loader, this.onTitleClick, this.onMatchClick, this.onOddsClick, this.onTableClick, tabChange, this.onPlayoffClick, this.onVideoClick, this.onOverviewClick, scrollState, this.headerState, onBack, selectedState, this.startTab, this.endTab), composerImpl), composerImpl, 102260736, 40);
            // Closes the root box and balances the node opened at the top of invoke.
            composerImpl.endNode();
        } else {
            // When shouldUpdate returns false, the composer jumps over this group, and the nodes
            // and remembered values from the last composition are kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

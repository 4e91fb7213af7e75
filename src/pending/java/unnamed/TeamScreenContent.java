/*
 * Renders an entity detail screen as a Compose content lambda. invoke receives the Composer and
 * change flags, registers a remembered effect tied to the team state and the screen, then emits
 * nested layout nodes: a collapsing header and a pager below it. The header's background image,
 * title, region and country subtitle all come from one LoadState read from teamState. That state's
 * loaded or previous value may be a Player, Team or Tournament2. One remembered scroll behavior
 * supplies the transition whose current and target LoadMode drive the header's offset and alpha
 * animations. Its connection and offset are handed to the pager. Each startReusableNode is closed
 * by a later endNode, so the outer box, header box, content column, row and text column close in
 * reverse of the order they opened.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import coil.compose.AsyncImagePainter;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every input the screen needs as final fields and reads them on each call. Because it
 * implements Function2, the runtime calls invoke with the Composer and an Integer of change flags.
 * On normal completion it returns Unit; the failure branches return null after raising or
 * reporting a missing branch.
 */
public final class TeamScreenContent implements Function2 {
    /**
     * Used by rememberTeamKey, the effect, the image URL producers, the app bar actions and the
     * pager content. It is compared with composer.changed, so a different container rebuilds the
     * remembered effect and producers.
     */
    public final AppContainer container;
    /**
     * Passed into TeamEffect and compared on every composition; a change rebuilds the remembered
     * effect.
     */
    public final boolean active;
    /**
     * LoadState of the displayed entity. It is read once as the effect key and again for the
     * header, and is passed unchanged to TeamEffect and TeamPagerContent. The constructor receives
     * a WritableState, but only the State view is kept.
     */
    public final State teamState;
    /**
     * Compared by instance identity and captured by TeamEffect; a new scope object rebuilds the
     * effect.
     */
    public final CoroutineScope2 scope;
    /**
     * Compared by ordinal, together with the screen consumed from LocalScreenName; both go into
     * TeamEffect.
     */
    public final ScreenName screenName;
    /**
     * Only used by the navigation lambda of the top app bar.
     */
    public final OnBackAction onBack;
    /**
     * Shared by the tab row (DrawChart) and the pager, so both work from the same object.
     */
    public final Repository repository;
    /**
     * Ordered tabs. The same collection supplies the tab labels, the selection callback and the
     * pager content, so a label's position always matches its tab's position.
     */
    public final EntryCollection tabs;
    /**
     * Receives tab selections through TabSelectCallback and is also handed to the pager content.
     */
    public final Function2 onTabSelected;
    /**
     * Only forwarded to TeamPagerContent; the header layout never reads it.
     */
    public final float topPadding;
    public final Function2 headerContent;
    /**
     * This and the click handlers after it are not used by the header. Each is forwarded unchanged
     * into TeamPagerContent.
     */
    public final Function2 onMatchClick;
    public final Function2 onPlayerClick;
    public final ThreeArgFunction onTeamClick;
    public final Function2 onTournamentClick;
    public final Function2 onVideoClick;
    public final ThreeArgFunction onNewsClick;
    /**
     * Forwarded with refreshing to the pager content only.
     */
    public final State refreshAction;
    public final State refreshing;

    /**
     * Stores each argument unchanged, with no checks. A null argument surfaces only when invoke
     * dereferences it, for example screenName.ordinal() throws at once for a null screenName.
     */
    public TeamScreenContent(AppContainer container, boolean active, WritableState teamState, CoroutineScope2 scope,
            ScreenName screenName, OnBackAction onBack, Repository repository, EntryCollection tabs,
            Function2 onTabSelected, float topPadding, Function2 headerContent, Function2 onMatchClick,
            Function2 onPlayerClick, ThreeArgFunction onTeamClick, Function2 onTournamentClick, Function2 onVideoClick,
            ThreeArgFunction onNewsClick, WritableState refreshAction, WritableState refreshing) {
        this.container = container;
        this.active = active;
        this.teamState = teamState;
        this.scope = scope;
        this.screenName = screenName;
        this.onBack = onBack;
        this.repository = repository;
        this.tabs = tabs;
        this.onTabSelected = onTabSelected;
        this.topPadding = topPadding;
        this.headerContent = headerContent;
        this.onMatchClick = onMatchClick;
        this.onPlayerClick = onPlayerClick;
        this.onTeamClick = onTeamClick;
        this.onTournamentClick = onTournamentClick;
        this.onVideoClick = onVideoClick;
        this.onNewsClick = onNewsClick;
        this.refreshAction = refreshAction;
        this.refreshing = refreshing;
    }

    /**
     * Composition entry point. It either emits the whole screen or, when the composer allows
     * skipping, jumps to the group end and leaves earlier output in place.
     */
    @Override
    public final Object invoke(Object arg, Object changedFlags) {
        Composer rawComposer = (Composer) arg;
        int flags = (Integer) changedFlags;
        // mayExecute is false only when the low two bits equal 2. For example, flags 6 gives 6 & 3
        // = 2 and so false, while flags 5 gives 1 and so true. Bit 0 is passed separately as the
        // force flag.
        boolean mayExecute = (flags & 3) != 2;
        int forceFlag = flags & 1;
        ComposerImpl composer = (ComposerImpl) rawComposer;
        // When shouldExecute returns false, only skipToGroupEnd runs and no node below is touched.
        if (composer.shouldExecute(forceFlag, mayExecute)) {
            // Consumed first so its ordinal joins the effect key. A change of the ambient screen
            // rebuilds the effect even when this.screenName stays the same.
            ScreenName currentScreen = (ScreenName) composer.consume(CompositionLocals.LocalScreenName);
            AppContainer container = this.container;
            // Key object built from the container. changedInstance compares it by identity, so a
            // fresh instance also rebuilds the effect.
            ThreeArgFunction teamKey = ComposeContent.rememberTeamKey(container, composer, 0);
            State teamState = this.teamState;
            // Value read for rememberComposition. The header reads the state again into
            // headerValue further down.
            LoadState value = (LoadState) teamState.getValue();
            boolean active = this.active;
            // Bitwise | rather than || so that every changed call runs. Each call consumes a
            // composer slot, and short-circuiting would skip slots on some compositions and
            // misalign the ones read later.
            boolean changed = composer.changed(active) | composer.changed(teamState) | composer.changed(container)
                    | composer.changed(currentScreen.ordinal());
            CoroutineScope2 scope = this.scope;
            boolean changed2 = changed | composer.changedInstance(scope) | composer.changedInstance(teamKey);
            ScreenName screenName = this.screenName;
            boolean changed3 = changed2 | composer.changed(screenName.ordinal());
            // Reuses the effect stored in this slot. It is replaced only when one of the seven
            // keys changed, or on first composition when the slot still holds Empty.
            Object effect = composer.rememberedValue();
            ComposeConstants empty = ComposeRuntime.Empty;
            if (changed3 || effect == empty) {
                // The effect captures all keys when it is created, which is why any key change
                // must produce a new instance instead of mutating the stored one.
                TeamEffect teamEffect = new TeamEffect(active, teamState, container, currentScreen, scope, teamKey,
                        screenName, null);
                composer.updateValue(teamEffect);
                effect = teamEffect;
            }
            // The effect and the current value are handed to rememberComposition together, so it
            // sees both the latest state and a possibly rebuilt effect.
            ComposeSupport.rememberComposition(composer, value, (Function2) effect);
            BoxAlignment topStart = LayoutDefaults.topStart;
            // Measure policy for the outer box, built from top-start alignment and false. The
            // header box below builds the same pair again.
            MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            // Hash of the current position in the composition, written into the node below through
            // setCompositeKeyHash.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier boxModifier = ComposableHelpers.materializeModifier(composer, modifier);
            UiNode.Companion.getClass();
            // Opens the outer box node. While inserting, a fresh node is created from factory;
            // otherwise the existing node at this position is reused. The final endNode of the
            // method closes it.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNode.R;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeConstants.setMeasurePolicy;
            // Node properties are applied in a fixed order, the same at every node in this method:
            // measure policy, local map, key hash, modifier.
            ComposeUpdater.set(composer, boxPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeConstants.setLocalMap;
            ComposeUpdater.set(composer, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = ComposeConstants.setCompositeKeyHash;
            ComposeUpdater.set(composer, boxedKeyHash, setKeyHash);
            ComposeUpdater.checkCompositeKeyHash(composer);
            NodeSetter setModifier = ComposeConstants.setModifier;
            ComposeUpdater.set(composer, boxModifier, setModifier);
            WeakHashMap insetsInstances = InsetsRegistry.instances;
            // The status bar inset's top is added to the app bar's scaled expanded height to find
            // where the bar ends.
            InsetsValue statusBars = LayoutUtils.insets(composer).statusBars;
            CompositionLocal localDensity = UiLocals.LocalDensity;
            Density density = (Density) composer.consume(localDensity);
            float statusBarTop = statusBars.paddingValues().top;
            float expandedHeight = AppBarDefaults.expandedHeight;
            // Example: if the scaled expanded height were 64 and the status bar top 24, barBottom
            // is 88. The scroll behavior then receives the scaled 48 plus 88, that is 136 when
            // scaling leaves 48 unchanged.
            float barBottom = ComposeUtils.scaleDp(expandedHeight, composer) + statusBarTop;
            // The same 48 is added to headerHeight in the collapsed-offset formula further down,
            // so the behavior's range and the offsets are built from matching values.
            ScrollBehavior scrollBehavior = ScrollBehaviors.rememberScrollBehavior(
                    ComposeUtils.scaleDp(48.0F, composer) + barBottom, composer, 0);
            // Second read of teamState. Every header element (image, title, region, country, info
            // row and app bar lambdas) uses this one value, so all of them show the same state
            // within a composition.
            LoadState headerValue = (LoadState) teamState.getValue();
            // This transition drives the image and content offset and the row and title alpha
            // animations below.
            Transition transition = scrollBehavior.transition;
            boolean changedBehavior = composer.changed(scrollBehavior);
            Object layoutCallback = composer.rememberedValue();
            // Rebuilt only when scrollBehavior itself changes. It is attached to the header box
            // through onLayout.
            if (changedBehavior || layoutCallback == empty) {
                layoutCallback = new ScrollBehaviorLambda(scrollBehavior, (byte) 3);
                composer.updateValue(layoutCallback);
            }
            Modifier headerModifier = ModifierExtensions.onLayout(modifier, (Function1) layoutCallback);
            // Shared clip shape for the background image and the content column.
            RoundedShape shape = ChoiceGroup.roundedShape(0.0F, 12.0F, 3);
            InsetsValue statusBars2 = LayoutUtils.insets(composer).statusBars;
            Density density2 = (Density) composer.consume(localDensity);
            float statusBarTop2 = statusBars2.paddingValues().top;
            // Repeats barBottom's formula with a fresh inset read, then converts the result
            // through Sizes.dp and resolveDp. It sets the gradient height and enters both offset
            // formulas.
            float headerHeight = ComposeUtils.resolveDp(composer,
                    Sizes.dp(ComposeUtils.scaleDp(expandedHeight, composer) + statusBarTop2));
            MeasurePolicy boxPolicy2 = BoxLayouts.boxMeasurePolicy(topStart, false);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap2 = composer.currentCompositionLocalMap();
            Modifier boxModifier2 = ComposableHelpers.materializeModifier(composer, headerModifier);
            // Opens the header box, a child of the outer box, carrying the onLayout callback. It
            // closes just before the pager is emitted.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, boxPolicy2, setMeasurePolicy);
            ComposeUpdater.set(composer, localMap2, setLocalMap);
            NodeUpdates.setCompositeKeyHash(keyHash2, composer, setKeyHash, composer);
            ComposeUpdater.set(composer, boxModifier2, setModifier);
            // Spacer built from modifier with the values 1 and 350. The same 350 is subtracted in
            // the offset formula for the first LoadMode case.
            LayoutUtils.spacer(composer, androidx.compose.foundation.layout.b.g(
                    androidx.compose.foundation.layout.b.e(modifier, 1.0F), 350.0F));
            // Group around the whole painter computation. It is ended after the if/else chain,
            // once every non-failing branch has finished.
            composer.startReplaceableGroup(-1253348272);
            // Maps the header state to an index: null gives -1, Empty 0, InProgressState 1,
            // CancelResult 2, Loaded 3, and any other LoadState subtype -2.
            int stateIndex;
            if (headerValue == null) {
                stateIndex = -1;
            } else if (headerValue instanceof Empty) {
                stateIndex = 0;
            } else if (headerValue instanceof InProgressState) {
                stateIndex = 1;
            } else if (headerValue instanceof CancelResult) {
                stateIndex = 2;
            } else if (headerValue instanceof Loaded) {
                stateIndex = 3;
            } else {
                stateIndex = -2;
            }
            LoadState painterState;
            // Index 0 gives an empty painter state. Indices -1 and -2 fail every test and reach
            // ThrowHelper.unreachable.
            if (stateIndex != 0) {
                LayoutSpec painterScale = ContentScales.painterScale;
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        if (stateIndex != 3) {
                            ThrowHelper.unreachable();
                            return null;
                        }
                        // The Loaded value is cast to TeamTabFlowRef and classified the same way:
                        // Player 0, Team 1, Tournament2 2, null -1, anything else -2.
                        TeamTabFlowRef loaded = (TeamTabFlowRef) ((Loaded) headerValue).value;
                        int targetIndex;
                        if (loaded == null) {
                            targetIndex = -1;
                        } else if (loaded instanceof Player) {
                            targetIndex = 0;
                        } else if (loaded instanceof Team) {
                            targetIndex = 1;
                        } else if (loaded instanceof Tournament2) {
                            targetIndex = 2;
                        } else {
                            targetIndex = -2;
                        }
                        AsyncImagePainter painter;
                        // Only 0, 1 and 2 build a painter. A null value or another subtype opens
                        // and closes its own group, then raises an error whose message is the
                        // value followed by " not supported".
                        if (targetIndex != 0) {
                            if (targetIndex != 1) {
                                if (targetIndex != 2) {
                                    composer.startReplaceableGroup(653451123);
                                    composer.end(false);
                                    Failures.raise(Switches.concat(loaded, " not supported"));
                                    return null;
                                }
                                // Tournament branch. A remembered producer supplies a URL string,
                                // and the painter then falls back through the tournament logo URL
                                // and the region flag URL.
                                composer.startReplaceableGroup(653450210);
                                Tournament2 tournament = (Tournament2) loaded;
                                composer.startReplaceableGroup(760086789);
                                CoroutineOwner owner = (CoroutineOwner) composer.consume(CompositionLocals2.LocalCoroutineOwner);
                                long tournamentId = tournament.id;
                                Region3 region = tournament.region;
                                // Key passed to rememberProducedWithKey, wrapping the tournament
                                // id.
                                LongId key = new LongId(tournamentId);
                                // The producer is rebuilt when the coroutine owner instance, the
                                // container or the tournament changes. Otherwise the stored
                                // producer from an earlier composition is reused.
                                boolean changedKey = composer.changedInstance(owner) | composer.changed(container)
                                        | composer.changed(container) | composer.changed(tournament);
                                Object producer = composer.rememberedValue();
                                if (changedKey || producer == empty) {
                                    producer = new SuspendTask3(owner, container, container, tournament, null, (byte) 7);
                                    composer.updateValue(producer);
                                }
                                // The produced value is read on every composition and cast to
                                // String. It becomes the first URL tried by the painter below.
                                String url = (String) ComposeTextUtils.rememberProducedWithKey(null, key,
                                        (Function2) producer, composer, 6).getValue();
                                // Every placeholder in this file comes from the same drawable
                                // resource, including the default background used when no painter
                                // is available.
                                ImageSource placeholder = AppUiUtils2.loadPainterResource(2131231131, 0, composer);
                                UrlFactory tournamentLogoUrl = DispatchLambdas.tournamentLogoUrl;
                                Object logoUrl = tournamentLogoUrl.invoke(tournamentId);
                                ImageSource placeholder2 = AppUiUtils2.loadPainterResource(2131231131, 0, composer);
                                UrlFactory regionFlagUrl = DispatchLambdas.regionFlagUrl;
                                // Builds the painter in layers. The outer call starts from the
                                // produced URL, then takes two nested painters, both built from
                                // the tournament logo URL. Each of those nests a painter for the
                                // region flag URL of the tournament's region. The trailing
                                // integers are passed unchanged.
                                painter = AppHelpers2.loadImagePainter(url, placeholder,
                                        AppHelpers2.loadImagePainter(logoUrl, placeholder2,
                                        AppHelpers2.loadImagePainter(regionFlagUrl.invoke(region.id),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer), null, painterScale,
                                        composer, 12587584, 880), null, null, painterScale, composer,
                                        12583488, 888),
                                        AppHelpers2.loadImagePainter(tournamentLogoUrl.invoke(tournamentId),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppHelpers2.loadImagePainter(regionFlagUrl.invoke(region.id),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer), null, painterScale,
                                        composer, 12587584, 880), null, null, painterScale, composer,
                                        12583488, 888), null, painterScale, composer, 12587584, 880);
                                // Two ends close the producer group and then the tournament branch
                                // group, in that order.
                                composer.end(false);
                                composer.end(false);
                            } else {
                                // Team branch. Same producer pattern, keyed on the team id, but
                                // the innermost fallback is a loadFallbackPainter on
                                // teamFallbackUrl instead of a region flag.
                                composer.startReplaceableGroup(653449026);
                                Team team = (Team) loaded;
                                composer.startReplaceableGroup(1281194757);
                                CoroutineOwner owner = (CoroutineOwner) composer.consume(CompositionLocals2.LocalCoroutineOwner);
                                long teamId = team.id;
                                FollowedTeam key = new FollowedTeam(teamId);
                                // Rebuilds the MultiStepCoroutine producer when the owner
                                // instance, the container or the team changes.
                                boolean changedKey = composer.changedInstance(owner) | composer.changed(container)
                                        | composer.changed(team);
                                Object producer = composer.rememberedValue();
                                if (changedKey || producer == empty) {
                                    MultiStepCoroutine coroutine = new MultiStepCoroutine(owner, container, team, null, (byte) 28);
                                    composer.updateValue(coroutine);
                                    producer = coroutine;
                                }
                                String url = (String) ComposeTextUtils.rememberProducedWithKey(null, key,
                                        (Function2) producer, composer, 6).getValue();
                                ImageSource placeholder = AppUiUtils2.loadPainterResource(2131231131, 0, composer);
                                UrlFactory teamLogoUrl = DispatchLambdas.teamLogoUrl;
                                Object logoUrl = teamLogoUrl.invoke(teamId);
                                ImageSource placeholder2 = AppUiUtils2.loadPainterResource(2131231131, 0, composer);
                                ImageSource placeholder3 = AppUiUtils2.loadPainterResource(2131231131, 0, composer);
                                UrlFactory teamFallbackUrl = DispatchLambdas.teamFallbackUrl;
                                // The outer painter tries the produced URL first. Both nested
                                // painters are built from teamLogoUrl for the id and end in
                                // loadFallbackPainter(0, 62, ...) on teamFallbackUrl.
                                painter = AppHelpers2.loadImagePainter(url, placeholder,
                                        AppHelpers2.loadImagePainter(logoUrl, placeholder2, placeholder3,
                                        AppHelpers2.loadFallbackPainter(0, 62, composer, teamFallbackUrl.invoke(teamId)),
                                        null, painterScale, composer, 12583488, 880),
                                        AppHelpers2.loadImagePainter(teamLogoUrl.invoke(teamId),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppHelpers2.loadFallbackPainter(0, 62, composer, teamFallbackUrl.invoke(teamId)),
                                        null, painterScale, composer, 12583488, 880), null, painterScale, composer,
                                        12587584, 880);
                                // Closes the producer group and then the team branch group.
                                composer.endReplaceableGroup();
                                composer.endReplaceableGroup();
                            }
                        } else {
                            composer.startReplaceableGroup(653446887);
                            // Players get their painter from buildLogoPainter with false; no
                            // producer or URL chain is built here.
                            painter = MatchComposables.buildLogoPainter(container, (Player) loaded, false, composer);
                            composer.endReplaceableGroup();
                        }
                        // Wrapped as Loaded so the background selection below reads it back
                        // through Loaded.value.
                        painterState = Loaded.of(painter);
                    } else {
                        // A cancelled header keeps its error and has no painter, so the background
                        // below falls back to the default resource.
                        painterState = CancelResult.of(((CancelResult) headerValue).error);
                    }
                } else {
                    // An in-progress state may carry the previously loaded entity. When it is
                    // present, the same painter logic as the Loaded case runs on it, so the header
                    // keeps an image from that entity while loading.
                    Object previous = ((InProgressState) headerValue).previous;
                    AsyncImagePainter painter;
                    if (previous != null) {
                        TeamTabFlowRef target = (TeamTabFlowRef) previous;
                        // The branches below expect 0 for Player, 1 for Team and 2 for
                        // Tournament2, matching the casts they perform.
                        int targetIndex = TypeSwitches.targetIndex(target);
                        if (targetIndex != 0) {
                            if (targetIndex != 1) {
                                if (targetIndex != 2) {
                                    // The unsupported case still opens and closes a group before
                                    // raising, mirroring the Loaded branch.
                                    composer.startReplaceableGroup(653451123);
                                    composer.endReplaceableGroup();
                                    Failures.raise(Switches.concat(target, " not supported"));
                                    return null;
                                }
                                composer.startReplaceableGroup(653450210);
                                Tournament2 tournament = (Tournament2) target;
                                Region3 region = tournament.region;
                                long tournamentId = tournament.id;
                                composer.startReplaceableGroup(760086789);
                                CoroutineOwner owner = (CoroutineOwner) composer.consume(CompositionLocals2.LocalCoroutineOwner);
                                LongId key = LongId.of(tournamentId);
                                boolean changedKey = composer.changedInstance(owner) | composer.changed(container)
                                        | composer.changed(container) | composer.changed(tournament);
                                Object producer = composer.rememberedValue();
                                if (changedKey || producer == empty) {
                                    producer = new SuspendTask3(owner, container, container, tournament, null, (byte) 7);
                                    composer.updateValue(producer);
                                }
                                String url = (String) ComposeTextUtils.rememberProducedWithKey(null, key,
                                        (Function2) producer, composer, 6).getValue();
                                ImageSource placeholder = AppUiUtils2.loadPainterResource(2131231131, 0, composer);
                                UrlFactory tournamentLogoUrl = DispatchLambdas.tournamentLogoUrl;
                                Object logoUrl = tournamentLogoUrl.invoke(tournamentId);
                                ImageSource placeholder2 = AppUiUtils2.loadPainterResource(2131231131, 0, composer);
                                UrlFactory regionFlagUrl = DispatchLambdas.regionFlagUrl;
                                painter = AppHelpers2.loadImagePainter(url, placeholder,
                                        AppHelpers2.loadImagePainter(logoUrl, placeholder2,
                                        AppHelpers2.loadImagePainter(regionFlagUrl.invoke(region.id),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer), null, painterScale,
                                        composer, 12587584, 880), null, null, painterScale, composer,
                                        12583488, 888),
                                        AppHelpers2.loadImagePainter(tournamentLogoUrl.invoke(tournamentId),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppHelpers2.loadImagePainter(regionFlagUrl.invoke(region.id),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer), null, painterScale,
                                        composer, 12587584, 880), null, null, painterScale, composer,
                                        12583488, 888), null, painterScale, composer, 12587584, 880);
                                composer.endReplaceableGroup();
                                composer.endReplaceableGroup();
                            } else {
                                composer.startReplaceableGroup(653449026);
                                Team team = (Team) target;
                                long teamId = team.id;
                                composer.startReplaceableGroup(1281194757);
                                CoroutineOwner owner = (CoroutineOwner) composer.consume(CompositionLocals2.LocalCoroutineOwner);
                                FollowedTeam key = FollowedTeam.of(teamId);
                                boolean changedKey = composer.changedInstance(owner) | composer.changed(container)
                                        | composer.changed(team);
                                Object producer = composer.rememberedValue();
                                if (changedKey || producer == empty) {
                                    producer = new MultiStepCoroutine(owner, container, team, null, (byte) 28);
                                    composer.updateValue(producer);
                                }
                                // Unlike the Loaded branch, the produced value is read through
                                // MatchComposables.unwrapText rather than by casting getValue.
                                String url = MatchComposables.unwrapText(ComposeTextUtils.rememberProducedWithKey(null,
                                        key, (Function2) producer, composer, 6));
                                ImageSource placeholder = AppUiUtils2.loadPainterResource(2131231131, 0, composer);
                                UrlFactory teamLogoUrl = DispatchLambdas.teamLogoUrl;
                                Object logoUrl = teamLogoUrl.invoke(teamId);
                                ImageSource placeholder2 = AppUiUtils2.loadPainterResource(2131231131, 0, composer);
                                ImageSource placeholder3 = AppUiUtils2.loadPainterResource(2131231131, 0, composer);
                                UrlFactory teamFallbackUrl = DispatchLambdas.teamFallbackUrl;
                                painter = AppHelpers2.loadImagePainter(url, placeholder,
                                        AppHelpers2.loadImagePainter(logoUrl, placeholder2, placeholder3,
                                        AppHelpers2.loadFallbackPainter(0, 62, composer, teamFallbackUrl.invoke(teamId)),
                                        null, painterScale, composer, 12583488, 880),
                                        AppHelpers2.loadImagePainter(teamLogoUrl.invoke(teamId),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppUiUtils2.loadPainterResource(2131231131, 0, composer),
                                        AppHelpers2.loadFallbackPainter(0, 62, composer, teamFallbackUrl.invoke(teamId)),
                                        null, painterScale, composer, 12583488, 880), null, painterScale, composer,
                                        12587584, 880);
                                composer.endReplaceableGroup();
                                composer.endReplaceableGroup();
                            }
                        } else {
                            composer.startReplaceableGroup(653446887);
                            painter = MatchComposables.buildLogoPainter(container, (Player) target, false, composer);
                            composer.endReplaceableGroup();
                        }
                    } else {
                        // With no previous entity there is nothing to draw; the null painter leads
                        // to the default background.
                        painter = null;
                    }
                    // Marked in-progress so the background selection reads the painter through
                    // InProgressState.previous.
                    painterState = InProgressState.ofPrevious(painter);
                }
            } else {
                // An Empty header produces no painter.
                painterState = Empty.of(null);
            }
            // Closes the group opened before the painter computation.
            composer.endReplaceableGroup();
            // Index 0 reads Loaded.value, index 1 reads InProgressState.previous, and any other
            // index gives null. So cancelled and empty states both end up with no background
            // painter here.
            int resultIndex = Switches.resultIndex(painterState);
            ImageSource background = (ImageSource) (resultIndex != 0 ? resultIndex != 1 ? null
                    : ((InProgressState) painterState).previous : ((Loaded) painterState).value);
            // A null background is replaced by the placeholder drawable, inside its own group.
            if (background == null) {
                composer.startReplaceableGroup(-1253340857);
                background = AppUiUtils2.loadPainterResource(2131231131, 0, composer);
                composer.endReplaceableGroup();
            } else {
                // An empty group, so both branches of this if leave a group at the same position.
                composer.startReplaceableGroup(-1253348452);
                composer.endReplaceableGroup();
            }
            TypeConverter dpConverter = LayerHelpers.dpConverter;
            Object current;
            // When the transition is not seeking, its current state is remembered and read again
            // only when the transition object changes. While seeking, it is read fresh on every
            // composition.
            if (!transition.isSeeking()) {
                composer.startReplaceableGroup(1666573488);
                boolean changedTransition = composer.changed(transition);
                current = composer.rememberedValue();
                if (changedTransition || current == empty) {
                    // read the current state without registering a snapshot read observer
                    Snapshot snapshot = ComposeUpdater.currentSnapshot();
                    // The observer is captured before switching snapshots so restoreSnapshot can
                    // put it back. A missing current snapshot gives null.
                    Function1 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    // The read is wrapped in try/finally, so the previous snapshot is reinstated
                    // even if getCurrentState throws.
                    Snapshot previousSnapshot = ComposeUpdater.makeCurrent(snapshot);
                    try {
                        current = transition.getCurrentState();
                    } finally {
                        ComposeUpdater.restoreSnapshot(snapshot, previousSnapshot, readObserver);
                    }
                    composer.updateValue(current);
                }
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1666827533);
                composer.endReplaceableGroup();
                current = transition.getCurrentState();
            }
            // The current LoadMode selects the start offset; the derived target state below
            // selects the end offset.
            LoadMode currentMode = (LoadMode) current;
            composer.startReplaceableGroup(-483807693);
            int[] modeMap = LoadModeMappings.$SwitchMap$unnamed$LoadMode;
            float initialOffset;
            // modeMap turns the ordinal into 1 or 2. Any other mapping reports a missing branch
            // and returns null.
            switch (modeMap[currentMode.ordinal()]) {
                case 1:
                    // Example: with headerHeight 100, the offset is 100 + 48 - 350 = -202. In the
                    // other mode it is 0, so the animation runs between -202 and 0.
                    initialOffset = headerHeight + 48.0F - 350.0F;
                    break;
                case 2:
                    initialOffset = 0.0F;
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return null;
            }
            composer.endReplaceableGroup();
            DpValue initialDp = DpValue.of(initialOffset);
            boolean changedTarget = composer.changed(transition);
            Object targetState = composer.rememberedValue();
            if (changedTarget || targetState == empty) {
                // Derived state read from the transition through StateLambda. Bytes 0 and 1 serve
                // the offset animation, bytes 2 and 3 serve alpha. It is rebuilt only when the
                // transition object changes.
                targetState = RememberHelper.derivedState(new StateLambda(transition, (byte) 0));
                composer.updateValue(targetState);
            }
            LoadMode targetMode = (LoadMode) ((State) targetState).getValue();
            composer.startReplaceableGroup(-483807693);
            float targetOffset;
            switch (modeMap[targetMode.ordinal()]) {
                case 1:
                    targetOffset = headerHeight + 48.0F - 350.0F;
                    break;
                case 2:
                    targetOffset = 0.0F;
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return null;
            }
            composer.endReplaceableGroup();
            // The target offset uses the same two-case formula as the start offset, so both ends
            // of the animation always come from one table.
            DpValue targetDp = DpValue.of(targetOffset);
            boolean changedSegment = composer.changed(transition);
            Object segmentState = composer.rememberedValue();
            if (changedSegment || segmentState == empty) {
                segmentState = RememberHelper.derivedState(new StateLambda(transition, (byte) 1));
                composer.updateValue(segmentState);
            }
            ((TransitionSegment) ((State) segmentState).getValue()).getClass();
            composer.startReplaceableGroup(1954450884);
            // Tween spec with the offset easing; the zeros and 3 are passed unchanged.
            CacheSpec offsetSpec = ComposeSupport.tween(0, 0, Easings.offsetEasing, 3);
            composer.end(false);
            // Animates between initialDp and targetDp on the shared transition, converting values
            // through dpConverter.
            TransitionState offsetAnimation = FootballUiUtils2.animateValue(transition, initialDp, targetDp, offsetSpec,
                    dpConverter, composer, 196608);
            Modifier fullWidth = androidx.compose.foundation.layout.b.f(modifier);
            IconSource boxScope = IconSource.INSTANCE;
            Modifier imageBase = boxScope.matchParent(fullWidth);
            boolean changedOffset = composer.changed(offsetAnimation);
            Object offsetLayer = composer.rememberedValue();
            if (changedOffset || offsetLayer == empty) {
                // The image layer reads offsetAnimation through LayoutLambda variant 0. The
                // content column uses variant 1 of the same animation, so both follow one animated
                // value.
                offsetLayer = new LayoutLambda(offsetAnimation, (byte) 0);
                composer.updateValue(offsetLayer);
            }
            Modifier imageModifier = CoroutineLauncher2.clip(LayerHelpers.withLayer(imageBase, (Function1) offsetLayer), shape);
            Pair[] gradientStops = new Pair[2];
            long black = ColorValue.black;
            // Black at half alpha, applied through a colour filter with mode 16, dims the
            // background image.
            long dimColor = ColorValue.withAlpha(0.5F, black);
            BlendModeColorFilter2 dimFilter = new BlendModeColorFilter2(16, dimColor);
            ComposeUtils.image(background, "backgroundImage", imageModifier, null, ContentScales.imageScale, 0.0F,
                    dimFilter, composer, 24632, 40);
            // Overlay as tall as the header. Its gradient runs from black at 20% alpha at stop 0
            // to transparent at stop 0.7.
            Modifier gradientModifier = androidx.compose.foundation.layout.b.g(
                    androidx.compose.foundation.layout.b.f(modifier), headerHeight);
            gradientStops[0] = AppUtilsKt.colorStop(0.0F, ColorValue.box(ColorValue.withAlpha(0.2F, black)));
            gradientStops[1] = AppUtilsKt.colorStop(0.7F, ColorValue.box(ColorValue.transparent));
            LayoutUtils.spacer(composer, FootballUiUtils2.background(gradientModifier,
                    LayoutDefaults.verticalGradient(gradientStops), null, 6));
            // The alpha animation repeats the offset pattern: the first mode maps to 0 and the
            // second to 1.
            TypeConverter floatConverter = LayerHelpers.floatConverter;
            Object alphaCurrent;
            if (!transition.isSeeking()) {
                composer.startReplaceableGroup(1666573488);
                boolean changedTransition = composer.changed(transition);
                alphaCurrent = composer.rememberedValue();
                if (changedTransition || alphaCurrent == empty) {
                    // read the current state without registering a snapshot read observer
                    Snapshot snapshot = ComposeUpdater.currentSnapshot();
                    Function1 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot previousSnapshot = ComposeUpdater.makeCurrent(snapshot);
                    try {
                        alphaCurrent = transition.getCurrentState();
                    } finally {
                        ComposeUpdater.restoreSnapshot(snapshot, previousSnapshot, readObserver);
                    }
                    composer.updateValue(alphaCurrent);
                }
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1666827533);
                composer.endReplaceableGroup();
                alphaCurrent = transition.getCurrentState();
            }
            LoadMode alphaMode = (LoadMode) alphaCurrent;
            composer.startReplaceableGroup(1028463590);
            float initialAlpha;
            switch (modeMap[alphaMode.ordinal()]) {
                case 1:
                    // Example: going from the first mode to the second animates alpha from 0 to 1,
                    // and the reverse goes from 1 to 0.
                    initialAlpha = 0.0F;
                    break;
                case 2:
                    initialAlpha = 1.0F;
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return null;
            }
            composer.endReplaceableGroup();
            Float initialAlphaBoxed = initialAlpha;
            boolean changedAlphaTarget = composer.changed(transition);
            Object alphaTargetState = composer.rememberedValue();
            if (changedAlphaTarget || alphaTargetState == empty) {
                alphaTargetState = RememberHelper.derivedState(new StateLambda(transition, (byte) 2));
                composer.updateValue(alphaTargetState);
            }
            LoadMode alphaTargetMode = (LoadMode) ((State) alphaTargetState).getValue();
            composer.startReplaceableGroup(1028463590);
            float targetAlpha;
            switch (modeMap[alphaTargetMode.ordinal()]) {
                case 1:
                    targetAlpha = 0.0F;
                    break;
                case 2:
                    targetAlpha = 1.0F;
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return null;
            }
            composer.endReplaceableGroup();
            Float targetAlphaBoxed = targetAlpha;
            boolean changedAlphaSegment = composer.changed(transition);
            Object alphaSegmentState = composer.rememberedValue();
            if (changedAlphaSegment || alphaSegmentState == empty) {
                alphaSegmentState = RememberHelper.derivedState(new StateLambda(transition, (byte) 3));
                composer.updateValue(alphaSegmentState);
            }
            ((TransitionSegment) ((State) alphaSegmentState).getValue()).getClass();
            composer.startReplaceableGroup(1055340807);
            CacheSpec alphaSpec = ComposeSupport.tween(0, 0, ComposeInternals.alphaEasing, 3);
            composer.end(false);
            // Same transition as the offset, so alpha and offset start and finish together; values
            // pass through floatConverter.
            TransitionState alphaAnimation = FootballUiUtils2.animateValue(transition, initialAlphaBoxed,
                    targetAlphaBoxed, alphaSpec, floatConverter, composer, 196608);
            // Content column aligned in the header box by headerAlignment and offset through
            // LayoutLambda variant 1.
            Modifier contentBase = boxScope.align(modifier, LayoutDefaults.headerAlignment);
            boolean changedOffset2 = composer.changed(offsetAnimation);
            Object contentLayer = composer.rememberedValue();
            if (changedOffset2 || contentLayer == empty) {
                contentLayer = new LayoutLambda(offsetAnimation, (byte) 1);
                composer.updateValue(contentLayer);
            }
            Modifier contentModifier = CoroutineLauncher2.clip(LayerHelpers.withLayer(contentBase, (Function1) contentLayer), shape);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment start = LayoutDefaults.columnStart;
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
            int keyHash3 = Long.hashCode(ComposeInternals.compoundKeyHash(composer));
            LocalMap localMap3 = composer.getLocalMap();
            Modifier columnModifier = ComposableHelpers.materializeModifier(composer, contentModifier);
            // Opens the content column, which holds the title row and the tabs. It closes after
            // DrawChart.
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, localMap3, setLocalMap);
            NodeUpdates.setCompositeKeyHash(keyHash3, composer, setKeyHash, composer);
            ComposeUpdater.set(composer, columnModifier, setModifier);
            VerticalAlignment centerVertically = LayoutDefaults.rowCenter;
            LayoutSpec rowArrangement = Arrangements.rowArrangement;
            // Row padded 16 horizontally. Its layer reads alphaAnimation through LayoutLambda
            // variant 2.
            Modifier rowBase = AppHelpers3.horizontalPadding(androidx.compose.foundation.layout.b.f(modifier), 16.0F, 0.0F, 2);
            boolean changedAlpha = composer.changed(alphaAnimation);
            Object alphaLayer = composer.rememberedValue();
            if (changedAlpha || alphaLayer == empty) {
                alphaLayer = new LayoutLambda(alphaAnimation, (byte) 2);
                composer.updateValue(alphaLayer);
            }
            Modifier rowModifier = LayerHelpers.withLayer(rowBase, (Function1) alphaLayer);
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, centerVertically, composer, 54);
            int keyHash4 = Long.hashCode(ComposeInternals.compoundKeyHash(composer));
            LocalMap localMap4 = composer.getLocalMap();
            Modifier rowNodeModifier = ComposableHelpers.materializeModifier(composer, rowModifier);
            // Opens the row. It holds the weighted text column and then the info row, and closes
            // after TeamInfoRow.render.
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, localMap4, setLocalMap);
            NodeUpdates.setCompositeKeyHash(keyHash4, composer, setKeyHash, composer);
            ComposeUpdater.set(composer, rowNodeModifier, setModifier);
            // Weight 1 with fill false lets the text column share the row's remaining width with
            // the info row.
            WeightModifier weight = new WeightModifier(1.0F, false);
            ColumnPolicy columnPolicy2 = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
            int keyHash5 = Long.hashCode(ComposeInternals.compoundKeyHash(composer));
            LocalMap localMap5 = composer.getLocalMap();
            Modifier weightModifier = ComposableHelpers.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, columnPolicy2, setMeasurePolicy);
            ComposeUpdater.set(composer, localMap5, setLocalMap);
            NodeUpdates.setCompositeKeyHash(keyHash5, composer, setKeyHash, composer);
            ComposeUpdater.set(composer, weightModifier, setModifier);
            // The title is rendered from the raw header state.
            TeamHeader.title(headerValue, TextStyles.headline(255, composer, false), null, null, composer, 0);
            // The region is remembered per headerValue and recomputed only when the header state
            // changes.
            boolean changedRegion = composer.changed(headerValue);
            Object regionState = composer.rememberedValue();
            if (changedRegion || regionState == empty) {
                // Same 0 to 3 classification as the painter. Any other index reports a missing
                // branch and returns null.
                int kind = TypeSwitches.stateIndex(headerValue);
                if (kind != 0) {
                    if (kind != 1) {
                        if (kind != 2) {
                            if (kind != 3) {
                                WhenErrors.noBranchMatched();
                                return null;
                            }
                            TeamTabFlowRef target = (TeamTabFlowRef) ((Loaded) headerValue).value;
                            int targetKind = TypeSwitches.targetIndex(target);
                            Region3 region;
                            if (targetKind != 0) {
                                if (targetKind != 1) {
                                    if (targetKind != 2) {
                                        Failures.raise(Switches.concat(target, " not supported"));
                                        return null;
                                    }
                                    // Tournaments drop their region when its id is listed in
                                    // Tournament2.hiddenRegionIds. Players and teams keep theirs.
                                    region = ((Tournament2) target).region;
                                    Tournament2.Companion.getClass();
                                    Long[] hiddenIds = Tournament2.hiddenRegionIds;
                                    if (ArrayUtils.contains(region.id, hiddenIds)) {
                                        region = null;
                                    }
                                } else {
                                    region = ((Team) target).region;
                                }
                            } else {
                                region = ((Player) target).region;
                            }
                            // The region is wrapped in the same LoadState kind as the header, so
                            // the subtitle can tell loading, failure and loaded apart.
                            regionState = Loaded.of(region);
                        } else {
                            regionState = CancelResult.of(((CancelResult) headerValue).error);
                        }
                    } else {
                        Object previous = ((InProgressState) headerValue).previous;
                        Region3 region;
                        if (previous != null) {
                            TeamTabFlowRef target = (TeamTabFlowRef) previous;
                            int targetKind = TypeSwitches.targetIndex(target);
                            if (targetKind == 0) {
                                region = ((Player) target).region;
                            } else if (targetKind == 1) {
                                region = ((Team) target).region;
                            } else {
                                if (targetKind != 2) {
                                    Failures.raise(Switches.concat(target, " not supported"));
                                    return null;
                                }
                                region = ((Tournament2) target).region;
                                Tournament2.Companion.getClass();
                                Long[] hiddenIds = Tournament2.hiddenRegionIds;
                                if (ArrayUtils.contains(region.id, hiddenIds)) {
                                    region = null;
                                }
                            }
                        } else {
                            // In progress with no previous entity gives a null region inside
                            // InProgressState.
                            region = null;
                        }
                        regionState = InProgressState.ofPrevious(region);
                    }
                } else {
                    regionState = Empty.of(null);
                }
                composer.updateValue(regionState);
            }
            LoadState regionValue = (LoadState) regionState;
            // The country id is remembered per headerValue as well, but stored as a plain Long
            // rather than a LoadState.
            boolean changedCountry = composer.changed(headerValue);
            Object countryState = composer.rememberedValue();
            if (changedCountry || countryState == empty) {
                int kind = TypeSwitches.stateIndex(headerValue);
                LoadState countryResult;
                if (kind != 0) {
                    if (kind != 1) {
                        if (kind != 2) {
                            if (kind != 3) {
                                WhenErrors.noBranchMatched();
                                return null;
                            }
                            TeamTabFlowRef target = (TeamTabFlowRef) ((Loaded) headerValue).value;
                            int targetKind = TypeSwitches.targetIndex(target);
                            Long countryKey;
                            if (targetKind != 0) {
                                if (targetKind != 1) {
                                    if (targetKind != 2) {
                                        Failures.raise(Switches.concat(target, " not supported"));
                                        return null;
                                    }
                                    Country country = ((Tournament2) target).country;
                                    if (country != null) {
                                        // A missing country gives a null key instead of failing.
                                        countryKey = country.id;
                                    } else {
                                        countryKey = null;
                                    }
                                } else {
                                    Country country = ((Team) target).country;
                                    if (country != null) {
                                        countryKey = country.id;
                                    } else {
                                        countryKey = null;
                                    }
                                }
                            } else {
                                Country country = ((Player) target).country;
                                if (country != null) {
                                    countryKey = country.id;
                                } else {
                                    countryKey = null;
                                }
                            }
                            countryResult = Loaded.of(countryKey);
                        } else {
                            countryResult = CancelResult.of(((CancelResult) headerValue).error);
                        }
                    } else {
                        Object previous = ((InProgressState) headerValue).previous;
                        Long countryKey;
                        if (previous != null) {
                            TeamTabFlowRef target = (TeamTabFlowRef) previous;
                            int targetKind = TypeSwitches.targetIndex(target);
                            if (targetKind != 0) {
                                if (targetKind != 1) {
                                    if (targetKind != 2) {
                                        Failures.raise(Switches.concat(target, " not supported"));
                                        return null;
                                    }
                                    Country country = ((Tournament2) target).country;
                                    if (country != null) {
                                        countryKey = country.id;
                                    } else {
                                        countryKey = null;
                                    }
                                } else {
                                    Country country = ((Team) target).country;
                                    if (country != null) {
                                        countryKey = country.id;
                                    } else {
                                        countryKey = null;
                                    }
                                }
                            } else {
                                Country country = ((Player) target).country;
                                if (country != null) {
                                    countryKey = country.id;
                                } else {
                                    countryKey = null;
                                }
                            }
                        } else {
                            countryKey = null;
                        }
                        countryResult = InProgressState.ofPrevious(countryKey);
                    }
                } else {
                    countryResult = Empty.of(null);
                }
                // Collapses the wrapper: Loaded yields its id, InProgressState its previous id,
                // and Empty and CancelResult yield null. Example: a loaded team whose country id
                // is 5 gives 5, and the same team while reloading also gives 5.
                int resultKind = Switches.resultIndex(countryResult);
                countryState = (Long) (resultKind != 0 ? resultKind != 1 ? null
                        : ((InProgressState) countryResult).previous : ((Loaded) countryResult).value);
                composer.updateValue(countryState);
            }
            Long countryId = (Long) countryState;
            Theme theme = Themes.INSTANCE;
            // Subtitle colours come from the current theme: the content colour, and the accent
            // colour at 30% alpha.
            TeamHeader.subtitle(regionValue, countryId, Themes.current(composer).colors.contentColor,
                    ColorValue.withAlpha(0.3F, Themes.current(composer).colors.accentColor), composer, 24576);
            // Closes the weighted text column.
            composer.endNode();
            ScopeHandle scopeHandle = ScopeUtils.rememberScope(composer);
            // The info row sits beside the text column, with 16 passed in the padding call, and
            // receives the remembered scope handle.
            TeamInfoRow.render(headerValue, AppHelpers3.padding(modifier, 0.0F, 0.0F, 0.0F, 16.0F, 7), scopeHandle, composer);
            // Closes the row.
            composer.endNode();
            // Builds one localized label per tab in tab order, each resolved under its own group
            // key.
            composer.startReplaceableGroup(1436440380);
            EntryCollection tabList;
            ArrayList labels = new ArrayList<>(CollectionsHelper.without(tabList = this.tabs, 10));
            for (TeamTab tab : (Iterable<TeamTab>) tabList) {
                int groupKey;
                int labelId;
                // Four tab values map to string resources. Any other value throws from
                // missingBranch, which aborts the composition.
                switch (tab) {
                    case Overview:
                        groupKey = -1821702426;
                        labelId = 2131821729;
                        break;
                    case Matches:
                        groupKey = -1821700699;
                        labelId = 2131821590;
                        break;
                    case Table:
                        groupKey = -1821699069;
                        labelId = 2131821990;
                        break;
                    case Squad:
                        groupKey = -1821697501;
                        labelId = 2131821929;
                        break;
                    default:
                        throw TypeSwitches.missingBranch(-1821703201, composer, false);
                }
                // Labels keep tab order, so a selected index in the tab row matches the same
                // position in tabList.
                labels.add(ResourceGroups.stringResource(composer, groupKey, labelId, composer, false));
            }
            composer.endReplaceableGroup();
            EntryCollection tabLabels = AppHelpers3.toImmutableList(labels);
            Modifier tabsModifier = AppHelpers3.padding(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            Object selectCallback = composer.rememberedValue();
            Function2 onTabSelected = this.onTabSelected;
            // The callback is created only when the slot is empty, so it keeps the tabList and
            // onTabSelected from the first composition.
            if (selectCallback == empty) {
                selectCallback = new TabSelectCallback(tabList, onTabSelected, (byte) 1);
                composer.updateValue(selectCallback);
            }
            Function1 callback = (Function1) selectCallback;
            Repository repository = this.repository;
            // Tab labels and the selection callback go to DrawChart with the repository the pager
            // also receives.
            SharedHelpers.DrawChart(repository, tabLabels, tabsModifier, callback, composer, 28032);
            // Closes the content column.
            composer.endNode();
            // The title lambda reads headerValue and alphaAnimation. The actions lambda reads
            // headerValue, container and transition.
            ComposableLambda title = ComposableHelpers.composableLambda(1367264942, true,
                    new HeaderLambda(headerValue, alphaAnimation, (byte) 9), composer);
            ComposableLambda navigation = ComposableHelpers.composableLambda(-338864660, true,
                    new NavigationLambda(this.onBack, (byte) 1), composer);
            ComposableLambda actions = ComposableHelpers.composableLambda(1328455395, true,
                    new ActionLambda(headerValue, container, transition, (byte) 3), composer);
            float collapsedHeight = AppBarDefaults.collapsedHeight;
            long transparent = ColorValue.transparent;
            Theme themeRef = Themes.INSTANCE;
            // The app bar's container colour is transparent, so the background image and gradient
            // behind it stay visible. Its content colours come from the theme.
            AppBars.topAppBar(title, null, navigation, actions, 0.0F, null,
                    AppBarDefaults.colors(transparent, 0L, Themes.current(composer).colors.contentColor, 0L,
                    Themes.current(composer).colors.contentColor, composer, 42), null, composer,
                    3462, 178);
            // Closes the header box; the pager is the next child of the outer box.
            composer.endNode();
            ScrollConnection connection = scrollBehavior.connection;
            // Bottom padding equals the scroll behavior's current offset converted to dp, read on
            // each composition.
            Modifier pagerBase = AppHelpers3.padding(androidx.compose.foundation.layout.b.d(modifier), 0.0F, 0.0F, 0.0F,
                    ComposeUtils.resolveDp(composer, Sizes.dp(scrollBehavior.offset)), 7);
            boolean changedBehavior2 = composer.changed(scrollBehavior);
            Object pagerLayoutCallback = composer.rememberedValue();
            // Rebuilt only when the scroll behavior changes, like the header's onLayout callback,
            // but using variant 4.
            if (changedBehavior2 || pagerLayoutCallback == empty) {
                pagerLayoutCallback = new ScrollBehaviorLambda(scrollBehavior, (byte) 4);
                composer.updateValue(pagerLayoutCallback);
            }
            // The pager gets the scroll connection of the same behavior that drives the header,
            // and a composable lambda that builds TeamPagerContent with every click handler,
            // teamState and both refresh states.
            ComposeContent.pager(repository, androidx.compose.ui.platform.a.a(
                    LayerHelpers.withLayer(pagerBase, (Function1) pagerLayoutCallback), "team:pager"),
                    AppHelpers3.paddingValues(2, 16.0F),
                    null, 1, 16.0F, null, null, false, null, connection, null, null,
                    ComposableHelpers.composableLambda(1214047700, true,
                    new TeamPagerContent(this.topPadding, tabList, container, this.headerContent, this.onMatchClick,
                    this.onPlayerClick, this.onTeamClick, this.onTournamentClick, this.onVideoClick, this.onNewsClick,
                    teamState, this.refreshAction, this.refreshing, onTabSelected), composer),
                    composer, 221568, 24576, 14280);
            // Closes the outer box opened at the start.
            composer.endNode();
        } else {
            // Skipping leaves the previously emitted nodes in place.
            composer.skipToGroupEnd();
        }
        // Function2 must return an object; Unit marks normal completion.
        return Unit.INSTANCE;
    }
}

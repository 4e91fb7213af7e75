/*
 * Holds one captured object and a byte tag, and invoke uses the tag to pick one of nineteen
 * numbered bodies or the default body, each casting the payload and the three arguments to the
 * types it expects. Many bodies take a receiver, a composer cast to xt4 and an int of parameter
 * bits, and share one shape: derive a changed flag from the bits, ask current.S whether to run,
 * and otherwise call only current.V. Other bodies build a nested lambda, look values up in a map,
 * read entries from a navigation bundle, or act on a mutex or job from a (Throwable, Unit,
 * CoroutineContext) callback. Cases 10 and 14 write static icon caches that every instance shares.
 */
package unnamed;

import android.os.BaseBundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 implements ThreeArgFunction {
    // Selects which lambda body invoke runs
    public final byte type;
    /**
     * Captured object for the selected body; each case casts it to its own type, so a non-null
     * payload of the wrong type fails with ClassCastException inside invoke, not at construction.
     */
    public final Object payload;

    /**
     * Fixes the tag at 15, the mutex body, and stores mutex as the payload.
     */
    public ComposeLambda3(yq7 mutex, ConfigHolder owner) {
        this.type = (byte) 15;
        this.payload = mutex;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        byte variant = this.type;
        // Bodies compare current.P() results with this object; a match, like a reported input
        // change, makes them build a fresh value and hand it to current.m0.
        ix9 markerSingleton = ComposeRuntime.sentinel;
        ModifierCompanion emptyModifier = ModifierCompanion.instance;
        // Stays null; the error paths of cases 10, 11, 12, 13 and 14 return it, so callers get
        // null there instead of Unit.INSTANCE.
        Unit result = null;

        Object data = this.payload;

        switch (variant) {
            // Forwards player.a wrapped in ErrorState3, together with ProfileTab2.Profile, the
            // context and the route, to the captured four-argument handler.
            case (byte) 0: {
                ComposableContent4 handler = (ComposableContent4) data;
                cv8 player = (cv8) arg0;
                PlayerContext context = (PlayerContext) arg1;
                ScreenName route = (ScreenName) arg2;
                // Each getClass call throws NullPointerException on a null argument, so a null
                // fails here before player.a is read.
                player.getClass();
                context.getClass();
                route.getClass();
                long playerId = player.a;
                handler.invoke(new ErrorState3(playerId), ProfileTab2.Profile, context, route);
                return Unit.INSTANCE;
            }
            // Wires a standings screen: picks state and flow sources from sheetVisibility,
            // produces team, runs two extra effects only when its value is non-null, and hands two
            // SelectionUpdater callbacks to StandingsEffect.
            case (byte) 1: {
                z21 navigator = (z21) data;
                LazyHolder sheetVisibility = navigator.d;
                zt1 column = (zt1) arg0;
                o12 composer = (o12) arg1;
                int paramBits = (Integer) arg2;
                // When neither the 2 bit nor the 4 bit of paramBits is set, one is filled in from
                // current.g(column): 4 when it returns true, 2 otherwise.
                if ((paramBits & 6) == 0) {
                    paramBits |= ((xt4) composer).g(column) ? 4 : 2;
                }
                // Mask 19 keeps the 1, 2 and 16 bits, and only the exact result 18 gives false.
                // Example: paramBits 2 gives 2, so paramsChanged is true; paramBits 18 gives 18,
                // so it is false.
                boolean paramsChanged = (paramBits & 19) != 18;
                int executeMask = paramBits & 1;
                xt4 current = (xt4) composer;
                if (current.S(executeMask, paramsChanged)) {
                    CompositionScope scope = ChangedFlagsUtil.currentScope(current);
                    // Each source is chosen by reading sheetVisibility: when true it comes from
                    // navigator.b() field f or e, otherwise from a new state holding an empty
                    // default.
                    jq7 standingsState = androidx.datastore.preferences.protobuf.n.i(((Boolean) sheetVisibility.getValue()).booleanValue()
                        ? navigator.b().f
                        : ClaimedState.stateOf(EmptySetHelper.EMPTY), current, 0);
                    Object standingsFlow2 = ((Boolean) sheetVisibility.getValue()).booleanValue()
                        ? navigator.b().e
                        : ClaimedState.stateOf(DefaultValues.EMPTY);
                    boolean changed4 = current.i(navigator);
                    Object content = current.P();
                    // The object from current.P() is reused unless current.i(navigator) reports
                    // true or it is the sentinel; then a new CoroutineBranch tagged 3 replaces it
                    // through current.m0. The same pattern repeats for every lambda below, each
                    // checked against the inputs it captures.
                    if (changed4 || content == markerSingleton) {
                        content = new CoroutineBranch(navigator, null, (byte) 3);
                        current.m0(content);
                    }
                    // team is produced from standingsFlow2 and the lambda above; its value is read
                    // three times below, cast to NavArguments each time.
                    jwa team = ComposeTextUtils.rememberProducedWithKey(null, standingsFlow2, (Function2) content, current, 6);
                    // Both branches call current.c0 with a distinct key and end with
                    // current.q(false), so the pair stays balanced whichever branch runs; the
                    // RetryTask and ActionTask effects run only for a non-null value.
                    if ((NavArguments) team.getValue() != null) {
                        current.c0(-1040649768);
                        NavArguments arguments = (NavArguments) team.getValue();
                        boolean changed5 = current.i(navigator);
                        content = current.P();
                        if (changed5 || content == markerSingleton) {
                            content = new RetryTask(navigator, null, (byte) 4);
                            current.m0(content);
                        }
                        ComposeSupport.rememberComposition(current, arguments, (Function2) content);
                        // The non-short-circuit | makes both current.i and current.g run every
                        // time, so neither check is skipped when the first reports true.
                        boolean changed6 = current.i(navigator) | current.g(team);
                        content = current.P();
                        if (changed6 || content == markerSingleton) {
                            content = new ActionTask(navigator, team, (byte) 3);
                            current.m0(content);
                        }
                        ufd.c(false, (Function0) content, current, 0);
                        current.q(false);
                    } else {
                        current.c0(-1040482554);
                        current.q(false);
                    }
                    // Read again after the branch, so StandingsEffect receives the value even when
                    // it is null.
                    NavArguments args = (NavArguments) team.getValue();
                    lj7 sheetState = navigator.c;
                    boolean changed7 = current.g(standingsState) | current.i(navigator);
                    content = current.P();
                    if (changed7 || content == markerSingleton) {
                        // The two SelectionUpdater instances differ only in tag, 0 for onDate and
                        // 1 for the last callback, and each is cached and checked separately.
                        content = new SelectionUpdater(navigator, standingsState, (byte) 0);
                        current.m0(content);
                    }
                    Function1 onDate = (Function1) content;
                    boolean changed8 = current.g(standingsState) | current.i(navigator);
                    content = current.P();
                    if (changed8 || content == markerSingleton) {
                        content = new SelectionUpdater(navigator, standingsState, (byte) 1);
                        current.m0(content);
                    }
                    // paramBits & 14 passes on the 2, 4 and 8 bits and the char literal adds 512;
                    // for paramBits 4 the argument is 516.
                    StandingsUi.StandingsEffect(column, args, sheetState, scope, onDate, (Function1) content, current, paramBits & 14 | '\u0200');
                } else {
                    current.V();
                }
                return Unit.INSTANCE;
            }
            // Returns a new ComposeSwitchLambda2 tagged 2 built from arg2, the captured handler
            // and arg0 cast to FlowMerger; nothing is composed here.
            case (byte) 2: {
                ContinuationCancelHandler handler = (ContinuationCancelHandler) data;
                FlowMerger value = (FlowMerger) arg0;
                return new ComposeSwitchLambda2(arg2, handler, value, (byte) 2);
            }
            // Shows an app bar title read from screen.titleState each time the body runs, tagged
            // calendarAppBarTitle.
            case (byte) 3: {
                CalendarScreen screen = (CalendarScreen) data;
                StatsSection content8 = (StatsSection) arg0;
                o12 composer = (o12) arg1;
                int paramBits = (Integer) arg2;
                content8.getClass();
                // Mask 17 keeps the 1 and 16 bits, and only 16 alone gives false: paramBits 16
                // yields false, while 0 or 17 yields true. The bodies below use the same test.
                boolean paramsChanged = (paramBits & 17) != 16;
                xt4 current = (xt4) composer;
                if (current.S(paramBits & 1, paramsChanged)) {
                    BaseState2.AppBarTitle((String) screen.titleState.getValue(), null, null, null, "calendarAppBarTitle", null, CoroutineLauncher2.defaultModifier, current, 1597440, 46);
                } else {
                    current.V();
                }
                return Unit.INSTANCE;
            }
            // Passes emptyModifier through b.g with 60.0f to updateNodeProperties only while a
            // state derived from model reads true.
            case (byte) 4: {
                LoadingStateModel model = (LoadingStateModel) data;
                SpringTransitions content12 = (SpringTransitions) arg0;
                o12 composer = (o12) arg1;
                int paramBits = (Integer) arg2;
                content12.getClass();
                boolean paramsChanged = (paramBits & 17) != 16;
                xt4 current = (xt4) composer;
                if (current.S(paramBits & 1, paramsChanged)) {
                    Object derived = current.P();
                    // Created from a VisibilityCondition tagged 3 only when current.P() returns
                    // the sentinel; unlike the other bodies, no input change is checked here.
                    if (derived == markerSingleton) {
                        derived = RememberHelper.remember(new VisibilityCondition(model, (byte) 3));
                        current.m0(derived);
                    }
                    jwa showProgress = (jwa) derived;
                    // The false branch only opens and closes its own c0 key, so both branches
                    // leave the same c0 and q pairing.
                    if (((Boolean) showProgress.getValue()).booleanValue()) {
                        current.c0(430438524);
                        MiscUtils2.updateNodeProperties(current, androidx.compose.foundation.layout.b.g(emptyModifier, 60.0f));
                        current.q(false);
                    } else {
                        current.c0(430499067);
                        current.q(false);
                    }
                } else {
                    current.V();
                }
                return Unit.INSTANCE;
            }
            // Shows a confirmation dialog with three string resources and a DismissAction tagged 0
            // that captures dialogState.
            case (byte) 5: {
                DialogState dialogState = (DialogState) data;
                DialogConfig config = (DialogConfig) arg0;
                o12 composer = (o12) arg1;
                int paramBits = (Integer) arg2;
                config.getClass();
                // When the 2 and 4 bits are both clear, the 8 bit picks the check: clear uses
                // current.g(config), set uses current.i(config); a true result adds 4, false adds
                // 2.
                if ((paramBits & 6) == 0) {
                    paramBits |= ((paramBits & 8) == 0 ? ((xt4) composer).g(config) : ((xt4) composer).i(config)) ? 4 : 2;
                }
                boolean paramsChanged = (paramBits & 19) != 18;
                int executeMask = paramBits & 1;
                xt4 current = (xt4) composer;
                if (current.S(executeMask, paramsChanged)) {
                    String title = StringResources.stringResource(current, 2131820849);
                    String text = StringResources.stringResource(current, 2131820850);
                    String buttonText = StringResources.stringResource(current, 2131820916);
                    boolean changed3 = current.i(dialogState);
                    Object action = current.P();
                    if (changed3 || action == markerSingleton) {
                        action = new DismissAction(dialogState, (byte) 0);
                        current.m0(action);
                    }
                    ApkSigningUtils.ConfirmDialog(config, title, text, buttonText, (Function0) action, 0.0f, current, paramBits & 14);
                } else {
                    current.V();
                }
                return Unit.INSTANCE;
            }
            // Looks up the set stored for the player id, falling back to EmptySetHelper.EMPTY when
            // the key is absent or maps to null, and passes it with index to CollectionsKt.H.
            case (byte) 6: {
                Map alternateRoutes = (Map) data;
                Long player = (Long) arg0;
                player.getClass();
                String route = (String) arg1;
                Integer index = (Integer) arg2;
                Set ids = (Set) alternateRoutes.get(player);
                if (ids == null) {
                    ids = EmptySetHelper.EMPTY;
                }
                return CollectionsKt.H((Iterable) ids, index);
            }
            // Looks up the set for key in driverMap, with the same EmptySetHelper.EMPTY fallback,
            // and passes it with equipe to CollectionsKt.H.
            case (byte) 7: {
                LinkedHashMap driverMap = (LinkedHashMap) data;
                Long key = (Long) arg0;
                key.getClass();
                String equipe = (String) arg1;
                Integer index = (Integer) arg2;
                Set set = (Set) driverMap.get(key);
                if (set == null) {
                    set = EmptySetHelper.EMPTY;
                }
                return CollectionsKt.H((Iterable) set, equipe);
            }
            // Draws the captured icon through TextBlock, tinted with the primary color that
            // ColorTokens.colorsOf returns for this composer.
            case (byte) 8: {
                bi5 icon = (bi5) data;
                StatsSection receiver = (StatsSection) arg0;
                o12 composer = (o12) arg1;
                int paramBits = (Integer) arg2;
                receiver.getClass();
                boolean paramsChanged = (paramBits & 17) != 16;
                xt4 current = (xt4) composer;
                if (current.S(paramBits & 1, paramsChanged)) {
                    tp4 colors = ColorTokens.INSTANCE;
                    long tint = ColorTokens.colorsOf(current).primary;
                    TextBlock.TextBlock(icon, null, null, tint, current, 48, 4);
                } else {
                    current.V();
                }
                return Unit.INSTANCE;
            }
            // Shows LiveDot only when update is non-null; each branch opens its own c0 key, and
            // the shared current.q(false) after the if closes whichever one was opened.
            case (byte) 9: {
                ContentData update = (ContentData) data;
                StatsSection receiver = (StatsSection) arg0;
                o12 composer = (o12) arg1;
                int paramBits = (Integer) arg2;
                receiver.getClass();
                boolean paramsChanged = (paramBits & 17) != 16;
                xt4 current = (xt4) composer;
                if (current.S(paramBits & 1, paramsChanged)) {
                    if (update != null) {
                        current.c0(-1727293148);
                        ComposeUtils5.LiveDot(null, current, 0);
                    } else {
                        current.c0(-2006471385);
                    }
                    current.q(false);
                } else {
                    current.V();
                }
                return Unit.INSTANCE;
            }
            // Builds the icon only when current.P() returns the sentinel and stores it with
            // current.m0, then passes it with the NavLabels.labelFor text and b.o(emptyModifier,
            // 24.0f) to TextBlock.
            case (byte) 10: {
                NavItem item = (NavItem) data;
                ItemKey receiver = (ItemKey) arg0;
                o12 composer = (o12) arg1;
                int paramBits = (Integer) arg2;
                receiver.getClass();
                boolean paramsChanged = (paramBits & 17) != 16;
                xt4 current = (xt4) composer;
                if (current.S(paramBits & 1, paramsChanged)) {
                    Object icon = current.P();
                    if (icon == markerSingleton) {
                        switch (item) {
                            case Home: {
                                icon = MiscUtils3.iconCache;
                                // The Home vector is built only when the static
                                // MiscUtils3.iconCache is null and is stored there, so later calls
                                // from any instance reuse it.
                                if (icon == null) {
                                    VectorBuilder builder = new VectorBuilder("Filled.Home", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                    DefaultValues emptyPath = VectorDefaults.EMPTY;
                                    SolidFill fill = new SolidFill(IconColors.DEFAULT_FILL);
                                    VectorPathBuilder path = new VectorPathBuilder((byte) 3);
                                    // Traces (10,20), (10,14), (14,14), (14,20), (19,20), (19,12),
                                    // (22,12), (12,3), (2,12), (5,12), (5,20) in a 24 by 24
                                    // viewport, then closes back to the start.
                                    path.moveTo(10.0f, 20.0f);
                                    path.verticalLineToRelative(-6.0f);
                                    path.horizontalLineToRelative(4.0f);
                                    path.verticalLineToRelative(6.0f);
                                    path.horizontalLineToRelative(5.0f);
                                    path.verticalLineToRelative(-8.0f);
                                    path.horizontalLineToRelative(3.0f);
                                    path.lineTo(12.0f, 3.0f);
                                    path.lineTo(2.0f, 12.0f);
                                    path.horizontalLineToRelative(3.0f);
                                    path.verticalLineToRelative(8.0f);
                                    path.close();
                                    VectorBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                                    bi5 rebuilt = builder.build();
                                    MiscUtils3.iconCache = rebuilt;
                                    icon = rebuilt;
                                    // This break leaves the switch after a fresh build; the break
                                    // below covers the case where the cache was already filled.
                                    break;
                                }
                                break;
                            }
                            case Calendar: {
                                icon = CoroutineLauncher2.calendarIcon();
                                break;
                            }
                            case News: {
                                icon = ChangedFlagsUtil.newsIcon();
                                break;
                            }
                            // Any other item is reported through ErrorReporter3 and returns null
                            // without storing an icon or drawing.
                            default:
                                ErrorReporter3.reportError();
                                return (Unit) result;
                        }
                        current.m0(icon);
                    }
                    bi5 resolvedIcon = (bi5) icon;
                    String label = NavLabels.labelFor(item, current);
                    TextBlock.TextBlock(resolvedIcon, label, androidx.compose.foundation.layout.b.o(emptyModifier, 24.0f), 0L, current, 384, 8);
                } else {
                    current.V();
                }
                return Unit.INSTANCE;
            }
            // Needs a non-null bundle with a non-null url string; the url, a style from
            // createThemeStyle and the captured handler go to TeamPresenceLabel. arg2 is only
            // null-checked.
            case (byte) 11: {
                OnBackAction handler = (OnBackAction) data;
                NavArguments args = (NavArguments) arg0;
                o12 composer = (o12) arg1;
                ((Integer) arg2).getClass();
                args.getClass();
                BaseBundle payload = args.getBundle();
                if (payload != null) {
                    Object uri = payload.getString("url");
                    if (uri != null) {
                        String ev2 = (String) uri;
                        SharedUtils.TeamPresenceLabel(0, ComposeTextUtils.createThemeStyle(0L, 0L, 0L, null, composer, 4095), composer, handler, null, ev2);
                        return Unit.INSTANCE;
                    }
                }
                // Reached when the bundle or its url entry is missing; the message goes to kd0.o
                // and null is returned.
                kd0.o("No url provided");
                return (Unit) result;
            }
            // Turns the referrer string into a ScreenName and renders a theme section with a value
            // holder wrapping a ContentLambda15 tagged 22 around the captured handler.
            case (byte) 12: {
                SyncStateHolder handler = (SyncStateHolder) data;
                NavArguments args = (NavArguments) arg0;
                o12 composer = (o12) arg1;
                ((Integer) arg2).getClass();
                args.getClass();
                BaseBundle payload = args.getBundle();
                if (payload != null) {
                    Object ref = payload.getString("referrer");
                    if (ref != null) {
                        String source = (String) ref;
                        ScreenName destination = ScreenName.valueOf(source);
                        if (destination != null) {
                            ThemeSectionUi.renderThemeSection(destination, ComposeLambdaUtils.rememberValueHolder(1305419485, true, new ContentLambda15(handler, (byte) 22), composer), composer, 48);
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Each missing link, whether bundle, referrer entry or null ScreenName, ends here
                // with the message passed to kd0.o and a null return.
                kd0.o("No referrer provided");
                return (Unit) result;
            }
            // Same url lookup as case 11, but renders StatusCard with a style whose third color
            // argument is the secondary color from ColorTokens.colorsOf.
            case (byte) 13: {
                OnBackAction handler = (OnBackAction) data;
                NavArguments args = (NavArguments) arg0;
                o12 composer = (o12) arg1;
                ((Integer) arg2).getClass();
                args.getClass();
                BaseBundle payload = args.getBundle();
                if (payload != null) {
                    Object uri = payload.getString("url");
                    if (uri != null) {
                        String ev = (String) uri;
                        tp4 colors = ColorTokens.INSTANCE;
                        // Read through the composer argument itself, because this body never casts
                        // it to xt4.
                        long tint = ColorTokens.colorsOf(composer).secondary;
                        SharedUtils.StatusCard(0, ComposeTextUtils.createThemeStyle(0L, 0L, tint, null, composer, 4063), composer, handler, null, ev);
                        return Unit.INSTANCE;
                    }
                }
                kd0.o("No url provided");
                return (Unit) result;
            }
            // Draws a tab icon and label chosen by two switches on the same SwitchMaps index for
            // tab.ordinal(). A tab added to one switch must also be added to the other, or that
            // lookup falls into its default.
            case (byte) 14: {
                MatchTab tab = (MatchTab) data;
                zt1 receiver = (zt1) arg0;
                o12 composer = (o12) arg1;
                int paramBits = (Integer) arg2;
                receiver.getClass();
                boolean paramsChanged = (paramBits & 17) != 16;
                xt4 current = (xt4) composer;
                if (current.S(paramBits & 1, paramsChanged)) {
                    Object icon;
                    // Indexes 1 to 7 map to icons; an unmapped index is reported through
                    // ErrorReporter3 and returns null before any label is read.
                    switch (SwitchMaps.$SwitchMap$unnamed$MatchTab[tab.ordinal()]) {
                        case 1:
                            icon = ChangedFlagsUtil.getHomeIcon();
                            break;
                        case 2:
                            icon = FootballUiUtils.getPlayoffIcon();
                            break;
                        case 3: {
                            icon = NotificationAndKeyUtils.primaryIcon;
                            // The list icon is built when the static
                            // NotificationAndKeyUtils.primaryIcon is null and is stored there for
                            // later calls; the break after this block covers the cached case.
                            if (icon == null) {
                                VectorBuilder builder = new VectorBuilder("Outlined.FormatListNumbered", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                DefaultValues emptyPath = VectorDefaults.EMPTY;
                                SolidFill fill = new SolidFill(IconColors.DEFAULT_FILL);
                                VectorPathBuilder path = new VectorPathBuilder((byte) 3);
                                // Three small closed outlines between x 2 and 5, around y 16 to
                                // 20, 4 to 8 and 10 to 14, come first, then three 14-unit-wide
                                // shapes from x 7 near y 5, 17 and 11.
                                path.moveTo(2.0f, 17.0f);
                                path.horizontalLineToRelative(2.0f);
                                path.verticalLineToRelative(0.5f);
                                path.lineTo(3.0f, 17.5f);
                                path.verticalLineToRelative(1.0f);
                                path.horizontalLineToRelative(1.0f);
                                path.verticalLineToRelative(0.5f);
                                path.lineTo(2.0f, 19.0f);
                                path.verticalLineToRelative(1.0f);
                                path.horizontalLineToRelative(3.0f);
                                path.verticalLineToRelative(-4.0f);
                                path.lineTo(2.0f, 16.0f);
                                path.verticalLineToRelative(1.0f);
                                path.close();
                                path.moveTo(3.0f, 8.0f);
                                path.horizontalLineToRelative(1.0f);
                                path.lineTo(4.0f, 4.0f);
                                path.lineTo(2.0f, 4.0f);
                                path.verticalLineToRelative(1.0f);
                                path.horizontalLineToRelative(1.0f);
                                path.verticalLineToRelative(3.0f);
                                path.close();
                                path.moveTo(2.0f, 11.0f);
                                path.horizontalLineToRelative(1.8f);
                                path.lineTo(2.0f, 13.1f);
                                path.verticalLineToRelative(0.9f);
                                path.horizontalLineToRelative(3.0f);
                                path.verticalLineToRelative(-1.0f);
                                path.lineTo(3.2f, 13.0f);
                                path.lineTo(5.0f, 10.9f);
                                path.lineTo(5.0f, 10.0f);
                                path.lineTo(2.0f, 10.0f);
                                path.verticalLineToRelative(1.0f);
                                path.close();
                                path.moveTo(7.0f, 5.0f);
                                path.verticalLineToRelative(2.0f);
                                path.horizontalLineToRelative(14.0f);
                                PathHelpers.finishSubpath(path, 21.0f, 5.0f, 7.0f, 5.0f);
                                path.moveTo(7.0f, 19.0f);
                                path.horizontalLineToRelative(14.0f);
                                path.verticalLineToRelative(-2.0f);
                                path.lineTo(7.0f, 17.0f);
                                path.verticalLineToRelative(2.0f);
                                path.close();
                                path.moveTo(7.0f, 13.0f);
                                path.horizontalLineToRelative(14.0f);
                                path.verticalLineToRelative(-2.0f);
                                path.lineTo(7.0f, 11.0f);
                                path.verticalLineToRelative(2.0f);
                                path.close();
                                VectorBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                                bi5 rebuilt = builder.build();
                                NotificationAndKeyUtils.primaryIcon = rebuilt;
                                icon = rebuilt;
                                break;
                            }
                            break;
                        }
                        case 4:
                            icon = AppHelpers3.createFootballIcon();
                            break;
                        case 5:
                            icon = UiUtils.getOddsIcon();
                            break;
                        case 6:
                            icon = FootballUiUtils2.getPlayIcon();
                            break;
                        case 7:
                            icon = ComposeContent.getFilterIcon();
                            break;
                        default:
                            ErrorReporter3.reportError();
                            return (Unit) result;
                    }
                    bi5 tabIcon = (bi5) icon;
                    int groupKey;
                    int labelResId;
                    // The second lookup gives a group key and a string resource id, both passed to
                    // ResourceUtils.stringResource, for the same seven indexes as the icon switch.
                    switch (SwitchMaps.$SwitchMap$unnamed$MatchTab[tab.ordinal()]) {
                        case 1:
                            groupKey = -346215002;
                            labelResId = 2131821953;
                            break;
                        case 2:
                            groupKey = -346213174;
                            labelResId = 2131821467;
                            break;
                        case 3:
                            groupKey = -346211294;
                            labelResId = 2131821992;
                            break;
                        case 4:
                            groupKey = -346209560;
                            labelResId = 2131821573;
                            break;
                        case 5:
                            groupKey = -346207801;
                            labelResId = 2131821694;
                            break;
                        case 6:
                            groupKey = -346206004;
                            labelResId = 2131822084;
                            break;
                        case 7:
                            groupKey = -346204062;
                            labelResId = 2131821478;
                            break;
                        // An unmapped index here throws the error built by
                        // ResourceUtils.noWhenBranchError instead of returning null.
                        default:
                            throw ResourceUtils.noWhenBranchError(-346215497, current, false);
                    }
                    String label = ResourceUtils.stringResource(current, groupKey, labelResId, current, false);
                    TextBlock.TextBlock(tabIcon, label, androidx.compose.foundation.layout.b.o(emptyModifier, 24.0f), 0L, current, 384, 8);
                } else {
                    current.V();
                }
                return Unit.INSTANCE;
            }
            // Callback body for (Throwable, Unit, CoroutineContext): it calls set on yq7.i with
            // the mutex and null, then calls mutex.d(null), in that order.
            case (byte) 15: {
                yq7 mutex = (yq7) data;
                Throwable error = (Throwable) arg0;
                Unit ignored1 = (Unit) arg1;
                CoroutineContext ctx = (CoroutineContext) arg2;
                yq7.i.set(mutex, null);
                mutex.d(null);
                return Unit.INSTANCE;
            }
            // Shows a titled header, then a match details card when summaryState is Loaded or a
            // shimmer placeholder otherwise, both padded 16, 8, 16, 16 around b.e(emptyModifier,
            // 1.0f).
            case (byte) 16: {
                kh0 summaryState = (kh0) data;
                zt1 receiver = (zt1) arg0;
                o12 composer = (o12) arg1;
                int paramBits = (Integer) arg2;
                receiver.getClass();
                boolean paramsChanged = (paramBits & 17) != 16;
                xt4 current = (xt4) composer;
                if (current.S(paramBits & 1, paramsChanged)) {
                    bi5 icon = ChangedFlagsUtil.getEmptyIcon();
                    String title = StringResources.stringResource(current, 2131821782);
                    ClientUtils.LabeledTextField(title, null, icon, null, current, 0, 10);
                    current.c0(-362088163);
                    // The card sits inside a c0 and q(false) pair that is opened even when nothing
                    // is drawn; the placeholder comes after q(false), outside that pair.
                    boolean hasData = summaryState instanceof Loaded;
                    if (hasData) {
                        MatchSummary summary = (MatchSummary) ((Loaded) summaryState).value;
                        AppUtils.MatchDetailsCard(summary, AppHelpers3.paddingValues(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0f), 16.0f, 8.0f, 16.0f, 16.0f), current, 0);
                    }
                    current.q(false);
                    if (!hasData) {
                        AppUtils.ShimmerPlaceholder(AppHelpers3.paddingValues(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0f), 16.0f, 8.0f, 16.0f, 16.0f), current, 0);
                    }
                } else {
                    current.V();
                }
                return Unit.INSTANCE;
            }
            // Callback body that cancels the captured ScopeJob whatever error or context is
            // passed.
            case (byte) 17: {
                ScopeJob activeJob = (ScopeJob) data;
                Throwable error = (Throwable) arg0;
                Unit ignored1 = (Unit) arg1;
                CoroutineContext ctx = (CoroutineContext) arg2;
                activeJob.cancel();
                return Unit.INSTANCE;
            }
            // Runs the captured composable with current and 0 only when current.S returns true.
            case (byte) 18: {
                Function2 composable = (Function2) data;
                SpringTransitions receiver = (SpringTransitions) arg0;
                o12 composer = (o12) arg1;
                int paramBits = (Integer) arg2;
                receiver.getClass();
                boolean paramsChanged = (paramBits & 17) != 16;
                xt4 current = (xt4) composer;
                if (current.S(paramBits & 1, paramsChanged)) {
                    composable.invoke(current, 0);
                } else {
                    current.V();
                }
                return Unit.INSTANCE;
            }
            // Reached for tag 19 and for any tag not listed above, so an unexpected tag casts the
            // payload to ComparableItem. Shows item.duration with 16.0f as the second padding
            // value.
            default: {
                ComparableItem item = (ComparableItem) data;
                SpringTransitions receiver = (SpringTransitions) arg0;
                o12 composer = (o12) arg1;
                int paramBits = (Integer) arg2;
                receiver.getClass();
                boolean paramsChanged = (paramBits & 17) != 16;
                xt4 current = (xt4) composer;
                if (current.S(paramBits & 1, paramsChanged)) {
                    ComposeHelpers.DurationLabel(item.duration, AppHelpers3.paddingValuesDefault(emptyModifier, 0.0f, 16.0f, 0.0f, 0.0f, 13), current, 48);
                } else {
                    current.V();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: the tag must match the type payload is cast to in invoke, and any tag
     * outside 0 to 18 runs the default body.
     */
    public ComposeLambda3(Object payload, byte type) {
        this.type = type;
        this.payload = payload;
    }
}

/*
 * Renders one navigation destination per variant. Cases 0 to 10 each read string arguments from
 * the entry's bundle, parse them, and remember a loader factory in the composer. They then obtain
 * a keyed screen state from ScopedStates.rememberState and pass it, with the back callback, to a
 * screen renderer. The default case instead composes a single lazy-list item. The variant byte,
 * fixed at construction, decides how target, callback and the four invoke arguments are cast.
 * Because each rememberedValue and changed call uses the next composer slot, the order of these
 * calls within a case must stay the same from one composition to the next.
 */
package unnamed;

import android.os.BaseBundle;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One QuadFunction object serves many routes. The invoke arguments always arrive as scope, entry
 * or index, composer, and change flags, and the variant byte picks which interpretation applies.
 */
public final class RouteContentRenderer implements QuadFunction {
    /**
     * Selects the switch case in invoke. Values 0 to 10 are route screens, and any other value
     * falls into the list-item default branch.
     */
    public final byte variant;
    /**
     * Cast to SyncStateHolder in cases 0 to 10, where it is handed to rememberState and the loader
     * factories. In the default branch it is cast to List and supplies items by index.
     */
    public final Object target;
    /**
     * Cast to OnBackAction in the route cases, where it is passed to each screen's content. In the
     * default branch it is cast to FilterSpec and renders one list item.
     */
    public final LambdaFunction callback;

    /**
     * Stores the three values without checks. A variant that does not match the runtime types of
     * target or callback only shows up as a ClassCastException once invoke runs.
     */
    public RouteContentRenderer(Object target, LambdaFunction callback, byte variant) {
        this.variant = variant;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        // Sentinel that rememberedValue returns for a slot with nothing stored yet. Each branch
        // compares against it by identity to decide whether to compute and store a value.
        Object empty = ComposeRuntime.EMPTY;
        LambdaFunction callback = this.callback;
        Object target = this.target;
        switch (variant) {
            case 0: {
                SyncStateHolder holder = (SyncStateHolder) target;
                OnBackAction onBack = (OnBackAction) callback;
                NoOpMarker marker = (NoOpMarker) scopeArg;
                NavArguments arguments = (NavArguments) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                marker.getClass();
                arguments.getClass();
                // The id is required here. A missing bundle or id key falls through to the No id
                // provided message at the end of this case.
                BaseBundle bundle = arguments.getBundle();
                if (bundle != null) {
                    String idText = bundle.getString("id");
                    if (idText != null) {
                        // Long.parseLong throws NumberFormatException for text such as 12a or an
                        // empty string, so a malformed id fails before anything is remembered.
                        long id = Long.parseLong(idText);
                        MatchIdCompanion idCompanion = MatchId.Companion;
                        BaseBundle referrerBundle = arguments.getBundle();
                        if (referrerBundle != null) {
                            String referrerText = referrerBundle.getString("referrer");
                            if (referrerText != null) {
                                // In this case the referrer is parsed on every composition instead
                                // of being remembered in a slot as in cases 1, 2, 8, 9 and 10.
                                ScreenName referrer = ScreenName.valueOf(referrerText);
                                if (referrer != null) {
                                    Object tabResult;
                                    // Any Throwable raised while reading or parsing the tab is
                                    // caught and wrapped in an OutcomeFailure. That includes the
                                    // IllegalStateException thrown just below for a missing value,
                                    // so a bad or absent tab never aborts the screen.
                                    try {
                                        OutcomeCompanion outcome = Outcome.Companion;
                                        BaseBundle tabBundle = arguments.getBundle();
                                        String tabText;
                                        if (tabBundle == null || (tabText = tabBundle.getString("tab")) == null
                                                || (tabResult = MatchTab.valueOf(tabText)) == null) {
                                            throw new IllegalStateException("No tab provided");
                                        }
                                    } catch (Throwable e) {
                                        OutcomeCompanion outcome = Outcome.Companion;
                                        tabResult = new OutcomeFailure(e);
                                    }
                                    // A missing or unknown tab falls back to the match info tab
                                    MatchTab fallbackTab = MatchTab.MatchInfo;
                                    // On success tabResult is the parsed MatchTab itself, so the
                                    // cast only runs on a value that is not an OutcomeFailure.
                                    MatchTab tab = (MatchTab) (tabResult instanceof OutcomeFailure ? fallbackTab : tabResult);
                                    // The key combines the match( prefix, the numeric id and a
                                    // closing parenthesis, so different ids hand different key
                                    // strings to rememberState.
                                    String key = ResourceUtils.concatWithLong("match(", id, ")");
                                    RuntimeComposer runtime = (RuntimeComposer) composer;
                                    // The non-short-circuit | makes both changed calls run on
                                    // every composition, so each keeps its recorded value current.
                                    // With || a changed holder would skip the id check and throw
                                    // off the slots read after it.
                                    boolean invalid = runtime.changed(holder) | runtime.changed(id);
                                    Object factory = runtime.rememberedValue();
                                    // The factory is rebuilt only when the holder or id differ
                                    // from the last composition, or when nothing is stored yet.
                                    // Otherwise the stored instance is reused, so rememberState
                                    // sees the same supplier object.
                                    if (invalid || factory == empty) {
                                        factory = new MatchLoaderFactory(holder, id, (byte) 1);
                                        runtime.updateValue(factory);
                                    }
                                    // The factory is passed as a plain Function0 supplier, and the
                                    // returned state is cast to the type this route's content
                                    // expects.
                                    CachedSettingsScope state = (CachedSettingsScope) ScopedStates.rememberState(holder, key, (Function0) factory, runtime);
                                    // The match content is wrapped under a fixed integer key by
                                    // rememberValueHolder, then rendered by renderThemeSection
                                    // together with the referrer screen name.
                                    SettingsCache.renderThemeSection(referrer, ComposableLambdas.rememberValueHolder(-1871751815, true, new MatchContent(state, tab, onBack, (byte) 9), runtime), runtime, 48);
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                        // Reached when the referrer bundle, key or parsed value is missing. The id
                        // has already been parsed by this point.
                        Errors.throwIllegalState("No referrer provided");
                        return null;
                    }
                }
                // Reached when the bundle or the id key is absent.
                Errors.throwIllegalState("No id provided");
                return null;
            }
            case 1: {
                SyncStateHolder holder = (SyncStateHolder) target;
                OnBackAction onBack = (OnBackAction) callback;
                NoOpMarker marker = (NoOpMarker) scopeArg;
                NavArguments arguments = (NavArguments) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                marker.getClass();
                arguments.getClass();
                BaseBundle bundle = arguments.getBundle();
                if (bundle != null) {
                    String idText = bundle.getString("id");
                    if (idText != null) {
                        long id = Long.parseLong(idText);
                        FollowedTeamCompanion idCompanion = FollowedTeam.Companion;
                        RuntimeComposer runtime = (RuntimeComposer) composer;
                        // The referrer is parsed only while its slot still holds the empty
                        // sentinel, which is the first composition. Later compositions reuse the
                        // stored ScreenName even if the arguments change.
                        Object rememberedReferrer = runtime.rememberedValue();
                        if (rememberedReferrer == empty) {
                            BaseBundle referrerBundle = arguments.getBundle();
                            // Each failure returns right after reporting without calling
                            // updateValue, so the slot stays empty.
                            if (referrerBundle == null) {
                                Errors.throwIllegalState("No referrer provided");
                                return null;
                            }
                            String referrerText = referrerBundle.getString("referrer");
                            if (referrerText == null) {
                                Errors.throwIllegalState("No referrer provided");
                                return null;
                            }
                            rememberedReferrer = ScreenName.valueOf(referrerText);
                            if (rememberedReferrer == null) {
                                Errors.throwIllegalState("No referrer provided");
                                return null;
                            }
                            runtime.updateValue(rememberedReferrer);
                        }
                        ScreenName screenName = (ScreenName) rememberedReferrer;
                        BaseBundle inviteBundle = arguments.getBundle();
                        String inviteText;
                        boolean parseBoolean;
                        // Invite defaults to false when the bundle or key is absent.
                        // Boolean.parseBoolean yields true only for the text true in any letter
                        // case, so yes or 1 become false.
                        if (inviteBundle != null && (inviteText = inviteBundle.getString("invite")) != null) {
                            parseBoolean = Boolean.parseBoolean(inviteText);
                        } else {
                            parseBoolean = false;
                        }
                        // Tab stays null when absent or when no tab key is present, and that null
                        // is passed on to ContentWrapper. Like invite, it is re-read on every
                        // composition rather than remembered.
                        TeamTab tab = null;
                        BaseBundle tabBundle = arguments.getBundle();
                        if (tabBundle != null) {
                            String tabText = tabBundle.getString("tab");
                            if (tabText != null) {
                                tab = TabParsers.parseTabType(tabText);
                            }
                        }
                        String key = ResourceUtils.concatWithLong("team(", id, ")");
                        // Both the holder and the id are checked on each pass with the
                        // non-short-circuit |, as in the match route.
                        boolean invalid = runtime.changed(holder) | runtime.changed(id);
                        Object factory = runtime.rememberedValue();
                        if (invalid || factory == empty) {
                            // The LoaderFactory class is shared by several routes, with the byte
                            // telling them apart: 3 here, 5 for expert profiles, 7 for players, 2
                            // for tournaments and 0 for stadiums.
                            factory = new LoaderFactory(holder, id, (byte) 3);
                            runtime.updateValue(factory);
                        }
                        TeamState teamState = (TeamState) ScopedStates.rememberState(holder, key, (Function0) factory, runtime);
                        SettingsCache.renderThemeSection(screenName, ComposableLambdas.rememberValueHolder(1901238565, true, new ContentWrapper(teamState, parseBoolean, tab, onBack), runtime), runtime, 54);
                        return Unit.INSTANCE;
                    }
                }
                Errors.throwIllegalState("Provide id");
                return null;
            }
            case 2: {
                SyncStateHolder holder = (SyncStateHolder) target;
                OnBackAction onBack = (OnBackAction) callback;
                NoOpMarker marker = (NoOpMarker) scopeArg;
                NavArguments arguments = (NavArguments) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                marker.getClass();
                arguments.getClass();
                BaseBundle bundle = arguments.getBundle();
                if (bundle != null) {
                    String categoryText = bundle.getString("category");
                    if (categoryText != null) {
                        // The category is this route's required argument, and its failure message
                        // is Provide transfers list type rather than an id message.
                        TransferCategory category = TransferCategory.valueOf(categoryText);
                        if (category != null) {
                            RuntimeComposer runtime = (RuntimeComposer) composer;
                            Object rememberedReferrer = runtime.rememberedValue();
                            // Same first-composition-only referrer parsing as the team route, and
                            // the same slot order: referrer first, factory second.
                            if (rememberedReferrer == empty) {
                                BaseBundle referrerBundle = arguments.getBundle();
                                if (referrerBundle == null) {
                                    Errors.throwIllegalState("No referrer provided");
                                    return null;
                                }
                                String referrerText = referrerBundle.getString("referrer");
                                if (referrerText == null) {
                                    Errors.throwIllegalState("No referrer provided");
                                    return null;
                                }
                                rememberedReferrer = ScreenName.valueOf(referrerText);
                                if (rememberedReferrer == null) {
                                    Errors.throwIllegalState("No referrer provided");
                                    return null;
                                }
                                runtime.updateValue(rememberedReferrer);
                            }
                            ScreenName screenName = (ScreenName) rememberedReferrer;
                            // Plain string concatenation uses the category's toString, so the key
                            // is categorizedTransfers( followed by that text and a closing
                            // parenthesis.
                            String key = "categorizedTransfers(" + category + ")";
                            // The category is tracked through its ordinal int. Switching to
                            // another category changes the ordinal and forces a new
                            // TransfersLoaderFactory.
                            boolean invalid = runtime.changed(holder) | runtime.changed(category.ordinal());
                            Object factory = runtime.rememberedValue();
                            if (invalid || factory == empty) {
                                factory = new TransfersLoaderFactory(holder, category, (byte) 9);
                                runtime.updateValue(factory);
                            }
                            DelegatingSession delegatingSession = (DelegatingSession) ScopedStates.rememberState(holder, key, (Function0) factory, runtime);
                            // The transform, the locale callback and the local window value read
                            // by runtime.consume are all obtained on every composition. They go,
                            // with the session and the back callback, into ContentComposable.
                            ItemTransform rememberDefaultTransform = ComposeContent.rememberDefaultTransform(runtime);
                            Function2 rememberLocaleCallback = ComposeCallbacks.rememberLocaleCallback(runtime);
                            ComposeRoot root = (ComposeRoot) runtime.consume(ComposeKeys.localWindow);
                            SettingsCache.renderThemeSection(screenName, ComposableLambdas.rememberValueHolder(-1505498823, true, new ContentComposable(delegatingSession, rememberDefaultTransform, rememberLocaleCallback, root, onBack, (byte) 15), runtime),
                                    runtime, 54);
                            return Unit.INSTANCE;
                        }
                    }
                }
                Errors.throwIllegalState("Provide transfers list type");
                return null;
            }
            case 3: {
                SyncStateHolder holder = (SyncStateHolder) target;
                OnBackAction onBack = (OnBackAction) callback;
                NoOpMarker marker = (NoOpMarker) scopeArg;
                NavArguments arguments = (NavArguments) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                marker.getClass();
                arguments.getClass();
                // Unlike cases 0 to 2, the referrer is checked before the id. A missing referrer
                // is therefore reported even when the id is also missing.
                BaseBundle bundle = arguments.getBundle();
                if (bundle != null) {
                    String referrerText = bundle.getString("referrer");
                    if (referrerText != null) {
                        ScreenName referrer = ScreenName.valueOf(referrerText);
                        if (referrer != null) {
                            BaseBundle idBundle = arguments.getBundle();
                            if (idBundle != null) {
                                String idText = idBundle.getString("id");
                                if (idText != null) {
                                    // The id text is parsed inline and handed straight to
                                    // rememberExpertCoupon with the composer, used here without a
                                    // RuntimeComposer cast. No key string or remembered factory is
                                    // built in this case.
                                    PageLoader rememberExpertCoupon = FootballUiUtils.rememberExpertCoupon(holder, Long.parseLong(idText), null, null, composer, 6);
                                    Function2 rememberLocalCallback = CallbackComposables.rememberLocalCallback(composer);
                                    Function2 rememberPrimaryCallback = ComposeCallbacks.rememberPrimaryCallback(composer);
                                    Function2 rememberSelectAction = ClientUtils.rememberSelectAction(composer);
                                    SettingsCache.renderThemeSection(referrer,
                                            ComposableLambdas.rememberValueHolder(-1419232660, true,
                                            new ContentComposable(rememberExpertCoupon, rememberSelectAction, rememberLocalCallback, rememberPrimaryCallback, onBack, (byte) 14), composer), composer, 48);
                                    return Unit.INSTANCE;
                                }
                            }
                            // Reached when the referrer is valid but the id bundle or key is
                            // absent.
                            Errors.throwIllegalState("No id provided");
                            return null;
                        }
                    }
                }
                Errors.throwIllegalState("No referrer provided");
                return null;
            }
            case 4: {
                SyncStateHolder holder = (SyncStateHolder) target;
                OnBackAction onBack = (OnBackAction) callback;
                NoOpMarker marker = (NoOpMarker) scopeArg;
                NavArguments arguments = (NavArguments) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                marker.getClass();
                arguments.getClass();
                BaseBundle bundle = arguments.getBundle();
                if (bundle != null) {
                    String referrerText = bundle.getString("referrer");
                    if (referrerText != null) {
                        ScreenName referrer = ScreenName.valueOf(referrerText);
                        if (referrer != null) {
                            BaseBundle idBundle = arguments.getBundle();
                            if (idBundle != null) {
                                String idText = idBundle.getString("id");
                                if (idText != null) {
                                    long id = Long.parseLong(idText);
                                    // Follows the remembered-factory pattern of the match route,
                                    // with a key built from expertProfile( and the id.
                                    String key = ResourceUtils.concatWithLong("expertProfile(", id, ")");
                                    RuntimeComposer runtime = (RuntimeComposer) composer;
                                    boolean invalid = runtime.changed(holder) | runtime.changed(id);
                                    Object factory = runtime.rememberedValue();
                                    if (invalid || factory == empty) {
                                        factory = new LoaderFactory(holder, id, (byte) 5);
                                        runtime.updateValue(factory);
                                    }
                                    // The expert profile state and the back callback are the only
                                    // inputs to ExpertProfileContent.
                                    ExpertProfileState expertProfileState = (ExpertProfileState) ScopedStates.rememberState(holder, key, (Function0) factory, runtime);
                                    SettingsCache.renderThemeSection(referrer, ComposableLambdas.rememberValueHolder(-1190028709, true, new ExpertProfileContent(expertProfileState, onBack), runtime), runtime, 48);
                                    return Unit.INSTANCE;
                                }
                            }
                            Errors.throwIllegalState("No id provided");
                            return null;
                        }
                    }
                }
                Errors.throwIllegalState("No referrer provided");
                return null;
            }
            case 5: {
                SyncStateHolder holder = (SyncStateHolder) target;
                OnBackAction onBack = (OnBackAction) callback;
                NoOpMarker marker = (NoOpMarker) scopeArg;
                NavArguments arguments = (NavArguments) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                marker.getClass();
                arguments.getClass();
                BaseBundle bundle = arguments.getBundle();
                if (bundle != null) {
                    String referrerText = bundle.getString("referrer");
                    if (referrerText != null) {
                        ScreenName referrer = ScreenName.valueOf(referrerText);
                        if (referrer != null) {
                            BaseBundle idBundle = arguments.getBundle();
                            if (idBundle != null) {
                                String idText = idBundle.getString("id");
                                if (idText != null) {
                                    // The id stays a string and is passed unparsed to
                                    // rememberCoupon, so this case never calls Long.parseLong.
                                    PrefetchSession rememberCoupon = ComposeCallbacks.rememberCoupon(holder, idText, null, composer, 3072, 2);
                                    Function2 rememberLocalCallback = CallbackComposables.rememberLocalCallback(composer);
                                    Function2 rememberPrimaryCallback = ComposeCallbacks.rememberPrimaryCallback(composer);
                                    Function2 rememberSelectAction = ClientUtils.rememberSelectAction(composer);
                                    SettingsCache.renderThemeSection(referrer,
                                            ComposableLambdas.rememberValueHolder(-2070394206, true,
                                            new ContentComposable(rememberCoupon, rememberSelectAction, rememberLocalCallback, rememberPrimaryCallback, onBack, (byte) 16), composer), composer, 48);
                                    return Unit.INSTANCE;
                                }
                            }
                            Errors.throwIllegalState("No id provided");
                            return null;
                        }
                    }
                }
                Errors.throwIllegalState("No referrer provided");
                return null;
            }
            case 6: {
                SyncStateHolder holder = (SyncStateHolder) target;
                OnBackAction onBack = (OnBackAction) callback;
                NoOpMarker marker = (NoOpMarker) scopeArg;
                NavArguments arguments = (NavArguments) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                marker.getClass();
                arguments.getClass();
                // This route reads nothing from the bundle. Its state uses the fixed key
                // all_coupons, and its factory depends only on the holder.
                RuntimeComposer runtime = (RuntimeComposer) composer;
                boolean changed = runtime.changed(holder);
                Object factory = runtime.rememberedValue();
                if (changed || factory == empty) {
                    factory = new DispatchAction(holder, (byte) 4);
                    runtime.updateValue(factory);
                }
                CouponsState couponsState = (CouponsState) ScopedStates.rememberState(holder, "all_coupons", (Function0) factory, runtime);
                Function2 rememberDismissAction = ClientUtils.rememberDismissAction(runtime);
                Function2 rememberConfirmAction = ClientUtils.rememberConfirmAction(runtime);
                // Each click handler is remembered in its own slot and rebuilt only when its
                // underlying action changes. This keeps handler identity stable across
                // compositions in which the action is unchanged.
                boolean changed2 = runtime.changed(rememberDismissAction);
                Object dismissHandler = runtime.rememberedValue();
                if (changed2 || dismissHandler == empty) {
                    dismissHandler = new ClickHandler(rememberDismissAction, (byte) 10);
                    runtime.updateValue(dismissHandler);
                }
                Function1 function1 = (Function1) dismissHandler;
                boolean changed3 = runtime.changed(rememberConfirmAction);
                Object confirmHandler = runtime.rememberedValue();
                if (changed3 || confirmHandler == empty) {
                    confirmHandler = new ClickHandler(rememberConfirmAction, (byte) 11);
                    runtime.updateValue(confirmHandler);
                }
                // Both remembered handlers, the coupons state and the back callback are handed to
                // CouponsRenderer.render.
                CouponsRenderer.render(couponsState, function1, (Function1) confirmHandler, onBack, runtime, 0);
                return Unit.INSTANCE;
            }
            case 7: {
                SyncStateHolder holder = (SyncStateHolder) target;
                OnBackAction onBack = (OnBackAction) callback;
                NoOpMarker marker = (NoOpMarker) scopeArg;
                NavArguments arguments = (NavArguments) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                marker.getClass();
                arguments.getClass();
                RuntimeComposer runtime = (RuntimeComposer) composer;
                // This route also takes no arguments. The search state uses the fixed key search,
                // and its factory is rebuilt only when the holder changes.
                boolean changed = runtime.changed(holder);
                Object factory = runtime.rememberedValue();
                if (changed || factory == empty) {
                    factory = new DispatchAction(holder, (byte) 5);
                    runtime.updateValue(factory);
                }
                WidgetUiHelpers.showSearchBar((SearchScreenState) ScopedStates.rememberState(holder, "search", (Function0) factory, runtime), null, onBack, runtime, 0);
                return Unit.INSTANCE;
            }
            case 8: {
                SyncStateHolder holder = (SyncStateHolder) target;
                OnBackAction onBack = (OnBackAction) callback;
                NoOpMarker marker = (NoOpMarker) scopeArg;
                NavArguments arguments = (NavArguments) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                marker.getClass();
                arguments.getClass();
                BaseBundle bundle = arguments.getBundle();
                if (bundle != null) {
                    String idText = bundle.getString("id");
                    if (idText != null) {
                        long id = Long.parseLong(idText);
                        PlayerIdCompanion idCompanion = PlayerId.Companion;
                        RuntimeComposer runtime = (RuntimeComposer) composer;
                        // Tab, context and referrer each occupy their own remembered slot, read in
                        // that order before the factory slot. Each is computed on the first
                        // composition and reused afterwards.
                        Object rememberedTab = runtime.rememberedValue();
                        if (rememberedTab == empty) {
                            BaseBundle tabBundle = arguments.getBundle();
                            String tabText;
                            // A missing bundle or key, or a null parse result, falls back to
                            // PlayerTab.Profile, and that fallback is what gets stored.
                            if (tabBundle == null || (tabText = tabBundle.getString("tab")) == null
                                    || (rememberedTab = PlayerTab.valueOf(tabText)) == null) {
                                rememberedTab = PlayerTab.Profile;
                            }
                            runtime.updateValue(rememberedTab);
                        }
                        PlayerTab playerTab = (PlayerTab) rememberedTab;
                        Object rememberedContext = runtime.rememberedValue();
                        if (rememberedContext == empty) {
                            BaseBundle contextBundle = arguments.getBundle();
                            String contextText;
                            // Without a context key the value defaults to PlayerContext.Club. With
                            // one, PlayerContextCompanion.parse decides the stored value.
                            if (contextBundle != null && (contextText = contextBundle.getString("context")) != null) {
                                PlayerContext.Companion.getClass();
                                rememberedContext = PlayerContextCompanion.parse(contextText);
                            } else {
                                rememberedContext = PlayerContext.Club;
                            }
                            runtime.updateValue(rememberedContext);
                        }
                        PlayerContext playerContext = (PlayerContext) rememberedContext;
                        Object rememberedReferrer = runtime.rememberedValue();
                        if (rememberedReferrer == empty) {
                            BaseBundle referrerBundle = arguments.getBundle();
                            if (referrerBundle == null) {
                                Errors.throwIllegalState("No referrer provided");
                                return null;
                            }
                            String referrerText = referrerBundle.getString("referrer");
                            if (referrerText == null) {
                                Errors.throwIllegalState("No referrer provided");
                                return null;
                            }
                            rememberedReferrer = ScreenName.valueOf(referrerText);
                            if (rememberedReferrer == null) {
                                Errors.throwIllegalState("No referrer provided");
                                return null;
                            }
                            runtime.updateValue(rememberedReferrer);
                        }
                        ScreenName screenName = (ScreenName) rememberedReferrer;
                        // The player state key is built from the player( prefix and the parsed id.
                        String key = ResourceUtils.concatWithLong("player(", id, ")");
                        boolean invalid = runtime.changed(holder) | runtime.changed(id);
                        Object factory = runtime.rememberedValue();
                        if (invalid || factory == empty) {
                            factory = new LoaderFactory(holder, id, (byte) 7);
                            runtime.updateValue(factory);
                        }
                        DelegatingScope playerState = (DelegatingScope) ScopedStates.rememberState(holder, key, (Function0) factory, runtime);
                        // The remembered tab and context are passed to ScreenContent, so a screen
                        // that stays composed keeps its first tab and context.
                        SettingsCache.renderThemeSection(screenName, ComposableLambdas.rememberValueHolder(-1141692247, true, new ScreenContent(playerState, playerTab, playerContext, onBack, (byte) 15), runtime), runtime, 54);
                        return Unit.INSTANCE;
                    }
                }
                Errors.throwIllegalState("Provide id");
                return null;
            }
            case 9: {
                SyncStateHolder holder = (SyncStateHolder) target;
                OnBackAction onBack = (OnBackAction) callback;
                NoOpMarker marker = (NoOpMarker) scopeArg;
                NavArguments arguments = (NavArguments) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                marker.getClass();
                arguments.getClass();
                BaseBundle bundle = arguments.getBundle();
                if (bundle != null) {
                    String idText = bundle.getString("id");
                    if (idText != null) {
                        long id = Long.parseLong(idText);
                        LongIdCompanion idCompanion = LongId.Companion;
                        RuntimeComposer runtime = (RuntimeComposer) composer;
                        Object rememberedTab = runtime.rememberedValue();
                        if (rememberedTab == empty) {
                            BaseBundle tabBundle = arguments.getBundle();
                            String tabText;
                            TournamentTab parsedTab;
                            // A missing bundle, key or null parse result falls back to
                            // TournamentTab.Overview, which is remembered just like a parsed tab.
                            if (tabBundle == null || (tabText = tabBundle.getString("tab")) == null
                                    || (parsedTab = TournamentTab.valueOf(tabText)) == null) {
                                parsedTab = TournamentTab.Overview;
                            }
                            rememberedTab = parsedTab;
                            runtime.updateValue(rememberedTab);
                        }
                        TournamentTab tournamentTab = (TournamentTab) rememberedTab;
                        Object rememberedReferrer = runtime.rememberedValue();
                        if (rememberedReferrer == empty) {
                            BaseBundle referrerBundle = arguments.getBundle();
                            if (referrerBundle == null) {
                                Errors.throwIllegalState("No referrer provided");
                                return null;
                            }
                            String referrerText = referrerBundle.getString("referrer");
                            if (referrerText == null) {
                                Errors.throwIllegalState("No referrer provided");
                                return null;
                            }
                            rememberedReferrer = ScreenName.valueOf(referrerText);
                            if (rememberedReferrer == null) {
                                Errors.throwIllegalState("No referrer provided");
                                return null;
                            }
                            runtime.updateValue(rememberedReferrer);
                        }
                        ScreenName screenName = (ScreenName) rememberedReferrer;
                        // Invite is re-read on every composition and defaults to false, whereas
                        // the tab and referrer above are read once and stored.
                        boolean invite = false;
                        BaseBundle inviteBundle = arguments.getBundle();
                        if (inviteBundle != null) {
                            String inviteText = inviteBundle.getString("invite");
                            if (inviteText != null) {
                                invite = Boolean.parseBoolean(inviteText);
                            }
                        }
                        String key = ResourceUtils.concatWithLong("tournament(", id, ")");
                        boolean invalid = runtime.changed(holder) | runtime.changed(id);
                        Object factory = runtime.rememberedValue();
                        if (invalid || factory == empty) {
                            factory = new LoaderFactory(holder, id, (byte) 2);
                            runtime.updateValue(factory);
                        }
                        CachingNetworkScope tournamentState = (CachingNetworkScope) ScopedStates.rememberState(holder, key, (Function0) factory, runtime);
                        SettingsCache.renderThemeSection(screenName, ComposableLambdas.rememberValueHolder(371054001, true, new ContentWrapper(tournamentState, tournamentTab, invite, onBack), runtime), runtime, 54);
                        return Unit.INSTANCE;
                    }
                }
                // Reached when the bundle or its id key is absent.
                Errors.throwIllegalState("No tournamentId provided");
                return null;
            }
            case 10: {
                SyncStateHolder holder = (SyncStateHolder) target;
                OnBackAction onBack = (OnBackAction) callback;
                NoOpMarker marker = (NoOpMarker) scopeArg;
                NavArguments arguments = (NavArguments) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                marker.getClass();
                arguments.getClass();
                BaseBundle bundle = arguments.getBundle();
                if (bundle != null) {
                    String idText = bundle.getString("id");
                    if (idText != null) {
                        long id = Long.parseLong(idText);
                        RuntimeComposer runtime = (RuntimeComposer) composer;
                        Object rememberedReferrer = runtime.rememberedValue();
                        if (rememberedReferrer == empty) {
                            BaseBundle referrerBundle = arguments.getBundle();
                            if (referrerBundle == null) {
                                Errors.throwIllegalState("No referrer provided");
                                return null;
                            }
                            String referrerText = referrerBundle.getString("referrer");
                            if (referrerText == null) {
                                Errors.throwIllegalState("No referrer provided");
                                return null;
                            }
                            rememberedReferrer = ScreenName.valueOf(referrerText);
                            if (rememberedReferrer == null) {
                                Errors.throwIllegalState("No referrer provided");
                                return null;
                            }
                            runtime.updateValue(rememberedReferrer);
                        }
                        ScreenName screenName = (ScreenName) rememberedReferrer;
                        // Stadium states are keyed by the stadium( prefix and the parsed id, with
                        // factory variant 0.
                        String key = ResourceUtils.concatWithLong("stadium(", id, ")");
                        boolean invalid = runtime.changed(holder) | runtime.changed(id);
                        Object factory = runtime.rememberedValue();
                        if (invalid || factory == empty) {
                            factory = new LoaderFactory(holder, id, (byte) 0);
                            runtime.updateValue(factory);
                        }
                        // The stadium state, referrer screen name and back callback go directly to
                        // renderMatchScreen, without the renderThemeSection wrapper used by the
                        // other id-based routes.
                        ComposeUtils.renderMatchScreen((StadiumState) ScopedStates.rememberState(holder, key, (Function0) factory, runtime), screenName, onBack, null, runtime, 48);
                        return Unit.INSTANCE;
                    }
                }
                Errors.throwIllegalState("No stadiumId provided");
                return null;
            }
            default: {
                // Renders one item of a lazy list. Target is the item list, callback renders an
                // item, and the two middle arguments are the item scope and the item index.
                List list = (List) target;
                FilterSpec filterSpec = (FilterSpec) callback;
                ListItemScope listItemScope = (ListItemScope) scopeArg;
                int index = (Integer) entryArg;
                Composer composer = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                listItemScope.getClass();
                int dirty;
                // When bits 1 and 2 of changedFlags are clear, the scope is compared: changed is
                // used, or changedInstance when bit 3 is set. The result contributes 4 if changed
                // or 2 if not; for example, changedFlags 0 with an unchanged scope gives dirty 2.
                if ((changedFlags & 6) == 0) {
                    dirty = (((changedFlags & 8) == 0 ? ((RuntimeComposer) composer).changed(listItemScope) : ((RuntimeComposer) composer).changedInstance(listItemScope)) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                // When bits 4 and 5 are clear, the index is compared as well, adding 32 if it
                // changed or 16 if not. The previous example, dirty 2 with an unchanged index,
                // becomes 18.
                if ((changedFlags & 0x30) == 0) {
                    dirty |= ((RuntimeComposer) composer).changed(index) ? 32 : 16;
                }
                // The mask 0x93 keeps bits 0, 1, 4 and 7, and the result equals 146 only when bits
                // 1, 4 and 7 are set and bit 0 is clear. With changedFlags 128 and an unchanged
                // scope and index, dirty is 146, so shouldCompose is false; dirty 18 gives true.
                boolean shouldCompose = (dirty & 0x93) != 146;
                int forceFlag = dirty & 1;
                RuntimeComposer runtime = (RuntimeComposer) composer;
                // shouldExecute receives bit 0 of dirty and the computed flag, and its result
                // decides between composing the item and skipping to the group end.
                if (runtime.shouldExecute(forceFlag, shouldCompose)) {
                    // The item is looked up by index through CollectionsKt.P. A null result opens
                    // a group that renders nothing.
                    Object item = CollectionsKt.P(index, list);
                    if (item == null) {
                        // The two group keys differ, so the composer treats the empty and the
                        // filled item as different groups. Switching between them replaces the
                        // content rather than updating it in place.
                        runtime.startReplaceGroup(-88932037);
                    } else {
                        runtime.startReplaceGroup(-88932036);
                        // Only bits 1 to 3 of dirty, which hold the scope's change state, are
                        // passed on. With dirty 18 that value is 2.
                        filterSpec.invoke(listItemScope, item, runtime, Integer.valueOf(dirty & 0xe));
                    }
                    // Closes whichever replace group was started above, so both item paths end
                    // their group exactly once before returning.
                    runtime.endGroup(false);
                } else {
                    // When nothing changed, the composer skips this item's group and keeps what
                    // was composed before.
                    runtime.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Single Function1 whose behavior depends on the byte kind. Kinds 2 to 6 fill a LazyListScope with
 * items, kinds 0 and 1 react to a Boolean, and kind 7 or any other value loads an ad page with a
 * DisposableEffectScope receiver. The six Object fields hold whatever each kind needs, and invoke
 * casts them back, so a constructor call whose arguments do not match its kind fails with
 * ClassCastException only when invoke runs. Each list kind appends items in a fixed order, and
 * that order is the order on screen.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenActions implements Function1 {
    /**
     * Holds a different type per kind, e.g. a CoroutineScope for kind 1, a List for kinds 2 and 4
     * and an AdWebView for kind 7; the other Object fields vary the same way.
     */
    public final Object state;
    public final Object context;
    public final Object arg1;
    public final Object arg2;
    /**
     * Chooses the branch in invoke; kinds 0 to 6 have their own case, and any other value,
     * including the 7 set by the third constructor, takes the default branch.
     */
    public final byte kind;
    public final Object arg3;
    public final Object arg4;

    /**
     * General form: the fifth argument goes to arg3 and the sixth to arg4.
     */
    public ScreenActions(final Object state, final Object context, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final byte kind) {
        this.kind = kind;
        this.state = state;
        this.context = context;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }


    /**
     * Unlike the general constructor, the fifth argument goes to arg4 and the sixth to arg3; kinds
     * 5 and 6 read arg4 as a State and arg3 as a MutableState, which matches this order.
     */
    public ScreenActions(final Object state, final SyncStateHolder context, final Object arg1, final Object arg2, final State arg4, final MutableState arg3, final byte kind) {
        this.kind = kind;
        this.state = state;
        this.context = context;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
    }

    /**
     * Fixes kind at 7, so invoke takes the default branch; the page string goes to arg1, the
     * Function0 to arg2, the Function1 to arg3 and the style to arg4.
     */
    public ScreenActions(final AdWebView adWebView, final String s, final Function0 function0, final Context context, final Function1 function2, final AdStyle adStyle) {
        this.kind = 7;
        this.state = adWebView;
        this.arg1 = s;
        this.arg2 = function0;
        this.context = context;
        this.arg3 = function2;
        this.arg4 = adStyle;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        final byte kind = this.kind;
        // Each case casts the fields and the argument for its own kind, so the same field can mean
        // a list, a State or a callback depending on the branch taken.
        switch (kind) {
            // Starts loading the page with a FetchCallbackHandler built from the stored callbacks,
            // context, web view and style, then returns a DisposableWrapper around the web view
            // instead of Unit, as this branch's result.
            default: {
                final AdWebView adWebView = (AdWebView)this.state;
                final String page = (String)this.arg1;
                final Function0 function0 = (Function0)this.arg2;
                final Context ctx = (Context)this.context;
                final Function1 function1 = (Function1)this.arg3;
                final AdStyle adStyle = (AdStyle)this.arg4;
                ((DisposableEffectScope)o).getClass();
                adWebView.loadAdPage(page, new FetchCallbackHandler(function0, ctx, function1, adWebView, adStyle));
                return new DisposableWrapper(adWebView, (byte)10);
            }
            case 6: {
                // The argument is a LazyListScope, and the sections added depend on the
                // TeamSearchState read from holderState.selection.
                final TriStateHolder holderState = (TriStateHolder)this.state;
                final SyncStateHolder holder = (SyncStateHolder)this.context;
                final State results = (State)this.arg1;
                final ScreenName screen = (ScreenName)this.arg2;
                final State popular = (State)this.arg4;
                final MutableState emptyState = (MutableState)this.arg3;
                final LazyListScope scope = (LazyListScope)o;
                // getClass throws NullPointerException on a null value, so this and the later
                // getClass calls act as null checks before any item is added.
                scope.getClass();
                final TeamSearchState teamSearchState = (TeamSearchState)holderState.selection.getValue();
                switch (teamSearchState) {
                    // Popular mode adds a title, one row per popular team and a section header,
                    // then either the loaded results or five placeholder rows, depending on the
                    // type of the result state.
                    case PopularTeams: {
                        final List popularTeams = (List)popular.getValue();
                        final LazyItemScope resultState = (LazyItemScope)results.getValue();
                        holder.getClass();
                        popularTeams.getClass();
                        resultState.getClass();
                        screen.getClass();
                        final SectionTitle title = new SectionTitle(popularTeams, (byte)3);
                        LazyListScope.item(scope, null, null, new ComposableLambdaImpl(-385132825, true, title), 3);
                        final ValidatorFunction validatorFunction = new ValidatorFunction((byte)18);
                        final int size = popularTeams.size();
                        final ListKeyFunction keys = new ListKeyFunction(validatorFunction, popularTeams, (byte)4);
                        final ListItemTypeFunction types = new ListItemTypeFunction(popularTeams, (byte)9);
                        final CardListRenderer renderer = new CardListRenderer(popularTeams, holder, screen, (byte)5);
                        scope.items(size, keys, types, new ComposableLambdaImpl(802480018, true, renderer));
                        // The header is added even when the result state is neither Loaded nor
                        // InProgressState; in that case nothing follows it.
                        LazyListScope.item(scope, null, null, IconCache.sectionHeader, 3);
                        // A Loaded state adds one row per data element, with keys and content
                        // types computed over that same list.
                        if (resultState instanceof Loaded) {
                            final List list = (List)((Loaded)resultState).data;
                            final ValidatorFunction validatorFunction2 = new ValidatorFunction((byte)19);
                            final int size2 = list.size();
                            final ListKeyFunction keys2 = new ListKeyFunction(validatorFunction2, list, (byte)5);
                            final ListItemTypeFunction types2 = new ListItemTypeFunction(list, (byte)10);
                            final CardListRenderer renderer2 = new CardListRenderer(list, holder, screen, (byte)6);
                            scope.items(size2, keys2, types2, new ComposableLambdaImpl(802480018, true, renderer2));
                        }
                        // An InProgressState adds five placeholder rows drawn with
                        // IconCache.popularPlaceholder.
                        if (resultState instanceof InProgressState) {
                            final List pending = (List)((InProgressState)resultState).data;
                            LazyListScope.placeholderItems(scope, 5, null, IconCache.popularPlaceholder, 6);
                        }
                        break;
                    }
                    // Results and InProgress both read holderState.first, not the State in arg1,
                    // and add only loaded rows or placeholders, with no title.
                    case Results:
                    case InProgress: {
                        final LazyItemScope lazyItemScope = (LazyItemScope)holderState.first.getValue();
                        holder.getClass();
                        lazyItemScope.getClass();
                        screen.getClass();
                        if (lazyItemScope instanceof Loaded) {
                            final List list = (List)((Loaded)lazyItemScope).data;
                            final ValidatorFunction validatorFunction = new ValidatorFunction((byte)20);
                            final int size = list.size();
                            final ListKeyFunction keys = new ListKeyFunction(validatorFunction, list, (byte)6);
                            final ListItemTypeFunction types = new ListItemTypeFunction(list, (byte)11);
                            final CardListRenderer renderer = new CardListRenderer(list, holder, screen, (byte)7);
                            scope.items(size, keys, types, new ComposableLambdaImpl(802480018, true, renderer));
                        }
                        if (lazyItemScope instanceof InProgressState) {
                            final List pending = (List)((InProgressState)lazyItemScope).data;
                            LazyListScope.placeholderItems(scope, 5, null, IconCache.resultPlaceholder, 6);
                        }
                        break;
                    }
                    // NothingFound adds a single item built around the MutableState in arg3.
                    case NothingFound: {
                        final NothingFoundContent content = new NothingFoundContent(emptyState, (byte)3);
                        LazyListScope.item(scope, null, null, new ComposableLambdaImpl(1380329466, true, content), 3);
                        break;
                    }
                    // Any other enum constant goes to Errors3.throwNoBranch; null is returned only
                    // if that call comes back normally.
                    default: {
                        Errors3.throwNoBranch();
                        return null;
                    }
                }
                return unit;
            }
            case 5: {
                // Same layout as kind 6, but the mode and results come from a SearchScreenState,
                // and what follows the popular section depends on whether the other-teams list is
                // empty.
                final SearchScreenState screenState = (SearchScreenState)this.state;
                final SyncStateHolder holder = (SyncStateHolder)this.context;
                final ScreenName screen = (ScreenName)this.arg1;
                final State popular = (State)this.arg2;
                final State others = (State)this.arg4;
                final MutableState emptyState = (MutableState)this.arg3;
                final LazyListScope scope = (LazyListScope)o;
                scope.getClass();
                final TeamSearchState teamSearchState = (TeamSearchState)((State)screenState.searchMode).getValue();
                switch (teamSearchState) {
                    case PopularTeams: {
                        final List popularTeams = (List)popular.getValue();
                        final List otherTeams = (List)others.getValue();
                        holder.getClass();
                        popularTeams.getClass();
                        otherTeams.getClass();
                        screen.getClass();
                        final SectionTitle title = new SectionTitle(popularTeams, (byte)0);
                        LazyListScope.item(scope, null, null, new ComposableLambdaImpl(-914717189, true, title), 3);
                        final SwitchFunction1 switchFunction = new SwitchFunction1((byte)13);
                        final int size = popularTeams.size();
                        final ArgBoundFunction1 keys = new ArgBoundFunction1(switchFunction, popularTeams, (byte)24);
                        final ListTypeFunction types = new ListTypeFunction(popularTeams, (byte)24);
                        final CardListRenderer renderer = new CardListRenderer(popularTeams, holder, screen, (byte)2);
                        scope.items(size, keys, types, new ComposableLambdaImpl(802480018, true, renderer));
                        LazyListScope.item(scope, null, null, TeamSearchContent.sectionHeader, 3);
                        // A non-empty list of other teams gets its own rows, and the break skips
                        // the placeholders; zero other teams gives the header followed by five
                        // placeholder rows.
                        if (!((Collection)otherTeams).isEmpty()) {
                            final SwitchFunction1 switchFunction2 = new SwitchFunction1((byte)14);
                            final int size2 = otherTeams.size();
                            final ArgBoundFunction1 keys2 = new ArgBoundFunction1(switchFunction2, otherTeams, (byte)25);
                            final ListTypeFunction types2 = new ListTypeFunction(otherTeams, (byte)25);
                            final CardListRenderer renderer2 = new CardListRenderer(otherTeams, holder, screen, (byte)3);
                            scope.items(size2, keys2, types2, new ComposableLambdaImpl(802480018, true, renderer2));
                            break;
                        }
                        LazyListScope.placeholderItems(scope, 5, null, TeamSearchContent.popularPlaceholder, 6);
                        break;
                    }
                    case Results:
                    case InProgress: {
                        // Both modes read the results State of screenState, so the rows shown are
                        // the same whichever of the two is active.
                        final LazyItemScope lazyItemScope = (LazyItemScope)((State)screenState.results).getValue();
                        holder.getClass();
                        lazyItemScope.getClass();
                        screen.getClass();
                        if (lazyItemScope instanceof Loaded) {
                            final List list = (List)((Loaded)lazyItemScope).data;
                            final SwitchFunction1 switchFunction = new SwitchFunction1((byte)12);
                            final int size = list.size();
                            final ArgBoundFunction1 keys = new ArgBoundFunction1(switchFunction, list, (byte)26);
                            final ListTypeFunction types = new ListTypeFunction(list, (byte)26);
                            final CardListRenderer renderer = new CardListRenderer(list, holder, screen, (byte)4);
                            scope.items(size, keys, types, new ComposableLambdaImpl(802480018, true, renderer));
                        }
                        if (lazyItemScope instanceof InProgressState) {
                            final List pending = (List)((InProgressState)lazyItemScope).data;
                            LazyListScope.placeholderItems(scope, 5, null, TeamSearchContent.resultPlaceholder, 6);
                        }
                        break;
                    }
                    case NothingFound: {
                        final NothingFoundContent content = new NothingFoundContent(emptyState, (byte)0);
                        LazyListScope.item(scope, null, null, new ComposableLambdaImpl(223260098, true, content), 3);
                        break;
                    }
                    default: {
                        Errors3.throwNoBranch();
                        return null;
                    }
                }
                return unit;
            }
            case 4: {
                // Builds the followed list: a team section, then a tournament section, each added
                // only when its type is in entityTypes and its list is non-empty.
                final List entityTypes = (List)this.state;
                final State teams = (State)this.context;
                final Function2 callback = (Function2)this.arg1;
                final State teamSelection = (State)this.arg2;
                final State tournaments = (State)this.arg3;
                final State tournamentSelection = (State)this.arg4;
                final LazyListScope scope = (LazyListScope)o;
                scope.getClass();
                if (entityTypes.contains(EntityType.Team) && !((Collection)(List)teams.getValue()).isEmpty()) {
                    final FollowedHeader header = new FollowedHeader(callback, teams, teamSelection, (byte)0);
                    LazyListScope.item(scope, null, null, new ComposableLambdaImpl(636038161, true, header), 3);
                    for (final FollowedTeam followedTeam : (List<FollowedTeam>)teams.getValue()) {
                        final long id = followedTeam.id;
                        // Lazy list keys must be unique, and the type prefix keeps a team and a
                        // tournament with the same id on different keys, e.g. team(...) versus
                        // tournament(...).
                        final String key = Strings.concat("team(", FollowedTeam.format(id), ")");
                        // Each row gets the shared callback and the selection State of its own
                        // section.
                        final FollowedRow row = new FollowedRow(id, callback, teamSelection, (byte)0);
                        LazyListScope.item(scope, key, null, new ComposableLambdaImpl(1884721417, true, row), 2);
                    }
                }
                if (entityTypes.contains(EntityType.Tournament) && !((Collection)(List)tournaments.getValue()).isEmpty()) {
                    final FollowedHeader header = new FollowedHeader(callback, tournaments, tournamentSelection, (byte)1);
                    LazyListScope.item(scope, null, null, new ComposableLambdaImpl(-1172203064, true, header), 3);
                    for (final LongId longId : (List<LongId>)tournaments.getValue()) {
                        final long id = longId.id;
                        final String key = Strings.concat("tournament(", LongId.format(id), ")");
                        final FollowedRow row = new FollowedRow(id, callback, tournamentSelection, (byte)1);
                        LazyListScope.item(scope, key, null, new ComposableLambdaImpl(516530368, true, row), 2);
                    }
                }
                return unit;
            }
            case 3: {
                // Builds a config list: a fixed header, a sticky filter header with content type
                // Filters, then either one row per config entry or a single Empty item.
                final ConfigType config = (ConfigType)this.state;
                final ReactiveStateHolder holder = (ReactiveStateHolder)this.context;
                final ConfigListState listState = (ConfigListState)this.arg1;
                final ThreeArgFunction itemContent = (ThreeArgFunction)this.arg2;
                final State selection = (State)this.arg3;
                final Function0 emptyAction = (Function0)this.arg4;
                final LazyListScope scope = (LazyListScope)o;
                scope.getClass();
                LazyListScope.item(scope, null, null, CouponsRenderer.header, 3);
                final ContentType filters = ContentType.Filters;
                final FilterHeader filterHeader = new FilterHeader(holder, (byte)0);
                LazyListScope.stickyHeader(scope, null, filters, new ComposableLambdaImpl(1168370151, true, filterHeader), 1);
                // A count of zero or below shows the empty content wired to emptyAction in place
                // of any rows.
                if (config.getCount() > 0) {
                    final int count = config.getCount();
                    // The two ConfigKeyFunction instances differ only in their kind byte; the
                    // first supplies the keys and the second the content types passed to items.
                    final ConfigKeyFunction keys = new ConfigKeyFunction(config, (byte)0);
                    final ConfigKeyFunction types = new ConfigKeyFunction(config, (byte)1);
                    final ConfigItemRenderer renderer = new ConfigItemRenderer(config, listState, itemContent, holder, selection, (byte)0);
                    scope.items(count, keys, types, new ComposableLambdaImpl(1787213887, true, renderer));
                }
                else {
                    final ContentType empty = ContentType.Empty;
                    final EmptyConfigContent content = new EmptyConfigContent(holder, emptyAction, (byte)5);
                    LazyListScope.item(scope, null, empty, new ComposableLambdaImpl(1605598335, true, content), 1);
                }
                return unit;
            }
            case 2: {
                // Lists the given items with a ListItemRenderer fed from the remaining fields, or
                // adds a single emptyContent item when the list is empty.
                final List list = (List)this.state;
                final LazyListScope scope = (LazyListScope)o;
                scope.getClass();
                if (!((Collection)list).isEmpty()) {
                    final KeyFunction keyFunction = new KeyFunction((byte)21);
                    final int size = list.size();
                    final ArgBoundFunction1 keys = new ArgBoundFunction1(keyFunction, list, (byte)18);
                    final ListTypeFunction types = new ListTypeFunction(list, (byte)17);
                    final ListItemRenderer renderer = new ListItemRenderer(list, (Function1)this.context, (SyncStateHolder)this.arg1, (Function1)this.arg2, (Function1)this.arg3, (ComposableLambdaImpl)this.arg4, (byte)1);
                    scope.items(size, keys, types, new ComposableLambdaImpl(2039820996, true, renderer));
                }
                else {
                    LazyListScope.item(scope, null, null, LazyListUtils.emptyContent, 3);
                }
                return unit;
            }
            case 1: {
                // The argument is a Boolean; unboxing a null argument throws NullPointerException.
                final boolean booleanValue = (boolean)o;
                // Launches a PolicySyncJob in the CoroutineScope held in state, passing the
                // Boolean together with the stored function, holder, flow, status and screen.
                Coroutines.launch((CoroutineScope)this.state, null, null, new PolicySyncJob((ThreeArgFunction)this.context, (SyncStateHolder)this.arg1, (FlowRef)this.arg2, (MatchStatus)this.arg3, booleanValue, (ScreenName)this.arg4, null), 3);
                return unit;
            }
            case 0: {
                final boolean booleanValue = (boolean)o;
                // True starts media capture with the stored launcher, context, string, permission
                // handler and arg3 state; false leaves capture alone and only sets the arg4
                // MutableState to true.
                if (booleanValue) {
                    ComposeUtils3.launchMediaCapture((ResultLauncher)this.state, (Context)this.context, (String)this.arg1, (PermissionHandler)this.arg2, (MutableState)this.arg3);
                    return unit;
                }
                ((MutableState)this.arg4).setValue(true);
                return unit;
            }
        }
    }
}

/*
 * Fills a lazy list for a screen of selectable teams, tournaments, players and matches when
 * invoked with the list builder. It adds a top item first, then an item built around onRetry only
 * while isLoading reports false. After that, for each non-empty group it adds a header followed by
 * one keyed row per element. Each group's selection is read once per invoke and handed to that
 * group's header and rows, and the single click callback is shared by every item.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MatchesScreenContent implements Function1 {
    /**
     * Read as a Boolean in invoke. While it is true, the onRetry item is left out.
     */
    public final ObservableValue isLoading;
    /**
     * Passed only to the item that is added when not loading.
     */
    public final Function0 onRetry;
    /**
     * The four element sets decide which groups appear and supply the elements that become rows.
     * An empty set drops its header as well.
     */
    public final AllowedSet teamsList;
    /**
     * Shared by the top item, every header and every row. Each of them is told apart by its own
     * selector byte or entity type.
     */
    public final Function2 onItemClick;
    public final AllowedSet tournamentsList;
    public final AllowedSet playersList;
    public final AllowedSet matchesList;
    /**
     * The header and row factories go only to the top item.
     */
    public final MutableObservableValue headerFactory;
    public final ObservableValue rowFactory;
    /**
     * The current selection for each entity type. The Set value read at the start of a group is
     * what that group's header and rows receive.
     */
    public final ObservableValue teamSet;
    public final ObservableValue tournamentSet;
    public final ObservableValue playerSet;
    public final ObservableValue matchSet;

    public MatchesScreenContent(ObservableValue isLoading, Function0 onRetry, AllowedSet teamsList, Function2 onItemClick, AllowedSet tournamentsList, AllowedSet playersList, AllowedSet matchesList, MutableObservableValue headerFactory, MutableObservableValue rowFactory, ObservableValue teamSet, ObservableValue tournamentSet, ObservableValue playerSet, ObservableValue matchSet) {
        this.isLoading = isLoading;
        this.onRetry = onRetry;
        this.teamsList = teamsList;
        this.onItemClick = onItemClick;
        this.tournamentsList = tournamentsList;
        this.playersList = playersList;
        this.matchesList = matchesList;
        this.headerFactory = headerFactory;
        this.rowFactory = rowFactory;
        this.teamSet = teamSet;
        this.tournamentSet = tournamentSet;
        this.playerSet = playerSet;
        this.matchSet = matchSet;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be the LazyItemsBuilder. getClass rejects null before any item is
        // added.
        LazyItemsBuilder scope = (LazyItemsBuilder) obj;
        scope.getClass();
        Function2 itemClick = this.onItemClick;
        MutableObservableValue header = this.headerFactory;
        ObservableValue row = this.rowFactory;
        AllowedSet teams = this.teamsList;
        AllowedSet tournaments = this.tournamentsList;
        AllowedSet players = this.playersList;
        AllowedSet matches = this.matchesList;
        // The top item is always added first, with no key and no content type. Items without a key
        // pass 3 as the last argument and keyed rows pass 2, so keep that pairing when adding
        // items. Headers in all groups share the lambda key -285225942 and rows share -751369678.
        LazyItemsBuilder.addItem(
                scope, 
                null, null, 
                new ComposableLambdaImpl(
                        -1318645571, 
                        true, 
                        new TopItemContent(itemClick, header, row, teams, tournaments, players, matches)), 
                3);

        // Unboxes the observed value. The retry item is added only when it is false.
        if (!(Boolean)this.isLoading.getValue()) {
            HeaderLambda retryHeader = new HeaderLambda(this.onRetry, (byte) 4);
            LazyItemsBuilder.addItem(
                    scope, 
                    null, null, 
                    new ComposableLambdaImpl(
                            -1603568364, 
                            true, 
                            retryHeader), 
                    3);
        }

        // Each group repeats the same steps with its own entity type and row selector byte: 0 for
        // teams, 1 for tournaments, 2 for players and 3 for matches. Headers always use selector
        // 5.
        EntityType teamType = EntityType.Team;
        // Read even when the group is empty, though it is used only when the group has elements.
        Set selectedTeams = (Set)this.teamSet.getValue();
        if (!teams.isEmpty()) {
            // The header gets the selected set, the whole group, the click callback and the entity
            // type.
            ComposeSlotLambda teamHeader = new ComposeSlotLambda(selectedTeams, teams, itemClick, teamType, (byte) 5);
            LazyItemsBuilder.addItem(
                    scope, 
                    null, null, 
                    new ComposableLambdaImpl(
                            -285225942, 
                            true, 
                            teamHeader), 
                    3);

            // The iterator is cast to ElementIterator, so the set must produce that type or the
            // cast throws.
            ElementIterator teamIterator = (ElementIterator) teams.iterator();

            while (teamIterator.hasNext()) {
                ComparableValue team = (ComparableValue) teamIterator.next();
                // The row key is the element's toString. Lazy list keys must be unique across the
                // whole list, so element strings must differ, even between groups.
                String teamKey = team.toString();
                ItemSelectorLambda teamRow = new ItemSelectorLambda(
                        selectedTeams, 
                        team, 
                        itemClick, 
                        (byte) 0);

                // Rows are added in the set's iteration order, each holding the selection, its
                // element and the click callback.
                LazyItemsBuilder.addItem(
                        scope, 
                        teamKey, 
                        null, 
                        new ComposableLambdaImpl(
                                -751369678, 
                                true, 
                                teamRow), 
                        2);
            }
        }

        // Tournaments follow the same pattern, with row selector 1.
        EntityType tournamentType = EntityType.Tournament;
        Set selectedTournaments = (Set)this.tournamentSet.getValue();
        if (!tournaments.isEmpty()) {
            ComposeSlotLambda tournamentHeader = new ComposeSlotLambda(selectedTournaments, tournaments, itemClick, tournamentType, (byte) 5);
            LazyItemsBuilder.addItem(
                    scope, 
                    null, null, 
                    new ComposableLambdaImpl(
                            -285225942, 
                            true, 
                            tournamentHeader), 
                    3);

            ElementIterator tournamentIterator = (ElementIterator) tournaments.iterator();

            while (tournamentIterator.hasNext()) {
                ComparableValue tournament = (ComparableValue) tournamentIterator.next();
                String tournamentKey = tournament.toString();
                ItemSelectorLambda tournamentRow = new ItemSelectorLambda(selectedTournaments, tournament, itemClick, (byte) 1);

                LazyItemsBuilder.addItem(
                        scope, 
                        tournamentKey, 
                        null, 
                        new ComposableLambdaImpl(
                                -751369678, 
                                true, 
                                tournamentRow), 
                        2);
            }
        }

        // Players follow the same pattern, with row selector 2.
        EntityType playerType = EntityType.Player;
        Set selectedPlayers = (Set)this.playerSet.getValue();
        if (!players.isEmpty()) {
            ComposeSlotLambda playerHeader = new ComposeSlotLambda(selectedPlayers, players, itemClick, playerType, (byte) 5);
            LazyItemsBuilder.addItem(
                    scope, 
                    null, null, 
                    new ComposableLambdaImpl(
                            -285225942, 
                            true, 
                            playerHeader), 
                    3);

            ElementIterator playerIterator = (ElementIterator) players.iterator();

            while (playerIterator.hasNext()) {
                ComparableValue player = (ComparableValue) playerIterator.next();
                String playerKey = player.toString();
                ItemSelectorLambda playerRow = new ItemSelectorLambda(selectedPlayers, player, itemClick, (byte) 2);

                LazyItemsBuilder.addItem(
                        scope, 
                        playerKey, 
                        null, 
                        new ComposableLambdaImpl(
                                -751369678, 
                                true, 
                                playerRow), 
                        2);
            }
        }

        // Matches come last in the list, with row selector 3.
        EntityType matchType = EntityType.Match;
        Set selectedMatches = (Set)this.matchSet.getValue();
        if (!matches.isEmpty()) {
            ComposeSlotLambda matchHeader = new ComposeSlotLambda(selectedMatches, matches, itemClick, matchType, (byte) 5);
            LazyItemsBuilder.addItem(
                    scope, 
                    null, null, 
                    new ComposableLambdaImpl(
                            -285225942, 
                            true, 
                            matchHeader), 
                    3);

            ElementIterator matchIterator = (ElementIterator) matches.iterator();

            while (matchIterator.hasNext()) {
                ComparableValue match = (ComparableValue) matchIterator.next();
                String matchKey = match.toString();
                ItemSelectorLambda matchRow = new ItemSelectorLambda(selectedMatches, match, itemClick, (byte) 3);

                LazyItemsBuilder.addItem(
                        scope, 
                        matchKey, 
                        null, 
                        new ComposableLambdaImpl(
                                -751369678, 
                                true, 
                                matchRow), 
                        2);
            }
        }

        // Returns Unit once every group has been added.
        return Unit.INSTANCE;
    }
}

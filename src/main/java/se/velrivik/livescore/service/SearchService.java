/*
 * Searches teams and, optionally, competitions by free text, mixing repository hits with a fixed
 * table of alternative names. search runs the alias lookup and the repository queries into
 * insertion-ordered sets and flattens them into one list of IdObject. It can then move items that
 * share a whole word with the query to the front. findTeamHolders and searchTournaments return
 * holders whose count makes followed items sort before the rest, while findTeams just unwraps the
 * repository's team hits. The alias tables are static and are not changed after class loading, and
 * context is used only to build team display names for the sort.
 */
package se.velrivik.livescore.service;

import android.content.Context;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;

public class SearchService {
    /**
     * Read only by findAliasId, which walks keys in ascending order, so when several aliases match
     * a query the lowest id wins.
     */
    private static final LongSparseArray<String[]> teamAliases = new LongSparseArray<>();
    private static final LongSparseArray<String[]> tournamentAliases;

    // Alternative names keyed by team / tournament id
    static {
        teamAliases.put(1644L, new String[]{"PSG"});
        teamAliases.put(2817L, new String[]{"FCB"});
        teamAliases.put(42L, new String[]{"Gunners"});
        teamAliases.put(35L, new String[]{"Man U"});
        teamAliases.put(17L, new String[]{"Man C"});
        teamAliases.put(3L, new String[]{"Wolverhampton Wanderers"});
        teamAliases.put(2829L, new String[]{"Ronaldo", "Los Blancos"});
        teamAliases.put(1284L, new String[]{"FCK"});
        teamAliases.put(1769L, new String[]{"Peking"});
        teamAliases.put(1761L, new String[]{"Blåvitt"});
        teamAliases.put(33L, new String[]{"Spurs"});

        tournamentAliases = new LongSparseArray<>();
        tournamentAliases.put(8L, new String[]{"Liga BBVA", "BBVA", "LaLiga"});
    }

    /**
     * Needed only by matchesName, which builds each team's display name from it.
     */
    private Context context;
    private TeamRepository teamRepository;
    private UniqueTournamentRepository uniqueTournamentRepository;

    public SearchService(Context context, TeamRepository teamRepository, UniqueTournamentRepository uniqueTournamentRepository) {
        this.context = context;
        this.teamRepository = teamRepository;
        this.uniqueTournamentRepository = uniqueTournamentRepository;
    }

    public Collection<IdObject> search(String query, boolean sort, boolean includeTournaments) {
        List<IdObject> result = new ArrayList<>();

        // A null or empty query returns an empty list before any repository is touched.
        if (query == null || query.length() < 1) {
            return result;
        }

        // The alias hit goes in before the repository hits, so it leads the team part of the list;
        // a holder equal to one already present is not added a second time.
        Set<ObjectAndCountHolder<Team>> teamHolders = new LinkedHashSet<>();
        addTeamByAlias(teamRepository, teamHolders, query);
        teamHolders.addAll(teamRepository.searchTeams(query, false));

        Set<UniqueTournament> uniqueTournaments = Collections.emptySet();
        if(includeTournaments) {
            uniqueTournaments = new LinkedHashSet<UniqueTournament>(uniqueTournamentRepository.searchUniqueTournaments(query));
            // Unlike teams, the competition alias hit is added after the repository hits, so it
            // comes last unless the search already returned it.
            addTournamentByAlias(uniqueTournamentRepository, uniqueTournaments, query);
        }

        for (ObjectAndCountHolder<Team> holder : teamHolders) {
            result.add(holder.getObject());
        }

        // Teams come before competitions in the unsorted result.
        result.addAll(uniqueTournaments);

        if (sort)
            Collections.sort(result, (o1, o2) -> {
                String[] queryParts = query.split(" ");
                boolean o1Match = false;
                for (String part : queryParts) {
                    o1Match = matchesName(o1, part);
                    if (o1Match) break;
                }
                boolean o2Match = false;
                for (String part : queryParts) {
                    o2Match = matchesName(o2, part);
                    if (o2Match) break;
                }

                if (o1Match && !o2Match) return -1;
                if (!o1Match && o2Match) return 1;
                return 0;
            });

        return result;
    }

    public Collection<ObjectAndCountHolder<Team>> findTeamHolders(String query) {
        ArrayList<ObjectAndCountHolder<Team>> result = new ArrayList<ObjectAndCountHolder<Team>>(teamRepository.searchTeams(query, false));
        Collection<Team> followedTeams = teamRepository.getFollowedTeams();
        // Each holder's count is overwritten in place with -1 for an unfollowed team; followed
        // teams keep the count the repository gave them.
        for (ObjectAndCountHolder<Team> holder : result) {
            if (!followedTeams.contains(holder.getObject()))
                holder.setCount(-1);
        }

        // Stable sort with non-negative counts first, so followed teams lead and each group keeps
        // the repository's order.
        Collections.sort(result, (o1, o2) -> {
            if(o1.getCount() >= 0 && o2.getCount() >= 0) return 0;
            if(o1.getCount() >= 0) return -1;
            if(o2.getCount() >= 0) return 1;
            return 0;
        });

        return result;
    }

    private void addTeamByAlias(TeamRepository teamRepository, Set<ObjectAndCountHolder<Team>> list, String query) {
        Long teamId = findAliasId(query, teamAliases);

        if(teamId != null) {
            list.add(teamRepository.getTeamHolder(teamId));
        }
    }

    private void addTournamentByAlias(UniqueTournamentRepository uniqueTournamentRepository, Set<UniqueTournament> list, String query) {
        Long tournamentId = findAliasId(query, tournamentAliases);

        if(tournamentId != null) {
            list.add(uniqueTournamentRepository.getUniqueTournament(tournamentId));
        }
    }

    /**
     * Returns the first id whose alias, compared in lower case, equals the query or is a prefix of
     * it either way; e.g. "man" is a prefix of both "man c" and "man u", and key 17 comes before
     * key 35 in ascending order, so 17 is returned. Null means no alias matched.
     */
    private Long findAliasId(String query, LongSparseArray<String[]> aliases) {
        query = query.toLowerCase();

        for(int i = 0 ; i < aliases.size(); i++) {
            String[] aliasesPart = aliases.valueAt(i);
            for(String alias : aliasesPart) {
                alias = alias.toLowerCase();
                if(alias.equals(query) || query.startsWith(alias) || alias.startsWith(query))
                    return aliases.keyAt(i);
            }
        }

        return null;
    }

    /**
     * True when any space-separated word of the object's name equals the query word, ignoring
     * case; objects that are neither Team nor UniqueTournament never match.
     */
    private boolean matchesName(IdObject obj, String query) {
        boolean result = false;
        if (obj instanceof Team) {
            Team team = (Team) obj;
            String[] parts = team.getNameWithDescription(context).split(" ");
            for (String part : parts) {
                result = part.equalsIgnoreCase(query);
                if (result) {
                    break;
                }
            }
        } else if (obj instanceof UniqueTournament) {
            UniqueTournament uniqueTournament = (UniqueTournament) obj;

            String[] parts = uniqueTournament.getName().split(" ");
            for (String part : parts) {
                result = part.equalsIgnoreCase(query);
                if (result) {
                    break;
                }
            }
        }
        return result;
    }

    public Collection<Team> findTeams(String query) {
        Collection<Team> result = new ArrayList<>();

        if (query == null || query.length() < 1) {
            return result;
        }

        // No alias lookup, follow state or sorting here, only the repository's hits in the
        // repository's order.
        ArrayList<ObjectAndCountHolder<Team>> data = new ArrayList<>(teamRepository.searchTeams(query, false));
        for (ObjectAndCountHolder<Team> holder : data) {
            result.add(holder.getObject());
        }
        return result;
    }

    /**
     * The competition hits in the form findTeamHolders gives the teams': followed competitions first
     * with count 0, the others with count -1 (the favourite competitions list's search).
     */
    public Collection<ObjectAndCountHolder<UniqueTournament>> searchTournaments(String query) {
        Collection<UniqueTournament> followed = uniqueTournamentRepository.getFollowedUniqueTournaments();
        ArrayList<ObjectAndCountHolder<UniqueTournament>> result = new ArrayList<ObjectAndCountHolder<UniqueTournament>>();
        for (UniqueTournament tournament : uniqueTournamentRepository.searchUniqueTournaments(query)) {
            result.add(new ObjectAndCountHolder<UniqueTournament>(tournament, followed.contains(tournament) ? 0 : -1));
        }
        // Stable: the repository's order holds within each group.
        Collections.sort(result, (o1, o2) -> Boolean.compare(o2.getCount() >= 0, o1.getCount() >= 0));
        return result;
    }
}

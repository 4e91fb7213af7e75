/*
 * Manages competitions: it keeps stored copies in line with the remote service, reads and searches
 * them, and holds each one's followed state, priority order and pinned flag. Most methods get the
 * UniqueTournamentDao, call ensureReady, then do their DAO work between beginTransaction and an
 * endTransaction in finally. Methods that take the model.remote form build a stored entity
 * carrying the id (and sometimes the name), then delegate to the stored-entity methods. For
 * example, updateTournamentsPriority goes through saveFavoriteOrder, and updateSelection goes
 * through setFollowed. Favourite priority is the list position that saveFavoriteOrder writes
 * through setFollowedById.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.holder.UniqueTournamentAndFollowedHolder;
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.model.remote.old_entities.Country;
import se.velrivik.livescore.model.remote.old_entities.Season;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.sql.CategoryDao;
import se.velrivik.livescore.sql.CountryDao;
import se.velrivik.livescore.sql.UniqueTournamentDao;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;

public class UniqueTournamentService extends Service implements UniqueTournamentRepository {

    public UniqueTournamentService(ForzaApplication forzaApplication) {
        super(forzaApplication);
    }

    /**
     * The remote fetch happens before ensureReady and before the transaction opens, so a network
     * failure leaves storage untouched and propagates as IOException. The fetched collection is
     * returned as is.
     */
    public Collection<UniqueTournament> refreshUniqueTournaments() throws IOException {
        Collection<UniqueTournament> tournaments = getRemoteService().getUniqueTournaments();
        UniqueTournamentDao dao = getUniqueTournamentDao();
        dao.ensureReady();
        getEtagDao();
        dao.beginTransaction();
        try {
            dao.insertUniqueTournaments(tournaments);
            dao.setTransactionSuccessful();
        } finally {
            dao.endTransaction();
        }
        return tournaments;
    }

    /**
     * Pairs each stored competition of the given categories with its followed flag. Entries are
     * passed through filterIdObjects, and any null left is skipped. isFollowed is asked once per
     * competition, inside the same transaction as the category query.
     */
    public Collection<UniqueTournamentAndFollowedHolder> getHoldersForCategories(List<Category> categories) {
        UniqueTournamentDao dao = getUniqueTournamentDao();
        dao.ensureReady();
        dao.beginTransaction();
        try {
            Collection<UniqueTournamentAndFollowedHolder> holders = new ArrayList<>();

            for (UniqueTournament t : filterIdObjects(dao.getUniqueTournamentsForCategories(categories))) {
                if (t == null)
                    continue;

                boolean followed = dao.isFollowed(t);
                holders.add(new UniqueTournamentAndFollowedHolder(t, followed));
            }
            dao.setTransactionSuccessful();

            return holders;
        } finally {
            dao.endTransaction();
        }
    }

    /**
     * Writes through updateUniqueTournaments, which differs from storeUniqueTournaments and from
     * insertUniqueTournaments in refreshUniqueTournaments.
     */
    public void saveUniqueTournaments(Collection<UniqueTournament> uniqueTournaments) {
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        uniqueTournamentDao.ensureReady();
        uniqueTournamentDao.beginTransaction();
        try {
            uniqueTournamentDao.updateUniqueTournaments(uniqueTournaments);
            uniqueTournamentDao.setTransactionSuccessful();
        } finally {
            uniqueTournamentDao.endTransaction();
        }
    }

    /**
     * Returns the requested flag, not a re-read of the stored state. The return is reached only
     * when the DAO call did not throw.
     */
    public boolean setFollowed(UniqueTournament uniqueTournament, boolean followed) {
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        uniqueTournamentDao.ensureReady();
        uniqueTournamentDao.beginTransaction();
        try {
            uniqueTournamentDao.setFollowed(uniqueTournament, followed);
            uniqueTournamentDao.setTransactionSuccessful();
            return followed;
        } finally {
            uniqueTournamentDao.endTransaction();
        }
    }

    /** Follows or unfollows the stored competition of a model.remote competition (same id). */
    public boolean setFollowed(se.velrivik.livescore.model.remote.UniqueTournament uniqueTournament, boolean followed) {
        // The entity built here carries only the id, so the DAO call must match on id alone.
        UniqueTournament stored = new UniqueTournament();
        stored.setId(uniqueTournament.getId());
        return setFollowed(stored, followed);
    }

    /**
     * Returns whatever the DAO gives for the id, including null when nothing is stored.
     */
    public UniqueTournament getUniqueTournament(Long uniqueTournamentId) {
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        uniqueTournamentDao.beginTransaction();
        try {
            UniqueTournament u = uniqueTournamentDao.getUniqueTournament(uniqueTournamentId);
            uniqueTournamentDao.setTransactionSuccessful();
            return u;
        } finally {
            uniqueTournamentDao.endTransaction();
        }
    }

    /** The same as getUniqueTournament (UniqueTournamentRepository names both). */
    public UniqueTournament getUniqueTournamentById(Long uniqueTournamentId) {
        return getUniqueTournament(uniqueTournamentId);
    }

    public Collection<UniqueTournament> getAllUniqueTournaments() {
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        uniqueTournamentDao.ensureReady();
        uniqueTournamentDao.beginTransaction();
        try {
            Collection<UniqueTournament> allUniqueTournaments = uniqueTournamentDao.getAllUniqueTournaments();
            uniqueTournamentDao.setTransactionSuccessful();
            return allUniqueTournaments;
        } finally {
            uniqueTournamentDao.endTransaction();
        }
    }

    /**
     * Unlike most methods here, this one opens its transaction without calling ensureReady first.
     */
    public void storeUniqueTournaments(List<UniqueTournament> uniqueTournaments) {
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        uniqueTournamentDao.beginTransaction();
        try {
            uniqueTournamentDao.storeUniqueTournaments(uniqueTournaments);
            uniqueTournamentDao.setTransactionSuccessful();
        } finally {
            uniqueTournamentDao.endTransaction();
        }
    }

    /**
     * A null competition gives a new empty list and skips the network. Otherwise the remote result
     * is copied into a fresh ArrayList, so sorting does not touch the collection the remote
     * service returned.
     */
    public Collection<TournamentTable> getTablesForUniqueTournament2(UniqueTournament uniqueTournament) throws IOException {
        if (uniqueTournament == null)
            return new ArrayList<>();

        ArrayList<TournamentTable> tables = new ArrayList<>(getRemoteService().getTablesForUniqueTournament(uniqueTournament,
                true, true));
        // Named tables come first, ordered by name ignoring case, and tables without a name follow
        // them. Unnamed tables are ordered among themselves by their tournament's id. For example,
        // names "b", null and "A" sort as "A", "b", then the unnamed one. Two unnamed tables with
        // tournament ids 7 and 3 sort as 3 then 7.
        Collections.sort(tables, new Comparator<TournamentTable>() {
            @Override
            public int compare(TournamentTable tournamentTable, TournamentTable t1) {
                String name1 = tournamentTable.getName();
                String name2 = t1.getName();
                if (name1 == null || name2 == null) {
                    if (name1 == null && name2 == null)
                        return Long.valueOf(tournamentTable.getTournament().getId())
                                .compareTo(t1.getTournament().getId());
                    if (name1 != null)
                        return -1;
                    return 1;
                }
                return name1.compareToIgnoreCase(name2);
            }
        });
        return tables;
    }

    /** The tables of the competition (model.remote's form, as the World Cup screens hold it), as getTablesForUniqueTournament2 gives them. */
    public Collection<TournamentTable> getTablesForTournament(se.velrivik.livescore.model.remote.UniqueTournament uniqueTournament) throws IOException {
        // Only the id is copied, so the remote call sees a competition with no name or category.
        UniqueTournament competition = new UniqueTournament();
        competition.setId(uniqueTournament.getId());
        return getTablesForUniqueTournament2(competition);
    }

    /**
     * Asks the remote service directly each time; nothing is cached or stored.
     */
    public Season getSeasonForUniqueTournament(UniqueTournament uniqueTournament) throws IOException {
        Season defaultSeason = getRemoteService().getSeasonForTournament(uniqueTournament);
        return defaultSeason;
    }

    /**
     * Reads without ensureReady, in its own transaction.
     */
    public boolean isFollowed(UniqueTournament uniqueTournament) {
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        uniqueTournamentDao.beginTransaction();
        try {
            boolean followed = uniqueTournamentDao.isFollowed(uniqueTournament);
            uniqueTournamentDao.setTransactionSuccessful();
            return followed;
        } finally {
            uniqueTournamentDao.endTransaction();
        }
    }

    /**
     * Gathers three groups of matches in order: competitions matching the text, then competitions
     * matching a capitalised form of non-ASCII text, then competitions in categories of countries
     * matching the text. The LinkedHashSet keeps first-found order and drops repeats.
     */
    public Collection<UniqueTournament> searchUniqueTournaments(String constraint) {
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        CountryDao countryDao = getCountryDao();
        CategoryDao categoryDao = getCategoryDao();

        uniqueTournamentDao.ensureReady();
        uniqueTournamentDao.beginTransaction();
        try {
            Set<UniqueTournament> results = new LinkedHashSet<>();
            results.addAll(uniqueTournamentDao.searchUniqueTournaments(constraint));

            // For non-ASCII input, also search with the first letter capitalised
            if (constraint != null && !constraint.toString().matches("\\A\\p{ASCII}*\\z")) {
                constraint = constraint.toString().substring(0, 1).toUpperCase(Locale.US) + constraint.toString().substring(1);
                results.addAll(filterIdObjects(uniqueTournamentDao.searchUniqueTournaments(constraint)));
            }

            // constraint may have been reassigned above, so for non-ASCII input the country search
            // uses the capitalised text.
            Collection<Country> countries = countryDao.searchCountries(constraint);
            Collection<Category> categories = new ArrayList<Category>();
            for (Country country : countries) {
                categories.addAll(categoryDao.getCategoriesForCountry(country.getId()));
            }
            results.addAll(filterIdObjects(uniqueTournamentDao.getUniqueTournamentsForCategories(categories)));
            uniqueTournamentDao.setTransactionSuccessful();
            return results;
        } finally {
            uniqueTournamentDao.endTransaction();
        }
    }

    /**
     * Passes null as the third argument, where saveFavoriteOrder passes a list position.
     */
    public void followUniqueTournaments(Collection<Long> ids) {
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        uniqueTournamentDao.ensureReady();
        uniqueTournamentDao.beginTransaction();
        try {
            for (Long id : ids)
                uniqueTournamentDao.setFollowedById(id, true, null);
            uniqueTournamentDao.setTransactionSuccessful();
        } finally {
            uniqueTournamentDao.endTransaction();
        }
    }

    /**
     * Copies the DAO's result into a new ArrayList, so callers get a list they can change.
     */
    public Collection<UniqueTournament> getFollowedUniqueTournaments() {
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        uniqueTournamentDao.beginTransaction();
        try {
            Collection<UniqueTournament> tournaments = new ArrayList<>();
            for (UniqueTournament uniqueTournament : uniqueTournamentDao.getFollowedUniqueTournaments())
                tournaments.add(uniqueTournament);

            uniqueTournamentDao.setTransactionSuccessful();
            return tournaments;
        } finally {
            uniqueTournamentDao.endTransaction();
        }
    }

    /**
     * The followed competitions in their priority order, each with the number of its notification
     * subscriptions (the favourite competitions list).
     */
    public Collection<ObjectAndCountHolder<UniqueTournament>> getFavoriteTournaments() {
        // Counts are gathered by scanning every subscription for each followed competition, so the
        // work grows with competitions times subscriptions. For example, subscriptions for object
        // ids 5, 5 and 9 against competitions 5, 9 and 12 give counts 2, 1 and 0. The list's order
        // is the order from getFollowedUniqueTournaments.
        List<UniqueTournament> tournaments = new ArrayList<>(getFollowedUniqueTournaments());
        Collection<se.velrivik.livescore.model.Subscription> subscriptions = getSubscriptionDao().getSubscriptionsForObjects(tournaments);
        Collection<ObjectAndCountHolder<UniqueTournament>> result = new ArrayList<>();
        for (UniqueTournament tournament : tournaments) {
            int count = 0;
            for (se.velrivik.livescore.model.Subscription sub : subscriptions) {
                if (sub.getObjectId() == tournament.getId()) {
                    count += 1;
                }
            }
            result.add(new ObjectAndCountHolder<>(tournament, count));
        }
        return result;
    }

    /** The favourite competitions' new order (the list's drag): each keeps its place as its priority. */
    public void saveFavoriteOrder(List<UniqueTournament> tournaments) {
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        uniqueTournamentDao.ensureReady();
        uniqueTournamentDao.beginTransaction();
        try {
            // The position becomes the priority, starting at 0. For example, the list [12, 4, 30]
            // stores 12 as 0, 4 as 1 and 30 as 2, and marks each one followed. Everything runs in
            // one transaction.
            for (int i = 0; i < tournaments.size(); i++) {
                uniqueTournamentDao.setFollowedById(tournaments.get(i).getId(), true, i);
            }
            uniqueTournamentDao.setTransactionSuccessful();
        } finally {
            uniqueTournamentDao.endTransaction();
        }
    }

    /** The stored competitions of the country's categories (the add-team screen's groups for a country). */
    public Collection<UniqueTournament> getTournamentsForCountry(se.velrivik.livescore.model.remote.old_entities.Country country) {
        // Looks up the country's categories first, then the competitions of those categories, both
        // within the competition DAO's transaction.
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        uniqueTournamentDao.ensureReady();
        uniqueTournamentDao.beginTransaction();
        try {
            Collection<UniqueTournament> tournaments = filterIdObjects(uniqueTournamentDao.getUniqueTournamentsForCategories(
                    getCategoryDao().getCategoriesForCountry(country.getId())));
            uniqueTournamentDao.setTransactionSuccessful();
            return tournaments;
        } finally {
            uniqueTournamentDao.endTransaction();
        }
    }

    /**
     * The followed tournaments in their priority order, in the form the priority list shows them
     * (model.remote, with their category for the flag: TournamentsPriorityFragment).
     */
    public Collection<se.velrivik.livescore.model.remote.UniqueTournament> getFollowedTournaments() {
        // Converts each followed competition, copying its id and name. The category is copied with
        // its id, name and country id only when the competition has one; otherwise it is left
        // unset.
        Collection<se.velrivik.livescore.model.remote.UniqueTournament> result = new ArrayList<>();
        for (UniqueTournament tournament : getFollowedUniqueTournaments()) {
            se.velrivik.livescore.model.remote.UniqueTournament shown = new se.velrivik.livescore.model.remote.UniqueTournament();
            shown.setId(tournament.getId());
            shown.setName(tournament.getName());
            Category category = tournament.getCategory();
            if (category != null) {
                se.velrivik.livescore.model.remote.Category shownCategory = new se.velrivik.livescore.model.remote.Category();
                shownCategory.setId(category.getId());
                shownCategory.setName(category.getName());
                shownCategory.setCountryId(category.getCountryId());
                shown.setCategory(shownCategory);
            }
            result.add(shown);
        }
        return result;
    }

    /** The priority list's order, stored as saveFavoriteOrder stores it (each tournament's place, by id). */
    public void updateTournamentsPriority(List<se.velrivik.livescore.model.remote.UniqueTournament> tournaments) {
        // Only ids are carried over; saveFavoriteOrder needs nothing else.
        List<UniqueTournament> ordered = new ArrayList<>();
        for (se.velrivik.livescore.model.remote.UniqueTournament tournament : tournaments) {
            UniqueTournament stored = new UniqueTournament();
            stored.setId(tournament.getId());
            ordered.add(stored);
        }
        saveFavoriteOrder(ordered);
    }

    /** Follows or unfollows each competition (model.remote's form, by id). */
    public void updateSelection(Collection<se.velrivik.livescore.model.remote.UniqueTournament> tournaments, boolean followed) {
        // Each setFollowed call opens its own transaction, rather than all of them sharing one.
        for (se.velrivik.livescore.model.remote.UniqueTournament tournament : tournaments) {
            setFollowed(tournament, followed);
        }
    }

    /** The stored competition of a model.remote competition (same id), else one with its id and name. */
    public UniqueTournament toStoredTournament(se.velrivik.livescore.model.remote.UniqueTournament competition) {
        // The fallback entity is built in memory and is not written to storage.
        UniqueTournament stored = getUniqueTournament(competition.getId());
        if (stored == null) {
            stored = new UniqueTournament();
            stored.setId(competition.getId());
            stored.setName(competition.getName());
        }
        return stored;
    }

    /** The current season of a model.remote competition; null when the fetch fails. */
    public Season getSeason(se.velrivik.livescore.model.remote.UniqueTournament competition) {
        // Only an IOException becomes null; other exceptions still propagate. toStoredTournament
        // reads storage first, so a competition not stored still gets a season lookup by id and
        // name.
        try {
            return getSeasonForUniqueTournament(toStoredTournament(competition));
        } catch (IOException e) {
            return null;
        }
    }

    /** The followed competitions list's pin: the competition marked pinned or not. */
    public void setPinned(long id, boolean pinned) {
        // Writes without opening a transaction, unlike the follow and order methods.
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        uniqueTournamentDao.ensureReady();
        uniqueTournamentDao.setPinned(id, pinned);
    }

    /** The ids of the followed competitions marked pinned. */
    public Collection<Long> getPinnedIds() {
        // Reads without a transaction, after ensureReady.
        UniqueTournamentDao uniqueTournamentDao = getUniqueTournamentDao();
        uniqueTournamentDao.ensureReady();
        return uniqueTournamentDao.getPinnedIds();
    }
}

/*
 * Keeps a local store of countries in step with the remote service and answers country lookups
 * from that store. refreshCountries is the only method that writes: it fetches the server's list
 * and saves it in one DAO transaction. The read methods can call it before they read.
 * getAllCountriesWithTeams narrows the stored countries to those that stored teams point to and
 * sorts them by name, and getAllCountriesWithFilter filters that sorted list by a text query.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.model.remote.old_entities.Country;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.sql.CountryDao;
import se.velrivik.livescore.sql.TeamDao;
import se.velrivik.livescore.sql.UniqueTournamentDao;

public class CountryService {

    private final RemoteService remoteService;

    private final CountryDao countryDao;

    private final TeamDao teamDao;

    public CountryService(RemoteService remoteService, CountryDao countryDao, TeamDao teamDao, UniqueTournamentDao uniqueTournamentDao) {
        this.remoteService = remoteService;
        this.countryDao = countryDao;
        this.teamDao = teamDao;
    }

    /**
     * The fetch happens before the transaction opens, so an IOException from the remote call
     * leaves the store untouched. The returned collection is the fetched one, not a re-read of
     * what was saved.
     */
    public Collection<Country> refreshCountries() throws IOException {
        Collection<Country> countries = remoteService.getCountries();

        countryDao.beginTransaction();
        try {
            countryDao.saveAll(countries);
            countryDao.setTransactionSuccessful();
        } finally {
            countryDao.endTransaction();
        }

        return countries;
    }

    /**
     * The read runs inside a transaction that the finally block ends even if findByIds throws.
     * Which ids match, and what an empty id list yields, is up to findByIds.
     */
    public Collection<Country> loadCountries(Collection<Long> ids) {
        Collection<Country> countries;
        countryDao.beginTransaction();
        try {
            countries = countryDao.findByIds(ids);
            countryDao.setTransactionSuccessful();
        } finally {
            countryDao.endTransaction();
        }

        return countries;
    }

    /**
     * Wraps the single id in a list and reuses loadCountries. Returns the first row found, or null
     * when no country has that id.
     */
    public Country getCountry(long id) {
        Collection<Long> ids = new ArrayList<Long>();
        ids.add(id);
        Collection<Country> countries = loadCountries(ids);
        if (countries.size() > 0) {
            return new ArrayList<Country>(countries).get(0);
        } else {
            return null;
        }
    }

    /**
     * The stored countries that stored teams belong to, by name (ChooseCountryActivity). The flag,
     * which nothing else names, is read as "fetch the countries first".
     */
    public Collection<Country> getAllCountriesWithTeams(boolean refresh) throws IOException {
        if (refresh) {
            refreshCountries();
        }
        // A set, so teams that share a country add its id only once. Teams with no country id are
        // skipped.
        Set<Long> ids = new HashSet<Long>();
        for (Team team : teamDao.getAll()) {
            if (team.getCountryId() != null) {
                ids.add(team.getCountryId());
            }
        }
        List<Country> countries = new ArrayList<Country>(loadCountries(ids));
        Collections.sort(countries, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return countries;
    }

    /** Those of them whose name holds the text, in any case. */
    public Collection<Country> getAllCountriesWithFilter(CharSequence query) throws IOException {
        List<Country> countries = new ArrayList<Country>();
        for (Country country : getAllCountriesWithTeams(false)) {
            // Both sides are lower-cased with Locale.ROOT, so "swe" matches "Sweden" whatever the
            // device locale is, and an empty query matches every country. The list is never
            // refreshed here.
            if (country.getName().toLowerCase(Locale.ROOT).contains(query.toString().toLowerCase(Locale.ROOT))) {
                countries.add(country);
            }
        }
        return countries;
    }

    /**
     * The countries by name. The flag is read as "only the stored ones": without it the server's list is
     * fetched and stored first, and a failed fetch falls back to what is stored.
     */
    public Collection<Country> getCountries(boolean storedOnly) {
        if (!storedOnly) {
            try {
                refreshCountries();
            } catch (IOException e) {
                se.velrivik.livescore.misc.ForzaLogger.logException(e);
            }
        }
        return countryDao.getAll();
    }
}

package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.model.remote.old_entities.Country;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.sql.CountryDao;
import se.velrivik.livescore.sql.TeamDao;
import se.velrivik.livescore.sql.UniqueTournamentDao;

/**
 * Wraps country reads and writes so each one runs inside its own DAO transaction.
 */
public class CountryService {

    private final RemoteService remoteService;

    private final CountryDao countryDao;

    public CountryService(RemoteService remoteService, CountryDao countryDao, TeamDao teamDao, UniqueTournamentDao uniqueTournamentDao) {
        this.remoteService = remoteService;
        this.countryDao = countryDao;
    }

    /**
     * The remote fetch happens before the transaction opens, so an IOException leaves stored
     * countries untouched. If saveAll throws, the transaction is never marked successful, but
     * endTransaction still runs.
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
     * Returns the first country loaded for the id, or null when none is stored.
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

/*
 * Keeps a local cache of season predictions up to date and answers queries on it. fetchNew
 * downloads the predictions and writes them together with the response ETag; the query methods
 * read the cache by tournament or by the current time, and list results pass through
 * filterIdObjects. getAllSeasons(true) fetches first, so the list it returns already holds the new
 * data. Every DAO access uses the begin, mark successful, end transaction pattern.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.Etag;
import se.velrivik.livescore.model.remote.SeasonPrediction;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.remote.JsonRemoteService;
import se.velrivik.livescore.sql.SeasonPredictionsDao;

public class SeasonPredictionService extends Service {

    public SeasonPredictionService(ForzaApplication application) {
        super(application);
    }

    /**
     * The remote call and its IOException come before any database work. getResult is called
     * without a null check, so the holder must be non-null. Returns the downloaded collection, not
     * the cached rows.
     */
    public Collection<SeasonPrediction> fetchNew() throws IOException {
        JsonRemoteService.ResultAndEtagHolder<Collection<SeasonPrediction>> remoteData = getJsonRemoteService().getSeasonPredictions();
        Collection<SeasonPrediction> newSeasons = remoteData.getResult();
        SeasonPredictionsDao predictionsDao = getSeasonPredictionDao();
        predictionsDao.getDb();
        predictionsDao.beginTransaction();
        try {
            Etag etag = remoteData.getEtag();
            predictionsDao.putAll(newSeasons);
            // The ETag is saved only when the response carried one, while the season transaction
            // is still open.
            if (etag != null) {
                getEtagDao().save(etag);
            }
            predictionsDao.setTransactionSuccessful();
        } finally {
            predictionsDao.endTransaction();
        }
        return newSeasons;
    }

    /**
     * If is fetch from remote will be true then remote data will be fetched and then cached data will be fetched after
     *
     * @param fetch should data be forced to fetch from remote server right now
     * @return cached seasons
     * @throws IOException network or i/o operation errors
     */
    public Collection<SeasonPrediction> getAllSeasons(boolean fetch) throws IOException {
        // An IOException from fetchNew propagates before the cache is read.
        if (fetch) {
            fetchNew();
        }
        SeasonPredictionsDao predictionsDao = getSeasonPredictionDao();
        predictionsDao.getDb();
        predictionsDao.beginTransaction();
        try {
            Collection<SeasonPrediction> remoteSeasons = predictionsDao.getAll();
            predictionsDao.setTransactionSuccessful();
            return filterIdObjects(remoteSeasons);
        } finally {
            predictionsDao.endTransaction();
        }
    }

    public SeasonPrediction getSeasonForTournament(UniqueTournament ut, boolean verifyPresentationFlag) {
        SeasonPredictionsDao predictionsDao = getSeasonPredictionDao();
        SeasonPrediction seasonPrediction = null;
        predictionsDao.beginTransaction();
        try {
            // verifyPresentationFlag is passed unchanged to the DAO query.
            seasonPrediction = predictionsDao.getSeasonPredictionsForTournament(ut, verifyPresentationFlag);
            predictionsDao.setTransactionSuccessful();
        } finally {
            predictionsDao.endTransaction();
        }
        return seasonPrediction;
    }

    public Collection<SeasonPrediction> getCurrentlyTableOpenSeasonPredictions() {
        Date now = new Date();
        Collection<SeasonPrediction> seasonPredictions;
        SeasonPredictionsDao predictionsDao = getSeasonPredictionDao();
        predictionsDao.beginTransaction();
        try {
            // The true flag selects table-open predictions, while
            // getCurrentlyWinnerOpenSeasonPredictions passes false. Times reach the DAO as epoch
            // milliseconds from Date.getTime().
            seasonPredictions = predictionsDao.getCurrentlyOpenSeasonPredictions(true, now.getTime());
            predictionsDao.setTransactionSuccessful();
            return filterIdObjects(seasonPredictions);
        } finally {
            predictionsDao.endTransaction();
        }
    }

    public Collection<SeasonPrediction> getMatchListOpenSeasonPredictions() {
        Collection<SeasonPrediction> seasonPredictions;
        Date now = new Date();
        SeasonPredictionsDao predictionsDao = getSeasonPredictionDao();
        predictionsDao.beginTransaction();
        try {
            // The match-list query uses its own DAO method, but the same current-time cutoff in
            // milliseconds.
            seasonPredictions = predictionsDao.getMatchListOpenSeasonPredictions(now.getTime());
            predictionsDao.setTransactionSuccessful();
            return filterIdObjects(seasonPredictions);
        } finally {
            predictionsDao.endTransaction();
        }
    }

    public Collection<SeasonPrediction> getCurrentlyWinnerOpenSeasonPredictions() {
        Date now = new Date();
        Collection<SeasonPrediction> seasonPredictions;
        SeasonPredictionsDao predictionsDao = getSeasonPredictionDao();
        predictionsDao.beginTransaction();
        try {
            seasonPredictions = predictionsDao.getCurrentlyOpenSeasonPredictions(false, now.getTime());
            predictionsDao.setTransactionSuccessful();
            return filterIdObjects(seasonPredictions);
        } finally {
            predictionsDao.endTransaction();
        }
    }

    /**
     * Marks the prediction hidden through the DAO and returns the same object it was given.
     */
    public SeasonPrediction hideSeasonPrediction(final SeasonPrediction seasonPrediction) {
        SeasonPredictionsDao predictionsDao = getSeasonPredictionDao();
        predictionsDao.beginTransaction();
        try {
            predictionsDao.hideSeasonPrediction(seasonPrediction);
            predictionsDao.setTransactionSuccessful();
        } finally {
            predictionsDao.endTransaction();
        }
        return seasonPrediction;
    }


}

package se.velrivik.livescore.remote;

import android.app.Application;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.crashlytics.Crashlytics;
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache;
import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.model.remote.old_entities.Country;
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo;
import se.velrivik.livescore.model.remote.old_entities.Stadium;
import se.velrivik.livescore.remote.requests.CategoriesRequest;
import se.velrivik.livescore.remote.requests.CountriesRequest;
import se.velrivik.livescore.remote.requests.PlayerBioRequest;
import se.velrivik.livescore.remote.requests.PlayerStatsRequest;
import se.velrivik.livescore.remote.requests.StadiumRequest;
import se.velrivik.livescore.remote.requests.ThemeDescriptionsRequest;
import se.velrivik.livescore.sql.EtagDao;
import se.velrivik.livescore.theme.ForzaThemeDescription;
import se.velrivik.livescore.utils.locale.CountryHelper;
import se.velrivik.livescore.utils.network.AppIdProvider;

/**
 * Holds the collaborators that old-style requests need and passes them into each execute call. A
 * request writes the server clock back through putServerDate.
 */
@Deprecated
public class RemoteService {

	private final Application application;
	private final DateHolder dateHolder;
	private final AppIdProvider appIdProvider;
    private final Crashlytics crashlytics;
    private final AnalyticsEngine analyticsEngine;
    private final EtagDao etagDao;
    private final UserIdCache userIdCache;
    private final CountryHelper countryHelper;


    public RemoteService(Application application,
                         DateHolder dateHolder,
                         AppIdProvider appIdProvider,
                         Crashlytics crashlytics,
                         AnalyticsEngine analyticsEngine,
                         EtagDao etagDao,
                         UserIdCache userIdCache,
                         CountryHelper countryHelper) {
        this.application = application;
        this.dateHolder = dateHolder;
        this.appIdProvider = appIdProvider;
        this.crashlytics = crashlytics;
        this.analyticsEngine = analyticsEngine;
        this.etagDao = etagDao;
        this.userIdCache = userIdCache;
        this.countryHelper = countryHelper;
    }

    public Date getServerDate() {
		return dateHolder.getServerDate();
	}

    /**
     * Blocking call that builds the themes endpoint from the monorail id. It throws IOException on
     * a 4xx reply, a non-JSON 2xx reply or an unparsable Date header.
     */
    public Collection<ForzaThemeDescription> getThemes() throws IOException {
        ThemeDescriptionsRequest request = new ThemeDescriptionsRequest(application, appIdProvider.provideMonorailId());
        return request.execute(crashlytics,analyticsEngine,etagDao,this, userIdCache, countryHelper);
    }

    /** Blocking fetch of one stadium from the legacy API; throws IOException as getThemes does. */
    public Stadium getStadiumById(int stadiumId) throws IOException {
        StadiumRequest request = new StadiumRequest((ForzaApplication) application, stadiumId);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of every category from the legacy API; throws IOException as getThemes does. */
    public Collection<Category> getCategories() throws IOException {
        CategoriesRequest request = new CategoriesRequest((ForzaApplication) application);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of every country from the legacy API; throws IOException as getThemes does. */
    public Collection<Country> getCountries() throws IOException {
        CountriesRequest request = new CountriesRequest((ForzaApplication) application);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a player's bio from the legacy API; throws IOException as getThemes does. */
    public PlayerInfo.PlayerBio getPlayerBio(Long playerId) throws IOException {
        PlayerBioRequest request = new PlayerBioRequest((ForzaApplication) application, playerId);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a player's current season stats from the legacy API; throws IOException as getThemes does. */
    public PlayerInfo.PlayerStats getPlayerStats(Long playerId) throws IOException {
        PlayerStatsRequest request = new PlayerStatsRequest((ForzaApplication) application, playerId);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

	/**
	 * Called by RemoteRequest.execute with the parsed Date response header after a 2xx or 304
	 * reply.
	 */
	public void putServerDate(Date date) {
		dateHolder.setServerDate(date);
	}

}

/*
 * Application subclass that serves as the process-wide registry: it lazily creates and caches one
 * instance each of the database helper, the DAOs, the JSON remote service and the service objects,
 * each built with this application as an argument. Each getter uses double-checked locking on a
 * volatile field with its own lock object, so each object is built once and threads asking for
 * different objects never wait on each other. onCreate initialises settings and analytics, eagerly
 * builds a few core DAOs, then starts the AppInitializer. Visibility callbacks count visible
 * activities and start a ForegroundSyncTask on return to the foreground, while a cached thread
 * pool runs work passed to submitTask.
 */
package se.velrivik.livescore;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import se.velrivik.livescore.lifecycle.AppLifecycleTracker;
import se.velrivik.livescore.remote.JsonRemoteService;
import se.velrivik.livescore.service.AdsService;
import se.velrivik.livescore.service.ServiceI;
import se.velrivik.livescore.service.ServiceJ;
import se.velrivik.livescore.service.ServiceK;
import se.velrivik.livescore.service.ServiceM;
import se.velrivik.livescore.service.ServiceN;
import se.velrivik.livescore.service.ServiceR;
import se.velrivik.livescore.service.ServiceS;
import se.velrivik.livescore.service.ServiceU;
import se.velrivik.livescore.service.ServiceX;
import se.velrivik.livescore.service.ServiceY;
import se.velrivik.livescore.service.ServiceZ;
import se.velrivik.livescore.sql.AppNewsDao;
import se.velrivik.livescore.sql.CardLiveFeedDao;
import se.velrivik.livescore.sql.CategoryDao;
import se.velrivik.livescore.sql.CountryDao;
import se.velrivik.livescore.sql.EtagDao;
import se.velrivik.livescore.sql.FollowTeamDao;
import se.velrivik.livescore.sql.GoalLiveFeedDao;
import se.velrivik.livescore.sql.InjuryLiveFeedDao;
import se.velrivik.livescore.sql.LiveScoreDatabaseHelper;
import se.velrivik.livescore.sql.LiveTableDao;
import se.velrivik.livescore.sql.MatchDao;
import se.velrivik.livescore.sql.MatchLineupDao;
import se.velrivik.livescore.sql.MatchLiveFeedDao;
import se.velrivik.livescore.sql.MatchStatsDao;
import se.velrivik.livescore.sql.MediaDao;
import se.velrivik.livescore.sql.MissedGoalLiveFeedDao;
import se.velrivik.livescore.sql.MissedPenaltyLiveFeedDao;
import se.velrivik.livescore.sql.PenaltyAwardedLiveFeedDao;
import se.velrivik.livescore.sql.PenaltyShotLiveFeedDao;
import se.velrivik.livescore.sql.RefereeLiveFeedDao;
import se.velrivik.livescore.sql.StoppageTimeFeedDao;
import se.velrivik.livescore.sql.SubscriptionDao;
import se.velrivik.livescore.sql.SubstitutionLiveFeedDao;
import se.velrivik.livescore.sql.TeamDao;
import se.velrivik.livescore.sql.TournamentDao;
import se.velrivik.livescore.sql.UniqueTournamentDao;

public class LiveScoreApplication extends Application {
	
	/**
	 * Every lazily built object lives in a volatile field. The volatile write in its getter
	 * publishes a fully constructed instance, so a thread that sees non-null on the unlocked first
	 * read also sees its initialised state.
	 */
	private volatile LiveScoreDatabaseHelper databaseHelper;
	private volatile CategoryDao categoryDao;
	private volatile TeamDao teamDao;
	private volatile MatchDao matchDao;
	private volatile AppNewsDao appNewsDao;
	private volatile UniqueTournamentDao uniqueTournamentDao;
	private volatile SubscriptionDao subscriptionDao;
	private volatile EtagDao etagDao;
	private volatile GoalLiveFeedDao goalLiveFeedDao;
	private volatile MissedGoalLiveFeedDao missedGoalLiveFeedDao;
	private volatile MissedPenaltyLiveFeedDao missedPenaltyLiveFeedDao;
	private volatile InjuryLiveFeedDao injuryLiveFeedDao;
	private volatile MatchLiveFeedDao matchLiveFeedDao;
	private volatile StoppageTimeFeedDao stoppageTimeFeedDao;
	private volatile MatchStatsDao matchStatsDao;
	private volatile LiveTableDao liveTableDao;
	private volatile SubstitutionLiveFeedDao substitutionLiveFeedDao;
	private volatile CardLiveFeedDao cardLiveFeedDao;
	private volatile PenaltyAwardedLiveFeedDao penaltyAwardedLiveFeedDao;
	private volatile PenaltyShotLiveFeedDao penaltyShotLiveFeedDao;
	private volatile MatchLineupDao matchLineupDao;
	private volatile FollowTeamDao followTeamDao;
	private volatile CountryDao countryDao;
	private volatile TournamentDao tournamentDao;
	private volatile RefereeLiveFeedDao refereeFeedDao;
	private volatile MediaDao mediaDao;
	private volatile JsonRemoteService remoteService;
	
	/**
	 * The service objects below use the same once-only pattern, each guarded by its matching lock
	 * field.
	 */
	private volatile ServiceJ serviceJ;
	private volatile ServiceX serviceX;
	private volatile ServiceN serviceN;
	private volatile ServiceZ serviceZ;
	private volatile ServiceU serviceU;
	private volatile ServiceM serviceM;
	private volatile AdsService adsService;
	private volatile ServiceI serviceI;
	private volatile ServiceY serviceY;
	private volatile ServiceK serviceK;
	private volatile ServiceS serviceS;
	private volatile ServiceR serviceR;
	
	/**
	 * A cached pool creates a thread per task when none is idle and reuses idle ones, so submitted
	 * tasks never queue behind each other; it is shut down in onTerminate.
	 */
	private ExecutorService executor = Executors.newCachedThreadPool();

	private static int dbVersion = 2;

	/**
	 * There is one lock per lazy field, so building one object, such as the database helper,
	 * doesn't block getters for the others. A lock is only taken while its field is still null.
	 */
	private Object databaseHelperLock = new Object();
	private Object categoryDaoLock = new Object();
	private Object teamDaoLock = new Object();
	private Object matchDaoLock = new Object();
	private Object appNewsDaoLock = new Object();
	private Object uniqueTournamentDaoLock = new Object();
	private Object subscriptionDaoLock = new Object();
	private Object etagDaoLock = new Object();
	private Object goalLiveFeedDaoLock = new Object();
	private Object injuryLiveFeedDaoLock = new Object();
	private Object missedGoalLiveFeedDaoLock = new Object();
	private Object missedPenaltyLiveFeedDaoLock = new Object();
	private Object matchLiveFeedDaoLock = new Object();
	private Object stoppageTimeFeedDaoLock = new Object();
	private Object matchStatsDaoLock = new Object();
	private Object liveTableDaoLock = new Object();
	private Object substitutionLiveFeedDaoLock = new Object();
	private Object cardLiveFeedDaoLock = new Object();
	private Object penaltyAwardedLiveFeedDaoLock = new Object();
	private Object penaltyShotLiveFeedDaoLock = new Object();
	private Object matchLineupDaoLock = new Object();
	private Object followTeamDaoLock = new Object();
	private Object countryDaoLock = new Object();
	
	private Object remoteServiceLock = new Object();
	
	private Object serviceJLock = new Object();
	private Object serviceXLock = new Object();
	private Object serviceNLock = new Object();
	private Object serviceZLock = new Object();
	private Object serviceULock = new Object();
	private Object serviceMLock = new Object();
	private Object adsServiceLock = new Object();
	private Object serviceILock = new Object();
	private Object serviceYLock = new Object();
	private Object tournamentDaoLock = new Object();
	private Object refereeFeedDaoLock = new Object();
	private Object serviceKLock = new Object();
	private Object serviceSLock = new Object();
	private Object mediaDaoLock = new Object();
	private Object serviceRLock = new Object();

	/**
	 * Time the last activity went hidden, or null while one is showing or before any has hidden.
	 * It is read on the next show to tell an activity switch from a real return, and is not
	 * written under the monitor that guards activityCount.
	 */
	Long resumedAt = null;
	
	/**
	 * Number of visible activities, changed only under the application's monitor in
	 * onActivityVisibilityChanged.
	 */
	int activityCount = 0;
	
	/**
	 * Starts at -1, so the first staleness check always passes: now - (-1) is far beyond the
	 * 30-minute limit.
	 */
	volatile long lastRefreshTime = -1;

	/**
	 * Built during field initialisation, before onCreate runs, but only started at the end of
	 * onCreate, after the core DAOs exist.
	 */
	AppInitializer appInitializer = new AppInitializer(this);
	
	/**
	 * The volatile field is read once into a local; only if that is null is the lock taken and the
	 * field read again, because another thread may have built the helper meanwhile. The chained
	 * assignment stores the new helper in both the field and the local, so the returned value is
	 * never re-read from the field.
	 */
	public LiveScoreDatabaseHelper getDatabaseHelper() {
		LiveScoreDatabaseHelper db = databaseHelper;
		if (db == null) {
			synchronized(databaseHelperLock) {
				db = databaseHelper;
				if (db == null) {
					databaseHelper = db = new LiveScoreDatabaseHelper(this);
				}
			}
		}
		return db;
	}
	
	/**
	 * Same pattern as getDatabaseHelper: the DAO is constructed with this application and created
	 * at most once per application instance.
	 */
	public CategoryDao getCategoryDao() {
		CategoryDao db = categoryDao;
		if (db == null) {
			synchronized(categoryDaoLock) {
				db = categoryDao;
				if (db == null) {
					categoryDao = db = new CategoryDao(this);
				}
			}
		}
		return db;
	}
	
	public TeamDao getTeamDao() {
		TeamDao db = teamDao;
		if (db == null) {
			synchronized(teamDaoLock) {
				db = teamDao;
				if (db == null) {
					teamDao = db = new TeamDao(this);
				}
			}
		}
		return db;
	}
	
	public MatchDao getMatchDao() {
		MatchDao db = matchDao;
		if (db == null) {
			synchronized(matchDaoLock) {
				db = matchDao;
				if (db == null) {
					matchDao = db = new MatchDao(this);
				}
			}
		}
		return db;
	}
	
	public AppNewsDao getAppNewsDao() {
		AppNewsDao db = appNewsDao;
		if (db == null) {
			synchronized(appNewsDaoLock) {
				db = appNewsDao;
				if (db == null) {
					appNewsDao = db = new AppNewsDao(this);
				}
			}
		}
		return db;
	}
	
	public UniqueTournamentDao getUniqueTournamentDao() {
		UniqueTournamentDao db = uniqueTournamentDao;
		if (db == null) {
			synchronized(uniqueTournamentDaoLock) {
				db = uniqueTournamentDao;
				if (db == null) {
					uniqueTournamentDao = db = new UniqueTournamentDao(this);
				}
			}
		}
		return db;
	}
	
	/**
	 * The prerequisites are built before subscriptionDaoLock is taken, not inside it, so this lock
	 * is never held while waiting on etagDaoLock or remoteServiceLock. Once the DAO exists, the
	 * fast path skips them entirely.
	 */
	public SubscriptionDao getSubscriptionDao() {
		SubscriptionDao db = subscriptionDao;
		if (db == null) {
			// make sure the etag DAO and the remote service exist before the subscription DAO
			getEtagDao();
			getRemoteService();
			synchronized(subscriptionDaoLock) {
				db = subscriptionDao;
				if (db == null) {
					subscriptionDao = db = new SubscriptionDao(this);
				}
			}
		}
		return db;
	}
		
	public EtagDao getEtagDao() {
		EtagDao db = etagDao;
		if (db == null) {
			synchronized(etagDaoLock) {
				db = etagDao;
				if (db == null) {
					etagDao = db = new EtagDao(this);
				}
			}
		}
		return db;
	}	
	
	/**
	 * Each feed DAO getter from here on is independent: none builds another object first, unlike
	 * getSubscriptionDao.
	 */
	public GoalLiveFeedDao getGoalLiveFeedDao() {
		GoalLiveFeedDao db = goalLiveFeedDao;
		if (db == null) {
			synchronized(goalLiveFeedDaoLock) {
				db = goalLiveFeedDao;
				if (db == null) {
					goalLiveFeedDao = db = new GoalLiveFeedDao(this);
				}
			}
		}
		return db;
	}	
	
	public InjuryLiveFeedDao getInjuryLiveFeedDao() {
		InjuryLiveFeedDao db = injuryLiveFeedDao;
		if (db == null) {
			synchronized(injuryLiveFeedDaoLock) {
				db = injuryLiveFeedDao;
				if (db == null) {
					injuryLiveFeedDao = db = new InjuryLiveFeedDao(this);
				}
			}
		}
		return db;
	}		
	
	public MissedGoalLiveFeedDao getMissedGoalLiveFeedDao() {
		MissedGoalLiveFeedDao db = missedGoalLiveFeedDao;
		if (db == null) {
			synchronized(missedGoalLiveFeedDaoLock) {
				db = missedGoalLiveFeedDao;
				if (db == null) {
					missedGoalLiveFeedDao = db = new MissedGoalLiveFeedDao(this);
				}
			}
		}
		return db;
	}	
	
	public MissedPenaltyLiveFeedDao getMissedPenaltyLiveFeedDao() {
		MissedPenaltyLiveFeedDao db = missedPenaltyLiveFeedDao;
		if (db == null) {
			synchronized(missedPenaltyLiveFeedDaoLock) {
				db = missedPenaltyLiveFeedDao;
				if (db == null) {
					missedPenaltyLiveFeedDao = db = new MissedPenaltyLiveFeedDao(this);
				}
			}
		}
		return db;
	}	
	
	public MatchLiveFeedDao getMatchLiveFeedDao() {
		MatchLiveFeedDao db = matchLiveFeedDao;
		if (db == null) {
			synchronized(matchLiveFeedDaoLock) {
				db = matchLiveFeedDao;
				if (db == null) {
					matchLiveFeedDao = db = new MatchLiveFeedDao(this);
				}
			}
		}
		return db;
	}	
	
	public StoppageTimeFeedDao getStoppageTimeFeedDao() {
		StoppageTimeFeedDao db = stoppageTimeFeedDao;
		if (db == null) {
			synchronized(stoppageTimeFeedDaoLock) {
				db = stoppageTimeFeedDao;
				if (db == null) {
					stoppageTimeFeedDao = db = new StoppageTimeFeedDao(this);
				}
			}
		}
		return db;
	}
	
	public MatchStatsDao getMatchStatsDao() {
		MatchStatsDao db = matchStatsDao;
		if (db == null) {
			synchronized(matchStatsDaoLock) {
				db = matchStatsDao;
				if (db == null) {
					matchStatsDao = db = new MatchStatsDao(this);
				}
			}
		}
		return db;
	}
	
	public LiveTableDao getLiveTableDao() {
		LiveTableDao db = liveTableDao;
		if (db == null) {
			synchronized(liveTableDaoLock) {
				db = liveTableDao;
				if (db == null) {
					liveTableDao = db = new LiveTableDao(this);
				}
			}
		}
		return db;
	}
	
	public SubstitutionLiveFeedDao getSubstitutionLiveFeedDao() {
		SubstitutionLiveFeedDao db = substitutionLiveFeedDao;
		if (db == null) {
			synchronized(substitutionLiveFeedDaoLock) {
				db = substitutionLiveFeedDao;
				if (db == null) {
					substitutionLiveFeedDao = db = new SubstitutionLiveFeedDao(this);
				}
			}
		}
		return db;
	}	
	
	public CardLiveFeedDao getCardLiveFeedDao() {
		CardLiveFeedDao db = cardLiveFeedDao;
		if (db == null) {
			synchronized(cardLiveFeedDaoLock) {
				db = cardLiveFeedDao;
				if (db == null) {
					cardLiveFeedDao = db = new CardLiveFeedDao(this);
				}
			}
		}
		return db;
	}	
	
	public PenaltyAwardedLiveFeedDao getPenaltyAwardedLiveFeedDao() {
		PenaltyAwardedLiveFeedDao db = penaltyAwardedLiveFeedDao;
		if (db == null) {
			synchronized(penaltyAwardedLiveFeedDaoLock) {
				db = penaltyAwardedLiveFeedDao;
				if (db == null) {
					penaltyAwardedLiveFeedDao = db = new PenaltyAwardedLiveFeedDao(this);
				}
			}
		}
		return db;
	}		
	
	public PenaltyShotLiveFeedDao getPenaltyShotLiveFeedDao() {
		PenaltyShotLiveFeedDao db = penaltyShotLiveFeedDao;
		if (db == null) {
			synchronized(penaltyShotLiveFeedDaoLock) {
				db = penaltyShotLiveFeedDao;
				if (db == null) {
					penaltyShotLiveFeedDao = db = new PenaltyShotLiveFeedDao(this);
				}
			}
		}
		return db;
	}	
		
	public MatchLineupDao getMatchLineupDao() {
		MatchLineupDao db = matchLineupDao;
		if (db == null) {
			synchronized(matchLineupDaoLock) {
				db = matchLineupDao;
				if (db == null) {
					matchLineupDao = db = new MatchLineupDao(this);
				}
			}
		}
		return db;
	}	
		
	public FollowTeamDao getFollowTeamDao() {
		FollowTeamDao db = followTeamDao;
		if (db == null) {
			synchronized(followTeamDaoLock) {
				db = followTeamDao;
				if (db == null) {
					followTeamDao = db = new FollowTeamDao(this);
				}
			}
		}
		return db;
	}	
		
	public CountryDao getCountryDao() {
		CountryDao db = countryDao;
		if (db == null) {
			synchronized(countryDaoLock) {
				db = countryDao;
				if (db == null) {
					countryDao = db = new CountryDao(this);
				}
			}
		}
		return db;
	}	
	
	/**
	 * The remote service is the only lazily built object that gets a base address string as well
	 * as the application. Every caller shares this single instance.
	 */
	public JsonRemoteService getRemoteService() {
		JsonRemoteService db = remoteService;
		if (db == null) {
			synchronized(remoteServiceLock) {
				db = remoteService;
				if (db == null) {
					remoteService = db = new JsonRemoteService("http://api.example", this);
				}
			}
		}
		return db;
	}
	
	/**
	 * Service getters follow the same once-only pattern; each returns the instance cached in its
	 * own field.
	 */
	public ServiceJ getServiceJ() {
		ServiceJ db = serviceJ;
		if (db == null) {
			synchronized(serviceJLock) {
				db = serviceJ;
				if (db == null) {
					serviceJ = db = new ServiceJ(this);
				}
			}
		}
		return db;
	}
	
	public ServiceX getServiceX() {
		ServiceX db = serviceX;
		if (db == null) {
			synchronized(serviceXLock) {
				db = serviceX;
				if (db == null) {
					serviceX = db = new ServiceX(this);
				}
			}
		}
		return db;
	}
	
	public ServiceN getServiceN() {
		ServiceN db = serviceN;
		if (db == null) {
			synchronized(serviceNLock) {
				db = serviceN;
				if (db == null) {
					serviceN = db = new ServiceN(this);
				}
			}
		}
		return db;
	}
	
	public ServiceZ getServiceZ() {
		ServiceZ db = serviceZ;
		if (db == null) {
			synchronized(serviceZLock) {
				db = serviceZ;
				if (db == null) {
					serviceZ = db = new ServiceZ(this);
				}
			}
		}
		return db;
	}
	
	public ServiceU getServiceU() {
		ServiceU db = serviceU;
		if (db == null) {
			synchronized(serviceULock) {
				db = serviceU;
				if (db == null) {
					serviceU = db = new ServiceU(this);
				}
			}
		}
		return db;
	}
	
	public ServiceM getServiceM() {
		ServiceM db = serviceM;
		if (db == null) {
			synchronized(serviceMLock) {
				db = serviceM;
				if (db == null) {
					serviceM = db = new ServiceM(this);
				}
			}
		}
		return db;
	}
	
	public AdsService getAdsService() {
		AdsService db = adsService;
		if (db == null) {
			synchronized(adsServiceLock) {
				db = adsService;
				if (db == null) {
					adsService = db = new AdsService(this);
				}
			}
		}
		return db;
	}
	
	public ServiceI getServiceI() {
		ServiceI db = serviceI;
		if (db == null) {
			synchronized(serviceILock) {
				db = serviceI;
				if (db == null) {
					serviceI = db = new ServiceI(this);
				}
			}
		}
		return db;
	}
	
	public ServiceY getServiceY() {
		ServiceY db = serviceY;
		if (db == null) {
			synchronized(serviceYLock) {
				db = serviceY;
				if (db == null) {
					serviceY = db = new ServiceY(this);
				}
			}
		}
		return db;
	}		
	
	public TournamentDao getTournamentDao() {
		TournamentDao db = tournamentDao;
		if (db == null) {
			synchronized(tournamentDaoLock) {
				db = tournamentDao;
				if (db == null) {
					tournamentDao = db = new TournamentDao(this);
				}
			}
		}
		return db;
	}		
	
	public RefereeLiveFeedDao getRefereeFeedDao() {
		RefereeLiveFeedDao db = refereeFeedDao;
		if (db == null) {
			synchronized(refereeFeedDaoLock) {
				db = refereeFeedDao;
				if (db == null) {
					refereeFeedDao = db = new RefereeLiveFeedDao(this);
				}
			}
		}
		return db;
	}		
	
	public ServiceK getServiceK() {
		ServiceK db = serviceK;
		if (db == null) {
			synchronized(serviceKLock) {
				db = serviceK;
				if (db == null) {
					serviceK = db = new ServiceK(this);
				}
			}
		}
		return db;
	}	
	
	public ServiceS getServiceS() {
		ServiceS db = serviceS;
		if (db == null) {
			synchronized(serviceSLock) {
				db = serviceS;
				if (db == null) {
					serviceS = db = new ServiceS(this);
				}
			}
		}
		return db;
	}	
	
	/**
	 * Opens the private "preferences" file. The framework returns the same SharedPreferences
	 * object for the same name, so repeated calls are cheap and see each other's edits.
	 */
	public SharedPreferences getPreferences() {
		return getSharedPreferences("preferences", MODE_PRIVATE);
	}
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Settings are initialised first, so everything created later in onCreate finds
		// SettingsHelper already set up.
		SettingsHelper.init(getPreferences());

		// set up Google Analytics
		com.google.analytics.tracking.android.m.a().a(getApplicationContext());
		// A failed package lookup only logs an error, and start-up continues without the version
		// label. On success the label is versionName followed by " - Android".
		try{
			com.google.analytics.tracking.android.m.b().b(getPackageManager().getPackageInfo(getPackageName(), 0).versionName + " - Android");
		}catch(PackageManager.NameNotFoundException e){
			Log.e(getClass().getSimpleName(), "Could not set App Version");
		}
		
		// These DAOs are built eagerly. getSubscriptionDao also builds the remote service, so all
		// four objects exist before appInitializer.start() runs.
		getEtagDao();
		getCategoryDao();
		getSubscriptionDao();
		appInitializer.start();
		
	}
	
	/**
	 * Synchronized on the application, so it can't overlap refreshIfStale or the count update in
	 * onActivityVisibilityChanged. It closes the database helper only if one was ever created,
	 * then shuts the executor down: tasks already submitted still run, but a later submitTask
	 * throws RejectedExecutionException.
	 */
	@Override
	public synchronized void onTerminate() {
		super.onTerminate();
		if (databaseHelper != null) {
			databaseHelper.close();
		}
		executor.shutdown();
	}
	
	/**
	 * Hands the task to the cached pool and returns its Future. The raw types mean callers must
	 * cast the result of get(), and an exception thrown by the task surfaces from get() as
	 * ExecutionException.
	 */
	public Future submitTask(Callable task) {
		return executor.submit(task);
	}

	/**
	 * Lazy in the same way as the other getters, but onCreate doesn't build it, so the first
	 * caller creates it.
	 */
	public MediaDao getMediaDao() {
		MediaDao db = mediaDao;
		if (db == null) {
			synchronized(mediaDaoLock) {
				db = mediaDao;
				if (db == null) {
					mediaDao = db = new MediaDao(this);
				}
			}
		}
		return db;
	}

	public ServiceR getServiceR() {
		ServiceR db = serviceR;
		if (db == null) {
			synchronized(serviceRLock) {
				db = serviceR;
				if (db == null) {
					serviceR = db = new ServiceR(this);
				}
			}
		}
		return db;
	}		
	
	/**
	 * showing is true when an activity becomes visible and false when it is hidden. Example: A
	 * hides at t=1000 (count 1→0, resumedAt=1000), then B shows at t=1200 (count 0→1, 200 ms ≤
	 * 500), so no sync runs. If B shows at t=5000 instead, 4000 > 500 and a ForegroundSyncTask
	 * runs.
	 */
	public void onActivityVisibilityChanged(Activity activity, boolean showing) {
		synchronized (this) {
			activityCount = activityCount + (showing ? 1 : -1);
		}
		
		if (!showing) {
			resumedAt = System.currentTimeMillis();
		} else {
			
			// A sync runs only on the 0→1 transition; a second activity showing while one is still
			// visible (count 2) never syncs. A null resumedAt, as on the very first show after
			// launch, also triggers a sync.
			if (activityCount == 1 && (resumedAt == null || System.currentTimeMillis() - resumedAt > 500)) {
				new ForegroundSyncTask(this).execute();
			}
			
			// Cleared so that a later show without an intervening hide doesn't compare against an
			// old timestamp.
			resumedAt = null;
		}
	}
	
	/**
	 * Returns "UNKNOWN" rather than null when the package lookup fails, after logging the error.
	 */
	public String getVersionName(){
		String version = "UNKNOWN";
		try {
			version = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(JsonRemoteService.class.getSimpleName(), "Unexpected exception", e);			
		}		
		return version;
	}

	/**
	 * Returns -1 when the package lookup fails, so callers comparing version codes must allow for
	 * that value.
	 */
	public int getVersionCode(){
		int version = -1;
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(JsonRemoteService.class.getSimpleName(), "Unexpected exception", e);			
		}		
		return version;
	}

	/**
	 * The limit is 30 × 60 × 1000 = 1,800,000 ms. This method only reads lastRefreshTime; while it
	 * stays at -1, every call starts a VersionCheckTask, until something else assigns it.
	 */
	public void refreshIfStale() {
		synchronized (this) {
			long now = System.currentTimeMillis();
			if (now - lastRefreshTime > 30 * 60 * 1000) // 30 minutes
				new VersionCheckTask(this).execute();
		}
	}

	/**
	 * Returns appInitializer.initValue as it stands at the moment of the call, without waiting for
	 * the initializer started in onCreate.
	 */
	public Integer getInitValue() {
		return appInitializer.initValue;
	}
	
	/**
	 * Field initialisers run at construction in textual order regardless of their place among the
	 * methods, so this tracker is already set when onCreate runs.
	 */
	AppLifecycleTracker lifecycleTracker = new AppLifecycleTracker();
	
	public AppLifecycleTracker getLifecycleTracker() {
		return lifecycleTracker;
	}
	
	
}

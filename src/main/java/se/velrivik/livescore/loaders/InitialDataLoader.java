/*
 * Loads the app's start-up reference data (teams, team colours, categories, unique tournaments,
 * tournaments, the user's country and the country list) and reports progress as a map of string
 * keys to booleans. The steps run one at a time under the database helper's lock. Each step runs
 * on its own thread and is retried until it succeeds. After each attempt, a copy of the map is
 * posted to the UI thread as a partial result. A failed attempt also posts a partial-failure
 * result, and a step that fails too often turns the whole load into a permanent-failure result.
 */
package se.velrivik.livescore.loaders;

import android.app.Activity;
import android.content.Intent;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import se.velrivik.livescore.misc.Country;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.sql.DbHelper;

public class InitialDataLoader extends LsLoader<AsyncResult<Map<String,Boolean>>> {

	/**
	 * Written from lifecycle callbacks and read by the retry threads, so volatile. A stopped, reset
	 * or abandoned loader makes no further attempts until it is started again.
	 */
	private volatile boolean loading = true;
	
	/**
	 * Keys of the progress map; createPendingMap starts each one at false, and a key turns true
	 * when its step succeeds.
	 */
	public static String teamsKey = "teams";
	public static String categoriesKey = "categories";
	public static String uniqueTournamentsKey = "uniqueTournaments";
	public static String tournamentsKey = "tournaments";
	public static String nationalCategoriesKey = "nationalCategories";
	public static String countriesKey = "countries";
	public static String colorsKey = "colors";
	
	/*
	 * LoadingActivity's flags, read from the result map. The loader's seven steps carry the screen's eight
	 * flags: leagues, players and lineups are the competitions, categories and tournaments (the steps its
	 * leagues message covers); tying is the closing national categories key, and venues, whose flag never
	 * changes the message, closes with it.
	 */
	public static final String TEAMS_LOADED = teamsKey;
	public static final String COLORS_LOADED = colorsKey;
	public static final String LEAGUES_LOADED = uniqueTournamentsKey;
	public static final String PLAYERS_LOADED = categoriesKey;
	public static final String LINEUPS_LOADED = tournamentsKey;
	public static final String COUNTRIES_LOADED = countriesKey;
	public static final String TYING_LOADED = nationalCategoriesKey;
	public static final String VENUES_LOADED = nationalCategoriesKey;

	public InitialDataLoader(Activity context) {
		super(context);
	}

	/** LoadingActivity's form: the screen it opens next and whether setup is done stay with the screen. */
	public InitialDataLoader(Activity context, Intent nextIntent, boolean setupCompleted) {
		this(context);
	}
	
	@Override
	protected void onStartLoading() {
		loading = true;
		super.onStartLoading();
	}
	
	@Override
	protected void onAbandon() {
		super.onAbandon();
		loading = false;
	}
	
	@Override
	protected void onStopLoading() {
		super.onStopLoading();
		loading = false;
	}
	
	@Override
	protected void onReset() {
		super.onReset();
		loading = false;
	}
	
	/**
	 * Like stop, reset and abandon, a cancel makes the running step return null at its next pass,
	 * and every later step then returns null at once, so loadInBackground finishes with the
	 * remaining flags still false.
	 */
	@Override
	public void onCanceled(AsyncResult<Map<String, Boolean>> result) {
		super.onCanceled(result);
		loading = false;
	}
	
	// Runs the callable on its own thread, retrying on failure until it succeeds, loading stops or more than 10 attempts fail
	private <V>Future<V> submitWithRetry(final Map<String, Boolean> result, final String key, final Callable<V> callable) {
		// The retry loop is wrapped in a FutureTask so the loader thread can block on it through
		// get(); the attempt counter belongs to this one task.
		FutureTask<V> task = new FutureTask<V>(new Callable<V>() {
			private int attempt = 0;
			@Override 
			public V call() throws Exception {
				while(true) {
					attempt++;
					// The flag is read only before each attempt, so a call already in progress
					// runs to its end; returning null instead of throwing lets awaitAll go on
					// without an error.
					if(!loading) return null;
					try {
						V v = callable.call();
						// The map is shared with the loader thread, so the flag update and the
						// snapshot taken in deliverPartialResult happen under one lock; a null key
						// (the country step) still posts a snapshot but records no flag.
						synchronized(result) {
							if(key != null) result.put(key,true);
							deliverPartialResult(result);
						}
						return v;
					} catch (Throwable e) {
						ForzaLogger.logException(e);
						// Posts the failure result and then waits 100 ms, and that pause is the
						// only delay between attempts; the unchanged map is posted again
						// afterwards, so the screen receives the progress flags again after the
						// error.
						reportPartialFailure(e);
						synchronized (result) {
							deliverPartialResult(result);
						}	
						if(e instanceof UnknownHostException) {
							// no-op
						} else if(e instanceof SocketException) {
							// no-op
						}
						// Attempts 1 to 10 fall through and loop, and the eleventh failure throws,
						// so a step is called at most eleven times; the throw makes get() in
						// awaitAll raise ExecutionException, which ends up in the catch in
						// loadInBackground.
						if(attempt > 10) throw new Exception(e);
					}
				}
			}				
		});
		// Every step gets a new thread rather than a pooled one.
		new Thread(task).start();
		return task;
	}

	@Override
	public AsyncResult<Map<String, Boolean>> loadInBackground() {
		try {
			DbHelper dbHelper = getForzaApplication().getDbHelper();
			// The lock is held across the whole sequence, and the finally block releases it on
			// every path, including the permanent-failure one.
			dbHelper.lock();
			try {
			Map<String, Boolean> result = createPendingMap();
			// Posting the all-false map first lets the screen start with every flag pending before
			// any step has run.
			deliverPartialResult(result);
			// Each awaitAll blocks until its step's future is done, so the steps keep this order
			// and a step starts only after the previous one has succeeded or given up because
			// loading stopped.
			awaitAll(loadTeams(result));
			awaitAll(loadColors(result));
			awaitAll(loadCategories(result));
			awaitAll(loadUniqueTournaments(result));
			awaitAll(loadTournaments(result));
			awaitAll(loadCountry(result));
			awaitAll(loadCountries(result));
			// National categories have no step of their own; they count as loaded only when the
			// country list loaded, e.g. countries true gives nationalCategories true, while
			// countries still false leaves it false.
			if(Boolean.TRUE.equals(result.get(countriesKey))) result.put(nationalCategoriesKey, true);
			return toResult(result);
			} finally {
				dbHelper.unlock();
			}
		} catch (Throwable e) {
			return toPermanentFailureResult(new PermanentFailureException(e));
		}
	}
	
	private Map<String, Boolean> createPendingMap() {
		Map<String, Boolean> result = new HashMap<String, Boolean>();
		result.put(categoriesKey, Boolean.FALSE);
		result.put(teamsKey, Boolean.FALSE);
		result.put(uniqueTournamentsKey, Boolean.FALSE);
		result.put(tournamentsKey, Boolean.FALSE);
		result.put(nationalCategoriesKey, Boolean.FALSE);
		result.put(countriesKey, Boolean.FALSE);
		result.put(colorsKey, Boolean.FALSE);
		return result;
	}

	/**
	 * Futures are awaited in the order given, and the first one that failed throws before any
	 * later one is awaited.
	 */
	private void awaitAll(Future<?>...futures) throws ExecutionException, InterruptedException {
		for(Future<?> future : futures) {
			future.get();
		}
	}
	
	/**
	 * Passes a null key, so success leaves no flag in the map but still triggers a partial
	 * delivery; the device's country code from the context is sent to the settings service.
	 */
	private Future<Long> loadCountry(Map<String, Boolean> result) {
		return submitWithRetry(result, null, new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				return getForzaApplication().getSettingsService().updateCountry(Country.getCountryCode(getContext()));
			}
		});
	}
	
	private Future<Collection<UniqueTournament>> loadUniqueTournaments(final Map<String, Boolean> result) {
		return submitWithRetry(result, uniqueTournamentsKey, new Callable<Collection<UniqueTournament>>() {
			@Override
			public Collection<UniqueTournament> call() throws Exception {
				return getForzaApplication().getUniqueTournamentService().refreshUniqueTournaments();
			}
		});
	}
	
	private Future<Collection<Tournament>> loadTournaments(final Map<String, Boolean> result) {
		return submitWithRetry(result, tournamentsKey, new Callable<Collection<Tournament>>() {
			@Override
			public Collection<Tournament> call() throws Exception {
				return getForzaApplication().getTournamentService().refreshTournaments();
			}
		});
	}
	
	private Future<Collection<Team>> loadColors(final Map<String, Boolean> result) {
		return submitWithRetry(result, colorsKey, new Callable<Collection<Team>>() {
			@Override
			public Collection<Team> call() throws Exception {
				return getForzaApplication().getTeamService().fetchAndStoreTeamColors();
			}
		});
	}
	
	private Future<Collection<Team>> loadTeams(final Map<String, Boolean> result) {
		return submitWithRetry(result, teamsKey, new Callable<Collection<Team>>() {
			@Override
			public Collection<Team> call() throws Exception {
				return getForzaApplication().getTeamService().fetchAndStoreTeams();
			}
		});
	}
	
	private Future<Collection<Category>> loadCategories(final Map<String, Boolean> result) {
		return submitWithRetry(result, categoriesKey, new Callable<Collection<Category>>() {
			@Override
			public Collection<Category> call() throws Exception {
				return getForzaApplication().getCategoryService().fetchAndStoreCategories();
			}
		});
	}
	
	private Future<Collection<se.velrivik.livescore.model.remote.old_entities.Country>> loadCountries(final Map<String, Boolean> result) {
		return submitWithRetry(result, countriesKey, new Callable<Collection<se.velrivik.livescore.model.remote.old_entities.Country>>() {
			@Override
			public Collection<se.velrivik.livescore.model.remote.old_entities.Country> call() throws Exception {
				return getForzaApplication().getCountryService().refreshCountries();
			}
		});
	}
	
	private AsyncResult<Map<String,Boolean>> toResult(Map<String, Boolean> result) {
		return new AsyncResult<Map<String,Boolean>>(result);
	}
	
	private AsyncResult<Map<String,Boolean>> toPermanentFailureResult(Throwable e) {
		return new AsyncResult<Map<String,Boolean>>(e);
	}
	
	/**
	 * Runs on the step's retry thread; the failure result is posted to the UI thread, while the
	 * sleep blocks the retry thread. If the thread is interrupted during the sleep, the
	 * RuntimeException escapes the retry loop, and get() turns it into a permanent failure.
	 */
	private void reportPartialFailure(final Throwable e) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				deliverResult(toPermanentFailureResult(new PartialFailureException(e)));
			}
		});
		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			throw new RuntimeException(e1);
		}
	}
	
	private void deliverPartialResult(final Map<String, Boolean> result) {
		// The copy is made while the caller holds the map's lock, so later flag updates cannot
		// change a snapshot that is still waiting to run on the UI thread.
		final Map<String, Boolean> copy = new HashMap<String, Boolean>(result);
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				deliverResult(toResult(copy));
			}
		});
	}
	
	/**
	 * Wraps the error of one failed attempt that will be retried; the load goes on.
	 */
	public static class PartialFailureException extends Exception {
		private static final long serialVersionUID = 7977687725860729436L;
		public PartialFailureException(Throwable e) {
			super(e);
		}
	}
	
	/**
	 * Wraps whatever ended loadInBackground; no further steps run after it.
	 */
	public static class PermanentFailureException extends Exception {
		private static final long serialVersionUID = -814367716986934700L;
		public PermanentFailureException(Throwable e) {
			super(e);
		}
	}

}

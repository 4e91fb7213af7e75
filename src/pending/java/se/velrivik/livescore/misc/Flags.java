/*
 * Caches flag bitmaps read from assets for tournaments, countries and categories, plus nationality
 * bitmaps per player, all in one enum instance. The set methods first peek for a finished cached
 * task and, on a hit, call the listener at once. On a miss they submit a callback object to the
 * application's task queue. The get methods store a FutureTask around a load task in the matching
 * map and block on its result. The load methods open an id-based asset, fall back to a default
 * flag and decode it, and setFlag decides which of the three kinds a category shows.
 */
package se.velrivik.livescore.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import se.velrivik.livescore.LiveScoreApplication;
import se.velrivik.livescore.model.holder.FlagKey;
import se.velrivik.livescore.model.remote.Category;

public enum Flags {
	INSTANCE;

	/**
	 * These maps hold weak keys, so an entry can be dropped once the key object stored with it is
	 * no longer strongly referenced, and a later lookup then has to load again. Each map also
	 * serves as its own lock.
	 */
	WeakHashMap tournamentflags = new WeakHashMap();
	WeakHashMap countryflags = new WeakHashMap();
	WeakHashMap categoryflags = new WeakHashMap();
	/**
	 * This map is keyed by the autoboxed player id and holds bitmaps directly rather than tasks.
	 */
	WeakHashMap nationalityFlags = new WeakHashMap();

	public Bitmap getTournamentFlag(final Context context, final FlagKey flagKey) {
		FutureTask task = (FutureTask) tournamentflags.get(flagKey);
		boolean created = false;
		synchronized (tournamentflags) {
			task = (FutureTask) tournamentflags.get(flagKey);
			if (task == null) {
				task = new FutureTask(new TournamentFlagTask(this,context,flagKey));
				tournamentflags.put(flagKey, task);
				created = true;
			}
		}
		// only the thread that created the task runs it
		if (created) {
			task.run();
		}
		try {
			// Blocks until the load finishes, whichever caller ran it. A load failure arrives as
			// ExecutionException and is rethrown unchecked.
			return (Bitmap) task.get();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		} catch (ExecutionException e) {
			throw new RuntimeException(e);
		}

	}

	public Bitmap getCountryFlag(final Context context, final FlagKey flagKey) {
		FutureTask task;
		synchronized (countryflags) {
			task = (FutureTask) countryflags.get(flagKey);
			task = new FutureTask(new CountryFlagTask(this,context,flagKey));
			countryflags.put(flagKey, task);
		}
		// The task runs synchronously on the calling thread before get, so get returns without
		// waiting.
		task.run();
		try {
			return (Bitmap) task.get();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		} catch (ExecutionException e) {
			throw new RuntimeException(e);
		}
	}

	public Bitmap getCategoryFlag(final Context context, final FlagKey flagKey) {
		FutureTask task;
		synchronized (categoryflags) {
			task = (FutureTask) categoryflags.get(flagKey);
			task = new FutureTask(new CategoryFlagTask(this,context,flagKey));
			categoryflags.put(flagKey, task);
		}
		// Same run-then-get order as getCountryFlag, so the result is ready when get is called.
		task.run();
		try {
			return (Bitmap) task.get();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		} catch (ExecutionException e) {
			throw new RuntimeException(e);
		}
	}

	private Bitmap loadTournamentFlag(Context context, FlagKey flagKey) throws IOException {
		String suffix;
		String dir;
		String defaultName;
		// The size flag selects both the per-id directory and the fallback image.
		if (flagKey.isBig()) {
			dir = "flags/ut-big/";
			suffix = "-tournaments-flag-big@2x.png";
			defaultName = "flags/big/00default-flag-big@2x.png";
		} else {
			dir = "flags/ut-small/";
			suffix = "-tournaments-flag-small@2x.png";
			defaultName = "flags/small/00default-flag-small@2x.png";
		}
		InputStream in = null;
		if (flagKey.getId() != null && ((Long) flagKey.getId()).longValue() != 0L) {
			String filename = ((Long) flagKey.getId()).toString() + suffix;
			try {
				in = context.getAssets().open(dir + filename);
			} catch (FileNotFoundException e) {
				in = context.getAssets().open(defaultName);
			}
		} else {
			in = context.getAssets().open(defaultName);
		}
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// All three loaders set this same inDensity, so flags of every kind decode with the
			// same density setting.
			options.inDensity = 328;
			Bitmap result = BitmapFactory.decodeStream(in, null, options);
			return result;

		} finally {
			// The stream is closed whether or not decoding succeeds. Note that decodeStream
			// returns null rather than throwing on undecodable data.
			in.close();
		}
	}

	/* default */final Bitmap loadCategoryFlag(Context context, FlagKey flagKey) throws IOException {
		String suffix;
		String dir;
		String defaultName;
		if (flagKey.isBig()) {
			dir = "flags/ut-big/";
			suffix = "-category-flag-big@2x.png";
			defaultName = "flags/big/00default-flag-big@2x.png";
		} else {
			dir = "flags/ut-small/";
			suffix = "-category-flag-small@2x.png";
			defaultName = "flags/small/00default-flag-small@2x.png";
		}
		InputStream in = null;
		if (flagKey.getId() != null && ((Long) flagKey.getId()).longValue() != 0L) {
			String filename = ((Long) flagKey.getId()).toString() + suffix;
			try {
				in = context.getAssets().open(dir + filename);
			} catch (FileNotFoundException e) {
				in = context.getAssets().open(defaultName);
			}
		} else {
			in = context.getAssets().open(defaultName);
		}
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDensity = 328;
			Bitmap result = BitmapFactory.decodeStream(in, null, options);
			return result;
		} finally {
			in.close();
		}
	}

	/* default */final Bitmap loadCountryFlag(Context context, FlagKey flagKey) throws IOException {
		String suffix;
		String dir;
		String defaultName;
		if (flagKey.isBig()) {
			dir = "flags/big/";
			suffix = "-flag-big@2x.png";
			defaultName = "flags/big/00default-flag-big@2x.png";
		} else {
			dir = "flags/small/";
			suffix = "-flag-small@2x.png";
			defaultName = "flags/small/00default-flag-small@2x.png";
		}
		InputStream in = null;
		if (flagKey.getId() != null) {
			String filename = ((Long) flagKey.getId()).toString() + suffix;
			try {
				in = context.getAssets().open(dir + filename);
			} catch (FileNotFoundException e) {
				in = context.getAssets().open(defaultName);
			}
		} else {
			in = context.getAssets().open(defaultName);
		}
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDensity = 328;
			Bitmap result = BitmapFactory.decodeStream(in, null, options);
			return result;
		} finally {
			in.close();
		}
	}

	/**
	 * This lookup never blocks. It returns null when no task is cached or the task is still
	 * running, and the bitmap once the task is done. A failed load is rethrown as
	 * RuntimeException. The map passed in is also used as the lock.
	 */
	public Bitmap peekFlag(FlagKey key, WeakHashMap map) {
		Bitmap flag = null;
		Future future;
		synchronized (map) {
			future = (Future) map.get(key);
		}
		if (future != null) {
			if (future.isDone()) {
				try {
					flag = (Bitmap) future.get();
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				} catch (ExecutionException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return flag;
	}

	/**
	 * The listener is called synchronously on the caller's thread only on a cache hit. On a miss,
	 * a TournamentFlagCallback carrying the parent view and listener goes to
	 * LiveScoreApplication.submitTask. context.getApplicationContext() must be a
	 * LiveScoreApplication, or the cast fails.
	 */
	public void setTournamentFlag(final Context context, final ViewGroup parent, final Long tournamentId, final FlagListener listener, final boolean big) {
		final FlagKey flagKey = new FlagKey(tournamentId, big);
		final Bitmap flag = Flags.INSTANCE.peekFlag(flagKey, this.tournamentflags);
		if (flag != null) {
			listener.onFlagLoaded(flag);
		} else {
			final LiveScoreApplication application = (LiveScoreApplication) context.getApplicationContext();
			application.submitTask(new TournamentFlagCallback(this,context,flagKey,parent,listener));
		}
	}

	/**
	 * Same hit-or-submit pattern as setTournamentFlag, checked against countryflags.
	 */
	public void setCountryFlag(final Context context, final ViewGroup parent, final Long countryId, final FlagListener listener, final boolean big) {
		final FlagKey flagKey = new FlagKey(countryId, big);
		final Bitmap flag = Flags.INSTANCE.peekFlag(flagKey, this.countryflags);
		if (flag != null) {
			listener.onFlagLoaded(flag);
		} else {
			final LiveScoreApplication application = (LiveScoreApplication) context.getApplicationContext();
			application.submitTask(new CountryFlagCallback(this, context,flagKey,parent,listener));
		}
	}

	public void setCategoryFlag(final Context context, final ViewGroup parent, final Long categoryId, final FlagListener listener, final boolean big) {
		final FlagKey flagKey = new FlagKey(categoryId, big);
		final Bitmap flag = Flags.INSTANCE.peekFlag(flagKey, this.categoryflags);
		if (flag != null) {
			listener.onFlagLoaded(flag);
		} else {
			final LiveScoreApplication application = (LiveScoreApplication) context.getApplicationContext();
			application.submitTask(new CategoryFlagCallback(this,context,flagKey,parent,listener));
		}
	}

	/**
	 * There is no peek here, so every call submits a NationalityFlagCallback whatever
	 * nationalityFlags already holds.
	 */
	public void setNationalityFlag(final Context context, final ViewGroup parent, final Long playerId, final FlagListener listener) {
		final LiveScoreApplication application = (LiveScoreApplication) context.getApplicationContext();
		application.submitTask(new NationalityFlagCallback(this,playerId,parent,context,listener));
	}

	/*default*/ final Bitmap getNationalityFlag(long playerId) {
		Bitmap bm = null;
		synchronized (nationalityFlags) {
			// The id is autoboxed to Long for the lookup, and the result is null when nothing is
			// stored.
			bm = (Bitmap) nationalityFlags.get(playerId);
		}
		return bm;

	}

	private void putNationalityFlag(long playerId, Bitmap bm) {
		synchronized (nationalityFlags) {
			// Keeps the first bitmap stored for a player, so later puts for the same id are
			// ignored while that entry remains.
			if (nationalityFlags.get(playerId) == null)
				nationalityFlags.put(playerId, bm);
		}
	}

	/**
	 * Returns null after printing the stack trace on any IOException, and also when the response
	 * cannot be decoded. The input stream is closed before the connection is disconnected.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		try {
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			try {
				connection.setDoInput(true);
				connection.connect();
				InputStream input = connection.getInputStream();
				try {
					Bitmap myBitmap = BitmapFactory.decodeStream(input);
					return myBitmap;
				} finally {
					input.close();
				}
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

	}
	
	/**
	 * The priority is country first, then tournaments 436 and 437, then category. For example, a
	 * category with id 95 and no country id shows country flag 30. A category with id 50 and no
	 * country id shows tournament flag 436 in tournament 436, and category flag 50 in any other
	 * tournament.
	 */
	public void setFlag(final Context context, final ViewGroup parent, final Category category, final long tournamentId, final FlagListener listener, final boolean big) {
		Long countryId = category.getCountryId();
		Long categoryId = category.getId();
		// categories without a country fall back to a fixed country flag
		if(countryId == null) {
			// category.getId() must be non-null whenever the country id is null, because longValue
			// is called on it.
			if(categoryId.longValue() == 95L) {
				countryId = 30L;
			} else if(categoryId.longValue() == 252L) {
				countryId = 248L;
			} else if(categoryId.longValue() == 155L) {
				countryId = 106L;
			} else if(categoryId.longValue() == 254L) {
				countryId = 113L;
			} else if(categoryId.longValue() == 122L) {
				countryId = 40L;
			} else if(categoryId.longValue() == 97L) {
				countryId = 9L;
			}
		}
		if(countryId != null) {
			setCountryFlag(context, parent, countryId, listener, big);
		} else {
			if(tournamentId > 0 && (tournamentId == 436L || tournamentId == 437L)) {
				setTournamentFlag(context, parent, tournamentId, listener, big);
			} else {
				setCategoryFlag(context, parent, categoryId, listener, big);
			}
		}
	}
}

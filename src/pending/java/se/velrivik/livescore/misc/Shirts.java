/*
 * Caches team shirt bitmaps fetched through the application's remote service, keyed by team id.
 * getShirt blocks until a shirt is ready, creating and running the load task when none is cached.
 * setShirt uses a finished cached shirt at once or otherwise submits a ShirtCallback to the
 * application. loadShirt fetches the image and falls back to the bundled default shirt.
 */
package se.velrivik.livescore.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import se.velrivik.livescore.LiveScoreApplication;
import se.velrivik.livescore.R;

public enum Shirts {
	INSTANCE;

	/**
	 * The map holds weak keys, so a team's entry may vanish once its Long key is no longer
	 * strongly referenced, and the shirt is then loaded again.
	 */
	WeakHashMap shirts = new WeakHashMap();

	/**
	 * Every read takes the lock, as the map is not thread-safe. The re-check inside the lock keeps one
	 * task per team.
	 */
	public Bitmap getShirt(final Context context, final Long teamId) {
		FutureTask task;
		synchronized (shirts) {
			task = (FutureTask) shirts.get(teamId);
		}
		if (task == null) {
			boolean created = false;
			synchronized (shirts) {
				task = (FutureTask) shirts.get(teamId);
				if (task == null) {
					task = new FutureTask(new ShirtTask(this, context, teamId));
					shirts.put(teamId, task);
					created = true;
				}
			}
			// only the thread that created the task runs it
			if (created) {
				task.run();
			}
		}
		try {
			// Waits until the task has finished, whichever thread runs it. A failure inside the
			// task is rethrown unchecked.
			return (Bitmap) task.get();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		} catch (ExecutionException e) {
			throw new RuntimeException(e);
		}

	}

	/* default */final Bitmap loadShirt(final Context context, final Long teamId) {
		final LiveScoreApplication application = (LiveScoreApplication) context.getApplicationContext();
		Bitmap result = null;
		try {
			final InputStream in = application.getRemoteService().openStream("/images/team_shirts/livescore/" + teamId + "@2x.png");
			try {
				result = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			Log.e("Shirts", "Faild to load shirt for team " + teamId, e);
			// On any IOException, including one thrown while opening or closing the stream, the
			// bundled default_shirt drawable is returned instead. decodeStream itself can still
			// yield null for undecodable data.
			result = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_shirt);
		}
		return result;
	}

	/**
	 * This never blocks. It returns null while no task is cached or the task is still loading.
	 */
	public Bitmap peekShirt(Long teamId) {
		Bitmap shirt = null;
		Future future;
		synchronized (shirts) {
			future = (Future) shirts.get(teamId);
		}
		if (future != null) {
			if (future.isDone()) {
				try {
					shirt = (Bitmap) future.get();
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				} catch (ExecutionException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return shirt;
	}

	public void setShirt(final Context context, final View weakView, final Long teamId, final ShirtListener listener) {

		// A hit calls the listener at once on the calling thread. A miss passes the context, team
		// id, view and listener to a ShirtCallback submitted to LiveScoreApplication.
		final Bitmap shirt = Shirts.INSTANCE.peekShirt(teamId);
		if (shirt != null) {
			listener.onShirtLoaded(shirt);
		} else {
			final LiveScoreApplication application = (LiveScoreApplication) context.getApplicationContext();
			application.submitTask(new ShirtCallback(this,context,teamId,weakView,listener));
		}
	}

}

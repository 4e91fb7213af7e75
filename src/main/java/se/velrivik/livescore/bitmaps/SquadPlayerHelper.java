/*
 * Singleton enum that draws round team-colour badge bitmaps and keeps them in the application's
 * BitmapCache, keyed by the colours view, size and stroke. Drawing fills the front colour, adds a
 * pattern in the background colour according to the shirt type, and crops to a circle. The setter
 * methods check the cache on the caller's thread; on a miss they queue a job through
 * ForzaApplication.execute that builds the bitmap with getTeamJersey and hands it to the callback
 * through Activity.runOnUiThread, so the context passed in must be an Activity. getTeamJersey
 * stores each bitmap it builds in the cache.
 */
package se.velrivik.livescore.bitmaps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.view.DrawUtils;
import se.velrivik.livescore.view.TeamColorsView;

/**
 * Creates round bitmaps from team colors and keeps them in the bitmap cache
 * for reuse.
 */
public enum SquadPlayerHelper {
	INSTANCE;	
	
	
	/**
	 * Draw a bitmap from a team color view. The pattern depends on the shirt
	 * type; the result is cropped to a circle, with a border if stroke > 0.
	 */
	private Bitmap createBitmapFromTeamColorView(TeamColorsView tcv,
			final int width, final int height, int stroke) {
		// The canvas spans the full requested width and height.
		Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		Canvas c = new Canvas(bm);
		// A front colour of 0 counts as unset and becomes white.
		int fillColor = tcv.getFrontColor() != 0 ? tcv.getFrontColor() : Color
				.WHITE;
		int sat = tcv.getBgColor();
		// The view's own Paint is used, so the filter flag, stroke width and colour set here stay
		// on it.
		Paint p = tcv.getPaint();
		p.setFilterBitmap(true);
		TeamColorsView.ShirtType type = tcv.getType();

		c.drawColor(fillColor);
		// The canvas is turned 45 degrees about its origin and the checkerboard is drawn from
		// minus one width to two widths, so the turned grid covers the corners; stroke is a
		// quarter of the width, 20 for width 80.
		if (type == TeamColorsView.ShirtType.SQUARE) {
			c.rotate(45);
			p.setStrokeWidth(width / 4);
			p.setColor(sat);

			DrawUtils.drawCheckboardPattern(c, -c.getWidth(), c.getWidth() * 2,
					c.getWidth(), c.getHeight(), p);
		} else if (type == TeamColorsView.ShirtType.SPLIT) {
			DrawUtils.drawTriangle(c, p, sat, new Point(0, 0), new Point(0,
					c.getHeight()), new Point(c.getWidth(), 0));
		} else if (type == TeamColorsView.ShirtType.VERTICAL || type == TeamColorsView.ShirtType.HORIZONTAL) {
			DrawUtils.drawTriangle(c, p, sat, new Point(0, 0), new Point(0,
					(int) Math.round(c.getHeight() * 0.6667)), new Point(
					(int) Math.round(c.getWidth() * 0.6667), 0));
			DrawUtils.drawTriangle(c, p, sat, new Point(c.getWidth(),
					c.getHeight()), new Point(c.getWidth(), (int) Math
					.round(c.getHeight() - (c.getHeight() * 0.6667))),
					new Point((int) Math.round(c.getWidth()
							- (c.getWidth() * 0.6667)), c.getHeight()));
		}

		Bitmap circleBitmap;
		// A positive stroke gives a bordered circle with a transparent border colour; otherwise a
		// plain circle.
		if (stroke > 0)
			circleBitmap = BitmapModifier.getRoundBitmapWithBorder(width,
					height, bm, stroke, Color.TRANSPARENT);
		else
			circleBitmap = BitmapModifier.getRoundBitmap(bm);
		return circleBitmap;
	}

	/**
	 * Return the jersey bitmap from the cache, creating and caching it when
	 * missing.
	 */

	public Bitmap getTeamJersey(final Context context,
			final BitmapCache cache, final TeamColorsView tcv,
			final int width, final int height, int stroke) throws IOException {
		// The key holds the view, size and stroke.
		Bitmap resource = cache.get(new CacheObject<TeamColorsView>(tcv, width,
				height, stroke));

		if (resource != null)
			return resource;

		// FutureTask.run executes the drawing on the calling thread, so get returns at once; an
		// exception thrown while drawing arrives as ExecutionException and is rethrown unchecked.
		FutureTask<Bitmap> futureResource = new FutureTask<Bitmap>(
				new Callable<Bitmap>() {
					@Override
					public Bitmap call() throws Exception {
						return loadTeamJersey(context, tcv, width, height,
								stroke);
					}
				});
		futureResource.run();
		try {
			resource = futureResource.get();
			// A new key equal to the one looked up, so later lookups with the same arguments hit.
			cache.put(new CacheObject<TeamColorsView>(tcv, width, height, stroke),
					resource);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		} catch (ExecutionException e) {
			throw new RuntimeException(e);
		}
		return resource;
	}

	private Bitmap loadTeamJersey(Context context, TeamColorsView tcv,
			final int width, final int height, int stroke) {
		Bitmap resource = createBitmapFromTeamColorView(tcv, width, height,
				stroke);
		return resource;
	}

	

	/**
	 * Stroke 0 gives a circle with no border.
	 */
	public void setSquadPlayerJersey(Context context, ViewGroup parent,
			TeamColorsView tcv, int width, int height, SquadHelperCallBack onLoad) {
		setSquadPlayerJersey(context, parent, tcv, width, height, 0, onLoad);
	}

	public void setSquadPlayerJersey(Context context, ViewGroup parent,
			TeamColorsView tcv, int width, int height, int stroke, SquadHelperCallBack onLoad) {
		// With a null colours view nothing happens and the callback is never run.
		if (tcv != null) {	
			final BitmapCache cache = ((ForzaApplication) context
					.getApplicationContext()).getBitmapCache();
			Bitmap preloadedFlag = cache.get(new CacheObject<TeamColorsView>(
					tcv, width, height, stroke));
			// On a hit the callback runs on the caller's thread before this returns; on a miss it
			// runs later on the UI thread.
			if (preloadedFlag != null) {
				onLoad.resourceLoaded(preloadedFlag);
			} else {
				final TeamColorsView jersey = tcv;
				final int heightF = height;
				final int widthF = width;
				ForzaApplication app2 = (ForzaApplication) context
						.getApplicationContext();
				app2.execute(new Callable<Void>() {
					@Override
					public Void call() throws Exception {
						final Bitmap flag = INSTANCE.getTeamJersey(context, cache, jersey, widthF, heightF, stroke);
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								onLoad.resourceLoaded(flag);
							}
						});
						return null;
					}
				});
			}
		}
	}

	
	public void setTeamCircle(Context context, ViewGroup parent,
			TeamColorsView tcv, int width, int height, final SquadHelperCallBack onLoad) {
		setTeamCircle(context, parent, tcv, width, height, 0, onLoad);
	}

	/**
	 * Builds the same bitmap under the same key as setSquadPlayerJersey, so a team circle and a
	 * jersey with equal arguments share one cached bitmap.
	 */
	public void setTeamCircle(Context context, ViewGroup parent,
			TeamColorsView tcv, int width, int height, int stroke,
			final int strokeColor, final SquadHelperCallBack onLoad) {
		if (tcv != null) {

			final BitmapCache cache = ((ForzaApplication) context
					.getApplicationContext()).getBitmapCache();
			Bitmap preloadedFlag = cache.get(new CacheObject<TeamColorsView>(
					tcv, width, height, stroke));
			if (preloadedFlag != null) {
				onLoad.resourceLoaded(preloadedFlag);
			} else {
				final TeamColorsView jersey = tcv;
				final int heightF = height;
				final int widthF = width;
				ForzaApplication app2 = (ForzaApplication) context
						.getApplicationContext();
				app2.execute(new Callable<Void>() {
					@Override
					public Void call() throws Exception {
						final Bitmap flag = INSTANCE.getTeamJersey(context, cache, jersey, widthF, heightF, stroke);
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								onLoad.resourceLoaded(flag);
							}
						});
						return null;
					}
				});
			}
		}
	}
	
	public void setTeamCircle(Context context, ViewGroup parent,
			TeamColorsView tcv, int width, int height, int stroke,
			final SquadHelperCallBack onLoad) {
		// Passes -1 as the stroke colour.
		setTeamCircle(context, parent, tcv, width, height, stroke, -1, onLoad);
	}

	/**
	 * Cache key; textSizeSp stays 0 with both constructors, so it never separates two keys.
	 */
	private static class CacheObject<T> {
		private T object;
		private int width;
		private int height;
		private int textSizeSp;
		private int stroke;

		/**
		 * Leaves stroke at 0, so this key equals a four-argument key with stroke 0.
		 */
		public CacheObject(T object, int width, int height) {
			this.object = object;
			this.width = width;
			this.height = height;
		}

		public CacheObject(T object, int width, int height, int stroke) {
			this(object, width, height);
			this.stroke = stroke;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + height;
			result = prime * result + ((object == null) ? 0 : object.hashCode());
			result = prime * result + textSizeSp;
			result = prime * result + stroke;
			result = prime * result + width;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			// Exact class match, so a subclass key never equals a CacheObject.
			if (getClass() != obj.getClass())
				return false;
			CacheObject other = (CacheObject) obj;
			if (height != other.height)
				return false;
			if (object == null) {
				if (other.object != null)
					return false;
			} else if (!object.equals(other.object))
				return false;
			if (textSizeSp != other.textSizeSp)
				return false;
			if (stroke != other.stroke)
				return false;
			if (width != other.width)
				return false;
			return true;
		}

	}

	/**
	 * Receives the finished bitmap.
	 */
	public interface SquadHelperCallBack {
		public void resourceLoaded(Bitmap btmImage);
	}
}

/*
 * Renders team jersey images and jersey number images as bitmaps, and caches each render as a
 * shared future keyed by the drawing inputs. The blocking getters look up or register a FutureTask
 * under the map's lock. If they registered it, they run it on the calling thread; otherwise they
 * wait on it. The callback setters answer at once from a finished cache entry found by the peek
 * methods, or else pass a load task to the application's submitTask. The two caches are separate
 * weak-key maps, and each is guarded by its own monitor.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.ViewGroup;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import se.velrivik.livescore.LiveScoreApplication;
import se.velrivik.livescore.misc.MenuItemClickListener;

public enum SquadPlayerHelper {
	INSTANCE;
	
	/**
	 * Jersey renders keyed by colors and size. Weak keys let an entry go once nothing else holds
	 * its key. Lookups build a fresh JerseyKey, so a hit depends on how JerseyKey compares. All
	 * access is synchronized on this map itself.
	 */
	WeakHashMap<JerseyKey, Future<Bitmap>> teamJerseys = new WeakHashMap<JerseyKey, Future<Bitmap>>();
	
	/**
	 * Number renders keyed by number, text size and bitmap size, locked the same way on this map.
	 */
	WeakHashMap<JerseyKey, Future<Bitmap>> jerseyNumbers = new WeakHashMap<JerseyKey, Future<Bitmap>>();
	
	/**
	 * Draws the jersey pattern onto a new ARGB bitmap of the given size using the colors view's
	 * own Paint, so the filter, stroke width and color set here stay on that paint afterwards.
	 */
	private Bitmap drawJersey(TeamColorsView colorsView, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);		
		
		Paint paint = colorsView.paint;
		
		// A background of 0, which is fully transparent, is replaced with white.
		int backgroundColor = colorsView.backgroundColor != 0 ? colorsView.backgroundColor : Color.WHITE;
		int stripeColor = colorsView.shirtColor;
		ShirtType type = colorsView.shirtType;
		
		paint.setFilterBitmap(true);
		
		canvas.drawColor(backgroundColor);
		
		if(type == ShirtType.SQUARE) {
			// The rotation is about the top-left corner, and the stroke is a quarter of the width,
			// for example 10 px on a 40 px bitmap.
			canvas.rotate(45);
			paint.setStrokeWidth(width/4);
			paint.setColor(stripeColor);
			ShapeDrawer.drawStripe(canvas, -canvas.getWidth(), canvas.getWidth()*2, canvas.getWidth(), canvas.getHeight(), paint);
		} else if(type == ShirtType.SPLIT) {
			// Fills the upper-left half, bounded by the top edge, the left edge and the diagonal.
			ShapeDrawer.drawTriangle(canvas, paint, stripeColor, new Point(0, 0), new Point(0, canvas.getHeight()), new Point(canvas.getWidth(), 0));
		} else if(type == ShirtType.VERTICAL || type == ShirtType.HORIZONTAL) {
			// Two corner triangles, each covering about two thirds of the edges
			ShapeDrawer.drawTriangle(
					canvas,
					paint,
					stripeColor,
					new Point(0, 0),
					new Point(0, (int)Math.round(canvas.getHeight()*0.6667)),
					new Point((int)Math.round(canvas.getWidth()*0.6667), 0)
			);
			// Mirror of the first triangle in the bottom-right corner. On a 60 by 60 bitmap the
			// first spans (0,0), (0,40), (40,0) and this one spans (60,60), (60,20), (20,60),
			// leaving a diagonal band of background between them. Any other shirt type leaves just
			// the background.
			ShapeDrawer.drawTriangle(
					canvas,
					paint,
					stripeColor,
					new Point(canvas.getWidth(), canvas.getHeight()),
					new Point(canvas.getWidth(), (int)Math.round(canvas.getHeight()-(canvas.getHeight() * 0.6667))),
					new Point((int)Math.round(canvas.getWidth()-(canvas.getWidth() * 0.6667)), canvas.getHeight())
			);
		}
		
		return MenuItemClickListener.prepare(bitmap);
	}
	
	private Bitmap drawJerseyNumber(Context context, Integer jerseyNumber, int srcTextSize, int width, int height) {
		// The text size is taken as sp and turned into pixels with the system display metrics, not
		// the given context's.
		final float fontPxSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, srcTextSize, Resources.getSystem().getDisplayMetrics());
		
		Bitmap src = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas srcCanvas = new Canvas(src);		

		// Zero and negative numbers are drawn as a question mark; a null number would fail when
		// unboxed here.
		ShapeDrawer.drawText(context, srcCanvas, jerseyNumber > 0 ? jerseyNumber.toString() : "?", fontPxSize, width, height, true, Paint.Align.CENTER);
		
		return src;
	}
	
	/**
	 * Returns the jersey bitmap for these inputs, blocking until it is rendered. Render failures
	 * come out as RuntimeException, and while the failed future stays in the map, later calls with
	 * an equal key rethrow it.
	 */
	public Bitmap getTeamJersey(Context context, TeamColorsView colorsView, int width, int height) {
		FutureTask<Bitmap> task;
		
		boolean run = false;
		
		// Only the thread that registers the task renders it; others wait on the shared future
		synchronized (teamJerseys) {
			// The key is checked under the lock, so two threads can never both create a task for
			// the same key.
			task = (FutureTask<Bitmap>) teamJerseys.get(new JerseyKey(colorsView, width, height));
			
			if (task == null) {
				task = new FutureTask<Bitmap>(new JerseyTask(this, context, colorsView, width, height));
				teamJerseys.put(new JerseyKey(colorsView, width, height), task);
				run = true;
			}
		}
		
		if (run) {
			// Runs the render on this thread outside the lock, so calls for other keys are not
			// held up while it draws.
			task.run();
		}
		
		try {
			return task.get();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		} catch (ExecutionException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Same pattern as getTeamJersey, for number bitmaps and the number cache.
	 */
	public Bitmap getJerseyNumber(Context context, Integer jerseyNumber, int textSize, int width, int height) {
		FutureTask<Bitmap> task;
		
		boolean run = false;
		
		// Only the thread that registers the task renders it; others wait on the shared future
		synchronized (jerseyNumbers) {
			task = (FutureTask<Bitmap>) jerseyNumbers.get(new JerseyKey(jerseyNumber, textSize, width, height));
			
			if (task == null) {
				task = new FutureTask<Bitmap>(new NumberTask(this, context, jerseyNumber, height, textSize, width));
				jerseyNumbers.put(new JerseyKey(jerseyNumber, textSize, width, height), task);
				run = true;
			}
		}
		
		if (run) {
			task.run();
		}
		
		try {
			return task.get();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		} catch (ExecutionException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Package-level entry point to the private jersey drawing.
	 */
	final Bitmap renderJersey(Context context, TeamColorsView colorsView, int width, int height) {
		return drawJersey(colorsView, width, height);
	}
	
	final Bitmap renderJerseyNumber(Context context, Integer jerseyNumber, int srcTextSize,  int width, int height) {
		return drawJerseyNumber(context, jerseyNumber, srcTextSize, width, height);
	}
	
	/**
	 * A null jersey returns without calling the callback. A finished cache entry is delivered
	 * synchronously on the calling thread. Otherwise a load task goes to the application, whose
	 * context must be a LiveScoreApplication or the cast fails.
	 */
	public void setSquadPlayerJersey(Context context, ViewGroup parent, TeamColorsView jersey, int width, int height, final JerseyCallback callback) {
		if (jersey == null) {
			return;
		}
			
		Bitmap bitmap = INSTANCE.peekJersey(new JerseyKey(jersey, width, height));
		
		if (bitmap != null) {
			callback.onLoaded(bitmap);
		} else {
			((LiveScoreApplication)context.getApplicationContext()).submitTask(new JerseyLoadTask(this, context, jersey, width, height, callback));
		}
	}	
	
	/**
	 * Mirrors setSquadPlayerJersey for numbers; a null number returns without calling back.
	 */
	public void setJerseyNumber(Context context, ViewGroup parent, Integer jerseyNumber, int srcTextSize, int width, int height, final JerseyCallback callback) {
		if (jerseyNumber == null) {
			return;
		}
			
		Bitmap bitmap = INSTANCE.peekNumber(new JerseyKey(jerseyNumber, srcTextSize, width, height));
		
		if (bitmap != null) {
			callback.onLoaded(bitmap);
		} else {
			((LiveScoreApplication)context.getApplicationContext()).submitTask(new NumberLoadTask(this, context, jerseyNumber, width, height, srcTextSize, callback));
		}
	}
	
	/**
	 * Non-blocking lookup that returns null when the key is absent or its render is still running.
	 * It calls get only once isDone is true, so it returns at once.
	 */
	public Bitmap peekJersey(JerseyKey jerseyKey) {
		Future<Bitmap> future;
		synchronized (teamJerseys) {
			future = teamJerseys.get(jerseyKey);
		}
		Bitmap bitmap = null;
		if (future != null && future.isDone()) {
			try {
				bitmap = future.get();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			} catch (ExecutionException e) {
				throw new RuntimeException(e);
			}
		}
		
		return bitmap;
	}
	
	/**
	 * Same as peekJersey, over the number cache.
	 */
	public Bitmap peekNumber(JerseyKey jerseyKey) {
		Future<Bitmap> future;
		synchronized (jerseyNumbers) {
			future = jerseyNumbers.get(jerseyKey);
		}
		Bitmap bitmap = null;
		if (future != null && future.isDone()) {
			try {
				bitmap = future.get();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			} catch (ExecutionException e) {
				throw new RuntimeException(e);
			}
		}
		
		return bitmap;
	}
}

/*
 * Loads an image from a resource id, string URL, File or Uri into an ImageView or a Picasso
 * Target. Every public overload fills the options it lacks with null or false and ends in
 * loadFull. When loading is on in the app settings, or is forced, loadFull builds a Picasso
 * request. Otherwise it hands the target its error or placeholder drawable and reports an error to
 * the callback.
 */
package se.velrivik.livescore.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.util.Pair;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.File;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.image_loader.ImageLoaderUtil;

@Deprecated
public class PicassoHelper {

	public static void load(Context context, Object url, Object into) {
		loadWithFlag(context, url, into, false);
	}

	public static void loadWithCallback(Context context, Object url, Object into, Callback callback) {
		loadFull(context, url, into, false, null, null, null, null, callback);
	}

	public static void loadWithFlag(Context context, Object url, Object into, boolean force) {
		loadWithPlaceholders(context, url, into, force, null, null);
	}

	public static void loadWithPlaceholders(Context context, Object url, Object into, boolean force, Drawable placeholderDrawable, Drawable errorDrawable) {
		loadWithTransformation(context, url, into, force, placeholderDrawable, errorDrawable, null);
	}

	public static void loadImage(Context context, Object url, Object into, boolean force) {
		loadImage(context, url, into, force, null);
	}

	public static void loadImage(Context context, Object url, Object into, boolean force, Transformation transformation) {
		loadWithTransformation(context, url, into, force, null, null, transformation);
	}

	public static void loadWithTransformation(Context context, Object url, Object into, boolean force, Drawable placeholderDrawable, Drawable errorDrawable, Transformation transformation) {
		loadWithResize(context, url, into, force, placeholderDrawable, errorDrawable, transformation, null);
	}

	public static void loadWithResize(Context context, Object url, Object into, boolean force, Drawable placeholderDrawable, Drawable errorDrawable, Transformation transformation, Pair<Integer, Integer> widthHeight) {
		loadFull(context, url, into, force, placeholderDrawable, errorDrawable, transformation, widthHeight, null);
	}

	/**
	 * Returns with no effect when url or into is null; force skips the settings check in
	 * isImageLoadingEnabled.
	 */
	public static void loadFull(Context context, Object url, Object into, boolean force, Drawable placeholderDrawable, Drawable errorDrawable, Transformation transformation, Pair<Integer, Integer> widthHeight, Callback callback) {

		if (url == null) {
			return;
		}

		if (into == null) {
			return;
		}

		if (force || isImageLoadingEnabled(context)) {
			RequestCreator requestCreator = null;

			// Only an Integer resource id, a non-empty String, a File or a Uri produce a request;
			// any other url type, or an empty string, leaves requestCreator null, so nothing is
			// loaded and the callback is never called.
			if (Integer.class.isInstance(url)) {
				requestCreator = Picasso.get().load((int) url);
			} else if (String.class.isInstance(url) && (!((String) url).isEmpty())) {
				requestCreator = Picasso.get().load((String) url);
			} else if (File.class.isInstance(url)) {
				requestCreator = Picasso.get().load((File) url);
			} else if (Uri.class.isInstance(url)) {
				requestCreator = Picasso.get().load((Uri) url);
			}

			if (requestCreator != null) {
				if (placeholderDrawable != null) {
					requestCreator = requestCreator.placeholder(placeholderDrawable);
				}
				if (errorDrawable != null) {
					requestCreator = requestCreator.error(errorDrawable);
				}
				if (widthHeight != null) {
					requestCreator = requestCreator.resize(widthHeight.first, widthHeight.second);
				}
				if (transformation != null) {
					requestCreator = requestCreator.transform(transformation);
				}
				// The callback is passed only for an ImageView, since a Target gets its results
				// through its own methods; any other into type throws AssertionError when
				// Constants.DEBUG is set and is otherwise left unloaded.
				if (ImageView.class.isInstance(into)) {
					requestCreator.into((ImageView) into, callback);
				} else if (Target.class.isInstance(into)) {
					requestCreator.into((Target) into);
				} else {
					if (Constants.DEBUG) {
						throw new AssertionError(new Throwable("Wrong target object type " + into));
					}
				}
				ForzaLogger.logDebugWithTag("PicassoHelper", url + " -> " + into.getClass().getSimpleName());
			}
		} else {
			// With loading disabled, a Target gets onBitmapFailed when an error drawable is given,
			// else onPrepareLoad with the placeholder; an ImageView changes only when an error
			// drawable is given.
			if (Target.class.isInstance(into)) {
				if (errorDrawable != null) {
					((Target) into).onBitmapFailed(new Exception("error"), errorDrawable);
				} else if (placeholderDrawable != null) {
					((Target) into).onPrepareLoad(placeholderDrawable);
				}
			}
			if (errorDrawable != null && ImageView.class.isInstance(into)) {
				((ImageView) into).setImageDrawable(errorDrawable);
			}

			// On this path a given callback hears onError, so callers see the disabled case as a
			// failed load.
			if (callback != null) {
				callback.onError(new Exception("error"));
			}
		}
	}

	public static void loadWithFlagAndCallback(Context context, Object url, Object into, boolean force, Callback callback) {
		loadFull(context, url, into, force, null, null, null, null, callback);
	}

	/**
	 * Casts the application context to ForzaApplication, so this works only inside that
	 * application; the result follows the photo setting read by ImageLoaderUtil.isShowingPhotos.
	 */
	private static boolean isImageLoadingEnabled(Context context) {
		return ImageLoaderUtil.isShowingPhotos(((ForzaApplication) context.getApplicationContext()).getSettings());
	}
}

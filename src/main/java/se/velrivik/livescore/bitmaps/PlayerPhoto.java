package se.velrivik.livescore.bitmaps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.remote.Host;

public class PlayerPhoto {

	private static final String playerPhotoUrlFormat = Host.IMAGES.url + "/multiball/photos/player/thumbnail/%d.jpg";
	
	/**
	 * Locale.US keeps the digits ASCII. For example, player 123 maps to ".../thumbnail/123.jpg" on
	 * the images host.
	 */
	public static String getPlayerPhotoUrl(long playerId) {
		return String.format(Locale.US, playerPhotoUrlFormat, playerId);
	}
	
	private static final String playerFullPhotoUrlFormat = Host.IMAGES.url + "/multiball/photos/player/full/%d.jpg";

	/** How a player photo is shown: the small size takes the thumbnail, the others the full photo. */
	public enum PhotoSizeType {
		SMALL_ROUND, MEDIUM_ROUND, LARGE_ROUND
	}

	public static String getPhotoUrl(Context context, long playerId, PhotoSizeType sizeType) {
		if (sizeType == PhotoSizeType.SMALL_ROUND) {
			return getPlayerPhotoUrl(playerId);
		}
		return String.format(Locale.US, playerFullPhotoUrlFormat, playerId);
	}

	/**
	 * The round default player picture shown until (or instead of) a player photo, size x size
	 * pixels. Drawn once per size and kept in the cache.
	 */
	public static Drawable getPlaceholder(Resources resources, int size, BitmapCache cache) {
		String key = "player_placeholder_" + size;
		Bitmap bitmap = cache.get(key);
		if (bitmap == null) {
			Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			Drawable picture = ResourcesCompat.getDrawable(resources, R.drawable.ic_default_player_big, null);
			picture.setBounds(0, 0, size, size);
			picture.draw(new Canvas(square));
			bitmap = BitmapModifier.getRoundBitmap(square);
			cache.put(key, bitmap);
		}
		return new BitmapDrawable(resources, bitmap);
	}
}

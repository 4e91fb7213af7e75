package se.velrivik.livescore.bitmaps;

import android.content.Context;

import java.util.Locale;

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
}

package se.velrivik.livescore.bitmaps;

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
	
}

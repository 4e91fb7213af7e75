/*
 * Builds a stadium image address from a fixed size folder, the stadium id and a .jpg suffix.
 */
package se.velrivik.livescore.bitmaps;

public class StadiumImage {
	public static final String stadiumImagePath = "http://images.example/stadiums/";

	public static String getUrlForStadium(Integer stadiumId) {
		return stadiumImagePath + "900x350/" + stadiumId + ".jpg";
	}

}

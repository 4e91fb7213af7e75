/*
 * Holds a team's data as read from JSON, along with its kit colors, which live in a nested
 * TeamSuit and are reached through flat getters and setters on Team. The description methods build
 * display labels from the women flag, the national flag and the youth class. They take localized
 * words from the Android Context passed in, and swap each "U" in the youth class for the localized
 * youth abbreviation. The RGB getters turn a stored color into an opaque ARGB int, and parseString
 * builds a team that holds only an id.
 */
package se.velrivik.livescore.legacy.api.model.entities;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import se.velrivik.livescore.legacy.api.R;

public class Team extends IdObject {

	/**
	 * Kit colors as Integer values; null stands for a color that was never set, which the plain
	 * getters pass on and the RGB getters cannot unbox.
	 */
	public static class TeamSuit implements Serializable {

		private static final long serialVersionUID = -2404225110921568144L;

		protected Integer horizontalColor;
		protected Integer mainColor;
		protected Integer numberColor;
		protected Integer secondaryColor;
		protected Integer sleeveColor;
		protected Integer splitColor;
		protected Integer squareColor;
		protected Integer verticalColor;
	}

	/**
	 * Builds a Team carrying only the id parsed from the string, so "42" gives id 42 with every
	 * other field unset; a non-numeric or null string makes Long.parseLong throw
	 * NumberFormatException, and the result is then null.
	 */
	public static Team parseString(String jsonString) {
		try {
			Long id = Long.parseLong(jsonString);
			Team team = new Team();
			team.setId(id);
			return team;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static final long serialVersionUID = 1562287131593921987L;

	private String name;

	private boolean national;

	private String tagline;

	private String youthClass;

	@JsonProperty("country_id")
	private Long countryId;

	private Boolean women;

	private Boolean placeholder;

	/**
	 * Starts non-null because every color getter and setter reads or writes through it; after
	 * setTeamSuit(null) those calls would throw.
	 */
	private TeamSuit teamSuit = new TeamSuit();

	public Long getCountryId() {
		return countryId;
	}

	/**
	 * National teams get the women word for women's sides and the national team word otherwise;
	 * other teams get the women word only for women's sides. The youth class is added after a
	 * space only when something precedes it, so a non-national men's U21 side yields just the
	 * abbreviated class.
	 */
	public String getDescription(Context context) {
		StringBuilder sb = new StringBuilder();

		if (national) {
			sb.append(context.getString(Boolean.TRUE.equals(women) ? R.string.women : R.string.national_team));
		} else {
			if (Boolean.TRUE.equals(women)) {
				sb.append(context.getString(R.string.women));
			}
		}
		if (youthClass != null) {
			if (sb.length() > 0) {
				sb.append(" ");
			}
			sb.append(youthClass.replaceAll("U", context.getString(R.string.youth_abbreviation)));
		}

		return sb.toString();
	}

	public Integer getHorizontalColor() {
		return teamSuit.horizontalColor;
	}

	public Integer getMainColor() {
		return teamSuit.mainColor;
	}

	/**
	 * ORing with 0xff000000 sets the alpha byte to full, so a main color of 0x336699 becomes
	 * 0xFF336699; the unboxing needs mainColor to be set.
	 */
	public int getMainColorRGB() {
		return 0xff000000 | teamSuit.mainColor;
	}

	public String getName() {
		return name;
	}

	public String getNameWithDescription(Context context) {
		// Writes false back into the field when it is null, so getWomen returns false rather than
		// null after this call.
		women = women == null ? false : women;

		StringBuilder sb = new StringBuilder();
		sb.append(name);
		if (women || youthClass != null) {
			sb.append(" (");
			if (women) {
				sb.append(context.getString(R.string.women));
			}
			if (women && youthClass != null) {
				sb.append(" ");
			}

			if (youthClass != null) {
				sb.append(youthClass.replaceAll("U", context.getString(R.string.youth_abbreviation)));
			}
			sb.append(")");
		}
		return sb.toString();
	}

	public String getNameWithYouthLabel(Context context) {
		StringBuilder sb = new StringBuilder();
		sb.append(name);
		if (youthClass != null) {
			sb.append(" (");
			sb.append(youthClass.replaceAll("U", context.getString(R.string.youth_abbreviation)));
			sb.append(")");
		}
		return sb.toString();
	}

	public Integer getNumberColor() {
		return teamSuit.numberColor;
	}

	public int getNumberColorRGB() {
		return 0xff000000 | teamSuit.numberColor;
	}

	public Boolean getPlaceholder() {
		return placeholder;
	}

	public Integer getSecondaryColor() {
		// A stored -1 is read as no secondary color and returned as null; getSecondaryColorRGB
		// reads the stored field without this mapping.
		if (teamSuit.secondaryColor != null && teamSuit.secondaryColor == -1) {
			return null;
		} else {
			return teamSuit.secondaryColor;
		}
	}

	public int getSecondaryColorRGB() {
		return 0xff000000 | teamSuit.secondaryColor;
	}

	public Integer getSleeveColor() {
		return teamSuit.sleeveColor;
	}

	public int getSleeveColorRGB() {
		return 0xff000000 | teamSuit.sleeveColor;
	}

	public Integer getSplit() {
		return teamSuit.splitColor;
	}

	public Integer getSquareColor() {
		return teamSuit.squareColor;
	}

	public String getTagline() {
		return tagline;
	}

	public TeamSuit getTeamSuit() {
		return teamSuit;
	}

	public Integer getVerticalColor() {
		return teamSuit.verticalColor;
	}

	public Boolean getWomen() {
		return women;
	}

	public String getYouthClass() {
		return youthClass;
	}

	public boolean isNational() {
		return national;
	}

	/**
	 * Unlike getPlaceholder, which can return null, treats an unset flag as false.
	 */
	public boolean isPlaceholder() {
		return placeholder != null ? placeholder : false;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}

	public void setHorizontalColor(Integer horizontalColor) {
		teamSuit.horizontalColor = horizontalColor;
	}

	public void setMainColor(Integer mainColor) {
		teamSuit.mainColor = mainColor;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNational(boolean national) {
		this.national = national;
	}

	public void setNumberColor(Integer numberColor) {
		teamSuit.numberColor = numberColor;
	}

	public void setPlaceholder(Boolean placeholder) {
		this.placeholder = placeholder;
	}

	public void setSecondaryColor(Integer secondary) {
		this.teamSuit.secondaryColor = secondary;
	}

	public void setSleeveColor(Integer sleeveColor) {
		teamSuit.sleeveColor = sleeveColor;
	}

	public void setSplit(Integer split) {
		teamSuit.splitColor = split;
	}

	public void setSquareColor(Integer squareColor) {
		teamSuit.squareColor = squareColor;
	}

	public void setTagline(String tagline) {
		this.tagline = tagline;
	}

	public void setTeamSuit(TeamSuit teamSuit) {
		this.teamSuit = teamSuit;
	}

	public void setVerticalColor(Integer verticalColor) {
		teamSuit.verticalColor = verticalColor;
	}

	public void setWomen(Boolean women) {
		this.women = women;
	}

	public void setYouthClass(String youthClass) {
		this.youthClass = youthClass;
	}

	@Override
	public String toString() {
		return name + " [" + getId() + "]";
	}
}

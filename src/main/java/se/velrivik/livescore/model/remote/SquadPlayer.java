package se.velrivik.livescore.model.remote;

import android.content.Context;
import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

/**
 * Player entry of a team squad; the server's player_id becomes the IdObject id. The squad list keeps
 * the player's loaded flag on it, so a row shown again skips the load.
 */
public class SquadPlayer extends IdObject {

	private static final long serialVersionUID = 1L;
	private Integer assists;
	@JsonIgnore
	private transient Bitmap cachedFlag;
	private long countryId;
	private Date dateOfBirth;
	private Integer goals;
	private Collection<Injury> injuries;
	private Integer matches;
	private String name;
	private PlayerPosition position;
	private String shirtNumber;
	private Collection<Suspension> suspensions;

	public Integer getAssists() {
		return assists;
	}

	/**
	 * Whole years since the date of birth, or null when no date is known.
	 */
	public Integer getAge() {
		if (dateOfBirth == null) {
			return null;
		}
		Calendar birth = Calendar.getInstance();
		birth.setTime(dateOfBirth);
		Calendar now = Calendar.getInstance();
		int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
				|| (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
				&& now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
			age--;
		}
		return age;
	}

	public Bitmap getCachedFlag() {
		return cachedFlag;
	}

	public long getCountryId() {
		return countryId;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	public Integer getGoals() {
		return goals;
	}

	public Collection<Injury> getInjuries() {
		return injuries;
	}

	public Integer getMatches() {
		return matches;
	}

	public String getName() {
		return name;
	}

	public PlayerPosition getPosition() {
		return position;
	}

	/**
	 * The singular name of the position, or "-" when no position is known.
	 */
	public String getPositionString(Context context) {
		if (position != null) {
			return context.getString(position.getSingularStringRes());
		}
		return "-";
	}

	public String getShirtNumber() {
		return shirtNumber;
	}

	public Collection<Suspension> getSuspensions() {
		return suspensions;
	}

	public void setAssists(Integer assists) {
		this.assists = assists;
	}

	public void setCachedFlag(Bitmap cachedFlag) {
		this.cachedFlag = cachedFlag;
	}

	public void setCountryId(long countryId) {
		this.countryId = countryId;
	}

	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setGoals(Integer goals) {
		this.goals = goals;
	}

	public void setInjuries(Collection<Injury> injuries) {
		this.injuries = injuries;
	}

	public void setMatches(Integer matches) {
		this.matches = matches;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Maps the "player_id" JSON key onto the inherited id; there is no separate player id field.
	 */
	@JsonSetter("player_id")
	public void setPlayerId(long playerId) {
		setId(playerId);
	}

	/**
	 * Takes the raw server string; values PlayerPosition.fromString does not recognise are
	 * ignored, keeping the previous position (null by default).
	 */
	public void setPosition(String position) {
		if (PlayerPosition.fromString(position) != null) {
			this.position = PlayerPosition.fromString(position);
		}
	}

	public void setShirtNumber(String shirtNumber) {
		this.shirtNumber = shirtNumber;
	}

	public void setSuspensions(Collection<Suspension> suspensions) {
		this.suspensions = suspensions;
	}
}

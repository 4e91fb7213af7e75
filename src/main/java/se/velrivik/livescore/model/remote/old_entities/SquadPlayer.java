/*
 * Models one squad member: goal, assist and match counts, a birth date, shirt number, country id,
 * injuries, suspensions and a position. Jackson routes the JSON key player_id into the inherited
 * id. The position arrives as a string and is turned into a PlayerPosition. getPositionString then
 * turns that position into a localized singular or plural label through an Android Context.
 */
package se.velrivik.livescore.model.remote.old_entities;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.PlayerPosition;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;

public class SquadPlayer extends IdObject {

	private static final long serialVersionUID = -2537822940902281047L;
	private Integer assists;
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
	 * Returns "-" when no position is set. Otherwise it picks the position's singular or plural
	 * string resource and resolves it with the given context, so context must be non-null in that
	 * case.
	 */
	public String getPositionString(Context context, boolean singular) {
		if (position != null) {
			if (singular) {
				return context.getString(position.getSingularStringRes());
			} else {
				return context.getString(position.getPluralStringRes());
			}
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
	 * Lets the JSON key player_id supply the id through the inherited setId.
	 */
	@JsonSetter("player_id")
	public void setPlayerId(long playerId) {
		setId(playerId);
	}

	/**
	 * Only a string for which PlayerPosition.fromString returns non-null replaces the position.
	 * Any other string leaves the earlier value, which is null if none was set, and
	 * getPositionString then yields "-".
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

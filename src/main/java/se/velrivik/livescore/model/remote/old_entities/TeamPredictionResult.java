/*
 * Links a team to a float prediction result and converts that result to and from an integer scaled
 * by 1000.
 */
package se.velrivik.livescore.model.remote.old_entities;

import se.velrivik.livescore.legacy.api.model.entities.Team;

public class TeamPredictionResult {

	private Team team;
	private Float result;

	public TeamPredictionResult() {

	}

	public TeamPredictionResult(Team team, Float result) {
		this.team = team;
		this.result = result;
	}

	/**
	 * Example: a result of 0.4567 gives 456.7, which rounds to 457. result must be non-null,
	 * because unboxing null throws.
	 */
	public Integer getDatabaseNumber() {
		return Math.round(result * 1000);
	}

	public Float getResult() {
		return result;
	}

	public Team getTeam() {
		return team;
	}

	/**
	 * Reverse of getDatabaseNumber: 457 becomes 0.457 and null becomes 0, so digits past the third
	 * decimal are lost on a round trip.
	 */
	public void setNumberFromDatabae(Integer teanResultFromDB) {
		if (teanResultFromDB != null) {
			result = (float) teanResultFromDB / 1000;
		} else {
			result = 0.f;
		}
	}

	public void setResult(Float result) {
		this.result = result;
	}

	public void setTeam(Team team) {
		this.team = team;
	}

	@Override
	public String toString() {
		return "TeamPredictionResult [team=" + team + ", result=" + result + "]";
	}
}

/*
 * Holds one season's data as a serializable entity built on IdObject: start and end dates, a year
 * label, a round, fixture restriction and live feed retention values, a top team, a top scorer
 * name and its unique tournament. Every member is a plain getter or setter, so nothing is derived
 * or checked. The object is filled field by field and read back as stored, and references are
 * handed out and taken in as they are.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.util.Date;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class Season extends IdObject {

	/**
	 * Fixed serial version, so serialized instances stay readable while the field layout is
	 * unchanged.
	 */
	private static final long serialVersionUID = -6842973343779855921L;
	private Date endDate;
	private String fixtureRestrictionReason;
	/**
	 * These two primitive longs read 0 when never set, so callers cannot tell a missing value from
	 * a real 0.
	 */
	private long fixtureRestrictionTime;
	private long liveFeedRetentionTime;
	/**
	 * Boxed, unlike the longs above, so an unset round reads null rather than 0.
	 */
	private Integer round;
	private Date startDate;
	private String topScorerName;
	private Team topTeam;
	private UniqueTournament uniqueTournament;
	private String year;

	public Date getEndDate() {
		return endDate;
	}

	public String getFixtureRestrictionReason() {
		return fixtureRestrictionReason;
	}

	public long getFixtureRestrictionTime() {
		return fixtureRestrictionTime;
	}

	public long getLiveFeedRetentionTime() {
		return liveFeedRetentionTime;
	}

	public Integer getRound() {
		return round;
	}

	public Date getStartDate() {
		return startDate;
	}

	public String getTopScorerName() {
		return topScorerName;
	}

	public Team getTopTeam() {
		return topTeam;
	}

	public UniqueTournament getUniqueTournament() {
		return uniqueTournament;
	}

	public String getYear() {
		return year;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setFixtureRestrictionReason(String fixtureRestrictionReason) {
		this.fixtureRestrictionReason = fixtureRestrictionReason;
	}

	public void setFixtureRestrictionTime(long fixtureRestrictionTime) {
		this.fixtureRestrictionTime = fixtureRestrictionTime;
	}

	public void setLiveFeedRetentionTime(long liveFeedRetentionTime) {
		this.liveFeedRetentionTime = liveFeedRetentionTime;
	}

	public void setRound(Integer round) {
		this.round = round;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setTopScorerName(String topScorerName) {
		this.topScorerName = topScorerName;
	}

	public void setTopTeam(Team topTeam) {
		this.topTeam = topTeam;
	}

	public void setUniqueTournament(UniqueTournament uniqueTournament) {
		this.uniqueTournament = uniqueTournament;
	}

	public void setYear(String year) {
		this.year = year;
	}
}

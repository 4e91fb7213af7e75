/*
 * Holds one season's data as plain fields with getters and setters on top of IdObject. No method
 * derives or checks anything, so each getter returns exactly what its setter last stored, or the
 * field's default if it was never set.
 */
package se.velrivik.livescore.model.remote;

import java.util.Date;

public class Season extends IdObject{

	/**
	 * Fixed serialization version. Java serialization compares it when reading a stored Season
	 * back.
	 */
	private static final long serialVersionUID = -6842973343779855921L;
	
	private String year;
	private Date startDate;
	private Date endDate;
	
	/**
	 * These primitive longs read as 0 until they are set, so a zero cannot be told apart from a
	 * value that was never assigned.
	 */
	private long liveFeedRetentionTime;
	private long fixtureRestrictionTime;
	private String fixtureRestrictionReason;
	
	private String topScorerName;
	/**
	 * Related objects are stored as references, and the setters keep whatever instance they are
	 * given.
	 */
	private Team topTeam;
	private UniqueTournament uniqueTournament;
	/**
	 * Boxed Integer, so getRound can return null. Callers that unbox it to int must check for null
	 * first.
	 */
	private Integer round;
	
	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public long getLiveFeedRetentionTime() {
		return liveFeedRetentionTime;
	}

	public void setLiveFeedRetentionTime(long liveFeedRetentionTime) {
		this.liveFeedRetentionTime = liveFeedRetentionTime;
	}

	public long getFixtureRestrictionTime() {
		return fixtureRestrictionTime;
	}

	public void setFixtureRestrictionTime(long fixtureRestrictionTime) {
		this.fixtureRestrictionTime = fixtureRestrictionTime;
	}

    public String getFixtureRestrictionReason() {
        return fixtureRestrictionReason;
    }

    public void setFixtureRestrictionReason(String fixtureRestrictionReason) {
        this.fixtureRestrictionReason = fixtureRestrictionReason;
    }

    public Integer getRound() {
        return round;
    }

    public void setRound(Integer round) {
        this.round = round;
    }

    public String getTopScorerName() {
        return topScorerName;
    }

    public void setTopScorerName(String topScorerName) {
        this.topScorerName = topScorerName;
    }

    public Team getTopTeam() {
        return topTeam;
    }

    public void setTopTeam(Team topTeam) {
        this.topTeam = topTeam;
    }

    public UniqueTournament getUniqueTournament() {
        return uniqueTournament;
    }

    public void setUniqueTournament(UniqueTournament uniqueTournament) {
        this.uniqueTournament = uniqueTournament;
    }

}

/*
 * Holds a player's details as an IdObject, so a player can be referenced by id like teams and
 * matches. It has a biography part, a statistics part and a collection of transfer news, each
 * settable on its own and possibly null. PlayerBio stores the preferred foot as a private enum
 * parsed from its remote text, and getPositionText turns a position string into localized text
 * through PlayerPosition.
 */
package se.velrivik.livescore.model.remote.old_entities;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.PlayerPosition;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class PlayerInfo extends IdObject {

	private static final long serialVersionUID = 199924993601177105L;

	private PlayerBio playerBio;
	private PlayerStats playerStats;
	/** The player's transfer news (the player page's rumours tab); null when none were fetched. */
	private java.util.Collection<se.velrivik.livescore.remote.TransferNewsItem> transferNews;

	public java.util.Collection<se.velrivik.livescore.remote.TransferNewsItem> getTransferNews() {
		return transferNews;
	}

	public void setTransferNews(java.util.Collection<se.velrivik.livescore.remote.TransferNewsItem> transferNews) {
		this.transferNews = transferNews;
	}

	/**
	 * Returns an empty string both for a null position and for text PlayerPosition.fromString does
	 * not recognize. Otherwise it resolves the singular string resource through the given context.
	 * The lookup runs twice, once to test and once to use.
	 */
	public static String getPositionText(Context context, String position) {
		if (position == null) {
			return "";
		}
		if (PlayerPosition.fromString(position) == null) {
			return "";
		}
		return context.getString(PlayerPosition.fromString(position).getSingularStringRes());
	}

	public PlayerBio getPlayerBio() {
		return playerBio;
	}

	public PlayerStats getPlayerStats() {
		return playerStats;
	}

	public void setPlayerBio(PlayerBio playerBio) {
		this.playerBio = playerBio;
	}

	public void setPlayerStats(PlayerStats playerStats) {
		this.playerStats = playerStats;
	}

	/**
	 * Biographical fields for one player. Boxed fields such as height, weight and shirtNumber can
	 * stay null when unknown. The primitive id and nationalTeamId read as 0 when never set.
	 */
	public static class PlayerBio {

		private Country country;
		private Date dateOfBirth;
		private String firstName;
		private String fullName;
		private Integer height;
		private int id;
		private Collection<Injury> injuries;
		private String lastName;
		private String name;
		private long nationalTeamId;
		private String position;
		private PreferredFoot preferredFoot;
		private Integer shirtNumber;
		private Collection<Suspension> suspensions;
		private Team team;
		private Integer weight;

		public Country getCountry() {
			return country;
		}

		public Date getDateOfBirth() {
			return dateOfBirth;
		}

		public String getFirstName() {
			return firstName;
		}

		public String getFullName() {
			return fullName;
		}

		public Integer getHeight() {
			return height;
		}

		public int getId() {
			return id;
		}

		public Collection<Injury> getInjuries() {
			return injuries;
		}

		public String getLastName() {
			return lastName;
		}

		public String getName() {
			return name;
		}

		public long getNationalTeamId() {
			return nationalTeamId;
		}

		public String getPosition() {
			return position;
		}

		/**
		 * Returns 0 when no preferred foot is known. Android uses 0 as "no resource", so callers
		 * must check for it before passing the value to getString.
		 */
		public int getPreferredFootStringResource() {
			if (preferredFoot != null) {
				return preferredFoot.getStringResource();
			}
			return 0;
		}

		public Integer getShirtNumber() {
			return shirtNumber;
		}

		public Collection<Suspension> getSuspensions() {
			return suspensions;
		}

		public Team getTeam() {
			return team;
		}

		public Integer getWeight() {
			return weight;
		}

		public void setCountry(Country country) {
			this.country = country;
		}

		public void setDateOfBirth(Date dateOfBirth) {
			this.dateOfBirth = dateOfBirth;
		}

		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

		public void setHeight(Integer height) {
			this.height = height;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setInjuries(Collection<Injury> injuries) {
			this.injuries = injuries;
		}

		public void setLastName(String lastName) {
			this.lastName = lastName;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setNationalTeamId(long nationalTeamId) {
			this.nationalTeamId = nationalTeamId;
		}

		public void setPosition(String position) {
			this.position = position;
		}

		/**
		 * Takes the raw remote text rather than the enum. Text that matches no known name, or
		 * null, sets the foot to null and overwrites any earlier value.
		 */
		public void setPreferredFoot(String preferredFootText) {
			preferredFoot = PreferredFoot.fromRemoteName(preferredFootText);
		}

		public void setShirtNumber(Integer shirtNumber) {
			this.shirtNumber = shirtNumber;
		}

		public void setSuspensions(Collection<Suspension> suspensions) {
			this.suspensions = suspensions;
		}

		public void setTeam(Team team) {
			this.team = team;
		}

		public void setWeight(Integer weight) {
			this.weight = weight;
		}
	}

	public static class PlayerStats {
		private Integer assists;
		private UniqueTournament competition;
		@JsonProperty("double_yellows")
		private Integer doubleYellowCards;
		private Integer goals;
		@JsonProperty("matches")
		private Integer matchesPlayed;
		@JsonProperty("matches_starting")
		private Integer matchesStarted;
		private Integer minutesPlayed;
		/**
		 * playerId and seasonId are primitives, so they read 0 whenever the data omits them.
		 */
		private int playerId;
		@JsonProperty("reds")
		private Integer redCards;
		private int seasonId;
		@JsonProperty("substs_in")
		private Integer substitutionsIn;
		@JsonProperty("substs_out")
		private Integer substitutionsOut;
		@JsonProperty("yellows")
		private Integer yellowCards;
		/** The season the counts are of, as the player page heads them (e.g. 2026/27). */
		private String seasonYear;

		public String getSeasonYear() {
			return seasonYear;
		}

		public Integer getAssists() {
			return assists;
		}

		public UniqueTournament getCompetition() {
			return competition;
		}

		public Integer getDoubleYellowCards() {
			return doubleYellowCards;
		}

		public Integer getGoals() {
			return goals;
		}

		public Integer getMatchesPlayed() {
			return matchesPlayed;
		}

		public Integer getMatchesStarted() {
			return matchesStarted;
		}

		public Integer getMinutesPlayed() {
			return minutesPlayed;
		}

		public int getPlayerId() {
			return playerId;
		}

		public Integer getRedCards() {
			return redCards;
		}

		public int getSeasonId() {
			return seasonId;
		}

		public Integer getSubstitutionsIn() {
			return substitutionsIn;
		}

		public Integer getSubstitutionsOut() {
			return substitutionsOut;
		}

		public Integer getYellowCards() {
			return yellowCards;
		}

		public void setAssists(Integer assists) {
			this.assists = assists;
		}

		public void setCompetition(UniqueTournament competition) {
			this.competition = competition;
		}

		public void setDoubleYellowCards(Integer doubleYellowCards) {
			this.doubleYellowCards = doubleYellowCards;
		}

		public void setGoals(Integer goals) {
			this.goals = goals;
		}

		public void setMatchesPlayed(Integer matchesPlayed) {
			this.matchesPlayed = matchesPlayed;
		}

		public void setMatchesStarted(Integer matchesStarted) {
			this.matchesStarted = matchesStarted;
		}

		public void setMinutesPlayed(Integer minutesPlayed) {
			this.minutesPlayed = minutesPlayed;
		}

		public void setPlayerId(int playerId) {
			this.playerId = playerId;
		}

		public void setRedCards(Integer redCards) {
			this.redCards = redCards;
		}

		public void setSeasonId(int seasonId) {
			this.seasonId = seasonId;
		}

		public void setSubstitutionsIn(Integer substitutionsIn) {
			this.substitutionsIn = substitutionsIn;
		}

		public void setSubstitutionsOut(Integer substitutionsOut) {
			this.substitutionsOut = substitutionsOut;
		}

		public void setYellowCards(Integer yellowCards) {
			this.yellowCards = yellowCards;
		}
	}

	/**
	 * Pairs each foot value with a display string resource and the exact text used remotely. The
	 * constructor takes the resource first and the remote name second.
	 */
	private enum PreferredFoot {
		LEFT(R.string.left, "left"), RIGHT(R.string.right, "right"), BOTH(R.string.both, "both");

		/**
		 * Matching is exact and case-sensitive, so "Left" matches nothing. A null argument never
		 * equals a stored name, so it also yields null.
		 */
		public static PreferredFoot fromRemoteName(String remoteName) {
			for (PreferredFoot preferredFoot : PreferredFoot.values()) {
				if (preferredFoot.remoteName.equals(remoteName)) {
					return preferredFoot;
				}
			}
			return null;
		}

		private String remoteName;
		private int stringResource;

		private PreferredFoot(int stringResource, String remoteName) {
			this.stringResource = stringResource;
			this.remoteName = remoteName;
		}

		public int getStringResource() {
			return stringResource;
		}
	}

}

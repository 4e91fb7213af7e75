/*
 * Models one football match as received from the server, mostly filled by Jackson through the JSON
 * key mappings, the "live_period_start" setter and the nested deserializers for scores, coverage
 * and live status. Several cumulative score snapshots are stored side by side; getScore picks the
 * one to show for the current live status, and getScoreForPeriod subtracts one snapshot from
 * another to get the goals of a single period. The shown match minute comes from the live period
 * start compared with the server clock reported by RemoteService. Whether each team is followed is
 * kept as two priority longs, where a negative value means not followed. Nested types supply the
 * immutable Score value, the status and coverage enums, and the deserializers.
 */
package se.velrivik.livescore.model.remote;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import lombok.Getter;
import lombok.Setter;
import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.remote.RemoteService;

public class Match extends IdObject implements Serializable {

	private static final long serialVersionUID = -8268837990553534758L;
	/**
	 * Returned as is by getOngoingMatchStatuses; isMatchOngoing does its own exclusion test and
	 * does not read this set, so editing one does not change the other.
	 */
	private static EnumSet<MatchLiveStatus> onGoingMatchStatuses = EnumSet
			.of(MatchLiveStatus.STARTED, MatchLiveStatus.FIRST_HALF, MatchLiveStatus.HALF_TIME,
					MatchLiveStatus.SECOND_HALF, MatchLiveStatus.AWAITING_EXTRA_TIME, MatchLiveStatus.OVERTIME,
					MatchLiveStatus.FIRST_EXTRA_TIME, MatchLiveStatus.EXTRA_TIME_HALFTIME,
					MatchLiveStatus.SECOND_EXTRA_TIME, MatchLiveStatus.AWAITING_PENALTIES, MatchLiveStatus.PENALTIES);

	private WinnerType aggregatedWinner;
	private WinnerType winner;
	private boolean cancelled;
	/**
	 * The Score fields below are cumulative snapshots at different points of the match; setScore
	 * fills most of them from keyed server data, while fulltimeScore and halftimeScore can also
	 * arrive through the "ft_score" and "ht_score" JSON keys.
	 */
	@Setter
	@Getter
	private Score currentScore;
	@JsonProperty("ft_score")
	@Setter
	@Getter
	private Score fulltimeScore;
	@JsonProperty("ht_score")
	@Setter
	@Getter
	private Score halftimeScore;
	@Setter
	@Getter
	private Score normaltimeScore;
	@Setter
	@Getter
	private Score overtimeScore;
	/**
	 * A null status is a valid state; getScore, hasBeenPlayed, getMatchAdStatus and
	 * getLiveNullStatus each have a separate branch for it.
	 */
	@Getter
	@Setter
	@JsonProperty("live_status")
	private MatchLiveStatus matchLiveStatus;
	/**
	 * Epoch milliseconds, or null when unknown; the JSON key is mapped with the spelling shown.
	 */
	@JsonProperty("kickof_at")
	private Long kickoffAt;
	/**
	 * Epoch milliseconds at which the current period began; while it is null or not positive,
	 * getDisplayMatchMinute shows the zero minute.
	 */
	private Long livePeriodStart;
	private boolean postponed;
	private Team homeTeam;
	private Team awayTeam;
	@Getter
	@Setter
	private int homeTeamRedCards;
	@Getter
	@Setter
	private int awayTeamRedCards;
	/**
	 * Raw [home, away] pair; setRedCardCounts also copies its entries into the two int fields
	 * above.
	 */
	@Getter
	private int[] redCardCounts;
	@Getter
	@Setter
	private UniqueTournament uniqueTournament;
	@Getter
	@Setter
	private Long previousLegId;
	@Getter
	@Setter
	private int mediaCount;
	@Getter
	@JsonProperty("coverage")
	private SpecialCoverageType specialCoverageType;
	@Getter
	@Setter
	private Score penaltiesScore;
	@Getter
	@Setter
	private Score aggregatedScore;
	@Getter
	@Setter
	private Score extraTime1Score;
	@Getter
	@Setter
	private boolean followed;
	@Getter
	@Setter
	private boolean competitionFollowed;
	/**
	 * Follow priorities: any negative value, including the default -1, means not followed; 0 and
	 * above means followed, and a lower value ranks higher in getHighestPriorityTeam and
	 * getTeamPriority.
	 */
	private long homeTeamPriority = -1L;
	private long awayTeamPriority = -1L;
	@Setter
	@Getter
	private int round;

	@Getter
	@Setter
	private Tournament tournament;
	@Getter
	@Setter
	private Long roundNameId;
	/**
	 * Fallback score used by getScore when there is no live status, and counted as a final result
	 * by hasBeenPlayed and getLiveNullStatus.
	 */
	private Score userReportedFullTimeScore;

	@Getter
	@Setter
	private int sortKey;

	/**
	 * Compares goals in getScore(): TRUE if the given team leads, FALSE if it trails, and null on
	 * a draw, when either team or the score is missing, or when the team matches neither side by
	 * equals. Example: score 2-1 with the away team passed gives homeTeamLeading true, so the
	 * result is false.
	 */
	public Boolean getTeamLeading(Team team) {
		Score score = getScore();
		if (homeTeam != null && awayTeam != null && score != null) {
			Boolean homeTeamLeading = null;
			if (score.getHomeTeamGoals() > score.getAwayTeamGoals()) {
				homeTeamLeading = true;
			} else if (score.getHomeTeamGoals() < score.getAwayTeamGoals()) {
				homeTeamLeading = false;
			}
			if (homeTeamLeading == null) {
				return null;
			} else if (homeTeam.equals(team)) {
				return homeTeamLeading;
			} else if (awayTeam.equals(team)) {
				return !homeTeamLeading;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	public void setAggregatedWinner(WinnerType winnerType) {
		this.aggregatedWinner = winnerType;
	}

	public WinnerType getAggregatedWinner() {
		return aggregatedWinner;
	}

	public void setWinner(WinnerType winner) {
		this.winner = winner;
	}

	public WinnerType getWinner() {
		return winner;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	/**
	 * Round-trips the stored millis through Joda's text form and SimpleDateFormat, so the returned
	 * Date is truncated to whole seconds because the pattern carries no milliseconds; if parsing
	 * fails it falls back to a Date built straight from the stored millis.
	 */
	public Date getKickoffAt() {
		if (kickoffAt != null) {
			try {
				DateTime date = new DateTime(kickoffAt);
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				return df.parse(date.toString("yyyy-MM-dd HH:mm:ss"));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return kickoffAt == null ? null : new Date(kickoffAt);
	}

	public void setKickoffAt(Date kickoffAt) {
		// Kept as epoch millis so the field stays a plain Long; passing null clears it.
		this.kickoffAt = kickoffAt == null ? null : kickoffAt.getTime();
	}

	public Date getLivePeriodStart() {
		return livePeriodStart == null ? null : new Date(livePeriodStart);
	}

	public void setLivePeriodStart(Date livePeriodStart) {
		this.livePeriodStart = livePeriodStart == null ? null : livePeriodStart.getTime();
	}

	/**
	 * Jackson passes the raw "live_period_start" text here; when Util.parseIsoDate yields null,
	 * the previous value is kept rather than cleared.
	 */
	@JsonSetter("live_period_start")
	public void setLivePeriodStartFromString(String livePeriodStart) {
		Date date = Util.parseIsoDate(livePeriodStart);
		if (date != null) {
			this.livePeriodStart = date.getTime();
		}
	}

	public boolean isPostponed() {
		return postponed;
	}

	public void setPostponed(boolean postponed) {
		this.postponed = postponed;
	}

	public Team getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(Team homeTeam) {
		this.homeTeam = homeTeam;
	}

	public Team getAwayTeam() {
		return awayTeam;
	}

	public void setAwayTeam(Team awayTeam) {
		this.awayTeam = awayTeam;
	}

	public void setSpecialCoverageType(SpecialCoverageType specialCoverageType) {
		this.specialCoverageType = specialCoverageType;
	}

	/**
	 * Only the first two entries are read, index 0 for home and index 1 for away. A null or empty
	 * array still replaces the array field but leaves both int counts unchanged, and a one-entry
	 * array such as [1] sets only the home count.
	 */
	public void setRedCardCounts(int[] redCardCounts) {
		this.redCardCounts = redCardCounts;
		if (redCardCounts != null && redCardCounts.length > 0) {
			this.homeTeamRedCards = redCardCounts[0];
			if (redCardCounts.length > 1) {
				this.awayTeamRedCards = redCardCounts[1];
			}
		}
	}

	/**
	 * Cancelled or postponed flags win over any live status and yield null. With no live status it
	 * prefers overtime, then full time, then the user-reported score.
	 */
	public Score getScore() {
		if (postponed || cancelled) {
			return null;
		} else {
			if (matchLiveStatus == null) {
				if (overtimeScore != null) {
					return overtimeScore;
				} else if (fulltimeScore != null) {
					return fulltimeScore;
				}
				return userReportedFullTimeScore;
			} else {
				// Every status has to be listed in one of these groups, because any value not
				// named here reaches the default branch and throws; adding a MatchLiveStatus value
				// means adding it here too.
				switch (matchLiveStatus) {
					case NOT_STARTED:
					case START_DELAYED:
					case POSTPONED:
					case CANCELLED:
					case ABANDONED:
						return null;
					case FIRST_HALF:
					case SECOND_HALF:
					case STARTED:
					case OVERTIME:
					case FIRST_EXTRA_TIME:
					case EXTRA_TIME_HALFTIME:
					case SECOND_EXTRA_TIME:
					case INTERRUPTED:
					case SUSPENDED:
					case HALF_TIME:
					case AWAITING_EXTRA_TIME:
					case AWAITING_PENALTIES:
						return currentScore;
					// A finished match prefers the official full-time snapshot and only falls back
					// to the running score when no final snapshot arrived.
					case ENDED:
						if (fulltimeScore != null) {
							return fulltimeScore;
						} else if (normaltimeScore != null) {
							return normaltimeScore;
						} else {
							return currentScore;
						}
					// Matches that went beyond normal time prefer the overtime snapshot, so
					// penalty goals in currentScore are used only when every other snapshot is
					// missing.
					case PENALTIES:
					case ENDED_AFTER_EXTRA_TIME:
					case ENDED_AFTER_PENALTIES:
						if (overtimeScore != null) {
							return overtimeScore;
						} else if (fulltimeScore != null) {
							return fulltimeScore;
						} else if (normaltimeScore != null) {
							return normaltimeScore;
						} else {
							return currentScore;
						}
					default:
						throw new RuntimeException("All case statements not covered");
				}

			}
		}
	}

	/**
	 * Maps the server's named score keys onto fields; "period1" fills the halftime score, unknown
	 * keys are ignored, and absent keys leave their field unchanged. A present key with a null
	 * value clears its field. fulltimeScore is never set here.
	 */
	public void setScore(HashMap<String, Score> score) {
		if (score != null) {
			Set<String> scoreKeys = score.keySet();
			for (String key : scoreKeys) {
				if ("current".equals(key)) {
					setCurrentScore(score.get(key));
				} else if ("period1".equals(key)) {
					setHalftimeScore(score.get(key));
				} else if ("normaltime".equals(key)) {
					setNormaltimeScore(score.get(key));
				} else if ("extra1".equals(key)) {
					setExtraTime1Score(score.get(key));
				} else if ("overtime".equals(key)) {
					setOvertimeScore(score.get(key));
				} else if ("penalties".equals(key)) {
					setPenaltiesScore(score.get(key));
				} else if ("aggregated".equals(key)) {
					setAggregatedScore(score.get(key));
				}
			}
		}
	}

	/**
	 * The convenience overloads default to the prime sign and a zero offset and all end in the
	 * int-seconds version through getSecondsSincePeriodStart.
	 */
	public String getDisplayMatchMinute(RemoteService remoteService) {
		return getDisplayMatchMinute(remoteService, true);
	}

	public String getDisplayMatchMinute(RemoteService remoteService, boolean usePrimeMinuteSign) {
		return getDisplayMatchMinute(remoteService, usePrimeMinuteSign, 0);
	}

	public String getDisplayMatchMinute(RemoteService remoteService, int minuteOffset) {
		return getDisplayMatchMinute(remoteService, true, minuteOffset);
	}

	public String getDisplayMatchMinute(RemoteService remoteService, boolean usePrimeMinuteSign,
			int minuteOffset) {
		return getDisplayMatchMinute(getSecondsSincePeriodStart(remoteService), usePrimeMinuteSign,
				minuteOffset);
	}

	/**
	 * Builds the minute label from seconds into the current period plus minuteOffset, shifted by
	 * the length of the periods already played: 45 for the second half, 90 for overtime and first
	 * extra time, 105 for second extra time. Example: SECOND_HALF with 1230 seconds gives 20
	 * minutes, then 20 + 45 = "65’". Statuses not handled in the switch, and a null status, fall
	 * back to the zero minute.
	 */
	public String getDisplayMatchMinute(int secondsOfPeriod, boolean usePrimeMinuteSign, int minuteOffset) {
		String ret = null;
		String primeSign = "’";
		if (!usePrimeMinuteSign) {
			primeSign = "";
		}
		final String zeromin = "0" + primeSign;
		long matchminutes;
		if (livePeriodStart != null && livePeriodStart > 0L) {
			// -1 is the sentinel getSecondsSincePeriodStart returns when the server date or period
			// start is missing, and it is shown as "?".
			if (secondsOfPeriod == -1) {
				ret = "?";
			} else {
				// Truncates toward zero, so 119 seconds count as minute 1 and a small negative gap
				// such as -30 seconds becomes 0.
				long periodMinutes = TimeUnit.SECONDS.toMinutes(secondsOfPeriod);
				periodMinutes = periodMinutes + minuteOffset;
				if (!cancelled && !postponed && periodMinutes >= 0) {
					// Without extended coverage the minute is capped at the end of the period
					boolean extendedCoverage = specialCoverageType == SpecialCoverageType.EXTENDED_COVERAGE;
					if (matchLiveStatus != null) {
						switch (matchLiveStatus) {
							case FIRST_HALF:
								if (extendedCoverage || periodMinutes <= 45) {
									ret = String.format(Locale.getDefault(), "%d" + primeSign, periodMinutes);
								} else {
									// Past 45 minutes of the first half without extended coverage
									// the label freezes as "45’+" instead of showing added time.
									ret = String.format("%d" + primeSign + "+", 45);
								}
								break;
							case HALF_TIME:
								ret = "45" + primeSign;
								break;
							case SECOND_HALF:
								if (extendedCoverage || periodMinutes <= 45) {
									ret = String.format(Locale.getDefault(), "%d" + primeSign, periodMinutes + 45);
								} else {
									ret = "90" + primeSign;
								}
								break;
							case STARTED:
								if (extendedCoverage || periodMinutes <= 90) {
									ret = String.format(Locale.getDefault(), "%d" + primeSign, periodMinutes);
								} else {
									ret = String.format("%d" + primeSign + "+", 90);
								}
								break;
							case ENDED:
							case AWAITING_EXTRA_TIME:
								ret = "90" + primeSign;
								break;
							case OVERTIME:
								if (extendedCoverage || periodMinutes <= 30) {
									ret = String.format(Locale.getDefault(), "%d" + primeSign, periodMinutes + 90);
								} else {
									ret = "120" + primeSign;
								}
								break;
							case FIRST_EXTRA_TIME:
								if (extendedCoverage || periodMinutes <= 15) {
									ret = String.format(Locale.getDefault(), "%d" + primeSign, periodMinutes + 90);
								} else {
									ret = "105" + primeSign;
								}
								break;
							case EXTRA_TIME_HALFTIME:
								ret = "105" + primeSign;
								break;
							case SECOND_EXTRA_TIME:
								if (extendedCoverage || periodMinutes <= 15) {
									ret = String.format(Locale.getDefault(), "%d" + primeSign, periodMinutes + 105);
								} else {
									ret = "120" + primeSign;
								}
								break;
							case PENALTIES:
							case AWAITING_PENALTIES:
							case ENDED_AFTER_EXTRA_TIME:
							case ENDED_AFTER_PENALTIES:
								ret = "120" + primeSign;
								break;
							case SUSPENDED:
							case INTERRUPTED:
								// Shows the match minute at which the current period started, not
								// the time elapsed now. Example: a period start 2,850,000 ms after
								// kickoff gives 2850000 / 1000 / 60 = 47, plus 1, so "48’".
								// kickoffAt must be set for this branch.
								matchminutes = (livePeriodStart - kickoffAt) / 1000 / 60 + 1;
								if (matchminutes < 0) {
									return zeromin;
								}
								ret = String.format(Locale.getDefault(), "%d" + primeSign, matchminutes);
								break;
						}
					}
					if (ret == null) {
						ret = zeromin;
					}
				} else {
					ret = zeromin;
				}
			}
		} else {
			ret = zeromin;
		}
		return ret;
	}

	/**
	 * Seconds from the period start to the server clock from RemoteService, not the device clock,
	 * narrowed to int; returns -1 when either time is missing.
	 */
	public int getSecondsSincePeriodStart(RemoteService remoteService) {
		Date serverDate = remoteService.getServerDate();
		if (serverDate != null && livePeriodStart != null) {
			long ms = serverDate.getTime() - livePeriodStart;
			int timeSinceStart = (int) TimeUnit.MILLISECONDS.toSeconds(ms);
			return timeSinceStart;
		}
		return -1;
	}

	/**
	 * Used for matches without live status data. Any final score means ENDED; otherwise the device
	 * clock is compared with kickoff: more than two hours (7,200,000 ms) later gives
	 * SHOULD_HAVE_ENDED, any positive gap gives SHOULD_HAVE_BEEN_STARTED, and otherwise
	 * NOT_STARTED. When no final score exists, kickoffAt must be non-null.
	 */
	public NullLiveStatus getLiveNullStatus() {
		if (fulltimeScore == null && userReportedFullTimeScore == null) {
			long nowMs = new Date().getTime();
			long timeSinceKickOff = nowMs - kickoffAt;
			if (timeSinceKickOff > 1000 * 60 * 60 * 2) {
				return NullLiveStatus.SHOULD_HAVE_ENDED;
			} else if (timeSinceKickOff > 0) {
				return NullLiveStatus.SHOULD_HAVE_BEEN_STARTED;
			} else {
				return NullLiveStatus.NOT_STARTED;
			}
		} else {
			return NullLiveStatus.ENDED;
		}
	}

	/**
	 * With a live status, only the three ended states count; without one, any full-time or
	 * user-reported score counts.
	 */
	public boolean hasBeenPlayed() {
		if (matchLiveStatus != null) {
			switch (matchLiveStatus) {
				case ENDED:
				case ENDED_AFTER_EXTRA_TIME:
				case ENDED_AFTER_PENALTIES:
					return true;
				default:
					return false;
			}
		} else {
			return fulltimeScore != null || userReportedFullTimeScore != null;
		}
	}

	/**
	 * Works by exclusion: any non-null status outside the listed ones, HALF_TIME included, counts
	 * as ongoing, and a null status never does.
	 */
	public boolean isMatchOngoing() {
		boolean matchOngoing = false;
		if (!cancelled && !postponed &&
				(matchLiveStatus != null && matchLiveStatus != MatchLiveStatus.POSTPONED &&
						matchLiveStatus != MatchLiveStatus.CANCELLED && matchLiveStatus != MatchLiveStatus.INTERRUPTED &&
						matchLiveStatus != MatchLiveStatus.SUSPENDED && matchLiveStatus != MatchLiveStatus.ABANDONED &&
						matchLiveStatus != MatchLiveStatus.START_DELAYED && matchLiveStatus != MatchLiveStatus.NOT_STARTED &&
						matchLiveStatus != MatchLiveStatus.ENDED && matchLiveStatus != MatchLiveStatus.ENDED_AFTER_EXTRA_TIME &&
						matchLiveStatus != MatchLiveStatus.ENDED_AFTER_PENALTIES)
				) {
			matchOngoing = true;
		}
		return matchOngoing;
	}

	public static EnumSet<MatchLiveStatus> getOngoingMatchStatuses() {
		return onGoingMatchStatuses;
	}

	public boolean isAnyTeamFollowed() {
		return this.homeTeamPriority >= 0 || this.awayTeamPriority >= 0;
	}

	public boolean isBothTeamsFollowed() {
		return this.homeTeamPriority >= 0 && this.awayTeamPriority >= 0;
	}

	public boolean isHomeTeamFollowed() {
		return this.homeTeamPriority >= 0;
	}

	/**
	 * Following sets the priority to 0, which discards any rank set earlier through
	 * setHomeTeamPriority; unfollowing sets -1.
	 */
	public void setHomeTeamFollowed(boolean followed) {
		if (followed) {
			homeTeamPriority = 0;
		} else {
			homeTeamPriority = -1;
		}
	}

	public boolean isAwayTeamFollowed() {
		return this.awayTeamPriority >= 0;
	}

	public void setAwayTeamFollowed(boolean followed) {
		if (followed) {
			awayTeamPriority = 0;
		} else {
			awayTeamPriority = -1;
		}
	}

	public void setHomeTeamPriority(long homeTeamPriority) {
		this.homeTeamPriority = homeTeamPriority;
	}

	public void setAwayTeamPriority(long awayTeamPriority) {
		this.awayTeamPriority = awayTeamPriority;
	}

	/**
	 * Lower followed priority wins, and a tie goes to the home team.
	 */
	public Team getHighestPriorityTeam() {
		// If neither team is followed, awayTeamPriority is negative and the home team is returned.
		// Example: home 3, away 1 gives the away team.
		if (awayTeamPriority < 0 || (homeTeamPriority >= 0 && homeTeamPriority <= awayTeamPriority))
			return homeTeam;
		return awayTeam;
	}

	/**
	 * Smallest non-negative priority of the two teams; when neither is followed it returns the
	 * away priority, which is negative. Example: home -1, away 4 gives 4.
	 */
	public long getTeamPriority() {
		if (homeTeamPriority >= 0 && awayTeamPriority >= 0) {
			return Math.min(homeTeamPriority, awayTeamPriority);
		} else if (homeTeamPriority >= 0) {
			return homeTeamPriority;
		} else {
			return awayTeamPriority;
		}
	}

	/**
	 * Uses the device clock, and kickoffAt must be non-null.
	 */
	public boolean hasStarted() {
		return new Date().after(new Date(kickoffAt));
	}

	public boolean hasUserReportedScore() {
		return userReportedFullTimeScore != null;
	}

	public String getServerTime() {
		return null;
	}

	/**
	 * Gives "Home - Away" built from each team's name with description, or an empty string when
	 * either team is missing.
	 */
	public String toString(Context context) {
		if (homeTeam != null && awayTeam != null) {
			return homeTeam.getNameWithDescription(context) + " - " + awayTeam.getNameWithDescription(context);
		}
		return "";
	}

	/**
	 * Before kickoff by the device clock it is always PREMATCH, whatever the live status says.
	 * With no live status, a match within two hours after kickoff and without a final score is
	 * still treated as LIVE.
	 */
	public MatchAdState getMatchAdStatus() {
		boolean hasStarted = hasStarted();
		boolean matchIsOngoing = isMatchOngoing();

		if (!hasStarted) {
			return MatchAdState.PREMATCH;
		} else if (matchIsOngoing) {
			return MatchAdState.LIVE;
		} else {
			if (matchLiveStatus == null && getLiveNullStatus() == NullLiveStatus.SHOULD_HAVE_BEEN_STARTED) {
				return MatchAdState.LIVE;
			} else {
				return MatchAdState.POSTMATCH;
			}
		}
	}

	/**
	 * Snapshots are cumulative, so a period's goals are a later snapshot minus an earlier one.
	 * HALF_TIME and FIRST_HALF both return first-half goals, and null means the needed snapshots
	 * are missing.
	 */
	@Nullable
	public Score getScoreForPeriod(PeriodType periodType) {
		Integer homeGoals;
		Integer awayGoals;

		switch (periodType) {
			case HALF_TIME:
			case FIRST_HALF: {
				if (halftimeScore != null) {
					homeGoals = halftimeScore.getHomeTeamGoals();
					awayGoals = halftimeScore.getAwayTeamGoals();
				} else if (matchLiveStatus == MatchLiveStatus.FIRST_HALF && currentScore != null) {
					homeGoals = currentScore.getHomeTeamGoals();
					awayGoals = currentScore.getAwayTeamGoals();
				} else {
					homeGoals = null;
					awayGoals = null;
				}
				break;
			}

			// Prefers normal time, then the live score during the second half, then full time.
			// Example: halftime 1-0 and normal time 2-2 gives 1-2.
			case SECOND_HALF: {
				if (halftimeScore != null) {
					if (normaltimeScore != null) {
						homeGoals = normaltimeScore.getHomeTeamGoals() - halftimeScore.getHomeTeamGoals();
						awayGoals = normaltimeScore.getAwayTeamGoals() - halftimeScore.getAwayTeamGoals();
					} else if (matchLiveStatus == MatchLiveStatus.SECOND_HALF && currentScore != null) {
						homeGoals = currentScore.getHomeTeamGoals() - halftimeScore.getHomeTeamGoals();
						awayGoals = currentScore.getAwayTeamGoals() - halftimeScore.getAwayTeamGoals();
					} else if (fulltimeScore != null) {
						homeGoals = fulltimeScore.getHomeTeamGoals() - halftimeScore.getHomeTeamGoals();
						awayGoals = fulltimeScore.getAwayTeamGoals() - halftimeScore.getAwayTeamGoals();
					} else {
						homeGoals = null;
						awayGoals = null;
					}
				} else {
					homeGoals = null;
					awayGoals = null;
				}
				break;
			}

			// First extra period is extraTime1Score minus normal time, or the live score minus
			// normal time while that period is in play.
			case FIRST_EXTRA: {
				if (normaltimeScore != null) {
					if (extraTime1Score != null) {
						homeGoals = extraTime1Score.getHomeTeamGoals() - normaltimeScore.getHomeTeamGoals();
						awayGoals = extraTime1Score.getAwayTeamGoals() - normaltimeScore.getAwayTeamGoals();
					} else if (matchLiveStatus == MatchLiveStatus.FIRST_EXTRA_TIME && currentScore != null) {
						homeGoals = currentScore.getHomeTeamGoals() - normaltimeScore.getHomeTeamGoals();
						awayGoals = currentScore.getAwayTeamGoals() - normaltimeScore.getAwayTeamGoals();
					} else {
						homeGoals = null;
						awayGoals = null;
					}
				} else {
					homeGoals = null;
					awayGoals = null;
				}
				break;
			}

			// Second extra period is the overtime snapshot minus the first extra-time snapshot.
			case SECOND_EXTRA: {
				if (extraTime1Score != null) {
					if (overtimeScore != null) {
						homeGoals = overtimeScore.getHomeTeamGoals() - extraTime1Score.getHomeTeamGoals();
						awayGoals = overtimeScore.getAwayTeamGoals() - extraTime1Score.getAwayTeamGoals();
					} else if (matchLiveStatus == MatchLiveStatus.SECOND_EXTRA_TIME && currentScore != null) {
						homeGoals = currentScore.getHomeTeamGoals() - extraTime1Score.getHomeTeamGoals();
						awayGoals = currentScore.getAwayTeamGoals() - extraTime1Score.getAwayTeamGoals();
					} else {
						homeGoals = null;
						awayGoals = null;
					}
				} else {
					homeGoals = null;
					awayGoals = null;
				}
				break;
			}

			// Subtracts overtime, or else normal time, from the penalties snapshot, and during or
			// after the shootout falls back to the live score minus overtime or full time.
			// Example: penalties 4-3 with overtime 1-1 gives 3-2.
			case PENALTIES: {
				if (penaltiesScore != null && overtimeScore != null) {
					homeGoals = penaltiesScore.getHomeTeamGoals() - overtimeScore.getHomeTeamGoals();
					awayGoals = penaltiesScore.getAwayTeamGoals() - overtimeScore.getAwayTeamGoals();
				} else if (penaltiesScore != null && normaltimeScore != null) {
					homeGoals = penaltiesScore.getHomeTeamGoals() - normaltimeScore.getHomeTeamGoals();
					awayGoals = penaltiesScore.getAwayTeamGoals() - normaltimeScore.getAwayTeamGoals();
				} else if ((matchLiveStatus == MatchLiveStatus.PENALTIES ||
						matchLiveStatus == MatchLiveStatus.ENDED_AFTER_PENALTIES)
						&& currentScore != null) {
					if (overtimeScore != null) {
						homeGoals = currentScore.getHomeTeamGoals() - overtimeScore.getHomeTeamGoals();
						awayGoals = currentScore.getAwayTeamGoals() - overtimeScore.getAwayTeamGoals();
					} else if (fulltimeScore != null) {
						homeGoals = currentScore.getHomeTeamGoals() - fulltimeScore.getHomeTeamGoals();
						awayGoals = currentScore.getAwayTeamGoals() - fulltimeScore.getAwayTeamGoals();
					} else {
						homeGoals = null;
						awayGoals = null;
					}
				} else {
					homeGoals = null;
					awayGoals = null;
				}

				// A negative difference on either side is read as penaltiesScore already holding
				// only shootout goals, so it is used directly. Example: penalties 3-2 with
				// overtime 2-3 gives 1 and -1, so 3-2 is returned.
				if (homeGoals != null && (homeGoals < 0 || awayGoals < 0) && penaltiesScore != null) {
					homeGoals = penaltiesScore.getHomeTeamGoals();
					awayGoals = penaltiesScore.getAwayTeamGoals();
				}
				break;
			}

			// Any other period type has no derivation here and yields null.
			default: {
				homeGoals = null;
				awayGoals = null;
				break;
			}
		}

		if (homeGoals == null) {
			return null;
		} else {
			return new Score(homeGoals, awayGoals);
		}
	}

	/**
	 * Picks the first available label: a non-empty tournament add-on name, then a known round
	 * type's description, then the "matchday" string for a positive round; otherwise null.
	 */
	public static String getMatchDescriptor(Context context, Match match, boolean addonAcronym) {
		if (match.getTournament() != null && match.getTournament().getAddonName() != null &&
				match.getTournament().getAddonName().length() > 0) {
			return match.getTournament().getAddonName();
		} else if (match.getRoundNameId() != null && RoundType.getRoundTypeFromId(match.getRoundNameId()) != RoundType.NONE) {
			return RoundType.getRoundTypeFromId(match.getRoundNameId()).getDescriptionString(addonAcronym, context);
		} else if (match.getRound() > 0) {
			return context.getString(R.string.matchdayXd, match.getRound());
		} else {
			return null;
		}
	}

	/**
	 * Differs from getMatchDescriptor by appending the "round" string to the add-on name whenever
	 * round is non-zero, and by always asking the round type for its description without the
	 * acronym.
	 */
	public static String getMatchInfoDescriptor(Context context, Match match) {
		if (match.getTournament() != null && match.getTournament().getAddonName() != null &&
				match.getTournament().getAddonName().length() > 0) {
			final String tournamentName = match.getTournament().getAddonName();

			if (match.getRound() != 0) {
				return tournamentName + " - " + context.getString(R.string.roundXd, match.getRound());
			} else {
				return tournamentName;
			}
		} else if (match.getRoundNameId() != null && RoundType.getRoundTypeFromId(match.getRoundNameId()) != RoundType.NONE) {
			return RoundType.getRoundTypeFromId(match.getRoundNameId()).getDescriptionString(false, context);
		} else if (match.getRound() > 0) {
			return context.getString(R.string.matchdayXd, match.getRound());
		} else {
			return null;
		}
	}

	/**
	 * Matches by equals, checking home first; homeTeam must be non-null, and awayTeam too when the
	 * team is not the home side. A team in neither slot is reported as not followed.
	 */
	public boolean isTeamFollowed(Team team) {
		if (homeTeam.equals(team)) {
			return this.homeTeamPriority >= 0;
		} else if (awayTeam.equals(team)) {
			return this.awayTeamPriority >= 0;
		} else {
			return false;
		}
	}

	/**
	 * Same home-first lookup as isTeamFollowed; a team in neither slot changes nothing.
	 */
	public void setTeamFollowed(Team team, boolean followed) {
		if (homeTeam.equals(team)) {
			setHomeTeamFollowed(followed);
		} else if (awayTeam.equals(team)) {
			setAwayTeamFollowed(followed);
		}
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append("\nMatch{");
		sb.append("aggregatedWinner=").append(aggregatedWinner);
		sb.append(", winner=").append(winner);
		sb.append(", cancelled=").append(cancelled);
		sb.append(", currentScore=").append(currentScore);
		sb.append(", fulltimeScore=").append(fulltimeScore);
		sb.append(", halftimeScore=").append(halftimeScore);
		sb.append(", normaltimeScore=").append(normaltimeScore);
		sb.append(", overtimeScore=").append(overtimeScore);
		sb.append(", matchLiveStatus=").append(matchLiveStatus);
		sb.append(", kickoffAt=").append(kickoffAt);
		sb.append(", livePeriodStart=").append(livePeriodStart);
		sb.append(", postponed=").append(postponed);
		sb.append(", homeTeam=").append(homeTeam);
		sb.append(", awayTeam=").append(awayTeam);
		sb.append(", homeTeamRedCards=").append(homeTeamRedCards);
		sb.append(", awayTeamRedCards=").append(awayTeamRedCards);
		sb.append(", uniqueTournament=").append(uniqueTournament);
		sb.append(", mediaCount=").append(mediaCount);
		sb.append(", specialCoverageType=").append(specialCoverageType);
		sb.append(", penaltiesScore=").append(penaltiesScore);
		sb.append(", aggregatedScore=").append(aggregatedScore);
		sb.append(", extraTime1Score=").append(extraTime1Score);
		sb.append(", followed=").append(followed);
		sb.append(", competitionFollowed=").append(competitionFollowed);
		sb.append(", homeTeamPriority=").append(homeTeamPriority);
		sb.append(", awayTeamPriority=").append(awayTeamPriority);
		sb.append(", round=").append(round);
		sb.append(", tournament=").append(tournament);
		sb.append(", roundNameId=").append(roundNameId);
		sb.append('}');
		return sb.toString();
	}

	public void setUserReportedFullTimeScore(Score score) {
		this.userReportedFullTimeScore = score;
	}

	public Score getUserReportedFullTimeScore() {
		return userReportedFullTimeScore;
	}

	@JsonDeserialize(using = ScoreDeserializer.class)
	public static class Score implements Serializable {

		private static final long serialVersionUID = 8409627717285351871L;

		public static final int INVALID_SCORE = -1;

		private final int homeTeamGoals;
		private final int awayTeamGoals;

		public Score(int homeTeamGoals, int awayTeamGoals) {
			super();
			this.homeTeamGoals = homeTeamGoals;
			this.awayTeamGoals = awayTeamGoals;
		}

		public int getHomeTeamGoals() {
			return homeTeamGoals;
		}

		public int getAwayTeamGoals() {
			return awayTeamGoals;
		}

		@Override
		public String toString() {
			return getFormattedString();
		}

		public String getFormattedString() {
			return String.format(Locale.getDefault(), "%d - %d", homeTeamGoals, awayTeamGoals);
		}

		/**
		 * Component-wise difference that may be negative; other must be non-null.
		 */
		public Score subtract(Score other) {
			return new Score(this.homeTeamGoals - other.homeTeamGoals,
					this.awayTeamGoals - other.awayTeamGoals);
		}

		/**
		 * Parses each "home:away" value, so "2:1" becomes Score(2, 1); null values are skipped,
		 * text without two integer parts such as "3" or "a:b" is skipped after printing the stack
		 * trace, and parts after the second are ignored. The resulting map uses the same keys
		 * setScore reads.
		 */
		public static HashMap<String, Score> initWithHashMap(HashMap<String, String> serverScore) {
			HashMap<String, Score> scoreMap = new HashMap<>();
			for (String key : serverScore.keySet()) {
				String currentString = serverScore.get(key);
				if (currentString != null) {
					String[] components = currentString.split(":");

					try {
						Integer homeTeamGoals = Integer.parseInt(components[0]);
						Integer awayTeamGoals = Integer.parseInt(components[1]);
						Score score = new Score(homeTeamGoals, awayTeamGoals);
						scoreMap.put(key, score);
					} catch (NumberFormatException | IndexOutOfBoundsException e) {
						e.printStackTrace();
					}
				}
			}
			return scoreMap;
		}
	}

	/**
	 * Server integer codes for the result; fromServerStatus searches linearly, so 2 gives
	 * AWAY_TEAM and an unknown code such as 7 gives NOT_AVAILABLE.
	 */
	static public enum WinnerType {
		NOT_AVAILABLE(0), HOME_TEAM(1), AWAY_TEAM(2), DRAW(3);
		private int serverStatusInt;

		private WinnerType(int serverStatusInt) {
			this.serverStatusInt = serverStatusInt;
		}

		public static WinnerType fromServerStatus(int serverStatusInt) {
			for (WinnerType winnerType : WinnerType.values()) {
				if (winnerType.serverStatusInt == serverStatusInt) {
					return winnerType;
				}
			}
			return NOT_AVAILABLE;
		}

		public int getStatus() {
			return serverStatusInt;
		}

	}

	/**
	 * Each state carries the lowercase text exposed through getServerString.
	 */
	static public enum MatchAdState {
		PREMATCH("prematch"), LIVE("live"), POSTMATCH("postmatch");

		@Getter
		private String serverString;

		private MatchAdState(String serverString) {
			this.serverString = serverString;
		}
	}

	/**
	 * Categories returned by getLiveNullStatus for matches that have no live status.
	 */
	static public enum NullLiveStatus {
		NOT_STARTED, SHOULD_HAVE_BEEN_STARTED, SHOULD_HAVE_ENDED, ENDED;
	}

	@JsonDeserialize(using = CoverageDeserializer.class)
	static public enum SpecialCoverageType {
		NONE,
		NO_LIVE_UPDATES,
		LATE_MATCH_EVENT,
		EXTENDED_COVERAGE
	}

	/**
	 * Bean for the "coverage" JSON object; livescore is an Integer so that an absent value can be
	 * told apart from 0.
	 */
	static public class MatchCoverage {

		@Getter
		@Setter
		private Integer livescore;

		@Getter
		@Setter
		private boolean uncertain;

		@Getter
		@Setter
		private boolean delayWarning;

		private SpecialCoverageType getSpecialCoverageType() {
			SpecialCoverageType specialCoverageType = SpecialCoverageType.NONE;
			if (livescore == null) {
				specialCoverageType = SpecialCoverageType.NO_LIVE_UPDATES;
			} else if (delayWarning) {
				specialCoverageType = SpecialCoverageType.LATE_MATCH_EVENT;
			} else if (livescore == 1 && !uncertain) {
				specialCoverageType = SpecialCoverageType.EXTENDED_COVERAGE;
			}
			return specialCoverageType;
		}
	}

	static public class CoverageDeserializer extends StdDeserializer<SpecialCoverageType> {

		public CoverageDeserializer() {
			this(null);
		}

		CoverageDeserializer(Class<?> vc) {
			super(vc);
		}

		/**
		 * Reads the whole coverage object into MatchCoverage and maps it in order: a mapping
		 * failure or null gives NONE, a missing livescore gives NO_LIVE_UPDATES, a delay warning
		 * gives LATE_MATCH_EVENT, and livescore 1 without uncertainty gives EXTENDED_COVERAGE.
		 * Because the delay check comes first, {livescore: 1, delayWarning: true} gives
		 * LATE_MATCH_EVENT. Only JsonMappingException is caught; other IOExceptions propagate.
		 */
		@Override
		public SpecialCoverageType deserialize(JsonParser jp,
				DeserializationContext ctxt) throws IOException {
			SpecialCoverageType specialCoverageType = SpecialCoverageType.NONE;
			MatchCoverage matchCoverage = null;
			ObjectMapper mapper = Util.createObjectMapper(true);
			try {
				matchCoverage = mapper.readValue(jp, MatchCoverage.class);
			} catch (JsonMappingException e) {
				e.printStackTrace();
			}

			if (matchCoverage == null) {
				return specialCoverageType;
			} else if (matchCoverage.getLivescore() == null) {
				specialCoverageType = SpecialCoverageType.NO_LIVE_UPDATES;
			} else if (matchCoverage.isDelayWarning()) {
				specialCoverageType = SpecialCoverageType.LATE_MATCH_EVENT;
			} else if (matchCoverage.getLivescore() == 1 && !matchCoverage.isUncertain()) {
				specialCoverageType = SpecialCoverageType.EXTENDED_COVERAGE;
			}
			return specialCoverageType;
		}
	}

	static public class LiveStatusDeserializer extends StdDeserializer<MatchLiveStatus> {
		public LiveStatusDeserializer() {
			this(null);
		}

		LiveStatusDeserializer(Class<?> vc) {
			super(vc);
		}

		/**
		 * Reads the current token as text and leaves the mapping to
		 * MatchLiveStatus.Companion.fromServerStatus.
		 */
		@Override
		public MatchLiveStatus deserialize(JsonParser jp, DeserializationContext ctxt)
				throws IOException {
			return MatchLiveStatus.Companion.fromServerStatus(jp.getValueAsString());
		}
	}

	static public class ScoreDeserializer extends StdDeserializer<Score> {
		public ScoreDeserializer() {
			super(Score.class);
		}

		/**
		 * Null or empty text gives a null Score, so the field ends up null; "2:1" gives Score(2,
		 * 1). Text without a colon or with non-numeric parts makes the index or parse step throw
		 * out of this method.
		 */
		@Override
		public Score deserialize(JsonParser jp, DeserializationContext ctxt)
				throws IOException {
			String score = jp.getValueAsString();

			if (score == null || score.isEmpty()) {
				return null;
			}

			String[] goals = score.split(":");
			int homeTeamGoals = Integer.parseInt(goals[0]);
			int awayTeamGoals = Integer.parseInt(goals[1]);

			return new Score(homeTeamGoals, awayTeamGoals);
		}
	}
}

/*
 * Holds one football match as read from the remote JSON and turns its raw fields into what the
 * screens show: the score to display, the goals of a single period, the match status, the live
 * minute and a list header descriptor. The JSON annotations map the remote keys onto fields.
 * setScore spreads a map of named scores onto the score fields, and CoverageDeserializer reduces
 * the coverage object to one enum value. Times are kept as epoch milliseconds. Most derived
 * answers branch first on matchLiveStatus and fall back to the stored scores and the device clock
 * when it is null. The live minute combines livePeriodStart with the server date from a
 * RemoteService, so it only advances when both are known.
 */
package se.velrivik.livescore.model.remote.old_entities;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

import se.velrivik.livescore.domain.MatchStatus;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus;
import se.velrivik.livescore.legacy.api.model.entities.PeriodType;
import se.velrivik.livescore.legacy.api.model.entities.Score;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.legacy.api.model.entities.WinnerType;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.remote.RemoteService;

/**
 * Extends IdObject for its identity. The two priority fields double as follow flags: a negative
 * value means the team is not followed, zero or more means it is, and the lower value ranks first
 * in getHighestPriorityTeam and getTeamPriority.
 */
public class Match extends IdObject {

    private static final long serialVersionUID = -8268837990553534758L;

    private WinnerType aggregatedWinner;
    private WinnerType winner;
    /**
     * The cancelled and postponed flags are checked ahead of the live status in getScore,
     * isMatchOngoing and the minute display, so either one stops the status from being used there.
     */
    private boolean cancelled;
    /**
     * Running score during play; getScore picks it for live states and as the last fallback once a
     * match has ended.
     */
    private Score currentScore;
    /**
     * Full-time score. Its presence alone marks a match with no live status as ended in
     * getLiveNullStatus and hasBeenPlayed.
     */
    @JsonProperty("ft_score")
    private Score fulltimeScore;
    /**
     * Also filled from the "period1" key by setScore; second-half goals are measured from it.
     */
    @JsonProperty("ht_score")
    private Score halftimeScore;
    /**
     * Cumulative score at the end of normal time; goals in extra time and penalties are derived by
     * subtracting it.
     */
    private Score normaltimeScore;
    /**
     * Cumulative score after extra time; getScore prefers it over the full-time score when both
     * are present.
     */
    private Score overtimeScore;
    @JsonProperty("live_status")
    private MatchLiveStatus matchLiveStatus;
    /**
     * Kickoff instant in epoch milliseconds, read under the JSON key as written.
     * getLiveNullStatus, hasStarted and the paused-minute display unbox it, so they need it set.
     */
    @JsonProperty("kickof_at")
    private Long kickoffAt;
    /**
     * Start of the current live period in epoch milliseconds. Null or zero makes the displayed
     * minute 0.
     */
    private Long livePeriodStart;
    private boolean postponed;
    private Team homeTeam;
    private Team awayTeam;
    private int homeTeamRedCards;
    private int awayTeamRedCards;
    /**
     * Red cards per side as an array, kept apart from the two int counters above and left out of
     * toString.
     */
    private int[] redCardCounts;
    private UniqueTournament uniqueTournament;
    private int mediaCount;
    /**
     * Built by CoverageDeserializer from the "coverage" object rather than read as an enum name.
     */
    @JsonProperty("coverage")
    private SpecialCoverageType specialCoverageType;
    private Score penaltiesScore;
    private Score aggregatedScore;
    private Score extraTime1Score;
    private boolean followed;
    private boolean competitionFollowed;
    /**
     * -1 means the home team is not followed. setHomeTeamFollowed writes 0 for followed, and any
     * other value comes from setHomeTeamPriority.
     */
    private long homeTeamPriority = -1;
    private long awayTeamPriority = -1;
    /**
     * Matchday number; getMatchDescriptor uses it only when it is above 0.
     */
    private int round;
    private Tournament tournament;
    /**
     * Matched against RoundType ids in getMatchDescriptor; null reads as 0 through getRoundNameId.
     */
    private Long roundNameId;
    /**
     * Score reported by a user. Like fulltimeScore, it counts as a final result when no live
     * status is present, and getScore returns it last in that case.
     */
    private Score userReportedFullTimeScore;
    private Long previousLegId;
    // The match's place in the order the server listed it (MatchService.fetchHomeMatches).
    private int sortKey;

    /**
     * Live statuses that count as in play. getOngoingMatchStatuses hands out this same mutable
     * set, so any change a caller makes is seen everywhere.
     */
    private static EnumSet<MatchLiveStatus> onGoingMatchStatuses = EnumSet.of(MatchLiveStatus.STARTED, MatchLiveStatus.FIRST_HALF, MatchLiveStatus.HALF_TIME,
            MatchLiveStatus.SECOND_HALF, MatchLiveStatus.AWAITING_EXTRA_TIME, MatchLiveStatus.OVERTIME, MatchLiveStatus.FIRST_EXTRA_TIME,
            MatchLiveStatus.EXTRA_TIME_HALFTIME, MatchLiveStatus.SECOND_EXTRA_TIME, MatchLiveStatus.AWAITING_PENALTIES, MatchLiveStatus.PENALTIES);

    /**
     * Target type for the raw coverage JSON object, which CoverageDeserializer reads before
     * reducing it to a SpecialCoverageType.
     */
    public static class MatchCoverage {
        /**
         * Null means the feed gave no livescore level, which CoverageDeserializer maps to
         * NO_LIVE_UPDATES.
         */
        private Integer livescore;
        private boolean delayWarning;
        private boolean uncertain;

        public Integer getLivescore() {
            return livescore;
        }

        public boolean isDelayWarning() {
            return delayWarning;
        }

        public boolean isUncertain() {
            return uncertain;
        }

        public void setDelayWarning(boolean delayWarning) {
            this.delayWarning = delayWarning;
        }

        public void setLivescore(Integer livescore) {
            this.livescore = livescore;
        }

        public void setUncertain(boolean uncertain) {
            this.uncertain = uncertain;
        }
    }

    /**
     * Status inferred from the scores and the device clock when the feed sends no live status; see
     * getLiveNullStatus.
     */
    public static enum NullLiveStatus {
        NOT_STARTED,
        SHOULD_HAVE_BEEN_STARTED,
        SHOULD_HAVE_ENDED,
        ENDED
    }

    /**
     * Every value of this enum read from JSON goes through CoverageDeserializer.
     */
    @JsonDeserialize(using = CoverageDeserializer.class)
    public static enum SpecialCoverageType {
        NONE,
        NO_LIVE_UPDATES,
        LATE_MATCH_EVENT,
        EXTENDED_COVERAGE
    }

    public static class CoverageDeserializer extends StdDeserializer<SpecialCoverageType> {
        public CoverageDeserializer() {
            this(null);
        }

        CoverageDeserializer(Class<?> vc) {
            super(vc);
        }

        @Override
        public SpecialCoverageType deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            SpecialCoverageType coverageType = SpecialCoverageType.NONE;

            // A separate mapper from Util reads the nested object, and a new one is created on
            // every call.
            ObjectMapper mapper = Util.createObjectMapper(true);
            MatchCoverage coverage = null;
            // A JsonMappingException is printed and leaves coverage null, so the result is NONE.
            // Other IOExceptions from the parser propagate to the caller.
            try {
                coverage = mapper.readValue(jp, MatchCoverage.class);
            } catch (JsonMappingException e) {
                e.printStackTrace();
            }

            // The checks run in order and the first match wins. A delay warning outranks extended
            // coverage, and livescore 1 with uncertain set, or any other level such as 0, stays
            // NONE. Example: livescore 1, delayWarning false and uncertain false give
            // EXTENDED_COVERAGE.
            if (coverage == null) {
                return coverageType;
            } else if (coverage.getLivescore() == null) {
                coverageType = SpecialCoverageType.NO_LIVE_UPDATES;
            } else if (coverage.isDelayWarning()) {
                coverageType = SpecialCoverageType.LATE_MATCH_EVENT;
            } else if (coverage.getLivescore() == 1 && !coverage.isUncertain()) {
                coverageType = SpecialCoverageType.EXTENDED_COVERAGE;
            }

            return coverageType;
        }
    }

    public static EnumSet<MatchLiveStatus> getOngoingMatchStatuses() {
        return onGoingMatchStatuses;
    }

    /**
     * Returns whole seconds from livePeriodStart to the server date, truncated by TimeUnit, or -1
     * when either one is unknown. Example: a period that started 125500 ms before the server date
     * gives 125. The long result is cast to int.
     */
    private int getSecondsSincePeriodStart(RemoteService service) {
        long secondSincePeriodStart = -1;

        Date serverDate = service.getServerDate();
        if (serverDate != null && livePeriodStart != null) {
            secondSincePeriodStart = TimeUnit.MILLISECONDS.toSeconds(serverDate.getTime() - livePeriodStart);
        }

        return (int) secondSincePeriodStart;
    }

    public Score getAggregatedScore() {
        return aggregatedScore;
    }

    public WinnerType getAggregatedWinner() {
        return aggregatedWinner;
    }

    public Team getAwayTeam() {
        return awayTeam;
    }

    public int getAwayTeamRedCards() {
        return awayTeamRedCards;
    }

    public Score getCurrentScore() {
        return currentScore;
    }

    /**
     * Shown minute with the mark and no offset; the int overload holds the rules.
     */
    public String getDisplayMatchMinute(RemoteService service) {
        return getDisplayMatchMinute(service, true);
    }

    public Score getExtraTime1Score() {
        return extraTime1Score;
    }

    public Score getFulltimeScore() {
        return fulltimeScore;
    }

    public Score getHalftimeScore() {
        return halftimeScore;
    }

    /**
     * The lower priority value wins and a tie goes to the home team. A -1 (not followed) side
     * counts as the lowest value, so home -1 and away 0 return the home team. Example: home 3 and
     * away 1 return the away team.
     */
    public Team getHighestPriorityTeam() {
        return homeTeamPriority <= awayTeamPriority ? homeTeam : awayTeam;
    }

    public Team getHomeTeam() {
        return homeTeam;
    }

    public int getHomeTeamRedCards() {
        return homeTeamRedCards;
    }

    /**
     * Converts through threeten's Instant. If that throws, the stack trace is printed and a plain
     * Date from the same milliseconds is returned. Returns null when no kickoff is set.
     */
    public Date getKickoffAt() {
        if (kickoffAt != null) {
            try {
                return DateTimeUtils.toDate(Instant.ofEpochMilli(kickoffAt));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return kickoffAt == null ? null : new Date(kickoffAt);
    }

    /**
     * Used when matchLiveStatus is null. A full-time or user-reported score means ENDED; otherwise
     * the time since kickoff on the device clock decides. kickoffAt must be set, since it is
     * unboxed here.
     */
    public NullLiveStatus getLiveNullStatus() {
        if (fulltimeScore != null || userReportedFullTimeScore != null) {
            return NullLiveStatus.ENDED;
        } else {
            // Milliseconds since kickoff, negative for a future kickoff. Example: a kickoff 90
            // minutes ago gives 5400000. That is below the 7200000 limit and above 0, so the
            // result is SHOULD_HAVE_BEEN_STARTED.
            long diff = new Date().getTime() - kickoffAt;

            // mais de 2 horas
            if (diff > 1000 * 60 * 60 * 2) {
                return NullLiveStatus.SHOULD_HAVE_ENDED;
                // se não é futuro então já começou
            } else if (diff > 0) {
                return NullLiveStatus.SHOULD_HAVE_BEEN_STARTED;
            } else {
                return NullLiveStatus.NOT_STARTED;
            }
        }
    }

    /**
     * Builds a new Date from the stored milliseconds on each call; null when unset.
     */
    public Date getLivePeriodStart() {
        return livePeriodStart == null ? null : new Date(livePeriodStart);
    }

    public MatchLiveStatus getMatchLiveStatus() {
        return matchLiveStatus;
    }

    /**
     * Before kickoff by the device clock the result is BEFORE, whatever the live status says.
     * After kickoff, an in-play status gives LIVE, as does a null status within two hours of
     * kickoff with no final score; everything else gives AFTER.
     */
    public MatchStatus getMatchStatus() {
        boolean started = hasStarted();
        boolean ongoing = isMatchOngoing();

        if (!started) {
            return MatchStatus.BEFORE;
        } else {
            if (ongoing) {
                return MatchStatus.LIVE;
            } else if (matchLiveStatus == null && getLiveNullStatus() == NullLiveStatus.SHOULD_HAVE_BEEN_STARTED) {
                return MatchStatus.LIVE;
            } else {
                return MatchStatus.AFTER;
            }
        }
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public Score getNormaltimeScore() {
        return normaltimeScore;
    }

    public Score getOvertimeScore() {
        return overtimeScore;
    }

    public Score getPenaltiesScore() {
        return penaltiesScore;
    }

    public Long getPreviousLegId() {
        return previousLegId;
    }

    public long getRoundNameId() {
        return roundNameId != null ? roundNameId.longValue() : 0;
    }

    /**
     * Picks the score to show. It returns none for postponed or cancelled matches and for states
     * before or outside play. It returns the running score while the match is live, interrupted or
     * suspended, and the most complete final score once the match has ended.
     */
    public Score getScore() {
        if (postponed || cancelled) {
            return null;
        } else if (matchLiveStatus == null) {
            if (overtimeScore != null) {
                return overtimeScore;
            } else if (fulltimeScore != null) {
                return fulltimeScore;
            }

            return userReportedFullTimeScore;
        }

        switch (matchLiveStatus) {
            case STARTED:
            case FIRST_HALF:
            case HALF_TIME:
            case SECOND_HALF:
            case OVERTIME:
            case FIRST_EXTRA_TIME:
            case SECOND_EXTRA_TIME:
            case EXTRA_TIME_HALFTIME:
            case AWAITING_EXTRA_TIME:
            case AWAITING_PENALTIES:
                return currentScore;

            case POSTPONED:
            case START_DELAYED:
            case CANCELLED:
            case ABANDONED:
            case NOT_STARTED:
                return null;

            case INTERRUPTED:
            case SUSPENDED:
                return currentScore;

            // A normal end tries the full-time score first, then normal time, then the running
            // score.
            case ENDED:
                if (fulltimeScore != null) {
                    return fulltimeScore;
                } else if (normaltimeScore != null) {
                    return normaltimeScore;
                } else {
                    return currentScore;
                }

            // Extra time and penalties try the after-extra-time score first, then full time,
            // normal time and the running score.
            case ENDED_AFTER_EXTRA_TIME:
            case ENDED_AFTER_PENALTIES:
            case PENALTIES:
                if (overtimeScore != null) {
                    return overtimeScore;
                } else if (fulltimeScore != null) {
                    return fulltimeScore;
                } else if (normaltimeScore != null) {
                    return normaltimeScore;
                } else {
                    return currentScore;
                }

            // Any live status not listed above ends here and throws, so a new status value needs
            // its own case.
            default:
                throw new RuntimeException("All case statements not covered");
        }
    }

    /**
     * Gives the goals scored within one period by subtracting the cumulative score at the period's
     * start from the one at its end. The end score falls back to currentScore only while that
     * period is the live one. Returns null when the needed scores are missing or the period
     * reaches the default case.
     */
    public Score getScoreForPeriod(PeriodType period) {
        Integer homeGoals = null;
        Integer awayGoals = null;

        switch (period) {
            case FIRST_HALF:
            case HALF_TIME:
                if (halftimeScore != null) {
                    homeGoals = halftimeScore.getHomeTeamGoals();
                    awayGoals = halftimeScore.getAwayTeamGoals();
                } else if (matchLiveStatus == MatchLiveStatus.FIRST_HALF && currentScore != null) {
                    homeGoals = currentScore.getHomeTeamGoals();
                    awayGoals = currentScore.getAwayTeamGoals();
                }

                break;

            // Second-half goals use normal time, then the running score during the second half,
            // then full time, each minus the half-time score. Example: half time 1-0 and normal
            // time 3-1 give 2-1.
            case SECOND_HALF:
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
                    }
                }

                break;

            // For the first extra period, the end score is extra1, or the running score during
            // that period, minus normal time.
            case FIRST_EXTRA:
                if (normaltimeScore != null) {
                    if (extraTime1Score != null) {
                        homeGoals = extraTime1Score.getHomeTeamGoals() - normaltimeScore.getHomeTeamGoals();
                        awayGoals = extraTime1Score.getAwayTeamGoals() - normaltimeScore.getAwayTeamGoals();
                    } else if (matchLiveStatus == MatchLiveStatus.FIRST_EXTRA_TIME && currentScore != null) {
                        homeGoals = currentScore.getHomeTeamGoals() - normaltimeScore.getHomeTeamGoals();
                        awayGoals = currentScore.getAwayTeamGoals() - normaltimeScore.getAwayTeamGoals();
                    }
                }

                break;

            // For the second extra period, the end score is overtime, or the running score during
            // that period, minus the extra1 score.
            case SECOND_EXTRA:
                if (extraTime1Score != null) {
                    if (overtimeScore != null) {
                        homeGoals = overtimeScore.getHomeTeamGoals() - extraTime1Score.getHomeTeamGoals();
                        awayGoals = overtimeScore.getAwayTeamGoals() - extraTime1Score.getAwayTeamGoals();
                    } else if (matchLiveStatus == MatchLiveStatus.SECOND_EXTRA_TIME && currentScore != null) {
                        homeGoals = currentScore.getHomeTeamGoals() - extraTime1Score.getHomeTeamGoals();
                        awayGoals = currentScore.getAwayTeamGoals() - extraTime1Score.getAwayTeamGoals();
                    }
                }

                break;

            // Shoot-out goals are the penalties score minus overtime, else minus normal time.
            // Without a penalties score, during or after penalties, they are the running score
            // minus overtime or full time. Example: overtime 2-2 and penalties 6-5 give 4-3.
            case PENALTIES:
                if (penaltiesScore != null && overtimeScore != null) {
                    homeGoals = penaltiesScore.getHomeTeamGoals() - overtimeScore.getHomeTeamGoals();
                    awayGoals = penaltiesScore.getAwayTeamGoals() - overtimeScore.getAwayTeamGoals();
                } else {
                    if (penaltiesScore != null && normaltimeScore != null) {
                        homeGoals = penaltiesScore.getHomeTeamGoals() - normaltimeScore.getHomeTeamGoals();
                        awayGoals = penaltiesScore.getAwayTeamGoals() - normaltimeScore.getAwayTeamGoals();
                    } else {
                        if (matchLiveStatus == MatchLiveStatus.PENALTIES || matchLiveStatus == MatchLiveStatus.ENDED_AFTER_PENALTIES) {
                            if (currentScore != null) {
                                if (overtimeScore != null) {
                                    homeGoals = currentScore.getHomeTeamGoals() - overtimeScore.getHomeTeamGoals();
                                    awayGoals = currentScore.getAwayTeamGoals() - overtimeScore.getAwayTeamGoals();
                                } else if (fulltimeScore != null) {
                                    homeGoals = currentScore.getHomeTeamGoals() - fulltimeScore.getHomeTeamGoals();
                                    awayGoals = currentScore.getAwayTeamGoals() - fulltimeScore.getAwayTeamGoals();
                                }
                            }
                        }
                    }
                }

                // a negative difference falls back to the raw penalties score
                if (homeGoals != null && (homeGoals < 0 || awayGoals < 0)) {
                    // Example: penalties 3-1 against overtime 2-2 gives 1 and -1, so 3-1 is
                    // returned instead. Without a penalties score the negative values are kept.
                    // awayGoals is only tested once homeGoals is set, because every branch sets
                    // both together.
                    if (penaltiesScore != null) {
                        homeGoals = penaltiesScore.getHomeTeamGoals();
                        awayGoals = penaltiesScore.getAwayTeamGoals();
                    }
                }

                break;

            default:
                break;
        }

        // A period whose home goals cannot be derived gives null rather than 0-0.
        return homeGoals != null ? new Score(homeGoals, awayGoals) : null;
    }

    public SpecialCoverageType getSpecialCoverageType() {
        return specialCoverageType;
    }

    /**
     * Returns true when the given team leads by getScore and false when it trails. Returns null on
     * a draw, when there is no score, when either team is missing, or when the team is on neither
     * side; equals decides which side it is.
     */
    public Boolean getTeamLeading(Team team) {
        Score score = getScore();

        if (homeTeam != null && awayTeam != null && score != null) {
            Boolean isHome = null;

            if (score.getHomeTeamGoals() > score.getAwayTeamGoals()) {
                isHome = true;
            } else if (score.getHomeTeamGoals() < score.getAwayTeamGoals()) {
                isHome = false;
            }

            if (isHome == null) {
                return null;
            } else if (homeTeam.equals(team)) {
                return isHome;
            } else if (awayTeam.equals(team)) {
                return !isHome;
            }
        }

        return null;
    }

    /**
     * Returns the lowest non-negative priority of the two sides. If neither team is followed, the
     * away value is returned, which is -1 unless set otherwise. Example: home -1 and away 2 give
     * 2.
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

    public Tournament getTournament() {
        return tournament;
    }

    public UniqueTournament getUniqueTournament() {
        return uniqueTournament;
    }

    public Score getUserReportedFullTimeScore() {
        return userReportedFullTimeScore;
    }

    public WinnerType getWinner() {
        return winner;
    }

    /**
     * With a live status, only the three ended states count. Without one, any full-time or
     * user-reported score counts, and the clock is not checked.
     */
    public boolean hasBeenPlayed() {
        if (matchLiveStatus != null) {
            return (matchLiveStatus == MatchLiveStatus.ENDED || matchLiveStatus == MatchLiveStatus.ENDED_AFTER_EXTRA_TIME
                    || matchLiveStatus == MatchLiveStatus.ENDED_AFTER_PENALTIES);
        } else {
            return fulltimeScore != null || userReportedFullTimeScore != null;
        }
    }

    /**
     * Compares the device clock, not the server date, with kickoffAt; a null kickoffAt fails on
     * unboxing.
     */
    public boolean hasStarted() {
        Date now = new Date();
        return now.after(new Date(kickoffAt));
    }

    public boolean hasUserReportedScore() {
        return userReportedFullTimeScore != null;
    }

    public boolean isAnyTeamFollowed() {
        return homeTeamPriority >= 0 || awayTeamPriority >= 0;
    }

    public boolean isAwayTeamFollowed() {
        return awayTeamPriority >= 0;
    }

    public boolean isBothTeamsFollowed() {
        return homeTeamPriority >= 0 && awayTeamPriority >= 0;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isCompetitionFollowed() {
        return competitionFollowed;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isHomeTeamFollowed() {
        return homeTeamPriority >= 0;
    }

    /**
     * True for any non-null live status outside the paused, stopped, not-started and ended ones,
     * and false while the cancelled or postponed flag is set. A null status counts as not ongoing.
     */
    public boolean isMatchOngoing() {
        return !cancelled && !postponed && (matchLiveStatus != null && (matchLiveStatus != MatchLiveStatus.POSTPONED && matchLiveStatus != MatchLiveStatus
                .CANCELLED && matchLiveStatus != MatchLiveStatus.INTERRUPTED && matchLiveStatus != MatchLiveStatus.SUSPENDED && matchLiveStatus != MatchLiveStatus
                .ABANDONED && matchLiveStatus != MatchLiveStatus.START_DELAYED && matchLiveStatus != MatchLiveStatus.NOT_STARTED && matchLiveStatus != MatchLiveStatus.ENDED
                && matchLiveStatus != MatchLiveStatus.ENDED_AFTER_EXTRA_TIME && matchLiveStatus != MatchLiveStatus.ENDED_AFTER_PENALTIES));
    }

    public boolean isPostponed() {
        return postponed;
    }

    /**
     * homeTeam and awayTeam must be set, since equals is called on them. A team from neither side
     * counts as not followed.
     */
    public boolean isTeamFollowed(Team team) {
        if (homeTeam.equals(team)) {
            return homeTeamPriority >= 0;
        } else if (awayTeam.equals(team)) {
            return awayTeamPriority >= 0;
        } else {
            return false;
        }
    }

    public void setAggregatedScore(Score aggregatedScore) {
        this.aggregatedScore = aggregatedScore;
    }

    public void setAggregatedWinner(WinnerType aggregatedWinner) {
        this.aggregatedWinner = aggregatedWinner;
    }

    public void setAwayTeam(Team awayTeam) {
        this.awayTeam = awayTeam;
    }

    /**
     * Following stores priority 0 and unfollowing stores -1, replacing any priority set before.
     */
    public void setAwayTeamFollowed(boolean awayTeamFollowed) {
        awayTeamPriority = awayTeamFollowed ? 0 : -1;
    }

    public void setAwayTeamPriority(long awayTeamPriority) {
        this.awayTeamPriority = awayTeamPriority;
    }

    public void setAwayTeamRedCards(int awayTeamRedCards) {
        this.awayTeamRedCards = awayTeamRedCards;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setCompetitionFollowed(boolean competitionFollowed) {
        this.competitionFollowed = competitionFollowed;
    }

    public void setCurrentScore(Score currentScore) {
        this.currentScore = currentScore;
    }

    public void setExtraTime1Score(Score extraTime1Score) {
        this.extraTime1Score = extraTime1Score;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setFulltimeScore(Score fulltimeScore) {
        this.fulltimeScore = fulltimeScore;
    }

    public void setHalftimeScore(Score halftimeScore) {
        this.halftimeScore = halftimeScore;
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setHomeTeamFollowed(boolean homeTeamFollowed) {
        // Same rule as setAwayTeamFollowed, for the home side.
        homeTeamPriority = homeTeamFollowed ? 0 : -1;
    }

    public void setHomeTeamPriority(long homeTeamPriority) {
        this.homeTeamPriority = homeTeamPriority;
    }

    public void setHomeTeamRedCards(int homeTeamRedCards) {
        this.homeTeamRedCards = homeTeamRedCards;
    }

    /**
     * Stored as epoch milliseconds; null clears the kickoff.
     */
    public void setKickoffAt(Date kickoffAt) {
        this.kickoffAt = kickoffAt == null ? null : kickoffAt.getTime();
    }

    public void setLivePeriodStart(Date livePeriodStart) {
        this.livePeriodStart = livePeriodStart == null ? null : livePeriodStart.getTime();
    }

    /**
     * Reads the "live_period_start" JSON string. When Util.parseIsoDate returns null, the stored
     * value is left unchanged rather than cleared.
     */
    @JsonSetter("live_period_start")
    public void setLivePeriodStartFromString(String date) {
        Date livePeriodStart = Util.parseIsoDate(date);
        if (livePeriodStart != null) {
            this.livePeriodStart = livePeriodStart.getTime();
        }
    }

    public void setMatchLiveStatus(MatchLiveStatus matchLiveStatus) {
        this.matchLiveStatus = matchLiveStatus;
    }

    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    public void setNormaltimeScore(Score normaltimeScore) {
        this.normaltimeScore = normaltimeScore;
    }

    public void setOvertimeScore(Score overtimeScore) {
        this.overtimeScore = overtimeScore;
    }

    public void setPenaltiesScore(Score penaltiesScore) {
        this.penaltiesScore = penaltiesScore;
    }

    public void setPostponed(boolean postponed) {
        this.postponed = postponed;
    }

    public void setPreviousLegId(Long previousLegId) {
        this.previousLegId = previousLegId;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * What a list header names the match by, as model.remote.Match's descriptor: the tournament's addon
     * name, else its round's name (plural for a header over several matches), else its matchday; null
     * when none applies (the fixtures lists' day headers).
     */
    public static String getMatchDescriptor(Context context, Match match, boolean inPlural) {
        // An empty or null addon name falls through to the round checks.
        if (match.getTournament() != null && match.getTournament().getAddonName() != null
                && match.getTournament().getAddonName().length() > 0) {
            return match.getTournament().getAddonName();
        }
        // RoundType.NONE is skipped, so it never matches. A missing roundNameId compares as 0.
        for (RoundType type : RoundType.values()) {
            if (type != RoundType.NONE && type.getId() == match.getRoundNameId()) {
                return type.getDescriptionString(inPlural, context);
            }
        }
        // Reads the field directly; a round of 0 or below gives no matchday label.
        if (match.round > 0) {
            return context.getString(se.velrivik.livescore.R.string.matchdayXd, match.round);
        }
        return null;
    }

    public void setRound(int round) {
        this.round = round;
    }

    /**
     * Read where a match is copied (screens/coupon/coupon_card toCouponMatch).
     */
    public int getRound() {
        return round;
    }

    public void setRoundNameId(Long roundNameId) {
        this.roundNameId = roundNameId;
    }

    /**
     * Spreads a map of named scores onto the score fields. Unknown keys are ignored, and a key
     * absent from the map leaves its field unchanged. Full time is not among these keys; it comes
     * from "ft_score".
     */
    public void setScore(HashMap<String, Score> score) {
        if (score != null) {
            for (String key : score.keySet()) {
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
     * A team on neither side changes nothing. homeTeam and awayTeam must be set.
     */
    public void setTeamFollowed(Team team, boolean followed) {
        if (homeTeam.equals(team)) {
            setHomeTeamFollowed(followed);
        } else if (awayTeam.equals(team)) {
            setAwayTeamFollowed(followed);
        }
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    public void setUniqueTournament(UniqueTournament uniqueTournament) {
        this.uniqueTournament = uniqueTournament;
    }

    public void setUserReportedFullTimeScore(Score userReportedFullTimeScore) {
        this.userReportedFullTimeScore = userReportedFullTimeScore;
    }

    public void setWinner(WinnerType winner) {
        this.winner = winner;
    }

    /**
     * Returns an empty string unless both teams are set.
     */
    public String toString(Context context) {
        if (homeTeam != null && awayTeam != null) {
            return homeTeam.getNameWithDescription(context) + " - " + awayTeam.getNameWithDescription(context);
        } else {
            return "";
        }
    }

    /**
     * Two overloads feed the int version: this one adds a zero offset, and the next turns the
     * server date into seconds since period start.
     */
    private String getDisplayMatchMinute(RemoteService service, boolean displayMark) {
        return getDisplayMatchMinute(service, displayMark, 0);
    }

    private String getDisplayMatchMinute(RemoteService service, boolean displayMark, int timeDiffOffset) {
        return getDisplayMatchMinute(getSecondsSincePeriodStart(service), displayMark, timeDiffOffset);
    }

    public String getServerTime() {
        return null;
    }

    /**
     * Builds the displayed match minute; returns "?" when the seconds since period start are unknown (-1).
     */
    private String getDisplayMatchMinute(int secondsSincePeriodStart, boolean displayMark, int timeDiffOffset) {
        // The mark after the minute is dropped when displayMark is false.
        String mark = (!displayMark) ? "" : "’";
        // A missing or non-positive period start shows 0 before the seconds are checked, so "?"
        // only appears when the server date is unknown.
        if (livePeriodStart == null || livePeriodStart <= 0) {
            return "0" + mark;
        }

        if (secondsSincePeriodStart == -1) {
            return "?";
        }

        // Whole minutes into the current period plus the offset. toMinutes truncates, so 2699
        // seconds give 44.
        long minute = TimeUnit.SECONDS.toMinutes(secondsSincePeriodStart) + timeDiffOffset;

        if (cancelled || postponed || minute < 0) {
            return "0" + mark;
        }

        String minuteDisplay = null;

        // Extended coverage lifts the per-period caps below and shows the exact minute even past
        // them.
        boolean extendedCoverage = specialCoverageType == SpecialCoverageType.EXTENDED_COVERAGE;

        if (matchLiveStatus != null) {
            switch (matchLiveStatus) {
                case INTERRUPTED:
                case SUSPENDED:
                    // Paused matches ignore the elapsed time and show the minute at which the
                    // current period started, counted from kickoff plus one. Example: a period
                    // that started 30 minutes 20 seconds after kickoff gives 30 + 1 = 31.
                    long temp = livePeriodStart - kickoffAt;
                    temp = temp / 1000; // to seconds
                    temp = temp / 60; // to minutes
                    temp += 1; // adds a minute

                    if (temp < 0) {
                        minuteDisplay = "0" + mark;
                    } else {
                        minuteDisplay = String.format(Locale.getDefault(), "%d" + mark, temp);
                    }

                    break;

                case STARTED:
                    // With no half known, the display is capped at 90 and shows 90 followed by the
                    // mark and a plus beyond that. This and the other plus formats pass no locale.
                    if (extendedCoverage || minute <= 90) {
                        minuteDisplay = String.format(Locale.getDefault(), "%d" + mark, minute);
                    } else {
                        minuteDisplay = String.format("%d" + mark + "+", 90);
                    }

                    break;

                case FIRST_HALF:
                    // Example: 47 minutes into the first half without extended coverage shows 45
                    // followed by the mark and a plus.
                    if (extendedCoverage || minute <= 45) {
                        minuteDisplay = String.format(Locale.getDefault(), "%d" + mark, minute);
                    } else {
                        minuteDisplay = String.format("%d" + mark + "+", 45);
                    }

                    break;

                case HALF_TIME:
                    minuteDisplay = "45" + mark;
                    break;

                case SECOND_HALF:
                    // Second-half minutes are counted from the period start and offset by 45, so
                    // 12 minutes in shows 57. Past 45 minutes the display is held at 90 with no
                    // plus.
                    if (extendedCoverage || minute <= 45) {
                        minuteDisplay = String.format(Locale.getDefault(), "%d" + mark, minute + 45);
                    } else {

                        minuteDisplay = "90" + mark;
                    }

                    break;

                case AWAITING_EXTRA_TIME:
                    minuteDisplay = "90" + mark;
                    break;

                case OVERTIME:
                    // OVERTIME treats extra time as one 30-minute span counted from 90 and is held
                    // at 120 beyond it.
                    if (extendedCoverage || minute <= 30) {
                        minuteDisplay = String.format(Locale.getDefault(), "%d" + mark, minute + 90);
                    } else {

                        minuteDisplay = "120" + mark;
                    }

                    break;

                case FIRST_EXTRA_TIME:
                    // The first extra period shows 90 plus the period minute and is held at 105
                    // after 15 minutes.
                    if (extendedCoverage || minute <= 15) {
                        minuteDisplay = String.format(Locale.getDefault(), "%d" + mark, minute + 90);
                    } else {
                        minuteDisplay = "105" + mark;
                    }

                    break;

                case EXTRA_TIME_HALFTIME:
                    minuteDisplay = "105" + mark;
                    break;

                case SECOND_EXTRA_TIME:
                    // The second extra period adds 105 to the period minute and is held at 120
                    // after 15 minutes.
                    if (extendedCoverage || minute <= 15) {
                        minuteDisplay = String.format(Locale.getDefault(), "%d" + mark, minute + 105);
                    } else {
                        minuteDisplay = "120" + mark;
                    }

                    break;

                // Ended and waiting states show the last minute of their phase, not the elapsed
                // time.
                case ENDED:
                    minuteDisplay = "90" + mark;
                    break;

                case AWAITING_PENALTIES:
                case PENALTIES:
                case ENDED_AFTER_EXTRA_TIME:
                case ENDED_AFTER_PENALTIES:
                    minuteDisplay = "120" + mark;
                    break;
            }
        }

        // A null status, or one with no case above, shows 0.
        if (minuteDisplay == null) {
            minuteDisplay = "0" + mark;
        }

        return minuteDisplay;
    }

    /**
     * Leaves out redCardCounts, sortKey, previousLegId and userReportedFullTimeScore.
     */
    @Override
    public String toString() {
        return super.toString() + "\nMatch{" +
                "aggregatedWinner=" + aggregatedWinner +
                ", winner=" + winner +
                ", cancelled=" + cancelled +
                ", currentScore=" + currentScore +
                ", fulltimeScore=" + fulltimeScore +
                ", halftimeScore=" + halftimeScore +
                ", normaltimeScore=" + normaltimeScore +
                ", overtimeScore=" + overtimeScore +
                ", matchLiveStatus=" + matchLiveStatus +
                ", kickoffAt=" + kickoffAt +
                ", livePeriodStart=" + livePeriodStart +
                ", postponed=" + postponed +
                ", homeTeam=" + homeTeam +
                ", awayTeam=" + awayTeam +
                ", homeTeamRedCards=" + homeTeamRedCards +
                ", awayTeamRedCards=" + awayTeamRedCards +
                ", uniqueTournament=" + uniqueTournament +
                ", mediaCount=" + mediaCount +
                ", specialCoverageType=" + specialCoverageType +
                ", penaltiesScore=" + penaltiesScore +
                ", aggregatedScore=" + aggregatedScore +
                ", extraTime1Score=" + extraTime1Score +
                ", followed=" + followed +
                ", competitionFollowed=" + competitionFollowed +
                ", homeTeamPriority=" + homeTeamPriority +
                ", awayTeamPriority=" + awayTeamPriority +
                ", round=" + round +
                ", tournament=" + tournament +
                ", roundNameId=" + roundNameId +
                '}';
    }

    /** The red cards per side (MatchRemote.toMatch). */
    public void setRedCardCounts(int[] redCardCounts) {
        this.redCardCounts = redCardCounts;
    }

    /**
     * Read where a match is copied (screens/coupon/coupon_card toCouponMatch).
     */
    public int[] getRedCardCounts() {
        return redCardCounts;
    }

    public void setSpecialCoverageType(SpecialCoverageType specialCoverageType) {
        this.specialCoverageType = specialCoverageType;
    }
}

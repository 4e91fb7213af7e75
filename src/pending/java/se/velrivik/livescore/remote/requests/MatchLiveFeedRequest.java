/*
 * Fetches the live feed of one match from "/live_feeds_v2/{matchId}" and turns it into a single
 * MatchLiveFeedResponse. The reply is read as an array of partial objects. While parsing, Jackson
 * drives the setters of MatchLiveFeedResponse: the event setters append to one shared feeds list,
 * and the statistics, scores, live table, penalty shot and period start setters convert raw maps,
 * lists or strings into model objects. mergeResponses then folds the elements into one output and
 * stamps the match id on what it keeps, and the home or away team id on team-bound items. The etag
 * is keyed by the match id.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.CardLiveFeed;
import se.velrivik.livescore.model.remote.Etag;
import se.velrivik.livescore.model.remote.GoalLiveFeed;
import se.velrivik.livescore.model.remote.InjuryLiveFeed;
import se.velrivik.livescore.model.remote.Lineup;
import se.velrivik.livescore.model.remote.LiveFeed;
import se.velrivik.livescore.model.remote.LiveFeedTimeStamp;
import se.velrivik.livescore.model.remote.LiveTableLiveFeed;
import se.velrivik.livescore.model.remote.Manager;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.MatchLineups;
import se.velrivik.livescore.model.remote.MatchLiveFeed;
import se.velrivik.livescore.model.remote.Media;
import se.velrivik.livescore.model.remote.MissedGoalLiveFeed;
import se.velrivik.livescore.model.remote.MissedPenaltyLiveFeed;
import se.velrivik.livescore.model.remote.PenaltyAwardedLiveFeed;
import se.velrivik.livescore.model.remote.PenaltyShotLiveFeed;
import se.velrivik.livescore.model.remote.PlayerOfTheMatchFeed;
import se.velrivik.livescore.model.remote.Referee;
import se.velrivik.livescore.model.remote.Stat;
import se.velrivik.livescore.model.remote.StoppageTimeFeed;
import se.velrivik.livescore.model.remote.SubstitutionLiveFeed;
import se.velrivik.livescore.model.remote.TeamLiveFeed;
import se.velrivik.livescore.model.remote.TournamentTableEntry;

public class MatchLiveFeedRequest extends ApiRequest {

    /**
     * The match id is part of the request path. All three ids are copied onto the parsed objects
     * in mergeResponses.
     */
    private final Long matchId;
    private final Long awayTeamId;
    private final Long homeTeamId;

    @Override protected Object parseResponse(@Nullable final JsonParser jp) throws IOException {
        return parseFeed(jp);
    }

    public MatchLiveFeedRequest(final ForzaApplication application, final Long matchId, final Long homeTeamId, final Long awayTeamId) {
        super(application, "/live_feeds_v2/" + matchId, true, true);
        this.matchId = matchId;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
    }

    /**
     * The match id is set on the etag before the base configuration runs.
     */
    @Override void configureEtag(final Etag etag) {
        etag.setObjectId(matchId);
        super.configureEtag(etag);
    }

    protected MatchLiveFeedResponse parseFeed(@Nullable final JsonParser jp) throws IOException {
        // A null parser, or one without an input source, gives an empty response rather than null.
        // Its list fields start as empty lists.
        if (jp != null && jp.getInputSource() != null) {
            final ObjectMapper objectMapper = createMapper();
            try {
                // Thanks to ACCEPT_SINGLE_VALUE_AS_ARRAY in createMapper, a reply that is a single
                // object is read as a one-element array.
                return mergeResponses(objectMapper.readValue(jp, MatchLiveFeedResponse[].class));
            } catch (final JsonMappingException e) {
                // Mapping errors are printed and turned into an empty response. Other IOExceptions
                // reach the caller.
                e.printStackTrace();
                return new MatchLiveFeedResponse();
            }
        } else {
            return new MatchLiveFeedResponse();
        }
    }

    @NonNull private ObjectMapper createMapper() {
        final ObjectMapper objectMapper = Util.getObjectMapper(true);
        // A fresh mapper is built and configured on each parse.
        objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);

        // Timestamps are read as GMT. The Z is matched as a literal character, so a timestamp
        // written with a numeric offset fails to parse. A new SimpleDateFormat per mapper avoids
        // sharing that non-thread-safe class.
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        objectMapper.setDateFormat(df);
        return objectMapper;
    }

    // merges the separate parts of the feed into one response and tags them with match and team ids
    private MatchLiveFeedResponse mergeResponses(final MatchLiveFeedResponse[] responses) {
        final MatchLiveFeedResponse output = new MatchLiveFeedResponse();
        // A null or empty array gives an empty output.
        if (responses == null || responses.length == 0) {
            return output;
        }
        // Each element adds only its first non-empty section, checked in this order: feeds, live
        // table metadata, scores, status, period start, live table, statistics, media, lineups.
        // Any later section in the same element is dropped. The list sections add up across
        // elements, while a later element's single-valued section replaces an earlier one.
        for (final MatchLiveFeedResponse response : responses) {
            if (!response.getFeeds().isEmpty()) {
                output.getFeeds().addAll(response.getFeeds());
            } else if (response.getLiveTableMetaData() != null) {
                output.setLiveTableMetaData(response.getLiveTableMetaData());
                output.getLiveTableMetaData().setMatchId(matchId);
            } else if (response.getScores() != null) {
                // By this point setScores has already turned the "home:away" strings into Score
                // objects, so the map is copied as is.
                output.setScoresWithObjects(response.getScores());
            } else if (response.getStatus() != null) {
                output.setStatus(response.getStatus());
            } else if (response.getCurrentPeriodStart() != null) {
                output.setPeriodStamp(response.getCurrentPeriodStart());
                // The stamp from setCurrentPeriodStart carries only the updatedAt date, so the
                // match id is added here.
                output.getCurrentPeriodStart().setMatchId(matchId);
            } else if (response.getLiveTable() != null) {
                output.setLiveTable(response.getLiveTable());
                for (final TournamentTableEntry tournamentTableEntry : output.getLiveTable().getLiveTableEntries()) {
                    tournamentTableEntry.setMatchId(matchId);
                }
            } else if (!response.getStatistics().isEmpty()) {
                output.getStatistics().addAll(response.getStatistics());
                // The loop covers every statistic gathered so far, so earlier ones get the same
                // match id again.
                for (final Stat stat : output.getStatistics()) {
                    stat.setMatchId(matchId);
                }
            } else if (!response.getMedia().isEmpty()) {
                output.getMedia().addAll(response.getMedia());
                for (final Media media : output.getMedia()) {
                    media.setMatchId(matchId);
                }
            } else if (response.getLineups() != null) {
                output.setMatchLineups(response.getLineups());
                // A side missing from the lineups is skipped. The home lineup gets homeTeamId and
                // the away lineup gets awayTeamId.
                final Lineup homeTeamLineup = output.getLineups().getHomeTeamLineup();
                if (homeTeamLineup != null) {
                    homeTeamLineup.setMatchId(matchId);
                    homeTeamLineup.setTeamId(homeTeamId);
                }

                final Lineup awayTeamLineup = output.getLineups().getAwayTeamLineup();
                if (awayTeamLineup != null) {
                    awayTeamLineup.setMatchId(matchId);
                    awayTeamLineup.setTeamId(awayTeamId);
                }
            }
        }
        // The ids go on the feeds only after all elements are merged, so every feed gets them no
        // matter which element it came from.
        for (final LiveFeed feed : output.getFeeds()) {
            feed.setMatchId(matchId);
            if (feed instanceof TeamLiveFeed) {
                // For example, a team feed whose isHomeTeam is false gets awayTeamId.
                Long teamId = ((TeamLiveFeed) feed).isHomeTeam() ? homeTeamId : awayTeamId;
                ((TeamLiveFeed) feed).setTeamId(teamId);
            }
        }
        return output;
    }


    /**
     * Serves as the Jackson target for each array element and also as the merged output. In both
     * uses the list fields start non-null.
     */
    public static class MatchLiveFeedResponse {
        @JsonProperty("status") Match.LiveStatus status;
        @JsonProperty("livetable_metadata") LiveFeedTimeStamp liveTableMetaData;
        /**
         * Keyed by the server's score key, with each value built from a "home:away" string.
         */
        HashMap<String, Match.Score> scores;
        /**
         * Shared sink for every event setter below, so one element can add several feeds in the
         * order they appear in the JSON.
         */
        List<LiveFeed> feeds = new ArrayList<>();
        LiveTableLiveFeed liveTable;
        LiveFeedTimeStamp currentPeriodStart;
        Collection<Stat> statistics = new ArrayList<>();
        List<Media> media = new ArrayList<>();
        MatchLineups lineups;

        public List<LiveFeed> getFeeds() {
            return feeds;
        }

        @JsonSetter("motm_meta") public void setMotm(final PlayerOfTheMatchFeed motm) {
            // Appends to feeds rather than storing a field, so the man-of-the-match entry is
            // merged and id-stamped like any other feed.
            feeds.add(motm);
        }

        public void setReferee(final Referee referee) {
            feeds.add(referee);
        }

        public LiveFeedTimeStamp getLiveTableMetaData() {
            return liveTableMetaData;
        }

        public void setLiveTableMetaData(final LiveFeedTimeStamp liveTableMetaData) {
            this.liveTableMetaData = liveTableMetaData;
        }

        public HashMap<String, Match.Score> getScores() {
            return scores;
        }

        /**
         * Converts the raw "home:away" strings right away. Malformed or null entries are left out
         * of the map.
         */
        public void setScores(final HashMap<String, String> scores) {
            this.scores = toScoreMap(scores);
        }

        public void setScoresWithObjects(final HashMap<String, Match.Score> scores) {
            this.scores = scores;
        }

        public LiveFeedTimeStamp getCurrentPeriodStart() {
            return currentPeriodStart;
        }

        /**
         * Unlike the other setters it returns the stamp it stored. mergeResponses uses it to copy
         * an existing stamp without wrapping it again.
         */
        public LiveFeedTimeStamp setPeriodStamp(final LiveFeedTimeStamp currentPeriodStart) {
            this.currentPeriodStart = currentPeriodStart;
            return currentPeriodStart;
        }

        /**
         * A null holder leaves the field unset. Only its date is kept, as the updatedAt of a new timestamp.
         */
        @JsonSetter("current_period_start") public void setCurrentPeriodStart(final CurrentPeriodStartHolder currentPeriodStart) {
            if (currentPeriodStart == null) {
                return;
            }
            // A fresh stamp is built whose updatedAt is the period start. Nothing else from the
            // holder is kept.
            final LiveFeedTimeStamp currentStart = new LiveFeedTimeStamp();
            currentStart.setUpdatedAt(currentPeriodStart.getPeriodStart());
            this.currentPeriodStart = currentStart;
        }

        public Match.LiveStatus getStatus() {
            return status;
        }

        public void setStatus(final Match.LiveStatus status) {
            this.status = status;
        }

        public void setManager(final Manager manager) {
            feeds.add(manager);
        }

        public void setMatch(final MatchLiveFeed matchLiveFeed) {
            feeds.add(matchLiveFeed);
        }

        public void setCard(final CardLiveFeed cardLiveFeed) {
            feeds.add(cardLiveFeed);
        }

        public void setInjury(final InjuryLiveFeed injuryLiveFeed) {
            feeds.add(injuryLiveFeed);
        }

        public void setStoppageTime(final StoppageTimeFeed stoppageTimeFeed) {
            feeds.add(stoppageTimeFeed);
        }

        public void setSubstitution(final SubstitutionLiveFeed substitutionLiveFeed) {
            feeds.add(substitutionLiveFeed);
        }

        public void setGoal(final GoalLiveFeed goalLiveFeed) {
            feeds.add(goalLiveFeed);
        }

        public void setMissedGoal(final MissedGoalLiveFeed missedGoalLiveFeed) {
            feeds.add(missedGoalLiveFeed);
        }

        public void setPenaltyAwarded(final PenaltyAwardedLiveFeed penaltyAwardedLiveFeed) {
            feeds.add(penaltyAwardedLiveFeed);
        }

        public void setMissedPenalty(final MissedPenaltyLiveFeed missedPenaltyLiveFeed) {
            feeds.add(missedPenaltyLiveFeed);
        }

        public LiveTableLiveFeed getLiveTable() {
            return liveTable;
        }

        @JsonSetter("penalty_shot") public void setPenaltyShot(final HashMap penaltyShotFeed) {
            // Built from the raw map by PenaltyShotLiveFeed. A null result adds nothing.
            final PenaltyShotLiveFeed penaltyShotLiveFeed = PenaltyShotLiveFeed.initWithHashMap(penaltyShotFeed);
            if (penaltyShotLiveFeed != null) {
                feeds.add(penaltyShotLiveFeed);
            }
        }

        @JsonSetter("livetable") public void setLiveTable(final ArrayList<HashMap> liveTable) {
            // The raw list of row maps is wrapped into a LiveTableLiveFeed.
            this.liveTable = new LiveTableLiveFeed(liveTable);
        }

        public void setLiveTable(final LiveTableLiveFeed liveTable) {
            this.liveTable = liveTable;
        }

        public Collection<Stat> getStatistics() {
            return statistics;
        }

        @JsonSetter("statistics") public void setStatistics(final LinkedHashMap<String, String> statistics) {
            // The LinkedHashMap keeps the server's key order, so the statistics list follows the
            // order of the JSON.
            this.statistics = toStatList(statistics);
        }

        public void setStatistics(final Collection<Stat> statistics) {
            this.statistics = statistics;
        }

        public void setMedia(final List<Media> media) {
            this.media = media;
        }

        public List<Media> getMedia() {
            return media;
        }

        public MatchLineups getLineups() {
            return lineups;
        }

        @JsonSetter("lineups") public void setMatchLineups(final MatchLineups lineups) {
            this.lineups = lineups;
        }

        // server values have the form "home:away"
        private ArrayList<Stat> toStatList(final LinkedHashMap<String, String> loadedStatistics) {
            final ArrayList<Stat> statList = new ArrayList<>();
            for (final String key : loadedStatistics.keySet()) {
                // Keys that fromServerStat does not recognise are skipped.
                final Stat.StatType statType = Stat.StatType.fromServerStat(key);
                if (statType != null) {
                    try {
                        final String valueString = loadedStatistics.get(key);
                        // For example, "3:5" gives home 3 and away 5. A value with no colon fails
                        // on parts[1], and a null value fails on split. Either way the catch below
                        // skips that stat.
                        final String[] parts = valueString.split(":");
                        final Stat stat = new Stat();
                        stat.setStatType(statType);
                        stat.setHomeStatNumber(Integer.valueOf(parts[0]));
                        stat.setAwayStatNumber(Integer.valueOf(parts[1]));
                        statList.add(stat);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return statList;
        }

        @NonNull private HashMap<String, Match.Score> toScoreMap(final HashMap<String, String> loadedScores) {
            final HashMap<String, Match.Score> scoreResult = new HashMap<>();
            for (final String key : loadedScores.keySet()) {
                final String serverScore = loadedScores.get(key);
                if (serverScore == null) {
                    continue;
                }
                // For example, "2:1" becomes Score(2, 1). "2:1:0" also gives Score(2, 1) because
                // only the first two parts are read. A value without a colon or with non-numbers
                // is left out silently.
                final String[] split = serverScore.split(":");
                try {
                    final Integer homeScore = Integer.valueOf(split[0]);
                    final Integer awayScore = Integer.valueOf(split[1]);
                    scoreResult.put(key, new Match.Score(homeScore, awayScore));
                } catch (final NumberFormatException | IndexOutOfBoundsException ignored) {
                }
            }
            return scoreResult;
        }
    }

    /**
     * Jackson target for the current_period_start object. Only its date is kept, read through
     * setCurrentPeriodStart and unwrapped by the outer setter.
     */
    public static class CurrentPeriodStartHolder {
        Date periodStart;

        public Date getPeriodStart() {
            return periodStart;
        }

        public void setCurrentPeriodStart(final Date updatedAt) {
            this.periodStart = updatedAt;
        }
    }
}

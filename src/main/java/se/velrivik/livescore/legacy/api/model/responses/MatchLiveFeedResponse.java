/*
 * Holds one match's live-feed payload as Jackson fills it, and reshapes some raw JSON forms on the
 * way in. The setters for single events (card, goal, injury, manager, match, missed goal, missed
 * penalty, penalty awarded, penalty shot, referee, stoppage time, substitution) do not replace a
 * field. Each one appends to the shared feeds list, so feeds holds mixed event kinds in call
 * order. Other setters convert their input: a period-start holder becomes a timestamp, a
 * live-table list of maps is wrapped, and a statistics map is parsed into Stat pairs. Feeds,
 * statistics and media start as empty lists, while scores, liveTable, status and the timestamps
 * stay null until set.
 */
package se.velrivik.livescore.legacy.api.model.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import se.velrivik.livescore.legacy.api.model.entities.CardLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.CurrentPeriodStartHolder;
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.InjuryLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.LiveFeedTimeStamp;
import se.velrivik.livescore.model.remote.old_entities.LiveTableLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.Manager;
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus;
import se.velrivik.livescore.legacy.api.model.entities.Media;
import se.velrivik.livescore.legacy.api.model.entities.MissedGoalLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.MissedPenaltyLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.PenaltyAwardedLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.PenaltyShotLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.Referee;
import se.velrivik.livescore.legacy.api.model.entities.Score;
import se.velrivik.livescore.legacy.api.model.entities.Stat;
import se.velrivik.livescore.legacy.api.model.entities.StoppageTimeFeed;
import se.velrivik.livescore.legacy.api.model.entities.SubstitutionLiveFeed;

/**
 * The lineups property in the JSON is skipped during deserialization and reaches no setter.
 */
@JsonIgnoreProperties("lineups")
public class MatchLiveFeedResponse {
    private HashMap<String, Score> scores;

    private LiveTableLiveFeed liveTable;

    private LiveFeedTimeStamp currentPeriodStart;

    /**
     * Shared target of every single-event setter. It starts empty so the first append never meets
     * null, and repeated calls keep adding entries.
     */
    private List<LiveFeed> feeds = new ArrayList<>();

    /**
     * Empty until one of the two setStatistics overloads replaces it.
     */
    private Collection<Stat> statistics = new ArrayList<>();

    private List<Media> media = new ArrayList<>();

    @JsonProperty("livetable_metadata")
    private LiveFeedTimeStamp liveTableMetaData;

    @JsonProperty("status")
    private MatchLiveStatus status;

    public LiveFeedTimeStamp getCurrentPeriodStart() {
        return currentPeriodStart;
    }

    public List<LiveFeed> getFeeds() {
        return feeds;
    }

    public LiveTableLiveFeed getLiveTable() {
        return liveTable;
    }

    public LiveFeedTimeStamp getLiveTableMetaData() {
        return liveTableMetaData;
    }

    public List<Media> getMedia() {
        return media;
    }


    public HashMap<String, Score> getScores() {
        return scores;
    }

    public Collection<Stat> getStatistics() {
        return statistics;
    }


    public MatchLiveStatus getStatus() {
        return status;
    }

    /**
     * Appends rather than assigns, so two cards give two entries in feeds.
     */
    public void setCard(CardLiveFeed card) {
        feeds.add(card);
    }

    /**
     * The JSON wraps the start time in a holder. It is unwrapped into a LiveFeedTimeStamp so it
     * has the same type as the other timestamps. A null holder leaves the field unset.
     */
    @JsonSetter("current_period_start")
    public void setCurrentPeriodStart(CurrentPeriodStartHolder holder) {
        if (holder == null) {
            return;
        }
        LiveFeedTimeStamp feedTimeStamp = new LiveFeedTimeStamp();
        feedTimeStamp.setUpdatedAt(holder.getCurrentPeriodStart());
        this.currentPeriodStart = feedTimeStamp;
    }


    public void setGoal(GoalLiveFeed goal) {
        feeds.add(goal);
    }

    public void setInjury(InjuryLiveFeed injury) {
        feeds.add(injury);
    }

    /**
     * Jackson uses this overload for the livetable key because of the annotation. The overload
     * that takes a LiveTableLiveFeed is for code that already has the wrapped object.
     */
    @JsonSetter("livetable")
    public void setLiveTable(ArrayList<HashMap> liveTable) {
        this.liveTable = new LiveTableLiveFeed(liveTable);
    }

    public void setLiveTableMetaData(LiveFeedTimeStamp liveTableMetaData) {
        this.liveTableMetaData = liveTableMetaData;
    }

    public void setManager(Manager manager) {
        feeds.add(manager);
    }

    public void setMatch(MatchLiveFeed match) {
        feeds.add(match);
    }

    public void setMedia(List<Media> media) {
        this.media = media;
    }

    public void setMissedGoal(MissedGoalLiveFeed goal) {
        feeds.add(goal);
    }

    public void setMissedPenalty(MissedPenaltyLiveFeed missedPenalty) {
        feeds.add(missedPenalty);
    }

    public void setPenaltyAwarded(PenaltyAwardedLiveFeed penaltyAwarded) {
        feeds.add(penaltyAwarded);
    }

    @JsonSetter("penalty_shot")
    public void setPenaltyShot(HashMap hashMap) {
        // Any map that initWithHashMap turns into null is dropped, so feeds never gets a null
        // entry from this setter.
        PenaltyShotLiveFeed penaltyShot = PenaltyShotLiveFeed.initWithHashMap(hashMap);
        if (penaltyShot != null) {
            feeds.add(penaltyShot);
        }
    }

    public void setReferee(Referee referee) {
        feeds.add(referee);
    }


    /**
     * The string-valued map is converted to Score objects. setScoresWithObjects stores an already
     * converted map as it is.
     */
    public void setScores(HashMap<String, String> scores) {
        this.scores = Score.initWithHashMap(scores);
    }

    /**
     * Replaces the whole map, as setScores does.
     */
    public void setScoresWithObjects(HashMap<String, Score> scores) {
        this.scores = scores;
    }

    /**
     * Parses the server's key-to-"home:away" map into Stat objects. Keys that are unknown or
     * malformed drop out, as parseStatistics shows.
     */
    @JsonSetter("statistics")
    public void setStatistics(LinkedHashMap<String, String> json) {
        this.statistics = parseStatistics(json);
    }

    public void setStatus(MatchLiveStatus status) {
        this.status = status;
    }

    public void setStoppageTime(StoppageTimeFeed stoppageTime) {
        feeds.add(stoppageTime);
    }

    public void setSubstitution(SubstitutionLiveFeed substitution) {
        feeds.add(substitution);
    }

    /**
     * Returns the value it stores, because a Java assignment is an expression.
     */
    public LiveFeedTimeStamp setCurrentPeriodStart2(LiveFeedTimeStamp currentPeriodStart) {
        return this.currentPeriodStart = currentPeriodStart;
    }

    public void setLiveTable(LiveTableLiveFeed liveTableLiveFeed) {
        this.liveTable = liveTableLiveFeed;
    }

    public void setStatistics(Collection<Stat> statistics) {
        this.statistics = statistics;
    }

    /**
     * Walks the keys in insertion order, because the map is a LinkedHashMap, so the stats keep the
     * server's order. json must be non-null, since keySet is called outside the try. Each value is
     * split on ':'. For example, "12:5" gives home 12 and away 5, and "3:1:2" gives 3 and 1 with
     * the rest ignored.
     */
    private ArrayList<Stat> parseStatistics(LinkedHashMap<String, String> json) {
        ArrayList<Stat> stats = new ArrayList<>();
        for (String key : json.keySet()) {
            Stat.StatType statType = Stat.StatType.fromServerStat(key);
            // Server keys with no matching StatType are skipped silently.
            if (statType == null) {
                continue;
            }
            try {
                String statString = json.get(key);
                String[] numbers = statString.split(":");
                Stat stat = new Stat();
                stat.setStatType(statType);
                stat.setHomeStatNumber(Integer.valueOf(numbers[0]));
                stat.setAwayStatNumber(Integer.valueOf(numbers[1]));
                stats.add(stat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stats;
    }

}

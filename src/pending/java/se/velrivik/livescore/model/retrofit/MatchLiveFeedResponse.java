/*
 * Collects one match's live feed data as Jackson binds it. Setters for cards, goals, injuries,
 * substitutions and similar events each append to the single liveFeed list rather than replace it,
 * so the list keeps every event in the order the setters are called. Annotated setters reshape raw
 * JSON values on the way in. Statistics strings become Stat objects, the live table's list of maps
 * becomes a LiveTableLiveFeed, a period start holder becomes a LiveFeedTimeStamp, and a penalty
 * shot map is added only when its factory returns an object. Getters return the internal
 * collections themselves, not copies.
 */
package se.velrivik.livescore.model.retrofit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import se.velrivik.livescore.model.remote.old_entities.CardLiveFeed;
import se.velrivik.livescore.model.remote.old_entities.GoalLiveFeed;
import se.velrivik.livescore.model.remote.old_entities.InjuryLiveFeed;
import se.velrivik.livescore.model.remote.old_entities.LiveFeed;
import se.velrivik.livescore.model.remote.old_entities.LiveFeedTimeStamp;
import se.velrivik.livescore.model.remote.old_entities.LiveTableLiveFeed;
import se.velrivik.livescore.model.remote.old_entities.Manager;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.MatchLiveFeed;
import se.velrivik.livescore.model.remote.old_entities.MatchLiveStatus;
import se.velrivik.livescore.model.remote.old_entities.Media;
import se.velrivik.livescore.model.remote.old_entities.MissedGoalLiveFeed;
import se.velrivik.livescore.model.remote.old_entities.MissedPenaltyLiveFeed;
import se.velrivik.livescore.model.remote.old_entities.PenaltyAwardedLiveFeed;
import se.velrivik.livescore.model.remote.old_entities.PenaltyShotLiveFeed;
import se.velrivik.livescore.model.remote.old_entities.Referee;
import se.velrivik.livescore.model.remote.old_entities.Stat;
import se.velrivik.livescore.model.remote.old_entities.StoppageTimeFeed;
import se.velrivik.livescore.model.remote.old_entities.SubstitutionLiveFeed;

/**
 * Any lineups property in the input is skipped instead of being bound.
 */
@JsonIgnoreProperties(value = {"lineups"})
public class MatchLiveFeedResponse {
    // Set by either setCurrentPeriodStart overload; the annotated one wraps the holder's Date in a
    // new timestamp first.
    private LiveFeedTimeStamp currentPeriodStart;
    private LiveTableLiveFeed liveTable;
    @JsonProperty("livetable_metadata")
    private LiveFeedTimeStamp liveTableMetaData;
    @JsonProperty("status")
    private MatchLiveStatus status;
    // Starts empty so every event setter can append without a null check, and getLiveFeed returns
    // this same list, so a caller's changes to it show up here.
    private List<LiveFeed> liveFeed = new ArrayList<>();
    private Collection<Stat> matchStats = new ArrayList<>();
    // Has no initial value, so getScores returns null until setScores or setScoresWithObjects
    // runs; both replace the whole map.
    private HashMap<String, Match.Score> scores;
    private List<Media> media = new ArrayList<>();

    // Turns each key with a known StatType into a Stat, keeping the LinkedHashMap's key order. For
    // example, "5:3" gives home 5 and away 3, and "1:2:3" keeps only the first two parts. Keys
    // that fromServerStat maps to null are skipped. A value with no colon, a non-numeric part or a
    // null value throws inside the try, so only that entry is dropped after its stack trace is
    // printed. A null map throws before the loop starts.
    private ArrayList<Stat> buildMatchStats(LinkedHashMap<String, String> elements) {
        ArrayList<Stat> stats = new ArrayList<>();
        for (String key : elements.keySet()) {
            Stat.StatType serverStat = Stat.StatType.fromServerStat(key);

            if (serverStat != null) {
                try {
                    String[] statsValue = elements.get(key).split(":");
                    Stat newStats = new Stat();
                    newStats.setStatType(serverStat);
                    newStats.setHomeStatNumber(Integer.valueOf(statsValue[0]));
                    newStats.setAwayStatNumber(Integer.valueOf(statsValue[1]));
                    stats.add(newStats);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return stats;
    }

    public LiveFeedTimeStamp getCurrentPeriodStart() {
        return currentPeriodStart;
    }

    public List<LiveFeed> getLiveFeed() {
        return liveFeed;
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

    public HashMap<String, Match.Score> getScores() {
        return scores;
    }

    public Collection<Stat> getStatistics() {
        return matchStats;
    }

    public MatchLiveStatus getStatus() {
        return status;
    }

    public void setCard(CardLiveFeed card) {
        liveFeed.add(card);
    }

    // Unlike the annotated overload, stores the given timestamp as is and returns that same object
    // to the caller.
    public LiveFeedTimeStamp setCurrentPeriodStart(LiveFeedTimeStamp timestamp) {
        this.currentPeriodStart = timestamp;
        return timestamp;
    }

    public void setGoal(GoalLiveFeed goal) {
        liveFeed.add(goal);
    }

    public void setInjury(InjuryLiveFeed injury) {
        liveFeed.add(injury);
    }

    // The raw list of maps goes straight to the LiveTableLiveFeed constructor, replacing any table
    // set earlier.
    @JsonSetter("livetable")
    public void setLiveTable(ArrayList<HashMap> lineItems) {
        liveTable = new LiveTableLiveFeed(lineItems);
    }

    public void setLiveTableMetaData(LiveFeedTimeStamp liveTableMetaData) {
        this.liveTableMetaData = liveTableMetaData;
    }

    public void setManager(Manager manager) {
        liveFeed.add(manager);
    }

    public void setMatch(MatchLiveFeed matchLiveFeed) {
        liveFeed.add(matchLiveFeed);
    }

    // Replaces the list outright, so passing null makes getMedia return null.
    public void setMedia(List<Media> media) {
        this.media = media;
    }

    public void setMissedGoal(MissedGoalLiveFeed missedGoal) {
        liveFeed.add(missedGoal);
    }

    public void setMissedPenalty(MissedPenaltyLiveFeed missedPenalty) {
        liveFeed.add(missedPenalty);
    }

    public void setPenaltyAwarded(PenaltyAwardedLiveFeed penaltyAwarded) {
        liveFeed.add(penaltyAwarded);
    }

    // The factory's result is appended only when it is non-null, so a map it returns null for adds
    // nothing to liveFeed.
    @JsonSetter("penalty_shot")
    public void setPenaltyShot(HashMap penaltyShotHashMap) {
        PenaltyShotLiveFeed penaltyShotLiveFeed = PenaltyShotLiveFeed.initWithHashMap(penaltyShotHashMap);
        if (penaltyShotLiveFeed != null) {
            liveFeed.add(penaltyShotLiveFeed);
        }
    }

    public void setReferee(Referee referee) {
        liveFeed.add(referee);
    }

    // Stores whatever Match.Score.initWithHashMap builds from the string map, replacing any scores
    // set before.
    public void setScores(HashMap<String, String> scores) {
        this.scores = Match.Score.initWithHashMap(scores);
    }

    public void setScoresWithObjects(HashMap<String, Match.Score> scores) {
        this.scores = scores;
    }

    // Each call replaces matchStats with a newly built list, so statistics from an earlier call
    // are dropped rather than merged.
    @JsonSetter("statistics")
    public void setStatistics(LinkedHashMap<String, String> statistics) {
        matchStats = buildMatchStats(statistics);
    }

    public void setStatus(MatchLiveStatus status) {
        this.status = status;
    }

    public void setStoppageTime(StoppageTimeFeed stoppageTime) {
        liveFeed.add(stoppageTime);
    }

    public void setSubstitution(SubstitutionLiveFeed substitution) {
        liveFeed.add(substitution);
    }

    // Wraps the holder's Date in a new LiveFeedTimeStamp via setUpdatedAt. A null holder throws
    // NullPointerException, while a null Date is passed through unchanged.
    @JsonSetter("current_period_start")
    public void setCurrentPeriodStart(CurrentPeriodStartHolder currentPeriodStart){
        LiveFeedTimeStamp timeStamp = new LiveFeedTimeStamp();
        timeStamp.setUpdatedAt(currentPeriodStart.getCurrentPeriodStart());
        this.currentPeriodStart = timeStamp;
    }

    // Takes an already built table and skips the map conversion done by the annotated overload.
    public void setLiveTable(LiveTableLiveFeed liveTable) {
        this.liveTable = liveTable;
    }

    // Stores the given collection itself, without passing it through buildMatchStats.
    public void setStatistics(Collection<Stat> matchStats) {
        this.matchStats = matchStats;
    }

}

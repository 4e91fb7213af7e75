package se.velrivik.livescore.model;

/**
 * One player's line in a competition's top scorer list, as the legacy top scorer requests read it
 * (the fields legacy TopScorerRemote names).
 */
public class TopScorer {

    private long id;
    private String name;
    private long countryId;
    private long clubTeamId;
    private String countryName;
    private String clubTeamName;
    private int goals;
    private double minsPerGoal;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public long getClubTeamId() {
        return clubTeamId;
    }

    public void setClubTeamId(long clubTeamId) {
        this.clubTeamId = clubTeamId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getClubTeamName() {
        return clubTeamName;
    }

    public void setClubTeamName(String clubTeamName) {
        this.clubTeamName = clubTeamName;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public double getMinsPerGoal() {
        return minsPerGoal;
    }

    public void setMinsPerGoal(double minsPerGoal) {
        this.minsPerGoal = minsPerGoal;
    }

    /** Minutes per goal to the nearest whole minute, as the list shows and filters it. */
    public long getRoundedMinsPerGoal() {
        return Math.round(minsPerGoal);
    }
}

package se.velrivik.livescore.legacy.api.model.entities;

/**
 * Team live-feed entry for a substitution, holding the id and name of the player coming in and of
 * the player going out; the ids are boxed and may be null.
 */
public class SubstitutionLiveFeed extends TeamLiveFeed {

    private static final long serialVersionUID = -2091321308158628456L;

    private String playerInName;

    private String playerOutName;

    private Long playerInId;

    private Long playerOutId;


    public Long getPlayerInId() {
        return playerInId;
    }

    public String getPlayerInName() {
        return playerInName;
    }

    public Long getPlayerOutId() {
        return playerOutId;
    }

    public String getPlayerOutName() {
        return playerOutName;
    }

    public void setPlayerInId(Long playerInId) {
        this.playerInId = playerInId;
    }

    public void setPlayerInName(String playerInName) {
        this.playerInName = playerInName;
    }

    public void setPlayerOutId(Long playerOutId) {
        this.playerOutId = playerOutId;
    }

    public void setPlayerOutName(String playerOutName) {
        this.playerOutName = playerOutName;
    }

    /**
     * Unlike GoalLiveFeed.toString, this prints the inherited id through getId alongside the
     * substitution fields.
     */
    @Override
    public String toString() {
        return "SubstitutionLiveFeed{" +
                "id=" + getId() +
                ", playerInName='" + playerInName + '\'' +
                ", playerOutName='" + playerOutName + '\'' +
                ", playerInId=" + playerInId +
                ", playerOutId=" + playerOutId +
                '}';
    }
}

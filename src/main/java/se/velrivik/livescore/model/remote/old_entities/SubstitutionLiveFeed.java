/*
 * Live feed item for a substitution. On top of TeamLiveFeed, it holds the name and id of the
 * player coming on and of the player going off.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.io.Serializable;

public class SubstitutionLiveFeed extends TeamLiveFeed implements Serializable {

    private static final long serialVersionUID = -2091321308158628456L;
    private String playerInName;
    /**
     * Ids are boxed, so an unknown player's id stays null.
     */
    private Long playerInId;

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

    private String playerOutName;
    private Long playerOutId;

    /**
     * Shows the id read through getId plus the four player fields; a null name prints as null
     * inside the quotes.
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

/*
 * A node in a playoff bracket tree that Jackson fills from JSON. Each node holds a match, optional
 * left and right children, and optional overrides for the home and away team names. The shown flag
 * is left out of JSON and starts as true. The depth helpers walk the children recursively, and
 * getRoundOfShownSegment turns the number of left steps down to a shown node into a round type.
 */
package se.velrivik.livescore.activities.playofftree;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class PlayoffTree implements Serializable {

    @JsonProperty("match")
    protected Match match;

    @JsonProperty("left_child")
    protected PlayoffTree leftChild;

    @JsonProperty("right_child")
    protected PlayoffTree rightChild;

    @JsonProperty("home_team_name")
    protected String homeTeamNameOverride;

    @JsonProperty("away_team_name")
    protected String awayTeamNameOverride;

    /**
     * A null value counts as not shown in isShown.
     */
    @JsonIgnore(true)
    private Boolean shown = true;

    /**
     * Goes down left children until it reaches a shown node, adding 1 on the way back for each
     * step. Suppose the root is hidden and its left child is shown: that gives 0 + 1 = 1. If no
     * node on the left spine is shown, the result is the number of steps to the last left node.
     */
    private int countDepthOfShownSegment(int currentDepth) {
        boolean hasLeftNode = leftChild != null;
        ForzaLogger.log("shownsegmentdu", isShown() + " " + currentDepth + " " + hasLeftNode);
        if (isShown()) {
            return currentDepth;
        } else if (hasLeftNode) {
            return leftChild.countDepthOfShownSegment(currentDepth) + 1;
        } else {
            return currentDepth;
        }
    }


    /**
     * Counts nodes along one path, taking the left child where there is one and the right child
     * only when the left is missing; a leaf counts as 1. A root with two leaf children gives 2.
     */
    public int calculateDepth() {
        boolean hasLeft = leftChild != null;
        boolean hasRight = rightChild != null;
        if (!hasLeft && !hasRight) {
            return 1;
        }
        return (hasLeft ? leftChild.calculateDepth() : rightChild.calculateDepth()) + 1;
    }

    public String getAwayTeamNameOverride() {
        return awayTeamNameOverride;
    }

    public String getHomeTeamNameOverride() {
        return homeTeamNameOverride;
    }

    public PlayoffTree getLeftChild() {
        return leftChild;
    }

    /**
     * Height of the given subtree in nodes, taking the taller side; null gives 0 and a leaf gives
     * 1. It works on the argument, not on this node.
     */
    public int getLevel(PlayoffTree tree) {
        if (tree == null) {
            return 0;
        }

        int leftLevel = getLevel(tree.getLeftChild());
        int rightLevel = getLevel(tree.getRightChild());

        if (leftLevel > rightLevel) {
            return leftLevel + 1;
        }

        return rightLevel + 1;
    }

    public Match getMatch() {
        return match;
    }

    public PlayoffTree getRightChild() {
        return rightChild;
    }


    /**
     * The step count doubles as the tree level: 0 maps to FINAL and 1 to SEMIFINAL.
     */
    public PlayoffTreeFragment.TournamentRoundType getRoundOfShownSegment() {
        int countDepth = countDepthOfShownSegment(0);
        ForzaLogger.log("shownsegment", countDepth + " " + PlayoffTreeFragment.TournamentRoundType.getRoundForTreeLevel(countDepth));
        return PlayoffTreeFragment.TournamentRoundType.getRoundForTreeLevel(countDepth);
    }

    public Boolean getShown() {
        return shown;
    }

    public boolean isShown() {
        // Null unboxes to false here instead of throwing.
        return this.shown != null ? this.shown.booleanValue() : false;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public void setShown(Boolean shown) {
        // When the value is true, match must be non-null, because its id is logged.
        if (shown == true) {
            ForzaLogger.log("nodeshowint", "SHOW " + match.getId());
        }
        this.shown = shown;
    }

    @Override
    public String toString() {
        return "PlayoffTree{" + "match=" + match + ", leftChild=" + leftChild + ", rightChild=" + rightChild + ", homeTeamNameOverride='" + homeTeamNameOverride + '\'' + ", awayTeamNameOverride='" + awayTeamNameOverride + '\'' + ", shown=" + shown + '}';
    }
}

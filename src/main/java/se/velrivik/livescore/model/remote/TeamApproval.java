/*
 * Holds a team's approval ratings for three roles: squad, coach and chairman. Each role has total
 * and recent yes/no counts plus the current user's vote. Jackson maps the squad, coach and
 * chairman JSON properties onto the three Approval subclasses, and annotated setters unpack the
 * total and recent vote objects into plain counters. The subclasses differ only in the string
 * resource they name for their label. The outer methods combine the three approvals, for example
 * to check whether the user has voted or to find the largest vote count.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.R;

public class TeamApproval implements Serializable {

    private static final long serialVersionUID = 2811097864788077075L;

    /**
     * All three approvals start as empty instances with zero counts, so the combining methods can
     * call into them even when the JSON lacks a role.
     */
    @JsonProperty("squad")
    private SquadApproval squadApproval = new SquadApproval();

    /**
     * The JSON key coach maps to the manager approval, matching the coach_approval key returned by
     * getManagerRemoteString.
     */
    @JsonProperty("coach")
    private ManagerApproval managerApproval = new ManagerApproval();

    @JsonProperty("chairman")
    private ChairmanApproval chairmanApproval = new ChairmanApproval();

    private Team team;
    private Date lastVotedDate;

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public SquadApproval getSquadApproval() {
        return squadApproval;
    }

    public void setSquadApproval(SquadApproval squadApproval) {
        this.squadApproval = squadApproval;
    }

    public ManagerApproval getManagerApproval() {
        return managerApproval;
    }

    public void setManagerApproval(ManagerApproval managerApproval) {
        this.managerApproval = managerApproval;
    }

    public ChairmanApproval getChairmanApproval() {
        return chairmanApproval;
    }

    public void setChairmanApproval(ChairmanApproval chairmanApproval) {
        this.chairmanApproval = chairmanApproval;
    }

    public Date getLastVotedDate() {
        return lastVotedDate;
    }

    public void setLastVotedDate(Date lastVotedDate) {
        this.lastVotedDate = lastVotedDate;
    }

    public static class ManagerApproval extends Approval {
        @Override
        public int getDescriptionText() {
            return R.string.manager;
        }
    }

    public static class SquadApproval extends Approval {
        @Override
        public int getDescriptionText() {
            return R.string.squad;
        }
    }

    public static class ChairmanApproval extends Approval {
        @Override
        public int getDescriptionText() {
            return R.string.chairman;
        }
    }

    /**
     * Base for one role's rating. The counters are ints that default to 0, and the user's vote is
     * a Boolean where null means not voted.
     */
    public static abstract class Approval implements Serializable {

        private static final long serialVersionUID = -5019816653421991287L;

        /**
         * true or false records the user's yes or no vote. Because setUserVote takes a primitive,
         * that setter cannot reset the vote to null.
         */
        private Boolean userVote;
        private int totalYesVotes;
        private int totalNoVotes;
        private int recentYesVotes;
        private int recentNoVotes;

        /**
         * Unpacks a total object with yes and no counts into the two total counters. A null object
         * is ignored, and the previous counts stay in place.
         */
        @JsonSetter("total")
        public void setTotalVotes(Votes votes) {
            if (votes == null) {
                return;
            }
            this.totalYesVotes = votes.yes;
            this.totalNoVotes = votes.no;
        }

        /**
         * Same as setTotalVotes, but for the recent counters.
         */
        @JsonSetter("recent")
        public void setRecentVotes(Votes votes) {
            if (votes == null) {
                return;
            }
            this.recentYesVotes = votes.yes;
            this.recentNoVotes = votes.no;
        }

        public void setUserVote(boolean vote) {
            this.userVote = vote;
        }

        public Boolean getUserVote() {
            return userVote;
        }

        public boolean hasUserVote() {
            return userVote != null;
        }


        public int getTotalVotes() {
            return totalYesVotes + totalNoVotes;
        }

        public int getRecentVotes() {
            return recentYesVotes + recentNoVotes;
        }

        /**
         * Share of yes votes, from 0 to 1. The 1.f factor forces float division; int division
         * would give 0 for any split short of all yes. Example: 3 yes and 1 no gives 0.75. With no
         * votes it returns 0 instead of dividing by zero.
         */
        public float getTotalApprovalResult() {
            if (getTotalVotes() > 0) {
                return 1.f * totalYesVotes / getTotalVotes();
            } else {
                return 0.f;
            }
        }

        /**
         * Same calculation, over the recent counters.
         */
        public float getRecentApprovalResult() {
            if (getRecentVotes() > 0) {
                return 1.f * recentYesVotes / getRecentVotes();
            } else {
                return 0.f;
            }
        }


        public int getTotalYesVotes() {
            return totalYesVotes;
        }

        public void setTotalYesVotes(int totalYesVotes) {
            this.totalYesVotes = totalYesVotes;
        }

        public int getTotalNoVotes() {
            return totalNoVotes;
        }

        public void setTotalNoVotes(int totalNoVotes) {
            this.totalNoVotes = totalNoVotes;
        }

        public int getRecentYesVotes() {
            return recentYesVotes;
        }

        public void setRecentYesVotes(int recentYesVotes) {
            this.recentYesVotes = recentYesVotes;
        }

        public int getRecentNoVotes() {
            return recentNoVotes;
        }

        public void setRecentNoVotes(int recentNoVotes) {
            this.recentNoVotes = recentNoVotes;
        }

        /**
         * Returns a string resource id for the role's label.
         */
        public abstract int getDescriptionText();

        @Override
        public String toString() {
            return "Approval{" +
                    "userVote=" + userVote +
                    ", totalYesVotes=" + totalYesVotes +
                    ", totalNoVotes=" + totalNoVotes +
                    ", recentYesVotes=" + recentYesVotes +
                    ", recentNoVotes=" + recentNoVotes +
                    '}';
        }

        /**
         * Each role has a fixed remote key, e.g. chairman_approval here.
         */
        public static String getChairmanRemoteString() {
            return "chairman_approval";
        }

        public static String getManagerRemoteString() {
            return "coach_approval";
        }

        public static String getSquadRemoteString() {
            return "squad_approval";
        }

        /**
         * Target type for the total and recent JSON objects; the setters above read only its yes
         * and no counts.
         */
        public static class Votes {
            private int no;
            private int yes;

            public int getYes() {
                return yes;
            }

            public void setYes(int yes) {
                this.yes = yes;
            }

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }
        }

    }

    /**
     * True when the user has voted in at least one of the three roles; hasVotedAll requires all
     * three.
     */
    public boolean hasVotedAny() {
        return squadApproval.getUserVote() != null || managerApproval.getUserVote() != null || chairmanApproval.getUserVote() != null;
    }

    public boolean hasVotedAll() {
        return squadApproval.getUserVote() != null && managerApproval.getUserVote() != null && chairmanApproval.getUserVote() != null;
    }


    /**
     * Builds a new list on each call, in the fixed order manager, chairman, squad. It holds the
     * approval objects themselves, so changes made through the list affect this TeamApproval.
     */
    public Collection<TeamApproval.Approval> getApprovalList() {
        Collection<TeamApproval.Approval> list = new ArrayList<>();
        list.add(managerApproval);
        list.add(chairmanApproval);
        list.add(squadApproval);
        return list;
    }

    public int getTotalVotes() {
        return managerApproval.getTotalVotes()
                + chairmanApproval.getTotalVotes()
                + squadApproval.getTotalVotes();
    }

    /**
     * Largest total among the three roles; for example, totals of 10, 4 and 7 give 10.
     */
    public int getHighestVoteCount() {
        return Math.max(managerApproval.getTotalVotes(), Math.max(chairmanApproval.getTotalVotes(), squadApproval.getTotalVotes()));
    }

    @Override
    public String toString() {
        return "TeamApproval{" +
                "team=" + team +
                ", squadApproval=" + squadApproval +
                ", managerApproval=" + managerApproval +
                ", chairmanApproval=" + chairmanApproval +
                ", lastVotedDate=" + lastVotedDate +
                '}';
    }
}

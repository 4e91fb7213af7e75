package se.velrivik.livescore.model.remote;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;


/**
 * One league table of a tournament: its rows (one per team), the name of the table (e.g. a
 * group's) beside the tournament's, and when it was last updated.
 */
public class TournamentTable implements Serializable {

    private String name;
    private String addonName;
    private se.velrivik.livescore.model.remote.Tournament tournament;
    private Collection<TournamentTableEntry> entries;
    private Date timeStamp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddonName() {
        return addonName;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public se.velrivik.livescore.model.remote.Tournament getTournament() {
        return tournament;
    }

    public void setTournament(se.velrivik.livescore.model.remote.Tournament tournament) {
        this.tournament = tournament;
    }

    public Collection<TournamentTableEntry> getEntries() {
        return entries;
    }

    public void setEntries(Collection<TournamentTableEntry> entries) {
        this.entries = entries;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
}

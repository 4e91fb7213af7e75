/*
 * Wraps a collection of tournament table entries, either passed in directly or built from raw
 * maps.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import se.velrivik.livescore.model.remote.TournamentTableEntry;

public class LiveTableLiveFeed {
    private final Collection<TournamentTableEntry> liveTableEntries;

    public Collection<TournamentTableEntry> getLiveTableEntries() {
        return liveTableEntries;
    }

    /**
     * Stores the given collection reference as-is.
     */
    public LiveTableLiveFeed(Collection<TournamentTableEntry> liveTableEntries) {
        this.liveTableEntries = liveTableEntries;
    }

    /**
     * Each map's "table_entry" value is handed to TournamentTableEntry.initWithHashMap. Entries
     * for which it returns null are skipped, so the result can be shorter than the input list.
     */
    public LiveTableLiveFeed(ArrayList<HashMap> entries) {
        liveTableEntries = new ArrayList<TournamentTableEntry>();
        for (HashMap<String, Object> entry : entries) {
            TournamentTableEntry tournamentTableEntry = TournamentTableEntry
                    .initWithHashMap((HashMap) entry.get("table_entry"));
            if (tournamentTableEntry != null)
                liveTableEntries.add(tournamentTableEntry);
        }
    }
}

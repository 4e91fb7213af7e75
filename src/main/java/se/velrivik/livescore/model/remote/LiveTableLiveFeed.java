/*
 * Holds live league table entries, built either from already parsed entries or from raw maps.
 */
package se.velrivik.livescore.model.remote;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class LiveTableLiveFeed {
    private final Collection<TournamentTableEntry> liveTableEntries;

    /**
     * Each element must be a map whose table_entry value is itself a map. Entries for which
     * initWithHashMap returns null are dropped, so the result can be shorter than the input.
     */
    public LiveTableLiveFeed(ArrayList<HashMap> hashMap) {
        liveTableEntries = new ArrayList<>();
        ArrayList<HashMap> aliveTableEntries = hashMap;
        for (HashMap hash : aliveTableEntries) {
            TournamentTableEntry object = TournamentTableEntry.initWithHashMap((HashMap) hash.get("table_entry"));
            if (object != null) liveTableEntries.add(object);
        }
    }

    /**
     * Keeps the given collection itself, not a copy.
     */
    public LiveTableLiveFeed(Collection<TournamentTableEntry> tableEntries) {
        liveTableEntries = tableEntries;
    }

    public Collection<TournamentTableEntry> getLiveTableEntries() {
        return liveTableEntries;
    }
}

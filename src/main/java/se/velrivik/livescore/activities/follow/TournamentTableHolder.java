package se.velrivik.livescore.activities.follow;

import java.util.Collection;

import se.velrivik.livescore.model.TournamentTableItem;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * Supplies tables, followed team ids, display settings and theme to TournamentTableFragment.
 */
public interface TournamentTableHolder {

    Collection<Long> getCurrentTeamIds();

    TournamentTableItem getTable(long id);

    boolean shouldShowFullTables();

    ForzaTheme getForzaTheme();

    /** Fetches the tables again (a table page's pull to refresh); blocking, off the main thread. */
    void fetchRemote();
}

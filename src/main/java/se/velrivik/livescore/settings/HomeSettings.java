/*
 * Keeps the home screen's favorite team ids and match ids in SharedPreferences. Favorite teams are
 * stored as one comma-separated string, so adding or removing reads the whole list, edits it and
 * writes it back through saveFavoriteTeamIds. Match ids are stored as a string set and converted
 * to and from Long on each call.
 */
package se.velrivik.livescore.settings;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.utils.android.SharedPreferencesUtil;

public class HomeSettings {

    private final SharedPreferences preferences;

    public HomeSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private String toCommaSeparatedString(Collection<Long> ids) {
        ForzaLogger.logDebug("favzz", "To Comma Sep string: " + TextUtils.join(",", ids));
        // An empty collection yields an empty string, which is also the default read back when the
        // key is absent.
        return TextUtils.join(",", ids);
    }

    private void removeFavoriteTeams(Collection<Team> teams) {
        Collection<Long> ids = Util.toLongList(preferences.getString("home_favorite_teams", ""));
        for (Team t : teams) {
            ForzaLogger.logDebug("favzz", "REMOVE: " + t.getId());
            // Removes by id from the list read at the start of the call. Ids of teams that are not
            // in the list are ignored.
            ids.remove(t.getId());
        }
        saveFavoriteTeamIds(ids);
    }

    private void saveFavoriteTeamIds(Collection<Long> ids) {
        ForzaLogger.logDebug("favzz", "SET: " + ids);
        preferences.edit().putString("home_favorite_teams", toCommaSeparatedString(ids)).apply();
    }

    public void addFavoriteTeam(Team team) {
        addFavoriteTeams(Collections.singleton(team));
    }

    public Collection<Long> getMatchIds() {
        Set<String> strSet = SharedPreferencesUtil.getStrSet(preferences, "home_match_ids");
        ForzaLogger.logDebug("HomeSettings", "get profile matches " + strSet);
        Collection<Long> longSet = new ArrayList<Long>();
        for (String i: strSet) {
            // Each stored entry must be a decimal number, or Long.valueOf throws
            // NumberFormatException.
            longSet.add(Long.valueOf(i));
        }
        return longSet;
    }

    public void setMatchIds(Collection<Long> profileMatches) {
        // A set drops repeated ids, so saving 5, 5 and 8 stores only "5" and "8".
        Set<String> strSet = new LinkedHashSet<String>();
        for (Long l : profileMatches) {
            strSet.add(String.valueOf(l));
        }
        ForzaLogger.logDebug("HomeSettings", "set profile matches " + strSet);
        preferences.edit().putStringSet("home_match_ids", strSet).apply();
    }

    public void setFavoriteTeamIds(Collection<Long> teams) {
        saveFavoriteTeamIds(teams);
    }

    public List<Long> getFavoriteTeamIds() {
        return Util.toLongList(preferences.getString("home_favorite_teams", ""));
    }

    private void addFavoriteTeams(Collection<Team> teams) {
        Collection<Long> currentFavorites = getFavoriteTeamIds();
        for (Team t : teams) {
            // Ids are appended to the list read back. If it holds 3 and 7, adding team 9 saves
            // "3,7,9".
            currentFavorites.add(t.getId());
        }
        ForzaLogger.logDebug("favzz", "ADD: " + currentFavorites);
        saveFavoriteTeamIds(currentFavorites);
    }

    public void removeFavoriteTeam(Team team) {
        removeFavoriteTeams(Collections.singleton(team));
    }

}

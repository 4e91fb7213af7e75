/*
 * Lets the playoff tree fragment read the match id, theme and tree data from its host activity.
 */
package se.velrivik.livescore.activities.playofftree;

import se.velrivik.livescore.theme.ForzaTheme;

public interface PlayoffTreeHolder {
    long getMatchId();

    ForzaTheme getPlayoffTheme();

    PlayoffTreeWrapper getPlayoffTreeWrapper();
}

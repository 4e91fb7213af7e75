/*
 * Callback that receives a team and its new follow state.
 */
package se.velrivik.livescore.activities.newsetup;

import se.velrivik.livescore.legacy.api.model.entities.Team;

public interface OnFollowChangedListener {
    void onFollowChanged(Team team, boolean isFollowed);
}

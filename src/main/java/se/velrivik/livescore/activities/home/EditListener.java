package se.velrivik.livescore.activities.home;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;

/**
 * Receives an item's removal at an index, or its move between two positions.
 */
public interface EditListener {
    void onTeamRemoved(final IdObject object, int index);

    void onTeamMoved(IdObject object, int from, int to);
}

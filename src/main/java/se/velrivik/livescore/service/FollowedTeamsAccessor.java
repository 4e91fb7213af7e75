/*
 * Bound Android service whose onBind hands every client the same LocalBinder instance; the binder,
 * the callback interface and the followedTeams field declare no members or uses here.
 */
package se.velrivik.livescore.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Collection;

import se.velrivik.livescore.model.remote.Team;

public class FollowedTeamsAccessor extends android.app.Service {
    private Collection<Team> followedTeams = null;
    private final IBinder binder = new LocalBinder();

    public interface FollowedTeamCallback {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
    public class LocalBinder extends Binder {
    }
}

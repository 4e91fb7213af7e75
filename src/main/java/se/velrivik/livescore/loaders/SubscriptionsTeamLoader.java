/*
 * Loads in the background a team's subscriptions, scoped to the tournaments collection given at
 * construction, plus the device registration token. It returns both in one holder.
 */
package se.velrivik.livescore.loaders;

import android.app.Activity;

import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.TokenAndObjectSubscriptionHolder;
import se.velrivik.livescore.settings.SettingsHelper;

public class SubscriptionsTeamLoader extends LsLoader<TokenAndObjectSubscriptionHolder> {

    private Team team;
    private Collection<UniqueTournament> tournaments;

    public SubscriptionsTeamLoader(final Activity context, Team team, Collection<UniqueTournament> tournaments) {
        super(context);
        this.team = team;
        this.tournaments = tournaments;
    }

    @Override
    public TokenAndObjectSubscriptionHolder loadInBackground() {

        String token = SettingsHelper.getRegistrationId(getActivity());
        // Both the team and the tournaments collection go to the service as given. The result's
        // scope therefore depends on which tournaments the caller passed.
        final Collection subscriptions = getForzaApplication().getSubscriptionService().getTeamSubscriptions(team, tournaments);
        return new TokenAndObjectSubscriptionHolder(token, subscriptions);
    }

}

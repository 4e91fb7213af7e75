/*
 * Loads in the background the current subscriptions for one match, plus the device registration
 * token. It hands both back together in one holder.
 */
package se.velrivik.livescore.loaders;

import android.app.Activity;

import java.util.Collection;

import se.velrivik.livescore.misc.TokenAndObjectSubscriptionHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.settings.SettingsHelper;

public class SubscriptionsMatchLoader extends LsLoader<TokenAndObjectSubscriptionHolder> {

    private Match match;

    public SubscriptionsMatchLoader(final Activity context, final Match match) {
        super(context);
        this.match = match;
    }

    @Override
    public TokenAndObjectSubscriptionHolder loadInBackground() {
        String token = SettingsHelper.getRegistrationId(getActivity());

        // Takes the match given at construction. If that match is null, the service receives null.
        final Collection subscriptions = getForzaApplication().getSubscriptionService().getMatchSubscriptions(match);

        return new TokenAndObjectSubscriptionHolder(token, subscriptions);
    }

}

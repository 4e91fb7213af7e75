/*
 * Loads the stored subscriptions for one IdObject in the background, together with the device's
 * registration token. It returns both in one holder, so the caller gets them in a single result.
 */
package se.velrivik.livescore.loaders;

import android.app.Activity;

import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.misc.TokenAndSubscriptionHolder;
import se.velrivik.livescore.settings.SettingsHelper;

public class SubscriptionsCompetitionLoader extends LsLoader<TokenAndSubscriptionHolder> {

    private IdObject idObject;

    public SubscriptionsCompetitionLoader(final Activity context, final IdObject idObject) {
        super(context);
        this.idObject = idObject;
    }



    @Override
    public TokenAndSubscriptionHolder loadInBackground() {
        // The service returns a raw Collection, which is passed to the holder unchanged.
        final Collection subscriptions = this.getForzaApplication().getSubscriptionService().getSubscriptionsFor(idObject);

        // The token is read from the settings through the Activity kept by LsLoader.
        String token = SettingsHelper.getRegistrationId(getActivity());

        return new TokenAndSubscriptionHolder(token, subscriptions);
    }

}

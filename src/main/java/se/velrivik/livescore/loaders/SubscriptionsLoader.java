/*
 * Loads, off the main thread, the subscriptions held for one object, as the loader's result
 * collection.
 */
package se.velrivik.livescore.loaders;

import android.app.Activity;

import java.util.Collection;

import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;

public class SubscriptionsLoader extends LsLoader<Collection<Subscription<? extends IdObject>>> {

	/**
	 * The object whose subscriptions are fetched; fixed at construction.
	 */
	private IdObject idObject;

	public SubscriptionsLoader(final Activity context, IdObject idObject) {
		super(context);
		this.idObject = idObject;
	}

	@Override
	public Collection<Subscription<? extends IdObject>> loadInBackground() {
		// The object's subscriptions: SubscriptionService.getSubscriptionsFor (getApplication is LsLoader.getForzaApplication).
		return getForzaApplication().getSubscriptionService().getSubscriptionsFor(idObject);
	}

}

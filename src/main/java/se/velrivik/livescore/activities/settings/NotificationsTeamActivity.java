/*
 * Per-object notification settings: the activity hosts TypesFragment and sets its title, adding
 * the team's name as subtitle when the object is a legacy Team. The fragment reads the object from
 * the intent, loads its subscribed types on a background task, then shows every selectable type
 * with the subscribed ones checked. Each switch marks the object's notification status as
 * customized at once and subscribes or unsubscribes that single type in the background.
 */
package se.velrivik.livescore.activities.settings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.NotificationLockedAndDisabledAdapter;
import se.velrivik.livescore.common.ListFragmentActivity;
import se.velrivik.livescore.common.SelectAllHeaderSwitchListFragment;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.service.SubscriptionService;
import se.velrivik.livescore.SettingsHelper;

/**
 * A team's notifications, opened with the team as "idObject" by the older team pages, match list
 * and notification center: a switch a notification type, on for the types the team is subscribed to.
 */
public class NotificationsTeamActivity extends ListFragmentActivity {

	public NotificationsTeamActivity() {
		super(new TypesFragment());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.teamNotifications);
		// Only a legacy Team gets a subtitle; a match object or a missing extra leaves it empty.
		IdObject team = TypesFragment.objectOf(this);
		if (team instanceof Team) {
			setSubtitle(((Team) team).getName());
		}
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The types of the screen's object (a team's "idObject", a match's "matchObject"): a type switched
	 * on is subscribed for the object, one switched off unsubscribed, and the object keeps its own
	 * (customized) types from then on.
	 */
	public static class TypesFragment extends SelectAllHeaderSwitchListFragment<NotificationLockedAndDisabledAdapter, NotificationType> {

		public TypesFragment() {
			super(R.layout.notifications, R.layout.matchinfo_lineup_header);
		}

		/**
		 * Prefers "idObject" and falls back to "matchObject"; it returns null when both are
		 * missing and throws ClassCastException if the extra is not an IdObject.
		 */
		static IdObject objectOf(android.app.Activity activity) {
			Object object = activity.getIntent().getSerializableExtra("idObject");
			return (IdObject) (object != null ? object : activity.getIntent().getSerializableExtra("matchObject"));
		}

		@Override
		protected NotificationLockedAndDisabledAdapter createAdapter() {
			return new NotificationLockedAndDisabledAdapter(getActivity(), R.layout.notifications_list_item);
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// The service and object are captured here on the main thread, so the background task
			// never needs getActivity, which can be null by the time it runs.
			final SubscriptionService subscriptionService = ((ForzaApplication) getActivity().getApplication()).getSubscriptionService();
			final IdObject object = objectOf(getActivity());
			new AsyncTask<Void, Void, Set<NotificationType>>() {
				@Override
				protected Set<NotificationType> doInBackground(Void... params) {
					Set<NotificationType> subscribed = new HashSet<>();
					for (Subscription<?> subscription : subscriptionService.getSubscriptionsFor(object)) {
						subscribed.add(subscription.getNotificationType());
					}
					return subscribed;
				}

				@Override
				protected void onPostExecute(Set<NotificationType> subscribed) {
					// The fragment may have been detached while loading; the results are then
					// dropped.
					if (getActivity() == null) {
						return;
					}
					// All selectable types are listed whatever their subscription state, and only
					// those found subscribed are switched on.
					getAdapter().setData(Arrays.asList(NotificationType.getAllSelectable()));
					getAdapter().checkItems(subscribed, true);
				}
			}.execute();
		}

		@Override
		protected void notifyActivityAboutItemCheck(final NotificationType type, final boolean checked) {
			final ForzaApplication app = (ForzaApplication) getActivity().getApplication();
			final IdObject object = objectOf(getActivity());
			// The status is saved on the main thread before the task starts, so the object counts
			// as customized even while the subscription change is still pending.
			SettingsHelper.setNotificationStatus(app.getSettings(), object, NotificationStatus.CUSTOMIZE);
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					// The service works on collections, so the one toggled type is wrapped;
					// removal receives it as a new HashSet.
					Collection<NotificationType> types = Collections.singleton(type);
					if (checked) {
						app.getSubscriptionService().subscribe(types, object);
					} else {
						app.getSubscriptionService().removeSubscriptions(new HashSet<>(types), object);
					}
					return null;
				}
			}.execute();
		}
	}
}

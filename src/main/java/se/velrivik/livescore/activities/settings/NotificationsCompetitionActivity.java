/*
 * Shows and edits a tournament's notification choice: none, the default types, or a hand-picked
 * set. The activity hosts the list fragment, which loads current subscriptions and the device
 * token through a loader, fills the adapter with every selectable type with the subscribed ones
 * checked, and wires three radio cells. Each radio click stores the new status in settings and
 * then calls saveSelection, which reads that stored status back to build subscribe and unsubscribe
 * sets and sends them from a background task. The activity owns the action-bar select-all toggle,
 * and the fragment sets its checked state and visibility through the SelectAllHeaderButton
 * interface.
 */
package se.velrivik.livescore.activities.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NavUtils;
import androidx.core.view.MenuItemCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.SelectAllToggleProvider;
import se.velrivik.livescore.adapters.NotificationLockedAndDisabledAdapter;
import se.velrivik.livescore.common.ListFragmentActivity;
import se.velrivik.livescore.common.SelectAllHeaderSwitchListFragment;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.loaders.SubscriptionsCompetitionLoader;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.TokenAndSubscriptionHolder;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.service.SubscriptionService;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.MessageBox;
import se.velrivik.livescore.view.RadioButtonCell;

/**
 * The host activity for the list fragment; its intent must carry the tournament under the
 * "idObject" extra.
 */
public class NotificationsCompetitionActivity extends ListFragmentActivity implements SelectAllHeaderButton {

	private SelectAllToggleProvider selectAllProvider;
	private MenuItem selectAllItem;
	/**
	 * Set from the intent; decides whether Up and Back just finish the activity.
	 */
	private boolean startFromNotificationCenter;
	/**
	 * When true, Up and Back finish the activity instead of navigating to the parent.
	 */
	protected boolean startFromMatch = false;
	
	/**
	 * Handles the list, the radio header and saving; the list is filled only while the stored
	 * status is CUSTOMIZE.
	 */
	public static class MySelectAllHeaderListFragment extends SelectAllHeaderSwitchListFragment<NotificationLockedAndDisabledAdapter, NotificationType> implements LoaderManager.LoaderCallbacks<TokenAndSubscriptionHolder> {

		private View customizeDivider;
		private RadioButtonCell defaultButton;
		private RadioButtonCell noneButton;
		private RadioButtonCell customizeButton;
		/**
		 * Set in onAttach; every saveSelection and radio handler uses it for settings and
		 * services.
		 */
		private NotificationsCompetitionActivity activity;
		
		public MySelectAllHeaderListFragment() {
			super(R.layout.notifications, R.layout.notifications_header);
		}
		
		@Override
		protected NotificationLockedAndDisabledAdapter createAdapter() {
			return new NotificationLockedAndDisabledAdapter(getActivity(), R.layout.notifications_list_item);
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// Loader id 0 on the activity's loader manager; initLoader reuses an existing loader
			// with that id, so results survive a configuration change.
			getActivity().getSupportLoaderManager().initLoader(0, null, this);
		}

		@Override
		public Loader<TokenAndSubscriptionHolder> onCreateLoader(int id, Bundle args) {
			return new SubscriptionsCompetitionLoader(getActivity(), getEventObject());
		}

		/**
		 * Does nothing; saving happens in onItemChecked instead.
		 */
		@Override
		protected void notifyActivityAboutItemCheck(NotificationType filterNotificationType, boolean checked) {

		}

		@Override
		public void onItemChecked(NotificationType item, boolean checked) {
			super.onItemChecked(item, checked);
			// Each single toggle is sent to the server right away, with the whole checked state.
			saveSelection();
		}
		
		/**
		 * Works out which types to subscribe and which to drop from the status stored in settings,
		 * so that status must be written before this is called. In every branch the two sets share
		 * no type.
		 */
		private void saveSelection() {
			final ForzaApplication app = activity.getForzaApplication();
			final SubscriptionService subscriptionService = app.getSubscriptionService();
			final Set<NotificationType> toSubscribe = new HashSet<NotificationType>();
			final Set<NotificationType> toUnsubscribe = new HashSet<NotificationType>();
			final IdObject eventObject = getEventObject();
			final Set<NotificationType> defaultNotifications = SettingsHelper.getDefaultNotificationTypesFor(activity.getForzaApplication().getSettings(), getEventObject());
			NotificationStatus status = SettingsHelper.getNotificationStatus(app.getSettings(), getEventObject());
			ForzaLogger.log("notobject", "save selection: " + status);
			switch (status) {
			// Subscribes to the defaults and unsubscribes only from listed types outside them.
			// Every other selectable type is unsubscribed.
			case DEFAULT:
				toSubscribe.addAll(defaultNotifications);
                for (NotificationType type : NotificationType.getAllSelectableWithType("all")) {
                    if (!defaultNotifications.contains(type)) {
                        toUnsubscribe.add(type);
                    }
                }
				// Records a tracking event for choosing the defaults on the tournament page.
				activity.getAmazonService().recordSetDefaultNotifications("Tournament Page", Value.TOURNAMENT.getValue());
				break;
			case CUSTOMIZE:
				/* Subscribe to the locked types and unsubscribe from the rest */
				for (NotificationType type : getAdapter().getData()) {
					ForzaLogger.log("notobject", type + " " + getAdapter().isLocked(type));
					// Decides by checked state in the adapter; the lock state is only logged
					// above.
					if (getAdapter().isItemChecked(type)) {
						toSubscribe.add(type);
					} else {
						toUnsubscribe.add(type);
					}
				}
				activity.getAmazonService().recordChangeNotifications("Edit Notifications", Value.TOURNAMENT.getValue(), toSubscribe.size());
				break;
			case NONE:
				/* Ignore toSubscribe, and unsubscribe from all allowed notifications */
				toUnsubscribe.addAll(Arrays.asList(NotificationType.getAllSelectableWithType("all")));
				// toSubscribe is always empty in this branch, so the recorded count is zero.
				activity.getAmazonService().recordChangeNotifications("Edit Notifications", Value.TOURNAMENT.getValue(), toSubscribe.size());
				break;
			}
			// Runs the server calls off the main thread. Removals go before subscriptions, and the
			// two sets do not overlap, so the order does not undo anything.
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... nothing) {
					ForzaLogger.log("teamnone", toUnsubscribe.size() + " " + toSubscribe.size());
					//Unsubscribe: notificationTypes that should not be sent to server
					subscriptionService.removeSubscriptions(toUnsubscribe, eventObject);
					//Subscribe: notificationTypes should be sent to server
					subscriptionService.subscribe(toSubscribe, eventObject);
					return null;
				}
			}.execute();
		}
		
		private IdObject getEventObject() {
			// Read again from the intent on each call; the extra is expected to be an IdObject,
			// and the cast throws otherwise.
			return (IdObject) getActivity().getIntent().getSerializableExtra("idObject");
		}
		
		@Override
		public void onLoadFinished(Loader<TokenAndSubscriptionHolder> loader, TokenAndSubscriptionHolder data) {
			// The list is first filled with every selectable type, and only the subscribed ones
			// are checked; the block at the end clears it again unless the status is CUSTOMIZE.
			getAdapter().setData(Arrays.asList(NotificationType.getAllSelectableWithType("all")));
			Set<NotificationType> subscriptions = new HashSet<NotificationType>(); 
			for (Subscription<?> subscription : data.getSubscriptions()) {
				subscriptions.add(subscription.getNotificationType());
			}
			getAdapter().checkItems(subscriptions, true);

			((SelectAllHeaderButton) getActivity()).selectSelectAllButton(areAllItemsChecked());

			MessageBox disabledInfoBox = (MessageBox) headerView.findViewById(R.id.disabled_info_box);
			// A null token means the device cannot receive pushes: every type is locked and an
			// error box is shown. If Play Services reports a user-resolvable problem, tapping the
			// box opens the library's error dialog; otherwise a token error message is shown.
			if (data.getToken() == null) {
				loadAllSelectableTypes();
				disabledInfoBox.setVisibility(View.VISIBLE);
				disabledInfoBox.setTitle(R.string.error);
		    	final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
		    	final int google_play_services_missing = googleApiAvailability.isGooglePlayServicesAvailable(activity);
		    	if (google_play_services_missing != ConnectionResult.SUCCESS && googleApiAvailability.isUserResolvableError(google_play_services_missing)) {
					disabledInfoBox.setBody(R.string.googlePlayServicesNotWorking);
					disabledInfoBox.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
				            // The dialog is cast to AlertDialog so its message can be replaced
				            // with the app's own text.
				            Dialog dialog = googleApiAvailability.getErrorDialog(activity, google_play_services_missing, 9000);
				            ((AlertDialog) dialog).setMessage(getResources().getString(R.string.googlePlayServiceMissingMessage));
				            dialog.show();
						}
					});
		    	} else {
		    		disabledInfoBox.setBody(R.string.notificationsTokenNotWorking);
		    	}
			}		
			ForzaTheme theme = activity.getCurrentTheme();
			// Read from settings, so the screen opens in the last mode saved for this tournament.
			NotificationStatus status = SettingsHelper.getNotificationStatus(activity.getForzaApplication().getSettings(), getEventObject());
			setStatus(status);
			setItemsEnabled(status == NotificationStatus.CUSTOMIZE);
			customizeDivider.setVisibility(status == NotificationStatus.CUSTOMIZE? View.VISIBLE : View.GONE);
			
			noneButton.setupRadioButton(theme.getAccentColor(), (status == NotificationStatus.NONE), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Returns early when NONE is already stored, so tapping the selected option
					// again sends nothing to the server.
					if (SettingsHelper.getNotificationStatus(activity.getForzaApplication().getSettings(),
									  getEventObject()) == NotificationStatus.NONE) {
						return;
					}
					customizeDivider.setVisibility(View.GONE);
					defaultButton.setRadioButtonChecked(false);
					customizeButton.setRadioButtonChecked(false);
					((SelectAllHeaderButton) getActivity()).showSelectAllButton(false);
					// Stored before saveSelection, which reads the status back from settings; in
					// the other order it would save with the old mode.
					SettingsHelper.setNotificationStatus(activity.getForzaApplication().getSettings(), getEventObject(), NotificationStatus.NONE);
					// Hides the list; the NONE and DEFAULT branches of saveSelection do not read
					// adapter data.
					getAdapter().setData(null);
					saveSelection();
				}
			});
			
			defaultButton.setupRadioButton(theme.getAccentColor(), (status == NotificationStatus.DEFAULT), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same early return as for NONE: nothing is saved when DEFAULT is already
					// stored.
					if (SettingsHelper.getNotificationStatus(activity.getForzaApplication().getSettings(),
									  getEventObject()) == NotificationStatus.DEFAULT) {
						return;
					}
					customizeDivider.setVisibility(View.GONE);
					noneButton.setRadioButtonChecked(false);
					customizeButton.setRadioButtonChecked(false);
					((SelectAllHeaderButton) getActivity()).showSelectAllButton(false);
					SettingsHelper.setNotificationStatus(activity.getForzaApplication().getSettings(), getEventObject(), NotificationStatus.DEFAULT);
					getAdapter().setData(null);
					saveSelection();
				}
			});
			
			customizeButton.setupRadioButton(theme.getAccentColor(), (status == NotificationStatus.CUSTOMIZE), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (SettingsHelper.getNotificationStatus(activity.getForzaApplication().getSettings(),
								  		getEventObject()) == NotificationStatus.CUSTOMIZE) {
						return;
					}
					customizeDivider.setVisibility(View.VISIBLE);
				    noneButton.setRadioButtonChecked(false);
				    defaultButton.setRadioButtonChecked(false);
				    // The list must be filled again before saving, because the CUSTOMIZE branch of
				    // saveSelection walks the adapter's data, which the other buttons cleared.
				    getAdapter().setData(Arrays.asList(NotificationType.getAllSelectableWithType("all")));
				    // Re-checks the set captured when this load finished, so the first save in
				    // customize mode sends that set.
				    getAdapter().checkItems(subscriptions, true);
				    setStatus(status);
				    ((SelectAllHeaderButton) getActivity()).showSelectAllButton(true);
					SettingsHelper.setNotificationStatus(activity.getForzaApplication().getSettings(), getEventObject(), NotificationStatus.CUSTOMIZE);
					saveSelection();
				}
			});
			
			// Sets the first view from the stored status: the filled, checked list and the
			// select-all button only in CUSTOMIZE, an empty list otherwise.
			if (customizeButton.isRadioButtonChecked()) {
				getAdapter().setData(Arrays.asList(NotificationType.getAllSelectableWithType("all")));
				getAdapter().checkItems(subscriptions, true);
				setStatus(status);
			    ((SelectAllHeaderButton) getActivity()).showSelectAllButton(true);
			} else {
				getAdapter().setData(null);
			}
		}
		private void loadAllSelectableTypes() {
			// Locks every selectable type, used when no token is available.
			getAdapter().setLockedTypes(Arrays.asList(NotificationType.getAllSelectableWithType("all")));
		}
		@Override
		public void onLoaderReset(Loader<TokenAndSubscriptionHolder> loader) {
			getAdapter().setData(null);
		}

		@Override
		public void onAttach(Context activity) {
			super.onAttach(activity);
			// The cast ties this fragment to NotificationsCompetitionActivity; any other host
			// throws ClassCastException here.
			this.activity = (NotificationsCompetitionActivity) activity;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// The header is built by the superclass, so the lookups below need super.onCreateView
			// to run first.
			View view = super.onCreateView(inflater, container, savedInstanceState);
			headerView.setVisibility(View.VISIBLE);
			View divider = headerView.findViewById(R.id.team_header_divider);
			divider.setVisibility(View.GONE);
			// Hides the team header parts of the shared layout, leaving only the radio group.
			headerView.findViewById(R.id.notifications_team_header).setVisibility(View.GONE);
			headerView.findViewById(R.id.notifications_competition_container).setVisibility(View.GONE);
			// These cells must be found here, since onLoadFinished uses them and runs only after
			// the view exists.
			noneButton = (RadioButtonCell) headerView.findViewById(R.id.none);
			defaultButton = (RadioButtonCell) headerView.findViewById(R.id.use_default);
			customizeButton = (RadioButtonCell) headerView.findViewById(R.id.customize);
			customizeDivider = headerView.findViewById(R.id.customize_divider);
			return view;
		}
		
		
	}
	
	public NotificationsCompetitionActivity() {
		// A new fragment instance is made for each activity instance and handed to the base class.
		super(new MySelectAllHeaderListFragment());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both flags stay false when there is no intent.
		if (getIntent() != null) {
			startFromMatch = getIntent().getBooleanExtra("startFromMatch", false);
			startFromNotificationCenter = getIntent().getBooleanExtra("startFromNotificationCenter", false);
		}
		setTitle(R.string.competitionNotifications);
		// Expects the "idObject" extra to be a UniqueTournament; its name becomes the subtitle.
		setSubtitle(((UniqueTournament) getIntent().getSerializableExtra("idObject")).getName());
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.setup_menu, menu);
		ForzaApplication app = getForzaApplication();
		UniqueTournament eventObject = (UniqueTournament) getIntent().getSerializableExtra("idObject");
		NotificationStatus status = SettingsHelper.getNotificationStatus(app.getSettings(), eventObject);
		selectAllItem = menu.findItem(R.id.select_all_action);
		// Select all is visible only in customize mode; the fragment's radio handlers show or hide
		// it later.
		selectAllItem.setVisible(status == NotificationStatus.CUSTOMIZE);
		selectAllProvider = (SelectAllToggleProvider) MenuItemCompat.getActionProvider(selectAllItem);
		selectAllProvider.setActivity(this);
		// Toggles the provider's state, applies it to the fragment's items, then saves the full
		// selection to the server.
		selectAllProvider.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onClick(View v) {
				selectAllProvider.toggleSelectAll();
				((MySelectAllHeaderListFragment)listFragment).onClickSelectAll();
				((MySelectAllHeaderListFragment)listFragment).saveSelection();
				
			}
		});
		// listFragment may not be set yet when the menu is built, so the toggle keeps its default
		// state until selectSelectAllButton is called.
		if (listFragment != null) {
			selectAllProvider.setAllSelected(((MySelectAllHeaderListFragment)listFragment).areAllItemsChecked());
		}
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up leaves by one of three paths: finish when opened from a match, back when opened
			// from the notification center, otherwise navigate to the parent activity with the
			// tournament attached.
			if(startFromMatch) {
				finish();
			} else if (startFromNotificationCenter) {
				onBackPressed();
			} else { //From competition page
				final Intent intent = NavUtils.getParentActivityIntent(this);
				// Passes the tournament to the parent activity under "COMPETITION_OBJECT".
				intent.putExtra("COMPETITION_OBJECT", getIntent().getSerializableExtra("idObject"));
				NavUtils.navigateUpTo(this, intent);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void finish() {
		super.finish();
		// Applies the slide-out animation on every finish, including the finish from Up and Back.
		overridePendingTransition(0, R.anim.slide_out_right);
	}
	
	@Override
	public void selectSelectAllButton(boolean selected) {
		// Does nothing until the options menu has been created.
		if (selectAllProvider != null) {
			if (selected) {
				selectAllProvider.setAllSelected(true);
			} else {
				selectAllProvider.setAllSelected(false);
			}
		}
	}

	@Override
	public void showSelectAllButton(boolean show) {
		if (selectAllItem != null) {
			selectAllItem.setVisible(show);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Finishes from both entry points so the exit animation in finish runs; otherwise uses the
		// default back behavior.
		if (startFromMatch || startFromNotificationCenter) {
			finish();
		} else {
			super.onBackPressed();
		}
	}
	@Override
	protected boolean shouldTrackPageView() {
		return true;
	}
}

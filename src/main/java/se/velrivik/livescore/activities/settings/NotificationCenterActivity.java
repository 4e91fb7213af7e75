/*
 * Lists what the user gets push notifications for, adds followed teams as suggestions, and offers
 * a global mute and a remove-all with undo. loadNotifications runs on a background AsyncTask,
 * started from onCreateOptionsMenu, onResume, undo and refresh. It builds a fresh list from the
 * stored notification keys, the subscriptions, the pending items and the followed teams, sorts it,
 * then switches to the main thread, where it replaces the field and calls onDatasetChanged to
 * redraw the header, the message box and the menu. pendingItems is shared between threads and
 * keeps items whose types were removed, so they stay listed. Remove-all only empties the shown
 * list; the subscriptions are deleted in onPause unless undo was pressed.
 */
package se.velrivik.livescore.activities.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.BaseDrawableProvider;
import se.velrivik.livescore.actionbar.NotificationCenterMuteProvider;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.adapters.NotificationItemAdapter;
import se.velrivik.livescore.adapters.RecyclerItemClickListener;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.remote.old_entities.IdObjectType;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.service.MatchService;
import se.velrivik.livescore.service.SubscriptionService;
import se.velrivik.livescore.service.TeamRepository;
import se.velrivik.livescore.service.UniqueTournamentRepository;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.domain.notifications.MuteDuration;
import se.velrivik.livescore.notifications.MuteInteractor;
import se.velrivik.livescore.utils.di.KodeinKt;
import org.kodein.di.TypesKt;
import se.velrivik.livescore.view.MessageBox;

public class NotificationCenterActivity extends LsFragmentActivity implements RecyclerItemClickListener {

	private RecyclerView recyclerView;

	private MenuItem removeAllMenuItem;

	/**
	 * True when the last load found nothing before suggestions were appended; drives the header
	 * padding, the remove-all visibility and the empty message.
	 */
	private boolean noNotifications;

	@Override
	protected boolean shouldTrackPageView() {
		return true;
	}

	private View loaderView;

	private NotificationItemAdapter adapter;

	private MessageBox messageBox;

	private ForzaTheme currentTheme;

	private FrameLayout headerContainer;

	private AlertDialog muteDialog;

	/**
	 * Replaced as a whole on the main thread by each load; onDatasetChanged shows the loader
	 * instead if it is null.
	 */
	private List<NotificationItem> notificationItems = new ArrayList<NotificationItem>();

	private MenuItem muteMenuItem;

	/**
	 * Mute read when the dialog was built, with null meaning unmuted; onCreateOptionsMenu uses it
	 * once to set the icon, and later choices go straight to applyMuteStatus.
	 */
	private MuteDuration muteDuration;

	/**
	 * Set by remove-all and cleared by undo; onPause checks it, so nothing is deleted until the
	 * screen is left.
	 */
	private boolean removedAll;

	private ForzaApplication forzaApplication;

	/**
	 * Touched by background loads and by main-thread callbacks; the set is synchronized, but every
	 * loop over it also holds its lock, because iterating a Collections.synchronizedSet needs that
	 * manual lock.
	 */
	private Set<NotificationItem> pendingItems = Collections.synchronizedSet(new java.util.HashSet<NotificationItem>());
	/**
	 * Rebuilt on every load from the followed teams, each item flagged as suggested.
	 */
	private List<NotificationItem> suggestedItems = new ArrayList<NotificationItem>();
	private SubscriptionService subscriptionService;

	/**
	 * Built once in onCreate. Row 0 is "on" (no mute) and rows 1 to 4 are permanent, two hours,
	 * four hours and until 08:00; the preselected row and muteDuration both come from the current
	 * global mute.
	 */
	private void createMuteDialog() {
		// The global mute the push service honours (MuteInteractor): its duration stands for the time left.
		MuteDuration globalMute = getMuteInteractor().getGlobalMuteDuration();
		boolean muted = globalMute != MuteDuration.NONE;
		CharSequence[] choices = {getString(R.string.On), getString(R.string.Off), getString(R.string.mute_for_xx_hours, 2), getString(R.string.mute_for_xx_hours, 4),
				getString(R.string.mute_until_xx, String.format("%d%d:%d%d", 0, 8, 0, 0))};
		int checkedItem = 0;
		// Stays null when nothing is muted, and null is what applyMuteStatus treats as unmuted.
		muteDuration = null;
		// The time left on the mute picks the option (the interactor's duration reads it so): more
		// than 4 h means the until-08:00 option, more than 2 h four hours, any other end two hours,
		// no end the permanent mute. For example, a mute ending 3 h from now checks the four-hour option.
		if (muted) {
			if (globalMute == MuteDuration.UNTIL_EIGHT) {
				// muted until 8:00
				checkedItem = 4;
				muteDuration = MuteDuration.UNTIL_EIGHT;
			} else if (globalMute == MuteDuration.FOUR_HOURS) {
				checkedItem = 3;
				muteDuration = MuteDuration.FOUR_HOURS;
			} else if (globalMute == MuteDuration.TWO_HOURS) {
				checkedItem = 2;
				muteDuration = MuteDuration.TWO_HOURS;
			} else {
				checkedItem = 1;
				muteDuration = MuteDuration.PERMANENT;
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.notifications);
		builder.setSingleChoiceItems(choices, checkedItem, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Row 0 unmutes and leaves this null, so no mute call is made and the icon goes
				// back to unmuted.
				MuteDuration newMuteDuration = null;
				if (which == 0) {
					getMuteInteractor().unmuteAllNotifications(Value.NOTIFICATION_CENTER.getValue());
				} else if (which == 1) {
					newMuteDuration = MuteDuration.PERMANENT;
				} else if (which == 2) {
					newMuteDuration = MuteDuration.TWO_HOURS;
				} else if (which == 3) {
					newMuteDuration = MuteDuration.FOUR_HOURS;
				} else if (which == 4) {
					newMuteDuration = MuteDuration.UNTIL_EIGHT;
				}
				if (newMuteDuration != null) {
					getMuteInteractor().muteAllNotifications(newMuteDuration, Value.NOTIFICATION_CENTER.getValue());
				}
				// The icon is updated first; the redraw then reads areAllNotificationsMuted again
				// to pick the header padding and the muted message.
				applyMuteStatus(newMuteDuration);
				onDatasetChanged();
				muteDialog.dismiss();
			}
		});
		muteDialog = builder.create();
	}

	/**
	 * Deletes every subscription off the main thread and reports how many went; an empty result
	 * reports zero.
	 */
	private void recordClearAllSubscriptions() {
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				Collection<IdObject> removedSubscriptions = subscriptionService.removeAllSubscriptions();

				getAmazonService().recordClearAllPushSubscriptions(removedSubscriptions.size());

				return null;
			}

		}.execute();

	}

	/**
	 * Must run on the main thread. Header padding is full except the bottom when there is nothing
	 * to show, full on all sides while muted, and zero otherwise, so the hidden message box takes
	 * no room.
	 */
	private void onDatasetChanged() {
		if (notificationItems != null) {
			int padding = getResources().getDimensionPixelSize(R.dimen.padding_medium);
			if (noNotifications) {
				headerContainer.setPadding(padding, padding, padding, 0);
			} else if (getMuteInteractor().areAllNotificationsMuted()) {
				headerContainer.setPadding(padding, padding, padding, padding);
			} else {
				headerContainer.setPadding(0, 0, 0, 0);
			}

			loaderView.setVisibility(View.GONE);
			adapter.setData(notificationItems);

			// Null until the menu has been inflated.
			if (removeAllMenuItem != null) {
				removeAllMenuItem.setVisible(!noNotifications);
			}

			// noNotifications was measured before suggestions were appended, so a list that holds
			// only suggestions still shows the "no notifications set" message.
			if (notificationItems.size() != 0 && !noNotifications) {
				if (getMuteInteractor().areAllNotificationsMuted()) {
					messageBox.setTitle(R.string.mutedNotifications);
					messageBox.setBody(R.string.youWillNotReceiveNotifications);
					messageBox.setVisibility(View.VISIBLE);

				} else {
					messageBox.setVisibility(View.GONE);
				}

			} else {
				messageBox.setTitle(R.string.noNotificationsSet);
				messageBox.setBody(null);
				messageBox.setVisibility(View.VISIBLE);
			}
		} else {
			loaderView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.slide_out_right);
	}

	@Override
	public ForzaTheme getCurrentTheme() {
		return currentTheme;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_notification_center);
		setTitle(getString(R.string.pushNotifications));
		forzaApplication = getForzaApplication();
		subscriptionService = forzaApplication.getSubscriptionService();
		// The dialog is built before the menu exists, so muteDuration is already set when
		// onCreateOptionsMenu applies the icon.
		createMuteDialog();
		adapter = new NotificationItemAdapter(this, getForzaApplication().getSubscriptionService());
		recyclerView = findViewById(android.R.id.list);
		recyclerView.setAdapter(adapter);
		recyclerView.setTag("settings-push-notifications");
		adapter.setOnItemClickListener(this);

		loaderView = findViewById(R.id.loader);
		messageBox = new MessageBox(this);
		messageBox.setVisibility(View.GONE);
		// Wraps the message box and becomes the adapter's header row; onDatasetChanged changes its
		// padding later.
		headerContainer = new FrameLayout(this);
		int padding = getResources().getDimensionPixelSize(R.dimen.padding_medium);
		headerContainer.setPadding(padding, padding, padding, padding);
		headerContainer.addView(messageBox);
		adapter.addHeaderView(headerContainer);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.notification_center_menu, menu);

		// The settings entry is hidden on Android 8.0 (API 26) and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			menu.findItem(R.id.settings).setVisible(false);
		}

		muteMenuItem = menu.findItem(R.id.mute_button);
		// The mute item's action provider takes the click and opens the dialog prepared in
		// onCreate.
		if (muteMenuItem != null) {
			((BaseDrawableProvider) getMuteProvider(muteMenuItem)).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					muteDialog.show();
				}
			});
			applyMuteStatus(muteDuration);
		}

		removeAllMenuItem = menu.findItem(R.id.removeAllNotifications);

		// First load; it starts after removeAllMenuItem is looked up, so the redraw can set its
		// visibility.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				loadNotifications(true);
				return null;
			}
		}.execute();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.settings:
			startActivity(new Intent(NotificationCenterActivity.this, NotificationsSettingsActivity.class));
			overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
			break;
		case R.id.editDefaultNotifications:
			Intent intent = new Intent(NotificationCenterActivity.this, DefaultNotificationsActivity.class);
			intent.putExtra("startFromNotificationCenter", true);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
			break;
		case R.id.troubleshoot:
			Intent intent2 = new Intent(NotificationCenterActivity.this, NotificationsTroubleshootActivity.class);
			startActivity(intent2);
			overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
			break;
		case R.id.removeAllNotifications:
			// Only the shown list is emptied here, and storage is untouched, so undo can rebuild
			// everything with a reload.
			removedAll = true;
			notificationItems.clear();
			onDatasetChanged();
			Snackbar bar = Util.makeSnackbar(recyclerView, R.string.removedAllNotifications, Snackbar.LENGTH_INDEFINITE);
			bar.setAction(R.string.undo, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Clearing the flag stops onPause from deleting the subscriptions.
					removedAll = false;
					new AsyncTask<Void, Void, Void>() {
						@Override
						protected Void doInBackground(Void... params) {
							loadNotifications(true);
							return null;
						}
					}.execute();

				}

			});
			bar.show();
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Every non-suggested item on screen is kept as pending, so a reload after resume still lists
	 * items whose subscriptions were removed on another screen.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		for (NotificationItem notificationItem : notificationItems) {
			if (!notificationItem.isSuggested()) {
				pendingItems.add(notificationItem);
			}
		}
		if (removedAll) {
			recordClearAllSubscriptions();
			removedAll = false;
		}
	}

	/**
	 * Reloads on every resume with a full update, which empties the types of items that are only
	 * pending.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				loadNotifications(true);
				return null;
			}

		}.execute();

	}

	/**
	 * True only for a past kickoff more than 6 hours away by Util.getHoursBetween: for example, 7
	 * h ago gives true, while 5 h ago or any future kickoff gives false.
	 */
	private boolean isKickoffMoreThanSixHoursAgo(Match match) {
		Date now = new Date();
		return match.getKickoffAt().before(now) && Util.getHoursBetween(match.getKickoffAt(), now) > 6;
	}

	/**
	 * null shows unmuted, PERMANENT shows muted and any timed duration shows paused; nothing
	 * happens if the item has no provider.
	 */
	private void applyMuteStatus(MuteDuration newMuteDuration) {
		NotificationCenterMuteProvider drawableProvider = (NotificationCenterMuteProvider) getMuteProvider(muteMenuItem);
		if (drawableProvider != null) {
			if (newMuteDuration == null) {
				drawableProvider.setNotificationsStatus(NotificationCenterMuteProvider.MuteStatus.UNMUTED);
			} else if (newMuteDuration == MuteDuration.PERMANENT) {
				drawableProvider.setNotificationsStatus(NotificationCenterMuteProvider.MuteStatus.MUTED);
			} else {
				drawableProvider.setNotificationsStatus(NotificationCenterMuteProvider.MuteStatus.PAUSED);
			}
		}
	}

	/** The app's mute of all notifications (the one the push service and the toggle widget read). */
	private MuteInteractor getMuteInteractor() {
		return KodeinKt.getDirectKodein(this).Instance(TypesKt.TT(MuteInteractor.class), null);
	}

	public void unmarkPending(NotificationItem item) {
		pendingItems.remove(item);
	}

	/**
	 * Runs off the main thread. Items are collected into a local list and published in one step on
	 * the main thread, so the adapter never sees a half-built list.
	 */
	public void loadNotifications(boolean fullUpdate) {
		Collection<Subscription<? extends IdObject>> subscriptions = subscriptionService.getAllSubscriptions();
		TeamRepository teamService = getForzaApplication().getTeamService();
		UniqueTournamentRepository uniqueTournamentService = getForzaApplication().getUniqueTournamentService();
		MatchService matchService = getForzaApplication().getMatchService();
		// Ids already listed, so a subscription for the same id is not added a second time.
		List<Long> usedIds = new ArrayList<Long>();

		final List<NotificationItem> notificationItems = new ArrayList<NotificationItem>();

		Set<String> notifications = se.velrivik.livescore.settings.SettingsHelper.getNotificationKeys(forzaApplication.getSettings());
		for (String singleNotification : notifications) {

			// Key type 1 is looked up as a team, 2 as a match and 3 as a tournament; for any other
			// type the id is still marked as used but nothing is listed.
			long idObjectId = SettingsHelper.getObjectIdFromKey(singleNotification);
			long idObjectType = SettingsHelper.getObjectTypeFromKey(singleNotification);
			usedIds.add(idObjectId);
			if (idObjectType == 1L) {
				Team team = teamService.getTeam(idObjectId);
				if (team != null) {
					notificationItems.add(new NotificationItem(team));
				} else {
					// When the lookup fails, the key's status is set to NONE instead of listing
					// the item; the same happens for matches and tournaments below.
					SettingsHelper.setNotificationStatus(forzaApplication.getSettings(), IdObjectType.createContext(idObjectType, idObjectId), NotificationStatus.NONE);
				}
			} else if (idObjectType == 2L) {
				Match match = matchService.getMatchById(idObjectId);
				if (match != null) {
					notificationItems.add(new NotificationItem(match));
				} else {
					SettingsHelper.setNotificationStatus(forzaApplication.getSettings(), IdObjectType.createContext(idObjectType, idObjectId), NotificationStatus.NONE);
				}

			} else if (idObjectType == 3L) {
				UniqueTournament tournament = uniqueTournamentService.getUniqueTournamentById(idObjectId);
				if (tournament != null) {
					notificationItems.add(new NotificationItem(tournament));
				} else {
					SettingsHelper.setNotificationStatus(forzaApplication.getSettings(), IdObjectType.createContext(idObjectType, idObjectId), NotificationStatus.NONE);
				}

			}
		}

		// Add suggested notifications as NotificationItems with Suggested-flag
		final Collection<Team> followedTeamsFromDb = teamService.getFollowedTeams();
		suggestedItems.clear();
		for (Team team : followedTeamsFromDb) {
			NotificationItem n = new NotificationItem(team);
			n.setSuggested(true);
			suggestedItems.add(n);
		}

		// Each subscribed object not yet listed becomes one item, and an inner pass over all
		// subscriptions gathers every type it has; matches that kicked off more than six hours ago
		// are left out.
		for (final Subscription object : subscriptions) {

			Set<NotificationType> itemNotifications = new HashSet<NotificationType>();
			IdObject idObject = object.getIdObject();
			if (idObject != null && !usedIds.contains(idObject.getId())) {
				if (!(idObject instanceof Match) || !isKickoffMoreThanSixHoursAgo(((Match) idObject))) {

					for (Subscription obj : subscriptions) {
						if (idObject.equals(obj.getIdObject())) {
							itemNotifications.add(obj.getNotificationType());
						}
					}

					notificationItems.add(new NotificationItem(idObject, itemNotifications));
					usedIds.add(idObject.getId());
				}
			}
		}

		Collection<NotificationItem> matchItems = new ArrayList<NotificationItem>();

		// Any pending item whose object id now appears in the fresh list leaves pending, because
		// storage backs it again; matches are collected here for the lock pass.
		for (NotificationItem notificationItem : notificationItems) {
			if (Match.class.isInstance(notificationItem.getObject())) {
				matchItems.add(notificationItem);
			}
			NotificationItem pendingItemToRemove = null;
			synchronized (pendingItems) {
				for (NotificationItem notification : pendingItems) {
					if (notificationItem.getObject().getId() == notification.getObject().getId()) {
						pendingItemToRemove = notification;
						break;
					}
				}
			}
			if (pendingItemToRemove != null) {
				pendingItems.remove(pendingItemToRemove);
			}
		}

		// re-add pending
		synchronized (pendingItems) {
			// NotificationItem does not override equals, so contains compares references. On a
			// full update a re-added pending item loses its types.
			for (NotificationItem notificationItem : pendingItems) {
				if (!notificationItems.contains(notificationItem)) {
					if (fullUpdate) {
						notificationItem.setNotifications(new HashSet<NotificationType>()); // remove all temporary notifications
					}
					notificationItems.add(notificationItem);
				}
			}
		}

		// Measured before the suggestions are added.
		final boolean noNotifications = notificationItems.size() == 0;

		// A followed team is added only when no listed item has the same id.
		for (NotificationItem suggestedItem : suggestedItems) {
			boolean added = false;
			for (NotificationItem s : notificationItems) {
				if (suggestedItem.getObject().getId() == s.getObject().getId()) {
					added = true;
				}
			}
			if (added) {
				notificationItems.remove(suggestedItem);
			} else {
				notificationItems.add(suggestedItem);
			}
		}

		// Each match item's locked types are the union of the types of listed team items for
		// either side and of tournament items for its tournament. For example, a home-team item
		// with {A} and a tournament item with {B} give {A, B}.
		for (NotificationItem matchItem : matchItems) {
			if (!Match.class.isInstance(matchItem.getObject())) {
				continue;
			}
			Match match = (Match) matchItem.getObject();
			IdObject homeTeamObject = match.getHomeTeam();
			IdObject awayTeamObject = match.getAwayTeam();
			IdObject matchTournament = match.getUniqueTournament();
			Set<NotificationType> notifLocked = new java.util.HashSet<NotificationType>();
			for (NotificationItem itemB : notificationItems) {
				// Only a null set from setNotifications is skipped here; both constructors always
				// set one.
				if (itemB.getNotifications() == null) {
					continue;
				}
				if (Team.class.isInstance(itemB.getObject())) {
					Team team = (Team) itemB.getObject();
					if (homeTeamObject.getId() != team.getId() && awayTeamObject.getId() != team.getId()) {
						continue;
					}
					for (NotificationType subscriptionItemObject : itemB.getNotifications()) {
						notifLocked.add(subscriptionItemObject);
					}
				} else if (UniqueTournament.class.isInstance(itemB.getObject())) {
					UniqueTournament uniqueTournament = (UniqueTournament) itemB.getObject();
					if (matchTournament.getId() == uniqueTournament.getId())
						notifLocked.addAll(itemB.getNotifications());
				}

			}
			matchItem.setLockedNotifications(notifLocked);
		}

		// Sorting by id first matters because Collections.sort is stable: items the second
		// comparator calls equal keep their id order.
		Collections.sort(notificationItems, new Comparator<NotificationItem>() {

			@Override
			public int compare(NotificationItem lhs, NotificationItem rhs) {
				IdObject lhsObject = lhs.getObject();
				IdObject rhsObject = rhs.getObject();
				if (lhsObject.getId() < rhsObject.getId()) {
					return -1;
				} else if (lhsObject.getId() == rhsObject.getId()) {
					return 0;
				}
				return 1;
			}
		});

		// Non-suggested items come first. Across classes, matches come first, then teams, then the
		// rest; within a class, matches go by kickoff and teams and tournaments by name. Two
		// suggested teams sort by name.
		Collections.sort(notificationItems, new Comparator<NotificationItem>() {

			@Override
			public int compare(NotificationItem lhs, NotificationItem rhs) {
				IdObject lhsObject = lhs.getObject();
				IdObject rhsObject = rhs.getObject();
				if (lhs.isSuggested() && !rhs.isSuggested()) {
					return 1;
				} else if (!lhs.isSuggested() && rhs.isSuggested()) {
					return -1;
				} else {
					if (!lhsObject.getClass().equals(rhsObject.getClass())) {
						if (lhsObject instanceof Match && !(rhsObject instanceof Match)) {
							return -1;
						} else if (!(lhsObject instanceof Match) && rhsObject instanceof Match) {
							return 1;
						}
						if (lhsObject instanceof Team && !(rhsObject instanceof Team)) {
							return -1;
						} else if (!(lhsObject instanceof Team) && rhsObject instanceof Team) {
							return 1;
						}
					} else {
						if (lhsObject instanceof Match && rhsObject instanceof Match) {
							Match lhsMatch = (Match) lhsObject;
							Match rhsMatch = (Match) rhsObject;
							return lhsMatch.getKickoffAt().compareTo(rhsMatch.getKickoffAt());
						} else if (lhsObject instanceof Team && rhsObject instanceof Team) {
							Team lhsTeam = (Team) lhsObject;
							Team rhsTeam = (Team) rhsObject;
							return lhsTeam.getName().compareTo(rhsTeam.getName());
						} else if (lhsObject instanceof UniqueTournament && rhsObject instanceof UniqueTournament) {
							UniqueTournament lhsTournament = (UniqueTournament) lhsObject;
							UniqueTournament rhsTournament = (UniqueTournament) rhsObject;
							return lhsTournament.getName().compareTo(rhsTournament.getName());
						}
					}
				}

				return 0;
			}
		});

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				NotificationCenterActivity.this.notificationItems = notificationItems;
				NotificationCenterActivity.this.noNotifications = noNotifications;
				onDatasetChanged();
			}
		});
	}

	/**
	 * Teams and tournaments are passed as "idObject", matches as "matchObject", and each goes to
	 * its own detail screen with the from-center flag.
	 */
	@Override
	public void onItemClick(RecyclerView parent, View view, int position) {
		NotificationItem notificationItem = adapter.getItem(position);
		Intent intent = new Intent();
		if (notificationItem.getObject() instanceof Team) {
			intent.putExtra("idObject", notificationItem.getObject());
			intent.setClass(NotificationCenterActivity.this, NotificationsTeamActivity.class);
		} else if (notificationItem.getObject() instanceof UniqueTournament) {
			intent.putExtra("idObject", notificationItem.getObject());
			intent.setClass(NotificationCenterActivity.this, NotificationsCompetitionActivity.class);
		} else if (notificationItem.getObject() instanceof Match) {
			intent.putExtra("matchObject", notificationItem.getObject());
			intent.setClass(NotificationCenterActivity.this, NotificationsMatchActivity.class);
		}
		intent.putExtra("startFromNotificationCenter", true);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
	}

	private ActionProvider getMuteProvider(MenuItem muteMenuItem2) {
		return MenuItemCompat.getActionProvider(muteMenuItem2);

	}

	/**
	 * The item's types become its locked set, which only match items get during a load; other
	 * items get null, which the lock pass skips and a full reload replaces with an empty set while
	 * the item is still only pending.
	 */
	public void markPending(NotificationItem item) {
		item.setNotifications(item.getLockedNotifications());
		pendingItems.add(item);
	}

	/**
	 * Reloads the list (the adapter's row menu calls it off the main thread after a change).
	 */
	public void refresh(boolean fullUpdate) {
		loadNotifications(fullUpdate);
	}

	/**
	 * The item's own types were applied again: it is listed by its stored key, no longer as pending.
	 */
	public void onDefaultNotificationsApplied(NotificationItem item) {
		unmarkPending(item);
	}

	/**
	 * The item's types were removed: it stays listed until the screen is left.
	 */
	public void onNotificationsRemoved(NotificationItem item) {
		markPending(item);
	}
}

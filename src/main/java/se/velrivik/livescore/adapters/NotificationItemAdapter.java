/*
 * Shows the user's notification subscriptions (teams, competitions, matches and suggested items)
 * as a list, with a section header row wherever the object kind changes or the suggested block
 * begins. Each bind reads the object's notification status from the application settings, fills in
 * its name and image, writes a count or status line, and builds a fresh overflow menu for that
 * row. The menu actions run on a background AsyncTask: they change subscriptions through
 * SubscriptionService, notify the owning NotificationCenterActivity, ask it to refresh, and record
 * a tracking event. The allRemoved flag is shared by every row and dims the whole list.
 */
package se.velrivik.livescore.adapters;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.activities.settings.NotificationCenterActivity;
import se.velrivik.livescore.activities.settings.NotificationItem;
import se.velrivik.livescore.activities.settings.NotificationStatus;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.service.SubscriptionService;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.utils.tracking.Value;

public class NotificationItemAdapter extends BaseListAdapter<NotificationItem> {

	/**
	 * Owning screen; used for settings, strings, tracking and the callbacks after a menu action.
	 */
	private final NotificationCenterActivity activity;
	private final SubscriptionService subscriptionService;
	/**
	 * When true, every bound row is drawn at half opacity; changed only through setAllRemoved.
	 */
	private boolean allRemoved;

	/**
	 * Holds one row's views; popupMenu is replaced each time the row is bound.
	 */
	private static class ItemViewHolder extends BaseListAdapter.BaseViewHolder<NotificationItem> {

		View headerContainer;
		TextView headerText;
		View sectionHeaderSpacing;
		View contextMenuButton;
		TextView subscriptionCount;
		TextView objectName;
		ImageView objectCircle;
		ListPopupWindow popupMenu;

		public ItemViewHolder(final View view) {
			super(view);
		}
	}

	public NotificationItemAdapter(final NotificationCenterActivity activity, final SubscriptionService subscriptionService) {
		super(activity);
		this.activity = activity;
		this.subscriptionService = subscriptionService;
		// Stable ids come from getItemId, so rows keep their identity across data changes.
		this.setHasStableIds(true);
	}

	@Override
	protected BaseViewHolder<NotificationItem> createViewHolder(final View view, final int viewType) {
		ItemViewHolder holder = new ItemViewHolder(view);

		holder.headerContainer = view.findViewById(R.id.header_container);
		holder.headerText = (TextView) view.findViewById(R.id.header_text);
		holder.sectionHeaderSpacing = view.findViewById(R.id.section_header_spacing);

		holder.contextMenuButton = view.findViewById(R.id.context_menu);

		holder.subscriptionCount = (TextView) view.findViewById(R.id.subscription_count);
		holder.objectName = (TextView) view.findViewById(R.id.object_name);
		holder.objectCircle = (ImageView) view.findViewById(R.id.object_circle);

		return holder;
	}

	@Override
	public long getItemId(int pos) {
		// Header and footer get fixed negative ids so they cannot collide with object ids. An
		// index outside the list falls back to 0 instead of throwing.
		try {
			if (isHeaderContainer(pos)) {
				return -1;
			}
			if (isFooterContainer(pos)) {
				return -2;
			}
			return getItem(pos).getObject().getId();
		} catch (IndexOutOfBoundsException e) {
			return 0;
		}
	}

	@Override
	protected boolean hasHeaderAndFooter() {
		return true;
	}

	/**
	 * Decides the row type from the row and the one before it. For example, the list Team A, Team
	 * B, Match M, suggested S1, suggested S2 gives header, normal, header, header, normal. Match M
	 * differs in class from Team B. S1 starts the suggested block, and S2 follows another
	 * suggested item.
	 */
	@Override
	public int getItemViewTypeInternal(int position) {
		// The first object row is always a header, so getItem(position - 1) below is only reached
		// when a previous item exists.
		if (position == getIndexOfFirstObject()) {
			return HEADER_VIEW_TYPE;
		}
		NotificationItem item = getItem(position);
		NotificationItem previousItem = getItem(position - 1);
		if (item.isSuggested() && previousItem.isSuggested()) {
			return NORMAL_VIEW_TYPE;
		}
		if (item.isSuggested()) {
			return HEADER_VIEW_TYPE;
		}
		// For non-suggested items a new section starts whenever the object's runtime class differs
		// from the previous item's.
		if (item.getObject().getClass().equals(previousItem.getObject().getClass())) {
			return NORMAL_VIEW_TYPE;
		} else {
			return HEADER_VIEW_TYPE;
		}
	}

	@Override
	protected int getViewTypeResource(int type) {
		// Only header rows use the section-header layout; footer and every other type share the
		// item layout.
		switch (AdapterViewType.fromId(type)) {
			case HEADER_VIEW_TYPE:
				return R.layout.notification_subscription_section_header;
			case FOOTER_CONTAINER_VIEW_TYPE:
			default:
				return R.layout.notification_subscription_item;
		}
	}

	public void setAllRemoved(boolean val) {
		allRemoved = val;
		notifyDataSetChanged();
	}

	@Override
	protected void updateItemViewAndViewHolder(final View itemView, final NotificationItem item, final BaseViewHolder<NotificationItem> viewHolder, final ViewGroup parent) {
		ItemViewHolder holder = (ItemViewHolder) viewHolder;
		IdObject obj = item.getObject();
		NotificationStatus status = se.velrivik.livescore.SettingsHelper.getNotificationStatus(activity.getForzaApplication().getSettings(), obj);
		// Stays UNKNOWN for objects that are not a Team, Match or UniqueTournament; such rows get
		// no name or image binding.
		ObjectType type = ObjectType.UNKNOWN;

		if (obj instanceof Team) {
			type = ObjectType.TEAM;
			bindTeam(obj, holder);
		} else if (obj instanceof Match) {
			type = ObjectType.MATCH;
			bindMatch(obj, holder);
		} else if (obj instanceof UniqueTournament) {
			type = ObjectType.UNIQUE_TOURNAMENT;
			bindUniqueTournament(obj, holder);
		}

		// The header decision is recomputed from the item's current position because it depends on
		// the neighbouring item.
		int viewType = getItemViewTypeInternal(getPosition(item));
		if (viewType == BaseListAdapter.HEADER_VIEW_TYPE) {
			updateHeader(item, holder, type);
		}

		bindNotificationCount(item, holder, status);
	}

	private void bindNotificationCount(final NotificationItem item, final ItemViewHolder holder, final NotificationStatus status) {
		// Only matches the settings mark as muted get a suffix. For example, a muted match with 3
		// notifications shows the plural string for 3 followed by the muted label in brackets.
		String suffix = "";
		if (item.getObject() instanceof Match
				&& SettingsHelper.isMatchMuted(activity.getForzaApplication().getSettings(), String.valueOf(item.getObject().getId()))) {
			suffix = String.format(Locale.getDefault(), " (%s)", activity.getString(R.string.muted));
		}
		// Suggested items are not subscribed yet, so the count line is hidden for them.
		if (item.isSuggested()) {
			holder.subscriptionCount.setVisibility(View.GONE);
		} else {
			holder.subscriptionCount.setVisibility(View.VISIBLE);
			int count = 0;
			// A null notification list counts as zero, which shows the "none" text below.
			if (item.getNotifications() != null) {
				count = item.getNotifications().size();
			}
			switch (status) {

				case NONE:
					if (count > 0) {
						holder.subscriptionCount.setText(String.format(
								"%1$s%2$s",
								getContext().getResources().getQuantityString(R.plurals.notificationsPlurals, count, count),
								suffix));
					} else {
						holder.subscriptionCount.setText(R.string.none);
					}

					break;

				// DEFAULT shows a fixed label whatever the count is.
				case DEFAULT:
					holder.subscriptionCount.setText(String.format("%1$s%2$s",
							activity.getString(R.string.defaultNotifications), suffix));
					break;

				case CUSTOMIZE:
					if (count > 0) {
						holder.subscriptionCount.setText(String.format(
								"%1$s%2$s",
								getContext().getResources().getQuantityString(R.plurals.notificationsPlurals, count, count),
								suffix));
					} else {
						holder.subscriptionCount.setText(R.string.none);
					}
					break;
			}
		}

		// The menu is built on every bind, so its options always match the current status and
		// notification count.
		holder.popupMenu = createContextMenu(item, holder.contextMenuButton, status);
		Util.setupOverflowMenu(activity, holder.contextMenuButton, holder.popupMenu, getContext().getResources().getDimensionPixelOffset(R.dimen.list_item_height));
		// Applied on every bind so recycled rows pick up the current allRemoved state.
		holder.itemView.setAlpha(allRemoved ? 0.5f : 1f);
	}

	private enum ObjectType {
		TEAM, UNIQUE_TOURNAMENT, MATCH, UNKNOWN
	}

	private void updateHeader(final NotificationItem item, final ItemViewHolder holder, final ObjectType type) {

		// The spacing separates a new section from the one above it. It is hidden for the very
		// first item and for the suggested header.
		if (!isFirstItem(item) && !item.isSuggested()) {
			holder.sectionHeaderSpacing.setVisibility(View.VISIBLE);
		} else {
			holder.sectionHeaderSpacing.setVisibility(View.GONE);
		}
		// The suggested header gets a medium top margin instead of the spacing view. Other headers
		// reset the margin to 0 because the layout params of a recycled view keep the last value.
		if (item.isSuggested()) {
			((LinearLayout.LayoutParams) holder.headerContainer.getLayoutParams()).topMargin = getContext().getResources().getDimensionPixelSize(
					R.dimen.padding_medium);
			holder.headerText.setText(R.string.suggested);
		} else {
			((LinearLayout.LayoutParams) holder.headerContainer.getLayoutParams()).topMargin = 0;
			switch (type) {
				case TEAM:
					holder.headerText.setText(R.string.teams);
					break;
				case UNIQUE_TOURNAMENT:
					holder.headerText.setText(R.string.competitions);
					break;
				case MATCH:
					holder.headerText.setText(R.string.matches);
					break;
			}
		}
	}

	private void bindMatch(final IdObject obj, final ItemViewHolder holder) {
		Match match = (Match) obj;
		holder.objectName.setVisibility(View.VISIBLE);
		holder.objectName.setText(match.toString(getContext()));
		// Matches use their competition's category and id for the image.
		Flags.loadFlag(getContext(), match.getUniqueTournament().getCategory(), match.getUniqueTournament().getId(), true, holder.objectCircle);
	}

	private void bindUniqueTournament(final IdObject obj, final ItemViewHolder holder) {
		UniqueTournament tournament = (UniqueTournament) obj;
		holder.objectName.setVisibility(View.VISIBLE);
		holder.objectName.setText(tournament.getName());
		Flags.loadFlag(getContext(), tournament.getCategory(), tournament.getId(), true, holder.objectCircle);
	}

	private void bindTeam(final IdObject obj, final ItemViewHolder holder) {
		Team team = (Team) obj;
		holder.objectName.setVisibility(View.VISIBLE);
		holder.objectName.setText(team.getNameWithDescription(getContext()));
		// Teams load a flag image from a URL built from the team's country id.
		PicassoHelper.loadImage(getContext(), Flags.getFlagUrl(team.getCountryId(), true), holder.objectCircle, true);
	}

	/**
	 * Builds the popup menu for an item. The chosen action runs in
	 * {@link #applyDefaultNotifications(NotificationItem)} or {@link #removeNotifications(NotificationItem)}
	 * on a background AsyncTask.
	 */
	protected ListPopupWindow createContextMenu(final NotificationItem item, final View contextMenuButton, final NotificationStatus status) {
		// Option order matters: the click listener maps list position 0 to apply-defaults and
		// position 1 to remove.
		final List<String> options = new ArrayList<String>();

		options.add(0, getContext().getString(R.string.applyDefaultNotifications));

		// Remove is offered only when there is something to remove: at least one notification, or
		// a status other than NONE.
		if ((item.getNotifications() != null && item.getNotifications().size() > 0) || status != NotificationStatus.NONE) {
			options.add(1, getContext().getString(R.string.removeNotifications));
		}

		final ListPopupWindow menu = new ListPopupWindow(getContext());

		AdapterView.OnItemClickListener onClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
				switch (position) {
					case 0:
						applyDefaultNotifications(item);
						break;
					case 1:
						removeNotifications(item);
						break;
				}

				menu.dismiss();
			}
		};

		ContextMenuArrayAdapter menuArrayAdapter = new ContextMenuArrayAdapter(getContext(), options, onClickListener);
		menu.setAdapter(menuArrayAdapter);

		// The popup width is measured from its entries so the longest option fits.
		int width = se.velrivik.livescore.utils.android.AdapterKt.measureContentWidth(menuArrayAdapter, menu.getListView(), menu.getBackground());
		menu.setContentWidth(width);
		return menu;
	}

	private void applyDefaultNotifications(final NotificationItem item) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(final Void... params) {
				// Existing notifications are cleared before the defaults are applied, so the
				// result is exactly the default set.
				subscriptionService.clearNotifications(item.getObject());
				subscriptionService.applyDefaultNotifications(item.getObject());

				((NotificationCenterActivity) getContext()).onDefaultNotificationsApplied(item);
				((NotificationCenterActivity) getContext()).refresh(false);

				// The tracking type stays empty for objects that are not a Team, UniqueTournament
				// or Match.
				String type = "";
				if (Team.class.isInstance(item.getObject())) {
					type = Value.TEAM.getValue();
				} else if (UniqueTournament.class.isInstance(item.getObject())) {
					type = Value.TOURNAMENT.getValue();
				} else if (Match.class.isInstance(item.getObject())) {
					type = Value.MATCH.getValue();
				}
				// Recorded through the activity's tracking service with the notification-center
				// screen as the source.
				activity.getAmazonService().recordSetDefaultNotifications(Value.NOTIFICATION_CENTER.getValue(), type);
				return null;
			}
		}.execute();
	}

	private void removeNotifications(final NotificationItem item) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(final Void... params) {

				subscriptionService.clearNotifications(item.getObject());
				// Clearing alone leaves the stored status as it was, so it is set to NONE as well.
				// That keeps the row's status text and the menu's remove option in line with the
				// emptied subscription.
				se.velrivik.livescore.SettingsHelper.setNotificationStatus(activity.getForzaApplication().getSettings(), item.getObject(), NotificationStatus.NONE);
				((NotificationCenterActivity) getContext()).onNotificationsRemoved(item);
				((NotificationCenterActivity) getContext()).refresh(false);

				String type = "";
				if (Team.class.isInstance(item.getObject())) {
					type = Value.TEAM.getValue();
				} else if (UniqueTournament.class.isInstance(item.getObject())) {
					type = Value.TOURNAMENT.getValue();
				} else if (Match.class.isInstance(item.getObject())) {
					type = Value.MATCH.getValue();
				}
				// Logged as a change to zero notifications.
				activity.getAmazonService().recordChangeNotifications(Value.NOTIFICATION_CENTER.getValue(), type, 0);

				return null;
			}
		}.execute();
	}

}

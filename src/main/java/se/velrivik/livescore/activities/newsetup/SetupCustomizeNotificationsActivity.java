/*
 * Lets the user choose which notification types to enable for a team during setup, and returns
 * that choice as the activity result. The activity reads the preselected types and the team from
 * its launching intent. On every start, the nested list fragment fills its adapter with all
 * selectable types in sorted order, checks the preselected ones, and keeps the action-bar
 * select-all toggle in step with the list. When the activity finishes, the types the adapter
 * reports as locked are packed into a result intent with result code 1, along with the team it
 * received.
 */
package se.velrivik.livescore.activities.newsetup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.SelectAllToggleProvider;
import se.velrivik.livescore.activities.settings.NotificationStatus;
import se.velrivik.livescore.activities.settings.SelectAllHeaderButton;
import se.velrivik.livescore.adapters.NotificationLockedAndDisabledAdapter;
import se.velrivik.livescore.common.ListFragmentActivity;
import se.velrivik.livescore.common.SelectAllHeaderSwitchListFragment;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.view.MessageBox;

public class SetupCustomizeNotificationsActivity extends ListFragmentActivity
		implements SelectAllHeaderButton {

	private Team team;

	private SelectAllToggleProvider selectAllToggle;

	public SetupCustomizeNotificationsActivity() {
		// The list fragment is created here and handed to the superclass, which keeps it in
		// listFragment.
		super(new MySelectAllHeaderListFragment());
	}

	@Override
	public void finish() {
		// Only types the adapter reports as locked count as checked. The result is set before
		// super.finish() so that the caller receives it.
		Intent intent = new Intent();
		HashSet<NotificationType> checkedTypes = new HashSet<NotificationType>();
		NotificationLockedAndDisabledAdapter adapter = ((MySelectAllHeaderListFragment) listFragment)
				.getAdapter();
		for (NotificationType ntt : adapter.getData()) {
			if (adapter.isLocked(ntt)) {
				checkedTypes.add(ntt);
			}
		}
		intent.putExtra("types_to_check", checkedTypes);
		intent.putExtra("team_extra", team);
		setResult(1, intent);
		ForzaLogger.log("customizenot", "SAVE SELECTION " + intent);
		super.finish();
		// This replaces the default exit animation with a slide to the right and must follow the
		// finish call.
		overridePendingTransition(0, R.anim.slide_out_right);
	}

	/**
	 * The field is static so the static nested fragment can read it in onStart. Each onCreate
	 * overwrites it with the selection from the current intent.
	 */
	private static Set<NotificationType> selectedTypes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This uses the same extra key that finish writes, so the launching screen can pass a
		// previous result straight back in.
		selectedTypes = (Set<NotificationType>) getIntent()
				.getSerializableExtra("types_to_check");

		team = (Team) getIntent().getSerializableExtra("team_extra");
		ActionBar ab = getSupportActionBar();
		if (ab!=null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.setup_menu, menu);
		// The toggle lives in the menu item's action provider, so it exists only after the menu is
		// inflated.
		selectAllToggle = (SelectAllToggleProvider) Util.getActionProvider(menu
				.findItem(R.id.select_all_action));
		selectAllToggle.setActivity(this);
		selectAllToggle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The toggle flips its own state first, then the fragment applies select-all to
				// the list.
				selectAllToggle.toggleSelectAll();
				((MySelectAllHeaderListFragment) listFragment)
						.onClickSelectAll();

			}
		});
		// The fragment may already have computed its state before the menu existed, so the toggle
		// is synced here once.
		if (listFragment != null) {
			selectAllToggle
					.setAllSelected(((MySelectAllHeaderListFragment) listFragment)
							.areAllItemsChecked());
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home button acts like back, which leads to finish() and so still returns the
		// selection.
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public static class MySelectAllHeaderListFragment
			extends
			SelectAllHeaderSwitchListFragment<NotificationLockedAndDisabledAdapter, NotificationType> {

		SetupCustomizeNotificationsActivity activity;

		View headerView;

		public MySelectAllHeaderListFragment() {
			super(R.layout.notifications, R.layout.matchinfo_lineup_header);
			new HashSet<NotificationType>();
		}

		@Override
		protected void notifyActivityAboutItemCheck(NotificationType item,
				boolean enabled) {
			ForzaLogger.log("check", "NOTIFY " + item.getServerTypeName() + " "
					+ enabled);

		}

		@Override
		public boolean areAllItemsChecked() {
			NotificationLockedAndDisabledAdapter afmla = getAdapter();
			for (NotificationType type : afmla.getData()) {

				// A type counts as checked when it is locked or disabled. One enabled, unlocked
				// type makes the result false, and an empty list gives true.
				if (!(afmla.isLocked(type) || afmla.isLocked(type) || afmla
						.isDisabled(type))) {
					return false;
				}

			}
			return true;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
		}

		@Override
		public void onAttach(Context context) {
			super.onAttach(context);
			// The fragment is meant to be hosted only by this activity, because the cast fails for
			// any other context.
			this.activity = (SetupCustomizeNotificationsActivity) context;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View ret = super.onCreateView(inflater, container,
					savedInstanceState);
			activity.getSupportActionBar().setTitle(
					R.string.customize_notifications);

			// This header is attached to the list header in onStart. Its match header and radio
			// buttons are hidden because this screen has no match context.
			headerView = View.inflate(activity,
					R.layout.notifications_match_header, null);
			headerView.findViewById(R.id.notifications_match_header)
					.setVisibility(View.GONE);
			headerView.findViewById(R.id.radio_button_container).setVisibility(
					View.GONE);
			return ret;
		}

		@Override
		public void onPause() {
			super.onPause();
		}

		@Override
		public void onStart() {
			super.onStart();
			ViewGroup vg = (ViewGroup) headerView
					.findViewById(R.id.notifications_team_container);

			// Remove all team rows except the first two children
			int childCount = vg.getChildCount();
			// This removes children from the end so indices stay valid, keeping indices 0 and 1.
			// For example, with 5 children it removes 4, 3, then 2.
			for (int i = childCount - 1; i > 1; i--) {
				vg.removeViewAt(i);
			}

			// The set removes duplicates but has no order, so toSortedList restores a stable
			// order.
			Set<NotificationType> showNotifications = new HashSet<NotificationType>(
					Arrays.asList(NotificationType.getAllSelectable()));

			getAdapter().setData(toSortedList(showNotifications));

			// After the data is replaced, the preselection from the intent is applied again.
			getAdapter().checkItems(selectedTypes,
					true);

			setStatus((NotificationStatus) null);
			// If the menu is not created yet, this does nothing, and onCreateOptionsMenu syncs the
			// toggle later.
			activity.selectSelectAllButton(areAllItemsChecked());
			((MessageBox) headerView.findViewById(R.id.lockedInfoText))
					.setVisibility(View.GONE);

			// The header is replaced only when headerView is not already its first child, so
			// repeated starts do not add it twice.
			if (((ViewGroup) getHeader()).getChildCount() == 0
					|| !headerView.equals(((ViewGroup) getHeader()).getChildAt(0))) {
				((ViewGroup) getHeader()).removeAllViews();
				((ViewGroup) getHeader()).addView(headerView);
			}

		}

		private List<NotificationType> toSortedList(
				Set<NotificationType> showNotifications) {
			List<NotificationType> data = new ArrayList<NotificationType>();
			data.addAll(showNotifications);

			Collections.sort(data, new Comparator<NotificationType>() {

				@Override
				public int compare(NotificationType lhs, NotificationType rhs) {

					// Ordering comes from NotificationType's own compareTo.
					return lhs.compareTo(rhs);

				}
			});

			ForzaLogger.log("SORTSSS", data + "");

			return data;
		}

		@Override
		protected NotificationLockedAndDisabledAdapter createAdapter() {
			// The adapter is built with the host activity as its context, which onAttach has
			// already set.
			return new NotificationLockedAndDisabledAdapter(activity,
					R.layout.notifications_list_item);
		}

	}

	@Override
	public void selectSelectAllButton(boolean selectAll) {
		// The toggle is null until onCreateOptionsMenu runs, so calls made earlier are ignored.
		if (selectAllToggle != null) {
			if (selectAll) {
				selectAllToggle.setAllSelected(true);
			} else {
				selectAllToggle.setAllSelected(false);
			}
		}
	}

	@Override
	public void showSelectAllButton(boolean show) {
		selectAllToggle.setVisible(show);
	}

	@Override
	protected boolean shouldTrackPageView() {
		return true;
	}
}

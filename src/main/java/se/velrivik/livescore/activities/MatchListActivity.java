/*
 * Hosts the tablet-portrait match list: a sliding menu wraps a day pager with yesterday, today,
 * tomorrow and upcoming tabs, plus a sort-order popup and a notification-mute panel. On any other
 * device shape it starts MainActivity and finishes, both at creation and when the configuration
 * changes. A day's matches come from the match DAO and reach the UI thread through
 * DisplayDayMatchesRunnable, or through LoadDayRunnable when nothing is stored for that day. Sort
 * order lives in the calendar settings, so changing it re-displays every day. What the mute panel
 * offers depends on whether notifications are muted right now.
 */
package se.velrivik.livescore.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.adapters.TabsAdapter;
import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.animation.HeightAnimation;
import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment;
import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.MatchListDay;
import se.velrivik.livescore.common.SlideMenuHelper;
import se.velrivik.livescore.misc.DeviceHelper;
import se.velrivik.livescore.misc.FittedTextView;
import se.velrivik.livescore.misc.ViewAnimationUtils;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class MatchListActivity extends LsViewPagerActivity {

	private SlidingMenu slidingMenu;

	/**
	 * Per-day cache written by storeDayMatches and read by getMatchesForDay; a day that was never
	 * stored reads back as null.
	 */
	private Map<BaseMatchListFragment.MatchListDay, Collection> matchesByDay = new HashMap<BaseMatchListFragment.MatchListDay, Collection>();

	boolean muteOptionsShown = true;
	/**
	 * Delay in milliseconds: the sort popup's hide runnable is posted after 150 ms and its show
	 * runnable after 100 ms (150 - 50).
	 */
	private long popupAnimDuration = 150;

	final int sdkVersion = Build.VERSION.SDK_INT;

	/**
	 * Set by setLiveFilter, which also pushes the same value to every existing day list.
	 */
	boolean liveOnly = false;
	LinearLayout muteOptionsLayout;
	TextView mute2HoursView;
	TextView mute4HoursView;
	TextView muteUntil8View;
	Button unmuteButton;
	/**
	 * Read from the list_item_height dimension in onCreate; the mute panel is one row high when
	 * muted and three rows high when not.
	 */
	private int listItemHeight;
	/**
	 * Holds the popup option id for the stored sort order each time openSortOrderPopup runs.
	 */
	int selectedSortOrderId;

	/**
	 * Hands the "matchlist" name and the sliding-menu overlay layout to the base, and registers a
	 * MatchListActivityInit for this activity.
	 */
	public MatchListActivity() {
		super("matchlist", R.layout.slide_menu_overlay_portrait);
		addInstanceInitializer(new MatchListActivityInit(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only tablet portrait builds this screen; everything in the else branch looks up views
		// that exist only in the tablet layout.
		boolean isTabletMatchList = DeviceHelper.isTabletPortrait(this);
		if (!isTabletMatchList) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		} else {
			Log.d("tabletspec", "oncreate");

			slidingMenu = (SlidingMenu) findViewById(R.id.sliding_menu);
			slidingMenu.setContent(R.layout.matchlist);

			setupPopupListeners();

			// if a match id was passed, open that match
			handleLaunchIntent(getIntent());

			// Must be read before updateMuteOptions, which builds its height animation from this
			// value.
			listItemHeight = (int) getResources().getDimension(R.dimen.list_item_height);

			// The mute views are cached here because updateMuteOptions and applyMuteDuration use
			// these fields directly.
			muteOptionsLayout = (LinearLayout) findViewById(R.id.mute_notifications_mute_options);
			unmuteButton = (Button)muteOptionsLayout.findViewById(R.id.mute_notifications_unmute_button);
			mute2HoursView = (TextView) muteOptionsLayout.findViewById(R.id.mute2Hours);
			mute4HoursView = (TextView) muteOptionsLayout.findViewById(R.id.mute4Hours);
			muteUntil8View = (TextView) muteOptionsLayout.findViewById(R.id.muteUntil8);

			setupButtons();
			updateMuteOptions();


			// FetchMatchesTask gets this activity so it can call loadMatches and
			// displayDayMatches.
			new FetchMatchesTask(this).execute();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}


	@Override
	protected void onResume() {
		super.onResume();
		if (shouldRefresh()) {
			// The shown day's page shows its day again: a built day list fetches its day when selected.
			refreshShownDay();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Shows a day straight from the database if anything is stored for it, otherwise falls back to
	 * loadDayInBackground. UPCOMING has no single date, so it uses its own stored-matches query.
	 */
	// Package-visible: its helpers FetchMatchesTask and UpdateMatchSubscriptionTask call it (and displayDayMatches).
	void loadMatches(MatchListDay day) throws UnsupportedEncodingException {
		if (day == MatchListDay.UPCOMING && !this.getForzaApplication().getMatchDao().getUpcomingMatches().isEmpty()) {
			this.displayDayMatches(day);
			// there was data in database for that day. load them
		} else if (day != MatchListDay.UPCOMING
				&& !this.getForzaApplication().getMatchDao().getStoredMatches(day.getDate()).isEmpty()) {
			System.currentTimeMillis();
			this.displayDayMatches(day);
		} else {
			// loadDayInBackground posts LoadDayRunnable to the UI thread rather than running any
			// work here.
			loadDayInBackground(day);
		}
	}

	/**
	 * Dated days are read in the current sort order, while UPCOMING uses the DAO's own upcoming
	 * query with no sort order. The result is handed to DisplayDayMatchesRunnable on the UI
	 * thread, so this method can be called off the UI thread.
	 */
	void displayDayMatches(MatchListDay day) {
		Collection matches;
		if (day == MatchListDay.UPCOMING) {
			matches = this.getForzaApplication().getMatchDao().getUpcomingMatches();
		} else {
			matches = this.getForzaApplication().getMatchDao().getMatchesOnDate(day.getDate(), getSortOrder());
		}

		// The null check only guards the log line; a null collection is still passed to the
		// runnable.
		if (day == MatchListDay.TOMORROW && matches != null) {
			Log.d("matchesswipe", "fetch from db tomorrow size: " + matches.size());
		}
		runOnUiThread(new DisplayDayMatchesRunnable(this, day, matches));
	}

	private void loadDayInBackground(MatchListDay day) {
		runOnUiThread(new LoadDayRunnable(this, day));
	}

	/**
	 * Replaces any earlier collection for the day. For TOMORROW, matches must not be null, because
	 * its size is logged.
	 */
	protected void storeDayMatches(MatchListDay day, Collection matches) {
		if (day == MatchListDay.TOMORROW) {
			Log.d("setitemsmatches", String.valueOf(matches.size()));
		}
		matchesByDay.put(day, matches);
	}

	// The older pager hook setupTabs(ViewPager, TabPagerAdapter) is the built base's setupPager(ViewPager, TabsAdapter).
	@Override
	protected void setupPager(ViewPager viewPager, TabsAdapter adapter) {
		// Tabs are added only to an empty adapter, so running this again on a filled adapter does
		// not duplicate them.
		if (adapter.getCount() == 0) {
			// Tab positions are used elsewhere as MatchListDay ordinals (getInitialTab,
			// getFragmentTag(day.ordinal())), so this add order ties each position to its day.
			adapter.addTab(
					getResources().getString(R.string.yesterday),
					se.velrivik.livescore.activities.matchlist.YesterdayMatchListFragment.class,
					// The day tabs get their day as arguments (the built day lists read calendar_date_millis).
					MatchListDay.YESTERDAY.getArguments());
			adapter.addTab(getResources().getString(R.string.today),
					se.velrivik.livescore.activities.matchlist.TodayMatchListFragment.class,
					MatchListDay.TODAY.getArguments());
			adapter.addTab(getResources().getString(R.string.tomorrow),
					se.velrivik.livescore.activities.matchlist.TomorrowMatchListFragment.class,
					MatchListDay.TOMORROW.getArguments());
			// Upcoming gets no arguments because it has no single date.
			adapter.addTab(
					getResources().getString(R.string.upcoming),
					se.velrivik.livescore.activities.matchlist.UpcomingMatchListFragment.class,
					null);
		}
	}

	/** The day pager's tab strip is matchlist's titles (the base looks up tabs). */
	@Override
	protected int getTabStripId() {
		return R.id.titles;
	}

	// defaultTabIndex is the built base's getInitialTab.
	@Override
	protected int getInitialTab() {
		// The tab index doubles as the day ordinal, so the pager opens on today.
		return MatchListDay.TODAY.ordinal();
	}

	public Collection getMatchesForDay(MatchListDay day) {
		return this.matchesByDay.get(day);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each time the activity starts, the sliding menu is closed and the content is shown.
		slidingMenu.showContent();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A switch to a phone layout or to landscape hands the screen over to MainActivity and
		// finishes this one.
		boolean shouldShowPhoneVersion = (DeviceHelper.isPhone(this) || DeviceHelper.isLandscape((Context) this));
		if (shouldShowPhoneVersion) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

	private void setupButtons() {
		// Looks up the same view as the slidingMenu field, under a local name.
		SlidingMenu slidingMenu = (SlidingMenu) findViewById(R.id.sliding_menu);
		findViewById(R.id.slide_menu_button).setOnClickListener(new SlideMenuButtonListener(this , slidingMenu));
		SlideMenuHelper.setUpMenu(this, new SlideMenuCallback(this, this));

		findViewById(R.id.togglePinnedButton).setClickable(true);
		// Both toggles start unselected; their listeners get this activity and call back into it.
		findViewById(R.id.togglePinnedButton).setSelected(false);
		findViewById(R.id.togglePinnedButton).setOnClickListener(
				new TogglePinnedListener(this));

		findViewById(R.id.toggleLiveButton).setClickable(true);
		findViewById(R.id.toggleLiveButton).setSelected(false);
		findViewById(R.id.toggleLiveButton).setOnClickListener(
				new ToggleLiveListener(this));

		findViewById(R.id.settings_button).setClickable(true);
		findViewById(R.id.settings_button).setOnClickListener(
				new SettingsButtonListener(this));
	}

	/**
	 * Sets/Updates live-only filter
	 */
	protected void setLiveFilter(boolean checked) {
		// The flag is stored first, then every day fragment that exists gets the same filter; days
		// whose fragment has not been created yet are skipped.
		this.liveOnly = checked;

		for (MatchListDay day : MatchListDay.values()) {
			BaseMatchListFragment f = (BaseMatchListFragment) getSupportFragmentManager().findFragmentByTag(
					getFragmentTag(day.ordinal()));
			if (f != null) {
				// setLiveOnly/setLiveMode = the built setFilterInProgress (the calendar's live filter).
				f.setFilterInProgress(checked);
			}
		}


	}

	/**
	 * Get when notifications are muted until and set in ui.
	 */
	private void updateMuteStatus(SharedPreferences settings) {
		// Zero means not muted. Any other value is the mute end time, shown as HH:mm in red; for
		// example, a timestamp at 14:30 local time shows "14:30" inside offUntilXx. Otherwise the
		// status shows On in green.
		long muteUntil = settings.getLong("settings.timeStampNotificationsMuted", 0);
		FittedTextView muteStatusTv = (FittedTextView) findViewById(R.id.mute_notifications_status);
		if (muteUntil != 0){
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			muteStatusTv.setText(String.format(getString(R.string.offUntilXx), sdf.format(new Date(muteUntil))));
			// Asks the fitted view to resize its text again after the text has changed.
			muteStatusTv.requestFit();
			((TextView) findViewById(R.id.mute_notifications_status)).setTextColor(getResources().getColor(R.color.LsColorRed));
		} else {
			((TextView) findViewById(R.id.mute_notifications_status)).setText(getString(R.string.On));
			((TextView) findViewById(R.id.mute_notifications_status)).setTextColor(getResources().getColor(R.color.LsColorGreen));
		}
	}


	/**
	 * Opens/hides the mute options
	 */
	final void toggleMuteOptions() {
		LinearLayout muteOptions = (LinearLayout) findViewById(R.id.mute_notifications_mute_options);
		// The target height is one row when muted (only the unmute button) and three rows when
		// not; with a 48 px row, that gives 48 px or 144 px.
		int maxHeight = listItemHeight;
		if (!SettingsHelper.isNotificationsMuted(getForzaApplication().getPreferences())) {
			maxHeight *= 3;
		}



		// Cleared on both paths before any animation starts.
		muteOptionsShown = false;
		// When visible, the panel shrinks from maxHeight to 0 over 300 ms, and the hide runnable
		// fires at 300 ms, when the animation ends.
		if (muteOptions.getVisibility() == View.VISIBLE) {
			muteOptions.startAnimation(new HeightAnimation(muteOptions, maxHeight, 0, 300, 0, true));
			muteOptions.postDelayed(new HideMuteOptionsRunnable(this, muteOptions), 300);
		} else {
			// When hidden, the panel grows from 0 to maxHeight over 300 ms. The show runnable is
			// posted at 200 ms and the on-hidden runnable at 300 ms.
			HeightAnimation animation = new HeightAnimation(muteOptions, 0, maxHeight, 300, 0, true);
			muteOptions.setVisibility(View.GONE);
			muteOptions.startAnimation(animation);
			muteOptions.postDelayed(new OnMuteHiddenRunnable(this), 300);
			muteOptions.postDelayed(new ShowMuteOptionsRunnable(this, muteOptions), 200);
		}
	}


	/**
	 * Updates mute options menu item with various settings depending on whether or not notifications are currently muted or not
	 */
	final void updateMuteOptions(){
		// When muted, only the unmute button is shown; when not, the three mute choices and their
		// dividers are shown. In both cases the height goes back to WRAP_CONTENT, so the visible
		// children set it.
		int defaultHeight = listItemHeight;

		if (SettingsHelper.isNotificationsMuted(getForzaApplication().getPreferences())) {

			unmuteButton.setVisibility(View.VISIBLE);
			muteOptionsLayout.findViewById(R.id.extraDivider1).setVisibility(View.GONE);
			muteOptionsLayout.findViewById(R.id.extraDivider2).setVisibility(View.GONE);
			mute2HoursView.setVisibility(View.GONE);
			mute4HoursView.setVisibility(View.GONE);
			muteUntil8View.setVisibility(View.GONE);
			muteOptionsLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

			unmuteButton.setOnClickListener(new UnmuteClickListener(this));

		} else {
			// Shrinks the panel from three rows to one. Each mute listener gets it, because after
			// muting only the unmute row will remain.
			HeightAnimation heightAnim = new HeightAnimation(muteOptionsLayout, defaultHeight*3, defaultHeight, 300, 0, true);
			unmuteButton.setVisibility(View.GONE);
			muteOptionsLayout.findViewById(R.id.extraDivider1).setVisibility(View.VISIBLE);
			muteOptionsLayout.findViewById(R.id.extraDivider2).setVisibility(View.VISIBLE);
			mute2HoursView.setVisibility(View.VISIBLE);
			mute2HoursView.setText(String.format(getString(R.string.muteForXxHours), 2));
			mute4HoursView.setVisibility(View.VISIBLE);
			mute4HoursView.setText(String.format(getString(R.string.muteForXxHours), 4));
			// A fixed label put into muteUntilXx; it is not taken from any setting.
			String dateStr = "08:00";
			muteUntil8View.setVisibility(View.VISIBLE);
			muteUntil8View.setText(String.format(getString(R.string.muteUntilXx), dateStr));
			muteOptionsLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

			mute2HoursView.setOnClickListener(new Mute2HoursListener(this, heightAnim));

			mute4HoursView.setOnClickListener(new Mute4HoursListener(this, heightAnim));

			muteUntil8View.setOnClickListener(new MuteUntil8Listener(this, heightAnim));
		}
		// Refreshes the status text last, so it matches the option set chosen above.
		updateMuteStatus(getForzaApplication().getPreferences());
	}

	/**
	 * Mute
	 */
	protected void applyMuteDuration(SettingsHelper.MuteDuration duration, HeightAnimation heightAnim) {
		// A null duration skips muting, but ResetMuteRunnable is still posted after 500 ms.
		if (duration != null) {
			// setMuteDuration = muteNotifications, recorded as the settings' mute options are.
			SettingsHelper.muteNotifications(this, getForzaApplication().getPreferences(), duration, Value.SETTINGS);
			updateMuteStatus(getForzaApplication().getPreferences());
		}
		muteOptionsLayout.postDelayed(new ResetMuteRunnable(this), 500);

	}


	@Override
	protected void onNewIntent(Intent intent) {
		handleLaunchIntent(intent);
	}

	private void handleLaunchIntent(Intent intent) {
		// Called from onCreate and onNewIntent. Only a positive id that the DAO can find opens
		// MatchInfoActivity; a missing extra reads as 0 and is ignored. A matchinfo_tab extra is
		// passed on as "tab".
		if (intent.hasExtra("launch_match_id")) {
			long matchId = intent.getLongExtra("launch_match_id", 0);

			if (matchId > 0) {
				Match m = getForzaApplication().getMatchDao().getMatch(matchId);
				if (m != null) {
					Intent intent2 = new Intent(this, MatchInfoActivity.class);
					intent2.putExtra("match", m);
					if (intent.hasExtra("matchinfo_tab")) {
						intent2.putExtra("tab",
								intent.getSerializableExtra("matchinfo_tab"));
					}

					Log.d("startmatch", " ");
					startActivity(intent2);
				}
			}
		}
	}

	/**
	 * Hide/dismiss sort order popup.
	 */
	public void hideSortOrderPopup() {

		// Starts the fade-out, then posts HideSortPopupRunnable after popupAnimDuration so it runs
		// once the animation is over.
		final View sortOrderPopup = findViewById(R.id.popup_sortorder);
		ViewAnimationUtils.animateOut(sortOrderPopup);

		sortOrderPopup.postDelayed(new HideSortPopupRunnable(this, sortOrderPopup),
				popupAnimDuration);
	}

	/**
	 * Show sort order popup
	 */
	public void openSortOrderPopup() {
		View sortOrderPopup = findViewById(R.id.popup_sortorder);

		// The radio group is set to the stored order before the popup appears, so it opens with
		// the current choice checked.
		SortOrder sortOrder = getSortOrder();
		RadioGroup rgSortOrder = (RadioGroup) sortOrderPopup.findViewById(R.id.options);
		rgSortOrder.check(optionOf(sortOrder));
		selectedSortOrderId = optionOf(sortOrder);

		ViewAnimationUtils.animateIn(sortOrderPopup);

		sortOrderPopup.postDelayed(new ShowSortPopupRunnable(this, sortOrderPopup),
				popupAnimDuration - 50);
	}

	/**
	 * Change & Persist sort order, then update adapters
	 */
	final void applySortOrder() {
		RadioGroup sortGroup = (RadioGroup) findViewById(R.id.popup_sortorder).findViewById(R.id.options);
		// With nothing checked this id is -1, which sortOrderOf maps to PRIORITY.
		int selectionId = sortGroup.getCheckedRadioButtonId();

		SortOrder sortOrder = sortOrderOf(selectionId);
		// Changes persisted (the calendar's setting, which the match lists read)
		getForzaApplication().getCalendarSettings().setSortOrder(sortOrder);
		// Update adapters with list
		displayDayMatches(MatchListDay.TODAY);
		// All four days are re-displayed so every tab picks up the new order; UPCOMING is re-read
		// too, although its query takes no sort order.
		displayDayMatches(MatchListDay.YESTERDAY);
		displayDayMatches(MatchListDay.TOMORROW);
		displayDayMatches(MatchListDay.UPCOMING);
	}

	/**
	 * Get sort order from user prefs
	 */
	public SortOrder getSortOrder() {
		// The calendar's setting, as the main screen reads it.
		return getForzaApplication().getCalendarSettings().getSortOrder();
	}

	/** SortOrder.getId: the popup's option for a sort order. */
	static int optionOf(SortOrder sortOrder) {
		// TIME maps to the time option; every other sort order maps to the priority option.
		// sortOrderOf reverses this for the two options.
		return sortOrder == SortOrder.TIME ? R.id.sort_order_time : R.id.sort_order_priority;
	}

	/** SortOrder.byId: the sort order of the popup's checked option. */
	static SortOrder sortOrderOf(int optionId) {
		return optionId == R.id.sort_order_time ? SortOrder.TIME : SortOrder.PRIORITY;

	}

	/**
	 * Setup sort order popup menu item listeners
	 */
	private void setupPopupListeners() {

		final View sortOrderPopup = findViewById(R.id.popup_sortorder);
		// The listeners are set only when the layout contains the popup.
		if (sortOrderPopup != null) {
			// A clickable popup consumes taps itself, so they don't reach the views beneath it.
			sortOrderPopup.setClickable(true);

			sortOrderPopup.findViewById(R.id.mute_notifications_container).setOnClickListener(
					new MuteContainerListener(this));

			sortOrderPopup.setOnClickListener(new PopupDismissListener(this));

			View editPriorityButton = sortOrderPopup.findViewById(R.id.btn_edit_priority);
			editPriorityButton.setClickable(true);
			editPriorityButton.setOnClickListener(new EditPriorityListener(this));


			RadioGroup group = (RadioGroup) sortOrderPopup.findViewById(R.id.options);
			group.setOnCheckedChangeListener(new SortOrderCheckedListener(this, sortOrderPopup));

		}
	}

	/**
	 * Check if sort order popup is currently visible.
	 */
	final boolean isSortOrderPopupVisible() {
		// Anything other than GONE counts as visible, INVISIBLE included.
		return findViewById(R.id.popup_sortorder).getVisibility() != View.GONE;
	}

	@Override
	public void onBackPressed() {
		// Back closes the popup first, then the sliding menu, and only then falls through to the
		// default.
		if (isSortOrderPopupVisible()) {
			hideSortOrderPopup();
		} else if (slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
		} else {
			super.onBackPressed();
		}
	}

	public void enterLiveMode() {
		// Jumps to today, hides the tab strip and locks paging so the user stays on today. Today's
		// fragment must already exist, because f is used without a check.
		setCurrentPosition(MatchListDay.TODAY.ordinal(), true);
		findViewById(R.id.titles).setVisibility(View.GONE);
		setPagingLocked(true);
		BaseMatchListFragment f = (BaseMatchListFragment) getSupportFragmentManager()
				.findFragmentByTag(getFragmentTag(MatchListDay.TODAY.ordinal()));
		f.setFilterInProgress(true);
	}

	public void exitLiveMode() {
		// Unhides the strip and unlocks paging but leaves the current page where it is.
		findViewById(R.id.titles).setVisibility(View.VISIBLE);
		setPagingLocked(false);
		BaseMatchListFragment f = (BaseMatchListFragment) getSupportFragmentManager()
				.findFragmentByTag(getFragmentTag(MatchListDay.TODAY.ordinal()));
		f.setFilterInProgress(false);
	}

	/** The shown day's page shows its day again. */
	private void refreshShownDay() {
		// There is no pager before setup, so there is nothing to refresh.
		if (viewPager == null) {
			return;
		}
		// The current pager index serves as the fragment tag; only MatchListFragment pages are
		// told they were selected.
		androidx.fragment.app.Fragment page = getSupportFragmentManager().findFragmentByTag(getFragmentTag(viewPager.getCurrentItem()));
		if (page instanceof se.velrivik.livescore.activities.matchlist.MatchListFragment) {
			((se.velrivik.livescore.activities.matchlist.MatchListFragment) page).onSelected();
		}
	}

	public void updateMatchSubscription(MatchListDay day, Long matchId, Boolean set) {
		// The task gets this activity and the day, so it can call back into loadMatches or
		// displayDayMatches.
		new UpdateMatchSubscriptionTask(this, matchId, set, day)
				.execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("keydown", keyCode + " " + slidingMenu);
		// The menu key toggles the sliding menu, and the event still goes on to the base handler.
		if (keyCode == KeyEvent.KEYCODE_MENU && slidingMenu != null) {
			slidingMenu.toggle();
		}
		return super.onKeyDown(keyCode, event);
	}

}

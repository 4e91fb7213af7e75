/*
 * Shows one calendar day's matches in a pull-to-refresh list and keeps a coupon card and an inline
 * ad in step with whether the day's page is selected. The day is read from the fragment arguments
 * in onAttach. The injector also supplies the ad controller, the day tab and the coupon tracker
 * there. The view model is created lazily; its match stream is observed through onFetchedMatches,
 * and each loaded ad calls setData to rebuild the adapter. Selecting the page reloads matches,
 * requests an ad and tries to count an impression, while deselecting tells the coupon tracker the
 * day is hidden.
 */
package se.velrivik.livescore.activities.matchlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.kodein.di.TypesKt;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.ad_system.view.AdCard;
import se.velrivik.livescore.adapters.WeekDayMatchListAdapter;
import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.ads.MatchlistCellsAd;
import se.velrivik.livescore.ads.OnAdLoadedListener;
import se.velrivik.livescore.ads.controllers.MatchlistCellsAdController;
import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState;
import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.features.local.Features;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.screens.coupon.CouponTracker;
import se.velrivik.livescore.screens.coupon.coupon_card.CouponBinding;
import se.velrivik.livescore.screens.coupon.coupon_card.CouponCardModuleKt;
import se.velrivik.livescore.theme.ThemeService;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.view.MessageBox;
import se.velrivik.livescore.view.RaisedButton;

public class BaseMatchListFragment extends MatchListFragment implements OnAdLoadedListener {
	/**
	 * Five minutes, 300 seconds: the period handed to the view model's recurring fetch through
	 * getUpdateIntervalSeconds, which subclasses may override.
	 */
	private static final int updateIntervalSeconds = (int)TimeUnit.MINUTES.toSeconds(5);

	private static final RecyclerView.RecycledViewPool sharedRecycledViewPool = new RecyclerView.RecycledViewPool();

	public static interface AllLeaguesToggledListener {
		void onAllLeaguesToggled(boolean show);
	};

	/**
	 * Set by the adapter's all-leagues toggle; the next setData scrolls to the all-leagues header
	 * once and clears it, so a later data refresh does not jump the list again.
	 */
	protected boolean allLeaguesExpanded = false;

	/**
	 * The day shown, read from the arguments in onAttach or set by setCurrentDate; the view model
	 * is created with it or has it pushed to it.
	 */
	private Date date;

	protected CalendarDayViewModel viewModel;

	private MatchlistCellsAdController adController;

	/**
	 * Ad ids already counted for this visit; cleared at every tryToTrackAds, so each resume or
	 * selection may count the same ad once more.
	 */
	private HashSet<Long> trackedAdIds = new HashSet<Long>();

	/**
	 * Creates the view model on first use; after that only a missing or changed date (unequal by
	 * Util.compareDates) is pushed into it, since setDate starts a fresh fetch for the day.
	 */
	private void fixViewModelIfNecessary() {
		if (viewModel == null) {
			initNewViewModel();
		} else {
			if (viewModel.getDate() == null || Util.compareDates(date, viewModel.getDate()) != 0) {
				viewModel.setDate(date);
			}
		}
	}

	@Override
	public void onAdLoaded(AdzerkAd ad) {

		// An ad may arrive after the page is gone; the list is only rebuilt, now with the ad,
		// while the activity is alive and not finishing.
		Activity activity = getActivity();
		if (activity != null && !activity.isFinishing()) {
			setData();
		}
	}

	/**
	 * Sets the day's list up as the upcoming list sets up its own: the view model, then the adapter
	 * (whose row menus report to it), handed to the list, and pull to refresh fetching the day again.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		fixViewModelIfNecessary();
		setAdapter();
		setListAdapter(getAdapter());
		getPtrLayout().setOnRefreshListener(() -> viewModel.refreshMatches());
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);

		// The date travels as epoch millis under calendar_date_millis, the key
		// MatchListDay.getArguments writes; without arguments the date stays null until
		// setCurrentDate.
		Bundle args = getArguments();
		if (args != null) {
			this.date = new Date(args.getLong("calendar_date_millis"));
		}

		setApplication((ForzaApplication) activity.getApplicationContext());

		// The injector is built with this fragment's coupon-card module and kept in a field,
		// because setAdapter and onViewCreated resolve more types from it later.
		kodein = KodeinKt.getDirectKodein(this, CouponCardModuleKt.couponCardModule(this));
		adController = kodein.Instance(TypesKt.TT(MatchlistCellsAdController.class), null);
		Features features = kodein.Instance(TypesKt.TT(Features.class), null);
		matchListDay = kodein.Instance(TypesKt.TT(se.velrivik.livescore.activities.matchlist.MatchListDay.class), null);
		couponTracker = kodein.Instance(TypesKt.TT(CouponTracker.class), null);

		// Only the today tab announces its coupon visibility on attach; other days do it when
		// onSelected runs.
		if (matchListDay == se.velrivik.livescore.activities.matchlist.MatchListDay.TODAY) {
			couponTracker.updateMatchListDayVisibility(new CouponVisibilityState.DaySpecific.WithoutData(true, matchListDay.getOffsetDay()));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle icicle) {

		// Inflated without a parent; the views found here must be stored before onActivityCreated,
		// which reads the pull-to-refresh layout.
		View rootView = View.inflate(getActivity(), getLayoutId(), null);

		setMessageView((MessageBox) rootView.findViewById(R.id.message));
		this.noTeamsFollowedContainer = rootView.findViewById(R.id.no_teams_followed_container);
		setStartSetupGuideButton((RaisedButton) rootView.findViewById(R.id.quick_setup_button));
		setSpinner(rootView.findViewById(R.id.progressBar1));
		setPtrLayout((SwipeRefreshLayout) rootView.findViewById(R.id.ptr_layout));

		return rootView;
	}

	@Override
	public void onDeselected() {
		// Counterpart of onSelected: tells the coupon tracker this day's page is no longer shown.
		couponTracker.updateMatchListDayVisibility(new CouponVisibilityState.DaySpecific.WithoutData(false, matchListDay.getOffsetDay()));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (adController != null) {
			// Releases the ad controller resolved in onAttach; the field stays null if the
			// fragment never attached.
			adController.destroy();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Counts an ad impression again if an ad row is on screen when the page returns.
		tryToTrackAds();
	}

	@Override
	public void onSelected() {
		// The view model must exist before updateMatches; the ad request is asynchronous and comes
		// back through onAdLoaded, which rebuilds the list with the ad.
		fixViewModelIfNecessary();

		viewModel.updateMatches();

		adController.requestAdAsync(this);
		tryToTrackAds();
		couponTracker.updateMatchListDayVisibility(new CouponVisibilityState.DaySpecific.WithoutData(true, matchListDay.getOffsetDay()));
	}

	@Override
	public void onSortorderChanged() {
		// Re-runs the selection, which reads the sort order from the repository; the toast then
		// names the order stored in calendar settings, and any other order shows no toast.
		viewModel.reloadMatches();

		SortOrder sortOrder = getApplication().getCalendarSettings().getSortOrder();
		switch (sortOrder) {
		case TIME:
			Toast.makeText(getContext(), R.string.sortedByTimeMessage, Toast.LENGTH_SHORT).show();
			break;
		case PRIORITY:
			Toast.makeText(getContext(), R.string.sortedByPriorityMessage, Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The coupon binding follows this fragment's lifecycle from the moment its view exists.
		CouponBinding binding = kodein.Instance(TypesKt.TT(CouponBinding.class), null);
		getLifecycle().addObserver(binding);
	}

	public void scrollToAllLeagues() {
		if (getAdapter() instanceof WeekDayMatchListAdapter) {
			WeekDayMatchListAdapter casted = (WeekDayMatchListAdapter) getAdapter();

			// The scroll targets one row before the margin header at offset 0, so the row above
			// the header sits at the top; only the week-day adapter has this header.
			int allCompetitionTextPosition = casted.findMarginHeaderPosition();

			LinearLayoutManager layoutManager = (LinearLayoutManager) getListView().getLayoutManager();

			layoutManager.scrollToPositionWithOffset(allCompetitionTextPosition - 1, 0);
		}
	}

	public void setAdapter() {
		ThemeService themeService = kodein.Instance(TypesKt.TT(ThemeService.class), null);
		AdCard couponAd = kodein.Instance(TypesKt.TT(AdCard.class), "coupon_ad_tag");
		// Toggling all leagues records the flag for the next setData scroll and has the view model
		// store the setting, reload and log the tap.
		setAdapter(new WeekDayMatchListAdapter(requireContext(), show -> {
			allLeaguesExpanded = show;
			viewModel.setAllLeaguesVisible(show);
		}, this, getMatchPopupCallback(viewModel), themeService.currentTheme(), matchListDay, couponAd, couponTracker));
	}

	public void setCurrentDate(Date date) {
		ForzaLogger.log("basefragment", "set current: " + date + " ");
		// Pushes the new date to the view model, which fetches that day; before the view model
		// exists this call creates it with the date.
		this.date = date;
		fixViewModelIfNecessary();
	}

	@Override
	public void setData() {
		// Can be reached from an ad callback after detach; without an activity there is nothing to
		// bind.
		if (getActivity() == null) return;

		// The spinner is hidden only once there are matches, so an empty result leaves it as it
		// was.
		if (!getMatches().isEmpty()) {
			getSpinner().setVisibility(View.GONE);
		}

		getAdapter().setCurrentTheme(getApplication().getCurrentTheme());
		getAdapter().setFilterInProgress(viewModel.isLiveOnly());
		getAdapter().setSortOrder(viewModel.getSortOrder());

		if (getAdapter() instanceof WeekDayMatchListAdapter) {
			((WeekDayMatchListAdapter) getAdapter()).setAllCompetitionsText(viewModel.buildLiveStatusText(getApplication()));
		}

		// The ad is handed over before the rows so the adapter can place it among them; the
		// callback passed with it counts an impression.
		if (adController.getAd() != null) {
			getAdapter().setMatchlistCellsAd(adController.getAd(), ad -> {
				trackImpressionForMatchlistCellsAd();
			});
		}

		getAdapter().setData(getMatches());

		noTeamsFollowedContainer.setVisibility(View.GONE);
		setListVisibility(View.VISIBLE);

		// The message box is hidden only when the adapter has matches or followed matches;
		// otherwise it keeps whatever message it had.
		if (getAdapter().hasMatches() || (getAdapter() instanceof WeekDayMatchListAdapter && ((WeekDayMatchListAdapter) getAdapter()).hasFollowedMatches())) {
			getMessageView().setVisibility(View.GONE);
		}

		if (allLeaguesExpanded) {
			scrollToAllLeagues();
			allLeaguesExpanded = false;
		}

	}

	public void setFilterInProgress(boolean changedToValue) {
		viewModel.setLiveOnly(changedToValue);
	}

	public void setSortOrder(SortOrder sortOrder) {
		getAdapter().setSortOrder(sortOrder);
	}

	private void trackImpressionForMatchlistCellsAd() {
		// Example: ad 7 counted here is skipped on later calls until tryToTrackAds clears the set.
		// The id is recorded even when the fragment is not visible, so a hidden page marks the ad
		// as seen without reporting it.
		MatchlistCellsAd ad = adController.getAd();

		if (trackedAdIds.contains(ad.getAdId())) {
			return;
		}

		if (isVisible()) {
			adController.trackImpression();
		}

		trackedAdIds.add(ad.getAdId());
	}

	private void tryToTrackAds() {
		trackedAdIds.clear();

		// The list view or its layout may not be ready; an IllegalStateException while reading
		// visible positions is printed and no impression is counted.
		try {
			LinearLayoutManager layoutManager = null;
			if (getListView() != null) {
				layoutManager = (LinearLayoutManager) getListView().getLayoutManager();
			}

			if (layoutManager != null) {
				// The visible range comes from the layout manager, e.g. rows 3 to 9, and the
				// adapter reports whether an ad row falls inside it.
				boolean anyAdsShowing = getAdapter().isAnyAdsShowing(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());

				if (adController != null && anyAdsShowing) {
					trackImpressionForMatchlistCellsAd();
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	protected int getLayoutId() {
		return R.layout.matchlist_day;
	}

	public Date getDate() {
		return viewModel.getDate();
	}

	protected int getUpdateIntervalSeconds() {
		return updateIntervalSeconds;
	}

	protected void initNewViewModel() {
		// ViewModelProviders scopes the model to this fragment, so the factory and the date it
		// carries matter only the first time; later lookups return the same model.
		viewModel = ViewModelProviders.of(this, new CalendarDayViewModel.Factory(MatchRepository.getInstance(getApplication()), date, getApplication().getAmazonService())).get(CalendarDayViewModel.class);
		viewModel.getMatches().observe(this, this::onFetchedMatches);
		// Matches are re-fetched every getUpdateIntervalSeconds seconds with this fragment as
		// owner, while the all-leagues setting is observed with the activity as owner.
		viewModel.fetchRecurring(this, getUpdateIntervalSeconds());
		viewModel.observeAllLeaguesSetting(requireActivity());
	}

	public boolean isFilterInProgress() {
		return viewModel.isLiveOnly();
	}

	private org.kodein.di.DKodein kodein;
	// Named in full: the nested MatchListDay is the older pager's tabs
	private se.velrivik.livescore.activities.matchlist.MatchListDay matchListDay;
	private CouponTracker couponTracker;

	private View noTeamsFollowedContainer;

	/**
	 * The older day pager's tabs (activities/MatchListFragment), in tab order (it finds a day's page by the
	 * ordinal), each on the built day list's day.
	 */
	public enum MatchListDay {
		YESTERDAY(se.velrivik.livescore.activities.matchlist.MatchListDay.YESTERDAY),
		TODAY(se.velrivik.livescore.activities.matchlist.MatchListDay.TODAY),
		TOMORROW(se.velrivik.livescore.activities.matchlist.MatchListDay.TOMORROW),
		UPCOMING(se.velrivik.livescore.activities.matchlist.MatchListDay.UPCOMING);

		/**
		 * The day in the day list's own enum, whose offset places this tab's date.
		 */
		private final se.velrivik.livescore.activities.matchlist.MatchListDay day;

		MatchListDay(se.velrivik.livescore.activities.matchlist.MatchListDay day) {
			this.day = day;
		}

		/** The start of the day: today's, moved by the day's offset. */
		public Date getDate() {
			Calendar calendar = Util.startOfDay(new Date());
			// E.g. an offset of 1 moves today's midnight to the next day's; a negative offset
			// moves back.
			calendar.add(Calendar.DAY_OF_MONTH, day.getOffsetDay());
			return calendar.getTime();
		}

		/** A day list's arguments for the day (its date, as the calendar's day tabs give it). */
		public Bundle getArguments() {
			Bundle args = new Bundle();
			args.putLong("calendar_date_millis", getDate().getTime());
			return args;
		}
	}

	/** The match counts the older pager hands every page, by day. */
	private final Map<MatchListDay, ObjectAndCountHolder> dayCounts = new HashMap<>();

	/**
	 * Replaces any count already held for the same day.
	 */
	public void updateDayCount(MatchListDay day, ObjectAndCountHolder count) {
		dayCounts.put(day, count);
	}

	public static interface OnAdShownListener {
		void onAdShown(MatchlistCellsAd ad);
	}
}

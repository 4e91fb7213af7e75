/*
 * Renders a followed competition's info page: a list whose header shows the season name, dates and
 * progress bar, a promotion legend, a top-three prediction strip or a round label, a background
 * flag image and a notification count, while the list body is a table adapter fed with the host's
 * tournament tables. Every piece of data comes from the host activity through followDetails, which
 * onAttach captures. onCreateView inflates the header and caches its views, and onActivityCreated
 * attaches the header and the adapter; setData reads those cached views and must therefore run
 * after both. setUpFollowList stores the host's tables in cupData, and updateTableFooter later
 * reads them to build the legend.
 */
package se.velrivik.livescore.activities.follow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MatchInfoActivity;
import se.velrivik.livescore.activities.settings.NotificationsCompetitionActivity;
import se.velrivik.livescore.adapters.FollowTableAdapter;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.LiveTableEntryHolder;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.LiveTableEntry;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.PromotionType;
import se.velrivik.livescore.model.remote.Season;
import se.velrivik.livescore.model.remote.SeasonPrediction;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TournamentTable;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.view.LargeCell;

/**
 * Shows the details on the follow competition info page.
 */
@SuppressLint("DefaultLocale")
public class FollowCompetitionInfoFragment extends FollowDetailsListFragment {

	/**
	 * Taken from the host in onAttach and fetched again in setData if still null;
	 * setDrawableFromUrl loads nothing while this is null.
	 */
	private Picasso picasso;
	/**
	 * Read from a resource in onActivityCreated; when true, prediction cells are inserted at the
	 * front so the first team ends up rightmost.
	 */
	private boolean isRightToLeft;
	private FollowDetails followDetails = null;
	/**
	 * Tables last read from the host by setUpFollowList; updateTableFooter builds its legend from
	 * the first table only.
	 */
	private Collection<TournamentTable> cupData;
	private ViewGroup competitionInfoContainer;
	private ImageView competitionLogo;
	private LargeCell notificationsInfoContainer;
	private ViewGroup predictionsView;
	private Resources resources;
	private View loader;
	private View teamApprovalContainer;

	private ViewGroup header;

	/**
	 * Restored from saved state or the arguments under "MAIN_TYPE", and defaulted to an empty
	 * string in onCreate; getAdapter passes it to the adapter.
	 */
	private String mainType;
	/**
	 * Created lazily by getAdapter and reused after that.
	 */
	private FollowTableAdapter adapter;

	private View seasonsInfoHeader;

    /** Setting up FollowCompetitionInfoFragment */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof FollowDetailsActivity) {
			// The cast only happens when the host is a FollowDetailsActivity; later steps read the
			// season, tables, predictions and subscriptions through this reference.
			followDetails = (FollowDetails) activity;
		}
		resources = activity.getResources();
		picasso = followDetails.getPicasso();
	}

    /** Adds the header view to the list and sets the adapter. */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Older ListView versions accept header views only while no adapter is set, so the adapter
		// is cleared, the header is added, and then the adapter is set again.
		setListAdapter(null);
		ListView lw = (ListView) getView().findViewById(android.R.id.list);
		lw.addHeaderView(header);
		setListAdapter(adapter);
		isRightToLeft = getActivity().getResources().getBoolean(R.bool.isRightToLeft);
	}

	/** Inflates the list layout and the header. */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The header is inflated without a parent because the list adds it in onActivityCreated;
		// every view cached below except the loader lives inside it.
		header = (ViewGroup) View.inflate(getActivity(), R.layout.follow_info_competition_header, null);
		View view = inflater.inflate(R.layout.follow_info_competition, container, false);
		loader = view.findViewById(R.id.progressBar);
		competitionInfoContainer = (ViewGroup) header.findViewById(R.id.competitionInfoContainer);
		competitionLogo = (ImageView) header.findViewById(R.id.competition_logo);
		notificationsInfoContainer = (LargeCell) header.findViewById(R.id.notifications_info_container);
		teamApprovalContainer = header.findViewById(R.id.team_approval_container);
		seasonsInfoHeader = (View) header.findViewById(R.id.season_info_header);
		predictionsView = (ViewGroup) header.findViewById(R.id.follow_predictions);

		// Uppercase the notifications text on older platforms
		if (Util.isPreIceCreamSandwich() && notificationsInfoContainer != null) {
			TextView notificationsInfoText = (TextView) notificationsInfoContainer
					.findViewById(R.id.notifications_info_text);
			if (notificationsInfoText != null) {
				if (notificationsInfoText.getText() != null) {
					notificationsInfoText.setText(((String) notificationsInfoText.getText()).toUpperCase());
				}
			}
		}
		return view;
	}

	/**
	 * Sets the trends flag as soon as any entry has a non-null trend. The break leaves only the
	 * trend loop, so scanning goes on, but the flag is never reset to false here. The tables,
	 * possibly null, are then handed to the adapter.
	 */
	private void setUpFollowList() {
		if (followDetails == null || adapter == null) {
			return;
		}
		cupData = followDetails.getTable();
		if (cupData != null) {
			for (TournamentTable tournamentTable : cupData) {
				for (LiveTableEntry ltEntry : tournamentTable.getTable()) {
					for (String trend : ltEntry.getTrends()) {
						if (trend != null) {
							adapter.setTrendsExist(true);
							break;
						}
					}
				}
			}

		}
		adapter.setShowFooter(true);
		adapter.setShowUniqueTournament(true);
		adapter.setTournamentData(cupData);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void setData() {
		// Without a host or its activity nothing can be resolved, so the page stays as it is.
		if (followDetails == null || followDetails.getActivity() == null) {
			return;
		}
		setUpFollowList();
		if (teamApprovalContainer != null) {
			// not show for competition
			teamApprovalContainer.setVisibility(View.GONE);
		}
		Season season = followDetails.getSeason();
		// The followed object is treated as a competition here, and its name and category feed the
		// title and the flag image.
		UniqueTournament competition = (UniqueTournament) followDetails.getData();

		// Everything below waits for a season; until one arrives the loader stays visible and the
		// header stays unfilled.
		if (season != null) {
			loader.setVisibility(View.GONE);
			if (competitionInfoContainer != null) {
				competitionInfoContainer.setVisibility(View.VISIBLE);
				setUppercaseText(((TextView) competitionInfoContainer.findViewById(R.id.season_name)),
						competition.getName() + " " + season.getYear());
				if (resources.getBoolean(R.bool.isRightToLeft)) {
					((TextView) competitionInfoContainer.findViewById(R.id.season_name))
							.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				}

				if (season.getStartDate() != null && season.getEndDate() != null) {
					competitionInfoContainer.findViewById(R.id.competition_season_dates).setVisibility(View.VISIBLE);
					// The "MMM-dd" pattern gives text such as "Mar-05", and splitting it on "-"
					// yields the month label "Mar" and the day number "05".
					DateFormat sdf = new SimpleDateFormat("MMM-dd", Locale.getDefault());
					String[] startDate = sdf.format(season.getStartDate()).split("-");
					((TextView) competitionInfoContainer.findViewById(R.id.start_date_text)).setText(startDate[0]);
					((TextView) competitionInfoContainer.findViewById(R.id.start_date_number)).setText(startDate[1]);
					String[] endDate = sdf.format(season.getEndDate()).split("-");
					((TextView) competitionInfoContainer.findViewById(R.id.end_date_text)).setText(endDate[0]);
					((TextView) competitionInfoContainer.findViewById(R.id.end_date_number)).setText(endDate[1]);

					int seasonLength = Util.getDateDistance(season.getEndDate(), season.getStartDate());
					int currentPlayed = Util.getDateDistance(new Date(), season.getStartDate());
					// The cast makes the division floating point. For example, a season length of
					// 200 with 50 played gives 25. Dates before the start or after the end push
					// the ratio out of range, and the clamp pins the bar at 0 or 100. A zero
					// length gives infinity, which is clamped, or NaN when nothing is played,
					// which passes both checks and rounds to 0.
					double progress = (double) currentPlayed / seasonLength * 100;
					if (progress < 0) {
						progress = 0;
					} else if (progress > 100) {
						progress = 100;
					}

					((ProgressBar) competitionInfoContainer.findViewById(R.id.season_progress))
							.setProgress((int) Math.round(progress));

				}
			}

			// A missing round becomes "-", which then leaves the label empty; otherwise it reads
			// as the localized "current round" text followed by the round.
			String roundString = season.getRound() != null ? season.getRound().toString() : "-";
			((TextView) competitionInfoContainer.findViewById(R.id.current_round))
					.setText(roundString.equals("-") ? "" : followDetails.getActivity().getString(R.string.currentRound)
							+ " " + roundString);
			season.getTopTeam();

			setUpFollowList();

			// setUpFollowList has just refreshed cupData, so the footer legend is rebuilt from the
			// current tables.
			getListView().setVisibility(View.VISIBLE);
			setListAdapter(adapter);
			updateTableFooter();

			// ------------------------------
			// Predictions integration below
			// ------------------------------
			if (getView() != null && predictionsView != null) {

				TextView secondaryHeaderText = (TextView) predictionsView.findViewById(R.id.view_full_prediction);
				TextView primaryHeaderText = (TextView) predictionsView.findViewById(R.id.fan_prediction_text);
				// The prediction strip is used only when there is a prediction of a type other
				// than WINNER_PREDICTION and a non-empty prediction table; otherwise the box shows
				// the competition name and a round label in the secondary colour.
				if (followDetails.getSeasonPrediction() != null && followDetails.getPredictionTable() != null
						&& followDetails.getPredictionTable().size() > 0
						&& followDetails.getSeasonPrediction().getType() != SeasonPrediction.SeasonPredictionType.WINNER_PREDICTION) {

					// show Predictions box
					if (seasonsInfoHeader != null) {
						seasonsInfoHeader.setVisibility(View.VISIBLE);
					}
					if (primaryHeaderText != null) {
						primaryHeaderText.setText(getString(R.string.fanPrediction).toUpperCase(Locale.US));
					}
					if (secondaryHeaderText != null) {

						secondaryHeaderText.setText(R.string.viewFullPrediction);
						secondaryHeaderText.setTextColor(getResources().getColor(R.color.interactive_main));
					}
					addPredictionTeams();

				} else {
					// no prediction present, show round instead.
					predictionsView.setVisibility(View.VISIBLE);
					if (seasonsInfoHeader != null) {
						seasonsInfoHeader.setVisibility(View.GONE);
					}

					String seasonRoundString = "-";
					if (season.getRound() != null) {
						// roundXd is formatted with the round value, for example giving a "Round
						// 12"-style label.
						seasonRoundString = getString(R.string.roundXd, season.getRound());
					}
					if (competition != null && (primaryHeaderText != null)) {
						primaryHeaderText.setText(competition.getName().toUpperCase(Locale.US));
					}
					secondaryHeaderText.setText(seasonRoundString);

					secondaryHeaderText.setTextColor(getResources().getColor(R.color.secondary_text));
				}

			}

			// End Predictions integration

			if (picasso == null) {
				picasso = followDetails.getPicasso();
			}

			if (competition.getId() != 436 && competition.getId() != 437) {
				// Competitions with a country ID get the country flag; the rest fall back to their
				// category's flag.
				if (competition.getCategory().getCountryId() != null) {
					setDrawableFromUrl(competitionLogo,
							"http://images.sportsapp.example/country_background_flag" + "/703x504/"
									+ competition.getCategory().getCountryId() + "@2x.png");
				} else {
					setDrawableFromUrl(competitionLogo,
							"http://images.sportsapp.example/category_background_flag" + "/703x504/"
									+ competition.getCategory().getId() + "@2x.png");
				}
			}
			// tournaments 436 and 437 use a tournament specific image
			else {
				setDrawableFromUrl(competitionLogo,
						"http://images.sportsapp.example/tournament_background_flag" + "/703x504/"
								+ competition.getId() + "@2x.png");
			}

			Collection<Subscription<? extends IdObject>> subscriptions = followDetails.getSubscriptions();
			if (subscriptions != null) {
				short activeNotifications = 0;
				short totalNotifications = 0;
				// Counts the selectable types for "all" that have at least one matching
				// subscription; for example, 3 matches among 8 types gives "3 / 8". A null
				// subscription collection hides the cell entirely.
				for (NotificationType notifType : NotificationType.getAllSelectableWithType("all")) {
					if (hasNotification(notifType, subscriptions)) {
						activeNotifications++;
					}
					totalNotifications++;
				}
				notificationsInfoContainer.setRightText(activeNotifications + " / " + totalNotifications);
				notificationsInfoContainer.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The followed object is read when the cell is clicked, not when the
						// listener is made, and is passed under "idObject".
						IdObject object = followDetails.getData();
						Intent intent = new Intent();
						intent.setClass(followDetails.getActivity(), NotificationsCompetitionActivity.class);
						intent.putExtra("idObject", object);
						startActivity(intent);
					}
				});
				notificationsInfoContainer.setVisibility(View.VISIBLE);
			} else {
				notificationsInfoContainer.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * value is unboxed by Integer.toString(int), so it must not be null.
	 */
	private void setTableValue(TextView view, Integer value) {
		if (view != null) {
			view.setText(Integer.toString(value));
		}
	}

	/**
	 * Fills the prediction box with at most three teams in the order of the prediction table,
	 * numbered 1 to 3. Each cell gets width 0 and weight 1, so the cells share the row equally.
	 * Clicking anywhere in the box switches the host to its prediction tab.
	 */
	private void addPredictionTeams() {

		predictionsView.setVisibility(View.VISIBLE);

		final ViewGroup container = (ViewGroup) predictionsView.findViewById(R.id.predictions_result_container);
		// Cleared first so that repeated setData calls do not stack up duplicate cells.
		container.removeAllViews();
		// table items exist, so let's add them

		int actualTeamsAdded = 0;
		predictionsView.setVisibility(View.VISIBLE);
		// predictions link to the prediction tab
		predictionsView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				followDetails.setPredictionTab();
			}
		});

		for (Team team : followDetails.getPredictionTable()) {
			if (actualTeamsAdded == 3) {
				break;
			}
			View teamView = followDetails.getActivity().getLayoutInflater()
					.inflate(R.layout.predictions_grid_item_big, null);
			// Clears whatever background the item layout defines.
			teamView.setBackgroundResource(0);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1);
			teamView.setLayoutParams(params);
			((TextView) teamView.findViewById(R.id.team_name)).setText(team.getName());
			((TextView) teamView.findViewById(R.id.team_name)).setTextColor(resources
					.getColor(R.color.secondary_text));
			Util.setTeamImage(followDetails.getActivity(), (ImageView) teamView.findViewById(R.id.team_image),
					teamView.findViewById(R.id.shadow), header, team, followDetails.getActivity().getResources()
							.getDimensionPixelSize(R.dimen.winner_image_width));

			final ViewGroup positionContainer = (ViewGroup) teamView.findViewById(R.id.position_container);
			positionContainer.setVisibility(View.VISIBLE);
			TextView positionText = (TextView) positionContainer.findViewById(R.id.position_text);
			positionText.setText(Integer.toString(actualTeamsAdded + 1));
			int dimension = followDetails.getActivity().getResources()
					.getDimensionPixelSize(R.dimen.position_circle_width);
			// The circle drawable arrives through the callback and becomes the background of this
			// team's position badge.
			Circles.INSTANCE.getCircle(followDetails.getActivity(), header,
					resources.getColor(R.color.interactive_secondary), dimension, dimension,
					new Circles.CircleCallback() {

						@Override
						public void circleResourceLoaded(BitmapDrawable drawable) {
							positionContainer.setBackgroundDrawable(drawable);
						}
					});

			if (isRightToLeft) {
				container.addView(teamView, 0);
			} else {
				container.addView(teamView);
			}
			actualTeamsAdded++;

		}

	}

	@SuppressLint("DefaultLocale")
	private void setUppercaseText(TextView textview, String text) {
		if (Util.isPreIceCreamSandwich()) {
			textview.setText(text.toUpperCase());
		} else {
			textview.setText(text);
		}

	}

	/**
	 * True as soon as any subscription carries this exact notification type; an empty collection
	 * gives false.
	 */
	private boolean hasNotification(NotificationType notifType, Collection<Subscription<? extends IdObject>> subscribtions) {
		for (Subscription<? extends IdObject> sub : subscribtions) {
			if (sub.getNotificationType() == notifType) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only hides the info container in landscape; in portrait it leaves the container unchanged.
	 */
	private void setUpCompetitionInfo(String name, String imageUrl) {
		if (Util.isLandscape(getActivity())) {
			if (competitionInfoContainer != null) {
				competitionInfoContainer.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Opens the match screen with the match passed under the "match" key.
	 */
	protected void showMatch(Match match) {
		Intent intent = new Intent();
		intent.putExtra("match", match);
		intent.setClass(getActivity(), MatchInfoActivity.class);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state takes precedence over the arguments, so a value saved in onSaveInstanceState
		// wins after recreation.
		if (savedInstanceState != null) {
			mainType = savedInstanceState.getString("MAIN_TYPE");
		} else if (getArguments() != null) {
			mainType = getArguments().getString("MAIN_TYPE");
		}
		if (mainType == null) {
			mainType = "";
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("MAIN_TYPE", mainType);
	}

	/**
	 * Does nothing when no Picasso instance is available. The image is cropped to 600 on phones or
	 * 260 on tablets, and the flag overlay appears only after a successful load, so a failed load
	 * leaves it hidden.
	 */
	private void setDrawableFromUrl(final ImageView logo, String string) {
		if (picasso != null) {
			int heightCrop = 600;
			if (Util.isTablet(followDetails.getActivity())) {
				heightCrop = 260;
			}
			picasso.load(string).transform(new BitmapModifier.CropBottomTransform(heightCrop)).into(logo, new Callback() {

				@Override
				public void onSuccess() {
					if (header != null) {
						header.findViewById(R.id.flag_overlay).setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onError() {
				}
			});
		}
	}

	@Override
	public ListAdapter getAdapter() {
		// Always returns the same instance once it exists; the adapter is built with mainType,
		// which onCreate sets.
		if (this.adapter != null) {
			return adapter;
		} else {
			final FollowTableAdapter adapter = new FollowTableAdapter(getActivity(), mainType);
			this.adapter = adapter;
			return adapter;
		}

	}

	@Override
	protected String getFragmentName() {
		return null;
	}
	
    /**
     * Keeps the legend item views in child order, so updateTableFooter can reuse them by index
     * when the count is unchanged.
     */
    private List<View> competitionListView = new ArrayList<View>();

	/**
	 * Shows one legend row per distinct promotion of the first table, ordered by priority. If the
	 * container already holds exactly as many children as there are promotions, the rows are
	 * relabelled in place; otherwise they are rebuilt. For example, 3 children and 3 promotions
	 * means reuse, while 3 children and 2 promotions means rebuild. With no tables the set is
	 * empty.
	 */
	private void updateTableFooter() {

		Set<PromotionHolder> theSet;
		if (cupData != null && cupData.size() > 0) {
			theSet = getPromotionTypes(cupData.iterator().next().getTable());
		} else {
			theSet = new TreeSet<PromotionHolder>();
		}
		final ViewGroup c = (ViewGroup) competitionInfoContainer.findViewById(R.id.container);

		if (c != null) {
			boolean useOldViews = true;
			if (c.getChildCount() == theSet.size()) {
				useOldViews = true;
			} else {
				useOldViews = false;
			}

			if (!useOldViews) {
				c.removeAllViews();
				competitionListView.clear();
			}

			int index = 0;
			for (PromotionHolder pt : theSet) {
				View item;
				if (useOldViews) {
					item = competitionListView.get(index);
				} else {
					item = View.inflate(getActivity(), R.layout.matchinfo_livetable_footer_item, null);
				}

				final View promotionBg = item.findViewById(R.id.promotionBg);
				Integer cc = LiveTableEntryHolder.getColorForPromotionPrio(getActivity(), pt.prio);
				// A promotion with no colour for its priority gets its dot cleared rather than
				// keeping the colour of a reused row.
				if (cc == null) {
					promotionBg.setBackgroundDrawable(null);
				} else {
					int dimension = (int) getResources().getDimension(R.dimen.table_footer_circle_size);
					if (getView() != null) {
						Circles.INSTANCE.getCircle(activity, getView(), cc, dimension, dimension,
								new Circles.CircleCallback() {

									@Override
									public void circleResourceLoaded(BitmapDrawable drawable) {
										promotionBg.setBackgroundDrawable(drawable);
									}
								});
					}
				}
				TextView promotionText = ((TextView) item.findViewById(R.id.promotionText));
				promotionText.setText(pt.type.getRes());
				if (!useOldViews) {
					competitionListView.add(item);
					c.addView(item);
				}
				index++;
			}
		}

	}

	/**
	 * Pairs a promotion priority with its type; equality and hashing use both fields, while
	 * getPromotionTypes orders its set with its own comparator on the same two fields.
	 */
	public static class PromotionHolder {
		private int prio;
		private PromotionType type;

		public int getPrio() {
			return prio;
		}

		public PromotionType getType() {
			return type;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + prio;
			result = prime * result + ((type == null) ? 0 : type.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			PromotionHolder other = (PromotionHolder) obj;
			if (prio != other.prio) {
				return false;
			}
			if (type != other.type) {
				return false;
			}
			return true;
		}

	}

	/**
	 * Returns a set sorted by ascending priority, then by the type's natural order. Entries
	 * without a priority are skipped, and entries sharing both priority and type collapse into
	 * one, so ten rows all with priority 1 and the same type yield a single holder. A null or
	 * empty table gives an empty set.
	 */
	public static Set<PromotionHolder> getPromotionTypes(Collection<LiveTableEntry> liveTable) {
		Set<PromotionHolder> ret = new TreeSet<PromotionHolder>(new Comparator<PromotionHolder>() {

			@Override
			public int compare(FollowCompetitionInfoFragment.PromotionHolder lhs,
					FollowCompetitionInfoFragment.PromotionHolder rhs) {
				int ret = lhs.prio < rhs.prio ? -1 : (lhs.prio == rhs.prio ? 0 : 1);
				if (ret == 0) {
					ret = lhs.type.compareTo(rhs.type);
				}
				return ret;
			}
		});
		if (liveTable != null && liveTable.size() >= 1) {
			List<LiveTableEntryHolder> holders = LiveTableEntryHolder.updateWithPromotionPrio(liveTable);
			for (LiveTableEntryHolder holder : holders) {
				if (holder.getPromotionPrio() != null) {
					final PromotionHolder promoHolder = new PromotionHolder();
					promoHolder.type = holder.getType();
					promoHolder.prio = holder.getPromotionPrio();
					ret.add(promoHolder);
				}
			}
		}
		return ret;
	}

}

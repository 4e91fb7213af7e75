/*
 * Shows one football team's page as a vertical stack of cards: fixtures, team news, an ad,
 * manager, injuries and suspensions, squad, hottest rumour, competitions and fan approval. The
 * team comes from saved state, from an intent extra, or from a deeplink id that is looked up in
 * the team DAO in the background. setupContent builds the header and the first cards and then sets
 * contentReady. After that, every onResume calls refreshContent, whose background load* methods
 * fill shared fields such as teamInfo, squad, seasons, approval and the news lists. Each load then
 * calls loadData, which runs the matching show* method on the UI thread. Cards are inflated lazily
 * and attached through addCard, and collected approval votes are sent on pause.
 */
package se.velrivik.livescore.activities.follow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.settings.NotificationStatus;
import se.velrivik.livescore.activities.settings.NotificationsTeamActivity;
import se.velrivik.livescore.adapters.SortSpinnerAdapter;
import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.ad_system.model.TrackingEvent;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.TeamNewsLanguage;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.model.remote.IntegratedTeamAd;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.model.remote.old_entities.Season;
import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;
import se.velrivik.livescore.legacy.api.model.entities.SuspensionMatch;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.model.remote.TeamApproval;
import se.velrivik.livescore.model.remote.old_entities.TeamInfo;
import se.velrivik.livescore.model.remote.old_entities.TeamNewsItem;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.remote.TransferNewsItem;
import se.velrivik.livescore.service.SubscriptionService;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.tracking.AbTests;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.AdaptiveTextView;
import se.velrivik.livescore.view.ApprovalArcLollipop;
import se.velrivik.livescore.view.FollowCardContainer;
import se.velrivik.livescore.view.ExpandableView;
import se.velrivik.livescore.view.LargeCell;
import se.velrivik.livescore.view.TeamImage;
import se.velrivik.livescore.utils.uikit.TeamTextUtilKt;

public class TeamDetailsMainActivity extends FollowDetailsBaseActivity {

	/** The page's part that a transfer push opens ("extra_tab", by ordinal: GcmIntentService). */
	public enum TeamTab {
		TRANSFER_NEWS
	}

	private CardView fixturesCard;
	private CardView managerCard;
	private CardView injuriesCard;
	private CardView squadCard;
	private CardView rumourCard;
	private CardView teamNewsCard;
	private CardView approvalCard;

	/**
	 * When true, startActivity plays a slide animation. startActivity resets it to true after
	 * every launch, so setting it to false skips the animation for the next launch only.
	 */
	boolean animateTransition = true;

	private ExpandableView expandableView;
	private View competesInCard;
	private CardView adCard;

	/**
	 * Set by loadFixtures from the team page answer and read by showFixtures and showManager.
	 * While it is null the fixtures card is hidden and no manager card is added.
	 */
	TeamInfo teamInfo;
	/**
	 * Comes from saved state, the intent or a deeplink lookup. loadCompetitions replaces it with
	 * the stored copy of the team, and later loads use that copy.
	 */
	protected Team team;

	Spinner sortSpinner;
	/**
	 * Null after a failed fetch, and then showCompetitions shows no table positions. It is also
	 * handed unchanged to the fixtures screen.
	 */
	private Collection<TournamentTable> tournamentTables;
	/**
	 * Replaced only when a squad reply arrives, as a fresh list in reply order. showSquad and
	 * sortSquad sort it in place.
	 */
	private List<SquadPlayer> squad;
	private Collection<Season> seasons;
	/**
	 * Null until a sort option is chosen. While it is null, showSquad hides the number column and
	 * does not re-sort.
	 */
	private TeamDetailsMainActivity$SORT_SQUAD_BY sortSquadBy;
	private Collection<TransferNewsItem> transferNews;
	private Collection<TeamNewsItem> teamNews;
	/**
	 * Parsed from the deeplink's "id" query parameter. It stays 0 when the parameter is missing or
	 * not a number, and then no team is loaded.
	 */
	long adId;
	String viewParam;
	TeamApproval approval;
	/**
	 * Set only at the end of setupContent. onResume refreshes the cards only once it is true,
	 * because the loads need team and subscriptions.
	 */
	private boolean contentReady = false;
	private AlertDialog alertDialog;
	boolean active = true;

	SubscriptionService subscriptions;
	/**
	 * Holds the language picker so that onDestroy can dismiss it if it is still showing.
	 */
	Dialog dialog;
	View imageBackground;
	ImageView headerImage;

	/**
	 * Fades the header image's background out over the first part of the scroll and then passes
	 * the event on to the base listener.
	 */
	final se.velrivik.livescore.misc.ScrollListener listener = new se.velrivik.livescore.misc.ScrollListener() {
		@Override
		public void onScroll(float percentage) {
			// Alpha falls linearly with scroll: 0 gives 1, 0.1 gives 0.5, and 0.2 or more gives 0
			// after clamping. A negative percentage clamps to 1.
			float alpha = 1 - percentage * (1f / 0.2f);
			alpha = Math.min(1, Math.max(0, alpha));
			imageBackground.setAlpha(alpha);
			super.onScroll(percentage);
		}
	};

	/**
	 * Resolves the team and builds the page. A deeplink defers setupContent until its background
	 * lookup finds the team.
	 */
	@Override
	protected void onCreate(Bundle savedInstance) {

		super.onCreate(savedInstance);

		Intent intent = getIntent();

		// Saved state is read first, so a recreated activity keeps the team that
		// onSaveInstanceState stored instead of rereading the intent.
		if (savedInstance != null) {
			team = (Team) savedInstance.getSerializable("TEAM_OBJECT");
		}
		else {
			team = (Team) intent.getSerializableExtra("TEAM_OBJECT");
		}

		// No team from saved state or extras means the activity was opened by a deeplink URI, so
		// the team must be looked up by id.
		if (team == null) // from deeplinks
		{
			String data = intent.getDataString();
			timber.log.Timber.d("%s: %s", "deeplink", "TEAM data: " + data);

			if (data != null) {
				Uri uri = Uri.parse(data);
				viewParam = uri.getQueryParameter("view");
				try {
					// A URI like "...?view=x&id=42" gives adId 42. A missing id makes
					// parseLong(null) throw NumberFormatException, which is only logged and leaves
					// adId at 0.
					adId = Long.parseLong(uri.getQueryParameter("id"));
				}
				catch (NumberFormatException ex) {
					timber.log.Timber.d("%s: %s", "deeplink", ex.toString());
				}
				timber.log.Timber.d("%s: %s", "deeplink", "TEAM ID: " + adId);
			}
			// The DAO lookup runs off the UI thread. onPostExecute runs on the UI thread and
			// builds the page only when a team was found, otherwise the page stays empty.
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					if (adId != 0) // deeplink
					{
						loadTeam(adId);
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void aVoid) {
					if (adId != 0 && team != null) {
						setupContent();
					}
				}
			}.execute();
		} else {
			setupContent();
		}
	}

	/**
	 * Replaces team with the DAO's copy for this id, which may be null. The caller checks for that
	 * before building the page. It is called from a background thread.
	 */
	private void loadTeam(long adId)
	{
		team = forzaApp.getTeamDao().getTeam(adId);
	}

	/**
	 * Builds the themed header and the first cards and must run on the UI thread with a non-null
	 * team. The theme is applied first so that the palette colours read below match the team.
	 */
	final void setupContent() {
		applyTheme();

		headerButton = (ImageView) findViewById(se.velrivik.livescore.R.id.header_button);
		headerButton.setColorFilter(palette.getTextColor());

		headerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		headerImage = (ImageView) findViewById(se.velrivik.livescore.R.id.header_image);
		imageBackground = findViewById(se.velrivik.livescore.R.id.image_background);

		headerView.setBackgroundColor(palette.getPrimaryColor());
		headerView.setVisibility(View.VISIBLE);
		// Loads the team image sized to the header height. If the image is narrower than the
		// header width, it is centred at its own size instead of using the layout's scale type.
		PicassoHelper.loadWithCallback(this, TeamImage.getImageUrl(team.getId(), getResources().getDimensionPixelSize(se.velrivik.livescore.R.dimen.team_image_height)), headerImage, new com.squareup.picasso.Callback() {

			@Override
			public void onSuccess() {
				// The loaded image is the view's drawable (Picasso's callback hands no bitmap).
				Drawable loadedImage = headerImage.getDrawable();
				if (loadedImage != null) {
					if (loadedImage.getIntrinsicWidth() < getResources().getDimensionPixelSize(se.velrivik.livescore.R.dimen.team_image_width)) {
						headerImage.setScaleType(ScaleType.CENTER);
					}
				}
			}

			@Override
			public void onError(Exception exception) {

			}
		});

		updateTitle();

		// The null checks keep repeated calls from inflating a second card. Cards are appended in
		// call order, so fixtures, team news (only for the enabled group) and the ad come before
		// cards added later as data arrives.
		if (fixturesCard == null) {
			fixturesCard = (CardView) inflater.inflate(se.velrivik.livescore.R.layout.follow_fixtures_team_card_view, cardContainer, false);
			addCard(cardContainer, fixturesCard);
		}

		// Show team news if user is in group for team news
		if (isPopularTeamNewsEnabled()) {
			if (teamNewsCard == null) {
				teamNewsCard = (CardView) inflater.inflate(se.velrivik.livescore.R.layout.team_news_card, cardContainer, false);
				addCard(cardContainer, teamNewsCard);
			}
		}

		if (adCard == null) {
			adCard = (CardView) inflater.inflate(se.velrivik.livescore.R.layout.follow_ad_card_view, cardContainer, false);
			addCard(cardContainer, adCard);
		}

		// subscriptions must be set before any refresh, because loadFollowState reads it.
		// contentReady below gates onResume so that order holds.
		subscriptions = forzaApp.getSubscriptionService();
		contentReady = true;
	}

	/**
	 * True only for the one A/B group value compared here. It gates both the team news card in
	 * setupContent and the news loads in refreshContent.
	 */
	final boolean isPopularTeamNewsEnabled() {
		return AbTests.getPopularTeamNewsUserGroup(this) == AbTests.PopularTeamNewsUserGroup.PopularTeamNewsUserGroupTeamNewsEnabled;
	}

	/**
	 * Runs every load one after another on a background thread. Each load posts its own card
	 * update through loadData, so cards appear as their data lands. Approval drawn by
	 * loadFollowState is still null on the first run; loadCompetitions posts it again once
	 * fetched.
	 */
	final void refreshContent() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				loadFollowState();

				loadTournaments();
				try {
					// A JsonParseException from the fixtures fetch is printed and the remaining
					// loads still run.
					loadFixtures();
				}
				catch (JsonParseException e) {
					e.printStackTrace();
				}
				if (isPopularTeamNewsEnabled()) {
					loadTransferNews();
					loadTeamNews();
				}

				loadSquad();
				loadCompetitions();

				loadAds();

				return null;
			}
		}.execute();
	}

	/**
	 * Builds an intent for the chosen detail screen and starts it through the overridden
	 * startActivity. Every intent carries the "Team Page" referral.
	 */
	private void openSubActivity(TeamDetailsMainActivity$SubActivity subActivity) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_referal", "Team Page");

		switch (subActivity) {
			case FIXTURES:
				intent.setClass(this, FollowFixturesActivity.class);
				intent.putExtra("intent_extra_team", team);
				intent.putExtra("intent_extra_table", (Serializable) tournamentTables);
				intent.putExtra("intent_extra_palette", palette);
				break;
			case SQUAD:
				handler.post(new Runnable() {
					@Override
					public void run() {
						showSquad();
					}
				});
				break;
			case NOTIFICATIONS:
				intent.setClass(this, NotificationsTeamActivity.class);
				intent.putExtra("idObject", team);
				intent.putExtra("startFromNotificationCenter", true);
				break;
			case TRANSFER_NEWS:
				intent.setClass(this, FollowTransferNewsActivity.class);
				// Transfer news takes the remote team model, while the other screens take the
				// legacy Team.
				intent.putExtra("intent_extra_team", toRemoteTeam(team));
				intent.putExtra("intent_extra_palette", palette);
				break;
			case TEAM_NEWS:
				intent.setClass(this, NewTeamPageActivity.class);
				intent.putExtra("intent_extra_team", team);
				intent.putExtra("intent_extra_news", (Serializable) teamNews);
				intent.putExtra("intent_extra_palette", palette);
				break;
			case INJURIES_AND_SUSPENSIONS:
				intent.setClass(this, FollowInjuryAndSuspensionActivity.class);
				intent.putExtra("intent_extra_team", team);
				// The full injury and suspension lists are gathered from every squad player. This
				// path is reached from the injuries card, which exists only when squad is
				// non-empty, so squad is not null here.
				List<Injury> injuries = new ArrayList<Injury>();
				List<Suspension> suspensions = new ArrayList<Suspension>();
				for (SquadPlayer player : squad) {
					if (player.getInjuries() != null && player.getInjuries().size() > 0) {
						injuries.addAll(player.getInjuries());
					}
					if (player.getSuspensions() != null && player.getSuspensions().size() > 0) {
						suspensions.addAll(player.getSuspensions());
					}
				}
				intent.putExtra("intent_extra_injuries", (Serializable) injuries);
				intent.putExtra("intent_extra_suspensions", (Serializable) suspensions);
				intent.putExtra("intent_extra_palette", palette);
				break;
		}

		startActivity(intent);
	}

	/**
	 * Fetches the league tables on a background thread and then redraws competitions. It posts
	 * INFO even after a failure, so the card is redrawn without positions.
	 */
	protected void loadTournaments() {
		try {
			tournamentTables = forzaApp.getTeamService().fetchTournamentTables(team);

			// Make sure that the unique tournament objects are loaded also
			for (TournamentTable table : tournamentTables) {
				table.getTournament().getUniqueTournament();
			}
		}
		catch (IOException e) {
			tournamentTables = null;
		}

		loadData(TeamDetailsMainActivity$TeamDataType.INFO);
	}

	protected void loadFixtures() throws JsonParseException {
		// The team's info comes with its team page answer; a failed fetch (null) keeps the earlier
		// team info and posts no fixtures update, as a failed parse did.
		se.velrivik.livescore.model.remote.old_entities.TeamPageData teamPage = forzaApp.getTeamService().getTeamPageData2(team);
		if (teamPage == null) {
			return;
		}
		// teamInfo also feeds the manager card, which is drawn later when loadSquad posts
		// INJURIES_AND_SUSPENSIONS.
		teamInfo = teamPage.getTeamInfo();

		loadData(TeamDetailsMainActivity$TeamDataType.FIXTURES);
	}

	/**
	 * Refreshes all cards on every resume once content is ready. In the intent path setupContent
	 * has already run in onCreate, so the first resume refreshes straight away.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (team != null && contentReady) {
			refreshContent();
		}

		// The view-loaded event is recorded on every resume, even when no refresh runs.
		forzaApp.getAmazonService().recordViewLoaded("Team Page", "Default");
	}


	@Override
	protected void onStart() {
		super.onStart();
		isRestarting = true;

	}

	/**
	 * Callable from any thread: the matching show method always runs on the UI thread through
	 * runOnUiThread. INFO draws the competitions card, and INJURIES_AND_SUSPENSIONS also draws the
	 * manager card right after it. A type not listed here does nothing.
	 */
	private void loadData(final TeamDetailsMainActivity$TeamDataType dataType) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (dataType == TeamDetailsMainActivity$TeamDataType.TRANSFER_NEWS) {
					showHottestRumour();
				} else if (dataType == TeamDetailsMainActivity$TeamDataType.FIXTURES) {
					showFixtures();
				} else if (dataType == TeamDetailsMainActivity$TeamDataType.TEAM_NEWS) {
					showTeamNews();
				} else if (dataType == TeamDetailsMainActivity$TeamDataType.SQUAD) {
					showSquad();
				} else if (dataType == TeamDetailsMainActivity$TeamDataType.INFO) {
					showCompetitions();
				} else if (dataType == TeamDetailsMainActivity$TeamDataType.NOTIFICATIONS) {
					updateNotifications();
				} else if (dataType == TeamDetailsMainActivity$TeamDataType.INJURIES_AND_SUSPENSIONS) {
					showInjuriesAndSuspensions();
					showManager();
				} else if (dataType == TeamDetailsMainActivity$TeamDataType.APPROVAL) {
					showApproval();
				} else if (dataType == TeamDetailsMainActivity$TeamDataType.AD) {
					showAd();
				}
			}
		});
	}

	/**
	 * Needs teamInfo with a manager, otherwise nothing changes, and a card shown earlier stays as
	 * it was. addCard does nothing when the card is already attached.
	 */
	final void showManager() {
		if (teamInfo != null && teamInfo.getManager() != null) {
			if (managerCard == null) {
				managerCard = (CardView) inflater.inflate(se.velrivik.livescore.R.layout.follow_manager_card_view, cardContainer, false);
			}

			managerCard.setVisibility(View.VISIBLE);

			((TextView) managerCard.findViewById(se.velrivik.livescore.R.id.manager_name)).setText(teamInfo.getManager().getName());

			addCard(cardContainer, managerCard);
		}
	}

	/**
	 * Shows at most one injured and one suspended player, the top goal scorer of each group, plus
	 * a link to the full list. When there are none, the card is set to GONE; on a first call it is
	 * inflated but never attached.
	 */
	final void showInjuriesAndSuspensions() {
		if (squad != null && squad.size() > 0) {
			if (injuriesCard == null) {
				injuriesCard = (CardView) inflater.inflate(se.velrivik.livescore.R.layout.follow_injuries_and_suspensions_card_view, cardContainer, false);
			}
			List<Injury> injuries = new ArrayList<Injury>();
			List<Suspension> suspensions = new ArrayList<Suspension>();
			// Maps player id to squad player so the comparators below can look up each player's
			// goals.
			final Map<Long, SquadPlayer> players = new HashMap<Long, SquadPlayer>();
			for (SquadPlayer player : squad) {
				if (player.getInjuries() != null && player.getInjuries().size() > 0) {
					injuries.addAll(player.getInjuries());
				}
				if (player.getSuspensions() != null && player.getSuspensions().size() > 0) {
					suspensions.addAll(player.getSuspensions());
				}
				players.put(player.getId(), player);
			}

			if (suspensions.size() == 0 && injuries.size() == 0) {
				injuriesCard.setVisibility(View.GONE);
			} else {
				injuriesCard.setVisibility(View.VISIBLE);

				int size = context.getResources().getDimensionPixelSize(se.velrivik.livescore.R.dimen.player_portrait_squad);
				final Drawable placeholderImage = PlayerPhoto.getPlaceholder(getResources(), size, forzaApp.getBitmapCache());

				if (injuries.size() > 0) {
					List<Injury> sortedInjuries = new ArrayList<>();
					sortedInjuries.addAll(injuries);
					// Sorts a copy by the player's goals, highest first. A player missing from the
					// map or with null goals counts as 0, so injured players with 5, 0 and 2 goals
					// come out as 5, 2, 0.
					Collections.sort(sortedInjuries, new Comparator<Injury>() {
						@Override
						public int compare(Injury lhs, Injury rhs) {
							SquadPlayer sqad0 = players.get(lhs.getPlayerId());
							SquadPlayer sqad1 = players.get(rhs.getPlayerId());
							int lhgoals = sqad0 == null ? 0 : (sqad0.getGoals() == null ? 0 : sqad0.getGoals());
							int rhgoals = sqad1 == null ? 0 : (sqad1.getGoals() == null ? 0 : sqad1.getGoals());
							return rhgoals - lhgoals;
						}
					});

					// Only the first entry of the sorted list is shown.
					final Injury injury = sortedInjuries.get(0);
					if (injury != null) {
						final View injureView = injuriesCard.findViewById(se.velrivik.livescore.R.id.injured_player);
						injureView.setVisibility(View.VISIBLE);
						((TextView) injureView.findViewById(se.velrivik.livescore.R.id.name)).setText(injury.getPlayerName());
						TextView injuryText = ((TextView) injureView.findViewById(se.velrivik.livescore.R.id.injury_text));
						injuryText.setText(injury.getExpectedReturnString(this));
						injureView.findViewById(se.velrivik.livescore.R.id.injury_image).setVisibility(View.VISIBLE);

						PicassoHelper.loadWithResize(this, PlayerPhoto.getPlayerPhotoUrl(injury.getPlayerId()), injureView.findViewById(se.velrivik.livescore.R.id.header_image), false, placeholderImage, placeholderImage, new se.velrivik.livescore.bitmaps.BitmapModifier.RoundBitmapTransform(), new Pair<>(size, size));

						// Linear search for the clicked player; if ids repeat, the last match
						// wins. If none matches, player stays null and is passed to openPlayer as
						// is.
						SquadPlayer found = null;
						for (SquadPlayer player : squad) {

							if (player.getId() == injury.getPlayerId()) {
								found = player;
							}
						}

						final SquadPlayer player = found;
						injureView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								openPlayer(player, "Player");
							}
						});
					}
				}

				if (suspensions.size() > 0) {
					List<Suspension> sortedSuspensions = new ArrayList<Suspension>();

					sortedSuspensions.addAll(suspensions);
					Collections.sort(sortedSuspensions, new Comparator<Suspension>() {
						@Override
						public int compare(Suspension lhs, Suspension rhs) {
							SquadPlayer sqad0 = players.get(lhs.getPlayerId());
							SquadPlayer sqad1 = players.get(rhs.getPlayerId());
							int lhgoals = sqad0 == null ? 0 : (sqad0.getGoals() == null ? 0 : sqad0.getGoals());
							int rhgoals = sqad1 == null ? 0 : (sqad1.getGoals() == null ? 0 : sqad1.getGoals());
							return rhgoals - lhgoals;
						}
					});

					final Suspension suspension = sortedSuspensions.get(0);
					if (suspension != null) {
						final View injureView = injuriesCard.findViewById(se.velrivik.livescore.R.id.suspended_player);
						injureView.setVisibility(View.VISIBLE);
						((TextView) injureView.findViewById(se.velrivik.livescore.R.id.name)).setText(suspension.getPlayerName());
						injureView.findViewById(se.velrivik.livescore.R.id.suspension_image).setVisibility(View.VISIBLE);

						final Integer matchesLeft = suspension.getMatchesLeft();
						if (suspension.getSuspendedMatches() != null && suspension.getSuspendedMatches().size() > 0) {
							List<SuspensionMatch> suspensionMatches = new ArrayList<SuspensionMatch>(suspension.getSuspendedMatches());
							SuspensionMatch suspensionMatch = suspensionMatches.get(0);
							// Looks up a team by the first suspended match's uniqueTournamentId
							// off the UI thread. The text becomes that team's name with
							// description, a space, and the plural "misses X more matches" string.
							// When no team is found the name part is empty, leaving a leading
							// space.
							new AsyncTask<Long, Void, Team>() {
								@Override
								protected Team doInBackground(Long... uniqueTournamentId) {
									if (uniqueTournamentId == null || uniqueTournamentId.length == 0) {
										return null;
									}

									return forzaApp.getTeamDao().getTeam(uniqueTournamentId[0]);
								}

								@Override
								protected void onPostExecute(Team nationalTeam) {
									((TextView) injureView.findViewById(se.velrivik.livescore.R.id.injury_text)).setText(String.format("%1$s %2$s", nationalTeam == null ? "" : nationalTeam.getNameWithDescription(TeamDetailsMainActivity.this), getResources().getQuantityString(se.velrivik.livescore.R.plurals.missesXMoreMatchesPlural, matchesLeft, matchesLeft)));
								}
							}.execute(suspensionMatch.getUniqueTournamentId());
						} else {
							((TextView) injureView.findViewById(se.velrivik.livescore.R.id.injury_text)).setText(getResources().getQuantityString(se.velrivik.livescore.R.plurals.missesXMoreMatchesPlural, matchesLeft, matchesLeft));
						}

						PicassoHelper.loadWithResize(this, PlayerPhoto.getPlayerPhotoUrl(suspension.getPlayerId()), injureView.findViewById(se.velrivik.livescore.R.id.header_image), false, placeholderImage, placeholderImage, new se.velrivik.livescore.bitmaps.BitmapModifier.RoundBitmapTransform(), new Pair<>(size, size));

						SquadPlayer found = null;
						for (SquadPlayer player : squad) {
							if (player.getId() == suspension.getPlayerId()) {
								found = player;
							}
						}

						final SquadPlayer player = found;
						injureView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								openPlayer(player, "Player");
							}
						});
					}
				}

				// The show-all link opens the full injuries and suspensions screen, built from the
				// whole squad.
				injuriesCard.findViewById(se.velrivik.livescore.R.id.show_all).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openSubActivity(TeamDetailsMainActivity$SubActivity.INJURIES_AND_SUSPENSIONS);
					}
				});

				addCard(cardContainer, injuriesCard);
			}
		}
	}

	/**
	 * The card is attached only when there is transfer news. Otherwise it is set to GONE, and on a
	 * first call it is inflated but never attached.
	 */
	protected void showHottestRumour() {
		if (rumourCard == null) {
			rumourCard = (CardView) inflater.inflate(se.velrivik.livescore.R.layout.follow_hottest_rumour_card_view, cardContainer, false);
		}

		if (transferNews != null && transferNews.size() > 0) {
			rumourCard.findViewById(se.velrivik.livescore.R.id.empty_state_message).setVisibility(View.GONE);
			rumourCard.setVisibility(View.VISIBLE);
			rumourCard.findViewById(se.velrivik.livescore.R.id.hottest_rumour_view).setVisibility(View.VISIBLE);
			rumourCard.findViewById(se.velrivik.livescore.R.id.hottest_rumour_divider).setVisibility(View.VISIBLE);
			bindHottestRumour(transferNews, rumourCard);
			View showAllView = rumourCard.findViewById(se.velrivik.livescore.R.id.show_all);
			showAllView.setVisibility(View.VISIBLE);
			showAllView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openSubActivity(TeamDetailsMainActivity$SubActivity.TRANSFER_NEWS);
				}
			});

			addCard(cardContainer, rumourCard);
		}
		else {
			rumourCard.setVisibility(View.GONE);
		}
	}

	/**
	 * The team news card is always attached. It shows up to three items with a show-all link, or
	 * an empty-state message when there is no news.
	 */
	protected void showTeamNews() {
		if (teamNewsCard == null) {
			teamNewsCard = (CardView) inflater.inflate(se.velrivik.livescore.R.layout.team_news_card, cardContainer, false);
		}

		teamNewsCard.setVisibility(View.VISIBLE);

		final TextView languageButton = (TextView) teamNewsCard.findViewById(se.velrivik.livescore.R.id.language_button);

		// The language comes from settings on each bind. The picker opens with this captured value
		// selected until the card is bound again.
		final TeamNewsLanguage currentLanguage = SettingsHelper.getTeamNewsLanguage(getForzaApplication().getSettings());
		languageButton.setText(currentLanguage.getStringResource());
		languageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLanguagePicker(currentLanguage, languageButton);
			}
		});

		View emptyMessage = teamNewsCard.findViewById(se.velrivik.livescore.R.id.empty_state_message);
		View listView = teamNewsCard.findViewById(se.velrivik.livescore.R.id.team_news_list);
		View divider = teamNewsCard.findViewById(se.velrivik.livescore.R.id.divider);
		View showAllView = teamNewsCard.findViewById(se.velrivik.livescore.R.id.show_all);

		if (teamNews != null && teamNews.size() > 0) {
			// show list
			emptyMessage.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			showAllView.setVisibility(View.VISIBLE);
			bindTeamNews(teamNews);

			showAllView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openSubActivity(TeamDetailsMainActivity$SubActivity.TEAM_NEWS);
				}
			});
		}
		else {
			// show empty state
			listView.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			showAllView.setVisibility(View.GONE);
			emptyMessage.setVisibility(View.VISIBLE);
		}

		addCard(cardContainer, teamNewsCard);
	}

	/**
	 * Choosing a row stores the language, relabels the button and reloads team news. The row index
	 * maps to TeamNewsLanguage.values(), so getValuesAsStrings must list languages in enum order.
	 */
	private void showLanguagePicker(TeamNewsLanguage currentLanguage, final TextView languageButton) {
		AlertDialog.Builder picker = new AlertDialog.Builder(this);

		picker.setTitle(se.velrivik.livescore.R.string.team_news_language);
		picker.setSingleChoiceItems(TeamNewsLanguage.getValuesAsStrings(this), currentLanguage.ordinal(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TeamNewsLanguage selectedLanguage = TeamNewsLanguage.values()[which];
				setNewLanguage(selectedLanguage);
				languageButton.setText(selectedLanguage.getStringResource());
				reloadTransferNews();
			}
		});
		// Kept in the dialog field so onDestroy can dismiss it.
		dialog = picker.create();
		dialog.show();
	}

	/**
	 * Despite its name, reloads team news only, in the background with the newly stored language.
	 * loadTeamNews then posts TEAM_NEWS so the card is bound again.
	 */
	final void reloadTransferNews() {
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				loadTeamNews();
				return null;
			}
		}.execute();
	}


	/**
	 * Rebuilds the news list from scratch each time, with at most three rows ranked 1, 2, 3.
	 */
	private void bindTeamNews(Collection<TeamNewsItem> teamNews) {
		ViewGroup newsContainer = (ViewGroup) teamNewsCard.findViewById(se.velrivik.livescore.R.id.team_news_list);
		// Old rows are removed first, so rebinding after a reload does not append duplicates.
		newsContainer.removeAllViews();

		final int maxItems = 3;
		int index = 0;
		for (final TeamNewsItem prediction : teamNews) {
			index++;

			// index is raised before this check, so ranks start at 1 and the fourth item stops the
			// loop.
			if (index > maxItems) {
				break;
			}

			View newsItemView = getLayoutInflater().inflate(se.velrivik.livescore.R.layout.team_news_card_item, newsContainer, false);
			(((TextView) newsItemView.findViewById(se.velrivik.livescore.R.id.news_rank_text))).setText(String.valueOf(index));
			final String url = prediction.getSourceUrl();
			// A row is clickable only when the item has a URL. The tracking event records the
			// source URL, but the click opens the item URL.
			if (prediction.getUrl() != null) {
				newsItemView.setClickable(true);
				newsItemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						trackOutgoingEvent("Team Card", "team" + team.getId(), url, prediction.getTitle());
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(prediction.getUrl())));
					}
				});
			}

			((TextView) newsItemView.findViewById(se.velrivik.livescore.R.id.title)).setText(prediction.getTitle());

			TextView sourceDateView = ((TextView) newsItemView.findViewById(se.velrivik.livescore.R.id.source_date));
			String date = Util.formatDate(this, prediction.getPublishedAt());
			String publisher = prediction.getFeedTitle();
			// Shows "Publisher - date" when a feed title exists, otherwise the formatted date
			// alone.
			sourceDateView.setText((publisher != null && !publisher.isEmpty()) ? String.format("%1$s - %2$s", publisher, date) : date);

			final ImageView circleView = (ImageView) newsItemView.findViewById(se.velrivik.livescore.R.id.image);
			int circleSize = getResources().getDimensionPixelSize(se.velrivik.livescore.R.dimen.aggregated_circle_width);
			int circleColor = palette.getPrimaryDarkColor();
			// A white primary-dark colour is replaced by the palette text colour for the row
			// circle.
			if (circleColor == Color.WHITE) {
				circleColor = palette.getTextColor();
			}
			Circles.INSTANCE.getCircle(this, teamNewsCard, circleColor, circleSize, circleSize, new Circles.CircleCallback() {
				@Override
				public void onCircleReady(android.graphics.drawable.BitmapDrawable loadedImage) {
					if (loadedImage != null) {
						circleView.setImageDrawable(loadedImage);
					}
				}
			});

			newsContainer.addView(newsItemView);
		}
	}

	/**
	 * Fills the previous-match slot and the next-match slot from teamInfo, or hides the card while
	 * teamInfo is null.
	 */
	protected void showFixtures() {
		if (teamInfo != null) {
			fixturesCard.setVisibility(View.VISIBLE);
			((TextView)fixturesCard.findViewById(se.velrivik.livescore.R.id.title)).setText(se.velrivik.livescore.R.string.fixtures);
			View previousView = fixturesCard.findViewById(se.velrivik.livescore.R.id.previous_match);
			if (teamInfo.getPreviousMatch() != null) {
				se.velrivik.livescore.misc.MatchCardHelper.bindMatch(getForzaApplication(), this, "Team Page", previousView, teamInfo.getPreviousMatch(), palette, true);
				previousView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        // teamInfo is read at click time, so after a refresh the click opens the
                        // newer match.
                        openMatch(teamInfo.getPreviousMatch(), "Team Previous Match Card");
					}
				});


			}

			else {
				TextView message = (TextView) previousView.findViewById(se.velrivik.livescore.R.id.message);
				message.setText(se.velrivik.livescore.R.string.widgetNoPreviousMatch);
				message.setVisibility(View.VISIBLE);
			}

			View nextView = fixturesCard.findViewById(se.velrivik.livescore.R.id.next_match);
			// The second slot prefers a live match, then the next match, then a "no upcoming
			// match" message. Each choice uses its own tracking label.
			if (teamInfo.getCurrentMatch() != null) {
				se.velrivik.livescore.misc.MatchCardHelper.bindMatch(getForzaApplication(), this, "Team Page", nextView, teamInfo.getCurrentMatch(), palette, true);
				nextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        openMatch(teamInfo.getCurrentMatch(), "Team Live Match Card");
					}
				});
			} else if (teamInfo.getNextMatch() != null) {
				se.velrivik.livescore.misc.MatchCardHelper.bindMatch(getForzaApplication(), this, "Team Page", nextView, teamInfo.getNextMatch(), palette, true);
				nextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        openMatch(teamInfo.getNextMatch(), "Team Upcoming Match Card");
					}
				});
			} else {
				TextView message = (TextView) nextView.findViewById(se.velrivik.livescore.R.id.message);
				message.setText(se.velrivik.livescore.R.string.widgetNoUpcomingMatch);
				message.setVisibility(View.VISIBLE);
			}

			TextView showAll = (TextView) fixturesCard.findViewById(se.velrivik.livescore.R.id.show_all);
			String allString;
			if ((allString = getString(se.velrivik.livescore.R.string.showAll)) != null) {
				showAll.setText(allString.toUpperCase());
			}
			showAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openSubActivity(TeamDetailsMainActivity$SubActivity.FIXTURES);
				}
			});
		} else {
			fixturesCard.setVisibility(View.GONE);
		}
	}

	/**
	 * Lists the team's seasons, with running seasons up front and the rest behind an expandable
	 * "show all". Nothing happens when there are no seasons.
	 */
	final void showCompetitions() {

		if (seasons != null && seasons.size() > 0) {
			if (competesInCard == null) {
				competesInCard = inflater.inflate(se.velrivik.livescore.R.layout.follow_team_competes_in_card_view, cardContainer, false);
				expandableView = (ExpandableView) competesInCard.findViewById(se.velrivik.livescore.R.id.expandable_view);
			}
			competesInCard.setVisibility(View.VISIBLE);

			ArrayList<Season> sortedSeasons = new ArrayList<Season>(seasons);
			// Seasons that have started come before those not started or with no start date. Ties
			// then put seasons still running before ended or undated ones. Remaining ties between
			// a cup and a league put the cup first only when both are running, and otherwise put
			// the league first.
			Collections.sort(sortedSeasons, new Comparator<Season>() {
				@Override
				public int compare(Season lhs, Season rhs) {
					Date now = new Date();
					if (lhs.getStartDate() != null && lhs.getStartDate().before(now)) {
						// A null start date counts as not started.
						if (rhs.getStartDate() == null || !rhs.getStartDate().before(now)) {
							return -1;
						}
					} else if (rhs.getStartDate() != null && rhs.getStartDate().before(now)) {
						if (lhs.getStartDate() == null || !lhs.getStartDate().before(now)) {
							return 1;
						}
					}

					if (lhs.getEndDate() != null && lhs.getEndDate().after(now)) {
						if (rhs.getEndDate() == null || !rhs.getEndDate().after(now)) {
							return -1;
						}
					} else if (rhs.getEndDate() != null && rhs.getEndDate().after(now)) {
						if (lhs.getEndDate() == null || !lhs.getEndDate().after(now)) {
							return 1;
						}
					}

					// A season without a unique tournament compares equal to any other season; the
					// loop below skips it anyway.
					if (lhs.getUniqueTournament() == null || rhs.getUniqueTournament() == null) {
						return 0;
					} else if (lhs.getUniqueTournament().isCup() && !rhs.getUniqueTournament().isCup()) {
						if (rhs.getStartDate() != null && rhs.getEndDate() != null && rhs.getStartDate().before(now) && rhs.getEndDate().after(now)) {
							// season started and not yet ended
							return -1;
						} else {
							return 1;
						}
					} else if (!lhs.getUniqueTournament().isCup() && rhs.getUniqueTournament().isCup()) {
						if (lhs.getStartDate() != null && lhs.getEndDate() != null && lhs.getStartDate().before(now) && lhs.getEndDate().after(now)) {
							// season started and not yet ended
							return 1;
						} else {
							return -1;
						}
					}

					return 0;
				}
			});

			List<View> seasonViews = new ArrayList<View>();
			List<View> hiddenSeasonViews = new ArrayList<View>();
			LinearLayout showAll = new LinearLayout(this);
			showAll.setOrientation(LinearLayout.VERTICAL);
			for (final Season season : sortedSeasons) {
				boolean validSeason = false;
				LargeCell seasonView = new LargeCell(this);

				if (season.getUniqueTournament() == null) {
					// Seasons without a unique tournament get no row.
					continue; // invalid season
				}
				boolean isCup = season.getUniqueTournament().isCup();

				seasonView.setText(season.getUniqueTournament().getName());
				seasonView.getFlagImageView().setVisibility(View.VISIBLE);
				Flags.loadFlag(this, season.getUniqueTournament().getCategory(), season.getUniqueTournament().getId(), true, seasonView.getFlagImageView());

				Date today = new Date();
				// The subtext is "not started", "ended", or for a running season the table
				// position and round. The position is looked up only for leagues, by matching the
				// table's unique tournament id.
				if (season.getStartDate() != null && today.before(season.getStartDate())) {
					seasonView.setSubText(se.velrivik.livescore.R.string.notStarted);
				} else if (season.getEndDate() != null && today.after(season.getEndDate())) {
					seasonView.setSubText(se.velrivik.livescore.R.string.ended);
				} else {
					validSeason = true;
					int teamPos = 0;
					if (!isCup && tournamentTables != null) {
						TournamentTable correctTable = null;
						for (TournamentTable tournamentTable : tournamentTables) {
							if (tournamentTable.getTournament().getUniqueTournament().getId() == season.getUniqueTournament().getId()) {
								correctTable = tournamentTable;
								break;
							}
						}
						if (correctTable != null) {
							for (TournamentTableEntry entry : correctTable.getEntries()) {
								if (entry.getTeam().getId() == team.getId()) {
									teamPos = entry.getPosition();
									break;
								}
							}
						}
					}

					// A position of 0 means the team was not found in a table. Then only the
					// round, or "ongoing" when there is no round, is shown.
					if (teamPos > 0) {
						if (season.getRound() != null) {
							seasonView.setSubText(getString(se.velrivik.livescore.R.string.positionAndRound, teamPos, season.getRound()));
						} else {
							seasonView.setSubText(getString(se.velrivik.livescore.R.string.positionXXX, teamPos));
						}
					} else {
						if (season.getRound() != null) {
							seasonView.setSubText(getString(se.velrivik.livescore.R.string.roundXd, season.getRound()));
						} else {
							seasonView.setSubText(se.velrivik.livescore.R.string.onGoing);
						}
					}
				}

				seasonView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openTournament(season, false);
					}
				});

				// A season missing either date is never counted as running, even if it was
				// labelled as running above.
				if (season.getStartDate() == null || season.getEndDate() == null) {
					validSeason = false;
				}

				// Running seasons go in the visible list and all others behind the expander. With
				// three seasons, a running league, an ended cup and a cup with no end date, the
				// league is listed and both cups are hidden.
				if (validSeason) {
					seasonViews.add(seasonView);
				} else {
					hiddenSeasonViews.add(seasonView);
				}
			}

			ViewGroup list = (ViewGroup) expandableView.findViewById(se.velrivik.livescore.R.id.season_list);

			showAll.removeAllViews();
			// Clearing the list first lets a rebind replace the rows rather than add to them.
			list.removeAllViews();

			// When no season is running, every season is listed directly and nothing is put behind
			// the expander.
			if (seasonViews.size() == 0) {
				for (View seasonView : hiddenSeasonViews) {
					list.addView(seasonView);
				}
			} else {
				for (View seasonView : seasonViews) {
					list.addView(seasonView);
				}
				for (View seasonView : hiddenSeasonViews) {
					showAll.addView(seasonView);
				}
				if (showAll.getChildCount() > 0) {
					expandableView.setExpandedContent(showAll);
				}
			}

			addCard(cardContainer, competesInCard);
		}
	}

	// Moves the card into the container unless it is already there
	private void addCard(FollowCardContainer container, View view) {
		// A view can have only one parent; adding it while it is attached elsewhere would throw,
		// so it is detached first.
		if (view.getParent() != null && !view.getParent().equals(container)) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		if (view.getParent() == null) {
			container.addView(view);
		}
	}

	/**
	 * Draws the squad, manager and chairman approval arcs and their vote controls, and does
	 * nothing while approval is null. All three sections follow one pattern: a switch showing the
	 * user's vote when followed and already voted, otherwise yes/no buttons.
	 */
	final void showApproval() {
		if (approval != null) {
			if (approvalCard == null) {
				approvalCard = (CardView) inflater.inflate(se.velrivik.livescore.R.layout.follow_team_approval_card_view, cardContainer, false);
			}

			int thumbOn = palette.getAccentDarkColor();
			// The AND keeps the RGB bits and masks the alpha: opaque 0xFF3366CC becomes
			// 0xE63366CC, 230 of 255 alpha.
			int trackOn = palette.getAccentColor() & 0xE6FFFFFF;

			int thumbOff = Util.getColor(TeamDetailsMainActivity.this, se.velrivik.livescore.R.color.selector_down_main);
			int trackOff = Util.getColor(TeamDetailsMainActivity.this, se.velrivik.livescore.R.color.main_bg_alt) & 0xE6FFFFFF;

			int thumbOn2 = palette.getPrimaryDarkColor();
			int trackOn2 = palette.getPrimaryLightColor() & 0xE6FFFFFF;

			int thumbOff2 = palette.getPrimaryDarkColor();
			int trackOff2 = palette.getPrimaryLightColor() & 0xE6FFFFFF;

			final TeamApproval.SquadApproval squadApproval = approval.getSquadApproval();
			// Compares the primary colour's RGB as one number. 0x1A2B3C is at most 0x222222, so
			// the arc tracks switch to the fixed grey 0xFF424242; 0x2A0000 is not.
			if ((palette.getPrimaryColor() & 0xFFFFFF) <= 0x222222) {
				trackOn2 = 0xFF424242;
				trackOff2 = 0xFF424242;
			}
			ApprovalArcLollipop squadApprovalView = (ApprovalArcLollipop) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_approval);
			// The total is drawn on the arc as given, and the label multiplies it by 100 and
			// rounds, so 0.734 shows as 73.
			squadApprovalView.setApprovalPercentage(squadApproval.getTotalApprovalResult());
			((TextView) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_approval_text)).setText(getString(se.velrivik.livescore.R.string.XxPercent, Math.round(squadApproval.getTotalApprovalResult() * 100)));

			// Any status other than NOT_FOLLOWED counts as followed here, including null before
			// the follow state loads.
			boolean isFollowed = followingStatus != FollowDetails.FollowingStatus.NOT_FOLLOWED;

			// Non-followers see no vote controls; the whole card then toggles following when
			// tapped. For followers the card click is cleared.
			if (isFollowed) {
				approvalCard.findViewById(se.velrivik.livescore.R.id.vote_container).setVisibility(View.VISIBLE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.header_divider).setVisibility(View.VISIBLE);
				approvalCard.setOnClickListener(null);
			} else {
				approvalCard.findViewById(se.velrivik.livescore.R.id.vote_container).setVisibility(View.GONE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.header_divider).setVisibility(View.GONE);
				approvalCard.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						toggleFollow();
					}
				});
			}

			// tint the vote icons
			((ImageView) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_vote_yes)).setColorFilter(palette.getAccentColor());
			((ImageView) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_vote_yes)).setColorFilter(palette.getAccentColor());
			((ImageView) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_vote_yes)).setColorFilter(palette.getAccentColor());
			int main_text = Util.getColor(TeamDetailsMainActivity.this, se.velrivik.livescore.R.color.main_text);
			((ImageView) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_vote_no)).setColorFilter(main_text);
			((ImageView) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_vote_no)).setColorFilter(main_text);
			((ImageView) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_vote_no)).setColorFilter(main_text);

			// A yes vote colours the arc and switch with the accent pair, and a no vote with the
			// primary pair. Flipping the switch records the new vote through voteSquadApproval;
			// votes are sent on pause.
			if (isFollowed && squadApproval.hasUserVote()) {
				approvalCard.findViewById(se.velrivik.livescore.R.id.squad_switch).setVisibility(View.VISIBLE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.squad_vote_no).setVisibility(View.GONE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.squad_vote_yes).setVisibility(View.GONE);

				((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_switch)).setChecked(squadApproval.getUserVote());
				if (squadApproval.getUserVote()) {
					((ApprovalArcLollipop) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_approval)).setColors(trackOn, thumbOn);

					((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_switch)).getThumbDrawable().setColorFilter(trackOn, PorterDuff.Mode.MULTIPLY);
					((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_switch)).getTrackDrawable().setColorFilter(thumbOn, PorterDuff.Mode.SRC_ATOP);
				} else {
					((ApprovalArcLollipop) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_approval)).setColors(trackOn2, thumbOn2);

					((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_switch)).getThumbDrawable().setColorFilter(trackOff2, PorterDuff.Mode.MULTIPLY);
					((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_switch)).getTrackDrawable().setColorFilter(thumbOff2, PorterDuff.Mode.SRC_ATOP);
				}
				((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						voteSquadApproval(isChecked, squadApproval);
					}
				});
			} else {
				((ApprovalArcLollipop) approvalCard.findViewById(se.velrivik.livescore.R.id.squad_approval)).setColors(trackOff, thumbOff);

				approvalCard.findViewById(se.velrivik.livescore.R.id.squad_vote_no).setVisibility(View.VISIBLE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.squad_vote_yes).setVisibility(View.VISIBLE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.squad_switch).setVisibility(View.GONE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.squad_vote_container).setVisibility(View.VISIBLE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.squad_vote_no).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The tap is tracked before the vote is recorded.
						trackOutgoingEvent("voteSquad", "team" + team.getId(), "", "");
						voteSquadApproval(false, squadApproval);
					}
				});

				approvalCard.findViewById(se.velrivik.livescore.R.id.squad_vote_yes).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						trackOutgoingEvent("voteSquad", "team" + team.getId(), "", "");
						voteSquadApproval(true, squadApproval);
					}
				});
			}


			final TeamApproval.ManagerApproval managerApproval = approval.getManagerApproval();
			ApprovalArcLollipop mManagerApproval = (ApprovalArcLollipop) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_approval);
			mManagerApproval.setApprovalPercentage(managerApproval.getTotalApprovalResult());
			((TextView) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_approval_text)).setText(getString(se.velrivik.livescore.R.string.XxPercent, Math.round(managerApproval.getTotalApprovalResult() * 100)));

			if (isFollowed && managerApproval.hasUserVote()) {
				approvalCard.findViewById(se.velrivik.livescore.R.id.manager_vote_no).setVisibility(View.GONE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.manager_vote_yes).setVisibility(View.GONE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.manager_switch).setVisibility(View.VISIBLE);

				((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_switch)).setChecked(managerApproval.getUserVote());
				if (managerApproval.getUserVote()) {
					((ApprovalArcLollipop) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_approval)).setColors(trackOn, thumbOn);

					((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_switch)).getThumbDrawable().setColorFilter(trackOn, PorterDuff.Mode.MULTIPLY);
					((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_switch)).getTrackDrawable().setColorFilter(thumbOn, PorterDuff.Mode.SRC_ATOP);
				} else {
					((ApprovalArcLollipop) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_approval)).setColors(trackOn2, thumbOn2);

					((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_switch)).getThumbDrawable().setColorFilter(trackOff2, PorterDuff.Mode.MULTIPLY);
					((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_switch)).getTrackDrawable().setColorFilter(thumbOff2, PorterDuff.Mode.SRC_ATOP);
				}
				((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						voteManagerApproval(isChecked, managerApproval);
					}
				});
			} else {
				((ApprovalArcLollipop) approvalCard.findViewById(se.velrivik.livescore.R.id.manager_approval)).setColors(trackOff, thumbOff);

				approvalCard.findViewById(se.velrivik.livescore.R.id.manager_vote_no).setVisibility(View.VISIBLE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.manager_vote_yes).setVisibility(View.VISIBLE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.manager_switch).setVisibility(View.GONE);

				approvalCard.findViewById(se.velrivik.livescore.R.id.manager_vote_no).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						trackOutgoingEvent("voteManager", "team" + team.getId(), "", "");
						voteManagerApproval(false, managerApproval);
					}
				});

				approvalCard.findViewById(se.velrivik.livescore.R.id.manager_vote_yes).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						trackOutgoingEvent("voteManager", "team" + team.getId(), "", "");
						voteManagerApproval(true, managerApproval);
					}
				});
			}

			final TeamApproval.ChairmanApproval chairmanApproval = approval.getChairmanApproval();
			ApprovalArcLollipop chairmanApprovalView = (ApprovalArcLollipop) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_approval);
			chairmanApprovalView.setApprovalPercentage(chairmanApproval.getTotalApprovalResult());
			((TextView) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_approval_text)).setText(getString(se.velrivik.livescore.R.string.XxPercent, Math.round(chairmanApproval.getTotalApprovalResult() * 100)));

			if (isFollowed && chairmanApproval.hasUserVote()) {
				((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_switch)).setChecked(chairmanApproval.getUserVote());
				approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_vote_no).setVisibility(View.GONE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_vote_yes).setVisibility(View.GONE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_switch).setVisibility(View.VISIBLE);

				if (chairmanApproval.getUserVote()) {
					((ApprovalArcLollipop) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_approval)).setColors(trackOn, thumbOn);

					((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_switch)).getThumbDrawable().setColorFilter(trackOn, PorterDuff.Mode.MULTIPLY);
					((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_switch)).getTrackDrawable().setColorFilter(thumbOn, PorterDuff.Mode.SRC_ATOP);
				} else {
					((ApprovalArcLollipop) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_approval)).setColors(trackOn2, thumbOn2);

					((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_switch)).getThumbDrawable().setColorFilter(trackOff2, PorterDuff.Mode.MULTIPLY);
					((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_switch)).getTrackDrawable().setColorFilter(thumbOff2, PorterDuff.Mode.SRC_ATOP);
				}
				((SwitchCompat) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						voteChairmanApproval(isChecked, chairmanApproval);
					}
				});

			} else {
				((ApprovalArcLollipop) approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_approval)).setColors(trackOff, thumbOff);

				approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_vote_no).setVisibility(View.VISIBLE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_vote_yes).setVisibility(View.VISIBLE);
				approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_switch).setVisibility(View.GONE);

				approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_vote_no).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						trackOutgoingEvent("voteChairman", "team" + team.getId(), "", "");
						voteChairmanApproval(false, chairmanApproval);
					}
				});

				approvalCard.findViewById(se.velrivik.livescore.R.id.chairman_vote_yes).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						trackOutgoingEvent("voteChairman", "team" + team.getId(), "", "");
						voteChairmanApproval(true, chairmanApproval);
					}
				});
			}

			addCard(cardContainer, approvalCard);
		}
	}

	/**
	 * Rebuilds every squad row and does nothing without players. On the first call it sets up the
	 * sort spinner with POSITION selected; on later calls it re-sorts with the chosen option,
	 * because a reload replaces squad with an unsorted list.
	 */
	protected void showSquad() {
		if (squad != null && squad.size() > 0) {
			if (squadCard == null) {
				squadCard = (CardView) inflater.inflate(se.velrivik.livescore.R.layout.follow_squad_card_view, cardContainer, false);
			}

			if (sortSpinner == null) {
				sortSpinner = (Spinner) squadCard.findViewById(se.velrivik.livescore.R.id.spinnerSort);

				SortSpinnerAdapter sortAdapter = new SortSpinnerAdapter(this, se.velrivik.livescore.R.layout.follow_squad_spinner_selected_item, TeamDetailsMainActivity$SORT_SQUAD_BY.values());
				sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				sortSpinner.setAdapter(sortAdapter);
				sortSpinner.setOnItemSelectedListener(new SquadSortSelectedListener(this));
				sortSpinner.setSelection(TeamDetailsMainActivity$SORT_SQUAD_BY.POSITION.ordinal());
				squadCard.setVisibility(View.VISIBLE);
			} else {
				if (sortSquadBy != null) {
					Collections.sort(squad, sortSquadBy.getComparator());
				}
			}

			ViewGroup playerList = (ViewGroup) squadCard.findViewById(se.velrivik.livescore.R.id.squad_list);
			// Rows are rebuilt from scratch on each call, so no old rows remain after a re-sort.
			playerList.removeAllViews();

			for (final SquadPlayer player : squad) {

				View playerView = getLayoutInflater().inflate(se.velrivik.livescore.R.layout.follow_squad_list_item, playerList, false);
				Util.setBackground(playerView, ContextCompat.getDrawable(this, se.velrivik.livescore.R.drawable.selector_pressable));
				playerView.setClickable(true);
				playerView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openPlayer(player, "Player");
					}
				});

				TextView goalsView = ((TextView) playerView.findViewById(se.velrivik.livescore.R.id.goals));
				// The number column shows age, assists, goals or matches for the chosen sort. An
				// unknown age (-1) shows "?", and a null count shows 0.
				if (sortSquadBy != null && sortSquadBy.showNumber()) {
					goalsView.setVisibility(View.VISIBLE);

					switch (sortSquadBy) {
						case AGE:
							int age = Util.getAge(player.getDateOfBirth());
							if (age != -1) {
								goalsView.setText(String.format("%d", age));
							} else {
								goalsView.setText("?");
							}
							break;
						case ASSISTS:
							goalsView.setText(String.format("%d", player.getAssists() != null ? player.getAssists() : 0));
							break;
						case GOALS:
							goalsView.setText(String.format("%d", player.getGoals() != null ? player.getGoals() : 0));
							break;
						case MATCHES_PLAYED:
							goalsView.setText(String.format("%d", player.getMatches() != null ? player.getMatches() : 0));
							break;
					}
				} else {
					goalsView.setVisibility(View.GONE);
				}


				AdaptiveTextView nameView = ((AdaptiveTextView) playerView.findViewById(se.velrivik.livescore.R.id.name));
				// Debug builds append the player id to the name.
				if (se.velrivik.livescore.Constants.DEBUG) {
					nameView.setText(String.format("%1$s %2$d", player.getName(), player.getId()));
				} else {
					nameView.setText(player.getName());
				}
				nameView.setReplacement(Util.abbreviateFirstName(player.getName()));

				((TextView) playerView.findViewById(se.velrivik.livescore.R.id.position)).setText(player.getPositionString(this, true));

				final String shirtNumber = Util.getPersonNumber(player);

				int size = getResources().getDimensionPixelSize(se.velrivik.livescore.R.dimen.player_portrait_squad);
				final Drawable placeholderImage = PlayerPhoto.getPlaceholder(getResources(), size, forzaApp.getBitmapCache());

				((TextView) playerView.findViewById(se.velrivik.livescore.R.id.number)).setText(shirtNumber);


				final ImageView circleView = (ImageView) playerView.findViewById(se.velrivik.livescore.R.id.header_image);
				circleView.setImageDrawable(null);
				Circles.INSTANCE.getCircle(this, playerView, Util.getColor(TeamDetailsMainActivity.this, se.velrivik.livescore.R.color.main_bg), size, size, new Circles.CircleCallback() {
					@Override
					public void onCircleReady(android.graphics.drawable.BitmapDrawable loadedImage) {
						if (loadedImage != null) {
							circleView.setImageDrawable(loadedImage);
						}
					}
				});

				PicassoHelper.loadWithResize(this, PlayerPhoto.getPlayerPhotoUrl(player.getId()), circleView, false, placeholderImage, placeholderImage, new se.velrivik.livescore.bitmaps.BitmapModifier.RoundBitmapTransform(), new Pair<>(size, size));

				ImageView flagView = (ImageView) playerView.findViewById(se.velrivik.livescore.R.id.flag);
				// A flag is shown only when the player has a country id other than 0 and the team
				// is not a national team.
				if (player.getCountryId() != 0 && !this.team.isNational()) {
					flagView.setMaxHeight(getResources().getDimensionPixelSize(se.velrivik.livescore.R.dimen.small_flag_max_height));
					flagView.setVisibility(View.VISIBLE);
					PicassoHelper.load(this, Flags.getFlagUrl(player.getCountryId(), false), flagView);
				} else {
					flagView.setVisibility(View.GONE);
				}

				// The injury and suspension icons show when the player has at least one entry of
				// that kind.
				if (player.getInjuries() != null && player.getInjuries().size() > 0) {
					playerView.findViewById(se.velrivik.livescore.R.id.injury_image).setVisibility(View.VISIBLE);
				} else {
					playerView.findViewById(se.velrivik.livescore.R.id.injury_image).setVisibility(View.GONE);
				}

				if (player.getSuspensions() != null && player.getSuspensions().size() > 0) {
					playerView.findViewById(se.velrivik.livescore.R.id.suspension_image).setVisibility(View.VISIBLE);
				} else {
					playerView.findViewById(se.velrivik.livescore.R.id.suspension_image).setVisibility(View.GONE);
				}

				playerList.addView(playerView);
			}

			addCard(cardContainer, squadCard);
		}
	}

	/**
	 * Stores the option, sorts squad in place and redraws. squad must already be loaded; the
	 * spinner that offers the options exists only after showSquad has drawn a non-empty squad.
	 */
	public void sortSquad(TeamDetailsMainActivity$SORT_SQUAD_BY sortSquadBy) {
		this.sortSquadBy = sortSquadBy;
		Collections.sort(squad, sortSquadBy.getComparator());
		showSquad();
	}

	/**
	 * Picks the theme from the team's main colour, or the default theme when there is none. It
	 * then sets the base class's accent, half-alpha track and off colours used by switches.
	 */
	private void applyTheme() {
		se.velrivik.livescore.theme.ThemeHelper themeCache = getForzaApplication().getThemeHelper();

		ForzaTheme defaultTheme = themeCache.getDefaultTheme();
		setForzaTheme((team != null && team.getMainColor() != null) ? themeCache.getThemeForColor(team.getMainColorRGB()) : defaultTheme);
		accentColor = palette.getAccentColor();

		trackColor = Util.adjustAlpha(palette.getAccentColor(), 0.5f);

		thumbOffColor = Util.getColor(context, se.velrivik.livescore.R.color.thumb_off_color);
		trackOffColor = Util.getColor(context, se.velrivik.livescore.R.color.track_off_color);
	}

	/**
	 * Shows the integrated ad the ad service has for this team, or hides the ad card when there is
	 * none. adCard is created in setupContent, which runs before any refresh.
	 */
	protected void showAd() {
		final IntegratedTeamAd ad = getAdService().getIntegratedTeamAd(team);
		if (ad != null) {
			final TextView title = ((TextView) adCard.findViewById(se.velrivik.livescore.R.id.ad_title));
			title.setText(ad.getTitle());

			// The oversized title image wins over the regular title image, and with neither both
			// are hidden.
			if (ad.getOversizedTitleImageUrl() != null) {
				ImageView oversizedTitleImage = (ImageView) adCard.findViewById(se.velrivik.livescore.R.id.oversized_title_image);
				PicassoHelper.load(this, ad.getOversizedTitleImageUrl(), oversizedTitleImage);
				adCard.findViewById(se.velrivik.livescore.R.id.oversized_title_image_container).setVisibility(View.VISIBLE);
				adCard.findViewById(se.velrivik.livescore.R.id.ad_title_image).setVisibility(View.GONE);
			}
			else if (ad.getTitleImageUrl() != null) {
				ImageView adTitleImage = (ImageView) adCard.findViewById(se.velrivik.livescore.R.id.ad_title_image);
				PicassoHelper.load(this, ad.getTitleImageUrl(this), adTitleImage);
				adCard.findViewById(se.velrivik.livescore.R.id.oversized_title_image_container).setVisibility(View.GONE);
				adCard.findViewById(se.velrivik.livescore.R.id.ad_title_image).setVisibility(View.VISIBLE);

			} else {
				adCard.findViewById(se.velrivik.livescore.R.id.oversized_title_image_container).setVisibility(View.GONE);
				adCard.findViewById(se.velrivik.livescore.R.id.ad_title_image).setVisibility(View.GONE);
			}

			final ImageView image = (ImageView) adCard.findViewById(se.velrivik.livescore.R.id.ad_icon);
			PicassoHelper.load(this, ad.getImageUrl(), image);

			final TextView text = ((TextView) adCard.findViewById(se.velrivik.livescore.R.id.ad_text));
			text.setText(ad.getText());

			final TextView detailText = ((TextView) adCard.findViewById(se.velrivik.livescore.R.id.ad_detail_text));
			detailText.setText(ad.getDetailText());

			adCard.findViewById(se.velrivik.livescore.R.id.content).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					trackAdEvent(ad, TrackingEvent.OPEN);
					openAd(ad);
				}
			});

			// An impression is tracked only when the card goes from GONE to visible, so rebinding
			// an already visible card on each refresh does not count again.
			if (adCard.getVisibility() == View.GONE) {
				trackAdImpression(ad);
			}

			adCard.setVisibility(View.VISIBLE);

		} else {
			adCard.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends the ad event off the UI thread.
	 */
	private void trackAdEvent(final AdzerkAd ad, final TrackingEvent event) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... voids) {
				getAdService().trackAdEvent(ad, event);
				return null;
			}
		}.execute();
	}

	/**
	 * Sends the impression off the UI thread.
	 */
	private void trackAdImpression(final AdzerkAd ad) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... voids) {
				getAdService().trackImpressionEvent(ad);
				return null;
			}
		}.execute();
	}

	private void updateTitle() {
		if (team != null) {
			setTitle(team.getNameWithDescription(this));
		}
	}

	/**
	 * Runs on the refresh thread. It loads notification subscriptions and follow status, then
	 * posts the follow button, notification row and approval card updates. It sets notifications
	 * and followingStatus together, which toggleFollow and setFollowed rely on.
	 */
	public void loadFollowState() {
		notifications = subscriptions.getSubscriptionsFor(team);
		timber.log.Timber.d("%s: %s", "teamnot", "SUBSCRIPTIONS FROM DB: " + notifications.size());
		if (forzaApp.getTeamService().isFollowingTeam(team) == true) {
			followingStatus = FollowDetails.FollowingStatus.FOLLOWED;
		} else {
			followingStatus = FollowDetails.FollowingStatus.NOT_FOLLOWED;
		}

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				updateFollowingStatus();
			}
		});
		loadData(TeamDetailsMainActivity$TeamDataType.NOTIFICATIONS);

		loadData(TeamDetailsMainActivity$TeamDataType.APPROVAL);
	}

	/**
	 * Runs on the refresh thread and fills seasons, the stored team and, when voting is available,
	 * approval.
	 */
	public void loadCompetitions() {
		try {
			seasons = forzaApp.getTeamService().getSeasons(team);
		}
		catch (IOException e) {
			// A failed fetch keeps the earlier seasons.
		}
		team = forzaApp.getTeamService().getStoredTeam(team);
		// When voting is disabled, approval keeps its earlier value, which is null on first load. Otherwise
		// the team's approval is fetched with the user's stored votes; a failed fetch gives the stored votes
		// alone (no counts).
		if (SettingsHelper.isApprovalAvailable(getForzaApplication().getSettings())) { // squad approval voting
			se.velrivik.livescore.model.remote.Team remoteTeam = toRemoteTeam(team);
			approval = forzaApp.getApprovalService().loadTeamApproval(remoteTeam);
			if (approval == null) {
				approval = forzaApp.getApprovalDao().findByTeam(remoteTeam);
				approval.setTeam(remoteTeam); // the votes are sent for it on pause
			}
		}

		// Both cards are posted again now that seasons and approval are set.
		loadData(TeamDetailsMainActivity$TeamDataType.INFO);

		loadData(TeamDetailsMainActivity$TeamDataType.APPROVAL);
	}

	/**
	 * Fetches the team page again and copies its squad. A failed or empty answer keeps the earlier
	 * squad.
	 */
	protected void loadSquad() {
		Collection<SquadPlayer> squadReply = null;

		se.velrivik.livescore.model.remote.old_entities.TeamPageData teamPage = forzaApp.getTeamService().getTeamPageData2(team);
		squadReply = teamPage == null ? null : teamPage.getSquad();

		if (squadReply != null) {
			squad = new ArrayList<SquadPlayer>(squadReply);
		}

		// The injuries card, with the manager card after it, is posted before the squad card,
		// which fixes their order in the container on first attach.
		loadData(TeamDetailsMainActivity$TeamDataType.INJURIES_AND_SUSPENSIONS);

		loadData(TeamDetailsMainActivity$TeamDataType.SQUAD);
	}

	/**
	 * Reads the transfer news the manager has for the team and posts the rumour card update.
	 */
	public void loadTransferNews() {
		transferNews = getForzaApplication().getTransferNewsManager().getTransferNews(toRemoteTeam(team));

		loadData(TeamDetailsMainActivity$TeamDataType.TRANSFER_NEWS);
	}

	/**
	 * Fetches fresh transfer news first and then rereads and redraws. An IOException from the
	 * fetch reaches the caller before any redraw.
	 */
	public void refreshTransferNews() throws IOException {
		getForzaApplication().getTransferNewsManager().fetchTransferNews(toRemoteTeam(team));

		loadTransferNews();
	}

	/**
	 * Reads team news in the language stored in settings and posts the team news card update.
	 */
	public void loadTeamNews() {
		TeamNewsLanguage language = SettingsHelper.getTeamNewsLanguage(getForzaApplication().getSettings());
		teamNews = forzaApp.getTeamService().getTeamNews(team, language.getRemoteName(), 0);

		loadData(TeamDetailsMainActivity$TeamDataType.TEAM_NEWS);
	}

	/**
	 * Fetches team news and then rereads it in the stored language and redraws.
	 */
	public void refreshTeamNews() throws MalformedURLException {
		forzaApp.getTeamService().fetchTeamNews(team);

		loadTeamNews();
	}

	/**
	 * Loads the team's integrated ads, then posts the ad card. On failure it records an event
	 * named after the exception's class with the device country, then rethrows, so no ad update is
	 * posted.
	 */
	final void loadAds() {
		try {
			getAdService().loadIntegratedTeamAds(team);
		} catch (Exception ex) {
			forzaApp.getAmazonService().recordViewLoaded(Value.TEAM.getValue() + " ad error: " + ex.getClass().getSimpleName(), Locale.getDefault().getCountry());
			ex.printStackTrace();
			throw ex;
		}

		loadData(TeamDetailsMainActivity$TeamDataType.AD);
	}

	/**
	 * Stores the team under the same key that onCreate reads back first.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("TEAM_OBJECT", team);
	}

	/**
	 * Shows a hint above the button about following or unfollowing. It does nothing until the
	 * follow state has loaded.
	 */
	public void longClickFollowButton(View v) {
		if (followingStatus != null) {
			if (followingStatus == FollowDetails.FollowingStatus.NOT_FOLLOWED) {
				Util.showToastAbove(this, v, getString(se.velrivik.livescore.R.string.followTeamInformation));
			} else {
				Util.showToastAbove(this, v, getString(se.velrivik.livescore.R.string.unfollowTeamInformation));
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
			alertDialog = null;
		}
	}

	/**
	 * Dismissing an open dialog before the activity is destroyed avoids Android's leaked-window
	 * error.
	 */
	@Override
	public void onDestroy() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();


		// Votes collected in approval are stored and sent on every pause in which any vote exists, off
		// the UI thread; a failed send is only logged (the votes stay stored).
		if (approval != null && approval.hasVotedAny()) {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						forzaApp.getApprovalService().voteOnAllApprovals(approval, "team_page", null);
					} catch (IOException e) {
						se.velrivik.livescore.misc.ForzaLogger.logException(e);
					}
					return null;
				}
			}.execute();
		}
	}

	/**
	 * Requests the opposite of the current state: NOT_FOLLOWED gives setFollowed(team, true),
	 * anything else false. It is ignored until the follow state has loaded.
	 */
	public void toggleFollow() {
		if (followingStatus != null) {
			boolean following = followingStatus == FollowDetails.FollowingStatus.NOT_FOLLOWED;

			setFollowed(team, following);
		}
	}

	private void setFollowed(final Team team, final boolean followed) {
		// The follow callback (Util's listener, on the main thread once the team is followed or
		// unfollowed) reports no state: the team is in the requested state then.
		final Util.OnUpdateListener callback = new Util.OnUpdateListener() {
			@Override
			public void onUpdate() {
				followingStatus = followed ? FollowDetails.FollowingStatus.FOLLOWED : FollowDetails.FollowingStatus.NOT_FOLLOWED;
				updateFollowingStatus();
			}
		};

		// Unfollowing a team with active notifications asks first. Remove clears the notifications
		// in the background and unfollows, and Keep unfollows and leaves them. The clearing task
		// and the unfollow are started without waiting for each other.
		if (!followed && notifications.size() > 0) {
			String message = getString(se.velrivik.livescore.R.string.youHaveNotificationsEnabled, team.getNameWithDescription(this));
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(message).setPositiveButton(se.velrivik.livescore.R.string.remove, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					new AsyncTask<Void, Void, Void>() {
						@Override
						protected Void doInBackground(Void... params) {
							subscriptions.clearNotifications(team);
							return null;
						}
					}.execute();
					Util.setFollowed(TeamDetailsMainActivity.this, team, followed, "Team Page", callback);
				}
			}).setNegativeButton(se.velrivik.livescore.R.string.keep, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Util.setFollowed(TeamDetailsMainActivity.this, team, followed, "Team Page", callback);
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		} else {
			Util.setFollowed(this, team, followed, "Team Page", callback);
		}
	}

	/**
	 * Shows the notification row with a summary, or hides it while notifications is null.
	 * CUSTOMIZE counts the selectable "all" and "team" notification types that have a
	 * subscription; three subscribed types show the plural string for 3.
	 */
	@Override
	protected void updateNotifications() {
		super.updateNotifications();
		if (notifications != null) {
			notificationRow.setVisibility(View.VISIBLE);
			NotificationStatus notificationStatus = SettingsHelper.getNotificationStatus(getForzaApplication().getSettings(), team);

			TextView notificationsTextView = (TextView) notificationRow.findViewById(se.velrivik.livescore.R.id.line2);

			switch (notificationStatus) {
				case NONE:
					notificationsTextView.setText(se.velrivik.livescore.R.string.none);
					break;
				case DEFAULT:
					notificationsTextView.setText(se.velrivik.livescore.R.string.defaultNotifications);
					break;
				case CUSTOMIZE:
					ArrayList<String> idObjects = new ArrayList<String>();
					idObjects.add("all");
					idObjects.add("team");
					notificationTypes = Arrays.asList(NotificationType.getAllSelectableWithTypes(idObjects));

					notificationCount = 0;
					timber.log.Timber.d("%s: %s", "teamnot", "SUBSCRIPTIONS IN UPDATE: " + notifications.size());
					for (NotificationType t : notificationTypes) {
						timber.log.Timber.d("%s: %s", "teamnot", t + " " + hasSubscription(t, notifications));
						if (hasSubscription(t, notifications)) {
							notificationCount++;
						}
					}

					notificationsTextView.setText(getResources().getQuantityString(se.velrivik.livescore.R.plurals.notificationsPlurals, notificationCount, notificationCount));
					break;
			}

			notificationRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openSubActivity(TeamDetailsMainActivity$SubActivity.NOTIFICATIONS);
				}
			});
		} else {
			notificationRow.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns false, so this page is not reported as a page view by this check; onResume records
	 * its own view event.
	 */
	@Override
	protected boolean trackPageView() {
		return false;
	}

	/**
	 * When animateTransition is set, tablets slide the new screen in from the right and phones
	 * slide it up from the bottom with no exit animation.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		if (animateTransition) {
			if (Util.isTablet(this)) {

				overridePendingTransition(se.velrivik.livescore.R.anim.slide_in_from_right, se.velrivik.livescore.R.anim.slide_out_left);
			} else {
				overridePendingTransition(se.velrivik.livescore.R.anim.slide_in_from_bottom, 0);
			}
		}
		animateTransition = true;
	}
}

/*
 * Shows a followed player's detail page: the player's name, photo, team badge, bio, injuries,
 * suspensions and season statistics, with an integrated ad placed among them. onCreate inflates
 * the bio layout into the base activity's container and resolves the player id from saved state,
 * intent extras or a deep-link URI. It then builds the view model, subscribes to its player info
 * stream and binds each non-null result. A team theme observed from the view model recolours the
 * header. The ad controller is created once player info arrives, and its impression is tracked on
 * each later resume. A flag shared between the team cell's click handler and startActivity turns
 * off the slide animation for the team page launch.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Locale;

import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;

import se.velrivik.livescore.R;
import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.ads.AdCard;
import se.velrivik.livescore.ads.AdConfigType;
import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.ads.IntegratedAdControllerData;
import se.velrivik.livescore.ads.OnAdLoadedListener;
import se.velrivik.livescore.ads.controllers.IntegratedAdController;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.crashlytics.Crashlytics;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.SchedulingUtils;
import se.velrivik.livescore.misc.TeamBadge;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo;
import se.velrivik.livescore.service.PlayerService;
import se.velrivik.livescore.service.TeamRepository;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ThemeHelper;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.view.ForzaTextView;
import se.velrivik.livescore.view.LargeCell;

public class FollowPlayerDetailsActivity extends FloatingFollowDetailsActivity implements OnAdLoadedListener {

	/**
	 * Created in initViewModel. loadPlayerInfo reads it, so it must be set before that call.
	 */
	private PlayerDetailsViewModel viewModel;
	/**
	 * Stays 0 when no id is found in the extras or the deep link.
	 */
	private long playerId;
	/**
	 * Latest non-null theme from the view model, used by the observer's header colouring.
	 */
	private ForzaTheme theme;

	/**
	 * Inflated once in onCreate. Every bio, injury, suspension, stats and ad view is looked up
	 * inside it.
	 */
	private ViewGroup playerBioView;
	private ImageView playerPhotoView;

	/**
	 * Null until the first player info is bound. Each bind creates a new controller.
	 */
	private IntegratedAdController adController;
	private AdCard adCard;

	private DKodein kodein;
	private AnalyticsEngine analyticsEngine;

	/**
	 * Reset to true after every startActivity, so a false value covers only the next launch.
	 */
	private boolean shouldAnimateTransition = true;

	/**
	 * Captured in onSubscribe so onDestroy can stop delivery to views that are being torn down.
	 */
	private Disposable playerInfoDisposable;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		kodein = KodeinKt.getDirectKodein(this);
		analyticsEngine = kodein.Instance(TypesKt.TT(AnalyticsEngine.class), null);
		Crashlytics crashlytics = kodein.Instance(TypesKt.TT(Crashlytics.class), null);

		playerBioView = (ViewGroup) getLayoutInflater().inflate(R.layout.follow_player_bio, container, false);
		// The view is inflated without being attached, so it normally has no parent here. These
		// checks detach it from any other parent and add it to container only once.
		if (playerBioView.getParent() != null && !playerBioView.getParent().equals(container)) {
			((ViewGroup) playerBioView.getParent()).removeView(playerBioView);
		}

		if (playerBioView.getParent() == null) {
			container.addView(playerBioView);
		}

		adCard = playerBioView.findViewById(R.id.integrated_ad_card);

		String playerName;
		long teamId = 0;
		long playerNumber = 0;
		// On restore, only the id and name are read back, so teamId and playerNumber stay 0 for
		// the view model factory.
		if (savedInstanceState != null) {
			playerId = savedInstanceState.getLong("playerId");
			playerName = savedInstanceState.getString("playerName");
		} else {
			if (getIntent() != null) {
				teamId = getIntent().getLongExtra("teamId", 0);
				playerNumber = getIntent().getLongExtra("playerNumber", 0);
				playerId = getIntent().getLongExtra("playerId", 0);
				// A zero id means the extra is absent, so the data URI's "id" query parameter is
				// tried, as in a URI ending "?id=42". A missing or non-numeric parameter makes
				// Long.parseLong throw NumberFormatException, which is only logged, so playerId
				// stays 0.
				if (playerId == 0) {
					final String dataString = getIntent().getDataString();
					if (dataString != null) {
						Uri parse = Uri.parse(dataString);
						try {
							playerId = Long.parseLong(parse.getQueryParameter("id"));
						} catch (NumberFormatException e) {
							ForzaLogger.log("deeplink", e.toString());
						}
					}
				}
			} else {
				throw new RuntimeException("Could not get a player id");
			}

			playerName = getIntent().getStringExtra("playerName");
		}
		final TextView playerNameView = (TextView) findViewById(R.id.player_name);
		playerNameView.setText(playerName);

		setTitle("");
		final View headerView = findViewById(R.id.header_image);
		headerView.setVisibility(View.GONE);

		playerPhotoView = (ImageView) findViewById(R.id.left_image);
		playerPhotoView.setScaleType(ImageView.ScaleType.CENTER);

		final View scrollerView = findViewById(R.id.content_scroller);
		scrollerView.setBackgroundColor(Util.getColor(this, R.color.main_bg));

		final View headerButtonView = findViewById(R.id.header_button);
		headerButtonView.setVisibility(View.GONE);

		progressView.setVisibility(View.VISIBLE);

		// Must come before loadPlayerInfo, which subscribes to this view model's stream.
		initViewModel(teamId, playerNumber);

		showPlayerHeader();

		loadPlayerInfo();

		// Passes the negation of isRestarting, a base-activity flag that onStart sets to true. The
		// long id is narrowed to int for this call.
		getAmazonService().recordViewedPlayer(getReferral(!isRestarting), (int) playerId, playerName);
		crashlytics.setLong("latest_player_id", playerId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The controller exists only after player info has been bound, so a resume before that
		// records no impression.
		if (adController != null){
			adController.trackImpression();
		}
	}


	@Override
	protected void onDestroy() {
		// Null if onCreate never reached the subscription.
		if (playerInfoDisposable != null) {
			playerInfoDisposable.dispose();
		}
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		isRestarting = true;
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);

		// A team cell click sets the flag to false just before opening the team, so only that
		// launch skips the slide.
		if (shouldAnimateTransition) {
			overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
		}
		shouldAnimateTransition = true;
	}

	private void initViewModel(long teamId, long playerNumber) {
		// ViewModelProviders returns the existing view model for this activity when one exists, so
		// the factory's arguments matter only when it is first created.
		viewModel = ViewModelProviders.of(this, PlayerDetailsViewModel.getFactory(
				playerId,
				teamId,
				playerNumber,
				kodein.Instance(TypesKt.TT(PlayerService.class), null),
				kodein.Instance(TypesKt.TT(TeamRepository.class), null),
				kodein.Instance(TypesKt.TT(ThemeHelper.class), null),
				analyticsEngine
		)).get(PlayerDetailsViewModel.class);


		viewModel.getTeamTheme().observe(this, new Observer<ForzaTheme>() {
			@Override
			public void onChanged(ForzaTheme theme) {
				// Null emissions are ignored, keeping the last theme applied.
				if (theme == null) {
					return;
				}
				FollowPlayerDetailsActivity.this.theme = theme;

				applyTheme();

				// The palette with the icon colour left out: ForzaFloatingActivity.applyTheme(theme, false).
				FollowPlayerDetailsActivity.this.applyTheme(FollowPlayerDetailsActivity.this.theme, false);
			}

			// Colours only the player header and name. It reads the activity's theme field, which
			// onChanged sets just before calling it.
			private void applyTheme() {
				int bkgColor = theme.getPrimaryColor();
				findViewById(R.id.player_header)
						.setBackgroundColor(bkgColor);

				final TextView nameView = findViewById(R.id.player_name);
				nameView.setTextColor(theme.getTextColor());
			}
		});
	}

	/**
	 * Loading is subscribed off the main thread and results are delivered on it, since binding
	 * touches views. On error the progress view is hidden and the message is shown.
	 */
	private void loadPlayerInfo() {
		viewModel.getPlayerInfo()
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.Observer<PlayerInfo>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Stored so onDestroy can dispose it. Until then results keep arriving on
						// the main thread.
						playerInfoDisposable = d;
					}

					@Override
					public void onNext(PlayerInfo info) {
						bindPlayerInfo(info);
					}

					@Override
					public void onError(Throwable e) {
						progressView.setVisibility(View.GONE);
						playerBioView.findViewById(R.id.message).setVisibility(View.VISIBLE);
					}

					@Override
					public void onComplete() {

					}
				});
	}

	private void bindPlayerInfo(PlayerInfo info) {
		// A null result leaves the progress view showing.
		if (info == null) {
			return;
		}

		// Photo, badge and ad start their own loads. The progress view is hidden only after the
		// bio and stats are bound.
		loadPlayerPhoto();

		updateTeamBadge(info);

		requestAd(info);

		bindPlayerBio(info);

		progressView.setVisibility(View.GONE);
	}

	protected void updateTeamBadge(PlayerInfo info) {

		// loadTeamBadge dereferences the bio without checking it, so a missing bio must stop here.
		if (info.getPlayerBio() == null) {
			return;
		}
		loadTeamBadge(info);
	}

	/**
	 * Makes the player header visible with the base activity's headerColor on the next pre-draw of
	 * contentView. The observed team theme may later set a different background on the same view.
	 */
	private void showPlayerHeader() {
		// headerColor and contentView come from the base activity. Showing the header is deferred
		// through SchedulingUtils rather than done inline.
		SchedulingUtils.runOnNextPreDraw(contentView, false, new Runnable() {
			@Override
			public void run() {
				final View playerHeaderView = findViewById(R.id.player_header);

				playerHeaderView.setVisibility(View.VISIBLE);
				playerHeaderView.setBackgroundColor(headerColor);
			}
		});

	}

	private void loadPlayerPhoto() {
		// The same placeholder drawable is passed as both the loading and the error image. The
		// photo is cropped round and resized to a square of this dimension on each side.
		int playerPhotoSize = getResources().getDimensionPixelSize(R.dimen.player_portrait_lineup_player);
		Drawable bitmapDrawable = PlayerPhoto.getPlaceholder(getResources(), playerPhotoSize, app.getBitmapCache());
		PicassoHelper.loadWithResize(this, PlayerPhoto.getPhotoUrl(this, playerId, PlayerPhoto.PhotoSizeType.SMALL_ROUND), new Target() {
			@Override
			public void onBitmapFailed(Exception e, Drawable errorDrawable) {
				// A failed load hides the photo view instead of leaving the placeholder.
				playerPhotoView.setVisibility(View.GONE);
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {
			}

			@Override
			public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
				playerPhotoView.setImageBitmap(bitmap);
				playerPhotoView.setVisibility(View.VISIBLE);

			}
		}, false, bitmapDrawable, bitmapDrawable, new BitmapModifier.RoundBitmapTransform(), new Pair<>(playerPhotoSize, playerPhotoSize));
	}

	private void loadTeamBadge(PlayerInfo info) {
		// The badge loads into the team cell's flag image. Only a successful, real badge hides the
		// cell's icon.
		final IdObject team = info.getPlayerBio().getTeam();
		if (team == null) {
			return; // There is no team for the player
		}

		final LargeCell teamCell = (LargeCell) findViewById(R.id.team_cell);
		PicassoHelper.loadWithCallback(this, TeamBadge.getBadgeUrl(team.getId()), teamCell.getFlagImageView(), new Callback() {
			@Override
			public void onSuccess() {
				// Assumes Picasso left a BitmapDrawable in the flag view.
				Bitmap badgeBitmap = ((BitmapDrawable) teamCell.getFlagImageView().getDrawable()).getBitmap();
				// A 1x1 image is treated as a missing badge
				if (badgeBitmap.getWidth() == 1 && badgeBitmap.getHeight() == 1) {
					// onError is empty, so a 1x1 badge leaves the icon showing and the flag
					// visibility unchanged.
					onError(null);
					return;
				}

				teamCell.getIconImageView().setVisibility(View.GONE);
				teamCell.getFlagImageView().setVisibility(View.VISIBLE);
			}

			@Override
			public void onError(Exception e) {
			}
		});
	}

	private void requestAd(PlayerInfo playerInfo) {
		// The ad card, the player info, the PLAYER_INFO placement and the two accepted ad config
		// types go to a controller from the DI factory. It reports back through onAdLoaded on this
		// activity.
		IntegratedAdControllerData data = new IntegratedAdControllerData(adCard, playerInfo, AdPlacement.PLAYER_INFO,
				Arrays.asList(AdConfigType.DETAILED_LIST_INTEGRATED, AdConfigType.WEB_VIEW));
		adController = kodein.Factory(TypesKt.TT(IntegratedAdControllerData.class),
				TypesKt.TT(IntegratedAdController.class), null
		).invoke(data);
		adController.requestAdAsync(this);
	}

	@Override
	public void onAdLoaded(AdzerkAd ad) {
		// Ignores a null ad and ads for other placements. Only a PLAYER_INFO ad reveals the ad
		// container.
		if (ad != null && ad.getPlacement() == AdPlacement.PLAYER_INFO) {
			playerBioView.findViewById(R.id.player_info_ad).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each present field fills its cell, and each absent one hides it. The showBio,
	 * showInjuryAndSuspension and showStats flags decide which sections stay visible. Full name
	 * and player name never set showBio. A bio with only a full name therefore still shows the
	 * message view and hides the bio section.
	 */
	protected void bindPlayerBio(final PlayerInfo info) {
		final PlayerInfo.PlayerBio bio = info.getPlayerBio();

		View injuryView = playerBioView.findViewById(R.id.injury_wrapper);
		View suspensionView = playerBioView.findViewById(R.id.suspension_wrapper);

		boolean showBio = false;
		boolean showInjuryAndSuspension = false;
		boolean showStats = false;
		if (bio != null) {
			final TextView nameView = (TextView) findViewById(R.id.player_name);
			if (nameView != null) {
				nameView.setText(bio.getName());
			}

			final ViewGroup injuryContainer = injuryView.findViewById(R.id.injuries_container);
			// Each injury adds a new cell to the container, and nothing clears the container
			// first.
			if (bio.getInjuries() != null && bio.getInjuries().size() > 0) {
				showInjuryAndSuspension = true;
				injuryView.setVisibility(View.VISIBLE);
				for (Injury injury : bio.getInjuries()) {
					LargeCell cell = new LargeCell(this);
					cell.setVisibility(View.VISIBLE);
					String text = "" + getString(injury.getInjuryType().getTextResource());
					cell.setSubText(injury.getExpectedReturnString(this));
					cell.setText(text);
					if (injury.getInjuryType().isInjury()) {
						cell.setImageResource(R.drawable.injury_16, false);
					} else {
						cell.setImageResource(R.drawable.globe_16, false);
						ForzaTextView injuryHeader = (ForzaTextView) injuryView.findViewById(R.id.injury_header);
						injuryHeader.setText(R.string.unavailable);
					}
					injuryContainer.addView(cell);
				}
			} else {
				injuryView.setVisibility(View.GONE);
			}

			final ViewGroup suspensionContainer = (ViewGroup) suspensionView.findViewById(R.id.suspensions_container);
			if (bio.getSuspensions() != null && bio.getSuspensions().size() > 0) {
				showInjuryAndSuspension = true;
				suspensionView.setVisibility(View.VISIBLE);
				for (Suspension suspension : bio.getSuspensions()) {
					LargeCell cell = new LargeCell(this);
					cell.setVisibility(View.VISIBLE);
					cell.setText("" + getString(suspension.getCharge().getTextResource()));
					Integer matchesLeft = suspension.getMatchesLeft();
					// The remaining-matches subtext needs a tournament name. Without a tournament
					// the cell has only the charge text.
					if (suspension.getUniqueTournament() != null) {
						// Exactly one match left uses the "misses next match" string. Any other
						// count uses the plural resource with matchesLeft as both quantity and
						// first argument, as in 3 giving the "3 more matches" form.
						if (matchesLeft == 1) {
							cell.setSubText(app
									.getString(R.string.missesNextMatchInX, suspension.getUniqueTournament().getName()));
						} else {
							String moreMatches = app.getResources()
									  .getQuantityString(R.plurals.xMoreMatchesInXPlural, matchesLeft, matchesLeft,
											  suspension.getUniqueTournament().getName());
							cell.setSubText(moreMatches);
						}
					}
					switch (suspension.getCharge()) {
					case DISCIPLINARY_POINTS:
						cell.setImageResource(R.drawable.many_yellow_16, false);
						break;
					case DISCIPLINARY_REASONS:
						// DISCIPLINARY_REASONS is the only charge that passes true as the second
						// argument.
						cell.setImageResource(R.drawable.foulmouth_16, true);
						break;
					case RED_CARD_2ND_YELLOW:
						cell.setImageResource(R.drawable.yellow_red_16, false);
						break;
					case RED_CARD_DIRECT:
						cell.setImageResource(R.drawable.suspended_16, false);
						break;
					case UNKNOWN:
						cell.setImageResource(R.drawable.suspended_16, false);
						break;
					}
					suspensionContainer.addView(cell);
				}
			} else {
				suspensionView.setVisibility(View.GONE);
			}

			// The wrapper section is shown when either list was non-empty. The !showBio check
			// below can still hide both lists.
			playerBioView.findViewById(R.id.player_info_injury_and_suspension)
					.setVisibility(showInjuryAndSuspension ? View.VISIBLE : View.GONE);

			ForzaLogger.log("playermissing", "" + bio);

			playerBioView.setVisibility(View.VISIBLE);
			LargeCell cell;
			cell = (LargeCell) playerBioView.findViewById(R.id.full_name);
			if (bio.getFullName() != null) {
				cell.setText(bio.getFullName());
				cell.setSubText(R.string.full_name);
			} else {
				cell.setVisibility(View.GONE);
			}

			cell = (LargeCell) playerBioView.findViewById(R.id.nationality);
			if (bio.getCountry() != null) {
				cell.setText(bio.getCountry().getName());
				cell.setSubText(R.string.nationality);
				cell.getFlagImageView().setVisibility(View.VISIBLE);
				PicassoHelper.loadWithFlag(this, Flags.getFlagUrl(bio.getCountry().getId(), true), cell.getFlagImageView(), true);
				showBio = true;
			} else {
				cell.setVisibility(View.GONE);
			}

			cell = (LargeCell) playerBioView.findViewById(R.id.position);
			if (bio.getPosition() != null) {
				cell.setText(PlayerInfo.getPositionText(this, bio.getPosition()));
				cell.setSubText(R.string.position);
				showBio = true;
			} else {
				cell.setVisibility(View.GONE);
			}

			cell = (LargeCell) playerBioView.findViewById(R.id.age);
			// Util.getAge returns -1 when no age can be derived, and then the cell is hidden.
			// Otherwise the text is the formatted date followed by the years string in brackets,
			// the count formatted with the default locale.
			int age = Util.getAge(bio.getDateOfBirth());
			if (age != -1) {
				cell.setText(
						Util.formatDate(this, bio.getDateOfBirth()) + " (" + getString(R.string.XXXyears, String.format(Locale
								.getDefault(), "%d", age)) + ")");
				cell.setSubText(R.string.date_of_birth);
				showBio = true;
			} else {
				cell.setVisibility(View.GONE);
			}

			cell = (LargeCell) playerBioView.findViewById(R.id.preferred_foot);
			// A zero resource id means no preferred foot is known.
			if (bio.getPreferredFootStringResource() != 0) {
				cell.setText(bio.getPreferredFootStringResource());
				cell.setSubText(R.string.preferredFootLabel);
				showBio = true;
			} else {
				cell.setVisibility(View.GONE);
			}

			final Integer weight = bio.getWeight();
			final Integer height = bio.getHeight();

			cell = (LargeCell) playerBioView.findViewById(R.id.weight_and_height);
			// With both values the cell shows "kg | cm" under the combined label. With one value
			// it shows that value under that value's own label.
			if (weight != null && height != null) {
				cell.setVisibility(View.VISIBLE);
				cell.setText(getString(R.string.xd_kg, weight) + " | " + getString(R.string.xd_cm,
						height));
				cell.setSubText(R.string.weightAndHeight);
				showBio = true;
			} else if (weight != null) {
				cell.setVisibility(View.VISIBLE);
				cell.setText(getString(R.string.xd_kg, weight));
				cell.setSubText(R.string.weight);
				showBio = true;
			} else if (height != null) {
				cell.setVisibility(View.VISIBLE);
				cell.setText(getString(R.string.xd_cm, height));
				cell.setSubText(R.string.height);
				showBio = true;
			} else {
				cell.setVisibility(View.GONE);
			}

			cell = (LargeCell) playerBioView.findViewById(R.id.team_cell);
			final Team team = bio.getTeam();
			if (team != null) {
				cell.setVisibility(View.VISIBLE);
				cell.setText(team.getNameWithDescription(this));
				cell.setSubText(R.string.team);
				cell.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Turns off the slide animation for this team launch only. startActivity
						// resets the flag afterwards.
						shouldAnimateTransition = false;
						Util.openTeam(FollowPlayerDetailsActivity.this, team, "Player Page");
					}
				});
				showBio = true;
			} else {
				cell.setVisibility(View.GONE);
			}

			cell = (LargeCell) playerBioView.findViewById(R.id.shirt_number);
			if (bio.getShirtNumber() != null) {
				cell.setText(bio.getShirtNumber().toString());
				cell.setSubText(R.string.shirtNumber);
				showBio = true;
			} else {
				cell.setVisibility(View.GONE);
			}
		}

		View statsContainer = playerBioView.findViewById(R.id.player_info_stats);
		final PlayerInfo.PlayerStats stats = info.getPlayerStats();
		// Stats are bound whether or not a bio exists. Their visibility depends only on showStats.
		if (stats != null) {
			final TextView statsHeaderView = (TextView) statsContainer.findViewById(R.id.stats_header);
			statsHeaderView.setText(getString(R.string.statistics) + " " + stats.getSeasonYear());
			LargeCell cell;
			cell = (LargeCell) playerBioView.findViewById(R.id.goals);
			// Missing goals count as 0 when only assists are present, as in goals null and assists
			// 3 giving "0 goals and 3 assists". Without assists, the goals count picks the plural
			// form.
			if (stats.getGoals() != null || stats.getAssists() != null) {
				showStats = true;
				cell.setVisibility(View.VISIBLE);
				int goals = info.getPlayerStats().getGoals() != null ? info.getPlayerStats().getGoals() : 0;
				if (info.getPlayerStats().getAssists() == null) {
					cell.setText(getResources().getQuantityString(R.plurals.xdGoals, goals, goals));
				} else {
					int assists = info.getPlayerStats().getAssists();
					cell.setText(getString(R.string.xdGoalsAndXdAssists, goals, assists));
				}
				cell.setSubText(R.string.offense);
			} else {
				cell.setVisibility(View.GONE);
			}

			cell = (LargeCell) playerBioView.findViewById(R.id.matches);
			// Missing started, played or minutes values are shown as 0. Minutes always go in the
			// subtext.
			if (stats.getMatchesPlayed() != null || stats.getMatchesStarted() != null) {
				showStats = true;
				cell.setVisibility(View.VISIBLE);
				int matchesStarted = stats.getMatchesStarted() != null ? stats.getMatchesStarted() : 0;
				int matchesPlayed = stats.getMatchesPlayed() != null ? stats.getMatchesPlayed() : 0;
				int minutesPlayed = stats.getMinutesPlayed() != null ? stats.getMinutesPlayed() : 0;

				cell.setText(getString(R.string.xdOutOfXdMatchesFromStart, matchesStarted, matchesPlayed));
				cell.setSubText(getString(R.string.xdMinutesPlayed, minutesPlayed));
			} else {
				cell.setVisibility(View.GONE);
			}

			cell = (LargeCell) playerBioView.findViewById(R.id.discipline);
			if (stats.getYellowCards() != null || stats.getRedCards() != null || stats.getDoubleYellowCards() != null) {
				showStats = true;
				cell.setVisibility(View.VISIBLE);
				int yellow, red, yellowRed;
				yellow = stats.getYellowCards() != null ? stats.getYellowCards() : 0;
				red = stats.getRedCards() != null ? stats.getRedCards() : 0;
				yellowRed = stats.getDoubleYellowCards() != null ? stats.getDoubleYellowCards() : 0;

				// A second-yellow dismissal counts toward both totals. Yellow 3, red 1 and double
				// yellow 1 give 4 yellow and 2 red.
				int totalYellow = yellow + yellowRed;
				int totalRed = red + yellowRed;

				String text = getString(R.string.xdYellowAndXdRed, totalYellow, totalRed);

				cell.setText(text);
				cell.setSubText(R.string.discipline);
			} else {
				cell.setVisibility(View.GONE);
			}
		} else {
			showStats = false;
		}

		// Without any bio field, the message is shown and the bio, injury and suspension sections
		// are hidden. This happens even when injuries or suspensions were bound above.
		if (!showBio) {
			playerBioView.findViewById(R.id.message).setVisibility(View.VISIBLE);
			playerBioView.findViewById(R.id.player_info_bio).setVisibility(View.GONE);
			injuryView.setVisibility(View.GONE);
			suspensionView.setVisibility(View.GONE);
		}
		if (showStats) {
			statsContainer.setVisibility(View.VISIBLE);
		} else {
			statsContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * teamId and shirtNumber are optional. When they are left out, onCreate reads 0 for them.
	 */
	public static Intent createIntent(final Context context, final long playerId, final String playerName, final Long teamId,
			final Integer shirtNumber, final String referral) {
		final Intent intent = new Intent(context, FollowPlayerDetailsActivity.class);
		intent.putExtra("playerId", playerId);
		intent.putExtra("playerName", playerName);
		if (teamId != null) {
			intent.putExtra("teamId", teamId);
		}
		if (shirtNumber != null) {
			// Stored as a long because onCreate reads it with getLongExtra
			intent.putExtra("playerNumber", shirtNumber.longValue());
		}
		// Stores the referral value under the "intent_extra_referral" key.
		intent.putExtra("intent_extra_referral", referral);
		return intent;
	}
}

package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.ad_system.model.TrackingEvent;
import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.model.remote.IntegratedTeamAd;
import se.velrivik.livescore.remote.TransferNewsItem;
import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.TeamNewsLanguage;
import se.velrivik.livescore.model.remote.TeamApproval;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.Season;
import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.view.FollowCardContainer;

/**
 * Base of the older team page (written from TeamDetailsMainActivity's calls): the floating follow
 * page with its notification row, the page's theme (palette) and its follow button, and the
 * helpers the page's cards call to open players, matches and competitions and to vote on the
 * team's approval.
 */
public abstract class FollowDetailsBaseActivity extends FloatingFollowDetailsActivity {

    protected ForzaApplication forzaApp;
    protected FollowCardContainer cardContainer;
    /** The page's colours: the default follow theme until the page sets its own (setForzaTheme). */
    protected ForzaTheme palette;
    protected ImageView headerButton;
    /** The coloured header behind the page's title (the floating layout's image_background). */
    protected View headerView;
    protected View notificationRow;
    protected Collection<? extends Subscription<?>> notifications;
    protected Collection<NotificationType> notificationTypes;
    protected int notificationCount;
    /** Null until the page has read the follow state. */
    protected FollowDetails.FollowingStatus followingStatus;
    protected int accentColor;
    protected int trackColor;
    protected int thumbOffColor;
    protected int trackOffColor;

    public FollowDetailsBaseActivity() {
        super(true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forzaApp = app;
        cardContainer = followCardContainer;
        notificationRow = notificationView;
        headerView = findViewById(R.id.image_background);
        palette = forzaApp.getThemeHelper().getDefaultFollowTheme();
        headerButton = findViewById(R.id.header_button);
        // The floating base's follow button follows or unfollows; a long press tells what it does.
        followButton.setOnClickListener(v -> toggleFollow());
        followButton.setOnLongClickListener(v -> {
            longClickFollowButton(v);
            return true;
        });
    }

    /** Follows the page's object, or unfollows it when it is followed. */
    public abstract void toggleFollow();

    public abstract void longClickFollowButton(View v);

    /** The page's colours, applied to the header and the cards. */
    protected void setForzaTheme(ForzaTheme theme) {
        palette = theme;
        applyTheme(theme, false);
    }

    /** Shows the follow button in the loaded follow state (hidden until then). */
    protected void updateFollowingStatus() {
        if (followingStatus != null) {
            setFollowed(followingStatus == FollowDetails.FollowingStatus.FOLLOWED);
        }
    }

    /** The notification row: the page fills it once its subscriptions are loaded. */
    protected void updateNotifications() {
    }

    protected boolean hasSubscription(NotificationType type, Collection<? extends Subscription<?>> subscriptions) {
        for (Subscription<?> subscription : subscriptions) {
            if (subscription.getNotificationType() == type) {
                return true;
            }
        }
        return false;
    }

    protected boolean trackPageView() {
        return true;
    }

    @Override
    protected boolean shouldTrackPageView() {
        return trackPageView();
    }

    /** An outgoing link followed from the page (a news item, a vote), recorded as a viewed link. */
    protected void trackOutgoingEvent(String category, String action, String url, String title) {
        forzaApp.getAmazonService().recordViewLoaded(category + ": " + action, url);
    }

    protected void openPlayer(SquadPlayer player, String source) {
        if (player == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putLong("playerId", player.getId());
        extras.putString("playerName", player.getName());
        extras.putString("intent_extra_referal", source);
        Util.openPlayer(this, player, extras);
    }

    protected void openMatch(Match match, String source) {
        Bundle extras = new Bundle();
        extras.putString("intent_extra_referal", source);
        Util.openMatch(this, match, extras);
    }

    /** The older competition page of the season's competition. */
    protected void openTournament(Season season, boolean showTable) {
        Intent intent = new Intent(this, CompetitionDetailsMainActivity.class);
        intent.putExtra("COMPETITION_OBJECT", season.getUniqueTournament());
        startActivity(intent);
    }

    protected void setNewLanguage(TeamNewsLanguage language) {
        se.velrivik.livescore.SettingsHelper.setTeamNewsLanguage(forzaApp, language);
    }

    protected void voteSquadApproval(boolean approved, TeamApproval.SquadApproval approval) {
        approval.setUserVote(approved);
    }

    protected void voteManagerApproval(boolean approved, TeamApproval.ManagerApproval approval) {
        approval.setUserVote(approved);
    }

    protected void voteChairmanApproval(boolean approved, TeamApproval.ChairmanApproval approval) {
        approval.setUserVote(approved);
    }

    /** The page's integrated team ads (see TeamAdService). */
    private final TeamAdService teamAdService = new TeamAdService();

    protected TeamAdService getAdService() {
        return teamAdService;
    }

    /**
     * Stand-in for the older Adzerk team ads (an ad service): that ad server is not reached, so no
     * team has an integrated ad and nothing is tracked for one.
     */
    protected static class TeamAdService {
        void loadIntegratedTeamAds(Team team) {
        }

        IntegratedTeamAd getIntegratedTeamAd(Team team) {
            return null;
        }

        void trackAdEvent(AdzerkAd ad, TrackingEvent event) {
        }

        void trackImpressionEvent(AdzerkAd ad) {
        }
    }

    /** An ad tapped opens its click link. */
    protected void openAd(AdzerkAd ad) {
        if (ad.getClickUrl() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getClickUrl())));
        }
    }

    /** The hottest rumour card: the first rumour's player and source. */
    protected void bindHottestRumour(Collection<TransferNewsItem> transferNews, View card) {
        TransferNewsItem item = transferNews.iterator().next();
        ((TextView) card.findViewById(R.id.title)).setText(item.getPlayerName());
        ((TextView) card.findViewById(R.id.source_date)).setText(item.getSourceName());
    }

    /**
     * The page's team in the form the transfer news manager and the transfer news page take (the
     * same team: its id, name and kind).
     */
    public static se.velrivik.livescore.model.remote.Team toRemoteTeam(Team team) {
        se.velrivik.livescore.model.remote.Team remote = new se.velrivik.livescore.model.remote.Team();
        remote.setId(team.getId());
        remote.setName(team.getName());
        remote.setNational(team.isNational());
        remote.setWomen(team.getWomen());
        remote.setCountryId(team.getCountryId());
        return remote;
    }
}

package se.velrivik.livescore.activities.follow;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;

import java.util.Collection;
import java.util.List;

import io.reactivex.Observable;
import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.ad_system.model.ForzaAd;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.crashlytics.Crashlytics;
import se.velrivik.livescore.domain.TopScorer;
import se.velrivik.livescore.image_loader.ImageLoader;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.screens.top_scorers.SortOrderType;
import se.velrivik.livescore.screens.top_scorers.TopScorersBinding;
import se.velrivik.livescore.screens.top_scorers.TopScorersState;
import se.velrivik.livescore.screens.top_scorers.TopScorersView;
import se.velrivik.livescore.service.SubscriptionService;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.di.KodeinKt;

/**
 * Base of the older competition page (written from CompetitionDetailsMainActivity and
 * CompetitionModule.competitionModule): the floating follow page with its notification row, the
 * competition's top scorers handed to updateTopScorers, and the members the page reads.
 */
public abstract class CompetitionDetailsActivity extends FloatingFollowDetailsActivity implements TopScorersView {

    /** The screens the page opens from its cards. */
    public enum SubActivity {
        NOTIFICATIONS, TOP_SCORERS, FIXTURES, TABLE, PLAYOFF_TREE
    }

    protected ForzaApplication forzaApplication;
    protected ViewGroup cardContainer;
    protected View progressBar;
    protected ImageView headerButton;
    protected View notificationsCard;
    protected ForzaTheme defaultTheme;
    protected List<Subscription> subscriptions;
    protected List<NotificationType> notificationTypes;
    protected int notificationCount;
    /** Null until the page has read the follow state. */
    protected FollowDetails.FollowingStatus followingStatus;
    private DKodein pageKodein;

    public CompetitionDetailsActivity() {
        super(true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forzaApplication = app;
        cardContainer = container;
        progressBar = progressView;
        // The page's follow button is the header's (the floating base shows it in the follow state).
        headerButton = findViewById(R.id.header_button);
        followButton = headerButton;
        notificationsCard = notificationView;
        defaultTheme = forzaApplication.getThemeHelper().getDefaultFollowTheme();
        pageKodein = KodeinKt.getDirectKodein(this, CompetitionModuleKt.competitionModule(this));
        getLifecycle().addObserver(pageKodein.Instance(TypesKt.TT(TopScorersBinding.class), null));
    }

    /** The page's top scorers, most goals first. */
    public abstract void updateTopScorers(Collection<TopScorer> topScorers);

    @Override
    public void updateData(TopScorersState state) {
        if (state instanceof TopScorersState.Content) {
            updateTopScorers(((TopScorersState.Content) state).getData());
        }
    }

    /** The card lists the scorers by goals; the page offers no other order. */
    @Override
    public Observable<SortOrderType> getSortOrder() {
        return Observable.just(SortOrderType.GOALS);
    }

    /** The notification row: the page fills it once its subscriptions are loaded. */
    protected void updateNotifications() {
    }

    protected boolean hasNotification(NotificationType type, Collection<Subscription> subscriptions) {
        for (Subscription subscription : subscriptions) {
            if (subscription.getNotificationType() == type) {
                return true;
            }
        }
        return false;
    }

    /** Shows the table header ad's page in the table header's web view. */
    protected void initiateTableWebAdView(WebView webView, ForzaAd.WebViewAd.DefaultWebViewAd ad) {
        if (webView != null && ad != null) {
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(ad.getWebViewUrl());
        }
    }

    protected Crashlytics getCrashlytics() {
        return pageKodein.Instance(TypesKt.TT(Crashlytics.class), null);
    }

    protected AnalyticsEngine getAnalyticsEngine() {
        return pageKodein.Instance(TypesKt.TT(AnalyticsEngine.class), null);
    }

    protected ImageLoader getImageLoader() {
        return pageKodein.Instance(TypesKt.TT(ImageLoader.class), null);
    }

    protected SubscriptionService getSubscriptionService() {
        return forzaApplication.getSubscriptionService();
    }
}

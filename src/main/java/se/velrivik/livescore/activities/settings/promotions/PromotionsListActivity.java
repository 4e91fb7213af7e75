/*
 * Shows a list of promotion web-view ads and a menu toggle for promotion notifications. onCreate
 * takes its collaborators from a Kodein container and registers a PromotionsBinding as a lifecycle
 * observer. Data comes in through consumePromotionAds and actions go out through getActions, the
 * two PromotionsView methods. Each delivered batch is shown, and every item is tracked as an
 * impression. The items' locale-based hashes are then sent as a MarkPromotionAdsAsRead action.
 * Tapping a row opens its URL through AdLinkRouter and tracks a click.
 */
package se.velrivik.livescore.activities.settings.promotions;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.kodein.di.TypesKt;
import org.kodein.di.DKodein;

import se.velrivik.livescore.actionbar.PromotionsListNotificationsProvider;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.ad_system.AdLinkRouter;
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker;
import se.velrivik.livescore.ad_system.model.ForzaAd;
import se.velrivik.livescore.ads.ForzaAdExtensionsKt;
import se.velrivik.livescore.adapters.PromotionsAdapter;
import se.velrivik.livescore.adapters.RecyclerItemClickListener;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.utils.di.KodeinKt;

public class PromotionsListActivity extends LsFragmentActivity implements RecyclerItemClickListener, PromotionsView {

    private PromotionsListNotificationsProvider notificationsProvider;
    private PromotionsAdapter adapter;

    private SharedPreferences preferences;
    private ForzaAdTracker adTracker;
    private AdLinkRouter adLinkRouter;

    private RecyclerView recyclerView;
    private View emptyView;
    /**
     * A PublishRelay delivers only actions emitted after a subscriber attaches, so an action sent
     * before anyone subscribes is lost.
     */
    private PublishRelay<PromotionAction> actionRelay = PublishRelay.create();

    public PromotionsListActivity() {
        super(2131559157);
    }

    /**
     * Reads the saved setting, stores its negation and passes that same value to the icon. For
     * example, a stored true becomes false and the icon switches to its off state.
     */
    private void toggleNotifications(View view) {
        boolean notificationsEnabled = SettingsHelper.isPromotionNotificationsEnabled(preferences);
        SettingsHelper.setPromotionNotificationsEnabled(preferences, !notificationsEnabled);
        updateNotificationsIcon(!notificationsEnabled);
    }

    private void trackImpressions(List<ForzaAd.WebViewAd.DefaultWebViewAd> promos) {
        for (ForzaAd.WebViewAd.DefaultWebViewAd promotion : promos) {
            adTracker.trackImpression(promotion);
        }
    }

    /**
     * An empty list hides the RecyclerView and shows the message view instead. Impressions and
     * read hashes are produced on every call, so a repeated delivery tracks the same items again.
     */
    private void setData(List<ForzaAd.WebViewAd.DefaultWebViewAd> data) {
        adapter.setData(data);
        recyclerView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);

        trackImpressions(data);

        // Hashes use the default locale, the same one the adapter uses to decide whether a row is
        // read.
        List<Long> readPromotionHashes = new ArrayList<>(data.size());
        for (ForzaAd.WebViewAd.DefaultWebViewAd promotion : data) {
            readPromotionHashes.add(ForzaAdExtensionsKt.getPromotionHash(promotion, Locale.getDefault()));
        }
        actionRelay.accept(new PromotionAction.MarkPromotionAdsAsRead(readPromotionHashes));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The container is built from the promotions module for this activity, and every
        // collaborator below comes from it. The preferences are looked up under the tag
        // "preferences".
        DKodein kodein = KodeinKt.getDirectKodein(this, PromotionsModuleKt.promotionsModule(this));

        PromotionsBinding binding = kodein.Instance(TypesKt.TT(PromotionsBinding.class), null);
        adTracker = kodein.Instance(TypesKt.TT(ForzaAdTracker.class), null);
        preferences = kodein.Instance(TypesKt.TT(SharedPreferences.class), "preferences");
        adLinkRouter = kodein.Instance(TypesKt.TT(AdLinkRouter.class), null);
        // The read-promotion set is handed to the adapter once, here, and decides which rows show
        // bold detail text.
        adapter = new PromotionsAdapter(this, 2131559156, se.velrivik.livescore.SettingsHelper.getReadPromotionIds(preferences));

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        setTitle(getString(2131952665));
        emptyView = findViewById(R.id.message);
        recyclerView = findViewById(android.R.id.list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // From here on the binding receives this activity's lifecycle events.
        this.getLifecycle().addObserver(binding);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623949, menu);

        // notificationsProvider is assigned only here, so toggleNotifications and
        // updateNotificationsIcon need the options menu to have been created.
        notificationsProvider = (PromotionsListNotificationsProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.old_version_of_promotions_list_notification));
        notificationsProvider.setActivity(this);
        notificationsProvider.setOnClickListener(this::toggleNotifications);
        // Replaces the provider's default of true with the saved preference.
        updateNotificationsIcon(SettingsHelper.isPromotionNotificationsEnabled(preferences));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // position indexes the adapter's data as last passed to setData.
        ForzaAd.WebViewAd.DefaultWebViewAd promotion = adapter.getItem(position);

        adLinkRouter.openAdLink(this, promotion.getWebViewUrl(), promotion);
        adTracker.trackClick(promotion);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateNotificationsIcon(boolean hasNotifications) {
        notificationsProvider.setHasNotifications(hasNotifications);
    }

    @Override
    public void consumePromotionAds(List<ForzaAd.WebViewAd.DefaultWebViewAd> data) {
        setData(data);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Observable<PromotionAction> getActions() {
        return actionRelay;
    }

    @Override
    protected boolean shouldTrackPageView() {
        return true;
    }

}

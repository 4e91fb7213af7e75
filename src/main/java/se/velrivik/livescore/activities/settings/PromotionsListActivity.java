/*
 * Lists promotion ads, lets the user open one, and toggles whether promotion notifications are on.
 * onCreate builds the adapter with the ids of promotions already read and wires the list. It then
 * uses a Kodein container extended with the promotions module to get a lifecycle-observing
 * binding, the ad tracker and the preferences. Promotions arrive through consumePromotionAds,
 * which fills the adapter, swaps the list for a message when the data is empty, and records one
 * impression per item. A click opens the ad's web link, stores its hash as read and records a
 * click, while the action bar provider flips the notification setting and its own indicator.
 */
package se.velrivik.livescore.activities.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.NavUtils;
import androidx.core.view.MenuItemCompat;

import java.util.List;
import java.util.Locale;

import org.kodein.di.TypesKt;
import org.kodein.di.DKodein;

import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.PromotionsListNotificationsProvider;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.ad_system.model.ForzaAd;
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker;
import se.velrivik.livescore.adapters.PromotionsAdapter;
import se.velrivik.livescore.adapters.RecyclerItemClickListener;
import se.velrivik.livescore.ads.ForzaAdExtensionsKt;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.utils.di.KodeinKt;

public class PromotionsListActivity extends LsFragmentActivity implements RecyclerItemClickListener, PromotionsView
{
    private RecyclerView recyclerView;
    private PromotionsAdapter adapter;
    /**
     * Set in onCreateOptionsMenu; setNotificationsEnabled dereferences it, so that method must not
     * run before the menu has been created.
     */
    private PromotionsListNotificationsProvider notificationsProvider;
    private View messageView;
    /**
     * The tracker and preferences come from the container at the end of onCreate, after the
     * adapter and list are wired.
     */
    private ForzaAdTracker adTracker;
    private SharedPreferences preferences;

    public PromotionsListActivity()
    {
        super(R.layout.promotions_list);
    }

    /**
     * Records one impression per promotion each time a list is shown, so a repeated delivery of
     * the same list records its impressions again.
     */
    private void trackImpressions(List<ForzaAd.WebViewAd.DefaultWebViewAd> promotions)
    {
        for (ForzaAd.WebViewAd.DefaultWebViewAd promotion : promotions)
        {
            adTracker.trackImpression(promotion);
        }
    }

    @Override
    public void consumePromotionAds(List<ForzaAd.WebViewAd.DefaultWebViewAd> promotionAds)
    {
        // Entry point for delivered data; all display work goes through showPromotions.
        showPromotions(promotionAds);
    }

    @Override
    public void finish()
    {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The adapter receives the set of read promotion ids from the application settings once,
        // at creation.
        adapter = new PromotionsAdapter(this, R.layout.promotion_list_item, se.velrivik.livescore.SettingsHelper.getReadPromotionIds(getForzaApplication().getSettings()));

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null)
        {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle(getString(R.string.promotions));

        messageView = findViewById(R.id.message);

        recyclerView = (RecyclerView) findViewById(android.R.id.list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The container is extended with the promotions module built for this activity; the
        // binding comes from it.
        DKodein kodein = KodeinKt.getDirectKodein(this, PromotionsModuleKt.promotionsModule(this));

        PromotionsBinding binding = kodein.Instance(TypesKt.TT(PromotionsBinding.class), null);
        // Registering the binding as an observer ties it to this activity's lifecycle.
        getLifecycle().addObserver(binding);

        adTracker = kodein.Instance(TypesKt.TT(ForzaAdTracker.class), null);
        preferences = kodein.Instance(TypesKt.TT(SharedPreferences.class), "preferences");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.promotions_menu, menu);

        // The cast fails if the notifications menu item declares any other kind of action
        // provider.
        notificationsProvider = (PromotionsListNotificationsProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.notifications));
        notificationsProvider.setActivity(this);
        notificationsProvider.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Reads the current flag and writes its inverse, so each tap toggles it; the
                // indicator is then set to match the new value.
                SharedPreferences preferences = getForzaApplication().getSettings();
                boolean enabled = SettingsHelper.isPromotionNotificationsEnabled(preferences);
                SettingsHelper.setPromotionNotificationsEnabled(preferences, !enabled);

                setNotificationsEnabled(!enabled);
            }
        });

        // Sets the indicator from the stored flag every time the menu is created.
        setNotificationsEnabled(SettingsHelper.isPromotionNotificationsEnabled(getForzaApplication().getSettings()));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Up navigates to the parent activity within the same task instead of calling
                // finish().
                NavUtils.navigateUpFromSameTask(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showPromotions(List<ForzaAd.WebViewAd.DefaultWebViewAd> promotions)
    {
        adapter.setData(promotions);
        // An empty list hides the list and shows the message view; a non-empty list does the
        // reverse.
        recyclerView.setVisibility(promotions.isEmpty() ? View.GONE : View.VISIBLE);
        messageView.setVisibility(promotions.isEmpty() ? View.VISIBLE : View.GONE);
        trackImpressions(promotions);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position)
    {
        // Position indexes the adapter's current data, as set by the last showPromotions.
        ForzaAd.WebViewAd.DefaultWebViewAd promotion = adapter.getItem(position);

        ForzaAdExtensionsKt.openAdLink(promotion, promotion.getWebViewUrl(), this);

        // A clicked promotion counts as read.
        se.velrivik.livescore.SettingsHelper.addReadPromotionId(preferences, ForzaAdExtensionsKt.getPromotionHash(promotion, Locale.getDefault()));

        // The click is tracked after the link is opened and the promotion is marked read.
        adTracker.trackClick(promotion);
    }

    private void setNotificationsEnabled(boolean notificationsEnabled)
    {
        // The enabled flag is shown as the provider's has-notifications state.
        notificationsProvider.setHasNotifications(notificationsEnabled);
    }

    @Override
    protected boolean shouldTrackPageView()
    {
        return true;
    }
}

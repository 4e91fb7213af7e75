/*
 * Hosts a full-screen web ad in a WebView, loading either a URL or an inline HTML body passed in
 * the launching intent. createIntent packs the ad's metadata and content, and onCreate unpacks
 * them and wires the WebView. Link taps inside the page go to a deep-link handler that calls back
 * into this activity, as WebAdController, through openUriFromDeepLink and hideAd. Pop-up windows
 * are redirected to external apps, and the back button walks the page history before closing.
 */
package se.velrivik.livescore.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import io.intercom.android.sdk.R;

import java.util.Locale;

import org.kodein.di.TypesKt;

import se.velrivik.livescore.ad_system.AdView;
import se.velrivik.livescore.ad_system.MessageJsInterface;
import se.velrivik.livescore.ad_system.view.web.WebDeepLinkHandler;
import se.velrivik.livescore.ad_system.view.web.WebHook;
import se.velrivik.livescore.ads.MonorailWebDeepLinkHandler;
import se.velrivik.livescore.ads.controllers.WebAdController;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.features.local.Features;
import se.velrivik.livescore.misc.ShareController;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ThemeHelper;
import se.velrivik.livescore.utils.di.KodeinKt;

import logging.Logger;

public class AdActivity extends LsFragmentActivity implements WebAdController {
    private AdView adView;
    private ViewGroup adContainer;

    private org.kodein.di.DKodein kodein;

    private final String internalAdViewName = "InternalAdView";
    private ShareController shareController;

    private WebDeepLinkHandler deepLinkHandler;
    private String advertiser = null;
    private String adName = null;
    private String placement = null;
    private String windowStyle = null;
    private View closeButton;
    private boolean shareInProgress = false;

    /**
     * Builds the launch intent; the URL extra is added only when non-empty and the body only when
     * non-null, so onCreate can fall back to the body when no usable URL exists.
     */
    public static Intent createIntent(Context context,String advertiser,String adName,String placement,String windowStyle, String url, String body) {
        Intent intent = new Intent(context, AdActivity.class)
                .putExtra("AdActivity.ADVERTISER", advertiser)
                .putExtra("AdActivity.AD_NAME", adName)
                .putExtra("AdActivity.PLACEMENT", placement)
                .putExtra("AdActivity.WINDOW_STYLE", windowStyle);
        if (url!=null && !url.isEmpty()) intent.putExtra("AdActivity.URL", url);
        if (body!=null) intent.putExtra("AdActivity.BODY", body);
        return intent;
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void hideAd(boolean animate) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history and finishes the activity only when
        // there is nothing to go back to.
        WebView webView = adView;
        if (webView != null && webView.canGoBack()) webView.goBack();
        else finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558432);

        kodein = KodeinKt.getDirectKodein(this);

        adView = findViewById(2131361891);
        adContainer = findViewById(R.id.container);
        closeButton = findViewById(2131361961); closeButton.setOnClickListener(this::onCloseClick);

        Intent intent = getIntent();
        Features features = kodein.Instance(TypesKt.TT(Features.class), null);

        String url = null;
        String body = null;

        Bundle extras = intent.getExtras();


        // On recreation the WebView state is restored and the ad metadata is re-read from the
        // intent, but no content is reloaded.
        if (savedInstanceState != null) {
            adView.restoreState(savedInstanceState);
            this.advertiser = intent.getStringExtra("AdActivity.ADVERTISER");
            this.adName = intent.getStringExtra("AdActivity.AD_NAME");
            this.placement = intent.getStringExtra("AdActivity.PLACEMENT");
            this.windowStyle = intent.getStringExtra("AdActivity.WINDOW_STYLE");
        }
        else {
            if (extras != null) {
                url = extras.getString("AdActivity.URL");
                body = extras.getString("AdActivity.BODY");
                // When the staging feature flag is on, one host substring in the URL is swapped
                // for a QA host before loading.
                if (url != null && features.getChallengeStaging().getValue()) {
                    url = url.replace("challenge.zenromex","forza-challenge-react-app-qa.herokuapp");
                }

                this.advertiser = intent.getStringExtra("AdActivity.ADVERTISER");
                this.adName = intent.getStringExtra("AdActivity.AD_NAME");
                this.placement = intent.getStringExtra("AdActivity.PLACEMENT");
                this.windowStyle = intent.getStringExtra("AdActivity.WINDOW_STYLE");
            }

            // A URL takes priority over the HTML body; the body is loaded with a null base URL, so
            // relative links in it have no origin to resolve against.
            if (url != null && !url.isEmpty()) adView.loadUrl(url);
            else if (body != null && !body.isEmpty()) adView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
            // Clearing history right after the initial load means back navigation has no earlier
            // entry to return to, so onBackPressed finishes instead.
            adView.clearHistory();
        }

        // Built after the metadata fields are filled, because the handler receives adName,
        // advertiser and placement by value at construction; this activity is passed twice, as
        // context and as the ad controller.
        deepLinkHandler = new MonorailWebDeepLinkHandler(
                kodein.Instance(TypesKt.TT(AmazonService.class), null),
                kodein.Instance(TypesKt.TT(AnalyticsEngine.class), null),
                kodein.Instance(TypesKt.TT(ThemeHelper.class), null),
                this,
                this,
                adName,advertiser,placement,
                kodein.Instance(TypesKt.TT(FcmSettings.class), null),
                null
        );

        // expose the message JS interface to the loaded page
        MessageJsInterface.Factory factory = kodein.Instance(TypesKt.TT(MessageJsInterface.Factory.class), null);
        adView.addJavascriptInterface(
                factory.create(adView),
                factory.getJsInterfaceName()
        );
        adView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setTitle((view.getTitle() == null) ? "" : view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Each in-page navigation is offered to the deep-link handler; its return value
                // decides whether the WebView itself loads the URL.
                return deepLinkHandler.handleUri(request.getUrl(), (AdView) view);
            }
        });
        adView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture,
                                          Message resultMsg) {
                // A throwaway WebView is handed back through the transport message so the page's
                // window request is satisfied. Any URL that window tries to load is sent out as a
                // browsable VIEW intent instead and never rendered, and a missing handler app is
                // only logged.
                final WebView result = new WebView(AdActivity.this);
                result.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        Uri uri = request.getUrl();
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Logger.d(e);
                        }
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(result);
                resultMsg.sendToTarget();
                return true;
            }
        });
        // Enables touch-move handling on the ad view, set last after all clients are attached.
        adView.setAllowTouchMove(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and references are dropped so the activity's views and the
        // share controller are not held after teardown.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (adContainer != null) {
            adContainer.destroyDrawingCache();
            adContainer = null;
        }
        if (shareController != null) {
            shareController.release();
            shareController = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores WebView state here as well as in onCreate, using the same saved bundle.
        adView.restoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When a share is in progress on return, the page's nativeShareDidFinish function is
        // called with "cancel", using US locale formatting so the script text is not localised.
        if (adView != null && shareInProgress) {
            String sharePostJs = String.format(Locale.US,"javascript: nativeShareDidFinish('%s')","cancel");
            adView.loadUrl(sharePostJs);
        }
    }

    @Override
    protected void onThemeLoaded(ForzaTheme theme) {
        super.onThemeLoaded(theme);
        // A null theme leaves the close button's default colours; otherwise its background takes
        // the primary colour and its label the text colour.
        if (theme != null) {
            if (closeButton != null) {
                closeButton.setBackgroundColor(theme.getPrimaryColor());
                ((TextView) closeButton.findViewById(2131361962)).setTextColor(theme.getTextColor());
            }
        }
    }

    @Override
    public void trackClick() {

    }

    @Override
    public boolean openUriFromDeepLink(Uri uri) {
        final String finalUri = uri.toString();

        try {
            // Fires the page's click-tracking script before deciding where the link goes.
            adView.loadJavascript(WebHook.TRACK_CLICK.getJs());

            final String[] scheme = uri.getScheme().split("\\+");
            final String uriToLoad = finalUri.replace(uri.getScheme(), scheme[0]);

            // Web links stay inside this WebView only for the "full-screen" window style and
            // otherwise open in an external app; non-web schemes go through Util.openUrl.
            if(uri.getScheme().contains("http")){
                if ("full-screen".equals(windowStyle)) {
                    adView.loadUrl(uriToLoad);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriToLoad));
                    startActivity(intent);
                }
            } else {
                Util.openUrl(AdActivity.this, uriToLoad);
            }
        } catch (Throwable e) {
            Logger.d(e);
            return false;
        }
        return true;
    }

    @Override
    public boolean displayAd(int i) {
        return false;
    }

    @Override
    public void setAdHeight(int i) {

    }
}

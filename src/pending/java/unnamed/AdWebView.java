/*
 * Configures a WebView for ad pages and manages the lifecycle of its JavaScript bridge. The
 * constructor enables JavaScript, DOM storage and multiple windows, hides the scroll bars and
 * makes the background transparent. loadAdPage creates a JsMessageBridge, registers it as a
 * JavaScript interface and hands it to the page and chrome clients, stores it in adMessageBridge,
 * then loads the URL; applyTheme sends color JSON to the page. destroy undoes that registration,
 * clears adMessageBridge, blanks the page and queues the rest of the teardown on the main looper,
 * while logDestroy runs the WebView's own destroy.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class AdWebView extends WebView {
	/**
	 * Shared by every instance and built on the first getValue; applyTheme casts the value to
	 * AbstractJsonCodec.
	 */
	public final static LazyHelper jsonConfig =
			LazyBuilderKt.create(
					new ValueFactory((byte) 26));
	/**
	 * Set by loadAdPage and cleared by destroy, so it is null before the first load and after
	 * teardown.
	 */
	public JsMessageBridge adMessageBridge;
	public LinkMode linkMode;
	
	public final void applyTheme(AdStyle adStyle) {
		adStyle.getClass();
		AbstractJsonCodec codec = (AbstractJsonCodec) jsonConfig.getValue();
		AdColors colors = adStyle.colors;
		codec.getClass();
		
		// Encodes colors with AdColors' serializer and passes the JSON text as the argument of a
		// page function; the result callback is null, so any return value is dropped.
		this.evaluateJavascript("setZenroMexTheme(" + codec.encodeToString((EncodingStrategy) AdColors.Companion.serializer(), colors) + ")", null);
	}
	
	public final void loadAdPage(String url, AdEventListener eventListener) {
		JsMessageBridge bridge = new JsMessageBridge(this, eventListener);
		// Registered as AndroidAdMessageHandler; destroy removes the interface by this same name,
		// so the two strings must change together.
		this.addJavascriptInterface(bridge, "AndroidAdMessageHandler");
		this.setWebViewClient(new WebViewClientImpl(bridge));
		MultiLambda2 windowCallbacks = new MultiLambda2(bridge, this, (byte) 1);
		ChromeDialogHandler dialogHan = new ChromeDialogHandler(bridge);
		this.setWebChromeClient(new WebChromeClientImpl(windowCallbacks, dialogHan));
		this.adMessageBridge = bridge;
		this.loadUrl(url);
	}
	
	public final void setScrollBarsVisible(boolean visible) {
		this.setHorizontalScrollBarEnabled(visible);
		this.setVerticalScrollBarEnabled(visible);
		this.setScrollContainer(visible);
		if (visible) {
			this.setOnTouchListener(new TouchListener((byte) 0));
		} else if (!visible) {
			this.setOnTouchListener(new TouchListener((byte) 1));
		} else {
			ErrorReporter3.fail();
		}
	}
	
	/**
	 * Detaches the JavaScript bridge, blanks the page and finishes the
	 * destruction on the main looper.
	 */
	@Override
	public final void destroy() {
		JsMessageBridge davaBridge1 = this.adMessageBridge;
		
		if (davaBridge1 != null) {
			// The bridge's logSink field holds the WebView that the interface was registered on,
			// so removal happens on that view.
			WebView bridgedView = davaBridge1.logSink;
			bridgedView.removeJavascriptInterface("AndroidAdMessageHandler");
			bridgedView.setWebChromeClient(null);
		}
		
		this.adMessageBridge = null;
		// The page is blanked before the teardown is queued.
		super.loadUrl("about:blank");
		// Posting to the main looper defers the remaining teardown until after this call returns,
		// even when destroy already runs on the main thread.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new DestroyTask(this, (byte) 3));
	}
	
	public AdWebView(Context context) {
		super(context);
		this.linkMode = LinkMode.ExternalBrowser;
		context.getClass();
		this.setScrollBarsVisible(false);
		this.setBackgroundColor(0);
		WebSettings webSettings = this.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setMediaPlaybackRequiresUserGesture(false);
		webSettings.setSupportMultipleWindows(true);
		int textZoom = webSettings.getTextZoom();
		// Keeps the user's current text zoom but passes it through RangeUtils.clampInt with bounds
		// 80 and 120.
		webSettings.setTextZoom(RangeUtils.clampInt(textZoom, 80, 120));
		webSettings.setCacheMode(1);
		// photoMode is true only on API 33 and later, and offscreen pre-raster is enabled only
		// then.
		boolean photoMode = Build.VERSION.SDK_INT >= 33;
		
		if (photoMode) {
			webSettings.setOffscreenPreRaster(true);
		}
		
		this.setDefaultFocusHighlightEnabled(false);
		
		if (Build.VERSION.SDK_INT >= 30) {
			this.setImportantForContentCapture(8);
		}
		
		this.setLayerType(0, null);
		this.setRendererPriorityPolicy(0, false);
		CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
	}
	
	public final int getVerticalScrollRange() {
		// Scroll range minus the measured height, floored at zero: content of 3000 in a view of
		// 800 gives 2200, while content of 500 in a view of 800 gives 0.
		int range = super.computeVerticalScrollRange() - this.getMeasuredHeight();
		
		if (range < 0) {
			return 0;
		} else {
			return range;
		}
	}
	
	public static final void logDestroy(AdWebView webView) {
		// Calls the WebView's own destroy through superDestroy, because destroy in this class is
		// overridden to defer teardown; the log line is printed only when Controller.debugLogging
		// is set.
		webView.superDestroy();
		
		String object = AppUtils6.describeObject(webView);
		if (Controller.debugLogging) {
			String msg = HashHelper.concat("🎟️ ", object, ": ", "WebView destroyed");
			System.out.println(msg);
		}
	}
	
	// Runs WebView's own destroy, bypassing the override above.
	private void superDestroy() {
		super.destroy();
	}
}

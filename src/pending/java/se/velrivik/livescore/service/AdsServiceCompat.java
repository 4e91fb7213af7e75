package se.velrivik.livescore.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nineoldandroids.animation.Animator;

import java.io.IOException;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.PeasyActivity;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Match;

public class AdsServiceCompat extends Service{
	
	/**
	 * Holds the last fully built match ad URL; it is cleared before a peasy-host link opens
	 * PeasyActivity.
	 */
	public static String peasyUrl = null;
	
	/**
	 * Request code passed to startActivityForResult when PeasyActivity is opened.
	 */
	public static final int PEASY_REQUEST = 5;
	
	/**
	 * Substituted for __DEVICE_BRIDGE_VERSION__ in every ad URL.
	 */
	public static final String JS_API = "10";
	
	/**
	 * Shared by every ad view: set once a display_ad request is accepted and cleared on hide_ad,
	 * so a second ad is shown only with forceShow.
	 */
	public static boolean isDisplayed = false;
	private EventListAd eventListAd;
	private MatchAd matchAd;
	private MatchListAd matchListAd;

	public AdsServiceCompat(ForzaApplication application) {
		super(application);
	}

	public void getAdForMatchList(final Context context, final OnAdChangedListener matchListAdChangedListener) {
		new AsyncTask<Void, Void, MatchListAd>() {
			
			private AdView adView;

			// Runs the fetch off the main thread and returns the cached match-list ad, or null if
			// the fetch failed or sent none.
			protected MatchListAd doInBackground(Void... params) {
				MatchListAd ad = null;				
				try {
					updateAdUrls();					
					if(matchListAd != null)						
						ad = matchListAd;
				} catch (IOException e) {
					ForzaLogger.logException(e);

				}
				return ad;
			};

			@Override
			protected void onPostExecute(MatchListAd result) {
				// Without a match-list ad no view is created and the listener is never told of
				// one.
				if (result != null) {
					adView = setUpAdView(context, matchListAdChangedListener, result, null, false);
					String url = replaceAdUrl(context, result.getUrl());
					adView.loadUrl(url);
				}
			}
		}.execute();
	}
	
	public void getAdForMatch(final Context context, final Match match, final View adContainer, final OnAdChangedListener matchAdChangedListener) {
		new AsyncTask<Void, Void, Object>() {
			
			class Result {
				MatchAd ad;
				Integer vote;
				Match match;
			}

			private AdView adView;

			// Bundles the ad, the user's vote and the match, so onPostExecute receives a single
			// object.
			protected Object doInBackground(Void... params) {

				Result result = null;
				try {
					updateAdUrls();					
					if(matchAd != null){
						// A BEFORE_END ad is dropped for a match that has been played, giving a
						// null result.
						if(matchAd.condition == AdCondition.BEFORE_END && match.hasBeenPlayed()){
							return null;
						}
						
						result = new Result();
						result.ad = matchAd;
						result.match = match;
						if(match != null){
							result.vote = getVote(match);
						}
					}
				} catch (Exception e) {
					ForzaLogger.logException(e);
				}
				return result;
			};

			@Override
			protected void onPostExecute(Object objResult) {
				// The view is created, and onAdCreated is called, even when no ad was found; in
				// that case nothing is loaded into it.
				adView = setUpAdView(context, matchAdChangedListener, null, null, false);

				if(objResult != null && match != null){
					Result result = (Result) objResult;
					if (result != null && adContainer != null && result.ad.getAdHeight()>0) {
						ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
						if(layoutParams == null){
							layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						}
						// The ad height is in dp and becomes pixels here, for example 50 dp at
						// density 2.0 gives 100 px.
						layoutParams.height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, result.ad.getAdHeight(), context.getResources().getDisplayMetrics()));
						adContainer.setLayoutParams(layoutParams);
					}
					
					String url = null;
					// Each state uses its own URL when one is set, otherwise the generic URL; any
					// state other than PREMATCH or LIVE counts as post-match.
					Match.MatchAdStatus adStatus = match.getMatchAdStatus();
					if(adStatus == Match.MatchAdStatus.PREMATCH){
						if (result.ad.getPreUrl()!=null)
							url = result.ad.getPreUrl();
						else 
							url = result.ad.getUrl();
					}else if(adStatus == Match.MatchAdStatus.LIVE){
						if (result.ad.getLiveUrl()!=null)
							url = result.ad.getLiveUrl();
						else 
							url = result.ad.getUrl();
					}else{
						if (result.ad.getPostUrl()!=null)
							url = result.ad.getPostUrl();
						else 
							url = result.ad.getUrl();
					}
					
					url = replaceAdUrl(context, url);
					url = url.replace("__MATCH__", Long.toString(match.getId()));
					Integer vote = result.vote;
					// A vote of 0 is written as "x" and others as digits, for example 1 gives "1";
					// a null vote or -1 leaves __MATCH_PREDICTION__ in place.
					if (vote != null&&vote!=-1) {
						String strVote = ""+vote;
						if (vote==0)strVote="x";
						url = url.replace("__MATCH_PREDICTION__", strVote);
					}
					
					if(adStatus == Match.MatchAdStatus.PREMATCH){
						url = url.replace("__STATE__", "prematch");
					} else if(adStatus == Match.MatchAdStatus.LIVE){
						url = url.replace("__STATE__", "live");
					} else{
						url = url.replace("__STATE__", "postmatch");
					}
					adView.loadUrl(url);
					
					AdsServiceCompat.peasyUrl = url;
				}
			}

		}.execute();

	}
	
	public void getAdForEventList(final Context context, Long id, String type, Long playerId, String selector, Long id2, int width, int height, OnAdChangedListener eventListAdChangedListener) {
		// forceShow is true here, so an event-list ad can be displayed while another ad is already
		// shown.
		AdView adView = setUpAdView(context, eventListAdChangedListener, null, null, true);
		adView.isEventList = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);			
		// Sets the view's bounds directly to the given width and height.
		adView.layout(0,0,width,height);
		
		String url = null;
		// Uses the ad cached by an earlier updateAdUrls, with no fetch; if none is cached, the
		// view stays empty.
		if (eventListAd!=null) {
			url = eventListAd.getUrl();
			url = replaceAdUrl(context, url);
			if (id!=null) url = url.replace("__EVENT__",id.toString());
			url = url.replace("__EVENT_TYPE__",type);
			if (playerId!=null) url = url.replace("__PLAYER__",playerId.toString());
			else url = url.replace("__PLAYER__","NULL");
			if (id2!=null) url = url.replace("__MATCH__",id2.toString());
			url = url.replace("__EVENT_ALIGNMENT__",selector);
			adView.loadUrl(url);
		}
	}
	
	private Integer getVote(Match match) {
		return getApplication().getMatchService().getMatchVote(match);
	}

	/**
	 * Uses inAdView when it is given, otherwise creates a new view, and calls onAdCreated before
	 * attaching the URL handler.
	 */
	private AdView setUpAdView(final Context context, final OnAdChangedListener adChangedListener, final AdCompat ad, AdView inAdView, final boolean forceShow) {
		
		AdView adView = null;
		if (inAdView!=null)
			adView = inAdView;
		else adView = createAdWebView(context);
		adChangedListener.onAdCreated(adView);
		
		final AdView adView2 = adView;
		
		adView.setWebViewClient(new WebViewClient() {

			public boolean shouldOverrideUrlLoading(final WebView view, String url) {
				ForzaLogger.logDebug("AD URL OVERRIDE", url);

				Uri uri = Uri.parse(url);

				if ("velrivik".equals(uri.getScheme())) {
					// A display_ad request while an ad is shown and forceShow is false fails this
					// test and drops to the later branches. A missing height is passed as -1.
					if ("display_ad".equals(uri.getHost())&&(!isDisplayed||forceShow)) {
						String height = uri.getQueryParameter("height");
						boolean ret = adChangedListener.onAdChanged(adView2, height != null ? Integer.parseInt(height) : -1, ad);
						
						if (ret) isDisplayed = true;
						
						final String jsFunction = "didDisplayAd()";
						// call js function after
						view.loadUrl("javascript: " + jsFunction);

					} else if ("hide_ad".equals(uri.getHost())) {

						adChangedListener.onAdHide(adView2);
						
						isDisplayed = false;
						
						final String jsFunction = "didHideAd()";
						// call js function after
						view.loadUrl("javascript: " + jsFunction);

					} else if ("resize_ad".equals(uri.getHost())) {

						String height = uri.getQueryParameter("height");
						if (height != null) {
							// didResizeAd is called only when the listener's height animation
							// ends, not when it is cancelled.
							adChangedListener.onAdHeightChange(adView2, Integer.parseInt(height), new Animator.AnimatorListener() {
								
								@Override
								public void onAnimationStart(Animator animation) {
								}
								
								@Override
								public void onAnimationRepeat(Animator animation) {
								}
								
								@Override
								public void onAnimationEnd(Animator animation) {
									
									final String jsFunction = "didResizeAd()";
									view.loadUrl("javascript: " + jsFunction);
									
								}
								
								@Override
								public void onAnimationCancel(Animator animation) {
								}
							});
						}

					} else if ("set".equals(uri.getHost())) {		
						
						// set application states
						
						String peasyParam = uri.getQueryParameter("peasy");
						if (peasyParam != null) {
							if ("true".equals(peasyParam)) {
								// set peasy available to true
								SettingsHelper.setPeasyAvailable(((ForzaApplication) context.getApplicationContext()).getSettings(), true);
							} else if ("false".equals(peasyParam)) {
								// set peasy available to false
								SettingsHelper.setPeasyAvailable(((ForzaApplication) context.getApplicationContext()).getSettings(), false);
							}
							
							// Reports the stored peasy-bet request flag back to the page.
							String callbackParam = "'peasy', "+ SettingsHelper.hasRequestedPeasyBet(((ForzaApplication) context.getApplicationContext()).getSettings());
							
							final String jsFunction = "didSet" + "(" + callbackParam + ")";
							
							// call js function after
							view.loadUrl("javascript: " + jsFunction);

						}
						
						String targetUrl = uri.getQueryParameter("selection_target_url");
						if(targetUrl!=null){
							adChangedListener.onAdOpenUrl(adView2, targetUrl);
						}
						
						// color is given as RRGGBBAA
						String color = uri.getQueryParameter("overlay_text_color");
						if(color!=null&&color.length()>=8){
							// The color is given as RRGGBBAA and is reordered for Color.argb, for
							// example FF000080 gives alpha 0x80, red 0xFF, green 0 and blue 0.
							adChangedListener.onAdOverLayTextColor(adView2, Color.argb(
									Integer.parseInt(color.substring(6, 8), 16),
									Integer.parseInt(color.substring(0, 2), 16),
									Integer.parseInt(color.substring(2, 4), 16),
									Integer.parseInt(color.substring(4, 6), 16)));
						}

					} else {
						if(url.contains("peasy")){
							String[] schemas = uri.getHost().split("\\+");
							url = url.replace(uri.getHost(), schemas[0]);
							url = url.replace("velrivik://", "");
							view.loadUrl("javascript:trackClick()");
							Intent intent = new Intent(context, PeasyActivity.class);
							intent.putExtra(Intent.EXTRA_HTML_TEXT, url);
							((Activity)context).startActivityForResult(intent, PEASY_REQUEST);
						}
					}
				} else if(uri.getHost()!=null && uri.getHost().contains("peasy")){
					
					// The part of the scheme before "+" replaces the scheme, for example https+ext
					// becomes https.
					String[] schemas = uri.getScheme().split("\\+");
					url = url.replace(uri.getScheme(), schemas[0]);

					// user clicked ad hand over to peasy activity browser in popup
					peasyUrl = null;
					view.loadUrl("javascript:trackClick()");
					Intent intent = new Intent(context, PeasyActivity.class);
					intent.putExtra(Intent.EXTRA_HTML_TEXT, url);
					((Activity)context).startActivityForResult(intent, PEASY_REQUEST);

				} else {
					// Any other link is passed to the system as ACTION_VIEW; failures such as no
					// matching activity are logged.
					try {
						
						view.loadUrl("javascript:trackClick()");

						// user clicked ad hand over to android

						String[] schemas = uri.getScheme().split("\\+");
						url = url.replace(uri.getScheme(), schemas[0]);
						
						Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						context.startActivity(myIntent);
					
					} catch (Throwable t) {
						ForzaLogger.logException(t);
					}
				}
				ForzaLogger.logDebug("AD URL OVERRIDE", url);

				// Returns true for every URL, so the WebView never navigates by itself.
				return true;
			}
		});

		return adView;
		
	}

	private AdView createAdWebView(Context context) {
		AdView adView = new AdView(context);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		adView.setLayoutParams(layoutParams);
		return configureAdView(context, adView);
	}

	private AdView configureAdView(Context context, final AdView adView) {
		adView.setVerticalScrollBarEnabled(false);
		adView.setHorizontalScrollBarEnabled(false);
		if(adView.getSettings() != null){
			adView.getSettings().setJavaScriptEnabled(true);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CookieManager cookieManager = CookieManager.getInstance();
			// From Lollipop on, third-party cookies must be allowed per WebView, and the ad page
			// needs them.
			cookieManager.setAcceptThirdPartyCookies(adView, true);		
		}
		adView.setOnTouchListener(new View.OnTouchListener()  {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// consume move events so the ad does not scroll
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					return true;
				}
				return false;
			}
		});

		return adView;
	}
	
	

	/**
	 * Fills in the placeholders of an ad URL: app version, device bridge version,
	 * peasy bet state and platform.
	 */
	private String replaceAdUrl(Context context, String adUrl) {
		// application version
		try {
			// If the package lookup fails, __APP_VERSION__ stays in the URL.
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			adUrl = adUrl.replace("__APP_VERSION__", pinfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			ForzaLogger.logError("REPLACE AD URL", "Could not set App Version");
		}
		// device bridge version
		adUrl = adUrl.replace("__DEVICE_BRIDGE_VERSION__", JS_API);
		
		// Peasy bet
		if(SettingsHelper.hasRequestedPeasyBet(((ForzaApplication) context.getApplicationContext()).getSettings())){
			// __PEASYBET__ is left unchanged when no bet was requested.
			adUrl = adUrl.replace("__PEASYBET__", "YES");
		}
		
		// platform values: android_phone / android_tablet
		if(Util.isPhone(context)){
			adUrl = adUrl.replace("__PLATFORM__", "android_phone");
			// TODO region, country, language, postal code
		}else{
			adUrl = adUrl.replace("__PLATFORM__", "android_tablet");
			// TODO region, country, language, postal code
		}
		
		return adUrl;
	}
	
	/**
	 * Keeps the last ad of each subclass in the response. Fields are never cleared, so a kind
	 * missing from a new response keeps its earlier value.
	 */
	public void updateAdUrls() throws IOException {
		Collection<AdCompat> ads = getJsonRemoteService().getAds();
		
		for(AdCompat ad: ads){
			if(ad instanceof MatchAd){
				matchAd = (MatchAd) ad;
			}else if(ad instanceof MatchListAd){
				matchListAd = (MatchListAd) ad;
			}else if(ad instanceof EventListAd){
				eventListAd = (EventListAd) ad;
			}
		}
		
	}

	public class AdView extends WebView {
		
		private AdCondition condition;
		
		private boolean isEventList;

		public AdView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}

		public AdView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public AdView(Context context) {
			super(context);
		}

		public void trackImpression() {
			ForzaLogger.logDebug("adz", "Track impression " );
			loadUrl("javascript: trackImpression()");
		}

		public void changeState(Match.MatchAdStatus adStatus) {
			ForzaLogger.logDebug("adz", "Change State " + adStatus);
			// Calls the page's matchStateChange function with the status's server string.
			loadUrl("javascript: matchStateChange("+adStatus.getServerString()+")");
		}
		
		@Override
		public boolean dispatchTouchEvent(MotionEvent event) {
			// ignore touches in the event list
			return isEventList ? false : super.dispatchTouchEvent(event);
		}
	}

	public interface OnAdChangedListener {
		
		/**
		 * Returns whether the ad was shown; only true sets isDisplayed.
		 */
		public boolean onAdChanged(AdView adView, int height, AdCompat ad);
		public void onAdHeightChange(AdView adView, int height, Animator.AnimatorListener animatorListener);
		public void onAdOverLayTextColor(AdView adView, int argb);
		public void onAdOpenUrl(AdView adView, String targetUrl);
		
		public void onAdHide(AdView adView);

		public void onAdCreated(AdView adView);
	}
	
	public enum AdCondition{
		BEFORE_END
	}
	
	public static class AdCompat {
		private String url;

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
		
		
	}
	
	public static class EventListAd extends AdCompat{
		
	}
	
	public static class MatchListAd extends AdCompat{
		
		private String iconUrl;
		private String adTitle;
		private Integer adId;
		public String getIconUrl() {
			return iconUrl;
		}
		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
		}
		public String getAdTitle() {
			return adTitle;
		}
		public void setAdTitle(String adTitle) {
			this.adTitle = adTitle;
		}
		public Integer getAdId() {
			return adId;
		}
		public void setAdId(Integer adId) {
			this.adId = adId;
		}
		
		
	}

	public static class MatchAd extends AdCompat {
		
		private String preUrl;
		private String liveUrl;
		private String postUrl;
		
		/**
		 * Height in dp; 0 or less leaves the container size unchanged.
		 */
		private int adHeight;
		
		private AdCondition condition;
		
		public MatchAd() {
		}

		public int getAdHeight() {
			return adHeight;
		}

		public void setAdHeight(int adHeight) {
			this.adHeight = adHeight;
		}
		
		public void setCondition(AdCondition condition) {
			this.condition = condition;
		}
		
		public AdCondition getCondition() {
			return condition;
		}
		
		public String getPreUrl() {
			return preUrl;
		}
		
		public void setPreUrl(String preUrl) {
			this.preUrl = preUrl;
		}

		public String getLiveUrl() {
			return liveUrl;
		}

		public void setLiveUrl(String liveUrl) {
			this.liveUrl = liveUrl;
		}

		public String getPostUrl() {
			return postUrl;
		}
		
		public void setPostUrl(String postUrl) {
			this.postUrl = postUrl;
		}
		
	}


}

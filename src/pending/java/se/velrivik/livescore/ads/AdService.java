/*
 * Fetches ads from a remote ad server, keeps them in in-memory caches, turns them into web views
 * and reports impressions, clicks and events. Each fetch first reads the stored AdzerkConfig. No
 * config is read when the app is ad-free, and without a config nothing is requested. The fetch
 * methods fill caches keyed by the shown object, match or match-list day, and the getters then
 * pick an ad by placement from those caches and set up an AdView for the caller's container. So a
 * fetch for an object must come before its getters, or they return null. Links opened inside an ad
 * web view all go through handleUri, which sends page commands back to an OnAdChangedListener,
 * opens in-app screens or records a click and opens the link, while tracking only logs when
 * Constants.FAKE_AD_TRACKING is set.
 */
package se.velrivik.livescore.ads;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.crashlytics.android.Crashlytics;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.BranchShortLinkBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.AdActivity;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.activities.MatchInfoActivity;
import se.velrivik.livescore.activities.follow.CompetitionDetailsMainActivity;
import se.velrivik.livescore.activities.follow.NewTeamPageActivity;
import se.velrivik.livescore.activities.settings.ThemeDetailsActivity;
import se.velrivik.livescore.activities.settings.ThemeSettingsActivity;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.ThemeHelper;
import se.velrivik.livescore.model.CampaignSubscription;
import se.velrivik.livescore.model.holder.ThemeDescriptionAndStatusHolder;
import se.velrivik.livescore.model.remote.AdzerkConfig;
import se.velrivik.livescore.model.remote.EventListMostLikelyAd;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.IntegratedCompetitionAd;
import se.velrivik.livescore.model.remote.IntegratedMatchAd;
import se.velrivik.livescore.model.remote.IntegratedTeamAd;
import se.velrivik.livescore.model.remote.ListTopperAd;
import se.velrivik.livescore.model.remote.LiveFeed;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.MatchAd;
import se.velrivik.livescore.model.remote.PlayerInfo;
import se.velrivik.livescore.model.remote.PromotionAd;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.ThemeAd;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.service.Service;
import se.velrivik.livescore.sql.AdzerkConfigDao;

/**
 * Reaches the application, the remote service, the other services and the config DAO through the
 * accessors it inherits from Service. The caches below are plain fields, and the methods read and
 * replace them directly.
 */
public class AdService extends Service {

	public static final String API_VERSION = "16";

	/**
	 * Ads per object stored by getAdsForIdObject; HashMap lookup uses the IdObject's equals and
	 * hashCode. A stored value may be null (no config or an unhandled type) or empty (failed
	 * request), and the getters treat both as no ad.
	 */
	private Map<IdObject, Collection<AdzerkAd>> remoteAds = new HashMap<>();
	/**
	 * Event-list ads per match, written in onPostExecute of the task started by
	 * getAdsForEventList; the value is null when that fetch had no config or failed.
	 */
	private Map<IdObject, Collection<AdzerkAd>> matchEventAds = new HashMap<>();
	/**
	 * Rebuilt on each successful match-list fetch; stays null when the response held no
	 * ListTopperAd.
	 */
	private Collection<AdzerkAd> matchlistTopperAds = null;
	/**
	 * Created on first use and never cleared here: a newer response overwrites the entry for its
	 * day, while days absent from that response keep their older entry.
	 */
	private Map<MainActivity.MatchListDay, MatchlistCellsAd> matchlistCellsAds = null;
	/**
	 * Null until getAdsForApp has run handlePromotions, after which it is replaced by a fresh list
	 * on every call.
	 */
	private List<PromotionAd> promotionAds = null;

	public AdService(ForzaApplication application) {
		super(application);
	}

	/**
	 * Returns null when the app is ad-free, without touching the DAO; otherwise returns whatever
	 * the DAO holds for version 1, read inside a transaction that is marked successful only after
	 * the read returns. Every caller treats a null result as "request no ads".
	 */
	private AdzerkConfig getAdzerkConfig() {
		AdzerkConfig adzerkConfig = null;
		if (!getApplication().getAdFreeHelper().isAdFree()) {
			AdzerkConfigDao adzerkConfigDao = getAdzerkConfigDao();
			adzerkConfigDao.beginTransaction();
			try {
				adzerkConfig = (AdzerkConfig) adzerkConfigDao.loadByVersion(1);
				adzerkConfigDao.setTransactionSuccessful();
			} finally {
				adzerkConfigDao.endTransaction();
			}
		}
		return adzerkConfig;
    }

	/**
	 * Refreshes, on the calling thread, the first MOST_LIKELY ad cached for the object, and only
	 * when that ad already carries data. If the refreshed response has no data, the ad is removed
	 * from the cached collection itself, so getMostLikelyAd stops returning it. An IOException is
	 * logged and leaves the cached ad unchanged.
	 */
	public void updateMostlikelyAdData(IdObject object) {
		Collection<AdzerkAd> ads = remoteAds.get(object);
		if (ads != null) {
			EventListMostLikelyAd ad = null;
			for (AdzerkAd a : ads) {
				if (a.getPlacement() == AdPlacement.MOST_LIKELY) {
					ad = (EventListMostLikelyAd) a;
					break;
				}
			}
			if (ad != null) {
				if (ad.getData() != null) {
					try {
						EventListMostLikelyAd updatedAd = getRemoteService().fetchMostLikelyAd(ad.getUpdateUrl(), ad.getEventType());
						if (updatedAd.getData() == null) {
							// Changes the collection held in remoteAds, not a copy, so every later
							// getter sees the removal.
							ads.remove(ad);
						} else {
							ad.setData(updatedAd.getData());
							ad.setUpdated(updatedAd.getUpdated());
						}
					} catch (IOException e) {
						ForzaLogger.logException(e);
					}
				}
			}
		}
	}

	/**
	 * Chooses the request by the object's runtime type, adding targeting from the team or
	 * tournament service for those two types. A result is always stored and replaces any earlier
	 * entry: null without a config or for an unhandled type, and an empty list after an
	 * IOException.
	 */
	public void getAdsForIdObject(IdObject object) {
		Collection<AdzerkAd> collection = null;
		AdzerkConfig adzerkConfig = getAdzerkConfig();
		if (adzerkConfig != null) {
			try {
				if (object instanceof Match) {
					collection = getRemoteService().getMatchAds((Match) object, adzerkConfig);
				} else if (object instanceof Team) {
					collection = getRemoteService().getTeamAds((Team) object, getTeamService().getTeamAdTargeting((Team) object), adzerkConfig);
				} else if (object instanceof PlayerInfo) {
					collection = getRemoteService().getPlayerAds((PlayerInfo) object, adzerkConfig);
				} else if (object instanceof UniqueTournament) {
					collection = getRemoteService().getTournamentAds((UniqueTournament) object, getApplication().getUniqueTournamentService().getTournamentAdTargeting((UniqueTournament) object), adzerkConfig);
				}
			} catch (IOException e) {
				collection = new ArrayList<AdzerkAd>();
				e.printStackTrace();
			}
		}
		remoteAds.put(object, collection);
	}

	/**
	 * Returns true when either match-list cache holds something after the call. For example, a
	 * response holding only a cells ad gives null toppers but a non-empty cells map, so the result
	 * is true. Because the cells map persists, the result can also be true from an earlier
	 * response when this request failed.
	 */
	public boolean fetchAdsForMatchList(MainActivity.MatchListDay day) {
		AdzerkConfig adzerkConfig = getAdzerkConfig();
		if (adzerkConfig != null) {
			try {
				Collection<AdzerkAd> ads = getRemoteService().getMatchListAds(adzerkConfig, day);
				// Reset only after the request returned, so an IOException keeps the toppers from
				// the previous fetch.
				matchlistTopperAds = null;
				for (AdzerkAd ad : ads) {
					if (ad instanceof ListTopperAd) {
						if (matchlistTopperAds == null) matchlistTopperAds = new ArrayList<AdzerkAd>();
						matchlistTopperAds.add(ad);
					} else if (ad instanceof MatchlistCellsAd) {
						if (matchlistCellsAds == null) matchlistCellsAds = new HashMap<MainActivity.MatchListDay, MatchlistCellsAd>();
						MatchlistCellsAd a = (MatchlistCellsAd) ad;
						ForzaLogger.log("matchlistcellzv", "PUT: " + a.getMatchlistDay() + " " + a.getMatchImageUrls());
						matchlistCellsAds.put(a.getMatchlistDay(), a);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return (matchlistTopperAds != null && !matchlistTopperAds.isEmpty()) || (matchlistCellsAds != null && !matchlistCellsAds.isEmpty());
	}

	/**
	 * Without a config the empty list still passes through theme and promotion handling, which
	 * clears a stored take-over theme and empties the promotions. An IOException instead returns
	 * early, so the theme and the promotions keep their previous state.
	 */
	public Collection<AdzerkAd> getAdsForApp() {
		AdzerkConfig adzerkConfig = getAdzerkConfig();
		Collection<AdzerkAd> ads = new ArrayList<AdzerkAd>();
		if (adzerkConfig != null) {
			try {
				ads = getRemoteService().getAppAds(adzerkConfig);
			} catch (IOException e) {
				ads = new ArrayList<AdzerkAd>();
				return ads;
			}
		}
		handleThemeTakeOver(ads);
		handlePromotions(ads);
		return ads;
	}

	/**
	 * Every ThemeAd is handled in turn, and a failed download stores null, so when several arrive
	 * the outcome for the last one decides the stored take-over theme. The clearing step below
	 * runs only when the response held no ThemeAd at all.
	 */
	private void handleThemeTakeOver(Collection<AdzerkAd> ads) {
		boolean foundTakeOveredTheme = false;
		for (AdzerkAd ad : ads) {
			if (ad instanceof ThemeAd) {
				downloadAndSetTakeOverTheme((ThemeAd) ad);
				foundTakeOveredTheme = true;
			}
		}
		// No take-over theme any more: clear the stored one and restore the regular theme
		if (!foundTakeOveredTheme && SettingsHelper.getTakeOverTheme(getApplication().getSettings()) != null) {
			SettingsHelper.setTakeOverTheme(getApplication().getSettings(), null);
			getApplication().setCurrentTheme(getThemeService().getActiveTheme());
		}

	}

	/**
	 * Each promotion's read flag comes from the persisted set of read ad ids. The persisted set is
	 * cleared only when the response holds no promotion, so ids of ended promotions are dropped
	 * only once none remain.
	 */
	private void handlePromotions(Collection<AdzerkAd> ads) {
		Set<Long> readPromotions = SettingsHelper.getReadPromotions(getApplication().getSettings());
		promotionAds = new ArrayList<PromotionAd>();
		for (AdzerkAd ad : ads) {
			if (ad instanceof PromotionAd) {
				PromotionAd promotion = (PromotionAd) ad;
				promotion.setRead(readPromotions.contains(ad.getAdId()));
				promotionAds.add(promotion);
			}
		}
		if (promotionAds.isEmpty()) {
			SettingsHelper.clearReadPromotions(getApplication().getSettings());
		}
	}

	/**
	 * The || short-circuits, so an installed theme is never downloaded again. On success the
	 * take-over id is written before the current theme is refreshed from the theme service. When
	 * neither check passes, the stored id is set to null.
	 */
	private void downloadAndSetTakeOverTheme(ThemeAd ad) {
		if (getThemeService().isThemeInstalled(ad.getThemeIdentifier()) ||
				ThemeHelper.downloadTheme(ad.getThemeIdentifier(), ad.getDownloadUrl(), getApplication(), null, true) != null) {
			SettingsHelper.setTakeOverTheme(getApplication().getSettings(), ad.getThemeIdentifier());
			getApplication().setCurrentTheme(getThemeService().getActiveTheme());
		} else {
			SettingsHelper.setTakeOverTheme(getApplication().getSettings(), null);
		}

	}

	/**
	 * Casts each cached element and returns the last one, without checking its placement. Returns
	 * null when nothing is cached for the object or the collection is empty.
	 */
	public IntegratedTeamAd getTeamAd(IdObject object) {
		IntegratedTeamAd ad = null;
		Collection<AdzerkAd> collection = remoteAds.get(object);
		if (collection != null) {
			for (AdzerkAd a : collection) {
				ad = (IntegratedTeamAd) a;
			}
		}
		return ad;
	}

	/**
	 * Same rule as getTeamAd: the last cached element, cast to IntegratedCompetitionAd, or null
	 * when nothing is cached.
	 */
	public IntegratedCompetitionAd getCompetitionAd(IdObject object) {
		IntegratedCompetitionAd ad = null;
		Collection<AdzerkAd> collection = remoteAds.get(object);
		if (collection != null) {
			for (AdzerkAd a : collection) {
				ad = (IntegratedCompetitionAd) a;
			}
		}
		return ad;
	}

	/**
	 * Keeps scanning after a match, so when two ads share the placement the later one is returned,
	 * unlike the match getters, which stop at the first.
	 */
	public AdzerkAd getPlayerAd(IdObject object, AdPlacement placement) {
		AdzerkAd ad = null;
		Collection<AdzerkAd> collection = remoteAds.get(object);
		if (collection != null) {
			for (AdzerkAd a : collection) {
				if (placement == a.getPlacement()) {
					ad = a;
				}
			}
		}
		return ad;
	}

	/**
	 * Takes the first PREMATCH ad and, as a side effect, builds its web view in adCard. The ad is
	 * returned even when no view could be set up.
	 */
	public IntegratedMatchAd getPreMatchAd(Match match, Context context, AdCardIntegrated adCard) {
		IntegratedMatchAd matchAd = null;
		Collection<AdzerkAd> collection = remoteAds.get(match);
		if (collection != null) {
			for (AdzerkAd a : collection) {
				if (a.getPlacement() == AdPlacement.PREMATCH) {
					matchAd = (IntegratedMatchAd) a;
					break;
				}
			}
		}
		if (matchAd != null) {
			setUpIntegratedMatchWebViewAd(context, adCard, matchAd);
		}
		return matchAd;
	}

	/**
	 * Same as getPreMatchAd, but looks for the first POSTMATCH ad.
	 */
	public IntegratedMatchAd getPostMatchAd(Match match, Context context, AdCardIntegrated adCard) {
		IntegratedMatchAd matchAd = null;
		Collection<AdzerkAd> collection = remoteAds.get(match);
		if (collection != null) {
			for (AdzerkAd a : collection) {
				if (a.getPlacement() == AdPlacement.POSTMATCH) {
					matchAd = (IntegratedMatchAd) a;
					break;
				}
			}
		}
		if (matchAd != null) {
			setUpIntegratedMatchWebViewAd(context, adCard, matchAd);
		}
		return matchAd;
	}

	/**
	 * Returns the same first MOST_LIKELY ad that updateMostlikelyAdData refreshes; it sets up no
	 * view.
	 */
	public EventListMostLikelyAd getMostLikelyAd(IdObject idObject) {
		Collection<AdzerkAd> ads = remoteAds.get(idObject);
		if (ads != null) {
			for (AdzerkAd ad : ads) {
				if (ad.getPlacement() == AdPlacement.MOST_LIKELY) {
					return (EventListMostLikelyAd) ad;
				}
			}
		}
		return null;
	}

	public MatchAd getStatisticsHeaderAd(Match match, Context context) {
		return null;
	}

	/**
	 * Takes the first MEDIALIST_TOPPER ad cached for the match and hands it to
	 * createListTopperAdView with the caller's container.
	 */
	public ListTopperAd getMatchMediaTabAd(Match match, Context context, AdCard adContainer) {
		ListTopperAd ad = null;
		Collection<AdzerkAd> collection = remoteAds.get(match);
		if (collection != null) {
			for (AdzerkAd a : collection) {
				if (a.getPlacement() == AdPlacement.MEDIALIST_TOPPER) {
					ad = (ListTopperAd) a;
					break;
				}
			}
		}
		if (ad != null) {
			createListTopperAdView(context, adContainer, ad);
		}
		return ad;
	}

	/**
	 * The loop breaks on its first pass, so the first topper in iteration order is the one shown.
	 */
	public ListTopperAd getMatchListAd(Context context, AdCard adCard) {
		ListTopperAd ad = null;
		if (matchlistTopperAds != null && !matchlistTopperAds.isEmpty()) {
			for (AdzerkAd list : matchlistTopperAds) {
				ad = (ListTopperAd) list;
				break;
			}
		}
		if (ad != null) {
			createListTopperAdView(context, adCard, ad);
		}
		return ad;
	}

	/**
	 * With unreadOnly the result is a new filtered list. Otherwise it is the cached list itself,
	 * so read flags set later by markPromotionAsRead show through it. Before getAdsForApp has run,
	 * the result is an empty immutable list.
	 */
	public List<PromotionAd> getPromotionAds(boolean unreadOnly) {
		List<PromotionAd> list;
		if (promotionAds == null) {
			list = Collections.emptyList();
		} else {
			if (unreadOnly) {
				list = new ArrayList<>();
				for (PromotionAd ad : promotionAds) {
					if (!ad.isRead()) {
						list.add(ad);
					}
				}
			} else {
				list = promotionAds;
			}
		}
		return list;
	}

	/**
	 * Iterates promotionAds directly, so it needs getAdsForApp to have run first. Only the first
	 * ad with the id is flagged in memory, and the id is persisted even when no cached ad matches,
	 * so the next handlePromotions restores the flag.
	 */
	public void markPromotionAsRead(Long adId) {
		for (PromotionAd ad : promotionAds) {
			if (ad.getAdId().equals(adId)) {
				ad.setRead(true);
				break;
			}
		}
		SettingsHelper.addReadPromotion(getApplication().getSettings(), adId);
	}

	/**
	 * Returns null before any match-list fetch and for days without a cells ad.
	 */
	public MatchlistCellsAd getMatchlistCellsAd(MainActivity.MatchListDay matchListDay) {
		return matchlistCellsAds != null ? matchlistCellsAds.get(matchListDay) : null;
	}

	/**
	 * Acts only when the container has no view yet. Because the container's null view is passed
	 * on, setUpAdView always builds a new one here. Content is chosen in order: URL, then body
	 * with a base URL, then the plain body. When the container already has a view, nothing happens
	 * at all and the listener is not notified.
	 */
	public void setUpIntegratedMatchWebViewAd(Context context, final AdCardIntegrated integratedAdContainer, final IntegratedMatchAd ad) {
		boolean reuseView = integratedAdContainer.getAdDefaultView() != null;
		if (!reuseView) {
			AdView adView = setUpAdView(context, integratedAdContainer, ad, integratedAdContainer.getAdDefaultView(), false);
			if (adView == null) return;
			String url = ad.getUrl();
			if (url != null) {
				adView.loadUrl(url);
			} else if (ad.getBaseUrl() != null) {
				adView.loadDataWithBaseURL(ad.getBaseUrl(), ad.getBody(), "text/html", "UTF-8", null);
			} else {
				adView.loadData(ad.getBody(), "text/html", "UTF-8");
			}
		}
	}

	/**
	 * Has three cases. VIDEO ads load no content; they only name the view and fire the listener
	 * callbacks. Other ads load their URL or else their HTML body. In every case, content and
	 * video setup are applied only to a newly created view, never to the container's existing one.
	 */
	public void createListTopperAdView(Context context, final AdCard adContainer, final ListTopperAd ad) {
		if (ad.getAdConfigType() == AdConfigType.VIDEO) {
			AdView adView = null;
			if (adContainer.getAdDefaultView() != null) {
				adView = adContainer.getAdDefaultView();
			} else {
				adView = createAdWebView(context, ad.getPlacement(), false);
			}
			// The ad URL serves as the view's identity tag for the duplicate check below.
			String virtualId = ad.getUrl();
			if (adContainer.getAdDefaultView() == null && adView != null) {
				adView.setAdName(ad.getAdName());
				adView.setAdvertiserName(ad.getAdvertiserName());
				if (!virtualId.equals(adView.getTag())) {	// Skip if the same ad is already set
					adView.setTag(virtualId);
					adContainer.onAdCreated(adView, ad);
					// Passes -1 as the height, the same value handleUri sends when display_ad
					// carries no usable height.
					adContainer.onAdChanged(adView, -1, ad);
				}
			}
		} else if (ad.getUrl() != null) {
			boolean reuseView = adContainer.getAdDefaultView() != null;
			// For a reused view, setUpAdView still notifies the listener and attaches new clients,
			// but the content is left as it is.
			AdView adView = setUpAdView(context, adContainer, ad, adContainer.getAdDefaultView(), false);
			String s = ad.getUrl();
			if (!reuseView && adView != null) {
				adView.loadUrl(s);
			}
		} else if (ad.getBody() != null) {
			boolean reuseView = adContainer.getAdDefaultView() != null;
			AdView adView = setUpAdView(context, adContainer, ad, adContainer.getAdDefaultView(), false);
			if (!reuseView && adView != null) {
				if (ad.getBaseUrl() != null) {
					adView.loadDataWithBaseURL(ad.getBaseUrl(), ad.getBody(), "text/html", "UTF-8", null);
				} else {
					adView.loadData(ad.getBody(), "text/html", "UTF-8");
				}
			}
		}
	}

	/**
	 * Fills the parent in both dimensions. Any exception thrown while building the view turns into
	 * a null return, which every caller checks before using the view.
	 */
	public AdView createAdWebView(Context context, AdPlacement placement, boolean softwareLayer) {
		try {
			AdView adWebView = new AdView(context, placement);
			adWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			if (softwareLayer) adWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			return adWebView;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Builds a view only when none is given, and calls onAdCreated before the clients are
	 * attached. Both shouldOverrideUrlLoading overloads go to handleUri, which always returns
	 * true, so the WebView itself never follows a link. Multiple-window support must be on for
	 * WebView to call onCreateWindow at all.
	 */
	private AdView setUpAdView(Context context, final OnAdChangedListener l, final AdzerkAd ad, AdView adView, boolean softwareLayer) {
		if (adView == null) {
			adView = createAdWebView(context, ad.getPlacement(), softwareLayer);
		}
		if (adView != null) {
			final AdView view = adView;
			l.onAdCreated(view, ad);
			adView.setWebViewClient(new WebViewClient() {
				// WebView calls this overload on API 24 and newer and the String overload on older
				// versions, so both parse to a Uri and share one path.
				@TargetApi(Build.VERSION_CODES.N) @Override public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
					Uri uri = request.getUrl();
					return handleUri(uri, context, l, ad, webView, view);
				}

				@Override public boolean shouldOverrideUrlLoading(WebView webView, String url) {
					Uri uri = Uri.parse(url);
					return handleUri(uri, context, l, ad, webView, view);
				}
			});
			adView.setWebChromeClient(new WebChromeClient() {
				@Override public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
					// Open links that request a new window in the external browser
					WebView webview = view;
					// requestFocusNodeHref fills the message's data bundle with the focused link
					// under the "url" key, which is then opened with ACTION_VIEW. The default
					// super result declines to create the new window.
					Message msg = webview.getHandler().obtainMessage();
					webview.requestFocusNodeHref(msg);
					String url = msg.getData().getString("url");
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					context.startActivity(browserIntent);
					return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
				}
			});

			adView.getSettings().setJavaScriptEnabled(true);
			adView.getSettings().setSupportMultipleWindows(true);
		}
		return adView;
	}

	/**
	 * Dispatches on the scheme: "velrivik" carries commands from the ad page, "zenromex" and
	 * "livescoreaddicts" open in-app screens, and any other scheme counts as an external click.
	 * Always returns true. The closing log shows the rewritten URL in the external case.
	 */
	private boolean handleUri(Uri uri, Context context, final OnAdChangedListener l, final AdzerkAd ad, WebView webView, AdView view) {
		String url = uri.toString();
		ForzaLogger.log("AD URL OVERRIDE BEFORE", url);

		final ForzaApplication app = (ForzaApplication) context.getApplicationContext();

		if ("velrivik".equals(uri.getScheme())) {
			// Commands sent by the ad's JavaScript
			if ("display_ad".equals(uri.getHost())) {
				// A missing or unparsable height stays -1; a parsed value is truncated, so "250.7"
				// gives 250.
				int viewHeight = -1;
				String viewHeightParm = uri.getQueryParameter("height");
				if (viewHeightParm != null) {
					try {
						viewHeight = (int) Double.parseDouble(viewHeightParm);
					} catch (NumberFormatException e) {
						ForzaLogger.logException(e);
					}
				}
				// The page is told the ad was displayed only when the listener accepts the change.
				if (l.onAdChanged((AdView) webView, viewHeight, ad)) {
					webView.loadUrl("javascript: didDisplayAd()");
				}
			} else if ("hide_ad".equals(uri.getHost())) {
				l.onAdHide((AdView) webView);
				webView.loadUrl("javascript: didHideAd()");
			} else if ("resize_ad".equals(uri.getHost())) {
				String viewHeightParam = uri.getQueryParameter("height");
				if (viewHeightParam != null) {
					// didResizeAd is sent only after the height animation ends; a cancelled
					// animation sends no callback.
					final int viewHeight = (int) Double.parseDouble(viewHeightParam);
					l.onAdHeightChange(view, viewHeight, new Animator.AnimatorListener() {
						@Override public void onAnimationStart(Animator animation) {}

						@Override public void onAnimationRepeat(Animator animation) {}

						@Override public void onAnimationEnd(Animator animation) {
							webView.loadUrl("javascript: didResizeAd()");
						}

						@Override public void onAnimationCancel(Animator animation) {}
					});
				}
			} else if ("open_theme".equals(uri.getHost())) {
				String themeIdentifier = uri.getQueryParameter("ident");
				if (themeIdentifier != null) {
					openThemePage(context, themeIdentifier);
				}
				return true;
			} else if ("push_signup".equals(uri.getHost())) {
				String pushServiceType = uri.getQueryParameter("push_service");
				String subjectId = uri.getQueryParameter("subject_id");
				String subjectType = uri.getQueryParameter("subject_type");

				// A subscription is made only when push_service, subject_id and subject_type are
				// all present. It runs on a background task, and an IOException there is only
				// printed.
				if (pushServiceType != null && subjectId != null && subjectType != null) {
					final CampaignSubscription campaignSubscription = new CampaignSubscription(Long.parseLong(subjectId), pushServiceType);
					campaignSubscription.setObjectType(subjectType);

					@SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

						@Override protected Void doInBackground(Void... params) {
							try {
								app.getCampaignSubscriptionService().subscribe(campaignSubscription);
							} catch (IOException e) {
								e.printStackTrace();
							}
							return null;
						}
					};

					task.execute();
				}

			} else if ("open_facebook_invite".equals(uri.getHost())) {
				// The short link is built asynchronously. In its callback the invite dialog is
				// shown only when AppInviteDialog.canShow() allows it, and the context is cast to
				// Activity, so the ad view needs an Activity context.
				BranchShortLinkBuilder branch = new BranchShortLinkBuilder(context);
				branch.c("App Invite").generateShortUrl(new Branch.BranchLinkCreateListener() {
					@Override public void onLinkCreate(String url, BranchError error) {
						if (AppInviteDialog.canShow()) {
							final AppInviteContent content = new AppInviteContent.Builder().b(context.getString(R.string.facebook_app_invite_preview_url)).a(url).build();
							AppInviteDialog.show((Activity) context, content);
						}
					}
				});
			} else if ("track_event".equals(uri.getHost())) {
				// For example, id=72 maps to "VideoMidPoint". id=999 keeps idInt 999 but finds no
				// event, so the event_name parameter names it and the event URL for 999 is still
				// requested. An unparsable id leaves idInt null, so only the analytics event is
				// sent.
				Integer idInt = null;
				TrackingEvent event = null;

				String id = uri.getQueryParameter("id");
				if (id != null) {
					try {
						idInt = Integer.parseInt(id);
						event = TrackingEvent.getEventById(idInt);
					} catch (NumberFormatException e) {
						Crashlytics.logException(new Throwable("GOT AN UNPARSEABLE NUMBER FROM TRACK EVENT IN JS API " + id));
					}
				}

				final String eventName = uri.getQueryParameter("event_name");

				trackEvent(ad, idInt, event != null ? event.getName() : eventName);
			}
		} else if ("zenromex".equals(uri.getScheme()) || "livescoreaddicts".equals(uri.getScheme())) {
			// In-app links
			if ("show_match".equals(uri.getHost())) {
				final String matchId = uri.getQueryParameter("id");
				@SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Match> task = new AsyncTask<Void, Void, Match>() {

					// Uses the local match first and fetches remotely only when there is none. The
					// activity is started from onPostExecute on the main thread, and only for a
					// non-null match.
					@Override protected Match doInBackground(Void... params) {
						Match match = getApplication().getMatchService().getMatch(Long.parseLong(matchId));
						if (match == null) {
							try {
								match = getApplication().getMatchService().fetchMatch(Long.parseLong(matchId));
							} catch (IOException ignore) {
							}
						}
						return match;
					}

					@Override protected void onPostExecute(Match match) {
						if (match != null) {
							Intent intent = new Intent(context, MatchInfoActivity.class);
							intent.putExtra("match", match);
							context.startActivity(intent);
						}
					}
				};
				task.execute();
			} else if ("show_tournament".equals(uri.getHost())) {
				final String tournamentId = uri.getQueryParameter("id");
				@SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, UniqueTournament> task = new AsyncTask<Void, Void, UniqueTournament>() {

					// The tournament is looked up only through the local service, with no remote
					// fallback; nothing opens when it returns null.
					@Override protected UniqueTournament doInBackground(Void... params) {
						UniqueTournament uniqueTournament = getApplication().getUniqueTournamentService().getUniqueTournament(Long.parseLong(tournamentId));
						return uniqueTournament;
					}

					@Override protected void onPostExecute(UniqueTournament uniqueTournament) {
						if (uniqueTournament != null) {
							Intent intent = new Intent(context, CompetitionDetailsMainActivity.class);
							intent.putExtra("COMPETITION_OBJECT", uniqueTournament);
							context.startActivity(intent);
						}
					}
				};
				task.execute();
			} else if ("show_team".equals(uri.getHost())) {
				final String teamId = uri.getQueryParameter("id");
				@SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Team> task = new AsyncTask<Void, Void, Team>() {

					// The team is read only from the team store, and nothing opens when it is
					// missing.
					@Override protected Team doInBackground(Void... params) {
						Team team = getApplication().getTeamStore().getTeam(Long.parseLong(teamId));
						return team;
					}

					@Override protected void onPostExecute(Team team) {
						if (team != null) {
							Intent intent = new Intent(context, NewTeamPageActivity.class);
							intent.putExtra("intent_extra_team", team);
							context.startActivity(intent);
						}
					}
				};
				task.execute();
			}
		} else {
			// External link: record the click and open it
			try {
				// The click is recorded before the link opens. A plain WebView is asked to track
				// the click in the page and the listener gets null.
				if (webView instanceof AdView) {
					((AdView) webView).trackClick();
					l.onAdTrackClick((AdView) webView);
				} else {
					webView.loadUrl("javascript:trackClick()");
					l.onAdTrackClick(null);
				}
				String[] urlSplit = uri.getScheme().split("\\+");

				url = url.replace(uri.getScheme(), urlSplit[0]);

				Intent i;
				// Ads with window style "full-screen" open in AdActivity with the URL as an extra;
				// all others use ACTION_VIEW. Both intents get the same advertiser, name, locale
				// and placement extras.
				if ("full-screen".equals(ad.getWindowStyle())) {
					i = new Intent(context, AdActivity.class);
					i.putExtra("AdActivity.URL", url);
				} else {
					i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				}
				i.putExtra("AdActivity.ADVERTISER", view.getAdvertiserName());
				i.putExtra("AdActivity.AD_NAME", view.getAdName());
				i.putExtra("AdActivity.LOCALE", view.getRemoteLocale());
				i.putExtra("AdActivity.PLACEMENT", ad.getPlacement().getRemoteName());
				context.startActivity(i);
			} catch (Throwable t) {
				// Any failure, including starting the activity, is logged here and never reaches
				// the WebView callback.
				ForzaLogger.logException(t);
			}
		}
		ForzaLogger.log("AD URL OVERRIDE AFTER", url);
		return true;
	}

	/**
	 * Looks up the theme description for the identifier on a background thread. On the main thread
	 * it opens the theme details when one was found and the theme settings screen otherwise.
	 */
	protected void openThemePage(final Context context, final String text) {

		@SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, ThemeDescriptionAndStatusHolder> task = new AsyncTask<Void, Void, ThemeDescriptionAndStatusHolder>() {

			@Override protected ThemeDescriptionAndStatusHolder doInBackground(Void... arg0) {
				ForzaApplication app = (ForzaApplication) context.getApplicationContext();
				ThemeDescriptionAndStatusHolder holder = app.getThemeDescriptionService().getThemeDescription(text);

				return holder;
			}

			@Override protected void onPostExecute(ThemeDescriptionAndStatusHolder holder) {

				Intent i = new Intent();
				if (holder != null) {
					i.setClass(context, ThemeDetailsActivity.class);
					i.putExtra("THEME_DESCRIPTION", holder);

				} else {
					i.setClass(context, ThemeSettingsActivity.class);

				}
				context.startActivity(i);
			}
		};
		task.execute();

	}

	/**
	 * The feed items are copied before the task starts, so the background request works on this
	 * copy and later changes to the caller's collection don't affect it. The result is stored and
	 * the listener notified on the main thread, even when it is null.
	 */
	public void getAdsForEventList(final ForzaApplication app, final Match match, Collection<LiveFeed> liveFeedObjects, final OnLiveFeedAdsChangedListener onLiveFeedAdsChangedListener) {
		final Collection<LiveFeed> newList = new ArrayList<>();
		for (LiveFeed feed : liveFeedObjects) {
			newList.add(feed);
		}
		@SuppressLint("StaticFieldLeak") AsyncTask<Object, Object, Collection<AdzerkAd>> task = new AsyncTask<Object, Object, Collection<AdzerkAd>>() {

			@Override protected Collection<AdzerkAd> doInBackground(Object... params) {
				Collection<AdzerkAd> collection;
				AdzerkConfig adzerkConfig = getAdzerkConfig();
				if (adzerkConfig != null) {
					try {
						collection = getRemoteService().getEventListAds(match, newList, adzerkConfig);
						return collection;
					} catch (IOException e) {
						e.printStackTrace();
						// Reports the failure to analytics with the device's country and the
						// exception's class and message.
						app.getAnalytics().trackAdError(Locale.getDefault().getCountry(), "Eventlist", e.getClass().getSimpleName() + ":" + e.getMessage());
					}
				}
				return null;
			}

			@Override protected void onPostExecute(Collection<AdzerkAd> result) {
				matchEventAds.put(match, result);
				onLiveFeedAdsChangedListener.onChanged();
			}
		};
		task.execute();
	}

	/**
	 * Runs on the calling thread and ignores a null ad. The main impression URL goes first, then
	 * the native POST URLs and then the GET URLs. Each request catches its own IOException, so one
	 * failure doesn't stop the rest.
	 */
	public void trackImpression(AdzerkAd ad) {
		if (ad != null) {
			String url = ad.getImpressionUrl();
			if (Constants.FAKE_AD_TRACKING) {
				ForzaLogger.log("adevent impression", "Fake Record Impression on url " + url);
			} else {
				ForzaLogger.log("adevent impression", "Record Impression on url " + url);

				RemoteService remoteService = getRemoteService();

				// These Crashlytics keys are set before the requests so that any exception logged
				// below carries the advertiser and placement.
				Crashlytics.setString("context", "adzerk");
				Crashlytics.setString("advertiser", ad.getAdvertiserName());
				Crashlytics.setString("placement", ad.getPlacement().getRemoteName());
				try {
					remoteService.requestUrl(url);
				} catch (IOException e) {
					e.printStackTrace();
					Crashlytics.logException(e);
				}

				if (ad.getNativeTracking() != null) {
					AdzerkCustomData.Tracking.ImpressionUrls impressionUrls = ad.getNativeTracking().getImpressionUrls();
					if (impressionUrls != null) {
						if (impressionUrls.getPostUrls() != null) {
							for (String impUrl : impressionUrls.getPostUrls()) {
								// Each URL gets its own reading of the current time in
								// milliseconds in place of "[timestamp]".
								impUrl = impUrl.replace("[timestamp]", String.valueOf(System.currentTimeMillis()));
								ForzaLogger.log("nativetracking", "IMP POST: " + impUrl);
								try {
									remoteService.requestTrackingUrl(impUrl, false);
								} catch (IOException e) {
									e.printStackTrace();
									Crashlytics.logException(e);
								}
							}
						}
						if (impressionUrls.getGetUrls() != null) {
							for (String impUrl : impressionUrls.getGetUrls()) {
								impUrl = impUrl.replace("[timestamp]", String.valueOf(System.currentTimeMillis()));
								ForzaLogger.log("nativetracking", "IMP GET: " + impUrl);
								try {
									remoteService.requestTrackingUrl(impUrl, true);
								} catch (IOException e) {
									e.printStackTrace();
									Crashlytics.logException(e);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Ignores a null ad, but trackingEvent is dereferenced, so it must not be null when ad is set.
	 */
	public void trackEvent(AdzerkAd ad, TrackingEvent trackingEvent) {
		if (ad != null) {
			trackEvent(ad, trackingEvent.getId(), trackingEvent.getName());
		}
	}

	/**
	 * In fake mode it only logs. Otherwise the event URL is requested on a background task, but
	 * only for a non-null id for which the ad returns a URL. The analytics event is recorded
	 * whether or not a URL was found, with a null placement name when the ad has none.
	 */
	private void trackEvent(AdzerkAd ad, Integer trackingId, String name) {
		if (Constants.FAKE_AD_TRACKING) {
			ForzaLogger.log("adevent other", "Fake Record event id: " + name);
		} else {
			if (trackingId != null) {
				final String url = ad.getEventUrl(trackingId);
				if (url != null) {
					@SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

						@Override protected Void doInBackground(Void... params) {
							try {
								getRemoteService().requestUrl(url);
							} catch (IOException e) {
								ForzaLogger.logException(e);
							}
							return null;
						}

					};
					task.execute();
				}
			}

			String placementName = ad.getPlacement() != null ? ad.getPlacement().getRemoteName() : null;

			getApplication().getAnalytics().trackAdEvent(ad.getAdName(), ad.getAdvertiserName(), null, placementName, name);

		}
	}

	/**
	 * Runs on the calling thread and ignores a null ad. It requests the click URL, then the URL
	 * for the given event, then the native click POST and GET URLs, each request with its own
	 * error handling.
	 */
	public void trackClick(final AdzerkAd ad, TrackingEvent trackingEvent) {

		if (ad != null) {
			if (Constants.FAKE_AD_TRACKING) {
				ForzaLogger.log("adevent click", "Fake Record Click");
			} else {
				ForzaLogger.log("adevent click", "Record click " + ad);
				Crashlytics.setString("context", "adzerk");
				Crashlytics.setString("advertiser", ad.getAdvertiserName());
				Crashlytics.setString("placement", ad.getPlacement().getRemoteName());

				if (ad.getClickUrl() != null) {
					try {
						getRemoteService().requestUrl(ad.getClickUrl());
					} catch (IOException e) {
						e.printStackTrace();
						Crashlytics.logException(e);
					}
				}

				if (trackingEvent != null) {
					String eventUrl = ad.getEventUrl(trackingEvent.getId());
					if (eventUrl != null) {
						try {
							getRemoteService().requestUrl(eventUrl);
						} catch (IOException e) {
							e.printStackTrace();
							Crashlytics.logException(e);
						}
					}
				}

				if (ad.getNativeTracking() != null) {
					AdzerkCustomData.Tracking.ClicksUrls clicksUrls = ad.getNativeTracking().getClicksUrls();
					if (clicksUrls != null) {
						if (clicksUrls.getPostUrls() != null) {
							for (String clickUrl : clicksUrls.getPostUrls()) {
								// As with impressions, each click URL gets its own
								// current-millisecond timestamp.
								clickUrl = clickUrl.replace("[timestamp]", String.valueOf(System.currentTimeMillis()));
								try {
									getRemoteService().requestTrackingUrl(clickUrl, false);
								} catch (IOException e) {
									e.printStackTrace();
									Crashlytics.logException(e);
								}
							}
						}
						if (clicksUrls.getGetUrls() != null) {
							for (String clickUrl : clicksUrls.getGetUrls()) {
								clickUrl = clickUrl.replace("[timestamp]", String.valueOf(System.currentTimeMillis()));
								try {
									getRemoteService().requestUrl(clickUrl);
								} catch (IOException e) {
									e.printStackTrace();
									Crashlytics.logException(e);
								}
							}
						}
					}
				}

			}
		}
	}

	/**
	 * A non-null config is inserted and null deletes the stored one. Either write runs in a single
	 * transaction that is marked successful only after the write returns.
	 */
	public void setAdConfig(AdzerkConfig adzerkConfig) {
		AdzerkConfigDao adzerkConfigDao = getApplication().getAdzerkConfigDao();
		adzerkConfigDao.beginTransaction();
		try {
			if (adzerkConfig != null) {
				adzerkConfigDao.insertConfig(adzerkConfig);
			} else {
				adzerkConfigDao.deleteConfig();
			}
			adzerkConfigDao.setTransactionSuccessful();
		} finally {
			adzerkConfigDao.endTransaction();
		}
	}

	/**
	 * Reads the event-list cache filled by getAdsForEventList, while loadMatchAdByPlacement reads
	 * the remoteAds cache filled by getAdsForIdObject.
	 */
	public MatchAd loadMatchEventAdByPlacement(Context context, Match match, AdHolder adHolder) {
		Collection<AdzerkAd> collection = matchEventAds.get(match);
		return loadAdByPlacement(context, adHolder, collection);
	}

	public MatchAd loadMatchAdByPlacement(Context context, Match match, AdHolder adHolder) {
		Collection<AdzerkAd> collection = remoteAds.get(match);
		return loadAdByPlacement(context, adHolder, collection);
	}

	/**
	 * Compares every cached ad's placement name with the holder's, so the last match wins, and
	 * casts it to MatchAd. Content loads only into a newly created view, but the listener is
	 * notified for reused views as well. The base URL here comes from the ad's custom data.
	 */
	private MatchAd loadAdByPlacement(Context context, AdHolder adHolder, Collection<AdzerkAd> collection) {
		MatchAd ad = null;
		if (collection != null) {
			for (AdzerkAd a : collection) {
				if (a.getPlacementName().equals(adHolder.getAdPlacementName())) {
					ad = (MatchAd) a;
				}
			}
		}
		ForzaLogger.log("fishstickadw", "F: " + ad);
		if (ad != null) {
			boolean reuseView = adHolder.getAdDefaultView() != null;
			AdView adView = setUpAdView(context, adHolder, ad, adHolder.getAdDefaultView(), false);
			if (!reuseView && adView != null) {
				String url = ad.getUrl();
				if (url != null) {
					adView.loadUrl(url);
				} else {
					if (ad.getCustomData().getBaseUrl() != null) {
						adView.loadDataWithBaseURL(ad.getCustomData().getBaseUrl(), ad.getBody(), "text/html", "UTF-8", null);
					} else {
						adView.loadData(ad.getBody(), "text/html", "UTF-8");
					}
				}
			}
		}

		return ad;
	}

	/**
	 * Pairs each numeric event id, which selects the ad's event URL, with the name sent to
	 * analytics. The track_event page command maps ids back to constants through getEventById.
	 */
	public enum TrackingEvent {
		CLOSE_AD(17, "Close"), START(70, "VideoStart"), FIRST_QUARTILE(71, "VideoFirstQuartile"), MID_POINT(72, "VideoMidPoint"), THIRD_QUARTILE(73, "VideoThirdQuartile"), COMPLETE(74, "VideoComplete"), MUTE(75, "VideoMute"), UNMUTE(76, "VideoUnMute"), PAUSE(77, "VideoPause"), RESUME(79, "VideoResume"), FULLSCREEN(80, "VideoFullScreen"), EXIT_FULLSCREEN(81, "VideoExitFullScreen"), EXPAND(82, "Expand"), COLLAPSE(83,
				"Collapse"), OPEN(201, "OpenExternalApp");

		private final int id;
		private final String name;

		TrackingEvent(int id, String name) {
			this.id = id;
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public int getId() {
			return id;
		}

		/**
		 * Gives the ids in declaration order, 15 of them from 17 to 201.
		 */
		public static int[] getIds() {
			int[] eventIds = new int[TrackingEvent.values().length];
			for (int i = 0; i < TrackingEvent.values().length; i++) {
				eventIds[i] = TrackingEvent.values()[i].getId();
			}
			return eventIds;
		}

		/**
		 * A linear scan that returns null for ids no constant uses, such as 78.
		 */
		public static TrackingEvent getEventById(int id) {
			for (TrackingEvent event : TrackingEvent.values()) {
				if (id == event.getId()) {
					return event;
				}
			}
			return null;
		}
	}

	public interface WebViewAd {
		public String getUrl();

		public void setUrl(String url);
	}

	/**
	 * Implemented by the containers passed to setUpAdView. onAdCreated fires each time that method
	 * runs, and the boolean from onAdChanged decides whether didDisplayAd is sent to the page. A
	 * height of -1 means no height was given.
	 */
	public interface OnAdChangedListener {
		public void onAdHide(AdView adView);

		public void onAdTrackClick(AdView adView);

		public boolean onAdChanged(AdView adView, int viewHeight, AdzerkAd ad);

		public void onAdHeightChange(AdView ad, int height, Animator.AnimatorListener animationListener);

		public void onAdCreated(AdView adView, AdzerkAd ad);
	}

	/**
	 * Called on the main thread after the match's event-list ads have been stored, including when
	 * the stored result is null.
	 */
	public interface OnLiveFeedAdsChangedListener {
		public void onChanged();
	}

}

/*
 * Stores the ad-server configuration in a local DAO and fetches ads for an object with it, caching
 * each result in memory under that object. getAdsForIdObject must run before getPreMatchAd or
 * getPostMatchAd, because those only read the cache. setAdConfig writes or removes the stored
 * configuration that the fetch reads back. Tracking methods ping URLs and log network errors
 * instead of throwing them.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.AdzerkConfig;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.IntegratedMatchAd;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.sql.AdzerkConfigDao;

public class AdsService extends Service{

	/**
	 * Cache filled by getAdsForIdObject; a value may be null when no request was made.
	 */
	private Map<IdObject, Collection<Ad>> remoteAds = new HashMap<IdObject, Collection<Ad>>();
	
	public AdsService(ForzaApplication application) {
		super(application);
	}

	public enum AdType {
		PREMATCH, POSTMATCH
	}

	public abstract static class Ad {

		private AdType adType;

		public AdType getAdType() {
			return adType;
		}

		public void setAdType(AdType adType) {
			this.adType = adType;
		}

	}


	public void getAdsForIdObject(IdObject idObject) throws IOException {
		AdzerkConfig adzerkConfig = null;
		AdzerkConfigDao adzerkConfigDao = getApplication().getAdzerkConfigDao();
		adzerkConfigDao.beginTransaction();
		try {
			// The configuration is read from the row with key 1, inside its own transaction.
			adzerkConfig = adzerkConfigDao.get(1);
			adzerkConfigDao.setTransactionSuccessful();
		} finally {
			adzerkConfigDao.endTransaction();
		}
		Collection<Ad> ads = null;
		// Ads are requested only when a configuration is stored and the object is a Match;
		// otherwise null is stored, which replaces any earlier ads for that object.
		if(adzerkConfig != null && idObject instanceof Match){
			ads = getJsonRemoteService().postAdRequestForMatch((Match) idObject, adzerkConfig);
		}
		
		remoteAds.put(idObject, ads);
	}
	
	public IntegratedMatchAd getPreMatchAd(IdObject idObject) {
		Collection<Ad> ads = remoteAds.get(idObject);
		if(ads != null){
			// Returns the first PREMATCH ad found, cast to IntegratedMatchAd; a missing or null
			// entry gives null.
			for(Ad ad: ads){
				if(ad.getAdType() == AdType.PREMATCH){
					return (IntegratedMatchAd) ad;
				}
			}
		}
		return null;
	}
	
	public IntegratedMatchAd getPostMatchAd(IdObject idObject) {
		Collection<Ad> ads = remoteAds.get(idObject);
		if(ads != null){
			for(Ad ad: ads){
				if(ad.getAdType() == AdType.POSTMATCH){
					return (IntegratedMatchAd) ad;
				}
			}
		}
		return null;
	}

	public void trackImpression(String url) {
		try {
			getJsonRemoteService().pingUrl(url);
		} catch (IOException e) {
			ForzaLogger.logException(e);
		}
	}
	
	public void trackClick(String osUrl, String clickUrl) {
		// An IOException on the first ping skips the second ping.
		try {
			getJsonRemoteService().pingUrl(osUrl);
			getJsonRemoteService().pingUrl(clickUrl);
		} catch (IOException e) {
			ForzaLogger.logException(e);
		}
	}

	public void setAdConfig(AdzerkConfig adzerkConfig) {
		AdzerkConfigDao adzerkConfigDao = getApplication().getAdzerkConfigDao();
		adzerkConfigDao.beginTransaction();
		try {
			// A null config removes the stored configuration, so later fetches store null ads.
			if(adzerkConfig != null){
				adzerkConfigDao.put(adzerkConfig);
			} else {
				adzerkConfigDao.delete();
			}
			adzerkConfigDao.setTransactionSuccessful();
		} finally {
			adzerkConfigDao.endTransaction();
		}
	}
	
}

package se.velrivik.livescore.ads;

import androidx.collection.LongSparseArray;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;

import timber.log.Timber;

/**
 * "shouldShowDisclosureArrow" is ignored during JSON binding.
 */
@JsonIgnoreProperties("shouldShowDisclosureArrow")
public class MatchlistCellsAd extends AdzerkAd implements Serializable {

	/**
	 * Re-reads "matchImageUrls" from custom data on every call and adds entries to the existing
	 * collection, keyed by match ID. Non-numeric keys are logged and skipped. Without the key,
	 * the current collection is returned unchanged.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public LongSparseArray<String> getMatchImageUrls() {

		if(getCustomData().containsKey("matchImageUrls")) {
			Map<?,?> matchImageUrlsToParse = (Map<?, ?>) getCustomData().get("matchImageUrls");

			if(matchImageUrlsToParse != null) {
				for(Object key : matchImageUrlsToParse.keySet()) {
					try {
						long matchId = Long.parseLong((String) key);
						((LongSparseArray) matchImageUrls).put(matchId, matchImageUrlsToParse.get(key));
					} catch(NumberFormatException nfe) {
						Timber.e(nfe);
					}
				}
			}
		}

		return matchImageUrls;
	}

	public void setMatchImageUrls(LongSparseArray<String> matchImageUrls) {
		this.matchImageUrls = matchImageUrls;
	}

	private LongSparseArray<String> matchImageUrls = new LongSparseArray<String>();
}

package se.velrivik.livescore.ads;

import androidx.collection.d;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;

import l.a.a;

/**
 * "shouldShowDisclosureArrow" is ignored during JSON binding.
 */
@JsonIgnoreProperties("shouldShowDisclosureArrow")
public class MatchlistCellsAd extends AdzerkAd implements Serializable {

	/**
	 * Re-reads "matchImageUrls" from custom data on every call and adds entries to the existing
	 * collection, keyed by match ID. Non-numeric keys go to a.b and are skipped. Without the key,
	 * the current collection is returned unchanged.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public d<String> getMatchImageUrls() {

		if(getCustomData().containsKey("matchImageUrls")) {
			Map<?,?> matchImageUrlsToParse = (Map<?, ?>) getCustomData().get("matchImageUrls");

			if(matchImageUrlsToParse != null) {
				for(Object key : matchImageUrlsToParse.keySet()) {
					try {
						long matchId = Long.parseLong((String) key);
						((d) matchImageUrls).c(matchId, matchImageUrlsToParse.get(key));
					} catch(NumberFormatException nfe) {
						a.b(nfe);
					}
				}
			}
		}

		return matchImageUrls;
	}

	public void setMatchImageUrls(d<String> matchImageUrls) {
		this.matchImageUrls = matchImageUrls;
	}

	private d<String> matchImageUrls = new d<String>();
}

/*
 * Wraps an ad as an item of the live feed. The item's period is taken from a match's live status,
 * or from the match's null-status fallback when the live status is null. Every ad item returns the
 * same constant id.
 */
package se.velrivik.livescore.model.remote;

public class LiveFeedAd extends LiveFeed {

	private EventListMostLikelyAd ad;
	
	public LiveFeedAd(EventListMostLikelyAd ad){
		this.ad = ad;
	}
	
	/**
	 * A null match gives UNKNOWN, and any status not listed in the switches leaves the period as
	 * it was.
	 */
	public void setPeriod(Match match) {
		if(match == null){
			setPeriod(PeriodType.UNKNOWN);
			return;
		}
		if(match.getLiveStatus() != null)
			switch(match.getLiveStatus()) {
				case NOT_STARTED:
				case START_DELAYED:
					setPeriod(PeriodType.BEFORE_MATCH); 
					break;
					
				case POSTPONED:
				case CANCELLED:
				case ABANDONED:
				case INTERRUPTED:
				case SUSPENDED: 
					setPeriod(PeriodType.UNKNOWN); 
					break;
					
				case STARTED: 
					setPeriod(PeriodType.FIRST_HALF); 
					break;
					
				case FIRST_HALF: 
					setPeriod(PeriodType.FIRST_HALF); 
					break;
					
				case HALF_TIME: 
					setPeriod(PeriodType.HALF_TIME); 
					break;
					
				case SECOND_HALF: 
					setPeriod(PeriodType.SECOND_HALF); 
					break;
					
				case AWAITING_EXTRA_TIME:
				case FIRST_EXTRA_TIME: 
					setPeriod(PeriodType.FIRST_EXTRA); 
					break;
					
				// Overtime is treated the same as the first extra-time period.
				case OVERTIME: 
					setPeriod(PeriodType.FIRST_EXTRA); 
					break;
					
				case SECOND_EXTRA_TIME: 
					setPeriod(PeriodType.SECOND_EXTRA); 
					break;
					
				case AWAITING_PENALTIES:
				case PENALTIES: 
					setPeriod(PeriodType.PENALTIES); 
					break;
					
				// Finished matches take the period in which they ended: ENDED gives SECOND_HALF,
				// ENDED_AFTER_EXTRA_TIME gives SECOND_EXTRA and ENDED_AFTER_PENALTIES gives
				// PENALTIES.
				case ENDED: 
					setPeriod(PeriodType.SECOND_HALF); 
					break;
					
				case ENDED_AFTER_EXTRA_TIME: 
					setPeriod(PeriodType.SECOND_EXTRA);	
					break;
					
				case ENDED_AFTER_PENALTIES: 
					setPeriod(PeriodType.PENALTIES); 
					break;
			}
		else {
			// getLiveNullStatus must give a non-null value here, since switching on a null enum
			// throws NullPointerException.
			Match.NullLiveStatus nullStatus = match.getLiveNullStatus();
			switch(nullStatus) {
				case NOT_STARTED:
				case WILL_NEVER_START:
					setPeriod(PeriodType.BEFORE_MATCH);
				break;
					case SHOULD_HAVE_BEEN_STARTED: 
					setPeriod(PeriodType.FIRST_HALF);
				break;
					case ENDED:
				case SHOULD_HAVE_ENDED: 
					setPeriod(PeriodType.SECOND_HALF);
				break;
			}
		}
	}
	
	@Override
	public long getId() {
		// The same fixed negative id is returned for every ad item, whatever ad it holds.
		return -20;
	}

	public EventListMostLikelyAd getAd() {
		return ad;
	}

	/**
	 * Returns this so the call can be chained.
	 */
	public LiveFeedAd setAd(EventListMostLikelyAd ad) {
		this.ad = ad;
		return this;
	}

	
}

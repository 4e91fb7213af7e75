/*
 * Places an ad controller in the live feed as an entry of its own, with a fixed id.
 * setPeriod(Match) turns the match's detailed live status into a PeriodType. When that status is
 * null it uses the coarser null status instead.
 */
package se.velrivik.livescore.model.remote;

import se.velrivik.livescore.ads.controllers.MostLikelyAdController;

public class MostLikelyAdLiveFeed extends LiveFeed {

	// -=============================-
	// Instance fields
	// -=============================-

	private MostLikelyAdController adController;



	// -=============================-
	// Constructors
	// -=============================-

	public MostLikelyAdLiveFeed(MostLikelyAdController adController) {
		this.adController = adController;
	}


	// Maps the match's live status to a period
	public void setPeriod(final Match match){
		// With no match the period is UNKNOWN.
		if(match == null){
			setPeriod(PeriodType.UNKNOWN);
			return;
		}
		
		if(match.getMatchLiveStatus() != null){
			switch(match.getMatchLiveStatus()){
			case NOT_STARTED:
			case START_DELAYED:
				setPeriod(PeriodType.BEFORE_MATCH);
				break;
			case POSTPONED:
			case CANCELLED:
			case ABANDONED:
			case INTERRUPTED:
			case SUSPENDED:
				setPeriod(PeriodType.UNKNOWN);//TODO: possible new period type
				break;
			// A match that has only been marked as started counts as the first half.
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
			// Waiting for extra time is grouped with the first extra period.
			case AWAITING_EXTRA_TIME:
			case FIRST_EXTRA_TIME:
				setPeriod(PeriodType.FIRST_EXTRA);
				break;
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
			// A finished match maps to the last period played, not AFTER_MATCH. ENDED gives
			// SECOND_HALF, ENDED_AFTER_EXTRA_TIME gives SECOND_EXTRA and ENDED_AFTER_PENALTIES
			// gives PENALTIES.
			case ENDED:
				setPeriod(PeriodType.SECOND_HALF);
				break;
			case ENDED_AFTER_EXTRA_TIME:
				setPeriod(PeriodType.SECOND_EXTRA);
				break;
			case ENDED_AFTER_PENALTIES:
				setPeriod(PeriodType.PENALTIES);
				break;
			// Any other status leaves the current period as it was.
			default:
				break;
			}
		} else {
			// getLiveNullStatus must return non-null here, because switching on a null enum throws
			// NullPointerException.
			Match.NullLiveStatus nullLiveStatus = match.getLiveNullStatus();
			switch (nullLiveStatus) {
			case NOT_STARTED:
				setPeriod(PeriodType.BEFORE_MATCH);
				break;
			case SHOULD_HAVE_BEEN_STARTED:
				setPeriod(PeriodType.FIRST_HALF);
				break;
			case ENDED:
			case SHOULD_HAVE_ENDED:
				setPeriod(PeriodType.SECOND_HALF);
				break;
			// Other null statuses leave the period unchanged.
			default:
				break;
			}
		}
	}



	// -=============================-
	// Public get/set methods
	// -=============================-

	public MostLikelyAdController getAdController() {
		return adController;
	}

	public void setAdController(MostLikelyAdController adController) {
		this.adController = adController;
	}





	// -=============================-
	// Public overridden methods
	// -=============================-

	@Override
	public long getId() {
		// Every instance reports the same id, -20, whatever its controller.
		return -20;
	}

}

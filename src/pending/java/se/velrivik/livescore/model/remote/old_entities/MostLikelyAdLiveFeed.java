/*
 * A live-feed entry that carries a MostLikelyAdController and reports the fixed id -20.
 * setPeriod(Match) turns a match's live status into a PeriodType and passes it to the PeriodType
 * overload. When the match has no live status, it falls back to the match's null-live-status
 * value. Statuses without a mapping leave the period as it was.
 */
package se.velrivik.livescore.model.remote.old_entities;

import se.velrivik.livescore.ads.controllers.MostLikelyAdController;
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.PeriodType;

public class MostLikelyAdLiveFeed extends LiveFeed {
    private MostLikelyAdController adController;

    public MostLikelyAdLiveFeed(MostLikelyAdController adController) {
        this.adController = adController;
    }

    public MostLikelyAdController getAdController() {
        return adController;
    }

    @Override
    public long getId() {
        return -20L;
    }

    public void setAdController(MostLikelyAdController adController) {
        this.adController = adController;
    }

    /**
     * A null match maps to UNKNOWN and returns before any status is read.
     */
    public void setPeriod(Match match) {
        if (match == null) {
            setPeriod(PeriodType.UNKNOWN);
            return;
        }
        if (match.getMatchLiveStatus() != null) {
            // Several statuses collapse onto one period: STARTED counts as FIRST_HALF, ENDED as
            // SECOND_HALF, AWAITING_EXTRA_TIME as FIRST_EXTRA, ENDED_AFTER_EXTRA_TIME as
            // SECOND_EXTRA, and postponed, cancelled, abandoned, interrupted and suspended matches
            // as UNKNOWN.
            switch (match.getMatchLiveStatus()) {
                case NOT_STARTED:
                case START_DELAYED:
                    setPeriod(PeriodType.BEFORE_MATCH);
                    break;
                case AWAITING_PENALTIES:
                case PENALTIES:
                    setPeriod(PeriodType.PENALTIES);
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
                case HALF_TIME:
                    setPeriod(PeriodType.HALF_TIME);
                    break;
                case FIRST_HALF:
                    setPeriod(PeriodType.FIRST_HALF);
                    break;
                case SECOND_HALF:
                case ENDED:
                    setPeriod(PeriodType.SECOND_HALF);
                    break;
                case FIRST_EXTRA_TIME:
                case AWAITING_EXTRA_TIME:
                    setPeriod(PeriodType.FIRST_EXTRA);
                    break;
                case SECOND_EXTRA_TIME:
                case ENDED_AFTER_EXTRA_TIME:
                    setPeriod(PeriodType.SECOND_EXTRA);
                    break;
                case ENDED_AFTER_PENALTIES:
                    setPeriod(PeriodType.PENALTIES);
                    break;
                // OVERTIME maps to FIRST_EXTRA; with no break it runs on into default, which only
                // breaks, so no other period is set.
                case OVERTIME:
                    setPeriod(PeriodType.FIRST_EXTRA);
                default:
                    break;
            }
        } else {
            // Without a live status, a match that should have started counts as FIRST_HALF, and
            // one that should have ended or has ended counts as SECOND_HALF.
            Match.NullLiveStatus liveNullStatus = match.getLiveNullStatus();
            switch (liveNullStatus) {
                case NOT_STARTED:
                    setPeriod(PeriodType.BEFORE_MATCH);
                    break;
                case SHOULD_HAVE_BEEN_STARTED:
                    setPeriod(PeriodType.FIRST_HALF);
                    break;
                case SHOULD_HAVE_ENDED:
                case ENDED:
                    setPeriod(PeriodType.SECOND_HALF);
                    break;
                default:
                    break;
            }
        }
    }
}

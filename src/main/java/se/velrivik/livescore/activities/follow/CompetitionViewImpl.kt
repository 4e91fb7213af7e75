/*
 * Implements CompetitionView by passing each table header ad result straight to the wrapped
 * competition details activity.
 */
package se.velrivik.livescore.activities.follow

import se.velrivik.livescore.ads.table.TableHeaderAdResult

class CompetitionViewImpl(
    private val activity: CompetitionDetailsMainActivity
) : CompetitionView {

    override fun consumeTableHeaderAd(adResult: TableHeaderAdResult) {
        activity.consumeTableHeaderAd(adResult)
    }

}

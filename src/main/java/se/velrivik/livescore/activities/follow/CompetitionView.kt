/*
 * Declares the callback that receives a table header ad result.
 */
package se.velrivik.livescore.activities.follow

import se.velrivik.livescore.ads.table.TableHeaderAdResult

interface CompetitionView {
    fun consumeTableHeaderAd(adResult: TableHeaderAdResult)
}

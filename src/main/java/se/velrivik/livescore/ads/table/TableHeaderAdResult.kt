/*
 * Outcome of loading a table-header ad: a default web-view ad with its odds rows, no ad, or an
 * error.
 */
package se.velrivik.livescore.ads.table

import se.velrivik.livescore.ad_system.model.ForzaAd

sealed class TableHeaderAdResult {
    data class AdAvailable(
        val ad: ForzaAd.WebViewAd.DefaultWebViewAd,
        val rows: List<TableRowWithOdds>,
    ) : TableHeaderAdResult()

    object NoAd : TableHeaderAdResult()

    object Error : TableHeaderAdResult()
}

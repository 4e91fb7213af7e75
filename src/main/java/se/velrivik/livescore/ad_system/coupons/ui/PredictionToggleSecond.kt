/*
 * Works the same way as PredictionToggleFirst: each call reports the index with the negated
 * isSelected value.
 */
package se.velrivik.livescore.ad_system.coupons.ui

internal class PredictionToggleSecond(
    private val onPredictionSelected: (Int, Boolean) -> Unit,
    private val predictionIndex: Int,
    private val isSelected: Boolean
) : () -> Unit {
    override fun invoke() {
        onPredictionSelected(predictionIndex, !isSelected)
    }
}

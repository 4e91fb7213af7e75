/*
 * Top-level helpers for goal reporting: generic count-map arithmetic (increment, subtract, sum),
 * finding the latest period among goal keys, minutes elapsed since a match's kickoff, and a
 * confirmation dialog for editing the live feed.
 */
package se.velrivik.livescore.reporting

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import java.util.Date
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.R
import se.velrivik.livescore.legacy.api.model.entities.PeriodType
import se.velrivik.livescore.model.remote.old_entities.Match

private fun getLastPeriodType(map: Map<GoalScorerReporter.Goal, Int>): PeriodType? {
    // The counts are ignored; only the keys are sorted by period, and an empty map gives null.
    return map.keys.toList().sortedBy { it.periodType }.lastOrNull()?.periodType
}

// Adds increaseBy to the count stored for key, treating a missing key as 0
private inline fun <K> inc(map: MutableMap<K, Int>, key: K, increaseBy: Int) {
    map[key] = (map[key] ?: 0) + increaseBy
}

private inline fun <K> inc(map: MutableMap<K, Int>, key: K) = inc(map, key, 1)
/**
 * Keys come only from this map, so keys found only in other are dropped and results may be
 * negative; {a=3, b=1} minus {a=1, c=2} gives {a=2, b=1}.
 */
private infix fun <K> Map<K, Int>.minus(other: Map<K, Int>): Map<K, Int> {
    val newMap = mutableMapOf<K, Int>()
    for ((k, v) in this) {
        newMap[k] = v - (other[k] ?: 0)
    }
    return newMap
}

/**
 * Truncates toward zero, so 90 seconds after kickoff gives 1, and 90 seconds before gives -1.
 */
fun Match.minuteSinceKickOff() =
    TimeUnit.MILLISECONDS.toMinutes(Date().time - kickoffAt.time).toInt()

fun showEditLiveFeedDialog(
    context: Context,
    listener: DialogInterface.OnClickListener,
) {
    AlertDialog.Builder(context)
        .setTitle(R.string.edit_live_feed_title)
        .setMessage(R.string.edit_live_feed_message)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.edit, listener)
        .show()
}

private inline fun <K> Map<K, Int>.totalValue() = values.fold(0) { acc, i ->
    acc + i
}

/*
 * Top-level suspend helpers that each forward to one loader call: a month slot derived from a
 * range offset, a drawable with a placeholder fallback scaled to a square, widget info for a size
 * spec, and a batch of n item loads run together.
 */
package unnamed

import ads_mobile_sdk.BatchItemLoad
import ads_mobile_sdk.BatchLoader

import android.content.Context
import android.graphics.drawable.Drawable

import com.google.gson.JsonArray

import kotlin.ranges.IntRange

suspend fun CalendarRepository.loadMonth(
    currentMonthsCount: Int,
    itemRange: IntRange,
    month: MonthData,
) {
    // Twelve slots per year offset plus the zero-based month, e.g. count 3, range start 1, month 4
    // gives (3-1)*12+3 = 27.
    val position = (currentMonthsCount - itemRange.first) * 12 + month.monthOfYear - 1
    this@loadMonth.loadMonthAt(position)
}

suspend fun loadDrawable(
    context: Context,
    request: ImageLoadRequest,
    placeholder: Drawable,
    sizePx: Int,
): Drawable {
    val drawable = NotificationAndKeyUtils.resolveLoaderResult(context, request)
    return (drawable ?: placeholder).resize(sizePx, sizePx)
}

suspend fun ResultHolder.sendImage(context: Context, sizePx: Int) {
    val sizes = SizeSpecFactory(context).create(sizePx)
    Sdk2.loader.fetchAppWidgetInfo(context, sizes).let { setResult(it) }
}

suspend fun BatchLoader.buildList(conversationArray: JsonArray, scope: ConversationScope, n: Int) {
    val size = conversationArray.size()
    (0 until n).mapTo(ArrayList()) { index ->
        this@buildList.coroutineScope.queryAd(
            block = BatchItemLoad(this@buildList, index, size, conversationArray, scope, null),
        )
    }.runAllSuspend()
}

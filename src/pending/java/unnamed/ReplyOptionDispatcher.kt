/*
 * Serves as a one-argument callback over a list of reply options. Type 0 registers one list
 * interval sized to options, whose item content shares the same callback. Any other type treats
 * its argument as a ReplyOptionEvent and forwards the matching option to the callback.
 */
package unnamed

import io.intercom.android.sdk.models.ReplyOption

class ReplyOptionDispatcher(
    @JvmField val options: List<ReplyOption>,
    @JvmField val callback: Function1<ReplyOption, Unit>,
    @JvmField val type: Byte
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type.toInt()) {
            0 -> {
                // Adds one list entry per reply option.
                val scope = p1 as ListContentScope
                val size = options.size
                val key = ListLambda(options, 12)
                val item = ReplyOptionItemContent(options, callback, 0)
                val content = ComposableBlock(-1466459515, true, item)
                scope.intervals.addInterval(size, ListInterval(key, content))
            }
            else -> {
                val event = p1 as ReplyOptionEvent
                // The first option whose uuid matches is taken; with no match the callback is not
                // called.
                val location = options.find {
                    it.uuid == event.uuid
                }
                if (location != null) {
                    callback(location)
                }
            }
        }
    }
}

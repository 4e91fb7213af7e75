/*
 * Combines two arguments of any type into a Pair, first then second.
 */
package kotlinx.coroutines.channels

internal object `ChannelsKt__Channels_commonKt$zip$1` : (Any?, Any?) -> Pair<Any?, Any?> {
    override fun invoke(t1: Any?, t2: Any?): Pair<Any?, Any?> {
        return t1 to t2
    }
}

/*
 * Wraps a vrc and forwards every vrc call to delegate, while adding two flows and one suspend
 * action. stateFlow is built from the delegate's current state value. searchResults is rebuilt
 * from the query flow, which passes through pm2.y with 500L first. loadAd derives a shortcut id
 * from the page, saves a shortcut built from page and config under that id, and then calls l49.C.
 */
package unnamed

import android.content.Context

public class AdLoaderWrapper(@JvmField val delegate: vrc) : vrc by delegate {

    @JvmField
    public val stateFlow = run {
        val source = n39.H(this, delegate.c0().R0().e().d.value as dza, Unit, null, null, b0b(13.toByte()), 28)
        hme.R(tp(source, 14.toByte()), this, ewa(5000L, Long.MAX_VALUE), hr3.a)
    }

    @JvmField
    public val query = owa.a("")

    /**
     * This initializer reads query during construction, so query must stay declared above it;
     * Kotlin runs property initializers in source order, and query would still be null here if the
     * two were swapped.
     */
    @JvmField
    public val searchResults = run {
        val debouncedQuery = pm2.y(query, 500L)
        val searchFlow = ju1(debouncedQuery, this, 8.toByte())
        hme.R(qid.t(hu1(searchFlow, 7.toByte()), lf3.a), this, ewa(5000L, Long.MAX_VALUE), hr3.a)
    }

    public suspend fun loadAd(context: Context, page: Int, config: ubb) {
        val save = dcb.m
        val shortcutId = lw4(context).b(page)
        val empty = ir3.a
        // Only page and config vary; the same ir3.a value fills all three empty slots, with 0L and
        // true after them.
        val shortcutInfo = aeb(page, config, hr3.a, empty, empty, empty, 0L, true)
        save.s(context, shortcutId, shortcutInfo)
        l49.C(context, null, 1)
    }
}

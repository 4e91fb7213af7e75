/*
 * Adapts a Kotlin lambda to a SwipeRefreshLayout refresh listener and runs it on every
 * pull-to-refresh.
 */
package se.velrivik.livescore.activities

import android.support.v4.widget.SwipeRefreshLayout

class RefreshListenerWrapper(private val callback: () -> Unit) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        callback.invoke()
    }
}

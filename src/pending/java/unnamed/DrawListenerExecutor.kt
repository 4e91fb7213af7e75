package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import java.util.concurrent.Executor

/**
 * Runs a submitted action on the next draw of the decor view. It stops listening once the holder
 * is shut down, or after 10 seconds without a pending action.
 */
class DrawListenerExecutor(
    private val activity: HostActivity,
) : ViewTreeObserver.OnDrawListener,
    Runnable,
    Executor {
    private var pendingAction: Runnable? = null
    private var listening = false

    // 10 seconds
    private val deadline = SystemClock.uptimeMillis() + 10000

    fun attachTo(view: View) {
        if (!listening) {
            listening = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(command: Runnable) {
        // Only the latest command is kept, so a second execute before the next draw replaces the
        // first.
        synchronized(this) { pendingAction = command }
        val content = activity.window.decorView
        if (listening) {
            // invalidate must be called on the main thread; postInvalidate may be called from any
            // thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                content.invalidate()
            } else {
                content.postInvalidate()
            }
        } else {
            // Not listening yet: hand over on the next animation frame.
            content.postOnAnimation(DispatchRunnable4(this,4))
        }
    }

    override fun onDraw() {
        // If we have an action to run, run it
        synchronized(this) { pendingAction.also { pendingAction = null } }?.run {
            run()

            // Stop listening once the holder reports it is shut down
            val holder = activity.stateHolder
            val shutdown = synchronized(holder.lock) { holder.isShutdown }
            if (shutdown) {
                listening = false
                // Post a runnable to remove the on draw listener.
                activity.window.decorView.post(this@DrawListenerExecutor)
                return
            }
        }
            // Give up once the deadline has passed
            ?: if (SystemClock.uptimeMillis() > deadline) {
                listening = false
                activity.window.decorView.post(this)
            }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}

/*
 * Switch picks what to build for the activity: 0 reports fully drawn; 1 builds an is4 from f and a
 * switch-0 lambda; 2 creates a ge3 and passes it to b().i; 3 builds ey9 from the application, the
 * activity and its intent extras; any other value builds the fully-drawn executor.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

class SwitchedLambda2(val _this: ex1, val _switch: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        if (this._switch.toInt() == 0) {
            return this._this.reportFullyDrawn()
        } else if (this._switch.toInt() == 1) {
            return is4(this._this.f, SwitchedLambda2(this._this, 0.toByte()))
        } else if (this._switch.toInt() == 2) {
            val lifecycleRegistry = ge3()
            this._this.b().i(lifecycleRegistry)
            return lifecycleRegistry
        } else if (this._switch.toInt() == 3) {
            val bundle: Bundle?
            val application = this._this.application
            val componentActivity = this._this
            // A null intent gives a null bundle.
            bundle = if (componentActivity.intent != null) componentActivity.intent.extras else null
            return ey9(application, componentActivity, bundle)
        } else {
            val reportFullyDrawnExecutor = y88(DeferredAction5(this._this, 1))
            // From API 33 onward, the follow-up step must run on the main looper: it runs directly
            // through a.y when already there, and otherwise is posted to a main-looper Handler.
            // Below 33, the executor is returned without either step.
            if (Build.VERSION.SDK_INT >= 33) {
                val componentActivity2 = this._this
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    componentActivity2.a.y(LifecycleEventHandler2(reportFullyDrawnExecutor, componentActivity2, 1))
                } else {
                    val handler2 = Handler(Looper.getMainLooper())
                    handler2.post(SwitchRunnable(componentActivity2, reportFullyDrawnExecutor, 5))
                }
            }
            return reportFullyDrawnExecutor
        }
    }

}

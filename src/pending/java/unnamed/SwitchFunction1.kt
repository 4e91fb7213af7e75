/*
 * A single Function1 whose behavior is chosen by opcode. Each case casts the argument to the type
 * it expects, so a mismatched argument fails with ClassCastException. Cases return a derived
 * value, a formatted label string, or Unit after mutating the argument or doing nothing. Opcodes 0
 * to 28 are matched explicitly; any other value, including a negative byte, treats the argument as
 * an Int and wraps it in IntHolder.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import java.io.File

class SwitchFunction1(val opcode: Byte) : Function1<Any, Any?> {
  override fun invoke(p: Any): Any? {
    when (opcode.toInt()) {
      0 -> {
        p as Element
        // True only for grouped or anchored elements.
        return p is GroupedElement || p is AnchoredElement
      }
      1 -> {
        p as Element
        return p is SelectableElement || p is FocusableElement || p is ClickableElement || p is ToggleElement
      }
      2 -> {
        p as FollowedTeam
        return "team($p)"
      }
      3 -> {
        p as LongComparable
        return "player($p)"
      }
      4 -> {
        p as EntryRegistry
        // Entries at 0, 300, 640 and 900 ms carry values 0, 1, 0 and 0, so the last entry time
        // equals timeoutMillis.
        p.timeoutMillis = 900
        p.addEntry(0, 0f).curve = Curves.rising
        p.addEntry(300, 1f).curve = Curves.falling
        p.addEntry(640, 0f)
        p.addEntry(900, 0f)
        return Unit
      }
      // Opcodes 5, 6, 10, 11 and 22 only check the argument type and change nothing.
      5 -> {
        p as PropertyScope
        return Unit
      }
      6 -> {
        p as PropertyScope
        return Unit
      }
      7 -> {
        p as Match
        return p.id
      }
      8 -> {
        p as PositionedLabel
        return "position ${p.count}: '${p.factory() as String}'"
      }
      9 -> {
        p as Player
        // The Player argument is not read; the result is the same for every player.
        return kl3(xfc.m0(1, pl3.HOURS))
      }
      10 -> {
        p as View
        return Unit
      }
      11 -> {
        p as View
        return Unit
      }
      12 -> {
        p as Player
        return "player(${LongComparable.format(p.id)})"
      }
      13 -> {
        p as LongComparable
        return "player($p)"
      }
      14 -> {
        p as LongComparable
        return "player($p)"
      }
      15 -> {
        p as RefreshableView
        // Refreshes only while the view is attached to a window; otherwise nothing happens.
        if (p.isAttachedToWindow) {
          p.refresh()
        }
        return Unit
      }
      16 -> {
        p as Activatable
        p.setActive(false)
        return Unit
      }
      17 -> {
        p as Context
        // Text processors of other apps are only offered when exported and permitted.
        return p.packageManager.queryIntentActivities(
          Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
        ).mapNotNull {
          // Activities from this app's own package are always kept; foreign ones are dropped when
          // not exported or when their required permission is not granted here.
          when {
            p.packageName != it.activityInfo.packageName &&
              (
                !it.activityInfo.exported ||
                  (
                    it.activityInfo.permission != null &&
                      p.checkSelfPermission(it.activityInfo.permission) !=
                        PackageManager.PERMISSION_GRANTED
                  )
                ) -> null
            else -> it
          }
        }
      }
      18 -> {
        p as Match
        return p.tournament.key
      }
      19 -> {
        p as EntryRegistry
        // Each value is held for 1200 ms after a 300 ms step: 90 from 300 to 1500, 180 from 1800
        // to 3000, 270 from 3300 to 4500, and 360 from 4800 to 6000.
        p.timeoutMillis = 6000
        p.addEntry(300, 90f).curve = RotationCurves.step
        p.addEntry(1500, 90f)
        p.addEntry(1800, 180f)
        p.addEntry(3000, 180f)
        p.addEntry(3300, 270f)
        p.addEntry(4500, 270f)
        p.addEntry(4800, 360f)
        p.addEntry(6000, 360f)
        return Unit
      }
      20 -> {
        p as PropertyScope
        ScopeProperties.assign(p, j99.d)
        return Unit
      }
      21 -> {
        p as Context

        return as1.c(ContextTask(p, 4))
      }
      22 -> {
        p as AnswerClickData
        return Unit
      }
      23 -> {
        p as Element
        // Always false, whatever the element.
        return false
      }
      24 -> {
        p as WrappedValue
        return l49.v(p.value)
      }
      25 -> {
        p as HandlerScope
        // The payload must be a HandlerSpec; its block and owner go into a HandlerJob registered
        // under HandlerKeys.primary.
        val qp = p.payload as HandlerSpec
        val s = qp.block
        val r = qp.owner
        p.register(HandlerKeys.primary, HandlerJob(r, p, s, null))
        return Unit
      }
      26 -> {
        p as File
        // Returns null when the path has no parent, such as a bare file name.
        return p.getParentFile()
      }
      27 -> {
        // Produces two lowercase hex digits; for example, 10 gives 0a and -1 gives ff.
        p as Byte
        return "%02x".format(p)
      }
      28 -> {
        p as List<*>
        // Expects a two-element list: index 0 is the Boolean flag, index 1 the saved IntHolder
        // state. A null flag, or a null or false state, ends in a NullPointerException from the !!
        // checks.
        val first = p.get(0)
        val bl = (if (first != null) first as Boolean else null)!!
        val saved = p.get(1)
        var holder: IntHolder? = null
        if (saved != false && saved != null) {
          holder = (StateSavers.holderSaver.restore as Function1<Any, Any?>).invoke(saved) as IntHolder?
        }
        return FlaggedInt(holder!!.value, bl)
      }
      else -> {
        // Reached for any opcode outside 0 to 28.
        p as Int
        return IntHolder(p)
      }
    }
  }
}

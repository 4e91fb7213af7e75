/*
 * Switch picks one of many callbacks, and most store the argument, or a value derived from it, in
 * state.value and return Unit. Some branches read state instead: 5 adds non-blank text to an
 * AnimationEvent, 21 and 27 invoke a function held in state, and the default branch calls a()
 * while state holds true. Case 16 returns a new StateView and case 21 returns a Float. Every cast
 * assumes the caller passes the type its switch expects, and any other type throws
 * ClassCastException.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import kotlin.reflect.KClass

/**
 * Switch values 0 to 27 have their own branches, and any other value takes the last one.
 */
class StateUpdater(val state: jq7<Any?>, val switch: Byte) : Function1<Any?, Any?>  {
    override fun invoke(p1: Any?): Any? {
        if (this.switch.toInt() == 0) {
            val coordinates = p1 as PainterState?
            this.state.value = coordinates
            return Unit
        } else if (this.switch.toInt() == 1) {
            val text = p1 as String
            this.state.value = text
            return Unit
        } else if (this.switch.toInt() == 2) {
            val coordinates = p1 as PainterState?
            this.state.value = coordinates
            return Unit
        } else if (this.switch.toInt() == 3) {
            val list = p1 as List<String>?
            if (this.state != null) {
                this.state.value = list
            }
            return Unit
        } else if (this.switch.toInt() == 4) {
            val flag = p1 as Boolean
            this.state.value = flag
            return Unit
        } else if (this.switch.toInt() == 5) {
            val receiver = p1 as AnimationEvent
            // State must hold a String here, and a blank string leaves the receiver untouched.
            if (!(state.value as CharSequence).isBlank()) {
                receiver.a(v9a.O, state.value as String)
            }
            return Unit
        } else if (this.switch.toInt() == 6) {
            // An empty result after trimming stores null: "  ab " stores "ab" and "   " stores
            // null.
            val trimmed = (p1 as String).trim()
            this.state.value = if (trimmed.length > 0) trimmed else null
            return Unit
        } else if (this.switch.toInt() == 7) {
            val enabled = p1 as Boolean
            val store = DecodeException.store
            val editor: SharedPreferences.Editor = store.dataStore.prefs.edit()
            val valueType: KClass<*> = Boolean::class
            // Writes the value with the editor method that matches its type
            if (valueType == String::class) {
                editor.putString("debug_ui_enabled", enabled as String)
            } else if (valueType == Boolean::class) {
                editor.putBoolean("debug_ui_enabled", enabled)
            } else if (valueType == Int::class) {
                editor.putInt("debug_ui_enabled", enabled as Int)
            } else if (valueType == Long::class) {
                editor.putLong("debug_ui_enabled", enabled as Long)
            } else {
                Errors.fail("Not supported type")
                return null
            }
            // commit writes synchronously, so state changes only after the preference is saved.
            editor.commit()
            this.state.value = enabled
            return Unit
        } else if (this.switch.toInt() == 8) {
            val coordinates = p1 as PainterState
            // Reinterprets the low 32 bits of q23.Z's result as Float bits; low bits 0x3F800000
            // give 1.0f.
            this.state.value = Float.fromBits((q23.Z(coordinates) and 0xffffffffL).toInt())
            return Unit
        } else if (this.switch.toInt() == 9) {
            val coordinates = p1 as PainterState
            val y = Float.fromBits((q23.Z(coordinates) and 0xffffffffL).toInt())
            // Keeps the low 32 bits of k(), so 0x0000000500000010 gives 16.
            val height = (0xffffffffL and coordinates.k()).toInt()
            this.state.value = Pair(y, height)
            return Unit
        } else if (this.switch.toInt() == 10) {
            // Cases 10 and 11 OR the argument into state, so once true it stays true: state true
            // with p1 false stays true.
            this.state.value = (p1 as Boolean) or (state.value as Boolean)
            return Unit
        } else if (this.switch.toInt() == 11) {
            this.state.value = (p1 as Boolean) or (state.value as Boolean)
            return Unit
        } else if (this.switch.toInt() == 12) {
            this.state.value = p1 as SelectedValue
            return Unit
        } else if (this.switch.toInt() == 13) {
            this.state.value = p1 as Boolean
            return Unit
        } else if (this.switch.toInt() == 14) {
            val status = p1 as MatchStatus
            this.state.value = MatchStatusSelection(status)
            return Unit
        } else if (this.switch.toInt() == 15) {
            val coordinates = p1 as PainterState?
            this.state.value = coordinates
            return Unit
        } else if (this.switch.toInt() == 16) {
            val context = p1 as Context
            // Returns a new StateView built with this state, instead of Unit.
            return StateView(this.state, context)
        } else if (this.switch.toInt() == 17) {
            val view = p1 as View
            this.state.value = view
            return Unit
        } else if (this.switch.toInt() == 18) {
            val text = p1 as String
            this.state.value = text
            return Unit
        } else if (this.switch.toInt() == 19) {
            val tournamentId = (p1 as TournamentInfo2).tournamentId
            this.state.value = LongId(tournamentId)
            return Unit
        } else if (this.switch.toInt() == 20) {
            val value = p1 as Int
            this.state.value = value
            return Unit
        } else if (this.switch.toInt() == 21) {
            val input = p1 as Float
            val function = state.value as Function1<Float, Number>
            // Applies the function held in state and converts its Number to Float, so an Int 2
            // gives 2.0f.
            return function.invoke(input).toFloat()
        } else if (this.switch.toInt() == 22) {
            this.state.value = p1 as SelectedEntry
            return Unit
        } else if (this.switch.toInt() == 23) {
            this.state.value = p1 as Boolean
            return Unit
        } else if (this.switch.toInt() == 24) {
            val textStr = p1 as String
            this.state.value = textStr
            return Unit
        } else if (this.switch.toInt() == 25) {
            this.state.value = p1 as Boolean
            return Unit
        } else if (this.switch.toInt() == 26) {
            val s = p1 as String
            this.state.value = s
            return Unit
        } else if (this.switch.toInt() == 27) {
            val offset = p1 as r68?
            (state.value as Function1<r68?, Any?>).invoke(offset)
            return Unit
        } else {
            val contentScope = p1 as k96
            if (state.value as Boolean) {
                contentScope.a()
            }
            return Unit
        }
    }
}

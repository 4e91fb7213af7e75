/*
 * One function class that holds thirty small lambdas and picks the one to run by kind. Each branch
 * casts obj to the type it expects, so a mismatched argument throws ClassCastException. Most
 * branches either run a side effect and return Unit or build a value from obj. Branches 24, 25 and
 * 28 rebuild objects from saved lists by running restorers taken from ly9.
 */
package unnamed

import android.content.Context

import androidx.compose.ui.node.LayoutNode
import androidx.datastore.core.CorruptionException

import kotlin.time.DurationUnit
import kotlin.time.toDuration

public class LayoutActionFunction(@JvmField val kind: Byte) : (Any?) -> Any? {

    /**
     * The owner argument is ignored, and kind 20 always throws when invoked.
     */
    constructor(owner: ns9) : this(20.toByte())

    override fun invoke(obj: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val it = obj as LayoutNode
                // Branches 0 through 4 act only when V() is true; otherwise they do nothing and
                // return Unit.
                if (it.V()) {
                    it.T()
                }
                Unit
            }
            1 -> {
                val it2 = obj as LayoutNode
                if (it2.V()) {
                    it2.s0(false)
                }
                Unit
            }
            2 -> {
                val it3 = obj as LayoutNode
                if (it3.V()) {
                    it3.s0(false)
                }
                Unit
            }
            3 -> {
                val it4 = obj as LayoutNode
                if (it4.V()) {
                    it4.q0(false)
                }
                Unit
            }
            4 -> {
                val it5 = obj as LayoutNode
                if (it5.V()) {
                    it5.q0(false)
                }
                Unit
            }
            // Returns a Boolean, the negation of t().
            5 -> !(obj as ie8).t()
            6, 7, 8, 9 -> {
                j3d.y(obj)
                // Kinds 6 to 9 never return normally.
                throw NullPointerException()
            }
            10 -> {
                val item = obj as vr8
                Unit
            }
            11 -> {
                val function = obj as Function0<*>
                function.invoke()
                Unit
            }
            12 -> {
                val item2 = obj as er9
                Unit
            }
            13 -> {
                obj as Set<*>
                // Ignores the set and always returns a fixed one-hour Duration.
                1.toDuration(DurationUnit.HOURS)
            }
            14 -> {
                val improvements = obj as List<*>
                m29.z(improvements.s0())
            }
            15 -> {
                val longValue = obj as Long
                m29.z(MatchId(longValue))
            }
            16 -> {
                obj as Context
                hr3.a
            }
            17 -> {
                obj as CorruptionException
                tp7(true)
            }
            18 -> {
                val listener = obj as t16
                listener.c = true
                Unit
            }
            19 -> {
                (obj as Function0<*>).invoke()
                Unit
            }
            20 -> {
                obj as hx2
                throw NotImplementedError()
            }
            21 -> {
                val item3 = obj as vr8
                Unit
            }
            22 -> {
                val positions = obj as Map<*, *>
                lx9(positions)
            }
            // Identity: returns the argument unchanged.
            23 -> obj
            24 -> {
                val value = obj as List<*>
                // Each of the four slots is restored on its own. A stored false or null means
                // absent and becomes null, so any mix of present and missing slots is accepted.
                val restore = ly9.i.c as (Any?) -> Any?
                val obj2 = value[0]
                val craVarInvoke4 = if (obj2 == false || obj2 == null) null else restore(obj2) as cra?
                val obj3 = value[1]
                val craVarInvoke3 = if (obj3 == false || obj3 == null) null else restore(obj3) as cra?
                val obj4 = value[2]
                val craVarInvoke2 = if (obj4 == false || obj4 == null) null else restore(obj4) as cra?
                val obj5 = value[3]
                val craVar2 = if (obj5 == false || obj5 == null) null else restore(obj5) as cra?
                clb(craVarInvoke4, craVarInvoke3, craVarInvoke2, craVar2)
            }
            25 -> {
                val value2 = obj as List<*>
                val obj6 = value2[1]
                // Slot 1 is optional, with false or null meaning absent, while slot 0 must be a
                // non-null String.
                val invoke = if (obj6 == false || obj6 == null) null else (ly9.b.c as (Any?) -> Any?)(obj6) as List<*>?
                val strInvoke = value2[0] as String
                l30(invoke, strInvoke)
            }
            26 -> rhb(obj as Int)
            27 -> {
                val value3 = obj as List<*>
                // Going through Number lets either Int or Double entries be accepted.
                wjb((value3[0] as Number).toFloat(), (value3[1] as Number).toFloat())
            }
            28 -> {
                val value4 = obj as List<*>
                val restore = ly9.x.b as (Any?) -> Any?
                val obj8 = value4[0]
                // Here only null counts as absent, and both slots are required: a missing slot or
                // a null restore result throws through !!.
                val j = (if (obj8 != null) restore(obj8) as vlb? else null)!!.a
                val obj9 = value4[1]
                val i = (if (obj9 != null) restore(obj9) as vlb? else null)!!.a
                xjb(j, i)
            }
            else -> bo4(obj as Int)
        }
    }
}

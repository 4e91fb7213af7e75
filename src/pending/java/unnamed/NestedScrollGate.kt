/*
 * Lets nested scroll through only once the shared gateOpen flag is set. K reads the float in the
 * upper 32 bits of available and opens the gate when that float is positive and sensor.b() holds,
 * or negative and sensor.c() holds; K consumes nothing itself. While the gate is open, m0 and A
 * hand back all of available, and t0 also starts a DelayedActionCoroutine through sensor.e. While
 * it is closed, all three pass zero.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class NestedScrollGate(
    val sensor: l3a,
    val gateOpen: AtomicBoolean,
    val scope: vf4
) : mv7 {

    override fun K(
        source: Int,
        available: Long
    ): Long {
        val delta = Float.fromBits((available shr 32).toInt())

        if (0 < delta) {
            if (sensor.b())
                gateOpen.set(true)
        } else if (0 > Float.fromBits((available shr 32).toInt())) {
            if ((sensor.c()))
                gateOpen.set(true)
        }

        return 0L
    }

    override fun m0(
        source: Int,
        consumed: Long,
        available: Long
    ): Long {
        return if (gateOpen.get())
            available
        else
            0L
    }

    override suspend fun t0(available: Long): Any? {
        return if (gateOpen.get()) {

            sensor.e(
                pq7.Default,
                DelayedActionCoroutine(scope, available, null, 2.toByte())
            )
            mic.a(available)
        } else {
            mic.a(0L)
        }
    }

    override suspend fun A(
        consumed: Long,
        available: Long
    ): Any? {
        if (!gateOpen.get()) {
            return mic.a(0L)
        }

        return mic.a(available)
    }
}

/*
 * Compares obj with the argument when getValue is 0 and adds obj to it when getValue is 1. Any
 * other getValue removes obj from it. The argument must be a MutableCollection for adding and
 * removing, and every branch returns a Boolean.
 */
package unnamed

import kotlin.jvm.functions.Function1

class CollectionAction(val obj: Any?, val getValue: Byte) : BaseLambda(1), Function1<Any?, Any?> {

	override fun invoke(`object`: Any?): Any? {
		val getValue = getValue.toInt()
		val obj = obj
		return when (getValue) {
			0 -> {
				(`object` == obj)
			}
			1 -> {
				`object` as MutableCollection<Any?>
				(`object`.add(obj))
			}
			else -> {
				`object` as MutableCollection<Any?>
				(`object`.remove(obj))
			}
		}
	}
}

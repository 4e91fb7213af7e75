/*
 * Puts many unrelated two-argument conversions behind one Function2, chosen by the kind byte fixed
 * at construction. Most branches cast the second argument to one expected type. They then return
 * one of its fields or a tuple from bs1.d, often passing nested parts through ly9.a with the first
 * argument as scope. A wrong argument type for the chosen kind throws ClassCastException.
 */
package unnamed

class ValueSerializer(val kind: Byte) :
    Function2<Any?, Any?, Any?> {

    /**
     * The Int is ignored, so instances built this way always run branch 4.
     */
    constructor(ignored: Int) : this(4.toByte())

    override fun invoke(obj: Any?, value: Any?): Any? {
        when (kind.toInt()) {
            // Kinds 0 and 1 behave the same way: they return whether the first argument's key
            // equals the second argument.
            0 -> {
                return (obj as InstalledAPKInfo).key == value
            }

            1 -> {
                return (obj as InstalledAPKInfo).key == value
            }

            2 -> {
                return ((value as jq7<*>).value as Iterable<*>).toList()
            }

            3 -> {
                val current = (value as jwa<*>).value as t17?
                return current?.a
            }

            4 -> {
                // Called only for its effect; the branch returns Unit.
                AppUtils2.EmptyState(obj as o12, n39.Z(1))
                return Unit
            }

            5 -> {
                return (obj as Int).inc()
            }

            // Walks the occupied slots of holder.b, whose metadata packs eight one-byte slot
            // markers into each Long. For each slot it copies c() into holder.a under the slot's
            // key, or removes that key when c() is empty, so holder.a changes in place.
            6 -> {
                val holder = value as lx9
                val savedStates = holder.a
                val registries = holder.b
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                // The final Long is never scanned, so with fewer than two Longs no slot is
                // visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // A group holds at least one occupied slot
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // While i is below lastIndex, the inverted difference is non-negative
                            // and the shift gives 0, so all 8 slots are read. At lastIndex the
                            // shift gives 1, so only 7 are read. With a metadata size of 3, groups
                            // 0 and 1 are read, with 8 and 7 slots.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // The lowest byte belongs to the current slot, and a value under
                                // 128 marks that slot as occupied. The shift at the end of the
                                // loop moves the next slot's byte down.
                                if ((word and 0xffL) < 128L) {
                                    // For example, slot 3 of group 2 reads entry 19 of the keys
                                    // and values arrays.
                                    val index = (i shl 3) + slot
                                    val key = keys[index]
                                    val state = (values[index] as nx9).c()
                                    if (state.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, state)
                                    }
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // An empty map is returned as null.
                return if (!savedStates.isEmpty()) savedStates else null
            }

            7 -> {
                return value
            }

            8 -> {
                val text = value as l30
                return bs1.d(text.b, ly9.a(text.a, ly9.b, obj as jx9))
            }

            9 -> {
                return (value as rhb).a
            }

            10 -> {
                val transform = value as wjb
                return bs1.d(transform.a, transform.b)
            }

            11 -> {
                val scope = obj as jx9
                val indent = value as xjb
                val saver = ly9.x
                return bs1.d(
                    ly9.a(vlb(indent.a), saver, scope),
                    ly9.a(vlb(indent.b), saver, scope)
                )
            }

            12 -> {
                return (value as bo4).a
            }

            13 -> {
                val link = value as bm6
                return bs1.d(link.d(), ly9.a(link.b(), ly9.j, obj as jx9))
            }

            14 -> {
                return (value as iw0).a
            }

            15 -> {
                val scope = obj as jx9
                val ranges = value as List<*>
                val savedRanges = ArrayList<Any?>(ranges.size)
                for (index in 0 until ranges.size) {
                    savedRanges.add(ly9.a(ranges[index] as k30<*>, ly9.c, scope))
                }
                return savedRanges
            }

            16 -> {
                val range = value as hlb
                return bs1.d(hlb.j(range.l()), hlb.e(range.l()))
            }

            17 -> {
                val scope = obj as jx9
                val shadow = value as zfa
                return bs1.d(
                    ly9.a(us1(shadow.a), ly9.r, scope),
                    ly9.a(r68(shadow.b), ly9.z, scope),
                    shadow.c
                )
            }

            18 -> {
                return (value as hgb).a
            }

            19 -> {
                return (value as vhb).a
            }

            20 -> {
                return (value as gf5).a
            }

            21 -> {
                return (value as yn4).a
            }

            22 -> {
                return (value as zn4).a
            }

            23 -> {
                val measure = value as vlb
                return if (vlb.a(measure.a, vlb.c)) {
                    false
                } else {
                    bs1.d(
                        vlb.c(measure.a),
                        ly9.a(wlb(vlb.b(measure.a)), ly9.y, obj as jx9)
                    )
                }
            }

            24 -> {
                val clickable = value as am6
                return bs1.d(clickable.d(), ly9.a(clickable.b(), ly9.j, obj as jx9))
            }

            25 -> {
                val type = (value as wlb).a
                // These two constants map to 0 and 1, and any other value gives false.
                return if (wlb.a(type, 8589934592L)) {
                    0
                } else if (wlb.a(type, 4294967296L)) {
                    1
                } else {
                    false
                }
            }

            26 -> {
                val offset = value as r68
                // 9205357640488583168L marks an unspecified offset
                return if (r68.c(offset.a, 9205357640488583168L)) {
                    false
                } else {
                    // The upper 32 bits become the first float and the lower 32 bits the second,
                    // each reinterpreted bit for bit.
                    bs1.d(
                        java.lang.Float.intBitsToFloat((offset.a shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((offset.a and 0xffffffffL).toInt())
                    )
                }
            }

            27 -> {
                val scope = obj as jx9
                val range = value as k30<*>
                val item = range.a
                // Types are tested in this order, so an item that matches several types gets the
                // first tag.
                val type = when (item) {
                    is qi8 -> o30.Paragraph
                    is cra -> o30.Span
                    is sic -> o30.VerbatimTts
                    is u9c -> o30.Url
                    is bm6 -> o30.Link
                    is am6 -> o30.Clickable
                    is o0b -> o30.String
                    else -> {
                        // An item of any other type calls io.sentry.i2.j() and yields null.
                        io.sentry.i2.j()
                        return null
                    }
                }
                val savedItem: Any? = when (type) {
                    o30.Paragraph -> ly9.a(item as qi8, ly9.h, scope)
                    o30.Span -> ly9.a(item as cra, ly9.i, scope)
                    o30.VerbatimTts -> ly9.a(item as sic, ly9.d, scope)
                    o30.Url -> ly9.a(item as u9c, ly9.e, scope)
                    o30.Link -> ly9.a(item as bm6, ly9.f, scope)
                    o30.Clickable -> ly9.a(item as am6, ly9.g, scope)
                    // String items are stored through b() directly instead of going through ly9.a.
                    o30.String -> (item as o0b).b()
                }
                return bs1.d(type, savedItem, range.b, range.c, range.d)
            }

            28 -> {
                val scope = obj as jx9
                val locales = (value as qs6).a
                val savedLocales = ArrayList<Any?>(locales.size)
                for (index in 0 until locales.size) {
                    savedLocales.add(ly9.a(locales[index] as ps6, ly9.B, scope))
                }
                return savedLocales
            }

            else -> {
                // Kinds above 28 and negative kinds end up here and produce a language tag string.
                return (value as ps6).a.toLanguageTag()
            }
        }
    }


}

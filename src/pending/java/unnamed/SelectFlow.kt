/*
 * Implements a collector that adapts each incoming value before forwarding it to the upstream
 * collector. A single emit call branches on the mode byte fixed at construction. Depending on the
 * mode, it drops the value, forwards it unchanged, or forwards something derived from it. Each
 * emit call forwards at most one value, and it suspends while upstream.emit runs. Modes that cast
 * instead of testing with `is` throw ClassCastException when the value has a different type.
 */
package unnamed

/**
 * mode is never reassigned, so one instance applies the same branch to every value it receives.
 */
class SelectFlow(val upstream: FlowCollectorScope, val mode: Byte) : FlowCollectorScope {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0.toByte() -> {
                // Mode 0 forwards the same list instance only when it has at least one element, so
                // empty lists never reach upstream.
                val xs = value as List<*>
                if (xs.isNotEmpty()) {
                    upstream.emit(xs)
                }
            }

            1.toByte() -> {
                val state = value as GroupState
                // Mode 1 forwards the state only while subscriptions differs from
                // syncedSubscriptions by equals; an in-sync state is dropped.
                if (state.subscriptions != state.syncedSubscriptions) {
                    upstream.emit(value)
                }
            }

            2.toByte() -> {
                val user = value as User
                val notifications = user.notifications
                upstream.emit(notifications)
            }

            3.toByte() -> {
                if (value is ContentEvent) {
                    upstream.emit(value)
                }
            }

            4.toByte() -> {
                if (value is ContentEvent) {
                    upstream.emit(value)
                }
            }

            5.toByte() -> {
                val config = value as TimingConfig
                // Every value produces an emission here: false unless isPendingState() holds,
                // otherwise whether country contains "NL".
                val isSoccer = if (config.isPendingState()) config.country.contains("NL") else false
                upstream.emit(isSoccer)
            }

            6.toByte() -> {
                val config = value as TimingConfig
                // Mode 6 is mode 5 with the extra requirement that betting.isEnabled is true.
                val isSoccer =
                    if (config.isPendingState()) config.country.contains("NL") && config.betting.isEnabled else false
                upstream.emit(isSoccer)
            }

            7.toByte() -> {
                // Mode 7 forwards only false values; mode 19 below is its mirror and forwards only
                // true values.
                if (!(value as Boolean)) {
                    upstream.emit(value)
                }
            }

            8.toByte() -> {
                // A null value or an unlisted subtype matches none of the branches and falls to
                // the throwing else.
                val result = value as NullableResult<*>?
                val res = when (result) {
                    is EmptyResult -> {
                        @Suppress("UNCHECKED_CAST")
                        EmptyResult<Set<Int>>(null)
                    }

                    is SuccessResult<*> -> {
                        SuccessResult((result.value as List<*>?)?.toImmutable())
                    }

                    is ErrorState -> {
                        @Suppress("UNCHECKED_CAST")
                        result as NullableResult<Set<Int>>
                    }

                    is CancelledResult<*> -> {
                        CancelledResult((result.value as List<*>).toImmutable())
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // Only a CancelledResult passes its list, wrapped by toImmutable, downstream.
                // Empty, success and error inputs all emit EmptyMarker, so the results built in
                // those branches are discarded.
                val v = if (res is CancelledResult<*>) res.value else EmptyMarker
                upstream.emit(v)
            }

            9.toByte() -> {
                val c = value as CommentBase
                if (c is NewComment || c is OtherComment) {
                    upstream.emit(value)
                }
            }

            10.toByte() -> {
                val c = value as CommentBase
                val v = when (c) {
                    is NewComment -> {
                        // The third field is always an empty string; the other fields are copied
                        // from the NewComment.
                        NewCommentState(c.conversationId, c.createdByUser, "", c.partBuilder)
                    }

                    is OtherComment -> {
                        OtherCommentNone
                    }

                    else -> {
                        CommentNone
                    }
                }
                upstream.emit(v)
            }

            11.toByte() -> {
                val c = (value as Constraints).value
                // The low two bits of the packed long select the layout. t = 0, 1, 2, 3 gives
                // topType 0, 2, 3, 5 via bit 0 times 2 plus bit 1 times 3.
                val t = (c and 3.toLong()).toInt()
                val topType = ((t and 1) shl 1) + (((t and 2) shr 1) * 3)
                val width = (c shr 33).toInt()
                // The shift for height depends on topType, e.g. 46 for t = 0 and 51 for t = 3.
                val height = (c shr topType + 46).toInt()
                // Infix `and` binds looser than `-`, so each test masks the field and then
                // compares the result with 1. For topType 0 the masks are 13 bits for width and 18
                // bits for height. If either masked field equals 1, value1 is null and nothing is
                // emitted.
                val value1 =
                    if ((width and (1 shl 13 + topType) - 1) - 1 == 0
                        || (height and (1 shl 18 - topType) - 1) - 1 == 0
                    ) {
                        null
                    } else {
                        val min =
                            if (Constraints.hasMinWidth(c)) {
                                // Each side falls back to DefaultBadge when the constraint lacks
                                // that bound.
                                WdBadge(Constraints.minWidth(c))
                            } else {
                                DefaultBadge
                            }
                        val max =
                            if (Constraints.hasMaxWidth(c)) {
                                WdBadge(Constraints.maxWidth(c))
                            } else {
                                DefaultBadge
                            }
                        Badge2Pair(min, max)
                    }
                if (value1 != null) {
                    upstream.emit(value1)
                }
            }

            12.toByte() -> {
                if (value is CommentEvent) {
                    upstream.emit(value)
                }
            }

            13.toByte() -> {
                val c = (value as ConversationClientState).partUuids
                upstream.emit(c)
            }

            14.toByte() -> {
                if (value is CommentEvent) {
                    upstream.emit(value)
                }
            }

            15.toByte() -> {
                if (value is CommentChangeEvent) {
                    upstream.emit(value)
                }
            }

            16.toByte() -> {
                if (value is OtherCommentNone) {
                    upstream.emit(value)
                }
            }

            17.toByte() -> {
                if (value is StringEvent) {
                    upstream.emit(value)
                }
            }

            18.toByte() -> {
                val text = (value as StringEvent).text
                upstream.emit(text)
            }

            19.toByte() -> {
                if (value as Boolean) {
                    upstream.emit(value)
                }
            }

            20.toByte() -> {
                // Mode 20 accepts a null state and forwards content.value only when the chain
                // resolves to non-null.
                val value2 = (value as ModelState<*>?)?.content?.value
                if (value2 != null) {
                    upstream.emit(value2)
                }
            }

            21.toByte() -> {
                // Mode 21 forwards the key set of the map, not the map itself.
                val c = (value as Map<*, *>).keys
                upstream.emit(c)
            }

            22.toByte() -> {
                // Only cancelled or successful results with a non-null value are forwarded. Other
                // results and a null input emit nothing.
                val c = value as NullableResult<*>?
                val c2 = when (c) {
                    is CancelledResult<*> -> {
                        c.value
                    }

                    is SuccessResult<*> -> {
                        c.value
                    }

                    else -> null
                }
                if (c2 != null) {
                    upstream.emit(c2)
                }
            }

            23.toByte() -> {
                if (value is ListEvent) {
                    upstream.emit(value)
                }
            }

            0b11000.toByte() -> {
                val value2 = (value as Result<*>).value
                // Modes 24 and 25 emit EmptyMarker for a Failure; otherwise they emit the pair's
                // first or second element, respectively.
                val c = if (value2 is Failure) EmptyMarker else (value2 as Pair<*, *>).first
                upstream.emit(c)
            }

            0b11001.toByte() -> {
                val value2 = (value as Result<*>).value
                val c = if (value2 is Failure) EmptyMarker else (value2 as Pair<*, *>).second
                upstream.emit(c)
            }

            26.toByte() -> {
                // Unlike the `is` filters, modes 26 and 28 cast first, so a non-CommentEvent
                // throws instead of being skipped.
                val value = value as CommentEvent
                if (value.action == ActionType.NewComment) {
                    upstream.emit(value)
                }
            }

            27.toByte() -> {
                if (value is CommentEvent) {
                    upstream.emit(value)
                }
            }


            28.toByte() -> {
                val value = value as CommentEvent
                if (value.action == ActionType.NewComment) {
                    upstream.emit(value)
                }
            }
            else -> {
                // Any mode value not listed above, including negative bytes, filters to
                // CommentEvent instances.
                if (value is CommentEvent) {
                    upstream.emit(value)
                }
            }
        }
    }
}

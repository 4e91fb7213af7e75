/*
 * Acts as a no-argument function whose result is picked by kind: each call reads lazyValue.value
 * once, casts it to the type that branch expects and derives a flag, field or mapped state from
 * it. The load-state branches either pull a Match or MatchDetails out of Loaded or
 * InProgressState, or rebuild the same kind of state with a mapped payload. Kinds 0 to 28 have
 * their own branch, and every other kind, negative ones included, reads shapes from a
 * CurrentTheme. A value of another type than the branch casts to makes the cast throw.
 */
package unnamed

class LazyPropertyReader(
    val lazyValue: jwa,
    val kind: Byte
) : Function0<Any?> {

    /**
     * The value is read here, not at construction, so each call sees the current lazyValue.value.
     */
    override fun invoke(): Any? {
        return when (kind.toInt()) {
            0 -> (lazyValue.value as User).settings.onboardingPassed
            1 -> (lazyValue.value as List<*>).isNotEmpty()
            2 -> !(lazyValue.value as Schedule).followedTournaments.isEmpty()
            3 -> (lazyValue.value as List<*>).isNotEmpty()
            4 -> (lazyValue.value as Settings).calendarShowAllCompetitions
            5 -> (lazyValue.value as Settings).calendarGender
            // True only when the scope is non-null and its value is non-null.
            6 -> (lazyValue.value as TeamScope?)?.value != null
            7 -> {
                // A null record and an empty map both give false; only a non-empty map gives true.
                val map = (lazyValue.value as CouponPlayRecord?)?.selectedIndexesByMatchId
                !(map == null || map.isEmpty())
            }
            8 -> {
                // A LinkedHashSet keeps ids in the order first seen and drops repeats, so ids 5,
                // 2, 5 give {5, 2}.
                val iterator = (lazyValue.value as Iterable<*>).iterator()
                val linkedHashSet = LinkedHashSet<Any?>()
                while (iterator.hasNext()) {
                    linkedHashSet.add((iterator.next() as MatchProto).id)
                }
                linkedHashSet
            }
            9 -> {
                val couponPlayRecord = lazyValue.value as CouponPlayRecord?
                val notifications = couponPlayRecord != null && couponPlayRecord.hasNotifications
                notifications
            }
            10 -> {
                val modelState = lazyValue.value as ModelState?
                modelState != null && modelState.state.enabled
            }
            11 -> {
                val current = lazyValue.value as NavArguments?
                current != null
            }
            12 -> {
                val loadState = lazyValue.value as LoadState?
                val value = when (loadState) {
                    is Loaded -> loadState.value
                    is InProgressState -> loadState.previous
                    else -> null
                }
                (value as Match?)?.status == Status2.After
            }
            13 -> {
                val loadState = lazyValue.value as LoadState?
                val value = when (loadState) {
                    is Loaded -> loadState.value
                    is InProgressState -> loadState.previous
                    else -> null
                }
                (value as Match?)?.score?.value
            }
            14 -> {
                val loadState = lazyValue.value as LoadState?
                if (loadState == null) {
                    ErrorReporter3.unexpectedBranch()
                    null
                } else {
                    when (loadState) {
                        is Empty -> Empty(null)
                        is InProgressState -> {
                            val previous = loadState.previous
                            val matchInfo = if (previous != null) ComposeUtils5.toMatchInfo(previous as Match) else null
                            InProgressState(matchInfo)
                        }
                        is CancelResult -> loadState
                        is Loaded -> Loaded(ComposeUtils5.toMatchInfo(loadState.value as Match))
                        else -> {
                            ErrorReporter3.unexpectedBranch()
                            null
                        }
                    }
                }
            }
            15 -> {
                val loadState = lazyValue.value as LoadState?
                if (loadState == null) {
                    ErrorReporter3.unexpectedBranch()
                    null
                } else {
                    // Same state mapping as kind 14, but the payload becomes the match's
                    // tournament.
                    when (loadState) {
                        is Empty -> Empty(null)
                        is InProgressState -> {
                            val previous = loadState.previous
                            InProgressState(if (previous != null) (previous as Match).tournament else null)
                        }
                        is CancelResult -> loadState
                        is Loaded -> Loaded((loadState.value as Match).tournament)
                        else -> {
                            ErrorReporter3.unexpectedBranch()
                            null
                        }
                    }
                }
            }
            16 -> {
                val loadState = lazyValue.value as LoadState?
                val value = when (loadState) {
                    is Loaded -> loadState.value
                    is InProgressState -> loadState.previous
                    else -> null
                }
                (value as MatchDetails?)?.stadium?.name
            }
            17 -> {
                val loadState = lazyValue.value as LoadState?
                if (loadState == null) {
                    ErrorReporter3.unexpectedBranch()
                    null
                } else {
                    // Same state mapping as kind 14 with the MatchDetails summary as payload; kind
                    // 21 uses this mapping as well.
                    when (loadState) {
                        is Empty -> Empty(null)
                        is InProgressState -> {
                            val previous = loadState.previous
                            InProgressState(if (previous != null) (previous as MatchDetails).summary else null)
                        }
                        is CancelResult -> loadState
                        is Loaded -> Loaded((loadState.value as MatchDetails).summary)
                        else -> {
                            ErrorReporter3.unexpectedBranch()
                            null
                        }
                    }
                }
            }
            // True only when the number equals 0.0f exactly, so 0.0001f gives false.
            18 -> (lazyValue.value as Number).toFloat() == 0.0f
            19 -> (lazyValue.value as User).settings.eventLoggerEnabled
            20 -> (lazyValue.value as Settings).news.enabled
            21 -> {
                val loadState = lazyValue.value as LoadState?
                if (loadState == null) {
                    ErrorReporter3.unexpectedBranch()
                    null
                } else {
                    when (loadState) {
                        is Empty -> Empty(null)
                        is InProgressState -> {
                            val previous = loadState.previous
                            InProgressState(if (previous != null) (previous as MatchDetails).summary else null)
                        }
                        is CancelResult -> loadState
                        is Loaded -> Loaded((loadState.value as MatchDetails).summary)
                        else -> {
                            ErrorReporter3.unexpectedBranch()
                            null
                        }
                    }
                }
            }
            22 -> {
                val loadState = lazyValue.value as LoadState?
                if (loadState == null) {
                    ErrorReporter3.unexpectedBranch()
                    null
                } else {
                    // Same mapping as kind 14: the Match becomes match info.
                    when (loadState) {
                        is Empty -> Empty(null)
                        is InProgressState -> {
                            val previous = loadState.previous
                            InProgressState(if (previous != null) ComposeUtils5.toMatchInfo(previous as Match) else null)
                        }
                        is CancelResult -> loadState
                        is Loaded -> Loaded(ComposeUtils5.toMatchInfo(loadState.value as Match))
                        else -> {
                            ErrorReporter3.unexpectedBranch()
                            null
                        }
                    }
                }
            }
            // True only for a Loaded state; null or any other state gives false.
            23 -> lazyValue.value is Loaded
            // Keeps, in list order, the NavArguments whose destination name is exactly
            // "composable"; an empty list gives an empty list.
            24 -> (lazyValue.value as List<*>).filter { (it as NavArguments).destination.name == "composable" }
            // Kinds 25 and 26 convert the same way, from any Number to Float.
            25 -> (lazyValue.value as Number).toFloat()
            26 -> (lazyValue.value as Number).toFloat()
            27 -> (lazyValue.value as CurrentTheme).isInDarkMode
            28 -> (lazyValue.value as CurrentTheme).colors
            else -> (lazyValue.value as CurrentTheme).shapes
        }
    }
}

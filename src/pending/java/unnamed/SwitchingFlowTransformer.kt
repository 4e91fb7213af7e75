/*
 * Turns each value from an upstream flow into what a downstream collector receives, using a branch
 * picked by the mode byte given at construction. Most branches cast the incoming value to the type
 * they expect. They then forward a derived value, forward the value only when a condition holds,
 * or drop it. So the type that reaches downstream depends wholly on the mode. The instance holds
 * only its two constructor values, so each emit call is handled on its own, and any mode not
 * matched by a numbered branch falls through to the readiness check at the end.
 */
package unnamed

/**
 * A flow collector whose mode selects how each value is converted or filtered before it is passed downstream.
 */
public class SwitchingFlowTransformer(
    val downstream: FlowCollectorScope,
    val mode: Byte,
) : FlowCollectorScope {

    /**
     * Fixes the mode at 3, the branch that looks up the current route through ItemResolver.
     */
    constructor(downstream: FlowCollectorScope, resolver: ItemResolver) : this(downstream, 3)

    override suspend fun emit(value: Any?) {
        // Byte.toInt keeps the sign, so a negative mode matches no numbered branch and reaches the
        // final else.
        when (mode.toInt()) {
            0 -> {
                val settings = value as AdsSettings
                // Settings with an empty userId are dropped instead of forwarded.
                if (settings.userId.isNotEmpty()) {
                     downstream.emit(settings)
                }
            }
            1 -> {
                val settings = value as AdsSettings
                // Always emits a Boolean, so downstream sees false rather than silence when
                // capping is off or userId is empty.
                val shouldEmit = settings.cappingEnabledPending && settings.userId.isNotEmpty()
                downstream.emit(shouldEmit)
            }
            2 -> {
                val args = value as NavArguments
                val result = args.target
                downstream.emit(result)
            }
            3 -> {
                val dataFlow = value as DataFlow
                val found = ItemResolver.resolve(dataFlow.current.destination.route as String)
                // A route that resolves to null produces no emission.
                if (found != null) {
                     downstream.emit(found)
                }
            }
            4 -> {
                val user = value as User
                downstream.emit(user.account)
            }
            5 -> {
                val settings = value as Settings
                // Only values that differ from a freshly constructed Settings() go downstream, so
                // the default instance is filtered out.
                if (settings != Settings()) {
                     downstream.emit(settings)
                }
            }
            6 -> {
                val pair = value as ListenerDisposerSource
                // The key joins the formatted type and the id with an underscore.
                val key = KeyStrings.concat(KeyFormatter.format(pair.type), "_", pair.id)
                downstream.emit(key)
            }
            7 -> {
                val mark = value as Ranges
                // This packed value marks a size that is not specified
                val timeUnit = if (mark.packedValue == 9205357640488583168L) {
                    SizeSpec.Unspecified
                } else if (mark.width >= 0.5f && mark.height >= 0.5f) {
                    val width = mark.width
                    // A finite side is rounded to a fixed pixel dimension, and an infinite side
                    // becomes Dimensions.Undefined, so a single SizeSpec can mix both.
                    val horizontal = if (width.isFinite()) {
                        FixedDimension(PixelMath.round(mark.width))
                    } else {
                        Dimensions.Undefined
                    }
                    val height = mark.height
                    val vertical = if (height.isFinite()) {
                        FixedDimension(PixelMath.round(mark.height))
                    } else {
                        Dimensions.Undefined
                    }
                    SizeSpec(horizontal, vertical)
                } else {
                    null
                }
                if (timeUnit != null) {
                     downstream.emit(timeUnit)
                }
            }
            8 -> {
                val settings = value as AdsSettings
                val betting = settings.betting
                val country = settings.country
                var advancedConditions = false

                // Only for NL and ES, and only once 180 days have passed since the opt-in date
                if (settings.cappingEnabledPending &&
                    (kotlin.text.c.i(country, "NL") || kotlin.text.c.i(country, "ES"))
                ) {
                    // For NL, opting out blocks the advanced conditions. For ES this check is
                    // always false, so only completion and elapsed time matter.
                    val isCountryRestricted = settings.cappingEnabledPending && kotlin.text.c.i(country, "NL") &&
                            betting.optedOut
                    if (!isCountryRestricted && !betting.completed) {
                        val elapsed = AppClock.instance.now().since(betting.dateOfOptIn)
                        // The comparison is inclusive, so exactly 180 days since the opt-in date
                        // already counts.
                        if (elapsed >= TimeSpans.of(180, TimeSpanUnit.DAYS)) {
                            advancedConditions = true
                        }
                    }
                }
                // False is emitted whenever any earlier check fails, so every input yields one
                // Boolean.
                downstream.emit(advancedConditions)
            }
            9 -> {
                val settings = value as AdsSettings
                downstream.emit(settings.isEligibleRegion)
            }
            10 -> {
                val result = value as ContentHolder
                val path = result.state.flow as EventFlow
                val mapped = MappedFlow(path, ContentAction(result, null, 6))
                val chained = ChainedFlow(mapped, ContentStartAction(result, null), 0)
                val ctx = result.source
                // The chained flow is only wrapped in a FlowRef and handed downstream. Nothing is
                // collected here.
                val emittingState = FlowRef(chained, ctx.receiver, ctx.listener, ContentCallback(result, 29))
                downstream.emit(emittingState)
            }
            11 -> {
                val bettingData = value as List<*>
                // Emits how many list entries match the default filter's predicate, such as 2 for
                // a list of five where two match.
                val count = bettingData.count(ItemFilter.DEFAULT.predicate)
                downstream.emit(count)
            }
            12 -> {
                val action = value as LoadAction
                downstream.emit(LoadActionEvent(action))
            }
            13 -> {
                val page = value as EntryCollection
                downstream.emit(EntryCollectionEvent(page))
            }
            14 -> {
                val wrapper = value as NullableResult<*>?
                val innerValue = when (wrapper) {
                    is Empty -> Empty<Any?>(null)
                    is SuccessResult -> {
                        // A SuccessResult is mapped here, but only Loaded survives the next step,
                        // so it still ends as Defaults.EMPTY.
                        SuccessResult((wrapper.value as Page?)?.items)
                    }
                    is Loaded -> {
                        Loaded((wrapper.value as Page).items)
                    }
                    is CancelResult -> {
                        wrapper
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Empty, SuccessResult and CancelResult all collapse to Defaults.EMPTY, so
                // downstream never sees the wrapper itself.
                val rawValue = if (innerValue is Loaded) {
                    innerValue.value
                } else {
                    Defaults.EMPTY
                }
                downstream.emit(rawValue)
            }
            15 -> {
                val rawOms = (value as Settings)._oms
                downstream.emit(rawOms)
            }
            16 -> {
                val streamMapState = (value as Settings)._oms
                downstream.emit(streamMapState)
            }
            17 -> {
                val p = value as Pair<*, *>
                val second = p.second
                if (second != null) {
                     downstream.emit(second)
                }
            }
            18 -> {
                val map = value as Map<*, *>
                val keys = map.keys
                downstream.emit(keys)
            }
            19 -> {
                val items = value as List<ExpertCoupon>
                // A LinkedHashSet keeps ids in first-seen order and collapses duplicates. For
                // example, coupons with ids a, b, a give the set a, b.
                val set = items.mapTo(LinkedHashSet()) { it.id }
                downstream.emit(set)
            }
            20 -> {
                val rawP = (value as NavArguments).origin
                downstream.emit(rawP)
            }
            21 -> {
                val version = (value as User).mappings.primary
                downstream.emit(version)
            }
            22 -> {
                val e = (value as User).mappings.secondary
                downstream.emit(e)
            }
            23 -> {
                val stateValue = value as ValueHolder
                when (stateValue) {
                    is FailedValue -> throw stateValue.error
                    is LoadedValue -> downstream.emit(stateValue.value)
                    is UninitializedValue, is ClosedValue, is PendingValue ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            24 -> {
                val settingsVal = value as NavArguments
                // Arguments equal to NavArguments.DEFAULT are suppressed.
                if (settingsVal != NavArguments.DEFAULT) {
                     downstream.emit(settingsVal)
                }
            }
            25 -> {
                // Passes values through unchanged but drops nulls.
                if (value != null) {
                    downstream.emit(value)
                }
            }
            26 -> {
                val legs = value as List<*>
                // The limit is strict. For example, four legs emit true and five emit false.
                val letVar = legs.size < 5
                downstream.emit(letVar)
            }
            27 -> {
                val letVar = (value as Settings).enabled
                downstream.emit(letVar)
            }
            28 -> {
                val wrapper = value as NullableResult<*>?
                val innerValue = when (wrapper) {
                    is Empty -> Empty<Any?>(null)
                    is SuccessResult -> {
                        SuccessResult(wrapper.value?.let { it is CBLL })
                    }
                    is Loaded -> {
                        // Emits true only when a Loaded wrapper's value is a CBLL. Any other
                        // wrapper state emits false via the fallback below.
                        Loaded(wrapper.value is CBLL)
                    }
                    is CancelResult -> {
                        wrapper
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val rawValue = if (innerValue is Loaded) {
                    innerValue.value
                } else {
                    false
                }
                downstream.emit(rawValue)
            }
            else -> {
                // Starts false so that a null wrapper, a wrapper in any state other than Loaded or
                // SuccessResult, or a missing summary all emit false.
                var allCouponsReady = false
                val accountAuthInfoWrapper = value as NullableResult<MatchDetails?>?

                val accountAuthInfo = if (accountAuthInfoWrapper != null) {
                    when (accountAuthInfoWrapper) {
                        is Loaded -> accountAuthInfoWrapper.value
                        is SuccessResult -> accountAuthInfoWrapper.value
                        else -> null
                    }
                } else {
                    null
                }

                if (accountAuthInfo != null) {
                    val markets = accountAuthInfo.summary
                    if (markets != null) {
                        // Both the primary and secondary markets must be ready. One ready side
                        // alone still emits false.
                        if (markets.primary.ready && markets.secondary.ready) {
                            allCouponsReady = true
                        }
                    }
                }

                downstream.emit(allCouponsReady)
            }
        }
    }
}

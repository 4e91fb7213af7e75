/*
 * Wraps five fetch calls on FetchService.client as two-argument suspend lambdas, with the variant
 * byte choosing which call runs and which key type invoke expects. invoke casts the key, makes a
 * fresh copy through create that stores the key and completion, then runs invokeSuspend on it.
 * Each branch clears argument, sets resumed and issues its request with this as the continuation.
 * A direct value, or the later result after a COROUTINE_SUSPENDED return, is wrapped in sq9 and
 * returned.
 */
package unnamed

/**
 * Suspend lambda that issues one of the fetch requests of [FetchService].
 * [variant] selects the request and the type of the argument; the outcome of
 * the request is handed back wrapped in a result.
 */
class FetchSuspendLambda(
    @JvmField val service: FetchService,
    completion: fc2?,
    @JvmField val variant: Byte,
) : t6b(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Switches invokeSuspend to the resumption branch, which takes field a of the incoming sq9
     * result instead of fetching again.
     */
    @JvmField
    var resumed: Boolean = false

    /**
     * Holds the request key until the fetch starts; it is cleared before the call, so a suspended
     * copy no longer references the key.
     */
    @JvmField
    var argument: Any? = null

    override fun create(value: Any?, completion: fc2): fc2 {
        val variant = this.variant
        val service = this.service
        // Copies share service and take the new completion; variants above 3 become 4, so for
        // example variant 9 yields a copy that runs the competition fetch.
        return when (variant.toInt()) {
            0 -> {
                val lambda = FetchSuspendLambda(service, completion, 0)
                lambda.argument = value
                lambda
            }
            1 -> {
                val lambda = FetchSuspendLambda(service, completion, 1)
                lambda.argument = value
                lambda
            }
            2 -> {
                val lambda = FetchSuspendLambda(service, completion, 2)
                lambda.argument = value
                lambda
            }
            3 -> {
                val lambda = FetchSuspendLambda(service, completion, 3)
                lambda.argument = value
                lambda
            }
            else -> {
                val lambda = FetchSuspendLambda(service, completion, 4)
                lambda.argument = value
                lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The key must match the variant: RequestKey for 0, MediaKey for 1, z2c for 2,
        // TransfersKey for 3 and CompetitionType otherwise; a mismatch throws ClassCastException
        // here, while null passes these casts.
        return when (variant.toInt()) {
            0 -> (create(p1 as RequestKey?, p2 as fc2) as FetchSuspendLambda).invokeSuspend(Unit)
            1 -> (create(p1 as MediaKey?, p2 as fc2) as FetchSuspendLambda).invokeSuspend(Unit)
            2 -> (create(p1 as z2c?, p2 as fc2) as FetchSuspendLambda).invokeSuspend(Unit)
            3 -> (create(p1 as TransfersKey?, p2 as fc2) as FetchSuspendLambda).invokeSuspend(Unit)
            else -> (create(p1 as CompetitionType?, p2 as fc2) as FetchSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val service = this.service
        return when (variant.toInt()) {
            0 -> {
                val ctx = argument as RequestKey?
                val suspended = qh2.COROUTINE_SUSPENDED
                val resumed = this.resumed
                val value: Any?
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q49.E(result)
                    // On resumption the incoming result is an sq9; its field a is taken and
                    // wrapped again below, so both paths return the same shape.
                    value = (result as sq9).a
                } else {
                    q49.E(result)
                    val client = service.client
                    argument = null
                    this.resumed = true
                    // A null RequestKey is passed through unchanged, since this branch has no null
                    // check.
                    value = ButtonBar.fetch(client, ctx, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                sq9(value)
            }
            1 -> {
                val key = argument as MediaKey?
                val suspended = qh2.COROUTINE_SUSPENDED
                val resumed = this.resumed
                val value: Any?
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q49.E(result)
                    value = (result as sq9).a
                } else {
                    q49.E(result)
                    // The MediaKey must be non-null here; null throws NullPointerException.
                    val ids = key!!.ids
                    val cursor = key.cursor
                    val client = service.client
                    // This branch asks for news and video items together, in that order, whatever
                    // the key holds.
                    val types = listOf(MediaDataType.News, MediaDataType.Video)
                    argument = null
                    this.resumed = true
                    value = MediaRequests.fetchMedia(client, types, ids, cursor, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                sq9(value)
            }
            2 -> {
                val triple = argument as z2c?
                val suspended = qh2.COROUTINE_SUSPENDED
                val resumed = this.resumed
                val value: Any?
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q49.E(result)
                    value = (result as sq9).a
                } else {
                    q49.E(result)
                    // The z2c triple supplies the calendar id in a, the match id in b and the home
                    // flag in c; values of other types fail these casts.
                    val competitionId = triple!!.a as CalendarId
                    val matchId = triple.b as String
                    val isHome = triple.c as Boolean
                    val client = service.client
                    argument = null
                    this.resumed = true
                    // The market key is fixed to "match_result:fulltime" for every call from this
                    // variant.
                    value = CoroutineBridge.fetchStringResponse(client, competitionId, matchId, isHome, "match_result:fulltime", this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                sq9(value)
            }
            3 -> {
                val params = argument as TransfersKey?
                val suspended = qh2.COROUTINE_SUSPENDED
                val resumed = this.resumed
                val value: Any?
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q49.E(result)
                    value = (result as sq9).a
                } else {
                    q49.E(result)
                    val client = service.client
                    // The TransfersKey must be non-null; its eight filter and paging fields are
                    // forwarded in this order.
                    val hotOnly = params!!.hotOnly
                    val statusFilter = params.statusFilter
                    val contactExtensionFilter = params.contactExtensionFilter
                    val sortBy = params.sortBy
                    val playerIds = params.playerIds
                    val teamIds = params.teamIds
                    val tournamentIds = params.tournamentIds
                    val pageKey = params.pageKey
                    argument = null
                    this.resumed = true
                    value = AppUtils9.fetchAndDeserialize(
                        client,
                        hotOnly,
                        statusFilter,
                        contactExtensionFilter,
                        sortBy,
                        playerIds,
                        teamIds,
                        tournamentIds,
                        pageKey,
                        this,
                    )
                    if (value === suspended) {
                        return suspended
                    }
                }
                sq9(value)
            }
            else -> {
                val competitionId = argument as CompetitionType?
                val suspended = qh2.COROUTINE_SUSPENDED
                val resumed = this.resumed
                val value: Any?
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q49.E(result)
                    value = (result as sq9).a
                } else {
                    q49.E(result)
                    val client = service.client
                    argument = null
                    this.resumed = true
                    // Unlike variants 1 to 3, a null CompetitionType is forwarded as is.
                    value = CompetitionMapper.fetchCompetitionData(client, competitionId, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                sq9(value)
            }
        }
    }
}

/*
 * Runs one of several small transformations chosen by kind: set sizes, list filters and sorts, a
 * coupon selection summary, a user payload, a preferences merge, and a merge of default request
 * settings into an HTTP request. invoke never runs a body on the receiving instance. It builds a
 * fresh instance with the same kind, stores the first two arguments in payload and argument,
 * treats the third as the completion, and calls invokeSuspend(Unit) directly. invokeSuspend reads
 * only those two fields, so they must be set before it runs.
 */
package unnamed

import android.os.Build
import kotlin.Pair
import kotlin.Unit

/** Several suspend lambda bodies compiled into one class; [kind] selects which body runs. */
class SuspendDispatchLambda : SuspendLambda3, TriFunction<Any?, Any?, Any?, Any?> {
    /**
     * Fixed at construction; invoke passes it on to each new instance, so a lambda runs the same
     * body on every call.
     */
    val kind: Byte
    /**
     * Set by invoke just before invokeSuspend. For most kinds it holds invoke's first parameter,
     * but kinds 4 and 10 put the first parameter in argument instead.
     */
    var payload: Any? = null
    /**
     * For kind 7 this holds the ShellState defaults from the constructor, and invoke hands it to
     * the new instance in place of its second parameter.
     */
    var argument: Any? = null
    constructor(arity: Int, completion: CoroutineCompletion?, kind: Byte) : super(arity, completion) { this.kind = kind }
    /**
     * Used for kind 7 only; the defaults travel in argument, so invoke's second parameter is
     * ignored for this kind.
     */
    constructor(defaults: ShellState, completion: CoroutineCompletion?) : super(3, completion) { this.kind = 7; this.argument = defaults }
    /**
     * p3 must be a CoroutineCompletion or null, or the cast fails. The result is whatever
     * invokeSuspend returns for the new instance's kind.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0.toByte() -> { val rb = SuspendDispatchLambda(3, p3 as CoroutineCompletion?, kind)
            rb.payload = p1; rb.argument = p2; rb.invokeSuspend(Unit) }
        1.toByte() -> { val rb = SuspendDispatchLambda(3, p3 as CoroutineCompletion?, kind)
            rb.payload = p1; rb.argument = p2; rb.invokeSuspend(Unit) }
        2.toByte() -> { val rb = SuspendDispatchLambda(3, p3 as CoroutineCompletion?, kind)
            rb.payload = p1; rb.argument = p2; rb.invokeSuspend(Unit) }
        3.toByte() -> { val rb = SuspendDispatchLambda(3, p3 as CoroutineCompletion?, kind)
            rb.payload = p1; rb.argument = p2; rb.invokeSuspend(Unit) }
        4.toByte() -> { val rb = SuspendDispatchLambda(3, p3 as CoroutineCompletion?, kind)
            // Parameter order is reversed here: p1 becomes argument (the map of groups) and p2
            // becomes payload (the item list).
            rb.argument = p1; rb.payload = p2; rb.invokeSuspend(Unit) }
        5.toByte() -> { val rb = SuspendDispatchLambda(3, p3 as CoroutineCompletion?, kind)
            rb.payload = p1; rb.argument = p2; rb.invokeSuspend(Unit) }
        6.toByte() -> { val rb = SuspendDispatchLambda(3, p3 as CoroutineCompletion?, kind)
            rb.payload = p1; rb.argument = p2; rb.invokeSuspend(Unit) }
        7.toByte() -> { val rb = SuspendDispatchLambda(argument as ShellState, p3 as CoroutineCompletion?)
            rb.payload = p1; rb.invokeSuspend(Unit) }
        8.toByte() -> { val rb = SuspendDispatchLambda(3, p3 as CoroutineCompletion?, kind)
            rb.payload = p1; rb.argument = p2; rb.invokeSuspend(Unit) }
        9.toByte() -> { val rb = SuspendDispatchLambda(3, p3 as CoroutineCompletion?, kind)
            rb.payload = p1; rb.argument = p2; rb.invokeSuspend(Unit) }
        10.toByte() -> { val rb = SuspendDispatchLambda(3, p3 as CoroutineCompletion?, kind)
            // Reversed as in kind 4: p1 is the Match and p2 the ranking list.
            rb.argument = p1; rb.payload = p2; rb.invokeSuspend(Unit) }
        else -> { val rb = SuspendDispatchLambda(3, p3 as CoroutineCompletion?, kind)
            rb.payload = p1; rb.argument = p2; rb.invokeSuspend(Unit) }
    }

    /**
     * Each branch first hands id to throwOnFailure, then casts payload and argument to the types
     * it expects; a mismatched type raises ClassCastException.
     */
    override fun invokeSuspend(id: Any?): Any? {
        return when (kind) {
            0.toByte() -> { val markers = payload as List<SettingsMarker>; val settings = argument as TeamNotificationSettings
                // Marker ids are gathered into a HashSet, so a repeated id counts once before
                // being combined with settings.ids. The branch returns the combined set's size as
                // an Int.
                AppHelpers2.throwOnFailure(id); SetUtils.combine(markers.fold(HashSet<Long>(), { a, b ->
                a.add(b.id); a }), settings.ids).size
            }
            // Yields null when the request has no attribute under AttributeKeyHolder.key.
            // Otherwise it yields a HeaderFactory built from requestLike, the execution context
            // and that attribute.
            1.toByte() -> { val request = payload as ClientConfig; val requestLike = argument as RequestLike
                AppHelpers2.throwOnFailure(id)
                (request.attributes.getOrNull(AttributeKeyHolder.key) as HeaderSource?)?.let { HeaderFactory(requestLike, request.executionContext, it) }
            }
            2.toByte() -> { val matches = payload as List<MatchProto>; val gender = argument as Gender
                AppHelpers2.throwOnFailure(id); matches.filter { it.gender == gender }
            }
            3.toByte() -> { val scope = payload as TeamScope; val record = argument as CouponPlayRecord?
                AppHelpers2.throwOnFailure(id)
                // The view orders teams by TeamOrderings.defaultOrder, while the names, title and
                // counts below follow the order of scope.teams.
                val teams = scope.teams; val view = TeamListMapper.map(teams, TeamOrderings.defaultOrder)
                // Without a record every team starts with no selections. allSelected is then false
                // unless there are no teams, combinations is 1 and the total is 0.
                val selections: Map<Long, Set<*>> = record?.selectionsById() ?: emptyMap()
                val selection = ClientUtils.createSelection(scope, ComposeLambda3(selections, 6.toByte()), 1, 1)
                // LinkedHashSet drops null and repeated names while keeping first-seen order, so
                // the title and joined text list each name once.
                val names = teams.mapNotNullTo(LinkedHashSet<String>()) { it.name }
                val joined = names.joinToString(", ")
                // First name plus the number of further names, e.g. "A +2"
                val title = if (1 < names.size) "${names.first()} +${names.size - 1}" else names.firstOrNull() ?: ""
                val header = ListenerDisposerStub(title, joined)
                val filled = selections.filterValues { it.isNotEmpty() }
                // True only when every team id has a non-empty selection set; a team missing from
                // the map, or mapped to an empty set, makes it false.
                val allSelected = filled.keys.containsAll(teams.map { it.id })
                // Empty groups are dropped so they do not turn the product into zero; sizes [2, 0,
                // 3] give counts [2, 3] and combinations 6.
                val counts = selections.values.map { it.size }.filter { it > 0 }
                val combinations = counts.fold(1, { x, y -> x * y })
                // A missing limit allows any number of combinations. A missing selectionLimit
                // makes maxPerGroup Int.MAX_VALUE, so no group counts as full.
                val maxCombinations = scope.maxCombinations ?: Long.MAX_VALUE
                val maxPerGroup = scope.selectionLimit?.let { ComposeContent.countOf(it) } ?: Int.MAX_VALUE
                // After the flag come the price (combinations times unitPrice), the number of
                // groups at the per-group limit, the number with two or more but fewer than the
                // limit, and the total. Counts [2, 3] with limit 3 give one full group, one
                // partial group and a total of 5.
                val stats = ClientProxy(selections, allSelected, combinations <= maxCombinations, combinations * scope.unitPrice, counts.count { it == maxPerGroup }, counts.count { it in 2 until maxPerGroup }, counts.sum())
                // The second summary passes null in place of the selection, so it leaves out the
                // current choices.
                val summary = ComposeInternals.summarize(view, record, selection); val plainSummary = ComposeInternals.summarize(view, record, null)
                StateHolder(view, header, stats, selection, summary, plainSummary)
            }
            4.toByte() -> { val groups = argument as Map<*, *>; val items = payload as List<Any?>
                // Items come first, followed by the map's values in the map's iteration order.
                AppHelpers2.throwOnFailure(id); items + groups.values }
            5.toByte() -> { val config = payload as NullableConfig; val result = argument as NullableResult?
                AppHelpers2.throwOnFailure(id)
                // Only Cancelled and Success results carry items; any other result, or null, leads
                // to sorting an empty list.
                val items = when (result) { is Cancelled -> result.items; is Success -> result.items; else -> null } as List<*>?
                val source = items ?: emptyList<Any?>()
                source.sortedWith(ComparatorLambda(ComparatorLambda(config, 0.toByte()), 1.toByte()))
            }
            6.toByte() -> { val config = payload as NullableConfig; val pair = argument as Pair<List<LocationMarker>, List<*>>
                AppHelpers2.throwOnFailure(id)
                // Only markers whose status passes QueryTool.matches are kept, and they go after
                // every entry of the second list. sortedWith is stable, so entries that compare
                // equal keep that order.
                val matching = pair.first.filter { QueryTool.matches(it.status) }
                val combined = pair.second + matching
                combined.sortedWith(ChainedComparator(ComparatorLambda(SelectorLambda(8.toByte()), 2.toByte()), ComparatorFactory.byConfig(config)))
            }
            // Merges the ShellState defaults into the request held by context.subject. Headers are
            // merged first, then the URL, then attributes; finally the request headers are
            // replaced, the change is logged and Unit is returned.
            7.toByte() -> { val context = payload as StateFlowHolder2
                AppHelpers2.throwOnFailure(id)
                // Captured before any change so the trace log can show the URL as it was.
                val originalUrl = (context.subject as ClientConfig).url.toString()
                val builder = ScreenEvent(); val defaults = argument as ShellState; val headers = builder.headers
                val headerValues = headers.values as MutableMap<String, List<String>>
                val request = context.subject as ClientConfig; RequestBuilderHelper.appendAll(headers, request.headers)
                // The snapshot is taken before defaults.block runs. requestHeaders therefore holds
                // only the request's own headers, while headers also holds whatever the block
                // adds.
                val requestHeaders = headers.build(); defaults.block.invoke(builder)
                // The request's own header values go first, followed by default values not already present (except Cookie)
                for (entry in requestHeaders.entries()) {
                    val key = entry.key as String; val values = entry.value as List<String>
                    val existing = headers.getAll(key)
                    // If the block removed the key, the request's values are put back as they
                    // were.
                    if (existing == null) {
                        headers.appendAll(key, values)
                        continue
                    }
                    // Cookie, and keys whose values did not change, stay as the block left them.
                    // Example: request Accept [a] becomes [a, b] after the block; the key is
                    // cleared, a is added, then b, which is not yet present, giving [a, b] with
                    // the request value first.
                    if (existing != values && key != "Cookie") {
                        headerValues.remove(key)
                        headers.appendAll(key, values)
                        val added = headerValues[key]?.toSet() ?: emptySet()
                        headers.appendAll(key, existing.filter { it !in added })
                    }
                }
                val defaultUrl = builder.url.build()
                val protocol = defaultUrl.protocol
                val pluginKey = ShellState.key
                val current = request.url
                // A request without a protocol takes the default's protocol.
                if (current.protocol == null) {
                    current.protocol = protocol
                }
                // Only a request with an empty host is rebuilt from the default URL. A request
                // with its own host keeps its URL, apart from the protocol set above.
                if (current.host.length <= 0) {
                    val target = RequestConfig()
                    target.protocol = protocol
                    target.host = defaultUrl.host
                    // A specified port of 0 means none was given, so the protocol's default port
                    // is used; a non-zero request port replaces it below.
                    target.port = defaultUrl.specifiedPort.takeIf { it != 0 } ?: defaultUrl.defaultProtocol.defaultPort
                    UrlPathHelper.setEncodedPath(target, defaultUrl.encodedPath)
                    target.encodedUser = defaultUrl.encodedUser
                    target.encodedPassword = defaultUrl.encodedPassword
                    val query = HttpUrlBuilder(5.toByte())
                    query.appendAllFrom(ParserUtils.parseQuery(defaultUrl.encodedQuery))
                    target.parameters = query
                    target.encodedParameters = MultiRoleHolder(query, 14.toByte())
                    target.encodedFragment = defaultUrl.encodedFragment
                    target.trailingQuery = defaultUrl.trailingQuery
                    // The request's protocol wins over the default one copied above.
                    target.protocol = current.protocol
                    val requestPort = current.port
                    if (requestPort != 0) {
                        target.port = requestPort
                    }
                    var segments = target.encodedPathSegments
                    val requestSegments = current.encodedPathSegments
                    if (!requestSegments.isEmpty()) {
                        // An empty first segment means the request path is absolute
                        if (segments.isEmpty() || requestSegments.first().length == 0) {
                            segments = requestSegments
                        } else {
                            // For a relative request path, the last default segment is dropped and
                            // the request segments are appended: default [a, b, c] with request
                            // [d] gives [a, b, d]. The capacity is sized for exactly that.
                            val merged = KeyFormat(segments.size + requestSegments.size - 1)
                            for (index in 0 until segments.size - 1) {
                                merged.add(segments[index])
                            }
                            merged.addAll(requestSegments)
                            segments = ObjectLists.withDefault(merged)
                        }
                    }
                    target.encodedPathSegments = segments
                    // A request fragment replaces the default one only when it is non-empty.
                    if (current.encodedFragment.length > 0) {
                        target.encodedFragment = current.encodedFragment
                    }
                    // Default parameters are saved before target takes the request's parameters.
                    // Afterwards only default keys the request lacks are appended, so a request
                    // value for a key fully replaces the default one.
                    val savedParameters = HttpUrlBuilder(5.toByte())
                    RequestBuilderHelper.appendAll(savedParameters, target.parameters)
                    val requestParameters = current.parameters
                    target.parameters = requestParameters
                    target.encodedParameters = MultiRoleHolder(requestParameters, 14.toByte())
                    for (entry in savedParameters.entries()) {
                        val key = entry.key as String; val values = entry.value as List<String>
                        if (!target.parameters.contains(key)) {
                            target.parameters.appendAll(key, values)
                        }
                    }
                    RequestBuilderHelper.takeFrom(current, target)
                }
                val builderAttributes = builder.attributes
                for (key in builderAttributes.asMap().keys.toList()) {
                    val capabilitiesKey = EngineCapabilitiesType.key
                    // The engine-capabilities map is merged entry by entry, keeping any capability
                    // the request already set. Every other attribute is copied only when the
                    // request lacks that key.
                    if (key == capabilitiesKey) {
                        val capabilities = request.attributes.computeIfAbsent(capabilitiesKey, DefaultValues2(2.toByte())) as MutableMap<EngineCapability, Any?>
                        for ((capability, value) in builderAttributes.get(capabilitiesKey) as Map<EngineCapability, Any?>) {
                            if (!capabilities.containsKey(capability)) {
                                capabilities[capability] = value
                            }
                        }
                        continue
                    }
                    if (!request.attributes.contains(key)) {
                        request.attributes.put(key, builderAttributes.get(key))
                    }
                }
                // Clearing first keeps request values from appearing twice, since the merged set
                // already contains them.
                request.headers.clear(); request.headers.appendAllFrom(headers.build())
                LoggerHolder.logger.trace("Applied DefaultRequest to $originalUrl. New url: ${request.url}")
                Unit
            }
            8.toByte() -> { val localeHolder = payload as UserLocaleHolder; val user = argument as User
                AppHelpers2.throwOnFailure(id)
                // The SDK level is read on each call and sent as a string alongside the fixed
                // platform name "Android".
                val sdkInt = Build.VERSION.SDK_INT
                val userId = user.userId
                val time = user.time
                val language = ContentScaleHelper.languageTag(localeHolder.locale)
                val country = localeHolder.locale.country
                val countryCode = localeHolder.countryCode
                val companion = UserPayload.Companion
                // The holder's countryCode fills both ipCountryCode and countryCode, while
                // deviceCountryCode comes from the locale's own country.
                UserPayload(userId, "731", time.toMillis(), "Android", sdkInt.toString(), MapUtils.of(
                    Pair("language", language),
                    Pair("ipCountryCode", countryCode),
                    Pair("deviceCountryCode", country),
                    Pair("countryCode", countryCode)
                ))
            }
            9.toByte() -> { val markers = payload as List<SettingsMarker2>; val source = argument as BooleanSource
                AppHelpers2.throwOnFailure(id); SetUtils.combine(markers.fold(HashSet<Long>(), { a, b ->
                a.add(b.id); a }), source.ids).size
            }
            10.toByte() -> { val match = argument as Match; val rankings = payload as List<Ranking>
                AppHelpers2.throwOnFailure(id)
                // Both teams need a ranking; if either is missing the result is empty, never a
                // single entry. find takes the first ranking per team, so later duplicates are
                // ignored.
                rankings.find { it.teamId() == match.homeTeam.id }.let { home ->
                    rankings.find { it.teamId() == match.awayTeam.id }.let { away ->
                        if (home != null && away != null) listOf(home, away)
                        else emptyList()
                    }
                }
            }
            else -> { AppHelpers2.throwOnFailure(id); val holder = payload as ThemeHolder; val prefs = argument as ThemePrefs
                // Only entries whose names are not yet stored are added, so values already in
                // prefs are not overwritten by holder values.
                val existingNames = prefs.asMap().keys.map { it.name }
                val missing = holder.readAll().filterKeys { it !in existingNames }
                val mutable = prefs.toMutablePreferences()
                for (entry in missing.entries) {
                    val key = entry.key; val value = entry.value
                    // Values of any other type, such as Double, are skipped. A Set is stored under
                    // a string-set key.
                    when (value) {
                        is Boolean -> mutable.set(PreferenceKey(key), value)
                        is Float -> mutable.set(PreferenceKey(key), value)
                        is Int -> mutable.set(PreferenceKey(key), value)
                        is Long -> mutable.set(PreferenceKey(key), value)
                        is String -> mutable.set(PreferenceKey(key), value)
                        is Set<*> -> mutable.set(AppHelpers2.stringSetKey(key), value as Set<String>)
                        else -> {}
                    }
                }
                // Returns the preferences built from prefs plus the added entries.
                mutable.toPreferences()
            }
        }
    }
}

/*
 * Converts LocalVariables to and from an encoder or decoder using a 23-element descriptor whose
 * element order fixes an index for every field. childSerializers, deserialize and serialize all
 * walk indices 0 to 22 in the same order, and must stay aligned with the names registered in init.
 * The serializers at positions 4, 5, 6, 9, 10 and 14 come from LocalVariables.lazyChildSerializers
 * in all three methods. deserialize collects values plus a presence bitmask and hands both to the
 * LocalVariables constructor. serialize writes only fields that differ from their compared values,
 * unless f(descriptor) is true.
 */
package unnamed

public object LocalVariablesSerializer : jv4 {
    /**
     * This is set once in init, and every method relies on that assignment having happened.
     */
    override val descriptor: vba

    /**
     * Returns one serializer per index in descriptor order, so position i here must match index i
     * in deserialize and serialize. The ts2.D-wrapped entries sit at 2, 7, 13, 20 and 21, the same
     * indices that deserialize reads with A and serialize writes with A after a null check.
     */
    override fun childSerializers(): Array<p46> {
        // Only slots 4, 5, 6, 9, 10 and 14 of lzs are read here, and the same slots are read in
        // deserialize and serialize.
        val lzs = LocalVariables.lazyChildSerializers
        return arrayOf<p46>(
            t11.a,
            PlayoffTreesSerializer,
            ts2.D(v0b.a),
            t11.a,
            lzs[4].value as p46,
            lzs[5].value as p46,
            lzs[6].value as p46,
            ts2.D(CalendarOddsConfigSerializer),
            ListSerializerHelper,
            lzs[9].value as p46,
            lzs[10].value as p46,
            PromotionsConfigSerializer,
            v0b.a,
            ts2.D(NullableListSerializer),
            lzs[14].value as p46,
            StringListSerializer,
            CouponsConfigSerializer,
            AbTestsSerializer,
            SentryConfigSerializer,
            ProgrammaticBlockSerializer,
            ts2.D(lv6.a),
            ts2.D(v0b.a),
            YamlSerializer
        )
    }

    /**
     * Fills 23 locals and records in flags which indices arrived. It returns null instead of an
     * object when an index outside 0..22 appears.
     */
    override fun deserialize(decoder: p33): Any? {
        val lzs = LocalVariables.lazyChildSerializers
        val cs: e22 = decoder.c(descriptor)
        // Bit i (1 shl i) is set when index i is read; for example, reading only indices 0 and 12
        // gives 1 or 4096 = 4097.
        var flags: Int
        // Booleans start false and every other local starts null; these are the values handed to
        // the constructor for any index that never arrives.
        var enableTvListings = false
        var playoffTrees: PlayoffTrees? = null
        var forcedThemeIdentifier: String? = null
        var enablePrebidRequests = false
        var suggestedPlayers: Set<String>? = null
        var playerTransfers: Set<String>? = null
        var bettingTvChannelsIds: Set<String>? = null
        var extendedOdds: CalendarOddsConfig? = null
        var matchOddsTab: MatchOddsConfig? = null
        var tournamentOdds: Set<String>? = null
        var appNews: List<String>? = null
        var promotions: PromotionsConfig? = null
        var promotionsLegals: String? = null
        var couponsV2: NullableConfig? = null
        var abTests: Map<String, String>? = null
        var customEntityHeadersV2: AppNewsConfig? = null
        var adSpaceConfiguration: CouponsConfig? = null
        var programmaticBlock: AbTests? = null
        var matchLineUpsHeader: SentryConfig? = null
        var adsConfiguration: ProgrammaticBlock? = null
        var bettingChannels: Long? = null
        var bettingRegulatoryText: String? = null
        var sentryConfig: SentrySettings? = null
        // When z() is true, every index is read exactly once in order 0..22 with null as the
        // previous value. flags then becomes 8388607, which is 2^23 - 1, so all 23 presence bits
        // are set.
        if (cs.z()) {
            // Indices 0 and 3 are read through B and index 12 through n, with no serializer; every
            // other index passes the serializer at the matching childSerializers position.
            enableTvListings = cs.B(descriptor, 0)
            playoffTrees = cs.t(descriptor, 1, PlayoffTreesSerializer, null) as PlayoffTrees?
            forcedThemeIdentifier = cs.A(descriptor, 2, v0b.a, null) as String?
            enablePrebidRequests = cs.B(descriptor, 3)
            suggestedPlayers = cs.t(descriptor, 4, lzs[4].value as p46, null) as Set<String>?
            playerTransfers = cs.t(descriptor, 5, lzs[5].value as p46, null) as Set<String>?
            bettingTvChannelsIds = cs.t(descriptor, 6, lzs[6].value as p46, null) as Set<String>?
            extendedOdds = cs.A(descriptor, 7, CalendarOddsConfigSerializer, null) as CalendarOddsConfig?
            matchOddsTab = cs.t(descriptor, 8, ListSerializerHelper, null) as MatchOddsConfig?
            tournamentOdds = cs.t(descriptor, 9, lzs[9].value as p46, null) as Set<String>?
            appNews = cs.t(descriptor, 10, lzs[10].value as p46, null) as List<String>?
            promotions = cs.t(descriptor, 11, PromotionsConfigSerializer, null) as PromotionsConfig?
            promotionsLegals = cs.n(descriptor, 12)
            couponsV2 = cs.A(descriptor, 13, NullableListSerializer, null) as NullableConfig?
            abTests = cs.t(descriptor, 14, lzs[14].value as p46, null) as Map<String, String>?
            customEntityHeadersV2 = cs.t(descriptor, 15, StringListSerializer, null) as AppNewsConfig?
            adSpaceConfiguration = cs.t(descriptor, 16, CouponsConfigSerializer, null) as CouponsConfig?
            programmaticBlock = cs.t(descriptor, 17, AbTestsSerializer, null) as AbTests?
            matchLineUpsHeader = cs.t(descriptor, 18, SentryConfigSerializer, null) as SentryConfig?
            adsConfiguration = cs.t(descriptor, 19, ProgrammaticBlockSerializer, null) as ProgrammaticBlock?
            bettingChannels = cs.A(descriptor, 20, lv6.a, null) as Long?
            bettingRegulatoryText = cs.A(descriptor, 21, v0b.a, null) as String?
            sentryConfig = cs.t(descriptor, 22, YamlSerializer, null) as SentrySettings?
            flags = 8388607
        } else {
            // Otherwise indices arrive in whatever order k yields them, so fields may be missing
            // or repeated, and flags records only what was seen.
            flags = 0
            var reading = true
            while (reading) {
                // Each pass handles one index, and -1 ends the loop so execution proceeds to b and
                // construction.
                val index: Int = cs.k(descriptor)
                when (index) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        enableTvListings = cs.B(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        // Passing the current value rather than null means a repeated index hands
                        // t the earlier result; the fast path has no earlier result, so it passes
                        // null.
                        playoffTrees = cs.t(descriptor, 1, PlayoffTreesSerializer, playoffTrees) as PlayoffTrees?
                        flags = flags or 2
                    }
                    2 -> {
                        // The result of A may be null, and the cast to String? accepts it; the
                        // same holds for indices 7, 13, 20 and 21.
                        forcedThemeIdentifier = cs.A(descriptor, 2, v0b.a, forcedThemeIdentifier) as String?
                        flags = flags or 4
                    }
                    3 -> {
                        enablePrebidRequests = cs.B(descriptor, 3)
                        flags = flags or 8
                    }
                    4 -> {
                        suggestedPlayers = cs.t(descriptor, 4, lzs[4].value as p46, suggestedPlayers) as Set<String>?
                        flags = flags or 16
                    }
                    5 -> {
                        playerTransfers = cs.t(descriptor, 5, lzs[5].value as p46, playerTransfers) as Set<String>?
                        flags = flags or 32
                    }
                    6 -> {
                        bettingTvChannelsIds = cs.t(descriptor, 6, lzs[6].value as p46, bettingTvChannelsIds) as Set<String>?
                        flags = flags or 64
                    }
                    7 -> {
                        extendedOdds = cs.A(descriptor, 7, CalendarOddsConfigSerializer, extendedOdds) as CalendarOddsConfig?
                        flags = flags or 128
                    }
                    8 -> {
                        matchOddsTab = cs.t(descriptor, 8, ListSerializerHelper, matchOddsTab) as MatchOddsConfig?
                        flags = flags or 256
                    }
                    9 -> {
                        tournamentOdds = cs.t(descriptor, 9, lzs[9].value as p46, tournamentOdds) as Set<String>?
                        flags = flags or 512
                    }
                    10 -> {
                        appNews = cs.t(descriptor, 10, lzs[10].value as p46, appNews) as List<String>?
                        flags = flags or 1024
                    }
                    11 -> {
                        promotions = cs.t(descriptor, 11, PromotionsConfigSerializer, promotions) as PromotionsConfig?
                        flags = flags or 2048
                    }
                    12 -> {
                        // Index 12 is read with n and no serializer, matching the x write in
                        // serialize.
                        promotionsLegals = cs.n(descriptor, 12)
                        flags = flags or 4096
                    }
                    13 -> {
                        couponsV2 = cs.A(descriptor, 13, NullableListSerializer, couponsV2) as NullableConfig?
                        flags = flags or 8192
                    }
                    14 -> {
                        abTests = cs.t(descriptor, 14, lzs[14].value as p46, abTests) as Map<String, String>?
                        flags = flags or 16384
                    }
                    15 -> {
                        customEntityHeadersV2 = cs.t(descriptor, 15, StringListSerializer, customEntityHeadersV2) as AppNewsConfig?
                        flags = flags or 32768
                    }
                    16 -> {
                        adSpaceConfiguration = cs.t(descriptor, 16, CouponsConfigSerializer, adSpaceConfiguration) as CouponsConfig?
                        flags = flags or 65536
                    }
                    17 -> {
                        programmaticBlock = cs.t(descriptor, 17, AbTestsSerializer, programmaticBlock) as AbTests?
                        flags = flags or 131072
                    }
                    18 -> {
                        matchLineUpsHeader = cs.t(descriptor, 18, SentryConfigSerializer, matchLineUpsHeader) as SentryConfig?
                        flags = flags or 262144
                    }
                    19 -> {
                        adsConfiguration = cs.t(descriptor, 19, ProgrammaticBlockSerializer, adsConfiguration) as ProgrammaticBlock?
                        flags = flags or 524288
                    }
                    20 -> {
                        bettingChannels = cs.A(descriptor, 20, lv6.a, bettingChannels) as Long?
                        flags = flags or 1048576
                    }
                    21 -> {
                        bettingRegulatoryText = cs.A(descriptor, 21, v0b.a, bettingRegulatoryText) as String?
                        flags = flags or 2097152
                    }
                    22 -> {
                        sentryConfig = cs.t(descriptor, 22, YamlSerializer, sentryConfig) as SentrySettings?
                        flags = flags or 4194304
                    }
                    else -> {
                        // An index outside 0..22 goes to ktc.k, and deserialize then returns null
                        // immediately, so values already read are discarded and no object is
                        // built.
                        ktc.k(index)
                        return null
                    }
                }
            }
        }
        // This runs after the last field on both paths and before the constructor; the matching
        // call in serialize is output.b.
        cs.b(descriptor)
        // flags is the first argument, so the constructor receives which indices were present
        // alongside the values; the remaining arguments follow index order 0..22.
        return LocalVariables(
            flags, enableTvListings, playoffTrees, forcedThemeIdentifier, enablePrebidRequests, suggestedPlayers,
            playerTransfers, bettingTvChannelsIds, extendedOdds, matchOddsTab, tournamentOdds, appNews, promotions,
            promotionsLegals, couponsV2, abTests, customEntityHeadersV2, adSpaceConfiguration, programmaticBlock,
            matchLineUpsHeader, adsConfiguration, bettingChannels, bettingRegulatoryText, sentryConfig
        )
    }

    /**
     * Registers the 23 element names, and their order defines the indices 0..22 used everywhere
     * else. The count 23 matches the size passed to d09 and the 8388607 mask. Adding or reordering
     * a name needs the same change in childSerializers, in both deserialize paths with a new flag
     * bit, in serialize and in the LocalVariables constructor call. Every element is registered
     * with true.
     */
    init {
        val pluginGeneratedSerialDescriptor: d09 = d09("com.zenromex.user.LocalVariables", this, 23)
        pluginGeneratedSerialDescriptor.k("enable-tv-listings", true)
        pluginGeneratedSerialDescriptor.k("playoff-trees", true)
        pluginGeneratedSerialDescriptor.k("forced-theme-identifier", true)
        pluginGeneratedSerialDescriptor.k("enable-prebid-requests", true)
        pluginGeneratedSerialDescriptor.k("suggested-players", true)
        pluginGeneratedSerialDescriptor.k("player-transfers-supported-tournament-ids", true)
        pluginGeneratedSerialDescriptor.k("betting-tv-channels-ids", true)
        pluginGeneratedSerialDescriptor.k("extended-odds", true)
        pluginGeneratedSerialDescriptor.k("match-odds-tab", true)
        pluginGeneratedSerialDescriptor.k("tournament-odds", true)
        pluginGeneratedSerialDescriptor.k("app-news", true)
        pluginGeneratedSerialDescriptor.k("promotions", true)
        pluginGeneratedSerialDescriptor.k("promotions-legals", true)
        pluginGeneratedSerialDescriptor.k("coupons-v2", true)
        pluginGeneratedSerialDescriptor.k("ab-tests", true)
        pluginGeneratedSerialDescriptor.k("custom-entity-headers-v2", true)
        pluginGeneratedSerialDescriptor.k("ad-space-configuration", true)
        pluginGeneratedSerialDescriptor.k("programmatic-block", true)
        pluginGeneratedSerialDescriptor.k("match-line-ups-header", true)
        pluginGeneratedSerialDescriptor.k("ads-configuration", true)
        pluginGeneratedSerialDescriptor.k("bet365-channels", true)
        pluginGeneratedSerialDescriptor.k("bet365-regulatory-text", true)
        pluginGeneratedSerialDescriptor.k("sentry-config", true)
        // The assignment comes after all 23 names are added, so the field never holds a partly
        // populated descriptor.
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Writes fields in index order 0..22; a null value throws NullPointerException at the !! cast.
     */
    override fun serialize(encoder: xr3, value: Any?) {
        val local: LocalVariables = (value as LocalVariables?)!!
        val output: f22 = encoder.c(descriptor)
        val lzs = LocalVariables.lazyChildSerializers
        // Each field is written when f(descriptor) is true or when it differs from the value it is
        // compared to; otherwise it is omitted. For example, with f false and enableTvListings
        // false, index 0 is skipped entirely.
        if (output.f(descriptor) || local.enableTvListings) {
            output.n(descriptor, 0, local.enableTvListings)
        }
        // These checks use !=, so the equals of PlayoffTrees, MatchOddsConfig, PromotionsConfig
        // and the other compared types decides what gets skipped; constructor-call defaults are
        // built fresh on each call.
        if (output.f(descriptor) || local.playoffTrees != PlayoffTrees.EMPTY) {
            output.o(descriptor, 1, PlayoffTreesSerializer, local.playoffTrees)
        }
        // Null-checked fields (2, 7, 13, 20, 21) are written with A, mirroring the A reads. The
        // others use o, except the booleans, which use n, and index 12, which uses x.
        if (output.f(descriptor) || local.forcedThemeIdentifier != null) {
            output.A(descriptor, 2, v0b.a, local.forcedThemeIdentifier)
        }
        if (output.f(descriptor) || local.enablePrebidRequests) {
            output.n(descriptor, 3, local.enablePrebidRequests)
        }
        // emptySet() equals any empty Set, so a field holding an empty mutable set is omitted too.
        if (output.f(descriptor) || local.suggestedPlayers != emptySet<String>()) {
            output.o(descriptor, 4, lzs[4].value as p46, local.suggestedPlayers)
        }
        if (output.f(descriptor) || local.playerTransfers != emptySet<String>()) {
            output.o(descriptor, 5, lzs[5].value as p46, local.playerTransfers)
        }
        if (output.f(descriptor) || local.bettingTvChannelsIds != emptySet<String>()) {
            output.o(descriptor, 6, lzs[6].value as p46, local.bettingTvChannelsIds)
        }
        if (output.f(descriptor) || local.extendedOdds != null) {
            output.A(descriptor, 7, CalendarOddsConfigSerializer, local.extendedOdds)
        }
        if (output.f(descriptor) || local.matchOddsTab != MatchOddsConfig()) {
            output.o(descriptor, 8, ListSerializerHelper, local.matchOddsTab)
        }
        if (output.f(descriptor) || local.tournamentOdds != emptySet<String>()) {
            output.o(descriptor, 9, lzs[9].value as p46, local.tournamentOdds)
        }
        if (output.f(descriptor) || local.appNews != emptyList<String>()) {
            output.o(descriptor, 10, lzs[10].value as p46, local.appNews)
        }
        if (output.f(descriptor) || local.promotions != PromotionsConfig()) {
            output.o(descriptor, 11, PromotionsConfigSerializer, local.promotions)
        }
        if (output.f(descriptor) || local.promotionsLegals != "") {
            output.x(descriptor, 12, local.promotionsLegals)
        }
        if (output.f(descriptor) || local.couponsV2 != null) {
            output.A(descriptor, 13, NullableListSerializer, local.couponsV2)
        }
        if (output.f(descriptor) || local.abTests != emptyMap<String, String>()) {
            output.o(descriptor, 14, lzs[14].value as p46, local.abTests)
        }
        // The value compared against here is an AppNewsConfig built from four nulls.
        if (output.f(descriptor) || local.customEntityHeadersV2 != AppNewsConfig(null, null, null, null)) {
            output.o(descriptor, 15, StringListSerializer, local.customEntityHeadersV2)
        }
        if (output.f(descriptor) || local.adSpaceConfiguration != CouponsConfig()) {
            output.o(descriptor, 16, CouponsConfigSerializer, local.adSpaceConfiguration)
        }
        if (output.f(descriptor) || local.programmaticBlock != AbTests()) {
            output.o(descriptor, 17, AbTestsSerializer, local.programmaticBlock)
        }
        if (output.f(descriptor) || local.matchLineUpsHeader != SentryConfig()) {
            output.o(descriptor, 18, SentryConfigSerializer, local.matchLineUpsHeader)
        }
        if (output.f(descriptor) || local.adsConfiguration != ProgrammaticBlock()) {
            output.o(descriptor, 19, ProgrammaticBlockSerializer, local.adsConfiguration)
        }
        if (output.f(descriptor) || local.bettingChannels != null) {
            output.A(descriptor, 20, lv6.a, local.bettingChannels)
        }
        if (output.f(descriptor) || local.bettingRegulatoryText != null) {
            output.A(descriptor, 21, v0b.a, local.bettingRegulatoryText)
        }
        if (output.f(descriptor) || local.sentryConfig != SentrySettings()) {
            output.o(descriptor, 22, YamlSerializer, local.sentryConfig)
        }
        // Called once after all 23 checks, mirroring cs.b in deserialize.
        output.b(descriptor)
    }
}

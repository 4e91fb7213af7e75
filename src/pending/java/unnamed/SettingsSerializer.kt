/*
 * Converts Settings to and from a kotlinx.serialization structure of 21 optional elements, indexed
 * 0 to 20 in the same order in descriptor, childSerializers, deserialize and serialize.
 * deserialize reads elements either in fixed order or by index, and records each one it sees as a
 * bit in a mask that it passes to the Settings constructor along with the values. serialize writes
 * the fields back by index, but unless shouldEncodeAll reports true it leaves out any field equal
 * to the value it is compared against. Adding or reordering an element means changing all four
 * places together with the bit values.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object SettingsSerializer: GeneratedSerializer<Settings> {

    /**
     * These names are the keys used in the encoded form, and several use snake_case unlike the
     * Kotlin properties. Renaming a property leaves its key unchanged, but changing a string here
     * stops older encoded data from matching.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zenromex.User.Settings", SettingsSerializer, 21).apply {
        addElement("updateInterval", isOptional = true)
        addElement("themeId", isOptional = true)
        addElement("theme_takeover", isOptional = true)
        addElement("nightMode", isOptional = true)
        addElement("ui_scale", isOptional = true)
        addElement("onboardingPassed", isOptional = true)
        addElement("allNotificationsMutedUntil", isOptional = true)
        addElement("defaultTeamCategories", isOptional = true)
        addElement("defaultTournamentCategories", isOptional = true)
        addElement("defaultPlayerCategories", isOptional = true)
        addElement("defaultMatchCategories", isOptional = true)
        addElement("calendarShowAllCompetitions", isOptional = true)
        addElement("calendarGender", isOptional = true)
        addElement("calendar_show_following_teams", isOptional = true)
        addElement("calendar_following_expanded", isOptional = true)
        addElement("calendar_show_popular_match", isOptional = true)
        addElement("calendar_show_coupons", isOptional = true)
        addElement("event_logger_enabled", isOptional = true)
        addElement("tooltips", isOptional = true)
        addElement("players_transfers", isOptional = true)
        addElement("news", isOptional = true)
    }

    /**
     * Array position must equal element index: position 2 holds the serializer for theme_takeover,
     * 6 the InstantSerializer for allNotificationsMutedUntil, and 18 to 20 the tooltip, transfer
     * and news serializers. Entries 2, 7 to 10, 12 and 14 come from Settings.serializers at the
     * same index, matching what deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return buildList<KSerializer<*>> {
            add(Duration.serializer())
            add(String.serializer())
            add(Settings.serializers[2].value)
            add(Int.serializer())
            add(Float.serializer())
            add(Boolean.serializer())
            add(InstantSerializer)
            add(Settings.serializers[7].value)
            add(Settings.serializers[8].value)
            add(Settings.serializers[9].value)
            add(Settings.serializers[10].value)
            add(Boolean.serializer())
            add(Settings.serializers[12].value)
            add(Boolean.serializer())
            add(Settings.serializers[14].value)
            add(Boolean.serializer())
            add(Boolean.serializer())
            add(Boolean.serializer())
            add(TooltipSettings)
            add(TransfersSettingsSerializer)
            add(NewsSettingsSerializer)
        }.toTypedArray()
    }


    /**
     * Returns a new Settings after reading exactly one structure; a missing element leaves its bit
     * clear and its local at its starting value.
     */
    override fun deserialize(decoder: Decoder): Settings {
        // Holds one bit per element index that was decoded: element i sets bit 2^i. Reading only
        // updateInterval (0) and nightMode (3) gives 1 or 8 = 9.
        var localSerialVersionUID = 0L
        // Locals start as null, 0, 0f or false; a field whose bit stays clear is handed to
        // Settings with that starting value.
        var updateInterval: Duration? = null
        var themeId: String? = null
        var themeTakeover: SealedMode? = null
        var nightMode = 0
        var uiScale = 0f
        var onboardingPassed = false
        var allNotificationsMutedUntil: PlatformInstant? = null
        var teamCategories: Set<MatchStatus>? = null
        var tournamentCategories: Set<MatchStatus>? = null
        var playerCategories: Set<MatchStatus>? = null
        var matchCategories: Set<MatchStatus>? = null
        var calendarShowAllCompetitions = false
        var calendarGender: Sex? = null
        var calendarShowFollowingTeams = false
        var calendarFollowingExpandedState: CalendarFollowingState? = null
        var calendarShowPopularMatch = false
        var calendarShowCoupons = false
        var event_logger_enabled = false
        var tooltips: Tooltips? = null
        var players_transfers: Transfers? = null
        var news: NewsSettings? = null
        // beginStructure opens the object using the 21-element descriptor, and each decode call
        // below names the element index it reads.
        val composite = decoder.beginStructure(descriptor)
        // When the decoder reports sequential mode, all 21 elements are read in index order with
        // no index lookups. Every bit ends up set, giving a mask of 2^21 - 1 = 2097151.
        if (composite.decodeSequentially()) {
            // Sequential reads pass null as the previous value, since each element is read exactly
            // once.
            updateInterval = composite.decodeSerializableElement(descriptor, 0, Duration.serializer(), null)
            localSerialVersionUID = localSerialVersionUID or 1
            themeId = composite.decodeStringElement(descriptor, 1)
            localSerialVersionUID = localSerialVersionUID or 2
            // The result is cast to SealedMode?, which throws ClassCastException if the serializer
            // at index 2 produces another type.
            themeTakeover = composite.decodeSerializableElement(descriptor, 2, Settings.serializers[2].value, null) as SealedMode?
            localSerialVersionUID = localSerialVersionUID or 4
            nightMode = composite.decodeIntElement(descriptor, 3)
            localSerialVersionUID = localSerialVersionUID or 8
            uiScale = composite.decodeFloatElement(descriptor, 4)
            localSerialVersionUID = localSerialVersionUID or 16
            onboardingPassed = composite.decodeBooleanElement(descriptor, 5)
            localSerialVersionUID = localSerialVersionUID or 32
            allNotificationsMutedUntil = composite.decodeSerializableElement(descriptor, 6, InstantSerializer, null)
            localSerialVersionUID = localSerialVersionUID or 64
            teamCategories = composite.decodeSerializableElement(descriptor, 7, Settings.serializers[7].value, null) as Set<MatchStatus>?
            localSerialVersionUID = localSerialVersionUID or 128
            tournamentCategories = composite.decodeSerializableElement(descriptor, 8, Settings.serializers[8].value, null) as Set<MatchStatus>?
            localSerialVersionUID = localSerialVersionUID or 256
            playerCategories = composite.decodeSerializableElement(descriptor, 9, Settings.serializers[9].value, null) as Set<MatchStatus>?
            localSerialVersionUID = localSerialVersionUID or 512
            matchCategories = composite.decodeSerializableElement(descriptor, 10, Settings.serializers[10].value, null) as Set<MatchStatus>?
            localSerialVersionUID = localSerialVersionUID or 1024
            calendarShowAllCompetitions = composite.decodeBooleanElement(descriptor, 11)
            localSerialVersionUID = localSerialVersionUID or 2048
            calendarGender = composite.decodeSerializableElement(descriptor, 12, Settings.serializers[12].value, null) as Sex?
            localSerialVersionUID = localSerialVersionUID or 4096
            calendarShowFollowingTeams = composite.decodeBooleanElement(descriptor, 13)
            localSerialVersionUID = localSerialVersionUID or 8192
            calendarFollowingExpandedState = composite.decodeSerializableElement(descriptor, 14, Settings.serializers[14].value, null) as CalendarFollowingState?
            localSerialVersionUID = localSerialVersionUID or 16384
            calendarShowPopularMatch = composite.decodeBooleanElement(descriptor, 15)
            localSerialVersionUID = localSerialVersionUID or 32768
            calendarShowCoupons = composite.decodeBooleanElement(descriptor, 16)
            localSerialVersionUID = localSerialVersionUID or 65536
            event_logger_enabled = composite.decodeBooleanElement(descriptor, 17)
            localSerialVersionUID = localSerialVersionUID or 131072
            tooltips = composite.decodeSerializableElement(descriptor, 18, TooltipSettings, null)
            localSerialVersionUID = localSerialVersionUID or 262144
            players_transfers = composite.decodeSerializableElement(descriptor, 19, TransfersSettingsSerializer, null)
            localSerialVersionUID = localSerialVersionUID or 524288
            news = composite.decodeSerializableElement(descriptor, 20, NewsSettingsSerializer, null)
            // After the last sequential read, every bit from 1 to 1048576 has been set.
            localSerialVersionUID = localSerialVersionUID or 1048576
        } else {
            // Otherwise elements arrive in whatever order the input holds them, and the loop keeps
            // asking the decoder for the next index.
            var notDone = true

            while (notDone) {
                // -1 is the decoder's end-of-structure signal; any other index outside 0 to 20
                // goes to throwUnknownIndex, so an unexpected element number ends decoding with an
                // exception.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> notDone = false
                    0 -> {
                        // If the same element appears twice, the earlier value is passed in as the
                        // previous one and the later result replaces it; the bit is simply set
                        // again.
                        updateInterval = composite.decodeSerializableElement(descriptor, 0, Duration.serializer(), updateInterval)
                        localSerialVersionUID = localSerialVersionUID or 1
                    }
                    1 -> {
                        // Primitive elements take no previous value, so a repeated key just
                        // overwrites the local.
                        themeId = composite.decodeStringElement(descriptor, 1)
                        localSerialVersionUID = localSerialVersionUID or 2
                    }
                    2 -> {
                        themeTakeover = composite.decodeSerializableElement(descriptor, 2, Settings.serializers[2].value, themeTakeover) as SealedMode?
                        localSerialVersionUID = localSerialVersionUID or 4
                    }
                    3 -> {
                        nightMode = composite.decodeIntElement(descriptor, 3)
                        localSerialVersionUID = localSerialVersionUID or 8
                    }
                    4 -> {
                        uiScale = composite.decodeFloatElement(descriptor, 4)
                        localSerialVersionUID = localSerialVersionUID or 16
                    }
                    5 -> {
                        onboardingPassed = composite.decodeBooleanElement(descriptor, 5)
                        localSerialVersionUID = localSerialVersionUID or 32
                    }
                    6 -> {
                        allNotificationsMutedUntil = composite.decodeSerializableElement(descriptor, 6, InstantSerializer, allNotificationsMutedUntil)
                        localSerialVersionUID = localSerialVersionUID or 64
                    }
                    7 -> {
                        teamCategories = composite.decodeSerializableElement(descriptor, 7, Settings.serializers[7].value, teamCategories) as Set<MatchStatus>?
                        localSerialVersionUID = localSerialVersionUID or 128
                    }
                    8 -> {
                        tournamentCategories = composite.decodeSerializableElement(descriptor, 8, Settings.serializers[8].value, tournamentCategories) as Set<MatchStatus>?
                        localSerialVersionUID = localSerialVersionUID or 256
                    }
                    9 -> {
                        playerCategories = composite.decodeSerializableElement(descriptor, 9, Settings.serializers[9].value, playerCategories) as Set<MatchStatus>?
                        localSerialVersionUID = localSerialVersionUID or 512
                    }
                    10 -> {
                        matchCategories = composite.decodeSerializableElement(descriptor, 10, Settings.serializers[10].value, matchCategories) as Set<MatchStatus>?
                        localSerialVersionUID = localSerialVersionUID or 1024
                    }
                    11 -> {
                        calendarShowAllCompetitions = composite.decodeBooleanElement(descriptor, 11)
                        localSerialVersionUID = localSerialVersionUID or 2048
                    }
                    12 -> {
                        calendarGender = composite.decodeSerializableElement(descriptor, 12, Settings.serializers[12].value, calendarGender) as Sex?
                        localSerialVersionUID = localSerialVersionUID or 4096
                    }
                    13 -> {
                        calendarShowFollowingTeams = composite.decodeBooleanElement(descriptor, 13)
                        localSerialVersionUID = localSerialVersionUID or 8192
                    }
                    14 -> {
                        calendarFollowingExpandedState = composite.decodeSerializableElement(descriptor, 14, Settings.serializers[14].value, calendarFollowingExpandedState) as CalendarFollowingState?
                        localSerialVersionUID = localSerialVersionUID or 16384
                    }
                    15 -> {
                        calendarShowPopularMatch = composite.decodeBooleanElement(descriptor, 15)
                        localSerialVersionUID = localSerialVersionUID or 32768
                    }
                    16 -> {
                        calendarShowCoupons = composite.decodeBooleanElement(descriptor, 16)
                        localSerialVersionUID = localSerialVersionUID or 65536
                    }
                    17 -> {
                        event_logger_enabled = composite.decodeBooleanElement(descriptor, 17)
                        localSerialVersionUID = localSerialVersionUID or 131072
                    }
                    18 -> {
                        tooltips = composite.decodeSerializableElement(descriptor, 18, TooltipSettings, tooltips)
                        localSerialVersionUID = localSerialVersionUID or 262144
                    }
                    19 -> {
                        players_transfers = composite.decodeSerializableElement(descriptor, 19, TransfersSettingsSerializer, players_transfers)
                        localSerialVersionUID = localSerialVersionUID or 524288
                    }
                    20 -> {
                        news = composite.decodeSerializableElement(descriptor, 20, NewsSettingsSerializer, news)
                        localSerialVersionUID = localSerialVersionUID or 1048576
                    }
                    else -> throwUnknownIndex(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The mask goes in first, converted to Int. With 21 elements it uses only bits 0 to 20, so
        // the conversion loses nothing. The values follow in element-index order.
        return Settings(localSerialVersionUID.toInt(), updateInterval, themeId, themeTakeover, nightMode, uiScale, onboardingPassed, allNotificationsMutedUntil, teamCategories, tournamentCategories, playerCategories, matchCategories, calendarShowAllCompetitions, calendarGender, calendarShowFollowingTeams, calendarFollowingExpandedState, calendarShowPopularMatch, calendarShowCoupons, event_logger_enabled, tooltips, players_transfers, news)
    }

    /**
     * Every field is read into a local first. Each element is then written only if shouldEncodeAll
     * is true or the value differs from its comparison value, so a field matching that value is
     * absent from the output.
     */
    override fun serialize(encoder: Encoder, value: Settings) {
        val descriptor = SettingsSerializer.descriptor

        val localNews = value.news
        val localPlayersTransfers = value.transfers
        val localTooltips = value.tooltips
        val localEventLoggerEnabled = value.eventLoggerEnabled
        val localCalendarShowCoupons = value.calendarShowCoupons
        val localCalendarShowPopularMatch = value.calendarShowPopularMatch
        val localCalendarFollowingExpandedState = value.calendarFollowingExpandedState
        val localCalendarShowFollowingTeams = value.calendarShowFollowingTeams
        val localCalendarGender = value.calendarGender
        val localCalendarShowAllCompetitions = value.calendarShowAllCompetitions
        val localDefaultMatchCategories = value.defaultMatchCategories
        val localDefaultPlayerCategories = value.defaultPlayerCategories
        val localDefaultTournamentCategories = value.defaultTournamentCategories
        val localDefaultTeamCategories = value.defaultTeamCategories
        val localAllNotificationsMutedUntil = value.allNotificationsMutedUntil
        val localOnboardingPassed = value.onboardingPassed
        val localUiScale = value.uiScale
        val localNightMode = value.nightMode
        val localThemeTakeover = value.themeTakeover
        val localThemeId = value.themeId
        val localUpdateInterval = value.updateInterval
        // All writes go between beginStructure and endStructure on this same output, and the
        // indices passed below match the descriptor.
        val output = encoder.beginStructure(descriptor)

        // updateInterval is skipped when it is exactly 10 seconds; 9 or 11 seconds would be
        // written.
        if (output.shouldEncodeAll(descriptor) || localUpdateInterval != 10.seconds) output.encodeSerializableElement(descriptor, 0, Duration.serializer(), localUpdateInterval)

        // themeId is compared with AppConfig.DEFAULT.themeId, so changing that value changes which
        // stored themes get written.
        if (output.shouldEncodeAll(descriptor) || localThemeId != AppConfig.DEFAULT.themeId) output.encodeStringElement(descriptor, 1, localThemeId)

        if (output.shouldEncodeAll(descriptor) || localThemeTakeover != DefaultThemeTakeover) output.encodeSerializableElement(descriptor, 2, Settings.serializers[2].value, localThemeTakeover)

        // nightMode is skipped only when it equals -100; any other number, including 0, is
        // written.
        if (output.shouldEncodeAll(descriptor) || localNightMode != -100) output.encodeIntElement(descriptor, 3, localNightMode)

        // uiScale is compared exactly with 1.0f through compareTo, so 1.0f is omitted while 1.01f
        // is kept.
        if (output.shouldEncodeAll(descriptor) || localUiScale.compareTo(1.0f) != 0) output.encodeFloatElement(descriptor, 4, localUiScale)

        // onboardingPassed is written only when true; false is left out.
        if (output.shouldEncodeAll(descriptor) || localOnboardingPassed) output.encodeBooleanElement(descriptor, 5, localOnboardingPassed)

        if (output.shouldEncodeAll(descriptor) || localAllNotificationsMutedUntil != PlatformInstant.MIN) {
            output.encodeSerializableElement(descriptor, 6, InstantSerializer, localAllNotificationsMutedUntil)
        }

        // Category sets are only written when they differ from the default for their entity type.
        if (!output.shouldEncodeAll(descriptor)) {
            // type is fixed to Team here, so only the Team branch runs. The comparison set is
            // categoriesFor(Team) with HalfTimeResult, TransferRumor and News removed.
            val type = EntityType.Team
            val defaultCategories = when (type) {
                EntityType.Team -> ComposeContent.categoriesFor(type) - listOf(MatchStatus.HalfTimeResult, MatchStatus.TransferRumor, MatchStatus.News)
                EntityType.Tournament -> emptySet()
                EntityType.Player -> ComposeContent.categoriesFor(type)
                EntityType.Match -> ComposeContent.categoriesFor(type) - MatchStatus.HalfTimeResult
            }
            // If the stored value equals exactly that reduced collection, element 7 is omitted;
            // adding or dropping any one status makes it appear.
            if (localDefaultTeamCategories != defaultCategories) {
                output.encodeSerializableElement(descriptor, 7, Settings.serializers[7].value, localDefaultTeamCategories)
            }
        } else {
            // In the shouldEncodeAll case the value is written without computing any comparison
            // set.
            output.encodeSerializableElement(descriptor, 7, Settings.serializers[7].value, localDefaultTeamCategories)
        }

        if (!output.shouldEncodeAll(descriptor)) {
            // For Tournament the comparison set is empty, so element 8 is written whenever the
            // stored value is anything other than an empty set.
            val type = EntityType.Tournament
            val defaultCategories = when (type) {
                EntityType.Team -> ComposeContent.categoriesFor(type) - listOf(MatchStatus.HalfTimeResult, MatchStatus.TransferRumor, MatchStatus.News)
                EntityType.Tournament -> emptySet()
                EntityType.Player -> ComposeContent.categoriesFor(type)
                EntityType.Match -> ComposeContent.categoriesFor(type) - MatchStatus.HalfTimeResult
            }
            if (localDefaultTournamentCategories != defaultCategories) {
                output.encodeSerializableElement(descriptor, 8, Settings.serializers[8].value, localDefaultTournamentCategories)
            }
        } else {
            output.encodeSerializableElement(descriptor, 8, Settings.serializers[8].value, localDefaultTournamentCategories)
        }

        if (!output.shouldEncodeAll(descriptor)) {
            // For Player the comparison set is the whole categoriesFor(Player) result, with
            // nothing removed.
            val type = EntityType.Player
            val defaultCategories = when (type) {
                EntityType.Team -> ComposeContent.categoriesFor(type) - listOf(MatchStatus.HalfTimeResult, MatchStatus.TransferRumor, MatchStatus.News)
                EntityType.Tournament -> emptySet()
                EntityType.Player -> ComposeContent.categoriesFor(type)
                EntityType.Match -> ComposeContent.categoriesFor(type) - MatchStatus.HalfTimeResult
            }
            if (localDefaultPlayerCategories != defaultCategories) {
                output.encodeSerializableElement(descriptor, 9, Settings.serializers[9].value, localDefaultPlayerCategories)
            }
        } else {
            output.encodeSerializableElement(descriptor, 9, Settings.serializers[9].value, localDefaultPlayerCategories)
        }

        if (!output.shouldEncodeAll(descriptor)) {
            // For Match only HalfTimeResult is removed from categoriesFor(Match) before comparing.
            val type = EntityType.Match
            val defaultCategories = when (type) {
                EntityType.Team -> ComposeContent.categoriesFor(type) - listOf(MatchStatus.HalfTimeResult, MatchStatus.TransferRumor, MatchStatus.News)
                EntityType.Tournament -> emptySet()
                EntityType.Player -> ComposeContent.categoriesFor(type)
                EntityType.Match -> ComposeContent.categoriesFor(type) - MatchStatus.HalfTimeResult
            }
            if (localDefaultMatchCategories != defaultCategories) {
                output.encodeSerializableElement(descriptor, 10, Settings.serializers[10].value, localDefaultMatchCategories)
            }
        } else {
            output.encodeSerializableElement(descriptor, 10, Settings.serializers[10].value, localDefaultMatchCategories)
        }

        // calendarShowAllCompetitions is written only when false, so true is absent from the
        // output unless shouldEncodeAll holds; elements 13, 15 and 16 follow the same rule.
        if (output.shouldEncodeAll(descriptor) || !localCalendarShowAllCompetitions) output.encodeBooleanElement(descriptor, 11, localCalendarShowAllCompetitions)

        // calendarGender is left out only when it is Sex.Male; any other value, null included, is
        // written.
        if (output.shouldEncodeAll(descriptor) || localCalendarGender != Sex.Male) output.encodeSerializableElement(descriptor, 12, Settings.serializers[12].value, localCalendarGender)

        if (output.shouldEncodeAll(descriptor) || !localCalendarShowFollowingTeams) output.encodeBooleanElement(descriptor, 13, localCalendarShowFollowingTeams)

        // Only CalendarFollowingState.Unset is omitted; any other state is written at index 14.
        if (output.shouldEncodeAll(descriptor) || localCalendarFollowingExpandedState != CalendarFollowingState.Unset) output.encodeSerializableElement(descriptor, 14, Settings.serializers[14].value, localCalendarFollowingExpandedState)

        if (output.shouldEncodeAll(descriptor) || !localCalendarShowPopularMatch) output.encodeBooleanElement(descriptor, 15, localCalendarShowPopularMatch)

        if (output.shouldEncodeAll(descriptor) || !localCalendarShowCoupons) output.encodeBooleanElement(descriptor, 16, localCalendarShowCoupons)

        // event_logger_enabled works the opposite way from the calendar flags: it is written only
        // when true.
        if (output.shouldEncodeAll(descriptor) || localEventLoggerEnabled) output.encodeBooleanElement(descriptor, 17, localEventLoggerEnabled)

        // Tooltips are compared by equals against a newly built Tooltips(enabledByDefault = true).
        // The last two elements are likewise compared against freshly built Transfers() and
        // NewsSettings(), so their equals decides whether they are written.
        if (output.shouldEncodeAll(descriptor) || localTooltips != Tooltips(enabledByDefault = true)) output.encodeSerializableElement(descriptor, 18, TooltipSettings, localTooltips)

        // value.transfers is written under the key players_transfers.
        if (output.shouldEncodeAll(descriptor) || localPlayersTransfers != Transfers()) output.encodeSerializableElement(descriptor, 19, TransfersSettingsSerializer, localPlayersTransfers)

        if (output.shouldEncodeAll(descriptor) || localNews != NewsSettings()) output.encodeSerializableElement(descriptor, 20, NewsSettingsSerializer, localNews)

        // endStructure closes the object after element 20; skipped elements leave no trace in the
        // output.
        output.endStructure(descriptor)
    }

}

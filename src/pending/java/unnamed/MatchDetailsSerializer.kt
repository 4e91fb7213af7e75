/*
 * Converts MatchDetails to and from the kotlinx.serialization structured form with hand-written
 * element calls over a 30-element descriptor. The descriptor, childSerializers, deserialize and
 * serialize all address elements by the same indices 0 to 29. The order of addElement calls in
 * init therefore fixes the index that every array position and every decode or encode call must
 * use. Reading collects values into locals plus a bit mask of the elements seen, then passes both
 * to the MatchDetails constructor. Writing emits required elements unconditionally and optional
 * ones only under a per-element condition.
 */
package unnamed

/**
 * A single shared instance, which the descriptor also receives as its generated serializer.
 */
object MatchDetailsSerializer : GeneratedSerializer<MatchDetails> {

    override val descriptor: SerialDescriptor

    init {
        // The third argument is the element count, 30. Each addElement takes the next free index,
        // so moving a line here renumbers the element for every method below.
        val d = PluginGeneratedSerialDescriptor("com.zenromex.client.MatchDetails", MatchDetailsSerializer, 30)

        // The boolean marks an element optional. id, home_team and away_team are false and
        // therefore required, while attendance, added next, is the first optional element.
        d.addElement("id", false)
        d.addElement("home_team", false)
        d.addElement("away_team", false)
        d.addElement("attendance", true)
        d.addElement("eliminated_side", true)
        d.addElement("expected_score", true)
        // has_live_scores and has_videos are required booleans at indices 6 and 7. The booleans
        // use primitive element calls in both directions.
        d.addElement("has_live_scores", false)
        d.addElement("has_videos", false)
        d.addElement("kickoff_at", false)
        d.addElement("match_time", false)
        d.addElement("red_card_count", false)
        d.addElement("round", true)
        d.addElement("score", true)
        d.addElement("series", true)
        d.addElement("stages", false)
        d.addElement("status", false)
        d.addElement("status_detail", true)
        d.addElement("tournament", false)
        d.addElement("disabled_features", false)
        d.addElement("previous_meetings", false)
        // From other_leg at index 20 through referees at index 29, every element is optional.
        // serialize writes each of them conditionally.
        d.addElement("other_leg", true)
        d.addElement("average_squad_age", true)
        d.addElement("average_squad_height", true)
        d.addElement("stadium", true)
        d.addElement("main_referee_name", true)
        d.addElement("managers", true)
        d.addElement("forms", true)
        d.addElement("ongoing_var_review", true)
        d.addElement("weather", true)
        d.addElement("referees", true)

        // Assigned once here. All methods pass this same descriptor, so its element order is the
        // contract between them.
        descriptor = d
    }

    /**
     * Returns one serializer per element, in index order. An element whose type admits null gets a
     * nullable wrapper, matching the nullable decode and encode calls used for it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries are taken from this shared array at the same index as the element they serve.
        // For example, serializers[4] is used for eliminated_side at index 4, so moving an element
        // means moving its entry in that array too.
        val serializers = MatchDetails.childSerializers

        // Position n must hold the serializer for element n. Position 3 is LongSerializer.nullable
        // for attendance, and position 29 is the shared, non-nullable serializer for referees.
        return arrayOf(
            MatchIdSerializer,
            TeamSerializer,
            TeamSerializer,
            LongSerializer.nullable,
            serializers[4].value.nullable,
            ExpectedScoreSerializer.nullable,
            BooleanSerializer,
            BooleanSerializer,
            serializers[8].value,
            MatchTimeSerializer,
            serializers[10].value,
            IntSerializer.nullable,
            ScoreSerializer.nullable,
            StringSerializer.nullable,
            serializers[14].value,
            serializers[15].value,
            serializers[16].value.nullable,
            TournamentSerializer,
            serializers[18].value,
            serializers[19].value,
            MatchSerializer.nullable,
            serializers[21].value.nullable,
            serializers[22].value.nullable,
            ResultDataSerializer.nullable,
            StringSerializer.nullable,
            MatchManagersSerializer.nullable,
            FormsSerializer.nullable,
            VarReviewSerializer.nullable,
            WeatherSerializer.nullable,
            serializers[29].value,
        )
    }

    /**
     * Has two decoding paths. Formats that decode sequentially supply every element in descriptor
     * order; others report indices one at a time until -1. Both paths end in endStructure and
     * build the result from the locals and the seen mask.
     */
    override fun deserialize(decoder: Decoder): MatchDetails {
        val input = decoder.beginStructure(descriptor)
        val serializers = MatchDetails.childSerializers
        // When true, the format promises all 30 elements in order, so the index loop is skipped
        // and each element is read directly by position.
        val sequential = input.decodeSequentially()

        // Locals hold decoded values until the object is constructed. List-typed locals are
        // List<*> and are cast to element types only at construction.
        var matchId: MatchId?
        var homeTeam: Team?
        var awayTeam: Team?
        var attendance: Long?
        var eliminatedSide: EliminatedSide?
        var expectedScore: ExpectedScore?
        var hasLiveScores = false
        var hasVideos = false
        var kickoffAt: Instant2?
        var matchTime: MatchTime?
        var redCards: List<*>?
        var round: Int?
        var score: Score?
        var series: String?
        var stages: List<*>?
        var status: Status2?
        var statusDetail: MatchStatusDetail?
        var tournament: Tournament?
        var disabledFeatures: List<*>?
        var previousMeetings: List<*>?
        var otherLeg: Match?
        var averageSquadAge: List<*>?
        var averageSquadHeight: List<*>?
        var stadium: ResultData?
        var mainRefereeName: String?
        var managers: Managers?
        var forms: Forms?
        var ongoingVarReview: VarReview?
        var weather: Weather?
        var referees: List<*>?
        // Bit n is set once element n has been read
        var i: Int
        if (sequential) {
            // In sequential mode each element is read exactly once, so no previous value exists
            // and the last argument is null.
            matchId = input.decodeSerializableElement(descriptor, 0, MatchIdSerializer, null) as MatchId
            homeTeam = input.decodeSerializableElement(
                descriptor,
                1,
                TeamSerializer,
                null,
            ) as Team
            awayTeam = input.decodeSerializableElement(
                descriptor,
                2,
                TeamSerializer,
                null,
            ) as Team
            // Optional elements use decodeNullableSerializableElement, so an explicit null in the
            // input is accepted and stored as null.
            attendance = input.decodeNullableSerializableElement(
                descriptor,
                3,
                LongSerializer,
                null,
            ) as Long?
            eliminatedSide = input.decodeNullableSerializableElement(
                descriptor,
                4,
                serializers[4].value,
                null,
            ) as EliminatedSide?
            expectedScore = input.decodeNullableSerializableElement(
                descriptor,
                5,
                ExpectedScoreSerializer,
                null,
            ) as ExpectedScore?
            hasLiveScores = input.decodeBooleanElement(descriptor, 6)
            // The indices passed here must match the descriptor positions. Reading index 7 into
            // hasLiveScores would silently swap the two flags.
            hasVideos = input.decodeBooleanElement(descriptor, 7)
            kickoffAt = input.decodeSerializableElement(
                descriptor,
                8,
                serializers[8].value,
                null,
            ) as Instant2
            matchTime = input.decodeSerializableElement(
                descriptor,
                9,
                MatchTimeSerializer,
                null,
            ) as MatchTime
            redCards = input.decodeSerializableElement(
                descriptor,
                10,
                serializers[10].value,
                null,
            ) as List<*>
            round = input.decodeNullableSerializableElement(
                descriptor,
                11,
                IntSerializer,
                null,
            ) as Int?
            score = input.decodeNullableSerializableElement(
                descriptor,
                12,
                ScoreSerializer,
                null,
            ) as Score?
            series = input.decodeNullableSerializableElement(
                descriptor,
                13,
                StringSerializer,
                null,
            ) as String?
            stages = input.decodeSerializableElement(
                descriptor,
                14,
                serializers[14].value,
                null,
            ) as List<*>
            // status is required and uses the shared entry at index 15. statusDetail at 16 is the
            // optional nullable one.
            status = input.decodeSerializableElement(
                descriptor,
                15,
                serializers[15].value,
                null,
            ) as Status2
            statusDetail = input.decodeNullableSerializableElement(
                descriptor,
                16,
                serializers[16].value,
                null,
            ) as MatchStatusDetail?
            tournament = input.decodeSerializableElement(
                descriptor,
                17,
                TournamentSerializer,
                null,
            ) as Tournament
            disabledFeatures = input.decodeSerializableElement(
                descriptor,
                18,
                serializers[18].value,
                null,
            ) as List<*>
            previousMeetings = input.decodeSerializableElement(
                descriptor,
                19,
                serializers[19].value,
                null,
            ) as List<*>
            // otherLeg is decoded as a nested Match through MatchSerializer, so its decoding
            // recurses into that serializer's structure.
            otherLeg = input.decodeNullableSerializableElement(
                descriptor,
                20,
                MatchSerializer,
                null,
            ) as Match?
            averageSquadAge = input.decodeNullableSerializableElement(
                descriptor,
                21,
                serializers[21].value,
                null,
            ) as List<*>?
            averageSquadHeight = input.decodeNullableSerializableElement(
                descriptor,
                22,
                serializers[22].value,
                null,
            ) as List<*>?
            stadium = input.decodeNullableSerializableElement(
                descriptor,
                23,
                ResultDataSerializer,
                null,
            ) as ResultData?
            mainRefereeName = input.decodeNullableSerializableElement(
                descriptor,
                24,
                StringSerializer,
                null,
            ) as String?
            managers = input.decodeNullableSerializableElement(
                descriptor,
                25,
                MatchManagersSerializer,
                null,
            ) as Managers?
            forms = input.decodeNullableSerializableElement(
                descriptor,
                26,
                FormsSerializer,
                null,
            ) as Forms?
            ongoingVarReview = input.decodeNullableSerializableElement(
                descriptor,
                27,
                VarReviewSerializer,
                null,
            ) as VarReview?
            weather = input.decodeNullableSerializableElement(
                descriptor,
                28,
                WeatherSerializer,
                null,
            ) as Weather?
            referees = input.decodeSerializableElement(
                descriptor,
                29,
                serializers[29].value,
                null,
            ) as List<*>
            // All 30 elements were read
            i = 1073741823
        } else {
            // Each reference local starts as null, so an element absent from the input reaches the
            // constructor as null and its mask bit stays clear.
            matchId = null
            homeTeam = null
            awayTeam = null
            attendance = null
            eliminatedSide = null
            expectedScore = null
            kickoffAt = null
            matchTime = null
            redCards = null
            round = null
            score = null
            series = null
            stages = null
            status = null
            statusDetail = null
            tournament = null
            disabledFeatures = null
            previousMeetings = null
            otherLeg = null
            averageSquadAge = null
            averageSquadHeight = null
            stadium = null
            mainRefereeName = null
            managers = null
            forms = null
            ongoingVarReview = null
            weather = null
            referees = null
            var reading = true
            // The mask starts empty. Each case below ORs in 2 to the power of its own index after
            // decoding that element.
            i = 0
            while (reading) {
                // Returns the index of the next element present in the input, in any order the
                // format chooses. -1 marks the end of the structure.
                val index = input.decodeElementIndex(descriptor)
                // Any index other than -1 and 0 to 29 goes to
                // SerializationHelper.handleUnknownIndex.
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        // The current local is passed back as the previous value. If the same
                        // index appears twice, the decoder receives the earlier result for the
                        // second read.
                        matchId = input.decodeSerializableElement(
                            descriptor,
                            0,
                            MatchIdSerializer,
                            matchId,
                        ) as MatchId
                        i = i or 1
                    }

                    1 -> {
                        homeTeam = input.decodeSerializableElement(
                            descriptor,
                            1,
                            TeamSerializer,
                            homeTeam,
                        ) as Team
                        i = i or 2
                    }

                    2 -> {
                        awayTeam = input.decodeSerializableElement(
                            descriptor,
                            2,
                            TeamSerializer,
                            awayTeam,
                        ) as Team
                        // After indices 0, 1 and 2 the mask is 1 or 2 or 4 = 7. An input holding
                        // only id, home_team and away_team ends the loop with i = 7 and every
                        // other local at its initial value.
                        i = i or 4
                    }

                    3 -> {
                        attendance = input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            LongSerializer,
                            attendance,
                        ) as Long?
                        i = i or 8
                    }

                    4 -> {
                        eliminatedSide = input.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            serializers[4].value,
                            eliminatedSide,
                        ) as EliminatedSide?
                        i = i or 16
                    }

                    5 -> {
                        expectedScore = input.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            ExpectedScoreSerializer,
                            expectedScore,
                        ) as ExpectedScore?
                        i = i or 32
                    }

                    6 -> {
                        // Booleans use the primitive decode call, which takes no previous value. A
                        // repeated index simply overwrites the flag.
                        hasLiveScores = input.decodeBooleanElement(descriptor, 6)
                        i = i or 64
                    }

                    7 -> {
                        hasVideos = input.decodeBooleanElement(descriptor, 7)
                        i = i or 128
                    }

                    8 -> {
                        kickoffAt = input.decodeSerializableElement(
                            descriptor,
                            8,
                            serializers[8].value,
                            kickoffAt,
                        ) as Instant2
                        // 256 is 2^8, the bit for kickoff_at at index 8. Each constant in this
                        // loop is 2 raised to the case's index.
                        i = i or 256
                    }

                    9 -> {
                        matchTime = input.decodeSerializableElement(
                            descriptor,
                            9,
                            MatchTimeSerializer,
                            matchTime,
                        ) as MatchTime
                        i = i or 512
                    }

                    10 -> {
                        redCards = input.decodeSerializableElement(
                            descriptor,
                            10,
                            serializers[10].value,
                            redCards,
                        ) as List<*>
                        i = i or 1024
                    }

                    11 -> {
                        round = input.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            IntSerializer,
                            round,
                        ) as Int?
                        i = i or 2048
                    }

                    12 -> {
                        score = input.decodeNullableSerializableElement(
                            descriptor,
                            12,
                            ScoreSerializer,
                            score,
                        ) as Score?
                        i = i or 4096
                    }

                    13 -> {
                        series = input.decodeNullableSerializableElement(
                            descriptor,
                            13,
                            StringSerializer,
                            series,
                        ) as String?
                        i = i or 8192
                    }

                    14 -> {
                        stages = input.decodeSerializableElement(
                            descriptor,
                            14,
                            serializers[14].value,
                            stages,
                        ) as List<*>
                        i = i or 16384
                    }

                    15 -> {
                        status = input.decodeSerializableElement(
                            descriptor,
                            15,
                            serializers[15].value,
                            status,
                        ) as Status2
                        i = i or 32768
                    }

                    16 -> {
                        statusDetail = input.decodeNullableSerializableElement(
                            descriptor,
                            16,
                            serializers[16].value,
                            statusDetail,
                        ) as MatchStatusDetail?
                        i = i or 65536
                    }

                    17 -> {
                        tournament = input.decodeSerializableElement(
                            descriptor,
                            17,
                            TournamentSerializer,
                            tournament,
                        ) as Tournament
                        // 131072 is 2^17 for tournament. The highest bit used is 2^29, so the mask
                        // fits in a positive Int.
                        i = i or 131072
                    }

                    18 -> {
                        disabledFeatures = input.decodeSerializableElement(
                            descriptor,
                            18,
                            serializers[18].value,
                            disabledFeatures,
                        ) as List<*>
                        i = i or 262144
                    }

                    19 -> {
                        previousMeetings = input.decodeSerializableElement(
                            descriptor,
                            19,
                            serializers[19].value,
                            previousMeetings,
                        ) as List<*>
                        i = i or 524288
                    }

                    20 -> {
                        // A nested Match read for other_leg is stored whole. Its own fields are
                        // handled by MatchSerializer, not this loop.
                        otherLeg = input.decodeNullableSerializableElement(
                            descriptor,
                            20,
                            MatchSerializer,
                            otherLeg,
                        ) as Match?
                        i = i or 1048576
                    }

                    21 -> {
                        averageSquadAge = input.decodeNullableSerializableElement(
                            descriptor,
                            21,
                            serializers[21].value,
                            averageSquadAge,
                        ) as List<*>?
                        i = i or 2097152
                    }

                    22 -> {
                        averageSquadHeight = input.decodeNullableSerializableElement(
                            descriptor,
                            22,
                            serializers[22].value,
                            averageSquadHeight,
                        ) as List<*>?
                        i = i or 4194304
                    }

                    23 -> {
                        stadium = input.decodeNullableSerializableElement(
                            descriptor,
                            23,
                            ResultDataSerializer,
                            stadium,
                        ) as ResultData?
                        i = i or 8388608
                    }

                    24 -> {
                        mainRefereeName = input.decodeNullableSerializableElement(
                            descriptor,
                            24,
                            StringSerializer,
                            mainRefereeName,
                        ) as String?
                        i = i or 16777216
                    }

                    25 -> {
                        managers = input.decodeNullableSerializableElement(
                            descriptor,
                            25,
                            MatchManagersSerializer,
                            managers,
                        ) as Managers?
                        i = i or 33554432
                    }

                    26 -> {
                        forms = input.decodeNullableSerializableElement(
                            descriptor,
                            26,
                            FormsSerializer,
                            forms,
                        ) as Forms?
                        i = i or 67108864
                    }

                    27 -> {
                        ongoingVarReview = input.decodeNullableSerializableElement(
                            descriptor,
                            27,
                            VarReviewSerializer,
                            ongoingVarReview,
                        ) as VarReview?
                        i = i or 134217728
                    }

                    28 -> {
                        weather = input.decodeNullableSerializableElement(
                            descriptor,
                            28,
                            WeatherSerializer,
                            weather,
                        ) as Weather?
                        i = i or 268435456
                    }

                    29 -> {
                        referees = input.decodeSerializableElement(
                            descriptor,
                            29,
                            serializers[29].value,
                            referees,
                        ) as List<*>
                        // 536870912 is 2^29, for referees. ORing all thirty constants gives
                        // 1073741823, the value the sequential branch assigns at once.
                        i = i or 536870912
                    }

                    else -> SerializationHelper.handleUnknownIndex(index)
                }
            }
        }

        // Called after the last element is read on both paths, so the decoder can close the
        // structure before the object is built.
        input.endStructure(descriptor)

        // The mask goes first so the constructor receives which elements were present. The List<*>
        // casts check only that the value is a List, because generics are erased and element types
        // are not verified.
        return MatchDetails(
            i,
            matchId,
            homeTeam,
            awayTeam,
            attendance,
            eliminatedSide,
            expectedScore,
            hasLiveScores,
            hasVideos,
            kickoffAt,
            matchTime,
            redCards as List<RedCardCount>,
            round,
            score,
            series,
            stages as List<MatchStage>,
            status,
            statusDetail,
            tournament,
            disabledFeatures as List<String>,
            previousMeetings as List<MatchSummary>,
            otherLeg,
            averageSquadAge as List<JavaSerializable2?>?,
            averageSquadHeight as List<JavaSerializable2?>?,
            stadium,
            mainRefereeName,
            managers,
            forms,
            ongoingVarReview,
            weather,
            referees as List<String>,
        )
    }

    /**
     * Writes elements in index order, with the same serializer per index as childSerializers. Any
     * index change must be matched here.
     */
    override fun serialize(encoder: Encoder, value: MatchDetails) {
        val output = encoder.beginStructure(descriptor)
        val serializers = MatchDetails.childSerializers
        // Element 0 is written as a MatchId built from value.matchId, while deserialize passes the
        // decoded MatchId straight to the constructor.
        output.encodeSerializableElement(
            descriptor,
            0,
            MatchIdSerializer,
            MatchId(value.matchId),
        )
        output.encodeSerializableElement(descriptor, 1, TeamSerializer, value.homeTeam)
        output.encodeSerializableElement(descriptor, 2, TeamSerializer, value.awayTeam)
        // Optional elements are written only when forced or different from their default
        val writeAttendance = output.f(descriptor) || value.attendance != null
        if (writeAttendance) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                LongSerializer,
                value.attendance,
            )
        }
        // Here the default is EliminatedSide.None rather than null. A null eliminatedSide differs
        // from None and is therefore written as an explicit null.
        val writeEliminatedSide = output.f(descriptor) ||
            value.eliminatedSide != EliminatedSide.None
        if (writeEliminatedSide) {
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                serializers[4].value,
                value.eliminatedSide,
            )
        }
        val writeExpectedScore = output.f(descriptor) || value.expectedScore != null
        if (writeExpectedScore) {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                ExpectedScoreSerializer,
                value.expectedScore,
            )
        }
        // Required elements 6 to 10 are written unconditionally, like 0 to 2, so they always
        // appear in the output.
        output.encodeBooleanElement(descriptor, 6, value.hasLiveScores)
        output.encodeBooleanElement(descriptor, 7, value.hasVideos)
        output.encodeSerializableElement(descriptor, 8, serializers[8].value, value.kickoffAt)
        output.encodeSerializableElement(descriptor, 9, MatchTimeSerializer, value.matchTime)
        output.encodeSerializableElement(descriptor, 10, serializers[10].value, value.redCards)
        val writeRound = output.f(descriptor) || value.round != null
        if (writeRound) {
            output.encodeNullableSerializableElement(
                descriptor,
                11,
                IntSerializer,
                value.round,
            )
        }
        val writeScore = output.f(descriptor) || value.score != null
        if (writeScore) {
            output.encodeNullableSerializableElement(
                descriptor,
                12,
                ScoreSerializer,
                value.score,
            )
        }
        val writeSeries = output.f(descriptor) || value.series != null
        if (writeSeries) {
            output.encodeNullableSerializableElement(
                descriptor,
                13,
                StringSerializer,
                value.series,
            )
        }
        // stages and status are required and go out without a condition. statusDetail after them
        // is optional.
        output.encodeSerializableElement(descriptor, 14, serializers[14].value, value.stages)
        output.encodeSerializableElement(descriptor, 15, serializers[15].value, value.status)
        val writeStatusDetail = output.f(descriptor) || value.statusDetail != null
        if (writeStatusDetail) {
            output.encodeNullableSerializableElement(
                descriptor,
                16,
                serializers[16].value,
                value.statusDetail,
            )
        }
        output.encodeSerializableElement(descriptor, 17, TournamentSerializer, value.tournament)
        output.encodeSerializableElement(descriptor, 18, serializers[18].value, value.disabledFeatures)
        output.encodeSerializableElement(descriptor, 19, serializers[19].value, value.previousMeetings)
        // other_leg is skipped when null unless output.f(descriptor) is true. In that case an
        // explicit null is written through the nullable call.
        val writeOtherLeg = output.f(descriptor) || value.otherLeg != null
        if (writeOtherLeg) {
            output.encodeNullableSerializableElement(
                descriptor,
                20,
                MatchSerializer,
                value.otherLeg,
            )
        }

        // average_squad_age and average_squad_height are compared with null, not with an empty
        // list, so an empty list is still written.
        val writeAverageSquadAge = output.f(descriptor) ||
            value.averageSquadAge != null
        if (writeAverageSquadAge) {
            output.encodeNullableSerializableElement(
                descriptor,
                21,
                serializers[21].value,
                value.averageSquadAge,
            )
        }
        val writeAverageSquadHeight = output.f(descriptor) ||
            value.averageSquadHeight != null
        if (writeAverageSquadHeight) {
            output.encodeNullableSerializableElement(
                descriptor,
                22,
                serializers[22].value,
                value.averageSquadHeight,
            )
        }
        val writeStadium = output.f(descriptor) || value.stadium != null
        if (writeStadium) {
            output.encodeNullableSerializableElement(
                descriptor,
                23,
                ResultDataSerializer,
                value.stadium,
            )
        }
        val writeMainRefereeName = output.f(descriptor) ||
            value.mainRefereeName != null
        if (writeMainRefereeName) {
            output.encodeNullableSerializableElement(
                descriptor,
                24,
                StringSerializer,
                value.mainRefereeName,
            )
        }
        // Each optional element from 23 to 28 has null as its default and is encoded with the
        // nullable call at its own index.
        val writeManagers = output.f(descriptor) || value.managers != null
        if (writeManagers) {
            output.encodeNullableSerializableElement(
                descriptor,
                25,
                MatchManagersSerializer,
                value.managers,
            )
        }
        val writeForms = output.f(descriptor) || value.forms != null
        if (writeForms) {
            output.encodeNullableSerializableElement(
                descriptor,
                26,
                FormsSerializer,
                value.forms,
            )
        }
        val writeOngoingVarReview = output.f(descriptor) ||
            value.ongoingVarReview != null
        if (writeOngoingVarReview) {
            output.encodeNullableSerializableElement(
                descriptor,
                27,
                VarReviewSerializer,
                value.ongoingVarReview,
            )
        }
        val writeWeather = output.f(descriptor) || value.weather != null
        if (writeWeather) {
            output.encodeNullableSerializableElement(
                descriptor,
                28,
                WeatherSerializer,
                value.weather,
            )
        }
        // referees is compared with an empty list instead of null. List equality compares
        // contents, so any empty list, whatever its class, counts as the default and is skipped.
        val writeReferees = output.f(descriptor) ||
            value.referees != emptyList<String>()
        if (writeReferees) {
            // This is the only conditional element written with the non-nullable call, matching
            // its non-nullable entry at position 29 in childSerializers.
            output.encodeSerializableElement(descriptor, 29, serializers[29].value, value.referees)
        }
        // Closes the structure opened at the start. It runs after every conditional write,
        // whichever elements were skipped.
        output.endStructure(descriptor)
    }
}

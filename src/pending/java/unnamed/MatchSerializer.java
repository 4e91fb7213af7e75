/*
 * Converts Match values to and from a 19-element serialized form. The static block names the
 * elements once, and that order fixes each element's index. childSerializers, deserialize and
 * serialize all use the same index for the same field, and deserialize also uses it as the bit
 * position in its presence mask. Slots 4, 8, 10, 14, 15, 16 and 18 take their serializer from the
 * Lazy at that index of Match.childSerializers. Changing a field means keeping its index
 * consistent in all four places.
 */
package unnamed;

import java.util.List;

public final class MatchSerializer implements GeneratedSerializer {

  /**
   * The static block passes this instance to PluginGeneratedSerialDescriptor, which works because
   * Java runs static initializers in textual order, so INSTANCE is assigned first.
   */
  public static final MatchSerializer INSTANCE = new MatchSerializer();
  private static final SerialDescriptor descriptor;

  static {
    // The count 19 matches the names added below, the array length in childSerializers and the
    // highest case 18 in deserialize.
    PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zenromex.client.Match", INSTANCE, 19);
    generated.k("id", false);
    generated.k("home_team", false);
    generated.k("away_team", false);
    // The names passed true here and for eliminated_side, expected_score, round, score, series and
    // status_detail are the seven elements that childSerializers wraps with
    // SerializerUtils.nullable and that serialize writes only under a condition.
    generated.k("attendance", true);
    generated.k("eliminated_side", true);
    generated.k("expected_score", true);
    generated.k("has_live_scores", false);
    generated.k("has_videos", false);
    generated.k("kickoff_at", false);
    generated.k("match_time", false);
    generated.k("red_card_count", false);
    generated.k("round", true);
    generated.k("score", true);
    generated.k("series", true);
    generated.k("stages", false);
    generated.k("status", false);
    generated.k("status_detail", true);
    generated.k("tournament", false);
    generated.k("disabled_features", false);
    descriptor = generated;
  }

  /**
   * Slot i serves element index i. One TeamSerializer fills slots 1 and 2, and one
   * BooleanSerializer fills 6 and 7. A new array is built on every call.
   */
  @Override
  public final KSerializer[] childSerializers() {
    Lazy[] lazies = Match.childSerializers;
    KSerializer[] serializers = new KSerializer[19];
    serializers[0] = MatchIdSerializer.INSTANCE;
    TeamSerializer teamSerializer = TeamSerializer.INSTANCE;
    serializers[1] = teamSerializer;
    serializers[2] = teamSerializer;
    serializers[3] = SerializerUtils.nullable(LongSerializer.INSTANCE);
    serializers[4] = SerializerUtils.nullable(((KSerializer)lazies[4].getValue()));
    serializers[5] = SerializerUtils.nullable(ExpectedScoreSerializer.INSTANCE);
    BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
    serializers[6] = booleanSerializer;
    serializers[7] = booleanSerializer;
    serializers[8] = (KSerializer)lazies[8].getValue();
    serializers[9] = MatchTimeSerializer.INSTANCE;
    serializers[10] = (KSerializer)lazies[10].getValue();
    serializers[11] = SerializerUtils.nullable(IntSerializer.INSTANCE);
    serializers[12] = SerializerUtils.nullable(ScoreSerializer.INSTANCE);
    serializers[13] = SerializerUtils.nullable(StringSerializer.INSTANCE);
    serializers[14] = (KSerializer)lazies[14].getValue();
    serializers[15] = (KSerializer)lazies[15].getValue();
    serializers[16] = SerializerUtils.nullable(((KSerializer)lazies[16].getValue()));
    serializers[17] = TournamentSerializer.INSTANCE;
    serializers[18] = (KSerializer)lazies[18].getValue();
    return serializers;
  }

  /**
   * Collects the fields in one fixed pass or index by index, then hands them to the Match
   * constructor together with the bitmask seen, in which bit i records that element i was handled.
   */
  @Override
  public final Object deserialize(Decoder decoder) {
    // Calling getClass on a null decoder throws NullPointerException, so null input fails before
    // anything is read.
    decoder.getClass();
    SerialDescriptor descriptor = MatchSerializer.descriptor;
    CompositeDecoder composite = decoder.c(descriptor);
    Lazy[] lazies = Match.childSerializers;
    // When this is true every element is read exactly once in index order; otherwise indices are
    // handled one at a time by the loop below.
    boolean sequential = composite.z();
    Score score = null;
    Team awayTeam;
    Tournament tournament;
    MatchId id;
    List redCards;
    Team homeTeam;
    List disabledFeatures;
    int seen;
    MatchTime matchTime;
    boolean hasVideos;
    boolean hasLiveScores;
    ExpectedScore expectedScore;
    Long attendance;
    EliminatedSide eliminatedSide;
    Timestamp kickoffAt;
    MatchStatus status;
    MatchStatusDetail statusDetail;
    List stages;
    String series;
    Integer round;
    if(sequential) {
      // Each read here gets null as its last argument, whereas the loop passes the field's current
      // local.
      id = (MatchId)composite.t(descriptor, 0, MatchIdSerializer.INSTANCE, null);
      TeamSerializer teamSerializer = TeamSerializer.INSTANCE;
      homeTeam = (Team)composite.t(descriptor, 1, teamSerializer, null);
      awayTeam = (Team)composite.t(descriptor, 2, teamSerializer, null);
      // Indices 3, 4, 5, 11, 12, 13 and 16 go through A instead of t, matching the
      // nullable-wrapped slots in childSerializers.
      attendance = (Long)composite.A(descriptor, 3, LongSerializer.INSTANCE, null);
      eliminatedSide = (EliminatedSide)composite.A(descriptor, 4, ((KSerializer)lazies[4].getValue()), null);
      expectedScore = (ExpectedScore)composite.A(descriptor, 5, ExpectedScoreSerializer.INSTANCE, null);
      hasLiveScores = composite.B(descriptor, 6);
      hasVideos = composite.B(descriptor, 7);
      kickoffAt = (Timestamp)composite.t(descriptor, 8, ((KSerializer)lazies[8].getValue()), null);
      matchTime = (MatchTime)composite.t(descriptor, 9, MatchTimeSerializer.INSTANCE, null);
      redCards = (List)composite.t(descriptor, 10, ((KSerializer)lazies[10].getValue()), null);
      round = (Integer)composite.A(descriptor, 11, IntSerializer.INSTANCE, null);
      score = (Score)composite.A(descriptor, 12, ScoreSerializer.INSTANCE, null);
      series = (String)composite.A(descriptor, 13, StringSerializer.INSTANCE, null);
      stages = (List)composite.t(descriptor, 14, ((KSerializer)lazies[14].getValue()), null);
      status = (MatchStatus)composite.t(descriptor, 15, ((KSerializer)lazies[15].getValue()), null);
      statusDetail = (MatchStatusDetail)composite.A(descriptor, 16, ((KSerializer)lazies[16].getValue()), null);
      tournament = (Tournament)composite.t(descriptor, 17, TournamentSerializer.INSTANCE, null);
      disabledFeatures = (List)composite.t(descriptor, 18, ((KSerializer)lazies[18].getValue()), null);
      // all 19 elements present
      seen = 524287;
    }
    else {
      // Each local starts at null or false, so an element missing from the input reaches the Match
      // constructor with that value and its bit in seen left clear.
      seen = 0;
      hasVideos = false;
      hasLiveScores = false;
      int reading = 1;
      series = null;
      round = null;
      stages = null;
      disabledFeatures = null;
      redCards = null;
      statusDetail = null;
      status = null;
      id = null;
      homeTeam = null;
      awayTeam = null;
      expectedScore = null;
      attendance = null;
      eliminatedSide = null;
      kickoffAt = null;
      tournament = null;
      matchTime = null;
      // Only an index of -1 ends the loop; every handled index sets its own bit.
      while(reading != 0) {
        int index = composite.k(descriptor);
        switch(index) {
          case -1: {
            reading = 0;
            break;
          }
          case 0: {
            // The current id is passed back in, so a repeated index 0 hands the earlier value to
            // the call, and OR-ing the same bit again leaves seen unchanged.
            id = (MatchId)composite.t(descriptor, 0, MatchIdSerializer.INSTANCE, id);
            seen |= 1;
            break;
          }
          case 1: {
            homeTeam = (Team)composite.t(descriptor, 1, TeamSerializer.INSTANCE, homeTeam);
            seen |= 2;
            break;
          }
          case 2: {
            awayTeam = (Team)composite.t(descriptor, 2, TeamSerializer.INSTANCE, awayTeam);
            seen |= 4;
            break;
          }
          case 3: {
            attendance = (Long)composite.A(descriptor, 3, LongSerializer.INSTANCE, attendance);
            seen |= 8;
            break;
          }
          case 4: {
            eliminatedSide = (EliminatedSide)composite.A(descriptor, 4, ((KSerializer)lazies[4].getValue()), eliminatedSide);
            // Each bit equals 1 << index: index 4 gives 0x10, 12 gives 0x1000 and 18 gives
            // 0x40000. Setting all 19 gives 2^19 − 1 = 524287, the value used in the sequential
            // branch.
            seen |= 0x10;
            break;
          }
          case 5: {
            expectedScore = (ExpectedScore)composite.A(descriptor, 5, ExpectedScoreSerializer.INSTANCE, expectedScore);
            seen |= 0x20;
            break;
          }
          case 6: {
            // Boolean reads take no prior value, so a repeated index 6 simply overwrites
            // hasLiveScores.
            hasLiveScores = composite.B(descriptor, 6);
            seen |= 0x40;
            break;
          }
          case 7: {
            hasVideos = composite.B(descriptor, 7);
            seen |= 0x80;
            break;
          }
          case 8: {
            kickoffAt = (Timestamp)composite.t(descriptor, 8, ((KSerializer)lazies[8].getValue()), kickoffAt);
            seen |= 0x100;
            break;
          }
          case 9: {
            matchTime = (MatchTime)composite.t(descriptor, 9, MatchTimeSerializer.INSTANCE, matchTime);
            seen |= 0x200;
            break;
          }
          case 10: {
            redCards = (List)composite.t(descriptor, 10, ((KSerializer)lazies[10].getValue()), redCards);
            seen |= 0x400;
            break;
          }
          case 11: {
            round = (Integer)composite.A(descriptor, 11, IntSerializer.INSTANCE, round);
            seen |= 0x800;
            break;
          }
          case 12: {
            score = (Score)composite.A(descriptor, 12, ScoreSerializer.INSTANCE, score);
            seen |= 0x1000;
            break;
          }
          case 13: {
            series = (String)composite.A(descriptor, 13, StringSerializer.INSTANCE, series);
            seen |= 0x2000;
            break;
          }
          case 14: {
            stages = (List)composite.t(descriptor, 14, ((KSerializer)lazies[14].getValue()), stages);
            seen |= 0x4000;
            break;
          }
          case 15: {
            status = (MatchStatus)composite.t(descriptor, 15, ((KSerializer)lazies[15].getValue()), status);
            seen |= 0x8000;
            break;
          }
          case 16: {
            statusDetail = (MatchStatusDetail)composite.A(descriptor, 16, ((KSerializer)lazies[16].getValue()), statusDetail);
            seen |= 0x10000;
            break;
          }
          case 17: {
            tournament = (Tournament)composite.t(descriptor, 17, TournamentSerializer.INSTANCE, tournament);
            seen |= 0x20000;
            break;
          }
          case 18: {
            disabledFeatures = (List)composite.t(descriptor, 18, ((KSerializer)lazies[18].getValue()), disabledFeatures);
            seen |= 0x40000;
            break;
          }
          default: {
            // Any index other than -1 and 0 through 18 goes to SerializationHelper.unknownIndex;
            // if that call returns, the method returns null and skips both the closing b call and
            // the Match construction.
            SerializationHelper.unknownIndex(index);
            return null;
          }
        }
      }
    }

    // Reached from both branches, after the last element and before the Match is built.
    composite.b(descriptor);
    return new Match(seen, id, homeTeam, awayTeam, attendance, eliminatedSide, expectedScore, hasLiveScores, hasVideos, kickoffAt, matchTime, redCards, round, score, series, stages, status, statusDetail, tournament, disabledFeatures);
  }

  /**
   * Every call returns the same descriptor built in the static block.
   */
  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Writes elements in index order 0 through 18. Required elements are written unconditionally.
   * Each of the seven optional ones is written when the f check holds or when its value differs
   * from the default; with a false check, a null round, for example, is left out.
   */
  @Override
  public final void serialize(Encoder encoder, Object value) {
    Match match = (Match)value;
    // These calls throw NullPointerException for a null encoder or value, and the cast above
    // throws ClassCastException for a non-Match value.
    encoder.getClass();
    match.getClass();
    SerialDescriptor descriptor = MatchSerializer.descriptor;
    CompositeEncoder composite = encoder.c(descriptor);
    Lazy[] serializers = Match.childSerializers;
    // match.id is wrapped in a new MatchId on each call because MatchIdSerializer is handed a
    // MatchId, not the raw field.
    composite.o(descriptor, 0, MatchIdSerializer.INSTANCE, new MatchId(match.id));
    composite.o(descriptor, 1, TeamSerializer.INSTANCE, match.homeTeam);
    composite.o(descriptor, 2, TeamSerializer.INSTANCE, match.awayTeam);
    if(composite.f(descriptor) || match.attendance != null) {
      composite.A(descriptor, 3, LongSerializer.INSTANCE, match.attendance);
    }

    // Here the default is EliminatedSide.None rather than null. Under a false check None is
    // omitted, while null differs from None and so is written.
    if(composite.f(descriptor) || match.eliminatedSide != EliminatedSide.None) {
      composite.A(descriptor, 4, ((KSerializer)serializers[4].getValue()), match.eliminatedSide);
    }

    if(composite.f(descriptor) || match.expectedScore != null) {
      composite.A(descriptor, 5, ExpectedScoreSerializer.INSTANCE, match.expectedScore);
    }

    // Indices 6 and 7 pass the raw booleans through n with no condition.
    composite.n(descriptor, 6, match.hasLiveScores);
    composite.n(descriptor, 7, match.hasVideos);
    composite.o(descriptor, 8, ((KSerializer)serializers[8].getValue()), match.kickoffAt);
    composite.o(descriptor, 9, MatchTimeSerializer.INSTANCE, match.matchTime);
    composite.o(descriptor, 10, ((KSerializer)serializers[10].getValue()), match.redCards);
    if(composite.f(descriptor) || match.round != null) {
      composite.A(descriptor, 11, IntSerializer.INSTANCE, match.round);
    }

    if(composite.f(descriptor) || match.score != null) {
      composite.A(descriptor, 12, ScoreSerializer.INSTANCE, match.score);
    }

    if(composite.f(descriptor) || match.series != null) {
      composite.A(descriptor, 13, StringSerializer.INSTANCE, match.series);
    }

    composite.o(descriptor, 14, ((KSerializer)serializers[14].getValue()), match.stages);
    composite.o(descriptor, 15, ((KSerializer)serializers[15].getValue()), match.status);
    if(composite.f(descriptor) || match.statusDetail != null) {
      composite.A(descriptor, 16, ((KSerializer)serializers[16].getValue()), match.statusDetail);
    }

    composite.o(descriptor, 17, TournamentSerializer.INSTANCE, match.tournament);
    composite.o(descriptor, 18, ((KSerializer)serializers[18].getValue()), match.disabledFeatures);
    // Called once after index 18, as in deserialize.
    composite.b(descriptor);
  }
}

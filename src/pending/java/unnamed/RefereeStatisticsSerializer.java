/*
 * Reads and writes a RefereeStatistics value as three optional nullable Float elements, indexed 0
 * to 2 by the order of the addElement calls. deserialize reads them in order when the decoder
 * allows sequential decoding, or else loops over reported indices, setting bit i of a mask for
 * each element i it reads; the mask is the first RefereeStatistics constructor argument. serialize
 * skips any null average unless f on the encoder returns true.
 */
package unnamed;

public final class RefereeStatisticsSerializer
implements GeneratedSerializer {
  public static final RefereeStatisticsSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  static {
    RefereeStatisticsSerializer refereeStatisticsSerializer;
    INSTANCE = refereeStatisticsSerializer = new RefereeStatisticsSerializer();
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.MatchDetails.Referee.Statistics", refereeStatisticsSerializer, 3);
    // All three elements are added with true, so none is required and an empty structure decodes
    // to three nulls with a mask of 0.
    pluginGeneratedSerialDescriptor.addElement("average_yellow_cards", true);
    pluginGeneratedSerialDescriptor.addElement("average_red_cards", true);
    pluginGeneratedSerialDescriptor.addElement("average_penalties_awarded", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
    // One entry per element in index order, all wrapping the same FloatSerializer instance.
    return new KSerializer[]{ComposeUtils5.asNonNullableDescriptor(floatSerializer), ComposeUtils5.asNonNullableDescriptor(floatSerializer), ComposeUtils5.asNonNullableDescriptor(floatSerializer)};
  }

  @Override
  public final Object deserialize(Decoder serializationHelper) {
    SerialDescriptor serialDescriptor = descriptor;
    Serialization serialization = serializationHelper.beginStructure(serialDescriptor);
    Float yellowCards;
    Float redCards;
    Float penalties;
    int seenMask;
    if (serialization.decodeSequentially()) {
      FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
      yellowCards = (Float)serialization.decodeNullableSerializableElement(serialDescriptor, 0, floatSerializer, null);
      redCards = (Float)serialization.decodeNullableSerializableElement(serialDescriptor, 1, floatSerializer, null);
      penalties = (Float)serialization.decodeNullableSerializableElement(serialDescriptor, 2, floatSerializer, null);
      // Every element is read, so all three bits are set: 1 + 2 + 4 = 7.
      seenMask = 7;
    } else {
      boolean reading = true;
      seenMask = 0;
      penalties = null;
      redCards = null;
      yellowCards = null;
      while (reading) {
        int index = serialization.decodeElementIndex(serialDescriptor);
        if (index == -1) {
          reading = false;
          continue;
        }
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              // Indices other than 0, 1 and 2 go to SerializationHelper.throwUnknownField; null is
              // returned only if that call returns.
              SerializationHelper.throwUnknownField(index);
              return null;
            }
            // The current value is passed as the previous value for the decoder; a payload holding
            // only index 2 ends with mask 4 and the other two still null.
            penalties = (Float)serialization.decodeNullableSerializableElement(serialDescriptor, 2, FloatSerializer.INSTANCE, penalties);
            seenMask |= 4;
          } else {
            redCards = (Float)serialization.decodeNullableSerializableElement(serialDescriptor, 1, FloatSerializer.INSTANCE, redCards);
            seenMask |= 2;
          }
        } else {
          yellowCards = (Float)serialization.decodeNullableSerializableElement(serialDescriptor, 0, FloatSerializer.INSTANCE, yellowCards);
          seenMask |= 1;
        }
      }
    }
    serialization.endStructure(serialDescriptor);
    // The mask comes first here, unlike AdSerializer where it is last; the Float arguments follow
    // indices 0, 1, 2.
    return new RefereeStatistics(seenMask, yellowCards, redCards, penalties);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder serialization, Object object) {
    RefereeStatistics statistics = (RefereeStatistics)object;
    // The fields are read before the structure begins but written below in index order 0, 1, 2.
    Float penalties = statistics.averagePenaltiesAwarded;
    Float redCards = statistics.averageRedCards;
    Float yellowCards = statistics.averageYellowCards;
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder structure = serialization.beginStructure(serialDescriptor);
    if (structure.f(serialDescriptor) || yellowCards != null) {
      structure.encodeNullableSerializableElement(serialDescriptor, 0, FloatSerializer.INSTANCE, yellowCards);
    }
    if (structure.f(serialDescriptor) || redCards != null) {
      structure.encodeNullableSerializableElement(serialDescriptor, 1, FloatSerializer.INSTANCE, redCards);
    }
    if (structure.f(serialDescriptor) || penalties != null) {
      structure.encodeNullableSerializableElement(serialDescriptor, 2, FloatSerializer.INSTANCE, penalties);
    }
    structure.endStructure(serialDescriptor);
  }
}

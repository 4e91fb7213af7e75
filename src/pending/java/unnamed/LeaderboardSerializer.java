/*
 * Serializer for Leaderboard with two fields, updated_at and leaderboard, described by a generated
 * descriptor built once in the static initializer. Element serializers come lazily from
 * Leaderboard.childSerializers, indexed the same way. serialize writes both fields in order.
 * deserialize either reads both in sequence or loops over element indexes, tracking in a bitmask
 * which fields arrived, and passes that mask to the Leaderboard constructor.
 */
package unnamed;

import java.util.List;

public final class LeaderboardSerializer implements ModelSerializer {
  public static final LeaderboardSerializer INSTANCE;
  
  private static final TypeDescriptor descriptor;
  
  static {
    LeaderboardSerializer leaderboardSerializer = new LeaderboardSerializer();
    INSTANCE = leaderboardSerializer;
    // The order of addElement calls fixes the indexes used below: 0 is updated_at and 1 is
    // leaderboard.
    GeneratedTypeDescriptor generatedDescriptor = new GeneratedTypeDescriptor("com.zenromex.client.Leaderboard", leaderboardSerializer, 2);
    generatedDescriptor.addElement("updated_at", false);
    generatedDescriptor.addElement("leaderboard", false);
    descriptor = generatedDescriptor;
  }
  
  @Override
  public final ValueSerializer[] childSerializers() {
    LazyValue[] arrayOfSerializers = Leaderboard.childSerializers;
    return new ValueSerializer[] { (ValueSerializer) arrayOfSerializers[0].getValue(), (ValueSerializer) arrayOfSerializers[1].getValue() };
  }
  
  @Override
  public final Object deserialize(ValueDecoder paramDecoder) {
    List list;
    Instant2 instant2;
    int i;
    TypeDescriptor serialDescriptor = descriptor;
    StructureDecoder compositeDecoder = paramDecoder.beginStructure(serialDescriptor);
    LazyValue[] arrayOfSerializers = Leaderboard.childSerializers;
    // In sequential mode both fields are read directly by index, and the mask is set to 3, meaning
    // both present.
    if (compositeDecoder.decodeSequentially()) {
      instant2 = (Instant2)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (ValueSerializer) arrayOfSerializers[0].getValue(), null);
      list = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (ValueSerializer) arrayOfSerializers[1].getValue(), null);
      i = 3;
    } else {
      list = null;
      boolean bool = true;
      instant2 = null;
      i = 0;
      // Otherwise each round asks for the next index, and -1 ends the loop. Index 0 sets bit 1,
      // index 1 sets bit 2, and any other index goes to throwUnknownField. Example: input holding
      // only leaderboard ends with mask 2 and a null instant.
      while (bool) {
        int j = compositeDecoder.decodeElementIndex(serialDescriptor);
        if (j != -1) {
          if (j != 0) {
            if (j == 1) {
              // The value decoded so far is passed as the last argument, so a repeated index hands
              // its earlier result back to the element serializer.
              list = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (ValueSerializer) arrayOfSerializers[1].getValue(), list);
              j = i | 0x2;
            } else {
              SerializationHelper.throwUnknownField(j);
              return null;
            } 
          } else {
            instant2 = (Instant2)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (ValueSerializer) arrayOfSerializers[0].getValue(), instant2);
            j = i | 0x1;
          } 
          i = j;
          continue;
        } 
        bool = false;
      } 
    } 
    // endStructure runs before the result is built. Either value may still be null, and the mask
    // records which ones were decoded.
    compositeDecoder.endStructure(serialDescriptor);
    return new Leaderboard(i, instant2, list);
  }
  
  @Override
  public final TypeDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public final void serialize(ValueEncoder paramEncoder, Object paramObject) {
    Leaderboard paramLeaderboard = (Leaderboard) paramObject;
    TypeDescriptor serialDescriptor = descriptor;
    StructureEncoder compositeEncoder = paramEncoder.beginStructure(serialDescriptor);
    LazyValue[] arrayOfSerializers = Leaderboard.childSerializers;
    // Fields are written by index, in the same order as the descriptor, using the same lazily
    // resolved serializers as deserialize.
    compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (ValueSerializer) arrayOfSerializers[0].getValue(), paramLeaderboard.updatedAt);
    compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (ValueSerializer) arrayOfSerializers[1].getValue(), paramLeaderboard.entries);
    compositeEncoder.endStructure(serialDescriptor);
  }
}

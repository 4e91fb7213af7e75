/*
 * Converts StatisticsData objects to and from a kotlinx.serialization format as one structure of
 * 47 optional, nullable list elements with snake_case keys. The static initializer builds the
 * single shared instance and its descriptor, and the order of names in that descriptor fixes every
 * field's index. childSerializers, deserialize and serialize all address elements by those same
 * indices through the Lazy serializer array on StatisticsData. Decoding records which indices
 * arrived in two int bit masks and passes them, with the values, to the StatisticsData
 * constructor. Encoding writes each non-null field, or every field when the output asks for
 * defaults.
 */
package unnamed;

import java.util.List;

/**
 * Generated serializer for {@link StatisticsData}.
 */

public final class StatisticsSerializer implements GeneratedSerializer {
   /**
    * Assigned in the static block before the descriptor, and passed to the descriptor as its
    * owning serializer, so the descriptor refers to this object and not to any other instance of
    * the class.
    */
   public static final StatisticsSerializer INSTANCE;
   /**
    * Holds the 47 element names in index order, each marked optional. getDescriptor returns it,
    * and every encode or decode call in this class passes it so the format can map an index to its
    * key.
    */
   private static final SerialDescriptor descriptor;

   /**
    * Builds one serializer per element, entry i for element i. It forces the Lazy at position i in
    * StatisticsData.childSerializers and wraps the result with getNullable, so a null list is
    * accepted in both directions. The order and the count of 47 must match the descriptor names
    * and the indices used in deserialize and serialize. Adding a field means adding an entry at
    * the matching position in all of them. A new array is returned on every call.
    */
   @Override
   public final KSerializer[] childSerializers() {
      // The shared Lazy array means each element serializer is created the first time any method
      // here forces it. Later getValue calls on the same Lazy return that same serializer.
      Lazy[] serializers = StatisticsData.childSerializers;
      // Entry 0 corresponds to "ball_possession" and entry 46 to "total_red_card", following the
      // order of the descriptor names in the static block.
      return new KSerializer[] {
            BuiltinSerializersKt.getNullable((KSerializer)serializers[0].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[1].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[2].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[3].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[4].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[5].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[6].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[7].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[8].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[9].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[10].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[11].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[12].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[13].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[14].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[15].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[16].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[17].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[18].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[19].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[20].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[21].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[22].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[23].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[24].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[25].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[26].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[27].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[28].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[29].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[30].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[31].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[32].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[33].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[34].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[35].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[36].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[37].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[38].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[39].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[40].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[41].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[42].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[43].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[44].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[45].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer)serializers[46].getValue())
         };
   }

   /**
    * Opens a structure with the descriptor, fills up to 47 local lists, closes the structure and
    * returns a new StatisticsData built from two presence masks followed by the lists in index
    * order. A decoder that says it reads sequentially gets every element read once, in index
    * order. Otherwise elements are read in whatever order the input yields until the decoder
    * reports -1. Elements never seen stay null and their bits stay clear.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      // Taken from getDescriptor, so the structure and every element read use the same descriptor
      // that serialize writes with.
      SerialDescriptor serialDescriptor = this.getDescriptor();
      // beginStructure must be paired with the endStructure call below. The CompositeDecoder it
      // returns is used for every element read of this object.
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      // Entry i of this Lazy array decodes element i. The same array backs childSerializers and
      // serialize, so reading and writing agree on each element's serializer.
      Lazy[] serializers = StatisticsData.childSerializers;
      // bit masks of the elements present, for indices 0..31 and 32..46
      int mask0;
      // Only the low 15 bits of mask1 are used, with bit j standing for index 32 + j, because
      // indices 32..46 do not fit after the 32 bits of mask0.
      int mask1;
      // Every value starts as null. That null is both the result for an element absent from the
      // input and the previous value handed to the first read of that element in the loop.
      List ballPossession = null;
      List shotsOnTarget = null;
      List shotsOffTarget = null;
      List cornerKicks = null;
      List freeKicks = null;
      List offsides = null;
      List throwIns = null;
      List shotsSaved = null;
      List totalShots = null;
      List bigChancesCreated = null;
      List shotsInsideBox = null;
      List shotsOutsideBox = null;
      List hitWoodwork = null;
      List totalPasses = null;
      List accuratePasses = null;
      List totalFinalThirdPasses = null;
      List successfulFinalThirdPasses = null;
      List totalCrosses = null;
      List accurateCrosses = null;
      List totalLongBalls = null;
      List accurateLongBalls = null;
      List touchesInsideBox = null;
      List totalTackles = null;
      List wonTackles = null;
      List totalClearances = null;
      List interceptions = null;
      List blockedCrosses = null;
      List foulsCommitted = null;
      List aerialDuelsWon = null;
      List aerialDuelsLost = null;
      List totalDribbles = null;
      List wonDribbles = null;
      List savesInsideBox = null;
      List savesOutsideBox = null;
      List goalKicks = null;
      List accurateGoalKicks = null;
      List totalHighClaims = null;
      List goodHighClaims = null;
      List keeperThrows = null;
      List accurateKeeperThrows = null;
      List blockedShots = null;
      List groundDuelsWon = null;
      List groundDuelsLost = null;
      List yellowCards = null;
      List totalOwnHalfPasses = null;
      List totalOppositionHalfPasses = null;
      List totalRedCard = null;

      // decodeSequentially is asked once. When it is true, the format delivers all elements in
      // index order, so no index lookup or loop is needed and every element is read.
      if (input.decodeSequentially()) {
         // Here each read passes null as the previous value, since each index is read exactly once
         // in this path.
         ballPossession = (List)input.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer)serializers[0].getValue(), null);
         shotsOnTarget = (List)input.decodeNullableSerializableElement(serialDescriptor, 1, (KSerializer)serializers[1].getValue(), null);
         shotsOffTarget = (List)input.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer)serializers[2].getValue(), null);
         cornerKicks = (List)input.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer)serializers[3].getValue(), null);
         freeKicks = (List)input.decodeNullableSerializableElement(serialDescriptor, 4, (KSerializer)serializers[4].getValue(), null);
         offsides = (List)input.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer)serializers[5].getValue(), null);
         throwIns = (List)input.decodeNullableSerializableElement(serialDescriptor, 6, (KSerializer)serializers[6].getValue(), null);
         shotsSaved = (List)input.decodeNullableSerializableElement(serialDescriptor, 7, (KSerializer)serializers[7].getValue(), null);
         totalShots = (List)input.decodeNullableSerializableElement(serialDescriptor, 8, (KSerializer)serializers[8].getValue(), null);
         bigChancesCreated = (List)input.decodeNullableSerializableElement(serialDescriptor, 9, (KSerializer)serializers[9].getValue(), null);
         shotsInsideBox = (List)input.decodeNullableSerializableElement(serialDescriptor, 10, (KSerializer)serializers[10].getValue(), null);
         shotsOutsideBox = (List)input.decodeNullableSerializableElement(serialDescriptor, 11, (KSerializer)serializers[11].getValue(), null);
         hitWoodwork = (List)input.decodeNullableSerializableElement(serialDescriptor, 12, (KSerializer)serializers[12].getValue(), null);
         totalPasses = (List)input.decodeNullableSerializableElement(serialDescriptor, 13, (KSerializer)serializers[13].getValue(), null);
         accuratePasses = (List)input.decodeNullableSerializableElement(serialDescriptor, 14, (KSerializer)serializers[14].getValue(), null);
         totalFinalThirdPasses = (List)input.decodeNullableSerializableElement(serialDescriptor, 15, (KSerializer)serializers[15].getValue(), null);
         successfulFinalThirdPasses = (List)input.decodeNullableSerializableElement(serialDescriptor, 16, (KSerializer)serializers[16].getValue(), null);
         totalCrosses = (List)input.decodeNullableSerializableElement(serialDescriptor, 17, (KSerializer)serializers[17].getValue(), null);
         accurateCrosses = (List)input.decodeNullableSerializableElement(serialDescriptor, 18, (KSerializer)serializers[18].getValue(), null);
         totalLongBalls = (List)input.decodeNullableSerializableElement(serialDescriptor, 19, (KSerializer)serializers[19].getValue(), null);
         accurateLongBalls = (List)input.decodeNullableSerializableElement(serialDescriptor, 20, (KSerializer)serializers[20].getValue(), null);
         touchesInsideBox = (List)input.decodeNullableSerializableElement(serialDescriptor, 21, (KSerializer)serializers[21].getValue(), null);
         totalTackles = (List)input.decodeNullableSerializableElement(serialDescriptor, 22, (KSerializer)serializers[22].getValue(), null);
         wonTackles = (List)input.decodeNullableSerializableElement(serialDescriptor, 23, (KSerializer)serializers[23].getValue(), null);
         totalClearances = (List)input.decodeNullableSerializableElement(serialDescriptor, 24, (KSerializer)serializers[24].getValue(), null);
         interceptions = (List)input.decodeNullableSerializableElement(serialDescriptor, 25, (KSerializer)serializers[25].getValue(), null);
         blockedCrosses = (List)input.decodeNullableSerializableElement(serialDescriptor, 26, (KSerializer)serializers[26].getValue(), null);
         foulsCommitted = (List)input.decodeNullableSerializableElement(serialDescriptor, 27, (KSerializer)serializers[27].getValue(), null);
         aerialDuelsWon = (List)input.decodeNullableSerializableElement(serialDescriptor, 28, (KSerializer)serializers[28].getValue(), null);
         aerialDuelsLost = (List)input.decodeNullableSerializableElement(serialDescriptor, 29, (KSerializer)serializers[29].getValue(), null);
         totalDribbles = (List)input.decodeNullableSerializableElement(serialDescriptor, 30, (KSerializer)serializers[30].getValue(), null);
         wonDribbles = (List)input.decodeNullableSerializableElement(serialDescriptor, 31, (KSerializer)serializers[31].getValue(), null);
         savesInsideBox = (List)input.decodeNullableSerializableElement(serialDescriptor, 32, (KSerializer)serializers[32].getValue(), null);
         savesOutsideBox = (List)input.decodeNullableSerializableElement(serialDescriptor, 33, (KSerializer)serializers[33].getValue(), null);
         goalKicks = (List)input.decodeNullableSerializableElement(serialDescriptor, 34, (KSerializer)serializers[34].getValue(), null);
         accurateGoalKicks = (List)input.decodeNullableSerializableElement(serialDescriptor, 35, (KSerializer)serializers[35].getValue(), null);
         totalHighClaims = (List)input.decodeNullableSerializableElement(serialDescriptor, 36, (KSerializer)serializers[36].getValue(), null);
         goodHighClaims = (List)input.decodeNullableSerializableElement(serialDescriptor, 37, (KSerializer)serializers[37].getValue(), null);
         keeperThrows = (List)input.decodeNullableSerializableElement(serialDescriptor, 38, (KSerializer)serializers[38].getValue(), null);
         accurateKeeperThrows = (List)input.decodeNullableSerializableElement(serialDescriptor, 39, (KSerializer)serializers[39].getValue(), null);
         blockedShots = (List)input.decodeNullableSerializableElement(serialDescriptor, 40, (KSerializer)serializers[40].getValue(), null);
         groundDuelsWon = (List)input.decodeNullableSerializableElement(serialDescriptor, 41, (KSerializer)serializers[41].getValue(), null);
         groundDuelsLost = (List)input.decodeNullableSerializableElement(serialDescriptor, 42, (KSerializer)serializers[42].getValue(), null);
         yellowCards = (List)input.decodeNullableSerializableElement(serialDescriptor, 43, (KSerializer)serializers[43].getValue(), null);
         totalOwnHalfPasses = (List)input.decodeNullableSerializableElement(serialDescriptor, 44, (KSerializer)serializers[44].getValue(), null);
         totalOppositionHalfPasses = (List)input.decodeNullableSerializableElement(serialDescriptor, 45, (KSerializer)serializers[45].getValue(), null);
         totalRedCard = (List)input.decodeNullableSerializableElement(serialDescriptor, 46, (KSerializer)serializers[46].getValue(), null);
         // 32767 is 0x7FFF, bits 0 through 14, which marks the 15 indices 32..46 as present.
         mask1 = 32767;
         // -1 sets all 32 bits of mask0, marking indices 0..31 as present. Together with 0x7FFF
         // above, this records every one of the 47 elements as read.
         mask0 = -1;
      } else {
         // In the looping path both masks start empty and gain one bit for each element index
         // actually seen.
         mask1 = 0;
         mask0 = 0;
         // Exit flag for the loop; only case -1 clears it.
         boolean reading = true;
         // The loop ends only when decodeElementIndex returns -1, or when an unknown index reaches
         // the default branch.
         while(reading) {
            // The decoder maps the next key in the input to its position in the descriptor, and
            // that position selects which local receives the value.
            int index = input.decodeElementIndex(serialDescriptor);
            switch(index) {
            // -1 is the decoder's end-of-structure marker. Clearing the flag lets the loop exit
            // and fall through to endStructure.
            case -1:
               reading = false;
               break;
            case 0:
               // Passing the current value as the previous value lets the format combine or
               // replace it if the same key appears twice. The bit is set either way, and OR-ing
               // it again leaves the mask unchanged.
               ballPossession = (List)input.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer)serializers[0].getValue(), ballPossession);
               // Bits in mask0 follow 1 << index: index 0 gives 1, index 1 gives 2 and index 2
               // gives 4.
               mask0 |= 1;
               break;
            case 1:
               shotsOnTarget = (List)input.decodeNullableSerializableElement(serialDescriptor, 1, (KSerializer)serializers[1].getValue(), shotsOnTarget);
               mask0 |= 2;
               break;
            case 2:
               shotsOffTarget = (List)input.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer)serializers[2].getValue(), shotsOffTarget);
               mask0 |= 4;
               break;
            case 3:
               cornerKicks = (List)input.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer)serializers[3].getValue(), cornerKicks);
               mask0 |= 8;
               break;
            case 4:
               freeKicks = (List)input.decodeNullableSerializableElement(serialDescriptor, 4, (KSerializer)serializers[4].getValue(), freeKicks);
               // 0x10 is 1 << 4 = 16, the bit for index 4. From here on the values are hex, which
               // keeps each one visibly a single bit.
               mask0 |= 0x10;
               break;
            case 5:
               offsides = (List)input.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer)serializers[5].getValue(), offsides);
               mask0 |= 0x20;
               break;
            case 6:
               throwIns = (List)input.decodeNullableSerializableElement(serialDescriptor, 6, (KSerializer)serializers[6].getValue(), throwIns);
               mask0 |= 0x40;
               break;
            case 7:
               shotsSaved = (List)input.decodeNullableSerializableElement(serialDescriptor, 7, (KSerializer)serializers[7].getValue(), shotsSaved);
               mask0 |= 0x80;
               break;
            case 8:
               totalShots = (List)input.decodeNullableSerializableElement(serialDescriptor, 8, (KSerializer)serializers[8].getValue(), totalShots);
               mask0 |= 0x100;
               break;
            case 9:
               bigChancesCreated = (List)input.decodeNullableSerializableElement(serialDescriptor, 9, (KSerializer)serializers[9].getValue(), bigChancesCreated);
               mask0 |= 0x200;
               break;
            case 10:
               shotsInsideBox = (List)input.decodeNullableSerializableElement(serialDescriptor, 10, (KSerializer)serializers[10].getValue(), shotsInsideBox);
               mask0 |= 0x400;
               break;
            case 11:
               shotsOutsideBox = (List)input.decodeNullableSerializableElement(serialDescriptor, 11, (KSerializer)serializers[11].getValue(), shotsOutsideBox);
               mask0 |= 0x800;
               break;
            case 12:
               hitWoodwork = (List)input.decodeNullableSerializableElement(serialDescriptor, 12, (KSerializer)serializers[12].getValue(), hitWoodwork);
               mask0 |= 0x1000;
               break;
            case 13:
               totalPasses = (List)input.decodeNullableSerializableElement(serialDescriptor, 13, (KSerializer)serializers[13].getValue(), totalPasses);
               mask0 |= 0x2000;
               break;
            case 14:
               accuratePasses = (List)input.decodeNullableSerializableElement(serialDescriptor, 14, (KSerializer)serializers[14].getValue(), accuratePasses);
               mask0 |= 0x4000;
               break;
            case 15:
               totalFinalThirdPasses = (List)input.decodeNullableSerializableElement(serialDescriptor, 15, (KSerializer)serializers[15].getValue(), totalFinalThirdPasses);
               // 0x8000 = 32768 = 1 << 15, the bit for index 15.
               mask0 |= 0x8000;
               break;
            case 16:
               successfulFinalThirdPasses = (List)input.decodeNullableSerializableElement(serialDescriptor, 16, (KSerializer)serializers[16].getValue(), successfulFinalThirdPasses);
               mask0 |= 0x10000;
               break;
            case 17:
               totalCrosses = (List)input.decodeNullableSerializableElement(serialDescriptor, 17, (KSerializer)serializers[17].getValue(), totalCrosses);
               mask0 |= 0x20000;
               break;
            case 18:
               accurateCrosses = (List)input.decodeNullableSerializableElement(serialDescriptor, 18, (KSerializer)serializers[18].getValue(), accurateCrosses);
               mask0 |= 0x40000;
               break;
            case 19:
               totalLongBalls = (List)input.decodeNullableSerializableElement(serialDescriptor, 19, (KSerializer)serializers[19].getValue(), totalLongBalls);
               mask0 |= 0x80000;
               break;
            case 20:
               accurateLongBalls = (List)input.decodeNullableSerializableElement(serialDescriptor, 20, (KSerializer)serializers[20].getValue(), accurateLongBalls);
               // 0x100000 = 1 << 20, the bit for index 20.
               mask0 |= 0x100000;
               break;
            case 21:
               touchesInsideBox = (List)input.decodeNullableSerializableElement(serialDescriptor, 21, (KSerializer)serializers[21].getValue(), touchesInsideBox);
               mask0 |= 0x200000;
               break;
            case 22:
               totalTackles = (List)input.decodeNullableSerializableElement(serialDescriptor, 22, (KSerializer)serializers[22].getValue(), totalTackles);
               mask0 |= 0x400000;
               break;
            case 23:
               wonTackles = (List)input.decodeNullableSerializableElement(serialDescriptor, 23, (KSerializer)serializers[23].getValue(), wonTackles);
               mask0 |= 0x800000;
               break;
            case 24:
               totalClearances = (List)input.decodeNullableSerializableElement(serialDescriptor, 24, (KSerializer)serializers[24].getValue(), totalClearances);
               mask0 |= 0x1000000;
               break;
            case 25:
               interceptions = (List)input.decodeNullableSerializableElement(serialDescriptor, 25, (KSerializer)serializers[25].getValue(), interceptions);
               mask0 |= 0x2000000;
               break;
            case 26:
               blockedCrosses = (List)input.decodeNullableSerializableElement(serialDescriptor, 26, (KSerializer)serializers[26].getValue(), blockedCrosses);
               mask0 |= 0x4000000;
               break;
            case 27:
               foulsCommitted = (List)input.decodeNullableSerializableElement(serialDescriptor, 27, (KSerializer)serializers[27].getValue(), foulsCommitted);
               mask0 |= 0x8000000;
               break;
            case 28:
               aerialDuelsWon = (List)input.decodeNullableSerializableElement(serialDescriptor, 28, (KSerializer)serializers[28].getValue(), aerialDuelsWon);
               mask0 |= 0x10000000;
               break;
            case 29:
               aerialDuelsLost = (List)input.decodeNullableSerializableElement(serialDescriptor, 29, (KSerializer)serializers[29].getValue(), aerialDuelsLost);
               mask0 |= 0x20000000;
               break;
            case 30:
               totalDribbles = (List)input.decodeNullableSerializableElement(serialDescriptor, 30, (KSerializer)serializers[30].getValue(), totalDribbles);
               // 0x40000000 = 1 << 30, the highest bit that still leaves mask0 positive.
               mask0 |= 0x40000000;
               break;
            case 31:
               wonDribbles = (List)input.decodeNullableSerializableElement(serialDescriptor, 31, (KSerializer)serializers[31].getValue(), wonDribbles);
               // 0x80000000 = 1 << 31 is the sign bit, so once index 31 is seen mask0 reads as a
               // negative int. With all 32 bits set it equals -1, the same value the sequential
               // path assigns.
               mask0 |= 0x80000000;
               break;
            case 32:
               savesInsideBox = (List)input.decodeNullableSerializableElement(serialDescriptor, 32, (KSerializer)serializers[32].getValue(), savesInsideBox);
               // Index 32 starts again at bit 0, this time of mask1: bit = 1 << (index - 32), so
               // index 33 gives 2 and index 34 gives 4.
               mask1 |= 1;
               break;
            case 33:
               savesOutsideBox = (List)input.decodeNullableSerializableElement(serialDescriptor, 33, (KSerializer)serializers[33].getValue(), savesOutsideBox);
               mask1 |= 2;
               break;
            case 34:
               goalKicks = (List)input.decodeNullableSerializableElement(serialDescriptor, 34, (KSerializer)serializers[34].getValue(), goalKicks);
               mask1 |= 4;
               break;
            case 35:
               accurateGoalKicks = (List)input.decodeNullableSerializableElement(serialDescriptor, 35, (KSerializer)serializers[35].getValue(), accurateGoalKicks);
               mask1 |= 8;
               break;
            case 36:
               totalHighClaims = (List)input.decodeNullableSerializableElement(serialDescriptor, 36, (KSerializer)serializers[36].getValue(), totalHighClaims);
               mask1 |= 0x10;
               break;
            case 37:
               goodHighClaims = (List)input.decodeNullableSerializableElement(serialDescriptor, 37, (KSerializer)serializers[37].getValue(), goodHighClaims);
               mask1 |= 0x20;
               break;
            case 38:
               keeperThrows = (List)input.decodeNullableSerializableElement(serialDescriptor, 38, (KSerializer)serializers[38].getValue(), keeperThrows);
               mask1 |= 0x40;
               break;
            case 39:
               accurateKeeperThrows = (List)input.decodeNullableSerializableElement(serialDescriptor, 39, (KSerializer)serializers[39].getValue(), accurateKeeperThrows);
               mask1 |= 0x80;
               break;
            case 40:
               blockedShots = (List)input.decodeNullableSerializableElement(serialDescriptor, 40, (KSerializer)serializers[40].getValue(), blockedShots);
               mask1 |= 0x100;
               break;
            case 41:
               groundDuelsWon = (List)input.decodeNullableSerializableElement(serialDescriptor, 41, (KSerializer)serializers[41].getValue(), groundDuelsWon);
               mask1 |= 0x200;
               break;
            case 42:
               groundDuelsLost = (List)input.decodeNullableSerializableElement(serialDescriptor, 42, (KSerializer)serializers[42].getValue(), groundDuelsLost);
               mask1 |= 0x400;
               break;
            case 43:
               yellowCards = (List)input.decodeNullableSerializableElement(serialDescriptor, 43, (KSerializer)serializers[43].getValue(), yellowCards);
               // Index 43 gives 1 << 11 = 0x800 = 2048 in mask1.
               mask1 |= 0x800;
               break;
            case 44:
               totalOwnHalfPasses = (List)input.decodeNullableSerializableElement(serialDescriptor, 44, (KSerializer)serializers[44].getValue(), totalOwnHalfPasses);
               mask1 |= 0x1000;
               break;
            case 45:
               totalOppositionHalfPasses = (List)input.decodeNullableSerializableElement(serialDescriptor, 45, (KSerializer)serializers[45].getValue(), totalOppositionHalfPasses);
               mask1 |= 0x2000;
               break;
            case 46:
               totalRedCard = (List)input.decodeNullableSerializableElement(serialDescriptor, 46, (KSerializer)serializers[46].getValue(), totalRedCard);
               // Index 46 gives 1 << 14 = 0x4000, the top bit used. With every element seen, mask1
               // is 0x7FFF, as in the sequential path.
               mask1 |= 0x4000;
               break;
            default:
               // Any index outside 0..46 that is not -1 is passed to throwUnknownIndex. If that
               // call returns, the null return ends deserialization without calling endStructure.
               SerializationHelper.throwUnknownIndex(index);
               return null;
            }
         }
      }

      // Reached only after -1 or after the sequential path, because the default branch returns
      // first. Closing the structure lets the decoder check or consume the end of this object's
      // input before the result is built.
      input.endStructure(serialDescriptor);
      // Argument order must match index order: the masks first, then the 47 lists from index 0
      // (ballPossession) to index 46 (totalRedCard). A list left null because its element was
      // absent has its bit clear. A list decoded as an explicit null has its bit set, so the masks
      // tell those two cases apart.
      return new StatisticsData(mask0, mask1, ballPossession, shotsOnTarget, shotsOffTarget, cornerKicks, freeKicks, offsides, throwIns, shotsSaved, totalShots, bigChancesCreated, shotsInsideBox, shotsOutsideBox, hitWoodwork, totalPasses, accuratePasses, totalFinalThirdPasses, successfulFinalThirdPasses, totalCrosses, accurateCrosses, totalLongBalls, accurateLongBalls, touchesInsideBox, totalTackles, wonTackles, totalClearances, interceptions, blockedCrosses, foulsCommitted, aerialDuelsWon, aerialDuelsLost, totalDribbles, wonDribbles, savesInsideBox, savesOutsideBox, goalKicks, accurateGoalKicks, totalHighClaims, goodHighClaims, keeperThrows, accurateKeeperThrows, blockedShots, groundDuelsWon, groundDuelsLost, yellowCards, totalOwnHalfPasses, totalOppositionHalfPasses, totalRedCard);
   }

   /**
    * Returns the static descriptor built once in the static block. deserialize and serialize both
    * call this method rather than reading the field.
    */
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Writes the object as one structure, visiting elements in index order 0 to 46. An element is
    * written when shouldEncodeElementDefault returns true or the field is non-null. With an output
    * that skips defaults, a null list is therefore left out entirely, and decoding it with this
    * class leaves that field null with its bit clear.
    */
   @Override
   public final void serialize(Encoder encoder, Object value) {
      // value must be a StatisticsData; any other type fails this cast with ClassCastException. A
      // null value passes the cast but fails at the first field read.
      StatisticsData statistics = (StatisticsData)value;
      SerialDescriptor serialDescriptor = this.getDescriptor();
      // Every element write goes through this CompositeEncoder and must happen between
      // beginStructure and the endStructure call at the end of the method.
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      // Same Lazy array as in deserialize, so the serializer that writes element i is the same one
      // that reads it.
      Lazy[] serializers = StatisticsData.childSerializers;
      // The check runs separately for each element. If shouldEncodeElementDefault is true, index 0
      // is written even when ballPossession is null, and the nullable write handles that null
      // value.
      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.ballPossession != null) {
         // The index passed must be the descriptor position of the key; 0 here ties ballPossession
         // to "ball_possession".
         output.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer)serializers[0].getValue(), statistics.ballPossession);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.shotsOnTarget != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 1, (KSerializer)serializers[1].getValue(), statistics.shotsOnTarget);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.shotsOffTarget != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer)serializers[2].getValue(), statistics.shotsOffTarget);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.cornerKicks != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer)serializers[3].getValue(), statistics.cornerKicks);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.freeKicks != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 4, (KSerializer)serializers[4].getValue(), statistics.freeKicks);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.offsides != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 5, (KSerializer)serializers[5].getValue(), statistics.offsides);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.throwIns != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 6, (KSerializer)serializers[6].getValue(), statistics.throwIns);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.shotsSaved != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 7, (KSerializer)serializers[7].getValue(), statistics.shotsSaved);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.totalShots != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 8, (KSerializer)serializers[8].getValue(), statistics.totalShots);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.bigChancesCreated != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 9, (KSerializer)serializers[9].getValue(), statistics.bigChancesCreated);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.shotsInsideBox != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 10, (KSerializer)serializers[10].getValue(), statistics.shotsInsideBox);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.shotsOutsideBox != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 11, (KSerializer)serializers[11].getValue(), statistics.shotsOutsideBox);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.hitWoodwork != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 12, (KSerializer)serializers[12].getValue(), statistics.hitWoodwork);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.totalPasses != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 13, (KSerializer)serializers[13].getValue(), statistics.totalPasses);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.accuratePasses != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 14, (KSerializer)serializers[14].getValue(), statistics.accuratePasses);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.totalFinalThirdPasses != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 15, (KSerializer)serializers[15].getValue(), statistics.totalFinalThirdPasses);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.successfulFinalThirdPasses != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 16, (KSerializer)serializers[16].getValue(), statistics.successfulFinalThirdPasses);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.totalCrosses != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 17, (KSerializer)serializers[17].getValue(), statistics.totalCrosses);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.accurateCrosses != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 18, (KSerializer)serializers[18].getValue(), statistics.accurateCrosses);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.totalLongBalls != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 19, (KSerializer)serializers[19].getValue(), statistics.totalLongBalls);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.accurateLongBalls != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 20, (KSerializer)serializers[20].getValue(), statistics.accurateLongBalls);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.touchesInsideBox != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 21, (KSerializer)serializers[21].getValue(), statistics.touchesInsideBox);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.totalTackles != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 22, (KSerializer)serializers[22].getValue(), statistics.totalTackles);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.wonTackles != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 23, (KSerializer)serializers[23].getValue(), statistics.wonTackles);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.totalClearances != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 24, (KSerializer)serializers[24].getValue(), statistics.totalClearances);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.interceptions != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 25, (KSerializer)serializers[25].getValue(), statistics.interceptions);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.blockedCrosses != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 26, (KSerializer)serializers[26].getValue(), statistics.blockedCrosses);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.foulsCommitted != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 27, (KSerializer)serializers[27].getValue(), statistics.foulsCommitted);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.aerialDuelsWon != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 28, (KSerializer)serializers[28].getValue(), statistics.aerialDuelsWon);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.aerialDuelsLost != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 29, (KSerializer)serializers[29].getValue(), statistics.aerialDuelsLost);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.totalDribbles != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 30, (KSerializer)serializers[30].getValue(), statistics.totalDribbles);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.wonDribbles != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 31, (KSerializer)serializers[31].getValue(), statistics.wonDribbles);
      }

      // Index 32 is the first element whose presence is recorded in mask1 instead of mask0 when
      // decoding. On the writing side, only the index changes.
      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.savesInsideBox != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 32, (KSerializer)serializers[32].getValue(), statistics.savesInsideBox);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.savesOutsideBox != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 33, (KSerializer)serializers[33].getValue(), statistics.savesOutsideBox);
      }

      // goalKicks is written under index 34, whose descriptor key is "goals_kicks", so that
      // spelling is what appears in the output.
      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.goalKicks != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 34, (KSerializer)serializers[34].getValue(), statistics.goalKicks);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.accurateGoalKicks != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 35, (KSerializer)serializers[35].getValue(), statistics.accurateGoalKicks);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.totalHighClaims != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 36, (KSerializer)serializers[36].getValue(), statistics.totalHighClaims);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.goodHighClaims != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 37, (KSerializer)serializers[37].getValue(), statistics.goodHighClaims);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.keeperThrows != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 38, (KSerializer)serializers[38].getValue(), statistics.keeperThrows);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.accurateKeeperThrows != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 39, (KSerializer)serializers[39].getValue(), statistics.accurateKeeperThrows);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.blockedShots != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 40, (KSerializer)serializers[40].getValue(), statistics.blockedShots);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.groundDuelsWon != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 41, (KSerializer)serializers[41].getValue(), statistics.groundDuelsWon);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.groundDuelsLost != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 42, (KSerializer)serializers[42].getValue(), statistics.groundDuelsLost);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.yellowCards != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 43, (KSerializer)serializers[43].getValue(), statistics.yellowCards);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.totalOwnHalfPasses != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 44, (KSerializer)serializers[44].getValue(), statistics.totalOwnHalfPasses);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.totalOppositionHalfPasses != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 45, (KSerializer)serializers[45].getValue(), statistics.totalOppositionHalfPasses);
      }

      // Index 46 is the last element. The descriptor was created for 47 elements, so an index of
      // 47 or higher would match no key.
      if (output.shouldEncodeElementDefault(serialDescriptor) || statistics.totalRedCard != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 46, (KSerializer)serializers[46].getValue(), statistics.totalRedCard);
      }

      // Closes the structure opened above. A format that buffers output or adds a terminator
      // finishes this object here.
      output.endStructure(serialDescriptor);
   }

   static {
      // The instance is created first so the descriptor has an owner to refer to. INSTANCE is set
      // before the descriptor field is.
      StatisticsSerializer serializer = new StatisticsSerializer();
      INSTANCE = serializer;
      // 47 is the element count. It must equal the number of addElement calls below, and it is one
      // more than the highest index used in the methods above.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.Statistics", serializer, 47);
      // Each addElement appends the next index, so this first name is index 0, and the order of
      // these calls fixes every key-to-index mapping. The true argument marks the element
      // optional, so a format may omit it.
      serialDescriptor.addElement("ball_possession", true);
      serialDescriptor.addElement("shots_on_target", true);
      serialDescriptor.addElement("shots_off_target", true);
      serialDescriptor.addElement("corner_kicks", true);
      serialDescriptor.addElement("free_kicks", true);
      serialDescriptor.addElement("offsides", true);
      // "throwins" is the key for throwIns at index 6. Keys are matched exactly, so changing this
      // string changes which key fills that field.
      serialDescriptor.addElement("throwins", true);
      serialDescriptor.addElement("shots_saved", true);
      serialDescriptor.addElement("total_shots", true);
      serialDescriptor.addElement("big_chances_created", true);
      serialDescriptor.addElement("shots_inside_box", true);
      serialDescriptor.addElement("shots_outside_box", true);
      serialDescriptor.addElement("hit_woodwork", true);
      serialDescriptor.addElement("total_passes", true);
      serialDescriptor.addElement("accurate_passes", true);
      serialDescriptor.addElement("total_final_third_passes", true);
      serialDescriptor.addElement("successful_final_third_passes", true);
      serialDescriptor.addElement("total_crosses", true);
      serialDescriptor.addElement("accurate_crosses", true);
      serialDescriptor.addElement("total_long_balls", true);
      serialDescriptor.addElement("accurate_long_balls", true);
      serialDescriptor.addElement("touches_inside_box", true);
      serialDescriptor.addElement("total_tackles", true);
      serialDescriptor.addElement("won_tackles", true);
      serialDescriptor.addElement("total_clearances", true);
      serialDescriptor.addElement("interceptions", true);
      serialDescriptor.addElement("blocked_crosses", true);
      serialDescriptor.addElement("fouls_committed", true);
      serialDescriptor.addElement("aerial_duels_won", true);
      serialDescriptor.addElement("aerial_duels_lost", true);
      serialDescriptor.addElement("total_dribbles", true);
      serialDescriptor.addElement("won_dribbles", true);
      // Index 32, the first of the 15 keys whose presence goes into mask1.
      serialDescriptor.addElement("saves_inside_box", true);
      serialDescriptor.addElement("saves_outside_box", true);
      // Index 34. The key is "goals_kicks" while deserialize and serialize name the field
      // goalKicks, and only the key appears in encoded data.
      serialDescriptor.addElement("goals_kicks", true);
      serialDescriptor.addElement("accurate_goal_kicks", true);
      serialDescriptor.addElement("total_high_claims", true);
      serialDescriptor.addElement("good_high_claims", true);
      serialDescriptor.addElement("keeper_throws", true);
      serialDescriptor.addElement("accurate_keeper_throws", true);
      serialDescriptor.addElement("blocked_shots", true);
      serialDescriptor.addElement("ground_duels_won", true);
      serialDescriptor.addElement("ground_duels_lost", true);
      serialDescriptor.addElement("yellow_cards", true);
      serialDescriptor.addElement("total_own_half_passes", true);
      serialDescriptor.addElement("total_opposition_half_passes", true);
      // Index 46, the last of the 47 names; the number of added elements now matches the count
      // given to the constructor above.
      serialDescriptor.addElement("total_red_card", true);
      // The descriptor is assigned last, after all names are added, so once class initialization
      // completes getDescriptor returns only the fully filled descriptor.
      descriptor = serialDescriptor;
   }
}

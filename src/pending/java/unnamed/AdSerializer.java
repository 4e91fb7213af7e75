/*
 * Reads and writes an AdData value as a structure of four string elements, indexed 0 to 3 in the
 * order they are added to the shared descriptor. deserialize either reads all four in order or
 * loops over the indices the decoder reports, setting one mask bit per element seen, and passes
 * that mask to the AdData constructor. serialize always writes type and writes each of the other
 * three only when it is non-null or f on the encoder returns true.
 */
package unnamed;

public final class AdSerializer
implements GeneratedSerializer {
  public static final AdSerializer INSTANCE;
  /**
   * Built once in the static initializer and returned by getDescriptor; every encode and decode
   * call passes this same instance.
   */
  private static final SerialDescriptor descriptor;

  static {
    AdSerializer adSerializer;
    INSTANCE = adSerializer = new AdSerializer();
    // The count of 4 must equal the number of addElement calls below; each call takes the next
    // index, so type is 0 and image-url is 3.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.notifications.NotificationData.Ad", adSerializer, 4);
    // Only type is added with false; the other three are added with true, which matches serialize
    // being able to leave them out.
    pluginGeneratedSerialDescriptor.addElement("type", false);
    pluginGeneratedSerialDescriptor.addElement("text", true);
    pluginGeneratedSerialDescriptor.addElement("tracking-url", true);
    pluginGeneratedSerialDescriptor.addElement("image-url", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    KSerializer textSerializer = ComposeUtils5.asNonNullableDescriptor(stringSerializer);
    KSerializer trackingUrlSerializer = ComposeUtils5.asNonNullableDescriptor(stringSerializer);
    KSerializer imageUrlSerializer = ComposeUtils5.asNonNullableDescriptor(stringSerializer);
    // Array order follows the element indices, with the plain string serializer at index 0 and the
    // wrapped ones at 1 to 3.
    return new KSerializer[]{stringSerializer, textSerializer, trackingUrlSerializer, imageUrlSerializer};
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    Serialization serialization = decoder.beginStructure(serialDescriptor);
    String type;
    String text;
    String trackingUrl;
    String imageUrl;
    int seenMask;
    if (serialization.decodeSequentially()) {
      type = serialization.decodeStringElement(serialDescriptor, 0);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      text = (String)serialization.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
      trackingUrl = (String)serialization.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
      imageUrl = (String)serialization.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
      // Sequential decoding reads every element, so all four bits are set: 1 + 2 + 4 + 8 = 15.
      seenMask = 15;
    } else {
      boolean reading = true;
      seenMask = 0;
      type = null;
      imageUrl = null;
      trackingUrl = null;
      text = null;
      while (reading) {
        int index = serialization.decodeElementIndex(serialDescriptor);
        // An index of -1 ends the structure; elements never reported keep their null starting
        // value and a clear bit, so a payload with only type and text gives a mask of 3.
        if (index == -1) {
          reading = false;
          continue;
        }
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              if (index != 3) {
                // Any index outside 0 to 3 goes to SerializationHelper.throwUnknownField; the null
                // return is reached only if that call returns.
                SerializationHelper.throwUnknownField(index);
                return null;
              }
              imageUrl = (String)serialization.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, imageUrl);
              seenMask |= 8;
              continue;
            }
            trackingUrl = (String)serialization.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, trackingUrl);
            seenMask |= 4;
            continue;
          }
          text = (String)serialization.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, text);
          seenMask |= 2;
          continue;
        }
        type = serialization.decodeStringElement(serialDescriptor, 0);
        seenMask |= 1;
      }
    }
    serialization.endStructure(serialDescriptor);
    return new AdData(type, text, trackingUrl, imageUrl, seenMask);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object object) {
    AdData ad = (AdData)object;
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
    structure.encodeStringElement(serialDescriptor, 0, ad.type);
    String text = ad.text;
    String trackingUrl = ad.trackingUrl;
    String imageUrl = ad.imageUrl;
    if (structure.f(serialDescriptor) || text != null) {
      structure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, text);
    }
    if (structure.f(serialDescriptor) || trackingUrl != null) {
      structure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, trackingUrl);
    }
    if (structure.f(serialDescriptor) || imageUrl != null) {
      structure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, imageUrl);
    }
    structure.endStructure(serialDescriptor);
  }
}

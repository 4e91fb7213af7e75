/*
 * Reads and writes a set of seventeen named color values as one structured record, each value
 * going through ColorValueSerializer. A static descriptor lists the element names in a fixed
 * order, and that index order is shared by childSerializers, deserialize and serialize, so an
 * element's position must stay the same in all of them. Decoding gathers the values and a bit mask
 * of which indices were read, then passes both to the AdColorsDomain constructor. Encoding wraps
 * each long field of an AdColorsDomain in a new ColorValue and writes it at its index.
 */
package unnamed;

public final class AdColorsDomainSerializer implements GeneratedSerializer {
	public static final AdColorsDomainSerializer INSTANCE = new AdColorsDomainSerializer();
	private static final SerialDescriptor descriptor;

	static {

		// The element count of 17 must match the number of k calls below and the highest index
		// (16) used in deserialize and serialize.
		PluginGeneratedSerialDescriptor desriptor = new PluginGeneratedSerialDescriptor("com.zenromex.ads.ui.AdColors.Domain", INSTANCE, 17);
		// Call order sets each element's index: pitch is 0, live is 1, and so on up to
		// onImageVariant at 16; every element is registered with false as its second argument.
		desriptor.k("pitch", false);
		desriptor.k("live", false);
		desriptor.k("hide", false);
		desriptor.k("onPitch", false);
		desriptor.k("onLive", false);
		desriptor.k("onHide", false);
		desriptor.k("pitchVariant", false);
		desriptor.k("liveVariant", false);
		desriptor.k("hideVariant", false);
		desriptor.k("cardYellow", false);
		desriptor.k("cardRed", false);
		desriptor.k("outcomePositive", false);
		desriptor.k("outcomeNeutral", false);
		desriptor.k("outcomeNegative", false);
		desriptor.k("onOutcome", false);
		desriptor.k("onImage", false);
		desriptor.k("onImageVariant", false);

		descriptor = desriptor;
	}

	@Override
	public final KSerializer[] childSerializers() {
		// One shared serializer instance fills all 17 slots, since every element has the same
		// ColorValue type.
		final KSerializer s = ColorValueSerializer.INSTANCE;
		return new KSerializer[]{s, s, s, s, s, s, s, s, s, s, s, s, s, s, s, s, s};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		// Calling getClass here makes a null decoder throw NullPointerException before any
		// decoding starts.
		decoder.getClass();
		SerialDescriptor desc = descriptor;
		CompositeDecoder c = decoder.c(desc);

		int i = 0;
		// When z reports true, the elements are read straight through in index order; otherwise
		// the loop below asks the decoder for each next index.
		boolean flag = c.z();

		ColorValue colorValue5;
		ColorValue colorvalue1, colorvalue2, colorvalue3, colorvalue4, zero;
		ColorValue colorvalue5, colorvalue6, colorvalue7, colorvalue8, colorvalue9, colorvalue10, colorvalue11, colorvalue12, colorvalue13, colorvalue14, colorvalue15, colorvalue16;

		if (flag) {
			KSerializer s = ColorValueSerializer.INSTANCE;
			colorvalue1 = (ColorValue)c.t(desc, 0, s, null);
			colorvalue2 = (ColorValue)c.t(desc, 1, s, null);
			colorvalue3 = (ColorValue)c.t(desc, 2, s, null);
			colorvalue4 = (ColorValue)c.t(desc, 3, s, null);
			colorValue5 = (ColorValue)c.t(desc, 4, s, null);
			zero = (ColorValue)c.t(desc, 5, s, null);
			colorvalue5 = (ColorValue)c.t(desc, 6, s, null);
			colorvalue6 = (ColorValue)c.t(desc, 7, s, null);
			colorvalue7 = (ColorValue)c.t(desc, 8, s, null);
			colorvalue8 = (ColorValue)c.t(desc, 9, s, null);
			colorvalue9 = (ColorValue)c.t(desc, 10, s, null);
			colorvalue10 = (ColorValue)c.t(desc, 11, s, null);
			colorvalue11 = (ColorValue)c.t(desc, 12, s, null);
			colorvalue12 = (ColorValue)c.t(desc, 13, s, null);
			colorvalue13 = (ColorValue)c.t(desc, 14, s, null);
			colorvalue14 = (ColorValue)c.t(desc, 15, s, null);
			colorvalue15 = (ColorValue)c.t(desc, 16, s, null);
			// 131071 is 2^17 - 1, so all seventeen bits are set, marking every element as read on
			// the sequential path.
			i = 131071;
			colorvalue16 = colorvalue15;
		} else {
			boolean decoding = true;
			colorvalue1 = null;
			colorvalue2 = null;
			colorvalue3 = null;
			colorvalue4 = null;
			colorValue5 = null;
			zero = null;
			colorvalue5 = null;
			colorvalue6 = null;
			colorvalue7 = null;
			colorvalue8 = null;
			colorvalue9 = null;
			colorvalue10 = null;
			colorvalue11 = null;
			colorvalue12 = null;
			colorvalue13 = null;
			colorvalue14 = null;
			colorvalue15 = null;
			colorvalue16 = null;

			while (decoding) {
				// k returns the index of the next element or -1 at the end; a value may arrive
				// more than once, and the previous value is passed back into t.
				int k = c.k(desc);
				switch (k) {
					case -1:
						decoding = false;
						break;
					case 0:
						colorvalue1 = (ColorValue) c.t(desc, 0, ColorValueSerializer.INSTANCE, colorvalue1);
						// Each case ORs in bit 1 << index, so if only pitch (0) and cardRed (10)
						// arrive the mask is 1 | 1024 = 1025; elements never seen stay null.
						i |= 1;
						break;
					case 1:
						colorvalue2 = (ColorValue) c.t(desc, 1, ColorValueSerializer.INSTANCE, colorvalue2);
						i |= 2;
						break;
					case 2:
						colorvalue3 = (ColorValue) c.t(desc, 2, ColorValueSerializer.INSTANCE, colorvalue3);
						i |= 4;
						break;
					case 3:
						colorvalue4 = (ColorValue) c.t(desc, 3, ColorValueSerializer.INSTANCE, colorvalue4);
						i |= 8;
						break;
					case 4:
						colorValue5 = (ColorValue) c.t(desc, 4, ColorValueSerializer.INSTANCE, colorValue5);
						i |= 16;
						break;
					case 5:
						zero = (ColorValue) c.t(desc, 5, ColorValueSerializer.INSTANCE, zero);
						i |= 32;
						break;
					case 6:
						colorvalue5 = (ColorValue) c.t(desc, 6, ColorValueSerializer.INSTANCE, colorvalue5);
						i |= 64;
						break;
					case 7:
						colorvalue6 = (ColorValue) c.t(desc, 7, ColorValueSerializer.INSTANCE, colorvalue6);
						i |= 128;
						break;
					case 8:
						colorvalue7 = (ColorValue) c.t(desc, 8, ColorValueSerializer.INSTANCE, colorvalue7);
						i |= 256;
						break;
					case 9:
						colorvalue8 = (ColorValue) c.t(desc, 9, ColorValueSerializer.INSTANCE, colorvalue8);
						i |= 512;
						break;
					case 10:
						colorvalue9 = (ColorValue) c.t(desc, 10, ColorValueSerializer.INSTANCE, colorvalue9);
						i |= 1024;
						break;
					case 11:
						colorvalue10 = (ColorValue) c.t(desc, 11, ColorValueSerializer.INSTANCE, colorvalue10);
						i |= 2048;
						break;
					case 12:
						colorvalue11 = (ColorValue) c.t(desc, 12, ColorValueSerializer.INSTANCE, colorvalue11);
						i |= 4096;
						break;
					case 13:
						colorvalue12 = (ColorValue) c.t(desc, 13, ColorValueSerializer.INSTANCE, colorvalue12);
						i |= 8192;
						break;
					case 14:
						colorvalue13 = (ColorValue) c.t(desc, 14, ColorValueSerializer.INSTANCE, colorvalue13);
						i |= 16384;
						break;
					case 15:
						colorvalue14 = (ColorValue) c.t(desc, 15, ColorValueSerializer.INSTANCE, colorvalue14);
						i |= 32768;
						break;
					case 16:
						colorvalue15 = (ColorValue) c.t(desc, 16, ColorValueSerializer.INSTANCE, colorvalue15);
						i |= 65536;
						break;
					default:
						// An index outside 0..16 is handed to onUnknownElement, and the method
						// returns null without calling b or building a result.
						SerializationHelper.onUnknownElement(k);
						return null;
				}
			}

			colorvalue16 = colorvalue15;
		}

		// b closes the structure opened by c before the result is built, on both the sequential
		// and the looping path.
		c.b(desc);
		// The mask i goes first, followed by the values in descriptor order; the last argument is
		// colorvalue16, which both paths set to the value read for index 16.
		return new AdColorsDomain(i,
				colorvalue1,
				colorvalue2,
				colorvalue3,
				colorvalue4,
				colorValue5,
				zero,
				colorvalue5,
				colorvalue6,
				colorvalue7,
				colorvalue8,
				colorvalue9,
				colorvalue10,
				colorvalue11,
				colorvalue12,
				colorvalue13,
				colorvalue14,
				colorvalue16);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		// The cast throws ClassCastException if value is not an AdColorsDomain, and the getClass
		// calls below throw on a null encoder or value.
		AdColorsDomain domain = (AdColorsDomain) value;
		encoder.getClass();
		domain.getClass();
		SerialDescriptor desc = descriptor;
		CompositeEncoder c = encoder.c(desc);

		// One long variable is reused for every field; each is wrapped in a new ColorValue and
		// written at the index the descriptor gave its name.
		long a = domain.pitch;
		c.o(desc, 0, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.live;
		c.o(desc, 1, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.hide;
		c.o(desc, 2, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.onPitch;
		c.o(desc, 3, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.onLive;
		c.o(desc, 4, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.onHide;
		c.o(desc, 5, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.pitchVariant;
		c.o(desc, 6, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.liveVariant;
		c.o(desc, 7, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.hideVariant;
		c.o(desc, 8, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.cardYellow;
		c.o(desc, 9, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.cardRed;
		c.o(desc, 10, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.outcomePositive;
		c.o(desc, 11, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.outcomeNeutral;
		c.o(desc, 12, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.outcomeNegative;
		c.o(desc, 13, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.onOutcome;
		c.o(desc, 14, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.onImage;
		c.o(desc, 15, ColorValueSerializer.INSTANCE, new ColorValue(a));

		a = domain.onImageVariant;
		c.o(desc, 16, ColorValueSerializer.INSTANCE, new ColorValue(a));

		// b ends the structure after all seventeen elements have been written.
		c.b(desc);
	}
}

/*
 * Converts a PenaltyShootoutShot to and from eight fields: id, event_index, match_minute,
 * added_minute, team_side, player, score and scored, at indexes 0 to 7. The descriptor built in
 * the static block, the childSerializers array and both the read and write paths must keep that
 * same order. deserialize also builds a bit mask of the fields it read and passes it to the
 * PenaltyShootoutShot constructor.
 */
package unnamed;

import java.util.List;

public final class PenaltyShootoutShotSerializer implements GeneratedSerializer {
	public static final PenaltyShootoutShotSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	@Override
	public final KSerializer[] childSerializers() {
		Lazy[] lazySerializers = PenaltyShootoutShot.childSerializers;
		IntSerializer intSerializer = IntSerializer.INSTANCE;
		// Entries sit at their field indexes. team_side and score come lazily from slots 4 and 6
		// of PenaltyShootoutShot.childSerializers, and both minutes and player are wrapped by
		// ComposeUtils5.
		KSerializer[] serializers = new KSerializer[]{intSerializer, intSerializer, ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), (KSerializer) lazySerializers[4].getValue(), ComposeUtils5.asNonNullableDescriptor(PlayerSerializer.INSTANCE), (KSerializer) lazySerializers[6].getValue(), BooleanSerializer.INSTANCE};
		return serializers;
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor descriptor = PenaltyShootoutShotSerializer.descriptor;
		CompositeDecoder composite = decoder.c(descriptor);
		Lazy[] lazySerializers = PenaltyShootoutShot.childSerializers;
		boolean sequential = composite.z();
		Integer addedMinute = null;
		List score;
		int shotId;
		boolean scored;
		Player player;
		Integer matchMinute;
		int seenMask;
		TeamSide teamSide;
		int eventIndex;
		// When z() is true, every field is read once in index order, so the mask is 255 with all
		// eight bits set.
		if (sequential) {
			shotId = composite.u(descriptor, 0);
			eventIndex = composite.u(descriptor, 1);
			IntSerializer intSerializer = IntSerializer.INSTANCE;
			matchMinute = (Integer) composite.A(descriptor, 2, intSerializer, null);
			addedMinute = (Integer) composite.A(descriptor, 3, intSerializer, null);
			teamSide = (TeamSide) composite.t(descriptor, 4, (KSerializer) lazySerializers[4].getValue(), null);
			player = (Player) composite.A(descriptor, 5, PlayerSerializer.INSTANCE, null);
			score = (List) composite.t(descriptor, 6, (KSerializer) lazySerializers[6].getValue(), null);
			scored = composite.B(descriptor, 7);
			seenMask = 255;
		} else {
			boolean reading = true;
			// Otherwise fields may arrive in any order, and each read sets bit 1 << index. Reading
			// only fields 0, 1 and 7 gives 1 + 2 + 128 = 131.
			seenMask = 0;
			shotId = 0;
			scored = false;
			eventIndex = 0;
			score = null;
			teamSide = null;
			matchMinute = null;
			player = null;
			while (reading) {
				// A value of -1 stops the loop, and any value outside 0 to 7 goes to
				// SerializationErrors.k, after which null is returned.
				int index = composite.k(descriptor);
				switch (index) {
					case -1:
						reading = false;
						break;
					case 0:
						shotId = composite.u(descriptor, 0);
						seenMask |= 1;
						break;
					case 1:
						eventIndex = composite.u(descriptor, 1);
						seenMask |= 2;
						break;
					case 2:
						// In this path the value read so far is passed as the last argument, where
						// the sequential path passes null.
						matchMinute = (Integer) composite.A(descriptor, 2, IntSerializer.INSTANCE, matchMinute);
						seenMask |= 4;
						break;
					case 3:
						addedMinute = (Integer) composite.A(descriptor, 3, IntSerializer.INSTANCE, addedMinute);
						seenMask |= 8;
						break;
					case 4:
						teamSide = (TeamSide) composite.t(descriptor, 4, (KSerializer) lazySerializers[4].getValue(), teamSide);
						seenMask |= 16;
						break;
					case 5:
						player = (Player) composite.A(descriptor, 5, PlayerSerializer.INSTANCE, player);
						seenMask |= 32;
						break;
					case 6:
						score = (List) composite.t(descriptor, 6, (KSerializer) lazySerializers[6].getValue(), score);
						seenMask |= 64;
						break;
					case 7:
						scored = composite.B(descriptor, 7);
						seenMask |= 128;
						break;
					default:
						SerializationErrors.k(index);
						return null;
				}
			}
		}

		composite.b(descriptor);
		return new PenaltyShootoutShot(seenMask, shotId, eventIndex, matchMinute, addedMinute, teamSide, player, score, scored);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		PenaltyShootoutShot shot = (PenaltyShootoutShot) value;
		SerialDescriptor descriptor = PenaltyShootoutShotSerializer.descriptor;
		CompositeEncoder composite = encoder.c(descriptor);
		Lazy[] lazySerializers = PenaltyShootoutShot.childSerializers;
		Player player = shot.player;
		composite.v(0, shot.shotId, descriptor);
		composite.v(1, shot.eventIndex, descriptor);
		IntSerializer intSerializer = IntSerializer.INSTANCE;
		composite.A(descriptor, 2, intSerializer, shot.matchMinute);
		composite.A(descriptor, 3, intSerializer, shot.addedMinute);
		composite.o(descriptor, 4, (KSerializer) lazySerializers[4].getValue(), shot.teamSide);
		// Player, at index 5, is the only field that can be left out: it is written only when
		// f(descriptor) is true or the player is non-null.
		if (composite.f(descriptor) || player != null) {
			composite.A(descriptor, 5, PlayerSerializer.INSTANCE, player);
		}

		composite.o(descriptor, 6, (KSerializer) lazySerializers[6].getValue(), shot.score);
		composite.n(descriptor, 7, shot.scored);
		composite.b(descriptor);
	}

	static {
		INSTANCE = new PenaltyShootoutShotSerializer();
		// Eight elements are declared, and the k calls below add them in field index order.
		PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("penalty_shootout_shot", INSTANCE, 8);
		pluginDescriptor.k("id", false);
		pluginDescriptor.k("event_index", false);
		pluginDescriptor.k("match_minute", false);
		pluginDescriptor.k("added_minute", false);
		pluginDescriptor.k("team_side", false);
		// Only player gets true as the second argument, matching the one field serialize can skip.
		pluginDescriptor.k("player", true);
		pluginDescriptor.k("score", false);
		pluginDescriptor.k("scored", false);
		descriptor = pluginDescriptor;
	}
}

/*
 * Function1 that maps an Int through LongOps.applyPacked and passes a derived Int to transform,
 * with kind choosing which 32-bit half of the result is used and what it is combined with. The
 * input is copied into both halves of a long before the call. Kinds 0 to 3 pass owner.packed() as
 * the second argument; the other kinds look up a State for the holder's lazy state and pass its
 * NodeUtils value, or 0 when no State is found.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PackedIntMapper extends BaseLambda implements Function1 {

	public final byte kind;
	public final LongOps owner;
	public final Function1 transform;

	public PackedIntMapper(LongOps owner, Function1 transform, byte kind) {
		super(1);
		this.kind = kind;
		this.owner = owner;
		this.transform = transform;
	}

	@Override
	public final Object invoke(Object p1) {
		switch (kind) {
			case 0: {
				int value = ((Number) p1).intValue();
				// The mask keeps the low half from sign-extending: 5 packs to 0x0000000500000005.
				// Result is packed's high half minus the applied high half; 100 and 40 give 60.
				return transform.invoke((int) (owner.packed() >> 32) - (int) (owner.applyPacked((value & 4294967295L) | ((long) value << 32), owner.packed()) >> 32));
			}
			case 1: {
				int value = ((Number) p1).intValue();
				// Negated high half of the applied result minus the input; a high half of 40 with
				// input 10 gives -50.
				return transform.invoke(-(int) (owner.applyPacked((value & 4294967295L) | ((long) value << 32), owner.packed()) >> 32) - value);
			}
			case 2: {
				final int value = ((Number) p1).intValue();
				// Same as kind 0 but on the low 32 bits of both packed values.
				return transform.invoke((int) (owner.packed() & 4294967295L) - (int) (owner.applyPacked((value & 4294967295L) | ((long) value << 32), owner.packed()) & 4294967295L));
			}
			case 3: {
				int value = ((Number) p1).intValue();
				return transform.invoke(-(int) (owner.applyPacked((value & 4294967295L) | ((long) value << 32), owner.packed()) & 4294967295L) - value);
			}
			case 4: {
				int value = ((Number) p1).intValue();
				State state = (State) owner.states.lookup(owner.holder.lazyState.getValue());
				// Stays 0 when the lookup finds no State, so applyPacked then gets an all-zero
				// second argument.
				long unpackedA = 0L;
				if (state != null) {
					unpackedA = ((NodeUtils) state.getValue()).value;
				}
				return transform.invoke(-(int) (owner.applyPacked((value & 4294967295L) | ((long) value << 32), unpackedA) >> 32) - value);
			}
			case 5: {
				int value = ((Number) p1).intValue();
				State state = (State) owner.states.lookup(owner.holder.lazyState.getValue());
				long unpackedA = 0L;
				if (state != null) {
					unpackedA = ((NodeUtils) state.getValue()).value;
				}
				// Uses the State value's high half as the base instead of the input: base 100 and
				// applied high half 40 give 60.
				return transform.invoke(-(int) (owner.applyPacked((value & 4294967295L) | ((long) value << 32), unpackedA) >> 32) + (int) (unpackedA >> 32));
			}
			case 6: {
				int value = ((Number) p1).intValue();
				State state = (State) owner.states.lookup(owner.holder.lazyState.getValue());
				long unpackedA = 0L;
				if (state != null) {
					unpackedA = ((NodeUtils) state.getValue()).value;
				}
				return transform.invoke(-(int) (owner.applyPacked((value & 4294967295L) | ((long) value << 32), unpackedA) & 4294967295L) - value);
			}
			// Any kind above 6 takes this low-half form of kind 5.
			default: {
				int value = ((Number) p1).intValue();
				State state = (State) owner.states.lookup(owner.holder.lazyState.getValue());
				long unpackedA = 0L;
				if (state != null) {
					unpackedA = ((NodeUtils) state.getValue()).value;
				}
				return transform.invoke(-(int) (owner.applyPacked((value & 4294967295L) | ((long) value << 32), unpackedA) & 4294967295L) + (int) (unpackedA & 4294967295L));
			}
		}
	}

	/**
	 * Same fields as the other constructor, taken in the opposite parameter order.
	 */
	public PackedIntMapper(Function1 transform, LongOps owner, byte kind) {
		super(1);
		this.kind = kind;
		this.transform = transform;
		this.owner = owner;
	}
}

/*
 * Emits one wrapped composable for each (key, content) pair in the stored list, using the same
 * placement animation for every item. The two branches differ only in which wrapper they call and
 * in the group key of the remembered lambda. When the change flags and the composer allow it, the
 * whole group is skipped. Items without a usable key get a generated key based on their position.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemsContent2 implements Function2 {
	public final byte a;
	public final ArrayList b;
	public final ItemAnimation c;

	public ListItemsContent2(ArrayList items, ItemAnimation animateBoxPlacement, byte b) {
		this.a = b;
		this.b = items;
		this.c = animateBoxPlacement;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Long key;
		int index;
		switch (this.a) {
			case 0:
				final Composer composer = (Composer) p1;
				Iterable iterable = this.b;
				ItemAnimation animateBoxPlacement = this.c;
				Composer2 composer2;
				// Skipping is allowed only when the low two bits of the flags equal 2 and the
				// composer reports that it is skipping.
				if ((((Integer) p2).intValue() & 3) == 2 && (composer2 = (Composer2) composer).getSkipping()) {
					composer2.skipToGroupEnd();
				} else {
					int index2 = 0;
					for (Object it : iterable) {
						index = index2 + 1;
						// The index goes negative only after int overflow, and that case ends the
						// loop with an exception.
						if (index2 < 0) {
							CollectionUtils.throwIndexOverflow();
							throw null;
						}
						Pair pair = (Pair) it;
						key = (Long) pair.getFirst();
						ThreeArgFunction content = (ThreeArgFunction) pair.getSecond();
						if (key != null) {
							// Long.MIN_VALUE is treated as no key, so such an item also gets a
							// generated key.
							if (key == Long.MIN_VALUE) {
								key = null;
							}
						}
						// Generated keys count down from -4611686018427387904 by position. For
						// example, a keyless item at index 2 gets -4611686018427387906.
						long itemKey = key != null ? key : -4611686018427387904L - index2;
						// A key equal to Long.MIN_VALUE means the generated range has run out, and
						// this raises an illegal-state error.
						if (itemKey != Long.MIN_VALUE) {
							IntercomComposeHelpers.ItemWrapper(itemKey,
									animateBoxPlacement, ComposeLambdas.updateRememberedValue(1419565165, true, new SelectAdapter(content, (byte) 0),
											composer),
									composer, 384);
							index2 = index;
							continue;
						}
						Errors.illegalState("Implicit list item ids exhausted.");
						return null;
					}
				}
				return Unit.INSTANCE;
			default:
				final Composer composer3 = (Composer) p1;
				Iterable iterable2 = this.b;
				ItemAnimation animateBoxPlacement2 = this.c;
				Composer2 composer4;
				// Follows the same steps as the first branch, but uses the other wrapper and group
				// key.
				if ((((Integer) p2).intValue() & 3) == 2 && (composer4 = (Composer2) composer3).getSkipping()) {
					composer4.skipToGroupEnd();
				} else {
					int index3 = 0;
					for (Object it2 : iterable2) {
						index = index3 + 1;
						if (index3 < 0) {
							CollectionUtils.throwIndexOverflow();
							throw null;
						}
						Pair pair2 = (Pair) it2;
						key = (Long) pair2.getFirst();
						ThreeArgFunction content2 = (ThreeArgFunction) pair2.getSecond();
						if (key != null) {
							if (key == Long.MIN_VALUE) {
								key = null;
							}
						}
						long itemKey2 = key != null ? key : -4611686018427387904L - index3;
						if (itemKey2 != Long.MIN_VALUE) {
							IntercomUtils.ContentWrapper(itemKey2, animateBoxPlacement2,
									ComposeLambdas.updateRememberedValue(-563840653, true, new SelectAdapter(content2, (byte) 1), composer3),
									composer3, 384);
							index3 = index;
							continue;
						}
						Errors.illegalState("Implicit list item ids exhausted.");
						return null;
					}
				}
				return Unit.INSTANCE;
		}
	}
}

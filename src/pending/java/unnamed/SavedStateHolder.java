/*
 * Keeps a Bundle of saved state for the view model's handles. restoreState merges the Bundle that
 * owner.h returns for the provider key into restoredState. saveState writes out restoredState plus
 * each handle's non-empty Bundle. The view model comes from a lazy value that restoreState forces
 * at its end.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SavedStateHolder implements SavedStateProvider {
	public boolean restored;
	public Bundle restoredState;
	public final ListenerSpec owner;
	public final LazyHelper viewModel$delegate;

	public SavedStateHolder(ListenerSpec owner, NodeProvider viewModelStoreOwner) {
		this.owner = owner;
		this.viewModel$delegate = LazyFactory.b(new DeferredAction4(viewModelStoreOwner, (byte)13));
	}

	@Override
	public final Bundle saveState() {
		Bundle state = s31.p(Arrays.copyOf(new Pair[0], 0));
		Bundle restoredState = this.restoredState;
		if (restoredState != null) {
			// Handle bundles are put after restoredState, so a handle key already present there
			// replaces the restored Bundle. Empty handle bundles are skipped and leave any
			// restored value in place.
			state.putAll(restoredState);
		}

		for (Map.Entry entry : (Set<Map.Entry>) ((SavedHandles) this.viewModel$delegate.getValue()).b.entrySet()) {
			String key = (String) entry.getKey();
			Bundle handleState = ((StateSaver) ((HandleEntry) entry.getValue()).b.f).a();
			if (!handleState.isEmpty()) {
				state.putBundle(key, handleState);
			}
		}

		// Clearing restored lets the next restoreState call merge from owner again.
		this.restored = false;
		return state;
	}

	public final void restoreState() {
		if (!this.restored) {
			Bundle consumed = this.owner.h("androidx.lifecycle.internal.SavedStateHandlesProvider");
			Bundle state = s31.p(Arrays.copyOf(new Pair[0], 0));
			Bundle restoredState = this.restoredState;
			if (restoredState != null) {
				state.putAll(restoredState);
			}

			if (consumed != null) {
				// consumed goes in last, so its keys win: restored {a} and consumed {a, b} give a
				// from consumed plus b.
				state.putAll(consumed);
			}

			this.restoredState = state;
			this.restored = true;
			// Touching the lazy value creates the view model once state is restored.
			SavedHandles viewModel = (SavedHandles) this.viewModel$delegate.getValue();
		}

	}
}

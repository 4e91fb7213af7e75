/*
 * Entry-set view over a MapBackend that switches on mode. Mode 0 casts the backend to
 * HashBackedMap and any other value casts it to TreeBackedMap, so the mode must match the
 * backend's class or each call throws ClassCastException. Reads, clear and removal go straight to
 * the backend, and adding entries is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractEntrySet {
	public final byte mode;
	public final MapBackend backend;

	public MapEntrySet(MapBackend mapBackend, byte mode) {
		super(0);
		this.mode = mode;
		this.backend = mapBackend;
	}

	/**
	 * Both branches refuse additions, whatever the mode.
	 */
	@Override
	public final boolean add(Object obj) {
		switch (this.mode) {
			case 0:
				throw new UnsupportedOperationException();
			default:
				throw new UnsupportedOperationException();
		}
	}

	@Override
	public final void clear() {
		switch (this.mode) {
			case 0:
				((HashBackedMap) this.backend).clear();
				return;
			default:
				((TreeBackedMap) this.backend).clear();
				return;
		}
	}

	@Override
	public final boolean contains(Object obj) {
		// Objects that are not Map.Entry are never members; entries are matched through
		// AppHelpers4.entryEquals.
		if (!(obj instanceof Map.Entry)) {
			return false;
		}
		Map.Entry entry = (Map.Entry) obj;
		switch (this.mode) {
			case 0:
				return AppHelpers4.entryEquals((HashBackedMap) this.backend, entry);
			default:
				return AppHelpers4.entryEquals((TreeBackedMap) this.backend, entry);
		}
	}

	@Override
	public final Iterator iterator() {
		switch (this.mode) {
			case 0:
				return new ArrayMapIterator((HashBackedMap) this.backend);
			default:
				return new TreeMapIterator((TreeBackedMap) this.backend, (byte) 0);
		}
	}

	@Override
	public final boolean remove(Object obj) {
		// Removal needs both the key and the value to match, not just the key.
		if (!(obj instanceof Map.Entry)) {
			return false;
		}
		Map.Entry entry = (Map.Entry) obj;
		switch (this.mode) {
			case 0:
				return ((HashBackedMap) this.backend).remove(entry.getKey(), entry.getValue());
			default:
				return ((TreeBackedMap) this.backend).remove(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public final int getSize() {
		switch (this.mode) {
			case 0:
				return ((HashBackedMap) this.backend).count;
			default:
				return ((TreeBackedMap) this.backend).storage.count();
		}
	}
}

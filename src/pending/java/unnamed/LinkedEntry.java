/*
 * A read-only map entry with previous and next links, so entries can form a doubly linked chain;
 * nothing here sets those links.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
	public LinkedEntry previous;
	public LinkedEntry next;
	public final Object key;
	public final EntryValue value;

	public LinkedEntry(Object key, EntryValue value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (other instanceof LinkedEntry) {
			LinkedEntry entry = (LinkedEntry) other;
			// Keys compare with equals but values by reference, so entries with equal but distinct
			// values differ. A null key breaks equals and hashCode, and a null value breaks
			// hashCode.
			if (this.key.equals(entry.key)) {
				return this.value == entry.value;
			}
		}
		return false;
	}

	@Override
	public final Object getKey() {
		return this.key;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	@Override
	public final int hashCode() {
		int keyHash = this.key.hashCode();
		return this.value.hashCode() ^ keyHash;
	}

	@Override
	public final Object setValue(Object value) {
		// The value given at construction can never be replaced through the entry.
		throw new UnsupportedOperationException("An entry modification is not supported");
	}

	@Override
	public final String toString() {
		return this.key + "=" + this.value;
	}
}

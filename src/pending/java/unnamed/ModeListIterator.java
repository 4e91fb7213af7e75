/*
 * ListIterator over a live List, with the cursor kept in index under one of two conventions chosen
 * by mode. Every method switches on mode and adjusts index, and add, remove and set change the
 * underlying list in place. Example with [a, b, c] and a start index of 1: mode 0 stores 0, and
 * next() raises it to 1 and returns b; mode 1 stores 1, returns b and moves to 2.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

// mode 0 keeps the cursor on the last returned element, other modes keep it before the next one
public final class ModeListIterator implements ListIterator, ListIteratorMarker {
	public final byte mode;
	public final List list;
	public int index;

	/**
	 * Mode 1 keeps the start index as given; every other mode stores one less.
	 */
	public ModeListIterator(List list, int index, byte mode) {
		this.mode = mode;
		switch (mode) {
			case 1:
				this.list = list;
				this.index = index;
				return;
			default:
				this.list = list;
				this.index = index - 1;
				return;
		}
	}

	@Override
	public final void add(Object obj) {
		switch (this.mode) {
			case 0:
				// Pre-increment inserts after the current element and leaves the cursor on the new
				// one.
				this.list.add(++this.index, obj);
				return;
			default:
				this.list.add(this.index, obj);
				this.index++;
				return;
		}
	}

	@Override
	public final boolean hasNext() {
		switch (this.mode) {
			case 0:
				return this.index < this.list.size() - 1;
			default:
				return this.index < this.list.size();
		}
	}

	@Override
	public final boolean hasPrevious() {
		switch (this.mode) {
			case 0:
				return this.index >= 0;
			default:
				return this.index > 0;
		}
	}

	@Override
	public final Object next() {
		switch (this.mode) {
			case 0:
				List list = this.list;
				int advanced = this.index + 1;
				this.index = advanced;
				return list.get(advanced);
			default:
				List source = this.list;
				int current = this.index;
				this.index = current + 1;
				return source.get(current);
		}
	}

	@Override
	public final int nextIndex() {
		switch (this.mode) {
			case 0:
				return this.index + 1;
			default:
				return this.index;
		}
	}

	@Override
	public final Object previous() {
		switch (this.mode) {
			case 0:
				List list = this.list;
				int current = this.index;
				this.index = current - 1;
				return list.get(current);
			default:
				List source = this.list;
				int previous = this.index - 1;
				this.index = previous;
				return source.get(previous);
		}
	}

	@Override
	public final int previousIndex() {
		switch (this.mode) {
			case 0:
				return this.index;
			default:
				return this.index - 1;
		}
	}

	@Override
	public final void remove() {
		switch (this.mode) {
			case 0:
				// Stepping back after the removal means next returns the element that slid into
				// the freed slot.
				this.list.remove(this.index);
				this.index--;
				return;
			default:
				List list = this.list;
				// Mode 1 removes the element just before the cursor and moves the cursor onto that
				// element's old position.
				int previous = this.index - 1;
				this.index = previous;
				list.remove(previous);
				return;
		}
	}

	@Override
	public final void set(Object obj) {
		switch (this.mode) {
			case 0:
				this.list.set(this.index, obj);
				return;
			default:
				this.list.set(this.index - 1, obj);
				return;
		}
	}
}

package se.velrivik.livescore.model.holder;

import java.util.Objects;

/**
 * Key of a flag: the object it is for (the tournament, country or category id for the Flags caches,
 * or the competition itself in the follow lists) and whether the big flag is meant. Two keys are
 * equal when both parts are, so the weak flag caches find a flag by a new key of the same id.
 */
public class FlagKey {

	private final Object object;
	private final boolean big;

	public FlagKey(Object object, boolean big) {
		this.object = object;
		this.big = big;
	}

	public Object getObject() {
		return object;
	}

	/** The id the flag is loaded for, as the Flags loaders read it (a Long). */
	public Object getId() {
		return object;
	}

	public boolean isBig() {
		return big;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		FlagKey other = (FlagKey) o;
		return big == other.big && Objects.equals(object, other.object);
	}

	@Override
	public int hashCode() {
		return 31 * Objects.hashCode(object) + (big ? 1 : 0);
	}
}

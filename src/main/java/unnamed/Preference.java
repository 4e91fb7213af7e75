package unnamed;

/**
 * Immutable pair of a String key and a Long value, with equality, hashing and toString all based
 * on both fields.
 */
public final class Preference {

    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Preference)) return false;
        Preference preference = (Preference) obj;
        // Throws NullPointerException if this instance's key or value is null; the other
        // instance's fields may be null, in which case the result is false.
        return this.key.equals(preference.key) && this.value.equals(preference.value);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * key hash + value hash, so equal pairs hash alike; a null
        // field throws here too.
        return 31 * this.key.hashCode() + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}

/*
 * Lets a char test serve as a generic Predicate; unless overridden, matches rejects every
 * character.
 */
package unnamed;

public abstract class CharPredicate implements Predicate {
    public boolean matches(char c) {
        return false;
    }

    @Override
    public final boolean apply(Object o) {
        // Non-Character input fails the cast, and null fails the unboxing to char.
        return matches((Character) o);
    }
}

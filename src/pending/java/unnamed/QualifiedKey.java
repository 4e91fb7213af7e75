/*
 * Value key pairing a type with a qualifier class, where Unqualified.class stands for no
 * qualifier.
 */
package unnamed;

public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static QualifiedKey ofType(Class c) {
        return new QualifiedKey(Unqualified.class, c);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass exactly rejects any object that is not itself a QualifiedKey.
        if (o == null || QualifiedKey.class != o.getClass()) return false;
        QualifiedKey other = (QualifiedKey) o;
        return this.type.equals(other.type) && this.qualifier.equals(other.qualifier);
    }

    @Override
    public final int hashCode() {
        // Combines the type hash times 31 with the qualifier hash, so keys that are equal always
        // hash alike.
        int i = this.type.hashCode() * 31;
        return this.qualifier.hashCode() + i;
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class qualifier = this.qualifier;
        // Unqualified keys print only the type name. Others print "@", the qualifier name, a
        // space, then the type name.
        if (qualifier == Unqualified.class) {
            return type.getName();
        }
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
